package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.adapter.BillListAdapter;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemAndDateReport extends Activity {

	String inch;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	private ArrayList<ReportPojo> listItem = new ArrayList<ReportPojo>();
	private ArrayList<ReportPojo> offerItem = new ArrayList<ReportPojo>();
	Context mParentAct;
	AutoCompleteTextView item;
	TextView totPrice_text2, totalPrice, totalrow;
	TextView cancelBillDatePicker;
	TextView out_standing_text, out_standing_text1;
	ListView lv;
	Button prbutton;
	LinearLayout main, popup;
	LinearLayout top_layout, bottom;
	AnimationDrawable circleAnimation;
	ArrayList<String> column_list = new ArrayList<String>(),
			date_list = new ArrayList<String>(),
			return_column_list = new ArrayList<String>();
	double price_value = 0.0, total_tax = 0.0;
	AlertDialog levelDialog = null;
	SharedPreferences pref;
	String mSelectedPrinter;
	CharSequence[] items = null;

	/**
	 * Builds and shows a dialog, so it has to run on the UI thread. It offers one printer type
	 * from the saved login key, then stops the preloader and re-enables the print button.
	 */
	class startpreLoader implements Runnable {

		@Override
		public void run() {
			circleAnimation.start();

			String state = pref.getString("ecpl_login_key",
					null);
			if (state.equalsIgnoreCase(Constant.CONST_KERALA)) {

				items = new CharSequence[] {"Dot Matrix"};

			} else {
				items = new CharSequence[] {"Thermal"};
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(
					ItemAndDateReport.this);
			builder.setTitle("Select the Printer");
			// Passing -1 leaves no option preselected, so printing starts only when the user taps
			// a choice.
			builder.setSingleChoiceItems(items, -1,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							CharSequence printer = items[item];
							mSelectedPrinter = printer.toString();

							if (mSelectedPrinter == "Dot Matrix") {

								try {

									new PrintAsyncTast().executeOnExecutor(
											AsyncTask.SERIAL_EXECUTOR, null);

								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {

								// When no size has been saved this yields an empty string, which
								// matches no "Two Inch" check and goes to sendData().
								inch = pref.getString(
										"inchsize",
										"");

								CommonMethods
										.prtMsg("inch in shrprffffffffff::::::::::::"
												+ inch);
								dialog.cancel();

								BillingCommonMethods.prtMsg("find BT:::::::::::::::::::");
								try {
									// Two inch printers use the old print task, others the new format
									if (inch.equals("Two Inch") || inch.contains("Two Inch") ) {
										CommonMethods
												.prtMsg("checkprinter is:::::if:::::::::"
														+ inch);
										CommonMethods
												.prtMsg("old printer format is printed,. 2 inch"
														+ inch);
										new PrintAsyncTast().executeOnExecutor(
												AsyncTask.SERIAL_EXECUTOR, null);
									} else {
										CommonMethods
												.prtMsg("checkprinter is::::::::else::::::"
														+ inch);
										CommonMethods
												.prtMsg("new printer format is printed,. 3 inch"
														+ inch);
										sendData();
									}
								} catch (IOException e) {
									e.printStackTrace();
								}

							}
							// The chooser is dismissed after every choice, on both printer paths.
							levelDialog.dismiss();
						}
					});
			levelDialog = builder.create();
			levelDialog.show();

			preloaderStop();
			prbutton.setEnabled(true);
		}

	}

	/**
	 * Loads the report rows and totals. The list returned to onPostExecute is bildata itself, so
	 * both names refer to the same rows.
	 */
	class SetListDataAsyncTask extends
			AsyncTask<String, Void, List<ReportPojo>> {
		private ProgressDialog dialogs;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialogs = new ProgressDialog(mParentAct);
			dialogs.setMessage("Loading...");
			dialogs.show();
		}

		@Override
		protected List<ReportPojo> doInBackground(String... params) {
			getDate();
			// Cleared before querying so that a repeated load does not add to the previous run's
			// dates and columns.
			date_list.clear();
			column_list.clear();
			queryDateNewReport();
			getReturnFilterDate("DATE");
			getReturnColumn("ITEM_NAME");
			// Return dates are fetched only when return columns exist.
			if (return_column_list.size() > 0) {
				getReturnDate();
			}
			return bildata;
		}

		@Override
		protected void onPostExecute(List<ReportPojo> lists) {
			dialogs.dismiss();

			// An empty result leaves every view as it was. The progress dialog is still dismissed.
			if (lists != null && lists.size() > 0) {
				if (bildata.size() != 0 && bildata != null && !bildata.isEmpty()) {

					Collections.sort(bildata, ReportPojo.NameComparator1);
					listItem = new ArrayList<ReportPojo>();
					for (int index = 0; index < bildata.size(); index++) {

						ReportPojo list1 = new ReportPojo();
						list1.setSno("" + (index + 1));
						list1.setName("" + bildata.get(index).getName());
						list1.setQuantity("" + bildata.get(index).getQuantity());
						// "##" rounds to a whole number using half-even rounding, so 12.5 shows as
						// "12" and 13.5 as "14".
						DecimalFormat f = new DecimalFormat("##");
						double tot_net = Double.valueOf(bildata.get(index)
								.getPrice());
						list1.setPrice(f.format(tot_net));
						list1.setShop(bildata.get(index).getShop() + "");
						list1.setDate(bildata.get(index).getDate() + "");

						listItem.add(list1);
					}
					// bildata is replaced by the renumbered rows. Offer items are appended
					// afterwards, so serial numbers cover only the regular items.
					bildata.clear();
					bildata = listItem;
					CommonMethods.prtMsg("Offer items list size....11122"
							+ offerItem.size() + "  " + listItem.size() + " "
							+ bildata.size());

					// Adding Offer Items Into The Same List For Displaying In
					// The Bill Print View
					bildata.addAll(offerItem);
					// price_value adds up quantities and total_tax adds up prices. Both are reset
					// so that a reload starts from zero.
					price_value = 0.0;
					total_tax = 0.0;
					for (int i = 0; i < bildata.size(); i++) {
						price_value += Double.parseDouble(bildata.get(i)
								.getQuantity() + "");

						// prices marked "ooo" are left out of the total
						if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
							total_tax += Double.parseDouble(bildata.get(i)
									.getPrice() + "");
						}
					}

					totPrice_text2.setText("Total Price  ");
					// The quantity total keeps two decimals, while the price total is rounded to a
					// whole number, so 249.6 shows as "250".
					totalPrice.setText(String.format("%.2f", price_value));
					DecimalFormat f = new DecimalFormat("##");
					totalrow.setText(f.format(total_tax) + "");

					CommonMethods.prtMsg("Offer items list size....00022"
							+ offerItem.size() + "  " + listItem.size() + " "
							+ bildata.size());
					BillListAdapter adap = new BillListAdapter(
							ItemAndDateReport.this,
							R.layout.date_report_adapter, bildata);
					lv.setAdapter(adap);
					ListViewWrap.setListViewHeightBasedOnChildren(lv);
				} else {

					top_layout.setVisibility(View.GONE);
					lv.setVisibility(View.GONE);
					bottom.setVisibility(View.GONE);
					out_standing_text.setVisibility(View.GONE);
					out_standing_text1.setVisibility(View.GONE);
					prbutton.setVisibility(View.GONE);
					cancelBillDatePicker.setVisibility(View.GONE);
					popup.setVisibility(View.GONE);
					main.setVisibility(View.GONE);
					popup.setVisibility(View.VISIBLE);

				}
			}
			super.onPostExecute(lists);
		}
	}

}
