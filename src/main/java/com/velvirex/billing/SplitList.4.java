package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

public class SplitList extends Add {

	static TableRow tr;

	List<PrintDto> printdto = new ArrayList<PrintDto>();

	static int tablerow = 0, listClickCount = 0;
	static String price_value;
	TextView price_t, label_dis, label_netamt, label_payable, area_txt, label_price;
	String name;

	TextView name_t, qty_t, route_txt, dealer_name_det,
			dealer_add_det, head_shopadd_txt, head_shopname_txt, discount,
			offname_t, label_vattax, label_cstother, dis_txt,
			areaname_txt, amnt_out, amnt_outcurrent, label_out, label_outcurrent, grndlab;

	static TextView discount_edit1, vat_prnt, cst_prnct;

	View line, offvw;

	TextView sno_t, offsno_t, offqty_t;

	RadioButton credit, cash, return_sale;

	static EditText discount_edit, amnt_payabale, amnt_dis;

	static Button split, cancel, print2;

	static TextView discount_edit3, totalcst, totalprice, totaltax, totalvat,
			totperlab, totrslab, disc_edit1_cst, disc_edit1_vat;
	static LinearLayout addList;

	ListView secndlist, offsecndlist, frstlist;

	LinearLayout list2, offlayout;
	LinearLayout route_details, headdealer_det, dealer_det, button2, arealay_details, offmaintext;

	LinearLayout radio, hidden_pay, hidden_out, hidden_outcurrent, maintext, text2, text2latest;
	ImageView hideimage, offimg;

	static boolean click = false;
	RadioGroup sale_type;
	static String deleted_price = "0";
	static double split1_csttaxprice = 0;
	Double dis;

	/**
	 * Static, so it acts on the views from the last init() call; each call rebuilds the totals
	 * from BillingConstant.splitlist2 minus the amount val, which must parse as a number.
	 */
	public static void changeTextDynamic(String val) {
		CommonMethods.prtMsg("the total price for dynamic" + val);
		CommonMethods.prtMsg("calling changeTextDynamic");

		price_value = val;
		listClickCount = 0;
		deleted_price = val;
		split1_csttaxprice = Double.parseDouble(val);

		// Double.parseDouble throws NumberFormatException on empty or non-numeric text, so
		// discount_edit1, disc_edit1_cst and disc_edit1_vat must always hold a number before this
		// runs.
		Double discount = Double.parseDouble(discount_edit1.getText()
				.toString().trim());
		double getprice = 0;

		for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
			// String.valueOf before parsing accepts getPrice() whether it returns text or a
			// number.
			getprice += Double.parseDouble(String
					.valueOf(BillingConstant.splitlist2.get(i).getPrice()));

		}

		CommonMethods.prtMsg("the value in the lower split close is"
				+ getprice);

		// Example: list prices 1200 and 1500 with val 1500 give getfinal 1200.
		double getfinal = getprice - Double.parseDouble(val);
		CommonMethods.prtMsg("the final calculation is" + getfinal);
		// CST and VAT amounts are added on top of the remaining price; with CST 50 and VAT 100 the
		// total is 50 + 1200 + 100 = 1350.
		double getTotal_price = Double.parseDouble(disc_edit1_cst.getText()
				.toString().trim())
				+ getfinal
				+ Double.parseDouble(disc_edit1_vat.getText().toString().trim());

		// Overwrites the field parsed above, so the next call starts from this remaining price.
		discount_edit1.setText(String.valueOf(String.format("%.2f", getfinal)));

		// Only the exact text "0.0" skips the discount; any other text, "0" included, goes to the
		// discount branch and must parse as a number.
		if (discount_edit.getText().toString().trim()
				.equalsIgnoreCase("0.0")) {
			discount_edit3.setText(String.valueOf(String.format("%.2f",
					getTotal_price)));

		} else {
			String dis = discount_edit.getText().toString().trim();
			// BillingConstant.distext chooses percent or flat amount; anything other than "%" is
			// treated as a flat amount.
			if (BillingConstant.distext.equalsIgnoreCase("%")) {

				double get = Double.parseDouble(discount_edit.getText()
						.toString());
				// The percentage applies to the whole total including CST and VAT; 10% of 1350
				// leaves 1215.00.
				Double getPercentage = getTotal_price * get;
				Double calc1 = getPercentage / 100;
				double tot = getTotal_price - calc1;
				String tots = Double.toString(tot);
				discount_edit3.setText(String
						.format("%.2f", Double.parseDouble(tots)));

			} else {
				// A flat discount of 100 on 1350 leaves 1250.00; the result is not floored at
				// zero.
				double netchg = getTotal_price
						- Double.parseDouble(dis);
				discount_edit3.setText(String.valueOf(String.format("%.2f",
						netchg)));
			}

		}

	}

	public void deleteDynamicRow() {

		// Drops the first child of the shared static row and lowers the row count; tablerow is not
		// kept from going below zero.
		tr.removeViewAt(0);
		tablerow--;
		split.setEnabled(true);
		click = false;
		listClickCount = 0;
	}

	public void deleteDynamicRowspl() {

		split.setEnabled(true);
		click = false;
	}

	/**
	 * All sizes are fractions of the screen in pixels, and integer division truncates; init() must
	 * run first or these fields are null.
	 */
	private void screenArrange() {
		// Getting width and height of the screen
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int h = displaymetrics.heightPixels;
		int w = displaymetrics.widthPixels;

		BillingConstant.screenWidth = w;
		BillingConstant.screenHeight = h;

		// Arranging main line below the List of Bill Summary
		LinearLayout.LayoutParams mainline = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mainline.width = w;
		// A thin rule: on a 1280 px high screen 1280 * 0.25 / 100 = 3.2, cast to 3 px.
		mainline.height = (int) (h * 0.25 / 100);
		mainline.topMargin = (h * 2) / 100;
		mainline.bottomMargin = (h * 3) / 100;

		line.setLayoutParams(mainline);
		// The same LayoutParams object is shared by both lines, so a later change to it affects
		// both.
		offvw.setLayoutParams(mainline);

		// Arranging list Items
		LinearLayout.LayoutParams maintextView = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		maintextView.topMargin = 10;
		maintextView.rightMargin = 10;
		maintextView.width = w;
		maintextView.height = (h * 5) / 100;

		// SNO
		sno_t.setWidth((w * 10) / 100);
		sno_t.setHeight((h * 5) / 100);
		sno_t.setGravity(Gravity.CENTER);

		// NAME
		name_t.setWidth((w * 50) / 100);
		name_t.setHeight((h * 5) / 100);
		name_t.setGravity(Gravity.CENTER);

		// QTY
		qty_t.setWidth((w * 10) / 100);
		qty_t.setHeight((h * 5) / 100);
		qty_t.setGravity(Gravity.CENTER);

		// PRICE
		price_t.setWidth((w * 30) / 100);
		price_t.setHeight((h * 10) / 100);
		price_t.setGravity(Gravity.CENTER);
		price_t.setPadding(25, 0, 0, 0);
		maintext.setLayoutParams(maintextView);

		// SNO
		offsno_t.setWidth((w * 17) / 100);
		offsno_t.setHeight((h * 5) / 100);
		offsno_t.setGravity(Gravity.CENTER);

		// NAME
		offname_t.setWidth((w * 60) / 100);
		offname_t.setHeight((h * 5) / 100);
		offname_t.setGravity(Gravity.CENTER);

		// QTY
		offqty_t.setWidth((w * 30) / 100);
		offqty_t.setHeight((h * 5) / 100);
		offqty_t.setGravity(Gravity.CENTER);

		offmaintext.setLayoutParams(maintextView);
		// Arranging Route Details
		LinearLayout.LayoutParams routebutLay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		routebutLay.width = w;
		routebutLay.setMargins(0, 15, 50, 0);
		routebutLay.height = (h * 10) / 100;

		route_details.setLayoutParams(routebutLay);

		route_txt.setWidth(w / 4);
		route_txt.setGravity(Gravity.CENTER);
		route_txt.setHeight(h / 5);

		dis_txt.setWidth(w / 2);
		dis_txt.setHeight((h * 8) / 100);

		LinearLayout.LayoutParams taxiButtonParamslist2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamslist2.width = w;
		taxiButtonParamslist2.bottomMargin = (h * 1) / 100;
		// setMargins replaces all four margins, including the bottom margin set just above, so the
		// order of these two lines decides the bottom margin.
		taxiButtonParamslist2.setMargins(0, 5, 0, 0);
		list2.setLayoutParams(taxiButtonParamslist2);
		
		LinearLayout.LayoutParams taxiButtonParamslistoff = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamslistoff.width = w;
		taxiButtonParamslistoff.bottomMargin = (h * 1) / 100;
		taxiButtonParamslistoff.setMargins(0, 5, 0, 0);
		offlayout.setLayoutParams(taxiButtonParamslistoff);

		LinearLayout.LayoutParams areabutLay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		areabutLay.width = w;
		areabutLay.setMargins(0, 15, 50, 0);
		areabutLay.height = (h * 10) / 100;

		arealay_details.setLayoutParams(areabutLay);

		area_txt.setWidth(w / 4);
		area_txt.setGravity(Gravity.CENTER);
		area_txt.setHeight(h / 5);

		areaname_txt.setWidth(w / 2);
		areaname_txt.setHeight((h * 8) / 100);

		// Arranging Head Dealer Details
		LinearLayout.LayoutParams dealerheadlay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dealerheadlay.width = w;
		// Zero height (and zero-sized children below) collapses the head dealer block while
		// keeping it in the layout.
		dealerheadlay.height = (h * 0) / 100;
		dealerheadlay.setMargins(25, 25, 0, 0);

		headdealer_det.setLayoutParams(dealerheadlay);

		head_shopname_txt.getLayoutParams().width = (w * 0) / 100;
		head_shopname_txt.getLayoutParams().height = (h * 0) / 100;

		head_shopadd_txt.getLayoutParams().width = (w * 0) / 100;
		head_shopadd_txt.setPadding(14, 0, 0, 0);
		head_shopadd_txt.getLayoutParams().height = (h * 0) / 100;

		LinearLayout.LayoutParams radiolay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		radiolay.width = w;
		radiolay.setMargins(0, 5, 0, 0);
		radiolay.height = (h * 8) / 100;

		radio.setLayoutParams(radiolay);

		credit.getLayoutParams().width = (w * 50) / 100;
		credit.getLayoutParams().height = (h * 8) / 100;

		cash.getLayoutParams().width = (w * 50) / 100;
		cash.getLayoutParams().height = (h * 8) / 100;

		// Arranging Dealer Details
		LinearLayout.LayoutParams dealerlay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dealerlay.width = w;
		dealerlay.setMargins(10, 0, 0, 0);
		dealerlay.height = LayoutParams.WRAP_CONTENT;

		dealer_det.setLayoutParams(dealerlay);

		dealer_name_det.getLayoutParams().width = (w * 45) / 100;
		dealer_name_det.getLayoutParams().height = LayoutParams.WRAP_CONTENT;

		dealer_add_det.getLayoutParams().width = (w * 50) / 100;
		dealer_add_det.getLayoutParams().height = LayoutParams.WRAP_CONTENT;

		LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// One EditParams object is shared by every view given it below; changing its fields later
		// changes all of them.
		EditParams.width = (w * 60) / 100;
		EditParams.height = (h * 7) / 100;

		LinearLayout.LayoutParams taxiButtonParamstext2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext2.width = w;

		totalprice.setPadding(5, 5, 0, 0);
		totalprice.setLayoutParams(EditParams);

		amnt_payabale.setPadding(5, 5, 0, 0);
		amnt_payabale.setLayoutParams(EditParams);

		amnt_out.setPadding(5, 5, 0, 0);
		amnt_out.setLayoutParams(EditParams);

		amnt_outcurrent.setPadding(5, 15, 0, 0);
		amnt_outcurrent.setLayoutParams(EditParams);

		amnt_dis.setPadding(5, 5, 0, 0);
		amnt_dis.setLayoutParams(EditParams);

		text2.setLayoutParams(taxiButtonParamstext2);

		LinearLayout.LayoutParams textviewParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textviewParams.height = (h * 7) / 100;
		textviewParams.width = (w * 47) / 100;
		textviewParams.leftMargin = (w * 5) / 100;
		label_price.setLayoutParams(textviewParams);
		label_vattax.setLayoutParams(textviewParams);
		label_cstother.setLayoutParams(textviewParams);
		label_dis.setLayoutParams(textviewParams);
		label_netamt.setLayoutParams(textviewParams);
		label_outcurrent.setLayoutParams(textviewParams);
		label_out.setLayoutParams(textviewParams);
		label_payable.setLayoutParams(textviewParams);

		LinearLayout.LayoutParams textviewParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textviewParams1.height = (h * 7) / 100;
		textviewParams1.width = (w * 40) / 100;
		// Replaces the EditParams these two fields received above, so they end 40 percent wide;
		// keep this after those calls.
		amnt_dis.setLayoutParams(textviewParams1);
		amnt_payabale.setLayoutParams(textviewParams1);

		LinearLayout.LayoutParams taxiButtonParamstext3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext3.width = w;

		totaltax.setPadding(5, 15, 0, 0);
		totaltax.setLayoutParams(EditParams);

		totalvat.setPadding(5, 5, 0, 0);
		totalvat.setLayoutParams(EditParams);

		totalcst.setPadding(5, 5, 0, 0);
		totalcst.setLayoutParams(EditParams);

		cst_prnct.setPadding(5, 5, 0, 0);
		cst_prnct.setLayoutParams(EditParams);

		text2latest.setLayoutParams(taxiButtonParamstext3);
		// Arranging Print, Cancel & Split button
		LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParams2.height = (h * 10) / 100;
		taxiButtonParams2.width = w;
		taxiButtonParams2.leftMargin = 1;
		taxiButtonParams2.rightMargin = 1;

		cancel.setWidth(w / 3);
		cancel.setHeight(h / 4);

		print2.setWidth(w / 3);
		print2.setHeight(h / 4);

		split.setWidth(w / 3);
		split.setHeight(h / 4);

		// Text size follows the screen width in pixels: 600 and up gives 20, then 18, 16, 14, and
		// 12 below 300.
		if (w >= 600) {
			amnt_out.setTextSize(20);
		} else if (w < 600 && w >= 500) {
			amnt_out.setTextSize(18);
		} else if (w < 500 && w >= 400) {
			amnt_out.setTextSize(16);
		} else if (w < 400 && w >= 300) {
			amnt_out.setTextSize(14);
		} else {
			amnt_out.setTextSize(12);
		}
	}

	/**
	 * Several fields point at one view: discount and label_dis, label_netamt and grndlab,
	 * label_cstother and totrslab share ids.
	 */
	private void init() {

		// split, cancel, print2 and other static views keep the last bound instance, which the
		// static changeTextDynamic relies on.
		split = (Button) findViewById(R.id.split_button2);
		hideimage = (ImageView) findViewById(R.id.findbillsaleshophome);
		offlayout = (LinearLayout) findViewById(R.id.listview_offerlayout);	
		offimg = (ImageView) findViewById(R.id.adap_offer_btn);
		offvw = findViewById(R.id.offsplit_seperateline);
		discount = (TextView) findViewById(R.id.textViewsplitdiscount);

		route_details = (LinearLayout) findViewById(R.id.button_route_dis_detail);
		headdealer_det = (LinearLayout) findViewById(R.id.head_dealer_detail);
		dealer_det = (LinearLayout) findViewById(R.id.dealer_layout_detail);
		radio = (LinearLayout) findViewById(R.id.check_lay);

		hidden_pay = (LinearLayout) findViewById(R.id.hidden_pay_status);
		hidden_out = (LinearLayout) findViewById(R.id.hidden_outstanding);
		hidden_outcurrent = (LinearLayout) findViewById(R.id.hidden_outstandingcurrent); 
		totperlab = (TextView) findViewById(R.id.txtViewcst3);
		totrslab = (TextView) findViewById(R.id.textViewsplitcst);
		grndlab = (TextView) findViewById(R.id.textViewnetamtsplit);

		credit = (RadioButton) findViewById(R.id.credit_radio_details);
		cash = (RadioButton) findViewById(R.id.cash_radio_details);
		return_sale = (RadioButton) findViewById(R.id.return_radio_details);

		route_txt = (TextView) findViewById(R.id.route_but_detail);
		dis_txt = (TextView) findViewById(R.id.distributor_but_detail);
		area_txt = (TextView) findViewById(R.id.area_but_detail);
		areaname_txt = (TextView) findViewById(R.id.areaname_but_detail);
		arealay_details = (LinearLayout) findViewById(R.id.button_area_dis_detail);

		head_shopname_txt = (TextView) findViewById(R.id.head_shopname_detail);
		head_shopadd_txt = (TextView) findViewById(R.id.head_shopaddres_detail);

		label_payable = (TextView) findViewById(R.id.text_amnt_payabale);
		label_price = (TextView) findViewById(R.id.textViewsplitprice);
		label_dis = (TextView) findViewById(R.id.textViewsplitdiscount);
		label_netamt = (TextView) findViewById(R.id.textViewnetamtsplit);
		label_vattax = (TextView) findViewById(R.id.textViewsplitvat);
		label_cstother = (TextView) findViewById(R.id.textViewsplitcst);
		label_out = (TextView) findViewById(R.id.text_amnt_outstanding);
		label_outcurrent = (TextView) findViewById(R.id.text_amnt_outstandingcurrent);

		sale_type = (RadioGroup) findViewById(R.id.type_of_credit_details);

		amnt_payabale = (EditText) findViewById(R.id.amnt_to_be_paid);
		amnt_out = (TextView) findViewById(R.id.amnt_outstanding);
		amnt_outcurrent = (TextView) findViewById(R.id.amnt_outstandingcurrent);

		amnt_dis = (EditText) findViewById(R.id.discount__text2);
		dealer_name_det = (TextView) findViewById(R.id.dealer_name_detail);
		dealer_add_det = (TextView) findViewById(R.id.dealer_address_detail);
		cancel = (Button) findViewById(R.id.cancel_button2);
		print2 = (Button) findViewById(R.id.print_button2);

		secndlist = (ListView) findViewById(R.id.secondListView);
		offsecndlist = (ListView) findViewById(R.id.secondListViewoffer); 

		list2 = (LinearLayout) findViewById(R.id.secondList);
		maintext = (LinearLayout) findViewById(R.id.text__layout);
		offmaintext = (LinearLayout) findViewById(R.id.offtext__layout);
		text2 = (LinearLayout) findViewById(R.id.edit__layout2);
		text2latest = (LinearLayout) findViewById(R.id.edit__layout2_latest);
		button2 = (LinearLayout) findViewById(R.id.but_layout2);
		addList = (LinearLayout) findViewById(R.id.add_list);

		totalprice = (TextView) findViewById(R.id.total__text2);
		totaltax = (TextView) findViewById(R.id.total__text2_tax);

		totalvat = (TextView) findViewById(R.id.total__text2_vat);
		totalcst = (TextView) findViewById(R.id.total__text2_cst);

		sno_t = (TextView) findViewById(R.id.sno__text);
		name_t = (TextView) findViewById(R.id.name__text);
		qty_t = (TextView) findViewById(R.id.qty__text);
		
		offsno_t = (TextView) findViewById(R.id.offsno__text);
		offname_t = (TextView) findViewById(R.id.offname__text);
		offqty_t = (TextView) findViewById(R.id.offqty__text);

		price_t = (TextView) findViewById(R.id.price__text);
		vat_prnt = (TextView) findViewById(R.id.total__text2_vat1);
		cst_prnct = (TextView) findViewById(R.id.total__text2_cst1);

		line = findViewById(R.id.split_seperateline);

	}

	/**
	 * Builds 13 fixed rows from parallel arrays; every array must be at least as long as sno or
	 * the loop throws ArrayIndexOutOfBoundsException.
	 */
	private void jsonForm() {
		String sno[] = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
				"11", "12", "13" };
		String names[] = { "Esatern", "Testing", "Condiments", "Testing2",
				"Testing3", "Testing4", "Testing5", "Testing6", "Testing7",
				"Testing8", "testing9", "Testing10", "testing11" };
		String qty[] = { "3", "3", "10", "4", "8", "4", "6", "7", "1", "5", "2",
				"1", "8" };
		String price[] = { "1200", "1500", "2000", "7440", "4658", "4532",
				"4567", "4543", "5642", "6547", "1236", "2345", "9547" };

		for (int i = 0; i < sno.length; i++) {

			PrintDto pdto = new PrintDto();

			pdto.setName(names[i]);
			pdto.setPrice(price[i]);
			pdto.setQuantity(qty[i]);
			pdto.setSno(sno[i]);
			printdto.add(pdto);
			// BillingConstant.printpojo holds the same list object as printdto, so later additions
			// to printdto show through it.
			BillingConstant.printpojo = printdto;

		}

		ListViewWrap
				.setListViewHeightBasedOnChildren(frstlist);/* Calling List Wrapper Function */
	}

	// Alert for back button press

	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL");
		// Not cancelable, so the user has to answer Yes or No to leave the dialog.
		alertDialogBuilder.setMessage("Do you want to go Back ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// Static state outlives this screen, so the split button, click flag and
						// discount settings are reset before finishing; otherwise the next screen
						// would start with the old values.
						split.setEnabled(true);
						click = false;
						BillingConstant.setPercentage = 0.0;
						BillingConstant.discount_percent = false;
						BillingConstant.discount_rupees = false;			
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

}
