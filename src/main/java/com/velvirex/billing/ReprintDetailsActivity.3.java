package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hp.mss.hpprint.model.PrintJobData;
import com.hp.mss.hpprint.util.PrintUtil;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.pojo.ReprintTotalData;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReprintDetailsActivity extends Add{
	KeralaBillingdb db;

	ListView list, mChildlistLayoutbill;
	TextView shopnameedit, addressedit, billnovalue, routenamevalue,
			disc_edit1_qty, disc_edit1_cst, disc_edit1_vat, discount_edit1,
			discount_edit3, amnt_payabale_dynamic, amnt_payabale_dynamic3,
			discount_text, discount_edittx, discount_edittxother,
			discount_textother;
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ArrayList<ReprintTotalData> reprint_deatils = new ArrayList<ReprintTotalData>();
	int childPosition = 0;
	TextView mGrossTextVal;
	EditText mMailIDEdit;
	RadioButton mMailYesRB, mDotmatrixRB;
	Button print;
	AlertDialog levelDialog1= null;
	String mSelectedPrinter;
	String data;
	String mParentBillNum = "";
	ArrayList<String> mCancelBillList = new ArrayList<String>();
	ArrayList<ReprintBillMailDto> mReprintMailDto = new ArrayList<ReprintBillMailDto>();

    PrintJobData printJobData;
    boolean isIGSTBill = false;
    boolean isA4PrinterSelected = false;
	/**
	 * Appends the first column of every row the query returns to mCancelBillList without clearing
	 * it first, so repeated calls can add duplicates. Any exception is swallowed and leaves the
	 * list as it was.
	 */
	private void mCancelBillNumbers(String query) {
		db = new KeralaBillingdb(getApplicationContext());
		CommonMethods.prtMsg("query is:in cancelbill:::" + query);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(query, null);
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("online Caling sysout:::::::::::::::::::::::::"
						+ c.getCount());
				while (c.moveToNext()) {
					mCancelBillList.add(c.getString(0));
					CommonMethods.prtMsg("data:::::;" + mCancelBillList);
				}
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Shows the bill-format picker. If any bill being reprinted also appears in mCancelBillList,
	 * every format is refused with a toast. Otherwise the bill goes to dot-matrix, A4 PDF or the
	 * default printer. Mail is sent first when mMailYesRB is checked.
	 */
	private void mAlertForBillType() {
		List<String> mBillNumberList = new ArrayList<String>();
		for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
			mBillNumberList.add(BillingConstant.ReprintOnlineDataList.get(i)
					.getBillNo());
		}
		List<String> mCommonBillNumber = new ArrayList<String>(mBillNumberList);
		// Keeps only the numbers found in both lists. For example, [B1, B2] against a cancel list
		// of [B2, B9] leaves [B2], which blocks printing. If mCancelBillNumbers has not run, the
		// cancel list is empty and nothing is blocked.
		mCommonBillNumber.retainAll(mCancelBillList);
		CommonMethods.prtMsg("mCommonBillNumberList Number ::::::::"
				+ mCommonBillNumber + "  --- " + +mCommonBillNumber.size());

		final CharSequence[] items = { "Original for Receipient",
				"Duplicate for Transport", "Triplicate for Supplier" };

		CommonMethods.prtMsg("Called Print Type Format:::::::::: >");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select the Bill Format");
		// -1 means no format is preselected. The dialog is dismissed after any pick.
		builder.setSingleChoiceItems(items, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						CharSequence printer = items[item];
						mSelectedPrinter = printer.toString();
						if (mSelectedPrinter == "Original for Receipient") {
							{
								CommonMethods
										.prtMsg("mCommonBillNumberList Number 111::::::::"
												+ mCommonBillNumber
												+ "  --- "
												+ mCommonBillNumber.size());
								if (mCommonBillNumber.size() > 0) {
									Toast.makeText(
											getApplicationContext(),
											"Can't Print Original Bill",
											Toast.LENGTH_SHORT).show();
								} else {
									if (mDotmatrixRB.isChecked()) {
										try {
											// formjson must run before callReprintInvoiceService,
											// because it sets data and mParentBillNum, which the
											// send and the offline insert use. Both sit in the
											// same try as the print, so an exception here also
											// skips printing.
											if (mMailYesRB.isChecked()) {
												data = formjson();
												callReprintInvoiceService();
											}
											if(isIGSTBill) {
                                                dotMatrix_ParentIGST();
                                            }
											else {
                                                dotMatrix_Parent();
                                            }
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
                                    else if(isA4PrinterSelected) {

                                        // printJobData must be built here before it is handed to
                                        // PrintUtil.
                                        generateoverallPDFNew();
                                        PrintUtil.setPrintJobData(printJobData);
                                        PrintUtil.print(ReprintDetailsActivity.this);
                                    }
									else {
										try {
											if (mMailYesRB.isChecked()) {
												data = formjson();
												callReprintInvoiceService();
											}
											if(isIGSTBill) {
                                                childPrintDataIGST();
                                            }
											else {
                                                childPrintData();
                                            }
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									Handler handler = new Handler();

									handler.postDelayed(new Runnable() {

										public void run() {
										}
									}, 5000);
								}
							}
						} else {
							{
								CommonMethods
										.prtMsg("mCommonBillNumberList Number 111::::::::"
												+ mCommonBillNumber
												+ "  --- "
												+ mCommonBillNumber.size());
								if (mCommonBillNumber.size() > 0) {
									Toast.makeText(
											getApplicationContext(),
											"Can't Print Original Bill",
											Toast.LENGTH_SHORT).show();
								} else {
									if (mDotmatrixRB.isChecked()) {
										try {
											if (mMailYesRB.isChecked()) {
												data = formjson();
												callReprintInvoiceService();
											}
                                            if(isIGSTBill) {
                                                dotMatrix_ParentIGST();
                                            }
											else {
                                                dotMatrix_Parent();
                                            }
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
                                    else if(isA4PrinterSelected) {

                                        generateoverallPDFNew();
                                        PrintUtil.setPrintJobData(printJobData);
                                        PrintUtil.print(ReprintDetailsActivity.this);
                                    }
									else {
										try {
											if (mMailYesRB.isChecked()) {
												data = formjson();
												callReprintInvoiceService();
											}
                                            if(isIGSTBill) {
                                                childPrintDataIGST();
                                            }
											else {
                                                childPrintData();
                                            }
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									Handler handler = new Handler();

									handler.postDelayed(new Runnable() {

										public void run() {
										}
									}, 5000);

								}
							}
						}

						levelDialog1.dismiss();
					}
				});
		levelDialog1 = builder.create();
		levelDialog1.show();
	}

	/**
	 * When connected, sends the mail request and starts the reprintIvoicedetails task. Offline,
	 * the request is stored in the reprintinvoice table instead.
	 */
	protected void callReprintInvoiceService() {
		if (Connectivity.isConnected(this)) {
			CommonMail.dataSend("ReprintRequest", data, mParentBillNum, "Reprint");
            new reprintIvoicedetails().execute();
		} else {
			insertToReprintInvoice();
		}
	}

	private void insertToReprintInvoice() {

		// Serializes the whole mReprintMailDto list. It grows by one entry on every formjson call
		// and is not cleared here, so one stored row can hold earlier requests from this screen as
		// well.
		String insert_item = new Gson().toJson(mReprintMailDto);
		ContentValues cv = new ContentValues();
		cv.put("billno", mParentBillNum);
		cv.put("billnodetails", insert_item);
		CommonMethods.prtMsg("inserting invoice details in reprint "
				+ cv);
		insertDB(cv);

	}

	private void insertDB(ContentValues cv) {
		db = new KeralaBillingdb(getApplicationContext());
		try {
			int insertedRows = (int) db.open().getDatabaseObj()
					.insert("reprintinvoice", null, cv);
			CommonMethods
					.prtMsg("No of inserted rows in ecpl details :::::::::"
							+ insertedRows);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		}

	}

	/**
	 * Only the first entry of ReprintOnlineDataList is used. With an empty list, billnos stays
	 * empty and mParentBillNum keeps its previous value, which starts as "". The message type is
	 * the chosen format label.
	 */
	protected String formjson() {
		ArrayList<String> mBillNumberList = new ArrayList<>();
		ReprintBillMailDto rp = new ReprintBillMailDto();
		if (BillingConstant.ReprintOnlineDataList.size() > 0) {
			mBillNumberList.add(BillingConstant.ReprintOnlineDataList.get(0)
					.getBillNo());
			mParentBillNum = BillingConstant.ReprintOnlineDataList.get(0)
					.getBillNo();
		}
		rp.setBillnos(mBillNumberList);
		rp.setEmailId(mMailIDEdit.getText().toString().trim());
		rp.setStatus("true");
		rp.setMeassgeType(mSelectedPrinter);
		mReprintMailDto.add(rp);
		String d = new Gson().toJson(rp);
		return d;
	}

	/**
	 * Relies on db having been set by mCancelBillNumbers or insertDB. The cursor count is only
	 * logged.
	 */
	public void deletebillDBResponse(String query) {
		try {
			Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
			CommonMethods
					.prtMsg("deleteeeee The selected reprint deleted bill data activity count is ::::::"
							+ c.getCount());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Copying into a TreeMap visits keys in ascending order. Key 1 fills the parent list. Every
	 * other key fills the child list and overwrites the header fields, so the largest key's values
	 * are the ones left on screen.
	 */
	private void setAdapter() {
		Map<Integer, ArrayList<FindBillPojo>> mapmulti = new TreeMap<Integer, ArrayList<FindBillPojo>>(
				BillingConstant.allBillItemDetails);
		for (final Integer key : mapmulti.keySet()) {
			int key_value = key;

			String d = new Gson().toJson(bill_list);
			CommonMethods.prtMsg("reprint hashmap List " + d);

			CommonMethods.prtMsg("key value ::: " + key
					+ "size of hashmap "
					+ BillingConstant.allBillItemDetails.size());
			if (key_value == 1) {
				CommonMethods.prtMsg("bill_ list dataaaaaa  if "
						+ bill_list.size() + " key " + key_value);
				bill_list = mapmulti.get(key_value);
				// The header fields read row 0 of the current list. childPosition is only set
				// here, so it is reset when key 1 is seen.
				childPosition = 0;
				{
					String d1 = new Gson().toJson(bill_list);
					CommonMethods.prtMsg("sadaadaad " + key_value + "  "
							+ d1);
					FindBillScreenAdapter retailer = new FindBillScreenAdapter(
							ReprintDetailsActivity.this,
							R.layout.reprintselecteditem, bill_list);
					list.setAdapter(retailer);

					getDATa();
					setValuesForVariables();
					ListViewWrap.setListViewHeightBasedOnChildren(list);
					list.setEnabled(false);

				}
			} else {
				bill_list = mapmulti.get(key);
				addReow();
				CommonMethods.prtMsg("size of bill_list :::::::::: "
						+ bill_list.size());
				new Gson().toJson(reprint_deatils);
				FindBillScreenAdapter retailer = new FindBillScreenAdapter(
						ReprintDetailsActivity.this,
						R.layout.reprintselecteditem, bill_list);
				mChildlistLayoutbill.setAdapter(retailer);

                // Quantities are stored as strings and parsed here, so a non-numeric value throws
                // NumberFormatException. For example, "2" and "3.5" display as "5.50".
                double tot_qty=0;
                for(int i=0;i<bill_list.size();i++){
                    tot_qty+=Double.valueOf(bill_list.get(i).getQuantity().toString());
                }
                ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);

				mChildlistLayoutbill.setEnabled(false);
				billnovalue.setText(bill_list.get(childPosition).getBill_no());
				routenamevalue.setText(bill_list.get(childPosition)
						.getPresentroutename());
				shopnameedit.setText(bill_list.get(childPosition).getShopname());
				addressedit.setText(bill_list.get(childPosition).getShop_address());

                disc_edit1_qty.setText(String.valueOf(String.format("%.2f", tot_qty)));

                disc_edit1_vat.setText(String.valueOf(String.format("%.2f", Double.valueOf(bill_list
						.get(childPosition).getVat_tax().toString()))));
				disc_edit1_cst
						.setText(bill_list.get(childPosition).getOther_tax());
				amnt_payabale_dynamic3.setText(bill_list.get(childPosition)
						.getCurrentcredit());
				amnt_payabale_dynamic.setText(bill_list.get(childPosition)
						.getAmt_paid());
				discount_edit3.setText(bill_list.get(childPosition).getNet_amt());

				// Any status other than "%" (case ignored) is labelled as rupees.
				if (bill_list.get(childPosition).getDis_status()
						.equalsIgnoreCase("%"))
					discount_text.setText("Discount(%)");
				else
					discount_text.setText("Discount(Rs)");

				if (bill_list.get(childPosition).getAdd_dis_status()
						.equalsIgnoreCase("%"))
					discount_textother.setText("Other Discount(%)");
				else
					discount_textother.setText("Other Discount(Rs)");

				if (BillingConstant.discount == null)
					discount_edittxother.setText("");
				else
					discount_edittxother.setText(String.valueOf(BillingConstant.discount));
				discount_edittxother.setText(bill_list.get(childPosition)
						.getAdditional_discount());
				discount_edittx.setText(String.valueOf(String.format("%.2f", Double.valueOf(bill_list.get(childPosition).getDiscount()))));
                discount_edit1.setText(String.format("%.2f", Double.valueOf(bill_list.get(childPosition).getTotal_price().toString())) + "");

				// Gross is BillingConstant.discount (when set) plus row 0's total price. For
				// example, 10 plus "250.00" shows "260.0", because the sum is concatenated
				// unformatted.
				double gross_sumvalue = 0.0;
                if (BillingConstant.discount == null)
                {

                    discount_edittx.setText("");
                }
				else {
					discount_edittx.setText((String.format("%.2f",BillingConstant.discount.doubleValue())+""));
					gross_sumvalue += BillingConstant.discount.doubleValue();
				}

				gross_sumvalue += Double.valueOf(bill_list.get(
						childPosition).getTotal_price().toString());

				mGrossTextVal.setText("" + gross_sumvalue);
			}

		}
	}

}
