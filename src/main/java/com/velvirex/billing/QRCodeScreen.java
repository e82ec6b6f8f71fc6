/*
 * Runs a camera QR scan that turns a scanned shop code into the current billing shop. On creation
 * it loads area names, the logged-in user's role and the route list from local databases, then
 * starts the reader once camera permission is held. Each decode arrives in onQRCodeRead, which
 * accepts only JSON objects with a routeId and opens showAlertScreen. That dialog's Proceed button
 * matches the route and shop against the databases, copies the shop's details into BillingConstant
 * and Constant, and moves to the sale screen or the menu. isAlertShown blocks new decodes while
 * the dialog is open, and isProceed, set by queryretailerDB, gates the navigation.
 */
package com.velvirex.billing;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.QRCodePojo;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.PointsOverlayView;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class contains QR Code Screen
 */
public class QRCodeScreen extends Activity implements QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Stays null until camera permission is held and initQRCodeReaderView runs, which is why every
     * camera call on it checks for null first.
     */
    private QRCodeReaderView qrCodeReaderView;

    MenuScreen screenView;

    /**
     * Bound to the layout's overlay in initQRCodeReaderView; onQRCodeRead hands it the corner
     * points of each decode.
     */
    PointsOverlayView pointsOverlayView;

    /**
     * Default shared preferences; queryRouteId reads its "rout_id" fallback from here.
     */
    SharedPreferences pref;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    /**
     * True from showAlertScreen until a dialog button or a back press clears it; while true,
     * onQRCodeRead only moves the overlay points and ignores the decoded text.
     */
    boolean isAlertShown = false;

    /**
     * Set by queryretailerDB (true when the route has shops, false when it has none) and cleared
     * by Scan Again; the Proceed handler only navigates while it is true.
     */
    boolean isProceed = true;

    /**
     * Gson-mapped content of the code shown in the dialog; the Proceed handler reads its routeId,
     * shopId and shopName.
     */
    QRCodePojo qrCodePojo;

    /**
     * Call onCreate function
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_scanning_screen);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Area names must be loaded before any Proceed, because that handler reads acv_area[0].
        valuesforarea();

        // Below Android 6.0 the permission is granted at install time, so the reader starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check for the camera permission before accessing the camera.  If the
            // permission is not granted yet, request permission.
            int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (rc == PackageManager.PERMISSION_GRANTED) {
                initQRCodeReaderView();
            } else {
                requestCameraPermission();
            }
        } else {
            initQRCodeReaderView();
        }

        // Fills role, which Proceed later passes to the sale screen.
        queryEmpCodeDB();

        String q = "SELECT * FROM billRouteList";
        routedto = new ArrayList<RouteDto>();
        // The query result replaces the list created on the line above; it is an empty list, not
        // null, when the table has no rows.
        routedto = queryrouteDB(q);
        // routt holds the route names in the same index order as routedto.
        routt = new String[routedto.size()];
        if (routedto.size() > 0) {
            for (int i = 0; i < routedto.size(); i++) {
                routt[i] = routedto.get(i).getRoute_name();
                CommonMethods.prtMsg("The getRoute_name() size is ::::::::" + routt[i]);
                CommonMethods.prtMsg("shop name before:::route on itemcli:::::::");
            }
        }
    }

    /**
     * Returns true when the text parses as a JSON object or, failing that, as a JSON array. E.g.
     * "[1,2]" fails as an object, parses as an array and returns true, while plain text fails both
     * and returns false. Any other exception, such as one from null input, also yields false.
     */
    public boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * This method handles a decoded QR Code
     *
     * @param text
     * @param points
     */
    @Override
    public void onQRCodeRead(String text, PointF[] points) {

        // The overlay follows every decode, even while the dialog is open.
        pointsOverlayView.setPoints(points);
        if (!isAlertShown) {
            // Three outcomes: a JSON object with routeId opens the dialog; a JSON object without
            // routeId is ignored and scanning goes on; a JSON array or any non-JSON text shows the
            // toast and leaves for the menu.
            if (isJSONValid(text)) {
                try {
                    if (new JSONObject(text).has("routeId")) {
                        showAlertScreen(text);
                        if (qrCodeReaderView != null) {
                            // The preview stays stopped while the dialog is up; only Scan Again,
                            // the no-shop dialog or onResume start it again.
                            qrCodeReaderView.stopCamera();
                        }
                    }
                } catch (Exception e) {
                    // Reached when the text is a valid JSON array, which JSONObject cannot parse.
                    e.printStackTrace();
                    Toast.makeText(QRCodeScreen.this, "Not A Valid QR Code", Toast.LENGTH_LONG).show();
                    if (qrCodeReaderView != null) {
                        qrCodeReaderView.startCamera();
                    }
                    // Finishes this screen and opens MenuScreen, so an unreadable code always ends
                    // the scan.
                    onBackPressed();
                }
            } else {
                Toast.makeText(QRCodeScreen.this, "Not A Valid QR Code", Toast.LENGTH_LONG).show();
                if (qrCodeReaderView != null) {
                    qrCodeReaderView.startCamera();
                }
                onBackPressed();
            }
        }
    }

    /**
     * Restarts the preview each time the screen returns to the foreground, once the reader exists.
     */
    protected void onResume() {

        super.onResume();
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
        }
    }

    protected void onPause() {

        // Releases the camera when the screen leaves the foreground; the null check covers the
        // case where permission was never granted.
        super.onPause();
        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
    }

    @Override
    public void onBackPressed() {
        // Besides the default finish, resets both flags and opens MenuScreen, so a back press,
        // including the ones onQRCodeRead makes, always lands on the menu.
        super.onBackPressed();
        isAlertShown = false;
        isProceed = true;
        startActivity(new Intent(this, MenuScreen.class));
    }

    private void requestCameraPermission() {

        // When the system reports that a rationale should be shown, an indefinite snackbar asks
        // first and its OK action makes the request; otherwise the request is made at once. Either
        // way the answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Snackbar.make(getWindow().getDecorView().getRootView(), "Camera access is required to display the camera preview.",
                    Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(QRCodeScreen.this, new String[]{
                            Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
                }
            }).show();

        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "Permission is not available. Requesting camera permission.",
                    Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Other request codes are ignored. On denial the reader is never created, so there is no
        // preview and the lifecycle camera calls do nothing.
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            // Exactly one permission was requested, so a grant means one result equal to
            // PERMISSION_GRANTED.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(getWindow().getDecorView().getRootView(), "Camera permission was granted.", Snackbar.LENGTH_SHORT).show();
                initQRCodeReaderView();
            } else {
                Snackbar.make(getWindow().getDecorView().getRootView(), "Camera permission request was denied.", Snackbar.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * This method initiates the QR Code Library
     */
    private void initQRCodeReaderView() {

        screenView = new MenuScreen();
        pointsOverlayView = new PointsOverlayView(QRCodeScreen.this);
        pointsOverlayView = (PointsOverlayView) findViewById(R.id.pointsOverlayView);
        // Decoded text comes back through onQRCodeRead on this activity.
        qrCodeReaderView = (QRCodeReaderView) findViewById(R.id.qrdecoderview);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setQRDecodingEnabled(true);
        // Refocuses every 2000 ms, that is every two seconds.
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setTorchEnabled(false);
        qrCodeReaderView.setBackCamera();
        // Started here as well as in onResume, because onResume ran while the reader was still
        // null when permission arrives later.
        qrCodeReaderView.startCamera();
    }

    /**
     * This method contains Alert Screen to show shop name , add and continue or scan again options
     *
     * @param qrCodeResponseData
     */
    public void showAlertScreen(String qrCodeResponseData) {

        // Set before the dialog is built so decodes arriving meanwhile are ignored.
        isAlertShown = true;
        String shopname = null;
        String address = null;
        final AlertDialog.Builder alertQRCode = new AlertDialog.Builder(QRCodeScreen.this);
        final View showQRCode = LayoutInflater.from(QRCodeScreen.this).inflate(R.layout.alert_qr_code_view, null);
        alertQRCode.setView(showQRCode);
        final AlertDialog dialogQRCode = alertQRCode.create();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialogQRCode.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView tvAlertQRShopName = (TextView) showQRCode.findViewById(R.id.tvAlertQRShopName);
        TextView tvAlertQRShopAddress = (TextView) showQRCode.findViewById(R.id.tvAlertQRShopAddress);
        RadioButton rbAlertQRYes = (RadioButton) showQRCode.findViewById(R.id.rbAlertQRYes);
        RadioButton rbAlertQRNo = (RadioButton) showQRCode.findViewById(R.id.rbAlertQRNo);
        Button btAlertQRProceed = (Button) showQRCode.findViewById(R.id.btAlertQRProceed);
        Button btAlertQRScanAgain = (Button) showQRCode.findViewById(R.id.btAlertQRScanAgain);

        // If the Gson mapping throws, shopname and address stay null and the labels read "Shop
        // Name : null" and "Address : null".
        try {
            Gson gsonQRCode = new GsonBuilder().create();
            qrCodePojo = gsonQRCode.fromJson(qrCodeResponseData, QRCodePojo.class);
            shopname = qrCodePojo.getShopName();
            address = qrCodePojo.getAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvAlertQRShopName.setText("Shop Name : " + shopname);
        tvAlertQRShopAddress.setText("Address : " + address);
        btAlertQRProceed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Proceed first resolves the route: routedto's first entry always becomes the main
                // route and the matched entry the sub route. E.g. route ids [10, 12, 15] with a
                // scanned routeId "12" match at j = 1, giving mMainRouteId 10, mSubRouteId 12 and
                // route 12's name; a match at index 0 sets both ids to that route. Without a match
                // these values keep whatever they held before.
                isAlertShown = false;
                for (int j = 0; j < routedto.size(); j++) {
                    if (routedto.get(j).getRoute_id() == Integer.valueOf(qrCodePojo.getRouteId())) {
                        mRouteName = routedto.get(j).getRoute_name();
                        if (j == 0) {
                            BillingConstant.mMainRouteId = routedto.get(0).getRoute_id();
                            BillingConstant.mSubRouteId = routedto.get(0).getRoute_id();
                        } else {
                            BillingConstant.mMainRouteId = routedto.get(0).getRoute_id();
                            BillingConstant.mSubRouteId = routedto.get(j).getRoute_id();
                        }
                    }
                }

                // Route id comes from the scanned code, so quotes are escaped before building the query
                String q = "SELECT * FROM EcplBillingDealer WHERE route_id = '"
                        + String.valueOf(qrCodePojo.getRouteId()).replace("'", "''") + "'";
                // This call also sets isProceed, and for a route with no shops it shows its own
                // no-shop dialog.
                reta_name = queryretailerDB(q);
                rt = new String[reta_name.size()];

                // Only a retailer whose id equals the scanned shopId, ignoring case, is copied;
                // with no match the shop fields keep their earlier values, empty strings on first
                // use.
                for (int i = 0; i < rt.length; i++) {
                    if (qrCodePojo.getShopId().equalsIgnoreCase(reta_name.get(i).getRetailerId())) {
                        BillingConstant.re_id = reta_name.get(i).getRetailerId();
                        mShopAddress = reta_name.get(i).getRetailerAddress();
                        mShopName = reta_name.get(i).getRetailerName() + "-" + reta_name.get(i).getRetailerId();
                        // queryretailerDB already stored "0" for a null tinno, so that shop takes
                        // the first branch; only an empty stored value clears both GST fields.
                        if (reta_name.get(i).getTinno() != null && reta_name.get(i).getTinno().length() > 0) {
                            BillingConstant.GST_NUMBER = reta_name.get(i).getTinno();
                            BillingConstant.TEMP_GST_NUMBER = reta_name.get(i).getTinno();
                        } else {
                            BillingConstant.GST_NUMBER = "";
                            BillingConstant.TEMP_GST_NUMBER = "";
                        }
                        reta_name.get(i).getRetailerAddress().toString();
                        reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                        reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                        reta_name.get(i).getTinno().toString();
                        // The area is always the first Ecplarealist row, not looked up per shop,
                        // so acv_area must hold at least one name here.
                        BillingConstant.mUpdateShopArea = acv_area[0].toString().trim();
                        BillingConstant.mUpdateShopID = reta_name.get(i).getRetailerId();
                        BillingConstant.mUpdateShopRoute = qrCodePojo.getRouteId();
                        BillingConstant.mUpdateShopCategory = reta_name.get(i).getShopCategory();
                        BillingConstant.mUpdateShopMail = reta_name.get(i).getShopEmailId();
                        // Keeps the scanned shopName up to the first literal hyphen, e.g. "Sree
                        // Stores-R102" gives "Sree Stores"; a name without a hyphen is kept whole.
                        String shop = qrCodePojo.getShopName().split(Pattern.quote("-"))[0];
                        BillingConstant.mUpdateShopName = shop;
                        CommonMethods.prtMsg(" pdteShopOwnerNme : " + reta_name.get(i).getRetailerOwnerName());
                        BillingConstant.mUpdateShopAddress = (reta_name.get(i).getRetailerAddress()).toString();
                        BillingConstant.mUpdateShopOwnerName = reta_name.get(i).getRetailerOwnerName();
                        BillingConstant.mUpdateShopAddress = (reta_name.get(i).getRetailerAddress()).toString();
                        BillingConstant.mUpdateShopCondectNum = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
                        BillingConstant.mUpdateShopPincode = reta_name.get(i).getRetailerPincode().toString().toUpperCase();
                        BillingConstant.mUpdateShopTinnum = reta_name.get(i).getTinno().toString();
                    }
                }

                // isProceed was just set by queryretailerDB, so a route without shops stops here
                // and only the dialog closes.
                if (isProceed) {
                    Constant.Shop_Name = mShopName;
                    Constant.Route_Name = mRouteName.trim();
                    Constant.Shop_Address = mShopAddress.trim();

                    System.out.println("dskfjksldfjdskfj111111111" + Constant.Shop_Name + "   " + Constant.Route_Name + "    " + Constant.Shop_Address);
                    // Yes opens the sale screen, flagged as coming from a QR scan and carrying the
                    // user role; No counts one more shop visit and returns to the menu. With
                    // neither button checked, only the dialog closes and the camera stays stopped.
                    if (rbAlertQRYes.isChecked()) {
                        Intent intentSales = new Intent(QRCodeScreen.this, SaleScreen_roi.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("qrcode", "isThere");
                        bundle.putString("role", role);
                        intentSales.putExtras(bundle);
                        startActivity(intentSales);
                        finish();
                    } else if (rbAlertQRNo.isChecked()) {
                        CommonMethods s = new CommonMethods(getApplicationContext());
                        // Reads the stored visit count and writes it back plus one, e.g. 4 becomes
                        // 5.
                        s.insertShopVisitCountDB((s.queryShopVisitCountDB() + 1));
                        startActivity(new Intent(QRCodeScreen.this, MenuScreen.class));
                        finish();
                    }
                }

                // Runs on every Proceed path, including after finish() has been requested.
                dialogQRCode.cancel();
            }
        });

        btAlertQRScanAgain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                isAlertShown = false;
                // The next Proceed calls queryretailerDB, which sets isProceed again before it is
                // read.
                isProceed = false;
                if (qrCodeReaderView != null) {
                    qrCodeReaderView.startCamera();
                }
                dialogQRCode.cancel();
            }
        });

        // Not cancelable, so only Proceed or Scan Again close the dialog and clear isAlertShown.
        dialogQRCode.setCancelable(false);
        dialogQRCode.show();
        // The width and height copied into lp earlier are applied after show(), making the dialog
        // span the screen width.
        dialogQRCode.getWindow().setAttributes(lp);
    }

    /**
     * Retailers of the scanned route, refreshed on each Proceed; rt is sized to match, and the
     * shop loop bounds come from it.
     */
    List<RetailerDto> reta_name;
    List<RouteDto> routedto;
    /**
     * Route names filled in onCreate, indexed like routedto.
     */
    String[] routt = new String[]{};
    String area_name;
    String[] rt = new String[]{};
    String route_name;
    String[] areaid;
    String empl_name, d_name, role;
    String a_id, a_name;
    /**
     * Area names from Ecplarealist; areaid holds the matching ids at the same indexes.
     */
    String[] acv_area;
    List<String> arrayareaid = new ArrayList<String>();
    List<String> arrayareaname = new ArrayList<String>();

    /**
     * Runs the given query and maps each row's route_id, parsed to int, and route_name into a
     * RouteDto, in cursor order. Any exception, such as a non-numeric route_id, ends the read and
     * the rows mapped so far are returned. The first route's name is also stored in
     * ProductivityReport.mMainRoute; with an empty list the get(0) failure is caught and that step
     * is skipped.
     */
    public List<RouteDto> queryrouteDB(String qry) {

        CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
        List<RouteDto> li = new ArrayList<>();
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("The RouteDto count is ::::::::" + c.getCount());
            int id_index = c.getColumnIndex("route_id");
            int name_index = c.getColumnIndex("route_name");
            RouteDto s;
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    s = new RouteDto();
                    s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));
                    s.setRoute_name(c.getString(name_index).toString());
                    CommonMethods.prtMsg("The setRoute_id is ::::::::" + Integer.parseInt(c.getString(id_index).toString()));
                    CommonMethods.prtMsg("The setRoute_name is ::::::::" + c.getString(name_index).toString());
                    li.add(s);
                }
            }
        } catch (Exception e) {
        } finally {
            c.close();
            db.close();
        }
        try {
            ProductivityReport.mMainRoute = li.get(0).getRoute_name();
        } catch (Exception e) {
        }
        CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());
        return li;
    }

    /**
     * Start as empty strings rather than null so Proceed can trim them even when no route or shop
     * matched.
     */
    String mRouteName = "", mShopAddress = "", mShopName="";

    /**
     * Returns the route_id of the last row the query yields and stores it as an int in
     * BillingConstant.getRouteId. With no rows it falls back to the "rout_id" preference, 0 when
     * absent, so that case returns "0". A SQLException leaves the result null.
     */
    public String queryRouteId(String qry) {

        CommonMethods.prtMsg("route_id qry is ::::" + qry);
        KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
        Cursor c;
        String value = null;
        try {
            c = d.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
            int id_index = c.getColumnIndex("route_id");
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    value = c.getString(id_index);
                    BillingConstant.getRouteId = Integer.parseInt(value);
                    CommonMethods.prtMsg("route_id iks :::::::::::::" + c.getString(id_index));
                }
            } else {
                int route_id = pref.getInt("rout_id", 0);
                BillingConstant.getRouteId = route_id;
                CommonMethods.prtMsg("route_id iks else:::::::::::::" + BillingConstant.getRouteId);
                value = String.valueOf(BillingConstant.getRouteId);
            }
        } catch (SQLException e) {
        }
        d.close();
        return value;
    }

    /**
     * Maps each row into a RetailerDto and returns the list sorted by
     * RetailerDto.stockNameCompare. As side effects, isProceed becomes true when rows exist and
     * false when none, and an empty result shows a no-shop dialog whose Ok restarts the camera.
     * Any exception ends the read, and the rows mapped so far are still sorted and returned.
     */
    public List<RetailerDto> queryretailerDB(String qry) {

        CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);
        List<RetailerDto> li = new ArrayList<>();
        li.clear();
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("The RetailerDto count is ::::::::" + c.getCount());
            int name_index = c.getColumnIndex("retailer_name");
            int addr_index = c.getColumnIndex("retailer_addr");
            int id_index = c.getColumnIndex("retailer_id");
            int o_amt = c.getColumnIndex("outstandingamt");
            int pin = c.getColumnIndex("pincode");
            int contactno = c.getColumnIndex("contactno");
            int creditlimit = c.getColumnIndex("creditlimit");
            int tin_index = c.getColumnIndex("tinno");
            int owner_name = c.getColumnIndex("ownername");
            int shop_category_index = c.getColumnIndex("category");
            int mail_id_index = c.getColumnIndex("mailid");
            RetailerDto s;

            // Rows present means the route has shops, which is what lets the Proceed handler
            // navigate.
            if (c.getCount() > 0) {
                isProceed = true;
                while (c.moveToNext()) {
                    s = new RetailerDto();
                    ShopDetailsDto shopDetailsDto = new ShopDetailsDto();
                    s.setRetailerId(c.getString(id_index).toString());
                    System.out.println("route_id qry is :::: " + c.getString(id_index).toString());
                    s.setRetailerName(c.getString(name_index).toString());
                    s.setRetailerAddress(c.getString(addr_index).toString());
                    // A null outstanding amount becomes 0.0 and, below, a null tinno becomes "0",
                    // so callers never see null in those two fields.
                    if (c.getString(o_amt) != null) {
                        s.setRetailerOutStandingAmount(Double.parseDouble(c.getString(o_amt)));
                    } else {
                        s.setRetailerOutStandingAmount(0.0);
                    }
                    s.setRetailerContactNumber(c.getString(contactno).toString());
                    s.setRetailerPincode(c.getString(pin).toString());
                    if (c.getString(tin_index) != null) {
                        s.setTinno(c.getString(tin_index).toString());
                    } else {
                        s.setTinno("0");
                    }
                    if (c.getString(creditlimit) != null) {
                        s.setRetailerCreditLimit(Double.parseDouble(c.getString(creditlimit)));
                        s.setRetailerCreditLimit(0.0);
                    }
                    s.setRetailerOwnerName(c.getString(owner_name));
                    s.setShopCategory(c.getString(shop_category_index));
                    s.setShopEmailId(c.getString(mail_id_index));
                    CommonMethods.prtMsg("The name_index is ::::::::" + c.getString(name_index).toString());
                    CommonMethods.prtMsg("The id_index is ::::::::" + c.getString(id_index).toString());
                    CommonMethods.prtMsg("The addr_index is ::::::::" + c.getString(addr_index).toString());
                    CommonMethods.prtMsg("The o_amt is ::::::::" + Double.parseDouble(c.getString(o_amt)));
                    CommonMethods.prtMsg("The con no is ::::::::" + c.getString(contactno).toString().toString());
                    CommonMethods.prtMsg("The pin_index is ::::::::" + c.getString(pin).toString());
                    CommonMethods.prtMsg("The setRetailerCreditLimit is ::::::::" + Double.parseDouble(c.getString(creditlimit)));
                    CommonMethods.prtMsg("The tin_indexis ::::::::" + c.getString(tin_index).toString());
                    li.add(s);
                }
            } else {
                isProceed = false;
                CommonMethods.prtMsg("The RetailerDto count is ::::::: in else:" + c.getCount());
                // Shown on this activity, so it can appear over the QR dialog that triggered the
                // query.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(QRCodeScreen.this);
                alertDialogBuilder.setTitle("ECPL");
                alertDialogBuilder
                        .setMessage("No shop available, Please choose other")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (qrCodeReaderView != null) {
                                    qrCodeReaderView.startCamera();
                                }
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } catch (Exception e) {
        } finally {
            c.close();
            db.close();
        }
        CommonMethods.prtMsg("Anil temp shop is :::::::::" + BillingConstant.tempshop);
        CommonMethods.prtMsg("The return list is ::::::::" + li.size());
        // Sorting happens after the read, on whatever the loop collected, including an empty list.
        Collections.sort(li, RetailerDto.stockNameCompare);
        return li;
    }

    private void valuesforarea() {

        // Reads every Ecplarealist row into two lists kept parallel by index, names and ids, then
        // copies them into acv_area and areaid. A SQLException is logged and leaves both arrays
        // unset.
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        try {
            Cursor c = db.open().getDatabaseObj().query("Ecplarealist", null, null, null, null, null, null);
            int id_index = c.getColumnIndex("area_Id");
            int name_index = c.getColumnIndex("area_Name");
            int count = c.getCount();
            arrayareaid.clear();
            arrayareaname.clear();
            CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
            while (c.moveToNext()) {
                a_id = c.getString(id_index);
                a_name = c.getString(name_index);
                arrayareaname.add(a_name);
                arrayareaid.add(a_id);
                CommonMethods.prtMsg("database array::::" + arrayareaname);
                CommonMethods.prtMsg("database arrayareaid::::" + arrayareaid);
            }

            // Converting to arrays here is what gives the Proceed handler acv_area.
            setsareaname(arrayareaname);
            setareaid(arrayareaid);

        } catch (SQLException e) {
            CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
        } finally {
            db.close();
        }
    }

    public void setsareaname(List<String> data) {
        acv_area = data.toArray(new String[data.size()]);
        CommonMethods.prtMsg("array acv_area:::::" + Arrays.toString(acv_area));
        CommonMethods.prtMsg("Entered Setting data::::" + data);
    }

    public void setareaid(List<String> data) {
        areaid = data.toArray(new String[data.size()]);
        CommonMethods.prtMsg("array routeid data :::::" + Arrays.toString(areaid));
    }

    public void queryEmpCodeDB() {

        // Reads the user table; when it has several rows the last row's role and emp_name win, and
        // with none both stay null.
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        CommonMethods.prtMsg("Query emp code db method called :::::::::::");
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
            int role_index = c.getColumnIndex("role");
            int emp_name = c.getColumnIndex("emp_name");
            CommonMethods.prtMsg("The emp code is in menuuuuuuuuuusc::::" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    role = (c.getString(role_index));
                    empl_name = c.getString(emp_name);
                }
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
        } finally {
            // c is still null when opening the database or running the query threw, hence the
            // check before closing.
            if (c != null) {
                c.close();
            }
            db.close();
        }
    }
}
