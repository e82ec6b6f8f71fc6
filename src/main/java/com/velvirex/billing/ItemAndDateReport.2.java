package com.velvirex.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.pojo.ReportPojo;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Report screen that lists bill items for one date or a date range, shown sorted by name with
 * offer rows appended after them, plus a quantity total and a price total.
 */
public class ItemAndDateReport extends Activity
{
	TextView totalrow, totalPrice;
	Button prbutton;

	String date_pick_value1;

	ListView lv;
	TextView totPrice_text2,date_pick1;
	TextView out_standing_text,out_standing_text1;
	TextView mToDatePicker;
	LinearLayout popup, bottom, main, top_layout;

	private ArrayList<ReportPojo> bildata = new ArrayList<>();
	private ArrayList<ReportPojo> listItem = new ArrayList<>();

	ArrayList<String> column_list = new ArrayList<>();

	double price_value = 0.0,total_tax = 0.0;

	/**
	 * Both date listeners write these shared fields, so they always hold the most recently picked
	 * date, whether from or to.
	 */
	public int year, month, day;

	// Sets the to-date and reloads the report for the single date or the chosen range
	private DatePickerDialog.OnDateSetListener mToDateSetListener
            = new DatePickerDialog.OnDateSetListener()
	{

		@Override
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth)
		{
			CommonMethods.prtMsg("check::::::::::::11111");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::"+month);
			CommonMethods.prtMsg("day:::::::"+day);

			// Together the branches always give "dd-MM-yyyy " with a trailing space; day 5 and
			// monthOfYear 2 give "05-03-" then the year and a space.
			if(month+1 > 9 && day > 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append(month + 1).append("-")
						.append(year).append(" "));

			} else if(month+1 > 9 && day < 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");
				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0" + day).append("-").append(month + 1)
						.append("-").append(year).append(" "));

			}else if(month+1 < 9 && day > 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");

				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+date_pick1.getText().toString());
			} else if(month+1 == 9 && day > 9)
			{

				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+date_pick1.getText().toString());
			}else if(month+1 > 9 && day == 9)
			{

				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0"+day).append("-").append(month + 1)
						.append("-").append(year).append(" "));
			}
			else
			{
				CommonMethods.prtMsg("HIIIIIIII");
				mToDatePicker.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0"+ day).append("-").append("0"+(month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("date format"+date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"+date_pick1.getText().toString());

			}

			CommonMethods.prtMsg("dateeeeeeeee check::::::::::"+date_pick1.getText().toString());


			ArrayList<ReportPojo> mOfferList = new ArrayList<ReportPojo>();

			// This text keeps the trailing space, so every query argument below is trimmed.
			date_pick_value1 = mToDatePicker.getText().toString();


			bildata.clear();

			if(date_pick_value1 == null)
			{
				Toast.makeText(ItemAndDateReport.this,"Please Select Date",Toast.LENGTH_LONG).show();

			}else
			{

				// While the from-date still shows the "SelectDate" placeholder, the to-date alone
				// is used as a single date; otherwise the two labels form a range.
				if(date_pick1.getText().toString().trim().equalsIgnoreCase("SelectDate") && date_pick_value1 != null)
				{
					getColumn("ITEM_NAME");
					getDateFilter();

					column_list.clear();

					getReturnColumn("ITEM_NAME");

					getReturnDateFilter();

					mOfferList = getDateFilterOfferList(date_pick_value1.trim());


				}else if(!date_pick1.getText().toString().trim().equalsIgnoreCase("SelectDate") && date_pick_value1 != null)
				{
					getColumn("ITEM_NAME");

					getBetweenDateFilter(date_pick1.getText().toString().trim(), mToDatePicker.getText().toString().trim());

					column_list.clear();


					getReturnColumn("ITEM_NAME");
					getReturnBetweenDateFilter(date_pick1.getText().toString().trim(), mToDatePicker.getText().toString().trim());

					mOfferList = OfferBillDetails_BetweenDates(date_pick1.getText().toString().trim(),mToDatePicker.getText().toString().trim());


				}

				// An empty list after the queries shows the popup and hides the list, totals and
				// print button.
				if ((bildata.size() == 0))
				{
					CommonMethods.prtMsg("calledddddddddddddddddddddd dateddddddddddddd");

					top_layout.setVisibility(View.VISIBLE);

					lv.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);

					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);

					popup.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					prbutton.setVisibility(View.GONE);

				}
				else
				{
					CommonMethods.prtMsg("Calling Dateee:::::::::");

					top_layout.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);


					// Sorting must come before renumbering so that the serial numbers follow name
					// order.
					Collections.sort(bildata, ReportPojo.NameComparator1);

					listItem = new ArrayList<ReportPojo>();

					popup.setVisibility(View.GONE);
					prbutton.setVisibility(View.VISIBLE);


					for (int i = 0; i < bildata.size(); i++)
					{
						ReportPojo list1 = new ReportPojo();
						list1.setSno(String.valueOf((i+1)));
						list1.setName(String.valueOf(bildata.get(i).getName()));
						list1.setQuantity(String.valueOf(bildata.get(i).getQuantity()));

						//for removing the decimal points.
						DecimalFormat f = new DecimalFormat("##");

						// Prices here must parse as numbers, or Double.valueOf throws
						// NumberFormatException. DecimalFormat "##" rounds half-even, so 12.5
						// shows as "12" and 13.5 as "14".
						double tot_net = Double.valueOf(bildata.get(i).getPrice());
						list1.setPrice(f.format(tot_net));
						list1.setShop(String.valueOf(bildata.get(i).getShop()));
						list1.setDate(String.valueOf(bildata.get(i).getDate()));


						listItem.add(list1);
					}
					// This clears the old list, not listItem; afterwards bildata and listItem are
					// the same list.
					bildata.clear();

					bildata = listItem;

					// Offer rows are appended after sorting and renumbering, so they keep their
					// own order and serial numbers.
					if(mOfferList.size() > 0)
					{
						bildata.addAll(mOfferList);

					}

					price_value = 0.0;
					total_tax = 0.0;

					for (int i = 0; i < bildata.size(); i++)
					{
						// The "Total Price" figure is the sum of quantities, not prices; a
						// quantity that does not parse throws NumberFormatException.
						price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
						// Rows whose price is "ooo" still count toward the quantity total but are
						// left out of the price total.
						if(!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
						{
							total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
						}
					}

					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					// The price total is shown rounded to a whole number, for example 1234.5
					// becomes "1234".
					totalrow.setText(String.valueOf(f.format(total_tax)));

					BillListAdapter adapter1 = new BillListAdapter(ItemAndDateReport.this, R.layout.date_report_adapter, bildata);
					lv.setAdapter(adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}
			}

			CommonMethods.prtMsg("picker1 date::::::::" + date_pick_value1);

		}
	};

	// Sets the from-date and reloads the report for the single date or the chosen range
	private DatePickerDialog.OnDateSetListener mDateSetListener
            = new DatePickerDialog.OnDateSetListener()
	{

		@Override
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth)
		{
			 CommonMethods.prtMsg("check::::::::::::11111");
			year = yearSelected;
			month = monthOfYear;
			day = dayOfMonth;
			CommonMethods.prtMsg("month:::::::"+month);
			CommonMethods.prtMsg("day:::::::"+day);

			// Same padding as the to-date listener: the result is always "dd-MM-yyyy " with a
			// trailing space.
			if(month+1 > 9 && day > 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append(month + 1).append("-")
						.append(year).append(" "));

			} else if(month+1 > 9 && day < 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");
				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0" + day).append("-").append(month + 1)
						.append("-").append(year).append(" "));

			}else if(month+1 < 9 && day > 9)
			{
				CommonMethods.prtMsg("HIIIIIIII 111111");

				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+date_pick1.getText().toString());
			} else if(month+1 == 9 && day > 9)
			{

				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append(day).append("-").append("0" + (month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("dateeeeeeeee check`1111111111111111::::::::::"+date_pick1.getText().toString());
			}else if(month+1 > 9 && day == 9)
			{

				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0"+day).append("-").append(month + 1)
						.append("-").append(year).append(" "));
			}
			else
			{
				CommonMethods.prtMsg("HIIIIIIII");
				date_pick1.setText(new StringBuilder()
						// Month is 0 based, just add 1
						.append("0"+ day).append("-").append("0"+(month + 1))
						.append("-").append(year).append(" "));

				CommonMethods.prtMsg("date format"+date_pick1.getText().toString());
				CommonMethods.prtMsg("dateeeeeeeee check2222222::::::::::"+date_pick1.getText().toString());

			}

			CommonMethods.prtMsg("dateeeeeeeee check::::::::::"+date_pick1.getText().toString());


			// As in the to-date listener, this value ends with a space and is trimmed before use.
			date_pick_value1 = date_pick1.getText().toString();
			bildata.clear();
			ArrayList<ReportPojo> mOfferList = new ArrayList<ReportPojo>();

			if(date_pick_value1 == null)
			{
				Toast.makeText(ItemAndDateReport.this,"Please Select Date",Toast.LENGTH_LONG).show();

			}else
			{

				// While the to-date still shows the "ToDate" placeholder, only the from-date is
				// queried; otherwise the from and to labels form a range.
				if(mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate") && date_pick_value1 != null)
				{
					getColumn("ITEM_NAME");
					getDateFilter();

					column_list.clear();

					getReturnColumn("ITEM_NAME");

					getReturnDateFilter();

					mOfferList = getDateFilterOfferList(date_pick_value1.trim());

				}else if(!mToDatePicker.getText().toString().trim().equalsIgnoreCase("ToDate") && date_pick_value1 != null)
				{
					getColumn("ITEM_NAME");

					getBetweenDateFilter(date_pick_value1.trim(), mToDatePicker.getText().toString().trim());

					column_list.clear();


					getReturnColumn("ITEM_NAME");
					getReturnBetweenDateFilter(date_pick_value1.trim(), mToDatePicker.getText().toString().trim());


					mOfferList = OfferBillDetails_BetweenDates(date_pick_value1.trim(),mToDatePicker.getText().toString().trim());

				}

				// An empty list after the queries shows the popup and hides the list, totals and
				// print button.
				if ((bildata.size() == 0))
				{
					CommonMethods.prtMsg("calledddddddddddddddddddddd dateddddddddddddd");

					top_layout.setVisibility(View.VISIBLE);

					lv.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);

					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);

					popup.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					prbutton.setVisibility(View.GONE);

				}
				else
				{
					CommonMethods.prtMsg("Calling Dateee:::::::::");

					top_layout.setVisibility(View.VISIBLE);
					main.setVisibility(View.VISIBLE);
					lv.setVisibility(View.VISIBLE);
					bottom.setVisibility(View.VISIBLE);


					// Sort before renumbering, then append offer rows unsorted, as in the to-date
					// listener.
					Collections.sort(bildata, ReportPojo.NameComparator1);

					listItem = new ArrayList<ReportPojo>();

					popup.setVisibility(View.GONE);
					prbutton.setVisibility(View.VISIBLE);


					for (int i = 0; i < bildata.size(); i++)
					{
						ReportPojo list1 = new ReportPojo();
						list1.setSno(String.valueOf((i+1)));
						list1.setName(String.valueOf(bildata.get(i).getName()));
						list1.setQuantity(String.valueOf(bildata.get(i).getQuantity()));

						//for removing the decimal points.
						DecimalFormat f = new DecimalFormat("##");

						// Prices must parse as numbers at this point; "##" rounds half-even to a
						// whole number.
						double tot_net = Double.valueOf(bildata.get(i).getPrice());
						list1.setPrice(f.format(tot_net));
						list1.setShop(String.valueOf(bildata.get(i).getShop()));
						list1.setDate(String.valueOf(bildata.get(i).getDate()));


						listItem.add(list1);
					}
					bildata.clear();

					// bildata and listItem become one list, which the adapter below displays.
					bildata = listItem;

					if(mOfferList.size() > 0)
					{
						bildata.addAll(mOfferList);

					}

					price_value = 0.0;
					total_tax = 0.0;

					for (int i = 0; i < bildata.size(); i++)
					{
						price_value = price_value + Double.parseDouble(String.valueOf(bildata.get(i).getQuantity()));
						// Rows priced "ooo" are skipped for the price total but their quantity is
						// still summed.
						if(!bildata.get(i).getPrice().equalsIgnoreCase("ooo"))
						{
							total_tax = total_tax + Double.parseDouble(String.valueOf(bildata.get(i).getPrice()));
						}
					}

					totPrice_text2.setText("Total Price  ");
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(String.valueOf(f.format(total_tax)));

					BillListAdapter adapter1 = new BillListAdapter(ItemAndDateReport.this, R.layout.date_report_adapter, bildata);
					lv.setAdapter(adapter1);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				}}

			CommonMethods.prtMsg("picker1 date::::::::" + date_pick_value1);

		}
	};


}
