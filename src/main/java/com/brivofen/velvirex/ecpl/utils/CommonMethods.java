/*
 * Shared helpers for the billing app. The constructor stores the given Context in a static field
 * that the database and alarm methods read, and builds two broadcast PendingIntents, one for
 * AlarmReceiver and one for LocationAlarmReceiver. The start and cancel alarm methods schedule or
 * remove those intents through AlarmManager. The count methods read or overwrite the
 * saledone_count, shopvisit_count and countdate columns of countreport, opening and closing a
 * KeralaBillingdb connection on each call. The static helpers log with a fixed prefix, test text
 * for JSON, store error text, and spell an int in words using lakh and crore grouping.
 */
package com.brivofen.velvirex.ecpl.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Environment;

import com.velvirex.billing.database.KeralaBillingdb;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonMethods {

    private PendingIntent pendingIntent;

    /**
     * Static, so each constructor call replaces it for every instance and for the static
     * insertErrorDetails. It stays null until the first CommonMethods is built.
     */
    static Context context;

    /**
     * Holds the dd-MM-yyyy date written by the most recent insertCountDB or insertShopVisitCountDB
     * call.
     */
    String ed_date;

    private PendingIntent locationIntent;

    public CommonMethods(Context con) {
        CommonMethods.context = con;
        // Built once per instance so that cancelAlarm hands AlarmManager an equal PendingIntent.
        // Both intents use request code 0 but target different receiver classes, so the two alarms
        // stay separate.
        pendingIntent = PendingIntent.getBroadcast(con, 0, new android.content.Intent(con, com.brivofen.velvirex.ecpl.receiver.AlarmReceiver.class), 0);
        locationIntent = PendingIntent.getBroadcast(con, 0, new android.content.Intent(con, com.brivofen.velvirex.ecpl.receiver.LocationAlarmReceiver.class), 0);
    }

    public static void prtMsg(String prtMsg) {
        System.out.println("Ecpl ::kerala::::::::::::"
                + prtMsg);
    }

    /**
     * Returns true if the text parses as a JSON object or, failing that, as a JSON array. It
     * returns false only when both parses throw JSONException.
     */
    public static boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            prtMsg("Update JSONException called c::::::::::" + ex);
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                prtMsg("Update JSONException ex1 called c::::::::::" + ex1);
                return false;
            }
        }
        return true;
    }

    /**
     * Deletes each entry listed directly inside ECPL under external storage, then ECPL itself,
     * without descending into subfolders.
     */
    public void deleteFolder() {
        prtMsg("Delete folder method called :::::::::::");
        File root = Environment.getExternalStorageDirectory();
        File del = new File(root + "/ECPL");
        // Does nothing when the path is missing or is not a directory.
        if (del.isDirectory()) {
            String[] children = del.list();
            for (int i = 0; i < children.length; i++) {
                File child = new File(del, children[i]);
                if (child.isDirectory()) {
                    child.delete();
                } else {
                    child.delete();
                }
            }
            del.delete();
        }
    }

    /*******
     * Start alarm manager repeating every 2hr***********
     ********/

    public void startAlarm() {
        prtMsg("Alarm start method called ::::::::::");
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        // 7200000 ms = 2 × 60 × 60 × 1000, which is two hours.
        int interval = 7200000;// 2 hour

        // The first trigger is the current time, so the alarm fires at once and wakes the device.
        // setInexactRepeating lets the system shift later firings.
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(), interval, this.pendingIntent);

    }

	/*******
	 * Cancel alarm manager***********
	 ********/

    public void cancelAlarm() {
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // This removes any alarm whose PendingIntent matches this one, including one set by
        // another CommonMethods instance.
        manager.cancel(this.pendingIntent);

    }

    public void startLocationAlarm() {
        prtMsg("Alarm start method called ::::::::::");
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        // The repeat interval in milliseconds is whatever Constant.LOCATION_TIME_INTERVAL holds at
        // this moment; Constant starts it at 0.
        manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), Constant.LOCATION_TIME_INTERVAL, this.locationIntent);

    }

    /*******
     * Cancel alarm manager***********
     ********/

    public void cancelLocationAlarm() {
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        manager.cancel(this.locationIntent);
    }

    /**
     * The loop overwrites value on each row, so this returns saledone_count from the last row of
     * countreport. It returns 0 when the table is empty or the query throws SQLException.
     */
    public int queryCountDB() {
        int value = 0;
        Cursor c = null;
        KeralaBillingdb db = new KeralaBillingdb(CommonMethods.context);
        try {
            c = db.open().getDatabaseObj().query("countreport", null, null, null, null, null, null);
            int sent_index = c.getColumnIndex("saledone_count");

            while (c.moveToNext()) {
                value = c.getInt(sent_index);
                prtMsg("querycount db::saledone" + c.getCount() + "value::" + value + " " + System.currentTimeMillis());
            }
        } catch (SQLException e) {
            prtMsg("Sql exception in saledone_count shop query db :::"
                    + e.toString());
            // The finally block still runs after this return, so the cursor and database are
            // closed on both paths.
            return value;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return value;
    }

    /********* Update sale done count and date in count report *******/

    public void insertCountDB(int saledudevalue) {
        // Sets saledone_count to the given value and countdate to today as dd-MM-yyyy. The UPDATE
        // has no WHERE clause, so every countreport row gets the same values. A SQLException is
        // logged, not rethrown.
        Cursor c = null;
        KeralaBillingdb db = new KeralaBillingdb(CommonMethods.context);
        String date_formate = "dd-MM-yyyy";
        SimpleDateFormat dat = new SimpleDateFormat(date_formate);
        ed_date = dat.format(new Date());
        prtMsg("date:::::::::" + ed_date);
        String sql = "UPDATE countreport SET saledone_count ='" + saledudevalue
                + "' , countdate ='" + ed_date.trim() + "'";
        prtMsg("insertCountDB db::saledonevalue::" + sql);
        try {
            c = db.open().getDatabaseObj().rawQuery(sql, null);
            prtMsg("No of updated values for sent count ::::" + c.getCount());
        } catch (SQLException e) {
            prtMsg("Sql exception ::::" + e.toString());
        } finally {
            if (c != null) {
                c.close();
            }
            db.close();
        }
    }

    /**
     * Same pattern as queryCountDB but for shopvisit_count: last row wins, 0 if there are no rows
     * or on SQLException.
     */
    public int queryShopVisitCountDB() {
        int value = 0;
        Cursor c = null;
        KeralaBillingdb db = new KeralaBillingdb(CommonMethods.context);
        try {
            c = db.open().getDatabaseObj().query("countreport", null, null, null, null, null, null);
            int sent_index = c.getColumnIndex("shopvisit_count");

            while (c.moveToNext()) {
                value = c.getInt(sent_index);
                prtMsg("queryShopVisitCountDB db::shopvisit_count" + c.getCount() + "value::" + value);
            }
        } catch (SQLException e) {
            prtMsg("Sql exception in shopvisit_count shop query db :::"
                    + e.toString());
            return value;
        } finally {
            if (c != null) {
                c.close();
            }
            db.close();
        }
        return value;
    }

    /********* Update shop visit count and date in count report *******/

    public void insertShopVisitCountDB(int shopvisit) {
        // Mirrors insertCountDB for shopvisit_count. Every countreport row gets the value and
        // today's date.
        Cursor c = null;

        KeralaBillingdb db = new KeralaBillingdb(CommonMethods.context);
        String date_formate = "dd-MM-yyyy";
        SimpleDateFormat dat = new SimpleDateFormat(date_formate);
        ed_date = dat.format(new Date());
        prtMsg("date:::::::::" + ed_date);
        String sql = "UPDATE countreport SET shopvisit_count ='" + shopvisit
                + "' , countdate ='" + ed_date + "'";
        prtMsg("insertShopVisitCountDB db::shopvisit_countvalue::" + sql);
        try {
            c = db.open().getDatabaseObj().rawQuery(sql, null);
            prtMsg("No of updated values for shopvisit_count count ::::" + c.getCount());
        } catch (SQLException e) {
            prtMsg("Sql exception ::::" + e.toString());
        } finally {
            if (c != null) {
                c.close();
            }
            db.close();
        }
    }

    /*******
     * insertErrorDetails***********
     **/
    public static void insertErrorDetails(String errorDetails) {
        // Static, so it depends on the Context stored by the most recent CommonMethods
        // constructor. The row id returned by insert is cast to int and logged.
        ContentValues cv1 = new ContentValues();
        cv1.put("errordetails", errorDetails);
        KeralaBillingdb db = new KeralaBillingdb(CommonMethods.context);

        try {
            int success = (int) db.open().getDatabaseObj().insert("errorreport", null, cv1);
            prtMsg("No of inserted insertCancelBillDB :::::::::" + success);

        } catch (SQLException e) {
            prtMsg("Sql exception in ecpl details ::::::" + e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    /**
     * Index 0 is empty so that a zero ones digit adds nothing. Entries 1 to 19 cover the irregular
     * names below twenty.
     */
    public static final String[] units = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",     "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    /**
     * Indexed by n / 10. Slots 0 and 1 stay empty because convert answers every n below 20 from
     * units.
     */
    public static final String[] tens = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};
    /**
     * Recurses by place value: 1234567 gives convert(12) + " Lakh " + convert(34567), which gives
     * "Thirty Four Thousand Five Hundred Sixty Seven", so the result is "Twelve Lakh Thirty Four
     * Thousand Five Hundred Sixty Seven". 0 returns "", and the crore prefix can exceed 99
     * (2147483647 starts "Two Hundred Fourteen Crore"). Integer.MIN_VALUE negates to itself, so it
     * recurses until the stack overflows.
     */
    public static String convert(final int n) {
        if (n < 0) {
            return "Minus " + convert(-n);
        }
        if (n < 20) {
            return units[n];
        }
        if (n < 100) {
            // 45 gives "Forty" + " " + "Five". 40 gives just "Forty", because the space is added
            // only when a ones digit follows.
            return tens[n / 10] + ((n % 10 != 0) ? " " : "") + units[n % 10];
        }
        if (n < 1000) {
            return units[n / 100] + " Hundred" + ((n % 100 != 0) ? " " : "") + convert(n % 100);
        }
        if (n < 100000) {
            return convert(n / 1000) + " Thousand" + ((n % 1000 != 0) ? " " : "") + convert(n % 1000);
        }
        if (n < 10000000) {
            return convert(n / 100000) + " Lakh" + ((n % 100000 != 0) ? " " : "") + convert(n % 100000);
        }
        return convert(n / 10000000) + " Crore" + ((n % 10000000 != 0) ? " " : "")+convert(n % 10000000);
    }

    /**
     * Instance wrapper over the static convert.
     */
    public String numberToString(int number) {
        return convert(number);
    }

}
