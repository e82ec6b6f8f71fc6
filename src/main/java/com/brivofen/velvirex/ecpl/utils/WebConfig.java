/*
 * Holds the server base address and the REST endpoint URLs the app calls, each built by appending
 * a service path to TEST_IP. All values are computed once, when the class is initialized, from the
 * "ipcongig" preference, so a server address saved afterwards does not change them. Mobile-service
 * URLs cover registration, login, location, shops, routes and logout, and billing-service URLs
 * cover versions, transactions, bills, sync, stock transfer and reprints.
 */
package com.brivofen.velvirex.ecpl.utils;

import android.preference.PreferenceManager;

import com.brivofen.velvirex.ecpl.ApllicationECPL;

public class WebConfig {

 // the server address typed on the splash screen ("ipcongig"), read when the URLs are first built
 public static String SERVER = "http://" + PreferenceManager.getDefaultSharedPreferences(ApllicationECPL.mGlobalContext).getString("ipcongig", "billing-server.example:8084");
 public static String TEST_IP = SERVER + "/ecpl/";
	 
	
  
   
	/**
	 * These mobile-service URLs are non-final statics, while the billing-service ones further down
	 * are final.
	 */
	public static String REGISTER_URL = TEST_IP
			+ "rest/mobileservice/registration";
	public static String LOGIN_URL = TEST_IP + "rest/mobileservice/login";
	public static String LOGIN_SEND_MAIL_URL = TEST_IP + "rest/mobileservice/loginexists";
	public static String LOCATION_POST_URL = TEST_IP
			+ "rest/mobileservice/submitlocation123";
	public static String SHOP_DETAIL_URL = TEST_IP
			+ "rest/mobileservice/storeshopinfo";
	public static String LOCATION_TRACKING = TEST_IP + "rest/mobileservice/locationTracking";
	public static String LOGOUT_URL=TEST_IP + "rest/mobileservice/logout";
	public static String FORGOT_PASSWORD_URL=TEST_IP + "rest/mobileservice/forgotpassword";
	public static String ROUTE_LIST_URL=TEST_IP + "rest/mobileservice/routelist";
	

	// billing service urls

	public static final String BILL_VERSION = TEST_IP + "rest/billingservice/versionCheck";
	public static final String TRANSACTION = TEST_IP + "rest/billingservice/transactionsProcess";
	public static final String BILL_POST=TEST_IP + "rest/billingservice/postBillService";
	
	public static final String SYNC_POST=TEST_IP + "rest/billingservice/synchronization";
	public static final String END_SALE=TEST_IP + "rest/billingservice/endOfDayService";
	public static final String DATE_BILL=TEST_IP+"rest/billingservice/dateService";
	public static final String BILL_CANCEL=TEST_IP+"rest/billingservice/billCancelService";
	public static final String ROUTE_TRANSFER=TEST_IP+"rest/billingservice/routevanStockTransfer";
	public static final String ROUTEREQUEST_TRANSFER=TEST_IP+"rest/billingservice/employeeRoutes";
	public static final String AVAILABLE_SHOPS =TEST_IP + "rest/billingservice/availableShopList";
	
	/**
	 * Unlike the others, this URL ends in a query key, so text appended by a caller comes straight
	 * after billNo.
	 */
	public static final String MANUAL_BILL_CHECK =TEST_IP + "rest/manualbillwebservice/manualBillCheck?billNo";
	
	public static final String REPRINT_INVOICE_DETAILS=TEST_IP+"rest/billingservice/reprintBillingEmail";
	/**
	 * The e-way bill URLs sit under the mobileservice path even though they are grouped with the
	 * billing ones.
	 */
	public static final String EWAY_REPORT_URL    =TEST_IP + "rest/mobileservice/getEwayBill";
	public static final String EWAY_REPRINT       =TEST_IP + "rest/mobileservice/getTotalEwayBill";

	
	
	

}
