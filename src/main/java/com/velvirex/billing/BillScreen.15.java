package com.velvirex.billing;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillScreen extends Add
{
    TextView dealername;
    TextView dis_tin_text_final;
    TextView form;
    TextView invoice;
    TextView name;
    TextView payedit;
    TextView price;
    TextView qty;
    TextView sno;
    TextView tax;
    TextView test;
    TextView tin;
    TextView totprice;
    TextView totqty;
    TextView totvat;

    String print_date;
    String disresult;
    String sno_st;
    String s;
    double totaldis;

    /**
     * Name Used For Compare
     */
    String name_st, qty_st, prz_st;

    // ------------------Dot Matrix Printer-----------
    String mPrinterItemNameCheck;
    // Member object for the services
    public BluetoothChatService mChatService = null;

    List<BillingDto> finalscreenbill = new ArrayList<>();
    public String mVersion = null;
    boolean parentBill = false;

    String tag = null;
    /**
     * Print data holding Variables
     */
    String mChildDotMat = "";
    /**
     * Bluetooth Connection Validation
     */
    boolean isBluetoothConn = false;

    String agencyName;
    String hfphno;
    String hfaddress;
    String hfdistri;

    int mPrinterDataCount = 0;
    int value = 0;

    // Parent And Child First Page and Second Print Pages Data.
    List<String> firstParentData = new ArrayList<>();
    List<String> secondParentData = new ArrayList<>();

    // Printing the Dot Matrix Printer
    void dotMatrixPrinterData() throws IOException {
        mPrinterDataCount = 0;
        mChildDotMat = "";
        String mTotDatMat = "";
        byte[] cmd = new byte[2];
        cmd[0] = 0x1B;
        cmd[1] = 0x28;
        mChatService.write(cmd);
        byte[] cmdStyle = new byte[3];
        cmdStyle[0] = 0x1B;
        cmdStyle[1] = 0x13;
        cmdStyle[2] = 0x46;
        mChatService.write(cmdStyle);
        byte[] text = new byte[1];
        text[0] = 0x0A;
        mChatService.write(text);

        getDetails();

        if (agencyName == null)           {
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

        String agencyLine = "Agency Name: "+agencyName;
        String hf_address = "Agency Address: "+hfaddress;
        String hfDistrictLine =  "     "+hfdistri;
        String hf_phnno = "Phone no:"+hfphno;


        String area_name = "Area Name:" + BillingConstant.area;
        String d_name = dealername.getText().toString();
        String b_invoice = invoice.getText().toString();
        String dealer_str = "  " + d_name + "  ";
        String bill_str = b_invoice;
        String addrs;
        if (BillingConstant.freetext_addr.toString().trim() != null && !BillingConstant.freetext_addr.toString().trim().isEmpty())
        {
            if (BillingConstant.freetext_addr.length() > 0)
            {
                addrs = BillingConstant.freetext_addr;
                CommonMethods.prtMsg( "if::: in print addre" + addrs);
            }
            else
            {
                addrs = BillingConstant.r_shop;
                CommonMethods.prtMsg("else::: in print addre" + addrs);
            }
        } else {
            addrs = BillingConstant.r_shop;
            CommonMethods.prtMsg("else::: in print addre" + addrs);
        }
        String anem;
        if (BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty())
        {
            if (BillingConstant.freetext_shop.length() > 0)
            {
                anem = BillingConstant.freetext_shop;
                CommonMethods.prtMsg( "if::: in print name" + anem);
            }
            else
            {
                anem = BillingConstant.r_dealer;
                CommonMethods.prtMsg( "else::: in print addre" + "\n"+"    "+"Address:" + addrs);
            }
        } else {
            anem = BillingConstant.r_dealer;
            CommonMethods.prtMsg("else::: in print addre" + "\n"+"    "+"Address:" + addrs);
        }
        CommonMethods.prtMsg("value ::in billscreen::while print:" + addrs + "    name" + anem);
        String b_shopname =  "  ShopName:" + anem;
        String b_shopaddress = "  Addr:" + addrs;
        String pin_no = " " + BillingConstant.r_pincode;
        String b_date = "Date : " + print_date;
        CommonMethods.prtMsg("shop :::::::::" + area_name + d_name + b_invoice + dealer_str + bill_str +

                "b_shopname" + b_shopname + pin_no + b_date);
        String form_first_8 = "THE KERALA VALUE ADDED       TAX RULES,2005";
       String tinnn = "Shop GSTin No :";
      tin.setText(tinnn);
       String checktin = BillingConstant.tinno;
        String tinLine = tin.getText().toString().trim()+" "+BillingConstant.tinno;

        String  d_tin = dis_tin_text_final.getText().toString().trim();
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
        tax.setText("TAX");
        tax.getText().toString();
        price.setText("PRICE");
        price.getText().toString();



       if (b_shopname.length() < 40)
       {
           int spaceLength = 40 - b_shopname.length();
           for (int j = 0; j < spaceLength; j++) {
               b_shopname = b_shopname + " ";
           }
       }

        b_shopaddress = b_shopaddress.replace("\n", "");
        b_shopaddress = b_shopaddress.replace("\r", " ");
        if (b_shopaddress.length() < 70)
        {
            int spaceLength = 70 - b_shopaddress.length();
            for (int j = 0; j < spaceLength; j++) {
                b_shopaddress = b_shopaddress + " ";
            }
        }

       String b_shopstr = b_shopname;

        String phoneLine = "     " + BillingConstant.r_phno;

        if ((BillingConstant.tinno) == "0")
        {
            BillingConstant.tinno = " ";
        }


       String secindHeader2 = "GSTin:" +(BillingConstant.tinno) + "   Version : " + mVersion;


        byte[] cmdStyle1 = new byte[]{0x1B, 0x21, 0x00};
        byte[] format = {27, 33, 0};

        String empprintcode = "  Emp Name:"+Constant.Emp_Name;
        String empIdLine = "            Emp ID:"+Constant.Emp_Id;
        CommonMethods.prtMsg("emcdoe:::::::::::::"+empprintcode);
        String empty_space="                   ";
        String eastern = Constant.Emp_Name;
        String offer ="        OFFER";
        String line = "----------------------";
        CommonMethods.prtMsg("empty_space:::::::::::"+empty_space+eastern+offer+line);
        format[0] = 0x14;
        format[1] = 0x19;
        format[2] = 0x00;

        String headers;
        if (parentBill)
        {
        }
        else
        {
            headers=empty_space+eastern+hf_address+form_first_8+d_tin_str+hf_phnno+form_str;
            if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0"))
            {
            }
        }
        if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0"))
        {
        }
        //GSTIN checking
        if (BillingConstant.freetext_shop.toString().trim() != null && !BillingConstant.freetext_shop.toString().trim().isEmpty())
        {
            if (BillingConstant.freetext_shop.length() > 0) {
                CommonMethods.prtMsg("if:tin:: in print name" + BillingConstant.freetext_shop.toString().trim());
                CommonMethods.prtMsg( "tinnnn:::::::"+checktin);
                String tin_str1 = "  TIN No :";
                CommonMethods.prtMsg( "tin_str1" +tin_str1);
            }
        }
        else
        {
            CommonMethods.prtMsg("else::tin: in print addre" + BillingConstant.r_dealer);
            if (!checktin.equalsIgnoreCase(null) || !checktin.equalsIgnoreCase("") || !checktin.equalsIgnoreCase("0") || !checktin.equalsIgnoreCase("0")||!checktin.isEmpty()||!checktin.equalsIgnoreCase("null"))
            {
                        CommonMethods.prtMsg( "tinnnn:::::::"+checktin);
            }
        }
        CommonMethods.prtMsg("final billllllllllll::::::::::"+finalscreenbill.size());
        if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0"))
        {
            CommonMethods.prtMsg( "the BillingConstant.tinno in bill screen on create else is" + BillingConstant.tinno + "  Form 8");
        }
        else
        {
            BillingConstant.tinno = "0";
        }


        String nextLine =       "                                                                      ";
        String header1 = "  ORIGINAL FOR RECEIPIENT" +"   "+bill_str;
        String headerSecond = "    "+b_date;
        String ItemHead = " S.No    ItemName        HSN    Qty     U.Amt     G.Amt     T.Amt";
        String itemSecondHead = "Rate      Amt     Rate     Amt      Tot.Tax    Amount";
        String mLine = "------------------------------------------------";
        String mGSTHead = " CGST              SGST/UGST    ";

        if (nextLine.length() < 70)
        {
            int spaceLength = 70 - nextLine.length();
            for (int j = 0; j < spaceLength; j++)
            {
                nextLine = nextLine + " ";
            }
        }
        if (header1.length() < 70)
        {
            int spaceLength = 70 - header1.length();
            for (int j = 0; j < spaceLength; j++) {
                header1 = header1 + " ";
            }
        }
        if (headerSecond.length() < 60)
        {
            int spaceLength = 60 - headerSecond.length();
            for (int j = 0; j < spaceLength; j++) {
                headerSecond = headerSecond + " ";
            }
        }

        if (ItemHead.length() < 70)
        {
            int spaceLength = 70 - ItemHead.length();
            for (int j = 0; j < spaceLength; j++) {
                ItemHead = ItemHead + " ";
            }
        }

        if (b_shopstr.length() < 70)
        {
            int spaceLength = 70 - b_shopstr.length();
            for (int j = 0; j < spaceLength; j++) {
                b_shopstr = b_shopstr + " ";
            }
        }

        if (secindHeader2.length() < 56)
        {
            int spaceLength = 56 - secindHeader2.length();
            for (int j = 0; j < spaceLength; j++) {
                secindHeader2 = secindHeader2 + " ";
            }
        }

        if (mGSTHead.length() < 61)
        {
            int spaceLength = 61 - mGSTHead.length();
            for (int j = 0; j < spaceLength; j++) {
                mGSTHead = mGSTHead + " ";
            }
        }

        if (itemSecondHead.length() < 60)
        {
            int spaceLength = 60 - itemSecondHead.length();
            for (int j = 0; j < spaceLength; j++) {
               itemSecondHead = itemSecondHead + " ";
            }
        }

        if (mLine.length() < 70)
        {
            int spaceLength = 70 - mLine.length();
            for (int j = 0; j < spaceLength; j++) {
                mLine = mLine + "-";
            }
        }
        String mLine_sec = "-------------------------------------------------------";

        String secondHeader1 = "    Payment: " + payedit.getText().toString() + " RouteName: " + BillingConstant.distributor;

        if (secondHeader1.length() < 63)
        {
            int spaceLength = 63 - secondHeader1.length();
            for (int j = 0; j < spaceLength; j++) {
                secondHeader1 = secondHeader1 + " ";
            }
        }

        if (mLine_sec.length() < 59)
        {
            int spaceLength = 59 - mLine_sec.length();
            for (int j = 0; j < spaceLength; j++) {
                mLine_sec = mLine_sec + " ";
            }
        }
        /*
         * Discount Rule For ITems
         */
        double parent_discount;
        String disrs = BillingConstant.childnet.get(value).getDiscountrs();
        String adddisrs = BillingConstant.childnet.get(value).getAdddiscountrs();
        //discount rs for parent bill
        if (BillingConstant.childnet.get(value).getDiscount() == null || BillingConstant.childnet.get(value).getDiscount().isEmpty())
        {
            parent_discount = 0.00;
            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
        } else {
            if (disrs.equalsIgnoreCase("%")) {
                double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz());
                double result = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount()) * net / 100.0;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                disresult = String.format("%.2f", result);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);
                parent_discount = Double.parseDouble(disresult);
                CommonMethods.prtMsg("Disc" + totaldis);
            } else {
                parent_discount = Double.parseDouble(BillingConstant.childnet.get(value).getDiscount());
            }
        }

        double parent_adddiscount;
        if (BillingConstant.childnet.get(value).getOtherdiscount() == null || BillingConstant.childnet.get(value).getOtherdiscount().isEmpty())
        {
            parent_adddiscount = 0.00;
            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" + BillingConstant.childnet.get(value).getDiscount() + "         " + totaldis);
        }
        else
        {
            if (adddisrs.equalsIgnoreCase("%")) {
                double net = Double.parseDouble(BillingConstant.childnet.get(value).getTotalprz()) - parent_discount;
                double result = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount()) * net / 100.0;
                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                String disresult1 = String.format("%.2f", result);
                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult1);
                parent_adddiscount = Double.parseDouble(disresult1);
                CommonMethods.prtMsg("Disc" + totaldis);
            } else {
                parent_adddiscount = Double.parseDouble(BillingConstant.childnet.get(value).getOtherdiscount());
            }
        }
        /**
         * Parent Printer Total Quantity Count
         */
        double totalqtycount = 0;
        for (int j = 0; j < finalscreenbill.get(value).getItemList().size(); j++) {
            totalqtycount = totalqtycount + Double.valueOf(((ItemResponseDto) finalscreenbill.get(value).getItemList().get(j)).getQuantity());
        }
        /**
         * Parent printer Total Price
         */
        String tot_price = (String.format("%.2f", Double.parseDouble(totprice.getText().toString())));

        DecimalFormat f = new DecimalFormat("##");

            double tot_net = Double.valueOf(BillingConstant.childnet.get(value).getNetamount().toString());
            double tot_paidAmt = Double.valueOf(BillingConstant.childnet.get(value).getAmountpaid().toString());

            CommonMethods.prtMsg("child frorororoo  " + f.format(tot_paidAmt) + "    " + f.format(tot_net));

            final String parent_footer_printer,parent_footer_printer2,parent_footer_printer1,parent_footer_printer4,parent_footer_printer5,parent_footer_printer3;
            parent_footer_printer = String.valueOf(tot_price);
            parent_footer_printer2 = String.format("%.2f", parent_adddiscount);

             parent_footer_printer3 = "VatTax(Rs)   " + String.valueOf(BillingConstant.childnet.get(value).getVat()) + "OtherTax(Rs) " + String.valueOf(BillingConstant.childnet.get(value).getOthertax());


            parent_footer_printer4 = String.valueOf(f.format(tot_net));
            parent_footer_printer1 = String.valueOf(f.format(tot_paidAmt));
            parent_footer_printer5 =String.valueOf(BillingConstant.childnet.get(value).getTotalcredit().toString().trim());

        CommonMethods.prtMsg("parent_footer_printer::"+parent_footer_printer);



        String totalQty = String.format("%.3f", Double.parseDouble(totqty.getText().toString()));
        String footer = "  " + "Add.Disc: " + parent_footer_printer2 + "   Tot.G.Amt:" + SaleScreen.mChildGrossAmtList.get(0).toString() + "    Tot.Price: " + parent_footer_printer ;
        String footer1 = "  "+"Disc: "+String.format("%.2f", parent_discount) + "      Total Qty : "+totalQty;

        String secondFooter = " Net Amt: " + parent_footer_printer4 + " Credit: "+parent_footer_printer5+"   Paid Amt: " + parent_footer_printer1 ;
        String secondFooter1 = "  CGST Tot:"+BillingConstant.childnet.get(value).getVat().toString().trim()+"  SGST/UGST Tot:"+BillingConstant.childnet.get(value).getOthertax().toString().trim()+" Tot Tax:"+String.valueOf(Double.valueOf(BillingConstant.childnet.get(value).getVat().toString().trim())+Double.valueOf(BillingConstant.childnet.get(value).getOthertax().toString().trim()));


        if(footer.length()< 70)
        {
            int spaceLength = 70 - footer.length();
            for (int j = 0; j < spaceLength; j++)
            {
                footer=footer + " ";
            }
        }


        if(footer1.length()< 70)
        {
            int spaceLength = 70 - footer1.length();
            for (int j = 0; j < spaceLength; j++)
            {
                footer1 = footer1 + " ";
            }
        }

        if(secondFooter.length()<55)
        {
            int spaceLength = 55 - secondFooter.length();
            for (int j = 0; j < spaceLength; j++) {
                secondFooter = secondFooter + " ";
            }
        }

        if(secondFooter1.length()<62)
        {
            int spaceLength = 62 - secondFooter1.length();
            for (int j = 0; j < spaceLength; j++)
            {
                secondFooter1 = secondFooter1 + " ";
            }
        }

        String mPrinterHSNCode = null;
        for (int i = 0; i < finalscreenbill.size(); i++)
        {
            CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::::::" + finalscreenbill.get(i).getItemList().toString());

            if (i == 0)
            {
                for (int j = 0; j < finalscreenbill.get(i).getItemList().size(); j++)
                {
                    int billcount = j;

                    if (j == 0)
                    {
                        mPrinterDataCount =0;
                        CommonMethods.prtMsg("testing data 111test count"+mPrinterDataCount+"    "+nextLine.length());
                        mTotDatMat = "";
                        mTotDatMat = mTotDatMat + header1;
                        mPrinterDataCount = mPrinterDataCount + header1.length();
                        CommonMethods.prtMsg("testing data 111test count1"+mPrinterDataCount+"    "+header1.length());
                        mTotDatMat = mTotDatMat + b_shopstr;
                        mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
                        CommonMethods.prtMsg("testing data 111test count2"+mPrinterDataCount+"    "+b_shopstr.length());
                        mTotDatMat = mTotDatMat + b_shopaddress;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat = mTotDatMat + nextLine;
                        mPrinterDataCount = mPrinterDataCount + ItemHead.length();
                        mTotDatMat = mTotDatMat + ItemHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        CommonMethods.prtMsg("testing data 111test count3"+mPrinterDataCount+"    "+nextLine.length());
                        mTotDatMat = mTotDatMat + mLine;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        CommonMethods.prtMsg("testing data 111test count4"+mPrinterDataCount+"    "+nextLine.length());


                    }

                    if (finalscreenbill.get(i).getItemList().size() > 35)
                    {

                        if (billcount > 9 && billcount % 10 == 0)
                        {
                            mPrinterDataCount=0;
                            mTotDatMat = "";
                            mTotDatMat = mTotDatMat + header1;
                            mPrinterDataCount = mPrinterDataCount + header1.length();
                            mTotDatMat = mTotDatMat + b_shopstr;
                            mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
                            mTotDatMat = mTotDatMat + b_shopaddress;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + nextLine;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + ItemHead;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + mLine;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        }
                    }
                    else
                    {
                        if (billcount > 7 && billcount % 8 == 0)
                        {
                            mPrinterDataCount=0;
                            mTotDatMat = "";
                            mTotDatMat = mTotDatMat + header1;
                            mPrinterDataCount = mPrinterDataCount + header1.length();
                            mTotDatMat = mTotDatMat + b_shopstr;
                            mPrinterDataCount = mPrinterDataCount + b_shopstr.length();
                            mTotDatMat = mTotDatMat + b_shopaddress;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + nextLine;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + ItemHead;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                            mTotDatMat = mTotDatMat + mLine;
                            mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        }
                    }
                    CommonMethods.prtMsg("finalscreenbill.get(i).getItemList()::::entered::::" + finalscreenbill.get(i).getItemList().toString());
                    String mPrinterUnitDiscount = String.format("%.2f", parent_discount);
                    if( mPrinterUnitDiscount.length()<8)
                    {
                        int spaceLength = 8 - mPrinterUnitDiscount.length();
                        for(int j1 = 0; j1 < spaceLength; j1++)
                        {
                            mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
                        }
                    }
                    parentBill = false;
                    sno_st = String.valueOf(j + 1);
                    String printerSno;
                    if (sno_st.length() > 1)
                    {
                        printerSno = sno_st + " ";
                    }
                    else
                    {
                        printerSno = "0" + sno_st + " ";
                    }
                    CommonMethods.prtMsg("sno::::::::" + j + 1);
                    String mUnitPrice = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice());
                    if (mUnitPrice.length() < 10)
                    {
                        int spaceLength = 10 - mUnitPrice.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            mUnitPrice += " ";
                        }
                    }

                    // Name with unit price and lot number, used as key for the HSN, short name and tax lookups
                     name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-" + String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice())+"-"+String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getLotNo()));
                    String printoutName = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemName() + "-" + String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice()));

                    CommonMethods.prtMsg("details check:::::::::: "+name_st+"      "+BillingConstant.mOriginalItemName.size());
                    for (int l = 0; l < BillingConstant.mOriginalItemName.size(); l++) {
                        CommonMethods.prtMsg("Item Namer :::1111:::::::: "+name_st+"   "+ BillingConstant.mOriginalItemName.get(l).toString());
                        if (BillingConstant.mOriginalItemName.get(l).toString().equalsIgnoreCase(name_st)) {
                            CommonMethods.prtMsg("Item Namer :::::22222:::::: "+name_st+"   "+ BillingConstant.mOriginalItemName.get(l).toString());

                            mPrinterHSNCode = BillingConstant.mHSNItemCode.get(l).toString();
                            if (BillingConstant.mShortItemName.get(l) != null && !BillingConstant.mShortItemName.get(l).toString().equalsIgnoreCase("null")
                                    && !BillingConstant.mShortItemName.get(l).toString().equalsIgnoreCase(" ")) {
                                CommonMethods.prtMsg("Item Namer ::::::::::: "+name_st+"   "+ BillingConstant.mShortItemName.get(l));
                                mPrinterItemNameCheck = BillingConstant.mShortItemName.get(l).toString();
                            } else {
                                  CommonMethods.prtMsg("details check::11111:::::::: "+name_st);
                                mPrinterItemNameCheck = name_st.trim();
                            }
                            l = BillingConstant.mOriginalItemName.size();

                        }
                    }

                    String printerItemName;
                    if (mPrinterItemNameCheck != null)
                    {
                        printerItemName = mPrinterItemNameCheck;
                    }
                    else
                    {
                        printerItemName = name_st.trim();
                    }

                    CommonMethods.prtMsg("Check Item AName ::::::::: "+printerItemName);

                    if (printerItemName.length() > 20)
                    {
                        printerItemName = printerItemName.substring(0, 18) + " ";
                    }
                    else
                    {
                        int spaceLength = 20 - printerItemName.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerItemName+=" ";
                        }
                    }



                    if (mPrinterHSNCode.length() < 7) {
                        int spaceLength = 7 - mPrinterHSNCode.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            mPrinterHSNCode += " ";
                        }
                    }


                    if (printerItemName.length() < 20) {
                        int spaceLength = 20 - printerItemName.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerItemName += " ";
                        }
                    }
                    CommonMethods.prtMsg("sno stored in file" + sno_st);
                    qty_st = String.format("%.1f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getQuantity()));


                    String printerQuantity;
                    if (qty_st.length() > 1) {
                        printerQuantity = "" + qty_st;
                    } else {
                        printerQuantity = qty_st + " ";
                    }

                    if (printerQuantity.length() < 8) {
                        int spaceLength = 8 - printerQuantity.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerQuantity = printerQuantity + " ";
                        }

                    }

                    CommonMethods.prtMsg("/name ::::::::" + name_st);
                    Double mWithoutDiscountPrice = Double.valueOf(qty_st)
                            * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemUnitPrice().toString());
                    prz_st = String.format("%.2f", mWithoutDiscountPrice);
                    String printerPrice = prz_st;//price

                    /**
                     * Tax Calculation By Array Values
                     */
                    double tax = 0;
                    for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                        if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("vat"+name_st)) {

                            tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                            CommonMethods.prtMsg("GGGGGGGGGGGG "+BillingConstant.mTaxid.get(l).toString()+"  vat"+name_st+"   "+ BillingConstant.mTaxValue.get(l).toString());
                        }
                        if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("other"+name_st)) {
                            tax = tax + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                        }
                    }
                    Double getVat;
                    if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX() == null)
                    {
                        getVat = 0.00;
                    }
                    else
                    {
                        getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxX());
                    }
                    Double getOthers;
                    if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getItemTaxY() == null) {
                        getOthers = 0.00;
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


                    final  String printerTax;


                    if (printoutName.length() > 20) {
                        printerTax = printoutName.substring(0, 18) + "    " + printoutName.substring(19);
                    }

                    String printerTaxRupees = String.format("%.2f", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(j)).getPrice());
                    if (printerTaxRupees.length() < 9) {
                        int spaceLength = 9 - printerTaxRupees.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerTaxRupees = printerTaxRupees + " ";
                        }
                    }

                    if (prz_st.length() < 10) {
                        int spaceLength = 10 - prz_st.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            printerPrice = printerPrice + " ";
                        }
                    }

                    String mParentData = "  " + printerSno + printerItemName + mPrinterHSNCode + printerQuantity + mUnitPrice + printerPrice + printerTaxRupees;
                    if (mParentData.length() < 70) {
                        int spaceLength = 70 - mParentData.length();
                        for (int j1 = 0; j1 < spaceLength; j1++) {
                            mParentData = mParentData + " ";
                        }
                    }
                    mPrinterDataCount = mPrinterDataCount + mParentData.length();
                    CommonMethods.prtMsg("testing data 111test count5"+mPrinterDataCount+"    "+mParentData.length());
                    CommonMethods.prtMsg("items :::: " + mParentData);

                    CommonMethods.prtMsg("testing data 111test "+j+"   "+i+"   "+finalscreenbill.get(i).getItemList().size()+"   "+mPrinterDataCount);
                    int mCountValue = 0;
                    int count = j+1;
                    if (finalscreenbill.get(i).getItemList().size() > 35) {

                        mCountValue = count % 10;
                    }
                    else {
                        mCountValue = count % 8;
                                            }
                    CommonMethods.prtMsg("test mCountValue :::::::: ====== "+mCountValue);
                    String mTotDatMat_Sec;
                    if (mCountValue == 0) {
                        if (j == (finalscreenbill.get(i).getItemList().size() - 1)) {

                            if (mPrinterDataCount < 980) {
                                int spaceLength = 980 - mPrinterDataCount;
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mParentData = mParentData + " ";
                                }
                            }


                            mTotDatMat = mTotDatMat + mParentData + footer + footer1 + "\n";


                            firstParentData.add(mTotDatMat);
                            CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk"+firstParentData.size());
                        } else {
                            mTotDatMat = mTotDatMat + mParentData + " \n";

                            firstParentData.add(mTotDatMat);
                            CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk1111111111"+firstParentData.size());
                        }


                        mTotDatMat_Sec = "";
                        mPrinterDataCount=0;
                        mTotDatMat_Sec = mTotDatMat_Sec + secindHeader2;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        mTotDatMat_Sec = mTotDatMat_Sec + headerSecond;
                        mPrinterDataCount = mPrinterDataCount + headerSecond.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + secondHeader1;
                        mPrinterDataCount = mPrinterDataCount + secondHeader1.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + mGSTHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + itemSecondHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + mLine_sec;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();

                        CommonMethods.prtMsg("mTest Data :::::::::: " + secindHeader2.length()+"  "+headerSecond.length()+"  "+secondHeader1.length()+"  "+mGSTHead.length()+"  "+itemSecondHead.length()+"  "+mLine.length());


                        int mCountLoop = 0;
                        if (finalscreenbill.get(i).getItemList().size() > 35) {

                            mCountLoop = j - 9;
                        }
                        else {
                            mCountLoop = j - 7;
                                            }
                        String mDetail_sec = "";
                        String mItemName_sec = "";
                        for (int k = mCountLoop; k <= j; k++) {
                            mItemName_sec = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName() + "-" + String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemUnitPrice())+"-"+String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getLotNo()));
                            name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName());
                            mDetail_sec = name_st;
                            CommonMethods.prtMsg("details check:::::::::: " + mDetail_sec);

                            mPrinterItemNameCheck = mDetail_sec;
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());
                            String printerQty;
                            if (qty_st.length() > 1) {
                                printerQty = qty_st + " ";
                            } else {
                                printerQty = qty_st + "  ";

                            }
                            CommonMethods.prtMsg("/name ::::::::" + name_st);
                            Double mWithoutDiscountPrice1 = Double.valueOf(qty_st) * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString());
                            prz_st = String.format("%.2f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()));


                            printerPrice = prz_st;//price

                            /**
                             * Tax Calculation By Array Values
                             */
                            double tax_vat = 0, other = 0;
                            for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("vat" + mItemName_sec)) {

                                    tax_vat = tax_vat + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                                }
                                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("other" + mItemName_sec)) {

                                    other = other + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                                }

                            }
                            String mCGSTPercent = String.valueOf(tax_vat);
                            String mSGSTPercent = String.valueOf(other);
                            if (mCGSTPercent.length() < 9) {
                                int spaceLength = 9 - mCGSTPercent.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mCGSTPercent = mCGSTPercent + " ";
                                }
                            }

                            if (mSGSTPercent.length() < 9) {
                                int spaceLength = 9 - mSGSTPercent.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mSGSTPercent = mSGSTPercent + " ";
                                }
                            }


                            String p_vat = String.valueOf(tax_vat);
                            if (p_vat.length() < 8) {
                                int spaceLength = 8 - p_vat.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    p_vat = p_vat + " ";
                                }
                            }

                            if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX() == null) {
                                getVat = 0.00;

                            } else {

                                getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX());

                            }

                            if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY() == null) {
                                getOthers = 0.00;

                            } else {
                                getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY());

                            }
                            CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
                            double totvat1 = getVat;
                            double totother1 = getOthers;
                            getTotTax = (totvat1 + totother1);


                            String mTotCGST = String.format("%.2f", totvat1);
                            String mTotSGST = String.format("%.2f", totother1);


                            if (mTotCGST.length() < 9) {
                                int spaceLength = 9 - mTotCGST.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mTotCGST = mTotCGST + " ";
                                }
                            }
                            if (mTotSGST.length() < 9) {
                                int spaceLength = 9 - mTotSGST.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mTotSGST = mTotSGST + " ";
                                }
                            }

                            CommonMethods.prtMsg("total tax" + getTotTax);

                            String totTax_T = String.format("%.2f", getTotTax);
                            String amt = String.format("%.2f", Double.valueOf(printerPrice) + Double.valueOf(totTax_T));
                            if (amt.length() < 10) {
                                int spaceLength = 10 - amt.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    amt = amt + " ";
                                }
                            }
                            if (totTax_T.length() < 11) {
                                int spaceLength = 11 - totTax_T.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    totTax_T = totTax_T + " ";
                                }
                            }
                            if (k == 0) {
                                mPrinterUnitDiscount = "--";
                            }
                            else
                            {
                            mPrinterUnitDiscount = "--";
                            }
                            if(mPrinterUnitDiscount.length()<8)
                            {
                                int spaceLength = 8-mPrinterUnitDiscount.length();
                                for(int j1 = 0; j1 < spaceLength; j1++)
                                {
                                    mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
                                }
                            }
                            if (  printerPrice.length() < 9) {
                                int spaceLength = 9 -  printerPrice.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    printerPrice += " ";
                                }
                            }

                            mParentData = " " + mCGSTPercent + " " + mTotCGST + mSGSTPercent + mTotSGST + totTax_T + amt;
                            if(mParentData.length()<60)
                            {
                                int spaceLength = 60-mParentData.length();
                                for(int j1 = 0; j1 < spaceLength; j1++)
                                {
                                    mParentData = mParentData+" ";
                                }
                            }
                            mPrinterDataCount = mPrinterDataCount + mParentData.length();
                            System.out.println("testing data :::mParentData.length() 111:::::::: j & k::>"+mParentData.length());
                            if (k == j) {
                                if ((j) == (finalscreenbill.get(i).getItemList().size() - 1)) {
                                    if (mPrinterDataCount < 882) {
                                        int spaceLength = 882 - mPrinterDataCount;
                                        for (int j1 = 0; j1 < spaceLength; j1++) {
                                            mParentData = mParentData + " ";
                                        }
                                    }

                                    mTotDatMat_Sec = mTotDatMat_Sec + mParentData + secondFooter1 + secondFooter + "\n";
                                    secondParentData.add(mTotDatMat_Sec);
                                } else {
                                    mTotDatMat_Sec = mTotDatMat_Sec + mParentData + "\n";
                                    secondParentData.add(mTotDatMat_Sec);
                                }
                            } else
                            {
                                mTotDatMat_Sec = mTotDatMat_Sec + mParentData;
                            }


                        }
                    }
                    else
                    {


                    if ((j == (finalscreenbill.get(i).getItemList().size() - 1))) {
                        if (mPrinterDataCount < 980) {
                            int spaceLength = 980 - mPrinterDataCount;
                            for (int j1 = 0; j1 < spaceLength; j1++) {
                                mParentData = mParentData + " ";
                            }
                        }

                        mTotDatMat = mTotDatMat + mParentData + footer + footer1 + "\n";
                        firstParentData.add(mTotDatMat);
                        CommonMethods.prtMsg("gkgkgjkgkjgjkgkjgjk22222"+firstParentData.size());

                        mTotDatMat_Sec = "";

                        mPrinterDataCount=0;
                        mTotDatMat_Sec = mTotDatMat_Sec + secindHeader2;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + headerSecond;
                        mPrinterDataCount = mPrinterDataCount + headerSecond.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + secondHeader1;
                        mPrinterDataCount = mPrinterDataCount + secondHeader1.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + mGSTHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + itemSecondHead;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        mTotDatMat_Sec = mTotDatMat_Sec + mLine_sec;
                        mPrinterDataCount = mPrinterDataCount + nextLine.length();
                        String mDetail_sec = "";
                        String mItemName_sec = "";


                        int sizeOfList = finalscreenbill.get(i).getItemList().size();
                        int mCountLoop1 = 0;
                        if(sizeOfList==1){
                            mCountLoop1 = 0;
                        }
                        else {
                            if (finalscreenbill.get(i).getItemList().size() > 35) {
                                int mCountRemainder = sizeOfList % 10;
                                mCountLoop1 = sizeOfList - mCountRemainder;
                            } else {
                                int mCountRemainder = sizeOfList % 8;
                                mCountLoop1 = sizeOfList - mCountRemainder;
                            }
                        }
                        CommonMethods.prtMsg("size of List :::::::::: "+mCountLoop1+"   "+sizeOfList);

                        for (int k = mCountLoop1; k < finalscreenbill.get(i).getItemList().size(); k++) {
                            mItemName_sec = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName() + "-" + String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemUnitPrice())+"-"+String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getLotNo()));
                            name_st = String.format("%-20s", ((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemName());
                            mDetail_sec = name_st;
                            System.out.println("details check:::::::::: " + mDetail_sec);

                            mPrinterItemNameCheck = mDetail_sec;
                            CommonMethods.prtMsg("sno stored in file" + sno_st);
                            qty_st = String.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getQuantity());
                            String printerQty;
                            if (qty_st.length() > 1) {
                                printerQty = qty_st + " ";
                            } else {
                                printerQty = qty_st + "  ";

                            }
                            CommonMethods.prtMsg("/name ::::::::" + name_st);
                            Double mWithoutDiscountPrice1 = Double.valueOf(qty_st) * Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString());
                            prz_st = String.format("%.2f", Double.valueOf(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getPrice().toString()));


                            printerPrice = prz_st;//price

                            /**
                             * Tax Calculation By Array Values
                             */
                            double tax_vat = 0, other = 0;
                            for (int l = 0; l < BillingConstant.mTaxid.size(); l++) {
                                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("vat" + mItemName_sec)) {

                                    tax_vat = tax_vat + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                                }
                                if (String.valueOf(BillingConstant.mTaxid.get(l)).equalsIgnoreCase("other" + mItemName_sec)) {

                                    other = other + Double.valueOf(BillingConstant.mTaxValue.get(l).toString());
                                }

                            }

                            String mCGSTPercent = String.valueOf(tax_vat);
                            String mSGSTPercent = String.valueOf(other);
                            if (mCGSTPercent.length() < 9) {
                                int spaceLength = 9 - mCGSTPercent.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mCGSTPercent = mCGSTPercent + " ";
                                }
                            }

                            if (mSGSTPercent.length() < 9) {
                                int spaceLength = 9 - mSGSTPercent.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mSGSTPercent = mSGSTPercent + " ";
                                }
                            }

                            String p_vat = String.valueOf(tax_vat);
                            if (p_vat.length() < 8) {
                                int spaceLength = 8 - p_vat.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    p_vat = p_vat + " ";
                                }
                            }

                            if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX() == null) {
                                getVat = 0.00;

                            } else {

                                getVat = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxX());

                            }

                            if (((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY() == null) {
                                getOthers = 0.00;

                            } else {
                                getOthers = Double.parseDouble(((ItemResponseDto) finalscreenbill.get(i).getItemList().get(k)).getItemTaxY());

                            }
                            CommonMethods.prtMsg("total tax getOthers:::" + getOthers + "     getVat::" + getVat);
                            double totvat2 = getVat;
                            double totother2 = getOthers;
                            getTotTax = (totvat2 + totother2);


                            String mTotCGST = String.format("%.2f", totvat2);
                            String mTotSGST = String.format("%.2f", totother2);


                            if (mTotCGST.length() < 9) {
                                int spaceLength = 9 - mTotCGST.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mTotCGST = mTotCGST + " ";
                                }
                            }
                            if (mTotSGST.length() < 9) {
                                int spaceLength = 9 - mTotSGST.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    mTotSGST = mTotSGST + " ";
                                }
                            }

                            CommonMethods.prtMsg("total tax" + getTotTax);

                            String totTax_T = String.format("%.2f", getTotTax);
                            String amt = String.format("%.2f", Double.valueOf(printerPrice) + Double.valueOf(totTax_T));
                            if (amt.length() < 9) {
                                int spaceLength = 9 - amt.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    amt = amt + " ";
                                }
                            }
                            if (totTax_T.length() < 11) {
                                int spaceLength = 11 - totTax_T.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    totTax_T = totTax_T + " ";
                                }
                            }
                            if ( printerPrice.length() < 9) {
                                int spaceLength = 9 -  printerPrice.length();
                                for (int j1 = 0; j1 < spaceLength; j1++) {
                                    printerPrice += " ";
                                }
                            }

                            if (k == 0) {
                                mPrinterUnitDiscount = "--";
                            }
                            else
                            {
                                mPrinterUnitDiscount = "--";
                            }
                            if(mPrinterUnitDiscount.length()<8)
                            {
                                int spaceLength = 8-mPrinterUnitDiscount.length();
                                for(int j1 = 0; j1 < spaceLength; j1++)
                                {
                                    mPrinterUnitDiscount = mPrinterUnitDiscount+" ";
                                }
                            }
                            mParentData = " " + mCGSTPercent + " " + mTotCGST + mSGSTPercent + mTotSGST + totTax_T + amt;
                            if(mParentData.length()<60)
                            {
                                int spaceLength = 60-mParentData.length();
                                for(int j1 = 0; j1 < spaceLength; j1++)
                                {
                                    mParentData = mParentData+" ";
                                }
                            }
                            mPrinterDataCount = mPrinterDataCount + mParentData.length();
                            if (k == (finalscreenbill.get(i).getItemList().size()-1)) {
                                if (mPrinterDataCount < 882) {
                                    int spaceLength = 882 - mPrinterDataCount;
                                    for (int j1 = 0; j1 < spaceLength; j1++) {
                                        mParentData += " ";
                                    }
                                }
                                mTotDatMat_Sec = mTotDatMat_Sec + mParentData + secondFooter1 + secondFooter + "\n";
                                secondParentData.add(mTotDatMat_Sec);
                            } else {
                                mTotDatMat_Sec = mTotDatMat_Sec + mParentData;
                            }
                        }
                    } else {
                        mTotDatMat = mTotDatMat + mParentData;
                    }
                    }
                    Log.e(tag, "parent printer::::" + s);


                }
                if (BillingConstant.tinno != null && BillingConstant.tinno.equals("0")) {

                }

            }
            else
            {

                value++;
            }

            }

        dotMatrixChild_New();

        CommonMethods.prtMsg("TESTer  "+mTotDatMat);
        // To send a message to the service for printing Dot Matrix Printer.
        if (isBluetoothConn) {
            new PrintAsyncTast().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, null);

                format[2] = (byte) (cmdStyle1[2] | 6);

            Toast.makeText(getApplicationContext(), "Take a print out!!!!",
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Bluetooth device not connected", Toast.LENGTH_LONG).show();
            Intent i = new Intent(BillScreen.this, MenuScreen.class);

            startActivity(i);
            finish();
        }
        test.setText("Data Sent");
    }
}
