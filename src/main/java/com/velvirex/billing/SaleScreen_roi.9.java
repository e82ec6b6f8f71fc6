package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Sale screen built on Add. Choosing a route loads its shops, choosing a shop fills the bill
 * header fields in BillingConstant, and each quantity entry is checked against the available
 * stock.
 */
public class SaleScreen_roi extends Add {

	public static TextView mTotalCreditEdit;

	EditText mAmountRecivedEdit;
	InstantAutoComplete mDynamicItemNameText;
	EditText mDynamicQuantityText;
	InstantAutoComplete mDynamicConversionText;
	TextView mDynamicPriceText;

	InstantAutoComplete mRouteEdit;
	InstantAutoComplete mShopNameEdit;
	TextView mShopAddressEdit;

	KeralaBillingdb db;

	int mPriceTextPos, mQuantityPos;


	String route_name, area_name, d_name, d_shop;
	String re_id;

	/**
	 * Starts as an empty array so loops over rt run zero times before a route has been loaded.
	 */
	String[] rt = new String[0];
	int newquanpos = 0;
	List<RetailerDto> reta_name;
	double cutrrentQty = 0.00;
	/**
	 * mRefferecnceItem, mRefferecnceQty, arraysecondaryqty and items are read with the same index
	 * i, so they must stay aligned item for item.
	 */
	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mRefferecnceQty = new ArrayList();
	protected boolean isQrcode = false;

	/**
	 * For the item whose name matches, subtracts the entered quantity from its stock and shows the
	 * remainder as the field's error text. For example, stock 10 minus an entry of 12.5 gives
	 * -2.5.
	 */
	public void mQuantityCalculation() {

		// item name and conversion views sit at fixed id offsets from the quantity field
		mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos - 500);
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);
		for (int i = 0; i < mRefferecnceItem.size(); i++) {

			if (String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

			// KG and any unit other than EA read stock from mRefferecnceQty. EA reads stock from
			// arraysecondaryqty.
			if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
				if (mDynamicQuantityText.getText().toString().length() > 0) {
					CommonMethods.prtMsg("current::: Ref:::::::::"+ mRefferecnceQty);
					CommonMethods.prtMsg("current::: itemqty:::::::::"+ itemqty);
					if (mDynamicQuantityText.getText().length() != 0) {
						cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))
											- Double.valueOf(mDynamicQuantityText.getText().toString());
					}
					if (cutrrentQty < 0.00) {
						// Records the id of the quantity field that went over stock.
						newquanpos = mQuantityPos;
						// The over-stock dialog opens only while openqty is 0 and the field is on
						// screen, so hidden rows never raise it.
						if (openqty==0) {
							if (mDynamicQuantityText.isShown()) {
								openDialogforQantity();
							}
						}


					}

				}
				// Shown even when nothing was entered, using the last value held in cutrrentQty.
				mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
				CommonMethods.prtMsg("gggggggggg"+itemqty+i);
			} else if (mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
				if (mDynamicQuantityText.getText().toString().length() > 0) {
					if (mDynamicQuantityText.getText().length() != 0) {
						cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))
										- Double.valueOf(mDynamicQuantityText.getText().toString());
					}
					if (cutrrentQty < 0) {
						newquanpos = mQuantityPos;
						if (openqty==0) {
							if (mDynamicQuantityText.isShown()) {
								openDialogforQantity();
							}
						}

					}

				}
				mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
				CommonMethods.prtMsg("gggggggggg"+itemqty+i);
			} else {
				if (mDynamicQuantityText.getText().toString().length() > 0) {
					if (mDynamicQuantityText.getText().length() != 0) {
						cutrrentQty = Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))
										- Double.valueOf(mDynamicQuantityText.getText().toString());
					}
					if (cutrrentQty < 0) {
						newquanpos = mQuantityPos;
						if (openqty==0) {
							if (mDynamicQuantityText.isShown()) {
								openDialogforQantity();
							}
						}
					}

				}
				mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
				CommonMethods.prtMsg("gggggggggg"+itemqty+i);
			}
			}
		}

    }

	/**
	 * Shows the available stock for the matching item without subtracting any entry. The name is
	 * matched against items, while the loop is bounded by mRefferecnceItem.
	 */
	public void mShowCurrentQuantity() {
		mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos  - 500);
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos + 4000);
		for (int i = 0; i < mRefferecnceItem.size(); i++) {

			if (String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {

				if (mDynamicQuantityText.getText().toString().length() > 0) {
				if (mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")) {
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf((String) mRefferecnceQty.get(i)), 3)));
				} else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
					// EA stock is formatted to two decimals here, while the other branches cut to
					// three decimals without rounding.
					mDynamicQuantityText.setError(String.format("%.2f", Double.valueOf(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))))));
				}else {

					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding( Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))), 3)));

				}
					CommonMethods.prtMsg("cal"+mRefferecnceQty+i);
				}else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))), 3)));

				}
				else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){

					// A stored "NaN" secondary quantity is shown as 0 instead of being parsed.
					if (String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")) {
						mDynamicQuantityText.setError("0");

					}else {
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))), 3)));
					}

				}
				else {
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding( Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))), 3)));

				}


			}
		}


	}

	double con_no, pin, oamt, creditlimit;
	List items,itemqty;
	List<String> arraysecondaryqty = new ArrayList<String>();
	AlertDialog alertDialog;
	/**
	 * Loads the shops for the route typed in mRouteEdit and wires the shop picker.
	 */
	class ShopDetails implements Runnable {

		public void run() {
			route_name = (mRouteEdit.getText().toString());
			String qry = "SELECT * FROM " + "billRouteList"
					+ " WHERE route_name='" + route_name.replace("'", "''") + "'";

			String q = "SELECT * FROM EcplBillingDealer WHERE route_id = '"
					+ queryRouteId(qry) + "'";

			reta_name = queryretailerDB(q);
			rt = new String[reta_name.size()];
			for (int i = 0; i < reta_name.size(); i++) {
				// Labels take the form "name-id". A selection is later matched against these
				// labels to get back the index into reta_name.
				rt[i] = reta_name.get(i).getRetailerName() + "-"
						+ reta_name.get(i).getRetailerId();
				CommonMethods.prtMsg("The getRetailerName() size is ::::::::"
								+ rt[i]);
				if (rt.equals(null)) {

					CommonMethods.prtMsg("selection::::::"
							+ "rt equals::::::" + reta_name.size());

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							SaleScreen_roi.this);

					alertDialogBuilder.setTitle("ECPL");

					alertDialogBuilder
							.setMessage("No Shop Name,  ")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											dialog.cancel();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else {

					CommonMethods.prtMsg("rt is :::::::::"
							+ rt.toString());

					ArrayAdapter<String> retailernameadapter = new ArrayAdapter<String>
					                                       (SaleScreen_roi.this,R.layout.route_adapter,rt);

					retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
					mShopNameEdit.setAdapter(retailernameadapter);

					mShopNameEdit.setTextColor(Color.BLACK);

					CommonMethods.prtMsg("shop name before::::::::::");
					// When the screen was opened through a QR code, the shop field stays locked.
					if(isQrcode) {
						mShopNameEdit.setEnabled(false);
					}else {
						mShopNameEdit.setEnabled(true);
					}
					mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
							d_name = mShopNameEdit.getText().toString();
							String selection = (String) parent.getItemAtPosition(position);
							CommonMethods.prtMsg("selection::::::::::::"
									+ selection);
							for (int i = 0; i < rt.length; i++) {
								CommonMethods
										.prtMsg("selection:::::: rt.length::"
												+ rt.length);
								// The comparison ignores case and the first match wins because of
								// the break, so duplicate labels resolve to the earlier retailer.
								if (selection.equalsIgnoreCase(rt[i]
										.toString())) {
									re_id = reta_name.get(i).getRetailerId();
									// GST_NUMBER falls back to an empty string, while tinno below
									// falls back to "0".
									if (reta_name.get(i).getTinno() != null && reta_name.get(i).getTinno().length() > 0) {
										BillingConstant.GST_NUMBER = reta_name.get(i).getTinno();
									} else {
										BillingConstant.GST_NUMBER = "";
									}
									
									CommonMethods.prtMsg("Billl Gst numberrrr......."+"22"+ BillingConstant.GST_NUMBER+"   "+reta_name.get(i).getTinno()+"  "+reta_name.get(i).getRetailerName());

									String add = reta_name.get(i)
											.getRetailerAddress().toString();
									 BillingConstant.SHOPPHONENO = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
									String  con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
									String pin = reta_name.get(i)
											.getRetailerPincode().toString().toUpperCase();

									String tin = reta_name.get(i)
											.getTinno().toString();

									CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()"+
											reta_name.get(i)
											.getTinno().toString());

									if (tin != null && !tin.isEmpty() &&tin.length()!=0) {

										BillingConstant.tinno = tin;
										CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is"+ BillingConstant.tinno);
								} else {
										BillingConstant.tinno = "0";
										CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is"+ BillingConstant.tinno);
									}
									CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is"+ BillingConstant.tinno);


									oamt = reta_name.get(i)
											.getRetailerOutStandingAmount();
									CommonMethods.prtMsg("OAmt:::::::::::"+oamt);

									// outamt keeps the raw outstanding amount, including negative
									// values. Only the displayed credit is clamped at zero. For
									// example, -150.5 is stored as "-150.5" and shown as "0.00".
									BillingConstant.outamt=Double.toString(oamt);
									
									CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::"+ BillingConstant.outamt);

									CommonMethods.prtMsg("checking oamt amount::: "+oamt);
									if (oamt<0) {
										oamt=0;
									}
									mTotalCreditEdit.setText(String.valueOf(oamt));

									// Replaces the previous text with a two-decimal value.
									mTotalCreditEdit.setText(String.format("%.2f", Double.valueOf(oamt)));

									creditlimit=reta_name.get(i)
											.getRetailerCreditLimit();
									CommonMethods.prtMsg("credit check::::::::"+ creditlimit);

									BillingConstant.creditlimit=creditlimit;

									CommonMethods.prtMsg("con_no::::::::"+con_no);
									CommonMethods.prtMsg("pin::::::::"+pin);
									CommonMethods.prtMsg("retaileraddr::::::::"+add);
									CommonMethods.prtMsg("creditlimit::::::::"+ creditlimit);

									mShopAddressEdit.setText(add + "\nPIN CODE: "
											+ pin + "\nPHONE NO:" + con_no);
									d_shop = add;

									BillingConstant.r_dealer = d_name;

									BillingConstant.r_shop = d_shop;
									BillingConstant.r_pincode = "Pin code:"
											+ pin;
									BillingConstant.r_phno = "Phone no:"
											+ con_no;

									CommonMethods
											.prtMsg("passadr:::::sh::::::::"
													+ BillingConstant.r_shop);
									CommonMethods
											.prtMsg("passadr:::pin:::"
													+ BillingConstant.r_pincode);
									CommonMethods
											.prtMsg("passadr::nol::::"
													+ BillingConstant.r_phno);

									BillingConstant.distributor = route_name;

									BillingConstant.re_id = re_id;
									// tempshop holds the retailer id. getTempShopDetails uses it
									// as shop_id for TMP retailers.
									BillingConstant.tempshop=re_id;
									BillingConstant.area = area_name;
									CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::"+ BillingConstant.re_id);

									// Amount and item entry become usable only after a shop has
									// been chosen.
									mAmountRecivedEdit.setEnabled(true);
									mDynamicItemNameText
									.setFocusableInTouchMode(true);
							mDynamicItemNameText.setFocusable(true);
									mDynamicItemNameText
											.setFocusableInTouchMode(true);
									mDynamicItemNameText.setFocusable(true);
									break;
								}

							}

						}
					});
				}
				
			}
			preloaderStop1();
		}
	}

	/**
	 * Copies the query's rows into a fresh BillingConstant.tempShopData, so with several rows the
	 * last one wins. Returns true if at least one row was read. Returns false and clears tempshop
	 * when there are no rows. Any exception also returns false, which includes a non-numeric
	 * area_Id or logout_emp_id.
	 */
	public boolean collectData(String q) {

		boolean flag = true;
		Cursor c;
		// Replaced before the query runs, so a failed or empty lookup leaves an empty DTO rather
		// than the previous shop's data.
		BillingConstant.tempShopData = new ShopDetailsDto();
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(SaleScreen_roi.this);
			c = db.open().getDatabaseObj().rawQuery(q, null);

			int shop_nameIndex = c.getColumnIndex("shop_name");
			int owner_nameIndex = c.getColumnIndex("owner_name");
			int shop_addressIndex = c.getColumnIndex("shop_address");
			int photo_stringIndex = c.getColumnIndex("photo_string");
			int shop_latiIndex = c.getColumnIndex("shop_lati");
			int shop_longiIndex = c.getColumnIndex("shop_longi");
			int timeIndex = c.getColumnIndex("time");
			int countryIndex = c.getColumnIndex("country");
			int stateIndex = c.getColumnIndex("state");
			int cityIndex = c.getColumnIndex("city");
			int routeNameIndex = c.getColumnIndex("route_name");
			int contactNumIndex = c.getColumnIndex("contact_num");
			int pincodeIndex = c.getColumnIndex("pincode");
			int tinIndex=c.getColumnIndex("tinno");
			int descriptionIndex = c.getColumnIndex("shop_desc");
			int routeId_str_index = c.getColumnIndex("route_id");
			int chain_str_index = c.getColumnIndex("chain");
			int shop_id_str_index = c.getColumnIndex("shop_id");
			int area_id_str_index = c.getColumnIndex("area_Id");
			c.getColumnIndex("area_Name");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int shop_category_index = c.getColumnIndex("category");
			int mail_id_index = c.getColumnIndex("mailid");

			CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss"+shop_id_str_index);

			CommonMethods.prtMsg("count in shop bill is:::::::::::::"+c.getCount());

			if(c.getCount() > 0) {

				while (c.moveToNext()) {
					BillingConstant.tempShopData.setShop_name(c.getString(shop_nameIndex));
					BillingConstant.tempShopData.setOwner_name(c.getString(owner_nameIndex));
					BillingConstant.tempShopData.setShop_address(c.getString(shop_addressIndex));
					BillingConstant.tempShopData.setPhoto_string(c.getString(photo_stringIndex));
					BillingConstant.tempShopData.setShopPincode(c.getString(pincodeIndex));
					BillingConstant.tempShopData.setShop_lati(c.getString(shop_latiIndex));
					BillingConstant.tempShopData.setShop_longi(c.getString(shop_longiIndex));
					BillingConstant.tempShopData.setTime(c.getString(timeIndex));
					BillingConstant.tempShopData.setCity(c.getString(cityIndex));
					BillingConstant.tempShopData.setState(c.getString(stateIndex));
					BillingConstant.tempShopData.setCountry(c.getString(countryIndex));
					BillingConstant.tempShopData.setRoute_name(c.getString(routeNameIndex));
					BillingConstant.tempShopData.setRoute_id(c.getString(routeId_str_index));
					// Territory, employee and IMEI values come from the logged-in session held in
					// Constant, not from the row.
					BillingConstant.tempShopData.setTerritory_id(Constant.territory_id);
					BillingConstant.tempShopData.setContact_number(c.getString(contactNumIndex));
					BillingConstant.tempShopData.setEmp_id(Constant.Emp_Id);
					BillingConstant.tempShopData.setEmp_code(Constant.emp_code);
					BillingConstant.tempShopData.setDescription(c.getString(descriptionIndex));
					BillingConstant.tempShopData.setImei_no(Constant.Imei_no);
					BillingConstant.tempShopData.setChain_value(c.getString(chain_str_index));
					// A null or empty tinno is stored as "0".
					if(c.getString(tinIndex)!=null) {
						if ((!c.getString(tinIndex).isEmpty()) && c.getString(tinIndex).length() >= 1) {
							BillingConstant.tempShopData.setTinno(c.getString(tinIndex));
						} else {
							BillingConstant.tempShopData.setTinno("0");
						}
					}else{
						BillingConstant.tempShopData.setTinno("0");
					}
					BillingConstant.tempShopData.setShopId(c.getString(shop_id_str_index));
					CommonMethods.prtMsg("shop name id:::::::::::"+c.getString(shop_id_str_index));
					BillingConstant.tempShopData.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
					BillingConstant.tempShopData.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
					BillingConstant.tempShopData.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
					BillingConstant.tempShopData.setShopCategory(c.getString(shop_category_index));
					BillingConstant.tempShopData.setMailId(c.getString(mail_id_index));

				}

				flag = true;

				
			}else{

				BillingConstant.tempshop = null;
				flag = false;
			}


		} catch (Exception e) {
			flag = false;
			CommonMethods.prtMsg("EEEEEE  "+e.toString());
		}

		return flag;
	}

	/**
	 * A non-empty re_id without "TMP" is a regular retailer: tempshop is cleared and the method
	 * returns true. A re_id containing "TMP" loads its details from shop_details. A null or empty
	 * re_id returns false.
	 */
	public boolean getTempShopDetails(){
		boolean flag = false;

		CommonMethods.prtMsg("Temp  shop id is:::::::"+BillingConstant.tempshop + " --- "+BillingConstant.re_id );

		if ((BillingConstant.re_id!=null) && (!(BillingConstant.re_id.contains("TMP"))) && (BillingConstant.re_id.length()>0)){
			BillingConstant.tempshop = null;
			flag = true;

		}else if (BillingConstant.re_id != null && BillingConstant.re_id.contains("TMP")){

			String q = "SELECT * FROM shop_details WHERE shop_id = '"+BillingConstant.tempshop+"'";

			CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::"+q);

			flag = collectData(q);

		}
		return flag;
	}

	/**
	 * Gate for the over-stock dialog. Only the value 0 lets it open.
	 */
	int openqty=0;

}
