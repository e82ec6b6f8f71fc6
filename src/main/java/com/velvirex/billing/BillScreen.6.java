package com.velvirex.billing;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.List;

/**
 * Bill screen: loads header details, stores per-item report rows and per-bill
 * retailer rows, and collects shop details.
 */
public class BillScreen extends Add {

	TextView payedit;
	TextView tax;
	/**
	 * One entry per bill. Index j here must match BillingConstant.childnet at the same index,
	 * which supplies each bill's stored TOTAL_PRICE.
	 */
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();

	/**
	 * Scratch fields are overwritten for each bill or item, so they only hold the values of the
	 * row being built.
	 */
	String billno, previous, out_amount, pricedata, ed_name, item_sno,
			item_qty, ed_quant, ed_date, ed_dealer, ed_shop, retailer_id,
			route_name,tot_net, sale_type, amt_paid, total_price,
			total_quantity,popup_qty;
	double total_qty = 0;

	String tag = null, itemed_name;
	KeralaBillingdb db;

	String hfaddress,hfdistri,hfphno,agencyName;
	/**
	 * Loads the agency, address, employee name and phone for Constant.Emp_Id into the hf fields.
	 * Any exception is swallowed, leaving the fields unchanged (null on first use).
	 */
	private void getDetails(){
		String qry1="SELECT * FROM headerfooter WHERE employeeId"+"  = ? ";
		CommonMethods.prtMsg("getDetails"+qry1);
		try {
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{String.valueOf(Constant.Emp_Id)});
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");

			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails"+count);
			// With several matching rows the last one wins. With none, the fields keep their
			// earlier values.
			while (c.moveToNext()) {
				agencyName = c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno= c.getString(phoneNum_index);


				CommonMethods.prtMsg("count is:::::::::agencyName::in billscreen:::::::::::::::::agencyName"+agencyName+"hfaddress"+hfaddress+"hfdistri"+hfdistri+"hfphno"+hfphno+count);
			}
		} catch (Exception e) {}

	}


	/**
	 * Writes one report row per item of every bill, each tagged reprintType "split". previous must
	 * already hold numeric text (getOutAmt sets it), or the parse below throws.
	 */
	protected void storeData() {

		double value = 0;
		getIntent().getExtras();
		for (int k = 0; k < finalscreenbill.size(); k++) {
			value = value + Double.valueOf(finalscreenbill.get(k).getNet_amount());
			Log.e(tag, "NetAmount" + value);
		}
		CommonMethods.prtMsg("entered in store data:::::::::::finalscreenbill.size():::::::::" + finalscreenbill.size()+ "       " + previous);

		Log.e(tag, "size:::::" + finalscreenbill.size());
		for (int j = 0; j < finalscreenbill.size(); j++) {
			CommonMethods.prtMsg("entered in store data::::::::::::::::::::" +finalscreenbill.get(j).getCurrentCredit()+ "      " +finalscreenbill.get(j).getTotalCredit());


			// A dealer who already has report rows gets the bill's current credit. Otherwise the
			// total credit is used.
			if (Double.valueOf(String.valueOf(previous)) > 0) {
				CommonMethods.prtMsg("privioussss:::::::" + previous);
				if (finalscreenbill.get(j).getCurrentCredit() == null) {
					out_amount = "0.0";
				} else {
					out_amount = finalscreenbill.get(j).getCurrentCredit().toString().trim();
				}
				CommonMethods.prtMsg("privioussss1111:::::::" + previous);
				CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);

			} else {

				if (finalscreenbill.get(j).getTotalCredit().toString() == null) {
					out_amount = "0.0";
				} else {
					out_amount = finalscreenbill.get(j).getTotalCredit().toString();
					CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
				}

			}

			// Set per bill and reset to 0 after each item, so it is always 0 once this method
			// returns.
			BillingConstant.r_total_price = Double.parseDouble(finalscreenbill.get(j).getNet_amount().toString().trim());

			for (int i = 0; i < finalscreenbill.get(j).getItemList().size(); i++) {



				// The composite "name-unitprice-lot" also keys the tax lookup. Item "Milk", unit
				// price 20.0, lot "L1" gives "Milk-20.0-L1", looked up as "vatMilk-20.0-L1" and
				// "otherMilk-20.0-L1".
				ed_name = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemName()+"-"
						+((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemUnitPrice()+"-"
						+((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getLotNo());


				if(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getStatus_measure().equalsIgnoreCase("EA")){

				}
				if(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getStatus_measure().equalsIgnoreCase("KG")){

				}

				// Blank quantities, or the text "null" in any case, are stored as "0".
				if (((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity().equalsIgnoreCase("null")||((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity().equalsIgnoreCase("")) {
					ed_quant ="0";
				} else {

					ed_quant = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity());

				}
				if (ed_quant != null) {

					CommonMethods.prtMsg("Quantity......" + ed_quant);
				} else {
					CommonMethods.prtMsg("Quantity......null");
				}

				// EA quantities are shown divided by the conversion, e.g. 24 / 12 gives "2.0".
				// Other units pass through unchanged. This is double division, so a conversion of
				// 0 yields Infinity or NaN instead of throwing.
				if(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getStatus_measure().equalsIgnoreCase("EA")){
					// Parses the raw quantity rather than ed_quant, so EA items need numeric
					// quantity text.
					double aa = Double.valueOf(String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity()));
					double bb = ((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getConversion();
					popup_qty = String.valueOf(aa / bb);
					BillingCommonMethods.prtMsg("Hiiiiiiiii::::::::"+item_qty);
				}else{
					popup_qty  = ((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getQuantity();
					BillingCommonMethods.prtMsg("Hiiiiiiiii111::::::::"+item_qty);
				}

				if (((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getPrice().equals("null")||((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getPrice().equals("")) {
					pricedata = "0";
				} else {
					pricedata = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getPrice());
				}

				if (((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getId().equals("null")||((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getId().equals("")) {
					item_sno = "0";
				} else {
					item_sno = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getId());
				}

				if (((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemName().equals("null")||((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemName().equals("")) {
					itemed_name = "0";
				} else {
					itemed_name = String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(i)).getItemName());
				}

				// Bill-level header values become "0" when blank or "null". They are the same for
				// every item.
				if (BillingConstant.r_date.equals("null")||BillingConstant.r_date.equals("")) {
					ed_date = "0";
				} else {
					ed_date = BillingConstant.r_date;
				}

				if (BillingConstant.r_dealer.equals("null")||BillingConstant.r_dealer.equals("")) {
					ed_dealer = "0";
				} else {
					ed_dealer = BillingConstant.r_dealer;
				}

				if (BillingConstant.distributor.equals("null")||BillingConstant.distributor.equals("")) {
					route_name = "0";
				} else {
					route_name = BillingConstant.distributor;
				}

				if (BillingConstant.r_shop.equals("null")||BillingConstant.r_shop.equals("")) {
					ed_shop= "0";
				} else {
					ed_shop =BillingConstant.r_shop;
				}

				if (BillingConstant.re_id.equals("null")||BillingConstant.re_id.equals("")) {
					retailer_id = "0";
				} else {
					retailer_id =  String.valueOf(BillingConstant.re_id);
				}

				sale_type = String.valueOf(BillingConstant.salestype);
				// Only a "Cash" sale, in any case, records the bill's cash. Every other sale type
				// records "0".
				if (sale_type.equalsIgnoreCase("Cash")) {


					amt_paid = finalscreenbill.get(j).getCash().toString().trim();
				} else {
					amt_paid = "0";
				}

				total_price ="0";
				if (finalscreenbill.get(j).getNet_amount().equals("null")||finalscreenbill.get(j).getNet_amount().equals("")) {
					total_price = "0";
				} else {
					total_price =  String.valueOf(finalscreenbill.get(j).getNet_amount().toString().trim());
				}
				tot_net ="0";
				if (finalscreenbill.get(j).getNet_amount().equalsIgnoreCase("null")||finalscreenbill.get(j).getNet_amount().equalsIgnoreCase("")) {
					tot_net = "0";
				} else {
					tot_net =  String.valueOf(finalscreenbill.get(j).getNet_amount());
				}

				double t1 = 0,tax=0;
				// mTaxid and mTaxValue are parallel lists matched by index. If an id appears
				// twice, the later entry wins, and a missing id contributes 0%.
				for(int x=0;x<BillingConstant.mTaxid.size();x++){

					if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("vat"+ed_name)) {
						t1 = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
					}
				}
				for(int x=0;x<BillingConstant.mTaxid.size();x++){

					if(String.valueOf(BillingConstant.mTaxid.get(x)).equalsIgnoreCase("other"+ed_name)) {
						tax = Double.valueOf(BillingConstant.mTaxValue.get(x).toString());
					}
				}
				t1 = t1+tax;

				// price with vat and other tax percentages applied
				double ao = ((Double.valueOf(pricedata.toString()) * t1) / 100);
				// Price 100 with vat 5 and other 2 gives t1 = 7, ao = 7, c = 107. From here on,
				// pricedata holds the tax-inclusive price.
				double c =  ao + Double.valueOf(pricedata.toString());
				pricedata = String.valueOf(c);
				CommonMethods.prtMsg("printer tax applied price ::::::::>>>>>>>>> "+t1+"     "+c+"      "+pricedata);

				ContentValues cv = new ContentValues();
				cv.put("ITEM_NAME", ed_name);
				cv.put("BILL_NO", finalscreenbill.get(j).getBillNo().toString().trim());
				cv.put("QUANTITY", ed_quant);

				Log.e(tag, "insert:::::" + total_price + "tot_net::" + tot_net);
				CommonMethods.prtMsg("total_price   "+total_price +"   "+BillingConstant.childnet.get(j).getNetamount().toString().trim());
				CommonMethods.prtMsg("IIIIIIIIIIIIIIIII >>>>>>> ::::: "+pricedata +"   "+BillingConstant.childnet.get(j).getNetamount().toString().trim());
				cv.put("PRICE", pricedata);
				// Taken from childnet[j], not from total_price or tot_net, so childnet needs at
				// least as many entries as finalscreenbill.
				cv.put("TOTAL_PRICE", BillingConstant.childnet.get(j).getNetamount().toString().trim());
				cv.put("ROUTE",route_name);
				cv.put("itemalone",itemed_name);
				cv.put("DEALER_NAME", ed_dealer);
				cv.put("SHOP_NAME", ed_shop);
				cv.put("itempopup_qty", popup_qty);
				// This column receives the cash paid, or "0" for non-cash sales.
				cv.put("OUT_STANDING_AMT", amt_paid);

				// A blank sale type or the text "null" is stored as "0".
				if ((sale_type.equals("null"))||(sale_type.equals(""))||(sale_type.equals(null))) {
					cv.put("SALE_TYPE", "0");
				} else {

					cv.put("SALE_TYPE", sale_type);
				}


				cv.put("DATE", ed_date);
				cv.put("RETAILER_ID", retailer_id);
				cv.put("CREDIT", out_amount);

				cv.put("reprintType", "split");

				// Each item is a separate insert, and the database is opened and closed once per
				// call.
				insertReportDB(cv);
				CommonMethods.prtMsg("insertReportDB in split lled ::::::::::"+cv);

				// Clears per-bill state, including BillingConstant.payableamt, before the next
				// item.
				BillingConstant.r_total_price = 0;
				total_price ="0";
				out_amount="0";
				BillingConstant.payableamt="0";

			}
		}
	}

	/**
	 * Returns the count of report rows for the current dealer as text, not a sum of CREDIT. It
	 * returns "0" if the query fails. Callers use any value above 0 as the "existing dealer" flag.
	 */
	private  String getOutAmt() {

		CommonMethods.prtMsg("Get all ecpl method called ::::::::::");

		previous = "0";

		String query = "SELECT CREDIT FROM report WHERE DEALER_NAME"
				+ " = ?";
		CommonMethods.prtMsg("credit Query::::::" + query);
		try {

			Cursor c = db.open().getDatabaseObj().rawQuery(query, new String[]{String.valueOf(BillingConstant.r_dealer)});

			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());

			previous = String.valueOf(c.getCount());

			CommonMethods.prtMsg("gfdsg" + previous);

		} catch (Exception e) {
		}

		return previous;

	}



	/**
	 * Writes one retailer row per bill, with the credit chosen by the same previous rule as
	 * storeData.
	 */
	protected void insetTORetailer() {

		CommonMethods.prtMsg("entered in insetTORetailer::::::::::::::::::::"+ finalscreenbill.size());

		int i=0;
		for (i = 0; i < finalscreenbill.size(); i++) {
			billno = finalscreenbill.get(i).getBillNo().toString().trim();
			String billno1=finalscreenbill.get(i).getBillNo();
			CommonMethods.prtMsg("cahs sale report:::check:::billno:"+billno+"billno1::"+billno1);
		}

		for (int j = 0; j < finalscreenbill.size(); j++) {

			// Here the credit values are read without a null check, so each bill needs a non-null
			// current or total credit.
			if (Double.valueOf(String.valueOf(previous)) > 0) {
				CommonMethods.prtMsg("privioussss:::::::" + previous);
				out_amount = finalscreenbill.get(j).getCurrentCredit().toString().trim();
				CommonMethods.prtMsg("privioussss1111:::::::" + previous);
				CommonMethods.prtMsg("privioussss1111:::::::" + out_amount);
			} else {
				out_amount = finalscreenbill.get(j).getTotalCredit().toString().trim();
				CommonMethods.prtMsg("privioussss2222:::::::" + out_amount);
			}
			BillingConstant.r_total_price = Double.parseDouble(finalscreenbill.get(j).getNet_amount().toString().trim());
			Log.e(tag, "welcome to retailer report" + BillingConstant.r_total_price);
			route_name=BillingConstant.distributor;
			billno = finalscreenbill.get(j).getBillNo().toString().trim();
			ed_date = BillingConstant.r_date;
			ed_dealer = BillingConstant.r_dealer;
			CommonMethods.prtMsg("privioussss2222::shop child name:::::" + out_amount);
			retailer_id = String.valueOf(BillingConstant.re_id);
			// Only the first bill takes its sale type from payedit. Every later bill is recorded
			// as "Cash".
			if (j == 0) {
				sale_type = payedit.getText().toString().trim();
			} else {
				sale_type = "Cash";
			}
			total_price = String.valueOf(BillingConstant.r_total_price);
			amt_paid = finalscreenbill.get(j).getCash().toString().trim();
			for (int q = 0; q < finalscreenbill.get(j).getItemList().size(); q++) {
				// Quantities are parsed directly, so every item's quantity must be numeric text.
				total_qty = total_qty + Double.parseDouble(String.valueOf(((ItemResponseDto) finalscreenbill.get(j).getItemList().get(q)).getQuantity()));
			}
			total_quantity = Double.toString(total_qty);

			CommonMethods.prtMsg("bill no:::::::" + billno+"+ finalscreenbill.size()"+finalscreenbill.size()+"jjjjjjj::"+j);
			CommonMethods.prtMsg("out_amount:::::::" + out_amount);
			CommonMethods.prtMsg("date:::::::" + ed_date);
			CommonMethods.prtMsg("retailer name:::::::" + ed_dealer);
			CommonMethods.prtMsg("retailer id:::::::" + retailer_id);
			CommonMethods.prtMsg("sale type:::::::" + sale_type);
			CommonMethods.prtMsg("total price:::::::" + total_price);
			CommonMethods.prtMsg("total Quantity:::::::" + total_quantity);
			CommonMethods.prtMsg("amount Paid:::::::" + amt_paid);
			CommonMethods.prtMsg("Route Name:::::::" + route_name);
			ContentValues cv = new ContentValues();
			cv.put("TOTAL_QUANTITY", total_quantity);

			cv.put("TOTAL_PRICE", BillingConstant.childnet.get(j).getNetamount().toString().trim());
			cv.put("DEALER_NAME", ed_dealer);
			cv.put("ROUTE", route_name);
			cv.put("BILL_NO", billno);

			cv.put("SALE_TYPE", sale_type);
			cv.put("DATE", ed_date);
			cv.put("RETAILER_ID", retailer_id);
			cv.put("CASH_AMT", amt_paid);
			cv.put("CREDIT_AMT", out_amount);
			insertRetailerDB(cv);
			CommonMethods.prtMsg("cahs sale report:::check::::" + cv);

			total_price = "0";

		}

	}

	/**
	 * An SQLException is logged and swallowed, so callers cannot tell that the insert failed.
	 */
	private void insertRetailerDB(ContentValues cv) {
		try {
			int a = (int) db.open().getDatabaseObj().insert("retailer",
					null, cv);

			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ a);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			// The database closes after every insert, whether or not it succeeded. The next
			// db.open() reopens it.
			db.close();
		}
	}



	private void insertReportDB(ContentValues cv) {
		try {

			int a = (int) db.open().getDatabaseObj().insert("report",
					null, cv);

			CommonMethods.prtMsg("No of inserted rows in ecpl details :::::::::"
					+ a);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in ecpl details ::::::"
					+ e.toString());
		} finally {
			db.close();
		}
	}


	/**
	 * Runs the caller's complete SQL with no bound arguments, on its own helper instead of the db
	 * field. The last row's values win. If there are no rows, or an exception occurs, the result
	 * is an empty or partly filled ShopDetailsDto.
	 */
	public ShopDetailsDto collectData(String q) {

		ShopDetailsDto s = new ShopDetailsDto();

		try {
			KeralaDatabaseHelper db=new KeralaDatabaseHelper(this);

			Cursor c = db.open().getDatabaseObj().rawQuery(q, null);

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
			int tinIndex = c.getColumnIndex("tinno");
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


			while (c.moveToNext()) {

				s.setShop_name(c.getString(shop_nameIndex));
				s.setOwner_name(c.getString(owner_nameIndex));
				s.setShop_address(c.getString(shop_addressIndex));
				s.setPhoto_string(c.getString(photo_stringIndex));

				s.setShopPincode(c.getString(pincodeIndex));

				s.setShop_lati(c.getString(shop_latiIndex));
				s.setShop_longi(c.getString(shop_longiIndex));
				s.setTime(c.getString(timeIndex));
				s.setCity(c.getString(cityIndex));

				s.setState(c.getString(stateIndex));
				s.setCountry(c.getString(countryIndex));
				s.setRoute_name(c.getString(routeNameIndex));

				s.setRoute_id(c.getString(routeId_str_index));
				// Territory, employee id, employee code and IMEI come from Constant, not from the
				// query.
				s.setTerritory_id(Constant.territory_id);

				s.setContact_number(c.getString(contactNumIndex));

				s.setEmp_id(Constant.Emp_Id);
				s.setEmp_code(Constant.emp_code);

				s.setDescription(c.getString(descriptionIndex));
				s.setImei_no(Constant.Imei_no);

				s.setChain_value(c.getString(chain_str_index));
				s.setTinno(c.getString(tinIndex));

				s.setShopId(c.getString(shop_id_str_index));
				CommonMethods.prtMsg("shop name id:::::::::::"+c.getString(shop_id_str_index));

				// area_Id and logout_emp_id must be integer text. A null or non-numeric value
				// throws, ending the copy at that field.
				s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
				s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
				s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
				s.setShopCategory(c.getString(shop_category_index));
				s.setMailId(c.getString(mail_id_index));


			}
			c.close();
			db.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return s; }


}
