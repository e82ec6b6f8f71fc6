package com.velvirex.billing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

public class ReprintDetailsActivity extends Add {

	String sno_st, name_st, qty_st;
	KeralaBillingdb db;
	public BluetoothChatService mChatService = null;
	String mChildDotMat = "";
	int mPrinterDataCount = 0;

	/**
	 * Sends the offer reprint to the dot-matrix printer as fixed-width 30-column text.
	 * mChatService must be set before this is called. The three byte commands are written before
	 * any text.
	 */
	void dotMatrix_parent_dup() {

		mPrinterDataCount = 0;
		mChildDotMat = "";
		byte[] kek = { (byte) 0x1b, (byte) 0x28 };
		mChatService.write(kek);

		byte[] k = { (byte) 0x1b, (byte) 0x13, (byte) 30 };
		mChatService.write(k);

		byte[] cmd = { 10 };
		mChatService.write(cmd);

		String mParentData = "";
		System.out.println("ajkfhajklfhalfh");
		String nsn = "";
		String b_invoice = "\n \n OFFER";

		String bill_str = b_invoice;

		nsn = " ";
		System.out.println("ajkfhajklfhalfh222222222");

		String hd = "  " + bill_str;

		// Pads nsn to 39 columns. It starts as a single space, so this always adds 38.
		if (nsn.length() < 39) {
			int x = 39 - nsn.length();
			for (int i = 0; i < x; i++) {
				nsn = nsn + " ";
			}
		}

		// hd is "  " plus the 9-character offer title, which is 11 characters. It is padded with
		// 15 spaces to reach 26.
		if (hd.length() < 26) {
			int x = 26 - hd.length();
			for (int i = 0; i < x; i++) {
				hd = hd + " ";
			}
		}

		String ItemHead = " S.No    ItemName        Qty";

		// The heading is 28 characters, so two spaces bring it to 30.
		if (ItemHead.length() < 30) {

			int x = 30 - ItemHead.length();
			for (int i = 0; i < x; i++) {
				ItemHead = ItemHead + " ";
			}
		}

		System.out.println("ajkfhajklfhalfh33333333");
		String mLine = "-------------";

		if (mLine.length() < 30) {

			int x = 30 - mLine.length();
			for (int i = 0; i < x; i++) {
				mLine = mLine + "-";
			}
		}

		String thirty_line = "                              ";
		System.out.println("ajkfhajklfhalfh44444444444");

		mPrinterDataCount = 0;
		CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount
				+ "    " + nsn.length());
		String mTotDatMat = "";

		// The header block is hd (26), then 60 spaces, then nsn (39), the heading (30) and the
		// dash line (30). It is sent in one addData call.
		mTotDatMat = mTotDatMat + hd;
		mTotDatMat = mTotDatMat + thirty_line + thirty_line;

		mPrinterDataCount = mPrinterDataCount + hd.length();
		CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount
				+ "    " + hd.length());

		mPrinterDataCount = mPrinterDataCount + nsn.length();

		mTotDatMat = mTotDatMat + nsn;

		mPrinterDataCount = mPrinterDataCount + ItemHead.length();
		mTotDatMat = mTotDatMat + ItemHead;

		mPrinterDataCount = mPrinterDataCount + nsn.length();
		CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount
				+ "    " + nsn.length());
		mTotDatMat = mTotDatMat + mLine;

		addData(mTotDatMat);
		int i;

		for (i = 0; i < BillingConstant.offer_bill_list.size(); i++) {

			System.out.println("ajkfhajklfhalfh1111111  "
					+ BillingConstant.offer_bill_list.size());
			// A failing item is logged and skipped, and the loop goes on to the next one.
			try {

				mPrinterDataCount = mPrinterDataCount + nsn.length();
				CommonMethods.prtMsg("testing data 111test count4"
						+ mPrinterDataCount + "    " + nsn.length());

				System.out.println("ajkfhajklfhalfh555555555555");
				System.out.println("ajkfhajklfhalfh66666666666666");

				sno_st = String.valueOf(i + 1);
				String printerSno;
				// Serial numbers below 10 get a leading zero, so 1 becomes "01 " and 12 becomes
				// "12 ".
				if (sno_st.length() > 1) {
					printerSno = sno_st + " ";
				} else {
					printerSno = "0" + sno_st + " ";
				}

				name_st = String.format("%-20s",BillingConstant.offer_bill_list.get(i).getItem_name());
				String printoutName = String.format("%-20s",BillingConstant.offer_bill_list.get(i).getItem_name());
				
				
				String printerItemName = name_st;

				// "%-20s" already pads to at least 20. A longer name is cut to 18 characters plus
				// a space, which is 19 in total.
				if (printerItemName.length() > 20) {

					printerItemName = printerItemName.substring(0, 18) + " ";
				}

				else {

					int x = 20 - printerItemName.length();
					for (int j = 0; j < x; j++) {
						printerItemName = printerItemName + " ";
					}
				}

				if (printerItemName.length() < 19) {
					int x = 19 - printerItemName.length();

					for (int j = 0; j < x; j++) {
						printerItemName = printerItemName + " ";
					}
				}

				CommonMethods.prtMsg("sno stored in file" + sno_st);

				// "%.2f" gives at least four characters, such as "1.50", and uses the default
				// locale's decimal mark.
				qty_st = String.format("%.2f", Double.valueOf(BillingConstant.offer_bill_list.get(i)
						.getQuantity()));
				String printerQuantity;



				if (qty_st.length() > 1) {
					printerQuantity = "" + qty_st;
				} else {
					printerQuantity = qty_st + " ";
				}

				System.out.println("ajkfhajklfhalfh777777777777777");

				if (printerQuantity.length() < 5) {
					int x = 5 - printerQuantity.length();

					for (int j = 0; j < x; j++) {
						printerQuantity = printerQuantity + " ";
					}
				}

				CommonMethods.prtMsg("/name ::::::::" + name_st);

				if (printoutName.length() > 20) {

					String c = printoutName.substring(0, 18) + "    "
							+ printoutName.substring(19);
				}

				// Example row: "  " + "01 " + a 20-character name + "1.50 " makes 30 columns.
				mParentData = "  " + printerSno + printerItemName
						+ printerQuantity;

				if (mParentData.length() < 30) {
					int x = 30 - mParentData.length();

					for (int j = 0; j < x; j++) {
						mParentData = mParentData + " ";
					}
				}

				addData(mParentData);
				System.out.println("ajkfhajklfhalfh8888888888888   "
						+ mParentData.length());
				mPrinterDataCount = mPrinterDataCount + mParentData.length();
				System.out.println("ajkfhajklfhalfh9999999999999999");

				CommonMethods.prtMsg("TESTer  " + mTotDatMat);

			} catch (Exception e) {
				CommonMethods.prtMsg("asfasfasfasfasf  " + e.toString());
			}
		}

		System.out.println("" + "ajkfhajklfhalfh9999999999999999" + mTotDatMat
				+ "    " + mParentData);

	}

	
	public void getShortNames() {
		// Runs off the UI thread. Both lists are cleared and then refilled in the same row order,
		// so the same index pairs a short name with its item name.
		new Thread(new Runnable() {

			@Override
			public void run() {

				String qrytodelte;
				try {
					BillingConstant.mShortItemName.clear();
					BillingConstant.mOriginalItemName.clear();
					// Rows whose current_qty is '0.001', and stock ids starting with "ST", are
					// left out.
					qrytodelte = "SELECT DISTINCT available_item, short_item_name FROM ECPLStockdetails WHERE current_qty <> '0.001' AND stock_id not like 'ST%'";
					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
					Cursor c;
					c = db.open().getDatabaseObj().rawQuery(qrytodelte, null);
					if (c.moveToFirst()) {
						do {
							BillingConstant.mShortItemName.add(c.getString(c
									.getColumnIndex("short_item_name")));
							BillingConstant.mOriginalItemName.add(c.getString(c
									.getColumnIndex("available_item")));

						} while (c.moveToNext());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();
	}

	private void getTax() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Cursor c = null;
				String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
				// vattax is reset to "0" each time the tax load starts.
				BillingConstant.vattax = "0";
				try {
					KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
					c = db.open().getDatabaseObj().rawQuery(qry1, null);
					CommonMethods.prtMsg("try tax:::::::::c  " + c.getCount());
					int tax_type = c.getColumnIndex("tax_type");
					int tax_percent = c.getColumnIndex("tax_percent");
					int itemnamey = c.getColumnIndex("item_name");
					if (c.moveToFirst()) {
						do {
							// mTaxid gets "vat" or "other" plus the item name, and mTaxValue holds
							// the percent at the same index. Entries are appended to whatever the
							// lists already hold.
							if (c.getString(tax_type).equalsIgnoreCase(
									"VALUE ADDED TAX")) {
								BillingConstant.mTaxid.add("vat"
										+ c.getString(itemnamey));
								BillingConstant.mTaxValue.add(c
										.getString(tax_percent));
							} else {

								BillingConstant.mTaxid.add("other"
										+ c.getString(itemnamey));
								BillingConstant.mTaxValue.add(c
										.getString(tax_percent));
							}
						} while (c.moveToNext());
					}

				} catch (Exception e) {
					CommonMethods.prtMsg("try tax:::::::::eee  " + e.toString());
				} finally {
					if (c != null) {
						c.close();
						c = null;
					}
				}
			}
		}).start();
	}
	
	public String getAPKVersion(){
	    PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	    String version = pInfo.versionName;
	    return version;
		
	}
}
