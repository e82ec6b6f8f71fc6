/*
 * Edits a shop picked earlier on the billing screens. onCreate fills the form from the
 * BillingConstant mUpdateShop values, finds the matching EcplBillingDealer row to get shop_id, and
 * reads user, area and address rows from two local databases. Saving deletes the old shop_details
 * row, rewrites the EcplBillingDealer row, inserts a fresh unsent shop_details row and builds the
 * JSON body, then posts it with getLogin. Taking a photo stores it as a small Base64 JPEG and
 * records the location. Many fields are static and outlive this activity instance.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.velvirex.billing.InstantAutoComplete;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RequestShopDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.manager.UpdateShopData;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsResponseDto;
import com.brivofen.velvirex.ecpl.services.AvailableShopsService;
import com.brivofen.velvirex.ecpl.services.FusedLocationService;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.Validation;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields pass values between steps: the str_ fields are filled by updateDataForBilling and read by
 * collectForShopDB, while data and NEW_SHOP_ID carry the save click's results into getLogin, which
 * writes its reply into res.
 */
public class UpdateShopDetails extends Activity {
	AnimationDrawable circleAnimation;
	Intent intent;
	/**
	 * Number of pending shops sent in one getPostShopData run; it is added to the stored sent
	 * count only when the server reports success.
	 */
	int sent_shop_count;
	String  response;
	EditText edit_shop_name, edit_shop_desc, edit_contact_num, edit_shop_addres,
			edit_pincode, edit_owner_name, edit_route, edit_tin, mEmailAddress;
	String str_shop_name, str_shop_desc, str_contact_number, str_shop_address,
			str_owner_name, str_route, str_pincode, shop_id,str_tin,str_city, str_state, str_country, str_image,str_mail;
	ImageView img_shop,ime_perloader;
	Button btn_save, btn_capture,btn_send;
	TextView  txt_country, txt_city, txt_state,mShopCategoryText;
	Spinner  shop_city, shop_state,shop_country,mShopCategory;
	ProgressDialog progress,progress1;
	KeralaDatabaseHelper db;
	/**
	 * Route id written into both local tables and the JSON body. It is static, so it keeps its
	 * value across instances; "0" counts as no route and makes formJson set isDataNotFine.
	 */
	public static String str_route_id = "0";
	public static int route_posiion = 0;
	SharedPreferences pref;
	String data,image_path;
	private static final int CAMERA_PIC_REQUEST = 11;
	static int backpress = 0;
	/**
	 * Read and cleared by setPreviousDatas; the shown code never sets it to true.
	 */
	static boolean is_already_present = false;
	/**
	 * Set by startCamera and cleared in AboutScreenData1.onPostExecute, right after the camera app
	 * is launched rather than when its result comes back.
	 */
	static boolean camera_started = false;
	AutoCompleteTextView shop_name;
	String phone_numb;
	TextView shop_area, shop_route;
	static boolean is_phoneno_present = false;
	List<String> arrayphno = new ArrayList<String>();
	String[] ph_no;
	static boolean route_selected = false;
	String logout_emp_code, logout_emp_id;
	/**
	 * Set only by formJson when the route id or territory id is missing; the save click reads it
	 * before building anything and restarts the screen when it is set.
	 */
	boolean isDataNotFine = false;
	/**
	 * Defaults to "A", the item at spinner position 0, and is replaced by the category listener
	 * whenever a selection is made.
	 */
	String mShopCategoryStr = "A";
	
	// Variables to store Shop Details.
	int mShopCount = 0;
	
	/**
	 * Single-item placeholder arrays. queryDBForRoute rebuilds the route pair with "Select" and
	 * "0" at index 0, while the area pair keeps the placeholder when Ecplarealist has no rows.
	 */
	String[] Select = { "Select" };
	String[] spinner_values = { "Select" };
	String[] spinner_id = { "Select" };
	String[] area_spinner_values = { "Select" };
	String[] area_spinner_id = { "Select" };
	String[] search_text = {};
	List<RetailerDto> r_list = new ArrayList<RetailerDto>();
	String selected_area_id, selected_area_name, selected_route_id;
	/**
	 * Holds the Base64 photo. onCreate sets a marker value that setPhoto, formJson and
	 * collectForShopDB treat as no photo, and setInvisible and clearFields reset it to the empty
	 * string.
	 */
	String strFile = null;
	/**
	 * Static so the photo path survives until onActivityResult, even if a new instance handles the
	 * camera result; onSaveInstanceState also saves CurrentUri.
	 */
	public static String sFilePath = "";
	public static File CurrentFile = null;
	public static Uri CurrentUri = null;
	/**
	 * Display names of the gallery images taken before the camera starts; AboutScreenData compares
	 * against this list to find the image the camera app added.
	 */
	public ArrayList<String> GalleryList = new ArrayList<String>();
	public ArrayList<String> mShopCategoryList = new ArrayList<String>();
	
	protected LocationManager mLocationManager;

	/**
	 * These stay 0.0 until getLocationData runs, which only happens after a photo is taken, so a
	 * save without a photo sends "0.0" coordinates.
	 */
	double latitude = 0.0f;
	double longitude = 0.0f;
	long timee;

	ShopData shop_details_data = null;

	String res;
	FusedLocationService fusedLocationService;
	boolean isGPSEnabled = false;
	
	/**
	 * Shop id used by getLogin to delete the sent shop_details row; collectForShopDB sets it to
	 * mUpdateShopID before the post starts.
	 */
	String NEW_SHOP_ID = "0";
	boolean activity_called = false;
	boolean json_valid = false;
	
	/**
	 * Static snapshot of the form written by collectDataOnPAuse and read back by setPreviousDatas;
	 * being static, it outlives this activity instance.
	 */
	static String mShopName,mAddress,mDesc,mContactNumber,mPincode,mOwnerName,mImgFile,mArea,mRoute,mCountry,mState,mCity,mTinNumber,mShopId;
	static int mAreaPos,mRoutePos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_shop_details);
		CommonMethods.prtMsg("camera_value:::::" + camera_started);
		mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
		// Read once here; turnGPSOn checks the provider again itself before showing its dialog.
		isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Stored in the shared Constant holder; formJson sets isDataNotFine when it is null or
		// "0", which happens when the preference was never written.
		Constant.territory_id = pref.getString("kerala_territory_id", null);
		db = new KeralaDatabaseHelper(getApplicationContext());
		CommonMethods.prtMsg("Starting acivity ::::::::");
		// Disable bluetooth if it is on
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()){
				mBluetoothAdapter.disable();
			}
		
		if (!isGPSEnabled)
			turnGPSOn();
		// Must run before any save: it fills Constant.role, the employee fields and logout_emp_id,
		// which formJson parses as an int.
		queryUserDB();
		timee = System.currentTimeMillis();
		// for fused location api
		fusedLocationService = new FusedLocationService(this);
		// The pending shop's own route; without one, a missing rout_id preference gives route id 0,
		// which formJson treats as no route.
		int route_id = pref.getInt("rout_id", 0);
		str_route_id = UpdateShopData.routeId != null ? UpdateShopData.routeId : String.valueOf(route_id);
		// setPhoto, formJson and collectForShopDB treat this starting value as no photo.
		strFile = "8gAAAB"; 
		// initialize binds every view field, so it has to come before the setText calls below;
		// setVisible then shows the inputs and hides the send button.
		initialize();
		btn_save.setEnabled(true);
		setVisible();
		shop_name.setText(BillingConstant.mUpdateShopName);
		edit_shop_desc.setText("");
		edit_contact_num.setText(BillingConstant.mUpdateShopCondectNum);
		edit_pincode.setText(BillingConstant.mUpdateShopPincode);
		edit_tin.setText(BillingConstant.mUpdateShopTinnum);
		edit_shop_addres.setText(BillingConstant.mUpdateShopAddress);
		edit_owner_name.setText(BillingConstant.mUpdateShopOwnerName);
		shop_area.setText(BillingConstant.mUpdateShopArea);
		shop_route.setText(BillingConstant.mUpdateShopRoute);
		mEmailAddress.setText(BillingConstant.mUpdateShopMail);
		// Matching ignores case, so "b" selects position 1; any other value leaves the spinner at
		// its default position 0, and mShopCategoryStr starts as "A".
		if (BillingConstant.mUpdateShopCategory != null) {
			if (BillingConstant.mUpdateShopCategory.equalsIgnoreCase("A")) {
				mShopCategory.setSelection(0);
			} else if (BillingConstant.mUpdateShopCategory.equalsIgnoreCase("B")) {
				mShopCategory.setSelection(1);
			} else if (BillingConstant.mUpdateShopCategory.equalsIgnoreCase("C")) {
				mShopCategory.setSelection(2);
			}
		}
		
		// queryDBForAdds fills the country, state and city labels. queryDBForArea leaves
		// selected_area_id at the last area row's id, which later goes into both UPDATE filters
		// and is parsed as an int in formJson.
		queryDBForAdds();
		queryDBForArea();
		// The shop name is escaped because it is user text, and the trailing COLLATE NOCASE binds
		// only to the last comparison, the retailer id. With route 12, name JO'S and id 77 the
		// filter reads route_id ='12' AND retailer_name = 'JO''S' AND retailer_id = '77'.
		String q = "SELECT * FROM EcplBillingDealer WHERE route_id ='" + str_route_id + "' AND retailer_name = '" + escapeSql(BillingConstant.mUpdateShopName) + "' AND retailer_id = '"
				+ BillingConstant.mUpdateShopID + "' COLLATE NOCASE";
		// Leaves shop_id at the last matching retailer_id, or null when nothing matches.
		setDataFromDB(q);
		Shopupdate = true;
		shop_details_data = new ShopData(getApplicationContext());
		progress = new ProgressDialog(UpdateShopDetails.this);
		
		// Save Button
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Disabled at once so a second tap cannot start a second save; it is enabled again
				// only when validation fails.
				btn_save.setEnabled(false);
				activity_called = true;
				is_phoneno_present = false;
				if (checkValidation()) {
					// A previous formJson call found no route or territory id, so the screen
					// reports the failure and restarts itself with the same intent instead of
					// saving.
					if(isDataNotFine){
					Toast.makeText(UpdateShopDetails.this, "Shop Updation Failed . Please Try Again!!", Toast.LENGTH_LONG).show();
					finish();
					startActivity(getIntent());
					}else {
						// The order matters. The old unsent row is removed first,
						// updateDataForBilling then reads the form into the str_ fields,
						// collectForShopDB inserts a new row from those fields and sets
						// NEW_SHOP_ID, and formJson builds the request last.
						String qry = "DELETE FROM shop_details WHERE shop_id = '" + BillingConstant.mUpdateShopID + "'";
						deleteOldShop(qry);
						updateDataForBilling();
						collectForShopDB();
						// formJson may set isDataNotFine here, but the post below still goes
						// ahead; the flag only affects a later save click.
						data = formJson();
						if (Connectivity.isConnected(UpdateShopDetails.this)) {
							progress.setMessage("Please wait...");
							progress.setProgress(0);
							progress.show();
							// The post runs in the background. The handler below returns to Home
							// after 8000 ms whether or not the post has finished, so getLogin's
							// result handling can run after this screen has closed.
							new getLogin().execute();
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									progress.dismiss();
									startActivity(new Intent(UpdateShopDetails.this, Home.class));
									finish();
								}
	
							}, 8000);
						} else {
							progress.dismiss();
							Toast.makeText(UpdateShopDetails.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
							startActivity(new Intent(UpdateShopDetails.this, Home.class));
							finish();
						}
					}
				} else {
					btn_save.setEnabled(true);
					Toast.makeText(UpdateShopDetails.this, "Please Enter all the details", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Capture Button
		btn_capture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startCamera();
			}
		});
		
		mShopCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// The position indexes mShopCategoryList, filled in initialize as A, B, C, so
				// position 2 gives "C".
				mShopCategoryStr = mShopCategoryList.get(pos).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}
	
	boolean Shopupdate = false;

	// Doubles single quotes so text can be placed inside an SQL string literal.
	private static String escapeSql(String value) {
		// For example, JO'S becomes JO''S, which SQLite reads back as JO'S. A null input returns
		// null, which string concatenation then writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Same form fields as updateDataForBilling, written to shop_details instead and marked
	 * is_send_status 'Not'. Rows are matched on both shop_id and selected_area_id; a null shop_id
	 * becomes the literal 'null' in the filter.
	 */
	protected void updateForShopDB() {
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();
		str_route = shop_route.getText().toString().trim();
		str_mail = mEmailAddress.getText().toString().trim();
		str_image = "null";
		String updateqry = "UPDATE shop_details SET shop_name= '" + escapeSql(str_shop_name) + "' , owner_name= '" + escapeSql(str_owner_name) + "' , shop_address= '"
				+ escapeSql(str_shop_address) + "' , contact_num = '" + escapeSql(str_contact_number) + "' " + ", pincode= '" + escapeSql(str_pincode) + "' , tinno= '"
				+ escapeSql(str_tin) + "' , route_name= '" + escapeSql(str_route) + "' " + ", route_id= '" + str_route_id + "' " + ", shop_desc = '" + escapeSql(str_shop_desc)
				+ "' , is_send_status = 'Not', category = '" + mShopCategoryStr + "' , mailid = '"+escapeSql(str_mail)+"' where shop_id= '" + shop_id + "'  " + "and area_Id= '" + selected_area_id
				+ "'";
		updateShopDetails(updateqry);
	}

	/**
	 * Opens a separate database helper for this one statement; an SQLException is dropped and the
	 * helper is closed afterwards.
	 */
	private void updateShopDetails(String qry) {
		CommonMethods.prtMsg("TesTing TEST :::::::::: " + qry);
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try {
			SQLiteDatabase database = db.open().getDatabaseObj();
			Cursor c = database.rawQuery(qry, null);
			CommonMethods.prtMsg("No of updateShopDB in edit shop db :::::" + c.getCount());
		} catch (SQLException e) {
		}
		db.close();
	}

	/**
	 * Reads every form field into the str_ fields, which collectForShopDB reads next in the save
	 * chain, and rewrites the matching EcplBillingDealer row. The photo is not written to this
	 * table.
	 */
	protected void updateDataForBilling() {
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();
		str_mail = mEmailAddress.getText().toString().trim();
		str_route = shop_route.getText().toString().trim();
		str_image = "null";
		// The row must match both retailer_id = shop_id and area_Id = selected_area_id. When
		// setDataFromDB found no row, shop_id is null and the filter compares against the text
		// 'null'.
		String updateqry = "UPDATE EcplBillingDealer SET retailer_name= '" + escapeSql(str_shop_name) + "' , ownername= '" + escapeSql(str_owner_name) + "' , retailer_addr= '"
				+ escapeSql(str_shop_address) + "' , contactno = '" + escapeSql(str_contact_number) + "' " + ", pincode= '" + escapeSql(str_pincode) + "' , tinno= '" + escapeSql(str_tin)
				+ "' , route_name= '" + escapeSql(str_route) + "' " + ", route_id= '" + str_route_id + "' " + ", description = '" + escapeSql(str_shop_desc)
				+ "' , category = '" + mShopCategoryStr + "' , mailid = '" + escapeSql(str_mail) + "' where retailer_id= '" + shop_id + "'  " + "and area_Id= '" + selected_area_id + "'";
		CommonMethods.prtMsg("mUpdated Shop Details :::::::: " + updateqry);
		updateShopDB(updateqry);
	}

	/**
	 * Works like updateShopDetails but against the billing database; SQL errors are dropped
	 * silently.
	 */
	private void updateShopDB(String updateqry) {
		CommonMethods.prtMsg(" update Query " + updateqry);
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			SQLiteDatabase database = db.open().getDatabaseObj();
			Cursor c = database.rawQuery(updateqry, null);
			CommonMethods.prtMsg("No of updateShopDB in edit shop db :::::" + c.getCount());
		} catch (SQLException e) {
		}
		db.close();
	}

	/**
	 * The dialog cannot be closed by touching outside it. OK opens the system location settings
	 * and finishes this activity, so returning from settings does not come back to this form.
	 */
	private void turnGPSOn() {
		LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
		boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!statusOfGPS) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Location Services Not Active");
			builder.setMessage("Please enable Location Services and GPS");
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					UpdateShopDetails.this.startActivity(intent);
					finish();
				}
			});

			Dialog alertDialog = builder.create();
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
		}
	}

	/**
	 * Runs the same checks as checkValidation after each edit of owner name, address and pincode,
	 * so the form is checked as the user types.
	 */
	private void validateRegisterValues() {
		edit_owner_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasText(edit_owner_name);
			}
		});

		edit_shop_addres.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasText(edit_shop_addres);
			}
		});
		edit_pincode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasTextpin(edit_pincode);
			}
		});

	}

	/**
	 * Every check runs even after one fails, so all five fields are validated in one pass.
	 * Description, TIN and email are not checked.
	 */
	private boolean checkValidation() {
		CommonMethods.prtMsg("cjskk shop : >>>>> ===== " + edit_owner_name.getText().toString().trim());
		boolean valueReturn = true;
		if (!Validation.hasText(edit_shop_addres)) {
			valueReturn = false;
		}
		if (!Validation.hasText(shop_name)) {
			valueReturn = false;
		}
		if (!Validation.hasText(edit_owner_name)) {
			valueReturn = false;
		}
		if (!Validation.isValidMobile(edit_contact_num)) {
			valueReturn = false;
		}
		if (!Validation.hasTextpin(edit_pincode)) {
			valueReturn = false;
		}
		return valueReturn;
	}

	/**
	 * Binds the views and sets up the category spinner; the save click listener and the prefill in
	 * onCreate both depend on these fields.
	 */
	public void initialize() {

		btn_save = (Button) findViewById(R.id.shop_detail_save);
		btn_send = (Button) findViewById(R.id.shop_detail_send);
		btn_send.setVisibility(View.GONE);
		btn_capture = (Button) findViewById(R.id.shop_detail_capture);

		edit_shop_addres = (EditText) findViewById(R.id.shop_detail_address);
		edit_shop_name = (EditText) findViewById(R.id.shop_detail_shopname);
		edit_owner_name = (EditText) findViewById(R.id.shop_detail_ownername);
		edit_shop_desc = (EditText) findViewById(R.id.shop_detail_description);
		edit_contact_num = (EditText) findViewById(R.id.shop_detail_phonenumber);
		edit_pincode = (EditText) findViewById(R.id.shop_detail_pincode);
		edit_tin = (EditText) findViewById(R.id.shop_detail_tin);
		shop_route = (TextView) findViewById(R.id.shop_detail_routename_spinner);
		txt_country = (TextView) findViewById(R.id.shop_detail_country);
		txt_city = (TextView) findViewById(R.id.shop_detail_city);
		txt_state = (TextView) findViewById(R.id.shop_detail_state);
		img_shop = (ImageView) findViewById(R.id.shop_detail_capture_image);
		shop_name = (InstantAutoComplete) findViewById(R.id.shop_detail_shopname_auto);
		mEmailAddress = (EditText) findViewById(R.id.shop_detail_mailid);

		// str_country, str_state and str_city are usually still null here; queryDBForAdds sets the
		// labels later in onCreate.
		txt_country.setText(str_country);
		txt_state.setText(str_state);
		txt_city.setText(str_city);
		
		mShopCategory = (Spinner) findViewById(R.id.shop_detail_category_spinner);
		mShopCategoryText = (TextView) findViewById(R.id.shop_detail_category_txtview);

		// The plain name field is hidden; the shop name is entered in the InstantAutoComplete
		// field bound to shop_name.
		edit_shop_name.setVisibility(View.GONE);
		ime_perloader=(ImageView)findViewById(R.id.shop_detail_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);

		shop_area = (TextView) findViewById(R.id.shop_detail_areaname_spinner);
		
		// The order A, B, C must match the positions used by setSelection in onCreate and by the
		// category listener.
		mShopCategoryList = new ArrayList<String>();
		mShopCategoryList.add("A");
		mShopCategoryList.add("B");
		mShopCategoryList.add("C");
		
		ArrayAdapter<String> mShopCategoryListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mShopCategoryList);
		mShopCategoryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mShopCategory.setAdapter(mShopCategoryListAdapter);
		
		// The AllCaps filter upper-cases typed and pasted text, and the input type asks the
		// keyboard for capitals.
		shop_name.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
		shop_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
	}

	/**
	 * Re-reads the form, validates the route and territory ids, and serialises one ShopDetailsDto
	 * wrapped in a RequestShopDto with Gson. The result goes into the data field, which getLogin
	 * posts.
	 */
	public String formJson() {
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		// The TIN is read without trim here, unlike the other fields.
		str_tin = edit_tin.getText().toString();
		str_mail = mEmailAddress.getText().toString().trim();
		CommonMethods.prtMsg("str_tin:::::::" + str_tin);
		// Updates carry the photo taken on this screen, else the one the pending shop was saved with.
		str_image = strFile.equals("8gAAAB") ? UpdateShopData.photo : strFile;

		ShopDetailsDto s = new ShopDetailsDto();
		// selected_area_id must hold a number; with no Ecplarealist rows it stays null and
		// parseInt throws.
		s.setAreaId(Integer.parseInt(selected_area_id));
		// Both branches send mUpdateShopID; only the first also records it in NEW_SHOP_ID, and
		// collectForShopDB has already done that.
		if (shop_id != null) {
			s.setShopId(String.valueOf(BillingConstant.mUpdateShopID));
			NEW_SHOP_ID = String.valueOf(BillingConstant.mUpdateShopID);
		} else {
			s.setShopId(BillingConstant.mUpdateShopID);
		}
		s.setShop_name(str_shop_name);
		s.setOwner_name(str_owner_name);
		s.setDescription(str_shop_desc);
		s.setShop_address(str_shop_address);
		s.setContact_number(str_contact_number);
		s.setRoute_name(str_route);
		// A null or "0" route id or territory id leaves that DTO field unset and sets
		// isDataNotFine, but the JSON is still returned.
		if (str_route_id != null && !str_route_id.equalsIgnoreCase("0")) {
			s.setRoute_id(str_route_id);
		} else {
			isDataNotFine = true;
		}
		if (Constant.territory_id != null && !Constant.territory_id.equalsIgnoreCase("0")) {
			s.setTerritory_id(Constant.territory_id);
		} else {
			isDataNotFine = true;
		}
		s.setShopPincode(str_pincode);
		s.setPhoto_string(str_image);
		
		// The same coordinates go in the shop DTO and the outer request; without a photo they are
		// both "0.0".
		s.setShop_lati(String.valueOf(latitude));
		s.setShop_longi(String.valueOf(longitude));
		s.setCountry(Constant.country);
		s.setState(Constant.state);
		s.setCity(Constant.city);
		// An empty TIN is sent as "0".
		if (str_tin != null && !str_tin.isEmpty() && str_tin.length() >= 1) {
			s.setTinno(str_tin);
		} else {
			s.setTinno("0");
		}
		s.setEmp_id(Constant.Emp_Id);
		s.setEmp_code(Constant.emp_code);
		s.setTime(TimerService.BG_TIME_TIMER);
		s.setImei_no(Constant.Imei_no);
		s.setChain_value("0");
		s.setSubdistributorEmpCode(logout_emp_code);
		// logout_emp_id comes from queryUserDB and must be numeric, or parseInt throws here.
		s.setSubdistributorId(Integer.parseInt(logout_emp_id));
		s.setMailId(str_mail);
		s.setShopCategory(mShopCategoryStr);
		
		List<ShopDetailsDto> shop = new ArrayList<ShopDetailsDto>();
		shop.add(s);
		
		// The server receives a request object holding a one-element list of shops plus the
		// request coordinates.
		RequestShopDto r = new RequestShopDto();
		r.setLatitude(String.valueOf(latitude));
		r.setLongitude(String.valueOf(longitude));
		r.setShopDetailsDtos(shop);
		Gson gson = new Gson();
		String d = gson.toJson(r);
		CommonMethods.prtMsg("order product name ::::" + d.toString());
		return d;
	}
	
	/**
	 * Inserts a shop_details row from the form with the raw strFile. Unlike collectForShopDB, it
	 * sets no is_send_status and does not fall back to the stored photo.
	 */
	public void collectData() {
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();
		str_mail = mEmailAddress.getText().toString().trim();
		str_route = shop_route.getText().toString().trim();
		str_image = strFile;
		ContentValues cv = new ContentValues();
		cv.put("shop_name", str_shop_name);
		cv.put("owner_name", str_owner_name);
		cv.put("shop_address", str_shop_address);
		cv.put("shop_desc", str_shop_desc);
		cv.put("contact_num", str_contact_number);
		cv.put("pincode", str_pincode);
		cv.put("route_name", str_route);
		cv.put("route_id", str_route_id);
		cv.put("city", str_city);
		cv.put("state", str_state);
		cv.put("country", str_country);
		cv.put("photo_string", str_image);
		cv.put("shop_lati", String.valueOf(latitude));
		cv.put("shop_longi", String.valueOf(longitude));
		cv.put("time", TimerService.BG_TIME_TIMER);
		cv.put("chain", 0);
		cv.put("shop_id", BillingConstant.mUpdateShopID);
		cv.put("area_Id", selected_area_id);
		cv.put("area_Name", selected_area_name);
		cv.put("tinno", str_tin);
		cv.put("logout_emp_code", logout_emp_code);
		cv.put("logout_emp_id", logout_emp_id);
		cv.put("category", mShopCategoryStr);
		cv.put("mailid", str_mail);

		insertDB(cv, "Normal");
	}
	
	/**
	 * Uses the activity's shared helper and closes it in finally. SQLiteDatabase.insert returns -1
	 * on failure, and that is what gets logged.
	 */
	public void insertDB(ContentValues v, String s) {
		SQLiteDatabase database;
		try {
			database = db.open().getDatabaseObj();
			int a = (int) database.insert("shop_details", null, v);
			CommonMethods.prtMsg("No of inserted rows in shop details :::::::::" + a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in new shop details ::::::" + e.toString());
		} finally {
			db.close();
		}
	}

	/**
	 * Returns the string "true" or "false" rather than a boolean. The loop keeps only the last
	 * row's shop_name, so the result depends on the final row having a name. The blocked-account
	 * handling uses it to decide whether unsent rows remain.
	 */
	public String queryShopDB() {
		SQLiteDatabase database;
		String r = "false";
		String str_test = null;
		Cursor c = null;
		try {
			database = db.open().getDatabaseObj();
			c = database.query("shop_details", null, null, null, null, null, null);
			int shop_name_index = c.getColumnIndex("shop_name");
			while (c.moveToNext()) {
				str_test = c.getString(shop_name_index);
			}

			if (str_test != null && str_test != "") {
				r = "true";
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception while deleting particular record for shop:::::" + e.toString());
		} finally {
			if (c != null) c.close();
			db.close();
		}
		return r;
	}

	/**
	 * The order is needed: first a fresh target file and its Uri are set as EXTRA_OUTPUT, then the
	 * gallery is listed so AboutScreenData can spot the entry the camera adds, and only then is
	 * the camera launched through AboutScreenData1.
	 */
	public void startCamera() {
		camera_started = true;
		activity_called = true;
		CommonMethods.prtMsg("camera_started=true;on start camera:::::" + camera_started+"activity_called"+activity_called);
		intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		setsFilePath(getTempFileString());
		if (CurrentUri != null) {
			CommonMethods.prtMsg("tracer1");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, CurrentUri);
		}
		FillPhotoList();
		new AboutScreenData1().execute();

	}

	/**
	 * Snapshot of every external image's display name; the list is cleared first so each capture
	 * compares against a fresh list.
	 */
	private void FillPhotoList() {
		GalleryList.clear();
		String[] projection = new String[] { "_display_name" };
		Cursor c = null;
		Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		if (u != null) {
			c = getContentResolver().query(u, projection, null, null, null);
		}
		if (c != null && c.moveToFirst())
			do {
				GalleryList.add(c.getString(0));
			} while (c.moveToNext());
	}

	/**
	 * The folder under the external storage root is named after the app label and is created if
	 * missing. The file name is the current time in milliseconds plus ".jpg", so each capture gets
	 * a new name.
	 */
	private String getTempFileString() {
		File root = Environment.getExternalStorageDirectory();
		File path = new File(root + "/" + getString(getApplicationInfo().labelRes));
		if (!path.exists())
			path.mkdir();

		File newfile = new File(path, String.valueOf(System.currentTimeMillis()) + ".jpg");
		return newfile.getPath();
	}

	/**
	 * An empty path clears both CurrentFile and CurrentUri; any other path sets both, with the Uri
	 * built from the file.
	 */
	public void setsFilePath(String value) {
		sFilePath = value;
		CurrentFile = null;
		CurrentUri = null;
		if (!sFilePath.equalsIgnoreCase("")) {
			CurrentFile = new File(sFilePath);
			CurrentUri = Uri.fromFile(CurrentFile);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CommonMethods.prtMsg("tracer");
		CommonMethods.prtMsg("Camera pic request code is :::::::" + requestCode+ "Result code :::::::::" + data);
		if (requestCode == CAMERA_PIC_REQUEST) {
			CommonMethods.prtMsg("tracer2");
			if (resultCode == -1) {
				new AboutScreenData().execute();
			}
		}
		String path=CurrentUri.toString().replace("file://", "");
		image_path = CurrentUri.toString();
		CommonMethods.prtMsg("Camera pic request code is ::path:::::" + path);
		imageNoti(path);
	}

	/**
	 * The media scan runs asynchronously and only logs its result. convertFile then loads the
	 * photo into strFile, and getLocationData records the coordinates at photo time, which is the
	 * only place they are set.
	 */
	public void imageNoti(String path) {
		MediaScannerConnection.scanFile(getApplicationContext(), new String[] { path }, null, new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
						Log.i("Hi", String.format("Scanned path %s -> URI = %s", path, uri.toString()));
					}
				});
		convertFile();
		getLocationData();
	}

	/**
	 * Scales to exactly 100 by 100 pixels whatever the source shape, so a 3000 by 4000 photo is
	 * squashed, then re-encodes as JPEG at quality 80 to keep the Base64 string small.
	 */
	byte[] resizeImage(byte[] input) {
		Bitmap original = BitmapFactory.decodeByteArray(input, 0, input.length);
		Bitmap resized = Bitmap.createScaledBitmap(original, 100, 100, true);
		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		resized.compress(Bitmap.CompressFormat.JPEG, 80, blob);
		byte[] load = blob.toByteArray();
		return load;
	}

	/**
	 * GPS is tried first. If either of its coordinates is exactly 0, the fused location is used
	 * instead, and if that is null too, the previous values are kept (0.0 before the first fix).
	 */
	public void getLocationData() {
		GPSService mGPSService = new GPSService(getApplicationContext());
		mGPSService.getLocation();

		if (mGPSService.getLatitude() == 0.0f || mGPSService.getLongitude() == 0.0f) {
			Location location1 = fusedLocationService.getLocation();
			if (location1 != null) {
				CommonMethods.prtMsg("The fused location is ::::::::" + location1.getLatitude() + " longitude ::::::" + location1.getLongitude());

				latitude = location1.getLatitude();
				longitude = location1.getLongitude();
			}

		} else {
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();

			CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);
		}
	}

	/**
	 * Both stored strings must be non-empty before parsing, so a missing preference leaves the
	 * coordinates unchanged; a non-numeric value would make parseDouble throw.
	 */
	public void getFusedLocation() {
		String lat = pref.getString("latitude1", "");
		String longi = pref.getString("longitude1", "");
		if (lat != null && lat.length() > 0 && longi != null && longi.length() > 0) {
			latitude = Double.parseDouble(pref.getString("latitude1", ""));
			longitude = Double.parseDouble(pref.getString("longitude1", ""));
			CommonMethods.prtMsg("LOCATion lati and longi issssssssss" + latitude + longitude);
		}
	}

	public void convertFile() {
		CommonMethods.prtMsg("file path ::::" + CurrentUri.toString().replace("file://", ""));
		String path = CurrentUri.toString().replace("file://", "").replace("%20", " ");
		File f = new File(path);
		byte[] data = null;
		if (f.exists()) {
			try {
				// On an IOException strFile keeps its previous value, the marker if no photo was
				// taken yet, and setPhoto still runs.
				data = FileUtils.readFileToByteArray(f.getAbsoluteFile());
				// NO_WRAP keeps the Base64 on one line, so it can go into JSON and a database
				// column without line breaks.
				strFile = Base64.encodeToString(resizeImage(data), Base64.NO_WRAP);
				CommonMethods.prtMsg("The file length is :::::::::::" + strFile.length());
			} catch (IOException e) {
			}
		} else {
			CommonMethods.prtMsg("There is no file :::::::::::");
		}
		CommonMethods.prtMsg("after convert into byte :::::" + strFile);
		setPhoto();

	}

	/**
	 * Decodes strFile back to bytes and shows an 80 by 80 preview, unless strFile is null, empty
	 * or the no-photo marker.
	 */
	public void setPhoto() {
		if (strFile != null && strFile != "" && strFile != "8gAAAB" ) {
			byte[] prophoto = Base64.decode(strFile, Base64.DEFAULT);
			Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(prophoto, 0, prophoto.length), 80, 80, true);
			img_shop.setImageBitmap(bmp);
		}
		CommonMethods cm = new CommonMethods(getApplicationContext());
		cm.deleteFolder();

	}

	/**
	 * commit writes the flag synchronously, so it is stored before the caller goes on.
	 */
	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
	
	PopupWindow popup;

	/**
	 * The full-screen popup's only button returns to Home and closes this screen.
	 */
	public void showPopUpDialog() {
		CommonMethods.prtMsg("show popup method called ::::::::::::");
		LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		// inflate the popup layout
			View loaderView = inflater.inflate(R.layout.ecpl_popup_screen, null);
			// create a full screen PopupWindow
			popup = new PopupWindow(loaderView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popup.setContentView(loaderView);
		Button btn_ok = (Button) loaderView.findViewById(R.id.popup_submit);
		btn_ok.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
				startActivity(new Intent(UpdateShopDetails.this, Home.class));
				finish();
			}
		});
		// display the popup in the center
		popup.showAtLocation(loaderView, Gravity.CENTER, 0, 0);

	}
	
	/**
	 * The animation start is posted to the view's queue instead of being called here, so it runs
	 * after the view has become visible.
	 */
	public void preloaderStart()
	{	
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	
	public void preloaderStop()
	{
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);		
		
	}
	
	public void displayDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set title
		alertDialogBuilder.setTitle("Acme Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder.setMessage("Server down!")
				.setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id)
					{					    
						dialog.cancel();
					}
				  });
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}
	
	/**
	 * Its only button goes to Home and finishes this screen.
	 */
	public void displayDialog1()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set title
		alertDialogBuilder.setTitle("Acme Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder.setMessage("Please contact Admin to add a new route before you can add a new shop.")
				.setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id)
					{
						startActivity(new Intent(UpdateShopDetails.this, Home.class));
						finish();
						dialog.cancel();
					}
				  });
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}
	
	/**
	 * Inserts one row holding the whole route list string, with its own helper.
	 */
	public void insertRouteListDB(String s)
	{
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		ContentValues data = new ContentValues();
		data.put("route_list", s);
		SQLiteDatabase database;
		try 
		{
			database = db.open().getDatabaseObj();
			int c = (int) database.insert("route_list", null, data);
			CommonMethods.prtMsg("No of inserted values for route list ::::" + c);
		} 
		catch (SQLException e) 
		{
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} 
		finally 
		{
			db.close();
		}
	}
	
	/**
	 * Reads the user table; with several rows, the last row's country, state and city win. The
	 * cursor is closed in finally, so a failed query leaves c null there.
	 */
	public void queryDBForAdds() {
		SQLiteDatabase database;
		Cursor c = null;
		try {
			database = db.open().getDatabaseObj();
			c = database.query("user", null, null, null, null, null, null);
			int country_intex = c.getColumnIndex("country");
			int state_index = c.getColumnIndex("state");
			int city_index = c.getColumnIndex("city");
			while (c.moveToNext()) {
				CommonMethods.prtMsg("The country is ::::::" + c.getString(country_intex));
				str_country = c.getString(country_intex);
				str_state = c.getString(state_index);
				str_city = c.getString(city_index);
				txt_country.setText(str_country);
				txt_state.setText(str_state);
				txt_city.setText(str_city);

			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in edit shop details :::::::::" + e.toString());
		} finally {
			c.close();
			db.close();
		}
	}

	/**
	 * Fills the parallel spinner arrays with one extra slot for the placeholder. The route_id
	 * column must hold integer text for parseInt to succeed.
	 */
	public void queryDBForRoute(String qry) {
		List<RouteDto> li = new ArrayList<RouteDto>();
		Cursor c = null;
		SQLiteDatabase database;
		try {
			database = db.open().getDatabaseObj();
			c = database.rawQuery(qry, null);
			int route_name_index = c.getColumnIndex("route_name");
			int route_id_index = c.getColumnIndex("route_id");
			while (c.moveToNext()) {
				RouteDto r = new RouteDto();
				r.setRoute_id(Integer.parseInt(c.getString(route_id_index)));
				r.setRoute_name(c.getString(route_name_index));
				li.add(r);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in edit shop details :::::::::" + e.toString());
		} finally {
			c.close();
			db.close();
		}
		CommonMethods.prtMsg("Route list size is :::" + li.size());
		spinner_values = new String[li.size() + 1];
		spinner_id = new String[li.size() + 1];
		// For routes (5, North) and (7, South), the values become Select, North, South and the ids
		// become "0", "5", "7", so a spinner position maps straight to its route id.
		for (int i = 0; i < li.size() + 1; i++) {
			if (i == 0) {
				spinner_values[i] = "Select";
				spinner_id[i] = "0";
			} else {
				spinner_values[i] = li.get(i - 1).getRoute_name();
				spinner_id[i] = String.valueOf(li.get(i - 1).getRoute_id());
			}
		}
	}

	/**
	 * On failure it shows Google Play Services' own error dialog with request code 0 and returns
	 * false.
	 */
	private boolean isGooglePlayServicesAvailable() {
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (status == ConnectionResult.SUCCESS) {
			return true;
		} else {
			GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
			return false;
		}
	}

	public void setVisible() {

		edit_shop_desc.setVisibility(View.VISIBLE);
		edit_contact_num.setVisibility(View.VISIBLE);
		edit_pincode.setVisibility(View.VISIBLE);
		edit_tin.setVisibility(View.VISIBLE);
		edit_shop_addres.setVisibility(View.VISIBLE);
		edit_owner_name.setVisibility(View.VISIBLE);
		img_shop.setVisibility(View.VISIBLE);
		btn_capture.setVisibility(View.VISIBLE);
		btn_save.setVisibility(View.VISIBLE);
		btn_send.setVisibility(View.GONE);
		shop_name.setVisibility(View.VISIBLE);

	}

	/**
	 * Besides hiding the form, it clears the preview and sets strFile to "", so a later save sends
	 * an empty photo rather than the stored one.
	 */
	public void setInvisible() {
		edit_shop_desc.setVisibility(View.INVISIBLE);
		edit_contact_num.setVisibility(View.INVISIBLE);
		edit_shop_addres.setVisibility(View.INVISIBLE);
		edit_owner_name.setVisibility(View.INVISIBLE);
		edit_pincode.setVisibility(View.INVISIBLE);
		edit_tin.setVisibility(View.INVISIBLE);
		img_shop.setVisibility(View.INVISIBLE);
		img_shop.setImageResource(android.R.color.transparent);
		btn_capture.setVisibility(View.INVISIBLE);
		btn_save.setVisibility(View.INVISIBLE);
		btn_send.setVisibility(View.GONE);
		shop_name.setVisibility(View.INVISIBLE);
		strFile = "";
	}

	/**
	 * Position 0 is the "Select" placeholder, so capture and save stay hidden until a real item is
	 * picked.
	 */
	public void clearFields(int pos) {
		shop_name.setText("");
		edit_shop_desc.setText("");
		edit_contact_num.setText("");
		edit_pincode.setText("");
		edit_tin.setText("");
		edit_shop_addres.setText("");
		edit_owner_name.setText("");
		img_shop.setImageResource(android.R.color.transparent);
		strFile = "";
		if (pos == 0) {
			btn_capture.setVisibility(View.INVISIBLE);
			btn_save.setVisibility(View.INVISIBLE);
			btn_send.setVisibility(View.GONE);
		} else {
			btn_capture.setVisibility(View.VISIBLE);
			btn_save.setVisibility(View.VISIBLE);
			btn_send.setVisibility(View.GONE);
		}

	}

	/**
	 * Retailer names feed the auto-complete, and a threshold of 1 shows suggestions after the
	 * first typed character.
	 */
	public void setSearchText() {
		search_text = new String[r_list.size()];
		for (int i = 0; i < r_list.size(); i++) {
			search_text[i] = r_list.get(i).getRetailerName();
		}
		CommonMethods.prtMsg("The array 2 size is ::::::::" + search_text.length + "    " + new Gson().toJson(search_text));
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, search_text);
		shop_name.setThreshold(1);
		shop_name.setAdapter(adapter);
	}

	/**
	 * Maps each matching EcplBillingDealer row to a RetailerDto. Any exception is dropped, so the
	 * caller gets the rows read so far, possibly none.
	 */
	public List<RetailerDto> queryShopDB(String qry) {
		SQLiteDatabase database;
		CommonMethods.prtMsg("The query is ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			database = db.open().getDatabaseObj();
			Cursor c = database.rawQuery(qry, null);
			CommonMethods.prtMsg("The count is ::::::::" + c.getCount());
			int shop_id_index = c.getColumnIndex("retailer_id");
			int shop_name_index = c.getColumnIndex("retailer_name");
			int owner_name_index = c.getColumnIndex("ownername");
			int cont_num_index = c.getColumnIndex("contactno");
			int pin_index = c.getColumnIndex("pincode");
			int desc_index = c.getColumnIndex("description");
			int adds_index = c.getColumnIndex("retailer_addr");
			int tin_index = c.getColumnIndex("tinno");
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("123457567868    0 " + c.getString(shop_name_index));
					CommonMethods.prtMsg("123457567868     1" + c.getString(cont_num_index));
					CommonMethods.prtMsg("123457567868     2" + c.getString(adds_index));
					CommonMethods.prtMsg("123457567868     3" + c.getString(shop_id_index));
					CommonMethods.prtMsg("123457567868     4" + c.getString(owner_name_index));
					CommonMethods.prtMsg("123457567868     5" + c.getString(pin_index));
					CommonMethods.prtMsg("123457567868     6" + c.getString(desc_index));
					RetailerDto r = new RetailerDto();
					r.setRetailerAddress(c.getString(adds_index));
					r.setRetailerContactNumber(c.getString(cont_num_index));
					r.setRetailerId(c.getString(shop_id_index));
					r.setRetailerName(c.getString(shop_name_index));
					r.setRetailerOwnerName(c.getString(owner_name_index));
					r.setRetailerPincode(c.getString(pin_index));
					r.setRetailerDesc(c.getString(desc_index));
					r.setTinno(c.getString(tin_index));
					li.add(r);
				}
			}
		} catch (Exception e) {
		} finally {
			db.close();
		}
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		return li;
	}

	/**
	 * Runs the onCreate lookup. With several matches, shop_id ends on the last row's retailer_id;
	 * with none it becomes null, which later code writes as the text null. On an SQLException it
	 * is left unchanged.
	 */
	public void setDataFromDB(String qry) {
		SQLiteDatabase database;
		CommonMethods.prtMsg("The query is ::::::" + qry);
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			database = db.open().getDatabaseObj();
			Cursor c = database.rawQuery(qry, null);
			CommonMethods.prtMsg("The count is ::::::::" + c.getCount());
			int shop_id_index = c.getColumnIndex("retailer_id");
			int shop_name_index = c.getColumnIndex("retailer_name");
			int owner_name_index = c.getColumnIndex("ownername");
			int cont_num_index = c.getColumnIndex("contactno");
			int pin_index = c.getColumnIndex("pincode");
			int desc_index = c.getColumnIndex("description");
			int adds_index = c.getColumnIndex("retailer_addr");
			int tin_index = c.getColumnIndex("tinno");
			mShopCount = c.getCount();
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("123457567868    0 " + c.getString(shop_name_index));
					CommonMethods.prtMsg("123457567868     1" + c.getString(cont_num_index));
					CommonMethods.prtMsg("123457567868     2" + c.getString(adds_index));
					CommonMethods.prtMsg("123457567868     3" + c.getString(shop_id_index));
					CommonMethods.prtMsg("123457567868     4" + c.getString(owner_name_index));
					CommonMethods.prtMsg("123457567868     5" + c.getString(pin_index));
					CommonMethods.prtMsg("123457567868     6" + c.getString(desc_index));
					CommonMethods.prtMsg("tin_index     6" + c.getString(tin_index));
					shop_id = c.getString(shop_id_index);
				}
			} else {
				shop_id = null;
			}
		} catch (SQLException e) {
		} finally {
			db.close();
		}
	}

	/**
	 * selected_area_id ends on the last row's id, not on any user choice. The spinner arrays are
	 * replaced only when rows exist, so an empty table keeps the "Select" placeholder.
	 */
	public void queryDBForArea() {
		KeralaBillingdb b = new KeralaBillingdb(getApplicationContext());
		List<AreaDto> li = new ArrayList<AreaDto>();
		Cursor c = null;
		SQLiteDatabase database;
		try {
			database = b.open().getDatabaseObj();
			c = database.query("Ecplarealist", null, null, null, null, null, null);
			int area_name_index = c.getColumnIndex("area_Name");
			int area_id_index = c.getColumnIndex("area_Id");
			while (c.moveToNext()) {
				AreaDto r = new AreaDto();
				r.setAreaId(c.getString(area_id_index));
				r.setAreaName(c.getString(area_name_index));
				selected_area_id = c.getString(area_id_index);
				li.add(r);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in edit shop details :::::::::" + e.toString());
		} finally {
			c.close();
			b.close();
		}
		CommonMethods.prtMsg("Area list size is :::" + li.size());
		if (li.size() > 0) {
			area_spinner_values = new String[li.size()];
			area_spinner_id = new String[li.size()];
			for (int i = 0; i < li.size(); i++) {
				area_spinner_values[i] = li.get(i).getAreaName();
				area_spinner_id[i] = String.valueOf(li.get(i).getAreaId());
			}
		}
	}
	
	/**
	 * setSpinnerData only logs, so resuming does not refresh any data.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		CommonMethods.prtMsg("Hi resume called in new shop::::::");
		CommonMethods.prtMsg("The previous shop datas are  :::::::" + mShopName + mAddress + mContactNumber + mPincode);
		setSpinnerData();
	}

	/**
	 * Keeps the photo Uri in the saved state, so onRestoreInstanceState can restore it if the
	 * activity is recreated while the camera app is open.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("picUri", CurrentUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		CurrentUri = (Uri) savedInstanceState.getParcelable("picUri");
	}
	
	/**
	 * Must run after updateDataForBilling, which fills the str_ fields read here. Route name and
	 * area name come from the BillingConstant values, not the form, and is_send_status 'Not' marks
	 * the row as unsent until getLogin deletes it.
	 */
	public void collectForShopDB(){
		ContentValues cv = new ContentValues();
		cv.put("shop_name", str_shop_name);
		cv.put("owner_name", str_owner_name);
		cv.put("shop_address", str_shop_address);
		cv.put("shop_desc", str_shop_desc);
		cv.put("contact_num", str_contact_number);
		cv.put("pincode", str_pincode);
		cv.put("tinno", str_tin);
		cv.put("route_name", BillingConstant.mUpdateShopRoute);
		cv.put("route_id", str_route_id);
		cv.put("city", str_city);
		cv.put("state", str_state);
		cv.put("country", str_country);
		cv.put("photo_string", strFile.equals("8gAAAB") ? UpdateShopData.photo : strFile);
		cv.put("shop_lati", String.valueOf(latitude));
		cv.put("shop_longi", String.valueOf(longitude));
		cv.put("time", TimerService.BG_TIME_TIMER);
		cv.put("chain", 0);
		if (shop_id != null) {
			// Both branches store mUpdateShopID and set NEW_SHOP_ID, which getLogin later uses to
			// delete this row.
			cv.put("shop_id", BillingConstant.mUpdateShopID);
			NEW_SHOP_ID = BillingConstant.mUpdateShopID;
		} else {
			cv.put("shop_id", BillingConstant.mUpdateShopID);
			NEW_SHOP_ID = BillingConstant.mUpdateShopID;
		}
		cv.put("area_Id", selected_area_id);
		cv.put("area_Name", BillingConstant.mUpdateShopArea);
		cv.put("is_send_status", "Not");
		cv.put("logout_emp_code", logout_emp_code);
		cv.put("logout_emp_id", logout_emp_id);
		cv.put("category", mShopCategoryStr);
		cv.put("mailid", str_mail);
		CommonMethods.prtMsg("mShopDetails::::::: " + cv);
		insertDB(cv, "");
	}
	
	/**
	 * Inserts a new EcplBillingDealer row only for roles 6, 8, 9, 10 and 11, and only if no row
	 * with retailer_id = shop_id exists. When shop_id is null, NEW_SHOP_ID keeps whatever it last
	 * held, "0" at first.
	 */
	public void collectDataForBilling(){
		CommonMethods.prtMsg("Called collect data for billing db :::::");
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();
		str_route = shop_route.getText().toString().trim();
		str_mail = mEmailAddress.getText().toString().trim();
		str_image = strFile;
		ContentValues cv = new ContentValues();
		cv.put("retailer_name", str_shop_name);
		cv.put("retailer_addr", str_shop_address);
		cv.put("contactno", str_contact_number);
		cv.put("route_id", str_route_id);
		cv.put("route_name", str_route);
		cv.put("pincode", str_pincode);
		cv.put("outstandingamt", "0");
		cv.put("creditlimit", "0");
		cv.put("tinno", str_tin);
		cv.put("category", mShopCategoryStr);
		cv.put("mailid", str_mail);
		if (shop_id != null) {
			cv.put("retailer_id", String.valueOf(shop_id));
			NEW_SHOP_ID = String.valueOf(shop_id);
		} else {
			cv.put("retailer_id", NEW_SHOP_ID);
		}
		cv.put("area_Id", selected_area_id);
		// Constant.role comes from queryUserDB and must be numeric text for parseInt.
		int role_no = Integer.parseInt(Constant.role);
		if (role_no == 6 || role_no == 8 || role_no == 9 || role_no == 10 || role_no == 11) {
			String qry = "SELECT * FROM EcplBillingDealer WHERE retailer_id='" + shop_id + "'";
			CommonMethods.prtMsg("qry in r_id::::::::" + qry);
			if (!queryBillDealerDB(qry)) {
				insertBillingDB(cv);
				CommonMethods.prtMsg("cv insert bill db::::::::" + cv);
			}
		}
	}

	public void insertBillingDB(ContentValues v) {
		CommonMethods.prtMsg("The inserting data into billing table is ::::::" + v);
		KeralaBillingdb bd = new KeralaBillingdb(getApplicationContext());
		SQLiteDatabase database; 
		try {
			database = bd.open().getDatabaseObj();
			int a = (int) database.insert("EcplBillingDealer", null, v);
			CommonMethods.prtMsg("No of inserted rows in billing dealer details :::::::::" + a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in new shop details ::::::" + e.toString());
		} finally {
			bd.close();
		}
	}

	/**
	 * True when the query returns at least one row; an SQLException gives false.
	 */
	public boolean queryBillDealerDB(String qry) {
		boolean is_avail = false;
		SQLiteDatabase database;
		KeralaBillingdb billingdb = new KeralaBillingdb(getApplicationContext());
		try {
			database = billingdb.open().getDatabaseObj();
			Cursor c = database.rawQuery(qry, null);
			if (c.getCount() > 0) {
				is_avail = true;
			}
		} catch (SQLException e) {

		}
		return is_avail;
	}
	
	/**
	 * Only logs the route 1 rows and changes no state.
	 */
	public void getRetailerData(){
		SQLiteDatabase database; 
		KeralaBillingdb bd = new KeralaBillingdb(getApplicationContext());
		try
		{
			database = bd.open().getDatabaseObj(); 
			String q = "SELECT * FROM EcplBillingDealer WHERE route_id = '1'";
			Cursor c = database.rawQuery(q, null);
			int shop_id_index =	c.getColumnIndex("retailer_id");
			int shop_name_index =	c.getColumnIndex("retailer_name");
			int shop_areaid_index =	c.getColumnIndex("area_Id");
			int shop_routeid_index =	c.getColumnIndex("route_id");
			if(c.getCount() > 0 )
			{
				while (c.moveToNext()) {
					CommonMethods.prtMsg("Retailer id :::::" + c.getString(shop_id_index));
					CommonMethods.prtMsg("Retailer name :::::" + c.getString(shop_name_index));
					CommonMethods.prtMsg("route id :::::" + c.getString(shop_routeid_index));
					CommonMethods.prtMsg("area id :::::" + c.getString(shop_areaid_index));
				}
			}
		}
		catch(SQLException e)
		{
			
		}
		
	}

	/**
	 * Runs an UPDATE statement, such as getLogin's retailer id swap, through rawQuery on the
	 * billing database.
	 */
	public void updateRetailerID(String qry) {
		CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		Cursor c = null;
		try {
			SQLiteDatabase database = db.open().getDatabaseObj();
			c = database.rawQuery(qry, null);
			CommonMethods.prtMsg("updated shop id table ::in new shopde tails::" + c.getCount());
		} catch (SQLException e) {
		} finally {
			c.close();
			db.close();
		}
	}

	/**
	 * Snapshots the form into the static m fields. A shop with no id gets "TMP" followed by the
	 * current time in milliseconds as its placeholder id.
	 */
	public void collectDataOnPAuse() {
		mShopName = shop_name.getText().toString().trim();
		mOwnerName = edit_owner_name.getText().toString().trim();
		mDesc = edit_shop_desc.getText().toString().trim();
		mAddress = edit_shop_addres.getText().toString().trim();
		mContactNumber = edit_contact_num.getText().toString().trim();
		mPincode = edit_pincode.getText().toString().trim();
		mTinNumber = edit_tin.getText().toString().trim();
		str_mail = mEmailAddress.getText().toString().trim();
		mImgFile = strFile;
		mArea = selected_area_name;
		mRoute = str_route;
		mCountry = str_country;
		mCity = str_city;
		mState = str_state;
		if (shop_id != null) {
			mShopId = shop_id;
		} else {
			mShopId = "TMP" + System.currentTimeMillis();
		}
	}

	public void setSpinnerData() {
		CommonMethods.prtMsg("Set spinner data called:::::::::::");
	}

	/**
	 * Restores the snapshot from collectDataOnPAuse, including shop_id, which may be a TMP
	 * placeholder, and shows the photo preview when an image string exists.
	 */
	public void setPreviousDatas() {
		CommonMethods.prtMsg("HI set prev data method called :::::::::");

		shop_id = mShopId;
		edit_shop_desc.setVisibility(View.VISIBLE);
		edit_contact_num.setVisibility(View.VISIBLE);
		edit_shop_addres.setVisibility(View.VISIBLE);
		edit_owner_name.setVisibility(View.VISIBLE);
		edit_pincode.setVisibility(View.VISIBLE);
		edit_tin.setVisibility(View.VISIBLE);
		img_shop.setVisibility(View.VISIBLE);
		btn_capture.setVisibility(View.VISIBLE);
		btn_save.setVisibility(View.VISIBLE);
		btn_send.setVisibility(View.GONE);
		shop_name.setVisibility(View.VISIBLE);

		shop_name.setText(mShopName);
		edit_shop_desc.setText(mDesc);
		edit_contact_num.setText(mContactNumber);
		edit_shop_addres.setText(mAddress);
		edit_owner_name.setText(mOwnerName);
		edit_pincode.setText(mPincode);
		edit_tin.setText(mTinNumber);

		txt_country.setText(mCountry);
		txt_state.setText(mState);
		txt_city.setText(mCity);

		strFile = mImgFile;
		if (strFile != null && strFile != "") {
			byte[] prophoto = Base64.decode(strFile, Base64.DEFAULT);
			Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(prophoto, 0, prophoto.length), 80, 80, true);
			img_shop.setImageBitmap(bmp);
		}
		is_already_present = false;
	}

	/**
	 * Back always goes to Home and closes this screen, instead of returning to the previous
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		CommonMethods.prtMsg("The back press ed is ::::::");
		startActivity(new Intent(this, Home.class));
		finish();
	}
	
	public void insertDraftDB(ContentValues v){
		CommonMethods.prtMsg("The insertDraftDB table is ::::::" + v);
		KeralaDatabaseHelper bd = new KeralaDatabaseHelper(getApplicationContext());
		SQLiteDatabase database; 
		try {
			database = bd.open().getDatabaseObj();
			int a = (int) database.insert("draft_shop", null, v);
			CommonMethods.prtMsg("No of inserted rows in insertDraftDB  details :::::::::" + a);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in insertDraftDB details ::::::" + e.toString());
		} finally {
			bd.close();
		}
	}

	/**
	 * Replaces arrayphno with every stored number and copies them into ph_no; when the table is
	 * empty, ph_no keeps its previous value.
	 */
	public void queryPhoneNoDB() {
		KeralaDatabaseHelper db =new KeralaDatabaseHelper(getApplicationContext());
		SQLiteDatabase database;
		CommonMethods.prtMsg("queryPhoneNoDB db method called :::::::::::");
		Cursor c = null;
		arrayphno.clear();

		String qry = "SELECT ph_no FROM phno_list";
		CommonMethods.prtMsg("queryPhoneNoDB query::::::::::::"+qry);
		try {
			database = db.open().getDatabaseObj();
			c = database.rawQuery(qry, null);
			Integer version_no_index = c.getColumnIndex("ph_no");
			
			CommonMethods.prtMsg("queryPhoneNoDB count::"+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					phone_numb = c.getString(version_no_index);
					arrayphno.add(phone_numb);
				}
				setphnonenum(arrayphno);
			} else {
				CommonMethods.prtMsg("no phone numbers:::");
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
			e.printStackTrace();
		} finally {
			c.close();
			db.close();
		}

	}
	
	public void setphnonenum(List<String> data) {
		ph_no = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array ph_no data :::::" + Arrays.toString(ph_no));
	}
	
	public void insertShopDatas(ContentValues v)
	{
		KeralaDatabaseHelper db =new KeralaDatabaseHelper(getApplicationContext());
		SQLiteDatabase database;
		try
		{
			database = db.open().getDatabaseObj();
			int a = (int) database.insert("shop_list", null, v);
			CommonMethods.prtMsg("insertShopDatas is ::::"+a);
		}
		catch(SQLException e)
		{
		
		}
		db.close();
	}
	
	public void insertPhno(ContentValues v){
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		SQLiteDatabase database;
		try
		{
			database = db.open().getDatabaseObj();
			int a = (int) database.insert("phno_list", null, v);
			CommonMethods.prtMsg("No of rows inserted into insertPhno table is ::::" + a);
		}catch(SQLException e)
		{
			
		}
		finally
		{
			db.close();
		}
	}
	
	/**
	 * Copies the user row into Constant and the logout fields; with several rows, the last row
	 * wins. The country index is only logged.
	 */
	public void queryUserDB() {
		 KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		SQLiteDatabase database;
		Cursor c = null;
		try {
			database = db.open().getDatabaseObj();
			c = database.query("user", null, null, null, null, null, null);
			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int emp_code_index = c.getColumnIndex("emp_code");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			while (c.moveToNext()) 
			{
				Constant.role = c.getString(role_index);
				Constant.state = c.getString(state_index);
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::" + logout_emp_id_index + "logout_emp_code:::"+logout_emp_code);
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::" +
						country_index+"emp_id:::::::"+Constant.Emp_Id);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		} finally {
			c.close();
			db.close();
		}
	}
	
	/**
	 * Returns true whether or not the delete threw, so callers cannot tell the outcome. The shared
	 * helper is closed before the cursor.
	 */
	private boolean deleteOldShop(String deleteQuery) {
		Cursor c = null;
		try {
			Log.d("Delete Query: ", deleteQuery);
			CommonMethods.prtMsg("delete:;;;;;;;;;;;" + deleteQuery);
			c = db.open().getDatabaseObj().rawQuery(deleteQuery, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::" + c.getCount());
		} catch (Exception e) {
			return true;
		} finally {
			if (db != null) {
				db.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return true;
	}
	
	/**
	 * Posts every pending shop from ShopData in one request. It is started when the server reports
	 * a blocked account while shop_details still has rows.
	 */
	private class getPostShopData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			preloaderStart();
		}

		@Override
		protected String doInBackground(String... params) {
			String result;
			List<ShopDetailsDto> shop = new ArrayList<ShopDetailsDto>();
			// collectData is called three times; the size and the list both come from these calls.
			if (!shop_details_data.collectData().isEmpty()) {
				sent_shop_count = shop_details_data.collectData().size();
				shop.addAll(shop_details_data.collectData());
				try {
					data = new Gson().toJson(shop);
					CommonMethods.prtMsg("The Final JSon data is ::::::" + data);
				} catch (Exception e) {
					CommonMethods.prtMsg("Exception while converting to json ::::::" + e.toString());
				}
			} else {
				CommonMethods.prtMsg("There is no data in db");
			}
			try {
				HttpConfig ht = new HttpConfig();
				// If the post throws, res keeps the reply of the previous request.
				res = ht.doPostEcpl(data, WebConfig.SHOP_DETAIL_URL);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
			} catch (Exception e) {

			}
			result = res.toString();
			CommonMethods.prtMsg("after posting the result is:::::" + result.toString());
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			preloaderStop();
			json_valid = CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
			if (json_valid) {
				if (result != null && result.length() > 0) {
					Gson gson = new Gson();
					JSONObject jObj = null;
					try {
						jObj = new JSONObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					String actualData = new String(jObj.toString().trim());
					Gson g = new Gson();
					ShopDetailsResponseDto post_response = g.fromJson(actualData, ShopDetailsResponseDto.class);
					// A non-empty is_success clears the pending data and adds the number of shops
					// sent to the stored sent count.
					if (post_response.getIs_success() != null && post_response.getIs_success().length() > 0) {
						ShopData s = new ShopData(getApplicationContext());
						s.clearData();
						CommonManager s1 = new CommonManager(getApplicationContext());
						s1.insertCountDB(s1.queryCountDB() + sent_shop_count);
						shop_details_data.clearData();
						CommonMethods.prtMsg("Data posted successfully ::::::::::");
					}
					// The account is marked blocked only once queryShopDB finds no named
					// shop_details row; otherwise the pending rows are posted again first.
					if (post_response.getIs_blocked() != null && post_response.getIs_blocked().length() > 0) {
						String blocked_status = post_response.getIs_blocked().toString().trim();
						if (!queryShopDB().equalsIgnoreCase("true")) {
							updateBlockedCredentials();
						} else {
							new getPostShopData().execute();
						}
					}
					if (post_response.getIs_deleted() != null && post_response.getIs_deleted().length() > 0) {
					}

				} else {
					CommonMethods.prtMsg("Server down while edit posting shop datas::::::");
					displayDialog();
				}
			} else {
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Posts the single-shop JSON built by formJson and, based on the reply, updates the sent
	 * counters, handles a blocked account and removes the local shop_details row.
	 */
	private class getLogin extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String result;
			try {
				HttpConfig ht = new HttpConfig();
				res = ht.doPostEcpl(data, WebConfig.SHOP_DETAIL_URL);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
			} catch (Exception e) {

			}
			result = res.toString();
			CommonMethods.prtMsg("after posting the result is:::::" + result.toString());
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			json_valid = CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
			CommonMethods.prtMsg("Shop details Response ::::::: " + result);
			if (json_valid) {
				if (result != null && result.length() > 0) {
					Gson gson = new Gson();
					JSONObject jObj = null;
					try {
						jObj = new JSONObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					String actualData = new String(jObj.toString().trim());
					Gson g = new Gson();
					ShopDetailsResponseDto post_response = g.fromJson(actualData, ShopDetailsResponseDto.class);
					// Success adds one to both the in-memory counter and the stored count, and
					// starts AvailableShopsService.
					if (post_response.getIs_success() != null && post_response.getIs_success().length() > 0) {
						CommonMethods.prtMsg("Data posted successfully ::::::::::");
						Constant.SENT_COUNT++;
						CommonManager s1 = new CommonManager(getApplicationContext());
						s1.insertCountDB(s1.queryCountDB() + 1);
						// call available shop service
						Intent s2 = new Intent(UpdateShopDetails.this, AvailableShopsService.class);
						startService(s2);
					}
					// At this point the row inserted by collectForShopDB has not yet been deleted,
					// so queryShopDB normally reports "true" and a blocked reply leads to a full
					// resend before blocking.
					if (post_response.getIs_blocked() != null && post_response.getIs_blocked().length() > 0) {
						String blocked_status = post_response.getIs_blocked().toString().trim();
						if (!queryShopDB().equalsIgnoreCase("true")) {
							updateBlockedCredentials();
						} else {
							new getPostShopData().execute();
						}
					}
					if (post_response.getIs_deleted() != null && post_response.getIs_deleted().length() > 0) {
					}

					// tempShop maps a local shop id to the id the server assigned. For each entry,
					// the sent shop_details row is deleted again and the billing row is renamed,
					// so once the reply parses the row goes whether or not is_success was set.
					if (post_response.getTempShop() != null && post_response.getTempShop().size() > 0) {
						for (Map.Entry m : post_response.getTempShop().entrySet()) {
							CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() + " " + m.getValue());
							String qry = "DELETE FROM shop_details WHERE shop_id='" + NEW_SHOP_ID + "'";
							// An entry TMP5 mapped to 4512 gives UPDATE EcplBillingDealer SET
							// RETAILER_ID='4512' WHERE RETAILER_ID='TMP5'; both ids are escaped
							// because they come from the server.
							String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID='" + escapeSql(String.valueOf(m.getValue())) + "' WHERE RETAILER_ID='"
									+ escapeSql(String.valueOf(m.getKey())) + "'";
							CommonManager com1 = new CommonManager(getApplicationContext());
							com1.updateShopID(qry);
							updateRetailerID(qry1);
						}
					} else {
						// Delete this shop's row from the local shop details table
						String qry = "DELETE FROM shop_details WHERE shop_id='" + NEW_SHOP_ID + "'";
						CommonManager com1 = new CommonManager(getApplicationContext());
						com1.updateShopID(qry);
					}

				} else {
					CommonMethods.prtMsg("Server down while new posting shop datas::::::");
				}
			} else {
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
			}

		}

	}
	
	/**
	 * Shows a non-cancelable progress dialog while the camera activity is launched, and cancels it
	 * once the launch call returns.
	 */
	public class AboutScreenData1 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress1 = new ProgressDialog(UpdateShopDetails.this);
			progress1.setMessage("Please wait");
			progress1.setCanceledOnTouchOutside(false);
			progress1.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			startActivityForResult(intent, CAMERA_PIC_REQUEST);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			CommonMethods.prtMsg("camera_started in post execute start camera:::::" + camera_started);
			progress1.cancel();
			// The flags reset here, just after the launch, not when the photo result comes back in
			// onActivityResult.
			camera_started = false;
			activity_called = false;
			CommonMethods.prtMsg("camera_started end in start camera:::::" + camera_started+"activity_called"+activity_called);

		}
	}
	
	/**
	 * Handles cameras that also save their own copy to the gallery. The first gallery image
	 * missing from GalleryList counts as the camera's copy; if it is larger than CurrentFile, it
	 * replaces CurrentFile's contents, and that gallery entry is then deleted.
	 */
	public class AboutScreenData extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress = new ProgressDialog(UpdateShopDetails.this);
			progress.setMessage("Please wait");
			progress.setCanceledOnTouchOutside(false);
			progress.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			String[] projection = new String[] { "_size", "_display_name", "_data", "_id" };
			Cursor c = null;
			Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			// Nothing is done when CurrentFile is null or empty, since the gallery is only queried
			// for a non-empty capture file.
			if (CurrentFile != null) {
				if (u != null && CurrentFile.length() > 0)
					c = getContentResolver().query(u, projection, null, null, null);
				if (c != null && c.moveToFirst()) {
					do {
						boolean bFound = false;
						for (String sGallery : GalleryList) {
							if (sGallery.equalsIgnoreCase(c.getString(1))) {
								bFound = true;
								break;
							}
						}
						if (!bFound) {
							File f = new File(c.getString(2));
							FileChannel source = null;
							FileChannel destination = null;
							if (f.exists()) {
								// The replacement happens only if the old file can be deleted and
								// recreated; any IOException leaves it as it is.
								if (CurrentFile.length() < c.getLong(0)) {
									if (CurrentFile.delete()) {
										try {
											CurrentFile.createNewFile();
											try {
												source = new FileInputStream(f).getChannel();
												destination = new FileOutputStream(CurrentFile).getChannel();
												destination.transferFrom(source, 0, source.size());
											} finally {
												if (source != null) {
													source.close();
												}
												if (destination != null) {
													destination.close();
												}
											}
										} catch (IOException e) {
										}
									}
								}

							}
							ContentResolver cr = getContentResolver();
							// The gallery entry is removed by its _id even when no copy was made,
							// and the task stops after this first new entry.
							cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=" + c.getString(3), null);

							return null;
						}
					} while (c.moveToNext());
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progress.cancel();
		}
	}

	/**
	 * Posted by preloaderStart, so the animation starts from the view's queue rather than during
	 * the caller's work.
	 */
	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}

}
