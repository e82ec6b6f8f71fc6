/*
 * Signs a user in and prepares the device for the session. The activity first checks that
 * automatic date and time is on, then builds a JSON body from the typed employee code, password,
 * OS string, app version, device id and last GPS fix, and posts it in an AsyncTask. On a
 * successful reply it rewrites the local SQLite tables and shared preferences that later sale,
 * return and billing screens read, and opens Home or SaleandShop depending on the numeric role.
 * Each submit first wipes route, stock, tax and user data in startpreLoader, then load picks the
 * normal or send-mail URL from the failed-attempt counter, and getLogin.onPostExecute parses the
 * LoginResponseDto. The fields data, login_url, res, count, latitude and longitude are shared by
 * onCreate, the click handlers and both AsyncTasks, so their values depend on call order.
 */
package com.brivofen.velvirex.ecpl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.velvirex.billing.SaleandShop;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.HeaderFooterResponse;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.Compress;
import com.velvirex.billing.utils.NotificationMethod;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.LocationDataManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.BillingDiscountRestDto;
import com.brivofen.velvirex.ecpl.pojo.LocationDataDto;
import com.brivofen.velvirex.ecpl.pojo.LocationResponseDto;
import com.brivofen.velvirex.ecpl.pojo.LoginPostDto;
import com.brivofen.velvirex.ecpl.pojo.LoginResponseDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.ReturnListDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.pojo.TaxDto;
import com.brivofen.velvirex.ecpl.services.AvailableShopsService;
import com.brivofen.velvirex.ecpl.services.FusedLocationService;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.services.RegisterGcmService;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.Validation;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen whose state lives in the fields below; the posted Runnable and both AsyncTasks read
 * and write those fields, and their UI callbacks run on the main thread, so they never overlap
 * with each other or with the click handlers.
 */
public class Login extends Activity {
    LinearLayout err_layout;
    EditText emp_code_txt, pwd_txt;
    Button btn_submit, btn_clear;
    TextView txt_error, txt_forgot_link;
    /**
     * emp_code, imei_no, emp_id, role and the two logout_ values are filled only by queryEmpCodeDB
     * from the user table; close_time comes from the login reply and is written to preferences by
     * updateCredentials.
     */
    String emp_code, imei_no, close_time;
    String emp_id, emp_name, role, logout_emp_code, logout_emp_id;
    /**
     * data is the JSON body built by formJson before each attempt, login_url is chosen by load,
     * and res holds the raw reply from whichever background request, getLogin or postLocationData,
     * last wrote it.
     */
    String login_url, data, res;
    /**
     * Both coordinates stay 0.0 until getLocationData or getFusedLocation finds a value, so a
     * login without a fix sends the strings "0.0" for latitude and longitude.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    SharedPreferences pref;
    StringBuilder builder;
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    LocationDataManager loc;
    String loc_data;
    /**
     * These only hold values read back from preferences after a bill counter has been reset to 0;
     * they are used in log messages.
     */
    int b_key = 0;
    int formb_key = 0;
    public List<StockDto> stocklist = new ArrayList<StockDto>();
    /**
     * Failed-attempt counter: set to 0 in onCreate, raised by increaseCount and read by load,
     * which switches to the send-mail URL when it equals 3.
     */
    int count = 0;
    boolean firstTime = false;
    String forcedata;
    long shop_interval, location_interval;
    /**
     * MyDeviceAPI picks which settings table onCreate reads; autologout is the value written to
     * the autologout preference when the screen opens without a network.
     */
    int MyDeviceAPI,autologout = 0;
    /**
     * Filled by forcelogoutjson from the local shop, bill and cancel stores before they are packed
     * into a LogoutPostDto.
     */
    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
    List<BillCancelDto> finalcancelbill = new ArrayList<BillCancelDto>();
    /**
     * Result of the most recent JSON validity check made by either AsyncTask; each onPostExecute
     * overwrites it before branching on it.
     */
    boolean json_valid = false;
    /**
     * buildos is the OS description built in onCreate and sent with every login; version_no starts
     * from the version preference and is then replaced by queryVersionDB.
     */
    String version_no, last_login, presentlogin,buildos,employee_code,ed_date;
    String territory_id;
    /**
     * Read from the autologout preference in onCreate; when it is 1 and the device is online, the
     * whole form stays disabled and a wait message is shown.
     */
    int auto_logout;
    FusedLocationService fusedLocationService;
 

    /**
     * Sets up the form only when automatic date and time is on. Otherwise, or offline, it shows a
     * dialog whose button ends the process. On the normal path it binds the views, loads the
     * stored version, takes a GPS reading, stops the background services and installs the three
     * click listeners.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecpl_login);
        // pref has to be assigned before anything else here, because updatelogout, the route flag
        // writers at the end and the preference reads below all go through it.
        pref = PreferenceManager.getDefaultSharedPreferences(this);

        System.out.println("asfasfasfasfsadsad  "+WebConfig.TEST_IP);
        String androidOS = Build.VERSION.RELEASE;
        // SDK_INT selects the settings branch below and is also the value looked up among the
        // VERSION_CODES constants for the OS string.
        MyDeviceAPI = Build.VERSION.SDK_INT;
        CommonMethods.prtMsg("androidOS::"+androidOS+"MyDeviceAPI::"+MyDeviceAPI);
        try {
            // Settings.Global exists from API 17, so AUTO_TIME is read there; the next branch
            // reads the same key through Settings.System for older devices. getInt without a
            // default throws SettingNotFoundException when the key is absent; the outer catch only
            // logs it, so no view is bound and no listener is installed in that case.
            if (MyDeviceAPI >= 17){
                int autoTimeSetting= Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                // A value of 1 means the device takes its time from the network; any other value
                // leads to the else branch, which sends the user to the date settings.
                if(autoTimeSetting == 1) {
                    CommonMethods.prtMsg("auto time is enabled:::::::MyDeviceAPI::"+MyDeviceAPI);
                    CommonMethods.prtMsg("auto time is enabled:::::::");
                    auto_logout = pref.getInt("autologout", 0);
                    CommonMethods.prtMsg("the key in auto_logout is"+auto_logout);
                    String deviceName = android.os.Build.MODEL;
                    CommonMethods.prtMsg("deive name::::::::::::"+deviceName);
                    // Builds the OS string sent as buildos: the release name, then the name of the
                    // VERSION_CODES constant whose value equals SDK_INT. For example, on SDK_INT
                    // 19 the field KITKAT matches and the text becomes android : <release> :
                    // KITKAT : sdk=19.
                    builder = new StringBuilder();
                    builder.append("android : ").append(Build.VERSION.RELEASE);
                    CommonMethods.prtMsg("builder is ::::::::::"+builder);
                    // VERSION_CODES holds only static int constants, so getInt ignores the object
                    // it is given; a field that cannot be read keeps -1, which never equals a real
                    // SDK_INT.
                    Field[] fields = Build.VERSION_CODES.class.getFields();
                    for (Field field : fields) {
                        String fieldName = field.getName();
                        int fieldValue = -1;
                        try {
                            fieldValue = field.getInt(new Object());
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        if (fieldValue == Build.VERSION.SDK_INT) {
                            builder.append(" : ").append(fieldName)
                                    .append(" : ");
                            builder.append("sdk=").append(fieldValue);
                        }
                    }
                    Log.d("data","OS: " + builder.toString());
                    buildos=builder.toString();
         /* A class for service to get the Co ordinates Using Fused API */
                    fusedLocationService = new FusedLocationService(this);
                    // Read before initialize, which copies employee_code into the employee text
                    // box as a prefill.
                    employee_code = pref.getString("emp_code", "");
                    version_no = pref.getString("version", "");
                    // initialize binds every view; validateRegisterValues, the enable and disable
                    // calls and the listeners below all use those fields, so it has to run first.
                    initialize();
                    // Replaces the preference value of version_no with the version stored in the
                    // user table, or "0" when that table has no rows.
                    queryVersionDB();
                    validateRegisterValues();
                    // Takes one GPS reading now so that formJson already has coordinates when the
                    // user submits.
                    getLocationData();
                    count = 0;
                    // Stops the five background services each time this screen is created; the
                    // success path in getLogin starts its own set of services and alarms again for
                    // the chosen role.
                    stopService(new Intent(Login.this, GPSService.class));
                    stopService(new Intent(Login.this, TimerService.class));
                    stopService(new Intent(Login.this, PostingService.class));
                    stopService(new Intent(Login.this, LocationService.class));
                    stopService(new Intent(Login.this, RegisterGcmService.class));
                    CommonMethods.prtMsg("in button click in auto_logout is"+auto_logout);
                    // The connectivity check decides between a usable form, a locked form while a
                    // pending auto logout exists, and the offline exit dialog.
                    if (Connectivity.isConnected(getApplicationContext())) {
                        // Only updatelogout writes the autologout preference in this class, and
                        // only with 1, so once set the form stays locked here on every online
                        // start.
                        if (auto_logout == 1){
                            CommonMethods.prtMsg("call data of auto_logout is"+auto_logout);
                            btn_submit.setEnabled(false);
                            btn_clear.setEnabled(false);
                            txt_forgot_link.setEnabled(false);
                            emp_code_txt.setEnabled(false);
                            pwd_txt.setEnabled(false);
                            Toast.makeText(this, "Please wait, Datas are sending to the server", Toast.LENGTH_LONG).show();
                        } else {
                            CommonMethods.prtMsg("no data found in auto_logout is"+auto_logout);
                            btn_submit.setEnabled(true);
                            btn_clear.setEnabled(true);
                            txt_forgot_link.setEnabled(true);
                            emp_code_txt.setEnabled(true);
                            pwd_txt.setEnabled(true);
                        }
                    } else {
                        CommonMethods.prtMsg("auto force logout Please check your network connection" + forcedata);
                        CommonMethods.prtMsg("autologout is:::in offline:::::::::::::::::" +autologout);
                        autologout = 1;
                        updatelogout(autologout);
                        CommonMethods.prtMsg("update autologout is::::::in offline::::::::::::::" +autologout);
                        btn_submit.setEnabled(false);
                        btn_clear.setEnabled(false);
                        txt_forgot_link.setEnabled(false);
                        emp_code_txt.setEnabled(false);
                        pwd_txt.setEnabled(false);
                        // The dialog cannot be cancelled and its only button ends the whole
                        // process with System.exit, so the form is never reachable while offline.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Login.this);

                        // set title
                        alertDialogBuilder.setTitle("ECPL Alert");
                        alertDialogBuilder.setIcon(R.drawable.alert);
                        // set dialog message
                        alertDialogBuilder
                                .setMessage("Please check your network connection")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int id) {
                                                dialog.cancel();
                                                System.exit(0);
                                                Login.this.finish();
                                            }
                                        } );

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                    CommonMethods.prtMsg("time in login is:::" +System.currentTimeMillis());
                    // Validation only checks that both fields contain text. The typed code is
                    // saved under empcode, the body is built, and submit is disabled so a second
                    // tap cannot start another attempt while preloaderStart runs the rest.
                    btn_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkValidation()) {
                                String emp_id = emp_code_txt.getText().toString()
                                        .trim();
                                Editor e = pref.edit();
                                e.putString("empcode", emp_id);
                                e.commit();
                                // data is built here and again in startpreLoader; the later build,
                                // from the fields as they are when the Runnable runs, is the one
                                // that gets posted.
                                data = formJson();
                                btn_submit.setEnabled(false);
                                preloaderStart();
                            } else {
                                Toast.makeText(Login.this, "Please enter the details",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Clears only the two text fields; the error area and the attempt counter are
                    // left as they are.
                    btn_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emp_code_txt.setText("");
                            pwd_txt.setText("");
                        }
                    });
                    // Opens ForgotPassword and finishes this screen, so coming back needs a new
                    // Login instance, which runs onCreate and resets count to 0.
                    txt_forgot_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            startActivity(new Intent(Login.this, ForgotPassword.class));
                            finish();
                        }
                    });
                } else {
                    CommonMethods.prtMsg("auto time is disabled:::::::");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Date and Time");
                    builder.setMessage("Please enable Automatic Date and time");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            System.exit(0);
                        }
                    });
                    Dialog alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            }else  if (MyDeviceAPI <= 16){
                // Settings.Global.AUTO_TIME is only a key string, so it can be passed to
                // Settings.System on devices that predate the Global table.
                int autoTimeSetting = Settings.System.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
                if (autoTimeSetting == 1) {
                    CommonMethods.prtMsg("auto time is enabled:::::::MyDeviceAPI::"+MyDeviceAPI);
                    CommonMethods.prtMsg("auto time is enabled:::::::");
                    auto_logout = pref.getInt("autologout", 0);
                    CommonMethods.prtMsg("the key in auto_logout is"+auto_logout);
                    String deviceName = android.os.Build.MODEL;
                    CommonMethods.prtMsg("deive name::::::::::::"+deviceName);
                    builder = new StringBuilder();
                    builder.append("android : ").append(Build.VERSION.RELEASE);
                    CommonMethods.prtMsg("builder is ::::::::::"+builder);
                    Field[] fields = Build.VERSION_CODES.class.getFields();
                    for (Field field : fields) {
                        String fieldName = field.getName();
                        int fieldValue = -1;
                        try {
                            fieldValue = field.getInt(new Object());
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        if (fieldValue == Build.VERSION.SDK_INT) {
                            builder.append(" : ").append(fieldName)
                                    .append(" : ");
                            builder.append("sdk=").append(fieldValue);
                        }
                    }
                    Log.d("data","OS: " + builder.toString());
                    buildos=builder.toString();
         /* A class for service to get the Co ordinates Using Fused API */
                    fusedLocationService = new FusedLocationService(this);
                    employee_code = pref.getString("emp_code", "");
                    version_no = pref.getString("version", "");
                    initialize();
                    queryVersionDB();
                    validateRegisterValues();
                    getLocationData();
                    count = 0;
                    stopService(new Intent(Login.this, GPSService.class));
                    stopService(new Intent(Login.this, TimerService.class));
                    stopService(new Intent(Login.this, PostingService.class));
                    stopService(new Intent(Login.this, LocationService.class));
                    stopService(new Intent(Login.this, RegisterGcmService.class));
                    CommonMethods.prtMsg("in button click in auto_logout is"+auto_logout);
                    if (Connectivity.isConnected(getApplicationContext())) {
                        if (auto_logout == 1){
                            CommonMethods.prtMsg("call data of auto_logout is"+auto_logout);
                            btn_submit.setEnabled(false);
                            btn_clear.setEnabled(false);
                            txt_forgot_link.setEnabled(false);
                            emp_code_txt.setEnabled(false);
                            pwd_txt.setEnabled(false);
                            Toast.makeText(this, "Please wait, Datas are sending to the server", Toast.LENGTH_LONG).show();
                        } else {
                            CommonMethods.prtMsg("no data found in auto_logout is"+auto_logout);
                            btn_submit.setEnabled(true);
                            btn_clear.setEnabled(true);
                            txt_forgot_link.setEnabled(true);
                            emp_code_txt.setEnabled(true);
                            pwd_txt.setEnabled(true);
                        }
                    } else {
                        CommonMethods.prtMsg("auto force logout Please check your network connection" + forcedata);
                        CommonMethods.prtMsg("autologout is:::in offline:::::::::::::::::" +autologout);
                        autologout = 1;
                        updatelogout(autologout);
                        CommonMethods.prtMsg("update autologout is::::::in offline::::::::::::::" +autologout);
                        btn_submit.setEnabled(false);
                        btn_clear.setEnabled(false);
                        txt_forgot_link.setEnabled(false);
                        emp_code_txt.setEnabled(false);
                        pwd_txt.setEnabled(false);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Login.this);

                        // set title
                        alertDialogBuilder.setTitle("ECPL Alert");
                        alertDialogBuilder.setIcon(R.drawable.alert);
                        // set dialog message
                        alertDialogBuilder
                                .setMessage("Please check your network connection")
                                .setCancelable(false)
                                .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int id) {
                                                dialog.cancel();
                                                System.exit(0);
                                                Login.this.finish();
                                            }
                                        } );

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                    CommonMethods.prtMsg("time in login is:::" +System.currentTimeMillis());
                    btn_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same steps as the API 17 listener except that the typed code is not
                            // written to the empcode preference.
                            if (checkValidation()) {
                                String emp_id = emp_code_txt.getText().toString()
                                        .trim();
                                data = formJson();
                                btn_submit.setEnabled(false);
                                preloaderStart();
                            } else {
                                Toast.makeText(Login.this, "Please enter the details",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    btn_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            emp_code_txt.setText("");
                            pwd_txt.setText("");
                        }
                    });
                    txt_forgot_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            startActivity(new Intent(Login.this, ForgotPassword.class));
                            finish();
                        }
                    });
                } else {
                    CommonMethods.prtMsg("auto time is disabled:::::::");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Date and Time");
                    builder.setMessage("Please enable Automatic Date and time");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            System.exit(0);
                        }
                    });
                    Dialog alertDialog = builder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            } else{
                CommonMethods.prtMsg("auto time is disabled:::::::");
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Date and Time");
                builder.setMessage("Please enable Automatic Date and time");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        System.exit(0);
                    }
                });
                Dialog alertDialog = builder.create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            CommonMethods.prtMsg("auto time exception:::::::"+e.toString());
        }
        // Reached whichever branch ran above: the sale, return and split route flags all start as
        // false for a new session.
        saleRoute(false);
        returnRoute(false);
        splitRoute(false);
    }

    /**
     * Only onCreate calls this, with 1. commit writes synchronously, so the flag is on disk before
     * the dialog button can end the process with System.exit.
     */
    public void updatelogout(int code) {
        Editor e = pref.edit();
        e.putInt("autologout", code);
        e.commit();
    }

    /**
     * Clears the login flag that updateCredentials sets to true after a successful login.
     */
    public void updateforcelogoutCredentials() {
        CommonMethods.prtMsg("autologout Update credentials called c::::::::::");
        Editor e = pref.edit();
        e.putBoolean("login", false);
        e.commit();
    }

    public void postLogoutData() {
        BillingCommonMethods com = new BillingCommonMethods(getApplicationContext());
        com.cancel();
    }

    /**
     * Reads every row of the user table and leaves the fields holding the values of the last row
     * read; forcelogoutjson relies on logout_emp_code and logout_emp_id coming from here.
     */
    public void queryEmpCodeDB() {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        CommonMethods.prtMsg("Query emp code db method called :::::::::::");
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().query(
                    "user", null, null, null,
                    null, null, null);
            int emp_code_index = c.getColumnIndex("emp_code");
            int version_no_index = c.getColumnIndex("version_no");
            int imei_no_index = c.getColumnIndex("imei_no");
            int emp_id_index = c.getColumnIndex("emp_id");
            int role_index = c.getColumnIndex("role");
            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            // Each row overwrites the fields, so with several rows the last one wins; with no rows
            // the fields keep whatever values they had before.
            while (c.moveToNext()) {
                emp_code = c.getString(emp_code_index);
                imei_no = c.getString(imei_no_index);
                version_no = c.getString(version_no_index);
                emp_id = c.getString(emp_id_index);
                role = c.getString(role_index);
                logout_emp_code = c.getString(logout_emp_code_index);
                logout_emp_id = c.getString(logout_emp_id_index);
                CommonMethods.prtMsg("The emp code is ::in autologout::" + emp_code);
                CommonMethods.prtMsg("The version no is ::autologout:::::" + version_no);
                CommonMethods.prtMsg("The imei no is ::::::::::autologout:::" + imei_no+
                         "logout_emp_id_index :::"+logout_emp_id_index+
                         "logout_emp_code:::"+logout_emp_code);
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in autologout activity ::::");
        } finally {
            c.close();
            db.close();
        }
    }

    /**
     * Builds the JSON for a manual logout from three local stores. Shops that already appear in a
     * bill are dropped, so each shop is reported either as a plain visit or inside its bill.
     * Cancelled bills, the stored employee ids and the current coordinates are added before Gson
     * serialises the LogoutPostDto.
     */
    private String forcelogoutjson() {
        ShopData sh = new ShopData(getApplicationContext());
        finalscreenshop.addAll(sh.collectData());
        AllBillData bill = new AllBillData(getApplicationContext());
        finalscreenbill.addAll(bill.collectData());
        // For every bill, every shop with the same shop id, compared case-insensitively, is
        // removed; for example shops S1, S2, S3 with one bill for S2 leave S1 and S3.
        for (int i = 0; i < finalscreenbill.size(); i++) {
            String mShopIdBilllist = finalscreenbill.get(i).getShopDetailsDtos().getShopId();
            for (int j = 0; j < finalscreenshop.size(); j++) {
                if (finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
                    finalscreenshop.remove(j);
                    // Steps back after a removal so the element that slid into index j is tested
                    // as well; with shops S1, S2, S2 and a bill for S2, removing index 1 moves the
                    // second S2 there and j-- makes the loop check it.
                    j--;
                }
            }
        }
        CancelbillData cancel = new CancelbillData(getApplicationContext());
        finalcancelbill.addAll(cancel.collectData());
        LogoutPostDto dto = new LogoutPostDto();
        // Has to run before the dto is filled, because it loads logout_emp_code and logout_emp_id
        // from the user table.
        queryEmpCodeDB();
        dto.setImei_no(Constant.Imei_no);
        dto.setEmp_code(logout_emp_code);
        dto.setEmpId(logout_emp_id);
        dto.setShop_details(finalscreenshop);
        dto.setBillingDtos(finalscreenbill);
        dto.setLatitude(String.valueOf(latitude));
        dto.setLongitude(String.valueOf(longitude));
        // The type is fixed to manual for every logout body built here.
        dto.setType("manual");
        dto.setBillCancelDtos(finalcancelbill);
        String d = new Gson().toJson(dto);
        BillingCommonMethods.prtMsg("autologout final Details ::::" + d.toString());
        return d;
    }

    /**
     * Binds the views once per onCreate and prefills the employee box from employee_code;
     * circleAnimation is taken from the preloader background so startpreLoader can start it and
     * preloaderStop can stop it.
     */
    public void initialize() {
        txt_error = (TextView) findViewById(R.id.login_errortxt);
        emp_code_txt = (EditText) findViewById(R.id.login_empid_txt);
        emp_code_txt.setText(employee_code);
        txt_forgot_link = (TextView) findViewById(R.id.login_forgotlink);
        pwd_txt = (EditText) findViewById(R.id.login_pwd_txt);
        btn_submit = (Button) findViewById(R.id.login_loginbtn);
        btn_clear = (Button) findViewById(R.id.login_clearbtn);
        ime_perloader = (ImageView) findViewById(R.id.login_imageView_preLoader);
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
        // The callback lets the AnimationDrawable redraw the preloader view while it animates.
        circleAnimation.setCallback(ime_perloader);
        err_layout = (LinearLayout) findViewById(R.id.login_error);
    }

    /**
     * A null where clause deletes every row of the billing tax table; any error is only printed
     * and the method returns normally.
     */
    public void deletetaxDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("tax",
                    null, null);
            CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of billitems in the billing database; errors are printed and not passed
     * on.
     */
    public void deletebillDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("billitems",
                    null, null);
            CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of the same tax table that deletetaxDB clears.
     */
    public void deleteReturntaxDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("tax",
                    null, null);
            CommonMethods.prtMsg("Cleared TABLE_RETURN_DETAILS table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads both fields fresh, so the body reflects the text at the moment of the call. It also
     * stores the trimmed employee code in Constant.emp_code as a side effect, and sends the
     * coordinates as strings, so 0.0 becomes "0.0".
     */
    public String formJson() {
        String emp_id = emp_code_txt.getText().toString().trim();
        Constant.emp_code = emp_id;
        String pwd = pwd_txt.getText().toString().trim();
        LoginPostDto l = new LoginPostDto();
        l.setEmp_id(emp_id);
        l.setPassword(pwd);
            l.setBuildos(buildos);
            // getAPKVersion supplies the versionName of the installed package.
            l.setApkVersion(getAPKVersion());
            // Constant.Imei_no holds whatever getIMEINo last stored there; this class fills it
            // only through that method.
            l.setImei_no(Constant.Imei_no);
            l.setVersion(version_no);
            l.setLatitude(String.valueOf(latitude));
            l.setLongitude(String.valueOf(longitude));
            String d = new Gson().toJson(l);
            CommonMethods.prtMsg("order product name ::::");


        return d;
    }

    /**
     * Chooses the endpoint from the attempt counter and starts the request. After three failed
     * replies count is 3, so the fourth attempt goes to LOGIN_SEND_MAIL_URL; any other count uses
     * LOGIN_URL. In both cases the error area is hidden.
     */
    public void load() {

            if (count == 3) {
                login_url = WebConfig.LOGIN_SEND_MAIL_URL;
                logging_in();
                err_layout.setVisibility(View.GONE);
            } else {
                login_url = WebConfig.LOGIN_URL;
                logging_in();
                err_layout.setVisibility(View.GONE);
            }

    }

    /**
     * Leaves version_no holding the version_no of the last row in the user table, or "0" when the
     * table is empty; formJson sends that value as version.
     */
    public void queryVersionDB() {

        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        CommonMethods.prtMsg("Query emp code db method called :::::::::::");
        Cursor c = null;
        String qry = "SELECT version_no FROM user";

        CommonMethods.prtMsg("Stock query::::::::::::" + qry);
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            Integer version_no_index = c.getColumnIndex("version_no");
            CommonMethods.prtMsg("ver count::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    version_no = c.getString(version_no_index);
                }
            } else {
                // An empty user table gives "0", the same default that the success path stores
                // when the reply carries no current version.
                version_no = "0";
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
            e.printStackTrace();
        } finally {
            c.close();
            db.close();
        }
    }

    /**
     * Offline, this undoes preloaderStart by stopping the animation and re-enabling submit so the
     * user can retry; online, getLogin runs the request off the main thread.
     */
    private void logging_in() {
        if (Connectivity.isConnected(Login.this)) {
            new getLogin().execute();
        } else {
            preloaderStop();
            btn_submit.setEnabled(true);
            Toast.makeText(Login.this, "Please check your network connection",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the next return bill counter; the success path writes 0 here when the reply carries
     * no usable return bill number.
     */
    protected void updatReturnBillCode(int code) {
        Editor e = pref.edit();
        e.putInt("return_bill_key", code);
        e.commit();
    }

    /**
     * Each failed reply raises the counter. Reaching 4 resets it to 0 and shows the attempt-over
     * message, so the fifth failure in a row starts counting again from 1.
     */
    public void increaseCount() {
        count++;
        if (count >= 4) {
            count = 0;
            CommonMethods.prtMsg("Your attempt got over");
            err_layout.setVisibility(View.VISIBLE);
            txt_error.setText("Your attempt got over.Please contact admin!");
        }
    }

    /**
     * Writes employee_code, a different key from the emp_code read in onCreate and the empcode
     * saved on submit; it is the key initialize uses through employee_code only if the two keys
     * hold the same value.
     */
    public void storeEmpCode(String emp_code) {
        Editor e = pref.edit();
        e.putString("employee_code", emp_code);
        e.commit();
        CommonMethods.prtMsg("value in emp details is::Alex test " +  emp_code);
    }

    /**
     * Stores the employee id under employee_id; the success path passes the distributor id
     * converted to text.
     */
    public void storeEmpId(String emp_Id) {
        Editor e = pref.edit();
        e.putString("employee_id", emp_Id);
        e.commit();
        CommonMethods.prtMsg("value in emp details is::Alex test 111" + emp_Id);
    }

    /**
     * Both checks always run, so each field is passed to Validation.hasText; the result is true
     * only when both fields contain text.
     */
    private boolean checkValidation() {
        boolean valueReturn = true;
        if (!Validation.hasText(emp_code_txt))
            valueReturn = false;
        if (!Validation.hasText(pwd_txt))
            valueReturn = false;
        return valueReturn;
    }

    /**
     * The watchers call Validation.hasText after every edit and ignore its result; any visible
     * effect comes from what hasText does to the field.
     */
    private void validateRegisterValues() {
        emp_code_txt.addTextChangedListener(new TextWatcher() {
            // after every change has been made to this editText, we would like
            // to check validity
            public void afterTextChanged(Editable s) {
                Validation.hasText(emp_code_txt);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        pwd_txt.addTextChangedListener(new TextWatcher() {
            // after every change has been made to this editText, we would like
            // to check validity
            public void afterTextChanged(Editable s) {
                Validation.hasText(pwd_txt);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    /**
     * Sets login to true together with close_time. If the reply had no office close time,
     * close_time is still null on a fresh activity, and putString with null removes the key.
     */
    public void updateCredentials() {
        Editor e = pref.edit();
        e.putBoolean("login", true);
        e.putString("close_time", close_time);
         e.commit();
    }

    /**
     * Sets the blocked flag; the login reply and the location post reply both call this before
     * opening BlockedUser.
     */
    public void updateBlockedCredentials() {
        Editor e = pref.edit();
        e.putBoolean("blocked", true);
         e.commit();
    }

    /**
     * Stores the current version for roles 6, 8, 9, 10 and 11; a null version removes the key
     * because putString treats null as a removal.
     */
    public void updateVersionCredentials(String no) {
        CommonMethods.prtMsg("the version no is ::::::::" + no);
        Editor e = pref.edit();
        e.putString("version", no);
        e.commit();
    }

    /**
     * Shows the preloader, hides the keyboard and defers the real work. getCurrentFocus is
     * dereferenced directly, so some view must hold focus when this runs.
     */
    public void preloaderStart() {
        ime_perloader.setVisibility(View.VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // post queues startpreLoader on the main thread, so the preloader becomes visible before
        // the table clearing in run begins.
        ime_perloader.post(new startpreLoader());
    }

    /**
     * Stops the animation and hides the preloader; both AsyncTasks call this first in
     * onPostExecute, and logging_in calls it when offline.
     */
    public void preloaderStop() {
        circleAnimation.stop();
        ime_perloader.setVisibility(View.GONE);
    }

    /**
     * Deletes every row of cancelbill; startpreLoader calls this only when a different user signs
     * in.
     */
    public void deletebillcancel() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("cancelbill", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table :: in login::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of countreport; startpreLoader then inserts a fresh count row for the new
     * user.
     */
    public void deleteProductivityTrackerDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("countreport", null, null);
            CommonMethods.prtMsg("Cleared deleteProductivityTrackerDB table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteStockTransferReportDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("stocktransfer", null, null);
            CommonMethods.prtMsg("Cleared TABLE_STOCKTRANSFER_REPORT table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletebillcanceloffer() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("offercancel", null, null);
            CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table :: in login::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletecancelsync() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table :: in login::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dismiss-only Server down dialog; the login task uses it when a valid JSON reply with
     * status 200 is empty.
     */
    public void displayDialog() {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Login.this);

        // set title
        alertDialogBuilder.setTitle("ECPL Alert");
        alertDialogBuilder.setIcon(R.drawable.alert);
        // set dialog message
        alertDialogBuilder
                .setMessage("Server down!")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Unlike displayDialog, its button ends the process with System.exit, so the user cannot try
     * again after the server has sent the attempt mail.
     */
    public void displayDialog1() {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Login.this);

        // set title
        alertDialogBuilder.setTitle("ECPL Alert");
        alertDialogBuilder.setIcon(R.drawable.alert);
        // set dialog message
        alertDialogBuilder
                .setMessage("Your attempt got over.Please check your mail!")
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                                System.exit(0);
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Back never goes to an earlier screen: the home screen is brought up and the process is ended
     * with System.exit.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        System.exit(0);
        finish();
    }

    /**
     * insert returns the new row id, or -1 when the insert fails, since SQLiteDatabase.insert
     * reports failure that way instead of throwing; the value is only logged.
     */
    public void insertIntoDB(ContentValues cv) {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("user", null, cv);
            CommonMethods.prtMsg("No of updated values into db is ::::" + a);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception while inserting into in db in login :::::" + e.toString());
        }
        db.close();
    }

    // To get Imei No
    private String getIMEINo() {
        // Starts from a fixed fallback and replaces it with the telephony device id; any exception
        // from the lookup is swallowed, so the fallback is kept. The result is also stored in
        // Constant.Imei_no, which formJson and the logout body read.
        String tempString = "EX2";
        try {
            TelephonyManager telemgr = (TelephonyManager) getApplicationContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            tempString = telemgr.getDeviceId();
        } catch (Exception e) {
        }
        CommonMethods.prtMsg("Imei number is :::::::" + tempString);
        Constant.Imei_no = tempString;
        return tempString;
    }

    // Get Location data method starts here
    public void getLocationData() {
        // Only a fix where both coordinates are non-zero is copied; otherwise latitude and
        // longitude keep their earlier values, which are 0.0 on a new screen.
        CommonMethods.prtMsg("Get location data method called :::::::::::::::");
        GPSService mGPSService = new GPSService(getApplicationContext());
        mGPSService.getLocation();
        if (mGPSService.getLatitude() != 0 && mGPSService.getLongitude() != 0) {
            latitude = mGPSService.getLatitude();
            longitude = mGPSService.getLongitude();
            long mtime = mGPSService.getTime();
            CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude + "  " + mtime);
        }
    }

    // Get location data ends here

    // Store Location data in DB method starts here
    public void insertDB() {
        // Stores the current coordinates with TimerService.BG_TIME_TIMER as the time, then starts
        // postLocationData, which sends whatever loc.collectData returns rather than only this
        // row.
        ContentValues cv = new ContentValues();
        cv.put("lati", latitude);
        cv.put("longi", longitude);
        cv.put("time", TimerService.BG_TIME_TIMER);
        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
            int i = (int) db.open().getDatabaseObj()
                    .insert("location", null, cv);
            CommonMethods.prtMsg("Location service ::::inserted no of values is ::::" + i);
        } catch (SQLException e) {
            CommonMethods.prtMsg("Location service ::::The sql exception is ::::: " + e.toString());
        }
        new postLocationData().execute();
    }

    // DB insertion ends here

    // To Query the shop details table..
    public String queryShopDB() {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        String r = "false";
        String str_test = null;
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj()
                    .query("shop_details", null,
                            null, null, null, null, null);
            int shop_name_index = c.getColumnIndex("shop_name");
            while (c.moveToNext()) {
                str_test = c.getString(shop_name_index);
            }
            if (str_test != null && str_test.length() > 0) {
                r = "true";
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception while deleting particular record for shop:::::" + e.toString());
        } finally {
            if (c != null) {
                c.close();
            }
            db.close();
        }
        CommonMethods.prtMsg("The db data is :::::" + r);
        return r;
    }

    // query method ends here

    // Method to delete the already sent location data method
    public void clearDB() {
        // Called only after the server reply contains is_success, so location rows are removed
        // only once a post has been accepted.
        CommonMethods.prtMsg("Data clear from location table called");
        loc.clearData();
    }

    // posting data to the server method starts here
    private class postLocationData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // collectData is called twice, once to test for rows and once for the list that is
                // serialised.
                if (!loc.collectData().isEmpty()) {
                    try {
                        List<LocationDataDto> l = loc.collectData();
                        loc_data = new Gson().toJson(l);
                        CommonMethods.prtMsg("The Final JSon data is ::::::" + loc_data);
                    } catch (Exception e) {

                    }
                    // When offline nothing is posted and res keeps its previous value, which can
                    // be the reply of an earlier request.
                    if (Connectivity.isConnected(getApplicationContext())) {
                        HttpConfig config = new HttpConfig();
                        res = config.doPostEcpl(loc_data, WebConfig.LOCATION_POST_URL);
                    }
                } else {
                    CommonMethods.prtMsg("Location data in db is empty ::::::::");
                }
            } catch (Exception e) {

            }
            // Exceptions above are swallowed, so this line sees whatever res holds at that point.
            String result = res.toString();
            CommonMethods.prtMsg("after posting the result is:::::" + result.toString());
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            preloaderStop();
            CommonMethods.prtMsg("The login result is ::::::::" + result);
            // An invalid reply only shows a network toast; the location rows stay in the table for
            // the next post.
            json_valid = CommonMethods.isJSONValid(result);
            CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
            if (json_valid) {
                if (result != null && result.length() > 0) {
                    Gson g = new Gson();
                    JSONObject jObj = null;
                    try {
                        jObj = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String actualData = new String(jObj.toString().trim());
                    g = new Gson();
                    LocationResponseDto post_response = g.fromJson(actualData, LocationResponseDto.class);
                    // A non-empty is_success clears the sent rows first and then looks at the
                    // optional push message.
                    if (post_response.getIs_success() != null && post_response.getIs_success().length() > 0) {
                        CommonMethods.prtMsg(" location Data posted successfully ::::::::::");
                        clearDB();
                        if (post_response.getPushmsg() != null && post_response.getPushmsg().length() > 0) {
                            String p = post_response.getPushmsg().toString().trim();
                            // A device-blocked message blocks the user only when no shop data is
                            // waiting; when shop data exists, PostingService.obj.getPostData is
                            // called instead and no block is applied here.
                            if (p.contains("@DeviceBlocked")) {
                                if (!queryShopDB().equalsIgnoreCase("true")) {
                                    updateBlockedCredentials();
                                    Intent dialogIntent = new Intent(getBaseContext(), BlockedUser.class);
                                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplication().startActivity(dialogIntent);
                                } else {
                                    PostingService.obj.getPostData();
                                }
                            } else if (p.contains("deleted")) {
                                if (queryShopDB().equalsIgnoreCase("true")) {
                                    PostingService.obj.getPostData();
                                }
                            }
                        }
                    } else if (post_response.getIs_failure() != null && post_response.getIs_failure().length() > 0) {

                        CommonMethods.prtMsg("Failure in background logout service ::::::::"
                                + post_response.getIs_failure());
                        String failure_msg = post_response.getIs_failure().toString().trim();
                        if (failure_msg.contains("deleted")) {
                            if (queryShopDB().equalsIgnoreCase("true")) {
                                PostingService.obj.getPostData();
                            }
                        } else if (failure_msg.contains("blocked")) {
                            updateBlockedCredentials();
                            if (!queryShopDB().equalsIgnoreCase("true")) {
                                TimerService.obj.autoLogoutFromServer();
                                updateBlockedCredentials();
                                Intent dialogIntent = new Intent(getApplicationContext(), BlockedUser.class);
                                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplication().startActivity(dialogIntent);
                            } else {
                                PostingService.obj.getPostData();
                            }
                        } else if (failure_msg.contains("nouser")) {
                            CommonMethods.prtMsg("There is no user");
                        } else if (failure_msg.contains("failure")) {
                            CommonMethods.prtMsg("Failure");
                        }
                    }
                } else {
                    CommonMethods.prtMsg("Server down while posting shop datas::::::");
                }
            } else {
                CommonMethods.prtMsg("json is not valid::::::");
                Toast.makeText(getApplicationContext(),
                        "Please check your Network Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // posting location data method ends here
    private boolean isGooglePlayServicesAvailable() {
        // Returns true only for ConnectionResult.SUCCESS; any other status shows the library's own
        // error dialog with request code 0.
        boolean z = false;
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            z = true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
        }

        return z;
    }

    /**
     * Inserts one shop_list row in the main database; a failed insert gives -1, which is only
     * logged.
     */
    public void insertShopDatas(ContentValues v) {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("shop_list", null, v);
            CommonMethods.prtMsg("insertShopDatas is ::::" + a);
        } catch (SQLException e) {
        }
        db.close();
    }

    /**
     * Inserts one route_datas row; the success path calls this once per route before the route's
     * shops.
     */
    public void insertRouteDatas(ContentValues v) {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("route_datas", null, v);
            CommonMethods.prtMsg("insertRouteDatas is ::::" + a);
        } catch (SQLException e) {
        }
        db.close();
    }

    /**
     * Inserts one billRouteList row in the billing database and closes it in finally.
     */
    public void insertRouteDB(ContentValues v) {
        CommonMethods.prtMsg("The inserting route data is ::::::::::" + v);
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("billRouteList", null, v);
            CommonMethods.prtMsg("No of rows inserted into route table is ::::" + a);

        } catch (SQLException e) {
        } finally {
            db.close();
        }
    }

    /**
     * Inserts one EcplBillingDealer row in the billing database and closes it in finally.
     */
    public void insertDealerDB(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("EcplBillingDealer", null, v);
            CommonMethods.prtMsg("No of rows inserted into shop table is ::::" + a);
        } catch (SQLException e) {
        } finally {
            db.close();
        }
    }

    /**
     * Inserts one tax row; insertreturnTaxDB below writes to the same table.
     */
    public void insertTaxDB(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("tax", null, v);
            CommonMethods.prtMsg("No of rows inserted into tax table is ::::" + a);
            CommonMethods.prtMsg("tax type:::::::::::::");
        } catch (SQLException e) {
        } finally {
            db.close();
        }
    }

    public void insertreturnTaxDB(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("tax", null, v);
            CommonMethods.prtMsg("No of rows inserted into returntax table is ::::" + a);
            CommonMethods.prtMsg("tax type:::::::::::::");
        } catch (SQLException e) {
        } finally {
            db.close();
        }
    }

    /**
     * Returns true when any tax row already has this item_id. insertNewPatchMethod runs the same
     * query inline on its own connection, because it has to see rows written inside its open
     * transaction.
     */
    public boolean checkExistTax(String item_id) {
        boolean is_true = false;
        String qry = "SELECT * FROM tax WHERE item_id=?";
        KeralaBillingdb bd = new KeralaBillingdb(getApplicationContext());
        Cursor c = null;
        try {
            c = bd.open().getDatabaseObj().rawQuery(qry, new String[]{String.valueOf(item_id)});
            if (c.getCount() > 0) {
                is_true = true;
            } else {
                is_true = false;
            }
        } catch (SQLException e) {

        } finally {
            c.close();
            bd.close();
        }
        return is_true;
    }

    /**
     * Inserts one ECPLReturndetails row and closes the database in finally.
     */
    public void insertReturnDB(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("ECPLReturndetails", null, v);
            CommonMethods.prtMsg("No of rows inserted into return table is ::::" + a);
            CommonMethods.prtMsg("return type:::::::::::::");

        } catch (SQLException e) {
        } finally {
            db.close();
        }
    }

    /**
     * Inserts one Ecplarealist row; the success path adds one per area in the reply.
     */
    public void insertAreaDB(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("Ecplarealist", null, v);
            CommonMethods.prtMsg("No of rows inserted into area table is ::::" + a);
        } catch (SQLException e) {
        } finally {
            db.close();
        }

    }

    /**
     * Inserts one headerfooter row; the success path adds one per element of the header and footer
     * list.
     */
    public void insertHeaderFooter(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("headerfooter", null, v);
            CommonMethods.prtMsg("No of rows inserted into TABLE_HEADERFOOTER table is ::::" + a);
        } catch (SQLException e) {
        } finally {
            db.close();
        }

    }

    /**
     * Inserts one ECPLStockdetails row and logs the values first.
     */
    public void insertStockDB(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        CommonMethods.prtMsg("The inserting item data is :::::" + v);
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("ECPLStockdetails", null, v);
            CommonMethods.prtMsg("No of rows inserted into stock table is ::::" + a);
        } catch (SQLException e) {
        } finally {
            db.close();
        }


    }

    /**
     * Clears billRouteList; startpreLoader runs it on every attempt so the rows from a reply are
     * not mixed with those of an earlier login.
     */
    public void deleteRouteDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("billRouteList", null, null);
            CommonMethods.prtMsg("Cleared route table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Ecplarealist before a new reply adds areas.
     */
    public void deleteAreaDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("Ecplarealist", null, null);
            CommonMethods.prtMsg("Cleared route table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears EcplBillingDealer before insertNewPatchMethod adds the dealers of the new reply.
     */
    public void deleteDealerDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
            CommonMethods.prtMsg("Cleared dealer table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteHeaderFooter() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("headerfooter", null, null);
            CommonMethods.prtMsg("Cleared TABLE_HEADERFOOTER table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears phno_list, which sits in the main database rather than the billing one.
     */
    public void deletePhno() {
        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
            db.open().getDatabaseObj().delete("phno_list", null, null);
            CommonMethods.prtMsg("Cleared TABLE_PHNO table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears ECPLStockdetails before insertNewPatchMethod adds the stock of the new reply.
     */
    public void deleteStockDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
            CommonMethods.prtMsg("Cleared stock table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteReturnDetailsDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
            CommonMethods.prtMsg("Cleared return details table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* The code to store the fused lATI AND lONGI */
    public void getFusedLocation() {

        // Both stored strings must be non-empty before they are parsed; Double.parseDouble then
        // requires them to hold numbers. If either is empty, the current coordinates are left
        // unchanged.
        String lat = pref.getString("latitude1", "");
        String longi = pref.getString("longitude1", "");
        if (lat != null && lat.length() > 0 && (longi != null && longi.length() > 0)) {
            latitude = Double.parseDouble(pref.getString("latitude1", ""));
            longitude = Double.parseDouble(pref.getString("longitude1", ""));
            CommonMethods.prtMsg("LOCATion lati and longi issssssssss" + latitude + longitude);
        }
    }

    /**
     * Stores the code under lastlogin, the key startpreLoader compares with the typed code to
     * decide whether to clear the previous user's tables.
     */
    public void updatelastlogin(String code) {
        Editor e = pref.edit();
        e.putString("lastlogin", code);
        e.commit();
        CommonMethods.prtMsg("lastlogin:::::::::::::::::::" + code);
    }

    /**
     * Stores the code typed for the attempt in progress under presentloginuser.
     */
    public void presentlogin(String code) {
        Editor e = pref.edit();
        e.putString("presentloginuser", code);
        e.commit();
        CommonMethods.prtMsg("presentlogin:::::::::::::::::::" + code);
    }

    /**
     * Clears the report table; this and the next three run only when a different user signs in.
     */
    public void deletereportDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("report", null, null);
            CommonMethods.prtMsg("Cleared report table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletereturnreportDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("returnreport", null, null);
            CommonMethods.prtMsg("Cleared report table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteretailertDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("retailer", null, null);
            CommonMethods.prtMsg("Cleared retailer table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row of returnreport, the same table that deletereturnreportDB clears.
     */
    public void deleteReturnDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("returnreport",
                    null, null);
            CommonMethods.prtMsg("Cleared deleteReturnDB table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteReprint() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("printer", null, null);
            CommonMethods.prtMsg("Cleared deleteReprint table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteReturnRetailerDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("returnretailer", null, null);
            CommonMethods.prtMsg("Cleared deleteReturnRetailerDB table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Appends one entry to a log file on external storage, creating the file if it is missing. The
     * zip is made before the entry is written, so the archive always holds the file as it was
     * before this call; for example after entries A and B the zip contains only A. Any exception
     * is swallowed.
     */
    public void writeText(String data_cancel) {
        // we can use SDcard path here hard coded
        try {
            File myFile = new File("/sdcard/ecpl_cancel_log.txt");
            if (!myFile.exists())
            {
                myFile.createNewFile();
            }
            String [] s = {"/sdcard/ecpl_cancel_log.txt"};
            Compress c = new Compress(s,"/sdcard/ecplzip_cancel.zip");
            c.zip();
            FileWriter fw = new FileWriter(myFile.getAbsoluteFile(), true);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(data_cancel);
            // Each entry ends with a newline followed by a carriage return.
            bw.append("\n\r");
            bw.close();
        } catch (Exception e) {
        }
    }
    /**
     * Stores the next sale bill counter under bill_key, after first appending "str - " and the
     * value to the log file.
     */
    public void updatbillCode(int code) {
        Editor e = pref.edit();
        writeText("str - " + code);
        e.putInt("bill_key", code);
        e.commit();

    }
    /**
     * Stores the Form 8 bill counter under form_bill_key and logs it with the "str1 - " prefix.
     */
    public void updatebillCode(int code) {
        writeText("str1 - "+code);
        Editor e = pref.edit();
        e.putInt("form_bill_key", code);
        e.commit();
    }
    /**
     * Stores the non-GST bill counter under non_gst_bill_key and logs it with the "non - " prefix.
     */
    public void update_nongstcode(int code) {
        writeText("non - " + code);
        Editor e = pref.edit();
        e.putInt("non_gst_bill_key", code);
        e.commit();
    }

    /**
     * Clears the endsale table in the billing database; errors are only printed.
     */
    public void deleteEndSale() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("endsale", null, null);
            CommonMethods.prtMsg("Cleared TABLE_ENDSALE table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one discount slab with its id, from amount, to amount and discount value.
     */
    public void insertDiscount(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("discount", null, v);
            CommonMethods.prtMsg("insertDiscount is ::::" + a);
        } catch (SQLException e) {
        }
        db.close();
    }

    /**
     * Clears draft_shop in the main database; startpreLoader calls it only on a change of user.
     */
    public void deleteDraftDB() {
        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
            db.open().getDatabaseObj()
                    .delete("draft_shop", null, null);
            CommonMethods.prtMsg("Cleared TABLE_DRAFTS_DETAILS table :in login:::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onCreate resets this flag, and the two flags below, to false on each start.
     */
    public void saleRoute(boolean c) {
        Editor e = pref.edit();
        e.putBoolean("sale_route", c);
        e.commit();
    }

    public void returnRoute(boolean c) {
        Editor e = pref.edit();
        e.putBoolean("return_route", c);
        e.commit();
    }

    public void splitRoute(boolean c) {
        Editor e = pref.edit();
        e.putBoolean("split_route", c);
        e.commit();
    }

    /**
     * Stores the code the route data belongs to: the distributor employee code from the reply, or
     * the typed code when the reply has none.
     */
    private void multipleEmpcode(String string) {
        Editor e = pref.edit();
        e.putString("multiple_route_login",string);
        e.commit();
        CommonMethods.prtMsg("value in multiple_route_login is::" + string);

    }
    public void deleteSyncBillCancel() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
            db.open().getDatabaseObj().delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one area's billing routes inside a single transaction: for each route, its dealers,
     * its stock lines with two tax rows each, its return items with tax rows where none exist yet,
     * and finally the route row itself. StockUpdateService starts only after the transaction has
     * been committed and the connection closed.
     */
    public void insertNewPatchMethod(List<RouteDto> re,String areaId){
        CommonMethods.prtMsg("New insert method called ::::");
        KeralaBillingdb mdata = new KeralaBillingdb(getApplicationContext());
        KeralaBillingdb.Mydatabase mydata = mdata.mydata;
        // The connection comes from the shared Mydatabase instance; the value read from
        // mdata.mydata on the line above is replaced here.
        mydata = KeralaBillingdb.Mydatabase.getInstance(getApplicationContext());
        SQLiteDatabase s = mydata.getWritableDatabase();
        // One transaction around every insert makes the whole batch land in a single commit
        // instead of one per row.
        s.beginTransaction();
        for(int j=0;j<re.size();j++){
			/* Inserting route data table starts here */
            ContentValues ainitial = new ContentValues();
            ainitial.put("area_Id", areaId);
            ainitial.put("route_id", re.get(j).getRoute_id());
            ainitial.put("route_name", re.get(j).getRoute_name());
            List<RetailerDto> ret = new ArrayList<RetailerDto>();
            List<StockDto> stockList = new ArrayList<StockDto>();
            List<ReturnListDto> returnList = new ArrayList<ReturnListDto>();
            // The retailer, stock and return lists of the route are used as returned by the
            // RouteDto and are iterated directly, so each must be non-null.
            ret = re.get(j).getRetailerList();
            CommonMethods.prtMsg("ret is:::::::::::::::::::::" + re.get(j).getRetailerList());
            stockList = re.get(j).getStocklist();
            CommonMethods.prtMsg("stockList is:::::::::::::::::::::" + re.get(j).getStocklist() + "   " + stockList.size());
            returnList = re.get(j).getReturnlist();
            CommonMethods.prtMsg("returnList is:::::::::::::::::::::" + returnList.size() + "   ");
		 //Inserting the data table
            for (int i = 0; i < ret.size(); i++) {
                ContentValues in = new ContentValues();
                CommonMethods.prtMsg("retailer issss is:::::::::::::::::::::" + ret.size() + "    " + re.get(j).getRoute_id() + "     " + ret.get(i).getRetailerName().toString() + "     " + ret.get(i).getRetailerId());
                in.put("area_Id", areaId);
                in.put("route_id", re.get(j).getRoute_id());
                in.put("retailer_id", ret.get(i).getRetailerId());
                in.put("retailer_name", ret.get(i).getRetailerName().toString());
                in.put("retailer_addr", ret.get(i).getRetailerAddress().toString());
                in.put("ownername", ret.get(i).getRetailerOwnerName().toString());
                in.put("contactno", ret.get(i).getRetailerContactNumber().toString());
                in.put("pincode", ret.get(i).getRetailerPincode().toString());
                in.put("outstandingamt", ret.get(i).getRetailerOutStandingAmount());
                in.put("retailerisactive", ret.get(i).getRetailerIsActive());
                in.put("retailercreditshop", ret.get(i).getRetailerIsCreditShop());
                in.put("creditlimit", ret.get(i).getRetailerCreditLimit());
                in.put("tinno", ret.get(i).getTinno());
                in.put("category", ret.get(i).getShopCategory());
                in.put("mailid", ret.get(i).getShopEmailId());
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing,
                // so the catch handles other exceptions; a bad dealer row does not stop the loop.
                try {
                    s.insert("EcplBillingDealer", null, in);
                } catch (Exception e) {
                    CommonMethods.prtMsg("outstandingamt11111:::::" + e.toString());
                }
                CommonMethods.prtMsg("outstandingamt:::::" + ret.get(i).getRetailerOutStandingAmount());
            }

		 //Inserting the stock datas in table starts here

            for (int st = 0; st < stockList.size(); st++) {
                ContentValues initial = new ContentValues();
                initial.put("area_Id", areaId);
                initial.put("route_id", re.get(j).getRoute_id());
                initial.put("route_name", re.get(j).getRoute_name());
                initial.put("stock_id", stockList.get(st).getStockId());
                initial.put("stock_price", stockList.get(st).getPrice());
                initial.put("stock_item", stockList.get(st).getItemName().trim());
                // short_item_name is written only when the display name is non-null and not the
                // text "null" or a single space; otherwise the column is left out of the row.
                if (stockList.get(st).getItemDispName() != null && !stockList.get(st).getItemDispName().toString().equalsIgnoreCase("null")
                        && !stockList.get(st).getItemDispName().toString().equalsIgnoreCase(" ")) {
                    CommonMethods.prtMsg("shote Item name :::::::>>>>>>>> " + stockList.get(st).getHsnNumber() + "   " + stockList.get(st).getItemDispName().trim());
                    initial.put("short_item_name", stockList.get(st).getItemDispName());
                }
                initial.put("item_hsn", stockList.get(st).getHsnNumber());
                // stock transfer price
                CommonMethods.prtMsg("mTEST UNIT PRICE Login:::::"+stockList.get(st).getUnitPrice());
                // The unit price is stored as stock_transfer_price, separate from stock_price and
                // secondaryprice.
                initial.put("stock_transfer_price", stockList.get(st).getUnitPrice());
                CommonMethods.prtMsg("item_hsn  " + stockList.get(st).getHsnNumber());
                initial.put("stock_qty", stockList.get(st).getQty());
                initial.put("item_code", stockList.get(st).getItemcode());
                initial.put("conversion", stockList.get(st).getConversion());
                initial.put("pri_unit", stockList.get(st).getPrimaryUnit());
                initial.put("sec_unit", stockList.get(st).getSecondUnit());
                initial.put("secondaryqty", stockList.get(st).getSecondary_qty());
                initial.put("secondaryprice", stockList.get(st).getSecondary_price());
                initial.put("unitPriceBasedOnState", stockList.get(st).getUnitPriceBasedOnState());

                initial.put("item_id", stockList.get(st).getItemId());
			/*
			 * logic for available quantity (i.e. available_qty+current_qty) We
			 * combined the item name,price and lotno to create a separate unique item
			 * ,because for one item we can have different price and lotno
			 */
                initial.put("available_item", stockList.get(st).getItemName().trim() + "-"
                        + stockList.get(st).getPrice() + "-" + stockList.get(st).getLotNo());
                CommonMethods.prtMsg("available_item()::::::: and pprice:::" + stockList.get(st).getItemName().trim()+"        sixzzeee"+stockList.size() + stockList.get(st).getPrice()+"          "+stockList.get(st).getSecondary_price()+" sec _qty::"+stockList.get(st).getSecondary_qty()+"pri_qty::"+stockList.get(st).getQty());
                // available_qty starts at 0 while current_qty, Total_Qty and Total_Current_qty
                // take the delivered quantity and Total_sold_qty the text 0; a quantity of 12
                // gives 0, 12, 12, 12 and "0".
                initial.put("available_qty", 0);
                initial.put("secondarycurrentqty", stockList.get(st).getSecondary_qty());
                initial.put("current_qty", stockList.get(st).getQty());
                initial.put("lotno", stockList.get(st).getLotNo());
                initial.put("Total_Qty", stockList.get(st).getQty());
                initial.put("Total_sold_qty", 0 + "");
                initial.put("Total_Current_qty", stockList.get(st).getQty());
			/* Adding the tax type based on the cgst and sgst */
                CommonMethods.prtMsg("available_item()::::::: CGST:::" + stockList.get(st).getCgstTaxPercentage() + " SGST:::::       " + stockList.get(st).getSgstTaxPercentage() + "    item:::: " + stockList.get(st).getItemName().trim());
                // Each stock line gets two tax rows: the CGST percentage under VALUE ADDED TAX and
                // the SGST percentage under OTHERS.
                TaxDto mTax = new TaxDto();
                mTax.setTaxPercentage(stockList.get(st).getCgstTaxPercentage());
                mTax.setTaxType("VALUE ADDED TAX");

                TaxDto mTax1 = new TaxDto();
                mTax1.setTaxPercentage(stockList.get(st).getSgstTaxPercentage());
                mTax1.setTaxType("OTHERS");

			/* Creating a taxation array list for getting into db */
                List<TaxDto> tax = new ArrayList<TaxDto>();
                tax.add(mTax);
                tax.add(mTax1);
                // The stock row is written before its tax rows, but all of them commit together
                // with the transaction.
                s.insert("ECPLStockdetails", null, initial);
                CommonMethods.prtMsg("tax size is::" + tax.size());
                for (int t = 0; t < tax.size(); t++) {
                    ContentValues intax = new ContentValues();
                    intax.put("item_id", stockList.get(st).getItemId());
                    // item_name repeats the available_item key, so a tax row refers to its stock
                    // line by that text; name Soap, price 25 and lot L1 give Soap-25-L1, and
                    // tax_namewithtype becomes OTHERSSoap-25-L1.
                    intax.put("item_name", stockList.get(st).getItemName().trim() + "-"
                            + stockList.get(st).getPrice() + "-" + stockList.get(st).getLotNo());
                    intax.put("tax_namewithtype", tax.get(t).getTaxType() + stockList.get(st).getItemName().trim() + "-"
                            + stockList.get(st).getPrice() + "-" + stockList.get(st).getLotNo());
                    CommonMethods.prtMsg("stockListtrim()::::::::::"+stockList.get(st).getItemName().trim());
                    intax.put("tax_type", tax.get(t).getTaxType());
                    intax.put("tax_percent", tax.get(t).getTaxPercentage());
                    CommonMethods.prtMsg("t::" + t + "tax_type::" + tax.get(t).getTaxType() + "tax_percent" + tax.get(t).getTaxPercentage());
                    s.insert("tax", null, intax);
                }
            }

		 //Inserting the stock table ends here

		 //returning item starts here

            CommonMethods.prtMsg("startServices ::::StockUpdateService::");
            // Each return item gets one ECPLReturndetails row carrying its CGST and SGST values
            // next to the unit and HSN data.
            for (int rl = 0; rl < returnList.size(); rl++) {
                ContentValues retu = new ContentValues();
                retu.put("area_Id", areaId);
                retu.put("route_id", re.get(j).getRoute_id());
                retu.put("stock_id", returnList.get(rl).getStockId());
                retu.put("stock_item", returnList.get(rl).getItemName().trim());
                CommonMethods.prtMsg("returnList.get(j).getItemName().trim()::::::::::" + returnList.get(rl).getItemName().trim());
                retu.put("conversion",returnList.get(rl).getConversion());
                retu.put("pri_unit", returnList.get(rl).getPrimaryUnit());
                retu.put("sec_unit", returnList.get(rl).getSecondUnit());
                retu.put("item_id", returnList.get(rl).getItemId());
                retu.put("itemtype", returnList.get(rl).getItemType());
                retu.put("hsn_code", returnList.get(rl).getHsnNumber());
                retu.put("cgst",returnList.get(rl).getCgstTax());
                retu.put("sgst",returnList.get(rl).getSgstTax());

                TaxDto mTax = new TaxDto();
                mTax.setTaxPercentage(returnList.get(rl).getCgstTax());
                mTax.setTaxType("VALUE ADDED TAX");

                TaxDto mTax1 = new TaxDto();
                mTax1.setTaxPercentage(returnList.get(rl).getSgstTax());
                mTax1.setTaxType("OTHERS");

			/* Creating a taxation array list for getting into db */
                List<TaxDto> returntax = new ArrayList<TaxDto>();
                returntax.add(mTax);
                returntax.add(mTax1);
			/* Returning item inserting ends here */
                s.insert("ECPLReturndetails", null, retu);
                // Tax rows for a return item are added only when its getTaxs list is non-empty and
                // no tax row with its item_id exists yet, so an item already in stock keeps the
                // rows written above. The query runs on the same connection inside the open
                // transaction, so it sees rows inserted earlier in this call. The percentages come
                // from getCgstTax and getSgstTax, and item_name is the plain name, not the
                // name-price-lot key.
                if (returnList.get(rl).getTaxs().size() > 0) {
                    String qry = "SELECT * FROM tax WHERE item_id=?";
                    Cursor c = null;
                    boolean is_true = false;
                    try {
                        c = s.rawQuery(qry, new String[]{String.valueOf(returnList.get(rl).getItemId())});
                        if (c.getCount() > 0) {
                            is_true = true;
                        } else {
                            is_true = false;
                        }
                        if (c != null) {
                            c.close();
                        }
                        if (!is_true) {
                            for (int t = 0; t < returntax.size(); t++) {
                                ContentValues rtax = new ContentValues();
                                rtax.put("item_id", returnList.get(rl).getItemId());
                                rtax.put("item_name", returnList.get(rl).getItemName());
                                rtax.put("tax_type", returntax.get(t).getTaxType());
                                rtax.put("tax_percent", returntax.get(t).getTaxPercentage());
                                s.insert("tax", null, rtax);
                            }
                        } else {
                            CommonMethods.prtMsg("else inr eurn taxxxxx::");
                        }
                    } catch (SQLException e) {

                    }
                }
            }
            // The route row is written after its dealers, stock and returns, still inside the same
            // transaction.
            s.insert("billRouteList", null, ainitial);
            }

        // Marking success before endTransaction makes endTransaction commit; the connection is
        // then closed.
        s.setTransactionSuccessful();
        s.endTransaction();
        s.close();
        // Started after the commit, so the service runs against the data written above.
        startService(new Intent(Login.this, StockUpdateService.class));
    }

    /**
     * apply writes in the background, unlike the commit used by most preference writers in this
     * class.
     */
    private void distributorName(String distributorShopName) {
        Editor e = pref.edit();
        e.putString("dis_shop_name", distributorShopName);
        e.apply();
    }
    private void distributorAddress(String distributorShopAddress) {
        Editor e = pref.edit();
        e.putString("dis_shop_address", distributorShopAddress);
        e.apply();
    }

    /**
     * Called once per header and footer element, so the value of the last element is the one kept.
     */
    private void distributorTinno(String string) {
        Editor e = pref.edit();
        e.putString("dis_tinno", string);
        e.commit();
        CommonMethods.prtMsg("value in distributorTinno_login is::" + string);
    }
    /**
     * Called for every route during login, so the preferences end up with the last route of the
     * last area in the reply.
     */
    private void updateRouteDetails(String route_name, int route_id,String area_id) {
        Editor e = pref.edit();
        e.putString("rout_name", route_name);
        e.putInt("rout_id", route_id);
        e.putString("areaID", area_id);
         e.commit();
    }
    /**
     * Inserts one countreport row; startpreLoader uses it to start zero counts for a new user.
     */
    public void insertBillingCount(ContentValues v) {
        CommonMethods.prtMsg("The inserting route data is ::::::::::" + v);
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            int a = (int) db.open().getDatabaseObj()
                    .insert("countreport", null, v);
            CommonMethods.prtMsg("No of rows inserted into TABLE_COUNT_REPORT table is ::::" + a);
        } catch (SQLException e) {
        } finally {
            db.close();
        }
    }

    /**
     * Returns the versionName of this installed package, which formJson sends as apkVersion.
     */
    public String getAPKVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }
    /**
     * Clears offerprinter; it uses the activity as context, unlike the other helpers, which use
     * the application context.
     */
    public void deleteBill_offer(){
        try {
            KeralaBillingdb db = new KeralaBillingdb(this);
            db.open().getDatabaseObj().delete("offerprinter", null, null);
            CommonMethods.prtMsg("Cleared TABLE_ table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Runnable posted to the preloader view: clears old data and starts the login
    class startpreLoader implements Runnable {
        /**
         * Runs on the UI thread once the preloader has been made visible. Every attempt first
         * clears route, user, push, timer, shop, area, dealer, stock, tax, return item,
         * header/footer, phone and cancel-sync data. A failed attempt therefore leaves those
         * tables empty.
         */
        public void run() {
            // Runs on the main thread after preloaderStart; the clearing below therefore blocks
            // the UI until it finishes.
            circleAnimation.start();

            CommonManager s = new CommonManager(getApplicationContext());
            s.deleteRouteListData();
            s.deleteUserData();
            s.clearPushDB();
            s.clearTimeDB();
            s.clearPushMsgDB();
            ShopData shop = new ShopData(getApplicationContext());
            shop.clearData();
            deleteAreaDB();
            deleteRouteDB();
            deleteDealerDB();
            deleteStockDB();
            deletetaxDB();
            deleteReturnDetailsDB();
            deleteHeaderFooter();
            deletePhno();
            deleteSyncBillCancel();
            if (checkValidation()) {
                String emp_id = emp_code_txt.getText().toString().trim();
                data = formJson();
                btn_submit.setEnabled(false);
                presentlogin(emp_code_txt.getText().toString().trim());
                // load only starts the AsyncTask; its onPostExecute is also queued on the main
                // thread, so it cannot run until this method returns and the user-change clearing
                // below has finished.
                load();
                // lastlogin is compared case-insensitively with the typed code. For a different
                // user the report, retailer, return, reprint, cancel, draft, stock transfer,
                // productivity and offer tables are cleared, and a count row with zero sale and
                // visit counts and today's date, two-digit day, two-digit month and four-digit
                // year, is inserted.
                last_login = pref.getString("lastlogin", "");
                CommonMethods.prtMsg("employee_code:::::::::" + last_login);
                CommonMethods.prtMsg("emp_id:::::::::" + emp_id);
                if(emp_id.equalsIgnoreCase(last_login)){
                    CommonMethods.prtMsg("presentlogin::::::::::::"+emp_id);
                    CommonMethods.prtMsg("last_login::::::::::::::::"+last_login);
                }else{
                    deletereportDB();
                    deleteretailertDB();
                    deletereturnreportDB();
                    deleteReturnDB();
                    deleteReprint();
                    deletecancelsync();
                    deleteReturnRetailerDB();
                    deletebillcancel();
                    deletebillcanceloffer();
                    deleteDraftDB();
                    deleteStockTransferReportDB();
                    deleteReturnRetailerDB();
                    deleteProductivityTrackerDB();
                    deleteBill_offer();
                    CommonMethods.prtMsg("can delete last_login:: ::::::"+last_login);
                    ContentValues cv3 = new ContentValues();
                    cv3.put("saledone_count",String.valueOf(0));
                    cv3.put("shopvisit_count", String.valueOf(0));
                    SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
                    ed_date = dat.format(new Date());
                    CommonMethods.prtMsg("date:::::::::"+ed_date);
                    cv3.put("countdate",ed_date);
                    insertBillingCount(cv3);
                }
            } else {
                preloaderStop();
                Toast.makeText(getApplicationContext(), "Please enter all the details",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the login body to login_url and turns the reply into the session's local data. Every
     * path through onPostExecute re-enables submit at its end, so the user can try again after any
     * reply.
     */
    private class getLogin extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpConfig ht = new HttpConfig();
                System.out.println("hklsdfhklsdkl" + "   "+ login_url);
                // Any exception sets res to an empty string, which onPostExecute then passes to
                // isJSONValid.
                res = ht.doPostEcpl(data, login_url);
                CommonMethods.prtMsg("RESPONSE CODE1111111 ==========================>" + res);
            } catch (Exception e) {
                CommonMethods.prtMsg("RESPONSE CODE12313123" + e.toString());
                res = "";
            }
            System.out.println("sjkldgh");
            String result = res.toString();
            CommonMethods.prtMsg("after posting the result is:::::" + result.toString());
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            System.out.println("sjkldgh111111");
            super.onPostExecute(result);
            // The preloader is stopped before any branch, so the form is visible again whatever
            // the reply holds.
            preloaderStop();
            json_valid = CommonMethods.isJSONValid(result);
            CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
            System.out.println("sjkldgh22222"+json_valid+"    "+BillingConstant.statuscodehttp);
            if (json_valid) {
                // Only HTTP status 200 is parsed; any other status resets
                // BillingConstant.statuscodehttp to null and shows the Server Down dialog.
                if (BillingConstant.statuscodehttp == 200) {
                    CommonMethods.prtMsg("The login result is ::::::::" + result);
                    if (result != null && result.length() > 0) {
                        Gson g = new Gson();
                        JSONObject jObj = null;
                        try {
                            // The reply is parsed with JSONObject and serialised again before Gson
                            // reads it into LoginResponseDto.
                            jObj = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String actualData = new String(jObj.toString().trim());
                        g = new Gson();
                        LoginResponseDto login_response = g.fromJson(actualData, LoginResponseDto.class);
                        CommonMethods.prtMsg("Testing for is success ::::::::" + login_response.getIs_success());
                        CommonMethods.prtMsg("kerala first   "+login_response.getState());
                        // The detailed handling runs only when the reply carries a state that is
                        // not empty and not the text "null"; otherwise the failure toasts near the
                        // end are used.
                        if (login_response.getState()!=null
                                && !login_response.getState().toString().equalsIgnoreCase("null")
                                && login_response.getState().toString() != null && login_response.getState().trim().length() > 0) {
                            // The state decides the login key: CONST_KERALA, compared
                            // case-insensitively, stores CONST_KERALA under ecpl_login_key, and
                            // any other state stores CONST_ROI.
                            if(login_response.getState().equalsIgnoreCase(Constant.CONST_KERALA)){
                                CommonMethods.prtMsg("kerala ifffff   "+login_response.getState());
                                Editor e1 = pref.edit();
                                e1.putString("ecpl_login_key",
                                        Constant.CONST_KERALA);
                                e1.commit();
                            }else{
                                Editor e  = pref.edit();
                                e.putString("ecpl_login_key",
                                        Constant.CONST_ROI);
                                e.commit();
                            }
                            if(login_response.getDistributor_tinno()!=null && login_response.getDistributor_tinno().length()>0){
                                CommonMethods.prtMsg("getDistributor_tinno subdistributor login"+login_response.getDistributor_tinno());
                            }else{
                                CommonMethods.prtMsg("getDistributor_tinno no sub distributorr"+login_response.getDistributor_tinno());
                            }
                            // The route owner code saved by multipleEmpcode is the distributor
                            // employee code when the reply has one, and the typed code otherwise.
                            if(login_response.getDistributorEmpCode()!=null && login_response.getDistributorEmpCode().length()>0){
                                CommonMethods.prtMsg("getDistributorEmpCode subdistributor login"+login_response.getDistributorEmpCode());
                                multipleEmpcode(login_response.getDistributorEmpCode().toString());
                            }else{
                                CommonMethods.prtMsg("getDistributorEmpCode no sub distributorr"+login_response.getDistributorEmpCode()
                                        +" emp name is:::"+emp_code_txt.getText().toString().trim());
                                multipleEmpcode(emp_code_txt.getText().toString().trim());
                            }
                            if(login_response.getDistributorId()!=0 && login_response.getDistributorId()>0){
                                CommonMethods.prtMsg("getDistributorId subdistributor login"+login_response.getDistributorId());
                            }else{
                                CommonMethods.prtMsg("getDistributorEmpCode no sub distributorr"+login_response.getDistributorId());
                            }
                            // An is_already text only shows a toast; processing of the reply
                            // continues.
                            if (login_response.getIs_already() != null && login_response.getIs_already().length() > 0) {
                                Toast.makeText(getApplicationContext(),
                                        "Sorry already logged in,  Please contact your head",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                CommonMethods.prtMsg("getIs_already" + login_response.getIs_already());
                            }

                            // A blocked reply sets the blocked flag and opens BlockedUser; finish
                            // does not stop this method, so the checks below still run on the same
                            // reply.
                            if (login_response.getIs_blocked() != null
                                    && login_response.getIs_blocked().length() > 0) {
                                CommonMethods.prtMsg("Sam test blocked::::" + login_response.getIs_blocked());
                                String p = login_response.getIs_blocked().toString().trim();
                                updateBlockedCredentials();
                                startActivity(new Intent(Login.this, BlockedUser.class));
                                Login.this.finish();
                            }
                            // The failure, office-closed and no-user checks are independent, so
                            // one reply can raise count by up to three; a reply carrying all three
                            // moves count from 0 to 3, and the next submit goes to the send-mail
                            // URL.
                            if (login_response.getIs_failure() != null
                                    && login_response.getIs_failure().length() > 0) {
                                err_layout.setVisibility(View.VISIBLE);
                                txt_error.setText(login_response.getIs_failure());
                                increaseCount();
                            }
                            if (login_response.getIs_office_closed() != null
                                    && login_response.getIs_office_closed().length() > 0) {
                                err_layout.setVisibility(View.VISIBLE);
                                txt_error.setText(login_response.getIs_office_closed());
                                increaseCount();
                            }
                            if (login_response.getIs_no_user() != null
                                    && login_response.getIs_no_user().length() > 0) {
                                increaseCount();
                                err_layout.setVisibility(View.VISIBLE);
                                txt_error.setText("There is no user for this login details");
                            }
                            // A KERALA_DIRECT_DISTRIBUTOR sub distributor is refused with a toast
                            // before is_success is looked at, so none of the success processing
                            // runs for it.
                            if(login_response.getSub_distributor() != null && login_response.getSub_distributor().equals("KERALA_DIRECT_DISTRIBUTOR")){
                                CommonMethods.prtMsg("Server down while login:::not success::KERALA_DIRECT_DISTRIBUTOR:"+login_response.getIs_success());
                                Toast.makeText(getApplicationContext(),
                                        "Please enter correct Username and password",
                                        Toast.LENGTH_SHORT).show();
                            }else if (login_response.getIs_success() != null && login_response.getIs_success().length() > 0) {
                                // cv collects the user table row and cv2 the timer row; both are
                                // filled piece by piece below and written only inside the
                                // non-empty area branch.
                                ContentValues cv = new ContentValues();
                                ContentValues cv2 = new ContentValues();
                                CommonMethods.prtMsg("Sam test ::::" + login_response.getIs_success());
                                if (login_response.getEmp_name() != null && login_response.getEmp_name().length() > 0) {
                                    CommonMethods.prtMsg("Emp name aft login success :::" + login_response.getEmp_name());
                                }
                                if (login_response.getDistributorName() != null && login_response.getDistributorName().length() > 0) {
                                    Constant.Emp_Name = login_response.getDistributorName();
                                    CommonMethods.prtMsg("Emp name aft login success :::" + Constant.Emp_Name);
                                    cv.put("emp_name", login_response.getDistributorName());
                                    distributorName(login_response.getDistributorName());
                                }
                                // A non-empty emp_id makes the distributor id the session id: it
                                // goes to Constant.Emp_Id, the distributorid and employee_id
                                // preferences, and the emp_id column.
                                if (login_response.getEmp_id() != null && login_response.getEmp_id().length() > 0) {
                                    Constant.Emp_Id =String.valueOf(login_response.getDistributorId());
                                    Editor e = pref.edit();
                                    e.putString("distributorid",String.valueOf(login_response.getDistributorId()));
                                    e.commit();
                                    CommonMethods.prtMsg("Emp id aft login success :::" + Constant.Emp_Id);
                                    storeEmpId(Constant.Emp_Id);
                                    if (login_response.getDistributorEmpCode() != null) {
                                        storeEmpCode(login_response.getDistributorEmpCode()  );
                                    } else {
                                        storeEmpCode(emp_code_txt.getText().toString().trim());
                                    }
                                    // The user row keeps both ids: logout_emp_id holds the emp_id
                                    // from the reply, which forcelogoutjson sends, while emp_id
                                    // holds the distributor id.
                                    cv.put("logout_emp_id", login_response.getEmp_id());
                                    cv.put("emp_id", login_response.getDistributorId());
                                }
                                CommonMethods.prtMsg("login_response.getBill_no():::"+login_response.getBill_no());
                                // A non-null bill number of at least five characters takes this
                                // branch; its last five must parse as an int, otherwise parseInt
                                // throws. Example: "AB1200042" gives
                                // "00042", and 42 is stored under bill_key.
                                if (login_response.getBill_no() != null && login_response.getBill_no().length() >= 5) {
                                    String billno = login_response.getBill_no().toString();
                                    CommonMethods.prtMsg("billno is::::::::::::::::::::" + billno);
                                    String numbers = billno.substring(billno.length() - 5);
                                    int billnumber = Integer.parseInt(numbers);
                                    CommonMethods.prtMsg("billno numbers is::::::::::::::::::::" + numbers);
                                    CommonMethods.prtMsg("last numbers is::::::::::::::::::::" + billnumber);
                                    updatbillCode(billnumber);
                                    CommonMethods.prtMsg("There isb_key for this login details" + b_key);

                                } else {

                                    CommonMethods.prtMsg("There is nooooooooo billno for this login details");
                                    updatbillCode(0);
                                    b_key = pref.getInt("bill_key", 0);
                                    CommonMethods.prtMsg("There is b_key for this login details" + b_key);
                                }
                                // Same rule as the sale bill number, stored under return_bill_key;
                                // for example R00107 gives 00107 and 107 is stored. A missing or
                                // shorter value resets the key to 0.
                                if (login_response.getReturnBill() != null && login_response.getReturnBill().length() >= 5) {
                                    String billno = login_response.getReturnBill().toString();
                                    CommonMethods.prtMsg("billno is::::::::::::::::::::" + billno);
                                    String numbers = billno.substring(billno.length() - 5);
                                    int billnumber = Integer.parseInt(numbers);
                                    CommonMethods.prtMsg("billno numbers is::::::::::::::::::::" + numbers);
                                    CommonMethods.prtMsg("last numbers is::::::::::::::::::::" + billnumber);
                                    updatReturnBillCode(billnumber);
                                    CommonMethods.prtMsg("There isb_key for this login details" + b_key);


                                } else {

                                    CommonMethods.prtMsg("There is nooooooooo billno for this login details");
                                    Editor e = pref.edit();
                                    e.putInt("return_bill_key", 0);
                                    e.commit();
                                    CommonMethods.prtMsg("There is b_key for this login details" + b_key);
                                }
                                // The last five characters of the non-GST number must parse as an
                                // int; for example N0000250 stores 250 under non_gst_bill_key, and
                                // a missing or shorter value stores 0.
                                if (login_response.getNonTinNumber() != null && login_response.getNonTinNumber().length() >= 5) {
                                    String billno = login_response.getNonTinNumber().toString();
                                    int billnumber = Integer.parseInt(billno.substring(billno.length() - 5));
                                    update_nongstcode(billnumber);
                                } else {
                                    update_nongstcode(0);
                                }
                                // The Form 8 bill counter follows the same last-five-digit rule; a
                                // missing or shorter value stores 0 and reads the key back into
                                // formb_key.
                                if (login_response.getForm8_bill() != null && login_response.getForm8_bill().length() >= 5) {
                                    String billno = login_response.getForm8_bill().toString();
                                    CommonMethods.prtMsg("billno is::::::getForm8_bill::::::::::::::" + billno);
                                    String numbers = billno.substring(billno.length() - 5);
                                    int billnumber = Integer.parseInt(numbers);
                                    CommonMethods.prtMsg("billno numbers is::::getForm8_bill::::::::::::::::" + numbers);
                                    CommonMethods.prtMsg("last numbers is::::::getForm8_bill::::::::::::::" + billnumber);
                                    updatebillCode(billnumber);
                                    CommonMethods.prtMsg("There isb_key for this login details" + b_key);


                                } else {

                                    CommonMethods.prtMsg("There is nooooooooo getForm8_bill for this login details");
                                    updatebillCode(0);
                                    formb_key = pref.getInt("form_bill_key", 0);
                                    CommonMethods.prtMsg("There is b_key for this getForm8_bill details" + formb_key);
                                }
                                // The server time is epoch milliseconds turned into hours, minutes
                                // and seconds in the device's default time zone, without padding,
                                // so 9 h 5 min 3 s becomes 9:5:3. A value of 0 leaves timer_value
                                // out of cv2.
                                if (login_response.getServer_time() != 0) {
                                    long l = login_response.getServer_time();
                                    Date d = new Date(l);
                                    String time_value = String.valueOf(d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds());
                                    Constant.server_time_value = String.valueOf(d.getHours() + ":" + d.getMinutes() + ":" + d.getSeconds());
                                    CommonMethods.prtMsg("The server time value is ::::::" + time_value);
                                    cv2.put("timer_value", time_value);
                                }
                                if (login_response.getCountry() != null && login_response.getCountry().length() > 0) {
                                    Constant.country = login_response.getCountry();
                                    cv.put("country", login_response.getCountry());
                                }
                                if (login_response.getState() != null && login_response.getState().length() > 0) {
                                    Constant.state = login_response.getState();
                                    cv.put("state", login_response.getState());
                                }
                                if (login_response.getCity() != null && login_response.getCity().length() > 0) {
                                    Constant.city = login_response.getCity();
                                    cv.put("city", login_response.getCity());
                                }
                                if (login_response.getRole() != null && login_response.getRole().length() > 0) {
                                    Constant.role = login_response.getRole();
                                    cv.put("role", login_response.getRole());
                                }
                                CommonMethods.prtMsg("Territory IDDD "+login_response.getTerritory_id());
                                // The territory id also goes to the kerala_territory_id
                                // preference, independent of the state chosen above.
                                if (login_response.getTerritory_id() != null && login_response.getTerritory_id().length() > 0) {
                                    Constant.territory_id = login_response.getTerritory_id();
                                    cv.put("territory_id", login_response.getTerritory_id());
                                    Editor e = pref.edit();
                                    e.putString("kerala_territory_id",login_response.getTerritory_id());
                                    e.commit();
                                }
                                // The close time is stored in cv2 and in the close_time field,
                                // which updateCredentials writes to preferences.
                                if (login_response.getOffice_close_time() != null && login_response.getOffice_close_time().length() > 0) {
                                    cv2.put("close_time", login_response.getOffice_close_time());
                                    close_time = login_response.getOffice_close_time();
                                }

                                // Each discount slab from the reply becomes one discount row;
                                // insertDiscount opens and closes the database for every row.
                                if (login_response.getBillingDiscountRestDtos() != null && login_response.getBillingDiscountRestDtos().size() > 0) {
                                    String dis_data = new Gson().toJson(login_response.getBillingDiscountRestDtos());
                                    CommonMethods.prtMsg("dis_data is :::::::" + dis_data);
                                    List<BillingDiscountRestDto> dis_list = new ArrayList<BillingDiscountRestDto>();
                                    dis_list = login_response.getBillingDiscountRestDtos();
                                    for (int k = 0; k < dis_list.size(); k++) {
                                        ContentValues vv = new ContentValues();
                                        vv.put("id", dis_list.get(k).getId());
                                        vv.put("fromamt", dis_list.get(k).getFromAmount());
                                        vv.put("toamt", dis_list.get(k).getToAmount());
                                        vv.put("discount", dis_list.get(k).getDiscount());
                                        insertDiscount(vv);
                                        CommonMethods.prtMsg("The dis_list.get(k).getFromAmount() size is :::::::::::" + dis_list.get(k).getFromAmount());
                                        CommonMethods.prtMsg("The dis_list.get(k).getToAmount()size is :::::::::::" + dis_list.get(k).getToAmount());
                                        CommonMethods.prtMsg("The dis_list.get(k).getDiscount()); size is :::::::::::" + dis_list.get(k).getDiscount());
                                    }

                                } else {
                                    CommonMethods.prtMsg("no discount list:::");
                                }
                                CommonMethods.prtMsg("The area list size is :::::::::::" + (login_response.getAreas() != null ? login_response.getAreas().size() : 0));
                                CommonMethods.prtMsg("The role id is :::for sale and shop:::::::::::::" + Constant.role);
                                // Constant.role must hold a numeric text here, either from this
                                // reply or from an earlier one, or parseInt throws.
                                int role = Integer.parseInt(Constant.role);
                                // Without areas, roles 6, 8, 9, 10 and 11 get a toast and other
                                // roles only a log line; in this branch no user row is written and
                                // no screen is started.
                                if (login_response.getAreas() == null || (login_response.getAreas()).size() == 0) {
                                    if (role == 6 || role == 8 || role == 9|| role == 10 || role == 11) {
                                        CommonMethods.prtMsg("No tasks assigned to you,  Please contact your head");
                                        Toast.makeText(getApplicationContext(),
                                                "No Tasks assigned to you,  Please contact your head",
                                                Toast.LENGTH_LONG).show();
                                    } else {
                                        CommonMethods.prtMsg("Logged into shop module");
                                    }
                                } else if (login_response.getAreas() != null && (login_response.getAreas()).size() > 0) {
                                    String route_data = new Gson().toJson(((AreaDto) login_response.getAreas().get(0)).getExitShops());
                                    CommonMethods.prtMsg("The route list is :::::::" + route_data);
                                    List<AreaDto> area_list = new ArrayList<AreaDto>();
                                    area_list = login_response.getAreas();
                                    // Each area adds an Ecplarealist row, then for each of its
                                    // routes a route_datas row and a shop_list row per retailer,
                                    // and finally its billing routes through insertNewPatchMethod.
                                    for (int k = 0; k < area_list.size(); k++) {
                                        ContentValues v = new ContentValues();
                                        v.put("area_Id", area_list.get(k).getAreaId());
                                        v.put("area_Name", area_list.get(k).getAreaName());
                                        insertAreaDB(v);
                                        List<RouteDto> r = new ArrayList<RouteDto>();
                                        r = area_list.get(k).getExitShops();
                                        for (int i = 0; i < r.size(); i++) {
                                            // The first route of each area is stored as rootid, so
                                            // after the loop it holds the first route of the last
                                            // area.
                                            if (i == 0) {
                                                Editor e = pref.edit();
                                                e.putString("rootid", String.valueOf(r.get(i).getRoute_id()));
                                                e.commit();
                                            }

                                            ContentValues cvro = new ContentValues();
                                            cvro.put("route_name", r.get(i).getRoute_name());
                                            cvro.put("route_id", r.get(i).getRoute_id());

                                            updateRouteDetails(r.get(i).getRoute_name(), r.get(i).getRoute_id(), area_list.get(k).getAreaId());

                                            cvro.put("area_Id", area_list.get(k).getAreaId());
                                            List<RetailerDto> re = new ArrayList<RetailerDto>();
                                            re = r.get(i).getRetailerList();
                                            insertRouteDatas(cvro);

                                            for (int j = 0; j < re.size(); j++) {
								/* Inserting the data table starts here */
                                                ContentValues cvr = new ContentValues();
                                                cvr.put("route_id", r.get(i).getRoute_id());
                                                cvr.put("pincode", re.get(j).getRetailerPincode());
                                                cvr.put("contact_num", re.get(j).getRetailerContactNumber());
                                                cvr.put("shop_address", re.get(j).getRetailerAddress());
                                                cvr.put("shop_desc", re.get(j).getRetailerDesc());
                                                cvr.put("owner_name", re.get(j).getRetailerOwnerName());
                                                cvr.put("shop_name", re.get(j).getRetailerName());
                                                cvr.put("shop_id", re.get(j).getRetailerId());
                                                cvr.put("area_Id", area_list.get(k).getAreaId());

                                                cvr.put("tinno", re.get(j).getTinno());
                                                cvr.put("category", re.get(j).getShopCategory());
                                                cvr.put("mailid", re.get(j).getShopEmailId());

                                                CommonMethods.prtMsg("ShopDetails :::::::11111 " + cvr + "      " + re.size() + "   " + area_list.get(k).getAreaId());
                                                insertShopDatas(cvr);
                                            }
                                        }

                                        // Only areas with a non-empty billing list get dealers,
                                        // stock, tax and return rows.
                                        if(((AreaDto) login_response.getAreas().get(k)).getBillingRetails() != null && ((AreaDto) login_response.getAreas().get(k)).getBillingRetails().size() > 0 ) {
                                            List<RouteDto> re = new ArrayList<RouteDto>();
                                            re = area_list.get(k).getBillingRetails();
                                            insertNewPatchMethod(re,area_list.get(k).getAreaId());
                                        }
                                    }
                                    // logout_emp_code always holds the typed code, while emp_code
                                    // prefers the distributor employee code from the reply.
                                    cv.put("logout_emp_code", emp_code_txt.getText().toString().trim());
                                    if(login_response.getDistributorEmpCode()!=null) {
                                        cv.put("emp_code",login_response.getDistributorEmpCode());
                                    }else{
                                        cv.put("emp_code",emp_code_txt.getText().toString().trim());
                                    }
                                    cv.put("sent_count",String.valueOf(0));
                                    ContentValues cv3 = new ContentValues();
                                    cv3.put("saledone_count",String.valueOf(0));
                                    cv3.put("shopvisit_count", String.valueOf(0));
                                    SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
                                    ed_date = dat.format(new Date());
                                    CommonMethods.prtMsg("date:::::::::"+ed_date);
                                    cv3.put("countdate",ed_date);
                                    // updated_time_value starts at 0 for the new session before
                                    // the timer row is inserted.
                                    cv2.put("updated_time_value", 0);
                                    CommonManager cobj = new CommonManager(getApplicationContext());
                                    cobj.insertTimerValue(cv2);
                                    // A missing current version is stored as "0", matching the
                                    // default queryVersionDB uses for an empty table.
                                    if (login_response.getCurrentVersion() != null) {
                                        cv.put("version_no", login_response.getCurrentVersion());
                                    } else {
                                        cv.put("version_no", "0");
                                    }
                                    cv.put("imei_no", Constant.Imei_no);
                                    // The user row is inserted after all area data, and
                                    // updateCredentials marks the session as logged in only after
                                    // that row exists.
                                    insertIntoDB(cv);
                                    updateCredentials();
                                    // Roles 3, 4 and 5 open Home and start the alarm; getRole must
                                    // parse as an int here.
                                    if (Integer.parseInt(login_response.getRole()) == 3 || Integer.parseInt(login_response.getRole()) == 4 || Integer.parseInt(login_response.getRole()) == 5) {
                                        startActivity(new Intent(Login.this, Home.class));
                                        Login.this.finish();
                                        CommonMethods commonMethods = new CommonMethods(getApplicationContext());
                                        commonMethods.startAlarm();
                                    }
                                    System.out.println("kjsdfdklsf"+login_response.getRole());
                                    // Roles 6, 8, 9, 10 and 11 store the version, start the
                                    // notification alarm, the available-shops service and the
                                    // billing logout schedule, then open SaleandShop.
                                    if (Integer.parseInt(login_response.getRole()) == 6 || Integer.parseInt(login_response.getRole()) == 8 || Integer.parseInt(login_response.getRole()) == 9 || Integer.parseInt(login_response.getRole()) == 10 || Integer.parseInt(login_response.getRole()) == 11) {
                                        updateVersionCredentials(login_response.getCurrentVersion());
                                        NotificationMethod notification = new NotificationMethod(getApplicationContext());
                                        notification.startAlarm();
                                        startService(new Intent(Login.this, AvailableShopsService.class));
                                        new BillingCommonMethods(getApplicationContext()).logoutstart();
                                        CommonMethods.prtMsg("startAlarm in login::::::::::::");
                                        startActivity(new Intent(Login.this, SaleandShop.class));
                                        CommonMethods.prtMsg("startAlarm in login22222::::::::::::");
                                        Login.this.finish();
                                        CommonMethods.prtMsg("startAlarm in login111::::::::::::");

                                    }
                                }
                                CommonMethods.prtMsg("out header and footer::"+(login_response.getHeaderFooterResponse()!=null?login_response.getHeaderFooterResponse().size():0)+"login_response.getHeaderFooterResponse()::"+login_response.getHeaderFooterResponse());
                                // Runs for any successful reply, even after finish above, because
                                // finish does not stop this method. Each element adds a
                                // headerfooter row and overwrites the distributor address and
                                // GSTIN preferences, so the last element's values are kept.
                                if((login_response.getHeaderFooterResponse()!=null&&login_response.getHeaderFooterResponse().size()>0)){
                                    CommonMethods.prtMsg("login_response.getHeaderFooterResponse():::"+login_response.getHeaderFooterResponse().size()+"login_response.getHeaderFooterResponse()::"+login_response.getHeaderFooterResponse());
                                    for (int i = 0; i <login_response.getHeaderFooterResponse().size() ; i++) {
                                        CommonMethods.prtMsg("iiiii"+i+login_response.getHeaderFooterResponse().size()+"login_response.getHeaderFooterResponse()::"+login_response.getHeaderFooterResponse());
                                        ContentValues cvro = new ContentValues();
                                        cvro.put("agencyName", ((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getAgencyName());
                                        cvro.put("address", ((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getAddress());
                                        distributorAddress(((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getAddress());
                                        cvro.put("employeeName", ((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getEmployeeName());
                                        cvro.put("phoneNum", ((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getPhoneNum());
                                        cvro.put("employeeId", ((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getEmployeeId());
                                        CommonMethods.prtMsg("agencyName in login::::::::::::" +
                                                ((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getAgencyName());
                                        CommonMethods.prtMsg("address in login::::::::::::" +
                                                ((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getAddress());
                                        CommonMethods.prtMsg("employeeName in login::::::::::::" +
                                                ((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getEmployeeName());
                                        CommonMethods.prtMsg("phoneNum in login::::::::::::" +
                                                ((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getPhoneNum());
                                        distributorTinno(((HeaderFooterResponse) login_response.getHeaderFooterResponse().get(i)).getGstinNumber());
                                        insertHeaderFooter(cvro);

                                    }
                                }
                                // A sent-mail flag shows the attempt-over message and the dialog
                                // whose button ends the process.
                                if(login_response.getIsSentmail()!=null && login_response.getIsSentmail().length()>0){
                                    err_layout.setVisibility(View.VISIBLE);
                                    txt_error.setText("Attempt over.Check your mail");
                                    displayDialog1();
                                }
                            } else {
                                CommonMethods.prtMsg("Server down while login:not success:::::"+login_response.getIs_success());
                            }
                        } else if (login_response.getIs_failure() != null) {
                            if (login_response.getIs_failure().toString().equalsIgnoreCase("null")
                                    && login_response.getIs_failure().toString().equalsIgnoreCase(" ")) {
                                Toast.makeText(getApplicationContext(),
                                        "User already loggedIn",
                                        Toast.LENGTH_SHORT).show();
                            } else if (login_response.getIs_failure().equalsIgnoreCase("Password Incorrect")) {
                                Toast.makeText(getApplicationContext(),
                                        "Password Incorrect",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(),
                                        "User already loggedIn",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "User already loggedIn",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        CommonMethods.prtMsg("Server down while login::::::");
                        displayDialog();
                    }
                } else {
                    // The shared status is cleared so a later reply is not judged by this value.
                    BillingConstant.statuscodehttp=null;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            Login.this);

                    // set title
                    alertDialogBuilder.setTitle("ECPL Alert");
                    alertDialogBuilder.setIcon(R.drawable.alert);
                    // set dialog message
                    alertDialogBuilder
                            .setMessage("Server Down")
                            .setCancelable(false)
                            .setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                // Submit is re-enabled on every path that had valid JSON, including after a
                // successful login has started the next screen.
                btn_submit.setEnabled(true);
            } else {
                // On invalid JSON the submit button is re-enabled so the user can try again.
                CommonMethods.prtMsg("json is not valid::::::");
                Toast.makeText(getApplicationContext(),
                        "Please check your Network Connection", Toast.LENGTH_SHORT).show();
                btn_submit.setEnabled(true);
            }
        }
    }
}
