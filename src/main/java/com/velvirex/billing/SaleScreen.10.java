package com.velvirex.billing;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Sale bill screen. Row and bill-summary views are looked up by numeric ids built from fixed
 * offsets, so the offsets used here must match the ones used when the rows were created.
 */
public class SaleScreen extends Add {
    String Splititemname;
    ArrayAdapter adaptor;
    ArrayAdapter conversionadapter;
    List items;
    EditText mChildAdditionalEdit;
    EditText mChildAmountPaidEdit;
    LinearLayout mChildAmountReceiveLayout;
    EditText mChildDiscountPriceEdit;
    TextView mChildNetamountEdit;
    TextView mChildOtherTaxEdit;
    TextView mChildTotalPriceEdit;
    TextView mChildTotalcreditEdit;
    TextView mChildVatEdit;
    InstantAutoComplete mDynamicConversionText;
    InstantAutoComplete mDynamicItemNameText;
    LinearLayout mDynamicItemsTextLayout;
    TextView mDynamicPriceText;
    EditText mDynamicQuantityText;
    TextView mDynamicSnoText;
    Button mPrintBut;
    int mQuantityPos;
    int mRefferenceValue;
    String mSplitPrice;
    String mSplitQuantity;
    String mmSplitPrice;
    double oamt;
    int mValue6 = 0;
    int mSnoValue = 0;
    double mTotalPrice = 0.0;
    double mVatTax = 0.0;
    double mOtherTax = 0.0;
    ArrayList mSnoDataList = new ArrayList<>();
    ArrayList mPriceList = new ArrayList<>();
    ArrayList mTaxid = new ArrayList<>();
    ArrayList mTaxValue = new ArrayList<>();
    List<String> priconversion = new ArrayList<>();
    /**
     * Any value other than "Rs." (case-insensitive) is treated as a percentage discount. The same
     * holds for offer_type1 and the additional discount.
     */
    String offer_type = "%";
    String offer_type1 = "%";
    double vatValue = 0.0;
    double OtherValue = 0.0;
    ArrayList mSplitRefferList = new ArrayList<>();
    /**
     * Bill amount limit used by the split search. It is set back to 5000 at the end of
     * refferenceDelete.
     */
    double mSplitAmount = 5000.0;
    double mSplitTotalPrice = 0.0;
    int mChildTotalPriceEditID = 24000;
    int sid = 0;
    ArrayList mRefferencePoint = new ArrayList<>();
    ArrayList mRefferenceVatID = new ArrayList<>();
    ArrayList mRefferenceItemID = new ArrayList<>();
    int mHideUptoPos = 0;
    String mConvertionString = "KG";

    /**
     * Splits the row whose quantity field id is mQuantityPos. The row keeps the largest whole
     * quantity that keeps the bill under mSplitAmount. The remainder goes to mValue6, and the
     * affected bill's totals and serial numbers are then recomputed.
     */
    public void refferenceDelete() {
        // Offsets from the quantity field id: name -500, price +500, row layout +3000, conversion
        // +4000. The same row's sno id is mQuantityPos - 1000.
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        // sid is decremented once here. It is overwritten by the renumbering loop near the end.
        sid--;
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        mDynamicItemsTextLayout = LinearLayout.class.cast(findViewById(mQuantityPos + 3000));
        mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(mQuantityPos - 500));
        mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(mQuantityPos + 4000));
        mDynamicQuantityText = EditText.class.cast(findViewById(mQuantityPos));
        mDynamicPriceText = TextView.class.cast(findViewById(mQuantityPos + 500));
        CommonMethods.prtMsg("LLLLOLOLOLKJJU" + mSplitAmount);
        // mChildNetamountEdit must already point at this bill's net field and hold a number. Empty
        // text throws NumberFormatException.
        mSplitTotalPrice = Double.valueOf(mChildNetamountEdit.getText().toString());
        mSplitPrice = mDynamicPriceText.getText().toString();
        mSplitQuantity = mDynamicQuantityText.getText().toString();
        int mValue2 = 0;
        // Unit price is the row price divided by its quantity. A quantity of "0" gives Infinity or
        // NaN here rather than an exception.
        double mValue = Double.parseDouble(mSplitPrice) / Double.parseDouble(mSplitQuantity);
        double mValue4 = vatValue / Double.parseDouble(mSplitQuantity);
        double mValue5 = OtherValue / Double.parseDouble(mSplitQuantity);
        // The bill's net amount without this row's price and without vatValue. The loop below adds
        // back i units of price, vat and other tax.
        double mValue1 = Double.valueOf(mChildNetamountEdit.getText().toString()) - Double.parseDouble(mSplitPrice) - vatValue;
        CommonMethods.prtMsg("KKKKKKKKKO" + vatValue);
        CommonMethods.prtMsg("OOOOOOP " + mValue1 + "    " + mSplitTotalPrice + "   " + mSplitPrice);
        // Find the largest quantity that keeps the bill below the split amount
        for (int i = Integer.valueOf(mSplitQuantity); i > 0; i--) {
            double mValue3 = (i * mValue) + mValue1 + (i * mValue4) + (i * mValue5);
            CommonMethods.prtMsg("LLLLLLLLMLLP" + i + "                  " + mValue3);
            if (mValue3 < mSplitAmount) {
                mValue2 = i;
                CommonMethods.prtMsg("FFFFFFFFFFFFFA" + mValue2 + "           " + mValue3);
                // Setting i to 0 ends the loop after the first fit. If nothing fits, mValue2 stays
                // 0 and mValue6 becomes the whole quantity.
                i = 0;
            }
        }
        mValue6 = Integer.valueOf(mSplitQuantity)-mValue2;
        Splititemname = mDynamicItemNameText.getText().toString();
        mmSplitPrice = mDynamicPriceText.getText().toString();
        CommonMethods.prtMsg("mvalue4 is::" + mValue6);
        // Re-enables the row's fields so the reduced quantity can still be edited.
        mDynamicQuantityText.setFocusableInTouchMode(true);
        mDynamicQuantityText.setFocusable(true);
        mDynamicItemNameText.setFocusableInTouchMode(true);
        mDynamicItemNameText.setFocusable(true);
        mDynamicConversionText.setFocusableInTouchMode(true);
        mDynamicConversionText.setFocusable(true);
        mDynamicQuantityText.setEnabled(true);
        mDynamicItemNameText.setEnabled(true);
        mDynamicConversionText.setEnabled(true);
        mDynamicQuantityText.setClickable(true);
        mDynamicItemNameText.setClickable(true);
        mDynamicConversionText.setClickable(true);
        CommonMethods.prtMsg("OOOOOOOOOOOOOJ" + mSplitTotalPrice);
        mDynamicQuantityText.setText(String.valueOf(mValue2));
        // Records the split row's quantity id in mHideUptoPos.
        mHideUptoPos = mDynamicQuantityText.getId();
        mConvertionString = mDynamicConversionText.getText().toString();
        CommonMethods.prtMsg("mmSplitPrice:: after loop" + mmSplitPrice);
        // Each sno id + 500 is an item-name field; every row gets a fresh adapter over items.
        for (int i = 0; i < mSnoDataList.size(); i++) {
            mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500));
            adaptor = new ArrayAdapter<String>(SaleScreen.this, R.layout.dropdown,
                    R.id.textAutoComplete1, items);
            mDynamicItemNameText.setAdapter(adaptor);
        }
        // Only the split row's conversion field, found above, gets the conversion list.
        conversionadapter = new ArrayAdapter<String>(SaleScreen.this,
                android.R.layout.simple_spinner_item, priconversion);
        mDynamicConversionText.setAdapter(conversionadapter);
        // Totals are rebuilt from scratch, so old sums must not carry over.
        mPriceList = new ArrayList<>();
        mTotalPrice = 0.0;
        mVatTax = 0.0;
        mOtherTax = 0.0;

        int i = 0;
        // Starts at the first split reference and stops before the last sno entry.
        // mSplitRefferList must not be empty. Rows with a blank price are skipped and do not add
        // an entry to mPriceList.
        for (i = Integer.valueOf(mSplitRefferList.get(0).toString()); i < mSnoDataList.size() - 1; i++) {

            mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 500));
            mDynamicQuantityText = EditText.class.cast(findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1000));
            mDynamicConversionText = InstantAutoComplete.class.cast(findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 5000));
            mDynamicPriceText = TextView.class.cast(findViewById(Integer.valueOf(mSnoDataList.get(i).toString()) + 1500));
            CommonMethods.prtMsg("out refmSnoDataList in deleeeeeeteeeeeeeee" + i + "Integer.valueOf(mSplitRefferList.get(0).toString())::" + Integer.valueOf(mSplitRefferList.get(0).toString()) + "mSnoDataList.size()::" + mSnoDataList.size() + " price::" + mDynamicPriceText.getId() + "item name" + mDynamicItemNameText.getId() + "qty::" + mDynamicQuantityText.getId() + "conv::" + mDynamicConversionText.getId());
            if (mDynamicPriceText.getText().toString().length() > 0) {

                mPriceList.add(mDynamicPriceText.getText().toString());
                CommonMethods.prtMsg("mPriceList:::in delete::" + mPriceList + "size ::" + mPriceList.size());
                for (int x = 0; x < mTaxid.size(); x++) {
                    // mTaxid entries are matched case-insensitively against "vat" or "other" plus
                    // the item name. mTaxValue is a parallel list of percentages. Example: rate 5
                    // on price 200 adds 10.
                    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100;
                        }
                    }
                    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {
                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100;
                        }
                    }
                }
            }
        }
        int idvalue = 0;
        int j;
        // Maps the item-name id to the bill's VAT field id through the parallel lists
        // mRefferenceItemID and mRefferenceVatID. The last match wins; with no match idvalue stays
        // 0.
        for (j = 0; j < mRefferenceItemID.size(); j++) {
            if (String.valueOf(mQuantityPos - 500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(j)))) {
                idvalue = Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
            }
        }
        CommonMethods.prtMsg("dddddddddddd" + idvalue);
        mRefferenceValue = idvalue;
        // Bill summary offsets from the VAT id: other tax +1000, total +2000, net +4000, amount
        // paid +5000.
        mChildVatEdit = TextView.class.cast(findViewById((idvalue)));
        mChildOtherTaxEdit = TextView.class.cast(findViewById((mRefferenceValue) + 1000));
        mChildTotalPriceEdit = TextView.class.cast(findViewById((mRefferenceValue) + 2000));
        mChildNetamountEdit = TextView.class.cast(findViewById((mRefferenceValue) + 4000));
        mChildAmountPaidEdit = EditText.class.cast(findViewById((mRefferenceValue) + 5000));

        mChildVatEdit.setText(String.format("%.2f", mVatTax));
        mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));

        CommonMethods.prtMsg("mChildTotalPriceEdit 11111111;" + mChildTotalPriceEdit.getText().toString() + "mChildTotalPriceEditID:" + mChildTotalPriceEditID);
        j = 0;
        // Index of this bill in mRefferencePoint. Example: VAT id 22003 gives calc 2.
        int calc = mRefferenceValue - 22000 - 1;
        mRefferenceValue = mRefferenceValue + 2000;
        mChildTotalPriceEdit = TextView.class.cast(findViewById((mRefferenceValue)));
        CommonMethods.prtMsg("mChildTotalPriceEdit 2222222;" + mChildTotalPriceEdit.getText().toString() + "mChildTotalPriceEditID:" + mChildTotalPriceEditID);
        // 1-based row position where this bill starts, so size - 1 is its first index into
        // mPriceList.
        int size = Integer.valueOf(String.valueOf(mRefferencePoint.get(calc)));
        CommonMethods.prtMsg("mRefferencePoint.size()::::" + mRefferencePoint.size() + " calc + 1:::" + calc + "size:" + size);

        int sizePlus;
        // If a later bill exists, its start point moves back by one and bounds this bill's rows.
        // Otherwise sizePlus lets the sum run to the end of mPriceList.
        if (mRefferencePoint.size() > calc + 1) {
            CommonMethods.prtMsg("tttttttt iiifff" + mRefferencePoint.get(calc + 1));
            mRefferencePoint.set(calc + 1, Integer.valueOf(String.valueOf(mRefferencePoint.get(calc + 1))) - 1);
            CommonMethods.prtMsg("tttttttt" + mRefferencePoint.get(calc + 1));
            sizePlus = Integer.valueOf(String.valueOf(mRefferencePoint.get(calc + 1)));
        } else {
            sizePlus = mPriceList.size() + 1;
            // This log evaluates mPriceList.get(0), so an empty price list throws
            // IndexOutOfBoundsException here and on the log line below.
            CommonMethods.prtMsg("sizePlus::" + sizePlus + "mPriceList.size()::" + mPriceList.size() + "j val::" + j + "mPriceList..get" + mPriceList.get(j) + "mPriceList::" + mPriceList);
        }
        CommonMethods.prtMsg("mRefferencePoint.size()::::" + mRefferencePoint.size() + " calc + 1:::" + calc + " sizePlus" + sizePlus + "size:" + size);
        CommonMethods.prtMsg("after           sizePlus::" + sizePlus + "mPriceList.size()::" + mPriceList.size() + "j val::" + j + "mPriceList..get" + mPriceList.get(j));

        CommonMethods.prtMsg("wwwwwwwwwwwwwww" + size + mPriceList + j + mPriceList.size() + String.valueOf(size - 1) + sizePlus);
        mTotalPrice = 0.0;
        // Sums indices size-1 up to sizePlus-2. Example: size 3 and sizePlus 6 add indices 2, 3
        // and 4.
        for (j = Integer.valueOf(String.valueOf(size - 1)); j < mPriceList.size() && j < (sizePlus - 1); j++) {
            CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 155:::::before: " + mTotalPrice);
            CommonMethods.prtMsg("mChildTotalPriceEdit 4444444;" + mChildTotalPriceEdit.getText().toString() + "mChildTotalPriceEditID:" + mChildTotalPriceEditID + "mPriceList.get(j)::" + mPriceList.get(j) + "mTotalPrice:" + mTotalPrice + "Integer.valueOf(String.valueOf(size - 1)" + Integer.valueOf(String.valueOf(size - 1)) + "sizePlus::" + sizePlus);
            mTotalPrice = mTotalPrice + Double.parseDouble(String.valueOf(mPriceList.get(j)));
            CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 16 ::" + size + "list" + mPriceList + "j" + j + "value" + Double.parseDouble(String.valueOf(mPriceList.get(j))));
            CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh 17:::::: " + mTotalPrice);
            mChildTotalPriceEdit.setText(String.format("%.2f", mTotalPrice));
        }

        mVatTax = 0.0;
        mOtherTax = 0.0;
        // Recomputes this bill's taxes from its first row to the end of the list. The summary
        // fields are rewritten on every pass, so only the last pass's values remain.
        for (int ai = size - 1; ai < mSnoDataList.size(); ai++) {
            mDynamicPriceText = TextView.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(ai))) + 1500));
            mDynamicItemNameText = InstantAutoComplete.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(ai))) + 500));
            CommonMethods.prtMsg("mChildTotalPriceEdit 6666666666;" + mSnoDataList.size() + "price " + mChildTotalPriceEdit.getText().toString() + "mChildTotalPriceEditID:" + mChildTotalPriceEditID + "size - 1::" + size);
            if (mDynamicPriceText.getText().toString().length() > 0) {

                CommonMethods.prtMsg("llll" + mTaxid);
                for (int x = 0; x < mTaxid.size(); x++) {
                    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat" + mDynamicItemNameText.getText().toString())) {
                        CommonMethods.prtMsg("llll" + mTaxid);

                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            CommonMethods.prtMsg("taxval" + mTaxValue.get(x));
                            mVatTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100;
                        }
                    }
                    if (String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other" + mDynamicItemNameText.getText().toString())) {

                        if (mDynamicPriceText.getText().toString().length() > 0) {
                            mOtherTax += (Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString())) / 100;
                        }
                    }
                }

            }

            mChildVatEdit.setText(String.format("%.2f", mVatTax));
            mChildOtherTaxEdit.setText(String.format("%.2f", mOtherTax));
            if (mChildTotalPriceEdit.getText().toString().length() > 0) {
                if (mChildDiscountPriceEdit.getText().toString().length() > 0) {
                    if (offer_type.equalsIgnoreCase("Rs.")) {

                        mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax - Double.parseDouble(mChildDiscountPriceEdit.getText().toString()))));
                    } else {
                        // Percentage discount on total plus taxes. Example: 1000 + 50 tax at 10%
                        // gives 945.
                        String np = String.valueOf(Double.parseDouble(mChildTotalPriceEdit.getText().toString()) + mVatTax + mOtherTax);
                        double getGrnd = Double.parseDouble(mChildDiscountPriceEdit.getText().toString());
                        String value = np;
                        Double getPercentage = Double.parseDouble(value) * getGrnd;
                        Double calc1 = getPercentage / 100;
                        double tot = Double.parseDouble(value) - calc1;
                        String tots = Double.toString(tot);
                        mChildNetamountEdit.setText(String.format("%.2f", Double.parseDouble(tots)));
                        mChildAmountPaidEdit.setText(String.format("%.2f", Double.parseDouble(tots)));

                    }
                    // The additional discount is applied after the main discount, to the already
                    // reduced net amount.
                    if (mChildAdditionalEdit.getText().toString().length() > 0) {
                        if (offer_type1.equalsIgnoreCase("Rs.")) {

                            Double.parseDouble(mChildDiscountPriceEdit.getText().toString());
                            mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildNetamountEdit.getText().toString()) - Double.parseDouble(mChildAdditionalEdit.getText().toString()))));
                            mChildAmountPaidEdit.setText(String.format("%.2f", (Double.parseDouble(mChildNetamountEdit.getText().toString()) - Double.parseDouble(mChildAdditionalEdit.getText().toString()))));
                        } else {
                            String np = String.valueOf(Double.parseDouble(mChildNetamountEdit.getText().toString()));
                            double getGrnd = Double.parseDouble(mChildAdditionalEdit.getText().toString());
                            String value = np;
                            Double getPercentage = Double.parseDouble(value) * getGrnd;
                            Double calc1 = getPercentage / 100;
                            double tot = Double.parseDouble(value) - calc1;
                            String tots = Double.toString(tot);
                            mChildNetamountEdit.setText(String.format("%.2f", Double.parseDouble(tots)));
                            mChildAmountPaidEdit.setText(String.format("%.2f", Double.parseDouble(tots)));

                        }
                    }
                    mChildTotalPriceEdit.setText(String.format("%.2f", Double.parseDouble(mChildTotalPriceEdit.getText().toString())));
                    CommonMethods.prtMsg("mChildTotalPriceEdit 777777777777:;;" + mChildTotalPriceEdit.getText().toString());
                } else {
                    mChildNetamountEdit.setText(String.format("%.2f", ((Double.parseDouble(mChildTotalPriceEdit.getText().toString())) + mVatTax + mOtherTax)));
                    mChildAmountPaidEdit.setText(String.format("%.2f", ((Double.parseDouble(mChildTotalPriceEdit.getText().toString())) + mVatTax + mOtherTax)));

                    if (mChildTotalPriceEdit.getText().toString().length() > 0) {
                        mChildTotalPriceEdit.setText(String.format("%.2f", Double.parseDouble(mChildTotalPriceEdit.getText().toString())));
                        CommonMethods.prtMsg("mChildTotalPriceEdit 88888888:;;" + mChildTotalPriceEdit.getText().toString());
                    }
                }
            }
        }

        // Total, net and paid are computed again over the same range as the first price loop. The
        // net and paid values set here replace the discounted ones written above.
        double check = 0.0;

        for (i = Integer.valueOf(mSplitRefferList.get(0).toString()); i < mSnoDataList.size() - 1; i++) {
            CommonMethods.prtMsg("YYYYYY" + mSplitRefferList.size() + "    " + i + mSnoDataList.size() + "    " + mSnoDataList);
            mDynamicPriceText = TextView.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 1500));
            CommonMethods.prtMsg("mChildTotalPriceEdit 99999999:;;" + mChildTotalPriceEdit.getText().toString() + "mSplitRefferList.get(0).toString()" + mSplitRefferList.get(0).toString() + "mSnoDataList::" + mSnoDataList.size());
            if (mDynamicPriceText.getText().toString().length() > 0) {
                check = check + Double.valueOf(mDynamicPriceText.getText().toString());
            }

        }
        mChildTotalPriceEdit.setText(String.format("%.2f", check));
        CommonMethods.prtMsg("mChildTotalPriceEdit 1010101010;;" + mChildTotalPriceEdit.getText().toString());

        mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildVatEdit.getText().toString()) + check + Double.parseDouble(mChildOtherTaxEdit.getText().toString()))));
        mChildAmountPaidEdit.setText(String.format("%.2f", (Double.parseDouble(mChildVatEdit.getText().toString()) + check + Double.parseDouble(mChildOtherTaxEdit.getText().toString()))));


        mNewPriceProcess();


        CommonMethods.prtMsg("mChildTotalPriceEdit 12121212121:;;" + mChildTotalPriceEdit.getText().toString());
        // Renumbers every row 1..n, but only if the split row's sno id (mQuantityPos - 1000) is
        // still in mSnoDataList. sid and mSnoValue end at the list size.
        for (i = 0; i < mSnoDataList.size(); i++) {
            if (Integer.valueOf(String.valueOf(mSnoDataList.get(i))) == mQuantityPos - 1000) {
                for (int js = 0; js < mSnoDataList.size(); js++) {
                    mDynamicSnoText = TextView.class.cast(findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(js)))));
                    mSnoValue = js + 1;
                    sid = js + 1;
                    mDynamicSnoText.setText(String.valueOf(js + 1));
                }
            }
        }
        CommonMethods.prtMsg("kjbdvsdbfa" + mSnoDataList);
        // With one row left, the tax fields are cleared, net and paid are set to 0, the credit
        // shows oamt, and the button switches to "Submit".
        if (mSnoDataList.size() == 1) {
            int idvalues = 0;
            for (int js = 0; js < mRefferenceItemID.size(); js++) {
                if (String.valueOf(mQuantityPos - 500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(js)))) {
                    idvalues = Integer.valueOf(String.valueOf(mRefferenceVatID.get(js)));
                }
            }
            mChildVatEdit = TextView.class.cast(findViewById((idvalues)));
            mChildOtherTaxEdit = TextView.class.cast(findViewById((idvalues) + 1000));
            mChildVatEdit.setText(String.valueOf(""));
            mChildOtherTaxEdit.setText(String.valueOf(""));
            mChildNetamountEdit.setText(String.valueOf("0"));
            mChildAmountPaidEdit.setText(String.valueOf("0"));
            // outamt must parse as a number. Negative values are clamped to "0".
            if (Double.valueOf(BillingConstant.outamt) < 0) {
                BillingConstant.outamt = "0";
            }

            mChildTotalcreditEdit.setText(String.format("%.2f", oamt));
            mPrintBut.setText("Submit");
            mChildAmountReceiveLayout.setVisibility(View.VISIBLE);
        }
        // Restores the split limit for the next call.
        mSplitAmount = 5000;
        CommonMethods.prtMsg("mmSplitPrice::last inr efe" + mmSplitPrice);
    }
}
