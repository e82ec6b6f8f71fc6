/*
 * Keeps the user sent count and the route list in SQLite. Each method opens its own
 * KeralaDatabaseHelper from the stored context and closes it in finally; reads keep the last row
 * seen and fall back to 0 or null on SQLException.
 */
package com.brivofen.velvirex.ecpl.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

public class SentCount {

	Context sent_context;

	public SentCount(Context context) {
		super();
		this.sent_context = context;
	}

	/**
	 * Returns sent_count from the last user row, or 0 if there are no rows or the query fails.
	 */
	public int queryCountDB() {
		int sentCount = 0;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor cursor = null;
		try {
			cursor = db.open().getDatabaseObj().query("user", null, null, null,
					null, null, null);
			int sent_index = cursor.getColumnIndex("sent_count");
			while (cursor.moveToNext()) {
				sentCount = cursor.getInt(sent_index);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in new shop query db :::"
					+ e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		return sentCount;
	}

	public void insertCountDB(int count) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		// No WHERE clause, so every user row gets the count; e.g. 3 builds "UPDATE user SET
		// sent_count = 3".
		String qry = "UPDATE " + "user" + " SET " + "sent_count" + " = "
				+ count;
		Cursor cursor = null;
		try {
			cursor = db.open().getDatabaseObj().rawQuery(qry, null);
			// getCount steps the cursor, which runs the UPDATE.
			CommonMethods.prtMsg("No of updated values for sent count ::::"
					+ cursor.getCount());
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
	}

	/**
	 * Inserts a new route_list row per call; insert returns -1 on failure.
	 */
	public void insertRouteListDB(String routeList) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		ContentValues data = new ContentValues();
		data.put("route_list", routeList);
		try {
			int rowId = (int) db.open().getDatabaseObj()
					.insert("route_list", null, data);
			CommonMethods.prtMsg("No of inserted values for route list ::::"
					+ rowId);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Returns the route_list value from the last row, or null when empty or on error.
	 */
	public String queryRouteListDB() {
		String route = null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor cursor = null;
		try {
			cursor = db.open().getDatabaseObj().query("route_list", null, null,
					null, null, null, null);
			int route_index = cursor.getColumnIndex("route_list");
			while (cursor.moveToNext()) {
				route = cursor.getString(route_index);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in new shop query db :::"
					+ e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		return route;
	}

	/**
	 * Deletes every route_list row, after which queryRouteListDB returns null.
	 */
	public void deleteRouteListData() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			db.open().getDatabaseObj().delete("route_list", null, null);
			CommonMethods.prtMsg("Cleared route list ::::");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Deletes every user row, after which queryCountDB returns 0.
	 */
	public void deleteUserData() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			db.open().getDatabaseObj().delete("user", null, null);
			CommonMethods.prtMsg("Cleared user table ::::");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

}
