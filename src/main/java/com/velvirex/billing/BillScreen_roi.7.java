package com.velvirex.billing;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that turns the sale held in BillingConstant and in the static fields of SaleScreen_roi
 * into one bill and its sync payload. Most state arrives through static fields, so what is built
 * here depends on what the sale screen left behind.
 */
public class BillScreen_roi extends Add {
	EditText mMailIDEdit;
	RadioButton mMailYesRB;
	String mWriteData;

	/**
	 * Set to true by formjson when the shop details and the parent shop id disagree. formjson
	 * never resets it.
	 */
	boolean isDataNotFine = false;
	/**
	 * "0" means no parent shop id is known, and the shop details then go into the payload.
	 */
	String mShopParentId = "0";

	int prevbillno;
	String con_st;
	String qty_st, prz_st, name_st, sno_st, tax_st, qty_st_offer,
			name_st_offer, conv_st_offer;

	String report_billno;
	String tottaxstring, disresult, tottaxstring1;
	String version_no;
	double intdisresult;
	/**
	 * Reused across calls; formjson overwrites its fields each time.
	 */
	RequestSyncDto syncpost = new RequestSyncDto();
	String logout_emp_id;
	String address, item_name, item_qty, item_price,

	tot_price;
	String logout_emp_code;
	long billdate;
	String shop;
	String dealer;
	String billno;
	String totalvat, totalother;
	String ofname, ofqty, ofconv, ofstock, ofprice, oflot;
	TextView sno, tax, totprice, dealername, shopname, addr;
	TextView mPaymentTextValue, tottax, totvat,

	totcst;
	String ed_name;
	String datas;
	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
	List<String> arraysno = new ArrayList<String>();
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprz = new ArrayList<String>();
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayconvers = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arrayofqty = new ArrayList<String>();
	List<String> arrayofConv = new ArrayList<String>();
	List<String> arraynameid = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arraystockitemid = new ArrayList<String>();
	List<String> arrayitemlot = new ArrayList<String>();
	List<String> arrayHsnList = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayofferstock = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	List<String> arrayofferlot = new ArrayList<String>();
	List<String> arrayofferHsnList = new ArrayList<String>();
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();
	ShopDetailsDto finalshop;
	TotalParentDto finalparent = new TotalParentDto();
	double latitude = 0.0, longitude = 0.0;
	String mAddress = "";
	List<String> arrayvattax = new ArrayList<String>();
	List<String> arraycsttax = new ArrayList<String>();
	List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();
	List<PrintDto> printlist = new ArrayList<PrintDto>();
	List<String> arraypriceoffer = new ArrayList<String>();
	/**
	 * Sum of the VAT rates of every item line from the last formjson call, not an average, so two
	 * lines at 9 give 18.
	 */
	double mTotalVatPercentage = 0.0;
	double mTotalOtherPercentage = 0.0;
	/**
	 * The discount after the 0.9 cut-off in formjson, kept for printing.
	 */
	double mPrintDiscount = 0.0;

	/**
	 * Builds the bill for the current sale and returns the JSON of syncpost, and also appends the
	 * bill to the upload log on external storage. The text views, tot_price, report_billno and
	 * version_no must hold parseable values. The "button" extra picks the source list: "print"
	 * reads BillingConstant.sales, and anything else reads BillingConstant.list.
	 */
	private String formjson() {
		// Only arrayconvers is emptied here. The per-line lists below are appended to in the order
		// of the source list, so index i means the same sale line in each of them.
		arrayconvers.clear();
		String conversion;
		String lotno;
		// code for parent start
		dealer = dealername.getText().toString().trim();
		shop = shopname.getText().toString().trim();

		address = addr.getText().toString().trim();

		totalvat = totvat.getText().toString().trim();
		totalother = totcst.getText().toString().trim();

		billno = report_billno;
		// Sums the tax from the two text views, so "12.50" and "3.25" give 15.75. This is replaced
		// from the SaleScreen_roi edits before anything is sent.
		tottaxstring = String.valueOf(Double.valueOf(String.valueOf(totvat
				.getText().toString()))
				+ Double.valueOf(String.valueOf(totcst.getText().toString())));
		tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::before:::" + tottaxstring + "   "
				+ tottaxstring1);

		billdate = System.currentTimeMillis();

		CommonMethods.prtMsg("BillingConstant.discount:::::::::::::"
				+ BillingConstant.discount);
		// Defaulted so the unboxing comparisons and the assignment to sum_dis never meet null.
		if (BillingConstant.discount == null) {
			BillingConstant.discount = 0.00;
		}

		// "%" means a percentage of price plus tax. For example, tot_price 100, tax 18 and
		// discount 5 give net 118 and result 5.9. Otherwise the discount is a flat amount.
		if (BillingConstant.distext.equalsIgnoreCase("%")) {
			double net = Double.parseDouble(tot_price)
					+ Double.parseDouble(tottaxstring);

			double fin = BillingConstant.discount * net;

			double result = fin / 100.0d;

			CommonMethods.prtMsg("in result befoore::::::" + tottaxstring + "       "
					+ tot_price + "       " + result);
			disresult = Double.toString(result);

			// Rounded to two places through format and parse, so 5.926 becomes 5.93.
			intdisresult = Double.parseDouble(String.format("%.2f",
					Double.valueOf(result)));
			CommonMethods.prtMsg("intdisresult::::::::::::::if " + intdisresult + "nert:::"
					+ net + "Double.parseDouble(tot_price) "
					+ Double.parseDouble(tot_price) + "  "
					+ Double.parseDouble(tottaxstring) + "fin" + fin);
			CommonMethods.prtMsg("intdisresult:::::::::::::: " + intdisresult);

		} else {
			disresult = Double.toString(BillingConstant.discount);
			intdisresult = Double.parseDouble(String.format("%.2f",
					Double.parseDouble(disresult)));
			CommonMethods.prtMsg("intdisresult::::::::::::::else " + intdisresult);

		}
		Double.toString(BillingConstant.discount);

		// With no extras, no sale or offer lines are collected here.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				// Static flag that later lets the default branch send real offer lines. Only this
				// branch sets it.
				BillingConstant.checkList = true;
				CommonMethods.prtMsg("print loooop:::::::::::::");
				// Fresh lists each call, so the tax lists hold only this bill's lines.
				arrayvattax = new ArrayList<String>();
				arraycsttax = new ArrayList<String>();
				for (int i2 = 0; i2 < BillingConstant.sales.size(); i2++) {
					sno_st = BillingConstant.sales.get(i2).getSno();
					arraysno.add(sno_st);
					CommonMethods.prtMsg("sno stored in file" + sno_st);

					name_st = BillingConstant.sales.get(i2).getName();
					arrayname.add(name_st);
					con_st = BillingConstant.sales.get(i2).getConv();
					arrayconvers.add(con_st);

					qty_st = BillingConstant.sales.get(i2).getQuantity();
					CommonMethods.prtMsg("size offer bill quan::"
							+ BillingConstant.offerQuan.size());
					arrayqty.add(qty_st);

					prz_st = BillingConstant.sales.get(i2).getPrice();
					arrayprz.add(prz_st);
					CommonMethods.prtMsg("prz_st::" + prz_st);

					tax_st = BillingConstant.sales.get(i2).getTax();
					arraytax.add(tax_st);
					String vat = BillingConstant.sales.get(i2).getVat_tax();
					arrayvattax.add(vat);
					String other = BillingConstant.sales.get(i2)
							.getOther_tax();
					arraycsttax.add(other);
					CommonMethods.prtMsg("Billl  111 " + other + "   " + vat);
					CommonMethods.prtMsg("Billl  222 "
							+ BillingConstant.sales.get(i2).getOther_tax()
							+ "   "
							+ BillingConstant.sales.get(i2).getVat_tax());

				}
				for (int i2 = 0; i2 < BillingConstant.offerlist.size(); i2++) {

					if (BillingConstant.offerlist.size() != 0) {
						conv_st_offer = BillingConstant.offerlist.get(i2)
								.getConv();
						arrayofConv.add(conv_st_offer);
						CommonMethods.prtMsg("name conv_st_offer::::::::::"
								+ conv_st_offer);
						qty_st_offer = BillingConstant.offerlist.get(i2)
								.getOffqty();
						arrayofqty.add(qty_st_offer);
						name_st_offer = BillingConstant.offerlist.get(i2)
								.getOffname();
						CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
						arrayofname.add(name_st_offer);
						CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer
								+ "     " + qty_st_offer);
					}
				}
			} else if (datas.equalsIgnoreCase("printsplit")) {
				CommonMethods.prtMsg("printsplit loooop:::::::::::::");
				CommonMethods.prtMsg("printsplit looopppppp:::::::::"
						+ BillingConstant.list.size());
				arrayvattax = new ArrayList<String>();
				arraycsttax = new ArrayList<String>();
				for (int i2 = 0; i2 < BillingConstant.list.size(); i2++) {
					sno_st = BillingConstant.list.get(i2).getSno();
					arraysno.add(sno_st);
					CommonMethods.prtMsg("sno stored in file" + sno_st);

					name_st = BillingConstant.list.get(i2).getName();
					arrayname.add(name_st);
					con_st = BillingConstant.list.get(i2).getConv();
					CommonMethods.prtMsg("conversion valuessss111::::::::" + con_st);
					arrayconvers.add(con_st);

					qty_st = BillingConstant.list.get(i2).getQuantity();
					arrayqty.add(qty_st);

					prz_st = BillingConstant.list.get(i2).getPrice();
					arrayprz.add(prz_st);
					CommonMethods.prtMsg("prz_st::" + prz_st);

					tax_st = BillingConstant.list.get(i2).getTax();
					arraytax.add(tax_st);
					String vat = BillingConstant.list.get(i2).getVat_tax();
					arrayvattax.add(vat);
					String other = BillingConstant.list.get(i2)
							.getOther_tax();
					arraycsttax.add(other);
					CommonMethods.prtMsg("Billl  0111 " + other + "   " + vat);
					CommonMethods.prtMsg("Billl  0222 "
							+ BillingConstant.sales.get(i2).getOther_tax()
							+ "   "
							+ BillingConstant.sales.get(i2).getVat_tax());
				}
				for (int i2 = 0; i2 < BillingConstant.offerlist.size(); i2++) {

					if (BillingConstant.offerlist.size() != 0) {
						conv_st_offer = BillingConstant.offerlist.get(i2)
								.getConv();
						arrayofConv.add(conv_st_offer);
						qty_st_offer = BillingConstant.offerlist.get(i2)
								.getOffqty();
						arrayofqty.add(qty_st_offer);
						name_st_offer = BillingConstant.offerlist.get(i2)
								.getOffname();
						arrayofname.add(name_st_offer);
						CommonMethods.prtMsg("qty_st_offer::::::::in mi::::" + qty_st_offer);
					}
				}
			} else {
				CommonMethods.prtMsg("else looopppppp:::::::::");
				CommonMethods.prtMsg("else looopppppp:::::::::"
						+ BillingConstant.list.size());
				arrayvattax = new ArrayList<String>();
				arraycsttax = new ArrayList<String>();
				for (int i2 = 0; i2 < BillingConstant.list.size(); i2++) {
					sno_st = BillingConstant.list.get(i2).getSno();
					arraysno.add(sno_st);
					CommonMethods.prtMsg("sno stored in file" + sno_st);

					name_st = BillingConstant.list.get(i2).getName();
					arrayname.add(name_st);
					con_st = BillingConstant.list.get(i2).getConv();
					CommonMethods.prtMsg("conversion valuessss::::::::" + con_st);
					arrayconvers.add(con_st);

					qty_st = BillingConstant.list.get(i2).getQuantity();
					arrayqty.add(qty_st);

					prz_st = BillingConstant.list.get(i2).getPrice();
					arrayprz.add(prz_st);

					tax_st = BillingConstant.list.get(i2).getTax();
					arraytax.add(tax_st);
					String vat = BillingConstant.list.get(i2).getVat_tax();
					arrayvattax.add(vat);
					String other = BillingConstant.list.get(i2)
							.getOther_tax();
					arraycsttax.add(other);
				}
				for (int i2 = 0; i2 < BillingConstant.offerlist.size(); i2++) {

					if (BillingConstant.offerlist.size() != 0) {
						conv_st_offer = BillingConstant.offerlist.get(i2)
								.getConv();
						arrayofConv.add(conv_st_offer);
						qty_st_offer = BillingConstant.offerlist.get(i2)
								.getOffqty();
						arrayofqty.add(qty_st_offer);
						name_st_offer = BillingConstant.offerlist.get(i2)
								.getOffname();
						arrayofname.add(name_st_offer);
						CommonMethods.prtMsg("qty_st_offer::::::::in last::::" + qty_st_offer);
					}
				}
			}
		}
		// code for parent end

		// code for item start
		arraynameid.clear();
		arraystockitemid.clear();
		arrayitemlot.clear();
		arrayitemsellingprice.clear();
		arrayitemname.clear();
		arrayconv_value.clear();

		// These lists are cleared right before getItemid() so nothing from an earlier call stays
		// in them. The loop below reads them by the same index as arrayqty and arrayprz.
		getItemid();
		CommonMethods.prtMsg("arrayitemsellingprice :::::::::::::::::"
				+ arrayitemsellingprice);
		arraynameofferid.clear();
		arrayofferlot.clear();
		arrayofferstock.clear();
		arrayofferitemname.clear();
		arraypriceoffer.clear();
		getofferItemid();
		CommonMethods.prtMsg("arraynameofferid:::::::::::before jsonform:::::"
				+ arraynameofferid.size());
		CommonMethods.prtMsg("arrayitemsellingprice::::i:::arrayconvers::::::::::"
				+ arrayconvers);
		CommonMethods.prtMsg("qty::::arrayconv_value:" + arrayconv_value);
		CommonMethods.prtMsg("arrayvattax.size()::::i:::out::::::::::" + arrayvattax);

		int billlinenumber = 1;

		CommonMethods.prtMsg("arraynameid.size()::::i:::out::::::::::"
				+ arraynameid.size());

		// Reset before the loop because every line's rates are added onto these totals.
		mTotalVatPercentage = 0.0;
		mTotalOtherPercentage = 0.0;
		// There is one item per entry in arraynameid. Every list read by index here, including
		// BillingConstant.sales and mSalePrintablePrice, needs at least as many entries, or get
		// throws IndexOutOfBoundsException.
		for (int i1 = 0; i1 < arraynameid.size(); i1++) {
			ItemResponseDto si = new ItemResponseDto();
			CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::"
					+ arrayitemsellingprice.get(i1));
			String sno = arraynameid.get(i1);
			String stock_id = arraystockitemid.get(i1);
			String item_name = arrayitemname.get(i1);
			CommonMethods.prtMsg("arrayitemsellingprice::::i:::::::::::::"
					+ arrayitemsellingprice.get(i1));
			String item_vat = null;
			System.out.println("sizeeeeeeeeeeee discountCheck" + BillingConstant.mSalePrintablePrice + "  vat " + BillingConstant.mSalePrintableVatTax
					+ "  other " + BillingConstant.mSalePrintableOtherTax);
			// Without a discount, the VAT falls back to the collected line tax when
			// mSalePrintableVatTax is empty. With a discount, it comes only from
			// mSalePrintableVatTax and stays null otherwise.
			if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {
				if (BillingConstant.mSalePrintableVatTax.size() > 0) {
					item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i1).toString());
				} else {
					item_vat = arrayvattax.get(i1);
				}
				CommonMethods.prtMsg("inserting data if   " + item_vat);
			} else {
				if (BillingConstant.mSalePrintableVatTax.size() > 0) {
					item_vat = String.valueOf(BillingConstant.mSalePrintableVatTax.get(i1).toString());
				}
				CommonMethods.prtMsg("inserting data  else " + item_vat);
			}
			CommonMethods.prtMsg("item vaaaaaat  " + item_vat + "     " + BillingConstant.discount + "   " + arrayvattax.get(i1) + "     ");

			if (BillingConstant.mSalePrintableOtherTax.size() > 0) {
				String.valueOf(BillingConstant.mSalePrintableOtherTax.get(i1).toString());
			}

			String item_selling_price = arrayitemsellingprice.get(i1);
			conversion = arrayconvers.get(i1);
			// "EA" lines are turned into packs by dividing by the conversion value, so 24 with a
			// value of 12 gives "2.0". A value of 0 gives Infinity rather than an exception. The
			// DTO still receives the raw arrayqty value.
			if (arrayconvers.get(i1).equalsIgnoreCase("EA")) {
				item_qty = String.valueOf(Double.valueOf(String
						.valueOf(arrayqty.get(i1)))
						/ Double.valueOf(String.valueOf(arrayconv_value
								.get(i1))));
				BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::" + item_qty);
			} else {
				item_qty = arrayqty.get(i1);
				BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::" + item_qty);
			}
			System.out.println("sizeeeeeeeeeeee " + BillingConstant.mSalePrintablePrice.get(i1).toString() + "  siz " + arrayprz);
			String item_price;
			// When a discount is set, the discounted printable price is sent instead of the
			// entered price.
			if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {
				item_price = (arrayprz.get(i1).toString());

			} else {
				item_price = (BillingConstant.mSalePrintablePrice.get(i1).toString());
			}
			// code for tax amount start
			double tax = 0, vat_tax = 0.0, other_tax = 0.0;
			String ed_name = arrayname.get(i1).toString();
			// Rates are found by the id "vat" plus the item name, and then "other" plus the item
			// name, ignoring case. The rate comes from the same index in mTaxValue. Several
			// matches add up: two "vat" entries of 2.5 give 5.00.
			for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
				if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase(
						"vat" + ed_name)) {
					tax = tax
							+ Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
					vat_tax = vat_tax
							+ Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
					mTotalVatPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

				}
			}

			for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
				if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase(
						"other" + ed_name)) {
					mTotalOtherPercentage += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());

					tax = tax
							+ Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());
					other_tax = other_tax
							+ Double.valueOf(BillingConstant.mTaxValue.get(x)
									.toString());

				}
			}

			lotno = arrayitemlot.get(i1);
			// From here, conversion holds the numeric conversion value, which setConversion
			// parses, instead of the unit code.
			conversion = arrayconv_value.get(i1);
			CommonMethods.prtMsg("arrayconv_value::::i:::::::::::::"
					+ arrayconv_value.get(i1));
			String tax_val = arraytax.get(i1);

			// The item id must be an integer string; anything else throws NumberFormatException.
			si.setId(Integer.parseInt(sno));
			si.setLotNo(lotno);
			// finish() does not leave this method. After the toast, the mail and the switch to
			// MenuScreen, the loop goes on and this line is still added with no stock id, and the
			// payload is still built and logged. A duration of 1 is Toast.LENGTH_LONG.
			if (stock_id == null || stock_id.equals("0")) {

				Toast.makeText(
						getApplicationContext(),
						"Something went wrong in this bill. Please try again after sometime",
						1).show();

				CommonMail.dataSend("StockId Should not be null or 0",
						billno.toString(), logout_emp_code,
						"Something went wrong in this bill. Please try again after sometime");

				if (SaleScreen_roi.fa != null) {
					SaleScreen_roi.fa.finish();
					SaleScreen_roi.fa = null;
				}
				Intent i = new Intent(BillScreen_roi.this,
						MenuScreen.class);
				startActivity(i);
				finish();
			} else {
				si.setStockId(String.valueOf(stock_id));
			}
			CommonMethods.prtMsg("item Check offer and sale HSN ::::::::: " + item_name + "    " + 
					arrayname + "   " + arrayofname);

			si.setItemName(item_name);
			si.setHsnNumber(arrayHsnList.get(i1));
			si.setDescription("itemdesc");
			si.setQuantity(arrayqty.get(i1));

			// Item lines are numbered from 1 in list order, and offer lines continue after them.
			si.setBillLineNumber(i1 + 1);

			si.setPrice(Double.valueOf(String.format("%.2f", Double.parseDouble(item_price))));

			double totalll = 0.0, totalll_vat = 0.0, totalll_cst = 0.0;

			// Tax amounts always come from BillingConstant.sales, whichever list supplied the
			// line. A null or empty value counts as 0.
			if (BillingConstant.sales.get(i1).getVat_tax() != null &&
					BillingConstant.sales.get(i1).getVat_tax().length() > 0) {
				totalll_vat = Double.parseDouble(BillingConstant.sales.get(i1).getVat_tax());

			}
			CommonMethods.prtMsg("totalll_vat        I" + i1 + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i1).getOther_tax());
			if (BillingConstant.sales.get(i1).getOther_tax() != null &&
					BillingConstant.sales.get(i1).getOther_tax().length() > 0) {
				totalll_cst = Double.parseDouble(BillingConstant.sales.get(i1).getOther_tax());

			}
			si.setItemUnitPrice(Double.parseDouble(arrayitemsellingprice
					.get(i1)));

			si.setStatus_measure("KG");
			si.setConversion(Double.parseDouble(conversion));
			si.setItemTaxX(String.format("%.2f", totalll_vat));
			si.setItemTaxY(String.format("%.2f", totalll_cst));

			si.setItemTaxXPercentage(String.format("%.2f", vat_tax));
			si.setItemTaxYPercentage(String.format("%.2f", other_tax));
			si.setItemTotalPercentage(String.format("%.2f", vat_tax + other_tax));

			CommonMethods.prtMsg("printlist size in json        I" + i1 + "    " + printlist.size());
			if (BillingConstant.sales.get(i1).getVat_tax() != null &&
					BillingConstant.sales.get(i1).getVat_tax().length() > 0) {
				totalll_vat = Double.parseDouble(BillingConstant.sales.get(i1)
						.getVat_tax());
			}
			CommonMethods.prtMsg("totalll_vat        I" + i1 + "    " + totalll_vat + "BillingConstant.sales.get(i).getOther_tax()::" + BillingConstant.sales.get(i1).getOther_tax());
			if (BillingConstant.sales.get(i1).getOther_tax() != null  &&
					BillingConstant.sales.get(i1).getOther_tax().length() > 0) {
				totalll_cst = Double.parseDouble(BillingConstant.sales.get(i1).getOther_tax());
			}
			CommonMethods.prtMsg("totalll_cst        I" + i1 + "    " + totalll_cst);
			totalll = totalll_cst + totalll_vat;
			si.setItemTotalTax(String.format("%.2f", totalll));

			// code for tax amount end
			si.setNetamt(Double.parseDouble(String.format("%.2f",
					Double.parseDouble(item_price)))
					+ totalll);

			CommonMethods.prtMsg("setConversion is::value:::::::::" + new Gson().toJson(si));

			finalscreenitem.add(si);

			CommonMethods.prtMsg("item of list::finalscreen::::;;"
					+ finalscreenitem.get(i1).toString());
			billlinenumber++;
		}
		// Offers are numbered after the items, so with 3 items the offers get 4, 5 and so on.
		prevbillno = arraynameid.size();

		if (extras != null) {
			String datas = extras.getString("button");
			if (datas.equalsIgnoreCase("print")) {
				for (int i2 = 0; i2 < arraynameofferid.size(); i2++) {
					OfferResponseDto oi = new OfferResponseDto();
					CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::before::::"
							+ BillingConstant.offerlist.size()
							+ "    array size is::::::::"
							+ arraynameofferid.size());

					// With an empty offer list, each offer id still gets a placeholder with "0"
					// fields and line number 0.
					if (BillingConstant.offerlist.size() != 0) {
						CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::in print::::::::"
								+ BillingConstant.offerlist.size()
								+ "j:::::::"
								+ i2
								+ "    array size is::::::::"
								+ arraynameofferid.size());
						ofname = arrayofferitemname.get(i2).toString();
						ofqty = arrayofqty.get(i2).toString();
						ofstock = arrayofferstock.get(i2);
						oflot = arrayofferlot.get(i2);
						ofconv = arrayofConv.get(i2);
						ofprice = arraypriceoffer.get(i2);
						String offer_id = arraynameofferid.get(i2);
						CommonMethods.prtMsg("array of name::ofname:::::" + ofname);
						CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);

						CommonMethods.prtMsg("array of name::inside:::::" + ofname);
						CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
						CommonMethods.prtMsg("array of name:::::::" + ofname);

						oi.setOfferitemName(ofname);
						CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());

						oi.setHsnNumber(arrayofferHsnList.get(i2));
						CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
						ofqty = arrayofqty.get(i2);
						BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);

						oi.setOfferQuantity(ofqty);
						oi.setOfferitemid(Integer.parseInt(offer_id));
						oi.setLotNo(oflot);
						if (ofstock == null || ofstock.equals("0")) {
							Toast.makeText(
									getApplicationContext(),
									"Something went wrong in this bill. Please try again after sometime",
									1).show();

							CommonMail.dataSend("StockId Should not be null or 0",
									billno.toString(), logout_emp_code,
									"Something went wrong in this bill. Please try again after sometime");

							if (SaleScreen_roi.fa != null) {
								SaleScreen_roi.fa.finish();
								SaleScreen_roi.fa = null;
							}
							Intent i = new Intent(BillScreen_roi.this,
									MenuScreen.class);
							startActivity(i);
							finish();
						} else {

							oi.setStockId(String.valueOf(ofstock));
						}

						oi.setStatus_measure(ofconv);
						oi.setBillLineNumber(prevbillno + i2 + 1);
						oi.setOfferItemPrice(Double.parseDouble(ofprice));
						CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::"
								+ Integer.parseInt(offer_id));

					} else {
						oi.setOfferitemName("0");
						oi.setOfferQuantity("0");
						oi.setOfferitemid(0);
						oi.setHsnNumber("0");
						oi.setStockId("0");
						oi.setLotNo("0");
						oi.setBillLineNumber(0);
						oi.setOfferItemPrice(0.0);
						oi.setStatus_measure("0");

					}

					finalscreenofferitem.add(oi);

				}
			} else if (datas.equalsIgnoreCase("printsplit")) {
				// Split prints always send placeholders, one per offer id.
				for (int i2 = 0; i2 < arraynameofferid.size(); i2++) {
					OfferResponseDto oi = new OfferResponseDto();
					oi.setOfferitemName("0");
					oi.setHsnNumber("0");
					oi.setOfferQuantity("0");
					oi.setOfferitemid(0);
					oi.setStockId("0");
					oi.setLotNo("0");
					oi.setBillLineNumber(0);
					oi.setStatus_measure("0");
					oi.setOfferItemPrice(0.0);
					finalscreenofferitem.add(oi);
				}
			} else {
				for (int i2 = 0; i2 < arraynameofferid.size(); i2++) {
					OfferResponseDto oi = new OfferResponseDto();
					// Real offer lines are sent here only after a "print" run has set checkList in
					// this process.
					if (BillingConstant.checkList == true) {
						if (BillingConstant.offerlist.size() != 0) {
							ofname = arrayofferitemname.get(i2).toString();
							ofqty = arrayofqty.get(i2).toString();
							ofstock = arrayofferstock.get(i2);
							ofconv = arrayofConv.get(i2).toString();
							oflot = arrayofferlot.get(i2);
							String offer_id = arraynameofferid.get(i2);

							ofprice = arraypriceoffer.get(i2);
							CommonMethods.prtMsg("array of name::inside:::::" + ofname);
							CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);
							CommonMethods.prtMsg("array of name:::::::" + ofname);

							oi.setOfferitemName(ofname);
							CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());

							oi.setHsnNumber(arrayofferHsnList.get(i2));
							CommonMethods.prtMsg("array aty offer:::::::" + ofqty);
							// Uses the same pack conversion as items, with the value taken from
							// arrayconv_valueoffer.
							if (arrayofConv.get(i2)
									.equalsIgnoreCase("EA")) {
								ofqty = String.valueOf(Double.valueOf(String
										.valueOf(arrayofqty.get(i2)))
										/ Double.valueOf(String
												.valueOf(arrayconv_valueoffer
														.get(i2))));
								BillingCommonMethods.prtMsg("Hiiiiiiiii::::ofqty::::" + ofqty);
							} else {
								ofqty = arrayofqty.get(i2);
								BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
							}
							oi.setOfferQuantity(ofqty);
							oi.setOfferitemid(Integer.parseInt(offer_id));
							oi.setLotNo(oflot);

							oi.setStatus_measure(ofconv);

							// Unlike the print branch, the stock id is parsed as a number here, so
							// a non-numeric value throws NumberFormatException. As above, finish()
							// does not stop the method.
							if (ofstock == null || Integer.parseInt(ofstock) == 0) {

								Toast.makeText(
										getApplicationContext(),
										"Something went wrong in this bill. Please try again after sometime",
										1).show();

								CommonMail.dataSend("StockId Should not be null or 0",
										billno.toString(), logout_emp_code,
										"Something went wrong in this bill. Please try again after sometime");

								if (SaleScreen_roi.fa != null) {
									SaleScreen_roi.fa.finish();
									SaleScreen_roi.fa = null;
								}
								Intent i = new Intent(BillScreen_roi.this,
										MenuScreen.class);
								startActivity(i);
								finish();
							} else {

								oi.setStockId(String.valueOf(ofstock));
							}

							oi.setBillLineNumber(prevbillno + i2 + 1);
							oi.setOfferItemPrice(Double.parseDouble(ofprice));
							CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::"
									+ Integer.parseInt(offer_id));

						} else {
							oi.setOfferitemName("0");
							oi.setHsnNumber("0");
							oi.setOfferQuantity("0");
							oi.setOfferitemid(0);
							oi.setStockId("0");
							oi.setLotNo("0");
							oi.setBillLineNumber(0);
							oi.setOfferItemPrice(0.0);
							oi.setStatus_measure("0");

						}
					} else {
						oi.setOfferitemName("0");
						oi.setHsnNumber("0");
						oi.setOfferQuantity("0");
						oi.setOfferitemid(0);
						oi.setStockId("0");
						oi.setLotNo("0");
						oi.setBillLineNumber(0);
						oi.setOfferItemPrice(0.0);
						oi.setStatus_measure("0");
					}

					finalscreenofferitem.add(oi);

				}
			}
		}
		int i;
		for (int i2 = 0; i2 < finalscreenitem.size(); i2++) {

			CommonMethods.prtMsg("item of list::::::;;"
					+ finalscreenitem.get(i2).getItemName());
		}

		finalshop = null;
		if (BillingConstant.tempShopData != null) {
			finalshop = BillingConstant.tempShopData;
		} else {
			finalshop = null;
		}

		CommonMethods.prtMsg("The shop data is :::::" + finalshop);
		CommonMethods.prtMsg("role::::::::;" + Constant.role);
		CommonMethods.prtMsg("size of list:::::::;" + finalscreenitem.size());

		new ArrayList<Double>();

		//code for set discount start
		double tott_price = 0.0;
		for (i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
			tott_price = tott_price
					+ Double.valueOf(String.valueOf
									(BillingConstant.mSalePrintablePrice.get(i)));
		}

		double mTempPriceCheck = 0.0, mTempVatTaxCheck = 0.0, mTempOtherTaxCheck = 0.0;

		for (i = 0; i < BillingConstant.mSalePrintablePrice.size(); i++) {
			mTempPriceCheck += Double.parseDouble(BillingConstant.mSalePrintablePrice.get(i).toString());
		}

		// The tax totals come from the sale screen's static edits, and empty text counts as 0.
		if (SaleScreen_roi.mVatEdit.getText().toString() != null &&
				SaleScreen_roi.mVatEdit.getText().length() > 0) {
			mTempVatTaxCheck = Double.parseDouble(SaleScreen_roi.mVatEdit.getText().toString());
		}

		if (SaleScreen_roi.mOtherTaxEdit.getText().toString() != null &&
				SaleScreen_roi.mOtherTaxEdit.getText().length() > 0) {
			mTempOtherTaxCheck = Double.parseDouble(SaleScreen_roi.mOtherTaxEdit.getText().toString());
		}


		TotalParentDto p = new TotalParentDto();

		p.setSumadddis("0.0");
		double sum_dis;
		// Without a discount, the sent discount is the discount value, which is 0.0 here. With
		// one, it is the gap between the undiscounted total and the sum of the printable prices:
		// 500 minus 475 gives 25.
		if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {
			p.setSumamt(String.format("%.2f", Double.valueOf(totprice.getText().toString())));

			sum_dis = BillingConstant.discount;
		} else {
			p.setSumamt(String.format("%.2f", Double.valueOf(totprice.getText().toString())));
			sum_dis = (BillingConstant.mTotalPriceWithoutDiscount - mTempPriceCheck);
		}
		p.setSumcash(String.format("%.2f", SaleScreen_roi.mAmountPaindCheck));
		
		// A missing credit field sends 0.00. Present but empty text throws NumberFormatException.
		if (SaleScreen_roi.mTotalCreditEdit != null) {

			p.setSumcredit(String.format("%.2f",
				Double.parseDouble(SaleScreen_roi.mTotalCreditEdit.getText().toString())));
		} else {
			p.setSumcredit(String.format("%.2f", 0.0));
		}
		CommonMethods.prtMsg("Dissss 000" + sum_dis);

		// discounts not above 0.9 are treated as none
		if (sum_dis > 0.90000) {
		} else {
			sum_dis = 0.00;
		}
		mPrintDiscount = sum_dis;
		CommonMethods.prtMsg("Dissss " + sum_dis + "  " + BillingConstant.discount
				+ "  " + BillingConstant.mTotalPriceWithoutDiscount + "  "
				+ mTempPriceCheck);
		p.setSumdis(String.valueOf(sum_dis));
		// Total tax is recomputed from the sale screen edits. This value, not the one from the
		// text views, goes into sumtax and the bill's total tax.
		tottaxstring = String.valueOf(mTempOtherTaxCheck + mTempVatTaxCheck);
		tottaxstring1 = String.format("%.2f", Double.parseDouble(tottaxstring));
		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:" + tottaxstring1);

		double ttotalvat = 0.0;
		if (BillingConstant.discount == null || BillingConstant.discount == 0.0) {

			for (int i1 = 0; i1 < arrayvattax.size(); i1++) {
				ttotalvat = ttotalvat
						+ Double.valueOf(arrayvattax.get(i1).toString());
				CommonMethods.prtMsg("inserting data if   " + ttotalvat);
			}
			totalvat = String.valueOf(ttotalvat);
		}

		CommonMethods.prtMsg("vattttttt " + mTotalVatPercentage + "   " + mTotalOtherPercentage);

		p.setSumtax(String.format("%.2f", Double.parseDouble(tottaxstring1)));

		p.setSumtaxX(String.format("%.2f", mTempVatTaxCheck));
		p.setSumtaxY(String.format("%.2f", mTempOtherTaxCheck));
		p.setTaxXPercentage(String.format("%.2f", mTotalVatPercentage));
		p.setTaxYPercentage(String.format("%.2f", mTotalOtherPercentage));
		p.setTotalTaxPercentage(String.format("%.2f", mTotalVatPercentage+ mTotalOtherPercentage));

		Double.parseDouble(tottax.getText().toString());

		p.setNetamount(String.format("%.2f",
				Double.parseDouble(SaleScreen_roi.mNetAmountEdit.getText().toString().trim())));

		finalparent = p;

		// code for bill start
		BillingDto b = new BillingDto();

		// This local list hides the field, so each call sends exactly one bill.
		List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
		b.setImei_no(Constant.Imei_no);
		b.setBillNo(billno.toUpperCase());
		b.setItemCount(finalscreenitem.size());

		b.setDiscount(String.valueOf(sum_dis));
		b.setEmpCode(Constant.emp_code);
		b.setEmp_id(Constant.Emp_Id);

		b.setOrderDate(System.currentTimeMillis());

		b.setBillType("auto");
		b.setReturnValue(String.valueOf(0));

		// "form8" is used only when a GST number is set and is not "0".
		if (BillingConstant.GST_NUMBER.length() > 0
				&& !BillingConstant.GST_NUMBER.equals("0")) {

			b.setTintype("form8");
		} else {
			b.setTintype("form8b");
		}

		
		Integer rol = Integer.parseInt(Constant.role);
		b.setRoll(rol);
		
		try {
			System.out.println("djsaflsfhalsfhl   "+BillingConstant.re_id );
		} catch (Exception e) {
			System.out.println("djsaflsfhalsfhl1111111111   "+e.toString());
			e.printStackTrace();
		}

		// A parent id is used only when it is non-empty and contains no "TMP". Otherwise the shop
		// id is "0" and the shop details travel with the bill instead.
		if (BillingConstant.re_id != null && BillingConstant.re_id.length() > 0
				&& !BillingConstant.re_id.contains("TMP")) {
			b.setShopId(BillingConstant.re_id);
			mShopParentId = BillingConstant.re_id;
		} else {
			b.setShopId("0");
		}

		b.setReturnreason("0");

		b.setTaxX(String.format("%.2f", mTempVatTaxCheck));
		b.setTaxY(String.format("%.2f", mTempOtherTaxCheck));

		b.setTotalAmount(Double.parseDouble(tot_price));

		b.setUnitSellingPrice(123);

		b.setCurrentCredit(Double.valueOf(String.format("%.2f",
				Double.parseDouble(BillingConstant.currentcrdit))));

		b.setPreviousCredit(Double.valueOf(String.format("%.2f",
				Double.parseDouble(BillingConstant.outamt))));

		b.setTotalCredit(Double.valueOf(String.format("%.2f",
				Double.parseDouble(BillingConstant.retailer_credit))));

		b.setCash(Double.parseDouble(BillingConstant.payableamt));

		b.setState(Constant.state);

		b.setTotalTax(String.format("%.2f",
				Double.parseDouble(tottaxstring1)));

		b.setRouteId(BillingConstant.mMainRouteId);
		b.setSubRouteId(BillingConstant.mSubRouteId);
		b.setReturnValue(String.valueOf(0));

		b.setItemList(finalscreenitem);

		b.setOfferList(finalscreenofferitem);

		b.setLati(String.valueOf(latitude));
		b.setLongi(String.valueOf(longitude));

		b.setLongi(String.valueOf(longitude));
		b.setGeoAddress(String.valueOf(mAddress));

		b.setReprintType("sale");

		Double.parseDouble(tottax.getText().toString());

		b.setNet_amount(String.format("%.2f", Double.parseDouble(SaleScreen_roi.mNetAmountEdit.getText().toString().trim())));

		b.setItem_amount(String.format("%.2f",
				Double.parseDouble(tot_price)));

		b.setShopDetailsDtos(finalshop);

		// The mail id is sent only when mailing is chosen; otherwise it is null.
		if (mMailYesRB.isChecked()) {
			b.setMailStatus(true);
			b.setMailId(mMailIDEdit.getText().toString().trim());
		} else {
			b.setMailStatus(false);
			b.setMailId(null);
		}
		b.setAdditionalDiscount("0.0");

		b.setRefBillNo("0");

		b.setChild_address("0");
		b.setChild_name("0");
		if (BillingConstant.mSaleOfficerName != null) {
			b.setSalesOfficerName(BillingConstant.mSaleOfficerName);
		}
		
		
		b.setTotal(p);
		CommonMethods.prtMsg("payment ::::::::: " + mPaymentTextValue.getText().toString());
		b.setSaleType(mPaymentTextValue.getText().toString());
		
		b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
		b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
		b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage+ mTotalOtherPercentage));
		
		PackageInfo pInfo = null;
		try {
			pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = pInfo.versionName;
		
		CommonMethods.prtMsg("mTesting ::::::: >>>>>>  "+version);
		if(version != null && version.length() > 0) {
			b.setApkVersion(version);
		}

		finalscreenbill.add(b);

		// Shop details are added only when there is no parent id.
		if (mShopParentId.equalsIgnoreCase("0")) {
			finalscreenshop.add(finalshop);
		}

		for (int i1 = 0; i1 < finalscreenbill.size(); i1++) {
		}

		// code for sync operation
		syncpost.setEmp_id(Constant.Emp_Id);
		syncpost.setImei_no(Constant.Imei_no);
		syncpost.setVersion_no(Integer.valueOf(version_no));
		syncpost.setRole(Integer.valueOf(Constant.role));
		syncpost.setLatitude(String.valueOf(latitude));
		syncpost.setLongitude(String.valueOf(longitude));
		syncpost.setShopDetailsDtos(finalscreenshop);
		syncpost.setBillingDtos(finalscreenbill);
		syncpost.setBillCancelDtos(finalscreencancel);
		syncpost.setSub_emp_id(logout_emp_id);

		syncpost.setDate(System.currentTimeMillis());

		finalscreensync.add(syncpost);
		
        CommonMethods.prtMsg("DDDDDDD ::::"+finalscreenshop.size()+"   " + mShopParentId);
        
		// The payload is consistent when exactly one of two cases holds: a parent id with no shop
		// details, or shop details with parent "0". Anything else sets isDataNotFine. The
		// non-short-circuit & evaluates both sides, which has no side effect here.
		if((finalscreenshop.size()==0) & !(mShopParentId.equalsIgnoreCase("0"))) {
		    CommonMethods.prtMsg("DDDDDDD ::::111"+finalscreenshop.size()+"   " + mShopParentId);

		} else if((finalscreenshop.size()>0) & (mShopParentId.equalsIgnoreCase("0"))) {
		    CommonMethods.prtMsg("DDDDDDD ::::111"+finalscreenshop.size()+"   " + mShopParentId);

		} else {
		    CommonMethods.prtMsg("DDDDDDD ::::000"+finalscreenshop.size()+"   " + mShopParentId);
		    isDataNotFine = true;

		}

		// The returned string is the single syncpost, while mWriteData wraps the whole
		// finalscreensync list.
		String d = new Gson().toJson(syncpost);

		mWriteData = new Gson().toJson(finalscreensync); // for file store

		// creating log file and write data
		File myFile = new File("/sdcard/ecpl_upload.txt");
		List<BillingDto> listData = new ArrayList<BillingDto>();
		if (!myFile.exists()) {
			try {
				myFile.createNewFile();
				listData.addAll(syncpost.getBillingDtos());
				writeUploadDataLog(new Gson().toJson(listData));

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			
			Type typeOfObjectsList = new TypeToken<ArrayList<BillingDto>>() {
			}.getType();
			// If the stored text parses to null, as empty text does with Gson, the log restarts
			// with only this bill.
			List<BillingDto> listData1 = new Gson().fromJson(getLogFileData(),
					typeOfObjectsList);
			try {
				if (listData1 != null) {
					listData1.addAll(syncpost.getBillingDtos());
				} else {
					listData1 = new ArrayList<BillingDto>();
					listData1.addAll(syncpost.getBillingDtos());
				}
				deleteLogContent();
				writeUploadDataLog(new Gson().toJson(listData1));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		CommonMethods.prtMsg("final Details ::::" + d.toString());
		return d;
	}


}
