package com.brivofen.velvirex.ecpl.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.velvirex.billing.pojo.VersionRestPostDto;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.rest.dto.VersionResponseDto;

/**
 * Asks the server's version check (WebConfig.BILL_VERSION) in the background for the newest app
 * version and compares it with the installed versionCode. The listener is called on the main
 * thread with the Result, also when the check failed; then hasNewVersion() is false.
 */
public class CheckNewAppVersion extends AsyncTask<Void, Void, CheckNewAppVersion.Result> {

	/**
	 * Called once the check has finished.
	 */
	public interface ITaskComplete {
		void onTaskComplete(Result result);
	}

	/**
	 * Outcome of one version check.
	 */
	public static class Result {

		private final Context context;
		private final int newVersionCode;
		private final int oldVersionCode;

		Result(Context context, int newVersionCode, int oldVersionCode) {
			this.context = context;
			this.newVersionCode = newVersionCode;
			this.oldVersionCode = oldVersionCode;
		}

		/**
		 * True only when the server named a version code higher than the installed one.
		 */
		public boolean hasNewVersion() {
			return newVersionCode > oldVersionCode;
		}

		/**
		 * The server's version code, 0 when the check got no usable answer.
		 */
		public int getNewVersionCode() {
			return newVersionCode;
		}

		/**
		 * The installed versionCode.
		 */
		public int getOldVersionCode() {
			return oldVersionCode;
		}

		/**
		 * Opens this app's page in the Play Store app, or in the browser when no store app is
		 * installed.
		 */
		public void openUpdateLink() {
			String packageName = context.getPackageName();
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName));
			// The context may be the application or a service, which have no task of their own.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Intent web = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(web);
			}
		}
	}

	private final Context context;
	private ITaskComplete listener;

	public CheckNewAppVersion(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * Returns this task, so execute() can be chained.
	 */
	public CheckNewAppVersion setOnTaskCompleteListener(ITaskComplete listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected Result doInBackground(Void... params) {
		int installedVersionCode = getInstalledVersionCode();
		int serverVersionCode = 0;
		try {
			VersionRestPostDto request = new VersionRestPostDto();
			request.setEmp_id(Constant.emp_code);
			request.setImei_no(Constant.Imei_no);
			request.setVersion_no(installedVersionCode);
			String data = new Gson().toJson(request);

			String res = new HttpConfig().doPostEcpl(data, WebConfig.BILL_VERSION);
			CommonMethods.prtMsg("Version check response :::: " + res);
			if (res != null && res.trim().length() > 0) {
				VersionResponseDto response = new Gson().fromJson(res.trim(), VersionResponseDto.class);
				if (response != null && response.getVersionNo() != null) {
					serverVersionCode = response.getVersionNo();
				}
			}
		} catch (Exception e) {
			// An answer that is not the expected JSON counts as no answer.
			CommonMethods.prtMsg("Version check failed :::: " + e.toString());
		}
		return new Result(context, serverVersionCode, installedVersionCode);
	}

	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);
		if (listener != null) {
			listener.onTaskComplete(result);
		}
	}

	/**
	 * versionCode of the installed package, 0 if the package manager cannot tell.
	 */
	private int getInstalledVersionCode() {
		try {
			return context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
