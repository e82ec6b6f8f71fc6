package com.brivofen.velvirex.ecpl.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

/**
 * Hands a pending shop to UpdateShopDetails, which edits the shop held in BillingConstant's
 * mUpdateShop values.
 */
public class UpdateShopData {

	/** The loaded row's route id and photo (Base64 JPEG); null until a pending shop is loaded. */
	public static String routeId, photo;

	/**
	 * Copies the shop_details row with this id into the mUpdateShop values, routeId and photo.
	 * False when there is no such row; the values are then left as they were.
	 */
	public static boolean loadPendingShop(Context context, String id) {
		boolean found = false;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(context);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery("SELECT * FROM shop_details WHERE id=?", new String[] { id });
			if (c.moveToFirst()) {
				BillingConstant.mUpdateShopID = c.getString(c.getColumnIndex("shop_id"));
				BillingConstant.mUpdateShopName = c.getString(c.getColumnIndex("shop_name"));
				BillingConstant.mUpdateShopOwnerName = c.getString(c.getColumnIndex("owner_name"));
				BillingConstant.mUpdateShopAddress = c.getString(c.getColumnIndex("shop_address"));
				BillingConstant.mUpdateShopCondectNum = c.getString(c.getColumnIndex("contact_num"));
				BillingConstant.mUpdateShopPincode = c.getString(c.getColumnIndex("pincode"));
				BillingConstant.mUpdateShopTinnum = c.getString(c.getColumnIndex("tinno"));
				BillingConstant.mUpdateShopArea = c.getString(c.getColumnIndex("area_Name"));
				BillingConstant.mUpdateShopRoute = c.getString(c.getColumnIndex("route_name"));
				BillingConstant.mUpdateShopCategory = c.getString(c.getColumnIndex("category"));
				BillingConstant.mUpdateShopMail = c.getString(c.getColumnIndex("mailid"));
				routeId = c.getString(c.getColumnIndex("route_id"));
				photo = c.getString(c.getColumnIndex("photo_string"));
				found = true;
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in pending shop for update ::::" + e.toString());
		} finally {
			if (c != null) c.close();
			db.close();
		}
		return found;
	}
}
