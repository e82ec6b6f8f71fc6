/*
 * Runs one upload-and-refresh cycle for a field billing device. On creation it reads the logged-in
 * user row. It then gathers pending bills, new shops, cancelled bills and reprint-mail records
 * into one JSON request. If there is something to send and a network is up, an AsyncTask posts the
 * request. The response then drives local cleanup: accepted bills, reprints and cancels are
 * deleted. When the server version differs, the area, route, shop, dealer, stock, tax and return
 * tables are rebuilt from the response. Instance fields carry state between the steps:
 * queryEmpCodeDB must fill the user fields before formjson parses them, and handleResponse later
 * reads those fields and the lists formjson built. Most finishing paths send a local "ApkUpdater"
 * broadcast and ask the service to stop.
 */
package com.brivofen.velvirex.ecpl.services;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillCancelResponse;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.pojo.RequestShopDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.ResponseSyscDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.CancelbillData;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.ReprintInvoiceDetails;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.ReturnListDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.pojo.TaxDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * A started service: onBind returns null, so it does all its work from onCreate rather than
 * through a bound client.
 */
public class PostingBillingData extends Service {

    /**
     * Opened in onCreate. Only deletebillDBResponse uses this field; the other database methods
     * open their own helper instances.
     */
    KeralaDatabaseHelper db;
    /**
     * User-row values written by queryEmpCodeDB. version_no and role must be numeric strings,
     * because formjson and handleResponse pass them to Integer.valueOf. syncdata holds the JSON
     * request built by formjson.
     */
    String emp_code, imei_no, version_no, role, emp_id, last_login, empl_name, logout_emp_code, logout_emp_id, syncdata;
    /**
     * Static handle to the most recently created instance, assigned at the start of onCreate.
     */
    public static PostingBillingData obj = null;
    Context postcontext;
    Timer timer = null;
    ItemResponseDto it = new ItemResponseDto();
    List<ItemResponseDto> i = new ArrayList<>();
    /**
     * Request lists filled by formjson and cleared at the start of each startPostingBillingData
     * run so items from a previous run are not sent twice.
     */
    List<BillingDto> finalscreenbill = new ArrayList<>();
    ArrayList<BillingDto> finalscreenbillDuplicate = new ArrayList<>();
    List<ShopDetailsDto> finalscreenshop = new ArrayList<>();
    List<RequestSyncDto> finalscreensync = new ArrayList<>();
    List<RequestShopDto> finalscreenshopsync = new ArrayList<>();
    /**
     * Single request object reused across runs; formjson overwrites every field it sends before
     * serialising it.
     */
    RequestSyncDto syncpost = new RequestSyncDto();
    FusedLocationService fusedLocationService;

    List<BillCancelDto> finalcancelbill = new ArrayList<>();
    List<ReprintBillMailDto> mReprintDetails = new ArrayList<>();
    List<BillCancelDto> finalscreencancel = new ArrayList<>();

    String data = null;
    String res = null;
    /**
     * Both start at 0. formjson sends them through String.valueOf, so the defaults go out as
     * "0.0".
     */
    double latitude = 0, longitude = 0;
    RequestShopDto shopsyn = new RequestShopDto();
    /**
     * Parallel lists filled together from the server's bill status map: the number at index i here
     * has its status at index i in billNumberStatusList.
     */
    ArrayList<String> billNumberList = new ArrayList<>();
    ArrayList<Integer> billNumberStatusList = new ArrayList<>();

    public static long BILL_POST_TIME = 0;


    /**
     * Does the whole cycle inside onCreate: it stores the instance and application context, opens
     * the helper, runs startPostingBillingData and then requests its own stop. Any exception is
     * only printed.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            System.out.println("net connectde:::::::::" + "postBillDetails");
            obj = this;
            System.out.println("net connectde:::::::::" + "postBillDetails");


            System.out.println("Posting Service started 11111111111111111111::::::::::");
            postcontext = getApplicationContext();
            db = new KeralaDatabaseHelper(getApplicationContext());
            startPostingBillingData();
            stopService(new Intent(PostingBillingData.this, PostingBillingData.class));

        } catch (Exception a) {
            System.out.println("Posting :::::::::::: " + a.toString());
        }

    }

    /**
     * Broadcasts the given intent locally.
     *
     */
    private void sendLocationBroadcast(Intent intent) {
        // Only receivers registered with LocalBroadcastManager in this process get the intent. The
        // sync paths use it to send the "ApkUpdater" action when they finish.
        LocalBroadcastManager.getInstance(PostingBillingData.this).sendBroadcast(intent);
    }


    /**
     * Set by formjson after shop filtering. Reprint records are not counted, so a run whose only
     * pending data is reprints is treated as having nothing to send.
     */
    int mTotalBilCount = 0, mTotalCancelBillCount = 0, mTotalShopCount = 0;

    /**
     * Builds the request and decides whether to post it. If bills, cancels and shops all count
     * zero, or the device is offline, it only broadcasts and stops. Otherwise it starts
     * autoSyncing, which takes over response handling.
     */
    private void startPostingBillingData() {

        System.out.println("net connectde:::::::::" + "startPostingBillingData");
        if (timer == null)
            timer = new Timer();

        try {

            // Must run before formjson, which parses version_no and role from the fields this
            // fills. A non-numeric value throws into the catch below, and then nothing is sent.
            queryEmpCodeDB();

            syncdata = null;
            finalscreenbill.clear();
            finalscreenshop.clear();
            finalscreenshopsync.clear();
            finalscreensync.clear();
            finalcancelbill.clear();
            mReprintDetails.clear();
            // formjson also sets the three counts tested just below.
            syncdata = formjson();

            CommonMethods.prtMsg("count of data " + mTotalBilCount + "   " + mTotalCancelBillCount + "   " + mTotalShopCount);
            // Nothing pending: skip the network entirely and let "ApkUpdater" listeners continue.
            if (mTotalBilCount == 0 &&
                    mTotalCancelBillCount == 0 &&
                    mTotalShopCount == 0) {

                Intent intent = new Intent("ApkUpdater");
                sendLocationBroadcast(intent);
                stopService(new Intent(PostingBillingData.this, PostingBillingData.class));
            } else {
                // Hands the outgoing JSON to CommonMail.dataSend before the connectivity check, so
                // this happens even when the device is offline.
                CommonMail.dataSend("sendingData", syncdata, Constant.emp_code, "Auto Sync");

                if (isOnline()) {

                    if (syncdata.length() > 0) {

                        Toast.makeText(getApplicationContext(), "Auto Syncing.....", Toast.LENGTH_LONG).show();
                        // The post runs on a background thread. Its result comes back in
                        // onPostExecute, which calls handleResponse on the main thread.
                        new autoSyncing().execute();
                    } else {
                        Intent intent = new Intent("ApkUpdater");
                        sendLocationBroadcast(intent);
                    }
                } else {
                    Intent intent = new Intent("ApkUpdater");
                    sendLocationBroadcast(intent);
                    stopService(new Intent(PostingBillingData.this, PostingBillingData.class));
                }
            }
        } catch (Exception a) {
            a.printStackTrace();
            System.out.println("net connectde:::::::::" + "postBillDetails" + a.toString());
        }

        // The stop request is issued again after either branch and after any caught exception.
        stopService(new Intent(PostingBillingData.this, PostingBillingData.class));
    }


    /**
     * Posts syncdata to WebConfig.SYNC_POST through HttpConfig.doPostEcpl off the main thread. It
     * keeps the raw reply in the res field and passes it to onPostExecute.
     */
    public class autoSyncing extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {

            HttpConfig ht = new HttpConfig();
            CommonMethods.prtMsg("AUtoooo sync " + syncdata);
            res = ht.doPostEcpl(syncdata, WebConfig.SYNC_POST);
            CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            CommonMail.dataSend("AutoSyncResponse", result, Constant.emp_code, "Auto Sync");
            // A non-empty reply goes to handleResponse. An empty reply only triggers the
            // broadcast, so nothing local is deleted and the same data is collected again on a
            // later run.
            if (result.length() > 0) {

                handleResponse(result);

            } else {

                Intent intent = new Intent("ApkUpdater");
                sendLocationBroadcast(intent);

            }
        }
    }

    /**
     * Applies the server reply in a fixed order. On a "Success" status it removes acknowledged
     * reprint and bill rows, clears cancelsync and starts AvailableShopsService. Cancel responses
     * and force logout are handled whatever the status. When the version differs it rebuilds the
     * master tables. The broadcast and stop at the end are reached only when no exception is
     * thrown; the catch blocks just print.
     */
    private void handleResponse(String response) {

        try {

            CommonMethods.prtMsg("responseeeeeeee " + response);

            ResponseSyscDto mResponse = new ResponseSyscDto();
            Gson g = new Gson();
            // An empty reply skips all parsing and goes straight to the broadcast and stop at the
            // end.
            if (response.toString() != null && response.toString().length() > 0) {

                mResponse = g.fromJson(response.toString().trim(), ResponseSyscDto.class);

                // This is a case-sensitive substring test, so a status of "success" in lower case
                // does not match here. The per-mail status check below ignores case.
                if (mResponse.getStatus().contains("Success")) {

                    CommonMethods.prtMsg("sync data::::::success:::::::::");
                    Toast.makeText(getApplicationContext(), "Successfully send!!!!", Toast.LENGTH_LONG).show();

                    if (mResponse.getBillMailDtos().size() > 0) {

                        for (int i = 0; i < mResponse.getBillMailDtos().size(); i++) {

                            // Only mail groups the server marks successful have their reprint rows
                            // removed; the others stay queued for the next run.
                            if (mResponse.getBillMailDtos().get(i).getStatus().equalsIgnoreCase("Success")) {

                                for (int j = 0; j < mResponse.getBillMailDtos().get(i).getBillnos().size(); j++) {

                                    // sqlEscapeString wraps the bill number in single quotes and
                                    // doubles any quote inside it, so bill 123 gives billno
                                    // ='123'.
                                    String query = "delete from reprintinvoice where billno =" + DatabaseUtils.sqlEscapeString(mResponse.getBillMailDtos().get(i).getBillnos().get(j).toString());
                                    deletebillDBResponse(query);
                                }
                            }
                        }
                    }

                    // Keys are bill numbers and values are status codes. Each pair is appended to
                    // the two parallel lists.
                    if (mResponse.getBillStatusMap() != null && mResponse.getBillStatusMap().size() > 0) {

                        for (Map.Entry<String, Integer> m : mResponse.getBillStatusMap().entrySet()) {

                            String billNumber = m.getKey();
                            int billNumberStatus = m.getValue();

                            CommonMethods.prtMsg("response billnumber " + billNumber + "    " + billNumberStatus);
                            billNumberList.add(billNumber);
                            billNumberStatusList.add(billNumberStatus);

                        }
                    }

                    // Only status 1 removes a bill's items from billitems; bills with any other
                    // status keep their rows.
                    for (int i = 0; i < billNumberStatusList.size(); i++) {

                        if (billNumberStatusList.get(i) == 1) {

                            // This query text is only logged. deletebillDB builds its own
                            // parameterised delete from the bill number.
                            String query = "delete from billitems where bill_id ='" + billNumberList.get(i).toString() + "'";
                            CommonMethods.prtMsg("delete query 11111:::::::: " + query + "  " + billNumberList.get(i).toString() + billNumberList);
                            deletebillDB(billNumberList.get(i).toString());
                        }
                    }
                    // After a successful sync the whole cancelsync table is emptied, not just the
                    // acknowledged entries.
                    deleteSyncBillCancel();
                    CommonMethods.prtMsg("total Bill Count ::::::::::: " + mTotalBilCount + "     " + billNumberList.size());
                    //shop sync
                    Intent intent_shop = new Intent(PostingBillingData.this, AvailableShopsService.class);
                    // Follows a successful sync by starting AvailableShopsService.
                    startService(intent_shop);

                } else {

                    CommonMethods.prtMsg("sync data::::noty:success:::::::::");
                }


                // Cancel responses are read whether or not the overall status matched "Success"; a
                // null list is only logged.
                List<BillCancelResponse> cancel_list = new ArrayList<>();
                cancel_list = mResponse.getBillCancelResponses();
                CommonMethods.prtMsg("cancel list is::::::::::::::::::::::::::" + cancel_list);

                if (cancel_list == null) {

                    CommonMethods.prtMsg("sync data::cancelbill :::not found:::::::::");
                } else {

                    for (int i = 0; i < cancel_list.size(); i++) {

                        // An entry with a failure and no success is only logged, so its row stays
                        // in cancelsync. Any other entry clears the whole table, and repeating
                        // that clear for several entries changes nothing further.
                        if (mResponse.getBillCancelResponses().get(i).getSuccess() == null &&
                                mResponse.getBillCancelResponses().get(i).getFailure() != null) {

                            CommonMethods.prtMsg("send the data again:::cancelbill:::::::::");

                            CommonMethods.prtMsg("Successfully not  send!!cancelbill!");
                            String cancel_bill = mResponse.getBillCancelResponses().get(i).getBill_no();
                            CommonMethods.prtMsg("cancel_bill:::not success:::::::::" + cancel_bill);
                        } else {

                            CommonMethods.prtMsg("sync data::cancelbill :::success:::::::::");
                            deletecancelsync();
                        }
                    }
                }

                // The three checks reduce to "non-null and non-empty". Only the in-memory request
                // lists are cleared; no table is touched here.
                if (mResponse.getForceLogout() != null &&
                        !mResponse.getForceLogout().isEmpty() &&
                        mResponse.getForceLogout().length() > 0) {

                    CommonMethods.prtMsg("force logout is  true-- post the shop and bill datas");
                    finalscreenbill.clear();
                    finalscreenshop.clear();
                    finalcancelbill.clear();
                } else {

                    CommonMethods.prtMsg("force logout is not true");
                }

                // Compares the server version with the one stored in the user row. A mismatch
                // triggers the full reload below, and updateDB stores the new number so the next
                // identical reply takes the first branch.
                if (mResponse.getVersionNo() == (Integer.valueOf(version_no))) {

                    CommonMethods.prtMsg("RESPONSE CODE ===version is same=======================>" + mResponse.getVersionNo());
                    CommonMethods.prtMsg("RESPONSE CODE ===version is same==== in db===================>" + Integer.valueOf(version_no));

                } else {

                    updateDB(String.valueOf(mResponse.getVersionNo()), emp_code);

                    // Area and bill route tables are emptied before the areas from the reply are
                    // inserted.
                    deleteAreaDB();
                    deleteRouteDB();

                    // Removes billitems rows for status-1 bills again on this path, using the same
                    // parallel lists as above.
                    for (int i = 0; i < billNumberStatusList.size(); i++) {

                        if (billNumberStatusList.get(i) == 1) {

                            String query = "delete from billitems where bill_id ='" + billNumberList.get(i).toString() + "'";
                            CommonMethods.prtMsg("delete query :::::::: " + query);
                            deletebillDB(billNumberList.get(i).toString());
                        }
                    }

                    if (mResponse.getAreas() != null && mResponse.getAreas().size() > 0) {

                        Gson gosn = new Gson();
                        // Serialises the first area's exit shops for logging only.
                        String route_data = gosn.toJson(mResponse.getAreas().get(0).getExitShops());
                        CommonMethods.prtMsg("The route list is :::::::" + route_data);

                        new ShopData(getApplicationContext()).clearData();

                        List<AreaDto> area_list = new ArrayList<>();
                        area_list = mResponse.getAreas();

                        // For each area: insert the area row, then its exit-shop routes and shops
                        // into route_datas and shop_list, then hand its billing routes to
                        // insertNewPatchMethod.
                        for (int k = 0; k < area_list.size(); k++) {

                            ContentValues v = new ContentValues();
                            v.put("area_Id", area_list.get(k).getAreaId());
                            v.put("area_Name", area_list.get(k).getAreaName());
                            insertAreaDB(v);


                            List<RouteDto> r = new ArrayList<>();
                            if (mResponse.getAreas().get(k).getExitShops() != null &&
                                    mResponse.getAreas().get(k).getExitShops().size() > 0) {

                                r = area_list.get(k).getExitShops();
                                CommonMethods.prtMsg("Anil testiiiiiiiinnng the route size is in exist shop:::::" + r.size());

                                // route_datas is emptied before this area's routes are inserted.
                                deleteRouteListData();

                                for (int i = 0; i < r.size(); i++) {

                                    ContentValues cvro = new ContentValues();
                                    cvro.put("route_name", r.get(i).getRoute_name());
                                    cvro.put("route_id", r.get(i).getRoute_id());
                                    cvro.put("area_Id", area_list.get(k).getAreaId());

                                    List<RetailerDto> re = new ArrayList<>();
                                    re = r.get(i).getRetailerList();

                                    insertRouteDatas(cvro);

                                    for (int j = 0; j < re.size(); j++) {

                                        // One shop_list row per retailer, tagged with its route
                                        // and area ids so the row can be found by either.
                                        ContentValues cvr = new ContentValues();
                                        cvr.put("route_id", r.get(i).getRoute_id());
                                        cvr.put("pincode", re.get(j).getRetailerPincode());
                                        cvr.put("contact_num", re.get(j).getRetailerContactNumber());
                                        cvr.put("shop_address", re.get(j).getRetailerAddress());
                                        cvr.put("shop_desc", re.get(j).getRetailerDesc());
                                        cvr.put("owner_name", re.get(j).getRetailerOwnerName());
                                        cvr.put("shop_name", re.get(j).getRetailerName());
                                        cvr.put("shop_id", re.get(j).getRetailerId());
                                        cvr.put("tinno", re.get(j).getTinno());
                                        cvr.put("category", re.get(j).getShopCategory());
                                        cvr.put("mailid", re.get(j).getShopEmailId());
                                        cvr.put("area_Id", area_list.get(k).getAreaId());
                                        insertShopDB(cvr);

                                    }
                                }
                            }

                            if (mResponse.getAreas().get(k).getBillingRetails() != null &&
                                    mResponse.getAreas().get(k).getBillingRetails().size() > 0) {

                                List<RouteDto> re = area_list.get(k).getBillingRetails();

                                CommonMethods.prtMsg("Anil testiiiiiiiinnng the route size is in stock details:::::" + re.size());
                                // The billing routes replace the route, dealer, stock, tax and
                                // return tables before insertNewPatchMethod refills them.
                                if (re.size() > 0 && re != null) {

                                    deleteRouteDB();
                                    deleteDealerDB();
                                    deleteStockDB();
                                    deletetaxDB();
                                    deleteReturnDB();

                                    insertNewPatchMethod(re, area_list.get(k).getAreaId());
                                }
                            }

                            // Runs inside the area loop, so the temporary-shop id remap is applied
                            // once per area.
                            if (mResponse.getStatus().contains("Success")) {

                                if (mResponse.getTempShop() != null &&
                                        mResponse.getTempShop().size() > 0) {

                                    // Each entry maps a temporary shop id (key) to the id the
                                    // server assigned (value). For example, key TMP5 with value
                                    // 901 gives UPDATE shop_details SET shop_id='901' WHERE
                                    // shop_id='TMP5', plus the same rename of RETAILER_ID in
                                    // EcplBillingDealer.
                                    for (Map.Entry m : mResponse.getTempShop().entrySet()) {

                                        CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() + " " + m.getValue());

                                        String newShopId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getValue()));
                                        String oldShopId = DatabaseUtils.sqlEscapeString(String.valueOf(m.getKey()));
                                        String qry = "UPDATE shop_details SET shop_id=" + newShopId + " WHERE shop_id=" + oldShopId;
                                        String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID=" + newShopId + " WHERE RETAILER_ID=" + oldShopId;
                                        CommonManager com1 = new CommonManager(getApplicationContext());
                                        com1.updateShopID(qry);
                                        updateRetailerID(qry1);
                                        ShopData s = new ShopData(getApplicationContext());
                                        s.clearData();
                                    }
                                } else {

                                    CommonMethods.prtMsg("tempshop s not get");
                                    ShopData s = new ShopData(getApplicationContext());
                                    s.clearData();
                                }
                                CommonMethods.prtMsg("sync data::::::success:::::::111::");
                                Toast.makeText(getApplicationContext(), "Sync data Successfully sent!!!!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }

            // Reached only when no exception was thrown above; it signals the end of the cycle and
            // stops the service.
            Intent intent = new Intent("ApkUpdater");
            sendLocationBroadcast(intent);
            stopService(new Intent(PostingBillingData.this, PostingBillingData.class));

        } catch (JsonSyntaxException e) {

            e.printStackTrace();
        } catch (NumberFormatException e) {

            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds the request. It collects new shops and pending bills, then drops any new shop with id
     * "0" or containing "TMP" that a bill references, because that bill already carries its
     * ShopDetailsDto. After adding cancels and reprints it sets the counts and serialises syncpost
     * with Gson.
     */
    private String formjson() {

        ShopData sh = new ShopData(getApplicationContext());
        finalscreenshop.addAll(sh.collectData());

        AllBillData bill = new AllBillData(getApplicationContext());
        finalscreenbill.addAll(bill.collectData());

        for (int i = 0; i < finalscreenbill.size(); i++) {

            String mShopIdBilllist = finalscreenbill.get(i).getShopDetailsDtos().getShopId();
            for (int j = 0; j < finalscreenshop.size(); j++) {

                // The id match ignores case, but the "TMP" test is case-sensitive. So a shop id
                // tmp3 matches a bill's TMP3 yet is kept.
                if (finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)) {

                    CommonMethods.prtMsg("mNew SShop Details :::::::::::: " + mShopIdBilllist);

                    if (mShopIdBilllist.trim().equalsIgnoreCase("0") || mShopIdBilllist.trim().contains("TMP")) {

                        finalscreenshop.remove(j);
                        // Stepping back after a removal makes the next pass read the element that
                        // shifted into slot j. For example, removing index 2 moves the old index 3
                        // to index 2, which is then checked.
                        j--;
                    }
                }
            }
        }


        CancelbillData cancel = new CancelbillData(getApplicationContext());
        finalcancelbill.addAll(cancel.collectData());

        ReprintInvoiceDetails reprint = new ReprintInvoiceDetails(getApplicationContext());
        mReprintDetails.addAll(reprint.collectData());

        // Counted after the filter, so a shop removed above does not count as pending by itself.
        mTotalBilCount = finalscreenbill.size();
        mTotalCancelBillCount = finalcancelbill.size();
        mTotalShopCount = finalscreenshop.size();


        // shopsyn is filled and added to finalscreenshopsync, but only syncpost is serialised into
        // the request.
        shopsyn.setLatitude(String.valueOf(latitude));
        shopsyn.setLongitude(String.valueOf(longitude));
        shopsyn.setShopDetailsDtos(finalscreenshop);
        finalscreenshopsync.add(shopsyn);

        syncpost.setEmp_id(emp_id);
        syncpost.setImei_no(imei_no);
        // Integer.valueOf throws NumberFormatException if the stored version or role is not a
        // number. The exception propagates to startPostingBillingData's catch.
        syncpost.setVersion_no(Integer.valueOf(version_no));
        syncpost.setRole(Integer.valueOf(role));
        syncpost.setLatitude(String.valueOf(latitude));
        syncpost.setLongitude(String.valueOf(longitude));
        syncpost.setShopDetailsDtos(finalscreenshop);
        syncpost.setBillingDtos(finalscreenbill);
        // The sub-employee id sent is the logout_emp_id read from the user row.
        syncpost.setSub_emp_id(logout_emp_id);
        syncpost.setBillCancelDtos(finalcancelbill);
        syncpost.setBillMailDtos(mReprintDetails);
        finalscreensync.add(syncpost);
        Gson g = new Gson();
        String d = g.toJson(syncpost);
        CommonMethods.prtMsg("final Details ::::" + d.toString());
        return d;
    }

    /**
     * Reads every row of the user table into the instance fields and Constant.territory_id. With
     * several rows, the values from the last row visited are the ones kept.
     */
    private void queryEmpCodeDB() {

        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        CommonMethods.prtMsg("Query emp code db method called :::::::::::");
        Cursor c = null;
        try {

            c = db.open().getDatabaseObj().query("user",
                    null,
                    null,
                    null,
                    null,
                    null, null);
            int emp_code_index = c.getColumnIndex("emp_code");
            int version_no_index = c.getColumnIndex("version_no");
            int imei_no_index = c.getColumnIndex("imei_no");
            int emp_id_index = c.getColumnIndex("emp_id");
            int role_index = c.getColumnIndex("role");
            int emp_name = c.getColumnIndex("emp_name");
            int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
            int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
            int territory_id_index = c.getColumnIndex("territory_id");

            while (c.moveToNext()) {
                emp_code = c.getString(emp_code_index);
                imei_no = c.getString(imei_no_index);
                version_no = c.getString(version_no_index);
                emp_id = c.getString(emp_id_index);
                role = c.getString(role_index);
                empl_name = c.getString(emp_name);
                logout_emp_code = c.getString(logout_emp_code_index);
                logout_emp_id = c.getString(logout_emp_id_index);
                // get territory id value
                Constant.territory_id = c.getString(territory_id_index);

                CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" +
                        logout_emp_id_index + "logout_emp_code:::" + logout_emp_code);
                CommonMethods.prtMsg("The emp code is ::::" + emp_code);
                CommonMethods.prtMsg("The version no is :::::::" + version_no);
                CommonMethods.prtMsg("The imei no is :::::::::::::" + imei_no);
            }
        } catch (SQLException s) {
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
            // The finally block still closes the cursor and helper after this return.
            return;
        } finally {
            c.close();
            db.close();
        }
    }

    /**
     * Counts a network that is still connecting as online, so the post can start before the
     * connection is fully up.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) postcontext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
            return true;
        else
            return false;

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The parameter holds a bill number, not SQL. It is bound into a LIKE match on bill_id, so any
     * % or _ inside it acts as a wildcard. The helper is closed even when the delete throws.
     */
    public void deletebillDB(String query) {
        KeralaBillingdb db = new KeralaBillingdb(postcontext);
        try {

            int affectedRows = db.open().getDatabaseObj().delete("billitems", "bill_id" + "  like ?", new String[]{query});
            CommonMethods.prtMsg("deleteeeee The selected elist deleted bill data activity count is ::::::" + affectedRows + "   " + query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null)
            db.close();
    }

    /**
     * Empties the whole cancelsync table; failures are only printed.
     */
    public void deleteSyncBillCancel() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(postcontext);
            db.open().getDatabaseObj().delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the server's version number for the given employee code. Both values are bound as
     * arguments to rawQuery, and the logged count comes from the returned cursor.
     */
    public void updateDB(String version, String emp_code) {
        CommonMethods.prtMsg("You are in update db method ::::::::::::::::");
        String qry = "UPDATE user SET version_no=?  WHERE emp_code = ?";
        CommonMethods.prtMsg("The update query is :::::::::" + qry);
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        Cursor c = null;
        try {

            c = db.open().getDatabaseObj().rawQuery(qry, new String[]{version, String.valueOf(emp_code)});
            CommonMethods.prtMsg("The no of updated rows is :::::::::" + c.getCount());
        } catch (SQLException s) {
            CommonMethods.prtMsg("Sql exception while updating in location service ::" + s.toString());
            return;
        } finally {
            c.close();
            db.close();
        }
    }

    public void deleteAreaDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(postcontext);
            db.open().getDatabaseObj().delete("Ecplarealist", null, null);
            CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SQLiteDatabase.insert returns -1 when the row could not be inserted; that value is only
     * logged.
     */
    public void insertAreaDB(ContentValues v) {
        KeralaBillingdb db = new KeralaBillingdb(postcontext);
        try {
            int rowId = (int) db.open().getDatabaseObj().insert("Ecplarealist", null, v);
            CommonMethods.prtMsg("No of rows inserted into area table is ::::" + rowId);
        } catch (SQLException s) {
            return;
        } finally {
            db.close();
        }
    }

    /**
     * route_datas and shop_list are reached through KeralaDatabaseHelper. The area, bill route,
     * dealer, stock, tax and return tables go through KeralaBillingdb.
     */
    public void deleteRouteListData() {
        try {
            KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
            db.open().getDatabaseObj().delete("route_datas", null, null);
            CommonMethods.prtMsg("Cleared route list ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A SQLException from the insert is swallowed, and the helper is closed either way.
     */
    public void insertRouteDatas(ContentValues v) {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        try {
            int rowId = (int) db.open().getDatabaseObj().insert("route_datas", null, v);
            CommonMethods.prtMsg("insertRouteDatas is ::::" + rowId);

        } catch (SQLException s) {

        }
        db.close();
    }

    /**
     * Adds one exit-shop row to shop_list; the finally closes the helper even on the early return.
     */
    public void insertShopDB(ContentValues v) {
        CommonMethods.prtMsg("No of rows inserted into shop details is ::::" + v);
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(postcontext);
        try {
            int rowId = (int) db.open().getDatabaseObj().insert("shop_list", null, v);

            CommonMethods.prtMsg("No of rows inserted into shop table is ::::" + rowId);
        } catch (SQLException s) {
            return;
        } finally {
            db.close();
        }
    }

    /**
     * Empties billRouteList; handleResponse calls this both before the area inserts and before
     * each insertNewPatchMethod refill.
     */
    public void deleteRouteDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(postcontext);
            db.open().getDatabaseObj().delete("billRouteList", null, null);
            CommonMethods.prtMsg("Cleared ruteeeeeeeeeeeee table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties EcplBillingDealer, which insertNewPatchMethod refills one row per retailer.
     */
    public void deleteDealerDB() {
        try {
            KeralaBillingdb db1 = new KeralaBillingdb(postcontext);
            db1.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
            CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
            db1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties ECPLStockdetails ahead of the stock refill.
     */
    public void deleteStockDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(postcontext);
            db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
            CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the tax table. The stock and return inserts in insertNewPatchMethod rebuild it.
     */
    public void deletetaxDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(postcontext);
            db.open().getDatabaseObj().delete("tax", null, null);
            CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties ECPLReturndetails ahead of the return refill.
     */
    public void deleteReturnDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(postcontext);
            db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
            CommonMethods.prtMsg("Cleared TABLE_RETURN_DETAILS table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the same tax table as deletetaxDB.
     */
    public void deleteReturntaxDB() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(postcontext);
            db.open().getDatabaseObj().delete("tax", null, null);
            CommonMethods.prtMsg("Cleared TABLE_RETURN_DETAILS table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a complete statement built by the caller, with the shop ids already quoted by
     * sqlEscapeString, so no arguments are bound here.
     */
    public void updateRetailerID(String qry) {
        CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
        KeralaBillingdb db = new KeralaBillingdb(this);
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("updated shop id table ::in billscreeen::" + c.getCount());
        } catch (SQLException s) {
            return;
        } finally {
            c.close();
            db.close();
        }
    }

    /**
     * Writes every billing route of one area in a single transaction on the shared Mydatabase
     * connection. For each route it inserts dealers, then stock with two tax rows per item, then
     * returns with their tax rows, and finally the route row itself. After commit it starts
     * StockUpdateService.
     */
    public void insertNewPatchMethod(List<RouteDto> re, String areaId) {

        CommonMethods.prtMsg("New insert method called ::::in menuscreen");
        new KeralaBillingdb(getApplicationContext());

        KeralaBillingdb.Mydatabase my = KeralaBillingdb.Mydatabase
                .getInstance(getApplicationContext());
        SQLiteDatabase s = my.getWritableDatabase();
        s.beginTransaction();
        for (int j = 0; j < re.size(); j++) {

            ContentValues ainitial = new ContentValues();
            ainitial.put("area_Id", areaId);
            ainitial.put("route_id", re.get(j).getRoute_id());
            ainitial.put("route_name", re.get(j).getRoute_name());

            List<RetailerDto> ret = new ArrayList<>();
            List<StockDto> stockList = new ArrayList<>();
            List<ReturnListDto> returnList = new ArrayList<>();
            ret = re.get(j).getRetailerList();
            CommonMethods.prtMsg("ret is:::::::::::::::::::::" + re.get(j).getRetailerList() + "  " + re.get(j).getRetailerList().size());
            stockList = re.get(j).getStocklist();
            CommonMethods.prtMsg("stockList is:::::::::::::::::::::" + re.get(j).getStocklist() + "  " + re.get(j).getStocklist().size());
            returnList = re.get(j).getReturnlist();
            CommonMethods.prtMsg("returnList is:::::::::::::::::::::" + re.get(j).getReturnlist() + "    " + re.get(j).getReturnlist().size());

            if (ret.size() > 0) {

                for (int i = 0; i < ret.size(); i++) {

                    // One dealer row per retailer. The toString calls need a non-null name,
                    // address, owner, contact and pincode on each retailer.
                    ContentValues in = new ContentValues();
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
                    s.insert("EcplBillingDealer", null, in);
                    CommonMethods.prtMsg("outstandingamt:::::" + ret.get(i).getRetailerOutStandingAmount() + "  retailer name isssssssss::::::::::::::::" + ret.get(i).getRetailerName().toString() + "  " + ret.get(i).getShopEmailId());
                }
            } else {

                CommonMethods.prtMsg("no retailer list in menuscreen:::::");
            }

            if (stockList.size() > 0) {

                for (int st = 0; st < stockList.size(); st++) {

                    ContentValues initial = new ContentValues();
                    initial.put("area_Id", areaId);
                    initial.put("route_id", re.get(j).getRoute_id());
                    initial.put("route_name", re.get(j).getRoute_name());
                    initial.put("stock_id", stockList.get(st).getStockId());
                    initial.put("stock_price", stockList.get(st).getPrice());
                    initial.put("stock_item", stockList.get(st).getItemName().trim());
                    initial.put("stock_qty", stockList.get(st).getQty());
                    initial.put("item_code", stockList.get(st).getItemcode());
                    initial.put("conversion", stockList.get(st).getConversion());
                    initial.put("pri_unit", stockList.get(st).getPrimaryUnit());
                    initial.put("sec_unit", stockList.get(st).getSecondUnit());
                    initial.put("secondaryqty", stockList.get(st).getSecondary_qty());
                    initial.put("secondaryprice", stockList.get(st).getSecondary_price());
                    initial.put("item_hsn", stockList.get(st).getHsnNumber());
                    CommonMethods.prtMsg("mTEST UNIT PRICE auto:::::" + stockList.get(st).getUnitPrice());
                    initial.put("stock_transfer_price", stockList.get(st).getUnitPrice());
                    initial.put("item_id", stockList.get(st).getItemId());
                    // The stock key joins trimmed item name, price and lot number with hyphens.
                    // The tax rows reuse this same key as item_name.
                    initial.put("available_item", stockList.get(st).getItemName().trim()
                            + "-" + stockList.get(st).getPrice() + "-" + stockList.get(st).getLotNo());
                    // Stores a display name only when it is present and not the literal text
                    // "null" or a single space; otherwise short_item_name is left out of the row.
                    if (stockList.get(st).getItemDispName() != null &&
                            !stockList.get(st).getItemDispName().toString().equalsIgnoreCase("null") &&
                            !stockList.get(st).getItemDispName().toString().equalsIgnoreCase(" ")) {
                        initial.put("short_item_name", stockList.get(st).getItemDispName());
                    }
                    // available_qty starts at 0, while current_qty and secondarycurrentqty start
                    // at the delivered primary and secondary quantities.
                    initial.put("available_qty", 0);
                    initial.put("secondarycurrentqty", stockList.get(st).getSecondary_qty());
                    initial.put("current_qty", stockList.get(st).getQty());
                    initial.put("lotno", stockList.get(st).getLotNo());

                    // The CGST percentage is stored under type "VALUE ADDED TAX" and the SGST
                    // percentage under "OTHERS". Each stock item therefore gets exactly two tax
                    // rows keyed by item_id.
                    TaxDto mTax = new TaxDto();
                    mTax.setTaxPercentage(stockList.get(st).getCgstTaxPercentage());
                    mTax.setTaxType("VALUE ADDED TAX");

                    TaxDto mTax1 = new TaxDto();
                    mTax1.setTaxPercentage(stockList.get(st).getSgstTaxPercentage());
                    mTax1.setTaxType("OTHERS");

                    List<TaxDto> tax = new ArrayList<>();
                    tax.add(mTax);
                    tax.add(mTax1);

                    s.insert("ECPLStockdetails", null, initial);
                    for (int t = 0; t < tax.size(); t++) {

                        ContentValues intax = new ContentValues();
                        intax.put("item_id", stockList.get(st).getItemId());
                        intax.put("item_name", stockList.get(st).getItemName().trim()
                                + "-" + stockList.get(st).getPrice() + "-" + stockList.get(st).getLotNo());
                        // The type is joined to the stock key with no separator. For example,
                        // "OTHERS" and key Soap-10-L1 give OTHERSSoap-10-L1.
                        intax.put("tax_namewithtype", tax.get(t).getTaxType() +
                                stockList.get(st).getItemName().trim()
                                + "-" + stockList.get(st).getPrice() + "-" + stockList.get(st).getLotNo());
                        CommonMethods.prtMsg("stockListtrim()::::tax::::::" + stockList.get(st).getItemName().trim());
                        intax.put("tax_type", tax.get(t).getTaxType());
                        intax.put("tax_percent", tax.get(t).getTaxPercentage());
                        CommonMethods.prtMsg("stockListtrim()::::tax::percentage::::" + tax.get(t).getTaxPercentage());
                        s.insert("tax", null, intax);
                    }
                }
            } else {

                CommonMethods.prtMsg("no stock list in menuscree:::::");
            }

            if (returnList.size() > 0) {

                for (int rl = 0; rl < returnList.size(); rl++) {

                    ContentValues retu = new ContentValues();
                    retu.put("area_Id", areaId);
                    retu.put("route_id", re.get(j).getRoute_id());
                    retu.put("stock_id", returnList.get(rl).getStockId());
                    retu.put("stock_item", returnList.get(rl).getItemName().trim());
                    retu.put("conversion", returnList.get(rl).getConversion());
                    retu.put("pri_unit", returnList.get(rl).getPrimaryUnit());
                    retu.put("sec_unit", returnList.get(rl).getSecondUnit());
                    retu.put("item_id", returnList.get(rl).getItemId());
                    retu.put("itemtype", returnList.get(rl).getItemType());
                    retu.put("hsn_code", returnList.get(rl).getHsnNumber());
                    retu.put("cgst", returnList.get(rl).getCgstTax());
                    retu.put("sgst", returnList.get(rl).getSgstTax());

                    TaxDto mTax = new TaxDto();
                    mTax.setTaxPercentage(returnList.get(rl).getCgstTax());
                    mTax.setTaxType("VALUE ADDED TAX");

                    TaxDto mTax1 = new TaxDto();
                    mTax1.setTaxPercentage(returnList.get(rl).getSgstTax());
                    mTax1.setTaxType("OTHERS");

                    List<TaxDto> returntax = new ArrayList<>();
                    returntax.add(mTax);
                    returntax.add(mTax1);

                    s.insert("ECPLReturndetails", null, retu);

                    // The size of getTaxs only decides whether to look. The rows written come from
                    // the return's own cgst and sgst values, not from the getTaxs entries.
                    if (returnList.get(rl).getTaxs().size() > 0) {

                        // The lookup runs inside the open transaction, so it sees tax rows
                        // inserted for stock items earlier in this method. A returned item that is
                        // also in stock gets no second pair of rows.
                        String qry = "SELECT * FROM tax WHERE item_id=?";
                        Cursor c;
                        try {
                            c = s.rawQuery(qry, new String[]{String.valueOf(returnList.get(rl).getItemId())});
                            boolean is_true = false;
                            if (c.getCount() > 0)
                                is_true = true;

                            if (c != null)
                                c.close();

                            // add the tax rows only when the item has none yet
                            if (!is_true) {

                                for (int t = 0; t < returntax.size(); t++) {

                                    ContentValues rtax = new ContentValues();
                                    rtax.put("item_id", returnList.get(rl).getItemId());
                                    rtax.put("item_name", returnList.get(rl).getItemName());
                                    rtax.put("tax_type", returntax.get(t).getTaxType());
                                    rtax.put("tax_percent", returntax.get(t).getTaxPercentage());
                                    s.insert("tax", null, rtax);
                                }
                            }
                        } catch (SQLException e) {

                        }
                    } else {

                        CommonMethods.prtMsg("no return list in menuscreen:::::");

                    }
                }
            }

            // Each route row is written after its dealers, stock and returns.
            s.insert("billRouteList", null, ainitial);
        }

        // Commits every insert from the loop at once, then closes the shared database.
        s.setTransactionSuccessful();
        s.endTransaction();
        s.close();


        // Started only after the transaction is committed and the database closed.
        Intent intent_stock = new Intent(PostingBillingData.this, StockUpdateService.class);
        startService(intent_stock);
    }


    /**
     * Executes a full SQL statement through rawQuery on the helper opened in onCreate.
     * handleResponse uses it for the reprintinvoice deletes; errors are only printed.
     */
    public void deletebillDBResponse(String query) {
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("deleteeeee The selected reprint deleted bill data activity count is ::::::" + c.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties cancelsync, as deleteSyncBillCancel does. handleResponse calls it for each cancel
     * response that did not fail.
     */
    public void deletecancelsync() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(postcontext);
            db.open().getDatabaseObj().delete("cancelsync", null, null);
            CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
