/*
 * Shows an out-of-stock report screen that reuses the FilterActivity filter form, hides its date
 * fields, and fetches report rows from a REST endpoint when the search button is pressed. onCreate
 * binds the views and sizes the header columns from the screen size, then installs a one-row
 * placeholder list. A search click checks connectivity and starts SearchReportAsyncTask. That task
 * sends an HTTP GET built from the inherited filter values on a background thread and parses the
 * JSON array. Back on the UI thread it maps each object to a StockReportPojo and swaps the list
 * adapter.
 */
package com.brivofen.velvirex.hierarchy.ecpl;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.velvirex.hierarchy.adapter.OutofStockReportAdaptor;
import com.brivofen.velvirex.hierarchy.pojo.StockReportPojo;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.net.URLEncoder;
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

public class OutOfStockReport extends FilterActivity
{
	/**
	 * Screen size in pixels, filled by mScreenArrangement and used to size the headers and the
	 * search button as percentages.
	 */
	double width = 0.0, height = 0.0;

	TextView mItemHedder, mStateHedder, mAreaHedder, mDistCodeHedder,
			mDistributorHedder, mItemCodeHedder, mLeadPackHedder,
			mOutofStockHedder, mStockinHandHedder, mStatusHedder;

	/**
	 * Backs the initial adapter only; search results go into a fresh list, so this one keeps its
	 * placeholder row.
	 */
	ArrayList<StockReportPojo> mDetailList = new ArrayList<StockReportPojo>();

	LinearLayout mHedderLayout;

	ListView mReportList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout is set and the views are bound and sized before super.onCreate runs; the
		// inherited date fields, title and search button are only touched after it returns.
		setContentView(R.layout.out_of_stock_report);

		mIntVariable();

		mScreenArrangement();

		super.onCreate(savedInstanceState);

		mFromeDateEdit.setVisibility(View.GONE);
		mToDateEdit.setVisibility(View.GONE);
		mReportTitle.setText("Out of stock report");

		// Show one empty row until a search is run
		StockReportPojo ss = new StockReportPojo();
		mDetailList.add(ss);

		if (mDetailList.size() > 0)
		{
			OutofStockReportAdaptor adapter = new OutofStockReportAdaptor(
					OutOfStockReport.this, mDetailList);
			mReportList.setAdapter(adapter);
		}

		LinearLayout.LayoutParams mSearchBtnParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The cast binds to width before the multiply, so the arithmetic is integer: on a
		// 1080x1920 screen the button is 1080*25/100 = 270 px wide and 1920*8/100 = 153 px tall.
		mSearchBtnParams.width = ((int) width * 25) / 100;
		mSearchBtnParams.height = ((int) height * 8) / 100;
		mSearchBtn.setLayoutParams(mSearchBtnParams);

		mSearchBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Without an active network no task is started and only a toast is shown.
				if (isNetworkConnected())
				{
					new SearchReportAsyncTask().execute();
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							"Please check your internet connection",
							Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	/**
	 * Must run after setContentView and before mScreenArrangement, which sets layout params on
	 * these views.
	 */
	public void mIntVariable()
	{
		mHedderLayout = (LinearLayout) findViewById(R.id.report_hedder_layout);
		mReportList = (ListView) findViewById(R.id.list_report);
		mStateHedder = (TextView) findViewById(R.id.state_hedder);
		mAreaHedder = (TextView) findViewById(R.id.area_hedder);
		mDistCodeHedder = (TextView) findViewById(R.id.dist_code_hedder);
		mDistributorHedder = (TextView) findViewById(R.id.distributor_hedder);
		mItemCodeHedder = (TextView) findViewById(R.id.item_code_hedder);
		mItemHedder = (TextView) findViewById(R.id.item_hedder);
		mLeadPackHedder = (TextView) findViewById(R.id.lead_pack_hedder);
		mStockinHandHedder = (TextView) findViewById(R.id.stock_inhand_hedder);
		mOutofStockHedder = (TextView) findViewById(R.id.out_of_stock_hedder);
		mStatusHedder = (TextView) findViewById(R.id.status_hedder);
	}

	@SuppressWarnings("deprecation")
	public void mScreenArrangement()
	{
		// The deprecated display and FILL_PARENT calls in this method are why the warning is
		// suppressed.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;

		// Publishes the screen size to static fields of BillingConstant, where other code can read
		// it.
		BillingConstant.mHeight = height;
		BillingConstant.mWidth = width;

		// All ten headers share one params object whose fixed width overrides the FILL_PARENT
		// passed to the constructor: at 1080x1920 each header is 1080*10/100 - 2 = 106 px wide and
		// 1920*12/100 = 230 px tall.
		LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mHedderTextParam.width = ((int) width * 10) / 100 - 2;
		mHedderTextParam.height = ((int) height * 12) / 100;
		mHedderTextParam.gravity = Gravity.CENTER;
		mStateHedder.setLayoutParams(mHedderTextParam);
		mDistCodeHedder.setLayoutParams(mHedderTextParam);
		mItemCodeHedder.setLayoutParams(mHedderTextParam);
		mLeadPackHedder.setLayoutParams(mHedderTextParam);
		mItemHedder.setLayoutParams(mHedderTextParam);
		mDistributorHedder.setLayoutParams(mHedderTextParam);
		mAreaHedder.setLayoutParams(mHedderTextParam);
		mOutofStockHedder.setLayoutParams(mHedderTextParam);
		mStatusHedder.setLayoutParams(mHedderTextParam);
		mStockinHandHedder.setLayoutParams(mHedderTextParam);
	}

	/**
	 * Treats the device as online whenever ConnectivityManager reports an active network; the
	 * state of that network is not examined.
	 */
	private boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null;
	}

	/**
	 * Runs one search: it shows a progress dialog, fetches on a background thread and fills the
	 * list on the UI thread. Each click creates a new instance because an AsyncTask can execute
	 * only once.
	 */
	class SearchReportAsyncTask extends AsyncTask<String, Void, Boolean>
	{
		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
		 * writes visible to the UI-thread callback.
		 */
		String mResponseData;
		JSONArray jsonoResponse;

		private ProgressDialog dialogs;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialogs = new ProgressDialog(OutOfStockReport.this);

			dialogs.setMessage("Loading...");
			dialogs.show();
		}

		@Override
		protected Boolean doInBackground(String... urls)
		{
			try
			{

				// The query uses filter values inherited from FilterActivity. The four name values
				// are URL-encoded as UTF-8, the ids are appended as they are, and superStockistId
				// is always 0.
				HttpGet httppost = new HttpGet(
						WebConfig.SERVER + "/ecpl/rest/mobileservice/getOutOfStockReport?employeeId=" + emp_code + "&roleId=" + role + "&distributorId=" + mDistributorNameID + "&territoryName="
								+ URLEncoder.encode(mTeritoryName, "utf-8")
								+ "&areaName="
								+ URLEncoder.encode(mAreaName, "utf-8")
								+ "&superStockistId=0&salSupervisor="
								+ URLEncoder.encode(mSalesSupervisorName,
										"utf-8")
								+ "&salOfficer="
								+ URLEncoder.encode(mSalesOfficeName, "utf-8"));

				HttpClient httpclient = new DefaultHttpClient();
				try
				{
				HttpResponse response = httpclient.execute(httppost);

				// Any status other than 200 skips parsing, runs the finally block and ends with
				// false.
				if (response.getStatusLine().getStatusCode() == 200)
				{
					HttpEntity entity = response.getEntity();
					mResponseData = EntityUtils.toString(entity);
					// A body that is not a JSON array throws JSONException, which is caught below
					// and also yields false.
					jsonoResponse = new JSONArray(mResponseData);
					System.out.println("hkasfhal" + mResponseData);

					return true;
				}
				}
				finally
				{
					// Shuts down the client's connections on every exit from the inner block,
					// whether it returns, falls through or throws.
					httpclient.getConnectionManager().shutdown();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			// result is true only after the body was read and parsed, so both fields are set in
			// that case.
			if (result && mResponseData != null)
			{
				try
				{
					if (jsonoResponse != null)
					{
						List<StockReportPojo> mOutofStockDetails = new ArrayList<StockReportPojo>();
						// Each key is read with getString, which throws if the key is missing.
						// That aborts the whole mapping into the catch below, and the list keeps
						// its previous adapter.
						for (int i = 0; i < jsonoResponse.length(); i++)
						{
							final JSONObject mTempObj = jsonoResponse
									.getJSONObject(i);
							StockReportPojo mStockObj = new StockReportPojo();

							mStockObj.setState(mTempObj.getString("stateName"));
							mStockObj.setArea(mTempObj.getString("areaName"));
							mStockObj.setDistCode(mTempObj
									.getString("distributorCode"));
							mStockObj.setDistributor(mTempObj
									.getString("distributorName"));
							mStockObj
									.setItemCode(mTempObj.getString("itemCode"));
							mStockObj.setItem(mTempObj.getString("itemName"));
							mStockObj
									.setLeadPack(mTempObj.getString("leadPack"));
							mStockObj.setSaleInQty(mTempObj
									.getString("quantity"));
							mStockObj.setmOutofStock(mTempObj
									.getString("isOutOfStock"));
							mStockObj.setmStatus(mTempObj.getString("status"));
							mOutofStockDetails.add(mStockObj);

						}
						// An empty array clears the list by removing the adapter, which also drops
						// the placeholder row.
						if (mOutofStockDetails.size() > 0)
						{
							OutofStockReportAdaptor adapter = new OutofStockReportAdaptor(
									OutOfStockReport.this, mOutofStockDetails);
							mReportList.setAdapter(adapter);
						}
						else
						{
							mReportList.setAdapter(null);
						}
					}

				}
				catch (Exception e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Unable to read the report data",
							Toast.LENGTH_LONG).show();
				}

			}
			else
			{
				Toast.makeText(getApplicationContext(),
						"Search failed, please try again", Toast.LENGTH_LONG)
						.show();
			}
			// Dismissed on every path, after any toast.
			dialogs.dismiss();
		}
	}
}
