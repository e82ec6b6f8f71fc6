/*
 * Lets the user narrow a report with a cascading five-level selection (territory, area, sales
 * supervisor, sales officer, distributor) plus from and to dates. On start it reads the employee
 * code and role from the local "user" table. It then fetches the hierarchy as JSON over HTTP GET
 * in the background and parses it with Gson into HierarachDetailDto. Each spinner's selection
 * stores the chosen name and ID in public static fields and its position in BillingConstant, then
 * rebuilds the spinner one level down. When the response already starts below territory level, the
 * upper spinners are hidden and their positions forced so the lower levels can still be filled.
 */
package com.brivofen.velvirex.hierarchy.ecpl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.velvirex.hierarchy.pojo.AreaHierarchyDto;
import com.brivofen.velvirex.hierarchy.pojo.DirectDistributorHierarchyDto;
import com.brivofen.velvirex.hierarchy.pojo.HierarachDetailDto;
import com.brivofen.velvirex.hierarchy.pojo.RuralVanHierarchyDto;
import com.brivofen.velvirex.hierarchy.pojo.SalesOfficerHierarchyDto;
import com.brivofen.velvirex.hierarchy.pojo.SalesSupervisorHierarchyDto;
import com.brivofen.velvirex.hierarchy.pojo.TerritoryHierarchyDto;
import com.brivofen.wifin.BillEASY.R;

import java.io.IOException;
import java.net.HttpURLConnection;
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
import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivity extends Activity {
	/**
	 * Selected names, readable by other code through these static fields; "0" means nothing is
	 * selected at that level, and each spinner listener resets its own pair to "0" when the
	 * placeholder is chosen.
	 */
	public static String mTeritoryName = "0", mAreaName = "0",
			mSalesSupervisorName = "0", mSalesOfficeName = "0", mDistributorName = "0",
			mFromDate = "0", mToDate = "0";

	/**
	 * IDs matching the names above, taken from the ID lists, which have no placeholder entry, so
	 * the spinner position is shifted down by one.
	 */
	public static String mTeritoryNameID = "0", mAreaNameID = "0",
			mSalesSupervisorNameID = "0", mSalesOfficeNameID = "0", mDistributorNameID = "0";

	TextView mReportTitle;
	TextView mFromeDateEdit, mToDateEdit;
	Button mSearchBtn;
	Spinner mTeritorySpinner, mAreaSpineer, mSalesSupervisorSpinner,
			mSalesOfficerSpinner, mDistributorSpinner;
	/**
	 * Screen size in pixels, filled by mScreenArrangements and used to size views as percentages
	 * of the display.
	 */
	double width = 0.0, height = 0.0;

	/**
	 * Each display list holds a "Select ..." placeholder at index 0, followed by names; each ID
	 * list holds only the IDs. For example, names ["Select a Territory", "North", "South"] and IDs
	 * ["11", "12"]: picking position 2 gives "South" and ID index 1, "12".
	 */
	ArrayList mTeritoryDetails = new ArrayList<String>();
	ArrayList mTeritoryIDDetails = new ArrayList<String>();
	ArrayList mAreaDetails = new ArrayList<String>();
	ArrayList mAreaIDDetails = new ArrayList<String>();
	ArrayList mSalesSupervisorDetails = new ArrayList<String>();
	ArrayList mSalesSupervisorIDDetails = new ArrayList<String>();
	ArrayList mSalesOfficerDetails = new ArrayList<String>();
	ArrayList mSalesOfficerIDDetails = new ArrayList<String>();
	ArrayList mDistibutorDetails = new ArrayList<String>();
	ArrayList mDistibutorIDDetails = new ArrayList<String>();

	/**
	 * Parsed server response; it stays null until onPostExecute succeeds, and every list builder
	 * dereferences it.
	 */
	HierarachDetailDto mResponseDto;
	/**
	 * Filled by queryEmpCodeDB and sent as the empId and roleId query parameters.
	 */
	public static String emp_code;
	public static String role;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be bound before mScreenArrangements, because that method sets layout params
		// on them.
		mInitVariables();
		mScreenArrangements();
		
		// Has to run before the request is started, since the request URL is built from emp_code
		// and role.
		queryEmpCodeDB();

		// Without an active network only a toast is shown, and every spinner stays without an
		// adapter.
		if (isNetworkConnected()) {
			new JSONAsyncTask().execute();
		} else {
			Toast.makeText(getApplicationContext(),
					"Please check your internet connection", Toast.LENGTH_LONG)
					.show();
		}

		mTeritorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the placeholder, so only positions above it map to a real entry.
				if (position > 0) {

					mTeritoryName = mTeritoryDetails.get(position).toString();
					mTeritoryNameID = mTeritoryIDDetails.get(position - 1)
							.toString();

				} else {
					mTeritoryName = "0";
					mTeritoryNameID = "0";
				}
				// mAreaDataList reads this stored position to index the nested territory list, so
				// it has to be set before that call.
				BillingConstant.mTeritoryPos = position;
				// Rebuilds the area spinner for the new territory; choosing the placeholder clears
				// every lower level instead.
				mAreaDataList();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		mAreaSpineer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				if (position > 0) {
					mAreaName = mAreaDetails.get(position).toString();
					mAreaNameID = mAreaIDDetails.get(position - 1).toString();
				} else {
					mAreaName = "0";
					mAreaNameID = "0";
				}
				// Read by mSalesSupervisorSpinnerList, together with the territory position, to
				// reach the nested supervisor list.
				BillingConstant.mAreaPos = position;
				mSalesSupervisorSpinnerList();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		mSalesSupervisorSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						if (position > 0) {
							mSalesSupervisorName = mSalesSupervisorDetails
									.get(position).toString();
							mSalesSupervisorNameID = mSalesSupervisorIDDetails
									.get(position - 1).toString();
						} else {
							mSalesSupervisorName = "0";
							mSalesSupervisorNameID = "0";
						}
						// Read by mSalesOfficerList, which walks territory, area and supervisor
						// positions in turn.
						BillingConstant.mSalesSupervisorPos = position;
						mSalesOfficerList();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		mSalesOfficerSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						if (position > 0) {
							mSalesOfficeName = mSalesOfficerDetails.get(position)
									.toString();
							mSalesOfficeNameID = mSalesOfficerIDDetails
									.get(position - 1).toString();
						} else {
							mSalesOfficeName = "0";
							mSalesOfficeNameID = "0";
						}
						// Read by mDistributorList to pick the officer whose distributor and rural
						// van lists are shown.
						BillingConstant.mSalesOfficerPos = position;
						mDistributorList();

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		mDistributorSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						if (position > 0) {
							mDistributorName = mDistibutorDetails.get(position)
									.toString();
							mDistributorNameID = mDistibutorIDDetails
									.get(position - 1).toString();
						} else {
							mDistributorName = "0";
							mDistributorNameID = "0";
						}
						// The last level, so nothing below it needs rebuilding.
						BillingConstant.mDistributorPos = position;

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		mFromeDateEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The picker opens on today's date.
				Calendar mcurrentDate = Calendar.getInstance();
				int mYear = mcurrentDate.get(Calendar.YEAR);
				int mMonth = mcurrentDate.get(Calendar.MONTH);
				int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog mDatePicker = new DatePickerDialog(
						FilterActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							public void onDateSet(DatePicker datepicker,
									int selectedyear, int selectedmonth,
									int selectedday) {
								// The chosen from date is written into the field myCalendar, which
								// keeps the last value between openings of the dialog.
								myCalendar.set(Calendar.YEAR, selectedyear);
								myCalendar.set(Calendar.MONTH, selectedmonth);
								myCalendar.set(Calendar.DAY_OF_MONTH,
										selectedday);
								// Two-digit day, month and year separated by slashes, formatted
								// with a UK locale.
								String myFormat = "dd/MM/yy";
								SimpleDateFormat sdf = new SimpleDateFormat(
										myFormat, Locale.UK);
								mFromeDateEdit.setText(sdf
										.format(myCalendar.getTime()));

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
						FilterActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							public void onDateSet(DatePicker datepicker,
									int selectedyear, int selectedmonth,
									int selectedday) {
								// The to date is written back into the Calendar created when the
								// field was clicked, so each opening starts again from today.
								mcurrentDate.set(Calendar.YEAR, selectedyear);
								mcurrentDate.set(Calendar.MONTH, selectedmonth);
								mcurrentDate.set(Calendar.DAY_OF_MONTH,
										selectedday);
								String myFormat = "dd/MM/yy";
								SimpleDateFormat sdf = new SimpleDateFormat(
										myFormat, Locale.UK);
								mToDateEdit.setText(sdf
										.format(mcurrentDate.getTime()));

							}
						}, mYear, mMonth, mDay);
				mDatePicker.setTitle("Select date");
				mDatePicker.show();
			}
		});

	}

	/**
	 * Binds views by resource ID; the supervisor spinner comes from R.id.distributor_spinner, the
	 * officer spinner from R.id.item_spinner, and the distributor spinner from
	 * R.id.direct_distributor_spinner.
	 */
	public void mInitVariables() {
		mReportTitle = (TextView) findViewById(R.id.report_title);
		mFromeDateEdit = (TextView) findViewById(R.id.from_date);
		mToDateEdit = (TextView) findViewById(R.id.to_date);
		mSearchBtn = (Button) findViewById(R.id.search_btn);
		mTeritorySpinner = (Spinner) findViewById(R.id.state_spinner);
		mAreaSpineer = (Spinner) findViewById(R.id.area_spinner);
		mSalesSupervisorSpinner = (Spinner) findViewById(R.id.distributor_spinner);
		mSalesOfficerSpinner = (Spinner) findViewById(R.id.item_spinner);
		mDistributorSpinner = (Spinner) findViewById(R.id.direct_distributor_spinner);
	}

	/**
	 * Sizes views as percentages of the display. The width is cast to int before multiplying, and
	 * integer division drops the remainder.
	 */
	public void mScreenArrangements() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		LinearLayout.LayoutParams mSpinnerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// For a 1080-pixel-wide screen: 1080 * 30 / 100 = 324 pixels per spinner.
		mSpinnerParams.width = ((int) width * 30) / 100;
		mTeritorySpinner.setLayoutParams(mSpinnerParams);
		mAreaSpineer.setLayoutParams(mSpinnerParams);
		mSalesSupervisorSpinner.setLayoutParams(mSpinnerParams);
		mSalesOfficerSpinner.setLayoutParams(mSpinnerParams);
		mDistributorSpinner.setLayoutParams(mSpinnerParams);

		LinearLayout.LayoutParams mDateParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mDateParams.width = ((int) width * 30) / 100;
		// On a 1920-pixel-tall screen the date fields get 1920 * 6 / 100 = 115 pixels of height.
		mDateParams.height = ((int) height * 6) / 100;
		mDateParams.leftMargin = ((int) width * 2) / 100;
		mDateParams.rightMargin = ((int) width * 2) / 100;
		mFromeDateEdit.setLayoutParams(mDateParams);
		mToDateEdit.setLayoutParams(mDateParams);

		LinearLayout.LayoutParams mSearchBtnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mSearchBtnParams.width = ((int) width * 12) / 100;
		mSearchBtnParams.height = ((int) height * 6) / 100;
		mSearchBtn.setLayoutParams(mSearchBtnParams);

		LinearLayout.LayoutParams mTitleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mTitleParams.width = (int) width;
		mTitleParams.height = ((int) height * 8) / 100;
		mReportTitle.setLayoutParams(mTitleParams);

	}

	/**
	 * Builds the territory lists from scratch on each call, so entries from an earlier response
	 * are dropped. An adapter is set only when at least one territory follows the placeholder.
	 */
	public void mTeritoryDetaList() {
		mTeritoryDetails = new ArrayList<String>();
		mTeritoryIDDetails = new ArrayList<String>();
		mTeritoryDetails.add("Select a Territory");
		if (mResponseDto.getTerritoryHierarchyDto() != null) {
			for (int i = 0; i < mResponseDto.getTerritoryHierarchyDto().size(); i++) {
				mTeritoryDetails.add(mResponseDto.getTerritoryHierarchyDto()
						.get(i).getTerritoryName());
				mTeritoryIDDetails.add(String.valueOf(mResponseDto
						.getTerritoryHierarchyDto().get(i).getTerritoryId()));
			}

			// Size 1 means only the placeholder was added, so the spinner is left unchanged and a
			// toast is shown instead.
			if (mTeritoryDetails.size() > 1) {
				ArrayAdapter mAreaAdaptor = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, mTeritoryDetails);
				mAreaAdaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				mTeritorySpinner.setAdapter(mAreaAdaptor);
			} else {
				Toast.makeText(getApplicationContext(),
						"No teritory available", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(getApplicationContext(), "No teritory available",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A non-zero territory position fills the area spinner; zero clears every level from area
	 * down. A top-level area list in the response means the user starts at area level. In that
	 * case the territory spinner is hidden, the upper spinners widen to 45%, and the list is used
	 * as is. Otherwise the selected territory's nested area list is used, at position minus one.
	 */
	public void mAreaDataList() {
		if (BillingConstant.mTeritoryPos != 0) {
			List<AreaHierarchyDto> areaHierarchyDtos;
			if (mResponseDto.getAreaHierarchyDtos() != null) {
				LinearLayout.LayoutParams mSpinnerParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				mSpinnerParams.width = ((int) width * 45) / 100;
				mTeritorySpinner.setLayoutParams(mSpinnerParams);
				mAreaSpineer.setLayoutParams(mSpinnerParams);
				mSalesSupervisorSpinner.setLayoutParams(mSpinnerParams);
				mTeritorySpinner.setVisibility(View.GONE);

				areaHierarchyDtos = mResponseDto.getAreaHierarchyDtos();
			} else {
				// With territory position 3 this reads the territory at index 2 and takes its area
				// list.
				areaHierarchyDtos = mResponseDto
						.getTerritoryHierarchyDto()
						.get(BillingConstant.mTeritoryPos - 1)
						.getAreaHierarchyDtos();
			}

			if (areaHierarchyDtos != null) {
				mAreaDetails = new ArrayList<String>();
				mAreaIDDetails = new ArrayList<String>();
				mAreaDetails.add("Select a Area");
				for (int i = 0; i < areaHierarchyDtos.size(); i++) {
					mAreaDetails.add(areaHierarchyDtos.get(i).getAreaName());
					mAreaIDDetails.add(String.valueOf(areaHierarchyDtos.get(i)
							.getAreaId()));
				}
				if (mAreaDetails.size() > 1) {
					ArrayAdapter mAreaAdaptor = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item, mAreaDetails);
					mAreaAdaptor
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					mAreaSpineer.setAdapter(mAreaAdaptor);
				} else {
					Toast.makeText(getApplicationContext(),
							"No area available", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"No teritory available", Toast.LENGTH_LONG).show();
			}
		} else {
			// Clears every selection below territory and gives the lower spinners one shared empty
			// adapter, so they show nothing until a territory is chosen again.
			mAreaName = mAreaNameID = mSalesSupervisorName = mSalesSupervisorNameID = mSalesOfficeName = mSalesOfficeNameID = mDistributorName = mDistributorNameID = "0";
			mAreaDetails = new ArrayList<String>();
			ArrayAdapter mAreaAdaptor = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, mAreaDetails);
			mAreaAdaptor
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mAreaSpineer.setAdapter(mAreaAdaptor);
			mSalesSupervisorSpinner.setAdapter(mAreaAdaptor);
			mSalesOfficerSpinner.setAdapter(mAreaAdaptor);
			mDistributorSpinner.setAdapter(mAreaAdaptor);

		}
	}

	/**
	 * Fills the supervisor spinner the same way one level lower. A top-level supervisor list hides
	 * territory and area and widens the upper spinners to 70%. Otherwise the list is reached
	 * through the nested territory and area positions.
	 */
	public void mSalesSupervisorSpinnerList() {

		if (BillingConstant.mAreaPos != 0) {
			List<SalesSupervisorHierarchyDto> mSalesSupervisorDetailsDto;
			if (mResponseDto.getSalesSupervisorHierarchyDtos() != null) {
				LinearLayout.LayoutParams mSpinnerParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				mSpinnerParams.width = ((int) width * 70) / 100;
				mTeritorySpinner.setLayoutParams(mSpinnerParams);
				mAreaSpineer.setLayoutParams(mSpinnerParams);
				mSalesSupervisorSpinner.setLayoutParams(mSpinnerParams);
				mTeritorySpinner.setVisibility(View.GONE);
				mAreaSpineer.setVisibility(View.GONE);
				mSalesSupervisorDetailsDto = mResponseDto
						.getSalesSupervisorHierarchyDtos();
			} else {
				// Both stored positions have to be valid here, each shifted by one to skip its
				// placeholder.
				mSalesSupervisorDetailsDto = mResponseDto
						.getTerritoryHierarchyDto()
						.get(BillingConstant.mTeritoryPos - 1)
						.getAreaHierarchyDtos()
						.get(BillingConstant.mAreaPos - 1)
						.getSalesSupervisorHierarchyDtos();
			}

			if (mSalesSupervisorDetailsDto != null) {
				mSalesSupervisorDetails = new ArrayList<String>();
				mSalesSupervisorIDDetails = new ArrayList<String>();
				mSalesSupervisorDetails.add("Select Sales Supervisor");
				for (int i = 0; i < mSalesSupervisorDetailsDto.size(); i++) {
					mSalesSupervisorDetails.add(mSalesSupervisorDetailsDto.get(
							i).getName());
					mSalesSupervisorIDDetails
							.add(String.valueOf(mSalesSupervisorDetailsDto
									.get(i).getId()));
				}
				if (mSalesSupervisorDetails.size() > 1) {
					ArrayAdapter mAreaAdaptor = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item,
							mSalesSupervisorDetails);
					mAreaAdaptor
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					mSalesSupervisorSpinner.setAdapter(mAreaAdaptor);
				} else {
					Toast.makeText(getApplicationContext(),
							"No sales supervisor available", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"No teritory available", Toast.LENGTH_LONG).show();
			}
		} else {
			// Clears everything from supervisor down and empties the lower three spinners with one
			// shared adapter.
			mSalesSupervisorName = mSalesSupervisorNameID = mSalesOfficeName = mSalesOfficeNameID = mDistributorName = mDistributorNameID = "0";
			mSalesSupervisorDetails = new ArrayList<String>();
			ArrayAdapter mAreaAdaptor = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item,
					mSalesSupervisorDetails);
			mAreaAdaptor
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mSalesSupervisorSpinner.setAdapter(mAreaAdaptor);
			mSalesOfficerSpinner.setAdapter(mAreaAdaptor);
			mDistributorSpinner.setAdapter(mAreaAdaptor);

		}
	}

	/**
	 * Fills the officer spinner. A top-level officer list hides all three upper spinners and sizes
	 * the officer and distributor spinners at 45%. Otherwise the list is reached through
	 * territory, area and supervisor positions in turn.
	 */
	public void mSalesOfficerList() {
		if (BillingConstant.mSalesSupervisorPos != 0) {
			List<SalesOfficerHierarchyDto> mSalesOfficerHierarchyDtos;
			if (mResponseDto.getSalesOfficerHierarchyDtos() != null) {
				mTeritorySpinner.setVisibility(View.GONE);

				mAreaSpineer.setVisibility(View.GONE);

				mSalesSupervisorSpinner.setVisibility(View.GONE);
				LinearLayout.LayoutParams mSpinnerParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				mSpinnerParams.width = ((int) width * 45) / 100;
				mSalesOfficerSpinner.setLayoutParams(mSpinnerParams);
				mDistributorSpinner.setLayoutParams(mSpinnerParams);

				mSalesOfficerHierarchyDtos = mResponseDto
						.getSalesOfficerHierarchyDtos();
			} else {
				mSalesOfficerHierarchyDtos = mResponseDto
						.getTerritoryHierarchyDto()
						.get(BillingConstant.mTeritoryPos - 1)
						.getAreaHierarchyDtos()
						.get(BillingConstant.mAreaPos - 1)
						.getSalesSupervisorHierarchyDtos()
						.get(BillingConstant.mSalesSupervisorPos - 1)
						.getSalesOfficerHierarchyDtos();
			}

			if (mSalesOfficerHierarchyDtos != null) {
				mSalesOfficerDetails = new ArrayList<String>();
				mSalesOfficerIDDetails = new ArrayList<String>();
				mSalesOfficerDetails.add("Select Sales Officer");
				for (int i = 0; i < mSalesOfficerHierarchyDtos.size(); i++) {
					mSalesOfficerDetails.add(mSalesOfficerHierarchyDtos.get(i)
							.getName());
					mSalesOfficerIDDetails
							.add(String.valueOf(mSalesOfficerHierarchyDtos
									.get(i).getId()));
				}
				if (mSalesOfficerDetails.size() > 1) {
					ArrayAdapter mAreaAdaptor = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item,
							mSalesOfficerDetails);
					mAreaAdaptor
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					mSalesOfficerSpinner.setAdapter(mAreaAdaptor);
				} else {
					Toast.makeText(getApplicationContext(),
							"No sales Officer available", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"No teritory available", Toast.LENGTH_LONG).show();
			}
		} else {
			// Only the officer and distributor selections are cleared; the levels above keep their
			// values.
			mSalesOfficeName = mSalesOfficeNameID = mDistributorName = mDistributorNameID = "0";
			mSalesOfficerDetails = new ArrayList<String>();
			ArrayAdapter mAreaAdaptor = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, mSalesOfficerDetails);
			mAreaAdaptor
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mSalesOfficerSpinner.setAdapter(mAreaAdaptor);
			mDistributorSpinner.setAdapter(mAreaAdaptor);
		}
	}

	/**
	 * Builds the distributor spinner from two sources: the direct distributor list and the rural
	 * van list. Each is taken from the top level of the response when present, or else from the
	 * selected officer's nested lists. Direct distributors are listed first and rural vans after
	 * them, below a single placeholder.
	 */
	public void mDistributorList() {
		if (BillingConstant.mSalesOfficerPos != 0) {
			List<DirectDistributorHierarchyDto> mDirectDistributorHierarchyDto;
			if (mResponseDto.getDirectDistributorHierarchyDtos() != null) {
				mTeritorySpinner.setVisibility(View.GONE);
				mAreaSpineer.setVisibility(View.GONE);
				mSalesSupervisorSpinner.setVisibility(View.GONE);

				LinearLayout.LayoutParams mSpinnerParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// A top-level direct distributor list hides the officer spinner as well, leaving
				// only the distributor spinner visible.
				mSpinnerParams.width = ((int) width * 70) / 100;
				mSalesOfficerSpinner.setLayoutParams(mSpinnerParams);
				mDistributorSpinner.setLayoutParams(mSpinnerParams);
				mSalesOfficerSpinner.setVisibility(View.GONE);
				mDirectDistributorHierarchyDto = mResponseDto
						.getDirectDistributorHierarchyDtos();

			} else {
				mDirectDistributorHierarchyDto = mResponseDto
						.getTerritoryHierarchyDto()
						.get(BillingConstant.mTeritoryPos - 1)
						.getAreaHierarchyDtos()
						.get(BillingConstant.mAreaPos - 1)
						.getSalesSupervisorHierarchyDtos()
						.get(BillingConstant.mSalesSupervisorPos - 1)
						.getSalesOfficerHierarchyDtos()
						.get(BillingConstant.mSalesOfficerPos - 1)
						.getDirectDistributoHierarchyDtorList();
			}
			// The rural van source is chosen separately from the direct distributor source, so one
			// can come from the top level and the other from the nested path.
			List<RuralVanHierarchyDto> mRuralVanHierarchyDto;
			if (mResponseDto.getRuralVanHierarchyDtos() != null) {
				LinearLayout.LayoutParams mSpinnerParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				mSpinnerParams.width = ((int) width * 70) / 100;
				mTeritorySpinner.setLayoutParams(mSpinnerParams);
				mAreaSpineer.setLayoutParams(mSpinnerParams);
				mSalesSupervisorSpinner.setLayoutParams(mSpinnerParams);
				mTeritorySpinner.setVisibility(View.GONE);
				mAreaSpineer.setVisibility(View.GONE);
				mRuralVanHierarchyDto = mResponseDto.getRuralVanHierarchyDtos();
			} else {
				mRuralVanHierarchyDto = mResponseDto
						.getTerritoryHierarchyDto()
						.get(BillingConstant.mTeritoryPos - 1)
						.getAreaHierarchyDtos()
						.get(BillingConstant.mAreaPos - 1)
						.getSalesSupervisorHierarchyDtos()
						.get(BillingConstant.mSalesSupervisorPos - 1)
						.getSalesOfficerHierarchyDtos()
						.get(BillingConstant.mSalesOfficerPos - 1)
						.getRuralVanHierarchyDtoList();
			}

			// Created once, before either source is added, so both sources end up in the same
			// list.
			mDistibutorDetails = new ArrayList<String>();
			mDistibutorIDDetails = new ArrayList<String>();
			mDistibutorDetails.add("Select Distributor");

			if (mDirectDistributorHierarchyDto != null) {
				for (int i = 0; i < mDirectDistributorHierarchyDto.size(); i++) {
					mDistibutorDetails.add(mDirectDistributorHierarchyDto
							.get(i).getEmployeeName());
					mDistibutorIDDetails
							.add(String.valueOf(mDirectDistributorHierarchyDto
									.get(i).getId()));
				}
			}
			if (mRuralVanHierarchyDto != null) {
				for (int i = 0; i < mRuralVanHierarchyDto.size(); i++) {
					mDistibutorDetails.add(mRuralVanHierarchyDto.get(i)
							.getEmployeeName());
				}
			}
			// The toast appears only when neither source added a name.
			if (mDistibutorDetails.size() > 1) {
				ArrayAdapter mAreaAdaptor = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, mDistibutorDetails);
				mAreaAdaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				mDistributorSpinner.setAdapter(mAreaAdaptor);
			} else {
				Toast.makeText(getApplicationContext(),
						"No distributor available", Toast.LENGTH_LONG).show();
			}
		} else {
			// Only the distributor selection is cleared, and its spinner is emptied.
			mDistributorName = mDistributorNameID = "0";
			mDistibutorDetails = new ArrayList<String>();
			ArrayAdapter mAreaAdaptor = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, mDistibutorDetails);
			mAreaAdaptor
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mDistributorSpinner.setAdapter(mAreaAdaptor);
		}
	}

	/**
	 * Loads the hierarchy off the main thread and fills the spinners when the result returns. No
	 * URL arguments are passed; the address is built from the static emp_code and role.
	 */
	class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
		String mResponseData;
		JSONObject jsonoResponse;
		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog is shown before the request starts and is dismissed in
			// onPostExecute, whether or not parsing succeeds.
			dialog = new ProgressDialog(FilterActivity.this);
			dialog.setMessage("Loading...");
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(String... urls) {
			HttpClient httpclient = new DefaultHttpClient();
			try {

				// An HTTP GET to WebConfig.SERVER with the employee code and role as query
				// parameters.
				HttpGet httppost = new HttpGet(
						WebConfig.SERVER + "/ecpl/rest/mobileservice/getBottomLevelHierarchy?empId=" + emp_code + "&roleId=" + role);

				// Making HTTP Request

				HttpResponse response = httpclient.execute(httppost);

				// Only a 200 status returns true. Any other status falls through to return false,
				// which leaves the spinners empty.
				if (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {

					HttpEntity entity = response.getEntity();

					mResponseData = EntityUtils.toString(entity);

					// Parsing into a JSONObject makes malformed text fail here with a
					// JSONException; the text is parsed again by Gson later.
					jsonoResponse = new JSONObject(mResponseData);

					return true;

				}

			} catch (IOException e) {

				e.printStackTrace();

			} catch (JSONException e) {

				e.printStackTrace();

			} finally {
				// Runs on every path, including after the return inside the try, so the client's
				// connections are always released.
				httpclient.getConnectionManager().shutdown();
			}


			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Both a true result and stored response text are required before Gson parsing is
			// attempted.
			if (result && mResponseData != null) {
				try {
					Gson g = new Gson();
					// The text is trimmed first, so whitespace around the JSON does not reach
					// Gson.
					mResponseDto = g.fromJson((mResponseData).trim(),
							HierarachDetailDto.class);

					// Each level present at the top of the response fills its own spinner. For
					// lower levels the matching position is forced to 2, so the "!= 0" guard in
					// each builder passes; those builders then read the top-level list and do not
					// index by that position.
					if (mResponseDto.getTerritoryHierarchyDto() != null) {
						mTeritoryDetaList();
					}
					if (mResponseDto.getAreaHierarchyDtos() != null) {
						BillingConstant.mTeritoryPos = 2;
						mAreaDataList();
					}
					if (mResponseDto.getSalesSupervisorHierarchyDtos() != null) {
						BillingConstant.mAreaPos = 2;
						mSalesSupervisorSpinnerList();
					}
					if (mResponseDto.getSalesOfficerHierarchyDtos() != null) {
						BillingConstant.mSalesSupervisorPos = 2;
						mSalesOfficerList();
					}
					// When both rural van and direct distributor lists are present,
					// mDistributorList runs twice. Each run rebuilds the distributor lists from
					// scratch, so the second run gives the same result as the first.
					if (mResponseDto.getRuralVanHierarchyDtos() != null) {
						BillingConstant.mSalesOfficerPos = 2;
						mDistributorList();
					}
					if (mResponseDto.getDirectDistributorHierarchyDtos() != null) {
						BillingConstant.mSalesOfficerPos = 2;
						mDistributorList();
					}
				} catch (Exception e) {

				}
			}

			// Reached on every outcome, so the loading dialog never stays on screen.
			dialog.dismiss();
		}
	}

	/**
	 * Returns true whenever the system reports an active network, before any request to the server
	 * is made.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(FilterActivity.CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null;
	}

	/**
	 * Reads emp_code and role from every row of the local "user" table. If there are several rows,
	 * the last one read wins. The cursor and database are closed in finally, even after an
	 * SQLException.
	 */
	public void queryEmpCodeDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		CommonMethods
				.prtMsg("Query emp code db method called :::::::::::");
		try {
			// A query with null columns and no selection returns every column of every row.
			c = db.open().getDatabaseObj()
					.query("user", null, null, null, null, null, null);
			int index_emp_code = c.getColumnIndex("emp_code");
			c.getColumnIndex("version_no");
			c.getColumnIndex("imei_no");
			c.getColumnIndex("emp_id");
			int index_role = c.getColumnIndex("role");
			int index_logout_emp_code = c.getColumnIndex("logout_emp_code");
			int index_logout_emp_id_index = c.getColumnIndex("logout_emp_id");

			// With no rows, emp_code and role keep their previous static values, which start as
			// null.
			while (c.moveToNext()) {
				emp_code = c.getString(index_emp_code);
				role = c.getString(index_role);
				CommonMethods
						.prtMsg("The imei no is ::::::::::autologout:::"
								+ emp_code
								+ "logout_emp_id_index :::"
								+ role
								+ c.getString(index_logout_emp_code)
								+ c.getString(index_logout_emp_id_index));
			}
		} catch (SQLException e) {
			CommonMethods
					.prtMsg("SQL exception in autologout activity ::::");
		} finally {
			// The cursor is null when open or query threw before assignment, hence the check.
			if (c != null) {
				c.close(); // Close cursor
			}
			db.close(); // Close database
		}
	}

	/**
	 * Initialized when the activity object is constructed, so it already exists before the
	 * from-date listener first uses it.
	 */
	Calendar myCalendar = Calendar.getInstance();

}
