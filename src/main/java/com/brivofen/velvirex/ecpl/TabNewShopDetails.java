/*
 * Runs a form for adding a shop. Choosing an area loads the route spinner, and a chosen route
 * limits shop-name suggestions to stored shop_list rows; typing an exact existing name fills the
 * other fields and shop_id. A camera capture is shrunk to 100x100 and kept Base64-encoded in
 * strFile. Save checks the phone number against phno_list, validates, writes billing-dealer and
 * pending shop_details rows, then posts JSON in the background, whose reply maps temporary
 * retailer ids to server ids and drops the pending row. Pausing or a second Back press writes a
 * draft_shop row instead, gated by camera_started and activity_called, while static Constant
 * fields carry the form across re-creation.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.SQLException;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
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
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form state between callbacks; text fields are copied into the str_ fields just before
 * each write, so those fields only reflect the screen as it was at the last read.
 */
public class TabNewShopDetails extends Activity {
	Button btn_save, btn_send, btn_capture;
	EditText edit_shop_name, edit_shop_addres, edit_owner_name, edit_tin, edit_contact_num, edit_pincode,
			edit_shop_desc;
	Spinner shop_route,shop_area,shop_city,shop_state,shop_country;
	String str_shop_name, str_owner_name, str_shop_desc, str_pincode, str_shop_address, str_contact_number, 
	str_route, str_image,str_city,str_state,str_country, str_tin, selected_area_id, selected_area_name;
	/**
	 * Route id of the current route selection as text; "0" means no route, which the route
	 * listener restores whenever position 0 is picked. Static, so it outlives this instance.
	 */
	public static String str_route_id = "0";
	/**
	 * Request code handed to startActivityForResult by AboutScreenData1; onActivityResult starts
	 * the gallery copy only for this code together with result -1, which is Activity.RESULT_OK.
	 */
	private static final int CAMERA_PIC_REQUEST = 11;
	TextView txt_state, txt_city, txt_country;
	KeralaDatabaseHelper db;
	ImageView img_shop,ime_perloader;
	PopupWindow popup;
	String phone_numb;
	/**
	 * Array form of arrayphno built by setphnonenum; it stays null when phno_list is empty, which
	 * the save loop tolerates because it runs arrayphno.size() times, zero in that case.
	 */
	String[] ph_no;
	List<String> arrayphno = new ArrayList<String>();

	/**
	 * Single placeholder entry that both spinners show until their lists are loaded.
	 */
	String[] Select = { "Select" };
	Intent intent;
	/**
	 * Back presses seen in the current three-second window; static, and reset to 0 by the delayed
	 * task each press posts.
	 */
	static int backpress = 0;
	ProgressDialog progress;
	ProgressDialog progress1;
	/**
	 * Parallel route arrays: position n of the route spinner maps to spinner_id[n]. After
	 * queryDBForRoute, index 0 is "Select" with id "0".
	 */
	String[] spinner_values = { "Select" }, spinner_id = { "Select" };
	/**
	 * Parallel area arrays with no placeholder once Ecplarealist has rows, so position 0 is a real
	 * area; when the table is empty they keep their earlier contents, initially {"Select"}, and
	 * that text becomes selected_area_id.
	 */
	String[] area_spinner_values = { "Select" }, area_spinner_id = { "Select" };
	AnimationDrawable circleAnimation;
	String res, response,logout_emp_code,logout_emp_id;
	String data;
	protected LocationManager mLocationManager;
	/**
	 * Static flags shared by every instance. camera_started is raised by startCamera and lowered
	 * in onActivityResult; is_already_present is raised in onPause and lowered in
	 * setPreviousDatas.
	 */
	static boolean camera_started = false,is_phoneno_present = false,is_already_present = false;
	public static int route_posiion = 0;
	int sent_shop_count;
	String image_path;
	String[] search_text = {};
	List<RetailerDto> r_list = new ArrayList<RetailerDto>();
	/**
	 * Path of the capture file, set only through setsFilePath together with CurrentFile and
	 * CurrentUri; static so onActivityResult still finds them in a re-created instance while the
	 * process lives.
	 */
	public static String sFilePath = "";
	public static File CurrentFile = null;
	public static Uri CurrentUri = null;
	/**
	 * Base64 JPEG of the shop photo; null or empty means no photo, and Save refuses to go on then.
	 */
	String strFile = null;
	/**
	 * Display names of MediaStore images taken just before the camera opens; AboutScreenData
	 * treats any name missing from it as the new capture.
	 */
	public ArrayList<String> GalleryList = new ArrayList<String>();
	/**
	 * Shop coordinates; 0 stands for unknown, and getLocationData leaves the old values in place
	 * when it gets no fix.
	 */
	double latitude = 0, longitude = 0;
	ShopData shop_details_data = null;
	InstantAutoComplete shop_name;
	FusedLocationService fusedLocationService;
	boolean isGPSEnabled = false;
	SharedPreferences pref;
	/**
	 * Id of an existing shop matched by name; null marks a new shop, for which NEW_SHOP_ID carries
	 * a temporary "TMP" id.
	 */
	String shop_id;
	String NEW_SHOP_ID = null;
	/**
	 * Creation time of this screen in milliseconds, written as unique_time by both draft writers
	 * so drafts from one visit carry the same value.
	 */
	long timee;
	/**
	 * Raised by Save, by startCamera and by the second Back press; while it is true onPause writes
	 * no draft.
	 */
	boolean activity_called = false;
	boolean json_valid = false;
	

	/**
	 * Sets up the form: device state first, then user data, views, lookups and listeners, in an
	 * order the later steps depend on.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecpl_shop_details);
		CommonMethods.prtMsg("camera_value:::::"+camera_started);

		mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		// GPS state is read once here; turnGPSOn checks again before prompting.
		isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		db = new KeralaDatabaseHelper(getApplicationContext());

		CommonMethods.prtMsg("Starting acivity ::::::::");
		CommonMethods.prtMsg("The shop activity is present :::::::" + Constant.bool_already_activity);

		// Switches Bluetooth off when the device has an adapter and it is on; getDefaultAdapter
		// returns null on devices without Bluetooth, which the null check covers.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}
		
		// With GPS off the user sees a prompt whose OK opens the location settings and finishes
		// this screen.
		if (!isGPSEnabled) {
			turnGPSOn();
		}
        // Must run before any save: it fills Constant.role and logout_emp_code/logout_emp_id,
        // which collectDataForBilling and formJson parse as integers.
        this.queryUserDB();
		timee = System.currentTimeMillis();
		
		// Created before any location lookup, because getLocationData falls back to it when the
		// GPS service has no fix.
		fusedLocationService = new FusedLocationService(this);

		// Binds every view; the listeners below and the lookups that fill spinners and text views
		// all rely on these fields being set.
		initialize();

		// Opens the suggestion list on any touch; returning false lets the view still handle the
		// touch, so the cursor and keyboard behave as usual.
		shop_name.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				shop_name.showDropDown();
				shop_name.requestFocus();
				return false;
			}
		});
		
		// Loads known phone numbers for the duplicate check, then the areas; the area spinner then
		// reports its first selection to the area listener set below, which loads that area's
		// routes. Country, state and city come last, from the user table.
		this.queryPhoneNoDB();
		this.queryDBForArea();
		queryDBForAdds(); // country, state, city
		
		// When the form is being restored on a tablet, the saved area position is reselected so
		// the route list and saved fields can follow.
		if (Constant.bool_already_activity) {
			boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
			if (tabletSize) {
				CommonMethods.prtMsg("Tablettttt and bool already activity :::::" + Constant.bool_already_activity
						+ " and route spinner value is ::::" + Constant.ROUTE_SPINNER_SELECTION);
				setSpinnerData();

			}
		} else {
			CommonMethods.prtMsg("else Tablettttt and bool already activity :::::" + Constant.bool_already_activity);
		}
		
		// Source of pending shops for getPostShopData.
		shop_details_data = new ShopData(getApplicationContext());
		is_phoneno_present = false;
		CommonMethods.prtMsg(" boolean value is:::" + is_phoneno_present);
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Raised first so the onPause caused by leaving for Home writes no draft.
				activity_called = true;//save data when click on save button is treated as activity called
				is_phoneno_present = false;
				CommonMethods.prtMsg(" boolean value is:on button click::" + is_phoneno_present+
						"activity_called"+activity_called);
				// Duplicate check: each stored number is compared with the typed one; on a match
				// the field is cleared, an alert is shown and is_phoneno_present blocks the save.
				// ph_no is built from arrayphno, so the index stays within both.
				for (int i = 0; i < arrayphno.size(); i++) {
					CommonMethods.prtMsg("size is::" + arrayphno.size() + "  " + arrayphno.toString() + "  "
							+ edit_contact_num.getText().toString() + "   " + ph_no.toString() + "   "
							+ ph_no[i].toString());
					if (edit_contact_num.getText().toString().equals(ph_no[i].toString())) {
						CommonMethods.prtMsg("aaa phone number equals in list::");

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TabNewShopDetails.this);
						alertDialogBuilder.setTitle("ECPL Alert");
						alertDialogBuilder.setIcon(R.drawable.alert);
						alertDialogBuilder.setMessage("Phone number is already exist").setCancelable(false)
								.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.show();
						is_phoneno_present = true;
						edit_contact_num.setText("");
					} else {
						CommonMethods.prtMsg("aaa phone number is not equal in list::");
					}
				}
				CommonMethods.prtMsg(" boolean value is:after for loop::" + is_phoneno_present);
				if (!is_phoneno_present) {
					CommonMethods.prtMsg("aaa phone number is not present in list");

					// Validation needs shop name, address, owner, a valid mobile number and a
					// pincode; a captured photo is required on top of that.
					if (checkValidation()) {
						if (strFile != null && strFile != "") {
							// Temporary id used while shop_id is null: "TMP" followed by the
							// current milliseconds. collectDataForBilling replaces it with shop_id
							// when an existing shop was matched.
							NEW_SHOP_ID = "TMP"+System.currentTimeMillis();
							CommonMethods.prtMsg("tmp id::::::::"+NEW_SHOP_ID);
							// Order matters: collectDataForBilling reads the fields into the str_
							// values and settles NEW_SHOP_ID, collectForShopDB writes those same
							// values to shop_details, and formJson builds the request body in data
							// that getLogin posts.
							collectDataForBilling();
							collectForShopDB();
							data = formJson();
							// Online, the post runs in the background while Home opens at once and
							// this screen finishes. Offline, the pending shop_details row stays as
							// written and this branch does not call finish.
							if (Connectivity.isConnected(TabNewShopDetails.this)) {
								
								new getLogin().execute();
								startActivity(new Intent(TabNewShopDetails.this, Home.class));
								finish();
							} else {
								Toast.makeText(TabNewShopDetails.this, "Please check your network connection",
										Toast.LENGTH_SHORT).show();
								startActivity(new Intent(TabNewShopDetails.this, Home.class));
							}
						} else {
							Toast.makeText(TabNewShopDetails.this, "Please capture image for shop", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						Toast.makeText(TabNewShopDetails.this, "Please Enter all the details", Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					CommonMethods.prtMsg("aaa phone number is not present in list else");
				}
			}
		});

		// Opens the camera and raises the restore flag so the form is refilled on return; tablets
		// also copy the fields into Constant right away.
		btn_capture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startCamera();
				Constant.bool_already_activity = true;
				boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
				if (tabletSize) {
					collectPreviuosDatas();
				}
			}
		});

		// Route choice: a real route loads that route's shops in the selected area as suggestions
		// and shows the form; position 0 resets the route to "0"/"Unknown", then clears and hides
		// the form.
		shop_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				CommonMethods.prtMsg(" route Spinner position is ::::::" + pos);
				route_posiion = pos;
				// While restoring, the saved route position in Constant is left untouched so
				// queryDBForRoute can reselect it.
				if (Constant.bool_already_activity) {
					boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
				} else {
					Constant.ROUTE_SPINNER_SELECTION = pos;
				}
				if (pos != 0) {
					// For route id "12" and area id "3" this reads WHERE route_id='12' AND
					// area_Id='3'.
					String qry = "SELECT * FROM shop_list WHERE route_id='" + spinner_id[pos].toString() +"' AND area_Id='"+
							selected_area_id+"'";
					r_list = queryShopDB(qry);
					str_route_id = spinner_id[pos].toString();
					str_route = spinner_values[pos].toString();
					
					setVisible();
					setSearchText();
				} else {
					shop_name.setText("");
					str_route_id = "0";
					str_route = "Unknown";
					clearFields(pos);
					setInvisible();
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		// Area choice: stores the area id and name, then rebuilds the route spinner from
		// route_datas for that area. On phones a restore clears the fields instead of keeping
		// them.
		shop_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				CommonMethods.prtMsg(" area Spinner position is ::::::" + pos);
				// Outside a restore the position is saved to Constant so setSpinnerData can
				// reapply it on resume.
				if (Constant.bool_already_activity) {
					boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
					if (!tabletSize) {
						clearFields(pos);
					}
				} else {
					Constant.AREA_SPINNER_SELECTION = pos;
				}
				selected_area_id = area_spinner_id[pos];
				selected_area_name = area_spinner_values[pos];
				// For area id "3" this reads SELECT * FROM route_datas WHERE area_Id='3'.
				String q = "SELECT * FROM route_datas WHERE area_Id='" + area_spinner_id[pos].toString()
						+ "'";
				queryDBForRoute(q);
				if (Constant.bool_already_activity) {
					boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
					if (!tabletSize) {
						clearFields(pos);
					}
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		// Picking a suggestion looks the shop up by route and name, ignoring case, and fills the
		// form from it.
		shop_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				Toast.makeText(TabNewShopDetails.this, " selected :::" + parent.getItemAtPosition(pos), Toast.LENGTH_LONG).show();
				String q = "SELECT * FROM shop_list WHERE route_id ='" + str_route_id + "' "
						+ "AND shop_name= '" + escapeSql((String) parent.getItemAtPosition(pos)) + "' COLLATE NOCASE";
				setDataFromDB(q);
			}
		});
		// Typed names are looked up only from the fourth trimmed character on; a name with no
		// exact match blanks owner, address, phone and description and sets shop_id to null, so
		// the entry is treated as a new shop.
		shop_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				if (shop_name.getText().toString().trim().length() > 3) {
					String qry = "SELECT * FROM shop_list WHERE route_id ='" + str_route_id + "' "
							+ "AND shop_name= '" + escapeSql(shop_name.getText().toString().trim()) + "' COLLATE NOCASE";
					setDataFromDB(qry);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}
		});
	}

	// Doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String escapeSql(String value) {
		// For example O'NEIL becomes O''NEIL; null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Re-reads the GPS provider state and, if it is off, shows a dialog that a touch outside does
	 * not close; its OK opens the location settings screen and finishes this one.
	 */
	private void turnGPSOn() {

		LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
		boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (!enabled) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Location Services Not Active");
			builder.setMessage("Please enable Location Services and GPS");
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {

					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivity(intent);
					finish();
				}
			});
			Dialog alertDialog = builder.create();
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
		}
	}

	/**
	 * Attaches live checks to owner, address, phone and pincode; each re-runs the matching
	 * Validation method after every edit and discards its boolean, keeping only whatever that
	 * method does to the field.
	 */
	private void validateRegisterValues() {
		edit_owner_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasText(edit_owner_name);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		edit_shop_addres.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasText(edit_shop_addres);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		edit_contact_num.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				Validation.isValidMobile(edit_contact_num);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		edit_pincode.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasTextpin(edit_pincode);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
	}

	/**
	 * Runs all five checks without stopping at the first failure, so every one of those fields
	 * gets checked; returns false if any fails. Description and TIN are not checked.
	 */
	private boolean checkValidation() {
		boolean valueReturn = true;
		if (!Validation.hasText(edit_shop_addres))
			valueReturn = false;
		if (!Validation.hasText(shop_name))
			valueReturn = false;
		if (!Validation.hasText(edit_owner_name))
			valueReturn = false;
		if (!Validation.isValidMobile(edit_contact_num))
			valueReturn = false;
		if (!Validation.hasTextpin(edit_pincode))
			valueReturn = false;

		return valueReturn;
	}

	/**
	 * Binds views and sets the starting state: the send button and the plain shop-name field are
	 * hidden (8 is View.GONE), so the autocomplete view is the only name input, and both spinners
	 * share the one-entry Select adapter.
	 */
	public void initialize() {
		btn_save = (Button) findViewById(R.id.shop_detail_save);
		btn_send = (Button) findViewById(R.id.shop_detail_send);
		btn_send.setVisibility(8);

		btn_capture = (Button) findViewById(R.id.shop_detail_capture);
		edit_shop_addres = (EditText) findViewById(R.id.shop_detail_address);
		edit_shop_name = (EditText) findViewById(R.id.shop_detail_shopname);
		edit_owner_name = (EditText) findViewById(R.id.shop_detail_ownername);
		edit_shop_desc = (EditText) findViewById(R.id.shop_detail_description);
		edit_contact_num = (EditText) findViewById(R.id.shop_detail_phonenumber);
		edit_pincode = (EditText) findViewById(R.id.shop_detail_pincode);
		edit_tin = (EditText) findViewById(R.id.shop_detail_tin);

		shop_route = (Spinner) findViewById(R.id.shop_detail_routename_spinner);

		txt_country = (TextView) findViewById(R.id.shop_detail_country);
		txt_city = (TextView) findViewById(R.id.shop_detail_city);
		txt_state = (TextView) findViewById(R.id.shop_detail_state);

		img_shop = (ImageView) findViewById(R.id.shop_detail_capture_image);
		shop_name = (InstantAutoComplete) findViewById(R.id.shop_detail_shopname_auto);

		// The str_ values are still null at this point in onCreate; queryDBForAdds sets these
		// texts afterwards.
		txt_country.setText(str_country);
		txt_state.setText(str_state);
		txt_city.setText(str_city);

		edit_shop_name.setVisibility(8);

		ime_perloader = (ImageView) findViewById(R.id.shop_detail_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// The animation comes from the background set just above, so the cast needs that drawable
		// to be an animation list.
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		
		shop_area = (Spinner)findViewById(R.id.shop_detail_areaname_spinner);

		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				Select);

		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		shop_route.setAdapter(spinnerArrayAdapter);
		shop_area.setAdapter(spinnerArrayAdapter);

		// The hidden field forces capitals through a filter; the visible autocomplete only asks
		// the keyboard for capitals, so lower case can still be entered there.
		edit_shop_name.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
		shop_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
		edit_shop_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

	}

	/**
	 * Rereads the fields and serialises one ShopDetailsDto inside a RequestShopDto with Gson. The
	 * area id and logout_emp_id go through Integer.parseInt, so a non-numeric value such as
	 * "Select" throws NumberFormatException.
	 */
	public String formJson() {

		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();
		str_image = strFile;
		
		ShopDetailsDto s = new ShopDetailsDto();
		s.setAreaId(Integer.parseInt(selected_area_id));
		
		// An existing shop's id wins and is copied into NEW_SHOP_ID, so the later UPDATE and
		// DELETE in getLogin target the same id that was sent.
		if(shop_id!= null){
			s.setShopId(String.valueOf(shop_id));
			NEW_SHOP_ID =String.valueOf(shop_id);
		}else{
			s.setShopId(NEW_SHOP_ID);
		}
		s.setShop_name(str_shop_name);
		s.setOwner_name(str_owner_name);
		s.setDescription(str_shop_desc);
		s.setShop_address(str_shop_address);
		s.setContact_number(str_contact_number);
		s.setRoute_name(str_route);
		s.setRoute_id(str_route_id);
		s.setTerritory_id(Constant.territory_id);
		s.setShopPincode(str_pincode);
		s.setPhoto_string(str_image);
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
		// Timer value and employee identifiers come from static state set elsewhere, in
		// TimerService and Constant.
		s.setTime(TimerService.BG_TIME_TIMER);
		s.setImei_no(Constant.Imei_no);
		s.setChain_value("0");
		s.setSubdistributorEmpCode(logout_emp_code);
		s.setSubdistributorId(Integer.parseInt(logout_emp_id));

		List<ShopDetailsDto> shop = new ArrayList<ShopDetailsDto>();
		shop.add(s);

		RequestShopDto r = new RequestShopDto();
		r.setLatitude(String.valueOf(latitude));
		r.setLongitude(String.valueOf(longitude));
		r.setShopDetailsDtos(shop);
		Gson gs = new Gson();
		String d = gs.toJson(r);
		CommonMethods.prtMsg("order product name ::::" + d.toString());
		return d;

	}

	/**
	 * Builds a shop_details row from the form and inserts it with type "Normal", which also opens
	 * Home and finishes this screen.
	 */
	public void collectData() {

		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();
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
		cv.put("shop_id",String.valueOf(shop_id));
		cv.put("area_Id",selected_area_id);
		cv.put("area_Name", selected_area_name);
		cv.put("tinno",str_tin);
		cv.put("logout_emp_code",logout_emp_code);
		cv.put("logout_emp_id",logout_emp_id);
		insertDB(cv, "Normal");
	}

	/**
	 * Inserts one row into shop_details and closes the helper whatever the outcome; insert returns
	 * the new row id, or -1 when it fails. Only type "Normal" navigates to Home; collectForShopDB
	 * passes "" so the save handler decides.
	 */
	public void insertDB(ContentValues v, String type) {

		try {
			int rows = (int) db.open().getDatabaseObj().insert("shop_details", null, v);
			CommonMethods.prtMsg("No of inserted rows in shop details :::::::::" + rows);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in new shop details ::::::" + e.toString());
		} finally {

			db.close();
		}

		if (type.equalsIgnoreCase("Normal")) {
			startActivity(new Intent(TabNewShopDetails.this, Home.class));
			finish();
		}

	}

	/**
	 * Scans every shop_details row and keeps the last shop_name; returns the string "true" when
	 * that name is set, else "false", so an empty table gives "false". The blocked-reply handling
	 * uses it to choose between resending and marking the account blocked.
	 */
	public String queryShopDB() {
		Cursor c = null;
		String r = "false", str_test = null;
		try {
			c = db.open().getDatabaseObj().query("shop_details", null, null, null, null, null, null);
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

	public void startCamera() {

		// Both flags are raised before the camera opens so the onPause it triggers skips the draft
		// save. onActivityResult lowers them again when the camera returns.
		camera_started = true;
		activity_called = true;
		CommonMethods.prtMsg("camera_started=true;on start camera:::::"+camera_started+
				"activity_called"+activity_called);

		// Standard capture intent; with EXTRA_OUTPUT set the camera writes the full image into the
		// temp file instead of returning a thumbnail.
		this.intent = new Intent("android.media.action.IMAGE_CAPTURE");
		setsFilePath(getTempFileString());
		if (CurrentUri != null) { // ensure there is a file to save to
			this.intent.putExtra(MediaStore.EXTRA_OUTPUT, CurrentUri);
		}
		// The gallery snapshot is taken before launch so AboutScreenData can tell which image
		// appeared during the capture; the launch itself runs from AboutScreenData1.
		FillPhotoList();

		new AboutScreenData1().execute();

	}

	/**
	 * Records the display name of each image in external MediaStore. managedQuery leaves the
	 * cursor to the activity, so it is not closed here.
	 */
	private void FillPhotoList() {
		GalleryList.clear();

		String[] projection = new String[] { MediaStore.Images.Media.DISPLAY_NAME

		};

		Cursor c = null;

		Uri u = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

		if (u != null) {
			c = managedQuery(u, projection, null, null, null);
		}

		if ((c != null) && (c.moveToFirst())) {
			do {
				GalleryList.add(c.getString(0)); // display name
			} while (c.moveToNext()); // move thru the photos list
		}
	}

	/**
	 * Builds the capture path: a folder named after the application label under external storage,
	 * created if missing, holding a file named by the current milliseconds plus ".jpg". The file
	 * itself is not created here.
	 */
	private String getTempFileString() {

		/* Create a path where we will place our image in the user's phone */
		File root = Environment.getExternalStorageDirectory();

		/* Use the application label as the image directory name */
		final ApplicationInfo applicationInfo = getApplicationInfo();
		final File path = new File(root + "/" + getString(applicationInfo.labelRes));
		if (!path.exists())
			path.mkdir();

		/* Get a unique filename for the temp file */
		final File tempFile = new File(path, String.valueOf(System.currentTimeMillis()) + ".jpg");

		/* Return the temporary file string */
		return tempFile.getPath();

	}

	public void setsFilePath(String value) {

		sFilePath = value;

		CurrentFile = null;
		CurrentUri = null;

		if (!sFilePath.equalsIgnoreCase("")) {
			CurrentFile = new File(sFilePath);
			CurrentUri = Uri.fromFile(CurrentFile);
		}

	}

	/**
	 * Lowers both flags raised by startCamera, then on a successful capture starts the gallery
	 * copy in the background. The path handling below runs for any result, using the static
	 * CurrentUri.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CommonMethods.prtMsg("Camera pic request code is :::::::" + requestCode + "Result code :::::::::" + data);
		camera_started = false;
		activity_called = false;
		if (requestCode == CAMERA_PIC_REQUEST && resultCode == -1) {
			new AboutScreenData().execute();
		}
		String path = CurrentUri.toString().replace("file://", "");
		image_path = CurrentUri.toString();
		imageNoti(path);

	}

	/**
	 * Asks the media scanner to index the file (the callback only logs), then encodes the photo
	 * and refreshes the location so both belong to the same capture.
	 */
	public void imageNoti(String path) {
		MediaScannerConnection.scanFile(this.getApplicationContext(), new String[] { path }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
						Log.i("Hi", String.format("Scanned path %s -> URI = %s", path, uri.toString()));
					}
				});
		convertFile();
		CommonMethods.prtMsg("The route selected position is ::::::" + Constant.ROUTE_SPINNER_SELECTION);
		getLocationData();
	}

	/**
	 * Decodes the bytes, scales to exactly 100x100 with filtering, ignoring the aspect ratio, and
	 * re-encodes as JPEG at quality 80; a 3000x4000 photo therefore ends as a 100x100 thumbnail.
	 */
	byte[] resizeImage(byte[] input) {

		Bitmap original = BitmapFactory.decodeByteArray(input, 0, input.length);

		Bitmap resized = Bitmap.createScaledBitmap(original, 100, 100, true);

		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		resized.compress(Bitmap.CompressFormat.JPEG, 80, blob);
		return blob.toByteArray();
	}

	/**
	 * Uses the coordinates stored as strings under latitude1 and longitude1 when both are present;
	 * if either is missing, or both parse to 0.0, it falls back to getLocationData. A stored value
	 * that is not a number makes parseDouble throw.
	 */
	public void getLocationFromPref() {
		String lat = pref.getString("latitude1", "");
		String longi = pref.getString("longitude1", "");
		if (lat != null && lat.length() > 0 && (longi != null && longi.length() > 0 )) {
			latitude = Double.parseDouble(pref.getString("latitude1", ""));
			longitude = Double.parseDouble(pref.getString("longitude1", ""));
			CommonMethods.prtMsg("LOCATion lati and longi issssssssss" + latitude + longitude);
			if(latitude ==0.0 && longitude ==0.0){
				getLocationData();
			}
		}else{
			getLocationData();
		}
	}

	/**
	 * Prefers the GPS service, accepted only when both coordinates are non-zero; otherwise takes
	 * the fused provider's location. When that is null too, latitude and longitude keep their
	 * previous values.
	 */
	public void getLocationData() {
		GPSService mGPSService = new GPSService(getApplicationContext());
		mGPSService.getLocation();

		if (mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0) {
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude);
		} else {
			Location location1 = fusedLocationService.getLocation();
			if (location1 != null) {
				CommonMethods.prtMsg("The fused location is ::::::::" + location1.getLatitude() + " longitude ::::::"
						+ location1.getLongitude());
				latitude = location1.getLatitude();
				longitude = location1.getLongitude();
			}
		}
	}

	/**
	 * Same preference read as getLocationFromPref but with no fallback, so missing values leave
	 * the coordinates unchanged.
	 */
	public void getFusedLocation() {
		String lat = pref.getString("latitude1", "");
		String longi = pref.getString("longitude1", "");
		if (lat != null && lat.length() > 0 && (longi != null && longi.length() > 0 )) {
			latitude = Double.parseDouble(pref.getString("latitude1", ""));
			longitude = Double.parseDouble(pref.getString("longitude1", ""));
			CommonMethods.prtMsg("LOCATion lati and longi issssssssss" + latitude + longitude);
		}
	}

	/**
	 * Reads the capture file, shrinks it with resizeImage and stores it as single-line Base64
	 * (NO_WRAP) in strFile. Only %20 is turned back into a space in the path. A missing file or an
	 * IOException leaves strFile as it was. The result is copied to Constant.STR_IMAGE so
	 * setPreviousDatas can restore it.
	 */
	public void convertFile() {

		CommonMethods.prtMsg("file path ::::" + CurrentUri.toString().replace("file://", ""));
		String path = CurrentUri.toString().replace("file://", "").replace("%20", " ");
		File f = new File(path);
		if (f.exists()) {
			try {
				byte[] data = FileUtils.readFileToByteArray(f.getAbsoluteFile());
				strFile = Base64.encodeToString(resizeImage(data), Base64.NO_WRAP);
				CommonMethods.prtMsg("The file length is :::::::::::" + strFile.length());
			} catch (IOException e) {
			}

		} else {
			CommonMethods.prtMsg("There is no file :::::::::::");
		}
		CommonMethods.prtMsg("after convert into byte :::::" + strFile);
		Constant.STR_IMAGE = strFile;
		setPhoto();
	}

	/**
	 * Shows the stored photo as an 80x80 preview when one exists, then calls deleteFolder on a
	 * CommonMethods instance.
	 */
	public void setPhoto() {

		if (strFile != null && strFile != "") {
			byte[] prophoto = Base64.decode(strFile, Base64.DEFAULT);
			Bitmap dimage = BitmapFactory.decodeByteArray(prophoto, 0, prophoto.length);
			Bitmap bmp = Bitmap.createScaledBitmap(dimage, 80, 80, true);
			img_shop.setImageBitmap(bmp);

		}
		CommonMethods cm = new CommonMethods(getApplicationContext());
		cm.deleteFolder();

	}

	/**
	 * Stores blocked=true in the default preferences; commit writes synchronously.
	 */
	public void updateBlockedCredentials() {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("blocked", true);
		editor.commit();
	}

	/**
	 * Shows a full-screen popup over the activity; its button goes to Home and finishes this
	 * screen.
	 */
	public void showPopUpDialog() {
		CommonMethods.prtMsg("show popup method called ::::::::::::");
		LayoutInflater layoutInflaterObj = (LayoutInflater) this.getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View loaderView = layoutInflaterObj.inflate(R.layout.ecpl_popup_screen, null);
		popup = new PopupWindow(loaderView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setContentView(loaderView);
		Button btn_ok = (Button) loaderView.findViewById(R.id.popup_submit);
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup.dismiss();
				startActivity(new Intent(TabNewShopDetails.this, Home.class));
				finish();
			}
		});
		popup.showAtLocation(loaderView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Starts the preloader animation; preloaderStart posts it to the image view so it runs on the
	 * UI thread once the view is visible.
	 */
	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}

	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	/**
	 * Stops the animation and removes the image from the layout with GONE.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	/**
	 * Non-cancelable alert reporting a server failure; OK only closes it.
	 */
	public void displayDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		 alertDialogBuilder.setTitle("ECPL Alert");
		 alertDialogBuilder.setIcon(R.drawable.alert);
		
		alertDialogBuilder.setMessage("Server down!").setCancelable(false)
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Non-cancelable alert shown when no route exists; OK leaves for Home.
	 */
	public void displayDialog1() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL Alert");
		 alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder.setMessage("Please contact Admin to add a new route before you can add a new shop.")
				.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(TabNewShopDetails.this, Home.class));
						finish();
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Stores the raw route-list response text as one row in route_list, using its own helper
	 * instance.
	 */
	public void insertRouteListDB(String s) {

		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		ContentValues data = new ContentValues();
		data.put("route_list", s);
		int c = 0;
		try {
			c = (int) db.open().getDatabaseObj().insert("route_list", null, data);
			CommonMethods.prtMsg("No of inserted values for route list ::::" + c);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception ::::" + e.toString());
		} finally {
			db.close();
		}
	}
	
	/**
	 * Reads country, state and city from the user table into the str_ fields and text views; with
	 * several rows the last one wins.
	 */
	public void queryDBForAdds() {

		Cursor c = null;
		int country_intex = 0, state_index = 0,city_index = 0 ;

		try {

			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			country_intex = c.getColumnIndex("country");
			state_index = c.getColumnIndex("state");
			city_index = c.getColumnIndex("city");

			while (c.moveToNext()) {

				CommonMethods.prtMsg("The country is ::::::" + c.getString(country_intex));
				str_country = c.getString(country_intex);
				str_state = c.getString(state_index);
				str_city =  c.getString(city_index);
				txt_country.setText(str_country);
				txt_state.setText(str_state);
				txt_city .setText(str_city);
				
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in edit shop details :::::::::" + e.toString());
		} finally {
			c.close();
			db.close();
		}
	}
	
	/**
	 * Builds the route spinner from the query result with a "Select"/"0" entry first. For rows (5,
	 * North) and (9, South) the values become {Select, North, South} and the ids {0, 5, 9}.
	 * route_id goes through Integer.parseInt, so it must be numeric.
	 */
	public void queryDBForRoute(String qry) {
		List<RouteDto> li = new ArrayList<RouteDto>();
		Cursor c = null;
		int route_name_index = 0,route_id_index = 0;
		
		try {
			c = db.open().getDatabaseObj().rawQuery(qry,null);
			route_name_index = c.getColumnIndex("route_name");
			route_id_index = c.getColumnIndex("route_id");
			
			while(c.moveToNext()){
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
		
		CommonMethods.prtMsg("Route list size is :::"+li.size());
		spinner_values = new String[li.size() + 1];
		spinner_id = new String[li.size() + 1];
		for (int i = 0; i < li.size()+1; i++) {
			if (i == 0) {
				spinner_values[i] = "Select";
				spinner_id[i] = "0";
			} else {
				spinner_values[i] = li.get(i - 1).getRoute_name();
				spinner_id[i] = String.valueOf(li.get(i - 1).getRoute_id());
			}
		}

		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				spinner_values);

		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// A new adapter puts the spinner back on position 0; on a tablet restore the saved
		// position is then reapplied and the saved fields refilled.
		shop_route.setAdapter(spinnerArrayAdapter);
		if (Constant.bool_already_activity) {
			boolean tablet = getResources().getBoolean(R.bool.isTablet);
			if (tablet) {
				CommonMethods.prtMsg("HI Spineer selection" + Constant.ROUTE_SPINNER_SELECTION);
				shop_route.setSelection(Constant.ROUTE_SPINNER_SELECTION);
				setPreviousDatas();
			}
		}
	}

	
	
	// IS GOOGLE PLAY SERVICE AVAILABLE

	private boolean isGooglePlayServicesAvailable() {
		// Returns true only for ConnectionResult.SUCCESS; otherwise shows the Google Play services
		// error dialog for that status.
		boolean r = false;
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (status == ConnectionResult.SUCCESS) {
			r = true;
		} else {
			GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
		}
		return r;

	}

	/**
	 * Shows the form fields and the capture and save buttons; send stays GONE.
	 */
	public void setVisible() {
		edit_pincode.setVisibility(View.VISIBLE);
		edit_tin.setVisibility(View.VISIBLE);
		edit_shop_desc.setVisibility(View.VISIBLE);
		edit_contact_num.setVisibility(View.VISIBLE);
		edit_shop_addres.setVisibility(View.VISIBLE);
		edit_owner_name.setVisibility(View.VISIBLE);
		img_shop.setVisibility(View.VISIBLE);
		btn_capture.setVisibility(View.VISIBLE);
		btn_save.setVisibility(View.VISIBLE);
		btn_send.setVisibility(View.GONE);
		shop_name.setVisibility(View.VISIBLE);

	}

	/**
	 * Hides the form but keeps its space (INVISIBLE), blanks the preview and drops the photo by
	 * setting strFile to "".
	 */
	public void setInvisible() {
		edit_shop_desc.setVisibility(View.INVISIBLE);
		edit_contact_num.setVisibility(View.INVISIBLE);
		edit_shop_addres.setVisibility(View.INVISIBLE);
		edit_owner_name.setVisibility(View.INVISIBLE);
		img_shop.setVisibility(View.INVISIBLE);
		img_shop.setImageResource(android.R.color.transparent);
		btn_capture.setVisibility(View.INVISIBLE);
		edit_pincode.setVisibility(View.INVISIBLE);
		edit_tin.setVisibility(View.INVISIBLE);
		btn_save.setVisibility(View.INVISIBLE);
		btn_send.setVisibility(View.GONE);
		shop_name.setVisibility(View.INVISIBLE);
		strFile = "";

	}
	
	/**
	 * Empties every input and the photo; pos 0 also hides capture and save, any other position
	 * shows them.
	 */
	public void clearFields(int pos) {
		shop_name.setText("");
		edit_shop_desc.setText("");
		edit_contact_num.setText("");
		edit_shop_addres.setText("");
		edit_owner_name.setText("");
		edit_pincode.setText("");
		edit_tin.setText("");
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
	 * Feeds the retailer names from r_list to the autocomplete; threshold 1 starts suggestions
	 * after one character.
	 */
	public void setSearchText() {
		search_text = new String[r_list.size()];
		for (int i = 0; i < r_list.size(); i++) {
			search_text[i] = r_list.get(i).getRetailerName();
		}
		CommonMethods.prtMsg("The array 2 size is ::::::::" + search_text.length);
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, search_text);
		shop_name.setThreshold(1);
		shop_name.setAdapter(adapter);

	}

	/**
	 * Maps each row of the query to a RetailerDto. Any exception ends the read and returns what
	 * was collected so far, possibly an empty list.
	 */
	public List<RetailerDto> queryShopDB(String qry) {

		CommonMethods.prtMsg("The query is ::::::::" + qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		int shop_id_index = 0, shop_name_index = 0, cont_num_index = 0, owner_name_index, adds_index = 0, pin_index = 0,
				desc_index = 0,tin_index;
		Cursor c;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The count is ::::::::" + c.getCount());
			shop_id_index = c.getColumnIndex("shop_id");
			shop_name_index = c.getColumnIndex("shop_name");
			owner_name_index = c.getColumnIndex("owner_name");
			cont_num_index = c.getColumnIndex("contact_num");
			pin_index = c.getColumnIndex("pincode");
			tin_index = c.getColumnIndex("tinno");
			desc_index = c.getColumnIndex("shop_desc");
			adds_index = c.getColumnIndex("shop_address");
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
	 * Fills the form from rows matching the query; with several rows the last one wins. Nothing
	 * happens while the restore flag is raised: setPreviousDatas sets the shop name before
	 * lowering that flag, so the text watcher's lookup cannot overwrite the restored fields.
	 */
	public void setDataFromDB(String qry) {

		CommonMethods.prtMsg("The query is ::::::" + qry);
		CommonMethods.prtMsg("The activity boolean is :::::::::" + Constant.bool_already_activity);
		if (Constant.bool_already_activity) {
			boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
		} else {

			CommonMethods.prtMsg("HIIIIIIIIIIIIIIIIIIII OOOOOOOOOOOOOOO");
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
			Cursor c;
			try {
				int shop_id_index = 0, shop_name_index = 0, cont_num_index = 0, owner_name_index, adds_index = 0,
						pin_index = 0, desc_index = 0,tin_index;
				c = db.open().getDatabaseObj().rawQuery(qry, null);
				CommonMethods.prtMsg("The count is ::::::::" + c.getCount());
				shop_id_index = c.getColumnIndex("shop_id");
				shop_name_index = c.getColumnIndex("shop_name");
				owner_name_index = c.getColumnIndex("owner_name");
				cont_num_index = c.getColumnIndex("contact_num");
				pin_index = c.getColumnIndex("pincode");
				tin_index = c.getColumnIndex("tinno");
				desc_index = c.getColumnIndex("shop_desc");
				adds_index = c.getColumnIndex("shop_address");
				if (c.getCount() > 0) {
					while (c.moveToNext()) {

						CommonMethods.prtMsg("123457567868    0 " + c.getString(shop_name_index));
						CommonMethods.prtMsg("123457567868     1" + c.getString(cont_num_index));
						CommonMethods.prtMsg("123457567868     2" + c.getString(adds_index));
						CommonMethods.prtMsg("123457567868     3" + c.getString(shop_id_index));
						CommonMethods.prtMsg("123457567868     4" + c.getString(owner_name_index));
						CommonMethods.prtMsg("123457567868     5" + c.getString(pin_index));
						CommonMethods.prtMsg("123457567868     6" + c.getString(desc_index));
						edit_contact_num.setText(c.getString(cont_num_index));
						edit_owner_name.setText(c.getString(owner_name_index));
						edit_shop_addres.setText(c.getString(adds_index));
						edit_shop_desc.setText(c.getString(desc_index));
						edit_tin.setText(c.getString(tin_index));
						edit_pincode.setText(c.getString(pin_index));
						shop_id = c.getString(shop_id_index);
					}
				} else {
					// No match: four fields are blanked and shop_id reset, while pincode and TIN
					// keep their text.
					edit_contact_num.setText("");
					edit_owner_name.setText("");
					edit_shop_addres.setText("");
					edit_shop_desc.setText("");
					shop_id = null;
				}
			} catch (SQLException e) {

			} finally {
				db.close();
			}
		}

	}
	
/**
 * Loads areas from Ecplarealist in the billing database into the area arrays, without a
 * placeholder. Setting the adapter makes the spinner report a selection, which triggers the route
 * reload for that area.
 */
public void queryDBForArea() {
		
		KeralaBillingdb b = new KeralaBillingdb(getApplicationContext());
		List<AreaDto> li = new ArrayList<AreaDto>();
		Cursor c = null;
		int area_name_index = 0,area_id_index = 0;
		
		try {
			c = b.open().getDatabaseObj().query("Ecplarealist", null, null, null, null, null, null);
			area_name_index = c.getColumnIndex("area_Name");
			area_id_index = c.getColumnIndex("area_Id");
			
			while(c.moveToNext()){
				AreaDto r = new AreaDto();
				r.setAreaId(c.getString(area_id_index));
				r.setAreaName(c.getString(area_name_index));
				li.add(r);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in edit shop details :::::::::" + e.toString());
		} finally {
			c.close();
			b.close();
		}
		
		CommonMethods.prtMsg("Area list size is :::"+li.size());
		if(li.size()>0){
			area_spinner_values = new String[li.size()];
			area_spinner_id = new String[li.size()];
			for (int i = 0; i < li.size(); i++) {
				area_spinner_values[i] = li.get(i).getAreaName();
				area_spinner_id[i] = String.valueOf(li.get(i).getAreaId());
			}
		}
		
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				area_spinner_values);

		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		shop_area.setAdapter(spinnerArrayAdapter);
	}
	
	/**
	 * Every pause raises the restore flag and copies the fields into Constant, so the form can be
	 * refilled later.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		CommonMethods.prtMsg("Hi prabha pause called ::::::");
		Constant.bool_already_activity = true;
		collectPreviuosDatas();

		CommonMethods.prtMsg("Hi pause called in new shop::::::");
		is_already_present = true;
		CommonMethods.prtMsg("Hi pause camera_started::::::"+camera_started+"activity_called:::::"+
				activity_called);
		// A draft is written only when neither the camera, the save button nor the second Back
		// caused the pause. startCamera, the save click and the second Back (which writes its own
		// draft) set those flags, so leaving for the camera, after saving or after the second Back
		// writes no draft here.
		if (!camera_started && !activity_called) {
			collectPreviuosDatas();
			CommonMethods.prtMsg("on pause drafts saved::::::::::::::"+activity_called
					+" camera_started"+ camera_started);
			// Builds the same draft as the second Back press: each text field is read, empty
			// values are stored as "", and the temporary or matched shop id, area, location, timer
			// value and send status are added.
			str_shop_name = shop_name.getText().toString().trim();
			str_owner_name = edit_owner_name.getText().toString().trim();
			str_shop_desc = edit_shop_desc.getText().toString().trim();
			str_shop_address = edit_shop_addres.getText().toString().trim();
			str_contact_number = edit_contact_num.getText().toString().trim();
			str_pincode = edit_pincode.getText().toString().trim();
			str_tin = edit_tin.getText().toString().trim();
			str_image = strFile;
			CommonMethods.prtMsg("camera_started:::"+camera_started+
					
					"            on pause datas stored in drafts is::::::::::::"+
					"+ mShopName"
					+ str_shop_name + "  owner" + str_owner_name + "adddr" + str_shop_address + "desc" + str_shop_desc
					+ "mphno" + str_contact_number + "pin" + str_pincode + "tin" + str_tin + "route" + str_route + "img"
					+ str_image + "area"
					+ selected_area_name + "mmmmroute" + str_route + "country" + str_country + "city" + str_city
					+ "state" + str_state+"r_id"+str_route_id);
			ContentValues cv = new ContentValues();
			if(str_shop_name.isEmpty()){
				cv.put("shop_name", "");	
			}else{
				cv.put("shop_name", str_shop_name);
			}
			
			if(str_owner_name.isEmpty()){
				cv.put("owner_name","");
			}else{
				cv.put("owner_name", str_owner_name);
			}
	
			if(str_shop_address.isEmpty()){
				cv.put("shop_address", "");
			}else{
				cv.put("shop_address", str_shop_address);
			}
			
			
			if(str_shop_desc.isEmpty()){
				cv.put("shop_desc","");
			}else{
				cv.put("shop_desc", str_shop_desc);
			}
			
			if(str_contact_number.isEmpty()){
				cv.put("contact_num", "");
			}else{
				cv.put("contact_num", str_contact_number);
			}
			
			if(str_pincode.isEmpty()){
				cv.put("pincode","");
			}else{
				cv.put("pincode", str_pincode);
			}
			
			if(str_tin.isEmpty()){
				cv.put("tinno","");
			}else{
				cv.put("tinno", str_tin);
			}
			
			if(str_route.isEmpty()){
				cv.put("route_name", "");
			}else{
				cv.put("route_name", str_route);
			}
			
			if(str_route_id.isEmpty()){
				cv.put("route_id", "");
			}else{
				cv.put("route_id", str_route_id);
			}
			
			if(str_city.isEmpty()){
				cv.put("city", "");
			}else{
				cv.put("city", str_city);
			}
			
			if(str_state.isEmpty()){
				cv.put("state","");
			}else{
				cv.put("state", str_state);
			}
			
			
			if(str_country.isEmpty()){
				cv.put("country", "");
			}else{
				cv.put("country", str_country);
			}
			
			
			if(str_image.isEmpty()){
				cv.put("photo_string","");
			}else{
				cv.put("photo_string", str_image);
			}
			
			if(String.valueOf(latitude).isEmpty()){
				cv.put("shop_lati","");
			}else{
				cv.put("shop_lati", String.valueOf(latitude));
			}
			
			if(String.valueOf(longitude).isEmpty()){
				cv.put("shop_longi","");
			}else{
				cv.put("shop_longi", String.valueOf(longitude));
			}
			
			cv.put("time", TimerService.BG_TIME_TIMER);
			cv.put("chain", 0);
			
			// An existing shop's id wins over the temporary one, as in formJson.
			if(shop_id!= null){
				cv.put("shop_id", String.valueOf(shop_id));
				NEW_SHOP_ID =String.valueOf(shop_id); 
			}else{
				cv.put("shop_id", NEW_SHOP_ID);
			}
			
			
			if(selected_area_id.isEmpty()){
				cv.put("area_Id","");
			}else{
				cv.put("area_Id", selected_area_id);
			}
			
			if(selected_area_name.isEmpty()){
				cv.put("area_Name","");
			}else{
				cv.put("area_Name", selected_area_name);
			}
			// Drafts are stored with send status "Not".
			cv.put("is_send_status","Not");
			
			Calendar c = Calendar.getInstance(); 
			int date = c.get(Calendar.DATE);
			int seconds = c.get(Calendar.HOUR_OF_DAY);
			int minute = c.get(Calendar.MINUTE);
			String s = String.valueOf(seconds)+String.valueOf(minute)+String.valueOf(date);
			// unique_time holds the creation time of this screen, not the time of the pause.
			cv.put("unique_time",timee); //system time in milliseconds
			
			ContentValues cv1 = new ContentValues();
			
			if(str_contact_number.isEmpty()){
				cv1.put("ph_no","");
			}else{
				cv1.put("ph_no", str_contact_number);
			}
			
			CommonMethods.prtMsg("on pause:::::cv insert draft db::::::::"+cv
					+"unique_time"+timee+"   "+String.valueOf(seconds)+String.valueOf(date)
					+String.valueOf(minute)+String.valueOf(date)+
					"cv1:::::::"+cv1.toString());
			cv.put("logout_emp_code",logout_emp_code);
			cv.put("logout_emp_id",logout_emp_id);
			insertDraftDB(cv);
			CommonMethods.prtMsg("on pause:::::cv insert draft db::::::::"+cv
					+"unique_time"+timee+"   "+String.valueOf(seconds)+String.valueOf(date)
					+String.valueOf(minute)+String.valueOf(date));
			
			// After a draft the screen finishes, so leaving by any route other than the camera,
			// Save or the second Back ends this instance.
			finish();
		}else{
			CommonMethods.prtMsg("on pause:::::camera_started in else::::::::"+camera_started+
					"activity_called"+activity_called);
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		CommonMethods.prtMsg("Hi prabha resume called ::::::");
		// Each resume reapplies the saved area position, which in turn reloads the routes for that
		// area.
		setSpinnerData();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CommonMethods.prtMsg("Hi prabha restart called ::::::");
	}
	@Override
	protected void onStop() {
		super.onStop();
		CommonMethods.prtMsg("Hi prabha stop called ::::::");
	}
		/**
		 * Copies shop id and every text field into static Constant fields, which outlive this
		 * instance; the photo reaches Constant in convertFile and the spinner positions in their
		 * listeners.
		 */
		public void collectPreviuosDatas() {

		CommonMethods.prtMsg("HI collect data method called :::::::::");
		Constant.SHOP_ID = shop_id;
		Constant.SHOP_NAME = shop_name.getText().toString().trim();
		Constant.OWNER_NAME = edit_owner_name.getText().toString().trim();
		Constant.DESCRIPTION = edit_shop_desc.getText().toString().trim();
		Constant.ADDRESS = edit_shop_addres.getText().toString().trim();
		Constant.CONTACT_NUM = edit_contact_num.getText().toString().trim();
		Constant.STR_PINCODE = edit_pincode.getText().toString().trim();
		Constant.STR_TIN = edit_tin.getText().toString().trim();
		CommonMethods.prtMsg("The route spinner value is ::::::::;" + Constant.ROUTE_SPINNER_SELECTION);
		Constant.CHAIN = 0;
	}
		
		/**
		 * Reselects the area position saved in Constant.
		 */
		public void setSpinnerData(){
			CommonMethods.prtMsg("Set spinner data called:::::::::::");
			shop_area.setSelection(Constant.AREA_SPINNER_SELECTION);
			
		}

	/**
	 * Refills and shows the form from Constant, decoding the saved photo into an 80x80 preview,
	 * then lowers both restore flags.
	 */
	public void setPreviousDatas() {
		CommonMethods.prtMsg("HI set prev data method called :::::::::");
		CommonMethods.prtMsg("THE prev datas are :::::S_N :::" + Constant.SHOP_NAME + " ::::" + Constant.OWNER_NAME
				+ " ::::" + Constant.SHOP_ID + " ::::" + Constant.AREA_SPINNER_SELECTION + " :::"
				+ Constant.ROUTE_SPINNER_SELECTION);
		// shop_id comes back first so a Save after the restore refers to the same shop.
		shop_id = Constant.SHOP_ID;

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

		shop_name.setText(Constant.SHOP_NAME);
		edit_shop_desc.setText(Constant.DESCRIPTION);
		edit_contact_num.setText(Constant.CONTACT_NUM);
		edit_shop_addres.setText(Constant.ADDRESS);
		edit_owner_name.setText(Constant.OWNER_NAME);
		edit_pincode.setText(Constant.STR_PINCODE);
		edit_tin.setText(Constant.STR_TIN);
		strFile = Constant.STR_IMAGE;
		if (strFile != null && strFile != "") {
			byte[] prophoto = Base64.decode(strFile, Base64.DEFAULT);
			Bitmap dimage = BitmapFactory.decodeByteArray(prophoto, 0, prophoto.length);
			Bitmap bmp = Bitmap.createScaledBitmap(dimage, 80, 80, true);
			img_shop.setImageBitmap(bmp);

		}
		// Lowering the flag ends the restore; from here setDataFromDB and the spinner listeners
		// act on selections again.
		Constant.bool_already_activity = false;
		is_already_present = false;
	}
	

	/**
	 * Reads the fields into the str_ values and, for roles 6, 8, 9, 10 and 11, inserts an
	 * EcplBillingDealer row unless one already has this retailer id; outstanding amount and credit
	 * limit start at "0". Constant.role goes through Integer.parseInt, so it must be numeric.
	 */
	public void collectDataForBilling() {

		CommonMethods.prtMsg("Called collect data for billing db :::::");
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();
		str_image = strFile;

		ContentValues cv = new ContentValues();
		cv.put("retailer_name", str_shop_name);
		cv.put("retailer_addr", str_shop_address);
		cv.put("contactno", str_contact_number);
		cv.put("pincode", str_pincode);
		cv.put("route_name", str_route);
		cv.put("route_id", str_route_id);
		cv.put("outstandingamt", "0");
		cv.put("creditlimit", "0");
		cv.put("tinno",str_tin);
		if(shop_id!= null){
			cv.put("retailer_id", String.valueOf(shop_id));
			NEW_SHOP_ID =String.valueOf(shop_id); 
		}else{
			cv.put("retailer_id", NEW_SHOP_ID);
		}
		cv.put("area_Id", selected_area_id);
		int role_no = Integer.parseInt(Constant.role);

		if (role_no == 6 || role_no == 8 || role_no == 9 || role_no == 10 || role_no == 11) {
			// shop_id is concatenated as is, so a new shop with a null id queries
			// retailer_id='null', finds no row and is inserted under NEW_SHOP_ID.
			String qry = "SELECT * FROM EcplBillingDealer WHERE retailer_id='"+shop_id+"'";
			if (!queryBillDealerDB(qry)) {
				insertBillingDB(cv);
				CommonMethods.prtMsg("inserted cvvvvvvvvvvvvvvv billl::" + cv);
			}
		}

	}

	/**
	 * Inserts one row into EcplBillingDealer in the billing database.
	 */
	public void insertBillingDB(ContentValues v) {
		KeralaBillingdb bd = new KeralaBillingdb(getApplicationContext());
		CommonMethods.prtMsg("The inserting data into billing table is ::::::"+v);
		try {
			int rows = (int) bd.open().getDatabaseObj().insert("EcplBillingDealer", null, v);
			CommonMethods.prtMsg("No of inserted rows in billing dealer details :::::::::" + rows);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in new shop details ::::::" + e.toString());
		} finally {
			db.close();
		}

	}
	
	/**
	 * Writes the pending shop_details row from the str_ values collectDataForBilling just read, so
	 * it must run after it; send status "Not" marks the row as not yet sent.
	 */
	public void collectForShopDB() {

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
		cv.put("tinno",str_tin);
		cv.put("chain", 0);
		if(shop_id!= null){
			cv.put("shop_id", String.valueOf(shop_id));
			NEW_SHOP_ID =String.valueOf(shop_id); 
		}else{
			cv.put("shop_id", NEW_SHOP_ID);
		}
		cv.put("area_Id",selected_area_id);
		cv.put("area_Name", selected_area_name);
		cv.put("is_send_status","Not");
		cv.put("logout_emp_code",logout_emp_code);
		cv.put("logout_emp_id",logout_emp_id);
		insertDB(cv, "");
	}
	
	/**
	 * True when the query returns at least one row; an SQLException yields false.
	 */
	public boolean queryBillDealerDB(String qry) {
		boolean is_avail = false;
		KeralaBillingdb billingdb = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c= billingdb.open().getDatabaseObj().rawQuery(qry, null);
			if (c.getCount() > 0) {
				is_avail = true;
			}

		} catch (SQLException e) {

		}

		return is_avail;

	}
	
	 /**
	  * Runs an UPDATE through rawQuery; calling getCount makes the cursor step the statement,
	  * which rawQuery alone does not.
	  */
	 public void updateRetailerID(String qry) {
			
			CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);
			KeralaBillingdb db = new KeralaBillingdb(this);
			Cursor c = null;
	
			try {
				c = db.open().getDatabaseObj().rawQuery(qry, null);
				CommonMethods.prtMsg("updated shop id table ::in billscreeen::" + c.getCount());
	
			} catch (SQLException e) {
	
			} finally {
				c.close();
				db.close();
			}
		}
	
	/**
	 * Back handling: hides the keyboard, counts presses in a three-second window and acts on the
	 * first and second press.
	 */
	@Override
	public void onBackPressed() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(this.getCurrentFocus() == null ? null : this.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);

		CommonMethods.prtMsg("back press count is:::::" + backpress);
		backpress = backpress + 1;
		CommonMethods.prtMsg("back press count is:::after::" + backpress);

		// Each press posts its own reset, so the count falls back to 0 three seconds after the
		// press that posted it.
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				backpress = 0;
			}
		}, 3000);

		// First press: with every field, photo, area, route and address filled, it goes straight
		// to Home. This path does not raise activity_called, so unless it is already raised the
		// onPause that follows writes the draft. Otherwise a toast asks for a second press.
		if (backpress == 1) {

			if (shop_name.getText().toString().trim() != null
					&& !shop_name.getText().toString().trim().isEmpty()
					&& edit_owner_name.getText().toString().trim() != null
					&& !edit_owner_name.getText().toString().trim().isEmpty()
					&& edit_shop_addres.getText().toString().trim() != null
					&& !edit_shop_addres.getText().toString().trim().isEmpty()
					&& edit_contact_num.getText().toString().trim() != null
					&& !edit_contact_num.getText().toString().trim().isEmpty()
					&& edit_pincode.getText().toString().trim() != null
					&& !edit_pincode.getText().toString().trim().isEmpty()
					&& edit_tin.getText().toString().trim() != null
					&& !edit_tin.getText().toString().trim().isEmpty()
					&& strFile != null && !strFile.isEmpty()
					&& selected_area_name != null && !selected_area_name.isEmpty()
					&& str_route != null && !str_route.isEmpty()
					&& str_country != null && !str_country.isEmpty()
					&& !str_city.isEmpty() && !str_state.isEmpty() && str_city != null && str_state != null) {
				CommonMethods.prtMsg("in if value "+backpress);
				startActivity(new Intent(this, Home.class));
				finish();

			} else {

				Toast.makeText(this, "Click again to save in Drafts ", Toast.LENGTH_SHORT).show();
				CommonMethods.prtMsg("else new shop details:"+backpress);
			}

		}

		// Second press within the window: snapshots the form and writes a draft_shop row itself,
		// then raises activity_called before finishing.
		if (backpress == 2) {

			collectPreviuosDatas();
			Toast.makeText(this, "Datas stored in Drafts ", Toast.LENGTH_SHORT).show();
			
			str_shop_name = shop_name.getText().toString().trim();
			str_owner_name = edit_owner_name.getText().toString().trim();
			str_shop_desc = edit_shop_desc.getText().toString().trim();
			str_shop_address = edit_shop_addres.getText().toString().trim();
			str_contact_number = edit_contact_num.getText().toString().trim();
			str_pincode = edit_pincode.getText().toString().trim();
			str_tin = edit_tin.getText().toString().trim();
			str_image = strFile;
			CommonMethods.prtMsg("datas stored in drafts is::::::::::::"
					+ "+ mShopName"
					+ str_shop_name + "  owner" + str_owner_name + "adddr" + str_shop_address + "desc" + str_shop_desc
					+ "mphno" + str_contact_number + "pin" + str_pincode + "tin" + str_tin + "route" + str_route + "img"
					+ str_image + "area"
					+ selected_area_name + "mmmmroute" + str_route + "country" + str_country + "city" + str_city
					+ "state" + str_state+"r_id"+str_route_id);
			ContentValues cv = new ContentValues();
			if(str_shop_name.isEmpty()){
				cv.put("shop_name", "");	
			}else{
				cv.put("shop_name", str_shop_name);
			}
			
			if(str_owner_name.isEmpty()){
				cv.put("owner_name","");
			}else{
				cv.put("owner_name", str_owner_name);
			}
	
			if(str_shop_address.isEmpty()){
				cv.put("shop_address", "");
			}else{
				cv.put("shop_address", str_shop_address);
			}
			
			
			if(str_shop_desc.isEmpty()){
				cv.put("shop_desc","");
			}else{
				cv.put("shop_desc", str_shop_desc);
			}
			
			if(str_contact_number.isEmpty()){
				cv.put("contact_num", "");
			}else{
				cv.put("contact_num", str_contact_number);
			}
			
			if(str_pincode.isEmpty()){
				cv.put("pincode","");
			}else{
				cv.put("pincode", str_pincode);
			}
			
			if(str_tin.isEmpty()){
				cv.put("tinno","");
			}else{
				cv.put("tinno", str_tin);
			}
			
			if(str_route.isEmpty()){
				cv.put("route_name", "");
			}else{
				cv.put("route_name", str_route);
			}
			
			if(str_route_id.isEmpty()){
				cv.put("route_id", "");
			}else{
				cv.put("route_id", str_route_id);
			}
			
			if(str_city.isEmpty()){
				cv.put("city", "");
			}else{
				cv.put("city", str_city);
			}
			
			if(str_state.isEmpty()){
				cv.put("state","");
			}else{
				cv.put("state", str_state);
			}
			
			
			if(str_country.isEmpty()){
				cv.put("country", "");
			}else{
				cv.put("country", str_country);
			}
			
			
			if(str_image.isEmpty()){
				cv.put("photo_string","");
			}else{
				cv.put("photo_string", str_image);
			}
			
			if(String.valueOf(latitude).isEmpty()){
				cv.put("shop_lati","");
			}else{
				cv.put("shop_lati", String.valueOf(latitude));
			}
			
			if(String.valueOf(longitude).isEmpty()){
				cv.put("shop_longi","");
			}else{
				cv.put("shop_longi", String.valueOf(longitude));
			}
			
			cv.put("time", TimerService.BG_TIME_TIMER);
			cv.put("chain", 0);
			
			if(shop_id!= null){
				cv.put("shop_id", String.valueOf(shop_id));
				NEW_SHOP_ID =String.valueOf(shop_id); 
			}else{
				cv.put("shop_id", NEW_SHOP_ID);
			}
		
			
			
			if(selected_area_id.isEmpty()){
				cv.put("area_Id","");
			}else{
				cv.put("area_Id", selected_area_id);
			}
			
			if(selected_area_name.isEmpty()){
				cv.put("area_Name","");
			}else{
				cv.put("area_Name", selected_area_name);
			}
			cv.put("is_send_status","Not");
			
			Calendar c = Calendar.getInstance(); 
			int date = c.get(Calendar.DATE);
			int seconds = c.get(Calendar.HOUR_OF_DAY);
			int minute = c.get(Calendar.MINUTE);
			String s = String.valueOf(seconds)+String.valueOf(minute)+String.valueOf(date);
			cv.put("unique_time",timee); //system time in milliseconds
			ContentValues cv1 = new ContentValues();
			
			if(str_contact_number.isEmpty()){
				cv1.put("ph_no","");
			}else{
				cv1.put("ph_no", str_contact_number);
			}
			
			CommonMethods.prtMsg("on backpressed:::::cv insert draft db::::::::"+cv
					+"unique_time"+timee+"   "+String.valueOf(seconds)+String.valueOf(date)
					+String.valueOf(minute)+String.valueOf(date)+
					"cv1:::::::"+cv1.toString());
			cv.put("logout_emp_code",logout_emp_code);
			cv.put("logout_emp_id",logout_emp_id);
			insertDraftDB(cv);
			CommonMethods.prtMsg("on backpressed:::::cv insert draft db::::::::"+cv
					+"unique_time"+timee+"   "+String.valueOf(seconds)+String.valueOf(date)
					+String.valueOf(minute)+String.valueOf(date));
			activity_called = true;//the draft is written, so the onPause that follows writes none
			finish();

		}
	}

	/**
	 * Inserts one draft row into draft_shop through a separate helper instance.
	 */
	public void insertDraftDB(ContentValues v) {
		CommonMethods.prtMsg("The insertDraftDB table is ::::::"+v);
		KeralaDatabaseHelper bd = new KeralaDatabaseHelper(getApplicationContext());
		try {
			int rows = (int) bd.open().getDatabaseObj().insert("draft_shop", null, v);
			CommonMethods.prtMsg("No of inserted rows in insertDraftDB  details :::::::::" + rows);
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in insertDraftDB details ::::::" + e.toString());
		} finally {
			db.close();
		}

	}

	/**
	 * Fills arrayphno from phno_list and mirrors it into ph_no; an empty table leaves ph_no
	 * untouched.
	 */
	public void queryPhoneNoDB() {
		Cursor c = null;
		int version_no_index;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		CommonMethods.prtMsg("queryPhoneNoDB db method called :::::::::::");
		arrayphno.clear();
		String qry = "SELECT ph_no FROM phno_list";
		CommonMethods.prtMsg("queryPhoneNoDB query::::::::::::" + qry);
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			version_no_index = c.getColumnIndex("ph_no");
			CommonMethods.prtMsg("queryPhoneNoDB count::" + c.getCount());

			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					phone_numb = c.getString(version_no_index);
					arrayphno.add(phone_numb);
				}
				setphnonenum(arrayphno);
			}
			else{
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

	/**
	 * Copies the list into the array the duplicate check indexes.
	 */
	public void setphnonenum(List<String> data) {

		ph_no = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array ph_no data :::::" + Arrays.toString(ph_no));

	}
	
    /**
     * Inserts one row into shop_list; SQL errors are swallowed.
     */
    public void insertShopDatas(ContentValues v){
    	KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		
		try {
			int rows = (int) db.open().getDatabaseObj().insert("shop_list", null, v);

			CommonMethods.prtMsg("insertShopDatas is ::::"+rows);
		} catch (SQLException e) {

		} finally {
			db.close();
		}
    }
	
	
	/**
	 * Inserts one row into phno_list; SQL errors are swallowed.
	 */
	public void insertPhno(ContentValues data) {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try {
			int rows = (int) db.open().getDatabaseObj().insert("phno_list", null, data);
			CommonMethods.prtMsg("No of rows inserted into insertPhno table is ::::" + rows);

		} catch (SQLException e) {

		} finally {

			db.close();
		}

	}

	/**
	 * Reads the user table into Constant (role, state, IMEI, employee id and code) and into the
	 * logout employee fields; with several rows the last one wins. The country index is only
	 * logged.
	 */
	public void queryUserDB() {

		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());

		int role_index = 0, state_index = 0, contry_index = 0, imei_no_index = 0,emp_code_index = 0,
				emp_id_index = 0,logout_emp_code_index, logout_emp_id_index;
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			role_index = c.getColumnIndex("role");
			state_index = c.getColumnIndex("state");
			contry_index = c.getColumnIndex("country");
			imei_no_index = c.getColumnIndex("imei_no");
			emp_id_index = c.getColumnIndex("emp_id");
			emp_code_index = c.getColumnIndex("emp_code");
			logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			
			while (c.moveToNext()) {

				Constant.role = c.getString(role_index);
				Constant.state = c.getString(state_index);
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+
						logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);
				CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::"
						+ contry_index+ "emp_id:::::::"+ Constant.Emp_Id);
			}

		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		} finally {
			c.close();
			db.close();
		}

	}

	/**
	 * Launches the camera with CAMERA_PIC_REQUEST behind a progress dialog that a touch outside
	 * does not close.
	 */
	public class AboutScreenData1 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress1 = new ProgressDialog(TabNewShopDetails.this);
			progress1.setMessage("Please wait");
			progress1.setCanceledOnTouchOutside(false);
			progress1.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... arg0) {
			
			startActivityForResult(intent, CAMERA_PIC_REQUEST);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			CommonMethods.prtMsg("camera_started in post execute start camera:::::"+camera_started);
			// Closes the dialog once the launch call has returned; the camera result arrives later
			// through onActivityResult.
			progress1.cancel();
			CommonMethods.prtMsg("camera_started end in start camera:::::"+camera_started+
					"activity_called"+activity_called);
		}

	}

	/**
	 * Runs after a successful capture behind a progress dialog, reconciling the capture file with
	 * an image the camera may also have put in the gallery.
	 */
	public class AboutScreenData extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress = new ProgressDialog(TabNewShopDetails.this);
			progress.setMessage("Please wait");
			progress.setCanceledOnTouchOutside(false);
			progress.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Find the image newly added to the gallery and copy it over the
			// capture file if it is larger, then remove it from the gallery
			String[] projection = new String[] { MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME,
					MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };

			File testFile;
			Cursor c = null;
			boolean bFound;

			Uri u = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

			// Nothing to reconcile without a capture file; the gallery is queried only when that
			// file has content.
			if (CurrentFile != null) {
				if ((u != null) && (CurrentFile.length() > 0)) {
					c = managedQuery(u, projection, null, null, null);
				}

				if ((c != null) && (c.moveToFirst())) {
					do {
						bFound = false;

						// A gallery name absent from the pre-launch snapshot marks the new image.
						for (String sGallery : GalleryList) {
							if (sGallery.equalsIgnoreCase(c.getString(1))) {
								bFound = true;
								break;
							}
						}

						if (!bFound) {

							testFile = new File(c.getString(2));

							// Short-circuit order: the capture file is deleted only when the
							// gallery file exists and is larger. A 40 KB capture file and a 2 MB
							// gallery image, for example, lead to the copy.
							if (testFile.exists() && (CurrentFile.length() < c.getLong(0)) && CurrentFile.delete()) {

								try {
									CurrentFile.createNewFile();

									FileChannel source = null;
									FileChannel destination = null;
									try {
										source = new FileInputStream(testFile).getChannel();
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
									// ignore errors.
								}
							}

							// The new gallery entry is removed whether or not it was copied, and
							// break stops after the first new image.
							ContentResolver cr = getContentResolver();
							cr.delete(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									MediaStore.Images.Media._ID + "=" + c.getString(3), null);
							break;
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
	 * Fetches the route list for the territory and rebuilds the route spinner; on an empty reply
	 * falls back to Constant.route_list or, when that is empty, to the no-route dialog.
	 */
	private class getRouteList extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			String re = null;
			try {
				HttpConfig ht = new HttpConfig();
				// Posts the territory id to the route-list URL; exceptions are swallowed, leaving
				// re as null.
				re = ht.doPostEcpl(Constant.territory_id,WebConfig.ROUTE_LIST_URL);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>" + re);
			} catch (Exception e) {

			}
			String result = re.toString();
			CommonMethods.prtMsg("after posting the result is:::::" + result.toString()
			+"Length is :::"+result.length());
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			preloaderStop();
			
			json_valid = CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
			if (json_valid) {
					// A valid reply longer than three characters replaces the stored route list;
					// "[]" is valid JSON but only two characters, so it goes to the fallback.
					// These arrays carry no Select entry at index 0.
					if(result != null && result.length()>3){
						CommonManager s = new CommonManager(getApplicationContext());
						s.deleteRouteListData();
						insertRouteListDB(result);
						JSONArray jArray = null;
						try {
							jArray = new JSONArray(result);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						CommonMethods.prtMsg("The route lise size is :::::::"+jArray.length());
						spinner_values = new String[jArray.length()];
						spinner_id = new String[jArray.length()];
						for (int i = 0; i < jArray.length(); i++) {
		
							JSONObject json_data = null;
							try {
								json_data = jArray.getJSONObject(i);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {
								spinner_values[i] = json_data.getString("route_name");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							try {
								spinner_id[i] = json_data.getString("route_id");
							} catch (JSONException e) {
								e.printStackTrace();
							}
		
						}
		
						ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(TabNewShopDetails.this,
								android.R.layout.simple_spinner_item, spinner_values);
		
						spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						shop_route.setAdapter(spinnerArrayAdapter);
					}else{
						CommonMethods.prtMsg("Server down while new posting shop datas::::::");
						if(Constant.route_list.size()>0){
							spinner_values = new String[Constant.route_list.size()];
							spinner_id = new String[Constant.route_list.size()];
							for(int i = 0 ;i<Constant.route_list.size();i++){
								spinner_values[i] = Constant.route_list.get(i).getRoute_name();
								spinner_id[i] = String.valueOf(Constant.route_list.get(i).getRoute_id());
							}
							ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(TabNewShopDetails.this,
									android.R.layout.simple_spinner_item, spinner_values);
							spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							shop_route.setAdapter(spinnerArrayAdapter);
						}else{
							CommonMethods.prtMsg("route list is zerrrrrroooooooo::::::");
							displayDialog1();
						}
					}
				
			} else {
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT)
						.show();
			}

		}
	}
	
	/**
	 * Posts every pending shop from ShopData as a JSON list and, on success, clears them and adds
	 * their number to the stored count, so 7 stored plus 3 sent gives 10.
	 */
	private class getPostShopData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			preloaderStart();
		}

		@Override
		protected String doInBackground(String... params) {

			List<ShopDetailsDto> shop = new ArrayList<ShopDetailsDto>();
			
			// collectData is called once for each use. When it is empty, data keeps whatever it
			// held before and that is posted.
			if(!shop_details_data.collectData().isEmpty()){
				sent_shop_count = shop_details_data.collectData().size();
				shop.addAll(shop_details_data.collectData());
				try {
					Gson gs = new Gson();
					data = gs.toJson(shop);
					CommonMethods.prtMsg("The Final JSon data is ::::::" + data);
				} catch (Exception e) {
					CommonMethods.prtMsg("Exception while converting to json ::::::" + e.toString());
				}
			}else{
				CommonMethods.prtMsg("There is no data in db");
			}
			

			try {
				HttpConfig ht = new HttpConfig();
				res = ht.doPostEcpl(data,WebConfig.SHOP_DETAIL_URL);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
			} catch (Exception e) {

			}
			String result = res.toString();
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
					if(result != null && result.length()>0){
						Gson g = new Gson();
						JSONObject jObj = null;
						try {
							jObj = new JSONObject(result);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						String actualData = new String(jObj.toString().trim());
						ShopDetailsResponseDto post_response = g.fromJson(actualData, ShopDetailsResponseDto.class);
						
						// Any non-empty is_success value counts as success.
						if(post_response.getIs_success() != null && post_response.getIs_success().length() > 0){
							ShopData s = new ShopData(getApplicationContext());
							s.clearData();
							
							CommonManager com = new CommonManager(getApplicationContext());
							int count =  com.queryCountDB();
							count = count + sent_shop_count;
							
							com.insertCountDB(count);
							shop_details_data.clearData();
							CommonMethods.prtMsg("Data posted successfully ::::::::::");
						}
						
						// Blocked reply: with a named row still in shop_details the post is
						// repeated; otherwise the blocked preference is set.
						if(post_response.getIs_blocked() != null && post_response.getIs_blocked().length() > 0){
							String d = post_response.getIs_blocked().toString().trim();
							
							if(!queryShopDB().equalsIgnoreCase("true")){
								updateBlockedCredentials();
							}
							else{
								// The repeat uses a new task instance, since an AsyncTask runs
								// only once.
								new getPostShopData().execute();
							}
						}
						
						if(post_response.getIs_deleted() != null && post_response.getIs_deleted().length() > 0){
							
						}
						
					}else{
						CommonMethods.prtMsg("Server down while edit posting shop datas::::::");
						displayDialog();
					}
				
			} else {
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT)
						.show();
			}

		}
	}
	
	/**
	 * Posts the single-shop body in data and updates local tables from the reply; the save handler
	 * finishes the screen right after starting it, so onPostExecute may run on a finished
	 * activity.
	 */
	private class getLogin extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				HttpConfig ht = new HttpConfig();
				res = ht.doPostEcpl(data,WebConfig.SHOP_DETAIL_URL);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
			} catch (Exception e) {

			}
			String result = res.toString();
			CommonMethods.prtMsg("after posting the result is:::::" + result.toString());
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			json_valid = CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
			if (json_valid) {
					if(result != null && result.length()>0){
						
						Gson g = new Gson();
						JSONObject jObj = null;
						try {
							jObj = new JSONObject(result);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// The reply is parsed as a JSONObject first, then Gson maps its text into
						// ShopDetailsResponseDto.
						String actualData = new String(jObj.toString().trim());
						ShopDetailsResponseDto post_response = g.fromJson(actualData, ShopDetailsResponseDto.class);
						
						// Success: bumps Constant.SENT_COUNT and the stored count by one, starts
						// AvailableShopsService, and for each temporary-to-server id pair marks
						// the pending row Sent and rewrites the matching EcplBillingDealer
						// RETAILER_ID, for example from 'TMP123' to '4567'.
						if(post_response.getIs_success() != null && post_response.getIs_success().length() > 0){
							
							CommonMethods.prtMsg("Data posted successfully ::::::::::");
							Constant.SENT_COUNT++;
							
							CommonManager com = new CommonManager(getApplicationContext());
							int count =  com.queryCountDB();
							count = count+1;
							com.insertCountDB(count);
							
							startService(new Intent(TabNewShopDetails.this, AvailableShopsService.class));
							
							for(Map.Entry m : post_response.getTempShop().entrySet()){
								CommonMethods.prtMsg("The returning shop ids :::::"+m.getKey()+" "+ m.getValue());
								// Every pair updates the row of NEW_SHOP_ID, the single shop this
								// request carried.
								String qry = "UPDATE shop_details SET is_send_status='Sent' WHERE shop_id='"+escapeSql(NEW_SHOP_ID)+"'"; 
								String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID='"+escapeSql(String.valueOf(m.getValue()))+"' WHERE RETAILER_ID='"+escapeSql(String.valueOf(m.getKey()))+"'";
								CommonManager com1 = new CommonManager(getApplicationContext());
								com1.updateShopID(qry);
								updateRetailerID(qry1);
							}
						}
						
						if(post_response.getIs_blocked() != null && post_response.getIs_blocked().length() > 0){
							String d = post_response.getIs_blocked().toString().trim();
							
							if(!queryShopDB().equalsIgnoreCase("true")){
								updateBlockedCredentials();
							}
							else{
								new getPostShopData().execute();
							}
						}
						
						if(post_response.getIs_deleted() != null && post_response.getIs_deleted().length() > 0){
						}
						
						// After the success and blocked checks, the shop_details row for
						// NEW_SHOP_ID is deleted whether or not is_success was set: once per id
						// pair, or once when the reply has no pairs. The DELETE goes through
						// updateShopID.
						if(post_response.getTempShop()!= null && post_response.getTempShop().size() > 0){
							for(Map.Entry m : post_response.getTempShop().entrySet()){
								CommonMethods.prtMsg("The returning shop ids :::::"+m.getKey()+" "+ m.getValue());
								String qry = "DELETE FROM shop_details WHERE shop_id='"+escapeSql(NEW_SHOP_ID)+"'"; 
								String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID='"+escapeSql(String.valueOf(m.getValue()))+"' WHERE RETAILER_ID='"+escapeSql(String.valueOf(m.getKey()))+"'";
								CommonManager com1 = new CommonManager(getApplicationContext());
								com1.updateShopID(qry);
								updateRetailerID(qry1);
							}
						}else{
							String qry = "DELETE FROM shop_details WHERE shop_id='"+escapeSql(NEW_SHOP_ID)+"'"; 
							CommonManager com1 = new CommonManager(getApplicationContext());
							com1.updateShopID(qry);
						}
						
					}else{
						CommonMethods.prtMsg("Server down while new posting shop datas::::::");
					}
				
			} else {
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
			}

		}
	}

}
