/*
 * Shows a shop report screen. The user picks a date range and filters, and a background task calls
 * the getShopReport web service. The JSON array it returns becomes a list of StockReportPojo rows,
 * which ShopReportAdaptor displays. onCreate binds the header views and sizes them from the screen
 * metrics before the parent activity's onCreate runs, then wires the search button and the list
 * taps. A search starts only when a network is active and both date fields hold text. Tapping a
 * row opens ShopDetailReport with just that row's position, which indexes into the static
 * mShopDetails list the adapter was built from.
 */
package com.brivofen.velvirex.hierarchy.ecpl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.velvirex.hierarchy.adapter.ShopReportAdaptor;
import com.brivofen.velvirex.hierarchy.pojo.StockReportPojo;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopReport extends FilterActivity {

	ListView mReportList;
	TextView mStateHedder, mAreaHedder, mDistCodeHedder, mDistributorHedder, mItemCodeHedder;
	TextView mItemHedder, mBilledHedder, mTotalShopsHedder, mUnBilledHedder;
	LinearLayout mHedderLayout;

	double width = 0.00, height = 0.00;

	/**
	 * Static and public so the rows outlive this activity instance; it is replaced by a new list
	 * on each onCreate and after each successful parse, never cleared in place.
	 */
	public static List<StockReportPojo> mShopDetails = new ArrayList<StockReportPojo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set and its headers sized before super.onCreate, so the parent's onCreate
		// runs with this screen's views in place; mReportTitle and mSearchBtn are only touched
		// after it returns.
		setContentView(R.layout.shop_report);
		mIntVariable();
		mScreenArrangement();
		super.onCreate(savedInstanceState);

		mReportTitle.setText("Shop report");

		// Each new screen starts with no rows until a search succeeds.
		mShopDetails = new ArrayList<StockReportPojo>();
		mSearchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isNetworkConnected()) {
					// Both dates must be non-blank after trimming; the trimmed values are copied
					// into mFromDate and mToDate, while the request builds its URL from the edit
					// fields again.
					if (mFromeDateEdit.getText().toString().trim().length() > 0 && mToDateEdit.getText().toString().trim().length() > 0) {
						mFromDate = mFromeDateEdit.getText().toString().trim();
						mToDate = mToDateEdit.getText().toString().trim();
						new SearchReportAsyncTask().execute();
					}
					else {
						Toast.makeText(getApplicationContext(), "Please select date", Toast.LENGTH_LONG).show();
					}
				}
				else {
					Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
				}
			}
		});

		mReportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ShopReport.this, ShopDetailReport.class);
				// Only the row index is passed, so it is meaningful only against the current
				// contents of mShopDetails.
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	}

	public void mIntVariable() {
		mHedderLayout = (LinearLayout) findViewById(R.id.report_hedder_layout);

		mReportList = (ListView) findViewById(R.id.list_report);
		mReportList.setSmoothScrollbarEnabled(true);
		mReportList.setAnimationCacheEnabled(false);
		mReportList.setScrollingCacheEnabled(false);

		mStateHedder = (TextView) findViewById(R.id.state_hedder);
		mAreaHedder = (TextView) findViewById(R.id.area_hedder);
		mDistCodeHedder = (TextView) findViewById(R.id.dist_code_hedder);

		mDistributorHedder = (TextView) findViewById(R.id.distributor_hedder);
		mItemCodeHedder = (TextView) findViewById(R.id.item_code_hedder);

		mItemHedder = (TextView) findViewById(R.id.item_hedder);
		mTotalShopsHedder = (TextView) findViewById(R.id.total_shop_hedder);
		mBilledHedder = (TextView) findViewById(R.id.billed_hedder);
		mUnBilledHedder = (TextView) findViewById(R.id.unbilled_hedder);
	}

	public void mScreenArrangement() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		BillingConstant.mHeight = height;
		BillingConstant.mWidth = width;

		LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The cast applies to width before the multiply, so integer division truncates: on a
		// 1080x1920 screen the cells are 1080*10/100 = 108 px wide and 1920*12/100 = 230 px high
		// (230.4 truncated).
		mHedderTextParam.width = (int) width * 10 / 100;
		mHedderTextParam.height = (int) height * 12 / 100;
		mHedderTextParam.gravity = Gravity.CENTER;
		// One LayoutParams instance is shared by all six headers, so changing it alters every one
		// of them.
		mStateHedder.setLayoutParams(mHedderTextParam);
		mDistCodeHedder.setLayoutParams(mHedderTextParam);
		mItemCodeHedder.setLayoutParams(mHedderTextParam);
		mBilledHedder.setLayoutParams(mHedderTextParam);
		mUnBilledHedder.setLayoutParams(mHedderTextParam);
		mTotalShopsHedder.setLayoutParams(mHedderTextParam);

		LinearLayout.LayoutParams mHedderTextParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Item, distributor and area headers get 12% of the width (1080*12/100 = 129 px) and keep
		// a wrap-content height.
		mHedderTextParam1.width = (int) width * 12 / 100;
		mHedderTextParam1.gravity = Gravity.CENTER;
		mItemHedder.setLayoutParams(mHedderTextParam1);
		mDistributorHedder.setLayoutParams(mHedderTextParam1);
		mAreaHedder.setLayoutParams(mHedderTextParam1);
	}

	/**
	 * Returns true whenever the system reports an active network; that network's connected state
	 * is not inspected.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			// There are no active networks.
			return false;
		}
		else
			return true;
	}

	/**
	 * Runs one report request: a progress dialog opens on the UI thread, the HTTP call and JSON
	 * parse run in the background, and onPostExecute builds the rows and closes the dialog.
	 */
	class SearchReportAsyncTask extends AsyncTask<String, Void, Boolean> {

		String mResponseData;
		private ProgressDialog dialogs;
		/**
		 * Parsed body; stays null when the status isn't 200 or the body isn't a JSON array.
		 */
		JSONArray jsonoResponse;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialogs = new ProgressDialog(ShopReport.this);
			dialogs.setMessage("Loading...");
			dialogs.show();
		}

		@Override
		protected Boolean doInBackground(String... urls) {
			// A fresh client is made per request; the finally block shuts its connection manager
			// down whether the call returns, fails or throws.
			HttpClient httpclient = new DefaultHttpClient();
			try {
				CommonMethods.prtMsg("Details::::: " + mDistributorNameID + " " + mFromeDateEdit.getText().toString().trim() + " " + mToDateEdit.getText().toString().trim()
						+ " " + mTeritoryNameID + " " + mAreaNameID + " " + mSalesOfficeNameID + " " + mSalesSupervisorNameID);

				CommonMethods.prtMsg("Destails : " + WebConfig.SERVER + "/ecpl/rest/mobileservice/getShopReport?employeeId=" + emp_code + "&roleId=" + role + "&distributorId=" + mDistributorNameID
						+ "&startDate=" + mFromeDateEdit.getText().toString().trim() + "&endDate=" + mToDateEdit.getText().toString().trim() + "&territoryName=" + mTeritoryNameID
						+ "&areaName=" + mAreaNameID + "&superStockistId=0&salSupervisor=" + mSalesSupervisorNameID + "&salOfficer=" + mSalesOfficeNameID);

				// Same URL as the logged one: dates come from the edit fields again and
				// superStockistId is always sent as 0.
				HttpGet httppost = new HttpGet(WebConfig.SERVER + "/ecpl/rest/mobileservice/getShopReport?employeeId=" + emp_code + "&roleId=" + role + "&distributorId=" + mDistributorNameID
						+ "&startDate=" + mFromeDateEdit.getText().toString().trim() + "&endDate=" + mToDateEdit.getText().toString().trim() + "&territoryName=" + mTeritoryNameID
						+ "&areaName=" + mAreaNameID + "&superStockistId=0&salSupervisor=" + mSalesSupervisorNameID + "&salOfficer=" + mSalesOfficeNameID);

				HttpResponse response = httpclient.execute(httppost);

				// Returns true only for status 200 with a body that parses as a JSON array; any
				// other status, an IOException or a JSONException ends in false.
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					mResponseData = EntityUtils.toString(entity);
					jsonoResponse = new JSONArray(mResponseData);
					System.out.println("hkasfhal" + mResponseData);
					return true;
				}

			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Gson writes the body as a JSON string literal, so a null body logs as null.
			CommonMethods.prtMsg("Details::::: Response:::::: " + result + "   " + new Gson().toJson(mResponseData));

			if (result) {

				try {

					if (mResponseData != null) {
						if (jsonoResponse != null) {

							// Rows go into a local list first, so if getString throws on a missing
							// key the catch below runs and mShopDetails keeps its previous rows.
							List<StockReportPojo> mParsedDetails = new ArrayList<StockReportPojo>();
							// An empty array yields an empty list, which still replaces the
							// adapter and clears the screen.
							for (int i = 0; i < jsonoResponse.length(); i++) {

								JSONObject mTempObj = jsonoResponse.getJSONObject(i);
								StockReportPojo mStockObj = new StockReportPojo();
								mStockObj.setState(mTempObj.getString("stateName"));
								mStockObj.setArea(mTempObj.getString("areaName"));
								mStockObj.setDistCode(mTempObj.getString("distributorCode"));
								mStockObj.setDistributor(mTempObj.getString("distributorName"));
								mStockObj.setItemCode(mTempObj.getString("itemCode"));
								mStockObj.setItem(mTempObj.getString("itemName"));
								mStockObj.setLeadPack(mTempObj.getString("leadPack"));
								mStockObj.setSaleInQty(mTempObj.getString("quantity"));
								mStockObj.setmOutofStock(mTempObj.getString("isOutOfStock"));
								mStockObj.setmStatus(mTempObj.getString("status"));
								mStockObj.setmShopId(mTempObj.getString("shopId"));
								mStockObj.setShopeName(mTempObj.getString("shopName"));
								mStockObj.setmItemId(mTempObj.getString("itemId"));
								mStockObj.setmDistributorId(mTempObj.getString("distributorId"));
								mStockObj.setTotalShops(mTempObj.getString("totalShop"));
								mStockObj.setBilled(mTempObj.getString("billed"));
								mStockObj.setUnBilled(mTempObj.getString("unBilled"));
								mParsedDetails.add(mStockObj);

							}
							mShopDetails = mParsedDetails;

								ShopReportAdaptor adapter = new ShopReportAdaptor(ShopReport.this, mShopDetails);
								mReportList.setAdapter(adapter);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Unable to load shop report", Toast.LENGTH_LONG).show();
				}

			}
			else {
				Toast.makeText(getApplicationContext(), "Search failed, please try again", Toast.LENGTH_LONG).show();
			}
			// Reached after success, parse failure and request failure alike, so the dialog is
			// closed on every path through this method.
			dialogs.dismiss();

		}

	}

}
