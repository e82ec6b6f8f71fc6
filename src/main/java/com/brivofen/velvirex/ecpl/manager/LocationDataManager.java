/*
 * Reads stored location rows into LocationDataDto objects tagged with the device id and the
 * employee values held in Constant, and empties the location table. Constant.emp_code and
 * Constant.Emp_Id must already be set (ShopData's constructor loads them) or the records carry
 * their current values.
 */
package com.brivofen.velvirex.ecpl.manager;

import android.content.Context;
import android.database.Cursor;
import android.telephony.TelephonyManager;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.LocationDataDto;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class LocationDataManager {

	Context location_data_context;

	public LocationDataManager(Context context) {
		super();
		this.location_data_context = context;
	}

	/**
	 * Builds one DTO per location row; on any exception the rows read so far are returned.
	 */
	public List<LocationDataDto> collectData() {
		List<LocationDataDto> locationList = new ArrayList<LocationDataDto>();
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(
					location_data_context);
			Cursor cursor = db.open().getDatabaseObj().query("location", null,
					null, null, null, null, null);
			int latiIndex = cursor.getColumnIndex("lati");
			int longiIndex = cursor.getColumnIndex("longi");
			int timeIndex = cursor.getColumnIndex("time");
			while (cursor.moveToNext()) {
				LocationDataDto location = new LocationDataDto();
				location.setLati(cursor.getString(latiIndex));
				location.setLongi(cursor.getString(longiIndex));
				location.setTime(cursor.getString(timeIndex));
				// getIMEINo is queried again for every row.
				location.setImei_no(getIMEINo());
				location.setEmp_code(Constant.emp_code);
				location.setEmp_id(Constant.Emp_Id);
				locationList.add(location);
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return locationList;
	}

	/**
	 * Returns the TelephonyManager device id; if the lookup throws, such as without the
	 * phone-state permission, the "EX2" fallback is returned.
	 */
	private String getIMEINo() {
		String tempString = "EX2";
		try {
			TelephonyManager telemgr = (TelephonyManager) location_data_context
					.getSystemService(Context.TELEPHONY_SERVICE);
			tempString = telemgr.getDeviceId();
		} catch (Exception e) {
		}
		return tempString;
	}

	/**
	 * Deletes every location row, typically after collectData's records are sent.
	 */
	public void clearData() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(
					location_data_context);
			db.open().getDatabaseObj().delete("location", null, null);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
