/*
 * Shows a stock report. Once both dates are filled in, a background task calls the getStockReport
 * web service with the inherited filter values and turns the returned JSON array into
 * StockReportPojo rows. Three tab buttons store a report type in mType, restyle themselves, rename
 * the last header column and rebuild StockReportAdaptor over the current mDetailList, so switching
 * tabs redraws without a new request. A search builds its adapter with the current mType, so
 * results appear in whichever tab is selected. Header and button sizes come from the screen
 * metrics and are set before the parent activity's onCreate runs.
 */
package com.brivofen.velvirex.hierarchy.ecpl;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.velvirex.hierarchy.adapter.StockReportAdaptor;
import com.brivofen.velvirex.hierarchy.pojo.StockReportPojo;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockReport extends FilterActivity {

	ListView mReportList;
	Button mReportType1, mReportType2, mReportType3;
	TextView mStateHedder, mAreaHedder, mDistCodeHedder, mDistributorHedder, mItemCodeHedder;
	TextView mItemHedder, mLeadPackHedder, mStockEnteredHedder;
	LinearLayout mHedderLayout;

	double width = 0.00, height = 0.00;
	/**
	 * Selected report type, 1 to 3, set by the tab buttons and passed to every adapter built here;
	 * starts at 1, the first tab's value.
	 */
	int mType = 1;

	/**
	 * Replaced, not cleared, after each fully parsed response; until a search succeeds the tabs
	 * show an empty list.
	 */
	ArrayList<StockReportPojo> mDetailList = new ArrayList<StockReportPojo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the soft keyboard hidden when the window gains focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.stock_report);
		mIntVariable();
		mScreenArrangement();
		// Views are bound and sized before the parent's onCreate, so it runs with this layout
		// already set.
		super.onCreate(savedInstanceState);

		mSearchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both dates must be non-blank after trimming; the request reads them from these
				// fields again.
				if (mFromeDateEdit.getText().toString().trim().length() > 0 && mToDateEdit.getText().toString().trim().length() > 0) {
					new SearchReportAsyncTask().execute();
				}
				else {
					Toast.makeText(getApplicationContext(), "Please select date", Toast.LENGTH_LONG).show();
				}
			}
		});

		mReportType1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tab sets its own background to the selected style and the other two to the
				// plain one, so exactly one looks selected.
				mReportType1.setBackgroundResource(R.drawable.border_style_select);
				mReportType2.setBackgroundResource(R.drawable.border_style);
				mReportType3.setBackgroundResource(R.drawable.border_style);
				mStockEnteredHedder.setText("Stock Entered");
				mType = 1;
				// The type reaches the adapter only through its constructor here, so a new adapter
				// is built on each tab change.
				mReportList.setAdapter(new StockReportAdaptor(StockReport.this, mDetailList, mType));
			}
		});

		mReportType2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mReportType1.setBackgroundResource(R.drawable.border_style);
				mReportType2.setBackgroundResource(R.drawable.border_style_select);
				mReportType3.setBackgroundResource(R.drawable.border_style);
				mStockEnteredHedder.setText("Sale in Qty(Kg)");
				mType = 2;
				mReportList.setAdapter(new StockReportAdaptor(StockReport.this, mDetailList, mType));
			}
		});

		mReportType3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mReportType1.setBackgroundResource(R.drawable.border_style);
				mReportType2.setBackgroundResource(R.drawable.border_style);
				mReportType3.setBackgroundResource(R.drawable.border_style_select);
				mStockEnteredHedder.setText("Stock in Hand(Kg)");
				mType = 3;
				mReportList.setAdapter(new StockReportAdaptor(StockReport.this, mDetailList, mType));
			}
		});

	}

	public void mIntVariable() {
		mHedderLayout = (LinearLayout) findViewById(R.id.report_hedder_layout);

		mReportList = (ListView) findViewById(R.id.list_report);

		mReportType1 = (Button) findViewById(R.id.report_type1);
		mReportType2 = (Button) findViewById(R.id.report_type2);
		mReportType3 = (Button) findViewById(R.id.report_type3);

		mStateHedder = (TextView) findViewById(R.id.state_hedder);
		mAreaHedder = (TextView) findViewById(R.id.area_hedder);
		mDistCodeHedder = (TextView) findViewById(R.id.dist_code_hedder);

		mDistributorHedder = (TextView) findViewById(R.id.distributor_hedder);
		mItemCodeHedder = (TextView) findViewById(R.id.item_code_hedder);

		mItemHedder = (TextView) findViewById(R.id.item_hedder);

		mLeadPackHedder = (TextView) findViewById(R.id.lead_pack_hedder);
		mStockEnteredHedder = (TextView) findViewById(R.id.stock_enteren_hedder);
	}

	public void mScreenArrangement() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		BillingConstant.mHeight = height;
		BillingConstant.mWidth = width;

		LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The cast applies to width first and integer division truncates: on 1080x1920 the cells
		// are 108 px wide and 1920*12/100 = 230 px high.
		mHedderTextParam.width = (int) width * 10 / 100;
		mHedderTextParam.height = (int) height * 12 / 100;
		mHedderTextParam.gravity = Gravity.CENTER;
		// These five headers share one LayoutParams instance, so a change to it affects all of
		// them.
		mStateHedder.setLayoutParams(mHedderTextParam);
		mDistCodeHedder.setLayoutParams(mHedderTextParam);
		mItemCodeHedder.setLayoutParams(mHedderTextParam);
		mLeadPackHedder.setLayoutParams(mHedderTextParam);
		mStockEnteredHedder.setLayoutParams(mHedderTextParam);

		LinearLayout.LayoutParams mHedderTextParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Wider cells than the first group: 1080*16/100 = 172, minus 1 gives 171 px.
		mHedderTextParam1.width = ((int) width * 16 / 100) - 1;
		mHedderTextParam1.gravity = Gravity.CENTER;
		mItemHedder.setLayoutParams(mHedderTextParam1);
		mDistributorHedder.setLayoutParams(mHedderTextParam1);
		mAreaHedder.setLayoutParams(mHedderTextParam1);

		LinearLayout.LayoutParams mButtonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The three tab buttons share one LayoutParams of 30% width and 8% height, for example 324
		// x 153 px on 1080x1920 (153.6 truncated).
		mButtonParam.width = (int) width * 30 / 100;
		mButtonParam.height = (int) height * 8 / 100;
		mButtonParam.gravity = Gravity.CENTER;
		mReportType1.setLayoutParams(mButtonParam);
		mReportType2.setLayoutParams(mButtonParam);
		mReportType3.setLayoutParams(mButtonParam);
	}

	/**
	 * One request per search: the dialog opens on the UI thread, fetching and JSON parsing run in
	 * the background, and onPostExecute builds the rows and closes the dialog.
	 */
	class SearchReportAsyncTask extends AsyncTask<String, Void, Boolean> {

		String mResponseData;
		private ProgressDialog dialog;
		JSONArray jsonoResponse;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(StockReport.this);
			dialog.setMessage("Loading...");
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(String... urls) {
			// A new client per request; its connection manager is shut down in finally on every
			// outcome.
			HttpClient httpclient = new DefaultHttpClient();
			try {
				HttpGet httppost = new HttpGet(WebConfig.SERVER + "/ecpl/rest/mobileservice/getStockReport?employeeId=" + emp_code + "&roleId=" + role + "&distributorId=" + mDistributorNameID
						+ "&startDate=" + mFromeDateEdit.getText().toString().trim() + "&endDate=" + mToDateEdit.getText().toString().trim() + "&territoryName=" + mTeritoryNameID
						+ "&areaName=" + mAreaNameID + "&superStockistId=0&salSupervisor=" + mSalesSupervisorNameID + "&salOfficer=" + mSalesOfficeNameID);
				HttpResponse response = httpclient.execute(httppost);

				// True only for status 200 with a body that parses as a JSON array; other statuses
				// and caught exceptions return false.
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					mResponseData = EntityUtils.toString(entity);
					jsonoResponse = new JSONArray(mResponseData);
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

			if (result) {

				try {

					// When result is true, jsonoResponse is already set, since true is returned
					// only after a successful parse.
					if (mResponseData != null) {
						// Rows are collected locally so a missing key, which makes getString
						// throw, leaves mDetailList unchanged and shows the error toast.
						ArrayList<StockReportPojo> mParsedList = new ArrayList<StockReportPojo>();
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
							mStockObj.setStockEntered(mTempObj.getString("stockEntered"));
							mStockObj.setSaleInQty(mTempObj.getString("quantity"));
							mStockObj.setStockInHand(mTempObj.getString("stockInHand"));
							mParsedList.add(mStockObj);
						}
						mDetailList = mParsedList;
						// An empty array still replaces the adapter, which clears the list.
						mReportList.setAdapter(new StockReportAdaptor(StockReport.this, mDetailList, mType));
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Unable to load stock report", Toast.LENGTH_LONG).show();
				}

			}
			else {
				Toast.makeText(getApplicationContext(), "Search failed, please try again", Toast.LENGTH_LONG).show();
			}
			// Runs after success, parse failure and request failure alike, so the dialog closes on
			// every path through this method.
			dialog.dismiss();
		}
	}
}
