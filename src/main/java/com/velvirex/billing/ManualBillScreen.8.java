package com.velvirex.billing;

import android.database.Cursor;
import android.database.SQLException;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that reads shop and stock rows from the local database into parallel lists and posts the
 * bill JSON held in data to the server.
 */
public class ManualBillScreen extends Add {

	TextView name;
	String shop_name;
	String data;
	KeralaBillingdb db;
	List<String> arrayname = new ArrayList<String>();
	List<String> arrayofname = new ArrayList<String>();
	List<String> arraynameid = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arraystockitemid = new ArrayList<String>();
	List<String> arrayitemlot = new ArrayList<String>();
	List<String> arrayofferHsnList = new ArrayList<String>();
	List<String> arrayHsnList = new ArrayList<String>();
	List<String> arrayconv_value = new ArrayList<String>();
	List<String> arraynameofferid = new ArrayList<String>();
	List<String> arrayitemsellingprice = new ArrayList<String>();
	List<String> arrayofferstock = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arrayconv_valueoffer = new ArrayList<String>();
	List<String> arrayofferlot = new ArrayList<String>();
	List<String> arraypriceoffer = new ArrayList<String>();
	List<String> mOfferConversionList = new ArrayList<String>();
	String itemname,itemid,stock_item_id, unit_sellingprice,lot_item_id,hsncode,offeritem,offeritemid,offerlotid,offerlotstock,itemconvvalue,itemconvvalueoffer,offerprice,mOfferConversionValue;
	Button print;
	String logout_emp_code;

	/**
	 * Only checks that the text parses as dd-MM-yyyy. With the default lenient parsing, an
	 * out-of-range day or month rolls over instead of failing, and text after a valid date is
	 * ignored.
	 */
	public boolean validateDate(String date) {
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		try {
			format.parse(date);
			return true;
		} catch (java.text.ParseException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The text must be "dd-MM-yyyy hh:mm:ss" and is read in the device's default time zone. hh is
	 * the 1-12 hour field with no AM/PM marker. If parsing fails, d stays null and getTime()
	 * throws a NullPointerException.
	 */
	private Long convertLongDate(String date) {
		CommonMethods.prtMsg("Date converter test :::::::: " + date);
		String currentDate = date;
		SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");
		Date d = null;
		try {
			d = f.parse(currentDate);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		long milliseconds = d.getTime();
		CommonMethods.prtMsg("Date converter test :::::::: milliseconds" + milliseconds);
		return milliseconds;
	}

	/**
	 * Runs q exactly as given. Each row overwrites the same DTO, so the last row wins, and an
	 * empty result returns an empty DTO. Any exception, such as a non-numeric area_Id or
	 * logout_emp_id, is swallowed, and the partly filled DTO is still returned.
	 */
	public ShopDetailsDto collectData(String q) {
		ShopDetailsDto s = new ShopDetailsDto();

		try {

			KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);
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

			CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss" + shop_id_str_index);
			CommonMethods.prtMsg("count in shop bill is:::::::::::::" + c.getCount());

			while (c.moveToNext()) {
				s.setShop_name(c.getString(shop_nameIndex));
				// Also kept in the field so the rest of the screen can read the shop name.
				shop_name = c.getString(shop_nameIndex);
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
				// Territory, employee and IMEI values come from Constant, not from the row.
				s.setTerritory_id(Constant.territory_id);
				s.setContact_number(c.getString(contactNumIndex));
				s.setEmp_id(Constant.Emp_Id);
				s.setEmp_code(Constant.emp_code);
				s.setDescription(c.getString(descriptionIndex));
				s.setImei_no(Constant.Imei_no);
				s.setChain_value(c.getString(chain_str_index));
				// A null or empty TIN is stored as "0".
				if (c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty() && c.getString(tinIndex).length() >= 1) {
					s.setTinno(c.getString(tinIndex));
				} else {
					s.setTinno("0");
				}

				s.setShopId(c.getString(shop_id_str_index));
				CommonMethods.prtMsg("shop name id:::::::::::" + c.getString(shop_id_str_index));
				s.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
				s.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
				s.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));

			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * Only arraynameid is reset here. The other item lists are appended to, so their positions
	 * match arrayname only when they start empty. A name with no stock row adds nothing, and every
	 * later entry shifts down by one.
	 */
	private void getItemid() {
		CommonMethods.prtMsg("getItemIdddddddddd");
		new HashSet<String>();

		CommonMethods.prtMsg("Array size is ::::::" + arrayname.size());
		arraynameid.clear();
		for (int i = 0; i < arrayname.size(); i++) {
			int setCount = 0;
			CommonMethods.prtMsg("aray name :::" + i + ":::" + arrayname.get(i).toString());
			String name = arrayname.get(i).toString();
			CommonMethods.prtMsg("mnnamem::::" + name);
			String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
			CommonMethods.prtMsg("qry::::" + qry3);
			try {

				// The name is trimmed and bound as an argument, so it must equal available_item
				// exactly apart from surrounding spaces.
				Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
				int col_index = c.getColumnIndex("item_id");
				int col_stock_id = c.getColumnIndex("stock_id");

				int col_lot_id = c.getColumnIndex("lotno");
				int col_unit_price = c.getColumnIndex("stock_price");
				int col_item_name = c.getColumnIndex("stock_item");
				int col_conv_value = c.getColumnIndex("conversion");
				int col_hsn_value = c.getColumnIndex("item_hsn");
				int count = c.getCount();
				CommonMethods.prtMsg("The database count is ::::::::" + count);

				if (c.getCount() > 0) {
					while (c.moveToNext()) {
						// only the first matching stock row is taken for each item
						if (setCount == 0) {
							itemname = c.getString(col_item_name);
							itemid = c.getString(col_index);
							stock_item_id = c.getString(col_stock_id);
							lot_item_id = c.getString(col_lot_id);
							unit_sellingprice = c.getString(col_unit_price);
							itemconvvalue = c.getString(col_conv_value);
							hsncode = c.getString(col_hsn_value);
							CommonMethods.prtMsg("lot_item_id:::::::::::::::" + lot_item_id);
							CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
							CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" + unit_sellingprice);
							CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
							CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
							arraynameid.add(itemid);
							arrayitemname.add(itemname);
							arrayitemsellingprice.add(unit_sellingprice);
							arraystockitemid.add(stock_item_id);
							arrayitemlot.add(lot_item_id);
							arrayconv_value.add(itemconvvalue);
							arrayHsnList.add(hsncode);
							CommonMethods.prtMsg("arrayconv_value::itemconvvalue:::" + itemconvvalue);
							CommonMethods.prtMsg("arrayconv_value::itemconvvaluelist:::" + arrayconv_value);
						} else {
							CommonMethods.prtMsg("I am in else condition for getting item id ::::::");
						}
						setCount++;
					}
				}
			} catch (SQLException e) {
				CommonMethods.prtMsg("Json exception is ::::" + e.toString());
			}
		}
	}

	/**
	 * A name of "0" adds "0" to arraynameofferid only. A real name adds every matching stock row
	 * to all offer lists, not just the first. arraynameofferid can therefore hold more entries
	 * than the other offer lists. None of these lists is cleared here.
	 */
	private void getofferItemid() {

		new HashSet<String>();
		CommonMethods.prtMsg("arrayofname is ::::::" + arrayofname.size());

		for (int i = 0; i < arrayofname.size(); i++) {
			CommonMethods.prtMsg("arrayofname:" + i + ":::" + arrayofname.get(i).toString());
			String name = arrayofname.get(i).toString();
			CommonMethods.prtMsg("mnnamem::::" + name);

			if (!name.equalsIgnoreCase("0")) {
				String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
				CommonMethods.prtMsg("qry::::" + qry3);

				try {

					Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
					int col_index = c.getColumnIndex("item_id");
					int offer_stock_id = c.getColumnIndex("stock_id");
					int offer_lot_id = c.getColumnIndex("lotno");
					int offer_item_name = c.getColumnIndex("stock_item");
					int col_conv_value = c.getColumnIndex("conversion");
					int offer_price = c.getColumnIndex("stock_price");
					int conversion = c.getColumnIndex("conversion");
					int col_hsn_value = c.getColumnIndex("item_hsn");

					int count = c.getCount();
					CommonMethods.prtMsg("The database count is ::offer:::::" + count);
					while (c.moveToNext()) {

						offeritem = c.getString(offer_item_name);
						offeritemid = c.getString(col_index);
						offerlotid = c.getString(offer_lot_id);
						offerlotstock = c.getString(offer_stock_id);
						itemconvvalueoffer = c.getString(col_conv_value);
						offerprice = c.getString(offer_price);
						mOfferConversionValue = c.getString(conversion);
						// This writes the same hsncode field that getItemid uses, so after this
						// method it holds the last offer row's HSN.
						hsncode = c.getString(col_hsn_value);

						CommonMethods.prtMsg("itemid::::::offer::::::::" + mOfferConversionValue + "offerprice::" + offerprice);
						CommonMethods.prtMsg("itemid::::::offer::::::::" + offeritemid);
						CommonMethods.prtMsg("offerlotid:::::offer::::::::" + offerlotid);
						CommonMethods.prtMsg("offerlotstock::offer::::::::" + offerlotstock);
						arraynameofferid.add(offeritemid);
						arrayofferlot.add(offerlotid);
						arrayofferstock.add(offerlotstock);
						arrayofferitemname.add(offeritem);
						arrayconv_valueoffer.add(itemconvvalueoffer);
						arraypriceoffer.add(offerprice);
						mOfferConversionList.add(mOfferConversionValue);
						arrayofferHsnList.add(hsncode);
					}
				} catch (SQLException e) {
					CommonMethods.prtMsg("Json exception is ::::" + e.toString());
				}
			} else {
				arraynameofferid.add("0");
			}
		}
	}

	public void load() {
		// The print button is re-enabled here only when there is no network, so the user can try
		// again.
		if (Connectivity.isConnected(this)) {
			callPostBillUsingVolley(); // call the sync service

		} else {
			print.setEnabled(true);
			Toast.makeText(this, "Please check your network connection", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * BELOW METHOD FOR POSTING THE BILL TO SERVER
	 */
	private void callPostBillUsingVolley() 
	{
		String url = WebConfig.SYNC_POST;
		//post the bill details
		JSONObject jsonObj = null;

		try {
			// If data is not valid JSON, jsonObj stays null and the POST is sent without a body.
			jsonObj = new JSONObject(data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A success response is handed to getResponse as a string.
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObj,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						getResponse(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On any Volley error, the activity in SaleScreen_roi.fa is finished and
						// the payload and error are passed to CommonMail.dataSend.
						SaleScreen_roi.fa.finish();
						CommonMail.dataSend("billsale_Error",data, logout_emp_code,
								 "bill_sale_error" + error);
						CommonMethods.prtMsg("responseeeeeeee error " + error);
					}
				});

		// Adding request to request queue
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1f));
		// A new request queue is created on every call.
		RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq);
        queue.getCache().remove(url);
	}





	/**
	 * The bill id is matched with LIKE, so % and _ in it act as wildcards and ASCII letters match
	 * case-insensitively. The delete count is only logged, and failures are swallowed.
	 */
	protected void deletebillDBResponse(String query) {
		int delete_count = 0;
		try
		{
			delete_count = db.open().getDatabaseObj().delete("billitems", "bill_id  like ?", new String[]{query});
			CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + delete_count);

		}	
		catch (Exception e)
		{
			e.printStackTrace();
		}finally
		{
			if(db != null)
			{
			}
		}

	}


}
