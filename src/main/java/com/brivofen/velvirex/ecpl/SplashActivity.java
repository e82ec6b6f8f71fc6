/*
 * Serves as the launch screen that decides which screen the user sees next. onCreate reads the
 * registered, login and blocked flags from default shared preferences and reads the GPS state
 * once. It then runs the runtime-permission check, and both the check and the register button lead
 * to the same gate: StartActivity when GPS is on, otherwise the GPS dialog. StartActivity opens
 * BlockedUser, Registration or Login, or, for a logged-in user, waits about three seconds. It then
 * loads the user row into Constant, starts three background services and opens the role's screen.
 * The later helpers seed sample route and shop tables, parse a stored route list and show an
 * overlay icon.
 */
package com.brivofen.velvirex.ecpl;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.PixelFormat;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.SaleandShop;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public class SplashActivity extends Activity {

    /**
     * Reused for the permission-denied dialog; turnGPSOn builds its own local builder instead.
     */
    AlertDialog.Builder builder;
    int i;
    SharedPreferences pref;
    Button register;
    /**
     * These three flags are copied from the preference keys "registered", "login" and "blocked" in
     * onCreate, are not reread afterwards, and decide where StartActivity goes.
     */
    boolean registered = false;
    boolean is_login = false;
    boolean is_blocked = false;
    EditText ipAddress;
    /**
     * Used by the insert and delete helpers; queryDB opens its own helper instead.
     */
    KeralaDatabaseHelper db;
    Context context = null;
    /**
     * Passed to the overlay settings screen and matched again in onActivityResult to recognise
     * that screen's result.
     */
    public final int REQUEST_CODE_ASK_PERMISSIONS = 1001;
    LinearLayout ipLayout;
    private static final int CAMERA_REQUEST_CODE = 100;
    private static final int LOCATION_REQUEST_CODE = 101;
    /**
     * Tags the six-permission request so onRequestPermissionsResult can tell its answer apart.
     */
    private static final int MULTIPLE_PERMISSION_REQUEST_CODE = 1002;

    protected LocationManager mLocationManager;
    /**
     * Gate used by every path that would reach StartActivity; while false, the GPS dialog is shown
     * instead.
     */
    boolean isGPSEnabled = false;


    /**
     * Asks for the same six permissions that the retry dialog asks for; the answer returns to
     * onRequestPermissionsResult under code 1002.
     */
    protected void makeMultiplePermissionRequest() {

        // Ok we got this, now let's make the request
        ActivityCompat.requestPermissions(SplashActivity.this,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                MULTIPLE_PERMISSION_REQUEST_CODE
        );
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        System.out.println("Hi permission check on onRequestPermissionsResult called ");

        if (requestCode == MULTIPLE_PERMISSION_REQUEST_CODE) {

            // Starts false, so an empty grantResults array, which the platform delivers when the
            // request is interrupted, counts as a denial.
            boolean allgranted = false;

            // The first denial breaks out, so allgranted ends true only when every entry is
            // granted.
            for (int i = 0; i < grantResults.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {

                Toast.makeText(getBaseContext(), "All the permissions granted", Toast.LENGTH_LONG).show();
                // With all permissions granted, the GPS state read in onCreate picks between
                // routing on and showing the GPS dialog.
                if (isGPSEnabled) {
                    StartActivity();
                    return;
                }
                turnGPSOn();


            } else {
                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                // Grant repeats the same request and lands back in this method; Cancel only closes
                // the dialog, leaving the splash screen up with no navigation.
                builder = new AlertDialog.Builder(this);
                builder.setTitle("Enable Multiple Permissions");
                builder.setMessage("This app needs all the permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                        ActivityCompat.requestPermissions(SplashActivity.this,
                                new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                                },
                                MULTIPLE_PERMISSION_REQUEST_CODE
                        );
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        }
    }


    /**
     * Chooses the first step after onCreate, either the permission request or the GPS gate.
     */
    private void checkAllP3rm() {


        // Runtime permissions exist from Android M on
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            int hasCameraPerm = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int phStatePerm = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            int hasLoc1Perm = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int hasLoc2Perm = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int hasReadExternalStoragePerm = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWriteExternalStoragePerm = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // The permissions are requested only when none of them is granted
            if (hasCameraPerm != PackageManager.PERMISSION_GRANTED && phStatePerm != PackageManager.PERMISSION_GRANTED &&
                    hasLoc1Perm != PackageManager.PERMISSION_GRANTED && hasLoc2Perm != PackageManager.PERMISSION_GRANTED &&
                    hasReadExternalStoragePerm != PackageManager.PERMISSION_GRANTED && hasWriteExternalStoragePerm != PackageManager.PERMISSION_GRANTED) {
                makeMultiplePermissionRequest();
            } else {

                // Reached when at least one of the six permissions is granted. A device with, say,
                // only CAMERA granted goes on without being asked for the other five.
                System.out.println("Hi all the permission enabled " + isGPSEnabled);
                if (isGPSEnabled) {

                    StartActivity();

                } else {

                    turnGPSOn();

                }
            }
        } else {
            // Below M, permissions are granted at install time, so only GPS is checked.
            if (isGPSEnabled) {

                StartActivity();
            } else {
                turnGPSOn();
            }
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // The GPS state is read once here, whatever location permission is granted, and is not
        // refreshed later in this activity.
        mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        db = new KeralaDatabaseHelper(getApplicationContext());
        ipAddress = (EditText) findViewById(R.id.ipAddress);
        register = (Button) findViewById(R.id.register);
        ipLayout = (LinearLayout) findViewById(R.id.ipLayout);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The flags are read before checkAllP3rm because that call may reach StartActivity
        // synchronously, and StartActivity branches on them.
        registered = pref.getBoolean("registered", false);
        is_login = pref.getBoolean("login", false);
        is_blocked = pref.getBoolean("blocked", false);

        CommonMethods.prtMsg("Is registered ::::" + registered + "Is logged in ::::" + is_login + "Is blocked ::::" + is_blocked);
        // Runs before the permission request. On a launch where READ_PHONE_STATE is not yet
        // granted, getIMEINo returns null and Constant.Imei_no is null for this run.
        Constant.Imei_no = getIMEINo();
        context = getApplicationContext();

        checkAllP3rm();


        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is ignored. Otherwise the text is saved under "ipcongig" with a
                // synchronous commit, then the same GPS gate as in checkAllP3rm is applied.
                if (ipAddress.getText().toString().length() > 0) {
                    SharedPreferences.Editor e = pref.edit();
                    e.putString("ipcongig", ipAddress.getText().toString());
                    e.commit();
                    if (isGPSEnabled) {
                        StartActivity();
                    } else {
                        turnGPSOn();
                    }
                }

            }
        });
    }

    /**
     * Checks the provider live rather than the field. If GPS was switched on since onCreate, no
     * dialog is shown and nothing navigates from here.
     */
    private void turnGPSOn() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Location Services Not Active");
            builder.setMessage("Please enable Location Services and GPS");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Show location settings when the user acknowledges the alert dialog
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    // Ends the process right after the settings screen opens. The next launch
                    // starts at onCreate again and reads the GPS state afresh.
                    System.exit(0);
                }
            });

            Dialog alertDialog = builder.create();
            // Outside taps cannot dismiss the dialog, but the back key still can, because the
            // dialog stays cancelable.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    /**
     * The checks run in this order: blocked first, then registered, then login. Only the
     * registered path waits on a background thread.
     */
    public void StartActivity() {
        if (!is_blocked) {
            if (registered) {
                Thread mythread = new Thread() {
                    public void run() {
                        try {
                            // The loop sleeps 100 ms while timer <= 3000. Timer takes the values
                            // 0, 100 … 3000, giving 31 sleeps and about 3.1 s of splash before
                            // routing.
                            int timer = 0;
                            while (timer <= 3000) {
                                sleep(100);
                                timer = timer + 100;
                            }
                            if (is_login) {
                                // The user row is loaded into Constant before the screen of the
                                // user's role opens, as Login routes (3, 4 and 5: Home).
                                queryDB();
                                // Each service is started only if its status method does not find
                                // it running. The three status methods differ only in the class
                                // name they compare.
                                if (!getServiceStatus(context)) startService(new Intent(context, PostingService.class));
                                if (!getServiceStatus1(context)) startService(new Intent(context, LocationService.class));
                                if (!getServiceStatus2(context)) startService(new Intent(context, TimerService.class));
                                // Constant.role is set by queryDB. String.valueOf turns a null
                                // role into "null", and a two-character value such as "35" also
                                // fails the one-character pattern; both open SaleandShop.
                                startActivity(new Intent(SplashActivity.this, String.valueOf(Constant.role).matches("[345]") ? Home.class : SaleandShop.class));
                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, Login.class));
                                finish();
                            }


                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            // Also runs after an interrupted sleep, which closes the splash
                            // without opening another screen.
                            finish();
                        }


                    }
                };

                mythread.start();
            } else {

                startActivity(new Intent(SplashActivity.this, Registration.class));
                finish();

            }
        } else {
            startActivity(new Intent(SplashActivity.this, BlockedUser.class));
            finish();
        }


    }

    /**
     * Scans at most 20 running services for PostingService by class name. A match beyond the first
     * 20 is not seen, and startService then sends another start command to the existing instance.
     */
    private boolean getServiceStatus(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> stopSer = manager.getRunningServices(20);

        if (stopSer.size() > 0) {

            for (ActivityManager.RunningServiceInfo service : stopSer) {
                String name = service.service.getClassName();
                if (name.equals(PostingService.class.getName())) {


                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Same scan as getServiceStatus, but for LocationService.
     */
    private boolean getServiceStatus1(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> stopSer = manager.getRunningServices(20);

        if (stopSer.size() > 0) {

            for (ActivityManager.RunningServiceInfo service : stopSer) {
                String name = service.service.getClassName();
                if (name.equals(LocationService.class.getName())) {


                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Same scan as getServiceStatus, but for TimerService.
     */
    private boolean getServiceStatus2(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> stopSer = manager.getRunningServices(20);

        if (stopSer.size() > 0) {

            for (ActivityManager.RunningServiceInfo service : stopSer) {
                String name = service.service.getClassName();
                if (name.equals(TimerService.class.getName())) {


                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Copies the columns of the user table into the static fields of Constant, which the role
     * check and the rest of the app read.
     */
    public void queryDB() {

        Cursor c = null;
        // This local helper shadows the field db and is opened and closed entirely within this
        // method.
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());

        int emp_name_index;
        int emp_code_index;
        int emp_id_index;
        int territory_id_index;
        int role_index;

        int sent_count_index;
        int admin_num_index;
        int location_post_index;
        int shop_post_index;
        int server_time_index;
        int cityIndex;
        int stateIndex;
        int countryIndex;


        try {
            c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);


            emp_name_index = c.getColumnIndex("emp_name");
            emp_code_index = c.getColumnIndex("emp_code");
            emp_id_index = c.getColumnIndex("emp_id");
            territory_id_index = c.getColumnIndex("territory_id");
            role_index = c.getColumnIndex("role");

            sent_count_index = c.getColumnIndex("sent_count");
            admin_num_index = c.getColumnIndex("admin_num");
            location_post_index = c.getColumnIndex("location_post_interval");
            shop_post_index = c.getColumnIndex("shop_post_interval");
            server_time_index = c.getColumnIndex("server_time");
            cityIndex = c.getColumnIndex("city");
            stateIndex = c.getColumnIndex("state");
            countryIndex = c.getColumnIndex("country");


            // Every row overwrites the same Constant fields, so with several rows the last one
            // wins. With no rows, Constant keeps whatever values it already held.
            while (c.moveToNext()) {
                Constant.Emp_Name = c.getString(emp_name_index);
                Constant.emp_code = c.getString(emp_code_index);
                Constant.Emp_Id = c.getString(emp_id_index);
                Constant.territory_id = c.getString(territory_id_index);
                // sent_count is read as text and parsed. A null or non-numeric value throws
                // NumberFormatException, which the SQLException catch below does not handle.
                Constant.SENT_COUNT = Integer.parseInt(c.getString(sent_count_index));
                Constant.ADMIN_NUMBER = c.getString(admin_num_index);
                Constant.LOCATION_TIME_INTERVAL = c.getLong(location_post_index);
                Constant.SHOP_DATA_TIME_INTERVAL = c.getLong(shop_post_index);
                Constant.server_time_value = c.getString(server_time_index);
                Constant.city = c.getString(cityIndex);
                Constant.state = c.getString(stateIndex);
                Constant.country = c.getString(countryIndex);
                Constant.role = c.getString(role_index);
                CommonMethods.prtMsg("Constant.role:" + Constant.emp_code + Constant.Emp_Name + Constant.Emp_Id + Constant.role + Constant.state + Constant.country);


            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
        } finally {
            if (c != null) {
                c.close();
            }
            db.close();
        }
    }

    /**
     * Fetches the route list as JSON from CommonManager and parses it into a List of RouteDto
     * stored in Constant.route_list. A null or empty string, or any parse exception, leaves the
     * existing list in place.
     */
    public void quertRoute() {
        CommonManager commonManager = new CommonManager(getApplicationContext());
        String res = commonManager.queryRouteListDB();
        CommonMethods.prtMsg("The route list from db ::::" + res);
        if (res != null && res.length() > 0) {
            try {
                Gson gson = new Gson();
                InputStream inputStream = new ByteArrayInputStream(res.getBytes());
                Reader reader = new InputStreamReader(inputStream);
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds RouteDto objects rather than generic maps.
                Type fooType = new TypeToken<List<RouteDto>>() {
                }.getType();
                List<RouteDto> aData = gson.fromJson(reader, fooType);
                Constant.route_list = aData;
            } catch (final Exception e) {
                CommonMethods.prtMsg("json exception :::::" + e.toString());
            }
        }
    }

    /**
     * Reads the device id from TelephonyManager, logs it, stores it in Constant.Imei_no and
     * returns it.
     */
    private String getIMEINo() {
        // This default survives only when reading the id throws. Without READ_PHONE_STATE the
        // method returns null early, skipping its own assignment to Constant.
        String tempString = "EX2";
        try {
            TelephonyManager telemgr = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            tempString = telemgr.getDeviceId();
        } catch (Exception e) {
        }
        CommonMethods.prtMsg("Imei number is :::::::" + tempString);
        Constant.Imei_no = tempString;
        return tempString;
    }


    /**
     * Replaces both tables with fixed sample rows: 5 routes with ids 0 to 4, each with 3 shops
     * with ids 0 to 2, for 15 shop rows. For example, i=1 and j=2 give shop_name "Shop 21",
     * pincode "123452" and contact_num "9000000002".
     */
    public void formShopDatas() {
        deleteDatas();
        for (int i = 0; i < 5; i++) {

            ContentValues cv = new ContentValues();
            cv.put("route_name", "Route " + i);
            cv.put("route_id", i);

            insertRouteDatas(cv);


            for (int j = 0; j < 3; j++) {
                ContentValues cv1 = new ContentValues();
                cv1.put("route_id", i);
                cv1.put("pincode", "12345" + j);
                cv1.put("contact_num", "900000000" + j);
                cv1.put("shop_address", "chennai" + j);
                cv1.put("shop_desc", "Testing " + j);
                cv1.put("owner_name", "Owner " + j);
                // shop_id restarts at 0 for every route, so a shop is identified only by route_id
                // together with shop_id. The name appends j before i.
                cv1.put("shop_name", "Shop " + j + i);
                cv1.put("shop_id", j);

                insertShopDatas(cv1);
            }


        }
    }


    /**
     * The row id returned by insert is cast and discarded, and any SQLException is swallowed. The
     * helper is closed after every single row.
     */
    public void insertShopDatas(ContentValues v) {

        try {
            int l = (int) db.open().getDatabaseObj().insert("shop_list", null, v);
        } catch (SQLException e) {
        }
        db.close();
    }

    /**
     * Same pattern as insertShopDatas, but for one row of route_datas.
     */
    public void insertRouteDatas(ContentValues v) {

        try {
            int l = (int) db.open().getDatabaseObj().insert("route_datas", null, v);
        } catch (SQLException e) {
        }
        db.close();
    }

    /**
     * A null where-clause deletes all rows, route_datas first and then shop_list, inside the same
     * try block.
     */
    public void deleteDatas() {

        try {
            int l = db.open().getDatabaseObj().delete("route_datas", null, null);
            db.open().getDatabaseObj().delete("shop_list", null, null);
        } catch (SQLException e) {
        }
        db.close();
    }


    /**
     * On M and later, without overlay permission, opens this package's overlay settings page
     * through a package: URI, and the result comes back in onActivityResult. Otherwise it toasts
     * and shows the overlay at once.
     */
    public void checkdrawPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(SplashActivity.this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE_ASK_PERMISSIONS);
            } else {

                Toast.makeText(SplashActivity.this, "Happened23", Toast.LENGTH_LONG).show();
                displayOverdraw();

            }
        } else {
            Toast.makeText(SplashActivity.this, "Happened 11 23", Toast.LENGTH_LONG).show();
            displayOverdraw();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only toasts when the overlay permission is now granted. It does not call
        // displayOverdraw, so the icon appears only on a later call to checkdrawPermission.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(SplashActivity.this)) {

                    Toast.makeText(SplashActivity.this, "Happened", Toast.LENGTH_LONG).show();

                }
            }
        }
    }

    /**
     * Adds the launcher icon as its own floating window, sized to the image, directly to
     * WindowManager rather than to the activity layout.
     */
    public void displayOverdraw() {
        ImageView callHead = new ImageView(this);
        callHead.setImageResource(R.mipmap.ic_launcher);
        WindowManager.LayoutParams params1 = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);

        // Anchors the window to the bottom-right corner of the screen.
        params1.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        WindowManager wm1 = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm1.addView(callHead, params1);
    }
}
