package com.velvirex.billing;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The per-item lists are read by the same index i. arrayname, arrayqty, arrayprz,
 * arrayitemsellingprice, arrayvattax and arraycsttax must have equal length and share item order.
 */
public class IGSTBillScreen extends Add {

    List<String> arrayqty = new ArrayList<>();
    List<String> arrayprz = new ArrayList<>();
    List<String> arrayname = new ArrayList<>();
    List<String> arrayitemsellingprice = new ArrayList<>();
    String prz_st, qty_st, sno_st, name_st;
    /**
     * This stream must be open before dotMatrixPrinterData runs. A null stream fails at the first
     * write, and the failure is only logged.
     */
    OutputStream mOutputStrm = null;
    String total_price, agencyName, hfaddress, hfphno, print_date, print_time;
    List<String> arrayvattax = new ArrayList<>();
    List<String> arraycsttax = new ArrayList<>();
    String s;
    /**
     * This is the running character count of the page block being built. It is compared against
     * 768 for item pages and 400 for tax pages to place the footers.
     */
    int mPrinterDataCount = 0;
    double mPrintDiscount = 0;
    TextView invoice, form, totqty, totprice, tottax, totpay, totoutcurrent, dis_tin_text_final, tax;
    public String mVersion = null;
    String mGross_amt;

    String mPrinterItemNameCheck;

    /**
     * Builds the dot-matrix pages of the IGST bill (item columns and tax columns)
     * and writes them to the printer stream.
     */
    void dotMatrixPrinterData() throws IOException {
        try {
            String dataMatrix = "";
            String dataMatrix_sec = "";
            int loopCount = 0;
            List<String> firstPrint = new ArrayList<>();
            List<String> secondPrint = new ArrayList<>();
            mPrinterDataCount = 0;

            // These sequences go out before any bill data is read. They are sent even when a later
            // parse fails and the catch ends the method.
            byte[] cc = new byte[]{0x1B, 0x28};
            mOutputStrm.write(cc);
            cc = new byte[]{0x1B, 0x13, 0x00 | 0x40};
            mOutputStrm.write(cc);
            cc = new byte[]{0x0A};
            mOutputStrm.write(cc);
            getDetails();

            if (agencyName == null)
                agencyName = "";

            if (hfaddress == null)
                hfaddress = "";

            if (hfphno == null)
                hfphno = "";

            hfaddress = "";

            CommonMethods.prtMsg("testtttttttinggggg");
            String b_invoice = invoice.getText().toString();
            String bill_str = "       " + b_invoice;
            CommonMethods.prtMsg("BillingConstant.r_dealer " + BillingConstant.r_dealer);
            String b_shopname = " ShopName:" + BillingConstant.r_dealer;
            String b_shopaddr = "" + " Addr:" + BillingConstant.r_shop;
            String b_date = " " + print_date;
            String s = " " + print_time;
            CommonMethods.prtMsg("test  " + ";;;;;" + "4356");
            String total_price = totprice.getText().toString().trim();
            // The totals come from the TextViews' text. Empty or non-numeric text throws
            // NumberFormatException, which ends the print in the outer catch.
            double mTotalprice = Double.valueOf(total_price);
            String total_pricee = String.valueOf(mTotalprice);

            String total_price_str = total_pricee;
            CommonMethods.prtMsg("testtttttttinggggg8");
            // The pattern "##" prints whole numbers with half-even rounding. For example, 152.5
            // becomes "152" and 153.5 becomes "154". It is used for the net and paid amounts,
            // while the total price and credit keep Double.toString form.
            DecimalFormat f = new DecimalFormat("##");
            double mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            double tot_net = mTotalnetamt;
            CommonMethods.prtMsg("testtttttttinggggg9");
            String priv_net_str = f.format(tot_net);
            CommonMethods.prtMsg("testtttttttinggggg10");
            CommonMethods.prtMsg("test  " + ";;;;;" + "6046");
            double mTotalamtpay = Double.valueOf(totpay.getText().toString());
            CommonMethods.prtMsg("testtttttttinggggg11");
            String total_amtpay_str = f.format(mTotalamtpay);
            double mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
            CommonMethods.prtMsg("testtttttttinggggg12 " + total_amtpay_str + "------" + total_amtpay_str.length());
            String total_credit = String.valueOf(mTotalcredit);
            String priv_credit_str = total_credit;
            CommonMethods.prtMsg("testtttttttinggggg13");
            CommonMethods.prtMsg("testtttttttinggggg14");
            dis_tin_text_final.getText().toString().trim();
            CommonMethods.prtMsg("testtttttttinggggg15");
            CommonMethods.prtMsg("testtttttttinggggg16");
            String b_shopstr = b_shopname;

            String formType = form.getText().toString();
            formType.replace("Form :", "");
            bill_str.replace("BILL No :", "");
            String nextLine = "                                    ";
            if (nextLine.length() < 66) {
                int spaceLength = 66 - nextLine.length();
                for (int j = 0; j < spaceLength; j++) {
                    nextLine = nextLine + " ";
                }
            }
            if (b_shopstr.length() < 47) {
                int spaceLength = 47 - b_shopstr.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopstr = b_shopstr + " ";
                }
            }
            // Header pieces are joined with no line breaks, and each one is padded to a fixed
            // width. Changing one width shifts every field printed after it.
            String header1 = "ORIGINAL FOR RECEIPIENT " + bill_str + "";
            String header2 = b_shopstr;
            // This clears the shared GST_NUMBER itself, not a local copy. A "0" number stays blank
            // for later readers of BillingConstant.
            if ("0".equals(BillingConstant.GST_NUMBER))
                BillingConstant.GST_NUMBER = "";

            // A null mVersion is printed as the text "null".
            String secondHeader2 = "GSTinno : " + BillingConstant.GST_NUMBER + "   Version : " + mVersion;
            if (header1.length() < 63) {
                int spaceLength = 63 - header1.length();
                for (int j = 0; j < spaceLength; j++) {
                    header1 = header1 + " ";
                }
            }
            if (header2.length() < 64) {
                int spaceLength = 64 - header2.length();
                for (int j = 0; j < spaceLength; j++) {
                    header2 = header2 + " ";
                }
            }
            if (secondHeader2.length() < 47) {
                int spaceLength = 47 - secondHeader2.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondHeader2 = secondHeader2 + " ";
                }
            }

            // Line breaks are removed so the address stays one run of text. Otherwise the
            // fixed-width padding that follows would no longer line up.
            b_shopaddr = b_shopaddr.replace("\n", "").replace("\r", " ");

            if (b_shopaddr.length() < 63) {
                int spaceLength = 63 - b_shopaddr.length();
                for (int j = 0; j < spaceLength; j++) {
                    b_shopaddr = b_shopaddr + " ";
                }
            }
            String secondHead = "   Date:" + b_date;
            // The date header is padded to 52 characters and the payment line to 51, each
            // left-aligned.
            if (secondHead.length() < 52) {
                int spaceLength = 52 - secondHead.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondHead = secondHead + " ";
                }
            }
            String secondHeader1 = " Payment : " + Constant.mSalePayment + " RouteName: " + BillingConstant.distributor;
            if (secondHeader1.length() < 51) {
                int spaceLength = 51 - secondHeader1.length();
                for (int j = 0; j < spaceLength; j++) {
                    secondHeader1 = secondHeader1 + " ";
                }
            }

            CommonMethods.prtMsg("tets shop length :::::::: " + b_shopstr.length() + "  " + header1.length() + "  " + nextLine.length() + " " + BillingConstant.r_shop);
            String footer = "         Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;
            if (footer.length() < 69) {
                int spaceLength = 69 - footer.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    footer = footer + " ";
                }
            }

            // The discount is printed with two decimals. For example, 7.5 prints as "7.50".
            String mDiscount = String.format("%.2f", mPrintDiscount);
            String footer1 = "   Disc: " + mDiscount + "  Total Qty : " + totqty.getText().toString();
            String ItemHead = "S.No    ItemName       HSN    Qty    U.Amt   G.Amt    T.Amt";
            String itemSecondHead = "Rate    Amt     Tot.Tax    Amount";
            String mLine = "-----------------------------------------------------";
            String mGSTHead = "IGST" + "            ";

            if (ItemHead.length() < 64) {
                int spaceLength = 64 - ItemHead.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    ItemHead = ItemHead + " ";
                }
            }
            // The IGST heading and the tax column heading are padded to 50 characters, matching
            // the tax footer width.
            if (mGSTHead.length() < 50) {
                int spaceLength = 50 - mGSTHead.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    mGSTHead = mGSTHead + " ";
                }
            }
            // The separator is extended with '-' to 64 characters, the same width as an item row.
            if (mLine.length() < 64) {
                int spaceLength = 64 - mLine.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    mLine = mLine + "-";
                }
            }
            if (itemSecondHead.length() < 50) {
                int spaceLength = 50 - itemSecondHead.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    itemSecondHead = itemSecondHead + " ";
                }
            }
            String secondFooter = " Credit : " + priv_credit_str + "   PaidAmt : " + total_amtpay_str + " Net Amt: " + priv_net_str;
            // The IGST value is read from IGSTSale.mIGSTTaxEdit and printed as both the IGST total
            // and the overall tax total.
            String secondFooter1 = " IGST Tot:" + IGSTSale.mIGSTTaxEdit.getText().toString() + " Tot Tax:" + IGSTSale.mIGSTTaxEdit.getText().toString();
            // The discount and quantity footer is padded to 63 characters.
            if (footer1.length() < 63) {
                int spaceLength = 63 - footer1.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    footer1 = footer1 + " ";
                }
            }
            // Both tax footers are padded to at least 50 characters. Longer text is kept whole.
            if (secondFooter1.length() < 50) {
                int spaceLength = 50 - secondFooter1.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    secondFooter1 = secondFooter1 + " ";
                }
            }
            if (secondFooter.length() < 50) {
                int spaceLength = 50 - secondFooter.length();
                for (int j1 = 0; j1 < spaceLength; j1++) {
                    secondFooter = secondFooter + " ";
                }
            }
            String printerHSNItemCode = null;
            String printerTaxPercentage = null;
            CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     " + header1.length() + "   " + header2.length() + "   " + b_shopaddr.length() + "   " + ItemHead.length() + "   ");
            String mExtraItemName = null;
            // With an empty arrayname, no page is built, both lists stay empty and nothing is
            // printed after the first control sequences.
            for (int i = 0; i < arrayname.size(); i++) {
                CommonMethods.prtMsg("testing data ::::::::::::child start " + i);
                //Build the first part header (before the 1st item)
                if (i == 0) {
                    mPrinterDataCount = 0;
                    dataMatrix = "";
                    dataMatrix = dataMatrix + header1;
                    mPrinterDataCount = mPrinterDataCount + header1.length();

                    dataMatrix = dataMatrix + header2;
                    mPrinterDataCount = mPrinterDataCount + header2.length();

                    dataMatrix = dataMatrix + b_shopaddr;
                    mPrinterDataCount = b_shopaddr.length();

                    dataMatrix = dataMatrix + nextLine;
                    mPrinterDataCount = mPrinterDataCount + ItemHead.length();

                    dataMatrix = dataMatrix + ItemHead;
                    mPrinterDataCount = mPrinterDataCount + ItemHead.length();

                    dataMatrix = dataMatrix + mLine;
                    mPrinterDataCount = mPrinterDataCount + nextLine.length();

                    footer = " Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;
                    if (footer.length() < 63) {
                        int spaceLength = 63 - footer.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            footer = footer + " ";
                        }
                    }
                }
                // A new page starts every 10 items when there are more than 35 items, otherwise every 8 items.
                if (arrayname.size() > 35) {
                    // A page starts at index 10, 20, ... which is the index right after an item
                    // whose count is a multiple of 10. This keeps the start test in step with the
                    // close test below.
                    if (i > 9 && i % 10 == 0) {
                        mPrinterDataCount = 0;
                        dataMatrix = "";
                        dataMatrix = dataMatrix + header1;
                        mPrinterDataCount = mPrinterDataCount + header1.length();

                        dataMatrix = dataMatrix + header2;
                        mPrinterDataCount = mPrinterDataCount + header2.length();

                        dataMatrix = dataMatrix + b_shopaddr;
                        mPrinterDataCount = mPrinterDataCount + b_shopaddr.length();

                        dataMatrix = dataMatrix + nextLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        dataMatrix = dataMatrix + mLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        footer = "         Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;
                        if (footer.length() < 63) {
                            int spaceLength = 63 - footer.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                footer = footer + " ";
                            }
                        }
                    }
                } else {
                    if (i > 7 && i % 8 == 0) {
                        mPrinterDataCount = 0;
                        dataMatrix = "";
                        dataMatrix = dataMatrix + header1;
                        mPrinterDataCount = mPrinterDataCount + header1.length();

                        dataMatrix = dataMatrix + header2;
                        mPrinterDataCount = mPrinterDataCount + header2.length();

                        dataMatrix = dataMatrix + b_shopaddr;
                        mPrinterDataCount = nextLine.length();

                        dataMatrix = dataMatrix + nextLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        dataMatrix = dataMatrix + ItemHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        dataMatrix = dataMatrix + mLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        footer = "         Add.Disc : 0.0  Tot.G.Amt :" + mGross_amt + "  Tot.Price: " + total_price_str;
                        if (footer.length() < 70) {
                            int spaceLength = 70 - footer.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                footer = footer + " ";
                            }
                        }
                    }
                }
                // Serial numbers count from 1 across the whole bill, not per page.
                sno_st = String.valueOf(i + 1);
                String printerSno;
                // Serial numbers below 10 get a leading zero so the column stays 3 wide. For
                // example, 3 becomes "03 " and 12 becomes "12 ".
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                } else {
                    printerSno = "0" + sno_st + " ";
                }
                CommonMethods.prtMsg("sno::::::::fff " + i + "" + 1);
                name_st = String.valueOf(arrayname.get(i));
                // Each name must contain at least two '-' characters. parts[1] and parts[2] are
                // read for the log, and a name with fewer throws here. The outer catch then drops
                // the whole print.
                String[] parts = name_st.split("-");
                String part2 = parts[0];
                String part3 = String.format("%.2f", Double.valueOf(arrayitemsellingprice.get(i)));

                CommonMethods.prtMsg("details check::::::::::ffff " + part2 + "   " + parts[1] + "  " + parts[2]);
                // The short name and HSN code come from the entry whose original name matches the
                // trimmed item name, ignoring case.
                for (int j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mHSNItemCode);
                        printerHSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
                        // A short name that is null, the text "null" or a single space falls back
                        // to the full trimmed name.
                        if (BillingConstant.mShortItemName.get(j) != null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mShortItemName.get(j));
                        } else
                            mPrinterItemNameCheck = (name_st.trim());
                        // Setting j to the size ends the search at the first match, so a later
                        // non-matching entry cannot overwrite the short name.
                        j = BillingConstant.mOriginalItemName.size();
                    } else {
                        // Without a match the name is cut to at most 18 characters plus a space. A
                        // later match still replaces it.
                        mPrinterItemNameCheck = ((name_st.trim().substring(0, Math.min(18, name_st.trim().length()))) + " ");
                    }

                }
                if (mPrinterItemNameCheck.length() > 5) {
                    part2 = mPrinterItemNameCheck;
                    // A name column longer than 20 is cut to 18 characters plus a space, which is
                    // 19, and the check below pads it to 20. For example, a 25-character name
                    // becomes 19 characters and then 20.
                    if (part2.length() > 20)
                        part2 = part2.substring(0, 18) + " ";
                    else {
                        int spaceLength = 20 - part2.length();
                        for (int j = 0; j < spaceLength; j++) {
                            part2 = part2 + " ";
                        }
                    }
                    if (part2.length() < 20) {
                        int spaceLength = 20 - part2.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            part2 = part2 + " ";
                        }
                    }
                }
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                // The quantity must parse as a number, because it is multiplied by the selling
                // price below.
                qty_st = String.valueOf(arrayqty.get(i));
                String part1 = qty_st;
                // Quantity is left-aligned in 5 characters. Longer quantities push every following
                // column to the right.
                if (qty_st.length() < 5) {
                    for (int j = 0; j < (5 - qty_st.length()); j++) {
                        part1 = part1 + " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                double doubleValue = Double.valueOf(qty_st);
                // The U.Amt-side amount is the selling price times quantity, before any discount.
                // For example, 45.5 × 2 gives "91.00".
                Double mWithoutDiscountPrice = Double.valueOf(arrayitemsellingprice.get(i)) * doubleValue;
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                String part5 = String.format("%.2f", Double.valueOf(arrayprz.get(i)));

                // A five-character price gets a leading zero before right-alignment. For example,
                // 12.5 becomes "12.50", then "012.50", then "  012.50".
                if (part5.length() == 5) {
                    part5 = "0" + part5;
                }

                int taxPriceSpace = 8 - part5.length();
                for (int j = 0; j < taxPriceSpace; j++) {
                    part5 = " " + part5;
                }
                CommonMethods.prtMsg("vattt :::::: : " + arrayprz.get(i) + "   " + arrayvattax.get(i) + " " + arraycsttax.get(i));
                Double.valueOf(arrayvattax.get(i).toString());
                Double.valueOf(arraycsttax.get(i).toString());

                String part4 = prz_st;
                // The amount is right-aligned in 8 characters. For example, "91.00" becomes "
                // 91.00". Values longer than 8 characters are not cut.
                int priceSpace = 8 - prz_st.length();
                for (int j = 0; j < priceSpace; j++) {
                    part4 = " " + part4;
                }

                double tax = 0;
                double tax1 = 0;

                // Tax rates are found by the ids "vat" + name and "other" + name, ignoring case.
                // If ids repeat, the last match wins, and with no match the rate stays 0.
                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
                        tax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                    }
                }
                for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
                        tax1 = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                    }
                }

                // HSN codes shorter than 8 characters are padded. Longer codes widen the row.
                if (printerHSNItemCode.length() < 8) {
                    int spaceLength = 8 - printerHSNItemCode.length();
                    for (int j = 0; j < spaceLength; j++) {
                        printerHSNItemCode = printerHSNItemCode + " ";
                    }
                }
                // The unit price is left-aligned in 7 characters after two-decimal formatting, for
                // example "45.50  ".
                if (part3.length() < 7) {
                    int spaceLength = 7 - part3.length();
                    for (int j = 0; j < spaceLength; j++) {
                        part3 = part3 + " ";
                    }
                }

                mExtraItemName = null;
                // The row is serial, name, HSN, quantity, unit price, amount and value, in the
                // order of ItemHead. The row is then padded to 64 characters so rows line up
                // without line breaks.
                String details = printerSno + part2 + printerHSNItemCode + part1 + part3 + part4 + part5;
                if (details.length() < 64) {
                    int spaceLength = 64 - details.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        details = details + " ";
                    }
                }

                CommonMethods.prtMsg("details check:::::::::: 1" + mExtraItemName);
                CommonMethods.prtMsg("details check:::::::::: " + details.length() + "    " + i);
                mPrinterDataCount = mPrinterDataCount + details.length();

                // Check whether this item closes a page
                int count = i + 1;
                int mCountValue = 0;
                // The page size here (10 above 35 items, otherwise 8) must match the page-start
                // test and the loopCount arithmetic. All of them switch on the same
                // arrayname.size() > 35 check.
                if (arrayname.size() > 35) {
                    mCountValue = count % 10;
                } else {
                    mCountValue = count % 8;
                }

                CommonMethods.prtMsg("mCountValue ::::::: ==== " + mCountValue);
                if (mCountValue == 0) {
                    // The last item also carries the footers, even when it fills its page exactly.
                    if (i == (arrayname.size() - 1)) {
                        // Before the footer, the last item row is padded with spaces until the
                        // running count reaches 768 characters. This puts the footer at the same
                        // offset after a short last page. If the count is already 768 or more, no
                        // padding is added.
                        if (mPrinterDataCount < 768) {
                            for (int j = 0; j < (768 - mPrinterDataCount); j++) {
                                details = details + " ";
                            }
                        }
                        dataMatrix = dataMatrix + details + footer + footer1 + "\n";
                        firstPrint.add(dataMatrix);
                    } else {
                        // A full page that is not the last ends with a line break. The last page
                        // also gets the footers before its break.
                        dataMatrix = dataMatrix + details + "\n";
                        firstPrint.add(dataMatrix);
                        CommonMethods.prtMsg("I valueeeeeeeeee " + i + "   " + i % 2);
                    }
                    if (arrayname.size() > 35) {
                        // On a page that fills exactly, the page's first index is i minus one less
                        // than the page size. With 8 per page and i = 15 this gives loopCount = 8,
                        // so the tax rows cover items 8 to 15.
                        loopCount = i - 9;
                    } else {
                        loopCount = i - 7;
                    }
                } else {
                    if (i == (arrayname.size() - 1)) {
                        // Both branches pad the same way, so a short list and a long list get the
                        // same 768-character layout.
                        if (arrayname.size() < 10) {
                            if (mPrinterDataCount < 768) {
                                for (int j = 0; j < (768 - mPrinterDataCount); j++) {
                                    details = details + " ";
                                }
                            }
                        } else {
                            if (mPrinterDataCount < 768) {
                                for (int j = 0; j < (768 - mPrinterDataCount); j++) {
                                    details = details + " ";
                                }
                            }
                        }
                        // A short last page is stored as soon as its last item is added.
                        dataMatrix = dataMatrix + details + footer + footer1 + "\n";
                        firstPrint.add(dataMatrix);
                        int sizeOfList = arrayname.size();

                        // With a one-item list, both loopCount formulas give the same start of 0.
                        if (sizeOfList == 1) {
                            // With one item, the page starts at index 0.
                            loopCount = 0;
                        } else {
                            int sValue;
                            if (arrayname.size() > 35) {
                                // Which remainder is used depends on the same page size as the
                                // close test.
                                sValue = sizeOfList % 10;
                            } else {
                                sValue = sizeOfList % 8;
                            }
                            // On a short last page the start is the list size rounded down to a
                            // page multiple. With 19 items and 8 per page: 19 - 19 % 8 = 19 - 3 =
                            // 16, so the tax rows cover items 16 to 18.
                            loopCount = sizeOfList - (sValue);
                        }
                    } else {
                        // Rows inside a page are joined with no separator and rely on their fixed
                        // widths.
                        dataMatrix = dataMatrix + details;
                    }
                }
                CommonMethods.prtMsg("testing data ::::::::::: " + i + "    " + arrayname.size());

                int mCountLoop = 0;
                if (arrayname.size() > 35) {
                    mCountLoop = count % 10;
                } else {
                    mCountLoop = count % 8;
                }

                // This close test must stay identical to the one used for the item columns.
                // Otherwise the two page lists differ in size, and the print loop pairs the wrong
                // pages or runs past the end.
                if (mCountLoop == 0 || i == (arrayname.size() - 1)) {
                    mPrinterDataCount = 0;
                    dataMatrix_sec = dataMatrix_sec + "\n" + secondHeader2;
                    mPrinterDataCount = mPrinterDataCount + secondHeader2.length();

                    dataMatrix_sec = dataMatrix_sec + secondHead;
                    mPrinterDataCount = mPrinterDataCount + secondHead.length();

                    dataMatrix_sec = dataMatrix_sec + secondHeader1;
                    mPrinterDataCount = mPrinterDataCount + secondHeader1.length();

                    dataMatrix_sec = dataMatrix_sec + mGSTHead;
                    mPrinterDataCount = mPrinterDataCount + mGSTHead.length();

                    dataMatrix_sec = dataMatrix_sec + itemSecondHead;
                    mPrinterDataCount = mPrinterDataCount + itemSecondHead.length();

                    String mLine1 = "---------------------------------------";
                    // The tax-section separator is extended to 50 dashes.
                    if (mLine1.length() < 50) {
                        int spaceLength = 50 - mLine1.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            mLine1 = mLine1 + "-";
                        }
                    }

                    dataMatrix_sec = dataMatrix_sec + mLine1;
                    mPrinterDataCount = mPrinterDataCount + mLine1.length();

                    int sizeOfLoop = i + 1;

                    CommonMethods.prtMsg("testing data ::::::::::: inside " + loopCount + "    " + dataMatrix_sec);

                    // The count is cleared here so that the 400-character padding below counts
                    // only the tax rows, not the tax header just added.
                    mPrinterDataCount = 0;
                    // loopCount is the index of the first item on the page that just closed, and
                    // sizeOfLoop is one past its last item. This reprints those same items as tax
                    // rows, so loopCount must be set in the block above before this runs.
                    for (int k = loopCount; k < sizeOfLoop; k++) {

                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   " + printerSno);

                        CommonMethods.prtMsg("sno::::::::" + i + "" + 1);
                        name_st = String.valueOf(arrayname.get(k));
                        String[] parts1 = name_st.split("-");
                        part2 = parts1[0];
                        part3 = parts1[1];

                        CommonMethods.prtMsg("details check:::::::::: " + part2 + "   " + parts1[1] + "  " + parts1[2]);

                        // In the tax rows the name is only the part before the first '-'. It is
                        // not printed in these rows.
                        mPrinterItemNameCheck = part2;

                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth " + prz_st.length());
                        qty_st = String.valueOf(arrayqty.get(k));
                        double doubleValue1 = Double.valueOf(qty_st);
                        Double mPriceAmount = Double.valueOf(arrayitemsellingprice.get(k)) * doubleValue1;

                        // The arrayprz amount is formatted to two decimals, for example "100.00",
                        // before the taxable value is summed from it.
                        part5 = String.format("%.2f", Double.valueOf(arrayprz.get(k)));
                        if (part3.length() < 8) {
                            int spaceLength = 8 - part3.length();
                            for (int j = 0; j < spaceLength; j++) {
                                part3 = part3 + " ";
                            }
                        }

                        CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(k) + " " + arraycsttax.get(k));
                        // The values in arrayvattax and arraycsttax are printed as rupee amounts.
                        // Their sum is the total tax shown on the row.
                        double vat_per1 = Double.valueOf(arrayvattax.get(k).toString());
                        double other_per1 = Double.valueOf(arraycsttax.get(k).toString());

                        // The tax total is formatted to two decimals. For example, 9 + 9 gives
                        // "18.00".
                        String total_tax_per = String.format("%.2f", vat_per1 + other_per1);
                        String printerCGSTRupees = String.format("%.2f", vat_per1);
                        String printerSGSTRupees = String.format("%.2f", other_per1);

                        CommonMethods.prtMsg("Billl 8888 " + vat_per1 + "  " + printerCGSTRupees);
                        CommonMethods.prtMsg("Billl 8888 " + other_per1 + "  " + printerSGSTRupees);
                        tax = 0;
                        tax1 = 0;

                        for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                            if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("vat" + name_st)) {
                                tax = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                            }
                        }
                        for (int j = 0; j < BillingConstant.mTaxid.size(); j++) {
                            if (String.valueOf(BillingConstant.mTaxid.get(j)).equalsIgnoreCase("other" + name_st)) {
                                tax1 = Double.valueOf(BillingConstant.mTaxValue.get(j).toString());
                            }
                        }
                        // A rate with no matching id prints as "0.0".
                        String printerCGSTpercentage = String.valueOf(tax);
                        String printerSGSTpercentage = String.valueOf(tax1);
                        CommonMethods.prtMsg("testing dataaaaaaa " + printerTaxPercentage);

                        // The summed tax is formatted again to two decimals before the taxable
                        // value is computed.
                        String tax_rupees = String.format("%.2f", Double.valueOf(total_tax_per));
                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees " + total_tax_per.length());

                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 " + tax_rupees.length() + "     " + part5.length() + "     " + tax_rupees.length() + "     " + tax_rupees.length());

                        // The taxable-value column is the arrayprz amount plus both tax amounts.
                        // For example, 100 plus 9.00 and 9.00 gives "118.00".
                        String mTaxableValue = String.format("%.2f", Double.valueOf(part5) + Double.valueOf(tax_rupees));

                        if (mTaxableValue.length() < 24) {
                            int spaceLength = 24 - mTaxableValue.length();
                            // The taxable value is left-aligned in 24 characters, so it can close
                            // the row within the 48-character width.
                            for (int j = 0; j < spaceLength; j++) {
                                mTaxableValue = mTaxableValue + " ";
                            }
                        }

                        if (printerCGSTRupees.length() < 9) {
                            int spaceLength = 9 - printerCGSTRupees.length();
                            for (int j = 0; j < spaceLength; j++) {
                                printerCGSTRupees = printerCGSTRupees + " ";
                            }
                        }
                        if (printerSGSTRupees.length() < 9) {
                            int spaceLength = 9 - printerSGSTRupees.length();
                            for (int j = 0; j < spaceLength; j++) {
                                printerSGSTRupees = printerSGSTRupees + " ";
                            }
                        }
                        // The tax amount is padded to 10 characters. It is replaced below by the
                        // summed amount, padded the same way.
                        if (tax_rupees.length() < 10) {
                            int spaceLength = 10 - tax_rupees.length();
                            for (int j = 0; j < spaceLength; j++) {
                                tax_rupees = tax_rupees + " ";
                            }
                        }

                        if (printerCGSTpercentage.length() < 7) {
                            int spaceLength = 7 - printerCGSTpercentage.length();
                            for (int j = 0; j < spaceLength; j++) {
                                printerCGSTpercentage = printerCGSTpercentage + " ";
                            }
                        }
                        if (printerSGSTpercentage.length() < 7) {
                            int spaceLength = 7 - printerSGSTpercentage.length();
                            for (int j = 0; j < spaceLength; j++) {
                                printerSGSTpercentage = printerSGSTpercentage + " ";
                            }
                        }
                        if (part5.length() == 5) {
                            part5 = "0" + part5;
                        }
                        // Amounts shorter than 9 characters are padded on the right.
                        if (part5.length() < 9) {
                            int spaceLength = 9 - part5.length();
                            for (int j = 0; j < spaceLength; j++) {
                                part5 = part5 + " ";
                            }
                        }
                        // The percentage column adds the two looked-up rates. For example, 9.0 +
                        // 9.0 prints as "18.0", because String.valueOf gives a one-decimal double
                        // here.
                        double mTotalTaxPer = Double.valueOf(String.valueOf(printerCGSTpercentage).trim()) + Double.valueOf(String.valueOf(printerSGSTpercentage).trim());
                        double mTotalTaxRs = Double.valueOf(String.valueOf(printerCGSTRupees).trim()) + Double.valueOf(String.valueOf(printerSGSTRupees).trim());

                        String mTotalTaxPerString = String.valueOf(mTotalTaxPer);
                        String mTotalTaxRsString = String.valueOf(mTotalTaxRs);

                        // The percentage text is padded to 7 characters and the amount text to 8.
                        if (mTotalTaxPerString.length() < 7) {
                            int spaceLength = 7 - mTotalTaxPerString.length();
                            for (int j = 0; j < spaceLength; j++) {
                                mTotalTaxPerString = mTotalTaxPerString + " ";
                            }
                        }

                        if (mTotalTaxRsString.length() < 8) {
                            int spaceLength = 8 - mTotalTaxRsString.length();
                            for (int j = 0; j < spaceLength; j++) {
                                mTotalTaxRsString = mTotalTaxRsString + " ";
                            }
                        }

                        tax_rupees = mTotalTaxRsString.trim();
                        if (tax_rupees.length() < 10) {
                            int spaceLength = 10 - tax_rupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                tax_rupees = tax_rupees + " ";
                            }
                        }

                        // A tax row holds the rate, the tax amount twice and the taxable value,
                        // padded to 48 characters.
                        details = " " + mTotalTaxPerString + mTotalTaxRsString + tax_rupees + mTaxableValue;
                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 " + details.length());
                        if (details.length() < 48) {
                            int spaceLength = 48 - details.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                details = details + " ";
                            }
                        }

                        mPrinterDataCount = mPrinterDataCount + details.length();
                        CommonMethods.prtMsg("details check:::::::::: 1");
                        CommonMethods.prtMsg("details check:::::::::: " + details.length() + details);
                        CommonMethods.prtMsg("test loop count " + i + "   " + arrayname.size());
                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c " + count + "   " + arrayname.size() + "    " + i + "   " + sizeOfLoop);
                        int check = sizeOfLoop - 1;
                        if (check == (k)) {
                            System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check" + check + "   " + i);
                            // The tax footers are added only after the bill's final item.
                            if (check >= (arrayname.size() - 1)) {
                                System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff " + mPrinterDataCount + "  " + count + "   " + i);
                                // On the last tax page, rows are padded up to 400 characters
                                // before secondFooter and secondFooter1, so the tax footer starts
                                // at a fixed offset too.
                                if (mPrinterDataCount < 400) {
                                    for (int j1 = 0; j1 < (400 - mPrinterDataCount); j1++) {
                                        details = details + " ";
                                    }
                                }
                                dataMatrix_sec = dataMatrix_sec + details + secondFooter + secondFooter1 + "\n";
                            } else {
                                dataMatrix_sec = dataMatrix_sec + details + "\n";
                                System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee " + count + "   " + i);
                            }
                        } else {
                            // Tax rows inside a page are joined directly. Only the page's last row
                            // adds a line break.
                            dataMatrix_sec = dataMatrix_sec + details;
                        }
                    }
                    // After each tax page is stored, the buffer is emptied so the next page starts
                    // with its own header.
                    CommonMethods.prtMsg("list of printer::::::::" + this.s);
                    secondPrint.add(dataMatrix_sec);
                    dataMatrix_sec = "";
                }

            }
            CommonMethods.prtMsg("vvvvvvvvvvv                " + firstPrint.size() + "  " + secondPrint.size());
            // firstPrint and secondPrint are added to under the same condition (a page close or
            // the last item), so they always have the same size. Each pass prints one item-column
            // page and then the tax-column page for the same items, and then the same three
            // control sequences that are written before getDetails().
            for (int h = 0; h < firstPrint.size(); h++) {
                addData(firstPrint.get(h));
                addData_sec(secondPrint.get(h));
                byte[] cc1 = new byte[]{0x1B, 0x28};
                mOutputStrm.write(cc1);
                cc1 = new byte[]{0x1B, 0x13, 0x00 | 0x40};
                mOutputStrm.write(cc1);
                cc1 = new byte[]{0x0A};
                mOutputStrm.write(cc1);
            }

        } catch (Exception e) {
            CommonMethods.prtMsg("Print Doneeeee   44" + e.toString());
        }
    }
}
