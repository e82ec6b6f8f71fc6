/*
 * On creation, reads the user table into Constant statics and into the logged-out employee id and
 * code, then one second later, on a Timer thread, posts those two ids as JSON to
 * WebConfig.AVAILABLE_SHOPS. A successful reply replaces the whole contents of the local
 * stored_shop_details and phno_list tables with the returned shops, one row in each per shop.
 * Offline, failed and successful runs all end by calling stopService on this class, so each
 * creation does one fetch. onStart does not schedule a new fetch.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.AvailableShopListDto;
import com.brivofen.velvirex.ecpl.pojo.AvailableShopPostDto;
import com.brivofen.velvirex.ecpl.pojo.AvailableShopResponseDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailableShopsService extends Service {

    public static long SHOP_POST_TIME = 0;
    /**
     * Set to the newest instance in both onCreate and onStart, so other code can reach the running
     * service through it.
     */
    public static AvailableShopsService obj = null;
    /**
     * Holds the pending one-shot task so that loadAllItems can cancel an earlier one and onDestroy
     * can cancel one that has not run yet.
     */
    Timer timer = null;
    FusedLocationService fusedLocationService;
    Context postcontext;
    ShopData shop_details_data;
    KeralaDatabaseHelper db;
    SharedPreferences pref;
    double latitude = 0.0;
    double longitude = 0.0;
    String data = null;
    String res = null;
    String bill_employee_code;
    int sent_shop_count;
    /**
     * Filled by queryDB from the user table and sent as the request body. They stay null if the
     * table has no rows.
     */
    String logout_emp_id, logout_emp_code;
    /**
     * queryDB runs first so that the logout ids exist before the timer fires. db is created before
     * loadAllItems because handleResponse reads db.mydata.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        obj = this;
        queryDB();

        CommonMethods.prtMsg("Posting Service started ::AvailableShopsService::::::::");
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Only logged here, not used in the request.
        bill_employee_code = pref.getString("multiple_route_login", "");
        CommonMethods.prtMsg("the key in available shop screen on create isbill_employee_code" + bill_employee_code);
        postcontext = getApplicationContext();
        db = new KeralaDatabaseHelper(postcontext);
        CommonMethods.prtMsg("get post data::");
        loadAllItems();
        CommonMethods.prtMsg("after post data::");

        CommonMethods.prtMsg("stopped:::available shop service::");
    }

    /**
     * Called by the default onStartCommand on each start request. It refreshes obj, pref and
     * postcontext but does not schedule a post, so starting an already-running service does not
     * fetch again.
     */
    @Deprecated
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        obj = this;
        CommonMethods.prtMsg("Posting AvailableShopsService Service start method started ::::::::::");

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        postcontext = getApplicationContext();
    }

    /**
     * Load all post data.
     */
    private void loadAllItems() {
        // Cancelling the old timer first ensures at most one pending post from this instance.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The one-second delay runs getPostData on the Timer's own background thread, which keeps
        // the blocking HTTP call off the main thread.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                getPostData();

            } // End of run
        }, 1000); // End of TimerTask
    }

    /*
    * Posts the logged-out employee's id and code and stores the returned shop list
    * */
    public String getPostData() {

        CommonMethods.prtMsg("get post data method started ::::::::");
        // Never reassigned, so the method always returns an empty string. Its work is done through
        // side effects.
        String finaltext = "";
        try {
            ArrayList<HashMap<String, String>> shoplist;
            shoplist = new ArrayList<>();

            try {
                AvailableShopPostDto r = new AvailableShopPostDto();
                r.setEmp_id(logout_emp_id);
                r.setEmp_code(logout_emp_code);

                Gson gson = new Gson();
                data = gson.toJson(r);


                CommonMethods.prtMsg("The Final JSon data is shop Service ::::::" + data);

            } catch (Exception e) {
                CommonMethods.prtMsg("Exception while converting to json ::::::" + e.toString());
            }

            if (isOnline()) {
                System.gc();

                HttpConfig config = new HttpConfig();
                CommonMail.dataSend("Available shopService req", "test", Constant.emp_code, data);
                // The returned string goes to handleResponse, which treats null or empty as the
                // server being down.
                res = config.doPostEcpl(data, WebConfig.AVAILABLE_SHOPS);
                CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);


                handleResponse(res);
                CommonMethods.prtMsg("result handled response::" + res.toString());
            } else {
                CommonMethods.prtMsg("no network in AVAILABLE_SHOPS=======================>");
                stopService(new Intent(this, AvailableShopsService.class));
            }


        } catch (Exception e) {
            e.printStackTrace();
            CommonMethods.prtMsg("AVAILABLE_SHOPS Details =====> " + e.getMessage());
            stopService(new Intent(this, AvailableShopsService.class));
        }

        return finaltext;
    }

    public void handleResponse(String result) {
        CommonMethods.prtMsg("result is::" + result);
        // A null or empty reply skips all database work but still reaches stopService at the end.
        if (result != null && result.length() > 0) {
            CommonMethods.prtMsg("result issssssss::" + result.toString());

            CommonMail.dataSend("Available shopService response", "test", Constant.emp_code, result);

            Gson g = new Gson();
            JSONObject jObj = null;
            try {
                // Parsing into a JSONObject first acts as a validity check: malformed text stops
                // the service and returns before Gson runs.
                jObj = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
                stopService(new Intent(this, AvailableShopsService.class));
                return;
            }


            CommonMethods.prtMsg("entered in response:::");

            // The object is serialised back to text, and that text is what Gson maps onto
            // AvailableShopResponseDto.
            String actualData = new String(jObj.toString().trim());

            Gson g1 = new Gson();
            AvailableShopResponseDto post_response = g1.fromJson(actualData, AvailableShopResponseDto.class);

            CommonMethods.prtMsg(" response:::" + post_response.getIsSuccess() + "shoplist is::" + post_response.getAvailableShopListDto());


            // Success is judged only by isSuccess being non-null and non-empty. Its content is not
            // compared to any value.
            if (post_response.getIsSuccess() != null && post_response.getIsSuccess().length() > 0) {
                // Both tables are cleared before the list is checked, so a success reply with an
                // empty or missing list leaves both tables empty.
                deleteShopDB();
                deletePhno();


                if (post_response.getAvailableShopListDto() != null && post_response.getAvailableShopListDto().size() > 0) {
                    Gson g2 = new Gson();
                    String str = g2.toJson(post_response.getAvailableShopListDto());
                    ArrayList<HashMap<String, String>> shop_map = new ArrayList<HashMap<String, String>>();
                    List<AvailableShopListDto> shop_list = post_response.getAvailableShopListDto();
                    CommonMethods.prtMsg("shop size is::" + post_response.getAvailableShopListDto().size());

                    // All inserts go through one writable database from the Mydatabase instance,
                    // inside a single transaction, so the whole list is committed at once.
                    KeralaDatabaseHelper.Mydatabase mydata = db.mydata;
                    mydata = mydata.getInstance(getApplicationContext());
                    SQLiteDatabase s1 = mydata.getWritableDatabase();
                    s1.beginTransaction();
                    // Each shop yields one stored_shop_details row and one phno_list row holding
                    // its contact number. For example, 3 shops give 3 rows in each table.
                    for (int k = 0; k < shop_list.size(); k++) {
                        ContentValues cv = new ContentValues();
                        cv.put("area_Name", shop_list.get(k).getAreaName());
                        cv.put("route_name", shop_list.get(k).getRouteName());
                        CommonMethods.prtMsg("route_name" + shop_list.get(k).getRouteName());
                        cv.put("shop_name", shop_list.get(k).getRetailerName());
                        cv.put("shop_address", shop_list.get(k).getRetailerAddress());
                        cv.put("owner_name", shop_list.get(k).getRetailerOwnerName());
                        cv.put("contact_num", shop_list.get(k).getRetailerContactNumber());
                        cv.put("pincode", shop_list.get(k).getRetailerPincode());
                        cv.put("photo_string", shop_list.get(k).getRetailerPhoto());
                        cv.put("tinno", shop_list.get(k).getTinno());
                        cv.put("city", shop_list.get(k).getCity());
                        cv.put("country", shop_list.get(k).getCountry());
                        cv.put("state", shop_list.get(k).getState());
                        cv.put("shop_desc", shop_list.get(k).getRetailerDesc());
                        // Every shop fetched here is stored with chain set to 0.
                        cv.put("chain", 0);

                        ContentValues cv1 = new ContentValues();
                        cv1.put("ph_no", shop_list.get(k).getRetailerContactNumber());

                        s1.insert("phno_list", null, cv1);
                        s1.insert("stored_shop_details", null, cv);
                        CommonMethods.prtMsg("shop_list.get(k).getRetailerName():::::" + shop_list.get(k).getRetailerName());
                    }

                    // Marking the transaction successful before endTransaction makes it commit.
                    // Without the mark, endTransaction rolls back every insert.
                    s1.setTransactionSuccessful();
                    s1.endTransaction();
                    s1.close();


                }

            } else {
                CommonMethods.prtMsg(" no Data found successfully ::::::::::");
            }

        } else {
            CommonMethods.prtMsg("Server down while posting shop datas::::::");
        }


        // Reached after success, a "no data" reply or an empty reply. The parse-failure path stops
        // the service earlier.
        stopService(new Intent(this, AvailableShopsService.class));
    }


    /**
     * Inserts one row through its own short-lived helper. SQLExceptions are swallowed, and the
     * helper is closed in finally either way.
     */
    public void insertAvailableshopDB(ContentValues v) {
        KeralaDatabaseHelper db22 = new KeralaDatabaseHelper(getApplicationContext());
        try {
            SQLiteDatabase mydatabase = db22.open().getDatabaseObj();
            int a = (int) mydatabase.insert("stored_shop_details", null, v);
            CommonMethods.prtMsg("No of rows inserted into TABLE_STORED_SHOP_DETAILS table is ::::" + a);
        } catch (SQLException e) {

        } finally {
            db22.close();
        }

    }

    /**
     * Same pattern as insertAvailableshopDB, for one phno_list row.
     */
    public void insertPhno(ContentValues v) {
        KeralaDatabaseHelper db22 = new KeralaDatabaseHelper(getApplicationContext());
        try {
            SQLiteDatabase mydatabase = db22.open().getDatabaseObj();
            int a = (int) mydatabase.insert("phno_list", null, v);
            CommonMethods.prtMsg("No of rows inserted into insertPhno table is ::::" + a);
        } catch (SQLException e) {

        } finally {
            db22.close();
        }

    }


    /**
     * Uses postcontext, so it needs onCreate or onStart to have run first. A connecting network
     * also counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) postcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }


    /**
     * Uses commit, so the flag is written synchronously before the method returns.
     */
    public void updateBlockedCredentials() {

        SharedPreferences.Editor e = pref.edit();

        e.putBoolean("blocked", true);
        e.commit();
    }

    /**
     * Like updateBlockedCredentials, this writes synchronously, here setting login to false.
     */
    public void updateLoginCredentials() {

        SharedPreferences.Editor e = pref.edit();

        e.putBoolean("login", false);
        e.commit();
    }

    /**
     * A null where-clause deletes every row. Exceptions are printed and swallowed, so
     * handleResponse carries on to the inserts.
     */
    public void deleteShopDB() {
        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
            SQLiteDatabase mydatabase = db.open().getDatabaseObj();
            mydatabase.delete("stored_shop_details", null, null);

            CommonMethods.prtMsg("Cleared report table ::::");
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Deletes all rows of phno_list. Failures are swallowed, as in deleteShopDB.
     */
    public void deletePhno() {
        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
            SQLiteDatabase mydatabase = db.open().getDatabaseObj();
            mydatabase.delete("phno_list", null, null);

            CommonMethods.prtMsg("Cleared TABLE_PHNO table ::::");
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Every row of the user table overwrites the Constant statics and the logout fields, so with
     * several rows the last row read wins, and with no rows nothing changes. Column indexes are
     * looked up once, before the loop.
     */
    public void queryDB() {


        KeralaDatabaseHelper helper = new KeralaDatabaseHelper(getApplicationContext());


        try {
            SQLiteDatabase mydatabase = helper.open().getDatabaseObj();

            Cursor c = mydatabase.query("user", null, null, null, null, null, null);
            int role_index = c.getColumnIndex("role");
            int state_index = c.getColumnIndex("state");
            int country_index = c.getColumnIndex("country");
            int imei_no_index = c.getColumnIndex("imei_no");
            int emp_id_index = c.getColumnIndex("emp_id");
            int emp_code_index = c.getColumnIndex("emp_code");
           int   logout_emp_code_index=c.getColumnIndex("logout_emp_code");
            int logout_emp_id_index=c.getColumnIndex("logout_emp_id");
            while (c.moveToNext()) {

                Constant.role = c.getString(role_index);
                Constant.state = c.getString(state_index);
                Constant.Imei_no = c.getString(imei_no_index);
                Constant.Emp_Id = c.getString(emp_id_index);
                Constant.emp_code = c.getString(emp_code_index);
                logout_emp_code = c.getString(logout_emp_code_index);
                logout_emp_id = c.getString(logout_emp_id_index);
                CommonMethods.prtMsg("The imei no is ::::::::::autologout:::" + "logout_emp_id_index :::" + logout_emp_id_index + "logout_emp_code:::" + logout_emp_code);

                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::" + country_index + "emp_id:::::::" + Constant.Emp_Id);


            }
            c.close();
        } catch (SQLException ex) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");

        } finally {
            helper.close();
        }

    }
}
