/*
 * Splits the items of a sales-return bill into two parts before printing. Picked rows of the main
 * list move into a second panel that is built at run time, and either part can then be printed or
 * the split undone. Item data lives in parallel lists on BillingConstant (serial, name, quantity,
 * price, lot, measure), all read at the same index. The screen reads and rewrites those shared
 * static lists in place rather than keeping copies. Taps collect picks into splitlist_return; the
 * Split button removes those rows from the parallel lists and calls addNewLayout to show them;
 * each Print points BillingConstant.list_return at its items and opens ReturnBillScreen.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.MyAdapterReturn;
import com.velvirex.billing.adapter.NewPrintScreenAdapterReturn;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * head is not declared in this class, so it is inherited from Add, as is whatever layout holds the
 * view_content container that onCreate inflates into.
 */
public class ReturnSplitList extends Add {
	static Button back, split, cancel, print1, print2;

	LinearLayout hidden_out, hidden_pay, button1, button2, radio,
			dealer_det, headdealer_det, list1, list2,arealay_details,route_details;
	/**
	 * Container that addNewLayout appends the split-off panel to; it is empty until the first
	 * split.
	 */
	static LinearLayout addList;
	LinearLayout text1, text2, maintext;
	/**
	 * Row that holds the current split-off panel. addNewLayout replaces it on each call, and
	 * removeViewAt(0) on it drops the panel when the split is undone.
	 */
	static TableRow tr;
	/**
	 * Main-part total as text. changeText, changeTextMinus and the main Print parse it back with
	 * Double.parseDouble, so it must always hold a plain number.
	 */
	static TextView totalprice;
	/**
	 * count supplies the bill number only while BillingConstant.bill is 0. listClickCount counts
	 * picks in the main list so that at least one row stays behind. Both are static and outlive
	 * one instance, which is why onCreate resets listClickCount.
	 */
	static int count = 0, listClickCount = 0;
	/**
	 * click turns true once a split is made and then blocks further picks and a second split.
	 * Every button that leaves the screen or undoes the split sets it back to false.
	 */
	static boolean click = false, checkClick = false;
	/**
	 * Value views of the split-off panel, created in addNewLayout; changeTextDynamic reads
	 * discount_edit1, so it can only work after a split has built the panel.
	 */
	static TextView discount_edit1,disc_edit1_vat,disc_edit1_cst;
	/**
	 * Set to this activity in onCreate, so goBack finishes whichever instance last ran onCreate.
	 */
	static public Context mContext;
	TextView discount_edit3, totalvat, totalcst;
	RadioButton credit, cash, return_sale;
	EditText amnt_payabale, amnt_out;
	 int positn;
	String name, s1, sale_type_radio,sale_type_radio_dynamic;
	ListView frstlist, secndlist;
	/**
	 * Amount merged back by the panel's Cancel button, summed as price times quantity over the
	 * split-off items.
	 */
	double getPrice;
	TextView sno_t, name_t, qty_t, price_t, dealer_name_det,
			dealer_add_det, route_txt,dis_txt,area_txt,areaname_txt,totaltax;
	TextView head_shopname_txt, head_shopadd_txt,amnt_dis,label_out,label_payable;
	RadioGroup sale_type;
	int tablerow = 0;
	/**
	 * pr is the split-off total computed in the split handler, and tx is reset to 0.0 there.
	 * addNewLayout shows pr in the visible total row and tx in a hidden tax row.
	 */
	double pr, prc, tx = 0.0;
	/**
	 * getPrice1 is the main-part total recomputed after a split.
	 */
	Double getPrice1 = 0.0, getPrice2 = 0.0;
	/**
	 * Last tapped row of the main list; clearSelection repaints it gray before the next tap
	 * darkens a new one.
	 */
	View DefaultView = null;
	List<PrintDto> printdto = new ArrayList<PrintDto>();
	List<PrintDto> printdtonew = new ArrayList<PrintDto>();
	List<PrintDto> printdtosplit = new ArrayList<PrintDto>();
	List<PrintDto> printdtosplit2 = new ArrayList<PrintDto>();
	List<String> position = new ArrayList<String>();
	/**
	 * Row positions picked in the main list, stored as Integer by autoboxing. The split handler
	 * sorts them, removes those rows by index, then clears the list.
	 */
	ArrayList value = new ArrayList();

	/**
	 * The order of steps matters. The layout is inflated and init binds the views before
	 * screenArrange sizes them and before any field such as totalprice is written. Only then is
	 * the main list filled, and after that the handlers are wired.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.return_split_list, vg);
		head.setText("Split");
		init();
		screenArrange();
		// getDefaultAdapter returns null on a device without Bluetooth, which the check covers; an
		// adapter that is on is switched off here.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}
		mContext = this;
		// listClickCount is static, so picks counted on an earlier visit are cleared.
		listClickCount = 0;

		// The header fields are filled from values that BillingConstant already holds; this screen
		// does not compute them.
		dealer_name_det.setText(BillingConstant.setShopName);
		dealer_add_det.setText(BillingConstant.setShopAdd);
		// A marquee only scrolls a single-line text while the view has focus, which is why the
		// address is made focusable and requests focus here.
		dealer_add_det.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		dealer_add_det.setSingleLine();
		dealer_add_det.setMarqueeRepeatLimit(10);
		dealer_add_det.setFocusable(true);
		dealer_add_det.setHorizontallyScrolling(true);
		dealer_add_det.setFocusableInTouchMode(true);
		dealer_add_det.requestFocus();
		dealer_add_det.setTypeface(Typeface.SERIF);

		// This starting total is replaced in each of the three branches below that rebuild the
		// list. If the bill extra matches neither cancel value, this value stays.
		totalprice.setText(String.valueOf(BillingConstant.settotprice));
		totaltax.setText(BillingConstant.settax);
		amnt_out.setText(BillingConstant.outamt);
		dis_txt.setText(BillingConstant.distributor);
		areaname_txt.setText(BillingConstant.area);
		// The main Print parses this text back as a double, so the discount must be numeric.
		amnt_dis.setText(String.valueOf(BillingConstant.discount));
		CommonMethods.prtMsg("Constant.outamt::::::::::"+BillingConstant.outamt);
		// No extras means a fresh entry, and the bill extra marks a return after a cancel. Any
		// extras bundle must carry a bill string, because datas is used with no null check.
		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			final String datas = extras.getString("bill");
			// Back from the bill screen after a cancel: the split-off items are appended to the
			// main lists again, and the total covers both parts. Example: main line amounts "1200" and
			// "1500" plus one split-off item at "2000" show 4700.0.
			if (datas.equalsIgnoreCase("cancel_from_billreturn")) {
				CommonMethods.prtMsg("inside first bundle");
				CommonMethods.prtMsg("the size is2"+BillingConstant.splitlist2_return.size());
				CommonMethods.prtMsg("the size is1"+BillingConstant.snolist_return.size());

				// prc restarts at zero. It sums price times quantity over the main lists first,
				// then over the split-off items as they are merged.
				getPrice=0;
				prc = 0;

				// The loop is bounded by pricelist_return's size and reads qtylist_return at the
				// same index, so both lists must be the same length. Example: prices "1200" and
				// "1500" with quantities "3" and "3" give 3600 + 4500 = 8100.0.
				for (int i = 0; i < BillingConstant.pricelist_return.size(); i++) {

					prc += Double.parseDouble(String
							.valueOf(BillingConstant.pricelist_return.get(i))) * Double.parseDouble(String.valueOf(BillingConstant.qtylist_return.get(i)));
				}

				// put the items of the split-off part back into the main list
				for (int i = 0; i < BillingConstant.splitlist2_return.size(); i++) {
					BillingConstant.snolist_return
					.add(BillingConstant.splitlist2_return.get(i).getSno());
					BillingConstant.namelist_return
					.add(BillingConstant.splitlist2_return.get(i).getName());
					BillingConstant.qtylist_return.add(BillingConstant.splitlist2_return
							.get(i).getQuantity());
					BillingConstant.pricelist_return.add(BillingConstant.splitlist2_return
							.get(i).getPrice());
					BillingConstant.lotlist_return.add(BillingConstant.splitlist2_return.get(i).getLot());
					BillingConstant.measurelist_return.add(BillingConstant.splitlist2_return.get(i).getConv());

					// Each merged item adds its price times quantity. For example, an item at
					// "2000" with quantity "10" adds 20000.0.
					prc += Double.parseDouble(BillingConstant.splitlist2_return.get(i)
							.getPrice()) * Double.parseDouble(BillingConstant.splitlist2_return.get(i).getQuantity());
				}
				totalprice.setText(String.valueOf(prc));


				// The adapter is replaced rather than notified, so every change to the shared
				// lists is shown by building a new MyAdapterReturn over them.
				secndlist.setAdapter(new MyAdapterReturn(this, BillingConstant.snolist_return,
						BillingConstant.namelist_return, BillingConstant.qtylist_return,
						BillingConstant.pricelist_return,BillingConstant.taxlist_return,secndlist));
				ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
				// checkListreturn is set by the main Print. False means a split-off part existed
				// at that time, so it is emptied here once it has been merged back; otherwise the
				// list is left as it is.
				if (BillingConstant.checkListreturn == false) {
					BillingConstant.splitlist2_return.clear();
				}

				// The pending picks are dropped in each of the three branches, so a new split
				// starts with no selection.
				BillingConstant.splitlist_return.clear();
			} else if (datas.equalsIgnoreCase("cancel_from_bill_splitreturn")) {
				// Same merge and total as the branch above, but splitlist2_return is kept
				// afterwards.
				CommonMethods.prtMsg("inside second bundle");
				CommonMethods.prtMsg("the size is2"+BillingConstant.splitlist2_return.size());
				CommonMethods.prtMsg("the size is1"+BillingConstant.snolist_return.size());
				prc = 0;
				for (int i = 0; i < BillingConstant.pricelist_return.size(); i++) {

					prc += Double.parseDouble(String
							.valueOf(BillingConstant.pricelist_return.get(i))) * Double.parseDouble(String.valueOf(BillingConstant.qtylist_return.get(i)));
				}
				for (int i = 0; i < BillingConstant.splitlist2_return.size(); i++) {
					BillingConstant.snolist_return.add(BillingConstant.splitlist2_return
							.get(i).getSno());
					BillingConstant.namelist_return.add(BillingConstant.splitlist2_return
							.get(i).getName());
					BillingConstant.qtylist_return.add(BillingConstant.splitlist2_return
							.get(i).getQuantity());
					BillingConstant.pricelist_return.add(BillingConstant.splitlist2_return
							.get(i).getPrice());
					BillingConstant.lotlist_return.add(BillingConstant.splitlist2_return.get(i).getLot());
					BillingConstant.measurelist_return.add(BillingConstant.splitlist2_return.get(i).getConv());

					prc += Double.parseDouble(BillingConstant.splitlist2_return.get(i)
							.getPrice()) * Double.parseDouble(BillingConstant.splitlist2_return.get(i).getQuantity());
				}
				totalprice.setText(String.valueOf(prc));

				secndlist.setAdapter(new MyAdapterReturn(this, BillingConstant.snolist_return,
						BillingConstant.namelist_return, BillingConstant.qtylist_return,
						BillingConstant.pricelist_return,BillingConstant.taxlist_return,secndlist));

				ListViewWrap.setListViewHeightBasedOnChildren(secndlist);

				BillingConstant.splitlist_return.clear();
			}
		} else {
			// Fresh entry: only the main lists are totalled and shown, and nothing is merged.
			CommonMethods.prtMsg("outsude bundle");
			prc = 0;
			for (int i = 0; i < BillingConstant.pricelist_return.size(); i++) {

				prc += Double.parseDouble(String
						.valueOf(BillingConstant.pricelist_return.get(i))) * Double.parseDouble(String.valueOf(BillingConstant.qtylist_return.get(i)));
			}

			totalprice.setText(String.valueOf(prc));

			secndlist.setAdapter(new MyAdapterReturn(this, BillingConstant.snolist_return,
					BillingConstant.namelist_return, BillingConstant.qtylist_return,
					BillingConstant.pricelist_return,BillingConstant.taxlist_return,secndlist));

			ListViewWrap.setListViewHeightBasedOnChildren(secndlist);

			BillingConstant.splitlist_return.clear();
		}
		// Split stays enabled unless BillingConstant.sales_return holds exactly one entry; any
		// other size, zero included, leaves it on.
		split.setEnabled(true);
		if(BillingConstant.sales_return.size()==1){
			split.setEnabled(false);
		}
		// Cancel leaves the screen and empties the shared name, serial, quantity and price lists
		// and both split lists. finish() only schedules the close, so the clears after it still
		// run.
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				split.setEnabled(true);
				click = false;
				finish();
				BillingConstant.namelist_return.clear();
				BillingConstant.snolist_return.clear();
				BillingConstant.qtylist_return.clear();
				BillingConstant.pricelist_return.clear();
				BillingConstant.splitlist_return.clear();
				BillingConstant.splitlist2_return.clear();
			}
		});

		// Prints the main part: its rows go to list_return, and the bill screen opens with button
		// set to printsplitupperreturn.
		print2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				// With no split made, splitlist2_return is emptied, so checkListreturn below is
				// set to true.
				if (click == false) {
					BillingConstant.splitlist2_return.clear();
				}
				split.setEnabled(true);
				click = false;

					// On both paths amnt_out is reset to BillingConstant.outamt. The parse needs
					// the discount text to be a number, or it throws NumberFormatException.
					Double dis = Double.parseDouble(amnt_dis.getText()
							.toString().trim());
					if (dis != 0) {

						Double totprice = Double.parseDouble(totalprice.getText()
								.toString().trim());
						amnt_out.setText(BillingConstant.outamt);
						String pay = amnt_out.getText().toString().trim();

					} else {

						Double totprice = Double.parseDouble(totalprice.getText()
								.toString().trim());
						amnt_out.setText(BillingConstant.outamt);

						String pay = amnt_out.getText().toString().trim();

					}
					// Bill number: when BillingConstant.bill is 0 it takes the next value of the
					// static count; otherwise it goes up by one. Example: bill 0 and count 2 give
					// count 3 and bill 3, and bill 7 gives 8.
					if (BillingConstant.bill == 0) {
						count++;
						BillingConstant.bill = count;
						CommonMethods.prtMsg(":count:::" + count);
					} else {
						BillingConstant.bill = BillingConstant.bill + 1;
						CommonMethods.prtMsg("constant count::" + BillingConstant.bill);
					}

					CommonMethods.prtMsg("the size of the splitted list " + BillingConstant.snolist_return.size());
					// One PrintDto per main row, built from the six parallel lists at the same
					// index, with every value turned into a string.
					for (int i = 0; i < BillingConstant.snolist_return.size(); i++) {
						PrintDto p = new PrintDto();
						p.setSno(String.valueOf(BillingConstant.snolist_return.get(i)));
						p.setName(String.valueOf(BillingConstant.namelist_return.get(i)));
						p.setQuantity(String.valueOf(BillingConstant.qtylist_return.get(i)));
						p.setPrice(String.valueOf(BillingConstant.pricelist_return.get(i)));
						p.setLot(String.valueOf(BillingConstant.lotlist_return.get(i)));
						p.setConv(String.valueOf(BillingConstant.measurelist_return.get(i)));


						printdtosplit.add(p);
					}
					CommonMethods.prtMsg("the size of the list is" + printdtosplit.size());
					// clear() empties the list object that list_return held before, and then the
					// field is pointed at printdtosplit. Any other field still referring to that
					// old object sees it emptied too.
					BillingConstant.list_return.clear();
					BillingConstant.list_return = printdtosplit;
					String shopprice = totalprice.getText().toString().trim();
					String shoptax= totaltax.getText().toString().trim();
					// The main part's tax and total texts are stored in BillingConstant before
					// ReturnBillScreen starts.
					BillingConstant.splittax=shoptax;
					BillingConstant.splitprice = shopprice;

					// The flag records whether a split-off part existed when the main part was
					// printed. onCreate's cancel_from_billreturn branch reads it to decide whether
					// to empty splitlist2_return after merging.
					if (BillingConstant.splitlist2_return.size() == 0) {

						BillingConstant.checkListreturn=true;
					} else {

						BillingConstant.checkListreturn=false;
					}
					// finish() follows startActivity, so going back from the bill screen does not
					// land on this instance.
					Intent in = new Intent(ReturnSplitList.this, ReturnBillScreen.class);
					Bundle bun = new Bundle();
					bun.putString("button","printsplitupperreturn");
					in.putExtras(bun);
					startActivity(in);
					finish();
			}
		});
		// Moves the picked rows out of the main part. The rows are removed from every parallel
		// list, the remaining total is recomputed, and addNewLayout shows the removed rows as a
		// second panel.
		split.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

					// A split needs at least one pick; splitlist_return grows with each accepted
					// tap in the main list.
					if (BillingConstant.splitlist_return.size() != 0) {
						click = true;
						// Disabling Split and setting click allow only one split until it is
						// undone or printed.
						split.setEnabled(false);
						getPrice1 = 0.0;
						// highest positions first, so removing one does not shift the others
						Collections.sort(value);
						Collections.reverse(value);

						CommonMethods.prtMsg("the size of list in split"
								+ BillingConstant.snolist_return.size()
								+ " and size of values is" + value.size());
						// Example: picks at positions 1 and 3 are ordered [3, 1]. Removing 3 and
						// then 1 from a five-row list leaves the original rows 0, 2 and 4.
						for (int i = 0; i < value.size(); i++) {
							// s is a primitive int, so each remove call below uses the
							// remove-by-index overload of List, not remove-by-object.
							int s = Integer.valueOf(String.valueOf(value.get(i)));
							CommonMethods.prtMsg("int" + s);

							// All the lists are trimmed at the same index, which keeps one index
							// meaning one item in each of them.
							BillingConstant.snolist_return.remove(s);
							BillingConstant.namelist_return.remove(s);
							BillingConstant.qtylist_return.remove(s);
							BillingConstant.pricelist_return.remove(s);
							BillingConstant.lotlist_return.remove(s);
							BillingConstant.measurelist_return.remove(s);

						}

						secndlist.setAdapter(new MyAdapterReturn(ReturnSplitList.this,
								BillingConstant.snolist_return, BillingConstant.namelist_return,
								BillingConstant.qtylist_return, BillingConstant.pricelist_return
								,BillingConstant.taxlist_return,secndlist));

						ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
						CommonMethods.prtMsg("the list size in spliiiiiit is"
								+ BillingConstant.pricelist_return.size());

						// Remaining main total. Example: two rows left at "1200" x "3" and "1500"
						// x "3" give 8100.0.
						for (int l = 0; l < BillingConstant.pricelist_return.size(); l++) {
							CommonMethods.prtMsg("the prices are"
									+ BillingConstant.pricelist_return.get(l));
							getPrice1 += Double.parseDouble(String
									.valueOf(BillingConstant.pricelist_return.get(l))) * Double.parseDouble(String.valueOf(BillingConstant.qtylist_return.get(l)));

						}
						totalprice.setText(String.valueOf(getPrice1));
						// splitlist2_return now refers to the same list object as
						// splitlist_return, which is printdtonew. While both fields point to it,
						// clearing through one empties the other.
						BillingConstant.splitlist2_return = BillingConstant.splitlist_return;
						pr = 0;
						tx = 0.0;
						// pr is the split-off total, price times quantity per item, and
						// addNewLayout shows it, so it is computed first. Example: "2000" x "10"
						// and "1500" x "1" give 21500.0.
						for (int j = 0; j < BillingConstant.splitlist2_return.size(); j++) {
							String getPrice = BillingConstant.splitlist2_return.get(j)
									.getPrice();
							Double to_pr = Double.parseDouble(getPrice) * Double.parseDouble(BillingConstant.splitlist2_return.get(j).getQuantity());
							pr = pr + to_pr;

						}

						// addNewLayout reads pr and splitlist2_return, so it runs after both are
						// set. value is emptied afterwards because the old positions no longer
						// match the shortened lists.
						addNewLayout();
						value.clear();
					} else {
						Toast.makeText(getApplicationContext(),
								"Please Select the item and then click split",
								Toast.LENGTH_SHORT).show();
					}
			}
		});
		// The checked button's label becomes sale_type_radio and BillingConstant.salestype. Only
		// Credit shows the outstanding row; every other choice hides both amount rows.
		sale_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int selected = sale_type.getCheckedRadioButtonId();
				RadioButton radioSexButton = (RadioButton) findViewById(selected);
				sale_type_radio = radioSexButton.getText().toString();
				CommonMethods.prtMsg("the selected type is " + sale_type_radio);
				BillingConstant.salestype = sale_type_radio;
				if (sale_type_radio.equalsIgnoreCase("Credit")) {

					hidden_pay.setVisibility(View.GONE);
					hidden_out.setVisibility(View.VISIBLE);
					if(!amnt_payabale.getText().toString().trim().equalsIgnoreCase(""))
					{
						String amntpay = amnt_payabale.getText().toString().trim();
					}
				} else if (sale_type_radio.equalsIgnoreCase("Cash")) {
					hidden_pay.setVisibility(View.GONE);
					hidden_out.setVisibility(View.GONE);
					
				}
				else if(sale_type_radio.equalsIgnoreCase("Return"))
				{
					hidden_pay.setVisibility(View.GONE);
					hidden_out.setVisibility(View.GONE);
					
				}
				else{
					hidden_pay.setVisibility(View.GONE);
					hidden_out.setVisibility(View.GONE);
				}

			}
		});
		credit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			}
		});
		// Picks rows for a split. A tap is refused once a split exists or when its row is already
		// picked; otherwise it is counted, and it is recorded only if at least one row would still
		// stay.
		secndlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private String getpos;

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,
					long arg3) {
				if (click == false) {
					if (value.contains(pos)) {
						Toast.makeText(getApplicationContext(),
								"You already selected this item!!",
								Toast.LENGTH_SHORT).show();
					} else {
						// Example with three rows: the first two new picks give counts 1 and 2,
						// both within 3 - 1 = 2, and a third new pick gives 3 and is refused. The
						// count is raised before the check, so a refused tap still counts.
						int getListNum = BillingConstant.namelist_return.size();
						listClickCount++;
						// at least one item has to stay in the main list
						if (listClickCount <= getListNum - 1) {
							// pos is boxed to Integer here, matching the contains check above.
							value.add(pos);
							// Only the latest tapped row stays dark gray; the row tapped before it
							// is reset to gray.
							clearSelection();
							DefaultView = v;
							v.setBackgroundColor(Color.DKGRAY);
							CommonMethods.prtMsg("item is clicked");
							// The row is copied into a PrintDto from the six parallel lists at
							// pos, because the split will remove it from those lists.
							PrintDto pt = new PrintDto();
							pt.setName(String
									.valueOf(BillingConstant.namelist_return.get(pos)));
							pt.setSno(String.valueOf(BillingConstant.snolist_return
									.get(pos)));
							pt.setQuantity(String
									.valueOf(BillingConstant.qtylist_return.get(pos)));
							pt.setPrice(String.valueOf(BillingConstant.pricelist_return
									.get(pos)));
							pt.setLot(String.valueOf(BillingConstant.lotlist_return.get(pos)));
							pt.setConv(String.valueOf(BillingConstant.measurelist_return.get(pos)));

							printdtonew.add(pt);
							CommonMethods.prtMsg("the list size is" + printdtonew.size());
							// splitlist_return is pointed at printdtonew, so it grows with every
							// accepted pick, and its size gates the Split button.
							BillingConstant.splitlist_return = printdtonew;
						} else {
							Toast.makeText(getApplicationContext(),
									"You can't Split all items!!",
									Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"You Can Split Only One Time",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
	}

	/**
	 * Adds val to the main total text and clears the pick counter. Both val and the current text
	 * must parse as doubles. Example: "8100.0" plus "21500.0" gives 29600.0.
	 */
	public static void changeText(String val) {
		CommonMethods.prtMsg("the total price for design" + val);
		listClickCount = 0;
		Double p = Double.parseDouble(totalprice.getText().toString().trim());
		totalprice.setText(String.valueOf(p + Double.parseDouble(val)));
	}

	/**
	 * Subtracts val from the main total and takes one off the pick counter. Example: "8100.0"
	 * minus "4500.0" gives 3600.0.
	 */
	public static void changeTextMinus(String val) {
		CommonMethods.prtMsg("the total price for design" + val);
		listClickCount--;
		Double p = Double.parseDouble(totalprice.getText().toString().trim());
		totalprice.setText(String.valueOf(p - Double.parseDouble(val)));
	}

	/**
	 * Subtracts val from the split-off total in discount_edit1 and clears the pick counter.
	 * Example: "21500.0" minus "1500.0" gives 20000.0.
	 */
	public static void changeTextDynamic(String val) {
		CommonMethods.prtMsg("the total price for dynamic" + val);
		listClickCount = 0;
		Double p = Double.parseDouble(discount_edit1.getText().toString()
				.trim());
		discount_edit1.setText(String.valueOf(p - Double.parseDouble(val)));
	}

	/**
	 * Removes the split-off panel. tr's only child is the panel, so index 0 is the whole panel. It
	 * also re-enables splitting and empties splitlist2_return, which the split handler made the
	 * same list as the picks.
	 */
	public void deleteDynamicRow() {

		tr.removeViewAt(0);
		tablerow--;
		split.setEnabled(true);
		click = false;
		BillingConstant.splitlist2_return.clear();
	}
	/**
	 * Only resets the split state. The panel's Cancel button calls it after removing the panel and
	 * merging the items itself.
	 */
	public void deleteDynamicRowspl() {

		split.setEnabled(true);
		click = false;
		}
	/**
	 * Sizes views as shares of the display in pixels and stores the display size in
	 * BillingConstant. Integer division truncates: on a 1080 by 1920 display the serial column is
	 * 1080*14/100 = 151 px wide and a header row is 1920*5/100 = 96 px high.
	 */
	private void screenArrange() {

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = 10;
		buttonParams.rightMargin = 10;
		
		// Setting width and height afterwards replaces the WRAP_CONTENT values that were passed to
		// the constructor.
		buttonParams.width = width;
		buttonParams.height = (height * 5) / 100;
		
		sno_t.setWidth((width * 14) / 100);
		sno_t.setHeight((height * 5) / 100);
		sno_t.setGravity(Gravity.CENTER);

		name_t.setWidth((width * 38) / 100);
		name_t.setHeight((height * 5) / 100);
		name_t.setGravity(Gravity.CENTER);
		
		qty_t.setWidth((width * 14) / 100);
		qty_t.setHeight((height * 5) / 100);
		qty_t.setGravity(Gravity.CENTER);
		
		price_t.setWidth((width * 35) / 100);
		price_t.setHeight((height * 10) / 100);
		price_t.setGravity(Gravity.CENTER);
		price_t.setPadding(25, 0, 0, 0);
		
		
		
		
		maintext.setLayoutParams(buttonParams);


		LinearLayout.LayoutParams routebutLay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		routebutLay.width = width;
		routebutLay.setMargins(0, 15, 50, 0);
		routebutLay.height = (height * 10) / 100;

		route_details.setLayoutParams(routebutLay);

		route_txt.setWidth((width / 4));
		route_txt.setGravity(Gravity.CENTER);
		route_txt.setHeight((height / 5));

		dis_txt.setWidth((width / 2));
		dis_txt.setHeight((height * 8) / 100);

		LinearLayout.LayoutParams areabutLay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		areabutLay.width = width;
		areabutLay.setMargins(0, 15, 50, 0);
		areabutLay.height = (height * 10) / 100;

		arealay_details.setLayoutParams(areabutLay);

		area_txt.setWidth((width / 4));
		area_txt.setGravity(Gravity.CENTER);
		area_txt.setHeight((height / 5));

		areaname_txt.setWidth((width / 2));
		areaname_txt.setHeight((height * 8) / 100);

		LinearLayout.LayoutParams dealerheadlay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dealerheadlay.width = width;
		// Multiplying by 0 gives 0, so the dealer header block and its two texts take no space.
		dealerheadlay.height = (height * 0) / 100;

		headdealer_det.setLayoutParams(dealerheadlay);

		head_shopname_txt.getLayoutParams().width = (width * 0) / 100;
		head_shopname_txt.getLayoutParams().height = (height * 0) / 100;

		head_shopadd_txt.getLayoutParams().width = (width * 0) / 100;
		head_shopadd_txt.setPadding(14, 0, 0, 0);
		head_shopadd_txt.getLayoutParams().height = (height * 0) / 100;

		LinearLayout.LayoutParams radiolay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		radiolay.width = width;
		radiolay.setMargins(0, 5, 0, 0);
		radiolay.height = (height * 8) / 100;

		radio.setLayoutParams(radiolay);
		credit.getLayoutParams().width = (width * 50) / 100;
		credit.getLayoutParams().height = (height * 8) / 100;
		cash.getLayoutParams().width = (width * 50) / 100;
		cash.getLayoutParams().height = (height * 8) / 100;

		LinearLayout.LayoutParams dealerlay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dealerlay.width = width;
		dealerlay.setMargins(10, 0, 0, 0);
		dealerlay.height = (height * 8) / 100;

		dealer_det.setLayoutParams(dealerlay);
		dealer_name_det.getLayoutParams().width = (width * 45) / 100;
		dealer_name_det.getLayoutParams().height = (height * 8) / 100;

		dealer_add_det.getLayoutParams().width = (width * 50) / 100;
		dealer_add_det.getLayoutParams().height = (height * 8) / 100;

		LinearLayout.LayoutParams amntdept = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		amntdept.width = width;
		amntdept.height = (height * 10) / 100;

		// hidden_pay and hidden_out share one LayoutParams object, so both get the full width and
		// 10% of the height.
		hidden_pay.setLayoutParams(amntdept);

		hidden_out.setLayoutParams(amntdept);

		hidden_out.setPadding(0, 20, 0, 0);
		
		label_payable.setWidth((width / 2));
		label_payable.setPadding(35, 0, 0, 0);
		label_payable.setHeight((height/5));
		label_out.setWidth((width / 2));
		label_out.setPadding(35, 0, 0, 0);
		label_out.setHeight((height/5));
		
		amnt_payabale.setWidth((width / 3));
		amnt_payabale.setHeight((height*8)/100);
		amnt_payabale.setPadding(5, 5, 0, 0);
		amnt_out.setWidth((width / 3));
		amnt_out.setHeight((height*8)/100);
		amnt_out.setPadding(5, 5, 0, 0);
		
		amnt_dis.setPadding(5, 5, 0, 0);

		LinearLayout.LayoutParams taxiButtonParamslist2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		taxiButtonParamslist2.width = width;
		taxiButtonParamslist2.bottomMargin = (height * 1) / 100;
		taxiButtonParamslist2.setMargins(0, 5, 0, 0);
		list2.setLayoutParams(taxiButtonParamslist2);

		LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// One LayoutParams object is shared by all four total views, so each gets the full width
		// and 7% of the height.
		EditParams.width = width ;
		EditParams.height = (height * 7) / 100;

		LinearLayout.LayoutParams taxiButtonParamstext2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		taxiButtonParamstext2.width = width;
		

		totalprice.setPadding(5, 5, 0, 0);
		totalprice.setLayoutParams(EditParams);
		
		totaltax.setPadding(5, 5, 0, 0);
		totaltax.setLayoutParams(EditParams);
		
		totalvat.setPadding(5, 5, 0, 0);
		totalvat.setLayoutParams(EditParams);
		
		totalcst.setPadding(5, 5, 0, 0);
		totalcst.setLayoutParams(EditParams);
		
		text2.setLayoutParams(taxiButtonParamstext2);

		LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		taxiButtonParams2.height = (height * 10) / 100;
		taxiButtonParams2.width = width ;

		taxiButtonParams2.leftMargin=1;
		taxiButtonParams2.rightMargin=1;
		cancel.setWidth((width / 3));
		cancel.setHeight((height/4));
		print2.setWidth((width / 3));
		print2.setHeight((height/4));
		split.setWidth((width / 3));
		split.setHeight((height/4));
		// Text size steps down with width: 600 px or more gives 20, 500 to 599 gives 18, 400 to
		// 499 gives 16, 300 to 399 gives 14, and below 300 gives 12. Example: a 540 px wide
		// display gives 18.
		if (width >= 600) {
			amnt_out.setTextSize(20);
		} else if (width < 600 && width >= 500) {
			amnt_out.setTextSize(18);
		} else if (width < 500 && width >= 400) {
			amnt_out.setTextSize(16);
		} else if (width < 400 && width >= 300) {
			amnt_out.setTextSize(14);
		} else {
			amnt_out.setTextSize(12);
		}
	}

	/**
	 * Binds the fields to the views of return_split_list. It must run after the layout is inflated
	 * and before screenArrange or any handler uses them, because these fields start out null.
	 */
	private void init() {
		split = (Button) findViewById(R.id.r_split_button2);
		route_details = (LinearLayout) findViewById(R.id.r_button_route_dis_detail);
		headdealer_det = (LinearLayout) findViewById(R.id.r_head_dealer_detail);
		dealer_det = (LinearLayout) findViewById(R.id.r_dealer_layout_detail);
		radio = (LinearLayout) findViewById(R.id.r_check_lay);
		hidden_pay = (LinearLayout) findViewById(R.id.r_hidden_pay_status);
		hidden_out = (LinearLayout) findViewById(R.id.r_hidden_out_status);
		credit = (RadioButton) findViewById(R.id.r_credit_radio_details);
		cash = (RadioButton) findViewById(R.id.r_cash_radio_details);
		return_sale = (RadioButton) findViewById(R.id.r_return_radio_details);
		route_txt=(TextView)findViewById(R.id.r_route_but_detail);
		dis_txt=(TextView)findViewById(R.id.r_distributor_but_detail);
		head_shopname_txt = (TextView) findViewById(R.id.r_head_shopname_detail);
		head_shopadd_txt = (TextView) findViewById(R.id.r_head_shopaddres_detail);
		label_payable=(TextView)findViewById(R.id.r_text_amnt_payabale);
		label_out=(TextView)findViewById(R.id.r_text_amnt_out);
		area_txt=(TextView)findViewById(R.id.r_area_but_detail);
		areaname_txt=(TextView)findViewById(R.id.r_areaname_but_detail);
		arealay_details=(LinearLayout)findViewById(R.id.r_button_area_dis_detail);
		sale_type = (RadioGroup) findViewById(R.id.r_type_of_credit_details);
		amnt_payabale = (EditText) findViewById(R.id.r_amnt_to_be_paid);
		amnt_out = (EditText) findViewById(R.id.r_amnt_out);
		amnt_dis=(TextView)findViewById(R.id.r_discount__text2);
		dealer_name_det = (TextView) findViewById(R.id.r_dealer_name_detail);
		dealer_add_det = (TextView) findViewById(R.id.r_dealer_address_detail);

		cancel = (Button) findViewById(R.id.r_cancel_button2);
		print2 = (Button) findViewById(R.id.r_print_button2);

		secndlist = (ListView) findViewById(R.id.r_secondListView);
		list2 = (LinearLayout) findViewById(R.id.r_secondList);
		maintext = (LinearLayout) findViewById(R.id.r_text__layout);

		text2 = (LinearLayout) findViewById(R.id.r_edit__layout2);
		button2 = (LinearLayout) findViewById(R.id.r_but_layout2);
		addList = (LinearLayout) findViewById(R.id.r_add_list);

		totalprice = (TextView) findViewById(R.id.r_total__text2);
		totaltax = (TextView)findViewById(R.id.r_total__text2_tax);
		sno_t = (TextView) findViewById(R.id.r_sno__text);
		name_t = (TextView) findViewById(R.id.r_name__text);
		qty_t = (TextView) findViewById(R.id.r_qty__text);
		price_t = (TextView) findViewById(R.id.r_price__text);
		totalvat=(TextView)findViewById(R.id.r_total__text2_vat);
		totalcst=(TextView)findViewById(R.id.r_total__text2_cst);
	}
	/**
	 * Fills printdto with thirteen fixed items from four parallel arrays, where index i is one
	 * item. BillingConstant.printpojo is pointed at the same list on every pass, so after the loop
	 * it refers to all thirteen.
	 */
	private void jsonForm() {
		String sno[] = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
				"11", "12", "13" };
		String name[] = { "Esatern", "Testing", "Condiments", "Testing2","Testing3", "Testing4", "Testing5", "Testing6", "Testing7","Testing8", "testing9", "Testing10", "testing11" };
		String qty[] = { "3", "3", "10", "4", "8", "4", "6", "7", "1", "5","2", "1", "8" };
		String price[] = {"1200", "1500", "2000", "7440", "4658", "4532","4567", "4543", "5642", "6547", "1236", "2345", "9547" };

		for (int i = 0; i < sno.length; i++) {
			PrintDto pdto = new PrintDto();
			pdto.setName(name[i]);
			pdto.setPrice(price[i]);
			pdto.setQuantity(qty[i]);
			pdto.setSno(sno[i]);
			printdto.add(pdto);
			BillingConstant.printpojo = printdto;
		}

		ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
	}
	

	/**
	 * Back behaves like Cancel: the shared lists are emptied and the screen is closed through
	 * finish() directly, without calling super.
	 */
	@Override
	public void onBackPressed() {
		split.setEnabled(true);
		click = false;
		finish();
		BillingConstant.namelist_return.clear();
		BillingConstant.snolist_return.clear();
		BillingConstant.qtylist_return.clear();
		BillingConstant.pricelist_return.clear();
		BillingConstant.splitlist_return.clear();

		BillingConstant.splitlist2_return.clear();
	}

	/**
	 * Builds the split-off panel in code and appends it to addList inside a new TableRow kept in
	 * tr. From top to bottom it holds a header, a list of splitlist2_return, the total pr, several
	 * hidden rows, and Cancel and Print buttons. The split handler must set pr, tx and
	 * splitlist2_return before calling it.
	 */
	public void addNewLayout() {
		CommonMethods.prtMsg("the row is added");
		// tablerow counts panels on screen; the methods that remove the panel take one off again.
		tablerow++;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		lp.width = width;
		lp.topMargin = (height * 4) / 100;
		addList.setLayoutParams(lp);

		LinearLayout.LayoutParams tablelayoutstr = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tablelayoutstr.width = width;

		tr = new TableRow(this);

		tr.setLayoutParams(tablelayoutstr);
		TableRow.LayoutParams verticalLayout = new TableRow.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		verticalLayout.width=width;
		
		LinearLayout vl = new LinearLayout(this);
		
		vl.setOrientation(LinearLayout.VERTICAL);
		vl.setLayoutParams(verticalLayout);
		LinearLayout.LayoutParams header = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		header.width = width;
		header.height=(height*5)/100;
		LinearLayout head = new LinearLayout(this);
		head.setOrientation(LinearLayout.HORIZONTAL);
		head.setLayoutParams(header);
		
		// Panel column widths match the main header set in screenArrange, 14, 38, 14 and 35
		// percent, with 1 percent spacers between them.
		LinearLayout.LayoutParams headersno = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headersno.width = ((width * 14 )/ 100);
		headersno.height=(height*5)/100;
		TextView sno_head = new TextView(this);
		sno_head.setText("S.No");
		sno_head.setTextColor(Color.WHITE);
		sno_head.setGravity(Gravity.CENTER);
		sno_head.setBackgroundColor(Color.parseColor("#f47c30"));
		sno_head.setLayoutParams(headersno);

		
		LinearLayout.LayoutParams headview1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headview1.width = ((width * 1 )/ 100);
		headview1.height=(height*5)/100;
		View v=new View(this);
		v.setLayoutParams(headview1);
		
		LinearLayout.LayoutParams headersname = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headersname.width = ((width * 38)/ 100);
		headersname.height=(height*5)/100;
		TextView name_head = new TextView(this);
		name_head.setText("Name");
		name_head.setTextColor(Color.WHITE);
		name_head.setGravity(Gravity.CENTER);
		name_head.setBackgroundColor(Color.parseColor("#f47c30"));
		name_head.setLayoutParams(headersname);
		
		LinearLayout.LayoutParams headview2 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headview2.width = ((width * 1)/ 100);
		headview2.height=(height*5)/100;
		View v2=new View(this);
		v2.setLayoutParams(headview2);
		
		LinearLayout.LayoutParams headersqty = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headersqty.width = ((width * 14)/ 100);
		headersqty.height=(height*5)/100;
		TextView qty_head = new TextView(this);
		qty_head.setText("Qty");
		qty_head.setTextColor(Color.WHITE);
		qty_head.setGravity(Gravity.CENTER);
		qty_head.setBackgroundColor(Color.parseColor("#f47c30"));
		qty_head.setLayoutParams(headersqty);
		
		LinearLayout.LayoutParams headview3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headview3.width = ((width * 1)/ 100);
		headview3.height=(height*5)/100;
		View v3=new View(this);
		v3.setLayoutParams(headview3);
		
		LinearLayout.LayoutParams headersprice = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		headersprice.width = ((width * 35)/ 100);
		headersprice.height=(height*5)/100;
		TextView price_head = new TextView(this);
		price_head.setText("Price");
		price_head.setTextColor(Color.WHITE);
		price_head.setGravity(Gravity.CENTER);
		price_head.setBackgroundColor(Color.parseColor("#f47c30"));
		price_head.setLayoutParams(headersprice);
		
		head.addView(sno_head);
		head.addView(v);
		head.addView(name_head);
		head.addView(v2);
		head.addView(qty_head);
		head.addView(v3);
		head.addView(price_head);
		vl.addView(head);
		
		
		TableRow.LayoutParams listLayoutParams = new TableRow.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		listLayoutParams.width = width;
		
		ListView lv = new ListView(this);
		lv.setLayoutParams(listLayoutParams);
		vl.addView(lv);
		
		// The panel's list is backed by splitlist2_return, the same object the split handler
		// filled with the picks.
		lv.setAdapter(new NewPrintScreenAdapterReturn(this,
				BillingConstant.splitlist2_return,secndlist));

		ListViewWrap.setListViewHeightBasedOnChildren(lv);
		
		
		// Tapping a panel row copies it into printdtosplit2 and points splitlist_return there. The
		// panel's Print then sends only the tapped rows, and a row tapped twice is added twice.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,
					long arg3) {
				CommonMethods.prtMsg("item is clicked");
				PrintDto pt = new PrintDto();
				pt.setName(BillingConstant.splitlist2_return.get(pos).getName());
				pt.setSno(BillingConstant.splitlist2_return.get(pos).getSno());
				pt.setQuantity(BillingConstant.splitlist2_return.get(pos).getQuantity());
				pt.setPrice(BillingConstant.splitlist2_return.get(pos).getPrice());
				pt.setTax(BillingConstant.splitlist2_return.get(pos).getTax());

				
				printdtosplit2.add(pt);
				BillingConstant.splitlist_return = printdtosplit2;
			}
		});

		LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout.width = width;
		horizontalLayout.height = (height * 10) / 100;
		horizontalLayout.topMargin = (height * 1) / 100;

		LinearLayout hl = new LinearLayout(this);
		hl.setOrientation(LinearLayout.HORIZONTAL);
		hl.setLayoutParams(horizontalLayout);

		LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP.width = ((width * 35) / 100);
		TextView discount_text = new TextView(this);
		discount_text.setText("Discount Price:  ");
		discount_text.setPadding(15, 15, 0, 0);
		discount_text.setTextColor(Color.BLACK);
		discount_text.setLayoutParams(disc_textLP);

		LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP.width = ((width * 63) / 100);

		disc_editLP.height = (height * 7) / 100;
		TextView discount_edit = new TextView(this);
		discount_edit.setTextColor(Color.BLACK);
		discount_edit.setLayoutParams(disc_editLP);
		discount_edit.setText(String.valueOf(BillingConstant.discount));
		discount_edit.setPadding(5, 5, 0, 0);

		hl.addView(discount_text);
		hl.addView(discount_edit);
		
		// The discount row is built but hidden, like the VAT, CST and tax rows below it; GONE rows
		// take no space.
		hl.setVisibility(View.GONE);
		vl.addView(hl);
		LinearLayout.LayoutParams horizontalLayout1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout1.width = width;
		horizontalLayout1.height = (height * 10) / 100;

		LinearLayout hl1 = new LinearLayout(this);
		hl1.setOrientation(LinearLayout.HORIZONTAL);
		hl1.setLayoutParams(horizontalLayout1);

		LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1.width = ((width * 35) / 100);
		TextView discount_text1 = new TextView(this);
		discount_text1.setText("Total Price(₹)         ");
		discount_text1.setTextColor(Color.BLACK);
		discount_text1.setPadding(15, 15, 0, 0);
		discount_text1.setLayoutParams(disc_textLP1);

		LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1.width = ((width * 63) / 100);

		disc_editLP1.height = (height * 7) / 100;
		 discount_edit1 = new TextView(this);
		discount_edit1.setTextColor(Color.BLACK);
		discount_edit1.setLayoutParams(disc_editLP1);
		discount_edit1.setPadding(5, 5, 0, 0);
		// Shows the split-off total from the split handler. Example: split-off line amounts "2000" and
		// "1500" give 3500.0.
		discount_edit1.setText(String.valueOf(pr));

		hl1.addView(discount_text1);
		hl1.addView(discount_edit1);
		vl.addView(hl1);
		
		LinearLayout.LayoutParams horizontalLayoutvat = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutvat.width = width;
		horizontalLayoutvat.height = (height * 10) / 100;

		LinearLayout hl1vat = new LinearLayout(this);
		hl1vat.setOrientation(LinearLayout.HORIZONTAL);
		hl1vat.setLayoutParams(horizontalLayoutvat);

		hl1vat.setVisibility(View.GONE);

		LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1vat.width = ((width * 35) / 100);
		TextView discount_text1vat = new TextView(this);
		discount_text1vat.setText("Total Vat(%):         ");
		discount_text1vat.setTextColor(Color.BLACK);
		discount_text1vat.setPadding(15, 15, 0, 0);
		discount_text1vat.setLayoutParams(disc_textLP1vat);

		LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1vat.width = ((width * 63) / 100);
		disc_editLP1vat.height = (height * 7) / 100;
		 disc_edit1_vat = new TextView(this);
		disc_edit1_vat.setTextColor(Color.BLACK);
		disc_edit1_vat.setLayoutParams(disc_editLP1vat);
		disc_edit1_vat.setPadding(5, 5, 0, 0);
		disc_edit1_vat.setText(BillingConstant.vattax);
		
		hl1vat.addView(discount_text1vat);
		hl1vat.addView(disc_edit1_vat);
		vl.addView(hl1vat);
		LinearLayout.LayoutParams horizontalLayoutcst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutcst.width = width;
		horizontalLayoutcst.height = (height * 10) / 100;

		LinearLayout hl1cst = new LinearLayout(this);
		hl1cst.setOrientation(LinearLayout.HORIZONTAL);
		hl1cst.setLayoutParams(horizontalLayoutcst);

		hl1cst.setVisibility(View.GONE);

		LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1cst.width =(width * 35) / 100;
		TextView discount_text1cst = new TextView(this);
		discount_text1cst.setText("Total Cst(%):         ");
		discount_text1cst.setTextColor(Color.BLACK);
		discount_text1cst.setPadding(15, 15, 0, 0);
		discount_text1cst.setLayoutParams(disc_textLP1cst);

		LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1cst.width = ((width * 63) / 100);
		disc_editLP1cst.height = (height * 7) / 100;
		 disc_edit1_cst = new TextView(this);
		disc_edit1_cst.setTextColor(Color.BLACK);
		disc_edit1_cst.setLayoutParams(disc_editLP1cst);
		disc_edit1_cst.setPadding(5, 5, 0, 0);
		disc_edit1_cst.setText(BillingConstant.csttax);
		hl1cst.addView(discount_text1cst);
		hl1cst.addView(disc_edit1_cst);
		vl.addView(hl1cst);
		
		LinearLayout.LayoutParams horizontalLayout3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout3.width = width;
		horizontalLayout3.height = (height * 10) / 100;

		LinearLayout hl3 = new LinearLayout(this);
		hl3.setOrientation(LinearLayout.HORIZONTAL);
		hl3.setLayoutParams(horizontalLayout3);
		
		hl3.setVisibility(View.GONE);

		LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP3.width = ((width * 35) / 100);

		TextView discount_text3 = new TextView(this);
		discount_text3.setText("Total Tax(%):           ");
		discount_text3.setTextColor(Color.BLACK);
		discount_text3.setPadding(15, 15, 0, 0);
		discount_text3.setLayoutParams(disc_textLP3);

		LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP3.width = ((width * 63) / 100);
		disc_editLP3.height = (height * 7) / 100;

		discount_edit3 = new TextView(this);
		discount_edit3.setBackgroundResource(R.drawable.border_style);
		discount_edit3.setTextColor(Color.BLACK);
		discount_edit3.setLayoutParams(disc_editLP3);
		discount_edit3.setPadding(5, 5, 0, 0);
		// tx is 0.0 here, because the split handler resets it just before calling this method.
		discount_edit3.setText(String.valueOf(tx));
		
		hl3.addView(discount_text3);
		hl3.addView(discount_edit3);
		
		vl.addView(hl3);
		LinearLayout.LayoutParams vertical2 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		vertical2.width = width;
		vertical2.height = (height * 10) / 100;

		
		LinearLayout vl1 = new LinearLayout(this);
		vl1.setOrientation(LinearLayout.HORIZONTAL);
		vl1.setBackgroundColor(Color.parseColor("#ECE0D4"));
		vl1.setLayoutParams(vertical2);
		
		LinearLayout.LayoutParams radiodynamiclay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		radiodynamiclay.width = width;
		radiodynamiclay.setMargins(0, 5, 0, 0);
		radiodynamiclay.height = (height * 8) / 100;
		vl1.setLayoutParams(radiodynamiclay);

		// These local buttons shadow the credit and cash fields, which still refer to the buttons
		// of the layout.
		RadioButton credit = new RadioButton(this);

		RadioButton cash = new RadioButton(this);

		LinearLayout.LayoutParams radiogrp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		radiogrp.width = width;
		radiogrp.height = (height * 8) / 100;

		RadioGroup rg = new RadioGroup(this);
		rg.setOrientation(RadioGroup.HORIZONTAL);
		rg.setLayoutParams(radiogrp);
		rg.addView(credit);
		rg.addView(cash);
		vl1.addView(rg);
		
		// The whole sale-type row is hidden, so its buttons cannot be tapped while it stays GONE.
		vl1.setVisibility(View.GONE);
		credit.setText("Credit");
		cash.setText("Cash");
		credit.setTextColor(Color.BLACK);
		cash.setTextColor(Color.BLACK);
		credit.getLayoutParams().width = (width * 50) / 100;
		credit.getLayoutParams().height = (height * 8) / 100;
		cash.getLayoutParams().width = (width * 50) / 100;
		cash.getLayoutParams().height = (height * 8) / 100;
		
		vl.addView(vl1);
		
		LinearLayout.LayoutParams vertical3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		vertical3.width = width;
		vertical3.height = (height * 14) / 100;

		LinearLayout vl2 = new LinearLayout(this);
		vl2.setOrientation(LinearLayout.HORIZONTAL);
	
		vl2.setVisibility(View.GONE);
		vl2.setBackgroundColor(Color.parseColor("#ECE0D4"));
		
		vl2.setLayoutParams(vertical3);
		
		
		LinearLayout.LayoutParams amntdepthiden = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		amntdepthiden.width = width;
		amntdepthiden.height = (height * 10) / 100;

		// This second setLayoutParams replaces vertical3, so the row is 10% of the height rather
		// than 14%.
		vl2.setLayoutParams(amntdepthiden);

		TextView label_payable_dynamic = new TextView(this);

		TextView amnt_payabale_dynamic = new TextView(this);

		
			label_payable_dynamic.setWidth((width / 2));
			label_payable_dynamic.setTextColor(Color.BLACK);
			label_payable_dynamic.setText("Amount to be paid  :");
			label_payable_dynamic.setPadding(0, 5, 0, 0);
			// The later setPadding call wins: 35 px on the left and 0 on top.
			label_payable_dynamic.setPadding(35, 0, 0, 0);
			label_payable_dynamic.setHeight((height / 5));
			amnt_payabale_dynamic.setBackgroundResource(R.drawable.border_style);
			amnt_payabale_dynamic.setWidth((width / 3));
			amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER);
			amnt_payabale_dynamic.setHeight((height * 8) / 100);
		

		vl2.addView(label_payable_dynamic);
		vl2.addView(amnt_payabale_dynamic);
		
		
		LinearLayout vl3 = new LinearLayout(this);
		vl3.setOrientation(LinearLayout.HORIZONTAL);
	
		vl3.setVisibility(View.GONE);
		vl3.setBackgroundColor(Color.parseColor("#ECE0D4"));
		
		vl3.setLayoutParams(vertical3);
		vl3.setPadding(0, 6, 0, 0);
		LinearLayout.LayoutParams amntdepthiden1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		amntdepthiden1.width = width;
		amntdepthiden1.height = (height * 10) / 100;

		// As with vl2, this replaces vertical3, so the outstanding row is 10% of the height.
		vl3.setLayoutParams(amntdepthiden1);

		TextView label_payable_dynamic2 = new TextView(this);

		TextView amnt_payabale_dynamic2 = new TextView(this);

			label_payable_dynamic2.setWidth((width / 2));
			label_payable_dynamic2.setTextColor(Color.BLACK);
			label_payable_dynamic2.setText("Outstanding:");
			label_payable_dynamic2.setPadding(0, 5, 0, 0);
			label_payable_dynamic2.setPadding(35, 0, 0, 0);
			label_payable_dynamic2.setHeight((height / 5));

			amnt_payabale_dynamic2.setBackgroundResource(R.drawable.border_style);
			amnt_payabale_dynamic2.setWidth((width / 3));

			amnt_payabale_dynamic2.setHeight((height * 8) / 100);

			amnt_payabale_dynamic2.setTextColor(Color.BLACK);
			
			// Filled once from BillingConstant.outamt when the panel is built.
			amnt_payabale_dynamic2.setText(BillingConstant.outamt);
			amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);
		

		vl3.addView(label_payable_dynamic2);
		vl3.addView(amnt_payabale_dynamic2);
		
		vl.addView(vl2);
		vl.addView(vl3);
		

		LinearLayout.LayoutParams horizontalLayout2 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout2.width = width;
		horizontalLayout2.setMargins(3, 0, 3, 2);
		horizontalLayout2.height = (height * 8) / 100;
		horizontalLayout2.topMargin = (height * 2) / 100;

		LinearLayout hl2 = new LinearLayout(this);
		hl2.setOrientation(LinearLayout.HORIZONTAL);
		hl2.setLayoutParams(horizontalLayout2);

		// Cancel button: moves the split-off items back into the main list
		LinearLayout.LayoutParams Button1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// Cancel and Print each take half the width, so together they fill the row.
		Button1.width = (width * 50) / 100;
		Button1.height = (height * 11) / 100;
		Button back = new Button(this);
		back.setText("Cancel");
		back.setTextColor(Color.WHITE);
		back.setBackgroundResource(R.drawable.selectorforclick);
		back.setLayoutParams(Button1);

		// Undoes the split. Every split-off item is appended back to the six parallel lists, their
		// price times quantity is summed into getPrice, and the panel is removed.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				
				split.setEnabled(true);
				click = false;
				getPrice = 0;
				
				for (int add = 0; add < BillingConstant.splitlist2_return.size(); add++) {
					String getName = BillingConstant.splitlist2_return.get(add).getName();
					BillingConstant.namelist_return.add(String.valueOf(getName));
					String getqty = BillingConstant.splitlist2_return.get(add)
							.getQuantity();
					BillingConstant.qtylist_return.add(String.valueOf(getqty));
					String getPrice1 = BillingConstant.splitlist2_return.get(add)
							.getPrice();
					BillingConstant.pricelist_return.add(String.valueOf(getPrice1));
					String getsno = BillingConstant.splitlist2_return.get(add).getSno();
					BillingConstant.snolist_return.add(String.valueOf(getsno));
					BillingConstant.lotlist_return.add(BillingConstant.splitlist2_return.get(add).getLot());
					BillingConstant.measurelist_return.add(BillingConstant.splitlist2_return.get(add).getConv());

					getPrice += Double.parseDouble(BillingConstant.splitlist2_return.get(
							add).getPrice()) * Double.parseDouble(BillingConstant.splitlist2_return.get(add).getQuantity());
				}
				// The clear comes after the loop because the loop reads this list.
				// splitlist2_return is the same object as splitlist_return, so the picks are
				// emptied as well unless a panel tap has repointed splitlist_return.
				BillingConstant.splitlist2_return.clear();
				secndlist.setAdapter(new MyAdapterReturn(ReturnSplitList.this, BillingConstant.snolist_return,
						BillingConstant.namelist_return, BillingConstant.qtylist_return,
						BillingConstant.pricelist_return,BillingConstant.taxlist_return,secndlist));
				ListViewWrap
				.setListViewHeightBasedOnChildren(secndlist);
				// Removing index 0 of tr drops the whole panel; tr itself stays in addList as an
				// empty row.
				tr.removeViewAt(0);
				tablerow--;
				listClickCount=0;
				// Example: split-off line amounts "2000" and "1500" add 3500.0 to the main total.
				changeText(String.valueOf(getPrice));

				// deleteDynamicRowspl only resets click and the Split button; the list work has
				// already been done above.
				deleteDynamicRowspl();

			}
		});

		LinearLayout.LayoutParams Button2 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		Button2.width = (width * 33) / 100;
		Button2.height = (height * 11) / 100;
		Button2.setMargins(3, 0, 0, 0);
	
		// RadioGroup gives its id-less children generated ids, so the activity-wide findViewById
		// can resolve the checked local button once the panel is attached. Credit shows the
		// outstanding row vl3, and any other choice hides both rows.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int selected = rg.getCheckedRadioButtonId();
				RadioButton radioSexButton = (RadioButton) findViewById(selected);
				sale_type_radio_dynamic = radioSexButton.getText().toString();
				CommonMethods.prtMsg("the selected type is " + sale_type_radio);
				BillingConstant.salestype = sale_type_radio_dynamic;
				if (sale_type_radio_dynamic.equalsIgnoreCase("Credit")) {
                      
					vl2.setVisibility(View.GONE);
					vl3.setVisibility(View.VISIBLE);
					if(!amnt_payabale_dynamic.getText().toString().trim().equalsIgnoreCase(""))
					{
						String amntpay = amnt_payabale_dynamic.getText().toString().trim();
					}
				} else if (sale_type_radio_dynamic.equalsIgnoreCase("Cash")) {
					vl2.setVisibility(View.GONE);
					vl3.setVisibility(View.GONE);
					

				}
				else if(sale_type_radio_dynamic.equalsIgnoreCase("Return"))
				{
					vl2.setVisibility(View.GONE);
					vl3.setVisibility(View.GONE);
									
				}
				else{
					vl2.setVisibility(View.GONE);
					vl3.setVisibility(View.GONE);
					
				}

			}
		});
		LinearLayout.LayoutParams Button3 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

	
		Button3.width = (width * 50) / 100  ;
		Button3.setMargins(3, 0, 0, 0);
		Button3.height = (height * 11) / 100;
		
		Button print = new Button(this);
		print.setText("Print");
		print.setTextColor(Color.WHITE);
		print.setBackgroundResource(R.drawable.selectorforclick);
		print.setLayoutParams(Button3);

		// Prints the split-off part and opens the bill screen with button set to printsplitreturn,
		// then closes this screen.
		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				split.setEnabled(true);
				click = false;
				
				// Same bill numbering as the main Print: a bill of 0 takes the next count,
				// otherwise one is added.
				if (BillingConstant.bill == 0) {
					count++;
					BillingConstant.bill = count;
					CommonMethods.prtMsg(":count:::" + count);
				} else {
					BillingConstant.bill = BillingConstant.bill + 1;
					CommonMethods.prtMsg("constant count::" + BillingConstant.bill);
				}
				CommonMethods.prtMsg(":chech 1:::" + BillingConstant.splitlist_return.size());
				
				// list_return now refers to splitlist_return's object, which holds the split-off
				// picks, or only the tapped panel rows if any were tapped.
				BillingConstant.list_return = BillingConstant.splitlist_return;
				CommonMethods.prtMsg(":chech 2:::" + BillingConstant.list_return.size());
				// The split-off total shown in the panel becomes BillingConstant.splitprice.
				String shopprice = discount_edit1.getText().toString().trim();
				BillingConstant.splitprice = shopprice;
				Intent in = new Intent(ReturnSplitList.this, ReturnBillScreen.class);
				Bundle bun = new Bundle();
				bun.putString("button","printsplitreturn");
				in.putExtras(bun);
				startActivity(in);
				finish();

			}
		});

		// Cancel is added first and Print second, so they sit left to right in that order.
		hl2.addView(back);
		hl2.addView(print);
		vl.addView(hl2);
		tr.addView(vl);
		addList.addView(tr);
	}
	/**
	 * Paints the previously tapped row gray. Before the first tap DefaultView is null and nothing
	 * happens.
	 */
	private void clearSelection() {
		if (DefaultView != null) {
			DefaultView.setBackgroundColor(Color.GRAY);

		}
	}
	/**
	 * Resets the split state and finishes the activity held in mContext, the instance that last
	 * ran onCreate. mContext must therefore be set and be an Activity.
	 */
	public void goBack() {
		
		split.setEnabled(true);
		click = false;

		((Activity) mContext).finish(); 
	}
}
