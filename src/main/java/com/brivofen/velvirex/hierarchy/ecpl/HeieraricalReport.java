/*
 * Shows a drill-down hierarchy report. The user picks optional from and to dates and searches, and
 * the screen fetches a JSON array for the current employee code and lists one row per entry.
 * Tapping a row pushes the current code onto a back stack and loads that row's employee; back pops
 * the stack and reloads, and closes the screen once the stack is empty. Every load runs through
 * SearchReportAsyncTask, which reads mEmployeeCode, mFromeDate and mTodate when it runs, so
 * callers set those fields before execute. Header and input sizes are percentages of the display
 * size, recomputed on configuration change.
 */
package com.brivofen.velvirex.hierarchy.ecpl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.HierarchicalAdaptor;
import com.velvirex.billing.pojo.HierarchyResponseData;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.velvirex.hierarchy.pojo.NonActiveUserDto;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeieraricalReport extends Activity {
	TextView mSnoHedder, mStateHedder, mTotalLoginCodeHedder, mActiveHedder,
			mNonActiveHedder, mBillsHedder, mValueHedder,
			mShopsBillDoneHedder, mNewShopAddedHedder,mReportTitle;
	ListView mReportList;
	EditText mFromeDateEdit, mToDateEdit;
	Button mSearchBtn;
	LinearLayout mHedderLayout, mFilterLayout;
	/**
	 * Display size in pixels, filled by mScreenArrangement and reused by onConfigurationChanged
	 * for its landscape sizes.
	 */
	double width = 0;
	double height = 0;
	/**
	 * Dates in the yy/MM/dd form set by the pickers; they stay empty until a date is picked, and
	 * empty values are still sent as empty query parameters.
	 */
	String mFromeDate = "", mTodate = "";
	/**
	 * Static, so it outlives this instance; it is replaced only after a full successful parse, and
	 * onConfigurationChanged rebuilds the list from it.
	 */
	public static List<HierarchyResponseData> mReportDetails = new ArrayList<HierarchyResponseData>();
	SharedPreferences pref;
	/**
	 * Employee whose report is loaded next; it starts as the stored emp_code preference, or empty
	 * if none is stored, and changes on row taps and back presses.
	 */
	String mEmployeeCode;
	// Employee codes visited while drilling down, restored on back press
	ArrayList mBackPressEmployeeList = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.hierarch_report_layout);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		mEmployeeCode = pref.getString("emp_code", "");
		// Views must be looked up before mScreenArrangement, which sets layout params on them.
		mIntVariable();
		mScreenArrangement();
		super.onCreate(savedInstanceState);
		mReportTitle.setText("Report");
		mSearchBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No report loads on create; the first load happens only when Search is pressed.
				if(isNetworkConnected()){
					new SearchReportAsyncTask().execute();
				}else{
					Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
				}
				
			}
		});
		mFromeDateEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker opens on today's date, whatever was picked before.
				Calendar mcurrentDate = Calendar.getInstance();
				int mYear = mcurrentDate.get(Calendar.YEAR);
				int mMonth = mcurrentDate.get(Calendar.MONTH);
				int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog mDatePicker = new DatePickerDialog(
						HeieraricalReport.this,
						new DatePickerDialog.OnDateSetListener() {
							public void onDateSet(
									DatePicker datepicker,
									int selectedyear,
									int selectedmonth,
									int selectedday) {
								// Calendar.MONTH is zero-based like the picker's month, so
								// selectedmonth is stored unchanged.
								myCalendar.set(Calendar.YEAR, selectedyear);
								myCalendar.set(Calendar.MONTH, selectedmonth);
								myCalendar.set(Calendar.DAY_OF_MONTH,
										selectedday);
								// Two-digit year, then month and day, separated by slashes; the
								// same string goes to the field and to the request.
								String myFormat = "yy/MM/dd";
								SimpleDateFormat sdf = new SimpleDateFormat(
										myFormat, Locale.UK);
								mFromeDateEdit.setText(sdf.format(myCalendar
										.getTime()));
								mFromeDate = sdf.format(myCalendar.getTime());

								
							}
						}, mYear, mMonth, mDay);
				mDatePicker.setTitle("Select date");
				mDatePicker.show();

			}
		});
		mToDateEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Calendar mcurrentDate = Calendar.getInstance();
				int mYear = mcurrentDate.get(Calendar.YEAR);
				int mMonth = mcurrentDate.get(Calendar.MONTH);
				int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog mDatePicker = new DatePickerDialog(
						HeieraricalReport.this,
						new DatePickerDialog.OnDateSetListener() {
							public void onDateSet(
									DatePicker datepicker,
									int selectedyear,
									int selectedmonth,
									int selectedday) {
								// The to-date uses its own local calendar, while the from-date
								// writes into the shared myCalendar field.
								mcurrentDate.set(Calendar.YEAR, selectedyear);
								mcurrentDate.set(Calendar.MONTH, selectedmonth);
								mcurrentDate.set(Calendar.DAY_OF_MONTH,
										selectedday);
								String myFormat = "yy/MM/dd";
								SimpleDateFormat sdf = new SimpleDateFormat(
										myFormat, Locale.UK);
								mToDateEdit.setText(sdf.format(mcurrentDate
										.getTime()));
								mTodate = sdf.format(mcurrentDate.getTime());

							}
						}, mYear, mMonth, mDay);
				mDatePicker.setTitle("Select date");
				mDatePicker.show();

			}
		});
		
		mReportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row's employee is loaded only when online, so the back stack never gains an
				// entry for a load that was not started.
				if(isNetworkConnected()){
				// Pushing the current code before replacing it lets back return one level up.
				// Example: start at A and tap B, giving stack [A] and code B; tap C, giving [A, B]
				// and code C; back gives code B and [A]; back again gives A and []; a third back
				// closes the screen.
				mBackPressEmployeeList.add(mEmployeeCode);
				System.out.println("kjsdfhask"+mEmployeeCode);
				// The position indexes mReportDetails, which matches the adapter because both are
				// set from the same list.
				mEmployeeCode = mReportDetails.get(position).getEmployeeCode()
						.toString();
				new SearchReportAsyncTask().execute();
				}else{
					Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
				}
			}
		});
}
	/**
	 * Created with the activity, so it exists before the from-date listener first runs, and it
	 * keeps the last from-date picked.
	 */
	Calendar myCalendar = Calendar.getInstance();

	@Override
	public void onBackPressed() {
		if (mBackPressEmployeeList.size() > 0) {
			// The code is set before execute because the background task reads mEmployeeCode when
			// it runs; the entry is popped afterwards, so the stack shrinks by one per back press.
			mEmployeeCode = mBackPressEmployeeList.get(
					mBackPressEmployeeList.size() - 1).toString();
			new SearchReportAsyncTask().execute();
			mBackPressEmployeeList.remove(mBackPressEmployeeList.size() - 1);

		} else {
			// With an empty stack the screen closes instead of reloading.
			finish();
			super.onBackPressed();
		}

	}

	public void mIntVariable() {
		mHedderLayout = (LinearLayout) findViewById(R.id.report_hedder_layout);
		mFilterLayout = (LinearLayout) findViewById(R.id.filterLayout);
		mReportList = (ListView) findViewById(R.id.list_report);
		mSnoHedder = (TextView) findViewById(R.id.sno_hedder);
		mStateHedder = (TextView) findViewById(R.id.state_hedder);
		mTotalLoginCodeHedder = (TextView) findViewById(R.id.total_login_hedder);
		mActiveHedder = (TextView) findViewById(R.id.active_hedder);
		mNonActiveHedder = (TextView) findViewById(R.id.non_active_hedder);
		mBillsHedder = (TextView) findViewById(R.id.bills_hedder);
		mValueHedder = (TextView) findViewById(R.id.value_hedder);
		mShopsBillDoneHedder = (TextView) findViewById(R.id.shops_bill_hedder);
		mNewShopAddedHedder = (TextView) findViewById(R.id.new_shop_added_hedder);
		mReportTitle = (TextView) findViewById(R.id.report_title);
		mFromeDateEdit = (EditText) findViewById(R.id.from_date);
		mToDateEdit = (EditText) findViewById(R.id.to_date);
		mSearchBtn = (Button) findViewById(R.id.search_btn);

	}

	/**
	 * Sizes views as fractions of the screen. The cast applies to width before the multiply, so
	 * integer division truncates. Example with width 1080 and height 1920: narrow headers get
	 * 1080*10/100-2 = 106 wide and 1920*14/100 = 268 high; wide headers get 1080*15/100-1 = 161
	 * wide and 230 high.
	 */
	public void mScreenArrangement() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		// The measured size is also copied into static fields on Constant.
		Constant.mHeight = height;
		Constant.mWidth = width;
		LinearLayout.LayoutParams mHedderTextParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The small subtraction trims each header below its exact share of the width.
		mHedderTextParam.width = (((int) width * 10) / 100)-2;
		mHedderTextParam.height = ((int) height * 14) / 100;
		mHedderTextParam.gravity = Gravity.CENTER;
		mSnoHedder.setLayoutParams(mHedderTextParam);
		mTotalLoginCodeHedder.setLayoutParams(mHedderTextParam);
		mActiveHedder.setLayoutParams(mHedderTextParam);
		mNonActiveHedder.setLayoutParams(mHedderTextParam);
		mBillsHedder.setLayoutParams(mHedderTextParam);
		mShopsBillDoneHedder.setLayoutParams(mHedderTextParam);
		mNewShopAddedHedder.setLayoutParams(mHedderTextParam);

		LinearLayout.LayoutParams mHedderTextParam1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mHedderTextParam1.width = (((int) width * 15) / 100)-1;
		mHedderTextParam1.height = ((int) height * 12) / 100;
		mHedderTextParam1.gravity = Gravity.CENTER;
		// The state and value headers get the wider 15 percent column.
		mStateHedder.setLayoutParams(mHedderTextParam1);
		mValueHedder.setLayoutParams(mHedderTextParam1);

		LinearLayout.LayoutParams mDateParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each date field takes 30 percent of the width with a 2 percent margin on each side, so
		// the two fields use 68 percent and the search button 12 percent.
		mDateParams.width = ((int) width * 30) / 100;
		mDateParams.height = ((int) height * 6) / 100;
		mDateParams.leftMargin = ((int) width * 2) / 100;
		mDateParams.rightMargin = ((int) width * 2) / 100;
		mFromeDateEdit.setLayoutParams(mDateParams);
		mToDateEdit.setLayoutParams(mDateParams);

		LinearLayout.LayoutParams mSearchBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mSearchBtnParams.width = ((int) width * 12) / 100;
		mSearchBtnParams.height = ((int) height * 6) / 100;
		mSearchBtn.setLayoutParams(mSearchBtnParams);
		
		LinearLayout.LayoutParams mTitleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mTitleParams.width = ((int) width);
		mTitleParams.height = ((int) height * 8) / 100;
		mReportTitle.setLayoutParams(mTitleParams);

		// Text size bands by pixel width: 600 and up gets 14 (title 17), 502 to 599 gets 13, 261
		// to 501 gets 12, and 260 or less gets 11. A width of exactly 501 falls in the 12 band.
		if (width >= 600) {
			mSnoHedder.setTextSize(14);
			mStateHedder.setTextSize(14);
			mTotalLoginCodeHedder.setTextSize(14);
			mActiveHedder.setTextSize(14);
			mNonActiveHedder.setTextSize(14);
			mBillsHedder.setTextSize(14);
			mValueHedder.setTextSize(14);
			mShopsBillDoneHedder.setTextSize(14);
			mNewShopAddedHedder.setTextSize(14);
			mReportTitle.setTextSize(17);
		} else if (width > 501 && width < 600) {
			mSnoHedder.setTextSize(13);
			mStateHedder.setTextSize(13);
			mTotalLoginCodeHedder.setTextSize(13);
			mActiveHedder.setTextSize(13);
			mNonActiveHedder.setTextSize(13);
			mBillsHedder.setTextSize(13);
			mValueHedder.setTextSize(13);
			mShopsBillDoneHedder.setTextSize(13);
			mNewShopAddedHedder.setTextSize(13);
			mReportTitle.setTextSize(16);
		} else if (width > 260 && width <= 501) {
			mSnoHedder.setTextSize(12);
			mStateHedder.setTextSize(12);
			mTotalLoginCodeHedder.setTextSize(12);
			mActiveHedder.setTextSize(12);
			mNonActiveHedder.setTextSize(12);
			mBillsHedder.setTextSize(12);
			mValueHedder.setTextSize(12);
			mShopsBillDoneHedder.setTextSize(12);
			mNewShopAddedHedder.setTextSize(12);
			mReportTitle.setTextSize(15);
		} else if (width <= 260) {
			mSnoHedder.setTextSize(11);
			mStateHedder.setTextSize(11);
			mTotalLoginCodeHedder.setTextSize(11);
			mActiveHedder.setTextSize(11);
			mNonActiveHedder.setTextSize(11);
			mBillsHedder.setTextSize(11);
			mValueHedder.setTextSize(11);
			mShopsBillDoneHedder.setTextSize(11);
			mNewShopAddedHedder.setTextSize(11);
			mReportTitle.setTextSize(14);
		}

	}
	
	
	/**
	 * Returns true whenever an active network is reported; it does not query that network's
	 * connection state.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null;
	}

	/**
	 * Loads one report for the current fields and fills the list; its String parameters are not
	 * used.
	 */
	class SearchReportAsyncTask extends AsyncTask<String, Void, Boolean> {
		private ProgressDialog dialogs;
		JSONArray jsonoResponse; String mResponseData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialogs = new ProgressDialog(HeieraricalReport.this);
			// Not cancelable, so the dialog blocks input until onPostExecute dismisses it.
			dialogs.setCancelable(false);
			dialogs.setMessage("Loading...");
			dialogs.show();
		}

		@Override
		protected Boolean doInBackground(String... urls) {
			HttpClient httpclient = new DefaultHttpClient();
			try {

				System.out.println("kjsdfhask111111111" + WebConfig.SERVER + "/ecplHierarchy/rest/mobileservice/hierarchy"
						+ "?employeeCode="
						+ URLEncoder.encode(mEmployeeCode, "utf-8") + "&startDate="
						+ URLEncoder.encode(mFromeDate, "utf-8") + "&endDate="
						+ URLEncoder.encode(mTodate, "utf-8"));
				// A GET with each parameter URL-encoded as UTF-8, so slashes in the dates are
				// escaped.
				HttpGet httppost = new HttpGet(WebConfig.SERVER + "/ecplHierarchy/rest/mobileservice/hierarchy" + "?employeeCode="
						+ URLEncoder.encode(mEmployeeCode, "utf-8") + "&startDate="
						+ URLEncoder.encode(mFromeDate, "utf-8") + "&endDate="
						+ URLEncoder.encode(mTodate, "utf-8"));
				HttpResponse response = httpclient.execute(httppost);
				int code = response.getStatusLine().getStatusCode();
				// Only status 200 with a body that parses as a JSON array returns true; any other
				// status, IOException or JSONException falls through to false.
				if (code == 200) {
				HttpEntity entity = response.getEntity();
					mResponseData = EntityUtils.toString(entity);
					jsonoResponse = new JSONArray(mResponseData);
					System.out.println("hkasfhal"+mResponseData);
					return true;
				}

			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Runs on every path, so each request's connection manager is shut down after use.
				httpclient.getConnectionManager().shutdown();
			}

			return false;
		}

		protected void onPostExecute(Boolean result) {

			// The message shown depends on the path: a failed request shows "Unable to load
			// report", while an empty array shows "No Data Found" and leaves the previous list in
			// place.
			if (result) {
				if (mResponseData != null) {

					try {
						if (jsonoResponse != null && jsonoResponse.length() > 0) {
							// Rows are collected into a new list and assigned only after every
							// entry parses, so a missing key, which throws from getString, shows
							// the failure message without changing the list shown.
							List<HierarchyResponseData> mParsedDetails = new ArrayList<>();
							for (int i = 0; i < jsonoResponse.length(); i++) {
								JSONObject mTempObj = jsonoResponse
										.getJSONObject(i);
								HierarchyResponseData mDataObj = new HierarchyResponseData();
								mDataObj.setBilledShops(mTempObj
										.getString("billedShops"));
								mDataObj.setBillValues(mTempObj
										.getString("billValues"));
								mDataObj.setActiveLogin(mTempObj
										.getString("activeLogin"));
								mDataObj.setNonActive(mTempObj
										.getString("nonActive"));
								mDataObj.setEmployeeCode(mTempObj
										.getString("employeeCode"));
								mDataObj.setLocationName(mTempObj
										.getString("locationName"));
								mDataObj.setTotalBills(mTempObj
										.getString("totalBills"));
								mDataObj.setTotalLogin(mTempObj
										.getString("totalLogin"));
								mDataObj.setNewShops(mTempObj
										.getString("newShops"));
								mDataObj.setRole(mTempObj.getString("role"));
								mDataObj.setHeader(mTempObj.getString("header"));

								// The nested value is read as a string and parsed again, so it
								// must hold JSON array text; an empty array gives an empty list.
								JSONArray mNonActiveuser = new JSONArray(
										mTempObj.getString("nonActiveDtos"));
								ArrayList<NonActiveUserDto> mNonActiveUser = new ArrayList<NonActiveUserDto>();
								for (int j = 0; j < mNonActiveuser.length(); j++) {
									JSONObject obj = mNonActiveuser
											.getJSONObject(j);
									NonActiveUserDto mTempUser = new NonActiveUserDto();
									mTempUser.setEmpName(obj
											.getString("empName"));
									mTempUser.setEmpCode(obj
											.getString("empCode"));
									mNonActiveUser.add(mTempUser);

								}
								mDataObj.setmNonActiveUser(mNonActiveUser);
								mParsedDetails.add(mDataObj);
							}
							mReportDetails = mParsedDetails;
							if(mReportDetails.size()>0){
								HierarchicalAdaptor adapter = new HierarchicalAdaptor(
										HeieraricalReport.this, mReportDetails);
								mReportList.setAdapter(adapter);
								// The state column heading comes from the last entry's header
								// field.
								mStateHedder.setText(mReportDetails.get(
										mReportDetails.size() - 1).getHeader());
								System.out.println("kasjfkajsdfasj"+mReportDetails.get(0).getmNonActiveUser().size());
								}
						} else {
							Toast.makeText(getApplicationContext(),
									"No Data Found", Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Unable to load report", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "No Data Found",
							Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(getApplicationContext(), "Unable to load report",
						Toast.LENGTH_LONG).show();
			}
			// Reached on every branch because parse errors are caught above, so the dialog is
			// always dismissed.
			dialogs.dismiss();
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reads the display size again, since width and height swap with orientation, and resets
		// portrait sizes before the landscape overrides.
		mScreenArrangement();
	if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
		LinearLayout.LayoutParams mDateParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mDateParams.width = ((int) width * 30) / 100;
		// In landscape the date fields, button and title use 10 percent of the height instead of 6
		// or 8, since the screen height is smaller.
		mDateParams.height = ((int) height * 10) / 100;
		mDateParams.leftMargin = ((int) width * 2) / 100;
		mDateParams.rightMargin = ((int) width * 2) / 100;
		mFromeDateEdit.setLayoutParams(mDateParams);
		mToDateEdit.setLayoutParams(mDateParams);

		LinearLayout.LayoutParams mSearchBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mSearchBtnParams.width = ((int) width * 12) / 100;
		mSearchBtnParams.height = ((int) height *10) / 100;
		mSearchBtn.setLayoutParams(mSearchBtnParams);
		
		LinearLayout.LayoutParams mTitleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mTitleParams.width = ((int) width);
		mTitleParams.height = ((int) height * 10) / 100;
		mReportTitle.setLayoutParams(mTitleParams);

		// The adapter is rebuilt from the static list in both orientations after layout changes;
		// nothing is rebuilt while it is empty.
		if(mReportDetails.size()>0){
		HierarchicalAdaptor adapter = new HierarchicalAdaptor(
				HeieraricalReport.this, mReportDetails);
		mReportList.setAdapter(adapter);
		mStateHedder.setText(mReportDetails.get(
				mReportDetails.size() - 1).getHeader());
		}

	} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
		if(mReportDetails.size()>0){
		HierarchicalAdaptor adapter = new HierarchicalAdaptor(
				HeieraricalReport.this, mReportDetails);
		mReportList.setAdapter(adapter);
		mStateHedder.setText(mReportDetails.get(
				mReportDetails.size() - 1).getHeader());
		}

	}
	}
	}
