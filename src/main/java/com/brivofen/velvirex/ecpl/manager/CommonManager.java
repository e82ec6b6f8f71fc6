/*
 * Wraps CRUD helpers for several SQLite tables: the user sent count, the route list, push
 * messages, timer values, and the bulk clearing of other tables. Each method creates its own
 * KeralaDatabaseHelper from the stored context, opens it, does one statement, and closes it in a
 * finally block (or on the success path), so no connection is held between calls. Read methods
 * scan every row and keep the last value seen. SQL errors are logged through CommonMethods.prtMsg
 * or printed and not rethrown, so callers get defaults (0, null, false, an empty list) instead of
 * exceptions.
 */
package com.brivofen.velvirex.ecpl.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class CommonManager {

	/**
	 * Context used only to build a fresh database helper in each method.
	 */
	Context sent_context;

	public CommonManager(Context context) {
		super();
		this.sent_context = context;
	}

	/**
	 * Returns sent_count from the last row of the user table, or 0 when the table is empty or the
	 * query throws SQLException.
	 */
	public int queryCountDB() {
		int sentCount = 0;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor cursor = null;
		try {
			cursor = db.open().getDatabaseObj().query("user", null, null, null,
					null, null, null);
			int sent_index = cursor.getColumnIndex("sent_count");
			// Each row overwrites sentCount, so with several user rows only the last one visited
			// counts.
			while (cursor.moveToNext()) {
				sentCount = cursor.getInt(sent_index);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in new shop query db :::"
					+ e.toString());
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
		return sentCount;
	}

	/**
	 * Stores count in sent_count; queryCountDB reads it back.
	 */
	public void insertCountDB(int count) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		// With no WHERE clause, every row of user gets the value, e.g. count 5 builds "UPDATE user
		// SET sent_count = 5".
		String qry = "UPDATE " + "user" + " SET " + "sent_count" + " = "
				+ count;
		Cursor cursor = null;
		try {
			cursor = db.open().getDatabaseObj().rawQuery(qry, null);
			// getCount steps the cursor, which is what makes SQLite run the UPDATE statement; the
			// value logged is the cursor's row count.
			CommonMethods.prtMsg("No of updated values for sent count ::::"
					+ cursor.getCount());
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
	}

	/**
	 * Adds one new row per call and keeps earlier rows, so queryRouteListDB sees the latest value
	 * only through its last-row-wins scan.
	 */
	public void insertRouteListDB(String routeList) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		ContentValues data = new ContentValues();
		data.put("route_list", routeList);
		try {
			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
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
	 * Returns the route_list column of the last row read, or null when the table is empty or a
	 * SQLException occurs.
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
			if (cursor != null) cursor.close();
			db.close();
		}
		return route;
	}

	/**
	 * Deletes every row of route_datas; any exception is printed and not rethrown.
	 */
	public void deleteRouteListData() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			db.open().getDatabaseObj().delete("route_datas", null, null);
			CommonMethods.prtMsg("Cleared route list ::::");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Deletes every row of area_list.
	 */
	public void deleteAreaListData() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			db.open().getDatabaseObj().delete("area_list", null, null);
			CommonMethods.prtMsg("Cleared area list ::::");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Deletes every row of user, after which queryCountDB returns 0.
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

	/**
	 * Deletes every row of location.
	 */
	public void deleteLocationData() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			db.open().getDatabaseObj().delete("location", null, null);
			CommonMethods.prtMsg("Cleared location table ::::");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Returns true if any stored push_list value contains data as a substring, e.g. a stored
	 * "abc123" matches data "123"; false on an empty table or a SQLException.
	 */
	public boolean queryPushMshDB(String data) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor cursor = null;
		boolean return_data = false;
		try {
			cursor = db.open().getDatabaseObj().query("push_msg_list", null,
					null, null, null, null, null);
			int push_msg_index = cursor.getColumnIndex("push_list");
			// The loop keeps scanning after a match; the flag only moves from false to true.
			while (cursor.moveToNext()) {
				String push_msg = cursor.getString(push_msg_index);
				if (push_msg.contains(data)) {
					return_data = true;
				}
			}
		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sql exception in edit shop details :::::::::"
							+ e.toString());
			return return_data;
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
		return return_data;
	}

	/**
	 * Appends pushMsg as a new push_msg_list row for later queryPushMshDB and getPushList calls.
	 */
	public void insertPushMsgDB(String pushMsg) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		ContentValues data = new ContentValues();
		data.put("push_list", pushMsg);
		try {
			int rowId = (int) db.open().getDatabaseObj().insert(
					"push_msg_list", null, data);
			CommonMethods.prtMsg("No of inserted values for push list ::::"
					+ rowId);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Returns every push_list value in cursor order; the list is empty if the table is empty or
	 * the query fails.
	 */
	public List<String> getPushList() {
		List<String> list = new ArrayList<String>();
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor cursor = null;

		try {
			cursor = db.open().getDatabaseObj().query("push_msg_list", null,
					null, null, null, null, null);
			int push_msg_index = cursor.getColumnIndex("push_list");
			while (cursor.moveToNext()) {
				String push_msg = cursor.getString(push_msg_index);
				list.add(push_msg);
			}
		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sql exception in edit shop details :::::::::"
							+ e.toString());
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
		return list;
	}

	/**
	 * Inserts a caller-built row into time_value; the ContentValues keys must match its column
	 * names.
	 */
	public void insertTimerValue(ContentValues values) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			int rowId = (int) db.open().getDatabaseObj().insert("time_value",
					null, values);
			CommonMethods
					.prtMsg("No of inserted values for timer value ::::" + rowId);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Sets close_time when type equals "close" ignoring case, otherwise timer_value, on every row
	 * of time_value.
	 */
	public void UpdateTimerValue(String time, String type) {
		CommonMethods.prtMsg("The timmmmmmmmmmmmmme value is :::::" + time);
		String qry = null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		if (type.equalsIgnoreCase("close")) {
			qry = "UPDATE " + "time_value" + " SET "
					+ "close_time" + " = ?";
		} else {
			qry = "UPDATE " + "time_value" + " SET "
					+ "timer_value" + " = ?";
			CommonMethods.prtMsg("The timer update query is ::::::" + qry);
		}
		Cursor cursor = null;
		try {
			// time is bound as a query argument, not concatenated; the cursor's getCount below is
			// what runs the UPDATE.
			cursor = db.open().getDatabaseObj().rawQuery(qry,
					new String[] { String.valueOf(time) });
			CommonMethods
					.prtMsg("No of updated values in timer value is ::::"
							+ cursor.getCount());
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
	}

	/**
	 * Picks a column by type from the last row of time_value; returns null when the table is empty
	 * or the query fails.
	 */
	public String getTime(String type) {
		String time_value = null;
		Cursor cursor = null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			cursor = db.open().getDatabaseObj().query("time_value", null, null,
					null, null, null, null);
			int timer_index = cursor.getColumnIndex("timer_value");
			int close_time_index = cursor.getColumnIndex("close_time");
			int update_time_index = cursor
					.getColumnIndex("updated_time_value");
			while (cursor.moveToNext()) {
				String timer_value = cursor.getString(timer_index);
				String close_time_value = cursor.getString(close_time_index);
				String update_time_value = cursor.getString(update_time_index);
				// "close" gives close_time, "shutdown" gives updated_time_value, and any other
				// type gives timer_value, all compared ignoring case.
				if (type.equalsIgnoreCase("close")) {
					time_value = close_time_value;
				} else if (type.equalsIgnoreCase("shutdown")) {
					time_value = update_time_value;
				} else {
					time_value = timer_value;
				}
			}

		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sql exception in edit shop details :::::::::"
							+ e.toString());
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
		return time_value;
	}

	/**
	 * Writes time into updated_time_value on every time_value row; getShutDownTime and
	 * getTime("shutdown") read it back.
	 */
	public void UpdateTimerCloseValue(long time) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		String qry = "UPDATE " + "time_value" + " SET "
				+ "updated_time_value" + " = " + time;
		Cursor cursor = null;
		try {
			cursor = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods
					.prtMsg("No of updated values in timer value is ::::"
							+ cursor.getCount());
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
	}

	/**
	 * Reads updated_time_value as a long from the last row; 0 when the table is empty or the query
	 * fails.
	 */
	public long getShutDownTime() {
		long time_value = 0;
		Cursor cursor = null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			cursor = db.open().getDatabaseObj().query("time_value", null, null,
					null, null, null, null);
			int update_time_index = cursor
					.getColumnIndex("updated_time_value");
			while (cursor.moveToNext()) {
				time_value = cursor.getLong(update_time_index);
			}

		} catch (SQLException e) {
			CommonMethods
					.prtMsg("Sql exception in edit shop details :::::::::"
							+ e.toString());
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
		return time_value;
	}

	/**
	 * Deletes every push_msg_list row, the same table clearPushMsgDB empties.
	 */
	public void clearPushDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			db.open().getDatabaseObj().delete("push_msg_list", null, null);
			CommonMethods.prtMsg("Cleared push msg table ::::");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Deletes every time_value row, after which getTime returns null and getShutDownTime returns
	 * 0.
	 */
	public void clearTimeDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			db.open().getDatabaseObj().delete("time_value", null, null);
			CommonMethods.prtMsg("Cleared time table ::::");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	public void clearPushMsgDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		try {
			db.open().getDatabaseObj().delete("push_msg_list", null, null);
			CommonMethods.prtMsg("Cleared push msg table ::::");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Runs the caller's SQL string as given; a SQLException is caught with nothing logged.
	 */
	public void updateShopID(String qry) {
		System.out.println("The update qry for new shop is :::::123123123"
				+ qry);
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(sent_context);
		Cursor cursor = null;
		try {
			// The getCount call steps the cursor so the statement actually executes.
			cursor = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods
					.prtMsg("updated shop id table ::::" + cursor.getCount());
		} catch (SQLException e) {
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
	}
}
