package com.velvirex.billing;
import android.content.ContentValues;
import android.database.SQLException;
import android.util.Log;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that saves a finished bill, split into a parent and child bills, as printer rows plus
 * per-item cancel rows.
 */
public class BillScreen extends Add {
	TextView date, totqty, disc_edit1_qty, price, payedit, tax, form, totpay, tottax;
	double totaldis;
	String printer_dealer,printer_form,parent_billno,disresult,ed_date;
	List<BillingDto> finalscreenbill = new ArrayList<>();
	double total_qty = 0;
	KeralaBillingdb db;

	// Builds printer rows and cancelled-bill rows from the final bill list and writes them to the database.
	protected void insertToPrinter() {
		Log.d("", "sinsertToPrinterend finalscreenbill.size():::::::::::::" + finalscreenbill.size());

		// Free-text address wins. Otherwise the dealer line is shop and pincode joined by a comma,
		// e.g. "Shop,680001".
		if(BillingConstant.freetext_addr.toString().trim() != null && !BillingConstant.freetext_addr.toString().trim().isEmpty()
				&& BillingConstant.freetext_addr.length() > 0){
			printer_dealer = BillingConstant.freetext_addr;
		}
		else {
			printer_dealer = BillingConstant.r_shop + "," + BillingConstant.r_pincode;
		}
			// The form is read once, so every row gets the same FORM.
			printer_form = form.getText().toString();


		for (int i = 0; i < finalscreenbill.size(); i++) {
			ContentValues printercv = new ContentValues();
			Log.d("","send finalscreenbill.get(i).getItemList().size()::::::::::::::::::" + finalscreenbill.get(i).getItemList().size());
			Log.d("", "sinsertToPrinterend finalscreenb111111ill.size():::::::::::::" + finalscreenbill.size());
			List<ItemResponseDto> itemList = finalscreenbill.get(i).getItemList();
			Gson gson = new Gson();
			// The whole item list for this bill is stored as JSON in ITEM_NAME.
			String insert_item = gson.toJson(itemList);
			double total_qty = 0;
			for (int p = 0; p < finalscreenbill.get(i).getItemList().size(); p++) {
				total_qty = 0;
				for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {

					total_qty = total_qty + Double
							.valueOf(finalscreenbill.get(i).getItemList().get(p).getQuantity());
				}
			}

			double child_discount = 0.0;
			double child_add_discount = 0.0;
			// childnet is indexed by the same i as finalscreenbill, so it must hold at least as
			// many entries, in the same order, or this throws IndexOutOfBoundsException.
			String disrs = BillingConstant.childnet.get(i).getDiscountrs();
			String adddisrs = BillingConstant.childnet.get(i).getAdddiscountrs();

			// With no discount, child_discount stays 0 and DISCOUNT_STATUS is left out of the row.
			if(BillingConstant.childnet.get(i).getDiscount() != null && !BillingConstant.childnet.get(i).getDiscount().isEmpty()) {

				if (disrs.equalsIgnoreCase("%")) {
					printercv.put("DISCOUNT_STATUS", "%");
					double net = Double.parseDouble(BillingConstant.childnet.get(i).getTotalprz());
					double dis_t = Double.parseDouble(BillingConstant.childnet.get(i).getDiscount());
					// The percentage becomes an amount rounded to two decimals by formatting and
					// parsing back. Example: 250 at 10% gives "25.00", stored as 25.0.
					double result = (net * dis_t / 100);
					CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
					disresult = String.format("%.2f", result);

					CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
					child_discount = Double.parseDouble(disresult);
					CommonMethods.prtMsg("Disc" + totaldis);
				}else {
					printercv.put("DISCOUNT_STATUS", "Rs");
					child_discount = Double.parseDouble(BillingConstant.childnet.get(i).getDiscount());
				}
			}else{
				child_discount = 0.0;
				CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" +
						BillingConstant.childnet.get(i).getDiscount() + "         " + totaldis);
			}

			// There is no else here. With no additional-discount type, child_add_discount stays 0
			// and ADD_DISCOUNT_STATUS is not written.
			if(BillingConstant.childnet.get(i).getAdddiscountrs() != null && !BillingConstant.childnet.get(i).getAdddiscountrs().isEmpty()) {

				if (adddisrs.equalsIgnoreCase("%")) {
					printercv.put("ADD_DISCOUNT_STATUS", "%");
					// The additional percentage applies to the price after the first discount.
					// Example: total 250, 10% discount gives 25.00, net 225, and an extra 10%
					// gives 22.50.
					double net = Double.parseDouble(BillingConstant.childnet.get(i).getTotalprz()) - child_discount;
					double dis_t = Double.parseDouble(BillingConstant.childnet.get(i).getOtherdiscount());
					double result = (net * dis_t / 100);
					CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
					String disresult = String.format("%.2f", result);

					CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
					child_add_discount = Double.parseDouble(disresult);
					CommonMethods.prtMsg("Disc" + totaldis);
				}else {
					printercv.put("ADD_DISCOUNT_STATUS", "Rs");
					// The Rs path takes the other-discount value as a flat amount. The Rs/% flag
					// only chooses the path; the number always comes from getOtherdiscount.
					child_add_discount = Double.parseDouble(BillingConstant.childnet.get(i).getOtherdiscount());
				}
			}

			// Entry 0 is the parent bill. Its bill number is kept and written as PARENT_BILLNO on
			// every later row that has a bill number, which links the split rows together.
			if (i == 0) {
				parent_billno = finalscreenbill.get(i).getBillNo();
				CommonMethods.prtMsg("printer_form     >>>>>" + printer_form +"   "+parent_billno);

			}
			printercv.put("SALE_TYPE", payedit.getText().toString().trim());
			// The QUANTITY column receives the sales officer name.
			printercv.put("QUANTITY", BillingConstant.mSaleOfficerName);
			// Missing values arrive as the text "null" or as empty strings. Both are stored as
			// "0".
			if (finalscreenbill.get(i).getCurrentCredit().toString().equals("null")
					|| finalscreenbill.get(i).getCurrentCredit().toString().equals("")) {
				printercv.put("RETAILER_ID", "0");
			} else {
				printercv.put("RETAILER_ID", finalscreenbill.get(i).getCurrentCredit().toString());
			}


			if (insert_item.equals("null") || insert_item.equals("")) {
				printercv.put("ITEM_NAME", "0");
			} else {
				printercv.put("ITEM_NAME", insert_item);
			}

			CommonMethods.prtMsg("tax in percentage ::: " + tax);

			// The parent row takes its totals from the screen fields. Every child row gets the
			// same disc_edit1_qty text.
			if (i == 0) {
				String total_qty1 = totqty.getText().toString().trim();

				CommonMethods.prtMsg("total qty:: in cv insert::"
						+ total_qty + "  " + totqty.getText().toString().trim());

				printercv.put("TOTAL_QTY",
						total_qty1);

			} else {
				printercv.put("TOTAL_QTY", disc_edit1_qty.getText().toString());

			}

			double price = Double.valueOf(finalscreenbill.get(i).getTotalAmount().toString());
			CommonMethods.prtMsg("pricepriceprice        " + price);

			if (finalscreenbill.get(i).getTotalAmount().equals("null")
					|| finalscreenbill.get(i).getTotalAmount().equals("")) {
				printercv.put("TOTAL_PRICE", "0");
			} else {
				printercv.put("TOTAL_PRICE", String.valueOf(price));
			}

			if (i == 0) {
				if(BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty()
						&& BillingConstant.freetext_shop.length() > 0){
					printercv.put("DEALER_NAME", BillingConstant.freetext_shop);
				}
				else{
					printercv.put("DEALER_NAME", BillingConstant.r_dealer);
				}
			} else {
				CommonMethods.prtMsg("shop111:::::" + finalscreenbill.get(i).getChild_name().toString());
				// A child row gets "0" when its child name is "null" or its shop id is empty.
				if (finalscreenbill.get(i).getChild_name().equals("null")
						|| finalscreenbill.get(i).getShopId().equals("")) {
					printercv.put("DEALER_NAME", "0");
				} else {
					printercv.put("DEALER_NAME", finalscreenbill.get(i).getChild_name().toString());
				}
			}
			if (i == 0) {
				if (finalscreenbill.get(i).getShopId().equals("null")
						|| finalscreenbill.get(i).getShopId().equals("")) {
					printercv.put("SHOP_NAME", "0");
				} else {
					printercv.put("SHOP_NAME", BillingConstant.childnet.get(i).getShop());
				}
			} else {
				CommonMethods.prtMsg("shop1111111:::::" + finalscreenbill.get(i).getChild_name());
				if (finalscreenbill.get(i).getChild_name().equals("null")
						|| finalscreenbill.get(i).getShopId().equals("")) {
					printercv.put("SHOP_NAME", "0");
				} else {
					printercv.put("SHOP_NAME", finalscreenbill.get(i).getChild_name());
				}
			}
			CommonMethods.prtMsg("shop name is:::" + finalscreenbill.get(i).getShopId() + "  " + finalscreenbill.get(i).getChild_name());


			// The parent's paid amount comes from the screen total. Children use their own cash
			// value.
			if (i == 0) {
				printercv.put("AMT_PAID", totpay.getText().toString());
			} else {
				if (finalscreenbill.get(i).getCash().equals("null")
						|| finalscreenbill.get(i).getCash().equals("")) {
					printercv.put("AMT_PAID", "0");
				} else {
					printercv.put("AMT_PAID", finalscreenbill.get(i).getCash());
				}
			}

			if (date.getText().toString().trim().equals("null")
					|| date.getText().toString().trim().equals("")) {
				printercv.put("DATE", date.getText().toString().trim());
			} else {
				printercv.put("DATE", finalscreenbill.get(i).getOrderDate());
			}

			if (finalscreenbill.get(i).getBillNo().equals("null")
					|| finalscreenbill.get(i).getBillNo().equals("")) {
				printercv.put("BILL_NO", "0");
				printercv.put("PARENT_BILLNO", "0");

			} else {

				printercv.put("BILL_NO", finalscreenbill.get(i).getBillNo());
				printercv.put("PARENT_BILLNO",parent_billno );
			}
			CommonMethods.prtMsg("Parent Bill Number " + parent_billno);

			if (finalscreenbill.get(i).getTotalCredit().equals("null")
					|| finalscreenbill.get(i).getTotalCredit().equals("")) {
				printercv.put("CREDIT", "0");
			} else {
				printercv.put("CREDIT", finalscreenbill.get(i).getTotalCredit());
			}

			if (BillingConstant.area.equals("null") || BillingConstant.area.equals("")) {
				printercv.put("AREA_NAME", "0");
			} else {
				printercv.put("AREA_NAME", BillingConstant.area);
			}

			if (finalscreenbill.get(i).getTaxX().equals("null") || finalscreenbill.get(i).getTaxX().equals("")) {
				printercv.put("VATTAX", "0");
			} else {
				printercv.put("VATTAX", finalscreenbill.get(i).getTaxX());

				CommonMethods.prtMsg("vat printer :::: " + finalscreenbill.get(i).getTaxX());
			}

			if (finalscreenbill.get(i).getTaxY().equals("null") || finalscreenbill.get(i).getTaxY().equals("")) {
				printercv.put("OTHER_TAX", "0");
			} else {
				printercv.put("OTHER_TAX", finalscreenbill.get(i).getTaxY());
				CommonMethods.prtMsg("other printer :::: " + finalscreenbill.get(i).getTaxY());

			}

			// Whether the column is filled depends on the bill entry's discount, but the value
			// written is the amount worked out from childnet, not the raw percentage.
			if (finalscreenbill.get(i).getDiscount().equals("null")
					|| finalscreenbill.get(i).getDiscount().equals("")) {
				printercv.put("DISCOUNT", "0");
			} else {
				CommonMethods.prtMsg("BillingConstant.childnet.get(i)"+ BillingConstant.childnet.get(i).getDiscount().toString());
				printercv.put("DISCOUNT", child_discount);
			}
			CommonMethods.prtMsg("getDiscount::::::" + finalscreenbill.get(i).getDiscount().toString());
			CommonMethods.prtMsg("ADDITIONALdISCOUNT::::::" + finalscreenbill.get(i).getAdditionalDiscount().toString());

			if (finalscreenbill.get(i).getAdditionalDiscount().equals("null")
					|| BillingConstant.childnet.get(i).getOtherdiscount().equals("")) {
				printercv.put("ADDITIONAL_DISCOUNT", "0");
			} else {
				printercv.put("ADDITIONAL_DISCOUNT", child_add_discount);
			}


			// The parent's net amount is read from the tottax field. Child rows use their own net
			// amount.
			if (i == 0) {
				printercv.put("NET_AMT", tottax.getText().toString());

			} else {
				if (finalscreenbill.get(i).getNet_amount().equals("null")
						|| finalscreenbill.get(i).getNet_amount().equals("")) {
					printercv.put("NET_AMT", "0");
				} else {
					printercv.put("NET_AMT", finalscreenbill.get(i).getNet_amount());
				}

			}

			if (i == 0) {
				if (printer_dealer.equals(null) || printer_dealer.isEmpty()) {
					printercv.put("SHOP_ADDR", "0");
				} else {
					printercv.put("SHOP_ADDR", printer_dealer);
				}

			} else {
				CommonMethods.prtMsg("shop1111111::::addr:" + finalscreenbill.get(i).getChild_address());
				if (finalscreenbill.get(i).getChild_address().equals("null")) {
					printercv.put("SHOP_ADDR", "0");
				} else {
					printercv.put("SHOP_ADDR", finalscreenbill.get(i).getChild_address());
				}
			}

			CommonMethods.prtMsg("shop addresss is:::" + printer_dealer + "  " + finalscreenbill.get(i).getChild_address());
			if (BillingConstant.r_phno.equals("null") || BillingConstant.r_phno.equals("")) {
				printercv.put("PHONENO", "0");
			} else {
				printercv.put("PHONENO", BillingConstant.r_phno);
			}

			printercv.put("FORM", printer_form);
			if (BillingConstant.distributor.equals("null") || BillingConstant.distributor.equals("")) {
				printercv.put("ROUTE_NAME", BillingConstant.distributor);
			} else {
				printercv.put("ROUTE_NAME", BillingConstant.distributor);
			}
			if (i == 0) {
				// The GST number goes only on the parent row, and only when it is non-empty and
				// not "0".
				if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
					printercv.put("tinno", BillingConstant.GST_NUMBER);
				} else {
					printercv.put("tinno", "");
				}
			} else {
				printercv.put("tinno", "");
			}
			// Marks these rows as split bills for reprinting.
			printercv.put("reprintType","split");

			// The printer row is written before its items' cancel rows.
			insertPrinterDB(printercv);

			CommonMethods.prtMsg("insert reprint data is :::" + printercv);

			// One ContentValues is reused for every item. Each put overwrites the same keys, so
			// every inserted cancelbill row carries the current item's full set.
			ContentValues cv1 = new ContentValues();
			for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++) {
				Log.d("", "insert cancel details :::::::::::beforeeeee::::::::::::::::"
						+ finalscreenbill.get(i).getBillNo() + "           " + finalscreenbill.get(i).getRouteId()
						+ "      " + finalscreenbill.get(i).getItemList().get(j).getItemName());

				cv1.put("cancelbill", finalscreenbill.get(i).getBillNo());
				// A route id that is not an integer throws NumberFormatException and stops the
				// whole method.
				cv1.put("cancelrouteid", Integer.valueOf(finalscreenbill.get(i).getRouteId()));
				// The item key joins name, unit price and lot number with "-". For example, price
				// 12.5 and lot 7 give "<name>-12.5-7".
				cv1.put("cancelitem",
						finalscreenbill.get(i).getItemList().get(j).getItemName() + "-"
								+ finalscreenbill.get(i).getItemList().get(j).getItemUnitPrice()
								+ "-"+ finalscreenbill.get(i).getItemList().get(j).getLotNo());
				cv1.put("cancelpqty",
						finalscreenbill.get(i).getItemList().get(j).getQuantity());
				cv1.put("cancelmeasure",
						finalscreenbill.get(i).getItemList().get(j).getStatus_measure());

				cv1.put("cancelconver",
						finalscreenbill.get(i).getItemList().get(j).getConversion());
				cv1.put("cancelcredit",
						finalscreenbill.get(i).getCurrentCredit());
				// Every cancel row uses the same global retailer id.
				cv1.put("cancelretailerid",
						BillingConstant.re_id);
				cv1.put("refbillno",
						finalscreenbill.get(i).getRefBillNo());

				Log.d("", "retailllllllllllllleriffffffff:::::::::" + BillingConstant.re_id);
				cv1.put("date", ed_date);

				CommonMethods.prtMsg("insert cancel details :::::::::::::::::::::::::::"
						+ finalscreenbill.get(i).getBillNo() + "           " + finalscreenbill.get(i).getRouteId()
						+ "      " + finalscreenbill.get(i).getItemList().get(j).getItemName()
						+ " " + finalscreenbill.get(i).getItemList().get(j).getLotNo()+ "  " + finalscreenbill.get(i).getRefBillNo());

				insertCancelBillDB(cv1);
				CommonMethods.prtMsg("icv:::::::::" + cv1.toString() + "cv1::" + cv1);

			}
		}
	}



	/**
	 * Opens and closes the database for each single insert. An SQLException is only logged, so the
	 * calling loop goes on with the next row.
	 */
	private void insertPrinterDB(ContentValues cv) {
		try {
			int rows1 = (int) db.open().getDatabaseObj().insert("printer", null,
					cv);
			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::" + rows1);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
			return;

		} finally {
			db.close();
		}
	}

	/**
	 * One row per item. Same open/close and log-only error handling as the printer insert.
	 */
	private void insertCancelBillDB(ContentValues cv) {
		try {

			int rows1 = (int) db.open().getDatabaseObj().insert("cancelbill", null,
					cv);
			CommonMethods.prtMsg("No of inserted insertCancelBillDB :::::::::" + rows1);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
			return;

		} finally {
			db.close();
		}
	}

	/**
	 * Writes one row to offercancel, with the same open/close and log-only error handling.
	 */
	private void insertCancelofferBillDB(ContentValues cv) {
		try {
			int rows1 = (int) db.open().getDatabaseObj().insert("offercancel", null,
					cv);
			CommonMethods.prtMsg("No of inserted TABLE_BILL_CANCELOFFER :::::::::" + rows1);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::" + e.toString());
			return;

		} finally {
			db.close();
		}
	}
}
