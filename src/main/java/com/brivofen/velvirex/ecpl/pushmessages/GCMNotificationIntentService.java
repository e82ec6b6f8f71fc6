/*
 * Handles one incoming GCM intent per call on the IntentService worker thread. It sorts the
 * message by type and turns send errors, deleted-message notices and regular messages into a
 * status-bar notification, then passes the same text to handleResponse. handleResponse acts only
 * when the default preferences say the user is logged in. The block marker either flags the
 * account as blocked and opens BlockedUser, or asks PostingService to post data. Other texts go
 * into Constant.NEW_PUSH_MSG, may trigger log-file mails, are stored in push_msg_list and open
 * PushMessageActivity. pref and is_login are loaded at the start of onHandleIntent and read later
 * by handleResponse, so that order matters.
 */
package com.brivofen.velvirex.ecpl.pushmessages;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.velvirex.billing.utils.CommonLogMail;
import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.Home;
import com.brivofen.velvirex.ecpl.PushMessageActivity;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.util.Date;

public class GCMNotificationIntentService extends IntentService {

    /**
     * Every notification is posted with this one id, so each new notification replaces the
     * previous one in the status bar instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    /**
     * Text of the last regular message received. It is static, so it is shared across the process
     * and overwritten by each new message.
     */
    static public String SERVER_MSGS = "";
    static LocationService obj = null;
    String mEmpCode;

    public static final String TAG = "GCMNotificationIntentService";

    public GCMNotificationIntentService() {
        super("GcmIntentService");
    }

    /**
     * Set at the start of each onHandleIntent. handleResponse and updateBlockedCredentials read
     * it, so they depend on that call having run first.
     */
    SharedPreferences pref;
    /**
     * Copied from the "login" preference for each intent; it is false when the key is absent.
     */
    boolean is_login = false;

    @Override
    protected void onHandleIntent(Intent intent) {

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        is_login = pref.getBoolean("login", false);

        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        String messageType = gcm.getMessageType(intent);
        System.out.println("Message Type : " + messageType);

        if (!extras.isEmpty()) { // has effect of unparcelling Bundle

            // Only these three message types are handled. Any other type, or an empty bundle,
            // posts no notification and goes straight to releasing the wake lock.
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
                    .equals(messageType)) {
                sendNotification("Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
                    .equals(messageType)) {
                sendNotification("Deleted messages on server: "
                        + extras.toString());
            }
            // If it's a regular GCM message, do some work.
            else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
                    .equals(messageType)) {
                // This loop represents the service doing some work.
                for (int i = 0; i < 3; i++) {
                    // Three passes of a 5-second sleep hold this worker thread for about 15
                    // seconds before the message is read. An interrupt only cuts one sleep short
                    // and is otherwise ignored.
                    Log.i(TAG,
                            "Working... " + (i + 1) + "/3 @ "
                                    + SystemClock.elapsedRealtime());
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                    }
                }
                Log.i(TAG,
                        "Completed work @ " + SystemClock.elapsedRealtime());
                // A regular message must carry a "message" extra. Its toString value is the text
                // that is notified, kept in SERVER_MSGS and handed on to handleResponse.
                String received_message=extras.get("message").toString();
                SERVER_MSGS=received_message;
                // Post notification of received message.
                sendNotification(received_message);
                Log.i("PUSH msgssss",received_message);
                Log.i(TAG, "Received: " + extras.toString());
            }

        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Posts the text as the notification body under the app's icon and label, with the default
     * sound, and tapping it opens Home. It then calls handleResponse with the same text, so
     * send-error and deleted-message texts reach handleResponse too.
     */
    private void sendNotification(String msg) {
        Log.d(TAG, "Preparing to send notification...: " + msg);
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, Home.class), 0);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                this)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(msg)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        mBuilder.setContentIntent(contentIntent);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        Log.d(TAG, "Notification sent successfully.");
        handleResponse(msg);
    }

    /**
     * Does nothing unless is_login is true. The block marker is matched on the untrimmed text,
     * while every other comparison trims first and ignores case, so " LOCATION DATA " is treated
     * as "Location data".
     */
    public void handleResponse(String result) {

        if (is_login) {
            if (result.equalsIgnoreCase("@1blocked1@")) {
                // queryShopDB returns "true" only when the last shop_details row has a non-empty
                // shop_name. Otherwise the user is flagged as blocked and BlockedUser is opened.
                // It needs NEW_TASK because a service has no activity task of its own.
                if (!queryShopDB().equalsIgnoreCase("true")) {
                    updateBlockedCredentials();
                    Intent dialogIntent = new Intent(getBaseContext(),
                            BlockedUser.class);
                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplication().startActivity(dialogIntent);
                } else {
                    // When shop data is present, the block marker instead calls getPostData on the
                    // static PostingService.obj.
                    PostingService.obj.getPostData();

                }
            } else {
                // Every non-block message, including "Location data", replaces
                // Constant.NEW_PUSH_MSG and ends with PushMessageActivity being opened.
                Constant.NEW_PUSH_MSG = result.toString().trim();
                if (!result.toString().trim().equalsIgnoreCase("Location data")) {
                    // cancel_log is mailed but not stored in push_msg_list. mEmpCode is read here
                    // before the mail is sent.
                    if (result.toString().trim().equalsIgnoreCase("cancel_log")) {
                        mEmpCode = pref.getString("presentloginuser", null);
                        try {
                            CommonLogMail.sendEmail("recipient@mail.example", "sender@mail.example",
                                    "LogFile of Cancel Bill" + mEmpCode, "Request for Cancel Bill LogFile", "/sdcard/ecpl_cancel_log.txt");
                        } catch (Exception ignored) {

                        }
                    } else {
                        CommonMethods.prtMsg("insertPushMsg   " + result.toString().trim());
                        // The employee code comes from the "presentloginuser" preference. It is
                        // null when the key is absent, and then the mail subject ends in "null".
                        mEmpCode = pref.getString("presentloginuser", null);
                        CommonMethods.prtMsg("EMP Code :::::" + mEmpCode);

                        // This request mails two archives, the general log and the cancel-bill
                        // log, inside one try block. If the first send throws, the second is
                        // skipped. The request text is still stored afterwards.
                        if (result.toString().trim().equalsIgnoreCase("Request for logfile")) {

                            try {
                                CommonMethods.prtMsg("EMP Code test :::::" + mEmpCode);
                                CommonLogMail.sendEmail("recipient@mail.example", "sender@mail.example",
                                        "LogFile of " + mEmpCode, "Request for LogFile",
                                        "/sdcard/ecplzip.zip");

                                CommonLogMail.sendEmail("recipient@mail.example", "sender@mail.example",
                                        "LogFile of cancel bill " + mEmpCode, "Request for cancel LogFile",
                                        "/sdcard/ecplzip_cancel.zip");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        insertPushMsg(result.toString().trim());
                    }

                }

                Intent dialogIntent = new Intent(getBaseContext(),
                        PushMessageActivity.class);
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(dialogIntent);
            }
        }

    }

    /**
     * Sets the "blocked" preference and commits it synchronously, so the flag is written before
     * BlockedUser is launched.
     */
    public void updateBlockedCredentials() {
        SharedPreferences.Editor e = pref.edit();

        e.putBoolean("blocked", true);
        e.commit();
    }

    /**
     * Scans every row of shop_details and keeps only the last row's shop_name. For example, rows
     * "Main" then one with a null name give "false". No rows, or an SQLException, also give
     * "false". The cursor and helper are closed in every case.
     */
    public String queryShopDB() {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getBaseContext());
        String result = "false";
        String str_test = null;
        Cursor cursor = null;
        try {


            cursor = db.getDatabaseObj().query("shop_details", null,
                    null, null,
                    null, null, null);

            int shop_name_index = cursor.getColumnIndex("shop_name");

            while (cursor.moveToNext()) {
                str_test = cursor.getString(shop_name_index);
            }

            if(str_test != null && !str_test.isEmpty()){
                result = "true";
            }

        } catch (SQLException e) {
            CommonMethods.prtMsg("Sql exception while deleting particular record for shop:::::" + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return result;
    }

    /**
     * Adds the text as a new row of push_msg_list in the push_list column, so repeated messages
     * each get their own row. An SQLException is only logged, and the helper is closed afterwards.
     */
    public void insertPushMsg(String msgString){

        Date date = new Date();
        String current_date = date.getDate()+"/"+date.getMonth()+"1/"+date.getYear()+" "+date.getHours()
                +":"+date.getMinutes();

        ContentValues cv = new ContentValues();
        cv.put("push_list",msgString);

        KeralaDatabaseHelper databaseHelper = new KeralaDatabaseHelper(getBaseContext());
        try{
            int Insertedrows = (int)databaseHelper.open().getDatabaseObj().insert
                    ("push_msg_list", null, cv);
            CommonMethods.prtMsg("No of inserted rows into push messages is ::::::::::"+Insertedrows);

        }catch (SQLException e){
            CommonMethods.prtMsg("Sql exception :::::::::"+e.toString());
        }finally {
            databaseHelper.close();
        }
    }

}
