package com.velvirex.billing;

import android.content.ContentValues;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

public class ManualBillScreen extends Add {

	EditText invoiceEdit, mDateEdit;
	TextView invoice, form;
	String totalvat, totalother;
	LinearLayout headlay, listlay, butlay, mlay, right, left, paylay,
			mBillNumLayout, text, mChildSalesOfficerLayout;
	Button cancel, print;
	TextView totl_price, gross_txt, discount, tot_tax, amtpay,
			mDateLabel, mTimeText, test, totl_qty, totout, totoutcurrent,
			tot_vat, tot_cst, offsno_t, offname_t, offqty_t,
			mChildSalesOfficeredit, mChildSalesOfficer, mcur_creditLabel,
			mtotalCreditLabel, mPaymentTextLabel, mPaymentTextValue;
	double intdisresult;
	ListView frstlist;
	ImageView hideimage, offimg;
	AnimationDrawable circleAnimation;
	TextView addr, areaname, dealername, shopname, totdis, totprice, tottax,
			totcst, dis_tin_text_final, name, qty, totqty, price, sno, totvat,
			grossAmt, tax, tin, totpay;
	String tot_price, tottaxstring, tottaxstring2, dbdealer, dbshop;
	long dbbilldate;
	String dbtottaxstring, dbaddress, dbbillno;
	List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();
	List<OfferResponseDto> finalscreenofferitem = new ArrayList<OfferResponseDto>();
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	TotalParentDto finalparent = new TotalParentDto();
	String item_price;
	LinearLayout offlayout;
	ListView offsecndlist;
	ImageView ime_perloader;
	LinearLayout offmaintext;
	View line, offvw;
	ShopDetailsDto finalshop;
	double latitude = 0, longitude = 0;
	String mAddress = "";
	RequestSyncDto syncpost = new RequestSyncDto();
	double mTotalVatPercentage = 0, mTotalOtherPercentage = 0;

	/**
	 * Builds one bill row from on-screen text, BillingConstant state and JSON forms of the item,
	 * offer, shop and total lists, then inserts it and stops the preloader. The tintype argument
	 * is only logged, and the stored tintype is decided from BillingConstant.tinno.
	 */
	public void CollectBillDetails(String tintype) {

		CommonMethods.prtMsg("Collect bill data mode ::::::" + tintype);

		Log.d("Insert: ", "Inserting ..");
		final ContentValues cv = new ContentValues();

		dbdealer = dealername.getText().toString().trim();
		dbshop = shopname.getText().toString().trim();
		dbaddress = addr.getText().toString().trim();
		// Bill id is the trimmed prefix text followed by the untrimmed typed text. For example,
		// "INV" and "42" give "INV42".
		dbbillno = invoice.getText().toString().trim()
				+ invoiceEdit.getText().toString();
		dbtottaxstring = tottax.getText().toString().trim();
		dbbilldate = System.currentTimeMillis();
		String discount = Double.toString(BillingConstant.discount);

		getIntent().getExtras();

		CommonMethods.prtMsg("role::::::::;" + Constant.role);

		CommonMethods.prtMsg("size of list:::finalscreenitem::::;"
				+ finalscreenitem.size());

		// Every parse in this block throws if its source string is null or not numeric.
		// Constant.role must be an integer string, and tot_price must be filled before this method
		// runs.
		Double prev = Double.parseDouble(BillingConstant.outamt);// outstnd
		// amt
		Double tot = Double.parseDouble(tot_price);// amt
		Double current = Double.parseDouble(BillingConstant.currentcrdit);// outstnd
		// current
		// amt
		Double totalcredir = Double
				.parseDouble(BillingConstant.retailer_credit);// retailer
		// credit
		Integer rol = Integer.valueOf(Integer
				.parseInt(Constant.role));// role
		String csh = BillingConstant.payableamt;

		long sysdate = System.currentTimeMillis();
		String ret = "0";
		CommonMethods.prtMsg("::SB222itemname::test:::::::::" + item_price);


		// Gson writes an empty list as "[]" and a null finalshop as "null", so those columns
		// always get a string.
		Gson gson = new Gson();
		String insert_item = gson.toJson(finalscreenitem);
		String offer_insert_item = gson.toJson(finalscreenofferitem);
		String shop_details = gson.toJson(finalshop);
		String totalparent = gson.toJson(finalparent);
		CommonMethods.prtMsg("totalparent:::::"
				+ new Gson().toJson(finalparent));

		CommonMethods.prtMsg("inserted______________tesm::::::::::::::::::"
				+ insert_item);
		cv.put("imei_no", Constant.Imei_no);
		cv.put("bill_id", dbbillno);
		cv.put("itemname", insert_item);
		cv.put("returnreason", ret);
		cv.put("offeritemname", offer_insert_item);
		cv.put("totalprice", tot);
		cv.put("routeid", "" + BillingConstant.mMainRouteId);
		cv.put("sub_routeid", "" + BillingConstant.mSubRouteId);
		CommonMethods.prtMsg("finalscreenbill.get(0"
				+ finalscreenbill.size() + "syncpost::" + syncpost);
		CommonMethods
				.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::"
						+ ((BillingDto) syncpost.getBillingDtos().get(0)).getShopId());

		// Shop id comes from the first BillingDto in syncpost, not from finalshop. The log just
		// above already calls get(0), so an empty getBillingDtos() list throws there before this
		// line runs.
		cv.put("shopid", ((BillingDto) syncpost.getBillingDtos().get(0)).getShopId());

		cv.put("previouscredit", prev);
		cv.put("currentcredit", current);
		cv.put("totalcre", totalcredir);
		cv.put("returnvalue", ret);
		cv.put("discount", intdisresult);
		cv.put("TAXX", totalvat);
		cv.put("TAXY", totalother);
		// Total tax is recomputed by adding the displayed totvat and totcst texts. Both must parse
		// as doubles. For example, "0.1" and "0.2" give "0.30000000000000004", which is stored raw
		// in itemTotalTax.
		tottaxstring = String.valueOf(Double.valueOf(
				String.valueOf(totvat.getText().toString())).doubleValue()
				+ Double.valueOf(
				String.valueOf(totcst.getText().toString()))
				.doubleValue());
		// Rounds to two decimals for totaltax, so "0.30000000000000004" becomes "0.30".
		// String.format uses the default locale, so the decimal separator follows the device
		// locale.
		tottaxstring2 = String.format("%.2f",
				Double.parseDouble(tottaxstring));

		CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:::in offline"
				+ tottaxstring + "   " + tottaxstring);
		cv.put("totaltax", tottaxstring2);
		cv.put("empcode", Constant.emp_code);
		cv.put("empid", Constant.Emp_Id);
		cv.put("roll", Constant.role);
		cv.put("cash", csh);
		cv.put("orderdate", sysdate);
		cv.put("state", Constant.state);
		cv.put("unitsellingprice", ret);
		cv.put("bill_lat", String.valueOf(latitude));
		cv.put("bill_long", String.valueOf(longitude));
		cv.put("geoAddress", String.valueOf(mAddress));
		cv.put("shopdetails", shop_details);
		cv.put("adddis", "0");
		cv.put("refBillno", Integer.valueOf(0));
		cv.put("childaddr", Integer.valueOf(0));
		cv.put("childname", Integer.valueOf(0));
		cv.put("totalparent", totalparent);
		// Round-trips the tax text through a double, so "100" is stored as "100.0". Non-numeric
		// text throws.
		cv.put("netamt", String.valueOf(Double.parseDouble(tottax.getText()
				.toString())));
		cv.put("itemamt", tot_price);
		cv.put("itemTotalTax", tottaxstring);

		// A TIN that is present and not "0" gives form8. A null TIN or "0" gives form8b.
		if (BillingConstant.tinno != null
				&& !BillingConstant.tinno.equals("0")) {

			cv.put("tintype", "form8");
		} else {

			cv.put("tintype", "form8b");
		}
		cv.put("flag", "1");
		cv.put("saletype", mPaymentTextValue.getText().toString());

		cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
		cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));

		// A missing sales officer name is stored as an empty string rather than null.
		if (BillingConstant.mSaleOfficerName != null) {
			cv.put("sales_officer", BillingConstant.mSaleOfficerName);
		} else {
			cv.put("sales_officer", "");
		}
		// Marks this row as coming from the manual bill flow.
		cv.put("reprintType", "manual");

		// Inserting Row
		insertDB(cv);

		CommonMethods.prtMsg("cv::in bill::" + cv);

		preloaderStop();

	}

	/**
	 * Binds every view this screen uses. It must run after the content view is set and before
	 * screenArrange, which dereferences these fields.
	 */
	private void initailize() {

		mChildSalesOfficeredit = (TextView) findViewById(R.id.sales_officer_edit);
		mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
		mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);
		mcur_creditLabel = (TextView) findViewById(R.id.textViewout);
		mtotalCreditLabel = (TextView) findViewById(R.id.textViewoutcurrent);
		areaname = (TextView) findViewById(R.id.area_text_final);
		dealername = (TextView) findViewById(R.id.dealer_text_final);
		shopname = (TextView) findViewById(R.id.shopname_text_final);
		addr = (TextView) findViewById(R.id.addr_text_final);
		sno = (TextView) findViewById(R.id.sno_text_final);
		name = (TextView) findViewById(R.id.name_text_final);
		qty = (TextView) findViewById(R.id.qty_text_final);
		totqty = (TextView) findViewById(R.id.total__qty_final);
		totl_qty = (TextView) findViewById(R.id.totalqty_txtView);
		dis_tin_text_final = (TextView) findViewById(R.id.dis_tin_text_final);

		offsno_t = (TextView) findViewById(R.id.offsno__textbill);
		offname_t = (TextView) findViewById(R.id.offname__textbill);
		offqty_t = (TextView) findViewById(R.id.offqty__textbill);

		hideimage = (ImageView) findViewById(R.id.findbillsaleshophome);
		cancel = (Button) findViewById(R.id.cancel_but_final);
		print = (Button) findViewById(R.id.print_but_final);
		frstlist = (ListView) findViewById(R.id.print_list_final);
		mlay = (LinearLayout) findViewById(R.id.text_layout_final);
		headlay = (LinearLayout) findViewById(R.id.text_layout_final_head);
		listlay = (LinearLayout) findViewById(R.id.list_layout_final);
		butlay = (LinearLayout) findViewById(R.id.button_layout_final);
		text = (LinearLayout) findViewById(R.id.edit__layout_final);
		invoice = (TextView) findViewById(R.id.invoiseno_text_final);
		mDateEdit = (EditText) findViewById(R.id.date_text_final);
		right = (LinearLayout) findViewById(R.id.text_layout_final_head_right);
		tax = (TextView) findViewById(R.id.tax_text_final);
		tin = (TextView) findViewById(R.id.tin_text_final);
		form = (TextView) findViewById(R.id.form_text_final);
		totprice = (TextView) findViewById(R.id.total__price_final);
		grossAmt = (TextView) findViewById(R.id.gross__price_final);
		price = (TextView) findViewById(R.id.price_text_final);
		tottax = (TextView) findViewById(R.id.total__tax_final);
		totvat = (TextView) findViewById(R.id.total__vat_final);
		tot_vat = (TextView) findViewById(R.id.totalvat_txtView);
		totcst = (TextView) findViewById(R.id.total__cst_final);
		tot_cst = (TextView) findViewById(R.id.totalcst_txtView);
		test = (TextView) findViewById(R.id.print_test);
		totout = (TextView) findViewById(R.id.total__outstanding);
		totoutcurrent = (TextView) findViewById(R.id.total__outstandingcurrent);
		left = (LinearLayout) findViewById(R.id.text_layout_final_head_left);
		totdis = (TextView) findViewById(R.id.discount__text_final);
		paylay = (LinearLayout) findViewById(R.id.payable_bill_lay);
		totpay = (TextView) findViewById(R.id.total__payable);
		tot_tax = (TextView) findViewById(R.id.totaltax_txtView);
		totl_price = (TextView) findViewById(R.id.totalprice_txtView);
		gross_txt = (TextView) findViewById(R.id.gross_txtView);
		discount = (TextView) findViewById(R.id.discount_txtview);
		amtpay = (TextView) findViewById(R.id.textViewpay);
		line = (View) findViewById(R.id.billscreen_seperateline);
		offvw = (View) findViewById(R.id.offbill_seperateline);
		offimg = (ImageView) findViewById(R.id.adap_offer_btnbill);
		offmaintext = (LinearLayout) findViewById(R.id.offtext__layoutbill);
		offlayout = (LinearLayout) findViewById(R.id.listview_offerlayoutbill);
		offsecndlist = (ListView) findViewById(R.id.secondListViewofferbill);
		mPaymentTextLabel = (TextView) findViewById(R.id.payment_txtView);
		mPaymentTextValue = (TextView) findViewById(R.id.payment_final);
		mDateLabel = (TextView) findViewById(R.id.date_label);
		mTimeText = (TextView) findViewById(R.id.time_text);
		invoiceEdit = (EditText) findViewById(R.id.invoiseno_edit_final);
		mBillNumLayout = (LinearLayout) findViewById(R.id.billno_edit_layout);

		ime_perloader = (ImageView) findViewById(R.id.bill_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// Get the background, which has been compiled to an AnimationDrawable
		// object.
		circleAnimation = (AnimationDrawable) ime_perloader
				.getBackground();
		// Lets the animation invalidate the image view on each frame so it redraws while running.
		circleAnimation.setCallback(ime_perloader);
	}

	/**
	 * Sizes views as integer percentages of the display's pixel size. Integer division truncates,
	 * so with w = 720, name gets 720 * 37 / 100 = 266 px. Fixed numbers such as 10, 15 and 5 are
	 * raw pixels, not dp.
	 */
	private void screenArrange() {
		// Get the display dimensions
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int h = metrics.heightPixels;
		int w = metrics.widthPixels;

		// Publishes the display size in BillingConstant so other code can read it.
		BillingConstant.screenWidth = w;
		BillingConstant.screenHeight = h;
		LayoutParams mybilldetails_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mybilldetails_params.width = w;
		// With h = 1280 this row is 1280 * 8 / 100 = 102 px high, and the left margin is 2% of the
		// width.
		mybilldetails_params.height = h * 8 / 100;
		mybilldetails_params.leftMargin = w * 2 / 100;
		mBillNumLayout.setLayoutParams(mybilldetails_params);

		invoice.setGravity(Gravity.CENTER);
		invoiceEdit.setGravity(Gravity.CENTER);
		LayoutParams mybilldetailsinvoice_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mybilldetailsinvoice_params.topMargin = w * 3 / 100;
		invoice.setLayoutParams(mybilldetailsinvoice_params);

		LayoutParams line_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		line_params.width = w;
		// The height is computed in double and then truncated. With h = 1280, 3.2 becomes 3 px,
		// and any height under 400 px gives 0.
		line_params.height = (int) (h * 0.25 / 100);
		line_params.topMargin = h * 2 / 100;
		line_params.bottomMargin = h * 3 / 100;
		line.setLayoutParams(line_params);
		// line and offvw share one LayoutParams object, so a later change to line_params affects
		// both separators.
		offvw.setLayoutParams(line_params);

		LayoutParams home_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		home_params.rightMargin = 10;
		home_params.width = w;
		home_params.height = h * 5 / 100;
		sno.setWidth(w * 10 / 100);
		sno.setHeight(h * 5 / 100);
		sno.setGravity(Gravity.CENTER);

		name.setWidth(w * 37 / 100);
		name.setHeight(h * 5 / 100);
		name.setGravity(Gravity.CENTER);

		qty.setWidth(w * 15 / 100);
		qty.setHeight(h * 5 / 100);
		qty.setGravity(Gravity.CENTER);
		tax.setWidth(w * 15 / 100);
		tax.setHeight(h * 5 / 100);
		tax.setGravity(Gravity.CENTER);

		price.setWidth(w * 35 / 100);
		price.setHeight(h * 5 / 100);
		price.setGravity(Gravity.CENTER);
		// home_params is shared by mlay and offmaintext, so both header rows keep the same width
		// and height.
		mlay.setLayoutParams(home_params);

		offsno_t.setWidth(w * 17 / 100);
		offsno_t.setHeight(h * 5 / 100);
		offsno_t.setGravity(Gravity.CENTER);
		offname_t.setWidth(w * 60 / 100);
		offname_t.setHeight(h * 5 / 100);
		offname_t.setGravity(Gravity.CENTER);
		offqty_t.setWidth(w * 30 / 100);
		offqty_t.setHeight(h * 5 / 100);
		offqty_t.setGravity(Gravity.CENTER);
		offmaintext.setLayoutParams(home_params);

		LayoutParams taxiButtonParamslist1 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		taxiButtonParamslist1.width = w;
		taxiButtonParamslist1.bottomMargin = h * 1 / 100;
		taxiButtonParamslist1.setMargins(0, 5, 0, 0);
		listlay.setLayoutParams(taxiButtonParamslist1);
		offlayout.setLayoutParams(taxiButtonParamslist1);
		LayoutParams head_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		head_params.leftMargin = 15;
		head_params.rightMargin = 10;
		head_params.width = w;
		head_params.height = h * 28 / 100;
		headlay.setLayoutParams(head_params);

		LayoutParams head_params_right = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		head_params.leftMargin = 15;
		// The right header column is 45% of the width and the left one is 52%.
		head_params_right.width = w * 45 / 100;
		head_params_right.height = h;
		right.setLayoutParams(head_params_right);

		LayoutParams head_params_left = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		head_params_left.width = w * 52 / 100;
		head_params_left.height = h;
		left.setLayoutParams(head_params_left);

		LayoutParams taxiButtonParams2 = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParams2.height = h * 10 / 100;
		taxiButtonParams2.width = w;
		taxiButtonParams2.leftMargin = 1;
		taxiButtonParams2.rightMargin = 1;
		taxiButtonParams2.topMargin = 20;
		cancel.setWidth(w / 2);
		cancel.setHeight(h / 4);
		print.setWidth(w / 2);
		print.setHeight(h / 4);
		butlay.setLayoutParams(taxiButtonParams2);

		LayoutParams text1_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		text1_params.width = w;
		text1_params.height = h * 6 / 100;

		LayoutParams taxiButtonParamstext1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext1.width = w;
		totprice.setPadding(5, 5, 0, 0);
		// One text1_params instance is reused for every total field below, so all of them get
		// width w and 6% height together.
		totprice.setLayoutParams(text1_params);
		grossAmt.setPadding(5, 5, 0, 0);
		grossAmt.setLayoutParams(text1_params);
		totqty.setPadding(5, 5, 0, 0);
		totqty.setLayoutParams(text1_params);
		tottax.setPadding(5, 5, 0, 0);
		tottax.setLayoutParams(text1_params);
		totvat.setPadding(5, 5, 0, 0);
		totvat.setLayoutParams(text1_params);

		totcst.setPadding(5, 5, 0, 0);
		totcst.setLayoutParams(text1_params);

		totout.setPadding(5, 5, 0, 0);
		totout.setLayoutParams(text1_params);

		totoutcurrent.setPadding(5, 5, 0, 0);
		totoutcurrent.setLayoutParams(text1_params);

		totdis.setPadding(5, 5, 0, 0);
		totdis.setLayoutParams(text1_params);
		totpay.setPadding(5, 5, 0, 0);
		totpay.setLayoutParams(text1_params);
		text.setLayoutParams(taxiButtonParamstext1);

		LayoutParams total_tax_params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		total_tax_params.height = h * 7 / 100;
		total_tax_params.width = w * 47 / 100;
		total_tax_params.leftMargin = w * 5 / 100;
		// total_tax_params is shared by all the total labels. A change here moves every label at
		// once: 47% width, 7% height, 5% left margin.
		totl_price.setLayoutParams(total_tax_params);
		gross_txt.setLayoutParams(total_tax_params);
		tot_vat.setLayoutParams(total_tax_params);
		tot_cst.setLayoutParams(total_tax_params);
		discount.setLayoutParams(total_tax_params);
		tot_tax.setLayoutParams(total_tax_params);
		amtpay.setLayoutParams(total_tax_params);
		mcur_creditLabel.setLayoutParams(total_tax_params);
		mtotalCreditLabel.setLayoutParams(total_tax_params);
		totl_qty.setLayoutParams(total_tax_params);
		mPaymentTextLabel.setLayoutParams(total_tax_params);
		mPaymentTextValue.setLayoutParams(total_tax_params);

	}
}
