package com.velvirex.billing;
import android.widget.EditText;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaleScreen extends Add {

    EditText mChildAdditionalEdit, mChildAmountPaidEdit;
    ArrayList mTaxid = new ArrayList();
    ArrayList mTaxValue = new ArrayList();
    TextView mChildTotalPriceEdit, mChildVatEdit, mChildOtherTaxEdit, mChildNetamountEdit;
    EditText mChildDiscountPriceEdit;
    String offer_type = "%", offer_type1 = "%";
    /**
     * This maps a row key to its item prices as strings. SplitItemMap holds the matching per-item
     * tax codes under the same key.
     */
    HashMap<Integer, ArrayList<String>> SplitItemPriceMap = new HashMap<Integer, ArrayList<String>>();
    HashMap<Integer, ArrayList<String>> SplitItemMap = new HashMap<Integer, ArrayList<String>>();
    int mTotPriceID = 0, mTotVatTax = 0, mTotOtherTax = 0, mNetAmtID = 0;
    int mAdditionalDiscount = 0, mFirstDiscount = 0, mAmtpaidID = 0;
    /**
     * These default view ids are used when no stored ids are set.
     */
    int mChildVatEditID = 22000;
    int mChildOtherTaxEditID = 23000;
    int mChildTotalPriceEditID = 24000;
    int mChildDiscountPriceEditID = 25000;
    int mChildAdditionalEditID = 25500;
    int mChildNetamountEditID = 26000;
    int mChildAmountPaidEditID = 27000;
    double mDiscountPrice;

    /**
     * This reads the price and discount fields, applies the combined discount to each item of the
     * matching row, and writes the VAT, other tax, net amount and amount paid.
     */
    private void tax() {
        // A nonzero mTotPriceID selects the stored ids, and otherwise the fixed defaults are used.
        // Every lookup must find a view, or the getText and setText calls below fail.
        if (mTotPriceID != 0) {
            mChildTotalPriceEdit = (TextView) findViewById(mTotPriceID);
            mChildVatEdit = (TextView) findViewById(mTotVatTax);
            mChildOtherTaxEdit = (TextView) findViewById(mTotOtherTax);
            mChildNetamountEdit = (TextView) findViewById(mNetAmtID);
            mChildAmountPaidEdit = (EditText) findViewById(mAmtpaidID);
            mChildAdditionalEdit = (EditText) findViewById(mAdditionalDiscount);
            mChildDiscountPriceEdit = (EditText) findViewById(mFirstDiscount);
        } else {
            mChildTotalPriceEdit = (TextView) findViewById(mChildTotalPriceEditID);
            mChildVatEdit = (TextView) findViewById(mChildVatEditID);
            mChildOtherTaxEdit = (TextView) findViewById(mChildOtherTaxEditID);
            mChildNetamountEdit = (TextView) findViewById(mChildNetamountEditID);
            mChildAdditionalEdit = (EditText) findViewById(mChildAdditionalEditID);
            mChildDiscountPriceEdit = (EditText) findViewById(mChildDiscountPriceEditID);
            mChildAmountPaidEdit = (EditText) findViewById(mChildAmountPaidEditID);
        }

        // Both discounts are summed as percentages; flat discounts are converted against the total price
        double mTempDiscount = 0, mTempFirstDiscount = 0, mTempSecondDiscount = 0;
        CommonMethods.prtMsg("mTaxCalculation dis::" + mChildDiscountPriceEdit.getText().toString() + "add" + mChildAdditionalEdit.getText().toString() + "price::" + mChildTotalPriceEdit.getText().toString());
        // offer_type applies to the first discount field and offer_type1 to the additional one.
        // "%" means a percentage and any other value means a flat amount. An empty field counts as
        // 0.
        if (offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
            CommonMethods.prtMsg("mTaxCalculation 1st::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
            if (mChildDiscountPriceEdit.getText().toString().length() > 0)
                mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
            if (mChildAdditionalEdit.getText().toString().length() > 0)
                mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
            // The discounts are added, not compounded, so 10% and 5% give 15% off each price.
            mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
            CommonMethods.prtMsg("mtempdisc in 1st::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
        } else if (!offer_type.equalsIgnoreCase("%") && offer_type1.equalsIgnoreCase("%")) {
            CommonMethods.prtMsg("mTaxCalculation 2nd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
            if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
                mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
                // A flat amount becomes a percentage of the total price, so 50 off a total of 500
                // is 10%. A total of 0 gives Infinity, and an empty total makes Double.valueOf
                // throw NumberFormatException.
                mTempFirstDiscount = (100 * mTempFirstDiscount) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
            }
            if (mChildAdditionalEdit.getText().toString().length() > 0)
                mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
            mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
            CommonMethods.prtMsg("mtempdisc in 2ndL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);

        } else if (offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
            CommonMethods.prtMsg("mTaxCalculation 3rd::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
            if (mChildDiscountPriceEdit.getText().toString().length() > 0)
                mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
            if (mChildAdditionalEdit.getText().toString().length() > 0) {
                mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
                mTempSecondDiscount = (100 * mTempSecondDiscount) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
            }
            mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
            CommonMethods.prtMsg("mtempdisc in 3rd:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
        } else if (!offer_type.equalsIgnoreCase("%") && !offer_type1.equalsIgnoreCase("%")) {
            CommonMethods.prtMsg("mTaxCalculation 4th::" + mChildDiscountPriceEdit.getText().toString() + "price" + mChildTotalPriceEdit.getText().toString());
            if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
                mTempFirstDiscount = Double.valueOf(mChildDiscountPriceEdit.getText().toString());
                mTempFirstDiscount = (100 * mTempFirstDiscount) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
            }
            if (mChildAdditionalEdit.getText().toString().length() > 0) {
                mTempSecondDiscount = Double.valueOf(mChildAdditionalEdit.getText().toString());
                mTempSecondDiscount = (100 * mTempSecondDiscount) / Double.valueOf(mChildTotalPriceEdit.getText().toString());
            }
            mTempDiscount = mTempFirstDiscount + mTempSecondDiscount;
            CommonMethods.prtMsg("mtempdisc in 4thL:::" + mTempDiscount + "mTempFirstDiscount" + mTempFirstDiscount + "mTempSecondDiscount" + mTempSecondDiscount);
        }

        double mTotal;

        ArrayList tempPriceList = new ArrayList<Double>();
        ArrayList tempVatList = new ArrayList<Double>();
        ArrayList tempOtherList = new ArrayList<Double>();

        Set<Map.Entry<Integer, ArrayList<String>>> setMap = SplitItemPriceMap.entrySet();
        Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap = setMap.iterator();
        while (iteratorMap.hasNext()) {
            Map.Entry<Integer, ArrayList<String>> entry = iteratorMap.next();
            Integer key = entry.getKey();
            List<String> values = entry.getValue();
            CommonMethods.prtMsg("mtaxcalc:: Key = '" + key + "' has values: " + values + "SplitItemPriceMap::" + SplitItemPriceMap.size() + "price::" + SplitItemPriceMap);
            double checkPrice = 0;
            for (int i = 0; i < values.size(); i++) {
                checkPrice += Double.valueOf(values.get(i).toString());
            }
            // Map keys are row indexes derived from the discount field's view id
            if (key == (mChildDiscountPriceEdit.getId() - 25001)) {
                for (int i = 0; i < values.size(); i++) {
                    // This local shadows the field mDiscountPrice, so the field is never updated
                    // here.
                    double mDiscountPrice = ((Double.valueOf(values.get(i).toString()) * mTempDiscount) / 100);
                    mDiscountPrice = Double.valueOf(values.get(i).toString()) - mDiscountPrice;
                    tempPriceList.add(mDiscountPrice);

                    // SplitItemMap is scanned again for every item, but only the entry with the
                    // current row's key is used.
                    Set<Map.Entry<Integer, ArrayList<String>>> setMap1 = SplitItemMap.entrySet();
                    Iterator<Map.Entry<Integer, ArrayList<String>>> iteratorMap1 = setMap1.iterator();
                    while (iteratorMap1.hasNext()) {
                        Map.Entry<Integer, ArrayList<String>> entry1 = iteratorMap1.next();
                        Integer key1 = entry1.getKey();
                        List<String> values1 = entry1.getValue();
                        CommonMethods.prtMsg("Key = '" + key1 + "' has values: " + values1);
                        {
                            if (key1 == (mChildDiscountPriceEdit.getId() - 25001)) {
                                {
                                    // Index i pairs the i-th price with the i-th tax code of the
                                    // same row, so each SplitItemMap list must be at least as long
                                    // as its SplitItemPriceMap list.
                                    String checkPrice1 = String.valueOf(values1.get(i).toString());
                                    for (int x = 0; x < mTaxid.size(); x++) {

                                        {
                                            // mTaxid and mTaxValue are parallel lists: the entry
                                            // "vat" plus the item's code gives its rate by the
                                            // same index. With a price of 200, a 10% discount
                                            // gives 180, and a rate of 5 adds 9.
                                            if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + checkPrice1)) {
                                                // A discount above 100% leaves a negative price,
                                                // which still goes into the total but gets no tax.
                                                if (mDiscountPrice > 0) {
                                                    CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
                                                    // Tax amounts are stored as Strings and parsed back
                                                    // when they are summed below.
                                                    tempVatList.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * mDiscountPrice) / 100)));
                                                }
                                            }
                                            if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + checkPrice1)) {
                                                if (mDiscountPrice > 0) {
                                                    tempOtherList.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x))) * mDiscountPrice) / 100)));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        double mTempTotal = 0;
        for (int i = 0; i < tempPriceList.size(); i++) {
            mTempTotal += Double.valueOf(tempPriceList.get(i).toString());
        }

        double mTempVat = 0;
        for (int i = 0; i < tempVatList.size(); i++) {
            mTempVat += Double.valueOf(tempVatList.get(i).toString());
        }
        double mTempOther = 0;
        for (int i = 0; i < tempOtherList.size(); i++) {
            mTempOther += Double.valueOf(tempOtherList.get(i).toString());
        }
        // The net amount is the discounted prices plus VAT plus other taxes.
        mTotal = (mTempTotal + mTempVat + mTempOther);
        // String.format uses the default locale, so the decimal separator can differ between
        // devices.
        mChildVatEdit.setText(String.format("%.2f", mTempVat));
        mChildOtherTaxEdit.setText(String.format("%.2f", mTempOther));
        mChildNetamountEdit.setText(String.format("%.2f", mTotal));
        // Amount paid is overwritten with the net total on every recalculation, which replaces any
        // value the user typed.
        mChildAmountPaidEdit.setText(String.format("%.2f", mTotal));
        CommonMethods.prtMsg("valuein tax calc is::" + mChildNetamountEdit);
    }


}
