/*
 * Defines and opens a local SQLite database of thirteen tables holding locations, shops, users,
 * routes, areas, push messages, drafts and phone numbers. open() makes one shared Mydatabase
 * helper, held in a static field, and stores its writable database in static sqldb, which
 * getDatabaseObj() hands to every instance. close() shuts the helper only when the count of
 * unmatched open() calls falls to zero, so each open() should be paired with one close().
 * Mydatabase builds every table when the file is first created and, on a version change, drops all
 * of them and builds them again.
 */
package com.brivofen.velvirex.ecpl.dbconnection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KeralaDatabaseHelper {

    /**
     * Used only by Mydatabase.getInstance and kept apart from mydata, so the helper returned by
     * getInstance is not the one that open() and close() manage.
     */
    private static Mydatabase sInstance;
    /**
     * Created by the first open() from that instance's context and then shared by all instances.
     */
    public static Mydatabase mydata;
    /**
     * Opening a file written at a lower version runs onUpgrade, which empties every table.
     */
    public static final int DB_VERSION = 2;
    public static final String DB_NAME = "K_ECPL";


    /**
     * Static and shared by all instances. Each open() stores whatever getWritableDatabase()
     * returns, which is the same cached object while the database stays open.
     */
    public static SQLiteDatabase sqldb;
    /** open() calls not yet matched by a close(), over all instances. */
    private static int openCount;

    Context context;

    public static final String TABLE_LOCATION = "location";
    public static final String CREATE_TABLE_LOCATION = "CREATE TABLE IF NOT EXISTS location (id integer primary key autoincrement,"
            + "lati text , longi text , time text);";


    public static final String TABLE_SHOP_DETAILS = "shop_details";
    /**
     * Unlike stored_shop_details, this table has logout_emp_id, logout_emp_code, category and
     * mailid columns.
     */
    public static final String CREATE_TABLE_SHOP_DETAILS = "CREATE TABLE IF NOT EXISTS shop_details (id integer primary key autoincrement,"
            + "shop_id text , shop_name text , owner_name text , shop_desc text , shop_address text , contact_num text , pincode text , route_name text , route_id text , area_Id text , area_Name text , role text , city text , state text , country text , chain text , is_send_status text , photo_string text , shop_lati text , shop_longi text , tinno text , time text , logout_emp_id text ,  logout_emp_code text  ,category text , mailid text);";

    public static final String TABLE_LOGIN = "login";
    public static final String CREATE_TABLE_LOGIN = "CREATE TABLE IF NOT EXISTS login (id integer primary key autoincrement,"
            + "logged_in text , registered text );";


    public static final String TABLE_USER = "user";
    /**
     * shop_post_interval and location_post_interval are declared long, and every other column is
     * text.
     */
    public static final String CREATE_TABLE_USER = "CREATE TABLE IF NOT EXISTS user (id integer primary key autoincrement,"
            + "emp_name text , emp_code text , emp_id text , territory_id text , route_id text , app_logout_time text , office_close_time text , timer_value text , server_time text , city text , state text , role text , country text , imei_no text , version_no text , shop_post_interval long , location_post_interval long , admin_num text , sent_count text , logout_emp_code text , logout_emp_id text , time text);";

    public static final String TABLE_ROUTE_LIST = "route_list";
    public static final String CREATE_TABLE_ROUTE = "CREATE TABLE IF NOT EXISTS route_list (id integer primary key autoincrement,"
            + "route_list text );";

    public static final String TABLE_PUSH_MSG_LIST = "push_msg_list";
    public static final String CREATE_TABLE_PUSH_MSG = "CREATE TABLE IF NOT EXISTS push_msg_list (id integer primary key autoincrement,"
            + "push_list text );";

    public static final String TABLE_TIME_VALUE = "time_value";
    public static final String CREATE_TABLE_TIME_VALUE = "CREATE TABLE IF NOT EXISTS time_value (id integer primary key autoincrement,"
            + "close_time text , timer_value text , updated_time_value long);";

    public static final String TABLE_SHOP_LIST = "shop_list";
    public static final String CREATE_TABLE_SHOP_LIST = "CREATE TABLE IF NOT EXISTS shop_list (id integer primary key autoincrement,"
            + "shop_id text , shop_name text , owner_name text , shop_desc text , shop_address text , contact_num text , pincode text , route_id text , tinno text , phone_numb text , area_Id text , category text , mailid text);";


    public static final String TABLE_ROUTE_DATAS = "route_datas";
    public static final String CREATE_TABLE_ROUTE_DATAS = "CREATE TABLE IF NOT EXISTS route_datas (id integer primary key autoincrement,"
            + "route_id text ,area_Id text , route_name text );";

    public static final String TABLE_AREA_LIST = "area_list";
    public static final String CREATE_TABLE_AREA_LIST = "CREATE TABLE IF NOT EXISTS  area_list (id integer primary key autoincrement,"
            + "area_Id text , area_Name text);";


    public static final String TABLE_STORED_SHOP_DETAILS = "stored_shop_details";
    public static final String CREATE_TABLE_STOREDSHOP_DETAILS = "CREATE TABLE IF NOT EXISTS stored_shop_details (id integer primary key autoincrement,"
            + "shop_id text , shop_name text , owner_name text , shop_desc text , shop_address text , contact_num text , pincode text , route_name text , route_id text , area_Id text , area_Name text , role text , city text , state text , country text , chain text , is_send_status text , photo_string text , shop_lati text , shop_longi text , tinno text , time text);";

    public static final String TABLE_DRAFTS_DETAILS = "draft_shop";
    /**
     * Holds the same columns as shop_details plus unique_time.
     */
    public static final String CREATE_TABLE_DRAFTS_DETAILS = "CREATE TABLE IF NOT EXISTS draft_shop (id integer primary key autoincrement,"
            + "shop_id text , shop_name text , owner_name text , shop_desc text , shop_address text , contact_num text , pincode text , route_name text , route_id text , area_Id text , area_Name text , role text , city text , state text , country text , chain text , is_send_status text , photo_string text , shop_lati text , shop_longi text , tinno text , unique_time text , time text, logout_emp_id text ,  logout_emp_code text , category text , mailid text);";

    public static final String TABLE_PHNO = "phno_list";
    public static final String CREATE_TABLE_PHNO = "CREATE TABLE IF NOT EXISTS phno_list (id integer primary key autoincrement,"
            + "ph_no text);";

    /**
     * Only stores the context, and no helper or database exists until open() is called.
     */
    public KeralaDatabaseHelper(Context c) {
        context = c;
    }

    /**
     * Makes the shared helper on the first call and reuses it afterwards. getWritableDatabase()
     * creates or upgrades the file on first open and can throw SQLiteException.
     */
    public KeralaDatabaseHelper open() {
        synchronized (KeralaDatabaseHelper.class) {
            // Only the first open() builds the helper, so a context passed to a later instance is
            // not used for it.
            if (mydata == null) {
                mydata = new Mydatabase(context, DB_NAME, null, DB_VERSION);
            }
            sqldb = mydata.getWritableDatabase();
            openCount++;
        }
        return this;
    }

    public SQLiteDatabase getDatabaseObj() {
        // Returns the static database from the latest open(). Before any open() this is null, and
        // after the final close() it is the same object, now closed.
        return sqldb;
    }

    /**
     * Throws NullPointerException if open() was never called. Closes the shared helper once every
     * open(), of any instance or thread, has had its close(): a screen and a background task that
     * use the database at once no longer close it under each other.
     */
    public void close() {
        synchronized (KeralaDatabaseHelper.class) {
            // Two open() calls leave the count at 2; the first close() drops it to 1 and nothing
            // closes, and the second reaches 0 and closes the helper. A close() that takes the
            // count below zero resets it to 0 and closes the helper again.
            if (--openCount <= 0) {
                openCount = 0;
                mydata.close();
            }
        }
    }

    /**
     * Creates the schema on a new file and rebuilds it on a version change. It is a static nested
     * class, so it holds no link to an outer KeralaDatabaseHelper instance.
     */
    public static class Mydatabase extends SQLiteOpenHelper {

        public Mydatabase(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Builds its instance from the application context on the first call, so the helper does
         * not hold on to an activity. It is synchronized on the Mydatabase class, so two threads
         * cannot both build an instance.
         */
        public static synchronized Mydatabase getInstance(Context context) {
            if (sInstance == null) {
                sInstance = new Mydatabase(context.getApplicationContext());
            }
            return sInstance;
        }

        private Mydatabase(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // CREATE TABLE IF NOT EXISTS lets these statements run again without failing on a
            // table that is already there.
            db.execSQL(CREATE_TABLE_LOCATION);
            db.execSQL(CREATE_TABLE_SHOP_DETAILS);
            db.execSQL(CREATE_TABLE_LOGIN);
            db.execSQL(CREATE_TABLE_USER);
            db.execSQL(CREATE_TABLE_ROUTE);
            db.execSQL(CREATE_TABLE_PUSH_MSG);
            db.execSQL(CREATE_TABLE_TIME_VALUE);
            db.execSQL(CREATE_TABLE_SHOP_LIST);
            db.execSQL(CREATE_TABLE_ROUTE_DATAS);
            db.execSQL(CREATE_TABLE_AREA_LIST);
            db.execSQL(CREATE_TABLE_STOREDSHOP_DETAILS);
            db.execSQL(CREATE_TABLE_DRAFTS_DETAILS);
            db.execSQL(CREATE_TABLE_PHNO);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every table is dropped whatever oldVersion and newVersion are, so all stored rows
            // are lost on any upgrade before onCreate builds empty tables again.
            db.execSQL("Drop table if exists " + TABLE_LOCATION);
            db.execSQL("Drop table if exists " + TABLE_SHOP_DETAILS);
            db.execSQL("Drop table if exists " + TABLE_LOGIN);
            db.execSQL("Drop table if exists " + TABLE_USER);
            db.execSQL("Drop table if exists " + TABLE_ROUTE_LIST);
            db.execSQL("Drop table if exists " + TABLE_PUSH_MSG_LIST);
            db.execSQL("Drop table if exists " + TABLE_TIME_VALUE);
            db.execSQL("Drop table if exists " + TABLE_SHOP_LIST);
            db.execSQL("Drop table if exists " + TABLE_ROUTE_DATAS);
            db.execSQL("Drop table if exists " + TABLE_AREA_LIST);
            db.execSQL("Drop table if exists " + TABLE_STORED_SHOP_DETAILS);
            db.execSQL("Drop table if exists " + TABLE_DRAFTS_DETAILS);
            db.execSQL("Drop table if exists " + TABLE_PHNO);
            onCreate(db);
        }
    }


}
