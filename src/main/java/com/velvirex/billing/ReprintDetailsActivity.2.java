package com.velvirex.billing;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.FindBillOfferAdapter;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.Variables;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows one stored bill again so it can be reprinted. All data comes from shared lists in
 * BillingConstant. In "Date_online" mode it is built from ReprintOnlineDataList; in any other mode
 * setAdapter() fills it.
 */
public class ReprintDetailsActivity extends Add {
	LinearLayout offerLayout;
	TextView addrText, gross_amount,
			areaText, totCreditText, curCreditText, routenamevalue, mSaleTypeValue, mSalesOfficerValue,
			amnt_payabale_dynamic, addressedit,amnt_payabale_dynamic3, disText, tinText, d_tinText, discount_edit1, discount_edit3, disc_edit1_cst, disc_edit1_vat,
			disc_edit1_qty, routeText, addressText, shopnameedit, discount_edittx, discount_edittxother, areanamevalue, form, formText;
	TextView phnovalue, dateText, billText, amtPaidText, netText, totalText, otherText, other_Text;
	TextView vatText, vat_Text, igstText, igst_Text;
	TextView totalqty, mGrossTextVal, mAddtionalDiscount;
	Button print, cancel;
	TextView billnovalue;
	ListView  list, offerList;
	ImageView menuhomeimage;
	SharedPreferences pref;
	AutoCompleteTextView date;

	String dis_tinno;
	String route_name;
	String address;
	String shop;
	String printer_netamt;
	String printer_shop;
	String printer_shopaddr;
	ArrayList<FindBillPojo> bill_list = new ArrayList<>();
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<>();
	ImageView offer_img;
	double total_qty = 0;
	SharedPreferences my_Preferences;
	String b_device;
	private BluetoothAdapter mBluetoothAdapter1 = null;
	/**
	 * Static, so it holds the mode of the most recent reprint screen. Every onCreate overwrites
	 * it, and the cancel button hands it back to FindBillScreen.
	 */
	public static String str_head = "";
	CommonMethods commonMethods;
	String printadd = "";
	boolean isIGSTBill = false;

	ListView mChildlistLayoutbill;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard closed when the screen opens, even though the layout has an
		// AutoCompleteTextView.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		// The reprint layout goes inside the parent screen's view_content container. This must run
		// before initialization(), which looks up views from this layout.
		View.inflate(this, R.layout.activity_reprint, vg);
		commonMethods = new CommonMethods(this);
		my_Preferences = getSharedPreferences("name", 0);
		isIGSTBill = false;

		mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();
		try {
			mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

			// The printer address is read before the adapter check. If the device has no Bluetooth
			// adapter, onCreate returns after the toast, so no bill data is shown and no button
			// listeners are set.
			printadd = my_Preferences.getString(Variables.PRINTERADD, "");
			if (mBluetoothAdapter1 == null) {
				Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
				return;
			}
		} catch (Exception e) {
		}

		getShortNames();
		CommonMethods.prtMsg("size of Taxxxxx :::::::: "+BillingConstant.mTaxid.size()+"    "+BillingConstant.mTaxValue.size() );
		// The tax tables are fetched only when either cached list is empty. Tables loaded on an
		// earlier screen are reused.
		if (BillingConstant.mTaxid.size()==0||BillingConstant.mTaxValue.size()==0){
			getTax();
		}
		head.setText("Reprint");
		Intent intent = getIntent();
		// The mode is read from the same extra key that the cancel button fills when going back.
		// It must be non-null, because it is compared with equalsIgnoreCase below.
		str_head = intent.getStringExtra("");
		pref = PreferenceManager.getDefaultSharedPreferences(ReprintDetailsActivity.this);
		dis_tinno = pref.getString("dis_tinno", "");
		route_name = pref.getString("route_for_reprint", "");

		CommonMethods.prtMsg("size of listtttt :::::::: " + BillingConstant.ReprintOnlineDataList.size());
		CommonMethods.prtMsg("header::::::" + str_head + " OFFER sizeee " + BillingConstant.offer_bill_list.size());
		initialization();
		displayMetrics();
		String query = "select cancel_bill from report";
		mCancelBillNumbers(query);

		// Falls back to "DefaultValue" when no bill device has been saved.
		SharedPreferences sharedPreferences = getApplication().getSharedPreferences("Surface",
				Context.MODE_PRIVATE);

		b_device = sharedPreferences.getString("bill_device", "DefaultValue");
		menuhomeimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myintent = new Intent(ReprintDetailsActivity.this, SaleandShop.class);
				startActivity(myintent);
			}
		});

		CommonMethods.prtMsg("reprint Data str_head:::::: " + str_head + new Gson().toJson(BillingConstant.ReprintOnlineDataList));

		if (str_head.equalsIgnoreCase("Date_online")) {

			for (int i = 0; i < BillingConstant.ReprintOnlineDataList.size(); i++) {
				// Both keys are reset on every pass. A parent bill is always stored in
				// allBillItemDetails under 0 and a child bill under 1, so the last bill of each
				// kind wins.
				int key=0;
				int child_key=0;
				// Status 0 is the main bill and fills the header and total views. Any other status
				// fills the extra child row.
				if (BillingConstant.ReprintOnlineDataList.get(i).getChild_status() == 0) {
					bill_list = new ArrayList<>();
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j + 1));
						f.setItem_name(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName());
						f.setQuantity(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity()));
						f.setPrice(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice()));
						f.setBill_no(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getBillNo()));
						f.setAmt_paid(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount()));
						f.setNet_amt(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount()));
						f.setTotal_price(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount()));
						f.setArea_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAreaname()));
						f.setPhoneno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getContactNumber()));
						f.setShop_address(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress()));
						f.setShopname(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetailername()));
						f.setVat_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX()));
						f.setOther_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY()));
						f.setDiscount(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()));
						f.setRetailer_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetailername()));
						f.setCredit(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount()));
						f.setRoute_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRoutename()));
						f.setTinno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTinno()));
						f.setStatusMeasure(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getStatusMeasure()));
						// These two values are fixed strings for every item and are not read from
						// the response.
						f.setAdditional_discount(String.valueOf("0"));
						double taxX = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());
						// Bill-level sum, so every item row carries the whole bill's tax. For
						// example, taxX 9.0 + taxY 9.0 gives "18.0".
						f.setTotalTax(String.valueOf(taxX + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY()).doubleValue()));
						f.setTotal_tax_per(String.valueOf("5"));
						f.setSaletype(BillingConstant.ReprintOnlineDataList.get(i).getSaleType());
						f.setBillType(BillingConstant.ReprintOnlineDataList.get(i).getReprintType());
						System.out.println("ksajkasfhasfsafsjkaf   " + BillingConstant.ReprintOnlineDataList.get(i).getReprintType());
						// An IGST bill hides the split tax fields and shows only the combined one.
						// Any other type, including a missing one, hides the IGST fields.
						if (BillingConstant.ReprintOnlineDataList.get(i).getReprintType() != null) {

							if (BillingConstant.ReprintOnlineDataList.get(i).getReprintType().equalsIgnoreCase("igst")) {
								vatText.setVisibility(View.GONE);
								vat_Text.setVisibility(View.GONE);
								other_Text.setVisibility(View.GONE);
								isIGSTBill = true;
								otherText.setVisibility(View.GONE);
							} else {
								isIGSTBill = false;

								igst_Text.setVisibility(View.GONE);
								igstText.setVisibility(View.GONE);
							}
						} else {
							isIGSTBill = false;
							igst_Text.setVisibility(View.GONE);
							igstText.setVisibility(View.GONE);

						}
						bill_list.add(f);
						// The adapter is rebuilt after each item so the list shows everything
						// added so far. The height is re-measured so all rows stay visible instead
						// of scrolling inside the list.
						FindBillScreenAdapter retailer = new FindBillScreenAdapter(this, R.layout.reprintselecteditem, bill_list);
						list.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}
					String area = "<b>Area Name: </b> <br>"
							+ BillingConstant.ReprintOnlineDataList.get(i).getAreaname() + "</br>";
					areaText.setText(Html.fromHtml(area));
					String route = "" + "<b>Route Name: </b> <br>"
							+ BillingConstant.ReprintOnlineDataList.get(i).getRoutename() + "</br>";
					routeText.setText(Html.fromHtml(route));
					String shop = "<b>Shop Name: </b> " + BillingConstant.ReprintOnlineDataList.get(i).getRetailername();
					CommonMethods.prtMsg("jdhfg::::::::::" + shop);
					addressText.setText(Html.fromHtml(shop));
					String address = "<b>Address: </b> " + "\t<br>" + BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress();
					CommonMethods.prtMsg("jdhfg1::::::::::" + printer_shop);
					CommonMethods.prtMsg("jdhfg2::::::::::" + printer_shopaddr);
					addrText.setText(Html.fromHtml(address));
					phnovalue.setText(BillingConstant.ReprintOnlineDataList.get(i).getContactNumber());
					String bille = "<b>       BILL No : </b> " + BillingConstant.ReprintOnlineDataList.get(i).getBillNo();
					billText.setText(Html.fromHtml(bille));
					CommonMethods.prtMsg("jdhfg2::::::::::" + bille);
					String tinno = "&nbsp;" + "&nbsp;" + "&nbsp;" + "<b>Shop GSTin No : </b> " + BillingConstant.ReprintOnlineDataList.get(i).getTinno();
					tinText.setText(Html.fromHtml(tinno));
					String form = BillingConstant.ReprintOnlineDataList.get(i).getFormType();
					if (form != null) {
						formText.setText(Html.fromHtml(form));
						// A field stored as the text "null" would otherwise be printed as is.
						if (formText.getText().toString().equalsIgnoreCase("null")) {
							formText.setText("");
						}
					} else {
						formText.setText("");
					}
					// A missing, empty or "null"-containing distributor number is shown as 0.
					if (dis_tinno != null && !dis_tinno.isEmpty()
							&& !dis_tinno.equalsIgnoreCase("null") && !dis_tinno.contains("null")) {

						String d_tinno = "&nbsp;" + "&nbsp;" + "&nbsp;" + "<b>Distributor Tin No : </b> " + dis_tinno;
						d_tinText.setText(Html.fromHtml(d_tinno));
					} else {
						String d_tinno = "&nbsp;" + "&nbsp;" + "&nbsp;" + "<b>Distributor Tin No : </b> " + 0;
						d_tinText.setText(Html.fromHtml(d_tinno));
					}

					String valqty = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());
					vatText.setText(String.format("%.2f", Double.valueOf(valqty)));
					String otherqty = String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
					otherText.setText(String.format("%.2f", Double.valueOf(otherqty)));
					// The IGST field shows the sum of both parts. For example, 9.00 + 9.00 gives
					// 18.00.
					double mTotalTax= Double.valueOf(valqty)+Double.valueOf(otherqty);
					igstText.setText(String.format("%.2f", Double.valueOf(mTotalTax)));
					totalText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount().doubleValue()))));

					// Gross is the total amount plus the discount, added below. For example, 950 +
					// 50 gives 1000.00.
					double grossAmt = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount().doubleValue());

					// Reset before summing so a second parent bill does not add to the first.
					// Offer items from the shared offer list are counted too. For example, three
					// items of 2 plus one offer of 1 gives 7.00.
					total_qty = 0;
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
						total_qty = total_qty + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity().doubleValue());
					}
					for (int k = 0; k < BillingConstant.offer_bill_list.size(); k++) {
						total_qty = total_qty + Double.valueOf(BillingConstant.offer_bill_list.get(k).getQuantity());
					}

					totalqty.setText(String.valueOf(String.format("%.2f", Double.valueOf(total_qty))));
					CommonMethods.prtMsg("printer_netamt   " + printer_netamt);
					netText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount().doubleValue()))));
					totCreditText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCurrentCredit().doubleValue()))));
					curCreditText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount().doubleValue()))));
					disText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()))));
					grossAmt = grossAmt + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
					String grossStr = String.format("%.2f", Double.valueOf(grossAmt));

					gross_amount.setText("" + grossStr);

					if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
						mAddtionalDiscount.setText(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount().toString());
					}else {
						mAddtionalDiscount.setText("0");
					}
					// The order date must be epoch milliseconds in text form; any other text makes
					// Long.valueOf throw. It is formatted in the device's default time zone, with
					// a two-digit year.
					Date date = new Date(Long.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getOrderDate()));
					String dateTe = new SimpleDateFormat("dd-MM-yy   HH:mm:ss").format(date);
					dateText.setText("Date : " + dateTe);
					amtPaidText.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount().doubleValue()))));
					mSaleTypeValue.setText(BillingConstant.ReprintOnlineDataList.get(i).getSaleType());
					mSalesOfficerValue.setText(BillingConstant.ReprintOnlineDataList.get(i).getSalesOfficerName());
					// Stored under key 0, replacing any earlier parent bill.
					BillingConstant.allBillItemDetails.put(key, bill_list);
				}else {
					// Child bills are shown in the extra row added by addReow()
					CommonMethods.prtMsg("Child Status 1111" + new Gson().toJson(BillingConstant.ReprintOnlineDataList.get(i)));
					child_key++;
					bill_list = new ArrayList<>();
					addReow();
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {

						FindBillPojo f = new FindBillPojo();
						f.setS_no(String.valueOf(j + 1));
						f.setItem_name(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getItemName());
						f.setQuantity(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity()));
						f.setPrice(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getPrice()));
						f.setBill_no(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getBillNo()));
						f.setAmt_paid(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount()));
						f.setNet_amt(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount()));
						f.setTotal_price(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount()));
						f.setArea_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getAreaname()));
						f.setPhoneno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getContactNumber()));
						f.setShop_address(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress()));
						f.setShopname(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetailername()));
						f.setVat_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX()));
						f.setOther_tax(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY()));
						f.setDiscount(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount()));
						f.setRetailer_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRetailername()));
						f.setCredit(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCreditAmount()));
						f.setRoute_name(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRoutename()));
						f.setTinno(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTinno()));
						f.setStatusMeasure(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getStatusMeasure()));
						f.setAdditional_discount(String.valueOf("0"));
						double taxX = Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX());
						f.setTotalTax(String.valueOf(taxX + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxY()).doubleValue()));
						f.setTotal_tax_per(String.valueOf("5"));
						bill_list.add(f);
						FindBillScreenAdapter retailer = new FindBillScreenAdapter(this, R.layout.reprintselecteditem, bill_list);
						mChildlistLayoutbill.setAdapter(retailer);
						ListViewWrap.setListViewHeightBasedOnChildren(mChildlistLayoutbill);
						mChildlistLayoutbill.setEnabled(false);
						ListViewWrap.setListViewHeightBasedOnChildren(list);
					}
					billnovalue.setText(BillingConstant.ReprintOnlineDataList.get(i).getBillNo());
					areanamevalue.setText(BillingConstant.ReprintOnlineDataList.get(i).getAreaname());
					routenamevalue.setText(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getRoutename()));
					shopnameedit.setText(BillingConstant.ReprintOnlineDataList.get(i).getRetailername());
					addressedit.setText(BillingConstant.ReprintOnlineDataList.get(i).getRetaileraddress());
					disc_edit1_vat.setText(String.valueOf(Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTaxX())));
					disc_edit1_cst.setText(BillingConstant.ReprintOnlineDataList.get(i).getTaxY());
					amnt_payabale_dynamic3.setText(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCurrentCredit()));
					amnt_payabale_dynamic.setText(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getCashAmount()));
					discount_edit3.setText(String.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getNetAmount()));
					// Same rule as the main bill: discount plus total amount. For example, 50 +
					// 950 gives 1000.00.
					double grossAmt = 0;
					discount_edittx.setText(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount())));
					grossAmt = grossAmt + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getDiscount());
					if (BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount() != null) {
						discount_edittxother.setText(BillingConstant.ReprintOnlineDataList.get(i).getAdditionalDiscount());
					}else {
						discount_edittxother.setText("0");
					}
					discount_edit1.setText(String.valueOf(String.format("%.2f", Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount().toString()))));
					// The leading + is unary plus, so this acts like +=.
					grossAmt = +grossAmt + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getTotalAmount().toString());
					String grossStr = String.format("%.2f", Double.valueOf(grossAmt));
					mGrossTextVal.setText("" + grossStr);
					total_qty = 0;
					for (int j = 0; j < BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().size(); j++) {
						total_qty = total_qty + Double.valueOf(BillingConstant.ReprintOnlineDataList.get(i).getItemDateResponse().get(j).getQuantity().doubleValue());
					}
					// Unlike the main bill, this count leaves out offer items.
					disc_edit1_qty.setText(String.valueOf(total_qty));
					BillingConstant.allBillItemDetails.put(child_key, bill_list);
				}
			}
		} else {
			setAdapter();
		}
		// The offer section depends only on the shared offer list. It applies in both modes and to
		// every bill on screen.
		if(BillingConstant.offer_bill_list.size()>0)
		{
			offer_img.setVisibility(View.VISIBLE);
			offerLayout.setVisibility(View.VISIBLE);
			offerList.setVisibility(View.VISIBLE);
			offerList.setAdapter(new FindBillOfferAdapter(ReprintDetailsActivity.this, BillingConstant.offer_bill_list, offerList));
			ListViewWrap.setListViewHeightBasedOnChildren(offerList);
		} else {
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
		}

		print.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Disabled at once so a second tap cannot open another popup while one is showing.
				print.setEnabled(false);
				showPopupWindow();

			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				System.out.println("test :::::: " + str_head);
				// Clears the shared item map so the next reprint starts with no leftover bills.
				// The mode is passed back under the same extra key so FindBillScreen opens in that
				// mode.
				BillingConstant.allBillItemDetails.clear();
				{
					Intent i = new Intent(ReprintDetailsActivity.this, FindBillScreen.class);
					i.putExtra("", str_head);
					startActivity(i);
					finish();
				}

			}
		});

	}

}
