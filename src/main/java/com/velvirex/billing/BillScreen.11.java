package com.velvirex.billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns the current sale held in BillingConstant into a parent bill plus child bills, and builds
 * the sync request posted as JSON.
 */
public class BillScreen extends Add {

    /**
     * Items per bill. Key 1 is the parent bill and higher keys are child bills, each sent as its
     * own BillingDto.
     */
    HashMap<Integer, ArrayList<PrintDto>> multiMap = new HashMap<Integer, ArrayList<PrintDto>>();

    double netprz, totaltax, totfinalcredit, totprz, tax_X, tax_Y, totcurrentcredit, adddis, totaldis, totsum;

    String datas,mEmpCode;

    List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();

    boolean isDataNotFine = false;

    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();

    List<TotalParentDto> finaltotalparent = new ArrayList<TotalParentDto>();

    List<ItemResponseDto> parentdbitem = new ArrayList<ItemResponseDto>();

    List<ItemResponseDto> childdbitem = new ArrayList<ItemResponseDto>();

    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

    List<BillingDto> finalsyncbill = new ArrayList<BillingDto>();

    ArrayList<PrintDto> printList = new ArrayList<PrintDto>();

    List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();

    String name_st_offer, qty_st_offer, conv_st_offer, ofname, ofqty, ofconv, ofstock, oflot, ofprice;

    List<String> childlistbillno = new ArrayList<String>();
    List<String> arrayname = new ArrayList<String>();
    List<String> arrayofname = new ArrayList<String>();
    List<String> arrayofqty = new ArrayList<String>();
    List<String> arrayofConv = new ArrayList<String>();
    List<String> arraynameid = new ArrayList<String>();
    List<String> arraynameofferid = new ArrayList<String>();
    List<String> arrayofferstock = new ArrayList<String>();
    List<String> arrayofferitemname = new ArrayList<String>();
    List<String> arraypriceoffer = new ArrayList<String>();
    List<String> arrayofferlot = new ArrayList<String>();

    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();

    String disresult, add_disresult, ye, billid, bill_employee_code;
    SharedPreferences pref;
    ShopDetailsDto finalshop;
    double latitude = 0.0, longitude = 0.0;
    String dbbillno;
    String dbchildbillno;
    String report_billno;
    TextView payedit;

    String mShopParentId = "0", version_no, item_qty;

    RequestSyncDto syncpost = new RequestSyncDto();

    List<RequestSyncDto> finalscreensync = new ArrayList<RequestSyncDto>();

    /**
     * Index into the discount-applied price and tax maps. The parent uses the current value, and
     * each child first adds one.
     */
    int discountAppliedPriceId = 0;

    double mTotalVatPercentage = 0, mTotalOtherPercentage = 0, mTotalAmount = 0;

    /**
     * billlinenumber numbers the parent's items; prevbilllinenum carries the next free line number
     * into the child bills.
     */
    int billlinenumber, prevbilllinenum;

    int prevbillno, mBillNumber = 0, mBill_NonGst = 0, formb_key;

    TextView totprice;

    int value = 0;

    String mHsnCode, stock_item_id, lot_item_id, unit_sellingprice, item_price, itemname, itemid, itemconvvalue,
            logout_emp_code, logout_emp_id, billno;

    EditText mMailIDEdit;

    RadioButton mMailYesRB;

    int b_key;

    String mAddress;

    // Responsible to form the input json for post.

    @SuppressWarnings("unused")
    public String formJsonoutForPost() {
        // Only finalscreenbill is reset. The other item, bill and shop lists keep entries from
        // earlier calls on this screen.
        finalscreenbill.clear();

        String d = null;
        // The TreeMap copy visits keys in ascending order, so key 1 (the parent bill) is always
        // built before any child key. Child bills depend on this: they continue line numbering
        // from prevbilllinenum, and their bill numbers refer back to report_billno.
        Map<Integer, ArrayList<PrintDto>> map = new TreeMap<Integer, ArrayList<PrintDto>>(multiMap);
        ArrayList<String> values = new ArrayList<String>();
        ArrayList<String> total_price_values = new ArrayList<String>();
        Map<Integer, ArrayList<String>> setMap = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePrice);

        CommonMethods.prtMsg("mVatTax :::::: " + BillingConstant.mPrintablePriceWithVATTax);

        Map<Integer, ArrayList<String>> discount_applied_vat = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePriceWithVATTax);

        Map<Integer, ArrayList<String>> discount_applied_other = new TreeMap<Integer, ArrayList<String>>(BillingConstant.mPrintablePriceWithOtherTax);

        // Every price string for every key is flattened into one list, which is summed into totprz
        // below.
        for (Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = BillingConstant.mPrintablePrice.entrySet().iterator(); iteratorMap.hasNext(); ) {


            Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();

            Integer key = entry.getKey();

            total_price_values.addAll(entry.getValue());

            CommonMethods.prtMsg("valuessssss ::22222::: " + total_price_values);

        }

        CommonMethods.prtMsg("parentList " + " dis_applied_price get" + "(k)" + ".pr" + values);


        CommonMethods.prtMsg("BillingConstant.offerlist.size():::::::::::::" + BillingConstant.offerlist.size());
        // Collects conv, quantity and name for every offer, in offerlist order. These lists are
        // not cleared here, so they are appended to on every call.
        for (int j = 0; j < BillingConstant.offerlist.size(); j++) {
            if (BillingConstant.offerlist.size() != 0) {
                conv_st_offer = BillingConstant.offerlist.get(j).getConv();
                arrayofConv.add(conv_st_offer);
                CommonMethods.prtMsg("name conv_st_offer::::::::::" + conv_st_offer);

                qty_st_offer = BillingConstant.offerlist.get(j).getOffqty();
                arrayofqty.add(qty_st_offer);


                name_st_offer = BillingConstant.offerlist.get(j).getOffname();
                CommonMethods.prtMsg("name tedst offetr:" + name_st_offer);
                arrayofname.add(name_st_offer);
                CommonMethods.prtMsg("name st_offer::::::::::" + name_st_offer);
            }
        }

        // These five lists are cleared before getofferItemid refills them, so that their indexes
        // match offer positions.
        arraynameofferid.clear();
        arrayofferlot.clear();
        arrayofferstock.clear();
        arrayofferitemname.clear();
        arraypriceoffer.clear();
        getofferItemid();

        // The running totals are fields, so they are zeroed before each pass over childnet.
        int list_pos = 0;
        totprz = 0;
        totaldis = 0;
        adddis = 0;
        netprz = 0;
        totaltax = 0;
        totfinalcredit = 0;
        totsum = 0;
        tax_X = 0;
        tax_Y = 0;
        totcurrentcredit = 0;
        /*for Parent Data*/
        for (int l = 0; l < BillingConstant.childnet.size(); l++) {

            totprz = Double.parseDouble(String.valueOf(totprz))
                    + Double.parseDouble(String.valueOf(BillingConstant.childnet.get(l).getTotalprz()));


            CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount()" + BillingConstant.childnet.get(l).getDiscount() + "               skd");


            String disrs = BillingConstant.childnet.get(l).getDiscountrs();
            String adddisrs = BillingConstant.childnet.get(l).getAdddiscountrs();

            if (BillingConstant.childnet.get(l).getDiscount() != null && !BillingConstant.childnet.get(l).getDiscount().isEmpty()) {
                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(l).getTotalprz());
                    // A "%" discount is a percentage of totalprz, rounded to two decimals before
                    // it is summed. Example: 10 on 250.00 gives 25.00. Any other unit means a flat
                    // amount.
                    double result = Double.parseDouble(BillingConstant.childnet.get(l).getDiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + disresult);

                    totaldis = totaldis + Double.parseDouble(disresult);

                    CommonMethods.prtMsg("Disc" + totaldis);
                } else {
                    totaldis = totaldis + Double.parseDouble(BillingConstant.childnet.get(l).getDiscount());
                    disresult = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(l).getDiscount()));
                }
            } else {

                totaldis = totaldis + 0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getDiscount() in elssssseeeeeeeeeeeeeeeeeee" +
                        BillingConstant.childnet.get(l).getDiscount() + "         " + totaldis);
            }
            CommonMethods.prtMsg("Double total disc is::::::::" + totaldis);

            if (BillingConstant.childnet.get(l).getOtherdiscount() != null && !BillingConstant.childnet.get(l).getOtherdiscount().isEmpty()) {
                if (adddisrs.equalsIgnoreCase("%")) {

                    // This relies on disresult having been set by this entry's main-discount step
                    // just above. The additional percentage applies to the price after that
                    // discount.
                    double mDiscountAppliedPrice = Double.valueOf(disresult);
                    double net = (Double.parseDouble(BillingConstant.childnet.get(l).getTotalprz()) - mDiscountAppliedPrice);
                    double result = (Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount())) * net / 100;

                    CommonMethods.prtMsg("in result befoore:jjjjjjjjj::adddddiscount:::" + result);

                    add_disresult = String.format("%.2f", result);

                    adddis = adddis + Double.parseDouble(add_disresult);

                    CommonMethods.prtMsg("adddis        " + add_disresult + "  " + adddis);
                } else {
                    adddis = adddis + Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount());
                    add_disresult = String.format("%.2f", Double.parseDouble(BillingConstant.childnet.get(l).getOtherdiscount()));
                }
            } else {
                adddis = adddis + 0;
                CommonMethods.prtMsg("Double.parseDouble(BillingConstant.childnet.get(l)getOtherdiscount() in elssssseeeeeeeeeeeeeeeeeee" +
                        BillingConstant.childnet.get(l).getOtherdiscount() + "         " + totaldis);
            }

            CommonMethods.prtMsg("Double adddis disc is::::::::" + adddis);

            // An empty or null amount paid counts as 0.
            if (BillingConstant.childnet.get(l).getAmountpaid() != null && !BillingConstant.childnet.get(l).getAmountpaid().isEmpty()) {

                totsum = totsum + Double.parseDouble(BillingConstant.childnet.get(l).getAmountpaid());

                CommonMethods.prtMsg("BillingConstant.childnet.get(l)getAmountpaid() in iddddddddddddddffffffffff         " +
                        BillingConstant.childnet.get(l).getAmountpaid() + "        " + totsum);
            } else {

                totsum = totsum + 0;

                CommonMethods.prtMsg("BillingConstant.childnet.get(l)getAmountpaid() in elssssseeeeeeeeeeeeeeeeeee" +
                        BillingConstant.childnet.get(l).getAmountpaid() + "         " + totsum);
            }

            CommonMethods.prtMsg("Double total totsum is::::::::" + BillingConstant.childnet.get(l).getNetamount());

            // These fields are parsed without checks. A null, empty or non-numeric value throws.
            netprz = netprz + Double.parseDouble(BillingConstant.childnet.get(l).getNetamount());
            totaltax = totaltax + (Double.parseDouble(BillingConstant.childnet.get(l).getOthertax()) + Double.parseDouble(BillingConstant.childnet.get(l).getVat()));
            totfinalcredit = totfinalcredit + Double.parseDouble(BillingConstant.childnet.get(l).getTotalcredit());
            tax_X = tax_X + Double.parseDouble(BillingConstant.childnet.get(l).getVat());
            tax_Y = tax_Y + Double.parseDouble(BillingConstant.childnet.get(l).getOthertax());
            totcurrentcredit = totcurrentcredit + Double.parseDouble(BillingConstant.childnet.get(l).getCurrentcredit());
        }

        /*Calculate total percentage*/
        double totalVatPercantage = 0, totalOtherPercentage = 0;
        CommonMethods.prtMsg(" discount With Tax Testing ::::::: " + BillingConstant.salesnew.size());
        for (int i = 0; i < BillingConstant.salesnew.size(); i++) {
            String vat_value = BillingConstant.salesnew.get(i).getVat_tax_per();
            if (vat_value != null) {

                totalVatPercantage = totalVatPercantage + Double.valueOf(vat_value);
            } else {

                totalVatPercantage = totalVatPercantage + Double.valueOf(0);
            }

            String other_value = BillingConstant.salesnew.get(i).getOther_tax_per();

            System.out.println(" discount With Tax Testing testttiiibbnggg testing   " + vat_value + "   " + other_value);

            if (other_value != null) {
                totalOtherPercentage += Double.valueOf(other_value);
            } else {
                totalOtherPercentage += Double.valueOf(0);
            }

            if (other_value != null) {
                totalOtherPercentage += Double.valueOf(other_value);
            } else {
                totalOtherPercentage += Double.valueOf(0);
            }
            CommonMethods.prtMsg("totattt perrrr taxxxxx " + totalVatPercantage + "   " + totalOtherPercentage);
        }

        TotalParentDto tp = new TotalParentDto();

        // totprz is recomputed from the printable prices, replacing the childnet sum above.
        totprz = 0;

        CommonMethods.prtMsg("tttttttooooooottttttt  ::::::: " + total_price_values);
        for (int l = 0; l < total_price_values.size(); l++) {

            totprz = totprz + Double.valueOf(String.valueOf(total_price_values.get(l)));

        }
        CommonMethods.prtMsg("tp value is:::::::::" + String.format("%.2f", totprz));

        // All totals are sent as two-decimal strings. The amount sum comes from mTotalAmount, not
        // from the loop above.
        tp.setNetamount(String.format("%.2f", netprz));
        tp.setSumamt(String.format("%.2f", mTotalAmount));
        tp.setSumcash(String.format("%.2f", totsum));
        tp.setSumcredit(String.format("%.2f", totfinalcredit));
        tp.setSumdis(String.format("%.2f", totaldis));
        tp.setSumtax(String.format("%.2f", totaltax));
        tp.setSumadddis(String.format("%.2f", adddis));
        tp.setSumtaxX(String.format("%.2f", tax_X));
        tp.setSumtaxY(String.format("%.2f", tax_Y));
        tp.setTaxXPercentage(String.format("%.2f", totalVatPercantage));
        tp.setTaxYPercentage(String.format("%.2f", totalOtherPercentage));
        tp.setTotalTaxPercentage(String.format("%.2f", totalVatPercantage + totalOtherPercentage));
        CommonMethods.prtMsg("tp value is:::::::::" + String.format("%.2f", netprz));

        finaltotalparent.add(tp);
        CommonMethods.prtMsg("finaltotalparent value is:::::::::" + finaltotalparent.toString() + "size is::" + finaltotalparent.size());


        // Offer rows are numbered after the item lines. Example: 3 ids give offer lines 4 and 5.
        prevbillno = arraynameid.size();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String datas = extras.getString("button");
            // Offer rows are built only when the launching intent's "button" extra is "print".
            // This local datas shadows the field.
            if (datas.equalsIgnoreCase("print")) {

                // The offer lists are read by the same index j1, so getofferItemid and the loop
                // above must fill them in matching order.
                for (int j1 = 0; j1 < arraynameofferid.size(); j1++) {

                    OfferResponseDto oi = new OfferResponseDto();
                    if (BillingConstant.offerlist.size() != 0) {


                        ofname = arrayofferitemname.get(j1).toString();
                        ofqty = arrayofqty.get(j1).toString();
                        ofstock = arrayofferstock.get(j1);
                        oflot = arrayofferlot.get(j1);
                        ofconv = arrayofConv.get(j1);
                        ofprice = arraypriceoffer.get(j1);

                        String offer_id = arraynameofferid.get(j1);
                        CommonMethods.prtMsg("array of name::ofname:::::" + ofname + "ofprice::" + ofprice);
                        CommonMethods.prtMsg("array of name::ofconv:::::" + ofconv);
                        CommonMethods.prtMsg("array of name::inside:::::" + ofname);
                        CommonMethods.prtMsg("array aty offer::::::inside:" + ofqty);

                        CommonMethods.prtMsg("array of name:::::::" + ofname);
                        oi.setOfferitemName(ofname);
                        CommonMethods.prtMsg("nam array::" + oi.getOfferitemName());

                        CommonMethods.prtMsg("array aty offer:::::::" + ofqty);

                        ofqty = arrayofqty.get(j1);

                        BillingCommonMethods.prtMsg("Hiiiiiiiii111::ofqty::::::" + ofqty);
                        oi.setOfferQuantity(ofqty);
                        oi.setOfferitemid(Integer.parseInt(offer_id));
                        oi.setLotNo(oflot);
                        if (String.valueOf(ofstock) != "0" && ofstock != null) {
                            oi.setStockId(String.valueOf(ofstock));
                        } else {

                            // The stock-id failure is reported by mail with the bill number and
                            // employee code, then MenuScreen is opened. finish() does not end this
                            // method, so building continues.
                            Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                            CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");

                            Intent i1 = new Intent(BillScreen.this, MenuScreen.class);
                            startActivity(i1);
                            finish();
                        }
                        oi.setStatus_measure(ofconv);
                        oi.setBillLineNumber(prevbillno + j1 + 1);
                        oi.setOfferItemPrice(Double.parseDouble(ofprice));

                        CommonMethods.prtMsg("Integer.parseInt(offer_id)de:::::" + Integer.parseInt(offer_id) + "offf price::" + Double.parseDouble(ofprice));
                    } else {
                        // With no offers, a placeholder row of zeros is sent instead.
                        oi.setOfferitemName("0");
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

        CommonMethods.prtMsg("finalscreenofferitem :::::::" + finalscreenofferitem.toString()
                + " " + finalscreenofferitem.size());

        // Shop details are attached only when tempshop is non-empty; otherwise bills carry null.
        finalshop = null;
        if (BillingConstant.tempshop != null && BillingConstant.tempshop.length() > 0) {
            finalshop = BillingConstant.tempShopData;
        } else {
            finalshop = null;
        }
        CommonMethods.prtMsg("The shop data is :::::" + finalshop);
        int count = 0;
        int mTempbillId = pref.getInt("bill_key", 0);
        for (Map.Entry<Integer, ArrayList<PrintDto>> mm : map.entrySet()) {
            List<BillingDto> screenbill = new ArrayList<BillingDto>();


            int key = mm.getKey();

            mTempbillId = mTempbillId + 1;


            List<PrintDto> parentList = new ArrayList<PrintDto>();

            parentList = new ArrayList<PrintDto>(map.get(key));

            ArrayList<String> vat_values = new ArrayList<String>();

            CommonMethods.prtMsg("Vinothinnniiii the key iiiiiis :::::::" + vat_values);


            CommonMethods.prtMsg("Vinothinnniiii the value size iiiiiiiis :::::parnet list::::::" + parentList.size());
            List<PrintDto> printList = mm.getValue();
            for (int i = 0; i < printList.size(); i++) {
                CommonMethods.prtMsg("Prabha the item is :::::::::::key isss ::::" + mm.getKey() + " ::::" + printList.get(i).getName() + "    " + printList.get(i).getTax() + "     " + printList.get(i).getOther_tax());
            }
            /*Get Total Vat*/
            mTotalVatPercentage = 0;
            mTotalOtherPercentage = 0;

            // Key 1 is the parent bill. The counter that is stepped back depends on whether a TIN
            // is set.
            if (key == 1) {

                if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                    formb_key = formb_key - 1;
                } else {
                    b_key = b_key - 1;
                }

                CommonMethods.prtMsg("SIZE OF BILL ::::::>> if  " + b_key + "    " + formb_key);

                BillingConstant.childnet.get(list_pos);

                CommonMethods.prtMsg("Vinothinnniiii the parent key is :::::::" + key);
                CommonMethods.prtMsg("Vinothinnniiii the parent value size is :::::::" + parentList.size());


                // Parent lines are numbered from 1. After the loop, prevbilllinenum holds the next
                // free number, and child items continue from it. For example, a 3-item parent uses
                // lines 1 to 3, and the first child's two items get lines 4 and 5.
                billlinenumber = 1;
                List<ItemResponseDto> screenitem = new ArrayList<ItemResponseDto>();

                // item_price is parsed with Double.valueOf further down, so totprice must show a
                // plain number.
                item_price = totprice.getText().toString().trim();

                // Price, VAT and other-tax lists are looked up by discountAppliedPriceId and
                // indexed by item position k. Each list needs at least parentList.size() entries,
                // or get(k) throws.
                values = setMap.get(discountAppliedPriceId);
                vat_values = discount_applied_vat.get(discountAppliedPriceId);
                ArrayList<String> other_values = discount_applied_other.get(discountAppliedPriceId);

                CommonMethods.prtMsg("valuessssss :111111:::: " + vat_values);

                for (int k = 0; k < parentList.size(); k++) {
                    ItemResponseDto it = new ItemResponseDto();


                    String getName_of_item = parentList.get(k).getName();
                    CommonMethods.prtMsg("parent name is::::::arrayname::::::::::::" + k + " " + arrayname.size());
                    CommonMethods.prtMsg("parent name is::::::::::::::::::" + getName_of_item);
                    String getConv = parentList.get(k).getConv();

                    CommonMethods.prtMsg("parentList.get(k).co" + getConv);

                    String getQuan_of_item = parentList.get(k).getQuantity();
                    CommonMethods.prtMsg("val:::::parentList.get(k).q:" + getQuan_of_item);
                    CommonMethods.prtMsg(getQuan_of_item);

                    String getPrice_of_item;

                    CommonMethods.prtMsg("price value::::::: " + String.valueOf(values.get(k)));

                    // The price is passed through Double, so "12" is sent as "12.0". A non-numeric
                    // entry throws.
                    getPrice_of_item = (String.valueOf((Double.valueOf(String.valueOf(values.get(k))))));

                    String getTax = null;
                    if (BillingConstant.childnet.get(key - 1).getDiscount().toString() != null && BillingConstant.childnet.get(key - 1).getDiscount().toString() != "0") {
                        // When the VAT list is empty, getTax stays null and is turned into "0"
                        // below.
                        if (vat_values.size() > 0) {
                            getTax = String.valueOf(vat_values.get(k));
                        }
                        CommonMethods.prtMsg("gettax::::::::::::::::else" + vat_values);
                    } else {
                        getTax = (parentList.get(k).getVat_tax());
                        CommonMethods.prtMsg("gettax::::::::::::::::if ");
                    }


                    String getVatTaxPer = parentList.get(k).getVat_tax_per();
                    // A missing VAT percentage counts as 0 both in the bill total and on the item.
                    if (getVatTaxPer == null || getVatTaxPer.equals("null") || getVatTaxPer.equalsIgnoreCase("")) {

                        getVatTaxPer = "0";
                    }

                    CommonMethods.prtMsg("parentList.get(k) gtetax." + getTax);

                    // null, the literal "null" and "" all become "0", so the Double.valueOf calls
                    // below cannot fail on them.
                    if (getTax == null || getTax.equals("null") || getTax.equalsIgnoreCase("")) {
                        getTax = "0";
                    }


                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(getVatTaxPer);

                    String getoTax = null;
                    if (other_values.size() > 0) {
                        getoTax = (String.valueOf(other_values.get(k)));
                    }
                    String getOtherTaxPer = parentList.get(k).getOther_tax_per();
                    if (getOtherTaxPer == null || getOtherTaxPer.equals("null") || getOtherTaxPer.equalsIgnoreCase("")) {

                        getOtherTaxPer = "0";
                    }


                    CommonMethods.prtMsg("parentList.get(k) getOther_tax." + getoTax);


                    // A missing other-tax amount for this item becomes "0".
                    if (getoTax != null && !getoTax.equals("null") && !getoTax.equalsIgnoreCase("")) {
                        getoTax = (String.valueOf(other_values.get(k)));
                    } else {
                        getoTax = "0";
                    }

                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(getOtherTaxPer);

                    CommonMethods.prtMsg("gettax::::check::::::::::::" + parentList.get(k).getTax() + "   " + parentList.get(k).getOther_tax() + "   " + "gettax:::::" + getTax + "  " + getoTax);

                    // Every item field read below comes from state left by this call for
                    // getName_of_item. It must run before them, once per item.
                    getItemDetails(getName_of_item);

                    it.setItemName(itemname);

                    String getuni = getConv.toString();
                    // EA quantities are converted by itemconvvalue and rounded to two decimals.
                    // Example: 3 EA at 0.5 gives "1.50". The quantity sent below is still the raw
                    // one.
                    if (getuni.equalsIgnoreCase("EA")) {

                        item_qty = String.valueOf(String.format("%.2f", (Double.valueOf((String.valueOf(getQuan_of_item))) * Double.valueOf((String.valueOf(itemconvvalue))))));
                    } else {
                        item_qty = getQuan_of_item;
                    }
                    it.setHsnNumber(mHsnCode);
                    it.setQuantity(getQuan_of_item);
                    it.setPrice(Double.valueOf(getPrice_of_item));
                    it.setConversion(Double.valueOf(itemconvvalue));
                    // Parent items always report "KG", whatever their conv is.
                    it.setStatus_measure("KG");
                    // itemid must be an integer string, or parseInt throws.
                    it.setId(Integer.parseInt(itemid));
                    if (String.valueOf(stock_item_id) != "0" && stock_item_id != null) {

                        it.setStockId(String.valueOf(stock_item_id));
                    } else {

                        Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                        CommonMail.dataSend("StockId Should not be null or 0", report_billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                        Intent i1 = new Intent(BillScreen.this, MenuScreen.class);
                        startActivity(i1);
                        finish();
                    }
                    it.setLotNo(lot_item_id);
                    it.setBillLineNumber(billlinenumber);
                    it.setDescription("item desc");
                    it.setItemUnitPrice(Double.valueOf(unit_sellingprice));

                    CommonMethods.prtMsg("in parnet vat value is:::" + getTax);

                    it.setItemTaxX(String.format("%.2f", (Double.valueOf(getTax))));

                    it.setItemTaxY(String.format("%.2f", (Double.valueOf(getoTax))));

                    it.setItemTaxXPercentage(String.format("%.2f", (Double.valueOf(getVatTaxPer))));

                    it.setItemTaxYPercentage(String.format("%.2f", (Double.valueOf(getOtherTaxPer))));

                    double d1 = (Double.valueOf(item_price)) * Double.valueOf((getTax)) / 100;
                    double d2 = Double.valueOf(String.format("%.2f", (Double.valueOf(item_price)))) * Double.valueOf(String.format("%.2f", (Double.valueOf((Double.valueOf(getoTax))) / 100)));

                    // Item tax is VAT plus other tax, and net = price + tax. Example: price 100.0
                    // with 5.00 + 2.50 gives net 107.5.
                    double totalll = Double.valueOf(getTax) + Double.valueOf(getoTax);

                    double totalTaxPer = Double.valueOf(getVatTaxPer) + Double.valueOf(getOtherTaxPer);

                    CommonMethods.prtMsg("vat and other in item ::" + getTax + "   " + getoTax + "totalll" + totalll);

                    it.setItemTotalTax(String.format("%.2f", (Double.valueOf(totalll))));

                    it.setItemTotalPercentage(String.format("%.2f", (Double.valueOf(totalTaxPer))));

                    it.setNetamt(Double.valueOf(getPrice_of_item) + totalll);
                    double getnetamt = Double.valueOf(getPrice_of_item) + totalll;

                    CommonMethods.prtMsg("parentList.get(k)getnetamt" + getnetamt);
                    billlinenumber = billlinenumber + 1;

                    prevbilllinenum = billlinenumber;
                    CommonMethods.prtMsg("parentList prevbilllinenum" + prevbilllinenum);

                    screenitem.add(it);
                }
                parentdbitem.addAll(screenitem);
                finalscreenitem.addAll(screenitem);

                BillingDto b = new BillingDto();


                CommonMethods.prtMsg("table newChildis :in::::::::" + BillingConstant.newChild.size());

                b.setImei_no(Constant.Imei_no);

                CommonMethods.prtMsg("report_billno:::::" + report_billno);
                b.setBillNo(report_billno);

                // Both the count and item list are replaced further down with this bill's own
                // items.
                b.setItemCount(finalscreenitem.size());
                b.setEmpCode(Constant.emp_code);
                b.setEmp_id(Constant.Emp_Id);
                b.setSaleType(payedit.getText().toString().trim());

                CommonMethods.prtMsg("Typeee ::::>>>> " + payedit.getText().toString());

                b.setOrderDate(System.currentTimeMillis());
                b.setBillType("auto");
                b.setReturnValue(String.valueOf(0));
                // Constant.role must be an integer string.
                Integer rol = Integer.parseInt(Constant.role);
                b.setRoll(rol);
                b.setReturnreason("0");
                b.setUnitSellingPrice(123);
                b.setState(Constant.state);
                b.setRouteId(BillingConstant.mMainRouteId);
                b.setSubRouteId(BillingConstant.mSubRouteId);
                b.setReturnValue("0");
                b.setLati(String.valueOf(latitude));
                b.setLongi(String.valueOf(longitude));
                b.setGeoAddress(String.valueOf(mAddress));
                b.setReprintType("split");

                // A GST number that is present and not "0" makes the parent "form8". Child bills
                // are always "form8b".
                if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
                    b.setTintype("form8");
                } else {
                    b.setTintype("form8b");
                }

                CommonMethods.prtMsg("shopIdddddddddddd " + BillingConstant.re_id + "    " + BillingConstant.tempshop);

                // A re_id that is empty or contains "TMP" counts as an unregistered shop. The bill
                // gets shop id "0", and mShopParentId stays "0", which makes the shop details get
                // sent.
                if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                    b.setShopId(BillingConstant.re_id);
                    mShopParentId = BillingConstant.re_id;
                } else {
                    b.setShopId("0");
                }

                b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
                b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
                b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

                PackageInfo pInfo = null;
                try {
                    pInfo = BillScreen.this.getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;

                CommonMethods.prtMsg("mTesting ::::::: >>>>>>  " + version);

                // The APK version is set only when it is non-empty.
                if (version != null && version.length() > 0) {
                    b.setApkVersion(version);
                }
                CommonMethods.prtMsg("BillingConstant.childnet.size():::::::::::" + BillingConstant.childnet.size());

                // Only childnet entry 0 feeds the parent bill. Later entries belong to the child
                // bills.
                for (int count1 = 0; count1 < BillingConstant.childnet.size(); count1++) {
                    if (count1 == 0) {
                        CommonMethods.prtMsg("BillingConstant.childnet.get(count).getDiscount())::::::::" + BillingConstant.childnet.get(count1).getDiscount());
                        b.setTaxX(BillingConstant.childnet.get(count1).getVat()); //set tax X
                        b.setTaxY(BillingConstant.childnet.get(count1).getOthertax()); //set tax Y

                        double value = Double.parseDouble(BillingConstant.childnet.get(count1).getVat()) + Double.parseDouble(BillingConstant.childnet.get(count1).getOthertax());

                        b.setTotalTax(String.format("%.2f", value)); //set total tax

                        CommonMethods.prtMsg("tp value is is :::::: " + BillingConstant.childnet.get(count1).getTotalprz());


                        CommonMethods.prtMsg("totprztotprztotprz   " + totprz);
                        b.setNet_amount(BillingConstant.childnet.get(count1).getNetamount()); //set net amt

                        b.setCurrentCredit(Double.parseDouble(BillingConstant.childnet.get(count1).getCurrentcredit()));
                        double prevcredit = Double.parseDouble(BillingConstant.childnet.get(count1).getTotalcredit()) - Double.parseDouble(BillingConstant.childnet.get(count1).getCurrentcredit());
                        CommonMethods.prtMsg("prevcredit::::" + prevcredit + "   " + BillingConstant.childnet.get(count1).getTotalcredit()
                                + "     " + BillingConstant.childnet.get(count1).getCurrentcredit());
                        b.setPreviousCredit(prevcredit);

                        b.setTotalCredit(Double.parseDouble(BillingConstant.childnet.get(count1).getTotalcredit()));


                        // An empty or null amount paid is sent as 0.0 cash.
                        if (BillingConstant.childnet.get(count1).getAmountpaid() != null && !BillingConstant.childnet.get(count1).getAmountpaid().isEmpty()) {

                            b.setCash(Double.parseDouble(BillingConstant.childnet.get(count1).getAmountpaid()));
                        } else {
                            b.setCash(0.0);
                        }

                        b.setItemList(finalscreenitem);

                        b.setShopDetailsDtos(finalshop);


                        if (mMailYesRB.isChecked()) {

                            b.setMailStatus(true);
                            b.setMailId(mMailIDEdit.getText().toString().trim());
                        } else {

                            b.setMailStatus(false);
                            b.setMailId(null);
                        }

                        // count is still 0 while key 1 is built, because only child passes advance
                        // it. These two reads therefore use the same entry as count1 == 0.
                        String disrs = BillingConstant.childnet.get(count).getDiscountrs();
                        String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();
                        double mMainDiscout = 0;
                        // For "%", setDiscount runs only when a discount value is present;
                        // otherwise mMainDiscout stays 0. A flat discount is sent as entered.
                        if (disrs.equalsIgnoreCase("%")) {

                            if (BillingConstant.childnet.get(count1).getDiscount() != null
                                    && !BillingConstant.childnet.get(count1).getDiscount().isEmpty()) {
                                double net = Double.parseDouble(BillingConstant.childnet.get(count1).getTotalprz());
                                double result = Double.parseDouble(BillingConstant.childnet.get(count1).getDiscount()) * net / 100;
                                CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                                disresult = String.format("%.2f", result);
                                CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count1).getOthertax()) + "   " +
                                        Double.parseDouble(BillingConstant.childnet.get(count1).getVat()) + "   " +
                                        totaltax + "   " +
                                        Double.parseDouble(BillingConstant.childnet.get(count1).getTotalprz()) + "  " + "nert:::" + net + "Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) "
                                        + Double.parseDouble(BillingConstant.childnet.get(count1).getDiscount()) + "  " + "net" +
                                        net + " " + disresult);
                                if (disresult != null && !disresult.isEmpty()) {
                                    b.setDiscount(String.valueOf(disresult));
                                    mMainDiscout = Double.valueOf(disresult);
                                } else {
                                    b.setDiscount("0.0");
                                    mMainDiscout = 0.0;
                                }
                            }
                        } else {
                            if (BillingConstant.childnet.get(count1).getDiscount() != null
                                    && !BillingConstant.childnet.get(count1).getDiscount().isEmpty()) {
                                disresult = BillingConstant.childnet.get(count1).getDiscount();
                                mMainDiscout = Double.valueOf(disresult);
                                b.setDiscount(String.valueOf(BillingConstant.childnet.get(count1).getDiscount()));
                            } else {
                                b.setDiscount("0.0");
                                mMainDiscout = 0.0;
                            }
                        }
                        if (adddisrs.equalsIgnoreCase("%")) {
                            if (BillingConstant.childnet.get(count1).getOtherdiscount() != null
                                    && !BillingConstant.childnet.get(count1).getOtherdiscount().isEmpty()) {
                                // The percentage base is totalprz minus the main discount held in
                                // disresult. That means the main-discount block above must run
                                // first. Example: 250.00 with 10% gives 25.00, and an additional
                                // 5% of 225.00 gives 11.25.
                                double net = (Double.parseDouble(BillingConstant.childnet.get(count1).getTotalprz()) - Double.valueOf(disresult));
                                double result = (Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount())) * net / 100;
                                CommonMethods.prtMsg("in result befoore:jjjjjjjjj::adddddiscount:::" + result);
                                // disresult is reused here and now holds the additional discount,
                                // not the main one. Anything below that needs the main discount
                                // must use mMainDiscout instead.
                                disresult = String.format("%.2f", result);
                                CommonMethods.prtMsg("jjjjjdiscresult additional::j:" + disresult);

                                if (disresult != null && !disresult.isEmpty()) {
                                    b.setAdditionalDiscount(String.valueOf(disresult));
                                } else {
                                    b.setAdditionalDiscount("0.0");
                                }
                            }
                        } else {
                            if (BillingConstant.childnet.get(count1).getOtherdiscount() != null
                                    && !BillingConstant.childnet.get(count1).getOtherdiscount().isEmpty()) {
                                b.setAdditionalDiscount(String.valueOf(BillingConstant.childnet.get(count1).getOtherdiscount()));
                            } else {
                                b.setAdditionalDiscount("0.0");
                            }
                        }

                        // Only the main discount is subtracted; the additional discount does not
                        // reduce the total. Example: totalprz 250, 10% main discount: 250 - 25.00
                        // = 225.00.
                        double mDiscountAppliedPrice = Double.parseDouble(BillingConstant.childnet.get(count1).getTotalprz()) - mMainDiscout;
                        String mDecimalPrice = String.format("%.2f", mDiscountAppliedPrice);
                        b.setTotalAmount(Double.valueOf(mDecimalPrice));
                        b.setItem_amount(String.valueOf(mDecimalPrice));

                    }
                }


                // The parent bill has no reference bill, so it sends "0". Children send
                // report_billno instead.
                dbbillno = "0";
                CommonMethods.prtMsg("report_billno:::::" + report_billno);
                b.setBillNo(report_billno);

                b.setRefBillNo(dbbillno);
                b.setItemCount(screenitem.size());

                CommonMethods.prtMsg("childbillno is::: :::" + billno);
                CommonMethods.prtMsg("dbbillno is:::refer::" + dbbillno);
                b.setChild_address("0");
                b.setChild_name("0");

                if (BillingConstant.mSaleOfficerName != null)
                    b.setSalesOfficerName(BillingConstant.mSaleOfficerName);

                // Every bill shares the same tp instance with the overall totals.
                b.setTotal(tp);
                b.setItemList(screenitem);
                CommonMethods.prtMsg("finalscreenofferitem:::::::offerlist::::::::::::::::::" + finalscreenofferitem.size());
                // Offer rows go only on the parent bill. Child bills send a null offer list.
                b.setOfferList(finalscreenofferitem);

                screenbill.add(b);
            } else {
                // The id is advanced before the lookup, so the first child reads price id 1 and
                // the parent keeps id 0. The field is not reset in this method, so a second call
                // continues from where the last one stopped.
                discountAppliedPriceId = discountAppliedPriceId + 1;
                values = setMap.get(discountAppliedPriceId);
                vat_values = discount_applied_vat.get(discountAppliedPriceId);
                ArrayList<String> other_values = discount_applied_other.get(discountAppliedPriceId);

                CommonMethods.prtMsg("valuessssss :2222:::: " + vat_values);

                // Child n reads childnet entry n, with the parent at index 0. childnet therefore
                // needs one entry per map key, in key order, or get(count) goes out of range.
                count = count + 1;


                CommonMethods.prtMsg("count::child entered: :::" + count);
                CommonMethods.prtMsg("finalscreenbill is::child entered: :::" + finalscreenbill.size());


                // Both keys are reloaded from preferences for every child, which replaces the
                // values adjusted under key 1.
                b_key = pref.getInt("bill_key", 0);
                formb_key = pref.getInt("form_bill_key", 0);


                CommonMethods.prtMsg("SIZE OF BILL ::::::>> else  " + b_key + "    " + formb_key);

                CommonMethods.prtMsg("the key in bill screen on create is in else bill:::::::" + b_key +
                        "formb_key:" + formb_key);

                List<ItemResponseDto> screenitem1 = new ArrayList<ItemResponseDto>();


                for (int k = 0; k < parentList.size(); k++) {
                    ItemResponseDto it = new ItemResponseDto();

                    String getName_of_item = parentList.get(k).getName();

                    CommonMethods.prtMsg("child name is::::::arrayname::::::::::::" + k + " " + arrayname.size());
                    CommonMethods.prtMsg("child name is::::::::::::::::::" + getName_of_item);
                    String getConv = parentList.get(k).getConv();

                    CommonMethods.prtMsg("childList.get(k).co" + getConv);

                    String getQuan_of_item = parentList.get(k).getQuantity();
                    CommonMethods.prtMsg("val:::::childList.get(k).q:" + getQuan_of_item);
                    CommonMethods.prtMsg(getQuan_of_item);


                    String getPrice_of_item = (String.valueOf((Double.valueOf(String.valueOf(values.get(k))))));

                    CommonMethods.prtMsg("childList.get(k).pr" + getPrice_of_item);


                    String getTax;


                    CommonMethods.prtMsg("gettax::::check::::::::::::" + BillingConstant.childnet.size() + "   " + BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() + "    "
                            + parentList.get(k).getVat_tax() + "   " + String.valueOf(vat_values.get(k)));
                    if (BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != null && BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != "0"
                            && BillingConstant.childnet.get(discountAppliedPriceId).getDiscount().toString() != "0.0") {
                        getTax = (String.valueOf(vat_values.get(k)));
                    } else {
                        getTax = (parentList.get(k).getVat_tax());
                    }

                    String getVatTaxPer = parentList.get(k).getVat_tax_per();

                    CommonMethods.prtMsg("gettax::::::::::::::::" + getTax);
                    if (getVatTaxPer == null || getVatTaxPer.equals("null") || getVatTaxPer.equalsIgnoreCase("")) {

                        getVatTaxPer = "0";
                    }

                    String getOtherTaxPer = parentList.get(k).getOther_tax_per();
                    if (getOtherTaxPer == null || getOtherTaxPer.equals("null") || getOtherTaxPer.equalsIgnoreCase("")) {

                        getOtherTaxPer = "0";
                    }

                    CommonMethods.prtMsg("parentList.get(k) gtetax." + getTax);

                    // Unlike the parent path, this has no null or "null" guard. other_values needs
                    // a numeric entry at every item index.
                    String getoTax = (String.valueOf(other_values.get(k)));

                    getItemDetails(getName_of_item);

                    it.setItemName(itemname);

                    String getuni = getConv.toString();
                    if (getuni.equalsIgnoreCase("EA")) {

                        // Unlike the parent, the EA quantity is not rounded. Example: 3 × 0.5
                        // gives "1.5".
                        item_qty = (String.valueOf((Double.valueOf(String.valueOf(getQuan_of_item))) * Double.valueOf((String.valueOf(itemconvvalue)))));
                    } else {
                        item_qty = getQuan_of_item;
                    }

                    it.setQuantity(getQuan_of_item);
                    it.setPrice(Double.valueOf(getPrice_of_item));
                    it.setConversion(Double.valueOf(itemconvvalue));
                    // Child items send their own conv as the measure, while parent items always
                    // send "KG".
                    it.setStatus_measure(getConv);
                    it.setId(Integer.parseInt(itemid));
                    it.setHsnNumber(mHsnCode);

                    if (String.valueOf(stock_item_id) != "0" && stock_item_id != null) {

                        it.setStockId(String.valueOf(stock_item_id));
                    } else {

                        Toast.makeText(getApplicationContext(), "Something went wrong in this bill. Please try again after sometime", Toast.LENGTH_LONG).show();
                        CommonMail.dataSend("StockId Should not be null or 0", billno.toString(), logout_emp_code, "Something went wrong in this bill. Please try again after sometime");
                        Intent i1 = new Intent(BillScreen.this, MenuScreen.class);
                        startActivity(i1);
                        finish();
                    }

                    it.setLotNo(lot_item_id);

                    CommonMethods.prtMsg("child prevbilllinenum" + prevbilllinenum);
                    // Child line numbers continue from wherever the parent and earlier children
                    // stopped. They are never restarted at 1.
                    it.setBillLineNumber(prevbilllinenum);
                    it.setDescription("item desc");
                    it.setItemUnitPrice(Double.valueOf(unit_sellingprice));
                    CommonMethods.prtMsg("in parnet vat value is:::" + getTax);

                    it.setItemTaxX(String.format("%.2f", (Double.valueOf(getTax))));

                    it.setItemTaxY(String.format("%.2f", (Double.valueOf(getoTax))));

                    it.setItemTaxXPercentage(String.format("%.2f", (Double.valueOf(getVatTaxPer))));
                    it.setItemTaxYPercentage(String.format("%.2f", (Double.valueOf(getOtherTaxPer))));

                    mTotalVatPercentage = mTotalVatPercentage + Double.valueOf(getVatTaxPer);

                    mTotalOtherPercentage = mTotalOtherPercentage + Double.valueOf(getOtherTaxPer);

                    double totalll = Double.valueOf(getTax) + Double.valueOf(getoTax);
                    CommonMethods.prtMsg("vat and other in item :child:" + getTax + "   " + getoTax + "totalll" + totalll);

                    double totalTaxPer = Double.valueOf(getVatTaxPer) + Double.valueOf(getOtherTaxPer);

                    CommonMethods.prtMsg("vat and other in item ::" + getTax + "   " + getoTax + "totalll" + totalTaxPer);

                    it.setItemTotalPercentage(String.format("%.2f", (Double.valueOf(totalTaxPer))));
                    it.setItemTotalTax(String.format("%.2f", (Double.valueOf(totalll))));

                    it.setNetamt(Double.valueOf(getPrice_of_item) + totalll);
                    double getnetamt = Double.valueOf(getPrice_of_item) + totalll;

                    CommonMethods.prtMsg("parentList.get(k)getnetamt" + getnetamt);
                    prevbilllinenum = prevbilllinenum + 1;

                    CommonMethods.prtMsg("child prevbilllinenum increased" + prevbilllinenum);

                    screenitem1.add(it);
                }
                finalscreenitem.addAll(screenitem1);
                childdbitem.addAll(screenitem1);

                list_pos = list_pos + 1;

                BillingDto b = new BillingDto();

                CommonMethods.prtMsg("table newChildis :in::::::::" + BillingConstant.newChild.size());

                b.setImei_no(Constant.Imei_no);


                b.setBillNo(billno);
                b.setEmpCode(Constant.emp_code);
                b.setEmp_id(Constant.Emp_Id);
                b.setOrderDate(System.currentTimeMillis());
                b.setReturnValue(String.valueOf(0));
                Integer rol = Integer.parseInt(Constant.role);
                b.setRoll(rol);
                b.setReturnreason("0");
                b.setUnitSellingPrice(123);
                b.setState(Constant.state);
                b.setRouteId(BillingConstant.mMainRouteId);
                b.setSubRouteId(BillingConstant.mSubRouteId);
                b.setReturnValue("0");
                b.setLati(String.valueOf(latitude));
                b.setLongi(String.valueOf(longitude));
                b.setGeoAddress(String.valueOf(mAddress));
                b.setTintype("form8b");
                if (BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0) {
                    b.setShopId(BillingConstant.re_id);
                } else {
                    b.setShopId("0");
                }

                CommonMethods.prtMsg("BillingConstant.childnet size::::::" + BillingConstant.childnet.size());

                CommonMethods.prtMsg("BillingConstant.childnet.get(count).getDiscount())::::::::" + BillingConstant.childnet.get(count).getDiscount());
                b.setTaxX(BillingConstant.childnet.get(count).getVat()); //set tax X
                b.setTaxY(BillingConstant.childnet.get(count).getOthertax()); //set tax Y

                double value = Double.parseDouble(BillingConstant.childnet.get(count).getVat()) + Double.parseDouble(BillingConstant.childnet.get(count).getOthertax());

                b.setTotalTax(String.format("%.2f", value)); //set total tax

                b.setTaxXPercentage(String.valueOf(mTotalVatPercentage));
                b.setTaxYPercentage(String.valueOf(mTotalOtherPercentage));
                b.setTotalTaxPercentage(String.valueOf(mTotalVatPercentage + mTotalOtherPercentage));

                PackageInfo pInfo = null;
                try {
                    pInfo = BillScreen.this.getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;

                CommonMethods.prtMsg("mTesting ::::::: >>>>>>  " + version);

                if (version != null && version.length() > 0) {
                    b.setApkVersion(version);
                }

                b.setNet_amount(String.valueOf(BillingConstant.childnet.get(count).getNetamount())); //set net amt

                // Child bills carry zero current, previous and total credit. All credit is
                // reported on the parent bill. prevcredit here is only logged.
                b.setCurrentCredit(0.0);
                double prevcredit = Double.parseDouble(BillingConstant.childnet.get(count).getTotalcredit()) - Double.parseDouble(BillingConstant.childnet.get(count).getCurrentcredit());
                CommonMethods.prtMsg("prevcredit::::" + prevcredit);
                b.setPreviousCredit(0.0);
                b.setTotalCredit(0.0);
                // Unlike the parent path, an empty amount paid is not mapped to 0 here, so it
                // throws NumberFormatException.
                b.setCash(Double.parseDouble(BillingConstant.childnet.get(count).getAmountpaid()));



                // This is replaced further down with the child's own items.
                b.setItemList(finalscreenitem);
                b.setOfferList(null);

                b.setShopDetailsDtos(finalshop);

                if (mMailYesRB.isChecked()) {

                    b.setMailStatus(true);
                    b.setMailId(mMailIDEdit.getText().toString().trim());
                } else {

                    b.setMailStatus(false);
                    b.setMailId(null);
                }

                String disrs = BillingConstant.childnet.get(count).getDiscountrs();
                String adddisrs = BillingConstant.childnet.get(count).getAdddiscountrs();

                double mMainChildDiscout;

                if (disrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz());
                    // The "%" path parses the discount with no empty check. An empty value with
                    // "%" throws NumberFormatException.
                    double result = Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) + "  " +
                            Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) + "  " + "net" +
                            net + " " + disresult);


                    if (disresult != null && !disresult.isEmpty()) {
                        mMainChildDiscout = Double.valueOf(disresult);
                        b.setDiscount(String.valueOf(disresult));
                    } else {
                        b.setDiscount("0.0");
                        mMainChildDiscout = 0.0;
                    }
                } else {
                    if (BillingConstant.childnet.get(count).getDiscount() != null
                            && !BillingConstant.childnet.get(count).getDiscount().isEmpty()) {
                        disresult = String.valueOf(BillingConstant.childnet.get(count).getDiscount());
                        mMainChildDiscout = Double.valueOf(disresult);
                        b.setDiscount(String.valueOf(BillingConstant.childnet.get(count).getDiscount()));
                    } else {
                        b.setDiscount("0.0");
                        mMainChildDiscout = 0.0;
                    }
                }


                if (adddisrs.equalsIgnoreCase("%")) {
                    double net = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) - Double.valueOf(disresult);
                    double result = Double.parseDouble(BillingConstant.childnet.get(count).getOtherdiscount()) * net / 100;
                    CommonMethods.prtMsg("in result befoore:::discount:jjjjjjj::" + result);
                    // As in the parent branch, disresult is overwritten with the additional
                    // discount. The child total below uses mMainChildDiscout for that reason.
                    disresult = String.format("%.2f", result);
                    CommonMethods.prtMsg("jjjjj value:::::::::::::if " + Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) + "  " +
                            Double.parseDouble(BillingConstant.childnet.get(count).getDiscount()) + "  " + "net" +
                            net + " " + disresult);


                    if (disresult != null && !disresult.isEmpty()) {
                        b.setAdditionalDiscount(String.valueOf(disresult));
                    } else {
                        b.setAdditionalDiscount("0.0");
                    }
                } else {
                    if (BillingConstant.childnet.get(count).getOtherdiscount() != null
                            && !BillingConstant.childnet.get(count).getOtherdiscount().isEmpty()) {
                        b.setAdditionalDiscount(String.valueOf(BillingConstant.childnet.get(count).getOtherdiscount()));
                    } else {
                        b.setAdditionalDiscount("0.0");
                    }
                }

                // Child total = totalprz minus the main discount only, rounded to two decimals.
                double mDiscountAppliedPrice = Double.parseDouble(BillingConstant.childnet.get(count).getTotalprz()) - mMainChildDiscout;

                String mDecimalPrice = String.format("%.2f", mDiscountAppliedPrice);
                b.setItem_amount(String.valueOf(mDecimalPrice));
                b.setTotalAmount(Double.valueOf(mDecimalPrice));


                // Each child refers back to the parent's bill number.
                dbbillno = report_billno;

                CommonMethods.prtMsg("saved bill number ::::::::: " + BillingConstant.bill);

                // The shared bill counter still advances once for every child bill built.
                BillingConstant.bill++;


                billid = String.format("%05d", BillingConstant.bill);
                CommonMethods.prtMsg("saved bill number ::::::::: " + billid);
                billno = bill_employee_code + "_" + BillingConstant.getRouteId + "_" + ye + "" + billid;

                // This counter goes up once per child and is written to preferences at the end of
                // the method.
                mBill_NonGst = mBill_NonGst + 1;

                // This is the number the child bill carries: upper-cased mEmpCode, "_",
                // GST_NOT_AVAILABLE, ye and a five-digit counter. Example: counter 7 gives the
                // suffix "00007". A null mEmpCode throws here.
                billno = (mEmpCode).toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + "" + ye + "" + String.format("%05d", mBill_NonGst);

                CommonMethods.prtMsg("childbillno is:::else :::" + billno);
                CommonMethods.prtMsg("dbbillno is:::refer::else:" + dbbillno);

                b.setBillNo(billno);
                b.setRefBillNo(dbbillno);

                b.setItemCount(screenitem1.size());
                dbchildbillno = b.getBillNo().toString();
                CommonMethods.prtMsg("childrefbillno::::getetext:::::::::::" + dbchildbillno);
                CommonMethods.prtMsg("dbchildbillno:::::::::" + dbchildbillno);
                b.setItemList(screenitem1);

                b.setChild_address(BillingConstant.childnet.get(count).getAddress());
                b.setChild_name(BillingConstant.childnet.get(count).getShop());

                b.setTotal(tp);
                CommonMethods.prtMsg("tp value is::::after:::::" + tp.toString());

                childlistbillno.add(billno);

                screenbill.add(b);
            }

            finalsyncbill.addAll(screenbill);

            finalscreenbill.addAll(screenbill);

            // mShopParentId is only changed by the parent branch. While it is "0", finalshop is
            // added once per bill, so n keys leave n references (possibly null) in the list.
            if (mShopParentId.equalsIgnoreCase("0")) {

                finalscreenshop.add(finalshop);
            }
            syncpost.setEmp_id(Constant.Emp_Id);
            syncpost.setImei_no(Constant.Imei_no);
            syncpost.setVersion_no(Integer.valueOf(version_no));
            syncpost.setRole(Integer.valueOf(Constant.role));
            syncpost.setLatitude(String.valueOf(latitude));
            syncpost.setLongitude(String.valueOf(longitude));
            syncpost.setShopDetailsDtos(finalscreenshop);
            syncpost.setBillingDtos(finalsyncbill);
            syncpost.setBillCancelDtos(finalscreencancel);
            syncpost.setDate(System.currentTimeMillis());
            syncpost.setSub_emp_id(logout_emp_id);


            // The same syncpost instance is appended once per key. Its lists keep growing, so
            // every entry sees all the bills built so far.
            finalscreensync.add(syncpost);

            // Shop details must be sent exactly when no registered parent shop is set
            if (!((finalscreenshop.size() == 0 & !(mShopParentId.equalsIgnoreCase("0"))) || (finalscreenshop.size() > 0 & mShopParentId.equalsIgnoreCase("0")))) {
                // This flag is only ever set to true in this method, never back to false.
                isDataNotFine = true;
            }

            Gson gson = new Gson();

            // The JSON is rebuilt on every pass and only the last one is returned. Because
            // syncpost accumulates, that last string carries every bill. With an empty multiMap
            // nothing is serialised and null is returned.
            d = gson.toJson(syncpost);

            CommonMethods.prtMsg(" syncpost: " + syncpost);
            CommonMethods.prtMsg("finalscreenbill ddd in list_pos     " + list_pos + "  " + d.toString());
        }

        // With a GST number, both counters are stored as they are. Without one, the larger of the
        // two goes to non_gst_bill_key. Example: mBill_NonGst 12 and mBillNumber 9 store 12.
        // commit() writes synchronously before the method returns.
        if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {

            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("bill_key", mBillNumber);
            editor.putInt("non_gst_bill_key", mBill_NonGst);
            editor.commit();
        } else {

            if (mBill_NonGst > mBillNumber) {

                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("non_gst_bill_key", mBill_NonGst);
                editor.commit();
            } else {

                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("non_gst_bill_key", mBillNumber);
                editor.commit();
            }
        }
        return d;
    }
}
