// Stand-in for Google Cloud Messaging (play-services-gcm): GoogleCloudMessaging. register gives a
// registration id made from this device's Settings.Secure.ANDROID_ID and the sender id (a device
// without ANDROID_ID gets a random id made once per install and kept in this stand-in's own
// preferences); getMessageType reads the "message_type" extra of a received message intent.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.IOException;
import java.security.SecureRandom;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The stand-in keeps no state of its own, so each call gives a client for this context. */
    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /**
     * Returns "&lt;device id&gt;:&lt;senderId&gt;" (sender ids joined by commas), the device id being
     * Settings.Secure.ANDROID_ID. Throws IOException("INVALID_SENDER") for an empty sender id.
     */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0 || senderIds[0] == null || senderIds[0].length() == 0) {
            throw new IOException("INVALID_SENDER");
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.length() == 0) {
            androidId = installId();
        }
        StringBuilder senders = new StringBuilder();
        for (String senderId : senderIds) {
            if (senders.length() > 0) {
                senders.append(',');
            }
            senders.append(senderId);
        }
        return androidId + ":" + senders;
    }

    /** A random 64-bit hex id, made on first use and kept in the preferences file "gcm_stand_in". */
    private synchronized String installId() {
        SharedPreferences prefs = context.getSharedPreferences("gcm_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = Long.toHexString(new SecureRandom().nextLong());
            prefs.edit().putString("install_id", id).commit();
        }
        return id;
    }

    /**
     * The "message_type" extra of the intent, or MESSAGE_TYPE_MESSAGE when it has none. Null for
     * an intent that carries no extras at all.
     */
    public String getMessageType(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }
}
