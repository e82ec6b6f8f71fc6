package com.velvirex.billing;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen that reprints stored bills from BillingConstant.ReprintOnlineDataList as fixed-width
 * pages for a Bluetooth dot-matrix printer.
 */
public class ReprintDetailsActivity extends Add {
    TextView mSaleTypeValue;
    String route_name;
    AutoCompleteTextView date;

    String printer_formm, agencyName;
    String hfaddress, hfdistri, hfphno, address,dis_tinno;

    String sno_st, name_st, qty_st, prz_st;

    public String mVersion = null;

    boolean isBluetoothConn = false;
    public BluetoothChatService mChatService = null;
    String mSelectedPrinter;

    String mPrinterItemNameCheck = null;
    String mChildDotMat = "";
    String disresult = "";

    /**
     * Characters placed on the current page half. It is compared with fixed page sizes to fill the
     * final page.
     */
    int mPrinterDataCount = 0;
    /**
     * Item half of each page, one entry per page, kept in the same order as secondParentData.
     */
    List<String> firstParentData = new ArrayList<>();
    /**
     * Tax half of each page, one entry per page, matching firstParentData by position.
     */
    List<String> secondParentData = new ArrayList<>();

    // Builds the dot-matrix page text of every reprinted bill and starts the print task.
    public void dotMatrix_Parent() {
        // Counters start fresh on each call. mTotDatMat is also reset at the start of every page.
        mPrinterDataCount = 0;
        mChildDotMat = "";
        String mTotDatMat = "";

        // Printer setup commands
        byte[] cmdInitalization = new byte[2];
        cmdInitalization[0] = 0x1B;
        cmdInitalization[1] = 0x28;
        // Setup bytes are written first, ahead of any page text.
        mChatService.write(cmdInitalization);

        byte[] landscape = new byte[3];
        landscape[0] = 0x1B;
        landscape[1] = 0x13;
        landscape[2] = 0x46;
        mChatService.write(landscape);

        byte[] cmdPrint = new byte[1];
        cmdPrint[0] = 0x0A;
        mChatService.write(cmdPrint);

        // The null checks below run after getDetails, so they apply to the values it leaves.
        // Without them, string joining would print the word "null" in the header.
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

        // Every reprinted bill is processed in turn, and its pages are appended to the same two
        // lists in order.
        for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
            address = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            // Only the text before the first comma of the retailer address is kept. An address
            // with no comma is kept whole.
            address = address.split(",")[0];
            printer_formm = "";


            String Agency_printback1 = "Agency Name: " + agencyName;
            String Agency_printback2 = "Agency Address: " + hfaddress;
            String head_back_disttttt = "     " + hfdistri;
            String head_back_disttttt3 = "Phone no:" + hfphno;
            String online_Area_st = "Area Name:" + BillingConstant.ReprintOnlineDataList.get(i).getAreaname();
            String dis_name_str = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            String bill_str = BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
            String order_head = "  " + dis_name_str + "  ";

            String pickCodeKey = BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
            String printStoreNameKey = BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
            String head_shopname_1 = "  ShopName:" + printStoreNameKey;
            String head_shopname_2 = "  Addr:" + pickCodeKey;
            // Order dates are printed as day-month-two-digit year.
            Date orderDate = new Date(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate());
            SimpleDateFormat sdf_ss = new SimpleDateFormat("dd-MM-yy");

            String dateCode = sdf_ss.format(orderDate);
            String head_back_date = "Date : " + dateCode;
            String form_first_8 = "THE KERALA VALUE ADDED       TAX RULES,2005";
            String form_GSTTAX = BillingConstant.tinno;
            String form_id_GSTTAX = BillingConstant.ReprintOnlineDataList.get(i).getTinno();
            String tin_str = form_id_GSTTAX;


            String d_tin_str = form_id_GSTTAX;
            String form_tin = printer_formm.toString().trim();
            String form_str = "       " + form_tin;


            if (head_shopname_1.length() < 40) {
                int spaceLength = 40 - head_shopname_1.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_shopname_1 = head_shopname_1 + " ";
                }
            }


            // Line breaks are removed from the address so that the padded address stays on one row
            // of the fixed-width page.
            head_shopname_2 = head_shopname_2.replace("\n", "").replace("\r", " ");

            // Fields are padded to the width the layout expects. Text already longer than that
            // width is kept whole and pushes later text along the page.
            if (head_shopname_2.length() < 70) {
                int spaceLength = 70 - head_shopname_2.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_shopname_2 = head_shopname_2 + " ";
                }
            }
            String head_shopstr = head_shopname_1;


            String Red2_phno = "     " + BillingConstant.ReprintOnlineDataList.get(i).getContactNumber();
            String head = "GSTin:" + tin_str + "   Version: " + mVersion;

            String empprintcode = "  Emp Name:" + Constant.Emp_Name;
            CommonMethods.prtMsg("emcdoe:::::::::::::" + empprintcode);
            String empty_space = "                   ";
            String offer = "        OFFER";
            String line = "----------------------";
            CommonMethods.prtMsg("empty_space:::::::::::" + empty_space + Constant.Emp_Name + offer + line);

            String mText;
            // The copy label depends on an exact match of mSelectedPrinter. Any other value,
            // including null, prints the triplicate label.
            if ("Original for Receipient".equals(mSelectedPrinter)) {
                mText = "ORIGINAL FOR RECEIPIENT";
            } else if ("Duplicate for Transport".equals(mSelectedPrinter)) {
                mText = "DUPLICATE FOR TRANSPORT";
            } else {
                mText = "TRIPLICATE FOR SUPPLIER";
            }
            String nextLine = "                                                                      ";
            String head_bill = "  " + mText + "   BILL NO : " + bill_str;
            String head_date = "    " + head_back_date;
            if (nextLine.length() < 70) {
                int spaceLength = 70 - nextLine.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    nextLine = nextLine + " ";
                }
            }
            if (head_bill.length() < 70) {
                int spaceLength = 70 - head_bill.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_bill = head_bill + " ";
                }
            }
            if (head_date.length() < 60) {
                int spaceLength = 60 - head_date.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_date = head_date + " ";
                }
            }
            if (head_shopstr.length() < 70) {
                int spaceLength = 70 - head_shopstr.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head_shopstr = head_shopstr + " ";
                }
            }

            if (head.length() < 56) {
                int spaceLength = 56 - head.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    head = head + " ";
                }
            }
            String headPrinter1 = "    Payment: " + mSaleTypeValue.getText().toString() + " RouteName: " + route_name;
            if (headPrinter1.length() < 63) {
                int spaceLength = 63 - headPrinter1.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    headPrinter1 = headPrinter1 + " ";
                }
            }
            String headPrinter2 = " S.No    ItemName        HSN    Qty     U.Amt     G.Amt     T.Amt";
            String headPrinter3 = "Rate      Amt     Rate     Amt      Tot.Tax    Amount";
            String headPrinter4 = " CGST              SGST/UGST    ";

            if (headPrinter2.length() < 70) {
                int spaceLength = 70 - headPrinter2.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    headPrinter2 = headPrinter2 + " ";
                }
            }
            if (headPrinter4.length() < 61) {
                int spaceLength = 61 - headPrinter4.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    headPrinter4 = headPrinter4 + " ";
                }
            }
            if (headPrinter3.length() < 60) {
                int spaceLength = 60 - headPrinter3.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    headPrinter3 = headPrinter3 + " ";
                }
            }

            String mLineNorth = "------------------------------------------------";
            if (mLineNorth.length() < 70) {
                int spaceLength = 70 - mLineNorth.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mLineNorth = mLineNorth + "-";
                }
            }

            String mLineSecondH = "-------------------------------------------------------";
            if (mLineSecondH.length() < 59) {
                int spaceLength = 59 - mLineSecondH.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mLineSecondH = mLineSecondH + " ";
                }
            }
            String disrs = BillingConstant.ReprintOnlineDataList.get(i).getDiscount();
            String adddisrs = BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount();
            double parent_discount;
            // A missing or empty discount counts as 0.00.
            if (BillingConstant.ReprintOnlineDataList.get(i).getDiscount() == null || BillingConstant.ReprintOnlineDataList.get(i).getDiscount().isEmpty()) {
                parent_discount = 0.00;
            } else {
                if (disrs.equalsIgnoreCase("%")) {
                    double net = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount();
                    double result = (net * Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount())) / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    parent_discount = Double.parseDouble(disresult);

                } else {
                    parent_discount = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
                }
            }
            double parent_adddiscount;
            // A missing or empty additional discount counts as 0.00.
            if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() == null || BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().isEmpty()) {
                parent_adddiscount = 0.00;
            } else {
                if (adddisrs.equalsIgnoreCase("%")) {
                    double net = BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount() - parent_discount;
                    double result = (net * Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount())) / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    String disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    parent_adddiscount = Double.parseDouble(disresult);
                } else {
                    parent_adddiscount = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
                }
            }
            double totalqtycount = 0.0;
            for (int un = 0; un < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); un++) {
                totalqtycount = totalqtycount + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(un).getQuantity());
            }
            double parent_netamt;

            // Total price is printed with two decimals.
            String parent_footer4 = String.format("%.2f", (BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount()));

            DecimalFormat df = new DecimalFormat("##");
            double parent_paidamt;

            parent_netamt = BillingConstant.ReprintOnlineDataList.get(i).getNetAmount();
            parent_paidamt = BillingConstant.ReprintOnlineDataList.get(i).getCashAmount();
            String parent_footer_printer = String.valueOf(parent_footer4);

            String parent_footer_printer2 = String.format("%.2f", (parent_adddiscount));
            String parent_footer_printer3 = "VatTax(Rs)   " + String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX()) + "OtherTax(Rs) " + String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
            // The "##" pattern prints net and paid amounts with no decimals, using DecimalFormat's
            // default half-even rounding. For example, 152.50 prints "152" and 153.50 prints
            // "154".
            String parent_footer_printer4 = String.valueOf(df.format(parent_netamt));
            String parent_footer_printer1 = String.valueOf(df.format(parent_paidamt));
            String parent_footer_printer5 = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().toString().trim());
            CommonMethods.prtMsg("parent_footer_printer::" + parent_footer_printer);

            double totalQtyData = 0.0;

            double grossAmt = 0.0;

            // Gross is the sum of unit price × quantity over all items. For example, 2 × 10.00 + 1
            // × 5.50 gives 25.50.
            for (int ij = 0; ij < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); ij++) {
                double quantity = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(ij).getQuantity();
                double unitPrice = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(ij).getUnitPrice();
                double itemGrossAmount = unitPrice * quantity;
                grossAmt = grossAmt + itemGrossAmount;
                totalQtyData = totalQtyData + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(ij).getQuantity();
            }

            String mPrinterDiscount = "  Add.Disc: " + parent_footer_printer2 + "   " + "Tot.G.Amt:" + String.format("%.2f", grossAmt) + "    Tot.Price: " + parent_footer_printer;

            String mPrinterDiscount1 = "  Disc: " + String.format("%.2f", parent_discount) + "      Total Qty : " + String.format("%.2f", totalQtyData);
            String mPrinterDiscount2 = " Net Amt: " + parent_footer_printer4 + " Credit: " + parent_footer_printer5 + "   Paid Amt: " + parent_footer_printer1;
            // Tot Tax is the sum of both tax totals, printed with String.valueOf rather than two
            // fixed decimals. For example, 2.5 + 2.5 prints "5.0".
            String mPrinterDiscount3 = "  CGST Tot:" + BillingConstant.ReprintOnlineDataList.get(i).getTaxX().toString().trim() + "  SGST/UGST Tot:" + BillingConstant.ReprintOnlineDataList.get(i).getTaxY().toString().trim() + " Tot Tax:" + String.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX().toString().trim()) + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY().toString().trim()));

            if (mPrinterDiscount.length() < 70) {
                int spaceLength = 70 - mPrinterDiscount.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mPrinterDiscount = mPrinterDiscount + " ";
                }
            }
            if (mPrinterDiscount1.length() < 70) {
                int spaceLength = 70 - mPrinterDiscount1.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mPrinterDiscount1 = mPrinterDiscount1 + " ";
                }
            }
            if (mPrinterDiscount2.length() < 55) {
                int spaceLength = 55 - mPrinterDiscount2.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mPrinterDiscount2 = mPrinterDiscount2 + " ";
                }
            }
            if (mPrinterDiscount3.length() < 62) {
                int spaceLength = 62 - mPrinterDiscount3.length();
                for (int spCount = 0; spCount < spaceLength; spCount++) {
                    mPrinterDiscount3 = mPrinterDiscount3 + " ";
                }
            }

            for (int k = 0; k < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); k++) {
                int billcount = k;

                // The first item opens the first page with the bill header. A bill with no items
                // runs no loop and produces no pages.
                if (billcount == 0) {
                    mPrinterDataCount = 0;
                    CommonMethods.prtMsg("testing data 111test count" + mPrinterDataCount + "    " + mLineNorth.length());
                    mTotDatMat = "";
                    mTotDatMat = mTotDatMat + head_bill;
                    mPrinterDataCount = mPrinterDataCount + head_bill.length();
                    CommonMethods.prtMsg("testing data 111test count1" + mPrinterDataCount + "    " + head_bill.length());
                    mTotDatMat = mTotDatMat + head_shopstr;
                    mPrinterDataCount = mPrinterDataCount + head_shopstr.length();
                    CommonMethods.prtMsg("testing data 111test count2" + mPrinterDataCount + "    " + head_shopstr.length());
                    mTotDatMat = mTotDatMat + head_shopname_2;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat = mTotDatMat + nextLine;
                    mPrinterDataCount = mPrinterDataCount + headPrinter2.length();
                    mTotDatMat = mTotDatMat + headPrinter2;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    CommonMethods.prtMsg("testing data 111test count3" + mPrinterDataCount + "    " + mLineNorth.length());
                    mTotDatMat = mTotDatMat + mLineNorth;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    CommonMethods.prtMsg("testing data 111test count4" + mPrinterDataCount + "    " + mLineNorth.length());
                }

                // A page holds 10 items for long bills and 8 otherwise; each new page repeats the header
                if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {

                    // A new page header is written at item indexes 10, 20, 30 and so on. Index 0
                    // is already handled by the first-page block above. For example, 40 items give
                    // four pages of 10.
                    if (billcount > 9) {


                        if (billcount % 10 == 0) {
                            mPrinterDataCount = 0;
                            mTotDatMat = "";
                            mTotDatMat = mTotDatMat + head_bill;
                            mPrinterDataCount = mPrinterDataCount + head_bill.length();
                            mTotDatMat = mTotDatMat + head_shopstr;
                            mPrinterDataCount = mPrinterDataCount + head_shopstr.length();
                            mTotDatMat = mTotDatMat + head_shopname_2;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mTotDatMat = mTotDatMat + nextLine;
                            mTotDatMat = mTotDatMat + headPrinter2;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mTotDatMat = mTotDatMat + mLineNorth;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                        }
                    }


                } else {

                    // A new page header is written at item indexes 8, 16, 24 and so on. For
                    // example, 20 items give pages of 8, 8 and 4.
                    if (billcount > 7) {

                        if (billcount % 8 == 0) {
                            mPrinterDataCount = 0;
                            mTotDatMat = "";
                            mTotDatMat = mTotDatMat + head_bill;
                            mPrinterDataCount = mPrinterDataCount + head_bill.length();
                            mTotDatMat = mTotDatMat + head_shopstr;
                            mPrinterDataCount = mPrinterDataCount + head_shopstr.length();
                            mTotDatMat = mTotDatMat + head_shopname_2;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mTotDatMat = mTotDatMat + nextLine;
                            mTotDatMat = mTotDatMat + headPrinter2;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                            mTotDatMat = mTotDatMat + mLineNorth;
                            mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                        }
                    }
                }

                String mPrinterTotalDiscount = String.format("%.2f", parent_discount);
                if (mPrinterTotalDiscount.length() < 8) {
                    int spaceLength = 8 - mPrinterTotalDiscount.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterTotalDiscount = mPrinterTotalDiscount + " ";
                    }
                }

                sno_st = String.valueOf(k + 1);
                String mPrinterSno;
                // Serial numbers under 10 get a leading zero so the column keeps its width. For
                // example, 3 prints as "03 " and 12 prints as "12 ".
                if (sno_st.length() > 1) {
                    String sn = sno_st;
                    sn = sn + " ";
                    mPrinterSno = sn;
                } else {
                    String sn = "0" + sno_st;
                    sn = sn + " ";
                    mPrinterSno = sn;
                }
                CommonMethods.prtMsg("sno::::::::" + k + 1);
                String mUnitPrice = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice());
                if (mUnitPrice.length() < 10) {
                    int spaceLength = 10 - mUnitPrice.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mUnitPrice = mUnitPrice + " ";
                    }
                }
                // name_st is both the key for the short-name match and the suffix of the tax
                // lookup key, so its exact form (name, unit price, lot, joined by "-") must match
                // the keys stored in BillingConstant.
                name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getLotNumber());
                String mPrinterItemName = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getItemName();
                CommonMethods.prtMsg("Short Namesssssss " + BillingConstant.mOriginalItemName.size() + "   " + BillingConstant.mShortItemName.size());
                // Use the short item name when one is configured for this item
                for (int c = 0; c < BillingConstant.mOriginalItemName.size(); c++) {
                    // Entries are compared with the trimmed item-unit price-lot text, ignoring
                    // case. The first match ends the search even when it has no usable short name,
                    // so later duplicates are never consulted.
                    if (BillingConstant.mOriginalItemName.get(c).toString().equalsIgnoreCase(name_st.trim())) {
                        // A short name is used only when it is not null, not the text "null" and
                        // not a single space. Otherwise the full item name stays.
                        if (BillingConstant.mShortItemName.get(c) != null && !BillingConstant.mShortItemName.get(c).toString().equalsIgnoreCase("null") && !BillingConstant.mShortItemName.get(c).toString().equalsIgnoreCase(" ")) {
                            mPrinterItemName = BillingConstant.mShortItemName.get(c).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: " + name_st + "   " + BillingConstant.mShortItemName.get(c));
                        }
                        // Setting c to the list size ends the loop after the first match.
                        c = BillingConstant.mOriginalItemName.size();
                    }
                }

                mPrinterItemName = String.format("%-20s", mPrinterItemName);
                if (mPrinterItemName.length() > 20) {
                    // Names longer than 20 are cut to 18 characters plus a space, which is 19. The
                    // padding check further down brings the column back to 20.
                    mPrinterItemName = mPrinterItemName.substring(0, 18) + " ";
                } else {
                    int spaceLength = 20 - mPrinterItemName.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterItemName = mPrinterItemName + " ";
                    }
                }
                String mPrinterHSNCode = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getHsnCode();
                if (mPrinterHSNCode.length() < 7) {
                    int spaceLength = 7 - mPrinterHSNCode.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterHSNCode = mPrinterHSNCode + " ";
                    }
                }
                if (mPrinterItemName.length() < 20) {
                    int spaceLength = 20 - mPrinterItemName.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterItemName = mPrinterItemName + " ";
                    }
                }
                CommonMethods.prtMsg("sno stored in file" + sno_st);
                qty_st = String.format("%.2f", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getQuantity());
                String mPrinterQuantity;
                if (qty_st.length() > 1) {
                    mPrinterQuantity = "" + qty_st;
                } else {
                    String qu = qty_st + " ";
                    mPrinterQuantity = qu;
                }
                if (mPrinterQuantity.length() < 8) {
                    int spaceLength = 8 - mPrinterQuantity.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterQuantity = mPrinterQuantity + " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st);
                double quantityValue = Double.valueOf(qty_st);
                // The gross column is unit price × quantity, using the quantity already rounded to
                // two decimals. For example, 12.5 × 3.00 gives "37.50".
                Double mWithoutDiscountPrice = Double.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getUnitPrice().toString()) * quantityValue);
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                String mPrinterPrice = prz_st;
                double mTotalTax = 0.0;
                CommonMethods.prtMsg("GGGGGGGGGGGG 000" + BillingConstant.mTaxid.size() + "    " + BillingConstant.mTaxValue.size());
                for (int m = 0; m < BillingConstant.mTaxid.size(); m++) {
                    // The tax lookup key is "vat" or "other" followed by name_st, compared without
                    // regard to case. name_st is the item-unit price-lot text padded to 20 and not
                    // trimmed, so a key shorter than 20 characters carries its trailing spaces.
                    if ((String.valueOf(BillingConstant.mTaxid.get(m)).equalsIgnoreCase("vat" + name_st))) {
                        mTotalTax = mTotalTax + Double.valueOf(BillingConstant.mTaxValue.get(m).toString());
                        CommonMethods.prtMsg("GGGGGGGGGGGG " + BillingConstant.mTaxid.get(m).toString() + "  vat" + name_st + "   " + BillingConstant.mTaxValue.get(m).toString());
                    }

                    if ((String.valueOf(BillingConstant.mTaxid.get(m)).equalsIgnoreCase("other" + name_st))) {
                        mTotalTax = mTotalTax + Double.valueOf(BillingConstant.mTaxValue.get(m).toString());
                    }
                }

                Double getVat = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getTaxXPercentage());
                Double getOthers = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getTaxYPercentage());

                CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);

                double totvat = getVat;
                double totother = getOthers;
                double getTotTax = totvat + totother;
                CommonMethods.prtMsg("total tax" + getTotTax);

                String mPrinterTaxRupees;

                // The T.Amt column shows the item price to two decimals, padded to 9.
                mPrinterTaxRupees = String.format("%.2f", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(k).getPrice());
                if (mPrinterTaxRupees.length() < 9) {
                    int spaceLength = 9 - mPrinterTaxRupees.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterTaxRupees = mPrinterTaxRupees + " ";
                    }
                }

                // prz_st and mPrinterPrice hold the same text at this point, so checking either
                // gives the same width. The padding goes onto mPrinterPrice.
                if (prz_st.length() < 10) {
                    int spaceLength = 10 - prz_st.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterPrice = mPrinterPrice + " ";
                    }
                }

                // Row order follows headPrinter2: serial number, item name, HSN, quantity, unit
                // amount, gross amount, total amount. The row is then padded to 70.
                String mPrinterDataSecond = "  " + mPrinterSno + mPrinterItemName + mPrinterHSNCode + mPrinterQuantity + mUnitPrice + mPrinterPrice + mPrinterTaxRupees;
                if (mPrinterDataSecond.length() < 70) {
                    int spaceLength = 70 - mPrinterDataSecond.length();
                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                        mPrinterDataSecond = mPrinterDataSecond + " ";
                    }
                }
                // Running character count of the current page half. It is reset at each page start
                // and compared with the fill size when the bill's last item is reached.
                mPrinterDataCount = mPrinterDataCount + mPrinterDataSecond.length();
                int itemNumber = k + 1;
                int mCountValue;
                if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {

                    mCountValue = itemNumber % 10;

                } else {
                    mCountValue = itemNumber % 8;
                }
                CommonMethods.prtMsg("test mCountValue :::::::: ====== " + mCountValue);
                // An item closes a page when its 1-based number is a multiple of the page size.
                // With 8 per page, items 8 and 16 of a 20-item bill close pages. Each closed page
                // appends exactly one entry to firstParentData and one to secondParentData, so the
                // two lists stay in step as one pair per page. When the bill size is an exact
                // multiple of the page size, the last item is handled here, footer included, and
                // the final-page branch below is never reached.
                if (mCountValue == 0) {
                    if (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1) {
                        // Fill the page up to its fixed size before the footer
                        if (mPrinterDataCount < 70 * 14) {
                            // The item half is filled to 70 × 14 = 980 characters. If the page
                            // holds 700 characters, 280 spaces are appended to the last item row,
                            // so the totals start at the same place on every final page. If the
                            // count is already past 980, nothing is added and the totals follow
                            // directly.
                            int spaceLength = (70 * 14) - mPrinterDataCount;
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterDataSecond = mPrinterDataSecond + " ";
                            }
                        }
                        mTotDatMat = mTotDatMat + mPrinterDataSecond + mPrinterDiscount + mPrinterDiscount1 + "\n";
                        firstParentData.add(mTotDatMat);
                        CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk" + firstParentData.size());
                    } else {
                        mTotDatMat = mTotDatMat + mPrinterDataSecond + " \n";
                        firstParentData.add(mTotDatMat);
                        CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk1111111111" + firstParentData.size());
                    }
                    // Second page half: tax details of the items on this page
                    String mTotDatMat_Sec = "";
                    mPrinterDataCount = 0;
                    mTotDatMat_Sec = mTotDatMat_Sec + head;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + head_date;
                    mPrinterDataCount = mPrinterDataCount + head_date.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter1;
                    mPrinterDataCount = mPrinterDataCount + headPrinter1.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter4;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter3;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + mLineSecondH;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();


                    CommonMethods.prtMsg("mTest Data :::::::::: " + head.length() + "  " + head_date.length() + "  " + headPrinter1.length() + "  " + headPrinter4.length() + "  " + headPrinter3.length() + "  " + mLineNorth.length());

                    int mCountLoop;
                    if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                        // The page just closed holds the previous 10 or 8 items ending at k. For
                        // example, k = 15 with 8 per page gives tax rows for indices 8 through 15.
                        // k is always at least page size minus one here, because this branch runs
                        // only on a page boundary, so the start index is never negative.
                        mCountLoop = k - 9;
                    } else {
                        mCountLoop = k - 7;
                    }

                    for (int se = mCountLoop; se <= k; se++) {

                        String mSecondItem_Name = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getLotNumber());
                        name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getItemName());
                        mPrinterItemName = name_st;
                        CommonMethods.prtMsg("details check:::::::::: " + mPrinterItemName);
                        mPrinterItemNameCheck = mPrinterItemName;
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        double seQuantity = Double.valueOf(qty_st);

                        Double seGrossPrice = Double.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getPrice().toString()) * seQuantity);
                        // The price column on the tax half is the item price. The row total is
                        // that price plus both tax amounts. For example, 100.00 + 2.50 + 2.50
                        // gives "105.00".
                        prz_st = String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getPrice().toString()));

                        mPrinterPrice = prz_st;
                        mTotalTax = 0;
                        double mTotalTaxOther = 0;
                        for (int mE = 0; mE < BillingConstant.mTaxid.size(); mE++) {
                            CommonMethods.prtMsg("DDDDDDDDDD 0000 " + BillingConstant.mTaxid.get(mE) + " ---- vat" + mSecondItem_Name);
                            // Rate columns on a full page come from the mTaxid and mTaxValue
                            // lookup. Keys use the same item-unit price-lot text as the item half,
                            // padded to 20.
                            if ((String.valueOf(BillingConstant.mTaxid.get(mE)).equalsIgnoreCase("vat" + mSecondItem_Name))) {
                                CommonMethods.prtMsg("DDDDDDDDDD " + BillingConstant.mTaxid.get(mE) + " ---- vat" + mSecondItem_Name + " -----  " + BillingConstant.mTaxValue.get(mE).toString());
                                mTotalTax = mTotalTax + Double.valueOf(BillingConstant.mTaxValue.get(mE).toString());
                            }

                            if ((String.valueOf(BillingConstant.mTaxid.get(mE)).equalsIgnoreCase("other" + mSecondItem_Name))) {
                                mTotalTaxOther = mTotalTaxOther + Double.valueOf(BillingConstant.mTaxValue.get(mE).toString());
                            }
                        }


                        String mPrinterTaxVat = String.valueOf(mTotalTax);
                        String mPrinterCgst = String.valueOf(mTotalTax);
                        String mPrinterSgst = String.valueOf(mTotalTaxOther);

                        if (mPrinterCgst.length() < 9) {
                            int spaceLength = 9 - mPrinterCgst.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterCgst = mPrinterCgst + " ";
                            }
                        }
                        if (mPrinterSgst.length() < 9) {
                            int spaceLength = 9 - mPrinterSgst.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterSgst = mPrinterSgst + " ";
                            }
                        }
                        if (mPrinterTaxVat.length() < 8) {
                            int spaceLength = 8 - mPrinterTaxVat.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTaxVat = mPrinterTaxVat + " ";
                            }
                        }
                        double getVat1, getOthers1;
                        // A missing tax amount counts as 0.00. Text that is not a number throws
                        // NumberFormatException and stops the print build.
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXAmount() == null) {
                            getVat1 = 0.0;
                        } else {
                            getVat1 = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXAmount());
                        }
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYAmount() == null) {
                            getOthers1 = 0.0;
                        } else {
                            getOthers1 = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYAmount());
                        }
                        CommonMethods.prtMsg("total tax getOthers:::" + getOthers1 + "     getVat::" + getVat1);

                        totvat = getVat1;
                        totother = getOthers1;
                        getTotTax = totvat + totother;

                        String mPrinterCgstPrice = String.format("%.2f", totvat);
                        String mPrinterSgstPrice = String.format("%.2f", totother);


                        if (mPrinterCgstPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterCgstPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterCgstPrice = mPrinterCgstPrice + " ";
                            }
                        }
                        if (mPrinterSgstPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterSgstPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterSgstPrice = mPrinterSgstPrice + " ";
                            }
                        }
                        CommonMethods.prtMsg("total tax" + getTotTax);
                        mPrinterTaxVat = String.format("%.2f", getTotTax);
                        // mPrinterPrice is still unpadded here, because its padding happens later,
                        // so it parses as a plain number.
                        String totalprice = String.format("%.2f", Double.valueOf(Double.valueOf(mPrinterPrice) + Double.valueOf(mPrinterTaxVat)));

                        if (totalprice.length() < 10) {
                            int spaceLength = 10 - totalprice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                totalprice = totalprice + " ";
                            }
                        }

                        if (mPrinterTaxVat.length() < 11) {
                            int spaceLength = 11 - mPrinterTaxVat.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTaxVat = mPrinterTaxVat + " ";
                            }
                        }
                        if (se == 0) {
                            mPrinterTotalDiscount = "--";
                        } else {
                            mPrinterTotalDiscount = "--";
                        }
                        if (mPrinterTotalDiscount.length() < 8) {
                            int spaceLength = 8 - mPrinterTotalDiscount.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTotalDiscount = mPrinterTotalDiscount + " ";
                            }
                        }
                        if (mPrinterPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterPrice = mPrinterPrice + " ";
                            }
                        }
                        String mPrinterDataThird = " " + mPrinterCgst + " " + mPrinterCgstPrice + mPrinterSgst + mPrinterSgstPrice + mPrinterTaxVat + totalprice;
                        if (mPrinterDataThird.length() < 60) {
                            int spaceLength = 60 - mPrinterDataThird.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterDataThird = mPrinterDataThird + " ";
                            }
                        }
                        mPrinterDataCount = mPrinterDataCount + mPrinterDataThird.length();

                        System.out.println("testing data :::mParentData.length() 111:::::::: j & k::>" + mPrinterDataThird.length());

                        // The last row of a page ends the tax half with a newline and appends it
                        // to secondParentData. Earlier rows are joined without breaks.
                        if (se == k) {
                            if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1 == k) {

                                // The tax half is filled to 63 × 14 = 882 characters before the
                                // tax totals and the net, credit and paid line are added,
                                // mirroring the 980-character item half.
                                if (mPrinterDataCount < 63 * 14) {
                                    int spaceLength = (63 * 14) - mPrinterDataCount;
                                    for (int spCount = 0; spCount < spaceLength; spCount++) {
                                        mPrinterDataThird = mPrinterDataThird + " ";
                                    }
                                }
                                mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird + mPrinterDiscount3 + mPrinterDiscount2 + "\n";
                                secondParentData.add(mTotDatMat_Sec);


                            } else {
                                mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird + "\n";
                                secondParentData.add(mTotDatMat_Sec);
                            }
                        } else {
                            mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird;
                        }
                    }

                } else if (k == BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1) {

                    // Reached only for the bill's last item when it leaves its page partly filled,
                    // for example item 20 of 20 with 8 per page. Like a full page, it appends one
                    // item half and one tax half, so the two lists keep the same length.
                    if (mPrinterDataCount < 70 * 14) {
                        int spaceLength = (70 * 14) - mPrinterDataCount;
                        for (int spCount = 0; spCount < spaceLength; spCount++) {
                            mPrinterDataSecond = mPrinterDataSecond + " ";
                        }
                    }
                    mTotDatMat = mTotDatMat + mPrinterDataSecond + mPrinterDiscount + mPrinterDiscount1 + "\n";
                    firstParentData.add(mTotDatMat);
                    CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk22222" + firstParentData.size());
                    String mTotDatMat_Sec = "";
                    mPrinterDataCount = 0;
                    mTotDatMat_Sec = mTotDatMat_Sec + head;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + head_date;
                    mPrinterDataCount = mPrinterDataCount + head_date.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter1;
                    mPrinterDataCount = mPrinterDataCount + headPrinter1.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter4;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + headPrinter3;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    mTotDatMat_Sec = mTotDatMat_Sec + mLineSecondH;
                    mPrinterDataCount = mPrinterDataCount + mLineNorth.length();
                    // First item of the last, partly filled page
                    int seLoopValue;

                    // Start of the last, partly filled page. With 20 items and 8 per page, 20 % 8
                    // = 4, so rows start at index 16 and cover 16 to 19. With 37 items and 10 per
                    // page, 37 % 10 = 7, so rows start at index 30. A one-item bill starts at 0.
                    if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() == 1) {
                        seLoopValue = 0;
                    } else {
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() > 35) {
                            seLoopValue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() % 10;
                        } else {
                            seLoopValue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() % 8;
                        }
                        seLoopValue = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - seLoopValue;
                    }
                    CommonMethods.prtMsg("size of List :::::::::: " + seLoopValue + "   " + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size());

                    for (int se = seLoopValue; se < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); se++) {
                        String mSecondItem_Name = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getItemName() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getUnitPrice() + "-" + BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getLotNumber());
                        name_st = String.format("%-20s", BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getItemName());
                        mPrinterItemName = name_st;
                        System.out.println("details check:::::::::: " + mPrinterItemName);
                        mPrinterItemNameCheck = mPrinterItemName;
                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getQuantity());
                        CommonMethods.prtMsg("/name ::::::::" + name_st);
                        double seQuantity = Double.valueOf(qty_st);

                        Double seGrossPrice = Double.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getPrice().toString()) * seQuantity);
                        prz_st = String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getPrice().toString()));

                        mPrinterPrice = prz_st;
                        mTotalTax = 0;
                        double mTotalTaxOther = 0;
                        for (int mE = 0; mE < BillingConstant.mTaxid.size(); mE++) {
                            if ((String.valueOf(BillingConstant.mTaxid.get(mE)).equalsIgnoreCase("vat" + mSecondItem_Name))) {
                                mTotalTax = mTotalTax + Double.valueOf(BillingConstant.mTaxValue.get(mE).toString());
                            }

                            if ((String.valueOf(BillingConstant.mTaxid.get(mE)).equalsIgnoreCase("other" + mSecondItem_Name))) {
                                mTotalTaxOther = mTotalTaxOther + Double.valueOf(BillingConstant.mTaxValue.get(mE).toString());
                            }
                        }

                        String mPrinterTaxVat = String.valueOf(mTotalTax);
                        // On the last page, the rate columns come from the item's own percentage
                        // text, not from the mTaxid lookup used on full pages.
                        String mPrinterCgst = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXPercentage();
                        String mPrinterSgst = BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYPercentage();

                        if (mPrinterCgst.length() < 9) {
                            int spaceLength = 9 - mPrinterCgst.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterCgst = mPrinterCgst + " ";
                            }
                        }
                        if (mPrinterSgst.length() < 9) {
                            int spaceLength = 9 - mPrinterSgst.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterSgst = mPrinterSgst + " ";
                            }
                        }
                        if (mPrinterTaxVat.length() < 8) {
                            int spaceLength = 8 - mPrinterTaxVat.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTaxVat = mPrinterTaxVat + " ";
                            }
                        }
                        double getVat1, getOthers1;
                        // A missing tax amount counts as 0.00, the same as on a full page.
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXAmount() == null) {
                            getVat1 = 0.0;
                        } else {
                            getVat1 = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxXAmount());
                        }
                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYAmount() == null) {
                            getOthers1 = 0.0;
                        } else {
                            getOthers1 = Double.parseDouble(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(se).getTaxYAmount());
                        }
                        CommonMethods.prtMsg("total tax getOthers:::" + getOthers1 + "     getVat::" + getVat1);

                        totvat = getVat1;
                        totother = getOthers1;
                        getTotTax = totvat + totother;

                        String mPrinterCgstPrice = String.format("%.2f", totvat);
                        String mPrinterSgstPrice = String.format("%.2f", totother);
                        if (mPrinterCgstPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterCgstPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterCgstPrice = mPrinterCgstPrice + " ";
                            }
                        }
                        if (mPrinterSgstPrice.length() < 9) {
                            int spaceLength = 9 - mPrinterSgstPrice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterSgstPrice = mPrinterSgstPrice + " ";
                            }
                        }

                        CommonMethods.prtMsg("total tax" + getTotTax);
                        mPrinterTaxVat = String.format("%.2f", getTotTax);

                        // The total is taken before mPrinterPrice is padded, so it parses as a
                        // plain number.
                        String totalprice = String.format("%.2f", Double.valueOf(Double.valueOf(mPrinterPrice) + Double.valueOf(mPrinterTaxVat)));

                        if (totalprice.length() < 9) {
                            int spaceLength = 9 - totalprice.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                totalprice = totalprice + " ";
                            }
                        }


                        if (mPrinterTaxVat.length() < 11) {
                            int spaceLength = 11 - mPrinterTaxVat.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTaxVat = mPrinterTaxVat + " ";
                            }
                        }


                        if (prz_st.length() < 9) {
                            int spaceLength = 9 - prz_st.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterPrice = mPrinterPrice + " ";
                            }
                        }
                        if (se == 0) {
                            mPrinterTotalDiscount = "--";
                        } else {
                            mPrinterTotalDiscount = "--";
                        }
                        if (mPrinterTotalDiscount.length() < 8) {
                            int spaceLength = 8 - mPrinterTotalDiscount.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterTotalDiscount = mPrinterTotalDiscount + " ";
                            }
                        }
                        String mPrinterDataThird = " " + mPrinterCgst + " " + mPrinterCgstPrice + mPrinterSgst + mPrinterSgstPrice + mPrinterTaxVat + totalprice;
                        if (mPrinterDataThird.length() < 60) {
                            int spaceLength = 60 - mPrinterDataThird.length();
                            for (int spCount = 0; spCount < spaceLength; spCount++) {
                                mPrinterDataThird = mPrinterDataThird + " ";
                            }
                        }
                        mPrinterDataCount = mPrinterDataCount + mPrinterDataThird.length();

                        if (BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size() - 1 == se) {
                            // Same fill to 63 × 14 = 882 characters as on a full page, done only
                            // after the last item's tax row.
                            if (mPrinterDataCount < 63 * 14) {
                                int spaceLength = (63 * 14) - mPrinterDataCount;
                                for (int spCount = 0; spCount < spaceLength; spCount++) {
                                    mPrinterDataThird = mPrinterDataThird + " ";
                                }
                            }
                            mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird + mPrinterDiscount3 + mPrinterDiscount2 + "\n";
                            secondParentData.add(mTotDatMat_Sec);

                        } else {
                            mTotDatMat_Sec = mTotDatMat_Sec + mPrinterDataThird;
                        }
                    }

                } else {
                    // Items in the middle of a page are appended with no line break. Their fixed
                    // 70-character width keeps the rows aligned.
                    mTotDatMat = mTotDatMat + mPrinterDataSecond;
                }


            }

            CommonMethods.prtMsg("TESTer  " + mTotDatMat);
        }

        // The print task starts only when a printer connection is flagged. Otherwise the user is
        // sent back to MenuScreen and this screen closes, even though the pages were already
        // built.
        if (isBluetoothConn) {
            new PrintAsyncTast().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(ReprintDetailsActivity.this, "Bluetooth device not connected", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(ReprintDetailsActivity.this, MenuScreen.class);

            startActivity(intent);
            finish();
        }

    }


}
