/*
 * Reads every row of the reprintinvoice table, where the billnodetails column holds a JSON array
 * of ReprintBillMailDto, and flattens all those arrays into one list. Each entry's status is set
 * to "true".
 */
package com.velvirex.billing.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReprintBillMailDto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReprintInvoiceDetails {

	Context reprint_data_context;
	public ReprintInvoiceDetails(Context con) {

		reprint_data_context = con;
	}
	
	public List<ReprintBillMailDto> collectData()

	{

		SQLiteDatabase kerala_sqlite;
		Cursor c = null;
		List<ReprintBillMailDto> reprintbilllist = new ArrayList<ReprintBillMailDto>();

		try {
			

			KeralaBillingdb db = new KeralaBillingdb(reprint_data_context);
			kerala_sqlite = db.open().getDatabaseObj();

			c = kerala_sqlite.query(
					"reprintinvoice", null, null, null,
					null, null, null);

			int bill_details_index = c
					.getColumnIndex("billnodetails");

			c.getCount();

			// An empty table skips parsing and returns an empty list.
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					List<ReprintBillMailDto> item_list = new ArrayList<ReprintBillMailDto>();

					Gson g = new Gson();

					// The column text is converted to bytes and read back through a reader, both
					// using the platform default charset, then Gson parses it as
					// List<ReprintBillMailDto>.
					InputStream is = new ByteArrayInputStream(c.getString(
							bill_details_index).getBytes());

					Reader reader = new InputStreamReader(is);

					Type fooType = new TypeToken<List<ReprintBillMailDto>>() {
					}.getType();

					item_list = g.fromJson(reader, fooType);

					// Copies only the bill numbers, email id and message type. A row whose array
					// holds two objects adds two entries, whatever their stored status.
					for (int i = 0; i < item_list.size(); i++) {
						ReprintBillMailDto reprint = new ReprintBillMailDto();

						reprint.setBillnos(item_list.get(i)
								.getBillnos());
						reprint.setEmailId(item_list.get(i)
								.getEmailId());
						reprint.setStatus("true");
						reprint.setMeassgeType(item_list.get(i)
								.getMeassgeType());

						reprintbilllist.add(reprint);

					}

				}
				BillingCommonMethods.prtMsg("endis in ReprintBillDetails data ssssssssssssssssss"
						+ reprintbilllist);
			}
			// If an SQLException occurs, the empty catch below swallows it and the list built so
			// far is returned; finally closes the cursor if it is still open.
			c.close();
			db.close();
		} catch (SQLException e) {
		} finally {
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}

		return reprintbilllist;

	}

}
