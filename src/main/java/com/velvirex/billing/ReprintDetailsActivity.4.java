package com.velvirex.billing;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * Reprint screen. Holds the views of the bill reprint layout; addReow builds that layout
 * and sets its text sizes by screen width.
 */
public class ReprintDetailsActivity extends Add {

	TextView discount_textother, discount_edittxother, mGrossTextVal;
	TextView disc_edit1_cst,discount_edit1,discount_edit3,disc_edit1_vat,disc_edit1_qty;
	TextView mChildSnoTextbill, mChildItemNameTextbill,mChildQuantityTextbill, mChildPriceTextbill,mChildPayEdit, mChildConvertionTextbill;
	LinearLayout mChildLayoutbill,mChildHedderLayoutbill,mChildHedderbill,mChildHedderShop,mChildHedderView,mChildHedderadd,mChildHedderroute,mChildHedderarea;
	TextView shopnameedit,shopnametext, addressedit, addresstext, areanametext, areanamevalue, routenametext, routenamevalue, billnotext,billnovalue;


	TextView amnt_payabale_dynamic3, amnt_payabale_dynamic2, amnt_payabale_dynamic, discount_edittx;
	ListView mChildlistLayoutbill;
	TextView mLinebill;
	View shopView;
	TextView discount_text;
	LinearLayout child_lay;
	int childPosition = 0;

	/**
	 * Builds the whole reprint layout from new views on every call and stores them in the fields,
	 * so a second call replaces every field and appends a second copy to child_lay. child_lay must
	 * already hold a layout before the call, or the append at the end throws a
	 * NullPointerException after all views are built. Value views are left empty here, except
	 * Payment By, which shows "Cash".
	 */
	private void addReow() {

		// childPosition is only logged; nothing in the layout depends on it.
		CommonMethods.prtMsg("childPosition value ::::::: " + childPosition);

		int height;
		int width;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Every size below is a share of these pixel counts for the current orientation. A rebuild
		// after rotation therefore gives different row heights and column widths.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		// Multiplying before dividing keeps the integer result close. On a 720 px wide screen, 720
		// * 35 / 100 = 252, whereas 720 / 100 * 35 would give 245.
		width = displaymetrics.widthPixels;

		mLinebill = new TextView(this);
		mLinebill.setBackgroundColor(Color.parseColor("#f07630"));

		mChildSnoTextbill = new TextView(this);
		mChildSnoTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildSnoTextbill.setText("S.NO");
		mChildSnoTextbill.setTextColor(Color.WHITE);
		mChildSnoTextbill.setGravity(Gravity.CENTER);



		mChildItemNameTextbill = new TextView(this);
		mChildItemNameTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildItemNameTextbill.setText("Item Name");
		mChildItemNameTextbill.setTextColor(Color.WHITE);
		mChildItemNameTextbill.setGravity(Gravity.CENTER);

		mChildConvertionTextbill = new TextView(this);
		mChildConvertionTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildConvertionTextbill.setText("Qty");
		mChildConvertionTextbill.setTextColor(Color.WHITE);
		mChildConvertionTextbill.setGravity(Gravity.CENTER);

		mChildQuantityTextbill = new TextView(this);
		mChildQuantityTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildQuantityTextbill.setText("Tax(₹)");
		mChildQuantityTextbill.setTextColor(Color.WHITE);
		// The Tax column is GONE and takes no width in the header row. The column widths set below
		// add up to 97% without it and 109% with it.
		mChildQuantityTextbill.setVisibility(View.GONE);
		mChildQuantityTextbill.setGravity(Gravity.CENTER);
		mChildPriceTextbill = new TextView(this);
		mChildPriceTextbill.setBackgroundColor(Color.parseColor("#f07630"));
		mChildPriceTextbill.setText("Price(₹)");
		mChildPriceTextbill.setTextColor(Color.WHITE);
		mChildPriceTextbill.setGravity(Gravity.CENTER);

		// The order of addView calls is the left-to-right order of the header columns.
		mChildHedderLayoutbill = new LinearLayout(this);
		mChildHedderLayoutbill.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderLayoutbill.addView(mChildSnoTextbill);
		mChildHedderLayoutbill.addView(mChildItemNameTextbill);
		mChildHedderLayoutbill.addView(mChildConvertionTextbill);
		mChildHedderLayoutbill.addView(mChildQuantityTextbill);
		mChildHedderLayoutbill.addView(mChildPriceTextbill);

		// Plain View used as a full-width colored strip above the bill details.
		shopView=new View(this);
		shopView.setBackgroundColor(Color.parseColor("#f07630"));

		mChildHedderView = new LinearLayout(this);
		mChildHedderView.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderbill = new LinearLayout(this);
		mChildHedderbill.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderarea = new LinearLayout(this);
		mChildHedderarea.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderroute = new LinearLayout(this);
		mChildHedderroute.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderShop = new LinearLayout(this);
		mChildHedderShop.setOrientation(LinearLayout.HORIZONTAL);
		mChildHedderadd= new LinearLayout(this);
		mChildHedderadd.setOrientation(LinearLayout.HORIZONTAL);

		shopnametext=new TextView(this);
		shopnametext.setText("Shop Name  : ");
		shopnametext.setTextColor(Color.BLACK);
		// Padding values here and below are raw pixels, not density-independent units.
		shopnametext.setPadding(15, 15, 0, 0);
		shopnametext.setGravity(Gravity.CENTER);
		// A null family with BOLD gives the default typeface in bold.
		shopnametext.setTypeface(null, Typeface.BOLD);

		billnotext=new TextView(this);
		billnotext.setText("BILL No          :");
		billnotext.setTextColor(Color.BLACK);
		billnotext.setPadding(15, 15, 0, 0);
		billnotext.setGravity(Gravity.CENTER);
		billnotext.setTypeface(null, Typeface.BOLD);

		billnovalue=new TextView(this);
		billnovalue.setTextColor(Color.BLACK);
		billnovalue.setPadding(15, 15, 0, 0);
		billnovalue.setGravity(Gravity.CENTER);

		areanametext=new TextView(this);
		areanametext.setText("Area Name   :");
		areanametext.setTextColor(Color.BLACK);
		areanametext.setPadding(15, 15, 0, 0);
		areanametext.setGravity(Gravity.CENTER);
		areanametext.setTypeface(null, Typeface.BOLD);


		areanamevalue=new TextView(this);
		areanamevalue.setTextColor(Color.BLACK);
		areanamevalue.setPadding(15, 15, 0, 0);
		areanamevalue.setGravity(Gravity.CENTER);

		routenametext=new TextView(this);
		routenametext.setText("Route Name :");
		routenametext.setTextColor(Color.BLACK);
		routenametext.setPadding(15, 15, 0, 0);
		routenametext.setGravity(Gravity.CENTER);
		routenametext.setTypeface(null, Typeface.BOLD);


		routenamevalue=new TextView(this);
		routenamevalue.setTextColor(Color.BLACK);
		routenamevalue.setPadding(15, 15, 0, 0);
		routenamevalue.setGravity(Gravity.CENTER);
		shopnameedit=new TextView(this);
		shopnameedit.setTextColor(Color.BLACK);
		shopnameedit.setPadding(5, 5, 0, 0);
		shopnameedit.setGravity(Gravity.CENTER);



		addresstext=new TextView(this);
		addresstext.setText("Address         :");
		addresstext.setTextColor(Color.BLACK);
		addresstext.setPadding(15, 15, 0, 0);
		addresstext.setTypeface(null, Typeface.BOLD);

		addressedit=new TextView(this);
		addressedit.setTextColor(Color.BLACK);
		addressedit.setPadding(15, 5, 0, 0);



		// The FILL_PARENT width passed to the constructor is replaced by the explicit width on the
		// next line. Only the height argument matters until it is overwritten too.
		LinearLayout.LayoutParams horizontalLayoutsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutsh.width = width;
		// Detail rows are 6% of screen height: 1280 px tall gives 1280 * 6 / 100 = 76 px.
		horizontalLayoutsh.height =height * 6/100;
		LinearLayout hl1sh = new LinearLayout(this);
		hl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hl1sh.setLayoutParams(horizontalLayoutsh);
		LinearLayout.LayoutParams disc_textLsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLsh.width = width * 35 / 100;





		LinearLayout.LayoutParams verticalLayoutsh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		verticalLayoutsh.width = width;
		verticalLayoutsh.height =height * 6/100;
		LinearLayout vl1sh = new LinearLayout(this);
		vl1sh.setOrientation(LinearLayout.HORIZONTAL);
		vl1sh.setLayoutParams(verticalLayoutsh);

		LinearLayout.LayoutParams billlaysh = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		billlaysh.width = width;
		billlaysh.height =height * 6/100;
		LinearLayout billsh = new LinearLayout(this);
		billsh.setOrientation(LinearLayout.HORIZONTAL);
		billsh.setLayoutParams(billlaysh);
		// Each detail row holds a bold label followed by its value view, in that order.
		billsh.addView(billnotext);
		billsh.addView(billnovalue);
		LinearLayout.LayoutParams verticalLayoutsh1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		verticalLayoutsh1.width = width;
		verticalLayoutsh1.height =height * 6/100;
		LinearLayout hhl1sh = new LinearLayout(this);
		hhl1sh.setOrientation(LinearLayout.HORIZONTAL);
		hhl1sh.setLayoutParams(verticalLayoutsh1);
		vl1sh.addView(areanametext);
		vl1sh.addView(areanamevalue);
		hhl1sh.addView(routenametext);
		hhl1sh.addView(routenamevalue);



		hl1sh.addView(shopnametext);
		hl1sh.addView(shopnameedit);
		mChildHedderbill.addView(billsh);
		mChildHedderarea.addView(vl1sh);
		mChildHedderroute.addView(hhl1sh);
		mChildHedderShop.addView(hl1sh);


		LinearLayout.LayoutParams horizontalLayoutadd = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutadd.width = width;
		// The address block is three times the height of a single detail row. It stacks label
		// above value, so the address gets the full row width.
		horizontalLayoutadd.height =height * 18/100;
		LinearLayout hl1add = new LinearLayout(this);
		hl1add.setOrientation(LinearLayout.VERTICAL);
		hl1add.setLayoutParams(horizontalLayoutadd);
		LinearLayout.LayoutParams disc_textLadd = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLadd.width = width * 35 / 100;

		LinearLayout.LayoutParams disc_editLP1add = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1add.width = width * 65 / 100;
		disc_editLP1add.height = height * 9/100;



		hl1add.addView(addresstext);
		hl1add.addView(addressedit);
		mChildHedderadd.addView(hl1add);

		LinearLayout.LayoutParams horizontalLayoutview = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutview.width = width;
		// The separator strip is 1% of screen height: 1280 px tall gives 12 px.
		horizontalLayoutview.height =height * 1/100;
		LinearLayout hl1view = new LinearLayout(this);
		hl1view.setOrientation(LinearLayout.HORIZONTAL);
		hl1view.setLayoutParams(horizontalLayoutview);
		LinearLayout.LayoutParams disc_textLview = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLview.width = width;

		// A bare View measured with WRAP_CONTENT takes the full height its parent offers, so the
		// strip is exactly as tall as hl1view.
		shopView.setLayoutParams(disc_textLview);
		hl1view.addView(shopView);
		mChildHedderView.addView(hl1view);



		mChildlistLayoutbill = new ListView(this);

		LinearLayout.LayoutParams ItemSnoParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Column widths on a 720 px screen: S.NO 64, Item Name 324, Qty 86, Price 223. That is 697
		// px, plus 3 px left margin on each of the four visible columns, 709 px in total.
		ItemSnoParams.width = (width*9/100);
		ItemSnoParams.height = height*6/100;
		// Left margins are raw pixels and do not scale with width.
		ItemSnoParams.leftMargin = 3;
		// In a horizontal LinearLayout only the vertical part of this gravity takes effect,
		// centering the cell in the row height.
		ItemSnoParams.gravity = Gravity.CENTER;
		mChildSnoTextbill.setLayoutParams(ItemSnoParams);

		LinearLayout.LayoutParams ItemNameParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemNameParams.width = width*45/100;
		ItemNameParams.height = height * 6/100;
		ItemNameParams.gravity = Gravity.CENTER;
		ItemNameParams.leftMargin = 3;
		mChildItemNameTextbill.setLayoutParams(ItemNameParams);

		LinearLayout.LayoutParams ItemquantityParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemquantityParams.width =(width*12/100);
		ItemquantityParams.height = height * 6/100;
		ItemquantityParams.leftMargin = 3;
		ItemquantityParams.gravity = Gravity.CENTER;
		mChildQuantityTextbill.setLayoutParams(ItemquantityParams);

		LinearLayout.LayoutParams ItemconParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemconParams.width =(width*12/100);
		ItemconParams.height = height * 6/100;
		ItemconParams.leftMargin = 3;
		ItemconParams.gravity = Gravity.CENTER;
		mChildConvertionTextbill.setLayoutParams(ItemconParams);

		LinearLayout.LayoutParams ItemPriceParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ItemPriceParams.width = (width*31/100);
		ItemPriceParams.height = height * 6/100;
		ItemPriceParams.gravity = Gravity.CENTER;
		ItemPriceParams.leftMargin = 3;
		mChildPriceTextbill.setLayoutParams(ItemPriceParams);


		LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The list spans the full screen width; its height is left to WRAP_CONTENT.
		listParams.width = width;
		listParams.gravity = Gravity.CENTER;
		mChildlistLayoutbill.setLayoutParams(listParams);

		// Top-to-bottom order of the reprint: separator, bill number, area, route, shop, address,
		// column header, item list. The totals rows added below follow the list in the order they
		// are added.
		mChildLayoutbill = new LinearLayout(this);
		mChildLayoutbill.setOrientation(LinearLayout.VERTICAL);
		mChildLayoutbill.addView(mChildHedderView);
		mChildLayoutbill.addView(mChildHedderbill);
		mChildLayoutbill.addView(mChildHedderarea);
		mChildLayoutbill.addView(mChildHedderroute);
		mChildLayoutbill.addView(mChildHedderShop);
		mChildLayoutbill.addView(mChildHedderadd);
		mChildLayoutbill.addView(mChildHedderLayoutbill);
		mChildLayoutbill.addView(mChildlistLayoutbill);





		// Disc_layout
		/*------------------------------------------------------------start---------------------------------------------------*/
		LinearLayout.LayoutParams horizontalLayoutqty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Totals rows are 10% of screen height, and each value box inside is 7%. Labels get 45%
		// and values 63% of width: on 720 px that is 324 px and 453 px.
		horizontalLayoutqty.width = width;
		horizontalLayoutqty.height =height * 10/100;
		LinearLayout hl1qty = new LinearLayout(this);
		hl1qty.setOrientation(LinearLayout.HORIZONTAL);
		hl1qty.setLayoutParams(horizontalLayoutqty);
		LinearLayout.LayoutParams disc_textLP1qty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1qty.width = width * 45 / 100;
		TextView discount_text1qty = new TextView(this);
		// Trailing spaces in the label strings are part of the displayed text.
		discount_text1qty.setText("Total Qty(KG)        ");
		discount_text1qty.setTextColor(Color.BLACK);
		discount_text1qty.setPadding(15, 15, 0, 0);
		discount_text1qty.setLayoutParams(disc_textLP1qty);

		LinearLayout.LayoutParams disc_editLP1qty = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1qty.width = width * 63 / 100;
		disc_editLP1qty.height = height * 7/100;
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
		horizontalLayoutpay.height =height * 10/100;
		LinearLayout hl1pay = new LinearLayout(this);
		hl1pay.setOrientation(LinearLayout.HORIZONTAL);
		hl1pay.setLayoutParams(horizontalLayoutpay);
		LinearLayout.LayoutParams disc_textLP1pay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1pay.width = width * 45 / 100;
		TextView discount_text1pay = new TextView(this);
		discount_text1pay.setText("Payment By      ");
		discount_text1pay.setTextColor(Color.BLACK);
		discount_text1pay.setPadding(15, 15, 0, 0);
		discount_text1pay.setLayoutParams(disc_textLP1pay);

		LinearLayout.LayoutParams disc_editLP1pay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1pay.width = width * 63 / 100;
		disc_editLP1pay.height = height * 7/100;
		mChildPayEdit = new TextView(this);
		mChildPayEdit.setTextColor(Color.BLACK);
		mChildPayEdit.setLayoutParams(disc_editLP1pay);
		mChildPayEdit.setPadding(5, 5, 0, 0);
		// Payment By is fixed to "Cash" here and is not read from the bill.
		mChildPayEdit.setText("Cash");

		LinearLayout.LayoutParams horizontalLayoutvat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutvat.width = width;
		horizontalLayoutvat.height =height * 10/100;
		LinearLayout hl1vat = new LinearLayout(this);
		hl1vat.setOrientation(LinearLayout.HORIZONTAL);
		hl1vat.setLayoutParams(horizontalLayoutvat);
		LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1vat.width = width * 45 / 100;
		TextView discount_text1vat = new TextView(this);
		discount_text1vat.setText("Total CGST(₹)         ");
		discount_text1vat.setTextColor(Color.BLACK);
		discount_text1vat.setPadding(15, 15, 0, 0);
		discount_text1vat.setLayoutParams(disc_textLP1vat);

		LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1vat.width = width * 63 / 100;
		disc_editLP1vat.height = height * 7/100;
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
		horizontalLayoutcst.height =height * 10/100;
		LinearLayout hl1cst = new LinearLayout(this);
		hl1cst.setOrientation(LinearLayout.HORIZONTAL);
		hl1cst.setLayoutParams(horizontalLayoutcst);
		LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1cst.width = width * 45 / 100;
		TextView discount_text1cst = new TextView(this);
		discount_text1cst.setText("Total SGST/UGST(₹)         ");
		discount_text1cst.setTextColor(Color.BLACK);
		discount_text1cst.setPadding(15, 15, 0, 0);
		discount_text1cst.setLayoutParams(disc_textLP1cst);

		LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1cst.width = width * 63 / 100;
		disc_editLP1cst.height = height * 7/100;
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
		horizontalLayout1.height =height * 10/100;
		LinearLayout hl1 = new LinearLayout(this);
		hl1.setOrientation(LinearLayout.HORIZONTAL);
		hl1.setLayoutParams(horizontalLayout1);
		LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP1.width = width * 45 / 100;
		TextView discount_text1 = new TextView(this);
		discount_text1.setText("Total Price(₹)         ");
		discount_text1.setTextColor(Color.BLACK);
		discount_text1.setPadding(15, 15, 0, 0);
		discount_text1.setLayoutParams(disc_textLP1);

		LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP1.width = width * 63 / 100;
		disc_editLP1.height = height * 7/100;
		discount_edit1 = new TextView(this);
		discount_edit1.setTextColor(Color.BLACK);
		discount_edit1.setLayoutParams(disc_editLP1);
		discount_edit1.setPadding(5, 5, 0, 0);

		hl1.addView(discount_text1);
		hl1.addView(discount_edit1);
		mChildLayoutbill.addView(hl1);



		LinearLayout.LayoutParams grossLay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		grossLay.width = width;
		grossLay.height = height *10/100;
		LinearLayout grossLinear = new LinearLayout(this);
		grossLinear.setOrientation(LinearLayout.HORIZONTAL);
		grossLinear.setLayoutParams(grossLay);
		LinearLayout.LayoutParams grossText_param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		grossText_param.width = width * 45 / 100;
		TextView grossText = new TextView(this);
		grossText.setText("Gross Amount(₹)         ");
		grossText.setTextColor(Color.BLACK);
		grossText.setPadding(15, 15, 0, 0);
		grossText.setLayoutParams(grossText_param);
		LinearLayout.LayoutParams grossVal_param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		grossVal_param.width = width * 63 / 100;
		grossVal_param.height = height*7/100;
		mGrossTextVal = new TextView(this);
		mGrossTextVal.setTextColor(Color.BLACK);
		mGrossTextVal.setLayoutParams(grossVal_param);
		mGrossTextVal.setPadding(5, 5, 0, 0);
		grossLinear.addView(grossText);
		grossLinear.addView(mGrossTextVal);
		mChildLayoutbill.addView(grossLinear);

		LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout.width = width;
		horizontalLayout.height =height * 10/100;
		// The 1% top margin adds space above the Discount row, so it takes 11% of screen height in
		// total.
		horizontalLayout.topMargin =height * 1/100;
		LinearLayout hl = new LinearLayout(this);
		hl.setOrientation(LinearLayout.HORIZONTAL);
		hl.setLayoutParams(horizontalLayout);
		LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP.width = width * 45 / 100;
		discount_text = new TextView(this);
		discount_text.setText("Discount Price(₹)");
		discount_text.setPadding(15, 15, 0, 0);
		discount_text.setTextColor(Color.BLACK);
		discount_text.setLayoutParams(disc_textLP);
		LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP.width = width * 63 / 100;
		disc_editLP.height = height  * 7/100;
		discount_edittx = new TextView(this);
		discount_edittx.setTextColor(Color.BLACK);
		discount_edittx.setLayoutParams(disc_editLP);
		// Numeric input type that allows a decimal point and a leading minus sign.
		discount_edittx.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL
				| InputType.TYPE_NUMBER_FLAG_SIGNED);
		discount_edittx.setPadding(5, 5, 0, 0);

		hl.addView(discount_text);
		hl.addView(discount_edittx);



		mChildLayoutbill.addView(hl);

		LinearLayout.LayoutParams horizontalLayoutother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayoutother.width = width;
		horizontalLayoutother.height =height * 10/100;
		// Same 1% top margin as the Discount row above.
		horizontalLayoutother.topMargin =height * 1/100;
		LinearLayout hlother = new LinearLayout(this);
		hlother.setOrientation(LinearLayout.HORIZONTAL);
		hlother.setLayoutParams(horizontalLayoutother);
		LinearLayout.LayoutParams disc_textLPother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLPother.width = width * 45 / 100;
		discount_textother = new TextView(this);
		discount_textother.setText("Other Discount(₹)");
		discount_textother.setPadding(15, 15, 0, 0);
		discount_textother.setTextColor(Color.BLACK);
		discount_textother.setLayoutParams(disc_textLPother);
		LinearLayout.LayoutParams disc_editLPother = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLPother.width = width * 63 / 100;
		disc_editLPother.height = height  * 7/100;
		discount_edittxother = new TextView(this);
		discount_edittxother.setTextColor(Color.BLACK);
		discount_edittxother.setLayoutParams(disc_editLPother);
		discount_edittxother.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL
				| InputType.TYPE_NUMBER_FLAG_SIGNED);
		discount_edittxother.setPadding(5, 5, 0, 0);

		hlother.addView(discount_textother);
		hlother.addView(discount_edittxother);



		mChildLayoutbill.addView(hlother);

		LinearLayout.LayoutParams horizontalLayout3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalLayout3.width = width;
		horizontalLayout3.height =height * 10/100;
		LinearLayout hl3 = new LinearLayout(this);
		hl3.setOrientation(LinearLayout.HORIZONTAL);
		hl3.setLayoutParams(horizontalLayout3);
		LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_textLP3.width = width * 45 / 100;
		TextView discount_text3 = new TextView(this);
		discount_text3.setText("Net Amount(₹)          ");
		discount_text3.setTextColor(Color.BLACK);
		discount_text3.setPadding(15, 15, 0, 0);
		discount_text3.setLayoutParams(disc_textLP3);



		LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		disc_editLP3.width = width * 63 / 100;
		disc_editLP3.height = height * 7/100;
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
		vertical3.height = height * 10/100;
		LinearLayout vl2 = new LinearLayout(this);
		vl2.setOrientation(LinearLayout.HORIZONTAL);
		vl2.setLayoutParams(vertical3);
		LinearLayout.LayoutParams amnt_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		amnt_textLP3.width = width * 45 / 100;

		TextView label_payable_dynamic = new TextView(this);
		label_payable_dynamic.setText("Amount Paid(₹)           ");
		label_payable_dynamic.setTextColor(Color.BLACK);
		label_payable_dynamic.setPadding(15, 15, 0, 0);
		label_payable_dynamic.setLayoutParams(amnt_textLP3);
		LinearLayout.LayoutParams amnt_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		amnt_editLP3.width = width * 63 / 100;
		amnt_editLP3.height = height * 7/100;
		amnt_payabale_dynamic = new TextView(this);
		amnt_payabale_dynamic.setTextColor(Color.BLACK);
		amnt_payabale_dynamic.setLayoutParams(amnt_editLP3);
		amnt_payabale_dynamic.setPadding(5, 5, 0, 0);
		amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL
				| InputType.TYPE_NUMBER_FLAG_SIGNED);

		vl2.addView(label_payable_dynamic);
		vl2.addView(amnt_payabale_dynamic);

		LinearLayout.LayoutParams vertical4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical4.width = width;
		vertical4.height = height * 10/100;
		LinearLayout vl3 = new LinearLayout(this);
		vl3.setOrientation(LinearLayout.HORIZONTAL);
		vl3.setLayoutParams(vertical4);
		LinearLayout.LayoutParams prev_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		prev_textLP3.width = width * 45 / 100;
		TextView label_payable_dynamic2 = new TextView(this);
		label_payable_dynamic2.setText("Total Credit(₹)             ");
		label_payable_dynamic2.setTextColor(Color.BLACK);
		label_payable_dynamic2.setPadding(15, 15, 0, 0);
		label_payable_dynamic2.setLayoutParams(prev_textLP3);
		LinearLayout.LayoutParams prev_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		prev_editLP3.width = width * 63 / 100;
		prev_editLP3.height = height*7/100;
		amnt_payabale_dynamic2 = new TextView(this);
		amnt_payabale_dynamic2.setTextColor(Color.BLACK);
		amnt_payabale_dynamic2.setLayoutParams(prev_editLP3);
		amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);


		vl3.addView(label_payable_dynamic2);
		vl3.addView(amnt_payabale_dynamic2);

		LinearLayout.LayoutParams vertical5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		vertical5.width = width;
		vertical5.height = height * 10/100;
		LinearLayout vl4 = new LinearLayout(this);
		vl4.setOrientation(LinearLayout.HORIZONTAL);
		vl4.setLayoutParams(vertical5);
		LinearLayout.LayoutParams current_textLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		current_textLP3.width = width * 45 / 100;
		TextView label_payable_dynamic3 = new TextView(this);
		label_payable_dynamic3.setText("Current Credit(₹)           ");
		label_payable_dynamic3.setTextColor(Color.BLACK);
		label_payable_dynamic3.setPadding(15, 15, 0, 0);
		label_payable_dynamic3.setLayoutParams(current_textLP3);
		LinearLayout.LayoutParams current_editLP3 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		current_editLP3.width = width * 63 / 100;
		current_editLP3.height = height * 7/100;
		amnt_payabale_dynamic3 = new TextView(this);
		amnt_payabale_dynamic3.setTextColor(Color.BLACK);
		amnt_payabale_dynamic3.setLayoutParams(current_editLP3);
		amnt_payabale_dynamic3.setPadding(5, 5, 0, 0);


		vl4.addView(label_payable_dynamic3);
		vl4.addView(amnt_payabale_dynamic3);
		// Only the Amount Paid row is attached here. vl3 and vl4 are built but not added to
		// mChildLayoutbill.
		mChildLayoutbill.addView(vl2);
		/*---------------------------------------------------------end------------------------------------------------------*/






		child_lay.addView(mChildLayoutbill);


		// Text sizes use setTextSize(float), which is in scaled pixels. The width thresholds
		// compare raw pixel widths, not density-independent units. Labels and values get the same
		// size so each row lines up. The column header views above are not resized and keep their
		// default size.
		if(width>=600)
		{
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
			mGrossTextVal.setTextSize(16);
			grossText.setTextSize(16);
			disc_edit1_vat.setTextSize(16);
			disc_edit1_qty.setTextSize(16);
			discount_text1cst.setTextSize(16);
			disc_edit1_cst.setTextSize(16);
			discount_text1vat.setTextSize(16);
			mChildPayEdit.setTextSize(16);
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

		}
		else if((width>501)&&(width<600) )
		{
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
			mGrossTextVal.setTextSize(15);
			grossText.setTextSize(15);
			disc_edit1_qty.setTextSize(15);
			disc_edit1_vat.setTextSize(15);
			discount_text1cst.setTextSize(15);
			disc_edit1_cst.setTextSize(15);
			discount_text1vat.setTextSize(15);
			mChildPayEdit.setTextSize(15);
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

		}
		else if((width>260)&&(width<500))
		{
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
			mGrossTextVal.setTextSize(14);
			grossText.setTextSize(14);
			disc_edit1_qty.setTextSize(14);
			disc_edit1_vat.setTextSize(14);
			discount_text1cst.setTextSize(14);
			disc_edit1_cst.setTextSize(14);
			discount_text1vat.setTextSize(14);
			mChildPayEdit.setTextSize(14);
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
		}
		else if(width<=260)
		{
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
			mGrossTextVal.setTextSize(13);
			grossText.setTextSize(13);
			disc_edit1_qty.setTextSize(13);
			disc_edit1_vat.setTextSize(13);
			discount_text1cst.setTextSize(13);
			disc_edit1_cst.setTextSize(13);
			discount_text1vat.setTextSize(13);
			mChildPayEdit.setTextSize(13);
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
