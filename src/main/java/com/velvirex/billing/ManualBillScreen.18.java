package com.velvirex.billing;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.hp.mss.hpprint.model.PrintJobData;
import com.hp.mss.hpprint.util.PrintUtil;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.ShopMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {

	Button print;
	String ed_dealer, out_stand_amt, data;
	TextView  totoutcurrent;
	AnimationDrawable circleAnimation;
	ImageView ime_perloader;

	String billno, logout_emp_code;
	ShopDetailsDto finalshop;
	KeralaBillingdb db;
	String inch;
	String datas;
	String mSelectedPrinter;
	PrintJobData printJobData;
	boolean isDataNotFine = false;
	boolean isBluetoothConn = false;
	/**
	 * Conversion values by item index, parallel to namelist or splitlist2. The offer list holds
	 * the same for the offer lists.
	 */
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	/**
	 * Stock-row values from the last cursor read. The *offer fields serve the offer loops and the
	 * rest serve regular and split items.
	 */
	String stockqty, final_tax, stock_price, totalstock, soldqty, second,
			stockqtyoffer, final_taxoffer, stock_priceoffer, totalstockoffer,
			soldqtyoffer, secondoffer;



	/**
	 * When set, PDF printing is used whether or not Bluetooth is connected.
	 */
	boolean isA4PrinterSelected = false;

	/**
	 * Finishes a manual bill in order: outstanding credit, sale data, screen change, printing,
	 * stock updates and the local log file.
	 */
	class startpreLoader implements Runnable {

		@Override
		public void run() {

			circleAnimation.start();
			Bundle extras = getIntent().getExtras();
			CommonMethods.prtMsg("print button clicked::::::::");
			getRetaileroutAmt(BillingConstant.r_dealer);
			CommonMethods.prtMsg("BillingConstant.offerName.size()"
					+ BillingConstant.offerName.size()
					+ "BillingConstant.offerqty.size()"
					+ BillingConstant.offerQuan.size());

			// The outstanding amount is read from the on-screen total after getRetaileroutAmt has
			// run. It is also kept in BillingConstant for later screens.
			out_stand_amt = totoutcurrent.getText().toString().trim();
			BillingConstant.r_out_standing_amount = out_stand_amt;

			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("ed_dealer::::::::ed_dealer::::" + ed_dealer);
			CommonMethods.prtMsg("OutStandingAmount::::::::::::" + out_stand_amt);

			// The amount is escaped into the SQL text. The retailer name stays a ? placeholder and
			// is passed to updatecredit together with ed_dealer.
			String credit = "UPDATE EcplBillingDealer SET "
					+ "outstandingamt = " + DatabaseUtils.sqlEscapeString(out_stand_amt)
					+ " WHERE retailer_name  = ?";
			CommonMethods.prtMsg("credit /jwdcuduiwc" + credit);

			// The four lists are emptied before formjson so this run starts from empty lists.
			finalscreenbill.clear();
			finalscreenshop.clear();
			finalscreensync.clear();
			finalscreencancel.clear();

			data = formjson();
			// When formjson leaves isDataNotFine set, the bill is dropped before any credit
			// update, data send, print or stock change.
			if (isDataNotFine == true) {

				Toast.makeText(ManualBillScreen.this,
						"Bill Creation Failed . Please Try Again!!",
						Toast.LENGTH_LONG).show();
				finish();
			} else {


				// The credit is written first, then read back, then the sale data is sent.
				updatecredit(credit, ed_dealer);
				getupdatedcredit(ed_dealer);
				CommonMail.dataSend("manualbillsaledata", data,logout_emp_code,"manual_bill");
				// load() runs for a non-empty re_id without "TMP", or else when the shop has an
				// owner name. The null check must stay ahead of contains().
				if (BillingConstant.re_id != null
						&& !BillingConstant.re_id.contains("TMP")  && BillingConstant.re_id.length() > 0) {

					load();
				} else  if(finalshop.getOwner_name()!=null && !finalshop.getOwner_name().toString().isEmpty()) {

					load();
				} else {

					Toast.makeText(
							getApplicationContext(),
							"Something went wrong in this bill. Please try again after sometime",
							Toast.LENGTH_LONG).show();

					// billno must be non-null here, since toString() is called on it.
					ShopMail.dataSend("ErrorResponse", billno.toString(),logout_emp_code,"Something went wrong in this bill. Please try again after sometime");

					Intent i = new Intent(ManualBillScreen.this,
							MenuScreen.class);
					startActivity(i);
					finish();
				}

				circleAnimation.stop();
				ime_perloader.setVisibility(View.GONE);

				// finish() does not end this run(); after the screen change below, printing, stock
				// updates and the log-file write still run on this same pass.
				Bundle extras1 = getIntent().getExtras();
				if (extras1 != null) {

					// Navigation depends on the "button" extra. printsplit goes back to SplitList.
					// printsplitupper goes to the menu when checkList is set, and otherwise to
					// SplitList marked cancel_from_bill. Any other value goes to the menu.
					String datassp = extras1.getString("button");

					if (datassp.equalsIgnoreCase("printsplit")) {

						Intent i = new Intent(ManualBillScreen.this,
								SplitList.class);
						startActivity(i);
						finish();

					} else if (datassp.equalsIgnoreCase("printsplitupper")) {
						if (BillingConstant.checkList) {

							Intent i = new Intent(ManualBillScreen.this,
									MenuScreen.class);
							startActivity(i);

							finish();
							// The sale screen is closed through its static reference as well, so
							// it does not stay behind this one.
							SaleScreen_roi.fa.finish();
						} else {
							Bundle b = new Bundle();
							b.putString("bill", "cancel_from_bill");
							Intent i = new Intent(ManualBillScreen.this,
									SplitList.class);
							i.putExtras(b);
							startActivity(i);
							finish();
						}

					} else {

						Intent i = new Intent(ManualBillScreen.this,
								MenuScreen.class);
						startActivity(i);
						finish();
						SaleScreen_roi.fa.finish();
					}
				}

				// With Bluetooth connected, the dot matrix printer prints on its own thread. An A4
				// printer goes through a PDF. Otherwise a two-inch printer uses dotMatrix_Parent
				// and any other width uses sendData_New.
				if (isBluetoothConn) {

					if (mSelectedPrinter == "Dot Matrix") {
						CommonMethods.prtMsg("DOTTMATTRIXXXX ::::::::::" + mSelectedPrinter);

						// This thread lets the print proceed alongside the rest of this method.
						// Its exceptions are only printed.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									dotMatrix_Parent();

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();

					} else {

						/**
						 * These printer is for A4 size
						 */

						if(isA4PrinterSelected){

							// Keep generateoverallPDFNew ahead of setPrintJobData; the job handed
							// over is the printJobData field as it stands after that call.
							generateoverallPDFNew();
							CommonMethods.prtMsg("Manual Bill :: 0001 :: Generate PDF");
							PrintUtil.setPrintJobData(printJobData);
							PrintUtil.print(ManualBillScreen.this);
						}

						else {

							try {

								// The contains() test already covers the equals() case.
								if (inch.equals("Two Inch")
										|| inch.contains("Two Inch")) {
									CommonMethods.prtMsg("checkprinter is:::::if:::::::::"
											+ inch);

									CommonMethods
											.prtMsg("old printer format is printed,. 2 inch"
													+ inch);

									dotMatrix_Parent();

								} else {
									CommonMethods
											.prtMsg("checkprinter is::::::::else::::::"
													+ inch);

									CommonMethods
											.prtMsg("new printer format is printed,. 3 inch"
													+ inch);

									sendData_New();

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					}

				} else {


					// Without Bluetooth, only an A4 printer can print. In every other case only a
					// toast is shown.
					if(isA4PrinterSelected){

						generateoverallPDFNew();
						CommonMethods.prtMsg("Manual Bill :: 0001 :: Generate PDF");
						PrintUtil.setPrintJobData(printJobData);
						PrintUtil.print(ManualBillScreen.this);
					}else {

						// A duration of 1 is the value of Toast.LENGTH_LONG.
						Toast.makeText(ManualBillScreen.this,
								"Bluetooth device not connected", 1).show();

					}
				}

				BillingCommonMethods.prtMsg("send data BT:::::::::::::::::::");

				/* Print Bill */

				getOutAmt();
				storeData();
				insetTORetailer();
				insertToPrinter();
				// Offer lines go to the printer table for "print", and for any other button except
				// printsplit when checkList is set. Whenever extras exist, the "button" extra is
				// expected to be present.
				if (extras != null) {
					String datassp = extras.getString("button");
					if (datassp.equalsIgnoreCase("print")) {
						insertToOfferPrinter();
					} else {
						if (datassp.equalsIgnoreCase("printsplit")) {

						} else {

							if (BillingConstant.checkList) {
								insertToOfferPrinter();
							}
						}
					}
				}
				if (extras != null) {
					String datas = extras.getString("button");
					if (datas.equalsIgnoreCase("print")) {

						// Index i is shared by offerName, entered_qtyList_offer, offconversion and
						// arrayconv_valueoffer. These lists must stay parallel and be at least as
						// long as offerName.
						for (int i = 0; i < BillingConstant.offerName.size(); i++) {

							String avail_qty = BillingConstant.entered_qtyList_offer
									.get(i).toString();

							String avail_item = BillingConstant.offerName
									.get(i).toString();

							String measure = BillingConstant.offconversion
									.get(i).toString();

							String conversionvalue = arrayconv_valueoffer.get(
									i).toString();
							CommonMethods.prtMsg("conversionvalue off"
									+ conversionvalue);
							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;

							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;

							// KG and EA quantities are converted into each other through
							// conversionvalue. For example, 10 KG with a conversion of 2.5 gives
							// 4.0 each, and 4 EA with 2.5 gives 10.0 KG. LTR and JAR work the same
							// way. Any other measure leaves all four TOTAL values null.
							if (measure.equalsIgnoreCase("KG")) {
								TOTAL_EACH_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));
								TOTAL_KG_VALUE = avail_qty;

								CommonMethods
										.prtMsg("total each value:::::::::::::::::::::::::"
												+ TOTAL_EACH_VALUE
												+ "    "
												+ avail_qty
												+ "  "
												+ conversionvalue);

							} else if (measure.equalsIgnoreCase("EA")) {
								TOTAL_EACH_VALUE = avail_qty;
								TOTAL_KG_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));

								CommonMethods.prtMsg("ea kg::" + avail_qty
										+ conversionvalue);

							} else if (measure.equalsIgnoreCase("LTR")) {
								TOTAL_LTR_VALUE = avail_qty;

								TOTAL_JAR_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));

							} else if (measure.equalsIgnoreCase("JAR")) {
								TOTAL_LTR_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));
								TOTAL_JAR_VALUE = avail_qty;

							}
							// FINAL_KG_LTR_QTY is the weight or volume amount and
							// FINAL_EACH_JAR_QTY is the unit count. Stock subtraction below
							// depends on this pairing.
							String FINAL_EACH_JAR_QTY = null;
							String FINAL_KG_LTR_QTY = null;
							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA")) {
								FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
										+ FINAL_EACH_JAR_QTY);

								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
										+ FINAL_KG_LTR_QTY);

							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {
								FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);
								
								CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);
							}

							
							
							
							// An item named "0" is skipped here, so it never touches
							// ECPLStockdetails.
							if (!avail_item.equalsIgnoreCase("0")) {
								CommonMethods
										.prtMsg("avail_item offer::::::::::::"
												+ avail_item);

								KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
								Cursor c = null;
								String q = "SELECT * FROM ECPLStockdetails"
										+ " WHERE available_item = "
										+ DatabaseUtils.sqlEscapeString(avail_item);

								CommonMethods
										.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"
												+ q);
								try {

									c = db.open().getDatabaseObj().rawQuery(q, null);

									int count = c.getCount();
									CommonMethods.prtMsg("count is:::::::::::"
											+ count);
									int col_index = c
											.getColumnIndex("current_qty");
									int col_index1 = c
											.getColumnIndex("stock_tax");
									int col_index2 = c
											.getColumnIndex("stock_price");
									int col_index3 = c
											.getColumnIndex("stock_qty");
									int col_index4 = c
											.getColumnIndex("available_qty");
									int second_qty_index = c
											.getColumnIndex("secondaryqty");
									// If several rows match the item, the values from the last row
									// are the ones used.
									while (c.moveToNext()) {
										CommonMethods
												.prtMsg("colindex::"
														+ col_index);
										CommonMethods.prtMsg("1" + col_index1);
										CommonMethods.prtMsg("2" + col_index4);
										stockqtyoffer = c.getString(col_index);

										final_taxoffer = c
												.getString(col_index1);

										stock_priceoffer = c
												.getString(col_index2);

										totalstockoffer = c
												.getString(col_index3);

										soldqtyoffer = c.getString(col_index4);
										secondoffer = c
												.getString(second_qty_index);

									}
								} catch (SQLException e) {
									CommonMethods
											.prtMsg("Json exception is ::::"
													+ e.toString());

								} finally {

									c.close();

								}

								// Stock arithmetic in primary units, e.g. current_qty 50 and 10 KG
								// sold gives 40, and sold total 5 becomes 15. The secondary count
								// falls by FINAL_EACH_JAR_QTY.
								double current_qty = Double
										.valueOf(stockqtyoffer)
										- Double.valueOf(FINAL_KG_LTR_QTY);
								CommonMethods
										.prtMsg("current qtyin salecurrent_qty issssssss"
												+ current_qty
												+ "stockqty:::::::::::"
												+ stockqtyoffer);
								double second_qty = Double
										.valueOf(secondoffer)
										- Double.valueOf(FINAL_EACH_JAR_QTY);

								CommonMethods
										.prtMsg("second_qtyin salesecond_qty issssssss"
												+ second_qty
												+ "second::::::"
												+ secondoffer);

								double prev = Double
										.parseDouble(soldqtyoffer)
										+ Double.parseDouble(FINAL_KG_LTR_QTY);
								CommonMethods
										.prtMsg("prev"
												+ prev
												+ "sold qty is::::::::::::"
												+ soldqtyoffer
												+ "FINAL_KG_LTR_QTY issssssss"
												+ FINAL_KG_LTR_QTY);
								// Only current and secondary stock are floored at 0. The sold
								// total prev is never clamped.
								if (second_qty < 0) {
									second_qty = 0;
								}
								if (current_qty < 0) {
									current_qty = 0;
								}
								// Two separate updates: the sold running total first, then current
								// and secondary stock. Values are written as quoted doubles, e.g.
								// '40.0'.
								String qry = "UPDATE ECPLStockdetails"
										+ " SET " + "available_qty = '" + prev
										+ "'" + " WHERE available_item  = "
										+ DatabaseUtils.sqlEscapeString(avail_item);

								CommonMethods
										.prtMsg("qry in sale sold qty update::::::::::::::"
												+ qry);
								updateStock(qry);

								String qry1 = "UPDATE ECPLStockdetails"
										+ " SET " + "current_qty = '"
										+ current_qty + "',"
										+ "secondaryqty='" + second_qty + "'"
										+ " WHERE available_item  = "
										+ DatabaseUtils.sqlEscapeString(avail_item);

								CommonMethods.prtMsg("qty in sale updateStock"
										+ qry1);
								updateStock(qry1);

							} else {

								CommonMethods
										.prtMsg("in else offferrrrrrrrrrrrrrrrrrrrr db not update");
							}
						}
						// Regular items: namelist, entered_qtyList, conversionlist and
						// arrayconv_value are read by the same index and must line up.
						for (int i = 0; i < BillingConstant.namelist.size(); i++) {

							String avail_qty = BillingConstant.entered_qtyList
									.get(i).toString();

							String avail_item = BillingConstant.namelist
									.get(i).toString();

							String measure = BillingConstant.conversionlist
									.get(i).toString();

							String conversionvalue = arrayconv_value.get(i)
									.toString();
							CommonMethods.prtMsg("conversionvalue"
									+ conversionvalue);
							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;

							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;

							if (measure.equalsIgnoreCase("KG")) {
								TOTAL_EACH_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));
								TOTAL_KG_VALUE = avail_qty;

								CommonMethods
										.prtMsg("total each value:::::::::::::::::::::::::"
												+ TOTAL_EACH_VALUE
												+ "    "
												+ avail_qty
												+ "  "
												+ conversionvalue);

							} else if (measure.equalsIgnoreCase("EA")) {
								TOTAL_EACH_VALUE = avail_qty;
								TOTAL_KG_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));

								CommonMethods.prtMsg("ea kg::" + avail_qty
										+ conversionvalue);

							} else if (measure.equalsIgnoreCase("LTR")) {
								TOTAL_LTR_VALUE = avail_qty;

								TOTAL_JAR_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));

							} else if (measure.equalsIgnoreCase("JAR")) {
								TOTAL_LTR_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));
								TOTAL_JAR_VALUE = avail_qty;

							}
							String FINAL_EACH_JAR_QTY = null;
							String FINAL_KG_LTR_QTY = null;
							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA")) {
								FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
										+ FINAL_EACH_JAR_QTY);

								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
										+ FINAL_KG_LTR_QTY);

							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {
								FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);

								CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

							}

						
							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;
							String qry3 = "SELECT * FROM ECPLStockdetails"
									+ " WHERE available_item = "
									+ DatabaseUtils.sqlEscapeString(avail_item);

							CommonMethods
									.prtMsg("cqry3 updateStock" + qry3);
							try {

								c = db.open().getDatabaseObj().rawQuery(qry3, null);

								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c
										.getColumnIndex("available_qty");
								int second_qty_index = c
										.getColumnIndex("secondaryqty");

								// Unlike the offer loop, the updates here run inside the cursor
								// loop, so an item with no stock row changes nothing.
								while (c.moveToNext()) {
									stockqty = c.getString(col_index);

									final_tax = c.getString(col_index1);

									stock_price = c.getString(col_index2);

									totalstock = c.getString(col_index3);

									soldqty = c.getString(col_index4);
									second = c.getString(second_qty_index);

									double current_qty = Double
											.valueOf(stockqty)
											- Double.valueOf(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("current qtyin salecurrent_qty issssssss"
													+ current_qty
													+ "stockqty:::::::::::"
													+ stockqty);

									double second_qty = Double
											.valueOf(second)
											- Double.valueOf(FINAL_EACH_JAR_QTY);
									CommonMethods
											.prtMsg("second_qtyin salesecond_qty issssssss"
													+ second_qty
													+ "second::::::" + second);

									double prev = Double
											.parseDouble(soldqty)
											+ Double.parseDouble(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("prev"
													+ prev
													+ "sold qty is::::::::::::"
													+ soldqty
													+ "FINAL_KG_LTR_QTY issssssss"
													+ FINAL_KG_LTR_QTY);

									if (second_qty < 0) {
										second_qty = 0;
									}
									if (current_qty < 0) {
										current_qty = 0;
									}

									String qry = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "available_qty = '" + prev + "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qry in sale sold qty update::::::::::::::"
													+ qry);
									updateStock(qry);

									String qry1 = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "current_qty = '"
											+ current_qty
											+ "',"
											+ "secondaryqty='"
											+ second_qty
											+ "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qty in sale updateStock"
													+ qry1);
									updateStock(qry1);
								}

							} catch (SQLException e) {
								CommonMethods
										.prtMsg("Json exception is ::::"
												+ e.toString());

							} finally {

								c.close();

							}

						}
						// Only the name and quantity lists are cleared on this path. The other
						// per-bill lists are left as they are.
						BillingConstant.namelist.clear();
						BillingConstant.qtylist.clear();


					} else if (datas.equalsIgnoreCase("printsplit")) {

						CommonMethods.prtMsg("entered split db2");

						// Split bills take name and conversion from splitlist2 and quantity from
						// entered_qtyListsplit. The conversion value is still read from
						// arrayconv_value at the same index.
						for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {

							String avail_qty = BillingConstant.entered_qtyListsplit
									.get(i).toString();

							String avail_item = BillingConstant.splitlist2.get(
									i).getName();

							String measure = BillingConstant.splitlist2.get(i)
									.getConv();

							String conversionvalue = arrayconv_value.get(i)
									.toString();
							CommonMethods.prtMsg("conversionvalue"
									+ conversionvalue + "qty" + avail_qty);
							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;

							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;

							if (measure.equalsIgnoreCase("KG")) {
								TOTAL_EACH_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));
								TOTAL_KG_VALUE = avail_qty;

								CommonMethods
										.prtMsg("total each value:::::::::::::::::::::::::"
												+ TOTAL_EACH_VALUE
												+ "    "
												+ avail_qty
												+ "  "
												+ conversionvalue);

							} else if (measure.equalsIgnoreCase("EA")) {
								TOTAL_EACH_VALUE = avail_qty;
								TOTAL_KG_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));

								CommonMethods.prtMsg("ea kg::" + avail_qty
										+ conversionvalue);

							} else if (measure.equalsIgnoreCase("LTR")) {
								TOTAL_LTR_VALUE = avail_qty;

								TOTAL_JAR_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));

							} else if (measure.equalsIgnoreCase("JAR")) {
								TOTAL_LTR_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));
								TOTAL_JAR_VALUE = avail_qty;

							}
							String FINAL_EACH_JAR_QTY = null;
							String FINAL_KG_LTR_QTY = null;
							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA")) {
								FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
										+ FINAL_EACH_JAR_QTY);

								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
										+ FINAL_KG_LTR_QTY);

							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {
								FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);

								CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

							}

						
							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;
							String qry3 = "SELECT * FROM ECPLStockdetails"
									+ " WHERE available_item = "
									+ DatabaseUtils.sqlEscapeString(String.valueOf(avail_item));

							CommonMethods
									.prtMsg("cqry3 updateStock" + qry3);
							try {

								c = db.open().getDatabaseObj().rawQuery(qry3, null);

								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c
										.getColumnIndex("available_qty");
								int second_qty_index = c
										.getColumnIndex("secondaryqty");

								while (c.moveToNext()) {
									stockqty = c.getString(col_index);

									
									final_tax = c.getString(col_index1);

									stock_price = c.getString(col_index2);

									totalstock = c.getString(col_index3);

									soldqty = c.getString(col_index4);

									second = c.getString(second_qty_index);

									double current_qty = Double
											.valueOf(stockqty)
											- Double.valueOf(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("current qtyin salecurrent_qty issssssss"
													+ current_qty
													+ "stockqty:::::::::::"
													+ stockqty);

									double second_qty = Double
											.valueOf(second)
											- Double.valueOf(FINAL_EACH_JAR_QTY);
									CommonMethods
											.prtMsg("second_qtyin salesecond_qty issssssss"
													+ second_qty
													+ "second::::::" + second);

									double prev = Double
											.parseDouble(soldqty)
											+ Double.parseDouble(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("prev"
													+ prev
													+ "sold qty is::::::::::::"
													+ soldqty
													+ "FINAL_KG_LTR_QTY issssssss"
													+ FINAL_KG_LTR_QTY);

									if (second_qty < 0) {
										second_qty = 0;
									}
									if (current_qty < 0) {
										current_qty = 0;
									}

									String qry = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "available_qty = '" + prev + "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(String.valueOf(avail_item));

									CommonMethods
											.prtMsg("qry in sale sold qty update::::::::::::::"
													+ qry);
									updateStock(qry);

									String qry1 = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "current_qty = '"
											+ current_qty
											+ "',"
											+ "secondaryqty='"
											+ second_qty
											+ "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(String.valueOf(avail_item));

									CommonMethods
											.prtMsg("qty in sale updateStock"
													+ qry1);
									updateStock(qry1);
								}

							} catch (SQLException e) {
								CommonMethods
										.prtMsg("Json exception is ::::"
												+ e.toString());

							} finally {

								c.close();

							}

						}
						// The split lists are cleared and the first row of the split table is
						// removed once its stock has been booked.
						BillingConstant.splitlist2.clear();
						BillingConstant.entered_qtyListsplit.clear();
						SplitList.tr.removeViewAt(0);
					} else {

						CommonMethods.prtMsg("entered split db");
						/* check the stock qty through its conversion format
						 * Upper list item has offer
						 */

						if(BillingConstant.checkList){

							// The bound comes from offerlist, but the values come from offerName,
							// entered_qtyList_offer, offconversion and arrayconv_valueoffer. Those
							// lists need at least offerlist.size() entries.
							for (int i = 0; i < BillingConstant.offerlist.size(); i++) {


							/* get the quantity of items */
								String avail_qty = BillingConstant.entered_qtyList_offer
										.get(i).toString();


							/*get the item names*/
								String avail_item = BillingConstant.offerName
										.get(i).toString();


							/*get the conversion*/
								String measure = BillingConstant.offconversion
										.get(i).toString();


								String conversionvalue = arrayconv_valueoffer.get(
										i).toString();
								CommonMethods.prtMsg("conversionvalue upp"
										+ conversionvalue+ "qty upper" + avail_qty);

								String TOTAL_EACH_VALUE = null;
								String TOTAL_KG_VALUE = null;

								String TOTAL_LTR_VALUE = null;
								String TOTAL_JAR_VALUE = null;



								/* check for  conversion in KG*/
								if (measure.equalsIgnoreCase("KG")) {
									TOTAL_EACH_VALUE = String.valueOf(Double
											.parseDouble(avail_qty)
											/ Double.parseDouble(conversionvalue));
									TOTAL_KG_VALUE = avail_qty;

									CommonMethods
											.prtMsg("total each value:::::::::::::::::::::::::"
													+ TOTAL_EACH_VALUE
													+ "    "
													+ avail_qty
													+ "  "
													+ conversionvalue);

								} else if (measure.equalsIgnoreCase("EA")) {
									TOTAL_EACH_VALUE = avail_qty;
									TOTAL_KG_VALUE = String.valueOf(Double
											.parseDouble(avail_qty)
											* Double.parseDouble(conversionvalue));

									CommonMethods.prtMsg("ea kg::" + avail_qty
											+ conversionvalue);

								}else if (measure.equalsIgnoreCase("LTR")) {

									TOTAL_LTR_VALUE = avail_qty;
									TOTAL_JAR_VALUE = String.valueOf(Double
											.parseDouble(avail_qty)
											/ Double.parseDouble(conversionvalue));

								} else if (measure.equalsIgnoreCase("JAR")) {

									TOTAL_LTR_VALUE = String.valueOf(Double
											.parseDouble(avail_qty)
											* Double.parseDouble(conversionvalue));
									TOTAL_JAR_VALUE = avail_qty;

								}


								String FINAL_EACH_JAR_QTY = null;
								String FINAL_KG_LTR_QTY = null;

								if (measure.equalsIgnoreCase("KG")
										|| measure.equalsIgnoreCase("EA")) {

									FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
									FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

									CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
											+ FINAL_EACH_JAR_QTY);

									CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
											+ FINAL_KG_LTR_QTY);

								} else if (measure.equalsIgnoreCase("LTR")
										|| measure.equalsIgnoreCase("JAR")) {

									FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
									FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);

									CommonMethods.prtMsg("lt" + FINAL_EACH_JAR_QTY);
									CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

								}



								if (!avail_item.equalsIgnoreCase("0")) {
									CommonMethods
											.prtMsg("avail_item offer::::::::::::"
													+ avail_item);

									KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
									Cursor c = null;
									String q = "SELECT * FROM ECPLStockdetails"
											+ " WHERE available_item = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqq is:::::::::::::"
													+ q);
									try {

										c = db.open().getDatabaseObj().rawQuery(q, null);

										int count = c.getCount();
										CommonMethods.prtMsg("count is:::::::::::"
												+ count);
										int col_index = c
												.getColumnIndex("current_qty");
										int col_index1 = c
												.getColumnIndex("stock_tax");
										int col_index2 = c
												.getColumnIndex("stock_price");
										int col_index3 = c
												.getColumnIndex("stock_qty");
										int col_index4 = c
												.getColumnIndex("available_qty");
										int second_qty_index = c
												.getColumnIndex("secondaryqty");
										while (c.moveToNext()) {
											CommonMethods
													.prtMsg("colindex::"
															+ col_index);
											CommonMethods.prtMsg("1" + col_index1);
											CommonMethods.prtMsg("2" + col_index4);
											stockqtyoffer = c.getString(col_index);

											final_taxoffer = c
													.getString(col_index1);

											stock_priceoffer = c
													.getString(col_index2);

											totalstockoffer = c
													.getString(col_index3);

											soldqtyoffer = c.getString(col_index4);
											secondoffer = c
													.getString(second_qty_index);

										}
									} catch (SQLException e) {
										CommonMethods
												.prtMsg("Json exception is ::::"
														+ e.toString());

									} finally {

										c.close();

									}


									 /* Current quantity update in database*/

									double current_qty = Double
											.valueOf(stockqtyoffer)
											- Double.valueOf(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("current qtyin salecurrent_qty issssssss"
													+ current_qty
													+ "stockqty:::::::::::"
													+ stockqtyoffer);



									/*Second quantity update in database*/

									double second_qty = Double
											.valueOf(secondoffer)
											- Double.valueOf(FINAL_EACH_JAR_QTY);

									CommonMethods
											.prtMsg("second_qtyin salesecond_qty issssssss"
													+ second_qty
													+ "second::::::"
													+ secondoffer);



									double prev = Double
											.parseDouble(soldqtyoffer)
											+ Double.parseDouble(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("prev"
													+ prev
													+ "sold qty is::::::::::::"
													+ soldqtyoffer
													+ "FINAL_KG_LTR_QTY issssssss"
													+ FINAL_KG_LTR_QTY);
									if (second_qty < 0) {
										second_qty = 0;
									}
									if (current_qty < 0) {
										current_qty = 0;
									}
									
									String qry = "UPDATE ECPLStockdetails"
											+ " SET " + "available_qty = '" + prev
											+ "'" + " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qry in sale sold qty update::::::::::::::"
													+ qry);
									updateStock(qry);

									String qry1 = "UPDATE ECPLStockdetails"
											+ " SET " + "current_qty = '"
											+ current_qty + "',"
											+ "secondaryqty='" + second_qty + "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods.prtMsg("qty in sale updateStock"
											+ qry1);
									updateStock(qry1);

								} 
								
							
							}
							
						}
						

						for (int i = 0; i < BillingConstant.namelist.size(); i++) {

							CommonMethods.prtMsg("Bill"
									+ BillingConstant.namelist.size());

							String avail_qty = BillingConstant.entered_qtyList
									.get(i).toString();

							String avail_item = BillingConstant.namelist
									.get(i).toString();

							String measure = BillingConstant.conversionlist
									.get(i).toString();

							// An empty conversion is treated as KG, so the entered quantity counts
							// as kilograms. This default applies only in this loop; the other
							// loops take the measure as given.
							if (measure.equalsIgnoreCase("")) {
								measure = "KG";

							}

							CommonMethods.prtMsg("arrayconv_value data"
									+ arrayconv_value);

							CommonMethods.prtMsg("arrayconv_value"
									+ arrayconv_value.get(i).toString());
							String conversionvalue = arrayconv_value.get(i).toString();
									
							CommonMethods.prtMsg("conversionvalue"
									+ conversionvalue
									+ "qty down slipt"
									+ avail_qty);

							String TOTAL_EACH_VALUE = null;
							String TOTAL_KG_VALUE = null;

							String TOTAL_LTR_VALUE = null;
							String TOTAL_JAR_VALUE = null;

							if (measure.equalsIgnoreCase("KG")) {

								TOTAL_EACH_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));
								TOTAL_KG_VALUE = avail_qty;

								CommonMethods
										.prtMsg("total each value:::::::::::::::::::::::::"
												+ TOTAL_EACH_VALUE
												+ "    "
												+ avail_qty
												+ "  "
												+ conversionvalue);

							} else if (measure.equalsIgnoreCase("EA")) {

								TOTAL_EACH_VALUE = avail_qty;
								TOTAL_KG_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));

								CommonMethods.prtMsg("ea kg::" + avail_qty
										+ conversionvalue);

							} else if (measure.equalsIgnoreCase("LTR")) {
								TOTAL_LTR_VALUE = avail_qty;
								TOTAL_JAR_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										/ Double.parseDouble(conversionvalue));

							} else if (measure.equalsIgnoreCase("JAR")) {

								TOTAL_LTR_VALUE = String.valueOf(Double
										.parseDouble(avail_qty)
										* Double.parseDouble(conversionvalue));
								TOTAL_JAR_VALUE = avail_qty;

							}

							String FINAL_EACH_JAR_QTY = null;
							String FINAL_KG_LTR_QTY = null;

							if (measure.equalsIgnoreCase("KG")
									|| measure.equalsIgnoreCase("EA")) {

								FINAL_EACH_JAR_QTY = (TOTAL_EACH_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_KG_VALUE);

								CommonMethods.prtMsg("FINAL_EACH_JAR_QTY     "
										+ FINAL_EACH_JAR_QTY);

								CommonMethods.prtMsg("FINAL_KG_LTR_QTY       "
										+ FINAL_KG_LTR_QTY);

							} else if (measure.equalsIgnoreCase("LTR")
									|| measure.equalsIgnoreCase("JAR")) {

								FINAL_EACH_JAR_QTY = (TOTAL_JAR_VALUE);
								FINAL_KG_LTR_QTY = (TOTAL_LTR_VALUE);

								CommonMethods.prtMsg("lt"+FINAL_EACH_JAR_QTY);
								CommonMethods.prtMsg("lt 2" + FINAL_KG_LTR_QTY);

							}
							

							KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
							Cursor c = null;
							String qry3 = "SELECT * FROM ECPLStockdetails"
									+ " WHERE available_item = "
									+ DatabaseUtils.sqlEscapeString(avail_item);

							CommonMethods
									.prtMsg("cqry3 updateStock" + qry3);
							try {

								c = db.open().getDatabaseObj().rawQuery(qry3, null);

								int col_index = c.getColumnIndex("current_qty");
								int col_index1 = c.getColumnIndex("stock_tax");
								int col_index2 = c.getColumnIndex("stock_price");
								int col_index3 = c.getColumnIndex("stock_qty");
								int col_index4 = c
										.getColumnIndex("available_qty");
								int second_qty_index = c
										.getColumnIndex("secondaryqty");

								while (c.moveToNext()) {
									stockqty = c.getString(col_index);

									final_tax = c.getString(col_index1);
									stock_price = c.getString(col_index2);

									totalstock = c.getString(col_index3);

									soldqty = c.getString(col_index4);
									second = c.getString(second_qty_index);


									/* Current quantity update*/

									double current_qty = Double
											.valueOf(stockqty)
											- Double.valueOf(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("current qtyin salecurrent_qty issssssss"
													+ current_qty
													+ "stockqty:::::::::::"
													+ stockqty);



									/*Second quantity Update */

									double second_qty = Double
											.valueOf(second)
											- Double.valueOf(FINAL_EACH_JAR_QTY);
									CommonMethods
											.prtMsg("second_qtyin salesecond_qty issssssss"
													+ second_qty
													+ "second::::::" + second);


									/*previous which means sold quantity*/

									double prev = Double
											.parseDouble(soldqty)
											+ Double.parseDouble(FINAL_KG_LTR_QTY);
									CommonMethods
											.prtMsg("prev"
													+ prev
													+ "sold qty is::::::::::::"
													+ soldqty
													+ "FINAL_KG_LTR_QTY issssssss"
													+ FINAL_KG_LTR_QTY);

									if (second_qty < 0) {
										second_qty = 0;
									}
									if (current_qty < 0) {
										current_qty = 0;
									}

									String qry = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "available_qty = '" + prev + "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qry in sale sold qty update::::::::::::::"
													+ qry);
									updateStock(qry);

									String qry1 = "UPDATE ECPLStockdetails"
											+ " SET "
											+ "current_qty = '"
											+ current_qty
											+ "',"
											+ "secondaryqty='"
											+ second_qty
											+ "'"
											+ " WHERE available_item  = "
											+ DatabaseUtils.sqlEscapeString(avail_item);

									CommonMethods
											.prtMsg("qty in sale updateStock"
													+ qry1);
									updateStock(qry1);
								}

							} catch (SQLException e) {
								CommonMethods
										.prtMsg("Json exception is ::::"
												+ e.toString());

							} finally {

								c.close();

							}



						}

						// These per-bill lists are cleared only after stock has been booked for
						// every item.
						BillingConstant.snolist.clear();
						BillingConstant.namelist.clear();
						BillingConstant.qtylist.clear();
						BillingConstant.pricelist.clear();
						BillingConstant.taxlist.clear();
						BillingConstant.vat_taxlist.clear();
						BillingConstant.other_taxlist.clear();
						BillingConstant.entered_qtyList.clear();
						


					}

				}
				// Set once stock and lists are done, just before the log file is written.
				firsttimeRoute(true);
				CommonMethods.prtMsg("first time route is:::true");

				// Each bill's JSON is appended to ecpl.txt, separated by "\n\r". The file is
				// created when missing, and any failure is shown as a toast.
				try {
					File myFile = new File("/sdcard/ecpl.txt");

					if (!myFile.exists()) {
						myFile.createNewFile();
					}
					// The zip is built before this bill's data is appended, so ecplzip.zip holds
					// the file as it stood after the previous bill, not including this one.
					String[] s1 = { "/sdcard/ecpl.txt" };
					new Compress(s1, "/sdcard/ecplzip.zip").zip();

					FileWriter fw = new FileWriter(myFile.getAbsoluteFile(),
							true);
					BufferedWriter bw = new BufferedWriter(fw);

					bw.write(data);
					bw.append("\n\r");
					bw.close();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), e.getMessage(),
							Toast.LENGTH_SHORT).show();
				}

			}

		}


	}

}
