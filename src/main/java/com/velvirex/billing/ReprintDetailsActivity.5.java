package com.velvirex.billing;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ReprintDetailsActivity extends Add {
    TextView addrText;
    TextView addressText;
    TextView amtPaidText;
    TextView amtPaid_Text;
    TextView areaText;
    TextView billText;
    TextView bill_head;
    AutoCompleteTextView billno;
    Button billno_btn;
    EditText billno_edit;
    TextView billno_text;
    Button cancel;
    TextView curCreditText;
    TextView curCredit_Text;
    AutoCompleteTextView date;
    TextView dateText;
    TextView date_pick;
    TextView date_text;
    TextView disText;
    TextView dis_Text;
    TextView gross_amount;
    TextView gross_text;
    TextView igstText;
    TextView igst_Text;
    TextView itemText;
    ListView list;
    TextView mAdditionalDiscountText;
    TextView mAddtionalDiscount;
    TextView mSaleTypeLabel;
    TextView mSaleTypeValue;
    TextView mSalesOfficerLabel;
    TextView mSalesOfficerValue;
    LinearLayout main_header;
    LinearLayout main_layout;
    TextView netText;
    TextView net_Text;
    TextView noData;
    TextView offerItemname;
    TextView offerQty;
    TextView offerSno;
    TextView otherText;
    TextView other_Text;
    TextView phnovalue;
    TextView priceText;
    Button print;
    LinearLayout printbilllayout;
    TextView qtyText;
    TextView reprintsearchtext;
    AutoCompleteTextView retailerName;
    TextView retailer_text;
    TextView routeText;
    LinearLayout select_bottom;
    LinearLayout select_head;
    TextView snoText;
    TextView sno_head;
    TextView totCreditText;
    TextView tot_priceText;
    TextView tot_qtyText;
    TextView totalText;
    TextView totalqty;
    TextView totcredit_Text;
    TextView vatText;
    TextView vat_Text;

    /**
     * Sizes and positions the screen's widgets as fractions of the display dimensions.
     */
    private void displayMetrics() {
        // Every widget field used below must already be bound before this runs, or the first
        // setLayoutParams call throws a NullPointerException.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Both values are raw pixels, so every size below scales with the physical resolution
        // rather than with density.
        int screenheight = metrics.heightPixels;
        int screenwidth = metrics.widthPixels;
        //To set the Width and Height of layouts
        LinearLayout.LayoutParams retailerName_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps the integer math exact enough: on a 1080-pixel-wide
        // screen 1080 * 55 / 100 gives 594, while writing 55 / 100 first would give 0 and collapse
        // the field.
        retailerName_layout_params.width = screenwidth * 55 / 100;
        retailerName_layout_params.height = screenheight * 6 / 100;
        retailerName_layout_params.topMargin = screenheight * 1 / 100;
        retailerName_layout_params.bottomMargin = screenheight * 1 / 100;
        // On LinearLayout.LayoutParams, gravity places the view inside its parent; it does not
        // align the text within the view.
        retailerName_layout_params.gravity = Gravity.CENTER;
        retailerName.setLayoutParams(retailerName_layout_params);
        // The suggestion list is 90% of the screen, wider than the 55% field, so long entries are
        // not cut to the field's width.
        retailerName.setDropDownWidth(screenwidth * 90 / 100);

        LinearLayout.LayoutParams reprintSearchLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        reprintSearchLayoutParams.width = screenwidth * 35 / 100;
        reprintSearchLayoutParams.height = screenheight * 6 / 100;
        reprintsearchtext.setLayoutParams(reprintSearchLayoutParams);

        LinearLayout.LayoutParams dateLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dateLayoutParams.width = screenwidth * 55 / 100;
        dateLayoutParams.height = screenheight * 6 / 100;
        dateLayoutParams.topMargin = screenheight * 1 / 100;
        dateLayoutParams.bottomMargin = screenheight * 1 / 100;
        dateLayoutParams.gravity = Gravity.CENTER;
        date.setLayoutParams(dateLayoutParams);
        date.setDropDownWidth(screenwidth * 90 / 100);

        LinearLayout.LayoutParams NoDataAvailableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        NoDataAvailableParams.width = screenwidth * 60 / 100;
        NoDataAvailableParams.height = screenheight * 6 / 100;
        NoDataAvailableParams.topMargin = screenheight * 1 / 100;
        NoDataAvailableParams.bottomMargin = screenheight * 1 / 100;
        NoDataAvailableParams.leftMargin = screenwidth * 5 / 100;
        NoDataAvailableParams.gravity = Gravity.CENTER;
        noData.setLayoutParams(NoDataAvailableParams);

        LinearLayout.LayoutParams datePicktLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        datePicktLayoutParams.width = screenwidth * 30 / 100;
        datePicktLayoutParams.height = screenheight * 6 / 100;
        datePicktLayoutParams.topMargin = screenheight * 1 / 100;
        datePicktLayoutParams.bottomMargin = screenheight * 1 / 100;
        datePicktLayoutParams.leftMargin = screenwidth * 5 / 100;
        datePicktLayoutParams.gravity = Gravity.CENTER;
        date_pick.setLayoutParams(datePicktLayoutParams);

        LinearLayout.LayoutParams billNoLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        billNoLayoutParams.width = screenwidth * 60 / 100;
        billNoLayoutParams.height = screenheight * 6 / 100;
        billNoLayoutParams.topMargin = screenheight * 1 / 100;
        billNoLayoutParams.bottomMargin = screenheight * 1 / 100;
        billNoLayoutParams.leftMargin = screenwidth * 5 / 100;
        billNoLayoutParams.gravity = Gravity.CENTER;
        billno_edit.setLayoutParams(billNoLayoutParams);

        LinearLayout.LayoutParams datePickyBtnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This 15% by 8% box is the only search control here that is taller than the 6% fields
        // beside it.
        datePickyBtnLayoutParams.width = screenwidth * 15 / 100;
        datePickyBtnLayoutParams.height = screenheight * 8 / 100;
        datePickyBtnLayoutParams.topMargin = screenheight * 1 / 100;
        datePickyBtnLayoutParams.bottomMargin = screenheight * 1 / 100;
        datePickyBtnLayoutParams.leftMargin = screenwidth * 5 / 100;
        datePickyBtnLayoutParams.gravity = Gravity.CENTER;
        billno_btn.setLayoutParams(datePickyBtnLayoutParams);

        LinearLayout.LayoutParams billNoyBtnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        billNoyBtnLayoutParams.width = screenwidth * 55 / 100;
        billNoyBtnLayoutParams.height = screenheight * 6 / 100;
        billNoyBtnLayoutParams.topMargin = screenheight * 1 / 100;
        billNoyBtnLayoutParams.bottomMargin = screenheight * 1 / 100;
        billNoyBtnLayoutParams.gravity = Gravity.CENTER;
        billno.setLayoutParams(billNoyBtnLayoutParams);
        billno.setDropDownWidth(screenwidth * 90 / 100);

        LinearLayout.LayoutParams headLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headLayoutParams.width = screenwidth * 33 / 100;
        headLayoutParams.height = screenheight * 6 / 100;
        // Half a percent cannot be written as an int ratio, so this one goes through double and
        // truncates: 1080 * 0.5 / 100 = 5.4, stored as 5 pixels.
        headLayoutParams.leftMargin = (int) ((screenwidth * 0.5) / 100);
        headLayoutParams.rightMargin = (int) ((screenwidth * 0.5) / 100);
        // One LayoutParams object is shared by all three headings, so changing it later resizes
        // every one of them together.
        retailer_text.setLayoutParams(headLayoutParams);
        date_text.setLayoutParams(headLayoutParams);
        billno_text.setLayoutParams(headLayoutParams);

        LinearLayout.LayoutParams main_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the width is fixed; the height stays WRAP_CONTENT, so this layout grows with its
        // content.
        main_layout_params.width = screenwidth;
        main_layout_params.topMargin = screenheight * 2 / 100;
        main_layout_params.bottomMargin = screenheight * 2 / 100;
        main_layout.setLayoutParams(main_layout_params);

        LinearLayout.LayoutParams main_header_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        main_header_layout_params.width = screenwidth;
        main_header_layout_params.height = screenheight * 8 / 100;
        main_header_layout_params.topMargin = screenheight * 2 / 100;
        main_header_layout_params.bottomMargin = screenheight * 2 / 100;
        main_header.setLayoutParams(main_header_layout_params);

        LinearLayout.LayoutParams snoLayoutparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 19% and 80% widths add up to 99%, one percent short of the full width.
        snoLayoutparams1.width = screenwidth * 19 / 100;
        snoLayoutparams1.height = screenheight * 8 / 100;
        sno_head.setLayoutParams(snoLayoutparams1);

        LinearLayout.LayoutParams items_layout_params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        items_layout_params1.width = screenwidth * 80 / 100;
        items_layout_params1.height = screenheight * 8 / 100;
        bill_head.setLayoutParams(items_layout_params1);

        // This object is reused for offerSno, so both serial-number cells stay the same size.
        LinearLayout.LayoutParams snoLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The item columns are 20% + 40% + 20% + 20%, which fills exactly 100% of the width.
        snoLayoutparams.width = screenwidth * 20 / 100;
        snoLayoutparams.height = screenheight * 6 / 100;
        snoText.setLayoutParams(snoLayoutparams);
        offerSno.setLayoutParams(snoLayoutparams);


        LinearLayout.LayoutParams items_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        items_layout_params.width = screenwidth * 40 / 100;
        items_layout_params.height = screenheight * 6 / 100;
        itemText.setLayoutParams(items_layout_params);


        LinearLayout.LayoutParams offer_items_layout_params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The offer columns are 20% + 55% + 25%, which also fills 100%, with a wider name cell
        // than the regular item row.
        offer_items_layout_params3.width = screenwidth * 55 / 100;
        offer_items_layout_params3.height = screenheight * 6 / 100;
        offerItemname.setLayoutParams(offer_items_layout_params3);

        LinearLayout.LayoutParams qtyLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        qtyLayoutparams.width = screenwidth * 20 / 100;
        qtyLayoutparams.height = screenheight * 6 / 100;
        qtyText.setLayoutParams(qtyLayoutparams);

        LinearLayout.LayoutParams offer_qty_layout_params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        offer_qty_layout_params3.width = screenwidth * 25 / 100;
        offer_qty_layout_params3.height = screenheight * 6 / 100;
        offerQty.setLayoutParams(offer_qty_layout_params3);


        LinearLayout.LayoutParams priceLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceLayoutparams.width = screenwidth * 20 / 100;
        priceLayoutparams.height = screenheight * 6 / 100;
        priceText.setLayoutParams(priceLayoutparams);

        LinearLayout.LayoutParams leftaddresslayoutParams_head = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each address column is 45% wide with 5% of margin, filling 50% in total; the 3% margin
        // sits on the outer edge and the 2% on the inner edge.
        leftaddresslayoutParams_head.width = screenwidth * 45 / 100;
        leftaddresslayoutParams_head.leftMargin = screenwidth * 3 / 100;
        leftaddresslayoutParams_head.rightMargin = screenwidth * 2 / 100;

        // All five left-side fields share this object, so a change here moves them all together.
        phnovalue.setLayoutParams(leftaddresslayoutParams_head);
        addrText.setLayoutParams(leftaddresslayoutParams_head);
        routeText.setLayoutParams(leftaddresslayoutParams_head);
        areaText.setLayoutParams(leftaddresslayoutParams_head);
        addressText.setLayoutParams(leftaddresslayoutParams_head);


        LinearLayout.LayoutParams rightaddresslayoutParams_head = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right column mirrors the left: 45% wide, 3% margin on the outer right edge and 2% on
        // the inner left edge.
        rightaddresslayoutParams_head.width = screenwidth * 45 / 100;
        rightaddresslayoutParams_head.rightMargin = screenwidth * 3 / 100;
        rightaddresslayoutParams_head.leftMargin = screenwidth * 2 / 100;
        billText.setLayoutParams(rightaddresslayoutParams_head);
        dateText.setLayoutParams(rightaddresslayoutParams_head);

        LinearLayout.LayoutParams taxiButtonlayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonlayoutParams2.height = screenheight * 10 / 100;
        taxiButtonlayoutParams2.width = screenwidth;
        // These margins are fixed pixel counts and, unlike everything else here, do not scale with
        // the screen size.
        taxiButtonlayoutParams2.leftMargin = 1;
        taxiButtonlayoutParams2.rightMargin = 1;
        taxiButtonlayoutParams2.topMargin = 20;
        printbilllayout.setLayoutParams(taxiButtonlayoutParams2);
        // setWidth and setHeight fix the button's size in pixels, so each button is half the
        // screen wide: 1080 / 2 = 540.
        cancel.setWidth(screenwidth / 2);
        // A quarter of the screen height is taller than the 10% given to printbilllayout: on a
        // 1920-pixel-high screen that is 480 pixels against 192.
        cancel.setHeight(screenheight / 4);
        print.setWidth(screenwidth / 2);
        print.setHeight(screenheight / 4);

        LinearLayout.LayoutParams list_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is left as WRAP_CONTENT; only the width and the top gap are set.
        list_layout_params.width = screenwidth;
        list_layout_params.topMargin = screenheight * 2 / 100;
        list.setLayoutParams(list_layout_params);

        LinearLayout.LayoutParams select_head_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        select_head_layout_params.width = screenwidth;
        select_head_layout_params.height = screenheight * 6 / 100;
        select_head.setLayoutParams(select_head_layout_params);

        LinearLayout.LayoutParams select_bottom_text_layout_params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        select_bottom_text_layout_params1.width = screenwidth * 30 / 100;
        select_bottom_text_layout_params1.height = screenheight * 7 / 100;
        select_bottom_text_layout_params1.topMargin = screenheight * 2 / 100;
        select_bottom_text_layout_params1.leftMargin = screenwidth * 10 / 100;
        // Every label below shares this single object: width 30% plus a 10% left margin, so one
        // label takes 40% of the width.
        vat_Text.setLayoutParams(select_bottom_text_layout_params1);
        other_Text.setLayoutParams(select_bottom_text_layout_params1);
        igst_Text.setLayoutParams(select_bottom_text_layout_params1);
        tot_priceText.setLayoutParams(select_bottom_text_layout_params1);
        gross_text.setLayoutParams(select_bottom_text_layout_params1);
        dis_Text.setLayoutParams(select_bottom_text_layout_params1);
        net_Text.setLayoutParams(select_bottom_text_layout_params1);
        curCredit_Text.setLayoutParams(select_bottom_text_layout_params1);
        totcredit_Text.setLayoutParams(select_bottom_text_layout_params1);
        amtPaid_Text.setLayoutParams(select_bottom_text_layout_params1);
        tot_qtyText.setLayoutParams(select_bottom_text_layout_params1);
        mSaleTypeLabel.setLayoutParams(select_bottom_text_layout_params1);
        mSalesOfficerLabel.setLayoutParams(select_bottom_text_layout_params1);
        // This holds the same values as select_bottom_text_layout_params1 but is a separate
        // object, so the value column can be resized without touching the labels.
        LinearLayout.LayoutParams select_bottom_text_layout_params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        select_bottom_text_layout_params2.width = screenwidth * 30 / 100;
        select_bottom_text_layout_params2.height = screenheight * 7 / 100;
        select_bottom_text_layout_params2.topMargin = screenheight * 2 / 100;
        select_bottom_text_layout_params2.leftMargin = screenwidth * 10 / 100;
        vatText.setLayoutParams(select_bottom_text_layout_params2);
        otherText.setLayoutParams(select_bottom_text_layout_params2);
        igstText.setLayoutParams(select_bottom_text_layout_params2);
        totalText.setLayoutParams(select_bottom_text_layout_params2);
        gross_amount.setLayoutParams(select_bottom_text_layout_params2);
        totalqty.setLayoutParams(select_bottom_text_layout_params2);
        disText.setLayoutParams(select_bottom_text_layout_params2);
        mAdditionalDiscountText.setLayoutParams(select_bottom_text_layout_params2);
        mAddtionalDiscount.setLayoutParams(select_bottom_text_layout_params2);
        mSaleTypeValue.setLayoutParams(select_bottom_text_layout_params2);
        netText.setLayoutParams(select_bottom_text_layout_params2);
        curCreditText.setLayoutParams(select_bottom_text_layout_params2);
        totCreditText.setLayoutParams(select_bottom_text_layout_params2);
        amtPaidText.setLayoutParams(select_bottom_text_layout_params2);
        mSalesOfficerValue.setLayoutParams(select_bottom_text_layout_params2);

        LinearLayout.LayoutParams select_bottom_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        select_bottom_layout_params.width = screenwidth;
        select_bottom_layout_params.topMargin = screenheight * 2 / 100;
        select_bottom.setLayoutParams(select_bottom_layout_params);

    }

}
