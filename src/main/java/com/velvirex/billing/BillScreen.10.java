package com.velvirex.billing;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.utils.BillingConstant;

// Builds the bill layout at runtime: header rows, item list, totals and discount
// fields, and then applies text sizes that depend on the screen width.
public class BillScreen extends Add {

    ListView mChildlistLayoutbill;

    TextView mLinebill, mChildConvertionTextbill, mChildPriceTextbill,
            mChildQuantityTextbill, mChildItemNameTextbill,
            mChildSnoTextbill,shopnametext,routenametext,routenamevalue;

    LinearLayout mChildLayoutbill, child_lay,mChildHedderLayoutbill,mChildHedderbill,mChildHedderarea,
            mChildHedderroute,mChildHedderShop,mChildHedderadd;
    View shopView;
    TextView shopnameedit, billnotext, billnovalue, areanametext,
            areanamevalue, addresstext,
            addressedit;
    LinearLayout mChildHedderView;

    TextView disc_edit1_cst,
            disc_edit1_qty, discount,otherdiscount,grossChlTextVal,gross_amount;
    TextView disc_edit1_vat, mChildPayEdit, tot_vat, tot_cst;
    TextView tot_tax, tot_cred, cur_cre, discount_edit3;
    TextView discount_edit1, amnt_payabale_dynamic,
            amnt_payabale_dynamic2, amnt_payabale_dynamic3;
    TextView amtpay, paytext, totl_price, totl_qty;
    TextView discount_text, discount_edittx, discount_textother, discount_edittxother;
    /**
     * Display size in pixels, filled at the start of addReow. Every percentage-based width and
     * height in this class is computed from these two values, so they only hold meaningful sizes
     * after that call.
     */
    int height, width;

    /**
     * Builds the whole bill view tree in code and appends it to child_lay. The tree holds the
     * separator bar, the bill/area/route/shop/address rows, the item column header, the item list
     * and the summary rows, followed by per-width text sizes. Every size is a percentage of the
     * screen size read at the top. Each call creates fresh views and appends one more complete
     * bill layout to child_lay.
     */
    private void addReow() {

        // The screen size must be read before any LayoutParams is built. While width and height
        // are still 0, every computed size below would come out as 0 px and the rows would
        // collapse.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        mLinebill = new TextView(this);
        mLinebill.setBackgroundColor(Color.parseColor("#f07630"));

        // loading Header layout Params
        mChildSnoTextbill = new TextView(this);
        // The five header cells share the orange background and centered white text. Their
        // left-to-right order is fixed by the addView calls on mChildHedderLayoutbill, not by the
        // order they are created here.
        mChildSnoTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildSnoTextbill.setText("S.NO");
        mChildSnoTextbill.setTextColor(Color.WHITE);
        mChildSnoTextbill.setGravity(Gravity.CENTER);

        mChildItemNameTextbill = new TextView(this);
        mChildItemNameTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildItemNameTextbill.setText("Item Name");
        mChildItemNameTextbill.setTextColor(Color.WHITE);
        mChildItemNameTextbill.setGravity(Gravity.CENTER);

        // The field names do not match the labels. mChildConvertionTextbill shows "Qty",
        // mChildQuantityTextbill shows "Tax", and mChildPriceTextbill shows "Price". Go by the
        // label when changing a column.
        mChildConvertionTextbill = new TextView(this);
        mChildConvertionTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildConvertionTextbill.setText("Qty");
        mChildConvertionTextbill.setTextColor(Color.WHITE);
        mChildConvertionTextbill.setGravity(Gravity.CENTER);

        mChildQuantityTextbill = new TextView(this);
        mChildQuantityTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildQuantityTextbill.setText("Tax(\u20B9)");
        mChildQuantityTextbill.setTextColor(Color.WHITE);
        mChildQuantityTextbill.setGravity(Gravity.CENTER);

        mChildPriceTextbill = new TextView(this);
        mChildPriceTextbill.setBackgroundColor(Color.parseColor("#f07630"));
        mChildPriceTextbill.setText("Price(\u20B9)");
        mChildPriceTextbill.setTextColor(Color.WHITE);
        mChildPriceTextbill.setGravity(Gravity.CENTER);

        mChildHedderLayoutbill = new LinearLayout(this);

        mChildHedderLayoutbill.setOrientation(LinearLayout.HORIZONTAL);
        // The order of addView sets the column order: S.NO, Item Name, Qty, Tax, Price.
        mChildHedderLayoutbill.addView(mChildSnoTextbill);
        mChildHedderLayoutbill.addView(mChildItemNameTextbill);
        mChildHedderLayoutbill.addView(mChildConvertionTextbill);
        mChildHedderLayoutbill.addView(mChildQuantityTextbill);
        mChildHedderLayoutbill.addView(mChildPriceTextbill);

        // A plain View with an orange background. It later gets full screen width inside hl1view
        // and acts as the thin separator bar at the top of the bill.
        shopView = new View(this);
        shopView.setBackgroundColor(Color.parseColor("#f07630"));

        mChildHedderView = new LinearLayout(this);
        mChildHedderView.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderbill= new LinearLayout(this);
        mChildHedderbill.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderarea= new LinearLayout(this);
        mChildHedderarea.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderroute= new LinearLayout(this);
        mChildHedderroute.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderShop= new LinearLayout(this);
        mChildHedderShop.setOrientation(LinearLayout.HORIZONTAL);

        mChildHedderadd= new LinearLayout(this);
        mChildHedderadd.setOrientation(LinearLayout.HORIZONTAL);

        shopnametext = new TextView(this);
        shopnametext.setText("Shop Name  : ");
        shopnametext.setTextColor(Color.BLACK);
        // setPadding takes raw pixels, so these label offsets do not scale with screen density the
        // way the percentage sizes do.
        shopnametext.setPadding(15, 15, 0, 0);
        shopnametext.setGravity(Gravity.CENTER);
        shopnametext.setTypeface(null, Typeface.BOLD);

        billnotext = new TextView(this);
        billnotext.setText("BILL No          :");
        billnotext.setTextColor(Color.BLACK);
        billnotext.setPadding(15, 15, 0, 0);
        billnotext.setGravity(Gravity.CENTER);
        billnotext.setTypeface(null, Typeface.BOLD);

        billnovalue= new TextView(this);
        // The bill number, area and route values start empty. Each is the right half of a
        // label/value pair placed in the same horizontal row.
        billnovalue.setText("");
        billnovalue.setTextColor(Color.BLACK);
        billnovalue.setPadding(15, 15, 0, 0);
        billnovalue.setGravity(Gravity.CENTER);

        areanametext = new TextView(this);
        areanametext.setText("Area Name   :");
        areanametext.setTextColor(Color.BLACK);
        areanametext.setPadding(15, 15, 0, 0);
        areanametext.setGravity(Gravity.CENTER);
        areanametext.setTypeface(null, Typeface.BOLD);

        areanamevalue= new TextView(this);
        areanamevalue.setText("");
        areanamevalue.setTextColor(Color.BLACK);
        areanamevalue.setPadding(15, 15, 0, 0);
        areanamevalue.setGravity(Gravity.CENTER);

        routenametext = new TextView(this);
        routenametext.setText("Route Name :");
        routenametext.setTextColor(Color.BLACK);
        routenametext.setPadding(15, 15, 0, 0);
        routenametext.setGravity(Gravity.CENTER);
        routenametext.setTypeface(null, Typeface.BOLD);

        routenamevalue= new TextView(this);
        routenamevalue.setText("");
        routenamevalue.setTextColor(Color.BLACK);
        routenamevalue.setPadding(15, 15, 0, 0);
        routenamevalue.setGravity(Gravity.CENTER);

        // Unlike the other value views, this one starts with placeholder text and is not bold. It
        // sits to the right of shopnametext in hl1sh.
        shopnameedit = new TextView(this);
        shopnameedit.setText("Shop Name     :");
        shopnameedit.setTextColor(Color.BLACK);
        shopnameedit.setPadding(5, 5, 0, 0);
        shopnameedit.setGravity(Gravity.CENTER);

        addresstext = new TextView(this);
        addresstext.setText("Address         :");
        addresstext.setTextColor(Color.BLACK);
        addresstext.setPadding(15, 15, 0, 0);
        addresstext.setTypeface(null, Typeface.BOLD);

        // The smaller top padding fits this view, because it sits directly under addresstext in
        // the vertical address block rather than beside it.
        addressedit = new TextView(this);
        addressedit.setText("Address");
        addressedit.setTextColor(Color.BLACK);
        addressedit.setPadding(15, 5, 0, 0);

        //Shop Name Edit

        LinearLayout.LayoutParams horizontalLayoutsh = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutsh.width = width;
        // Multiplying before dividing keeps the integer result usable. With height 1280, (1280 *
        // 6) / 100 = 76 px, whereas 6 / 100 alone would be 0 in int arithmetic. The bill, area,
        // route and shop rows all use this 6% height.
        horizontalLayoutsh.height = (height * 6) / 100;

        LinearLayout hl1sh = new LinearLayout(this);
        hl1sh.setOrientation(LinearLayout.HORIZONTAL);
        hl1sh.setLayoutParams(horizontalLayoutsh);

        LinearLayout.LayoutParams disc_textLsh = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLsh.width = (width * 35) / 100;

        //route name area name

        LinearLayout.LayoutParams verticalLayoutsh = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        verticalLayoutsh.width = width;
        verticalLayoutsh.height = (height * 6) / 100;

        LinearLayout vl1sh = new LinearLayout(this);
        vl1sh.setOrientation(LinearLayout.HORIZONTAL);
        vl1sh.setLayoutParams(verticalLayoutsh);

        //bill no


        LinearLayout.LayoutParams billlaysh = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        billlaysh.width = width;
        billlaysh.height = (height * 6) / 100;

        LinearLayout billsh = new LinearLayout(this);
        billsh.setOrientation(LinearLayout.HORIZONTAL);
        billsh.setLayoutParams(billlaysh);
        billsh.addView(billnotext);
        billsh.addView(billnovalue);

        LinearLayout.LayoutParams verticalLayoutsh1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        verticalLayoutsh1.width = width;
        verticalLayoutsh1.height = (height * 6) / 100;

        LinearLayout hhl1sh = new LinearLayout(this);
        hhl1sh.setOrientation(LinearLayout.HORIZONTAL);
        hhl1sh.setLayoutParams(verticalLayoutsh1);

        //Add values for area and route
        vl1sh.addView(areanametext);
        vl1sh.addView(areanamevalue);

        hhl1sh.addView(routenametext);
        hhl1sh.addView(routenamevalue);

        //Add values for shop name

        hl1sh.addView(shopnametext);
        hl1sh.addView(shopnameedit);

        //Add layout
        mChildHedderbill.addView(billsh);
        mChildHedderarea.addView(vl1sh);
        mChildHedderroute.addView(hhl1sh);
        mChildHedderShop.addView(hl1sh);

        LinearLayout.LayoutParams horizontalLayoutadd = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutadd.width = width;
        // The address block is three times as tall as the other header rows, at 18% of height
        // (1280 gives 230 px). This leaves room for the value to wrap under its label.
        horizontalLayoutadd.height = (height * 18) / 100;

        LinearLayout hl1add = new LinearLayout(this);
        // Vertical, unlike the other header rows, so addresstext is stacked above addressedit
        // instead of beside it.
        hl1add.setOrientation(LinearLayout.VERTICAL);
        hl1add.setLayoutParams(horizontalLayoutadd);

        LinearLayout.LayoutParams disc_textLadd = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLadd.width = (width * 35) / 100;

        LinearLayout.LayoutParams disc_editLP1add = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1add.width = (width * 65) / 100;
        disc_editLP1add.height = (height * 9) / 100;


        hl1add.addView(addresstext);
        hl1add.addView(addressedit);

        mChildHedderadd.addView(hl1add);

        LinearLayout.LayoutParams horizontalLayoutview = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutview.width = width;
        // The separator row is 1% of the screen height, for example 12 px on a 1280 px tall
        // screen.
        horizontalLayoutview.height = (height * 1) / 100;

        LinearLayout hl1view = new LinearLayout(this);
        hl1view.setOrientation(LinearLayout.HORIZONTAL);
        hl1view.setLayoutParams(horizontalLayoutview);

        LinearLayout.LayoutParams disc_textLview = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLview.width = width;

        // shopView is stretched to the full screen width, so the bar spans the whole row.
        shopView.setLayoutParams(disc_textLview);
        hl1view.addView(shopView);

        mChildHedderView.addView(hl1view);

        // Header column sizes and item list

        mChildlistLayoutbill = new ListView(this);
        LayoutParams ItemSnoParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Header column widths are 9, 35, 12, 12 and 31 percent of width, each with a 3 px left
        // margin. At width 720 this gives 64, 252, 86, 86 and 223 px, with integer division
        // dropping the fractions.
        ItemSnoParams.width = (width * 9) / 100;
        ItemSnoParams.height = (height * 6) / 100;
        ItemSnoParams.leftMargin = 3;
        ItemSnoParams.gravity = Gravity.CENTER;
        mChildSnoTextbill.setLayoutParams(ItemSnoParams);

        LayoutParams ItemNameParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemNameParams.width = (width * 35) / 100;
        ItemNameParams.height = (height * 6) / 100;
        ItemNameParams.gravity = Gravity.CENTER;
        ItemNameParams.leftMargin = 3;
        mChildItemNameTextbill.setLayoutParams(ItemNameParams);

        LayoutParams ItemquantityParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Despite its name, ItemquantityParams sizes the Tax column, because it is applied to
        // mChildQuantityTextbill.
        ItemquantityParams.width = (width * 12) / 100;
        ItemquantityParams.height = (height * 6) / 100;
        ItemquantityParams.leftMargin = 3;
        ItemquantityParams.gravity = Gravity.CENTER;
        mChildQuantityTextbill.setLayoutParams(ItemquantityParams);

        LayoutParams ItemconParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ItemconParams sizes the Qty column held in mChildConvertionTextbill.
        ItemconParams.width = (width * 12) / 100;
        ItemconParams.height = (height * 6) / 100;
        ItemconParams.leftMargin = 3;
        ItemconParams.gravity = Gravity.CENTER;
        mChildConvertionTextbill.setLayoutParams(ItemconParams);

        LayoutParams ItemPriceParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ItemPriceParams.width = (width * 31) / 100;
        ItemPriceParams.height = (height * 6) / 100;
        ItemPriceParams.gravity = Gravity.CENTER;
        ItemPriceParams.leftMargin = 3;

        mChildPriceTextbill.setLayoutParams(ItemPriceParams);

        LayoutParams listParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The list spans the full screen width and only wraps its height. Its share of the screen
        // therefore depends on the rows placed in it.
        listParams.width = width;
        listParams.gravity = Gravity.CENTER;
        mChildlistLayoutbill.setLayoutParams(listParams);


        // Main bill layout
        mChildLayoutbill = new LinearLayout(this);
        // A vertical layout, so the bill reads top to bottom in addView order. The order is
        // separator, bill no, area, route, shop, address, column header, item list, and then the
        // summary rows appended below.
        mChildLayoutbill.setOrientation(LinearLayout.VERTICAL);
        mChildLayoutbill.addView(mChildHedderView);
        mChildLayoutbill.addView(mChildHedderbill);
        mChildLayoutbill.addView(mChildHedderarea);
        mChildLayoutbill.addView(mChildHedderroute);
        mChildLayoutbill.addView(mChildHedderShop);
        mChildLayoutbill.addView(mChildHedderadd);
        mChildLayoutbill.addView(mChildHedderLayoutbill);
        mChildLayoutbill.addView(mChildlistLayoutbill);

        LinearLayout.LayoutParams horizontalLayoutqty = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutqty.width = width;
        // Every summary row is 10% of the screen height tall, and its value cell is 7%. At height
        // 1280 that is 128 px and 89 px.
        horizontalLayoutqty.height = (height * 10) / 100;

        LinearLayout hl1qty = new LinearLayout(this);
        hl1qty.setOrientation(LinearLayout.HORIZONTAL);
        hl1qty.setLayoutParams(horizontalLayoutqty);

        LinearLayout.LayoutParams disc_textLP1qty = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1qty.width = (width * 45) / 100;

        TextView discount_text1qty = new TextView(this);
        discount_text1qty.setText("Total Qty(KG)        ");
        discount_text1qty.setTextColor(Color.BLACK);
        discount_text1qty.setPadding(15, 15, 0, 0);
        discount_text1qty.setLayoutParams(disc_textLP1qty);
        // totl_qty is never assigned in this method, so it must already be non-null when addReow
        // runs, or this line throws NullPointerException. It shares the disc_textLP1qty object
        // with the label and later with grossChlTxt, so changing a field on that object resizes
        // all three.
        totl_qty.setLayoutParams(disc_textLP1qty);
        LinearLayout.LayoutParams disc_editLP1qty = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1qty.width = (width * 63) / 100;
        disc_editLP1qty.height = (height * 7) / 100;
        disc_edit1_qty = new TextView(this);
        disc_edit1_qty.setTextColor(Color.BLACK);
        disc_edit1_qty.setLayoutParams(disc_editLP1qty);
        disc_edit1_qty.setPadding(5, 5, 0, 0);

        hl1qty.addView(discount_text1qty);
        hl1qty.addView(disc_edit1_qty);

        mChildLayoutbill.addView(hl1qty);
        LinearLayout.LayoutParams horizontalLayoutpay = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutpay.width = width;
        horizontalLayoutpay.height = (height * 10) / 100;
        LinearLayout hl1pay = new LinearLayout(this);
        hl1pay.setOrientation(LinearLayout.HORIZONTAL);
        hl1pay.setLayoutParams(horizontalLayoutpay);

        LinearLayout.LayoutParams disc_textLP1pay = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1pay.width = (width * 45) / 100;
        TextView discount_text1pay = new TextView(this);
        discount_text1pay.setText("Payment By      ");
        discount_text1pay.setTextColor(Color.BLACK);
        discount_text1pay.setPadding(15, 15, 0, 0);
        discount_text1pay.setLayoutParams(disc_textLP1pay);
        // paytext must already exist before this call. It shares disc_textLP1pay with the "Payment
        // By" label.
        paytext.setLayoutParams(disc_textLP1pay);
        LinearLayout.LayoutParams disc_editLP1pay = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1pay.width = (width * 63) / 100;
        disc_editLP1pay.height = (height * 7) / 100;

        mChildPayEdit  = new TextView(this);
        mChildPayEdit .setTextColor(Color.BLACK);
        mChildPayEdit .setLayoutParams(disc_editLP1pay);
        mChildPayEdit .setPadding(5, 5, 0, 0);

        hl1pay.addView(discount_text1pay);
        hl1pay.addView(mChildPayEdit );
        mChildLayoutbill.addView(hl1pay);
        LinearLayout.LayoutParams horizontalLayoutvat = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutvat.width = width;
        horizontalLayoutvat.height = (height * 10) / 100;
        LinearLayout hl1vat = new LinearLayout(this);
        hl1vat.setOrientation(LinearLayout.HORIZONTAL);
        hl1vat.setLayoutParams(horizontalLayoutvat);

        LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1vat.width = (width * 45) / 100;
        TextView discount_text1vat = new TextView(this);
        // The CGST total is held in the views named with "vat": discount_text1vat, disc_edit1_vat
        // and tot_vat.
        discount_text1vat.setText("Total CGST(\u20B9)         ");
        discount_text1vat.setTextColor(Color.BLACK);
        discount_text1vat.setPadding(15, 15, 0, 0);
        discount_text1vat.setLayoutParams(disc_textLP1vat);
        // tot_vat must be non-null before addReow. It only receives LayoutParams here and is not
        // added to any row.
        tot_vat.setLayoutParams(disc_textLP1vat);
        LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1vat.width = (width * 63) / 100;
        disc_editLP1vat.height = (height * 7) / 100;
        disc_edit1_vat = new TextView(this);
        disc_edit1_vat.setTextColor(Color.BLACK);
        disc_edit1_vat.setLayoutParams(disc_editLP1vat);
        disc_edit1_vat.setPadding(5, 5, 0, 0);

        hl1vat.addView(discount_text1vat);
        hl1vat.addView(disc_edit1_vat);
        mChildLayoutbill.addView(hl1vat);
        LinearLayout.LayoutParams horizontalLayoutcst = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutcst.width = width;
        horizontalLayoutcst.height = (height * 10) / 100;
        LinearLayout hl1cst = new LinearLayout(this);
        hl1cst.setOrientation(LinearLayout.HORIZONTAL);
        hl1cst.setLayoutParams(horizontalLayoutcst);

        LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1cst.width = (width * 45) / 100;
        TextView discount_text1cst = new TextView(this);
        // The SGST/UGST total is held in the views named with "cst": discount_text1cst,
        // disc_edit1_cst and tot_cst.
        discount_text1cst.setText("Total SGST/UGST(\u20B9)         ");
        discount_text1cst.setTextColor(Color.BLACK);
        discount_text1cst.setPadding(15, 15, 0, 0);
        discount_text1cst.setLayoutParams(disc_textLP1cst);
        // tot_cst must already exist. It shares disc_textLP1cst with the SGST label.
        tot_cst.setLayoutParams(disc_textLP1cst);
        LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1cst.width = (width * 63) / 100;
        disc_editLP1cst.height = (height * 7) / 100;
        disc_edit1_cst = new TextView(this);
        disc_edit1_cst.setTextColor(Color.BLACK);
        disc_edit1_cst.setLayoutParams(disc_editLP1cst);
        disc_edit1_cst.setPadding(5, 5, 0, 0);

        hl1cst.addView(discount_text1cst);
        hl1cst.addView(disc_edit1_cst);
        mChildLayoutbill.addView(hl1cst);

        LinearLayout.LayoutParams horizontalLayout1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayout1.width = width;
        horizontalLayout1.height = (height * 10) / 100;
        LinearLayout hl1 = new LinearLayout(this);
        hl1.setOrientation(LinearLayout.HORIZONTAL);
        hl1.setLayoutParams(horizontalLayout1);

        LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP1.width = (width * 45) / 100;
        TextView discount_text1 = new TextView(this);
        discount_text1.setText("Total Price(\u20B9)         ");
        discount_text1.setTextColor(Color.BLACK);
        discount_text1.setPadding(15, 15, 0, 0);
        discount_text1.setLayoutParams(disc_textLP1);
        // totl_price and gross_amount must both be non-null before this call. Both share
        // disc_textLP1 with the "Total Price" label, so that one object sizes three views.
        totl_price.setLayoutParams(disc_textLP1);
        gross_amount.setLayoutParams(disc_textLP1);
        LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP1.width = (width * 63) / 100;
        disc_editLP1.height = (height * 7) / 100;
        discount_edit1 = new TextView(this);
        discount_edit1.setTextColor(Color.BLACK);
        discount_edit1.setLayoutParams(disc_editLP1);
        discount_edit1.setPadding(5, 5, 0, 0);

        hl1.addView(discount_text1);
        hl1.addView(discount_edit1);
        mChildLayoutbill.addView(hl1);

        TextView grossChlTxt = new TextView(this);
        grossChlTxt.setText("Gross Amount      ");
        grossChlTxt.setTextColor(Color.BLACK);
        grossChlTxt.setPadding(15, 15, 0, 0);
        // The Gross Amount row reuses the Total Qty row's LayoutParams objects: disc_textLP1qty,
        // disc_editLP1qty and horizontalLayoutqty. Its label, value and row sizes therefore always
        // match that row's, and editing those objects changes both rows.
        grossChlTxt.setLayoutParams(disc_textLP1qty);
        grossChlTextVal= new TextView(this);
        grossChlTextVal.setTextColor(Color.BLACK);
        grossChlTextVal .setLayoutParams(disc_editLP1qty);
        grossChlTextVal .setPadding(5, 5, 0, 0);

        LinearLayout grossLay=new LinearLayout(this);
        grossLay.setOrientation(LinearLayout.HORIZONTAL);
        grossLay.setLayoutParams(horizontalLayoutqty);
        grossLay.addView(grossChlTxt);
        grossLay.addView(grossChlTextVal);
        mChildLayoutbill.addView(grossLay);

        LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayout.width = width;
        horizontalLayout.height = (height * 10) / 100;
        // The 1% top margin puts a small gap above the discount row, for example 12 px at height
        // 1280.
        horizontalLayout.topMargin = (height * 1) / 100;
        LinearLayout hl = new LinearLayout(this);
        hl.setOrientation(LinearLayout.HORIZONTAL);
        hl.setLayoutParams(horizontalLayout);

        LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP.width = (width * 45) / 100;
        discount_text = new TextView(this);
        discount_text.setText("Discount Price(\u20B9)");
        discount_text.setPadding(15, 15, 0, 0);
        discount_text.setTextColor(Color.BLACK);
        discount_text.setLayoutParams(disc_textLP);
        // discount must already be created, since it is not assigned in this method.
        discount.setLayoutParams(disc_textLP);
        LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP.width = (width * 63) / 100;
        disc_editLP.height = (height * 7) / 100;
        discount_edittx = new TextView(this);
        discount_edittx.setTextColor(Color.BLACK);
        discount_edittx.setLayoutParams(disc_editLP);
        discount_edittx.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // The null check leaves the field blank. Otherwise String.valueOf on a null reference
        // would put the literal text "null" into the field.
        if (BillingConstant.discount == null) {
            discount_edittx.setText("");
        } else {
            discount_edittx.setText(String
                    .valueOf(BillingConstant.discount));
        }
        discount_edittx.setPadding(5, 5, 0, 0);

        hl.addView(discount_text);
        hl.addView(discount_edittx);
        mChildLayoutbill.addView(hl);

        LinearLayout.LayoutParams horizontalLayoutother = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayoutother.width = width;
        horizontalLayoutother.height = (height * 10) / 100;
        horizontalLayoutother.topMargin = (height * 1) / 100;
        LinearLayout hlother = new LinearLayout(this);
        hlother.setOrientation(LinearLayout.HORIZONTAL);
        hlother.setLayoutParams(horizontalLayoutother);

        LinearLayout.LayoutParams disc_textLPother = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLPother.width = (width * 45) / 100;
        discount_textother = new TextView(this);
        discount_textother.setText("Other Discount(\u20B9)");
        discount_textother.setPadding(15, 15, 0, 0);
        discount_textother.setTextColor(Color.BLACK);
        discount_textother.setLayoutParams(disc_textLPother);
        // otherdiscount must already be created before addReow runs.
        otherdiscount.setLayoutParams(disc_textLPother);
        LinearLayout.LayoutParams disc_editLPother = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLPother.width = (width * 63) / 100;
        disc_editLPother.height = (height * 7) / 100;
        discount_edittxother = new TextView(this);
        discount_edittxother.setTextColor(Color.BLACK);
        discount_edittxother.setLayoutParams(disc_editLPother);
        discount_edittxother.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // The Other Discount field is prefilled from the same BillingConstant.discount value as
        // the Discount Price field. Both therefore start out showing the same number, or both
        // start blank when it is null.
        if (BillingConstant.discount == null) {
            discount_edittxother.setText("");
        } else {
            discount_edittxother.setText(String
                    .valueOf(BillingConstant.discount));
        }
        discount_edittxother.setPadding(5, 5, 0, 0);

        hlother.addView(discount_textother);
        hlother.addView(discount_edittxother);
        mChildLayoutbill.addView(hlother);

        LinearLayout.LayoutParams horizontalLayout3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        horizontalLayout3.width = width;
        horizontalLayout3.height = (height * 10) / 100;
        LinearLayout hl3 = new LinearLayout(this);
        hl3.setOrientation(LinearLayout.HORIZONTAL);
        hl3.setLayoutParams(horizontalLayout3);

        LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_textLP3.width = (width * 45) / 100;
        TextView discount_text3 = new TextView(this);
        discount_text3.setText("Net Amount(\u20B9)          ");
        discount_text3.setTextColor(Color.BLACK);
        discount_text3.setPadding(15, 15, 0, 0);
        discount_text3.setLayoutParams(disc_textLP3);
        // tot_tax must already exist. It shares disc_textLP3 with the "Net Amount" label.
        tot_tax.setLayoutParams(disc_textLP3);
        LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        disc_editLP3.width = (width * 63) / 100;
        disc_editLP3.height = (height * 7) / 100;
        discount_edit3 = new TextView(this);
        discount_edit3.setTextColor(Color.BLACK);
        discount_edit3.setLayoutParams(disc_editLP3);
        discount_edit3.setPadding(5, 5, 0, 0);

        hl3.addView(discount_text3);
        hl3.addView(discount_edit3);
        mChildLayoutbill.addView(hl3);

        LinearLayout.LayoutParams vertical3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        vertical3.width = width;
        vertical3.height = (height * 10) / 100;
        LinearLayout vl2 = new LinearLayout(this);
        vl2.setOrientation(LinearLayout.HORIZONTAL);
        vl2.setLayoutParams(vertical3);

        LinearLayout.LayoutParams amnt_textLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        amnt_textLP3.width = (width * 45) / 100;

        TextView label_payable_dynamic = new TextView(this);
        label_payable_dynamic.setText("Amount Paid(\u20B9)           ");
        label_payable_dynamic.setTextColor(Color.BLACK);
        label_payable_dynamic.setPadding(15, 15, 0, 0);
        label_payable_dynamic.setLayoutParams(amnt_textLP3);

        // amtpay must be non-null before this call. It shares amnt_textLP3 with the "Amount Paid"
        // label.
        amtpay.setLayoutParams(amnt_textLP3);

        LinearLayout.LayoutParams amnt_editLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        amnt_editLP3.width = (width * 63) / 100;
        amnt_editLP3.height = (height * 7) / 100;
        amnt_payabale_dynamic = new TextView(this);
        amnt_payabale_dynamic.setTextColor(Color.BLACK);
        amnt_payabale_dynamic.setLayoutParams(amnt_editLP3);
        amnt_payabale_dynamic.setPadding(5, 5, 0, 0);
        // The combined flags ask for a numeric keyboard that allows both a decimal point and a
        // minus sign.
        amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);

        vl2.addView(label_payable_dynamic);
        vl2.addView(amnt_payabale_dynamic);

        LinearLayout.LayoutParams vertical4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        vertical4.width = width;
        vertical4.height = (height * 10) / 100;
        LinearLayout vl3 = new LinearLayout(this);
        vl3.setOrientation(LinearLayout.HORIZONTAL);
        vl3.setLayoutParams(vertical4);

        LinearLayout.LayoutParams prev_textLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        prev_textLP3.width = (width * 45) / 100;

        TextView label_payable_dynamic2 = new TextView(this);
        label_payable_dynamic2.setText("Total Credit(\u20B9)             ");
        label_payable_dynamic2.setTextColor(Color.BLACK);
        label_payable_dynamic2.setPadding(15, 15, 0, 0);
        label_payable_dynamic2.setLayoutParams(prev_textLP3);

        // tot_cred must already be created. It shares prev_textLP3 with the "Total Credit" label.
        tot_cred.setLayoutParams(prev_textLP3);

        LinearLayout.LayoutParams prev_editLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        prev_editLP3.width = (width * 63) / 100;
        prev_editLP3.height = (height * 7) / 100;
        amnt_payabale_dynamic2 = new TextView(this);
        amnt_payabale_dynamic2.setTextColor(Color.BLACK);
        // Starts at "0.0", so the credit value shows a number before anything else sets it.
        amnt_payabale_dynamic2.setText("0.0");
        amnt_payabale_dynamic2.setLayoutParams(prev_editLP3);
        amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);

        vl3.addView(label_payable_dynamic2);
        vl3.addView(amnt_payabale_dynamic2);

        LinearLayout.LayoutParams vertical5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        vertical5.width = width;
        vertical5.height = (height * 10) / 100;
        LinearLayout vl4 = new LinearLayout(this);
        vl4.setOrientation(LinearLayout.HORIZONTAL);
        vl4.setLayoutParams(vertical5);

        LinearLayout.LayoutParams current_textLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        current_textLP3.width = (width * 45) / 100;

        TextView label_payable_dynamic3 = new TextView(this);
        label_payable_dynamic3.setText("Current Credit(\u20B9)           ");
        label_payable_dynamic3.setTextColor(Color.BLACK);
        label_payable_dynamic3.setPadding(15, 15, 0, 0);
        label_payable_dynamic3.setLayoutParams(current_textLP3);

        // cur_cre must already exist before this call. It shares current_textLP3 with the "Current
        // Credit" label.
        cur_cre.setLayoutParams(current_textLP3);

        LinearLayout.LayoutParams current_editLP3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        current_editLP3.width = (width * 63) / 100;
        current_editLP3.height = (height * 7) / 100;
        amnt_payabale_dynamic3 = new TextView(this);
        amnt_payabale_dynamic3.setTextColor(Color.BLACK);
        // Like the total credit value, the current credit starts at "0.0".
        amnt_payabale_dynamic3.setText("0.0");
        amnt_payabale_dynamic3.setLayoutParams(current_editLP3);
        amnt_payabale_dynamic3.setPadding(5, 5, 0, 0);

        vl4.addView(label_payable_dynamic3);
        vl4.addView(amnt_payabale_dynamic3);

        mChildLayoutbill.addView(vl2);

        // child_lay must be non-null here. This is the single point where the built tree joins the
        // screen, and every call adds another copy below the previous one.
        child_lay.addView(mChildLayoutbill);

        // *************** Text Sizes for different Devices

        if (width >= 600) {
            amnt_payabale_dynamic3.setTextSize(16);
            label_payable_dynamic3.setTextSize(16);
            label_payable_dynamic2.setTextSize(16);
            amnt_payabale_dynamic2.setTextSize(16);
            label_payable_dynamic.setTextSize(16);
            amnt_payabale_dynamic.setTextSize(16);
            discount_text3.setTextSize(16);
            discount_edit3.setTextSize(16);
            discount_textother.setTextSize(16);
            discount_edittxother.setTextSize(16);
            discount_text.setTextSize(16);
            discount_edittx.setTextSize(16);
            discount_text1.setTextSize(16);
            discount_edit1.setTextSize(16);
            grossChlTxt.setTextSize(16);
            grossChlTextVal.setTextSize(16);
            disc_edit1_vat.setTextSize(16);
            disc_edit1_qty.setTextSize(16);
            discount_text1cst.setTextSize(16);
            disc_edit1_cst.setTextSize(16);
            discount_text1vat.setTextSize(16);
            mChildPayEdit .setTextSize(16);
            discount_text1pay.setTextSize(16);
            shopnameedit.setTextSize(16);
            shopnametext.setTextSize(16);
            addresstext.setTextSize(16);
            addressedit.setTextSize(16);
            routenamevalue.setTextSize(16);
            routenametext.setTextSize(16);
            areanamevalue.setTextSize(16);
            areanametext.setTextSize(16);
            billnovalue.setTextSize(16);
            billnotext.setTextSize(16);
        } else if (width > 501 && width < 600) {
            amnt_payabale_dynamic3.setTextSize(15);
            label_payable_dynamic3.setTextSize(15);
            label_payable_dynamic2.setTextSize(15);
            amnt_payabale_dynamic2.setTextSize(15);
            label_payable_dynamic.setTextSize(15);
            amnt_payabale_dynamic.setTextSize(15);
            discount_text3.setTextSize(15);
            discount_edit3.setTextSize(15);
            discount_textother.setTextSize(15);
            discount_edittxother.setTextSize(15);
            discount_text.setTextSize(15);
            discount_edittx.setTextSize(15);
            discount_text1.setTextSize(15);
            discount_edit1.setTextSize(15);
            grossChlTxt.setTextSize(15);
            grossChlTextVal.setTextSize(15);
            disc_edit1_qty.setTextSize(15);
            disc_edit1_vat.setTextSize(15);
            discount_text1cst.setTextSize(15);
            disc_edit1_cst.setTextSize(15);
            discount_text1vat.setTextSize(15);
            mChildPayEdit .setTextSize(15);
            discount_text1pay.setTextSize(15);
            shopnameedit.setTextSize(15);
            shopnametext.setTextSize(15);
            addresstext.setTextSize(15);
            addressedit.setTextSize(15);
            routenamevalue.setTextSize(15);
            routenametext.setTextSize(15);
            areanamevalue.setTextSize(15);
            areanametext.setTextSize(15);
            billnovalue.setTextSize(15);
            billnotext.setTextSize(15);
        } else if (width > 260 && width < 500) {

            amnt_payabale_dynamic3.setTextSize(14);
            label_payable_dynamic3.setTextSize(14);
            label_payable_dynamic2.setTextSize(14);
            amnt_payabale_dynamic2.setTextSize(14);
            label_payable_dynamic.setTextSize(14);
            amnt_payabale_dynamic.setTextSize(14);
            discount_text3.setTextSize(14);
            discount_edit3.setTextSize(14);
            discount_textother.setTextSize(14);
            discount_edittxother.setTextSize(14);
            discount_text.setTextSize(14);
            discount_edittx.setTextSize(14);
            discount_text1.setTextSize(14);
            discount_edit1.setTextSize(14);
            grossChlTxt.setTextSize(14);
            grossChlTextVal.setTextSize(14);
            disc_edit1_qty.setTextSize(14);
            disc_edit1_vat.setTextSize(14);
            discount_text1cst.setTextSize(14);
            disc_edit1_cst.setTextSize(14);
            discount_text1vat.setTextSize(14);
            mChildPayEdit .setTextSize(14);
            discount_text1pay.setTextSize(14);
            shopnameedit.setTextSize(14);
            shopnametext.setTextSize(14);
            addresstext.setTextSize(14);
            addressedit.setTextSize(14);
            routenamevalue.setTextSize(14);
            routenametext.setTextSize(14);
            areanamevalue.setTextSize(14);
            areanametext.setTextSize(14);
            billnovalue.setTextSize(14);
            billnotext.setTextSize(14);
        } else if (width <= 260) {
            amnt_payabale_dynamic3.setTextSize(13);
            label_payable_dynamic3.setTextSize(13);
            label_payable_dynamic2.setTextSize(13);
            amnt_payabale_dynamic2.setTextSize(13);
            label_payable_dynamic.setTextSize(13);
            amnt_payabale_dynamic.setTextSize(13);
            discount_text3.setTextSize(13);
            discount_edit3.setTextSize(13);
            discount_textother.setTextSize(13);
            discount_edittxother.setTextSize(13);
            discount_text.setTextSize(13);
            discount_edittx.setTextSize(13);
            discount_text1.setTextSize(13);
            discount_edit1.setTextSize(13);
            grossChlTxt.setTextSize(13);
            grossChlTextVal.setTextSize(13);
            disc_edit1_qty.setTextSize(13);
            disc_edit1_vat.setTextSize(13);
            discount_text1cst.setTextSize(13);
            disc_edit1_cst.setTextSize(13);
            discount_text1vat.setTextSize(13);
            mChildPayEdit .setTextSize(13);
            discount_text1pay.setTextSize(13);
            shopnameedit.setTextSize(13);
            shopnametext.setTextSize(13);
            addresstext.setTextSize(13);
            addressedit.setTextSize(13);
            routenamevalue.setTextSize(13);
            routenametext.setTextSize(13);
            areanamevalue.setTextSize(13);
            areanametext.setTextSize(13);
            billnovalue.setTextSize(13);
            billnotext.setTextSize(13);
        }
    }

}
