package com.velvirex.billing.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bill cancellations queued in cancelsync while they could not be posted, so they go
 * out with the next sync or logout. The rows are left in place; the callers empty the table once
 * the server has taken them.
 */
public class CancelbillData {

	Context cancel_data_context;

	public CancelbillData(Context con) {
		cancel_data_context = con;
	}

	/**
	 * One BillCancelDto per cancelsync row, in table order. An empty table, or an SQLException,
	 * gives the rows read so far.
	 */
	public List<BillCancelDto> collectData() {
		List<BillCancelDto> cancelbilllist = new ArrayList<BillCancelDto>();
		KeralaBillingdb db = new KeralaBillingdb(cancel_data_context);
		try {
			Cursor c = db.open().getDatabaseObj().query("cancelsync", null, null, null, null, null, null);
			int bill_index = c.getColumnIndex("cancelsyncbill");
			int route_index = c.getColumnIndex("cancelsyncrouteid");
			int empid_index = c.getColumnIndex("cancelempid");

			while (c.moveToNext()) {
				BillCancelDto cancel = new BillCancelDto();
				cancel.setBillNo(c.getString(bill_index));
				cancel.setRoute_id(c.getString(route_index));
				cancel.setEmpid(c.getString(empid_index));
				cancelbilllist.add(cancel);
			}
			c.close();
			BillingCommonMethods.prtMsg("cancelled bills to sync :::" + cancelbilllist.size());
		} catch (SQLException e) {
			BillingCommonMethods.prtMsg("Sql exception in cancel bill data :::" + e.toString());
		} finally {
			db.close();
		}
		return cancelbilllist;
	}
}
