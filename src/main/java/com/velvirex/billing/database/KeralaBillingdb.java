/*
 * Defines the schema of the local SQLite database KeralaECPLBilling and opens it through a nested
 * SQLiteOpenHelper. Table names are held as constants and each table's columns as a CREATE TABLE
 * string. A caller constructs KeralaBillingdb with a Context, calls open() to build a helper and
 * get a writable database, reads it through getDatabaseObj(), and finally calls close(); both
 * open() and close() go through static fields that every instance shares. The helper's onCreate
 * runs every create string on a new file, and its onUpgrade drops every table and rebuilds them.
 * getInstance offers a separate process-wide helper bound to the application context.
 */
package com.velvirex.billing.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KeralaBillingdb
{
    /**
     * onUpgrade drops tables by these constants, but the create strings below spell each table
     * name as a literal, so a rename must change both or the old table survives the drop and a new
     * one is made beside it.
     */
    public static final String TABLE_DISTRIBUTOR = "DISTRIBUTORlist";
    public static final String TABLE_DEALER = "EcplBillingDealer";
    public static final String TABLE_RETURN_DETAILS = "ECPLReturndetails";
    public static final String TABLE_STOCK_DETAILS = "ECPLStockdetails";
    public static final String TABLE_BILL_ITEMS = "billitems";
    public static final String TABLE_BILL_SHOP_LIST = "billShop";
    public static final String TABLE_ROUTE_LIST = "billRouteList";
    public static final String TABLE_AREA_LIST = "Ecplarealist";
    public static final String TABLE_TAX_LIST = "tax";
    public static final String TABLE_LOG_ERROR = "errorreport";
    public static final String TABLE_ENDSALE = "endsale";
    public static final String TABLE_REPRINT_INVOICE = "reprintinvoice";

    public static final String TABLE_DIS_LIST = "discount";

    public static final String TABLE_PRINTERBILL = "printer";
    public static final String TABLE_COUNT_REPORT = "countreport";
    public static final String TABLE_OFFERPRINTERBILL = "offerprinter";
    public static final String TABLE_STOCKTRANSFER_REPORT = "stocktransfer";

    public static final String TABLE_RETRUNTAX_LIST = "returntax";
    public static final String TABLE_BILL_CANCEL = "cancelbill";
    public static final String TABLE_BILL_CANCELOFFER = "offercancel";
    public static final String TABLE_REPORT = "report";
    public static final String TABLE_RETAILER = "retailer";
    public static final String TABLE_RETURNREPORT = "returnreport";
    public static final String TABLE_RETURNRETAILER = "returnretailer";
    public static final String  TABLE_CANCELSYNCLIST ="cancelsync";
    public static final String TABLE_HEADERFOOTER = "headerfooter";
    public static final String TABLE_SUBROUTE = "subroute";

    // Table Create queries======
    public static final String CREATE_TABLE_RETURN_DETAILS = "CREATE TABLE IF NOT EXISTS ECPLReturndetails" + " (id integer primary key autoincrement,"
            + "area_Id text , stock_id text , route_id text , dist_id text , stock_item text , stock_price text , stock_qty text , item_id text , pri_unit text , available_item text , sec_unit text , item_code text , conversion text , itemtype text , cgst text , sgst text , hsn_code text" +");";

    /**
     * available_item is NOT NULL UNIQUE, so a second row with the same item name violates the
     * constraint, and a row without one is rejected.
     */
    public static final String CREATE_TABLE_SHOP_DETAILS = "CREATE TABLE IF NOT EXISTS ECPLStockdetails"
            + " (id integer primary key autoincrement,"
            + "area_Id text , stock_id text , route_id text , route_name text , dist_id text , stock_item text , stock_price text , stock_qty text , stock_tax text , stock_discount text , available_item text NOT NULL UNIQUE , available_qty text , item_id text , pri_unit text , sec_unit text , item_code text , conversion text , secondaryqty text , secondaryprice text , lotno text , Total_Qty text , Total_sold_qty text , Total_Current_qty text , current_qty text , secondarycurrentqty text , short_item_name text  , item_hsn text , stock_transfer_price text , unitPriceBasedOnState text" + ");";

    public static final String CREATE_TABLE_COUNT_REPORT = "CREATE TABLE IF NOT EXISTS  countreport"
            + " (id integer primary key autoincrement,"
            + "saledone_count text , countdate text , shopvisit_count text" + ");";
    /**
     * A column declared "date" gets NUMERIC affinity in SQLite, so DATE keeps text that doesn't
     * parse as a number but turns a numeric string such as "20" into the number 20.
     */
    public static final String CREATE_PRINTBILLDETAILS = "CREATE TABLE IF NOT EXISTS printer"
            + " (id integer primary key autoincrement,"
            + "RETAILER_ID text , BILL_NO text , SALE_TYPE text , ITEM_NAME text , DEALER_NAME text , SHOP_NAME text , CREDIT text , QUANTITY text , PRICE text , TOTAL_PRICE text , VATTAX text  , DATE date , OTHER_TAX text , SHOP_ADDR text , NET_AMT text , PHONENO text , DISCOUNT text , AMT_PAID text , AREA_NAME text , ROUTE_ID text ,  OUT_STANDING_AMT text ,  CONVERSION text  , CONVERSION_FACTOR text  , tinno text , ROUTE_NAME text , ADDITIONAL_DISCOUNT text , FORM text ,  TOTAL_QTY text ,  TOTAL_TAX_PERCENTAGE text ,  TOTAL_TAX_RUPEES text ,  PARENT_BILLNO text ,  DISCOUNT_STATUS text ,  ADD_DISCOUNT_STATUS text ,   maild_id text ,  reprintType text  " + ");";

    /**
     * Every column is declared text, so quantities and amounts are stored as strings; ORDER BY qty
     * compares them as text and puts "10" before "9" unless the query casts them.
     */
    public static final String CREATE_BILL_TABLE = "CREATE TABLE IF NOT EXISTS  billitems"
            + " (id integer primary key autoincrement,"
            + "bill_id text , itemname text , offeritemname text , qty text , price text , totalprice text , currentcredit text , routeid text , shopid text , previouscredit text , totalcre text , returnvalue text , discount text , taxx text , taxy text , totaltax text , empcode text , empid text , imei_no text , returnreason text , roll text , state text , unitsellingprice text , orderdate text , bill_lat text , bill_long text , adddis text , refBillno text , childname text , childaddr text , totalparent text , shopdetails text , tintype text , cancelbillno text , cancelrouteid text , cancelempid text , netamt text , itemamt text , itemTotalTax text , cash text , sub_routeid text , logout_emp_code text , logout_emp_id text , flag text , saletype text , taxx_percentage text , taxy_percentage text , sales_officer text , billmode text , apk_version text , maild_id text , mail_status text , geoAddress text , reprintType text " + ");";



    /**
     * retailer_id is NOT NULL UNIQUE, so each retailer can have only one row here, and inserting
     * an existing id raises a constraint conflict.
     */
    public static final String CREATE_DEALER_TABLE = "CREATE TABLE IF NOT EXISTS  EcplBillingDealer"
            + " (id integer primary key autoincrement,"
            + "area_Id text , retailer_id text NOT NULL UNIQUE , route_id text , route_name text , retailer_name text , retailer_addr text , ownername text , contactno text  , description text , pincode text , outstandingamt text , retailerisactive text , retailercreditshop text , tinno text , creditlimit text , category text , mailid text" + ");";


    /**
     * Has the same first columns as the printer table up to CONVERSION_FACTOR but none of the
     * later ones, so a row copied from printer must leave out tinno through reprintType.
     */
    public static final String CREATE_PRINTBILLOFFERDETAILS = "CREATE TABLE IF NOT EXISTS offerprinter"
            + " (id integer primary key autoincrement,"
            + "RETAILER_ID text , BILL_NO text , SALE_TYPE text , ITEM_NAME text , DEALER_NAME text , SHOP_NAME text , CREDIT text , QUANTITY text , PRICE text , TOTAL_PRICE text , VATTAX text  , DATE date , OTHER_TAX text , SHOP_ADDR text , NET_AMT text , PHONENO text , DISCOUNT text , AMT_PAID text , AREA_NAME text , ROUTE_ID text ,  OUT_STANDING_AMT text ,  CONVERSION text  , CONVERSION_FACTOR text  " + ");";


    /**
     * id is plain text with no primary key or UNIQUE, so duplicate ids are accepted and rows are
     * told apart only by SQLite's hidden rowid.
     */
    public static final String CREATE_DISCOUNT_TABLE = "CREATE TABLE IF NOT EXISTS  discount"
            + " (id text , "
            + "fromamt text , toamt text , discount text" + ");";

    public static final String CREATE_CANCELBILL = "CREATE TABLE IF NOT EXISTS cancelbill"
            + " (id integer primary key autoincrement,"
            + "cancelbill text , cancelrouteid text , cancelitem text , cancelpqty text , date date , cancelcredit text , refbillno text , cancelretailerid text , cancelmeasure text , cancelconver text  " + ");";


    public static final String CREATE_CANCELBILLOFFER = "CREATE TABLE IF NOT EXISTS offercancel"
            + " (id integer primary key autoincrement,"
            + "cancelbill text , cancelrouteid text , offercancelitem text , date date , offercancelpqty text , offercancelmeasure text , offercancelconver text , offercancelbill text , cancelcredit text " + ");";


    public static final String CREATE_END_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  endsale"
            + " (id integer primary key autoincrement,"
            + "cancelbillno text , cancelrouteid text , cancelempid text" + ");";

    /**
     * As in the discount table, id has no key constraint, so the same id can appear more than
     * once.
     */
    public static final String CREATE_CANCELSYNC_TABLE = "CREATE TABLE IF NOT EXISTS  cancelsync"
            + " (id text , "
            + "cancelsyncbill text , cancelsyncrouteid text , cancelempid text " +");";

    /**
     * Nothing in the schema limits this table to one row, so readers that expect a single header
     * must pick a row themselves.
     */
    public static final String CREATE_HEADERFOOTER = "CREATE TABLE IF NOT EXISTS headerfooter"
            + " (id integer primary key autoincrement,"
            + "agencyName text , address text , tinNo text , employeeName text , phoneNum text , employeeId text , fssaiNumber text , gstinNum text  " +");";

    public static final String CREATE_SUBROUTE = "CREATE TABLE IF NOT EXISTS subroute"
            + " (id integer primary key autoincrement,"
            + "area_Id text , route_id text , subrouteid text , subroute text  " +");";




    /**
     * Shares its leading columns with returnreport; the two differ only in the trailing columns,
     * itemalone, itempopup_qty, cancel_bill and reprintType here against item_alone_ed_name there.
     */
    public static final String CREATE_REPORT = "CREATE TABLE IF NOT EXISTS report"
            + " (id integer primary key autoincrement,"
            + "RETAILER_ID text , BILL_NO text , SALE_TYPE text , ITEM_NAME text , DEALER_NAME text , SHOP_NAME text , CREDIT text , QUANTITY text , PRICE text , TOTAL_PRICE text , TAX text  , DATE date ,  OUT_STANDING_AMT text ,  ROUTE text , itemalone text , itempopup_qty text , cancel_bill text , reprintType text" + ");";

    /**
     * Has exactly the same columns as returnretailer, so a query written for one table runs
     * unchanged on the other.
     */
    public static final String CREATE_RETAILER_REPORT = "CREATE TABLE IF NOT EXISTS retailer"
            + " (id integer primary key autoincrement,"
            + "RETAILER_ID text , BILL_NO text , SALE_TYPE text , DEALER_NAME text , CREDIT_AMT text , CASH_AMT text , TOTAL_QUANTITY text , TOTAL_PRICE text , TAX text  , DATE date , ROUTE text  " +");";


    public static final String CREATE_AREA_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  Ecplarealist"
            + " (id integer primary key autoincrement,"
            + "area_Id text , area_Name text" +");";

    /**
     * item_id and item_name have no declared type, which gives them BLOB affinity, so values keep
     * the type they were inserted with; tax_namewithtype is NOT NULL UNIQUE, which allows one row
     * per name.
     */
    public static final String CREATE_TAX_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  tax"
            + " (id integer primary key autoincrement,"
            + "item_id , item_name , tax_type text ," +
            "tax_namewithtype text NOT NULL UNIQUE , " +
            "lotno text , tax_percent text" +");";
    public static final String CREATE_RETURNREPORT = "CREATE TABLE IF NOT EXISTS returnreport"
            + " (id integer primary key autoincrement,"
            + "RETAILER_ID text , BILL_NO text , SALE_TYPE text , ITEM_NAME text , DEALER_NAME text , SHOP_NAME text , CREDIT text , QUANTITY text , PRICE text , TOTAL_PRICE text , TAX text  , DATE date ,  OUT_STANDING_AMT text ,  ROUTE text ,  item_alone_ed_name text " +");";


    public static final String CREATE_RETURNRETAILER_REPORT = "CREATE TABLE IF NOT EXISTS returnretailer"
            + " (id integer primary key autoincrement,"
            + "RETAILER_ID text , BILL_NO text , SALE_TYPE text , DEALER_NAME text , CREDIT_AMT text , CASH_AMT text , TOTAL_QUANTITY text , TOTAL_PRICE text , TAX text  , DATE date , ROUTE text  " +");";

    public static final String CREATE_RETURNTAX_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  returntax"
            + " (id integer primary key autoincrement,"
            + "item_id text , item_name text , tax_type text , tax_percent text" + ");";

    public static final String CREATE_DISTRBUTOR_TABLE = "CREATE TABLE IF NOT EXISTS  DISTRIBUTORlist"
            + " (id integer primary key autoincrement,"
            + "distr_id text , distri_name text , distri_addr text" + ");";

    /**
     * retailer_id and shop_id are declared int and so get INTEGER affinity, which stores a numeric
     * string such as "12" as the integer 12.
     */
    public static final String CREATE_SHOP_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  billShop"
            + " (id integer primary key autoincrement,"
            + "retailer_id int , shop_id int , shop_name text" +");";
    /**
     * date here is declared text, unlike the DATE date columns elsewhere, so its values are always
     * kept as strings.
     */
    public static final String CREATE_TABLE_STOCKTRANSFER_REPORT = "CREATE TABLE IF NOT EXISTS  stocktransfer"
            + " (id integer primary key autoincrement,"
            + "from_route text , to_route text , empcode text , billno text , item_details text , netAmt text , date text , type text ,dummy_bill text" +");";
    public static final String CREATE_TABLE_REPRINT_INVOICE = "CREATE TABLE IF NOT EXISTS  reprintinvoice"
            + " (id integer primary key autoincrement,"
            + "billno text , billnodetails text" +");";

    public static final String CREATE_ROUTE_LIST_TABLE = "CREATE TABLE IF NOT EXISTS  billRouteList"
            + " (id integer primary key autoincrement,"
            + "area_Id text , route_id text , route_name text , route_addr text" + ");";
    public static final String CREATE_TABLE_LOG_ERROR = "CREATE TABLE IF NOT EXISTS  errorreport"
            + " (id integer primary key autoincrement,"
            + "errordetails text" +");";


    /**
     * Raising this number makes the next open run onUpgrade, which deletes every stored row;
     * lowering it makes SQLiteOpenHelper's default onDowngrade throw an SQLiteException.
     */
    private static final int DB_VERSION = 5;

    private static final String DB_NAME = "KeralaECPLBilling";
    /**
     * Set once by the constructor and passed to a new helper on every open(); an Activity passed
     * here stays referenced for as long as this object lives.
     */
    Context context;
    /**
     * Static, so every KeralaBillingdb instance reads and overwrites the same helper; the last
     * open() decides which helper close() acts on.
     */
    public static Mydatabase mydata;
    /**
     * Static and null until the first open(), so getDatabaseObj() returns null on any instance
     * before then.
     */
    public static SQLiteDatabase sqldb;

    /**
     * Set only by getInstance; open() never reads or writes it, so the two paths hold separate
     * helpers on the same database file.
     */
    private static Mydatabase sInstance;

    public KeralaBillingdb(Context c)
    {
        context = c;
    }

    /**
     * open() must run before getDatabaseObj() or close(); otherwise sqldb is null and close()
     * throws a NullPointerException on mydata.
     */
    public KeralaBillingdb open()
    {
        // Each call builds a new helper with the fixed name and version and stores it in the
        // shared static field.
        mydata = new Mydatabase(context, DB_NAME, null, DB_VERSION);
        // Opens or creates the file, runs onCreate on first use or onUpgrade when the stored
        // version is below DB_VERSION, and throws SQLiteException if the file cannot be opened for
        // writing.
        sqldb = mydata.getWritableDatabase();
        return this;
    }
    /**
     * Returns the shared handle, which may come from an open() on another instance.
     */
    public SQLiteDatabase getDatabaseObj() {
        return sqldb;
    }

    public void close()
    {
        // Closes the database of the helper held in mydata, but sqldb still points at it, so a
        // later query through getDatabaseObj() throws an IllegalStateException until open() runs
        // again.
        mydata.close();
    }

    /**
     * Static nested class, so it holds no reference to a KeralaBillingdb instance and reads the
     * schema only through the static constants.
     */
    public static class Mydatabase extends SQLiteOpenHelper {

        /**
         * Public so open() can pass its own name and version; the values passed decide which file
         * and schema version this helper manages.
         */
        public Mydatabase(Context context, String name, final SQLiteDatabase.CursorFactory factory, final int version)
        {
            super(context, name, factory, version);
        }

        /**
         * synchronized so two threads making the first call at the same moment still receive the
         * same helper; after that, every call returns it without reading the argument again.
         */
        public static synchronized Mydatabase getInstance(Context context) {
            // Use the application context, which will ensure that you
            // don't accidentally leak an Activity's context.
            if (sInstance == null) {
                sInstance = new Mydatabase(context.getApplicationContext());
            }
            return sInstance;
        }

        /**
         * Fixes the name and version to DB_NAME and DB_VERSION, so a helper from getInstance
         * always manages the same file that open() uses.
         */
        private Mydatabase(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        /**
         * SQLiteOpenHelper calls this inside a transaction only when the file has no stored
         * version; if any statement throws, the tables made so far are rolled back and the next
         * open tries again.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            // No create string refers to another table, so the order of these statements has no
            // effect on the result.
            db.execSQL(CREATE_DISTRBUTOR_TABLE);
            db.execSQL(CREATE_DEALER_TABLE);
            db.execSQL(CREATE_TABLE_SHOP_DETAILS);
            db.execSQL(CREATE_BILL_TABLE);
            db.execSQL(CREATE_SHOP_LIST_TABLE);
            db.execSQL(CREATE_ROUTE_LIST_TABLE);
            db.execSQL(CREATE_REPORT);
            db.execSQL(CREATE_RETAILER_REPORT);
            db.execSQL(CREATE_AREA_LIST_TABLE);
            db.execSQL(CREATE_TAX_LIST_TABLE);
            db.execSQL(CREATE_PRINTBILLDETAILS);
            db.execSQL(CREATE_RETURNREPORT);
            db.execSQL(CREATE_RETURNRETAILER_REPORT);
            db.execSQL(CREATE_TABLE_RETURN_DETAILS);
            db.execSQL(CREATE_RETURNTAX_LIST_TABLE);
            db.execSQL(CREATE_PRINTBILLOFFERDETAILS);
            db.execSQL(CREATE_DISCOUNT_TABLE);
            db.execSQL(CREATE_CANCELBILL);
            db.execSQL(CREATE_CANCELBILLOFFER);
            db.execSQL(CREATE_END_LIST_TABLE);
            db.execSQL(CREATE_CANCELSYNC_TABLE);
            db.execSQL(CREATE_HEADERFOOTER);
            db.execSQL(CREATE_SUBROUTE);
            db.execSQL(CREATE_TABLE_COUNT_REPORT);
            db.execSQL(CREATE_TABLE_STOCKTRANSFER_REPORT);
            db.execSQL(CREATE_TABLE_REPRINT_INVOICE);
            db.execSQL(CREATE_TABLE_LOG_ERROR);
        }

        /**
         * oldVersion and newVersion are never read, so any upgrade, for example from 3 to 5 or
         * from 4 to 5, ends in the same empty schema.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Each table in onCreate has a drop here, and "if exists" keeps a table missing from
            // an older file from failing the upgrade.
            db.execSQL("Drop table if exists " + TABLE_DISTRIBUTOR);
            db.execSQL("Drop table if exists " + TABLE_DEALER);
            db.execSQL("Drop table if exists " + TABLE_STOCK_DETAILS);
            db.execSQL("Drop table if exists " + TABLE_BILL_ITEMS);
            db.execSQL("Drop table if exists " + TABLE_BILL_SHOP_LIST);
            db.execSQL("Drop table if exists " + TABLE_ROUTE_LIST);
            db.execSQL("Drop table if exists " + TABLE_REPORT);
            db.execSQL("Drop table if exists " + TABLE_RETAILER);
            db.execSQL("Drop table if exists " + TABLE_AREA_LIST);
            db.execSQL("Drop table if exists " + TABLE_TAX_LIST);
            db.execSQL("Drop table if exists " + TABLE_PRINTERBILL);
            db.execSQL("Drop table if exists " + TABLE_RETURNREPORT);
            db.execSQL("Drop table if exists " + TABLE_RETURNRETAILER);
            db.execSQL("Drop table if exists " + TABLE_RETURN_DETAILS);
            db.execSQL("Drop table if exists " + TABLE_RETRUNTAX_LIST);
            db.execSQL("Drop table if exists " + TABLE_OFFERPRINTERBILL);
            db.execSQL("Drop table if exists " + TABLE_DIS_LIST);
            db.execSQL("Drop table if exists " + TABLE_BILL_CANCEL);
            db.execSQL("Drop table if exists " + TABLE_BILL_CANCELOFFER);
            db.execSQL("Drop table if exists " + TABLE_ENDSALE);
            db.execSQL("Drop table if exists " + TABLE_CANCELSYNCLIST);
            db.execSQL("Drop table if exists " + TABLE_HEADERFOOTER);
            db.execSQL("Drop table if exists " + TABLE_SUBROUTE);
            db.execSQL("Drop table if exists " + TABLE_COUNT_REPORT);
            db.execSQL("Drop table if exists " + TABLE_STOCKTRANSFER_REPORT);
            db.execSQL("Drop table if exists " + TABLE_REPRINT_INVOICE);
            db.execSQL("Drop table if exists " + TABLE_LOG_ERROR);
            // Recreates every table in the same transaction as the drops, so if a create fails the
            // drops roll back and the old tables and their data stay.
            onCreate(db);
        }
    }
}
