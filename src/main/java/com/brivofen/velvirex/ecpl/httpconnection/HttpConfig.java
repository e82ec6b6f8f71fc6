package com.brivofen.velvirex.ecpl.httpconnection;

import android.util.Log;

import com.velvirex.billing.utils.BillingConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts request bodies to the server. Blocking network call, so it must run off the main thread.
 */
public class HttpConfig {

	private static final String TAG = "HttpConfig";
	private static final int CONNECT_TIMEOUT_MS = 30000;
	private static final int READ_TIMEOUT_MS = 60000;

	/**
	 * POSTs data (a JSON text; null is sent as an empty body) to url with Content-Type
	 * application/json and returns the answer's body as UTF-8 text. A failed request, whether no
	 * connection, a timeout, a bad url or a reply status outside 2xx, gives "" and never an
	 * exception. The reply status is kept in BillingConstant.statuscodehttp, which the callers
	 * check after the call.
	 */
	public String doPostEcpl(String data, String url) {
		HttpURLConnection connection = null;
		try {
			byte[] body = (data != null ? data : "").getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
			connection.setReadTimeout(READ_TIMEOUT_MS);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			connection.setRequestProperty("Accept", "application/json");
			connection.setFixedLengthStreamingMode(body.length);

			OutputStream out = connection.getOutputStream();
			try {
				out.write(body);
				out.flush();
			} finally {
				out.close();
			}

			int status = connection.getResponseCode();
			BillingConstant.statuscodehttp = status;
			if (status < 200 || status > 299) {
				Log.w(TAG, "POST " + url + " answered HTTP " + status);
				return "";
			}
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream answer = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					answer.write(buffer, 0, n);
				}
				return answer.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w(TAG, "POST " + url + " failed: " + e);
			return "";
		} catch (RuntimeException e) {
			// e.g. a null url or one HttpURLConnection rejects
			Log.w(TAG, "POST " + url + " failed: " + e);
			return "";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
