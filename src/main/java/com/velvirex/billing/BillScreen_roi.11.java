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
 * Prints the bill on a dot-matrix printer. Each page has an item block and a tax block, and they
 * are sent in pairs.
 */
public class BillScreen_roi extends Add {

    String agencyName, hfaddress, hfphno, sno_st, name_st, prz_st, qty_st;
    String print_date, print_time;
    List<String> arrayqty = new ArrayList<String>();
    List<String> arrayprz = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayitemsellingprice = new ArrayList<String>();
    String mPrinterItemNameCheck;

    TextView invoice;
    TextView totqty, tottax, totprice, form, totoutcurrent, totpay;
    String total_price, mGross_amt;
    TextView dis_tin_text_final, tax;

    OutputStream mOutputStrm = null;

    List<String> arrayvattax = new ArrayList<String>();
    List<String> arraycsttax = new ArrayList<String>();

    double mPrintDiscount = 0;
    int mPrinterDataCount = 0;
    public String mVersion = null;

    /**
     * Builds the bill as fixed-width text pages for a dot-matrix printer. Every row is padded to a
     * set character count, so rows are separated by width rather than by line feeds. Any exception
     * inside the body, including a failed write or a number that does not parse, is caught and
     * only logged. The bytes already written stay sent. The item lists arrayname, arrayqty,
     * arrayprz, arrayitemsellingprice, arrayvattax and arraycsttax are read by the same index, so
     * they must be the same length. With an empty arrayname only the setup bytes are printed.
     */
    void dotMatrixPrinterData() throws IOException {
        mPrinterDataCount = 0;
        try {
            String dataMatrix = "";
            String dataMatrix_sec = "";
            List<String> firstPrint = new ArrayList<String>();
            List<String> secondPrint = new ArrayList<String>();

            // printer setup commands followed by a line feed
            mOutputStrm.write(new byte[]{0x1B, 0x28});
            byte[] cmdPrint1 = new byte[]{0x1B, 0x13, 0x40};
            mOutputStrm.write(cmdPrint1);

            byte[] cmdPrint2 = new byte[]{0x0A};
            mOutputStrm.write(cmdPrint2);

            getDetails();

            if (agencyName == null) {
                agencyName = "";
            }

            if (hfaddress == null) {
                hfaddress = "";
            }

            if (hfphno == null) {
                hfphno = "";
            }

            hfaddress = "";
            CommonMethods.prtMsg("testtttttttinggggg");
            String b_invoice = invoice.getText().toString();
            String bill_str = "       " + b_invoice;
            CommonMethods.prtMsg("BillingConstant.r_dealer " + BillingConstant.r_dealer);
            String b_shopname = " ShopName:" + BillingConstant.r_dealer;
            String b_shopaddr = " Addr:" + BillingConstant.r_shop;
            String b_date = " " + print_date;
            String b_time = " " + print_time;
            String total_price_str, priv_net_str, priv_credit_str, total_amtpay_str;
            double mTotalprice, mTotalamtpay, mTotalcredit, mTotalnetamt;
            CommonMethods.prtMsg("test  ;;;;;4356");
            String total_price = totprice.getText().toString().trim();
            // The totals are parsed from on-screen text. Empty or non-numeric text throws and
            // abandons the print. Example: "120" becomes 120.0 and prints as "120.0".
            mTotalprice = Double.valueOf(total_price);
            total_price = String.valueOf(mTotalprice);
            total_price_str = total_price;
            CommonMethods.prtMsg("testtttttttinggggg8");
            // The "##" pattern prints no decimals and rounds half-even, so 12.5 gives "12" and
            // 13.5 gives "14".
            DecimalFormat f = new DecimalFormat("##");
            mTotalnetamt = Double.valueOf(tottax.getText().toString().trim());
            double tot_net = (double) mTotalnetamt;
            CommonMethods.prtMsg("testtttttttinggggg9");
            priv_net_str = f.format(tot_net);
            CommonMethods.prtMsg("testtttttttinggggg10");
            CommonMethods.prtMsg("test  ;;;;;6046");
            mTotalamtpay = Double.valueOf(totpay.getText().toString());
            CommonMethods.prtMsg("testtttttttinggggg11");
            total_amtpay_str = f.format(mTotalamtpay);
            mTotalcredit = Double.valueOf(totoutcurrent.getText().toString().trim());
            CommonMethods.prtMsg("testtttttttinggggg12 " + total_amtpay_str + "------" + total_amtpay_str.length());
            // String.valueOf always keeps at least one decimal: 50 becomes "50.0".
            String total_credit = String.valueOf(mTotalcredit);
            priv_credit_str = total_credit;
            CommonMethods.prtMsg("testtttttttinggggg13");
            CommonMethods.prtMsg("testtttttttinggggg14");

            dis_tin_text_final.getText().toString().trim();
            CommonMethods.prtMsg("testtttttttinggggg15");
            CommonMethods.prtMsg("testtttttttinggggg16");
            String b_shopstr = b_shopname;
            String str8_ref = "Form :";
            String form_str = form.getText().toString();
            form_str = form_str.replace(str8_ref, "");
            bill_str.replace("BILL No :", "");

            String b_temp = "                                    ";

            // A blank filler row of 66 spaces, placed between the address and the item heading.
            while (b_temp.length() < 66) {
                b_temp += " ";
            }

            while (b_shopstr.length() < 47) {
                b_shopstr += " ";

            }

            String b_inv = "ORIGINAL FOR RECEIPIENT "+bill_str+"";
            // A GST number of "0" is printed as blank.
            if ("0".equals(BillingConstant.GST_NUMBER)) {
                BillingConstant.GST_NUMBER = "";
            }
            // Concatenating a null mVersion prints the word "null".
            String b_gst = "GSTinno : " + BillingConstant.GST_NUMBER + "   Version : " + mVersion;

            // Header rows are padded only, never cut. A longer invoice, shop or address text
            // pushes every following row out of place.
            while (b_inv.length() < 63) {
                b_inv += " ";
            }
            while (b_shopname.length() < 64) {
                b_shopname += " ";
            }
            while (b_gst.length() < 47) {
                b_gst += " ";
            }
            // Line breaks are removed so the address stays within its single 63-character row.
            // "\n" is dropped and "\r" becomes a space.
            b_shopaddr = b_shopaddr.replace("\n", "").replace("\r", " ");
            while (b_shopaddr.length() < 63) {
                b_shopaddr += " ";
            }
            b_date = "   Date:" + b_date;
            while (b_date.length() < 52) {
                b_date += " ";
            }
            String b_route = " RouteName: " + BillingConstant.distributor;

            // b_time no longer holds print_time; from here it is the payment and route row, padded
            // to 51 characters.
            b_time = " Payment : " + Constant.mSalePayment + b_route;
            while (b_time.length() < 51) {
                b_time += " ";

            }

            CommonMethods.prtMsg("tets shop length :::::::: " + b_shopstr.length() + "  " + b_inv.length() + "  " + b_temp.length() + " " + BillingConstant.r_shop);
            int j = 0;
            String footer = "         Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt+"  Tot.Price: "+total_price_str,footer1;

            if (footer.length() < 69) {
                int streLegth = 69 - footer.length();
                while (j < streLegth) {

                    footer = footer + ' ';
                    j++;
                }
            }
            j = 0;

            // Two decimals in the default locale: 3.5 becomes "3.50".
            String formatted = String.format("%.2f", mPrintDiscount);

            footer1 = "   Disc: " + formatted + "  Total Qty : " + totqty.getText().toString();
            // The heading columns follow the item row widths: serial 3, name 20, HSN 8, quantity
            // 5, unit price 7, amount 8, taxable price 8.
            String ItemHead = "S.No    ItemName       HSN    Qty    U.Amt   G.Amt    T.Amt";
            String itemSecondHead="Rate    Amt     Rate   Amt     Tot.Tax    Amount";
            String mLine = "-----------------------------------------------------";
            String mGSTHead="CGST            SGST/UGST    ";

            if (ItemHead.length() < 64) {
                int streLegth = 64 - ItemHead.length();
                while (j < streLegth) {
                    ItemHead += ' ';
                    j++;
                }
            }
            j = 0;
            if (mGSTHead.length() < 50) {
                int streLegth = 50- mGSTHead.length();
                while (j < streLegth) {
                    mGSTHead += ' ';
                    j++;
                }
            }
            j = 0;

            if (mLine.length() < 64) {
                int streLegth = 64 - mLine.length();
                while (j < streLegth) {
                    mLine += '-';
                    j++;
                }
            }
            j = 0;
            if (itemSecondHead.length() < 50) {
                int streLegth = 50 - itemSecondHead.length();
                while (j < streLegth) {
                    itemSecondHead += ' ';
                    j++;
                }
            }
            j = 0;

            String secondFooter = " Credit : " + priv_credit_str + "   PaidAmt : " + total_amtpay_str + " Net Amt: " + priv_net_str;
            // The tax totals are read from SaleScreen_roi's static fields, so those views must
            // hold numeric text when printing. The total is a plain double sum: "4.5" and "4.5"
            // give "9.0".
            String secondFooter1 = " CGST Tot:" + SaleScreen_roi.mVatEdit.getText().toString() + "  SGST/UGST Tot:" + SaleScreen_roi.mOtherTaxEdit.getText().toString() + " Tot Tax:" + String.valueOf(Double.valueOf(SaleScreen_roi.mVatEdit.getText().toString()) + Double.valueOf(SaleScreen_roi.mOtherTaxEdit.getText().toString()));

            if (footer1.length() < 63) {
                int streLegth = 63 - footer1.length();
                while (j < streLegth) {
                    footer1 += ' ';
                    j++;
                }
            }
            j = 0;
            if (secondFooter1.length() < 50) {
                int streLegth = 50 - secondFooter1.length();
                while (j < streLegth) {
                    secondFooter1 += ' ';
                    j++;
                }
            }
            j = 0;
            if (secondFooter.length() < 50) {
                int streLegth = 50 - secondFooter.length();
                while (j < streLegth) {
                    secondFooter += ' ';
                    j++;
                }
            }
            j = 0;
            CommonMethods.prtMsg("test   BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB0     " + b_inv.length() + "   " + b_shopname.length() + "   " + b_shopaddr.length() + "   " + ItemHead.length() + "   " );

            String printerCGSTpercentage = null,printerSGSTpercentage=null,printerTaxRupees=null,printerCGSTRupees=null,printerSGSTRupees=null,printerTaxablePrice=null,printerPrice=null,printerTaxPercentage=null,printerUnitPrice=null, printerHSNItemCode = null, printerQuantity;
            String printerSno,printerItemName;
            String mExtraItemName,mTempPrice;
            // Each item name must split on '-' into at least three parts, because parts [1] and
            // [2] are read here and again in the tax block. With fewer parts the index throws and
            // the whole print is abandoned.
            for (int i = 0; i < arrayname.size(); i++) {

                CommonMethods.prtMsg("testing data ::::::::::::child start " + i);


                if (i == 0) {
                    mPrinterDataCount = 0;
                    dataMatrix = "";
                    dataMatrix += b_inv;
                    mPrinterDataCount += b_inv.length();
                    dataMatrix += b_shopname;
                    mPrinterDataCount += b_shopname.length();
                    dataMatrix += b_shopaddr;
                    mPrinterDataCount = b_shopaddr.length();
                    dataMatrix += b_temp;
                    mPrinterDataCount += ItemHead.length();
                    dataMatrix += ItemHead;
                    mPrinterDataCount += ItemHead.length();
                    dataMatrix += mLine;
                    mPrinterDataCount += b_temp.length();
                    footer = " Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt+"  Tot.Price: "+total_price_str;
                    j = 0;
                    if (footer.length() < 63) {
                        int streLegth = 63 - footer.length();
                        while (j < streLegth) {
                            footer += ' ';
                            j++;
                        }
                    }
                    j = 0;
                }

                // header of each further page: 10 items per page for long bills, 8 otherwise
                if (arrayname.size() > 35) {
                    if (i > 9 && i % 10 == 0) {
                        mPrinterDataCount = 0;
                        dataMatrix = "";
                        dataMatrix += b_inv;
                        mPrinterDataCount += b_inv.length();
                        dataMatrix += b_shopname;
                        mPrinterDataCount += b_shopname.length();
                        dataMatrix += b_shopaddr;
                        mPrinterDataCount += b_shopaddr.length();
                        dataMatrix += b_temp;
                        mPrinterDataCount += b_temp.length();
                        mPrinterDataCount += b_temp.length();
                        dataMatrix += mLine;
                        mPrinterDataCount += b_temp.length();
                        footer = "         Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt+"  Tot.Price: "+total_price_str;

                        j = 0;
                        if (footer.length() < 63) {
                            int streLegth = 63 - footer.length();
                            while (j < streLegth) {
                                footer += ' ';
                                j++;
                            }
                        }
                        j = 0;
                    }
                } else {
                    if (i > 7 && i % 8 == 0) {
                        mPrinterDataCount = 0;
                        dataMatrix = "";
                        dataMatrix += b_inv;
                        mPrinterDataCount += b_inv.length();
                        dataMatrix += b_shopname;
                        mPrinterDataCount += b_shopname.length();
                        dataMatrix += b_shopaddr;
                        mPrinterDataCount = b_temp.length();
                        dataMatrix += b_temp;
                        mPrinterDataCount += b_temp.length();
                        dataMatrix += ItemHead;
                        mPrinterDataCount += b_temp.length();
                        dataMatrix += mLine;
                        mPrinterDataCount += b_temp.length();

                        footer ="         Add.Disc : 0.0  Tot.G.Amt :"+mGross_amt+"  Tot.Price: "+total_price_str;

                        j = 0;
                        if (footer.length() < 70) {
                            int streLegth = 70 - footer.length();
                            while (j < streLegth) {
                                footer += ' ';
                                j++;
                            }
                        }
                        j = 0;
                    }
                }

                // The serial number is zero-padded to two digits: 1 becomes "01 " and 12 becomes
                // "12 ". From 100 it grows to 4 characters and shifts the row.
                sno_st = String.valueOf(i + 1);
                printerSno = "0" + sno_st + " ";
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                }
                CommonMethods.prtMsg("sno::::::::fff " + i + 1);
                name_st = String.valueOf(arrayname.get(i));
                String[] itemParts=name_st.split("-");
                printerItemName=itemParts[0];
                // Unit price with two decimals: "45" becomes "45.00", padded to 7 characters
                // below.
                printerUnitPrice=String.format("%.2f",Double.valueOf(arrayitemsellingprice.get(i)));
                CommonMethods.prtMsg("details check::::::::::ffff " + printerItemName+"   "+itemParts[1]+"  "+itemParts[2]);
                // Matches the trimmed item name against mOriginalItemName, ignoring case. On a
                // match it takes the HSN code and the short name, unless the short name is null,
                // "null" or a single space. printerHSNItemCode is only assigned on a match, so an
                // item with no match keeps the previous item's HSN code. For the first item that
                // value is still null.
                for (j = 0; j < BillingConstant.mOriginalItemName.size(); j++) {
                    if (BillingConstant.mOriginalItemName.get(j).toString().equalsIgnoreCase(name_st.trim())) {
                        CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mHSNItemCode);
                        printerHSNItemCode = BillingConstant.mHSNItemCode.get(j).toString();
                        if (BillingConstant.mShortItemName.get(j) != null && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(j).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(j).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mShortItemName.get(j));
                        } else {
                            mPrinterItemNameCheck = name_st.trim();
                        }
                        // ends the search
                        j = BillingConstant.mOriginalItemName.size();
                    } else {
                        String trimmedName = name_st.trim();
                        // Entries checked before a match set a fallback name; a later match
                        // overwrites it. Example: a 25-character name becomes its first 18
                        // characters plus a space, 19 characters in all.
                        mPrinterItemNameCheck = trimmedName.substring(0, Math.min(18, trimmedName.length())) + " ";
                    }
                }
                j = 0;

                // Names of 5 characters or fewer keep the first '-' segment unpadded, which shifts
                // the columns after them. Longer names always end up exactly 20 wide. A
                // 25-character name is cut to 18 + " " and then padded to 20.
                if (mPrinterItemNameCheck.length() > 5) {
                    printerItemName = mPrinterItemNameCheck;
                    if (printerItemName.length() > 20) {
                        printerItemName = printerItemName.substring(0, 18) + " ";
                    } else {
                        int streLegth = 20 - printerItemName.length();

                        while (j < streLegth) {
                            printerItemName += ' ';
                            j++;
                        }
                    }
                    j = 0;
                    if (printerItemName.length() < 20) {
                        int streLegth = 20 - printerItemName.length();
                        while (j < streLegth) {
                            printerItemName += ' ';
                            j++;
                        }
                    }
                }
                j = 0;
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.valueOf(arrayqty.get(i));
                printerQuantity = qty_st;
                // Quantity is left-aligned in 5 characters: "3" becomes "3    ".
                if (qty_st.length() < 5) {
                    int streLegth = 5 - qty_st.length();
                    while (j < streLegth) {
                        printerQuantity += ' ';
                        j++;
                    }
                }
                j = 0;
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                // The amount before discount is selling price × quantity. Example: 45.00 × 3 gives
                // "135.00", right-aligned in 8 characters.
                double qty = Double.valueOf(qty_st);
                Double mWithoutDiscountPrice = Double
                        .valueOf(arrayitemsellingprice.get(i)) * qty;

                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                // A 5-character price such as "12.50" gets a leading zero, "012.50", and is then
                // right-aligned in 8 characters as "  012.50".
                printerTaxablePrice=String.format("%.2f",Double.valueOf(arrayprz.get(i)));
                if(printerTaxablePrice.length()==5)
                {
                    printerTaxablePrice="0"+printerTaxablePrice;
                }
                mTempPrice = "";
                if (printerTaxablePrice.length() < 8) {
                    int streLegth = 8 - printerTaxablePrice.length();
                    while (j < streLegth) {
                        mTempPrice = mTempPrice + ' ';
                        j++;
                    }
                }
                j = 0;
                printerTaxablePrice=mTempPrice+printerTaxablePrice;
                CommonMethods.prtMsg("vattt :::::: : " + arrayprz.get(i) + "   " + arrayvattax.get(i) + " " + arraycsttax.get(i));
                double vat_per = Double.valueOf(arrayvattax.get(i).toString());
                double cst_per = Double.valueOf(arraycsttax.get(i).toString());
                mTempPrice = "";
                if (prz_st.length() < 8) {
                    int streLegth = 8 - prz_st.length();
                    while (j < streLegth) {
                        mTempPrice = mTempPrice + ' ';
                        j++;
                    }
                }
                j = 0;
                double tax = 0;
                double tax1 = 0;
                printerPrice=mTempPrice+prz_st;

                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                        tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }
                }
                for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                    if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                        tax1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                    }
                }

                String.valueOf(tax + tax1);

                if (printerHSNItemCode.length() < 8) {
                    int streLegth = 8 - printerHSNItemCode.length();
                    while (j < streLegth) {
                        printerHSNItemCode += ' ';
                        j++;
                    }
                }
                j = 0;
                if (printerUnitPrice.length() < 7) {
                    int streLegth = 7 - printerUnitPrice.length();
                    while (j < streLegth) {
                        printerUnitPrice += ' ';
                        j++;
                    }
                }
                j = 0;
                mExtraItemName=null;
                // The item row is 3 + 20 + 8 + 5 + 7 + 8 + 8 = 59 characters when no field
                // overflows, padded to 64 to match ItemHead. Fields are padded but never cut, so a
                // long HSN code or amount pushes every later column right.
                String details2=printerSno+printerItemName+printerHSNItemCode+printerQuantity+printerUnitPrice+printerPrice+printerTaxablePrice;
                if(details2.length()<64)
                {
                    int streLegth = 64 - details2.length();
                    while (j < streLegth) {
                        details2 += ' ';
                        j++;
                    }
                }
                j = 0;
                CommonMethods.prtMsg("details check:::::::::: 1"+mExtraItemName);
                CommonMethods.prtMsg("details check:::::::::: "+details2.length()+"    "+i);
                // Characters on the current page, used to fill the last page to 768 before the
                // footers.
                mPrinterDataCount+=details2.length();
                int count=i+1;
                int loopCount=0;
                int mCountValue;
                // count % page size == 0 marks the last item on a page. A page holds 10 items when
                // the bill has more than 35 items, otherwise 8.
                if(arrayname.size()>35)
                {
                    mCountValue=count%10;
                } else {
                    mCountValue=count%8;
                }
                CommonMethods.prtMsg("mCountValue ::::::: ==== "+mCountValue);
                // A full page: if it is also the last item, the page is padded and the footers are
                // added. Otherwise it just ends with a line feed.
                if (mCountValue == 0) {
                    if (i == arrayname.size() - 1) {
                        // last page: fill the page before the footer
                        if (mPrinterDataCount < 768) {
                            int streLegth = 768 - mPrinterDataCount;
                            while (j < streLegth) {
                                details2 += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        dataMatrix += details2 + footer + footer1 + "\n";
                        firstPrint.add(dataMatrix);
                    } else {
                        dataMatrix += details2+"\n";
                        firstPrint.add(dataMatrix);
                        CommonMethods.prtMsg("I valueeeeeeeeee " + i + "   " + (i % 2));
                    }
                    // loopCount becomes the index of the first item on the page just closed. With
                    // 8 per page, i = 15 gives 8. With 10 per page, i = 19 gives 10.
                    if(arrayname.size()>35)
                    {
                        loopCount=i-9;
                    }else{
                        loopCount=i-7;
                    }
                } else if (i == arrayname.size() - 1) {
                    if (arrayname.size() < 10) {

                        if (mPrinterDataCount < 768) {
                            int streLegth = 768 - mPrinterDataCount;
                            while (j < streLegth) {
                                details2 += ' ';
                                j++;
                            }
                        }
                    } else {

                        if (mPrinterDataCount < 768) {
                            int streLegth = 768 - mPrinterDataCount;
                            while (j < streLegth) {
                                details2 += ' ';
                                j++;
                            }
                        }
                    }
                    j = 0;
                    dataMatrix += details2 +footer + footer1 + "\n";
                    firstPrint.add(dataMatrix);
                    // For a final partial page, loopCount is the index where that page starts.
                    // With 13 items and 8 per page: 13 % 8 = 5, and 13 - 5 = 8, so items 8 to 12.
                    // A single item gives 0.
                    int sizeOfList = arrayname.size();
                    if(sizeOfList==1)
                    {
                        loopCount=0;
                    }else {
                        if (arrayname.size() > 35) {
                            loopCount = sizeOfList % 10;
                        } else {
                            loopCount = sizeOfList % 8;
                        }
                        loopCount=(sizeOfList-loopCount);
                    }
                } else {
                    // Rows in the middle of a page get no line feed. The padded 64-character width
                    // alone keeps them apart.
                    dataMatrix += details2;
                }

                CommonMethods.prtMsg("testing data ::::::::::: "+i+"    "+arrayname.size());
                int mCountLoop;
                if(arrayname.size()>35)
                {
                    mCountLoop=count%10;
                } else {
                    mCountLoop=count%8;
                }
                // The tax block is built at exactly the same page boundaries as the item block, so
                // firstPrint and secondPrint always grow together and stay paired by index. The
                // printing loop at the end depends on this pairing.
                if (mCountLoop == 0||i==arrayname.size()-1) {
                    // tax details of the items on this page
                    mPrinterDataCount = 0;
                    dataMatrix_sec += "\n";
                    dataMatrix_sec += b_gst;
                    mPrinterDataCount += b_gst.length();
                    dataMatrix_sec += b_date;
                    mPrinterDataCount += b_date.length();
                    dataMatrix_sec += b_time;
                    mPrinterDataCount += b_time.length();
                    dataMatrix_sec += mGSTHead;
                    mPrinterDataCount += mGSTHead.length();
                    dataMatrix_sec+= itemSecondHead;
                    mPrinterDataCount += itemSecondHead.length();

                    String mLine1 = "---------------------------------------";
                    j = 0;
                    if(mLine1.length()<50)
                    {
                        int streLegth = 50-mLine1.length();
                        while (j < streLegth) {
                            mLine1 += '-';
                            j++;
                        }
                    }
                    j = 0;
                    dataMatrix_sec+=mLine1;
                    mPrinterDataCount += mLine1.length();
                    int sizeOfLoop=i+1;

                    CommonMethods.prtMsg("testing data ::::::::::: inside "+loopCount+"    "+dataMatrix_sec);
                    // This reset means the 400-character fill below counts only the tax rows, not
                    // the heading rows.
                    mPrinterDataCount = 0;
                    // Walks only the items of the page just closed, from loopCount up to i.
                    for (int k = (loopCount); k < sizeOfLoop; k++) {
                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB   "+printerSno);
                        CommonMethods.prtMsg("sno::::::::" + i + 1);
                        name_st = String.valueOf(arrayname.get(k));
                        String[] details1=name_st.split("-");
                        printerItemName=details1[0];
                        // In the tax block, the unit price column shows the second '-' segment of
                        // the item name, not the selling price.
                        printerUnitPrice=details1[1];
                        CommonMethods.prtMsg("details check:::::::::: " + printerItemName+"   "+details1[1]+"  "+details1[2]);
                        mPrinterItemNameCheck=printerItemName;

                        j = 0;
                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB loth "
                                + prz_st.length());
                        qty_st = String.valueOf(arrayqty.get(k));
                        double qty_no = Double
                                .valueOf(qty_st);
                        Double mWithoutDiscountPrice1 = Double
                                .valueOf(arrayitemsellingprice.get(k)) *  qty_no;

                        printerPrice = String.format("%.2f",Double.valueOf(arrayprz.get(k)));
                        if(printerUnitPrice.length()<8)
                        {
                            int streLegth = 8 - printerUnitPrice.length();
                            while (j < streLegth) {
                                printerUnitPrice += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        CommonMethods.prtMsg("vattt :::::: : " + arrayvattax.get(k) + " " + arraycsttax.get(k));
                        double vat_per1 = Double.valueOf(arrayvattax.get(k).toString());
                        double cst_per1 = Double.valueOf(arraycsttax.get(k).toString());

                        // The arrayvattax and arraycsttax values are printed as the CGST and SGST
                        // amounts. The percentages come from the mTaxValue lookup below. Example:
                        // 4.5 and 4.5 give a total of "9.00", which is printed as "9.0" after the
                        // %.1f format.
                        String total_tax_per=String.format("%.2f",vat_per1+cst_per1);
                        printerCGSTRupees=String.format("%.2f",vat_per1);
                        printerSGSTRupees=String.format("%.2f",cst_per1);
                        CommonMethods.prtMsg("Billl 8888 "+vat_per1+"  "+printerCGSTRupees);
                        CommonMethods.prtMsg("Billl 8888 "+cst_per1+"  "+printerSGSTRupees);
                        double tex= 0;
                        double tex1=0;

                        // Tax lookups are keyed "vat" + full item name and "other" + full item
                        // name, ignoring case. mTaxValue is read at the same index. The last
                        // matching entry wins, and no match leaves 0.0.
                        for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                            if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat" + name_st)) {
                                tex = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                            }
                        }
                        for (int x = 0; x < BillingConstant.mTaxid.size(); x++) {
                            if (String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other" + name_st)) {
                                tex1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
                            }
                        }
                        printerCGSTpercentage=String.valueOf(tex);
                        printerSGSTpercentage=String.valueOf(tex1);

                        CommonMethods.prtMsg("testing dataaaaaaa "+printerTaxPercentage);
                        // total_tax_per comes from String.format in the default locale and is
                        // parsed back with Double.valueOf. This only works where the locale writes
                        // '.' as the decimal separator; otherwise it throws and the print stops.
                        printerTaxRupees=String.format("%.1f",Double.valueOf(total_tax_per));

                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees "+total_tax_per.length());
                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB tax rupees1 "+printerTaxRupees.length()+"     "+printerPrice.length()+"     "+printerTaxRupees.length()+"     "+printerTaxRupees.length());
                        // The row total is the price plus the tax. Example: 100.00 + 9.0 prints as
                        // "109.00".
                        printerTaxablePrice=String.format("%.2f",Double.valueOf(printerPrice)+Double.valueOf(printerTaxRupees));

                        if(printerTaxablePrice.length()<9)
                        {
                            int streLegth = 9 - printerTaxablePrice.length();
                            while (j < streLegth) {
                                printerTaxablePrice += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerCGSTRupees.length()<9)
                        {
                            int streLegth = 9 - printerCGSTRupees.length();
                            while (j < streLegth) {
                                printerCGSTRupees += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerSGSTRupees.length()<9)
                        {
                            int streLegth = 9 - printerSGSTRupees.length();
                            while (j < streLegth) {
                                printerSGSTRupees += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerTaxRupees.length()<8)
                        {
                            int streLegth = 8 - printerTaxRupees.length();
                            while (j < streLegth) {
                                printerTaxRupees += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerCGSTpercentage.length()<7)
                        {
                            int streLegth = 7-printerCGSTpercentage.length();
                            while (j < streLegth) {
                                printerCGSTpercentage += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        if(printerSGSTpercentage.length()<7)
                        {
                            int streLegth = 7-printerSGSTpercentage.length();
                            while (j < streLegth) {
                                printerSGSTpercentage += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        // The same leading zero applies here, but this price is left-aligned in 9
                        // characters.
                        if(printerPrice.length()==5)
                        {
                            printerPrice="0"+printerPrice;
                        }
                        if(printerPrice.length()<9)
                        {
                            int streLegth = 9-printerPrice.length();
                            while (j < streLegth) {
                                printerPrice += ' ';
                                j++;
                            }
                        }
                        j = 0;

                        // The tax row is a leading space plus columns of 7, 9, 7, 9, 8 and 9
                        // characters, so it is at least 50 wide. That matches the 50-character
                        // mGSTHead and itemSecondHead.
                        String details=" "+printerCGSTpercentage+printerCGSTRupees+printerSGSTpercentage+printerSGSTRupees+printerTaxRupees+printerTaxablePrice;
                        System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  details1 "
                                + details.length());
                        if(details.length()<48)
                        {
                            int streLegth = 48 -details.length();
                            while (j < streLegth) {
                                details += ' ';
                                j++;
                            }
                        }
                        j = 0;
                        mPrinterDataCount += details.length();

                        CommonMethods.prtMsg("details check:::::::::: 1");
                        CommonMethods.prtMsg("fdgdfgfdgfdgdfgdfgdfgdfgdfgdfg"+details.length()+details);


                        CommonMethods.prtMsg("test loop count "+i+"   "+arrayname.size());
                        CommonMethods.prtMsg("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  c "+count+"   "+arrayname.size()+"    "+i+"   "+sizeOfLoop);
                        int check=sizeOfLoop-1;
                        // The last item of a page closes the row with a line feed. On the final
                        // page the block is also padded up to 400 counted characters before the
                        // credit and tax footers.
                        if(check==k)
                        {
                            System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  if check"+check+"   "+i);
                            if(check>=arrayname.size()-1) {
                                System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  iffffff " + mPrinterDataCount + "  " + count + "   " + i);
                                if (mPrinterDataCount < (200 * 2)) {
                                    int streLegth = (200 * 2) - mPrinterDataCount;
                                    while (j < streLegth) {
                                        details += ' ';
                                        j++;
                                    }
                                }
                                j = 0;
                                dataMatrix_sec += details + secondFooter + secondFooter1 + "\n";
                            }else{
                                dataMatrix_sec+=details+"\n";
                                System.out.println("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB  elsseeeeeee "+count+"   "+i);
                            }
                        }else{
                            dataMatrix_sec+=details;
                        }

                    }
                    CommonMethods.prtMsg("SADASDSADASDASD of printer::::::::" + dataMatrix_sec);
                    secondPrint.add(dataMatrix_sec);
                    // Cleared so the next page's tax block starts empty.
                    dataMatrix_sec="";
                }
            }
            CommonMethods.prtMsg("vvvvvvvvvvv                "+firstPrint.size()+"  "+secondPrint.size());
            // Each page goes out as its item block, then its tax block, then the same setup bytes
            // and line feed as at the start. secondPrint.get(h) assumes both lists have the same
            // size.
            for(int h=0;h<firstPrint.size();h++)
            {
                addData(firstPrint.get(h));
                CommonMethods.prtMsg("SADASDSAasdasdasdasdDASDASD of printer::::::::" + secondPrint.get(h));
                addData_sec(secondPrint.get(h));

                mOutputStrm.write(new byte[]{0x1B, 0x28});
                byte[] cmdPrint11 = new byte[]{0x1B, 0x13, 0x40};
                mOutputStrm.write(cmdPrint11);

                byte[] cmdPrint22 = new byte[]{0x0A};
                mOutputStrm.write(cmdPrint22);
            }


        } catch (Exception e) {
            CommonMethods.prtMsg("Print Doneeeee   44" + e.toString());
        }
    }

}
