/*
 * Shows shop-level detail for one entry picked on the ShopReport screen, and fetches it as soon as
 * the activity is created. The "position" intent extra selects the entry by indexing the static
 * ShopReport.mShopDetails list. The date range comes from the static FilterActivity.mFromDate and
 * mToDate. SearchReportAsyncTask performs the HTTP GET off the UI thread, maps each JSON object to
 * a StockReportPojo and hands the list to a ShopDetailAdaptor.
 */
package com.brivofen.velvirex.hierarchy.ecpl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.velvirex.hierarchy.adapter.ShopDetailAdaptor;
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

public class ShopDetailReport extends Activity
{
	double width = 0.0, height = 0.0;

	TextView mItemHedder, mStateHedder, mAreaHedder, mDistCodeHedder,
			mDistributorHedder, mItemCodeHedder, mShopName, mSalesQty;

	/**
	 * This activity's own result list, separate from ShopReport.mShopDetails, which supplies the
	 * request parameters; onPostExecute replaces it with a new list.
	 */
	List<StockReportPojo> mShopDetails = new ArrayList<StockReportPojo>();

	LinearLayout mHedderLayout;

	ListView mReportList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// There is no search step: the request starts from onCreate once the views are bound and
		// sized.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_detail_report);
		mIntVariable();
		mScreenArrangement();

		// When offline, the list stays empty and only a toast appears.
		if (isNetworkConnected())
		{
			new SearchReportAsyncTask().execute();
		}
		else
		{
			Toast.makeText(getApplicationContext(),
					"Please check your internet connection", Toast.LENGTH_LONG)
					.show();
		}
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
		mShopName = (TextView) findViewById(R.id.shop_name_hedder);
		mSalesQty = (TextView) findViewById(R.id.sales_qty);
	}

	@SuppressWarnings("deprecation")
	public void mScreenArrangement()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;

		BillingConstant.mHeight = height;
		BillingConstant.mWidth = width;

		LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Four narrow columns: at 1080x1920 each is 1080*10/100 = 108 px wide and 1920*12/100 =
		// 230 px tall.
		mHedderTextParam.width = ((int) width * 10) / 100;
		mHedderTextParam.height = ((int) height * 12) / 100;
		mHedderTextParam.gravity = Gravity.CENTER;
		mStateHedder.setLayoutParams(mHedderTextParam);
		mDistCodeHedder.setLayoutParams(mHedderTextParam);
		mItemCodeHedder.setLayoutParams(mHedderTextParam);
		mSalesQty.setLayoutParams(mHedderTextParam);

		// Four wider columns with no height set, so they keep WRAP_CONTENT: at a width of 1080
		// each is 1080*15/100 - 1 = 161 px.
		LinearLayout.LayoutParams mHedderTextParam1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mHedderTextParam1.width = ((int) width * 15) / 100 - 1;
		mHedderTextParam1.gravity = Gravity.CENTER;

		mItemHedder.setLayoutParams(mHedderTextParam1);
		mDistributorHedder.setLayoutParams(mHedderTextParam1);
		mAreaHedder.setLayoutParams(mHedderTextParam1);
		mShopName.setLayoutParams(mHedderTextParam1);

	}

	/**
	 * Any active network reported by ConnectivityManager counts as online.
	 */
	private boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null;
	}

	class SearchReportAsyncTask extends AsyncTask<String, Void, Boolean>
	{
		String mResponseData;
		JSONArray jsonoResponse;

		private ProgressDialog dialogs;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialogs = new ProgressDialog(ShopDetailReport.this);

			dialogs.setMessage("Loading...");
			dialogs.show();
		}

		@Override
		protected Boolean doInBackground(String... urls)
		{
			// The client is created outside the try so the finally block can shut it down on every
			// exit, including after a caught exception.
			HttpClient httpclient = new DefaultHttpClient();
			try
			{

				// getIntent is read from the background thread. The "position" extra (default 0)
				// must index an existing ShopReport.mShopDetails entry, and that one entry
				// supplies both ids. Values are appended without URL encoding.
				HttpGet httppost = new HttpGet(
						WebConfig.SERVER + "/ecpl/rest/mobileservice/getShopDetailReport?distributorId=" + ShopReport.mShopDetails.get(getIntent().getIntExtra("position", 0)).getmDistributorId() + "&itemId=" + ShopReport.mShopDetails.get(getIntent().getIntExtra("position", 0)).getmItemId() + "&startDate=" + FilterActivity.mFromDate + "&endDate=" + FilterActivity.mToDate);

				HttpResponse response = httpclient.execute(httppost);

				// Non-200 responses fall through to return false.
				if (response.getStatusLine().getStatusCode() == 200)
				{
					HttpEntity entity = response.getEntity();
					mResponseData = EntityUtils.toString(entity);
					jsonoResponse = new JSONArray(mResponseData);
					System.out.println("hkasfhal" + mResponseData);

					return true;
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
			finally
			{
				httpclient.getConnectionManager().shutdown();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			// true means the body was read and parsed as a JSON array.
			if (result && mResponseData != null)
			{
				try
				{
					if (jsonoResponse != null)
					{
						// A missing key makes getString throw, which leaves mShopDetails partly
						// filled and the adapter unset, and shows an error toast.
						mShopDetails = new ArrayList<StockReportPojo>();
						for (int i = 0; i < jsonoResponse.length(); i++)
						{
							final JSONObject mTempObj = jsonoResponse
									.getJSONObject(i);
							StockReportPojo mStockObj = new StockReportPojo();

							mStockObj.setState(mTempObj.getString("stateName"));
							mStockObj.setmStatus(mTempObj.getString("status"));
							mStockObj.setmDistributorId(mTempObj.getString("distributorId"));
							mStockObj.setDistCode(mTempObj
									.getString("distributorCode"));
							mStockObj.setDistributor(mTempObj
									.getString("distributorName"));
							mStockObj.setArea(mTempObj.getString("areaName"));
							mStockObj.setmShopId(mTempObj.getString("shopId"));
							mStockObj
									.setItemCode(mTempObj.getString("itemCode"));
							mStockObj
									.setLeadPack(mTempObj.getString("leadPack"));
							mStockObj.setmOutofStock(mTempObj
									.getString("isOutOfStock"));
							mStockObj.setItem(mTempObj.getString("itemName"));
							mStockObj.setTotalShops(mTempObj
									.getString("totalShop"));
							mStockObj.setBilled(mTempObj.getString("billed"));
							mStockObj
									.setUnBilled(mTempObj.getString("unBilled"));
							mStockObj.setSaleInQty(mTempObj
									.getString("quantity"));
							mStockObj.setShopeName(mTempObj
									.getString("shopName"));
							mStockObj.setmItemId(mTempObj.getString("itemId"));

							mShopDetails.add(mStockObj);

						}
						// On an empty array no adapter is set, so the list shows nothing and no
						// message appears.
						if (mShopDetails.size() > 0)
						{
							ShopDetailAdaptor adapter = new ShopDetailAdaptor(
									ShopDetailReport.this, mShopDetails);
							mReportList.setAdapter(adapter);
						}
					}

				}
				catch (Exception e)
				{
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Unable to load report", Toast.LENGTH_LONG)
							.show();
				}

			}
			else
			{
				Toast.makeText(getApplicationContext(),
						"Unable to load report", Toast.LENGTH_LONG)
						.show();
			}
			// Dismissed on every path, after any toast.
			dialogs.dismiss();
		}
	}
}
