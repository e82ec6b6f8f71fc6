/*
 * Process-wide mutable state: public static fields hold employee, device, timing, screen-selection
 * and shop-form values that other classes read and assign directly instead of passing them along.
 * Nothing here is synchronised or persisted, so every value starts from the default shown and
 * lasts only as long as the process.
 */
package com.brivofen.velvirex.ecpl.utils;

import android.content.ContentValues;

import com.velvirex.billing.pojo.RouteVanRequest;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    public static String mConnectedDeviceName = null;
    public static boolean isAutoSyncAlert = false;
    public static boolean isManualSyncStarted = false;

    public static String device_id = "1";
    public static String Imei_no = null;
    public static String APK_VERSION = null;
    public static String emp_code;
    public static String Emp_Id;
    public static String Emp_Name = null;
    public static String role;
    public static String GST_AVAILABLE = "R";
    public static String GST_NOT_AVAILABLE = "UR";
    /**
     * Holds a time in HH:mm:ss form, starting at midnight.
     */
    public static String server_time_value = "00:00:00";
    public static int shut_down_hr = 0;
    public static int shut_down_min = 0;
    public static int HOUR = 0, MINUTES = 0;
    public static String APP_BG_TIME = "18:00";
    public static String EMP_LOGOUT_TIME = "17:00";
    public static String CONST_KERALA = "kerala";
    public static String CONST_ROI = "roi";
    public static String TIME_VALUE = null;
    public static int LOGOUT_TIME = 18;
    public static int LOGOUT_TIME_MIN = 18;
    public static int SERVER_LOGOUT_TIME = 18;
    public static int SERVER_LOGOUT_TIME_MIN = 18;
    /**
     * CommonMethods.startLocationAlarm uses this as its repeat interval in milliseconds.
     */
    public static long LOCATION_TIME_INTERVAL = 0;
    public static long SHOP_DATA_TIME_INTERVAL = 0;

    public static String Route_Name = null;
    public static String Shop_Name = null;
    public static String Shop_Address = null;

    public static String selected_position = null, draft_position = null;
    public static String country = null, state = null, city = null, territory_id = null;


    public static String OLD_PUSH_MSG = null;
    public static String NEW_PUSH_MSG = null;


    public static String mSalePayment = null;

    public static int selected_push_position;

    public static String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";

    public static final Integer Versionno = 0;


    /**
     * Each list is one instance shared by the whole process, so items added by one caller remain
     * visible to all others until removed.
     */
    public static List<String> push_msg_list = new ArrayList<String>();

    public static List<RouteDto> route_list = new ArrayList<RouteDto>();

    public static ArrayList<RouteVanRequestItemDto> finalrouteitemlist = new ArrayList<RouteVanRequestItemDto>();
    public static ArrayList<RouteVanRequest> finalsto = new ArrayList<RouteVanRequest>();

    public static String ADMIN_NUMBER = "+910000000000";
    public static int SENT_COUNT = 0;

    /**
     * A single shared ContentValues: keys put by one caller remain for the next unless they are
     * cleared.
     */
    public static ContentValues cv1 = new ContentValues();
    public static int roletest = 9;
    public static boolean bool_already_activity = false;
    public static boolean draft = false;
    public static int AREA_SPINNER_SELECTION = 0;
    public static int ROUTE_SPINNER_SELECTION = 0;
    public static double mHeight = 0.0;
    public static double mWidth = 0.0;

    /**
     * Shop detail fields, null until assigned.
     */
    public static String ADDRESS, CONTACT_NUM, OWNER_NAME, SHOP_NAME, SHOP_ID, STR_PINCODE, STR_TIN, DESCRIPTION, STR_IMAGE;
    public static int CHAIN;

    /**
     * Message handler key
     */
    public static final int MESSAGE_STATE_CHANGE = 0;
    public static final String MESSAGE_KEY = "message";
}
