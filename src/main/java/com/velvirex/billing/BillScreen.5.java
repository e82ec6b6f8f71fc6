package com.velvirex.billing;
import android.widget.TextView;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the text sent to a dot-matrix printer for one bill. Rows are padded to fixed widths
 * rather than ended with newlines. Pages are closed with the "u_p" divider and a newline.
 */
public class BillScreen extends Add {
    TextView tax, totvat, form;
    TextView dis_tin_text_final;
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    String print_date, disresult;

    double totaldis;
    String sno_st, name_st, qty_st, prz_st, tot_net;
    String mChildDotMat = "";
    String mChildEachBillData;
    String mPrinterItemNameCheck;
    String agencyName,hfaddress,hfphno;
    /**
     * Characters counted so far on the current page. It is reset at each page header and each GST
     * block, and is used to pad the last row so the footer lands at a fixed position.
     */
    int mChildBillSize = 0;
    /**
     * Index of the bill to print. It must be valid in both finalscreenbill and
     * BillingConstant.childnet, because both lists are read at this same position.
     */
    int value = 0;

    /**
     * Returns the whole printable text for the bill at index value. grosspos only selects the
     * gross-amount entry in SaleScreen.mChildGrossAmtList. Any exception is logged and swallowed,
     * so the caller gets whatever text was built before the failure, with no error signal.
     */
    private String dotMatrixChildsendData(int grosspos) {
        // These fields outlive a call, so they are cleared here; otherwise a second bill would be
        // appended to the first.
        mChildDotMat = "";
        mChildEachBillData = "";
        double child_totalqty = 0;
        double child_price = 0;
        double child_vat = 0, child_other = 0;
        double child_discount, child_adddiscount;
        String mHSnCode = null,name;
        String divider = "u_p";
        CommonMethods.prtMsg("testing data child :::::: ");
        String b_sno = "S.No";
        String b_name = "NAME";
        String b_qty = "QTY";
        String b_price = "PRICE";
        String b_tax = "TAX";

        String b_datas = b_sno + " " + b_name + " " + b_qty + " " + b_price + " " + b_tax;
        try {
            if(agencyName == null)
            {agencyName = "";}
            if(hfaddress == null)
            {hfaddress = "";}
            if(hfphno == null)
            {hfphno = "";}

            hfaddress = "";

            String agencyAddressLine = "  Agency Address: "+hfaddress;

            String b_shopaddr = finalscreenbill.get(value).getChild_address();
            // Removes line breaks so the address stays on one fixed-width row; a break inside it
            // would shift every following column.
            b_shopaddr = b_shopaddr.replace("\n", "").replace("\r", " ");
            String child_header_printer = " ShopName:" + finalscreenbill.get(value).getChild_name();
            String child_addrheader_printer = "  Addr:" + b_shopaddr;
            String d_tin = dis_tin_text_final.getText().toString().trim();
            d_tin = " " + d_tin;
            String form_tin = form.getText().toString().trim();
            form_tin = "   " + form_tin;
            String phoneLine = "Phone no:"+hfphno;
            String b_date = " Date: " + print_date;

            // This writes the shared static BillingConstant.tinno, so other readers see "0" from
            // now on instead of null.
            if(BillingConstant.tinno==null || BillingConstant.tinno.equals("0")){
                BillingConstant.tinno = "0";
            }

            String nextLine = "                                                                      ";
            String nextLine_sec = "                             ";
            if(nextLine_sec.length()<60){
                int spaceLength = 60-nextLine_sec.length();
                for(int j=0; j<spaceLength;j++){
                    nextLine_sec = nextLine_sec+" ";
                }
            }
            String mLine = "--------------------------------------------------------------------";
            if(mLine.length()<70){
                int spaceLength = 70-mLine.length();
                for(int j=0; j<spaceLength;j++){
                    mLine = mLine+" ";
                }
            }
            String mLine_sec = "-------------------------------------------------------";
            if(mLine_sec.length()<59){
                int spaceLength = 59-mLine_sec.length();
                for(int j=0; j<spaceLength;j++){
                    mLine_sec = mLine_sec+" ";
                }
            }

            String mbillNumber = finalscreenbill.get(value).getBillNo();
            mbillNumber = "  BILL No : " + mbillNumber+"     ";
            String secondHeader = " "+b_date;
            child_header_printer = " "+child_header_printer;

            // Padding only ever lengthens a line. A value longer than the target width is left as
            // is, which pushes the rest of the page right.
            if(mbillNumber.length()<70){
                int spaceLength = 70-mbillNumber.length();
                for(int j=0; j<spaceLength;j++){
                    mbillNumber = mbillNumber+" ";
                }
            }

            if(child_addrheader_printer.length()<70){
                int spaceLength = 70-child_addrheader_printer.length();
                for(int j=0; j<spaceLength;j++){
                    child_addrheader_printer = child_addrheader_printer+" ";
                }
            }

            if(child_header_printer.length()<70){
                int spaceLength = 70-child_header_printer.length();
                for(int j=0; j<spaceLength;j++){
                    child_header_printer = child_header_printer+" ";
                }
            }

            if(secondHeader.length()<60){
                int spaceLength = 60-secondHeader.length();
                for(int j=0; j<spaceLength;j++){
                    secondHeader = secondHeader+" ";
                }
            }

            double mDisPrice = Double.valueOf(finalscreenbill.get(value).getAdditionalDiscount()).doubleValue();
            String disrs = BillingConstant.childnet.get(value).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();

            // With the "%" unit the discount is a percentage of the total price, rounded to two
            // decimals. For example, 5 on a total of 1000 gives 50.00. Any other unit takes the
            // text as a rupee amount.
            if (BillingConstant.childnet.get(value).getDiscount() != null && !BillingConstant.childnet.get(value).getDiscount().isEmpty()) {
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());

                    double result = net * (Double.parseDouble(BillingConstant.childnet.get(value).getDiscount())) / 100;


                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);

                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_discount = Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    child_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
                }

            } else {
                child_discount = 0.00;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            }

            // Applies only when the other-discount text is non-empty. In percent mode it is taken
            // on the total after the first discount, so the two discounts stack. For example, 1000
            // with 5% and then 2% gives (1000 - 50) * 2 / 100 = 19.00, not 20.00.
            if (BillingConstant.childnet.get(value).getDiscount() != null && !BillingConstant.childnet.get(value).getOtherdiscount().isEmpty()) {
                if (adddisrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());

                    net = net - child_discount;

                    double result = net * (Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount())) / 100;


                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);

                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                    child_adddiscount = Double.parseDouble(disresult);
                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    child_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
                }

            } else {
                child_adddiscount = 0.00;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
            }



            // The "##" pattern prints whole numbers using DecimalFormat's default half-even
            // rounding. So 122.5 prints as 122 and 123.5 as 124.
            DecimalFormat f = new DecimalFormat("##");
            double tot_net = Double.valueOf(finalscreenbill.get(value).getNet_amount().toString());
            double tot_paid = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());


            CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paid) + "    " + f.format(tot_net));
            // Total price and quantity are summed from the item rows, not read from the bill
            // totals.
            for (int i = 0; i < finalscreenbill.get(value).getItemList().size(); i++) {
                child_price = child_price + Double.valueOf(finalscreenbill.get(value).getItemList().get(i).getPrice().doubleValue());
                child_totalqty = child_totalqty + Double.valueOf(finalscreenbill.get(value).getItemList().get(i).getQuantity());
            }

            String child_footer_printer = String.format("%.2f", child_price);
            String child_footer_printer3 = String.format("%.2f", child_adddiscount);
            String vatLine = "Vat Tax(Rs)    "+String.valueOf(child_vat)+"Other Tax(Rs)   "+String.valueOf(child_other);
            String child_footer_printer5 = String.valueOf(f.format(tot_net));
            String child_footer_paidAmt = String.valueOf(f.format(tot_paid));
            String child_footer_printer2 = String.valueOf(finalscreenbill.get(value).getTotalCredit());
            String footer = " Add.Disc: " + child_footer_printer3 + "                   Tot.Price: " + child_footer_printer;
            String totalQty = String.format("%.3f", child_totalqty);
            // The gross amount comes from a list indexed by grosspos, not by value, so the caller
            // must keep the two positions in step.
            String footer1 = " Disc: " + String.format("%.2f", child_discount) + "    Total Qty : " + totalQty + "    Tot.G.Amt : " + SaleScreen.mChildGrossAmtList.get(grosspos);
            String secondFooter = "  Credit: " + child_footer_printer2 + "    Paid Amt: " + child_footer_paidAmt + " Net Amt : " + child_footer_printer5;
            // Tot Tax prints the raw double sum, not two decimals. For example, 9.0 + 9.0 prints
            // as "18.0".
            String secondFooter1 = "CGST Tot:"+ BillingConstant.childnet.get(value).getVat().toString().trim()+"  SGST/UGST Tot:"+ BillingConstant.childnet.get(value).getOthertax().toString().trim()+"  Tot Tax:"+String.valueOf(Double.valueOf(BillingConstant.childnet.get(value).getVat().toString().trim())+Double.valueOf(BillingConstant.childnet.get(value).getOthertax().toString().trim()));

            // Column widths here must match the item rows built below: 3 + 3 + 20 + 7 + 8 + 10 +
            // 10 + 8 characters.
            String ItemHead = " S.No    ItemName          HSN    Qty    U.Amt     G.Amt     T.Amt";
            String itemSecondHead = " Rate      Amt     Rate     Amt      Tot.Tax    Amount";
            String mGSTHead = "  CGST              SGST/UGST    ";
            if(mGSTHead.length()<61){
                int spaceLength = 61-mGSTHead.length();
                for(int j=0; j<spaceLength;j++){
                    mGSTHead = mGSTHead+" ";
                }
            }

            if(ItemHead.length()<70){
                int spaceLength = 70-ItemHead.length();
                for(int j=0; j<spaceLength;j++){
                    ItemHead = ItemHead+" ";
                }
            }

            if(itemSecondHead.length()<60){
                int spaceLength = 60-itemSecondHead.length();
                for(int j=0; j<spaceLength;j++){
                    itemSecondHead = itemSecondHead+" ";
                }
            }


            if(secondFooter.length()<55){
                int spaceLength = 55-secondFooter.length();
                for(int j=0; j<spaceLength;j++){
                    secondFooter = secondFooter+" ";
                }
            }

            if(secondFooter1.length()<58){
                int spaceLength = 58-secondFooter1.length();
                for(int j=0; j<spaceLength;j++){
                    secondFooter1 = secondFooter1+" ";
                }
            }

            if(footer.length()<70){
                int spaceLength = 70-footer.length();
                for(int j=0; j<spaceLength;j++){
                    footer = footer+" ";
                }
            }


            if(footer1.length()<70){
                int spaceLength = 70-footer1.length();
                for(int j=0; j<spaceLength;j++){
                    footer1 = footer1+" ";
                }
            }


            String printerSno = null;
            String printerQuantity = null;
            String printerItemName = null;
            String printerPrice = null;
            String mChildData = "";
            String mPrinterUnitPrice = null;
            double tax = 0, tax1 = 0;
            String printerTaxRupees = null;
            String mPrinterUnitDiscount = "";
            for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {


                // Single-digit serial numbers get a leading zero, so 1 prints as "01 " and 12 as
                // "12 ". From 100 up the column becomes one character wider.
                sno_st = String.valueOf(j + 1);
                if (sno_st.length() > 1) {
                    printerSno = sno_st + " ";
                } else {
                    printerSno = "0"+sno_st + " ";
                }

                int bbill = 0;

                // The first page header is written before the first item. Its address line and the
                // three following lines are each counted as one nextLine width, regardless of
                // their own length.
                if (j == 0) {
                    mChildBillSize = 0;
                    mChildDotMat = mChildDotMat + mbillNumber;
                    mChildBillSize = mChildBillSize + mbillNumber.length();
                    mChildDotMat = mChildDotMat + child_header_printer;
                    mChildBillSize = mChildBillSize + child_header_printer.length();
                    mChildDotMat = mChildDotMat + child_addrheader_printer;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + nextLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + ItemHead;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + mLine;
                    mChildBillSize = mChildBillSize + nextLine.length();
                }

                // a new page starts every 10 items for long bills, every 8 otherwise
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    // The j > 9 guard stops the header from being written a second time at j = 0,
                    // which the block above already handled. Bills with more than 35 items use 10
                    // rows per page; all others use 8.
                    if (j > 9 && j % 10 == 0) {
                        mChildBillSize = 0;
                        mChildDotMat = mChildDotMat + mbillNumber;
                        mChildBillSize = mChildBillSize + mbillNumber.length();
                        mChildDotMat = mChildDotMat + child_header_printer;
                        mChildBillSize = mChildBillSize + child_header_printer.length();
                        mChildDotMat = mChildDotMat + child_addrheader_printer;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + nextLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + ItemHead;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + mLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                    }
                } else {
                    if (j > 7 && j % 8 == 0) {
                        mChildBillSize = 0;
                        mChildDotMat = mChildDotMat + mbillNumber;
                        mChildBillSize = mChildBillSize + mbillNumber.length();
                        mChildDotMat = mChildDotMat + child_header_printer;
                        mChildBillSize = mChildBillSize + child_header_printer.length();
                        mChildDotMat = mChildDotMat + child_addrheader_printer;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + nextLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + ItemHead;
                        mChildBillSize = mChildBillSize + nextLine.length();
                        mChildDotMat = mChildDotMat + mLine;
                        mChildBillSize = mChildBillSize + nextLine.length();
                    }
                }

                CommonMethods.prtMsg("sno:::::child test data:::" + mbillNumber.length() + "   " + child_header_printer.length()+"   " + child_addrheader_printer.length()+"   " + nextLine.length()+"   " + mLine.length()+"   " + ItemHead.length());

                mPrinterUnitPrice = String.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice());
                if (mPrinterUnitPrice.length() < 10) {
                    int spaceLength = 10 - mPrinterUnitPrice.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        mPrinterUnitPrice = mPrinterUnitPrice + " ";
                    }
                }
                // This padded "name-unitprice-lot" string is the lookup key for the HSN code,
                // short name and tax tables. A table entry must match it including the trailing
                // padding, ignoring case only.
                name_st = String.format("%-20s", finalscreenbill.get(value).getItemList().get(j).getItemName()+"-"+finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice()+"-"+finalscreenbill.get(value).getItemList().get(j).getLotNo());
                name = name_st;
                for(int s = 0; s < BillingConstant.mOriginalItemName.size();s++){
                    if(BillingConstant.mOriginalItemName.get(s).toString().equalsIgnoreCase(name_st)){
                        mHSnCode = BillingConstant.mHSNItemCode.get(s).toString().trim();
                        // A short name that is null, the text "null", or a single space counts as
                        // missing, and the full key is printed instead.
                        if(BillingConstant.mShortItemName.get(s) == null || BillingConstant.mShortItemName.get(s).toString().equalsIgnoreCase("null") || BillingConstant.mShortItemName.get(s).toString().equalsIgnoreCase(" ")){
                            mPrinterItemNameCheck = name_st.trim();
                        }
                        else{
                            mPrinterItemNameCheck = BillingConstant.mShortItemName.get(s).toString();
                            CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+BillingConstant.mShortItemName.get(s));
                        }
                        // Setting s past the end stops the search at the first matching entry.
                        s = BillingConstant.mOriginalItemName.size();
                    }
                }
                if(mHSnCode == null)
                {
                    mHSnCode = "0";
                }
                if(mHSnCode.length()<7){
                    int spaceLength = 7-mHSnCode.length();
                    for(int j0=0; j0<spaceLength;j0++){
                        mHSnCode = mHSnCode+" ";
                    }
                }
                printerItemName = mPrinterItemNameCheck;
                System.out.println("details check:::::::::: "+printerItemName);

                // Names longer than 20 characters are cut to 18 plus a space, then padded back to
                // 20. A 25-character name therefore prints its first 18 characters and two spaces.
                if (printerItemName.length() > 20) {
                    printerItemName = printerItemName.substring(0, 18) + " ";
                } else {
                    int spaceLength = 20 - printerItemName.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerItemName = printerItemName + " ";
                    }
                }
                if (printerItemName.length() < 20) {
                    int spaceLength = 20 - printerItemName.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerItemName = printerItemName + " ";
                    }
                }

                CommonMethods.prtMsg("sno stored in file" + sno_st);

                // Quantity is rounded to one decimal here, and the amount below is computed from
                // this rounded text. For example, 2.25 becomes "2.3", and at a unit price of 10
                // the amount is 23.00.
                qty_st = String.format("%.1f", Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getQuantity()));
                if (qty_st.length() > 1) {
                    printerQuantity = " " + qty_st;
                } else {
                    printerQuantity = " " + qty_st;
                }
                if (printerQuantity.length() < 8) {
                    int spaceLength = 8 - printerQuantity.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerQuantity = printerQuantity + " ";
                    }
                }
                CommonMethods.prtMsg("/name ::::::::" + name_st+qty_st);
                Double mWithoutDiscountPrice = Double.valueOf(qty_st) * Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemUnitPrice().toString());
                prz_st = String.format("%.2f", mWithoutDiscountPrice);

                printerPrice = prz_st;
                String mGrsp = String.format("%.2f", Double.valueOf(prz_st));
                tax = 0;

                for(int v = 0;v< BillingConstant.mTaxid.size();v++){

                    if(String.valueOf(BillingConstant.mTaxid.get(v)).equalsIgnoreCase("vat"+name)){
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(v).toString());

                        CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(v).toString()+"  vat"+name+"   "+BillingConstant.mTaxValue.get(v).toString()+"  "+tax);
                    }
                }
                for(int v = 0;v< BillingConstant.mTaxid.size();v++){
                    if(String.valueOf(BillingConstant.mTaxid.get(v)).equalsIgnoreCase("other"+name)){
                        tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(v).toString());

                    }
                }

                Double getVat;

                if (finalscreenbill.get(value).getItemList().get(j).getItemTaxX() == null) {

                    getVat = 0.0;

                } else {
                    getVat = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());

                }
                Double getOthers;
                if (finalscreenbill.get(value).getItemList().get(j).getItemTaxY() == null) {
                    getOthers = 0.0;

                } else {
                    getOthers = Double.parseDouble(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

                }

                double totvat = getVat;
                double totother = getOthers;

                double getTotTax = totvat + totother;
                CommonMethods.prtMsg("total tax" + getTotTax);
                CommonMethods.prtMsg("prz_st" + prz_st + qty_st);

                String itemName;
                if (name_st.length() > 20) {
                    itemName = name_st.substring(0, 19) + "     " + name_st.substring(20);
                } else {
                    itemName = name_st;
                }
                // The T.Amt column shows the item's stored price, while the G.Amt column shows the
                // recomputed quantity times unit price, so the two can differ.
                printerTaxRupees = String.format("%.2f", finalscreenbill.get(value).getItemList().get(j).getPrice());
                if (prz_st.length() < 10) {
                    int spaceLength = 10 - prz_st.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerPrice = printerPrice + " ";
                    }
                }
                if (printerTaxRupees.length() < 8) {
                    int spaceLength = 8 - printerTaxRupees.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        printerTaxRupees = printerTaxRupees + " ";
                    }
                }

                // One item row, padded to at least 70 characters so it fills a full printer line.
                mChildData = "   " + printerSno + printerItemName + mHSnCode + printerQuantity + mPrinterUnitPrice + printerPrice + printerTaxRupees;
                if (mChildData.length() < 70) {
                    int spaceLength = 70 - mChildData.length();
                    for (int j1 = 0; j1 < spaceLength; j1++) {
                        mChildData = mChildData + " ";
                    }
                }
                CommonMethods.prtMsg("sno:::::child test data::11111:" + mChildData.length() + "   ");
                mChildBillSize = mChildBillSize + mChildData.length();
                int count = j + 1;

                CommonMethods.prtMsg("testing data child :::::: " + j + "     " + value + "     " + finalscreenbill.get(value).getItemList().size());
                int mCountValue;
                // count is the 1-based row number. count % pageSize == 0 means this row closes a
                // full page.
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    mCountValue = count % 10;
                } else {
                    mCountValue = count % 8;
                }

                if (mCountValue == 0) {
                    if (j == finalscreenbill.get(value).getItemList().size() - 1) {

                        // The last row is padded until the page counts 980 characters, so the
                        // totals footer lands at the same height. With 70-character lines, the
                        // header is 6 × 70 = 420, and a full 8-row page adds 8 × 70 = 560, giving
                        // exactly 980. A 10-row page already exceeds 980, so no padding is added.
                        if (mChildBillSize < 980) {

                            int spaceLength = 980 - mChildBillSize;

                            for (int j1 = 0; j1 < spaceLength; j1++) {

                                mChildData = mChildData + " ";
                            }
                        }

                        mChildDotMat = mChildDotMat + mChildData + footer + footer1 + divider + " \n";
                    } else {
                        mChildDotMat = mChildDotMat + mChildData + divider+"\n";
                    }
                    // bbill is the index of the first row on the page just closed. For example, j
                    // = 7 with 8 rows per page gives 0, and j = 15 gives 8.
                    if (finalscreenbill.get(value).getItemList().size() > 35) {

                        bbill = j - 9;
                    } else {
                        bbill = j - 7;
                    }
                    CommonMethods.prtMsg("testing data child :::::: condition one" + mChildBillSize);
                } else {
                    if (j == finalscreenbill.get(value).getItemList().size() - 1) {

                        if (mChildBillSize < 980) {
                            int spaceLength = 980 - mChildBillSize;
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mChildData = mChildData + " ";
                            }
                        }
                        mChildDotMat = mChildDotMat + mChildData + footer + footer1 + divider + " \n";
                        // On a short last page, the page starts after the last full page. For
                        // example, 13 items with 8 per page gives 13 - 13 % 8 = 8, so rows 8 to 12
                        // form the final page.
                        int billcount = finalscreenbill.get(value).getItemList().size();
                        if (billcount == 1) {
                            bbill = 0;
                        } else {
                            if (finalscreenbill.get(value).getItemList().size() > 35) {
                                bbill = billcount % 10;
                            } else {
                                bbill = billcount % 8;
                            }
                            bbill = billcount - bbill;
                        }

                        CommonMethods.prtMsg("testing data child :::::: condition two" + bbill);
                    } else {
                        CommonMethods.prtMsg("testing data child :::::: condition three");
                        mChildDotMat = mChildDotMat + mChildData;
                    }

                }

                int mCountLoop;
                if (finalscreenbill.get(value).getItemList().size() > 35) {
                    mCountLoop = count % 10;

                } else {
                    mCountLoop = count % 8;
                }
                // at the end of a page, print the GST block for the items of that page
                if (mCountLoop == 0 || j == finalscreenbill.get(value).getItemList().size() - 1) {
                    CommonMethods.prtMsg("testing data child :::::: condition main" + bbill + "   " + j);
                    mChildBillSize = 0;
                    // After each page of items, a GST block lists the same rows, from bbill
                    // through j. This needs bbill to have been set by one of the branches above
                    // for this page.
                    mChildDotMat = mChildDotMat + nextLine_sec;
                    mChildBillSize = mChildBillSize + nextLine_sec.length();
                    mChildDotMat = mChildDotMat + secondHeader;
                    mChildBillSize = mChildBillSize + secondHeader.length();
                    mChildDotMat = mChildDotMat + nextLine_sec;
                    mChildBillSize = mChildBillSize + nextLine_sec.length();
                    mChildDotMat = mChildDotMat + mGSTHead;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + itemSecondHead;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    mChildDotMat = mChildDotMat + mLine_sec;
                    mChildBillSize = mChildBillSize + nextLine.length();
                    int sbill2 = j + 1;
                    // The block is rebuilt from the item list on every page, so k must stay within
                    // the rows of the page just printed.
                    for (int k = bbill; k < sbill2; k++) {
                        name_st = String.format("%-20s", finalscreenbill.get(value).getItemList().get(k).getItemName());
                        name = String.format("%-20s", finalscreenbill.get(value).getItemList().get(k).getItemName()+"-"+finalscreenbill.get(value).getItemList().get(k).getItemUnitPrice()+"-"+finalscreenbill.get(value).getItemList().get(k).getLotNo());
                        printerItemName = name_st;
                        mPrinterItemNameCheck = printerItemName;
                        printerItemName = mPrinterItemNameCheck;
                        CommonMethods.prtMsg("details check:::::::::: "+printerItemName);

                        if (printerItemName.length() > 24) {
                            printerItemName = printerItemName.substring(0, 22) + " ";
                        } else {
                            int spaceLength = 24 - printerItemName.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerItemName = printerItemName + " ";
                            }
                        }
                        if (printerItemName.length() < 26) {
                            int spaceLength = 26 - printerItemName.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerItemName = printerItemName + " ";
                            }
                        }

                        CommonMethods.prtMsg("sno stored in file" + sno_st);

                        qty_st = String.valueOf(finalscreenbill.get(value).getItemList().get(k).getQuantity());
                        String paddedQty;
                        if (qty_st.length() > 1) {
                            paddedQty = qty_st + "    ";
                        } else {
                            paddedQty = qty_st + "     ";
                        }
                        CommonMethods.prtMsg("/name ::::::::" + name_st+qty_st);
                        Double.valueOf(Double.valueOf(qty_st).doubleValue() * Double.valueOf(finalscreenbill.get(value).getItemList().get(k).getItemUnitPrice().toString()).doubleValue());
                        if (k == 0) {
                            mPrinterUnitDiscount = "--";
                        } else {
                            mPrinterUnitDiscount = "--";
                        }
                        prz_st = String.format("%.2f", Double.valueOf(finalscreenbill.get(value).getItemList().get(k).getPrice().toString()));

                        printerPrice = prz_st;
                        String.format("%.2f", Double.valueOf(prz_st));
                        tax = 0;
                        tax1 = 0;
                        // CGST and SGST rates are looked up by "vat" or "other" followed by the
                        // padded name-price-lot key. Every matching entry is added, so duplicate
                        // ids add up.
                        for(int v = 0;v< BillingConstant.mTaxid.size();v++){
                            if(String.valueOf(BillingConstant.mTaxid.get(v)).equalsIgnoreCase("vat"+name)){
                                tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(v).toString());

                                CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(v).toString()+"  vat"+name_st+"   "+BillingConstant.mTaxValue.get(v).toString()+"  "+tax);
                            }
                        }
                        for(int v = 0;v< BillingConstant.mTaxid.size();v++){
                            if(String.valueOf(BillingConstant.mTaxid.get(v)).equalsIgnoreCase("other"+name)){
                                tax1 = tax1 + Double.valueOf(BillingConstant.mTaxValue.get(v).toString());

                            }
                        }
                        String mCGSTPercentage = String.valueOf(tax);
                        String mSGSTPercentage = String.valueOf(tax1);
                        if(mHSnCode.length()<10){
                            int spaceLength = 10-mHSnCode.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mHSnCode = mHSnCode+" ";
                            }
                        }

                        if(mCGSTPercentage.length()<9){
                            int spaceLength = 9-mCGSTPercentage.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mCGSTPercentage = mCGSTPercentage+" ";
                            }
                        }
                        if(mSGSTPercentage.length()<9){
                            int spaceLength = 9-mSGSTPercentage.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mSGSTPercentage = mSGSTPercentage+" ";
                            }
                        }

                        if (finalscreenbill.get(value).getItemList().get(k).getItemTaxX() == null) {

                            getVat = 0.0;

                        } else {
                            getVat = Double.parseDouble(finalscreenbill.get(value).getItemList().get(k).getItemTaxX());

                        }
                        if (finalscreenbill.get(value).getItemList().get(k).getItemTaxY() == null) {
                            getOthers = 0.0;

                        } else {
                            getOthers = Double.parseDouble(finalscreenbill.get(value).getItemList().get(k).getItemTaxY());

                        }

                        double totvat1 = getVat;
                        double totother1 = getOthers;

                        double getTotTax1 = totvat1 + totother1;
                        CommonMethods.prtMsg("total tax" + getTotTax1);
                        CommonMethods.prtMsg("prz_st" + prz_st + qty_st);

                        String mCGSTPrice = String.format("%.2f", totvat1);
                        String mSGSTPRice = String.format("%.2f", totother1);

                        if(mCGSTPrice.length()<9){
                            int spaceLength = 9-mCGSTPrice.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mCGSTPrice = mCGSTPrice+" ";
                            }
                        }
                        if(mSGSTPRice.length()<9){
                            int spaceLength = 9-mSGSTPRice.length();
                            for(int j1=0; j1<spaceLength;j1++){
                                mSGSTPRice = mSGSTPRice+" ";
                            }
                        }
                        String printerTaxPercentage = String.valueOf(tax);


                        if (printerTaxPercentage.length() < 8) {
                            int spaceLength = 8 - printerTaxPercentage.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxPercentage = printerTaxPercentage + " ";
                            }
                        }
                        printerTaxRupees = String.format("%.2f", getTotTax1);

                        // Amount is the item price plus its two tax amounts. For example, a price
                        // of 100.00 with 9.00 and 9.00 gives a tax of 18.00 and an amount of
                        // 118.00.
                        String printerTaxableValue = String.format("%.2f", Double.valueOf(printerPrice).doubleValue() + Double.valueOf(printerTaxRupees).doubleValue());

                        if (mPrinterUnitDiscount.length() < 8) {
                            int spaceLength = 8 - mPrinterUnitDiscount.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mPrinterUnitDiscount = mPrinterUnitDiscount + " ";
                            }
                        }
                        if (printerTaxRupees.length() < 10) {
                            int spaceLength = 10 - printerTaxRupees.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxRupees = printerTaxRupees + " ";
                            }
                        }
                        if (printerTaxableValue.length() < 9) {
                            int spaceLength = 9 - printerTaxableValue.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerTaxableValue = printerTaxableValue + " ";
                            }
                        }
                        if (prz_st.length() < 9) {
                            int spaceLength = 9 - prz_st.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                printerPrice = printerPrice + " ";
                            }
                        }


                        // One GST row, at least 60 characters: two spaces, four 9-wide rate/amount
                        // columns, a 10-wide tax column, then the 9-wide amount.
                        mChildData = "  " + mCGSTPercentage+mCGSTPrice + mSGSTPercentage+mSGSTPRice +printerTaxRupees+printerTaxableValue;
                        if (mChildData.length() < 60) {
                            int spaceLength = 60 - mChildData.length();
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mChildData = mChildData + " ";
                            }
                        }
                        CommonMethods.prtMsg("sno:::::child test data::12222221111:" + mChildData.length() + "   ");
                        mChildBillSize = mChildBillSize + mChildData.length();

                        int check = sbill2 - 1;
                        if (check == k) {
                            // The last GST row pads the block to 872 counted characters, so the
                            // tax footer lands at a fixed position. The six header lines are
                            // counted as 3 × 60 + 3 × 70 = 390, so a full 8-row block counts 390 +
                            // 8 × 60 = 870 and receives 2 spaces.
                            if (mChildBillSize < 872) {
                                int spaceLength = 872 - mChildBillSize;
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mChildData = mChildData + " ";
                                }
                            }
                            // The tax and payment footers use whole-bill totals, so the same
                            // figures repeat under every page.
                            mChildDotMat = mChildDotMat + mChildData + secondFooter1 + secondFooter + divider+"\n";
                        } else {
                            mChildDotMat = mChildDotMat + mChildData;
                        }

                    }
                }

                // These running totals are accumulated only after the GST block, so the footers
                // built earlier never include them.
                child_vat = child_vat + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxX());
                child_other = child_other + Double.valueOf(finalscreenbill.get(value).getItemList().get(j).getItemTaxY());

            }
        } catch (NullPointerException e) {
            CommonMethods.prtMsg("errrrrr " + e.toString());
        } catch (Exception e) {
            CommonMethods.prtMsg("errrrrr " + e.toString());
        }
        // On an exception this still returns the partial text built so far.
        return mChildDotMat;
    }
}
