package com.velvirex.billing;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the child bills in finalscreenbill into fixed-width text pages for a dot matrix printer.
 * Each page is one string of space-padded segments with a line break only at its end. The segment
 * widths are what line the columns up.
 */
public class BillScreen extends Add {
	TextView qty, sno, name, dealername, invoice, price, tin, form,
			dis_tin_text_final, totvat, tax;
	View line;
	String print_date, hfdistri, hfphno, hfaddress, agencyName, disresult;
	public String mVersion = null;
	String tot_price,
		tot_net, name_st, sno_st, qty_st, prz_st;
	String s;
	String mPrinterItemNameCheck;
	String tag = null;
	double totaldis;
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	boolean parentBill = false;
	String mChildDotMat = "";
	int mPrinterDataCount = 0;
	int value = 0;
	/**
	 * Item pages and GST pages are added in step. Every place that adds an item page then builds
	 * and adds the GST page for the same items, so entry n of firstParentData belongs with entry n
	 * of secondParentData. Neither list is cleared in dotMatrixChild_New, so pages from every
	 * child bill, and from earlier calls, accumulate here.
	 */
	List<String> firstParentData = new ArrayList<String>();
	List<String> secondParentData = new ArrayList<String>();

	// Member object for the chat services
	public BluetoothChatService mChatService = null;

	// Builds the dot matrix pages of every child bill (item page and GST page)
	void dotMatrixChild_New()
	{
		for (int i = 0; i < finalscreenbill.size(); i++)
		{
			CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::::::" + finalscreenbill.get(i).getItemList().toString());
			// Entry 0 of finalscreenbill is never printed by this method. value is set to i, so
			// finalscreenbill and BillingConstant.childnet are read at the same index; both lists
			// must be in the same order.
			if (i > 0)
			{
				value = i;
				mPrinterDataCount = 0;
				mChildDotMat = "";
				String mTotDatMat = "";
				// These three byte commands go to the printer link once per child bill, before any
				// text is built. mChatService is null until assigned, so it must be set before
				// this method runs.
				byte[] cmdInitalization = new byte[2];
				cmdInitalization[0] = 0x1B;
				cmdInitalization[1] = 0x28;
				mChatService.write(cmdInitalization);

				byte[] change = new byte[3];
				change[0] = 0x1B;
				change[1] = 0x13;
				change[2] = 70;
				mChatService.write(change);

				byte[] cmdPrint = new byte[1];
				cmdPrint[0] = 0x0A;
				mChatService.write(cmdPrint);

				getDetails();

				if (agencyName == null)
				{
					agencyName = "";
				}
				if (hfaddress == null)
				{
					hfaddress = "";
				}
				if (hfphno == null)
				{
					hfphno = "";
				}
				String agencyLine = "Agency Name: " + agencyName;
				String hf_address = "Agency Address: " + hfaddress;
				// Null agency name, address and phone become empty text above. hfdistri is not
				// checked, so a null there prints as the word null.
				String districtLine = "     " + hfdistri;
				String hf_phnno = "Phone no:" + hfphno;
				String area_name = "Area Name:" + BillingConstant.area;
				String d_name = dealername.getText().toString();
				String b_invoice = invoice.getText().toString();
				String dealer_str = "  " + d_name + "  ";
				String bill_str = "Bill No : " + finalscreenbill.get(value).getBillNo();

				String addrs;
				// Free text address and shop name take priority when they hold anything besides
				// whitespace; otherwise the stored shop and dealer are used. Both results are only
				// logged.
				if ((BillingConstant.freetext_addr.toString().trim() != null) && (!BillingConstant.freetext_addr.toString().trim().isEmpty()) && (BillingConstant.freetext_addr.length() > 0))
				{
					addrs = BillingConstant.freetext_addr;
					CommonMethods.prtMsg("if::: in print addre" + addrs);
				} else
				{
					addrs = BillingConstant.r_shop;
					CommonMethods.prtMsg("else::: in print addre" + addrs);
				}
				String anem;
				if ((BillingConstant.freetext_shop.toString().trim() != null) && (!BillingConstant.freetext_shop.toString().trim().isEmpty()) && (BillingConstant.freetext_shop.length() > 0))
				{
					anem = BillingConstant.freetext_shop;
					CommonMethods.prtMsg("if::: in print name" + anem);
				} else
				{
					anem = BillingConstant.r_dealer;
					CommonMethods.prtMsg("else::: in print addre\n    Address:" + addrs);
				}

				CommonMethods.prtMsg("value ::in billscreen::while print:" + addrs + "    name" + anem);
				String b_shopname = "  ShopName:" + finalscreenbill.get(value).getChild_name();
				String b_shopaddress = "  Addr:" + finalscreenbill.get(value).getChild_address();
				String pin_no = " " + BillingConstant.r_pincode;
				String b_date = "Date : " + print_date + "  Version : " + mVersion;

				CommonMethods.prtMsg("shop :::::::::" + area_name + d_name + b_invoice + dealer_str + bill_str + "b_shopname" + b_shopname + pin_no + b_date);
				// Child Print  Dot matrix code Starts here
				String form_first_8 = "THE KERALA VALUE ADDED       TAX RULES,2005";
				tin.setText("Shop GSTin No :");
				String checktin = BillingConstant.tinno;
				String tinLine = tin.getText().toString().trim() + " " + BillingConstant.tinno;
				String d_tin = dis_tin_text_final.getText().toString().trim();
				String d_tin_str = d_tin;
				String form_tin = form.getText().toString().trim();
				String form_str = "       " + form_tin;
				sno.setText("No.");
				sno.getText().toString();
				sno.getText().toString();
				name.setText("NAME");
				name.getText().toString();
				name.getText().toString();
				qty.setText("QTY");
				qty.getText().toString();
				qty.getText().toString();
				this.tax.setText("TAX");
				this.tax.getText().toString();
				price.setText("PRICE");
				price.getText().toString();

				// Padded to 40 here. The copy in b_shopstr is padded again to 70 below, so the
				// shop line fills one 70-character row. Longer names are left as they are.
				if (b_shopname.length() < 40) {
					int spaceLength = 40 - b_shopname.length();
					for (int j = 0; j < spaceLength; j++) {
						b_shopname = b_shopname + " ";
					}
				}
				// Line breaks are removed so the address stays inside one padded segment: LF is
				// dropped and CR becomes a space. The result is then padded to 70; an address
				// longer than 70 is not cut.
				b_shopaddress = b_shopaddress.replace("\n", "");
				b_shopaddress = b_shopaddress.replace("\r", " ");
				if (b_shopaddress.length() < 70) {
					int spaceLength = 70 - b_shopaddress.length();
					for (int j = 0; j < spaceLength; j++) {
						b_shopaddress = b_shopaddress + " ";
					}
				}

				// Dot Matrix code
				String b_shopstr = b_shopname;
				String mFooterValue = "     " + BillingConstant.r_phno;
				// BillingConstant.tinno is shared state that is changed here. "0" becomes a single
				// space, and at the check further down a null becomes "0". The change stays for
				// later child bills and for other readers of tinno. checktin keeps the value read
				// before it.
				if ("0".equals(BillingConstant.tinno))
				{
					BillingConstant.tinno = " ";
				}

				String Space_For_Print = "     ";

				byte[] normalFont = new byte[] { 27, 33, 0 };
				byte[] format = new byte[3];
				format[0] = 27;
				format[1] = 33;
				format[2] = 0;

				String empprintcode = "  Emp Name:" + Constant.Emp_Name;
				String empIdLine = "            Emp ID:" + Constant.Emp_Id;
				CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);

				String empty_space = "                   ";
				String eastern = Constant.Emp_Name;
				String offer = "        OFFER";
				String line = "----------------------";
				CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + eastern + offer + line);

				format[0] = 20;
				format[1] = 25;
				format[2] = 0;

				if (parentBill) {}
				String headerInfo = empty_space + eastern + hf_address + form_first_8 + d_tin_str + hf_phnno + form_str;
				if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0")) {}
				if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0")) {}

				if ((BillingConstant.freetext_shop.toString().trim() != null) && (!BillingConstant.freetext_shop.toString().trim().isEmpty()) && (BillingConstant.freetext_shop.length() > 0))
				{
					CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
					CommonMethods.prtMsg("tinnnn:::::::" + checktin);
					String tin_str1 = "  TIN No :";
					CommonMethods.prtMsg("tin_str1" + tin_str1);
				} else
				{
					CommonMethods.prtMsg("else::tin: in print addre" + BillingConstant.r_dealer);
					if (!checktin.equalsIgnoreCase(null) || !checktin.equalsIgnoreCase("") || !checktin.equalsIgnoreCase("0") || !checktin.equalsIgnoreCase("0") || !checktin.isEmpty() || !checktin.equalsIgnoreCase("null"))
					{
						CommonMethods.prtMsg("tinnnn:::::::" + checktin);
					}
				}
				CommonMethods.prtMsg("final billllllllllll::::::::::" + finalscreenbill.size());

				if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0"))
				{
					CommonMethods.prtMsg("the BillingConstant.tinno in bill screen on create else is" + BillingConstant.tinno + "  Form 8");
				} else {
					BillingConstant.tinno = "0";
				}

				// Exactly 70 spaces, one blank row. Its length is also what the page counter adds
				// for several header segments, so the padding loop below never runs.
				String nextLine = "                                                                      ";
				String header1 = "  " + bill_str;
				String headerSecond = "    " + b_date;
				if (nextLine.length() < 70) {
					int spaceLength = 70 - nextLine.length();
					for (int j = 0; j < spaceLength; j++) {
						nextLine = nextLine + " ";
					}
				}

				if (header1.length() < 70) {
					int spaceLength = 70 - header1.length();
					for (int j = 0; j < spaceLength; j++) {
						header1 = header1 + " ";
					}
				}

				if (headerSecond.length() < 60) {
					int spaceLength = 60 - headerSecond.length();
					for (int j = 0; j < spaceLength; j++) {
						headerSecond = headerSecond + " ";
					}
				}

				if (b_shopstr.length() < 70) {
					int spaceLength = 70 - b_shopstr.length();
					for (int j = 0; j < spaceLength; j++) {
						b_shopstr = b_shopstr + " ";
					}
				}

				if (Space_For_Print.length() < 56) {
					int spaceLength = 56 - Space_For_Print.length();
					for (int j = 0; j < spaceLength; j++) {
						Space_For_Print = Space_For_Print + " ";
					}
				}

				String mLineFor4 = "    ";
				if (mLineFor4.length() < 63) {
					int spaceLength = 63 - mLineFor4.length();
					for (int j = 0; j < spaceLength; j++) {
						mLineFor4 = mLineFor4 + " ";
					}
				}

				String mLineFor3MB = " S.No    ItemName        HSN    Qty     U.Amt     G.Amt     T.Amt";
				String mLineFor4MB = "Rate      Amt     Rate     Amt      Tot.Tax    Amount";
				String mLineFor2MB = " CGST              SGST/UGST    ";

				if (mLineFor3MB.length() < 70) {
					int spaceLength = 70 - mLineFor3MB.length();
					for (int j1 = 0; j1 < spaceLength; j1++) {
						mLineFor3MB = mLineFor3MB + " ";
					}
				}

				if (mLineFor2MB.length() < 61) {
					int spaceLength = 61 - mLineFor2MB.length();
					for (int j1 = 0; j1 < spaceLength; j1++) {
						mLineFor2MB = mLineFor2MB + " ";
					}
				}

				if (mLineFor4MB.length() < 60) {
					int spaceLength = 60 - mLineFor4MB.length();
					for (int j1 = 0; j1 < spaceLength; j1++) {
						mLineFor4MB = mLineFor4MB + " ";
					}
				}

				// 48 dashes extended with dashes to a full 70-character rule. mLineFor3 below is
				// 55 dashes padded with spaces to 59 for the GST page.
				String mLineFor2 = "------------------------------------------------";
				if (mLineFor2.length() < 70) {
					int spaceLength = 70 - mLineFor2.length();
					for (int j = 0; j < spaceLength; j++) {
						mLineFor2 = mLineFor2 + "-";
					}
				}
				String mLineFor3 = "-------------------------------------------------------";
				if (mLineFor3.length() < 59) {
					int spaceLength = 59 - mLineFor3.length();
					for (int j = 0; j < spaceLength; j++) {
						mLineFor3 = mLineFor3 + " ";
					}
				}

				String disrs = BillingConstant.childnet.get(value).getDiscountrs();
				String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

				double parent_discount;
				// A discount applies only when childnet has one. With "%" as its unit, the rate is
				// taken from finalscreenbill and applied to that bill's net amount, rounded to two
				// decimals: 5 on a net of 200.00 gives 10.00. Any other unit takes childnet's
				// value as a flat amount. disrs must be non-null whenever a discount is present.
				if (BillingConstant.childnet.get(value).getDiscount() != null && !BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
					if (disrs.equalsIgnoreCase("%")) {
						double net = Double.parseDouble(finalscreenbill.get(value).getNet_amount());
						double result = Double.parseDouble(finalscreenbill.get(value).getDiscount()) * net / 100.0;
						CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
						disresult = String.format("%.2f", Double.valueOf(result));
						CommonMethods.prtMsg("jjjjj value:::::::::::::if DDDD" + disresult);
						parent_discount = Double.parseDouble(disresult);
						CommonMethods.prtMsg("Disc" + totaldis);
					} else
					{
						parent_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
						CommonMethods.prtMsg("FFFF 888" + parent_discount);
					}
				}
				else
				{
					parent_discount = 0.0;
					CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
				}

				double totalqtycount = 0.0;
				double totalPrice_Amt = 0.0;
				double totalGrossAmt = 0.0;
				// Totals cover every item of the bill. The gross uses quantity times unit price,
				// while totalPrice_Amt sums each item's stored price.
				for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++)
				{
					totalqtycount += Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getQuantity());
					totalPrice_Amt += Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getPrice().doubleValue());
					totalGrossAmt += Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getQuantity())
							* Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getItemUnitPrice().toString());
				}

				double parent_adddiscount;
				// Both branches parse the same additional discount from finalscreenbill, so a "%"
				// unit prints the stored figure without turning it into an amount. adddisrs must
				// be non-null whenever another discount is present.
				if (BillingConstant.childnet.get(value).getOtherdiscount() != null && !BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
					if (adddisrs.equalsIgnoreCase("%")) {
						CommonMethods.prtMsg("jjjjj value:::::::::::::if AAAA 00 " + totalPrice_Amt + "   " + Double.parseDouble(finalscreenbill.get(value).getAdditionalDiscount()));
						parent_adddiscount = Double.parseDouble(finalscreenbill.get(value).getAdditionalDiscount());
						CommonMethods.prtMsg("Disc" + totaldis);
					} else
					{
						parent_adddiscount = Double.parseDouble(finalscreenbill.get(value).getAdditionalDiscount());
					}
				}
				else
				{
					parent_adddiscount = 0.0;
					CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
				}

				CommonMethods.prtMsg("jjjjj value:::::::::::::if ADDDDDD " + parent_adddiscount);
				// Difference between the gross and the summed item prices, printed as Disc. A
				// gross of 500.00 with item prices summing to 470.00 prints 30.00.
				double disFooter = (totalGrossAmt - totalPrice_Amt);
				String tot_price = String.format("%.2f", Double.valueOf(totalPrice_Amt));
				// The "##" pattern prints net and paid amounts with no decimals, rounding half to
				// even: 152.5 prints 152 and 153.5 prints 154.
				DecimalFormat f = new DecimalFormat("##");
				double tot_net = Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString());
				double tot_paidAmt = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());
				CommonMethods.prtMsg("child frorororoo  yyyyy" + f.format(tot_paidAmt) + "    " + f.format(tot_net));
				String parent_footer_printer = String.valueOf(tot_price);
				String parent_footer_printer2 = String.format("%.2f", Double.valueOf(parent_adddiscount));
				String gross_Amt = String.format("%.2f", Double.valueOf(totalGrossAmt));
				String parent_footer_printer3 = "VatTax(Rs)   " + String.valueOf(BillingConstant.childnet.get(value).getVat()) + "OtherTax(Rs) " + String.valueOf(BillingConstant.childnet.get(value).getOthertax());
				String parent_footer_printer4 = String.valueOf(f.format(tot_net));
				String parent_footer_printer1 = String.valueOf(f.format(tot_paidAmt));
				String parent_footer_printer5 = String.valueOf(BillingConstant.childnet.get(value).getTotalcredit().toString().trim());
				CommonMethods.prtMsg("parent_footer_printer::" + parent_footer_printer);
				CommonMethods.prtMsg("FFFFF  00 " + parent_footer_printer4 + "    " + parent_footer_printer1 + "   " + parent_footer_printer);
				String totalQty = String.format("%.3f", Double.valueOf(totalqtycount));
				String footer = "  Add.Disc: " + parent_footer_printer2 + "   Tot.G.Amt:" + gross_Amt + "    " + "Tot.Price: " + parent_footer_printer;
				String footer1 = "  Disc: " + String.format("%.2f", Double.valueOf(disFooter)) + "      " + "Total Qty : " + totalQty;
				String secondFooter = " Net Amt: " + parent_footer_printer4 + " Credit: " + parent_footer_printer5 + "   Paid Amt: " + parent_footer_printer1;

				// Tot Tax is the plain double sum, not formatted to two places: 4.5 and 4.5 print
				// as 9.0. Both tax values must parse as numbers.
				String secondFooter1 = "  CGST Tot:" + BillingConstant.childnet.get(value).getVat().toString().trim() + "  SGST/UGST Tot:" + BillingConstant.childnet.get(value).getOthertax().toString().trim() + " Tot Tax:" + String.valueOf(Double.valueOf(BillingConstant.childnet.get(value).getVat().toString().trim()) + Double.valueOf(BillingConstant.childnet.get(value).getOthertax().toString().trim()));

				int j;
				if (footer.length() < 70)
				{
					int spaceLength = 70 - footer.length();
					for (j = 0; j < spaceLength; j++) {
						footer = footer + " ";
					}
				}
				if (footer1.length() < 70)
				{
					int spaceLength = 70 - footer1.length();
					for (j = 0; j < spaceLength; j++) {
						footer1 = footer1 + " ";
					}
				}
				if (secondFooter.length() < 52)
				{
					int spaceLength = 52 - secondFooter.length();
					for (j = 0; j < spaceLength; j++) {
						secondFooter = secondFooter + " ";
					}
				}
				if (secondFooter1.length() < 61)
				{
					int spaceLength = 61 - secondFooter1.length();
					for (j = 0; j < spaceLength; j++) {
						secondFooter1 = secondFooter1 + " ";
					}
				}

				// for dot matrix
				String mPrinterHSNCode = null;

				for (j = 0; j < finalscreenbill.get(i).getItemList().size(); j++)
				{
					int billcount = j;
					if (billcount == 0)
					{
						mPrinterDataCount = 0;
						CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + nextLine.length());
						mTotDatMat = "";
						mTotDatMat = mTotDatMat + header1;
						mPrinterDataCount = mPrinterDataCount + header1.length();
						CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + header1.length());
						mTotDatMat = mTotDatMat + b_shopstr;
						mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
						CommonMethods.prtMsg("testing data 111test count2" + mPrinterDataCount + "    " + b_shopstr.length());
						mTotDatMat = mTotDatMat + b_shopaddress;
						// The counter adds 70 for the address and for each header rule rather than
						// each string's own length. A full header therefore counts 6 x 70 = 420
						// characters.
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat = mTotDatMat + nextLine;
						mPrinterDataCount = mPrinterDataCount + mLineFor3MB.length();
						mTotDatMat = mTotDatMat + mLineFor3MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + nextLine.length());
						mTotDatMat = mTotDatMat + mLineFor2;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    " + nextLine.length());
					}

					// a new page header after every 10 items (large bills) or 8 items
					if (finalscreenbill.get(i).getItemList().size() > 35)
					{
						// Lists over 35 items hold 10 items per page, otherwise 8. Items 10, 20,
						// ... (or 8, 16, ...) start a fresh page string, and the counter restarts
						// at 420. Item 0 got its header above.
						if ((billcount) > 9 && ((billcount) % 10) == 0)
						{
							mPrinterDataCount = 0;
							mTotDatMat = "";
							mTotDatMat = mTotDatMat + header1;
							mPrinterDataCount = mPrinterDataCount + header1.length();
							mTotDatMat = mTotDatMat + b_shopstr;
							mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
							mTotDatMat = mTotDatMat + b_shopaddress;
							mPrinterDataCount = mPrinterDataCount + nextLine.length();
							mTotDatMat = mTotDatMat + nextLine;
							mPrinterDataCount = mPrinterDataCount + nextLine.length();
							mTotDatMat = mTotDatMat + mLineFor3MB;
							mPrinterDataCount = mPrinterDataCount + nextLine.length();
							mTotDatMat = mTotDatMat + mLineFor2;
							mPrinterDataCount = mPrinterDataCount + nextLine.length();
						}
					}
					else if ((billcount) > 7 && ((billcount) % 8) == 0)
					{
						mPrinterDataCount = 0;
						mTotDatMat = "";
						mTotDatMat = mTotDatMat + header1;
						mPrinterDataCount = mPrinterDataCount + header1.length();
						mTotDatMat = mTotDatMat + b_shopstr;
						mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
						mTotDatMat = mTotDatMat + b_shopaddress;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat = mTotDatMat + nextLine;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat = mTotDatMat + mLineFor3MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat = mTotDatMat + mLineFor2;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
					}

					CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" + finalscreenbill.get(i).getItemList().toString());

					String mPrinterUnitDiscount = String.format("%.2f", Double.valueOf(parent_discount));
					if (mPrinterUnitDiscount.length() < 8)
					{
						int spaceLength = 8 - mPrinterUnitDiscount.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
						}
					}
					parentBill = false;
					// Serial numbers are 1-based and zero-padded to two digits plus a space: item
					// 0 prints "01 " and item 11 prints "12 ". From 100 on the column grows to 4
					// characters.
					sno_st = String.valueOf((j + 1));
					String printerSno;
					if (sno_st.length() > 1) {
						printerSno = sno_st + " ";
					} else {
						printerSno = "0" + sno_st + " ";
					}
					CommonMethods.prtMsg("sno::::::::" + j + 1);

					String mUnitPrice = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
					if (mUnitPrice.length() < 10)
					{
						int spaceLength = 10 - mUnitPrice.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							mUnitPrice = mUnitPrice + " ";
						}
					}
					// This key is the item name, unit price and lot number joined by "-" and
					// left-justified to at least 20 characters. It must match an entry of
					// mOriginalItemName and of the tax ids, ignoring case.
					this.name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-"
							+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice() + "-"
							+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getLotNo());
					String printoutName = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-"
							+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
					String name_st = this.name_st;
					CommonMethods.prtMsg("details check:::::::::: " + this.name_st + "      " + BillingConstant.mOriginalItemName.size());

					// look up the HSN code and short name of the item
					int j2;
					// mOriginalItemName, mHSNItemCode and mShortItemName are read as parallel
					// lists at the same index, and setting j2 to the size stops at the first
					// match. A short name is used unless it is null, the text "null" or a single
					// space.
					for (j2 = 0; j2 < BillingConstant.mOriginalItemName.size(); j2++)
					{
						CommonMethods.prtMsg("Item Namer :::1111:::::::: " + this.name_st + "   " + BillingConstant.mOriginalItemName.get(j2).toString());
						if (BillingConstant.mOriginalItemName.get(j2).toString().equalsIgnoreCase(this.name_st))
						{
							CommonMethods.prtMsg("Item Namer :::::22222:::::: " + this.name_st + "   " + BillingConstant.mOriginalItemName.get(j2).toString());
							mPrinterHSNCode = BillingConstant.mHSNItemCode.get(j2).toString();
							if (BillingConstant.mShortItemName.get(j2) != null && !BillingConstant.mShortItemName.get(j2).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j2).toString().equalsIgnoreCase(" "))
							{
								mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j2).toString();
								CommonMethods.prtMsg("Item Namer ::::::::::: " + this.name_st + "   " + BillingConstant.mShortItemName.get(j2));
							}
							else
							{
								CommonMethods.prtMsg("details check::11111:::::::: " + this.name_st);
								mPrinterItemNameCheck = this.name_st.trim();
							}
							j2 = BillingConstant.mOriginalItemName.size();
						}
					}
					String printerItemName;
					if (mPrinterItemNameCheck != null) {
						printerItemName = mPrinterItemNameCheck;
					} else {
						printerItemName = this.name_st.trim();
					}
					CommonMethods.prtMsg("Check Item AName ::::::::: " + printerItemName);
					// Names over 20 characters keep their first 18 plus a space and are padded
					// back to 20 below. A 25-character name prints as 18 characters and two
					// spaces.
					if (printerItemName.length() > 20)
					{
						printerItemName = printerItemName.substring(0, 18) + " ";
					}
					else
					{
						int spaceLength = 20 - printerItemName.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerItemName = printerItemName + " ";
						}
					}
					if (mPrinterHSNCode.length() < 7)
					{
						int spaceLength = 7 - mPrinterHSNCode.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							mPrinterHSNCode = mPrinterHSNCode + " ";
						}
					}
					if (printerItemName.length() < 20)
					{
						int spaceLength = 20 - printerItemName.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerItemName = printerItemName + " ";
						}
					}
					CommonMethods.prtMsg("sno stored in file" + sno_st);
					// "%.1f" always yields at least three characters, so the first branch is the
					// one taken. The result is then padded to 8.
					qty_st = String.format("%.1f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getQuantity()));
					String printerQuantity;
					if (qty_st.length() > 1) {
						printerQuantity = "" + qty_st;
					} else {
						printerQuantity = qty_st + " ";
					}
					if (printerQuantity.length() < 8)
					{
						int spaceLength = 8 - printerQuantity.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerQuantity = printerQuantity + " ";
						}
					}
					CommonMethods.prtMsg("/name ::::::::" + this.name_st);
					// The gross is computed from the one-decimal quantity string, not the raw
					// quantity. A quantity of 1.25 at a unit price of 40 becomes 1.3 x 40 = 52.00.
					Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice().toString());
					prz_st = String.format("%.2f", mWithoutDiscountPrice);
					String printerPrice = prz_st;
					double tax = 0.0;
					int x;
					for (x = 0; x < BillingConstant.mTaxid.size(); x++)
					{
						if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + this.name_st))
						{
							tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
							CommonMethods.prtMsg("GGGGGGGGGGGG " + BillingConstant.mTaxid.get(x).toString() + "  vat" + this.name_st + "   " + BillingConstant.mTaxValue.get(x).toString());
						}
						if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + this.name_st))
						{
							tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
						}
					}

					Double getVat;
					if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX() == null)
					{
						getVat = 0.0;
					}
					else
					{
						getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX());
					}
					Double getOthers;
					if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY() == null)
					{
						getOthers = 0.0;
					}
					else
					{
						getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY());
					}
					CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
					double totvat = getVat;
					double totother = getOthers;
					double getTotTax = totvat + totother;
					CommonMethods.prtMsg("total tax" + getTotTax);
					if (printoutName.length() > 20)
					{
						String shortName = printoutName.substring(0, 18) + "    " + printoutName.substring(19);
					}
					String printerTaxRupees = String.format("%.2f", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getPrice());
					if (printerTaxRupees.length() < 9)
					{
						int spaceLength = 9 - printerTaxRupees.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerTaxRupees = printerTaxRupees + " ";
						}
					}
					if (prz_st.length() < 10)
					{
						int spaceLength = 10 - prz_st.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							printerPrice = printerPrice + " ";
						}
					}
					// Item row: 2 + 3 + 20 + 7 + 8 + 10 + 10 + 9 = 69 characters when no field
					// overflows, padded to one 70-character row. Wider values push later columns
					// right, and the counter then adds more than 70.
					String mParentData = "  " + printerSno + printerItemName + mPrinterHSNCode + printerQuantity + mUnitPrice + printerPrice + printerTaxRupees;
					if (mParentData.length() < 70)
					{
						int spaceLength = 70 - mParentData.length();
						for (int j1 = 0; j1 < spaceLength; j1++) {
							mParentData = mParentData + " ";
						}
					}
					mPrinterDataCount = mPrinterDataCount + mParentData.length();
					CommonMethods.prtMsg("testing data 111test count5" + mPrinterDataCount + "    " + mParentData.length());
					CommonMethods.prtMsg("items :::: " + mParentData);
					CommonMethods.prtMsg("testing data 111test " + j + "   " + i + "   " + finalscreenbill.get(i).getItemList().size() + "   " + mPrinterDataCount);

					// count is 1-based, so a remainder of 0 means this item filled its page: items
					// 8, 16, and so on, or 10, 20, and so on for lists over 35 items.
					int count = j + 1;
					int mCountValue;
					if (finalscreenbill.get(i).getItemList().size() > 35) {
						mCountValue = count % 10;
					} else {
						mCountValue = count % 8;
					}
					CommonMethods.prtMsg("test mCountValue :::::::: ====== " + mCountValue);

					String mTotDatMat_Sec;
					String printerTaxPercentage;
					String mCGSTPercentage;
					String mSGSTPercentage;
					double totvat1;
					double totother1;
					double getTotTax1;
					String mCGSTPrice;
					String mSGSTPrice;
					String printerTaxableValue;
					// A full page is closed here and its GST page is built at once. If this item
					// is also the last of the bill, the footers go on the item page; otherwise
					// only a line end is added.
					if (mCountValue == 0)
					{
						// page full: close the item page and build the GST page of its items
						if (j == finalscreenbill.get(i).getItemList().size() - 1)
						{
							// Pads the last item page to 980 counted characters so the footers
							// start at the same place. A 420-character header plus three item rows
							// of 70 counts 630, so 350 spaces are added. A full 8-item page
							// already counts 420 + 8 x 70 = 980 and gets none.
							if (mPrinterDataCount < 980)
							{
								int spaceLength = 980 - mPrinterDataCount;
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mParentData = mParentData + " ";
								}
							}
							mTotDatMat = mTotDatMat + mParentData + footer + footer1 + "\n";
							firstParentData.add(mTotDatMat);
							CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk" + firstParentData.size());
						}
						else
						{
							mTotDatMat = mTotDatMat + mParentData + " \n";
							firstParentData.add(mTotDatMat);
							CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk1111111111" + firstParentData.size());
						}
						mTotDatMat_Sec = "";
						mPrinterDataCount = 0;
						mTotDatMat_Sec = mTotDatMat_Sec + Space_For_Print;
						// The GST page header counts 70 + 60 + 63 + 70 + 70 + 70 = 403 characters
						// when the date line fits in 60. It uses 70 for segments padded to other
						// widths: Space_For_Print is 56 and mLineFor3 is 59.
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + headerSecond;
						mPrinterDataCount = mPrinterDataCount + headerSecond.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor4;
						mPrinterDataCount = mPrinterDataCount + mLineFor4.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor2MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor4MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor3;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						CommonMethods.prtMsg("mTest Data :::::::::: " + Space_For_Print.length() + "  " + headerSecond.length() + "  " + mLineFor4.length() + "  " + mLineFor2MB.length() + "  " + mLineFor4MB.length() + "  " + mLineFor2.length());
						int mCountLoop;
						if (finalscreenbill.get(i).getItemList().size() > 35) {
							// The GST rows cover the items of the page just closed: j - 7 to j at
							// 8 per page, j - 9 to j at 10 per page.
							mCountLoop = j - 9;
						} else {
							mCountLoop = j - 7;
						}
						for (int k = mCountLoop; k <= j; k++)
						{
							String mItemNameWithLot = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName() + "-"
									+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemUnitPrice() + "-"
									+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getLotNo());
							this.name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName());
							printerItemName = this.name_st;
							CommonMethods.prtMsg("details check:::::::::: " + printerItemName);
							mPrinterItemNameCheck = printerItemName;
							CommonMethods.prtMsg("sno stored in file" + sno_st);
							qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());
							if (qty_st.length() > 1) {
								String paddedQty = qty_st + " ";
							} else {
								String paddedQty = qty_st + "  ";
							}
							CommonMethods.prtMsg("/name ::::::::" + this.name_st);
							Double.valueOf(Double.valueOf(qty_st).doubleValue() * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()).doubleValue());
							// On the GST page the price column is the item's stored price, not
							// quantity times unit price as on the item page.
							prz_st = String.format("%.2f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()));
							printerPrice = prz_st;
							tax = 0.0;
							double tax1 = 0.0;
							for (x = 0; x < BillingConstant.mTaxid.size(); x++)
							{
								// Tax rates are found by prefixing "vat" or "other" to the name,
								// price and lot key, summing every matching entry and ignoring
								// case. No match leaves 0.0.
								if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + mItemNameWithLot))
								{
									tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
								}
								if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + mItemNameWithLot))
								{
									tax1 += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
								}
							}
							printerTaxPercentage = String.valueOf(tax);
							mCGSTPercentage = String.valueOf(tax);
							mSGSTPercentage = String.valueOf(tax1);
							if (mCGSTPercentage.length() < 9)
							{
								int spaceLength = 9 - mCGSTPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mCGSTPercentage = mCGSTPercentage + " ";
								}
							}
							if (mSGSTPercentage.length() < 9)
							{
								int spaceLength = 9 - mSGSTPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mSGSTPercentage = mSGSTPercentage + " ";
								}
							}
							if (printerTaxPercentage.length() < 8)
							{
								int spaceLength = 8 - printerTaxPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxPercentage = printerTaxPercentage + " ";
								}
							}
							if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX() == null)
							{
								getVat = 0.0;
							}
							else
							{
								getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX());
							}
							if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY() == null)
							{
								getOthers = 0.0;
							}
							else
							{
								getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY());
							}
							CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
							totvat1 = getVat;
							totother1 = getOthers;
							getTotTax1 = totvat1 + totother1;
							CommonMethods.prtMsg("total tax" + getTotTax1);
							printerTaxRupees = String.format("%.2f", Double.valueOf(getTotTax1));
							mCGSTPrice = String.format("%.2f", Double.valueOf(totvat1));
							mSGSTPrice = String.format("%.2f", Double.valueOf(totother1));
							if (mCGSTPrice.length() < 9)
							{
								int spaceLength = 9 - mCGSTPrice.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mCGSTPrice = mCGSTPrice + " ";
								}
							}
							if (mSGSTPrice.length() < 9)
							{
								int spaceLength = 9 - mSGSTPrice.length();
								for (j2 = 0; j2 < spaceLength; j2++) {
									mSGSTPrice = mSGSTPrice + " ";
								}
							}
							// The value column adds the price and the total tax from their
							// two-decimal strings: 100.00 and 18.00 give 118.00.
							printerTaxableValue = String.format("%.2f", Double.valueOf(Double.valueOf(printerPrice).doubleValue() + Double.valueOf(printerTaxRupees).doubleValue()));
							if (printerTaxableValue.length() < 10)
							{
								int spaceLength = 10 - printerTaxableValue.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxableValue = printerTaxableValue + " ";
								}
							}
							if (printerTaxRupees.length() < 11)
							{
								int spaceLength = 11 - printerTaxRupees.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxRupees = printerTaxRupees + " ";
								}
							}
							if (k == 0)
							{
								mPrinterUnitDiscount = "--";
							}
							else
							{
								mPrinterUnitDiscount = "--";
							}
							if (mPrinterUnitDiscount.length() < 8)
							{
								int spaceLength = 8 - mPrinterUnitDiscount.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
								}
							}
							if (printerPrice.length() < 9)
							{
								int spaceLength = 9 - printerPrice.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerPrice = printerPrice + " ";
								}
							}
							// GST row: 1 + 9 + 1 + 9 + 9 + 9 + 11 + 10 = 59 characters when
							// nothing overflows, padded to 60.
							mParentData = " " + mCGSTPercentage + " " + mCGSTPrice + mSGSTPercentage + mSGSTPrice + printerTaxRupees + printerTaxableValue;
							if (mParentData.length() < 60)
							{
								int spaceLength = 60 - mParentData.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mParentData = mParentData + " ";
								}
							}
							mPrinterDataCount = mPrinterDataCount + mParentData.length();
							System.out.println("testing data :::mParentData.length() 111:::::::: j & k::>" + mParentData.length());
							if (k == j)
							{
								// Footers go only on the GST page that ends the bill. Earlier GST
								// pages end with a line break only.
								int sizeOfList = finalscreenbill.get(i).getItemList().size() - 1;
								if (sizeOfList == j)
								{
									// Pads the final GST page to 882 counted characters before the
									// two footers. A 403-character header plus three rows of 60
									// counts 583, so 299 spaces are added.
									if (mPrinterDataCount < 882)
									{
										int spaceLength = 882 - mPrinterDataCount;
										for (int j1 = 0; j1 < spaceLength; j1++) {
											mParentData = mParentData + " ";
										}
									}
									mTotDatMat_Sec = mTotDatMat_Sec + mParentData + secondFooter1 + secondFooter + "\n";
									secondParentData.add(mTotDatMat_Sec);
								}
								else
								{
									mTotDatMat_Sec = mTotDatMat_Sec + mParentData + "\n";
									secondParentData.add(mTotDatMat_Sec);
								}
							}
							else
							{
								mTotDatMat_Sec = mTotDatMat_Sec + mParentData;
							}
						}
					}
					else if (j == finalscreenbill.get(i).getItemList().size() - 1)
					{
						// last item on a part filled page
						if (mPrinterDataCount < 980)
						{
							int spaceLength = 980 - mPrinterDataCount;
							for (int j1 = 0; j1 < spaceLength; j1++) {
								mParentData = mParentData + " ";
							}
						}
						mTotDatMat = mTotDatMat + mParentData + footer + footer1 + "\n";
						firstParentData.add(mTotDatMat);
						CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk22222" + firstParentData.size());
						mTotDatMat_Sec = "";
						mPrinterDataCount = 0;
						mTotDatMat_Sec = mTotDatMat_Sec + Space_For_Print;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + headerSecond;
						mPrinterDataCount = mPrinterDataCount + headerSecond.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor4;
						mPrinterDataCount = mPrinterDataCount + mLineFor4.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor2MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor4MB;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						mTotDatMat_Sec = mTotDatMat_Sec + mLineFor3;
						mPrinterDataCount = mPrinterDataCount + nextLine.length();
						// First item of the part-filled last page: the list size minus the
						// remainder. With 20 items at 8 per page this is 16, so rows 16 to 19 are
						// printed. A single item gives 0, the same as the general formula.
						int sizeOfList = finalscreenbill.get(i).getItemList().size();
						int loopCount;
						if (sizeOfList == 1)
						{
							loopCount = 0;
						}
						else
						{
							if (finalscreenbill.get(i).getItemList().size() > 35) {
								loopCount = sizeOfList % 10;
							} else {
								loopCount = sizeOfList % 8;
							}
							loopCount = sizeOfList - loopCount;
						}
						CommonMethods.prtMsg("size of List :::::::::: " + loopCount + "   " + sizeOfList);
						for (int k = loopCount; k < sizeOfList; k++)
						{
							String mItemNameWithLot = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName() + "-"
									+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemUnitPrice() + "-"
									+ ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getLotNo());
							this.name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName());
							printerItemName = this.name_st;
							System.out.println("details check:::::::::: " + printerItemName);
							mPrinterItemNameCheck = printerItemName;
							CommonMethods.prtMsg("sno stored in file" + sno_st);
							qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());
							if (qty_st.length() > 1) {
								String paddedQty = qty_st + " ";
							} else {
								String paddedQty = qty_st + "  ";
							}
							CommonMethods.prtMsg("/name ::::::::" + this.name_st);
							Double.valueOf(Double.valueOf(qty_st).doubleValue() * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()).doubleValue());
							prz_st = String.format("%.2f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()));
							printerPrice = prz_st;
							tax = 0.0;
							double tax1 = 0.0;
							for (x = 0; x < BillingConstant.mTaxid.size(); x++)
							{
								if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + mItemNameWithLot))
								{
									tax += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
								}
								if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + mItemNameWithLot))
								{
									tax1 += Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
								}
							}
							mCGSTPercentage = String.valueOf(tax);
							mSGSTPercentage = String.valueOf(tax1);
							if (mCGSTPercentage.length() < 9)
							{
								int spaceLength = 9 - mCGSTPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mCGSTPercentage = mCGSTPercentage + " ";
								}
							}
							if (mSGSTPercentage.length() < 9)
							{
								int spaceLength = 9 - mSGSTPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mSGSTPercentage = mSGSTPercentage + " ";
								}
							}
							printerTaxPercentage = String.valueOf(tax);
							if (printerTaxPercentage.length() < 8)
							{
								int spaceLength = 8 - printerTaxPercentage.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxPercentage = printerTaxPercentage + " ";
								}
							}
							if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX() == null)
							{
								getVat = 0.0;
							}
							else
							{
								getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX());
							}
							if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY() == null)
							{
								getOthers = 0.0;
							}
							else
							{
								getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY());
							}
							CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
							totvat1 = getVat;
							totother1 = getOthers;
							getTotTax1 = totvat1 + totother1;
							mCGSTPrice = String.format("%.2f", Double.valueOf(totvat1));
							mSGSTPrice = String.format("%.2f", Double.valueOf(totother1));
							if (mCGSTPrice.length() < 9)
							{
								int spaceLength = 9 - mCGSTPrice.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mCGSTPrice = mCGSTPrice + " ";
								}
							}
							if (mSGSTPrice.length() < 9)
							{
								int spaceLength = 9 - mSGSTPrice.length();
								for (j2 = 0; j2 < spaceLength; j2++) {
									mSGSTPrice = mSGSTPrice + " ";
								}
							}
							CommonMethods.prtMsg("total tax" + getTotTax1);
							printerTaxRupees = String.format("%.2f", Double.valueOf(getTotTax1));
							printerTaxableValue = String.format("%.2f", Double.valueOf(Double.valueOf(printerPrice).doubleValue() + Double.valueOf(printerTaxRupees).doubleValue()));
							if (printerTaxableValue.length() < 9)
							{
								int spaceLength = 9 - printerTaxableValue.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxableValue = printerTaxableValue + " ";
								}
							}
							if (printerTaxRupees.length() < 11)
							{
								int spaceLength = 11 - printerTaxRupees.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerTaxRupees = printerTaxRupees + " ";
								}
							}
							if (prz_st.length() < 9)
							{
								int spaceLength = 9 - prz_st.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									printerPrice = printerPrice + " ";
								}
							}
							if (k == 0)
							{
								mPrinterUnitDiscount = "--";
							}
							else
							{
								mPrinterUnitDiscount = "--";
							}
							if (mPrinterUnitDiscount.length() < 8)
							{
								int spaceLength = 8 - mPrinterUnitDiscount.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
								}
							}
							mParentData = " " + mCGSTPercentage + " " + mCGSTPrice + mSGSTPercentage + mSGSTPrice + printerTaxRupees + printerTaxableValue;
							if (mParentData.length() < 60)
							{
								int spaceLength = 60 - mParentData.length();
								for (int j1 = 0; j1 < spaceLength; j1++) {
									mParentData = mParentData + " ";
								}
							}
							mPrinterDataCount = mPrinterDataCount + mParentData.length();
							int check = sizeOfList - 1;
							if (check == k)
							{
								if (mPrinterDataCount < 882)
								{
									int spaceLength = 882 - mPrinterDataCount;
									for (int j1 = 0; j1 < spaceLength; j1++) {
										mParentData = mParentData + " ";
									}
								}
								mTotDatMat_Sec = mTotDatMat_Sec + mParentData + secondFooter1 + secondFooter + "\n";
								secondParentData.add(mTotDatMat_Sec);
							}
							else
							{
								mTotDatMat_Sec = mTotDatMat_Sec + mParentData;
							}
						}
					}
					else
					{
						// Rows between a page's first and last item are only appended. The page
						// string is stored when the page closes or the bill ends.
						mTotDatMat = mTotDatMat + mParentData;
					}
					Log.e(tag, "parent printer::::" + this.s);
				}
				if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0")) {}
			}
		}
	}
}
