/*
 * Gathers shop records not yet sent (is_send_status 'Not') into ShopDetailsDto objects for upload
 * and deletes shop rows. The constructor copies territory id, employee id and employee code from
 * default SharedPreferences into static Constant fields, which collectData then stamps on every
 * record, so a ShopData must be constructed before collectData relies on them. Rows whose shop_id
 * marks them as unregistered carry their photo; others send none. Delete methods remove all
 * shop_details rows, one shop_id's rows, or all shop_list rows.
 */
package com.brivofen.velvirex.ecpl.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class ShopData {

	Context shop_data_context;
	SharedPreferences pref;

	public ShopData(Context context) {
		super();
		this.shop_data_context = context;
		// Missing preference keys load as empty strings into Constant, shared with other classes.
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		Constant.territory_id = pref
				.getString("kerala_territory_id", "");
		Constant.Emp_Id = pref.getString("employee_id", "");
		Constant.emp_code = pref.getString("employee_code", "");
		CommonMethods.prtMsg("Shop territory Id :::::: "
				+ pref.getString("kerala_territory_id", "") + "    "
				+ Constant.Emp_Id + " " + Constant.emp_code);
	}

	/**
	 * Returns one DTO per unsent shop row; the cursor and database are closed in finally even when
	 * a row throws.
	 */
	public List<ShopDetailsDto> collectData() {
		List<ShopDetailsDto> shopList = new ArrayList<ShopDetailsDto>();
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(shop_data_context);
		String qry = "SELECT * FROM " + "shop_details" + " WHERE "
				+ "is_send_status" + "='Not'";
		// The 'Not' literal selects rows still pending; other status values are skipped.
		Cursor cursor = db.open().getDatabaseObj().rawQuery(qry, null);
		try {
		CommonMethods.prtMsg("shop count ::::::" + cursor.getCount());
		int shop_nameIndex = cursor.getColumnIndex("shop_name");
		int owner_nameIndex = cursor.getColumnIndex("owner_name");
		int shop_addressIndex = cursor.getColumnIndex("shop_address");
		int photo_stringIndex = cursor.getColumnIndex("photo_string");
		int shop_latiIndex = cursor.getColumnIndex("shop_lati");
		int shop_longiIndex = cursor.getColumnIndex("shop_longi");
		int timeIndex = cursor.getColumnIndex("time");
		int countryIndex = cursor.getColumnIndex("country");
		int stateIndex = cursor.getColumnIndex("state");
		int cityIndex = cursor.getColumnIndex("city");
		int routeNameIndex = cursor.getColumnIndex("route_name");
		int contactNumIndex = cursor.getColumnIndex("contact_num");
		int pincodeIndex = cursor.getColumnIndex("pincode");
		int descriptionIndex = cursor.getColumnIndex("shop_desc");
		int routeId_str_index = cursor.getColumnIndex("route_id");
		int chain_str_index = cursor.getColumnIndex("chain");
		int shop_id_str_index = cursor.getColumnIndex("shop_id");

		int area_id_str_index = cursor.getColumnIndex("area_Id");
		cursor.getColumnIndex("area_Name");
		int tin_index = cursor.getColumnIndex("tinno");
		int logout_emp_id_index = cursor.getColumnIndex("logout_emp_id");
		int logout_emp_code_index = cursor
				.getColumnIndex("logout_emp_code");

		int shop_category_index = cursor
				.getColumnIndex("category");
		int mail_id_index = cursor.getColumnIndex("mailid");

		while (cursor.moveToNext()) {
			ShopDetailsDto shop = new ShopDetailsDto();
			shop.setShop_name(cursor.getString(shop_nameIndex));
			shop.setOwner_name(cursor.getString(owner_nameIndex));
			shop.setShop_address(cursor.getString(shop_addressIndex));
			// Only shops not yet registered on the server send their photo
			if (cursor.getString(shop_id_str_index).trim()
					.equalsIgnoreCase("0")
					|| cursor.getString(shop_id_str_index).trim()
							.contains("TMP")) {
				shop.setPhoto_string(cursor.getString(photo_stringIndex));
				CommonMethods.prtMsg("SHoppppp  11 "
						+ cursor.getString(photo_stringIndex));
			} else {
				shop.setPhoto_string(null);
			}
			shop.setShopPincode(cursor.getString(pincodeIndex));
			shop.setShop_lati(cursor.getString(shop_latiIndex));
			shop.setShop_longi(cursor.getString(shop_longiIndex));
			shop.setTime(cursor.getString(timeIndex));
			shop.setCity(cursor.getString(cityIndex));
			shop.setState(cursor.getString(stateIndex));
			shop.setCountry(cursor.getString(countryIndex));
			shop.setRoute_name(cursor.getString(routeNameIndex));
			shop.setRoute_id(cursor.getString(routeId_str_index));
			shop.setTerritory_id(Constant.territory_id);
			shop.setContact_number(cursor.getString(contactNumIndex));
			shop.setEmp_id(Constant.Emp_Id);
			shop.setEmp_code(Constant.emp_code);
			shop.setDescription(cursor.getString(descriptionIndex));
			// Constant.Imei_no is not loaded by this constructor, so it carries whatever value was
			// set elsewhere.
			shop.setImei_no(Constant.Imei_no);
			shop.setChain_value(cursor.getString(chain_str_index));

			// A null or empty tinno is sent as "0".
			if (cursor.getString(tin_index) != null
					&& !cursor.getString(tin_index).isEmpty()
					&& cursor.getString(tin_index).length() >= 1) {
				shop.setTinno(cursor.getString(tin_index));
			} else {
				shop.setTinno("0");
			}
			shop.setSubdistributorEmpCode(cursor
					.getString(logout_emp_code_index));
			// parseInt throws NumberFormatException for a null or non-numeric logout_emp_id, which
			// ends collectData with no list returned.
			shop.setSubdistributorId(Integer.parseInt(cursor
					.getString(logout_emp_id_index)));

			shop.setShopId(cursor.getString(shop_id_str_index));
			CommonMethods.prtMsg("asidaskjasjkdjk  11 "
					+ cursor.getString(shop_id_str_index));
			// area_Id must likewise parse as an int or collectData throws.
			shop.setAreaId(Integer.parseInt(cursor
					.getString(area_id_str_index)));

			shop.setShopCategory(cursor.getString(shop_category_index));
			shop.setMailId(cursor.getString(mail_id_index));

			shopList.add(shop);
			CommonMethods.prtMsg("Shop details "
					+ cursor.getString(shop_category_index) + "   "
					+ cursor.getString(mail_id_index));
		}
		} finally {
			cursor.close();
			db.close();
		}
		return shopList;
	}

	/**
	 * Deletes every shop_details row; errors are logged and the helper is then left unclosed.
	 */
	public void clearData() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(shop_data_context);
			int deletedRows = db.open().getDatabaseObj()
					.delete("shop_details", null, null);
			CommonMethods.prtMsg("No of cleared rows from shop data :::"
					+ deletedRows);
			db.close();
		} catch (Exception e) {
			CommonMethods.prtMsg("Errorrrr......" + e.toString());
		}
	}

	/**
	 * Deletes only shop_details rows whose shop_id equals temId, e.g. a sent "TMP17" record.
	 */
	public void clearData_One(String temId) {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(shop_data_context);
			int deletedRows = db.open().getDatabaseObj()
					.delete("shop_details", "shop_id" + " = ?",
							new String[] { temId });

			CommonMethods.prtMsg("No of cleared rows from shop data 1111:::"
					+ deletedRows);
			db.close();
		} catch (Exception e) {
			CommonMethods.prtMsg("Errorrrr......" + e.toString());
		}
	}

	/**
	 * Deletes every shop_list row, a different table from shop_details.
	 */
	public void clearShopList() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(shop_data_context);
			int deletedRows = db.open().getDatabaseObj()
					.delete("shop_list", null, null);
			CommonMethods.prtMsg("No of cleared rows from shop data :::"
					+ deletedRows);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
