/*
 * Drives a form for registering a new shop. An area spinner is filled from the Ecplarealist table
 * and a route spinner from route_datas for the chosen area, and the form shows only when a real
 * route is picked. Saving validates the fields, rejects a contact number already in phno_list,
 * builds JSON with formJson, writes the shop into EcplBillingDealer and shop_details under a TMP
 * id, and posts it with getLogin, whose reply can rewrite the billing retailer id. The camera
 * button captures a photo that becomes a base64 100x100 thumbnail in strFile. Leaving through
 * onPause or a second quick back press stores the form in draft_shop, and the static fields keep
 * their values for the next instance.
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
import android.content.SharedPreferences.Editor;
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
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.AllCaps;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsResponseDto;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NewShopDetails extends Activity {
	/**
	 * Request code used by AboutScreenData1 to launch the camera and matched in onActivityResult;
	 * a result with any other code skips the gallery copy but still runs the image conversion and
	 * location steps.
	 */
	private static final int CAMERA_PIC_REQUEST = 11;
	EditText edit_shop_name,edit_shop_addres,edit_owner_name,edit_contact_num,edit_pincode,edit_tin,edit_route,edit_shop_desc,mEmailAddress;
	Spinner shop_route,shop_area,shop_city,shop_state,shop_country,mShopCategory;
	String response,selected_route_id, selected_area_id,selected_area_name;
	TextView txt_country,txt_city,txt_state,mShopCategoryText;
	AutoCompleteTextView shop_name;
	KeralaDatabaseHelper db;
	/**
	 * Category sent with the shop; it starts as "A", the first entry initialize puts in the
	 * category spinner, and the category listener replaces it on each selection.
	 */
	String mShopCategoryStr = "A";
	/**
	 * Static, so the last route position picked in the route spinner outlives this instance.
	 */
	public static int route_posiion=0;
	Button btn_save,btn_send,btn_capture;
	ProgressDialog progress,progress1;
	/**
	 * Static capture target shared by setsFilePath, convertFile, AboutScreenData and
	 * onActivityResult; it is saved and restored through the instance state under "picUri" so a
	 * recreated activity still knows the file.
	 */
	public static Uri CurrentUri = null;
	/**
	 * Static file behind CurrentUri, set by setsFilePath; AboutScreenData overwrites its contents
	 * with the newest gallery image when that image is larger.
	 */
	public static File CurrentFile = null;
	protected LocationManager mLocationManager;
	Intent intent;
	ImageView img_shop,ime_perloader;
	/**
	 * Static path of the current capture file; an empty value makes setsFilePath clear both
	 * CurrentFile and CurrentUri.
	 */
	public static String sFilePath = "";
	AnimationDrawable circleAnimation;
	String str_shop_name,str_owner_name,str_shop_desc,str_shop_address,logout_emp_id,
	str_contact_number,str_pincode,str_tin,str_route,str_city,str_state,str_mail,
	str_country,str_image,data,res,image_path,shop_id;
	public static boolean isDataNotFineAll = false;
	/**
	 * Set by formJson when the route id or territory id is missing or "0"; the save handler then
	 * reports failure, finishes and restarts this screen. Nothing in this class sets it back to
	 * false.
	 */
	boolean isDataNotFine = false;
	/**
	 * Static area position that setSpinnerData selects on every resume; it starts at 0.
	 */
	static int mAreaPos,mRoutePos;
	String phone_numb,logout_emp_code;
	SharedPreferences pref;
	FusedLocationService fusedLocationService;
	PopupWindow popup;
	int mShopCount = 0;
	/**
	 * Phone numbers read from phno_list by queryPhoneNoDB; the save handler loops over this list's
	 * size.
	 */
	List<String> arrayphno = new ArrayList<String>();
	String[] Select = {"Select"};
	/**
	 * Each spinner array starts as the single entry "Select". queryDBForRoute rebuilds the route
	 * arrays with "Select" and id "0" at index 0, while queryDBForArea replaces the area arrays
	 * only when at least one area exists.
	 */
	String[] spinner_values = {"Select"};
	String[] spinner_id = {"Select"};
	String[] area_spinner_values = {"Select"};
	String[] area_spinner_id = {"Select"};
	String[] search_text = {};
	/**
	 * Static id of the selected route; "0" means no route, which formJson treats as bad data and
	 * the route listener sets when "Select" is chosen.
	 */
	public static String str_route_id = "0";
	List<RetailerDto> r_list = new ArrayList<RetailerDto>();
	/**
	 * Array copy of arrayphno made by setphnonenum; it is only assigned when phno_list has rows,
	 * otherwise it stays null.
	 */
	String[] ph_no;
	int sent_shop_count;
	String strFile = null;
	/**
	 * Creation time in milliseconds, stored as unique_time in every draft row this instance
	 * writes, so drafts from onPause and from back presses share one value.
	 */
	long timee;
	/**
	 * Display names of gallery images present before the capture, filled by FillPhotoList;
	 * AboutScreenData treats any image not in this list as the new photo.
	 */
	public ArrayList<String> GalleryList = new ArrayList<String>();
	public ArrayList<String> mShopCategoryList = new ArrayList<String>();
	/**
	 * Shop location; stays 0.0 until getLocationData runs after a capture, and is sent and stored
	 * as its string form, for example "0.0".
	 */
	double latitude = 0.0,longitude=0.0;
	ShopData shop_details_data = null;
	boolean isGPSEnabled = false;
	/**
	 * Static snapshot of the form written by collectDataOnPAuse and read back by setPreviousDatas,
	 * so the values outlive this instance.
	 */
	static String mShopName,mOwnerName,mDesc,mAddress,mContactNumber,mPincode,mTinNumber,mImgFile,mArea,mRoute,mCountry,mCity,mState,mShopId;
	/**
	 * Static flags: camera_started, with the instance field activity_called, tells onPause not to
	 * save a draft or finish while the camera or the save flow is running; is_already_present is
	 * set in onPause and cleared by setPreviousDatas.
	 */
	static boolean is_already_present = false,camera_started = false,is_phoneno_present = false,route_selected = false;
	/**
	 * Id of the shop being saved: "TMP" plus the current milliseconds for a new shop, or shop_id
	 * when an existing retailer was loaded. getLogin deletes the shop_details row with this id
	 * once the server answers with valid JSON.
	 */
	String NEW_SHOP_ID = null;
	boolean activity_called = false;
	/**
	 * Static back-press counter; each press schedules a reset to 0 after three seconds, so two
	 * presses inside that window reach the draft-saving branch of onBackPressed.
	 */
	static int backpress= 0;
	boolean json_valid = false;
	boolean Shopupdate = false;
	/**
	 * Sets up the screen in a fixed order: user data first, because formJson and the draft writers
	 * use logout_emp_id and logout_emp_code; then initialize, which every later view access needs;
	 * then the spinner, phone-number and address queries, the text watchers and the click and
	 * selection listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecpl_shop_details);
		CommonMethods.prtMsg("camera_value:::::"+camera_started);

		// GPS state is read once here to decide whether to show the prompt; turnGPSOn checks the
		// provider again itself.
		mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Territory id shared through Constant; formJson flags the data as bad when it is null or
		// "0".
		Constant.territory_id = pref.getString("kerala_territory_id", null);

		db = new KeralaDatabaseHelper(getApplicationContext());
		CommonMethods.prtMsg("Starting acivity ::::::::"+	pref.getString("kerala_territory_id", null));

		//disable bluetooth 
		final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); 
		// Bluetooth is switched off whenever an adapter exists and is on.
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
		{
			mBluetoothAdapter.disable();
		}

		//Check gps
		if (!isGPSEnabled) turnGPSOn();

		//store logout_emp_code; logout_emp_id
		queryUserDB();
		// Taken once per instance and reused as unique_time by every draft row written from here.
		timee = System.currentTimeMillis();


		// Route name from preferences under "rout_name"; the route listener overwrites str_route
		// as soon as it fires.
		String route_name = pref.getString("rout_name", null);
		str_route = route_name;
		fusedLocationService = new FusedLocationService(this);

		// strFile starts as a non-empty string; clearFields and setInvisible reset it to "", and
		// convertFile replaces it with the encoded photo after a capture.
		strFile = "8gAAAB";

		// Must run before any view access; the queries below write into the spinners and labels it
		// looks up.
		initialize();
		// Saving starts enabled; the area listener attached further down reacts to the spinner's
		// first selection by loading that area's routes.
		btn_save.setEnabled(true);
		//Get all Area
		queryDBForArea();

		//check duplicate phone number
		queryPhoneNoDB();

		// Runs after initialize because it writes country, state and city into the labels as well
		// as into the str_ fields used by the shop and draft rows.
		queryDBForAdds();
		// Attaches live checks to the owner name, address and pincode fields.
		validateRegisterValues();
		// Source of stored shops for getPostShopData, which posts everything it collects and
		// clears it on success.
		shop_details_data = new ShopData(getApplicationContext());
		is_phoneno_present =false;

		CommonMethods.prtMsg(" boolean value is:::"+is_phoneno_present);
		// A local dialog, separate from the progress field that AboutScreenData uses; the save
		// path shows it and the delayed runnable dismisses it.
		final ProgressDialog progress = new ProgressDialog(NewShopDetails.this);

		// Save flow: reject a known phone number, validate, require a photo string, build the
		// JSON, write the billing and shop rows, then post when online and go to Home either way.
		btn_save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled at once so a second tap cannot start another save; the duplicate-number
				// dialog's Ok, the failed-validation branch and the missing-photo branch enable it
				// again, while the other branches leave this screen.
				btn_save.setEnabled(false);
				// Marks a flow in progress so onPause, which runs when this screen is left for
				// Home, neither stores a draft nor calls finish.
				activity_called =true;
				is_phoneno_present =false;
				CommonMethods.prtMsg(" boolean value is:on button click::"+is_phoneno_present +"activity_called"+activity_called);
				//check phno List

				for(int i=0;i<arrayphno.size();i++){ 
					// Walks arrayphno's indexes but compares against ph_no; a match shows an
					// alert, sets is_phoneno_present and clears the field. For example, with a
					// stored 9000000001 and that number typed, the alert appears and nothing is
					// saved.
					CommonMethods.prtMsg("size is::"+arrayphno.size()+"  "+arrayphno.toString()+"  "+edit_contact_num.getText().toString()+"   "+ph_no.toString()+"   "+ph_no[i].toString());
					if(edit_contact_num.getText().toString().equals(ph_no[i].toString())){
						CommonMethods.prtMsg("aaa phone number equals in list::");
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								NewShopDetails.this);
						alertDialogBuilder.setTitle("ECPL Alert");
						alertDialogBuilder.setIcon(R.drawable.alert);

						// set dialog message
						alertDialogBuilder
						.setMessage("Phone number is already exist").setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
								btn_save.setEnabled(true);
							}
						});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
						is_phoneno_present =true;
						edit_contact_num.setText("");
					}else
					{
						CommonMethods.prtMsg("aaa phone number is not equal in list::");
					}

				}  
				CommonMethods.prtMsg("boolean value is:after for loop::"+is_phoneno_present);
				// Only a number not found in the stored list reaches validation.
				if(is_phoneno_present== false){
					CommonMethods.prtMsg("aaa phone number is not present in list");
					if(checkValidation()){

						// strFile must be non-null and not the empty literal for saving to
						// continue.
						if(strFile!= null && strFile !=""){

							final CommonMethods s = new CommonMethods(getApplicationContext());
							// A new TMP id is made before formJson, which uses it as the shop id
							// when no existing shop_id was loaded.
							NEW_SHOP_ID = "TMP"+System.currentTimeMillis();
							CommonMethods.prtMsg("tmp id::::::::"+NEW_SHOP_ID);

							data  = formJson();

							// Set by formJson above; on bad route or territory data the screen is
							// restarted through its own intent, which drops the typed values.
							if(isDataNotFine){
								Toast.makeText(NewShopDetails.this, "Shop Creation Failed . Please Try Again!!", Toast.LENGTH_LONG).show();
								finish();
								startActivity(getIntent());
							} else {

								// Raises the stored visit count by one before the rows are
								// written.
								s.insertShopVisitCountDB(s.queryShopVisitCountDB()+1);
								//query count table and update count information
								s.queryCountDB();
								//call collect data for billing
								collectDataForBilling();
								// Runs after the billing write, so the shop_details row gets
								// is_send_status "Not" and the same id that NEW_SHOP_ID now holds.
								collectForShopDB();

								// Offline, the rows written above stay as they are and the user is
								// sent to Home without a post.
								if(Connectivity.isConnected(NewShopDetails.this)){
									progress.setMessage("Please wait...");
									progress.setProgress(0);
									progress.show();	
									// Posts the JSON that formJson left in the data field.
									new getLogin().execute();
									final Handler handler = new Handler();
									// Runs 8000 ms later whether or not getLogin has finished,
									// moving to Home and dismissing the dialog.
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											startActivity(new Intent(NewShopDetails.this, Home.class));
											finish();
											progress.dismiss();
										}
									}, 8000); 
								}else{
									Toast.makeText(NewShopDetails.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
									startActivity(new Intent(NewShopDetails.this,Home.class));
									finish();	
								}
							}
						} else
						{
							btn_save.setEnabled(true);
							Toast.makeText(NewShopDetails.this, "Please capture image for shop",Toast.LENGTH_SHORT).show();
						}
					}else
					{
						btn_save.setEnabled(true);
						Toast.makeText(NewShopDetails.this, "Please Enter all the details",Toast.LENGTH_SHORT).show();
					}
				}else 
				{
					CommonMethods.prtMsg("aaa phone number is not present in list else");
				}
			}


		});

		btn_capture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
				StrictMode.setVmPolicy(builder.build());
				startCamera();
			}
		});

		// Position 0 is the "Select" entry: it clears the route and hides the form, any other
		// position loads that route's retailers and shows the form.
		shop_route.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) 
			{
				CommonMethods.prtMsg("Spinner position is ::::::"+pos);
				route_posiion = pos;
				if(pos != 0){
					// Loads the retailers already stored for the chosen route id from
					// EcplBillingDealer.
					final String qry = "SELECT * FROM EcplBillingDealer WHERE route_id='"+spinner_id[pos].toString()+"'";
					r_list= queryShopDB(qry);
					CommonMethods.prtMsg("Size of ShopDetails::::::::: before "+r_list.size());
					// Passing the list through a HashSet removes duplicates as far as
					// RetailerDto's equals and hashCode define them, and loses the original order.
					HashSet<RetailerDto> hs= new HashSet<RetailerDto>();
					hs.addAll(r_list);
					r_list = new ArrayList<RetailerDto>();
					r_list.addAll(hs);
					CommonMethods.prtMsg("Size of ShopDetails::::::::: "+r_list.size());
					str_route_id = spinner_id[pos].toString();
					str_route  = spinner_values[pos].toString();
					setVisible();
					route_selected = true;
				}else{
					// "Unknown" as the route name is what makes onPause and onBackPressed skip the
					// draft insert.
					shop_name.setText("");
					str_route_id = "0";
					str_route = "Unknown";
					setInvisible();
				}
				// Called on every selection, so choosing any route, even the same one again,
				// empties the form and the photo string.
				clearFields(pos);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		shop_area.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// The area arrays have no "Select" entry, so every position is a real area unless
				// the table was empty.
				selected_area_id = area_spinner_id[pos];
				selected_area_name = area_spinner_values[pos];
				//Get Route for Area

				final String q = "SELECT * FROM route_datas WHERE area_Id='"+area_spinner_id[pos].toString()+"'";
				// Replacing the route adapter resets the route spinner, whose listener then hides
				// the form until a route is picked again.
				queryDBForRoute(q);	
				// The area position is passed here, so the first real area at position 0 also
				// hides the capture and save buttons.
				clearFields(pos);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		mShopCategory.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				// The category adapter holds mShopCategoryList, so pos always indexes that list.
				mShopCategoryStr = mShopCategoryList.get(pos).toString();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}

	/**
	 * Writes the form over the shop_details row matching shop_id and the selected area and resets
	 * is_send_status to "Not"; the values are bound in the order of the SET list followed by the
	 * two WHERE arguments.
	 */
	protected void updateForShopDB() {
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();

		str_mail = mEmailAddress.getText().toString().trim();

		str_image =  "null";

		final String updateqry = "UPDATE shop_details SET shop_name= ? , owner_name= ? , shop_address= ? , contact_num = ? , pincode= ? , tinno= ? , route_name= ? , route_id= ? , shop_desc = ? , is_send_status = 'Not' where shop_id= ?  and area_Id= ?";
		updateShopDetails(updateqry, new String[]{String.valueOf(str_shop_name), String.valueOf(str_owner_name), String.valueOf(str_shop_address), String.valueOf(str_contact_number), String.valueOf(str_pincode), String.valueOf(str_tin), String.valueOf(str_route), String.valueOf(str_route_id), String.valueOf(str_shop_desc), String.valueOf(shop_id), String.valueOf(selected_area_id)});
	}

	/**
	 * rawQuery only prepares the statement; calling getCount on the cursor steps it, which is when
	 * the UPDATE is applied. An SQLException is ignored and the helper is closed in every case.
	 */
	private void updateShopDetails(String qry, String[] args) {
		CommonMethods.prtMsg("TesTing TEST :::::::::: "+qry);
		final KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		try{
			c = db.open().getDatabaseObj().rawQuery(qry, args);
			CommonMethods.prtMsg("No of updateShopDB in edit shop db :::::"+c.getCount());		
		}catch(SQLException e){

		}finally{
			db.close();
		}
	}

	/**
	 * Same as updateForShopDB but for the EcplBillingDealer table and its column names, matching
	 * on retailer_id and area id.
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

		str_image =  "null";

		final String updateqry = "UPDATE EcplBillingDealer SET retailer_name= ? , ownername= ? , retailer_addr= ? , contactno = ? , pincode= ? , tinno= ? , route_name= ? , route_id= ? , description = ? where retailer_id= ?  and area_Id= ?";
		updateShopDB(updateqry, new String[]{String.valueOf(str_shop_name), String.valueOf(str_owner_name), String.valueOf(str_shop_address), String.valueOf(str_contact_number), String.valueOf(str_pincode), String.valueOf(str_tin), String.valueOf(str_route), String.valueOf(str_route_id), String.valueOf(str_shop_desc), String.valueOf(shop_id), String.valueOf(selected_area_id)});
	}

	/**
	 * Runs the statement through the billing database helper; like updateShopDetails, getCount is
	 * what makes the UPDATE take effect.
	 */
	private void updateShopDB(String updateqry, String[] args) {
		CommonMethods.prtMsg(" update Query "+updateqry);

		final KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try{
			c = db.open().getDatabaseObj().rawQuery(updateqry, args);
			CommonMethods.prtMsg("No of updateShopDB in edit shop db :::::"+c.getCount());		
		}catch(SQLException e){

		}finally{
			db.close();
		}
	}

	/**
	 * Shows a dialog only while the GPS provider is off; Ok opens the location settings and
	 * finishes this screen, so returning starts a fresh form.
	 */
	private void turnGPSOn()
	{
		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder
			.setTitle("Location Services Not Active")
			.setMessage("Please enable Location Services and GPS")
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
					// Show location settings when the user acknowledges the alert dialog
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivity(intent);
					finish();
				}
			});
			Dialog alertDialog = builder.create();
			// Touches outside the dialog do not close it.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.show();
		}
	}

	//Validates owner name, address and pincode while they are typed
	private void validateRegisterValues() {

		//Owner Name Validation
		edit_owner_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// Each watcher runs the same Validation check that checkValidation uses after
				// every edit; the boolean result is not used here, so any visible effect comes
				// from inside Validation.
				Validation.hasText(edit_owner_name);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});

		edit_shop_addres.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasText(edit_shop_addres);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});

		edit_pincode.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				Validation.hasTextpin(edit_pincode);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});	
	}

	/**
	 * Runs every check instead of stopping at the first failure, so each field gets validated;
	 * returns true only when address, shop name, owner name, mobile number and pincode all pass.
	 * Email, TIN and description are not checked.
	 */
	private boolean checkValidation() {
		boolean valueReturn = true;

		//Address Validation
		if (!Validation.hasText(edit_shop_addres)) valueReturn = false;
		if (!Validation.hasText(shop_name)) valueReturn = false;
		//Owner Name Validation
		if (!Validation.hasText(edit_owner_name)) valueReturn = false;
		if (!Validation.isValidMobile(edit_contact_num)) valueReturn = false;
		if (!Validation.hasTextpin(edit_pincode)) valueReturn = false;
		return valueReturn;
	}

	/**
	 * Looks up every view, hides the send button and the plain shop-name field, gives the route
	 * and area spinners a one-entry "Select" adapter, and fills the category spinner with A, B and
	 * C.
	 */
	public void initialize(){
		btn_save =(Button) findViewById(R.id.shop_detail_save);
		btn_send =(Button) findViewById(R.id.shop_detail_send);
		btn_send.setVisibility(View.GONE);
		btn_capture = (Button)findViewById(R.id.shop_detail_capture);


		edit_shop_addres = (EditText)findViewById(R.id.shop_detail_address);
		edit_shop_name = (EditText)findViewById(R.id.shop_detail_shopname);
		edit_owner_name = (EditText)findViewById(R.id.shop_detail_ownername);
		edit_shop_desc =  (EditText)findViewById(R.id.shop_detail_description);
		edit_contact_num = (EditText)findViewById(R.id.shop_detail_phonenumber);
		edit_pincode = (EditText)findViewById(R.id.shop_detail_pincode);
		edit_tin = (EditText)findViewById(R.id.shop_detail_tin);
		shop_route = (Spinner)findViewById(R.id.shop_detail_routename_spinner);
		txt_country =(TextView)findViewById(R.id.shop_detail_country);
		txt_city =(TextView)findViewById(R.id.shop_detail_city);
		txt_state =(TextView) findViewById(R.id.shop_detail_state);
		img_shop =(ImageView) findViewById(R.id.shop_detail_capture_image);
		// shop_name is the field read everywhere as the shop name; edit_shop_name is looked up but
		// hidden below.
		shop_name =(InstantAutoComplete) findViewById(R.id.shop_detail_shopname_auto);
		// The str_ location fields are still null at this point; queryDBForAdds fills them and the
		// labels later in onCreate.
		txt_country.setText(str_country);
		txt_state.setText(str_state);
		txt_city.setText(str_city);

		mShopCategory= (Spinner) findViewById(R.id.shop_detail_category_spinner);
		mShopCategoryText = (TextView)findViewById(R.id.shop_detail_category_txtview);
		mEmailAddress = (EditText)findViewById(R.id.shop_detail_mailid);
		edit_shop_name.setVisibility(View.GONE);
		ime_perloader = (ImageView) findViewById(R.id.shop_detail_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// The preloader drawable is started and stopped through preloaderStart and preloaderStop
		// around getPostShopData.
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);

		shop_area = (Spinner)findViewById(R.id.shop_detail_areaname_spinner);

		ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<String>(NewShopDetails.this, android.R.layout.simple_spinner_item,
				Select); 
		spinnerArrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		shop_route.setAdapter(spinnerArrayAdapter1);

		//Set Shop Categories 
		mShopCategoryList = new ArrayList<String>();
		mShopCategoryList.add("A");
		mShopCategoryList.add("B");
		mShopCategoryList.add("C");
		ArrayAdapter<String> mShopCategoryListAdapter = new ArrayAdapter<String>(NewShopDetails.this, android.R.layout.simple_spinner_item,
				mShopCategoryList); 
		mShopCategoryListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mShopCategory.setAdapter(mShopCategoryListAdapter);

		// The area spinner shares the "Select" adapter until queryDBForArea replaces it.
		shop_area.setAdapter(spinnerArrayAdapter1);
		// Typed shop names are converted to capitals as they are entered.
		shop_name.setFilters(new InputFilter[] { new AllCaps() });
		shop_name.setInputType(0x00001001);
	}

	/**
	 * Reads the form into one ShopDetailsDto, wraps it in a RequestShopDto with the current
	 * coordinates and returns it as JSON. It also sets NEW_SHOP_ID to shop_id when a shop was
	 * loaded and sets isDataNotFine when the route id or territory id is missing or "0".
	 */
	public String formJson() {
		CommonMethods.prtMsg("order product nameasdhasudh1 ::::");
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		// The TIN is the only field not trimmed here, so surrounding spaces reach the JSON.
		str_tin = edit_tin.getText().toString();
		CommonMethods.prtMsg("str_tin:::::::"+str_tin);
		str_mail = mEmailAddress.getText().toString().trim();

		// When Shopupdate is set, the photo is sent as the text "null"; otherwise the encoded
		// capture in strFile is sent.
		if (Shopupdate) {
			str_image =  "null";

		}else{
			str_image =  strFile;
		}

		ShopDetailsDto s = new ShopDetailsDto();
		// selected_area_id must be a numeric area id; parseInt throws on anything else, including
		// the "Select" entry left when no areas exist.
		s.setAreaId(Integer.parseInt(selected_area_id));

		CommonMethods.prtMsg("order product nameasdhasudh1123312 ::::");
		if(shop_id != null){
			s.setShopId(String.valueOf(shop_id));
			NEW_SHOP_ID = String.valueOf(shop_id);
			CommonMethods.prtMsg("order product name1 ::::"+s.getShopId());
		}else
		{
			s.setShopId(NEW_SHOP_ID);
			CommonMethods.prtMsg("order product name22 ::::"+s.getShopId());
		}

		CommonMethods.prtMsg("order product nameasdhasudh12143eqw ::::");

		s.setShop_name(str_shop_name);
		s.setOwner_name(str_owner_name);
		s.setDescription(str_shop_desc);
		s.setShop_address(str_shop_address);
		s.setContact_number(str_contact_number);

		s.setRoute_name(str_route);

		// A route id of "0" means "Select" was chosen, so the DTO gets no route and the data is
		// flagged.
		if(str_route_id != null && !str_route_id.equalsIgnoreCase("0")){
			s.setRoute_id(str_route_id);
		}else
		{
			isDataNotFine = true;
		}


		if(Constant.territory_id != null && !Constant.territory_id.equalsIgnoreCase("0")){
			s.setTerritory_id(Constant.territory_id);
		}else
		{
			isDataNotFine = true;
		}

		s.setShopPincode(str_pincode);
		s.setPhoto_string(str_image);
		s.setShop_lati(String.valueOf(latitude));
		s.setShop_longi( String.valueOf(longitude));

		s.setCountry(Constant.country);
		s.setState(Constant.state);
		s.setCity(Constant.city);	

		// An empty TIN is sent as "0"; for example "" becomes "0", while " 12 " is sent untrimmed.
		if(str_tin != null && !str_tin.isEmpty() && str_tin.length() >=1 ){
			s.setTinno(str_tin);
		}else
		{
			s.setTinno("0");
		}

		s.setEmp_id(Constant.Emp_Id);
		CommonMethods.prtMsg("Constant.Emp_Id  :::"+Constant.Emp_Id+"   "+Constant.emp_code);
		s.setEmp_code(Constant.emp_code);
		// The time comes from the static TimerService.BG_TIME_TIMER.
		s.setTime(TimerService.BG_TIME_TIMER);
		s.setImei_no(Constant.Imei_no);
		s.setChain_value("0");
		//Set Logout Employee details
		s.setSubdistributorEmpCode(logout_emp_code);
		// logout_emp_id comes from queryUserDB; parseInt throws when it is null or not numeric.
		s.setSubdistributorId(Integer.parseInt(logout_emp_id));
		//shop Category
		s.setShopCategory(mShopCategoryStr);
		s.setMailId(str_mail);

		final List<ShopDetailsDto> shop = new ArrayList<ShopDetailsDto>();
		shop.add(s);
		RequestShopDto r = new RequestShopDto();
		r.setLatitude(String.valueOf(latitude));
		r.setLongitude(String.valueOf(longitude));
		r.setShopDetailsDtos(shop);

		// Gson serialises the request, including the one-element shop list.
		String json = new Gson().toJson(r);

		CommonMethods.prtMsg("tttttttttt ::::"+json.toString());
		return json;
	}

	/**
	 * Inserts the form into shop_details with the label "Normal" passed to insertDB;
	 * String.valueOf turns a null shop_id into the text "null", and no is_send_status is written.
	 */
	public void collectData(){
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();
		str_mail = mEmailAddress.getText().toString().trim();
		str_image =  strFile;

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
		cv.put("time",TimerService.BG_TIME_TIMER);
		cv.put("chain", 0);
		cv.put("shop_id", String.valueOf(shop_id));
		cv.put("area_Id", selected_area_id);
		cv.put("area_Name", selected_area_name);
		//tinno tin_no
		cv.put("tinno", str_tin);
		cv.put("logout_emp_code",logout_emp_code);
		cv.put("logout_emp_id",logout_emp_id );
		//category
		cv.put("category", mShopCategoryStr);
		//mail id
		cv.put("mailid",str_mail);

		insertDB(cv,"Normal");
	}

	/**
	 * insert returns the new row id, or -1 when the row could not be written, which is printed
	 * with the label s; the shared db field is closed afterwards.
	 */
	public void insertDB( ContentValues v,String s ){
		try{
			int a = (int) db.open().getDatabaseObj().insert("shop_details", null, v);
			CommonMethods.prtMsg("No of inserted rows in shop details :::::::::"+s+"---"+a);
		}catch(SQLException e){
			CommonMethods.prtMsg("Sql exception in new shop details ::::::"+e.toString());

		}finally {
			db.close();
		}
	}

	/**
	 * Walks every shop_details row keeping only the last shop_name, and returns the string "true"
	 * when that value is non-null and not the empty literal, otherwise "false", including for an
	 * empty table. The blocked-response handlers use it to choose between marking the account
	 * blocked and posting stored shops.
	 */
	public String queryShopDB(){
		String r ;
		r = "false";      
		String str_test = null ;
		try{
			final Cursor c = db.open().getDatabaseObj().query("shop_details", null, null, null, null, null, null);
			int shop_name_index = c.getColumnIndex("shop_name");
			while(c.moveToNext()){
				str_test = c.getString(shop_name_index);
			}
			if(str_test != null && str_test != ""){
				r = "true";
			}
		}catch(SQLException e){
			CommonMethods.prtMsg("Sql exception while deleting particular record for shop:::::"+e.toString());
		}
		finally{
			db.close();
		}
		return r;
	}

	/**
	 * Order matters: the flags are set first so the onPause caused by the camera opening neither
	 * saves nor finishes; the target file is chosen, the gallery names are recorded before the
	 * capture, and AboutScreenData1 finally launches the intent.
	 */
	public void startCamera(){
		camera_started=true;
		activity_called = true;
		CommonMethods.prtMsg("camera_started=true;on start camera:::::"+camera_started+"activity_called"+activity_called);
		intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A new timestamped file path is chosen on each capture, which also resets CurrentFile and
		// CurrentUri.
		setsFilePath(getTempFileString());
		if(CurrentUri != null)
		{
			CommonMethods.prtMsg("gokul1");
			// Without EXTRA_OUTPUT the camera would not write to CurrentFile.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, CurrentUri);
		}
		FillPhotoList();
		new AboutScreenData1().execute();
	}

	private void FillPhotoList()
	{
		// Cleared first so the list holds only the names present right before this capture.
		GalleryList.clear();
		String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
		Cursor c = null;
		Uri u = Images.Media.EXTERNAL_CONTENT_URI;
		if(u != null)
		{
			c = getContentResolver().query(u, projection, null, null,  null);
		}
		if((c != null) && (c.moveToFirst()))
		{
			do
			{
				// Remember the gallery file names present before the capture
				GalleryList.add(c.getString(0));
			} while(c.moveToNext());
		}
	}

	/**
	 * Does no background work: it shows a dialog, then on the main thread cancels it and launches
	 * the stored capture intent; a failure to launch is printed and the form stays open.
	 */
	public class AboutScreenData1 extends AsyncTask<Void, Void, Void>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress1 = new ProgressDialog(NewShopDetails.this);
			progress1.setMessage("Please wait");
			progress1.setCanceledOnTouchOutside(false);
			progress1.show();
		}

		@Override
		protected Void doInBackground(Void... params) {


			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			CommonMethods.prtMsg("camera_started in post execute start camera:::::"+camera_started);
			progress1.cancel();
			try {
				startActivityForResult(intent, CAMERA_PIC_REQUEST);
			}
			catch (Exception e) {
				System.out.println("cfggdgsg "+e.toString());
			}
			CommonMethods.prtMsg("camera_started end in start camera:::::"+camera_started+"activity_called"+activity_called);
		}
	}

	/**
	 * Builds a path in a folder named after the app label under external storage, creating the
	 * folder when missing; the file name is the current milliseconds plus ".jpg".
	 */
	private String getTempFileString() {

		File root = Environment.getExternalStorageDirectory();
		File path = new File(root + "/"+getString(getApplicationInfo().labelRes));

		if (!path.exists()) {
			path.mkdir();
		}

		File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".jpg");
		return file.getPath();
	}

	/**
	 * An empty value leaves CurrentFile and CurrentUri null; any other value points both at that
	 * path.
	 */
	public void setsFilePath(String value) {
		sFilePath = value;
		CurrentFile = null;
		CurrentUri = null;
		if(!sFilePath.equalsIgnoreCase("")) {
			CurrentFile = new File(sFilePath);
			CurrentUri = Uri.fromFile(CurrentFile);
		}
	}

	/**
	 * For the camera request the two flags are cleared so later pauses behave normally again, and
	 * on RESULT_OK the gallery copy starts on a background thread while the steps below continue
	 * on the main thread.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CommonMethods.prtMsg("gokul");
		CommonMethods.prtMsg("Camera pic request code is :::::::"+requestCode +"Result code :::::::::"+data);
		if (requestCode == CAMERA_PIC_REQUEST) {
			camera_started  = false;
			activity_called = false;
			CommonMethods.prtMsg("gokul2");
			if(resultCode == RESULT_OK)
			{
				new AboutScreenData().execute();	
			}

		}
		// Runs for every request and result code; CurrentUri must not be null here, which the
		// restore from "picUri" covers when the activity was recreated while the camera was open.
		String path = CurrentUri.toString().replace("file://","");
		image_path = CurrentUri.toString();

		imageNoti(path);
	}

	/**
	 * Asks the media scanner to index the file, then encodes the photo and reads a location; the
	 * scan callback does nothing.
	 */
	public void imageNoti(String path){
		MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
			@Override
			public void onScanCompleted(String path, Uri uri) {
			}
		});
		convertFile();
		getLocationData();
	}

	/**
	 * Decodes the bytes, scales them to exactly 100x100 pixels with filtering, so the aspect ratio
	 * is not kept, and re-encodes as JPEG at quality 80.
	 */
	byte[] resizeImage(byte[] input){
		/*	resized is Bitmap Image*/
		Bitmap resized = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(input, 0, 
				input.length), 100, 100, true);
		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		resized.compress(Bitmap.CompressFormat.JPEG, 80, blob);
		return blob.toByteArray();
	}

	/**
	 * GPSService is tried first; the fused location is used only when either GPS coordinate is
	 * exactly 0.0, and a null fused location leaves the previous values in place.
	 */
	public void getLocationData(){
		GPSService mGPSService = new GPSService(getApplicationContext());
		mGPSService.getLocation();
		if(mGPSService.getLatitude() != 0.0 && mGPSService.getLongitude() != 0.0){
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude(); 
			CommonMethods.prtMsg("The Gps location is :::"+latitude+"Longi ::::;"+longitude);
		}else
		{
			Location location1 = fusedLocationService.getLocation();
			if (location1 != null) {
				CommonMethods.prtMsg("The fused location is ::::::::"+location1.getLatitude()+" longitude ::::::"+location1.getLongitude());
				latitude = location1.getLatitude();
				longitude = location1.getLongitude()   ;
			}
		}
	}

	/**
	 * Reads coordinates saved in preferences under "latitude1" and "longitude1"; both must be
	 * non-empty, and parseDouble throws on text that is not a number.
	 */
	public void getFusedLocation(){
		String lat = pref.getString("latitude1", "");
		String longi = pref.getString("longitude1", "");
		if(lat != null && lat.length() >0
				&& longi != null && longi.length() >0 ){
			latitude = Double.parseDouble(pref.getString("latitude1", ""));
			longitude = Double.parseDouble(pref.getString("longitude1", "")); 
			CommonMethods.prtMsg("LOCATion lati and longi issssssssss"+latitude+longitude); 
		}
	}

	public void convertFile(){

		CommonMethods.prtMsg("file path ::::"+CurrentUri.toString().replace("file://", ""));
		String path = CurrentUri.toString().replace("file://", "").replace("%20"," ");
		File f = new File(path);
		if(f.exists()){
			try {
				byte[] data = FileUtils.readFileToByteArray(f.getAbsoluteFile());
				// NO_WRAP keeps the base64 on one line; an IOException while reading leaves
				// strFile unchanged.
				strFile =  Base64.encodeToString(resizeImage(data), Base64.NO_WRAP);
				CommonMethods.prtMsg("The file length is :::::::::::"+strFile.length());
			} catch (IOException e) {
			} 
		}else{
			CommonMethods.prtMsg("There is no file :::::::::::");
		}
		
		CommonMethods.prtMsg("after convert into byte :::::"+strFile);
		// Runs even when the file was missing, so a previously encoded photo is shown again.
		setPhoto();
	}

	/**
	 * Decodes strFile and shows it at 80x80, then calls CommonMethods.deleteFolder on every call,
	 * whether or not a photo was shown.
	 */
	public void setPhoto(){
		if(strFile != null && strFile != ""){

			byte[] prophoto  = Base64.decode(strFile, 0);
			Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(prophoto, 0, 
					prophoto.length), 80, 80, true);
			img_shop.setImageBitmap(bmp);
		}
		CommonMethods cm = new CommonMethods(getApplicationContext());
		cm.deleteFolder();
	}

	public void updateBlockedCredentials(){
		Editor e = pref.edit();
		e.putBoolean("blocked", true);
		// commit writes the "blocked" flag synchronously before returning.
		e.commit();
	}

	/**
	 * Shows a full-screen popup from ecpl_popup_screen whose submit button closes it and moves to
	 * Home.
	 */
	public void showPopUpDialog() {
		CommonMethods.prtMsg("show popup method called ::::::::::::");
		LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		final View loaderView = inflater.inflate(R.layout.ecpl_popup_screen, null);
		popup = new PopupWindow(loaderView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		popup.setContentView(loaderView);

		Button btn_ok= (Button) loaderView.findViewById(R.id.popup_submit);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
				startActivity(new Intent(NewShopDetails.this, Home.class));
				finish();
			}
		});
		popup.showAtLocation(loaderView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Posted through the preloader view so start runs from that view's message queue instead of
	 * directly in the caller.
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
	 * Stops the animation and hides the view again; it expects circleAnimation to have been set up
	 * by initialize.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}

	/**
	 * Shows a "Server down!" alert whose Ok only closes it; getPostShopData calls it for an empty
	 * reply.
	 */
	public void displayDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				NewShopDetails.this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);

		// set dialog message
		alertDialogBuilder
		.setMessage("Server down!").setCancelable(false)
		.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int id) {
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}

	/**
	 * Alert whose Ok moves to Home and finishes this screen, so the user cannot stay without a
	 * route.
	 */
	public void displayDialog1() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				NewShopDetails.this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);

		// set dialog message
		alertDialogBuilder
		.setMessage("Please contact Admin to add a new route before you can add a new shop.")
		.setCancelable(false)
		.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int id) {
				startActivity(new Intent(NewShopDetails.this, Home.class));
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
	 * Stores the given text as one row in route_list and closes its own helper.
	 */
	public void insertRouteListDB(String s){
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		ContentValues data = new ContentValues();
		data.put("route_list", s);
		try{
			int c = (int) db.open().getDatabaseObj().insert("route_list", null, data);
			CommonMethods.prtMsg("No of inserted values for route list ::::"+c);
		}catch(SQLException e){
			CommonMethods.prtMsg("Sql exception ::::"+e.toString());
		}finally{
			db.close();
		}
	}

	/**
	 * Reads country, state and city from the user table; with several rows the last one wins, and
	 * each row also updates the labels.
	 */
	public void queryDBForAdds(){
		Cursor c = null;

		try{
			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			int country_intex = c.getColumnIndex("country");
			int state_index = c.getColumnIndex("state");
			int city_index = c.getColumnIndex("city");
			while(c.moveToNext()){
				CommonMethods.prtMsg("The country is ::::::"+c.getString(country_intex));
				str_country = c.getString(country_intex);
				str_state = c.getString(state_index);
				str_city = c.getString(city_index);
				txt_country.setText(str_country);
				txt_state.setText(str_state);
				txt_city.setText(str_city);
			}
		}catch(SQLException e){
			CommonMethods.prtMsg("Sql exception in edit shop details :::::::::"+e.toString());
		}finally{
			c.close();
			db.close();
		}
	}

	/**
	 * Rebuilds both route arrays with "Select" and id "0" first. For example, routes (3, "North")
	 * and (7, "South") give values ["Select", "North", "South"] and ids ["0", "3", "7"]; parseInt
	 * requires numeric route ids.
	 */
	public void queryDBForRoute(String qry){
		List<RouteDto> li = new ArrayList<RouteDto>();
		Cursor c = null;  	
		try
		{
			c = db.open().getDatabaseObj().rawQuery(qry,null);
			int route_name_index = c.getColumnIndex("route_name");
			int route_id_index = c.getColumnIndex("route_id");
			while(c.moveToNext()){
				RouteDto r = new RouteDto();
				r.setRoute_id(Integer.parseInt(c.getString(route_id_index)));
				r.setRoute_name(c.getString(route_name_index));
				li.add(r);		
			}
		}catch(SQLException e){
			CommonMethods.prtMsg("Sql exception in edit shop details :::::::::"+e.toString());
		}finally
		{
			c.close();
			db.close();
		}
		CommonMethods.prtMsg("Route list size is :::"+li.size());

		spinner_values = new String[li.size()+1];
		spinner_id = new String[li.size()+1];

		// Index i above 0 maps to list entry i - 1 because of the leading "Select".
		for(int i = 0;i < li.size()+1;i++){
			if(i==0){
				spinner_values[i] = "Select";
				spinner_id[i] = "0";
			}else
			{
				spinner_values[i] = li.get(i-1).getRoute_name();
				spinner_id[i] = String.valueOf(li.get(i-1).getRoute_id());
			}
		}


		//set string to spinner
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(NewShopDetails.this, android.R.layout.simple_spinner_item,
				spinner_values); //selected item will look like a spinner set from XML
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// A new adapter puts the route spinner back on its first entry.
		shop_route.setAdapter(spinnerArrayAdapter);
	}

	/**
	 * Returns true only for a successful Play services check; otherwise it shows the library's
	 * error dialog and returns false.
	 */
	@SuppressWarnings("deprecation")
	private boolean isGooglePlayServicesAvailable() {
		boolean status = false;
		// Check that Google Play services is available
		int result =GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

		if (result == ConnectionResult.SUCCESS) {
			status = true;
		} else {
			GooglePlayServicesUtil.getErrorDialog(result, this, 0).show();
		}
		return status;
	}

	/**
	 * Shows the form fields, the photo and the capture and save buttons while keeping the send
	 * button gone.
	 */
	public  void setVisible(){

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

		mEmailAddress.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the form and also clears the photo view and strFile, so a photo never carries over to
	 * another route.
	 */
	public void setInvisible(){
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

		mEmailAddress.setVisibility(View.INVISIBLE);
		strFile ="";


	}

	/**
	 * Empties every text field and the photo; position 0 hides capture and save, any other
	 * position shows them.
	 */
	public void clearFields(int pos){
		shop_name.setText("");
		edit_shop_desc.setText("");
		edit_contact_num.setText("");
		edit_pincode.setText("");
		edit_tin.setText("");
		edit_shop_addres.setText("");
		edit_owner_name.setText("");
		img_shop.setImageResource(android.R.color.transparent);
		strFile ="";
		if(pos==0){

			btn_capture.setVisibility(View.INVISIBLE);
			btn_save.setVisibility(View.INVISIBLE);
			btn_send.setVisibility(View.GONE);
		}else{

			btn_capture.setVisibility(View.VISIBLE);
			btn_save.setVisibility(View.VISIBLE);
			btn_send.setVisibility(View.GONE);
		}
	}

	/**
	 * Feeds the retailer names of r_list to the shop-name autocomplete, which starts suggesting
	 * after one typed character.
	 */
	public void setSearchText(){
		search_text = new String[r_list.size()];
		for(int i = 0;i < r_list.size();i++){
			search_text[i] = r_list.get(i).getRetailerName();
		}
		CommonMethods.prtMsg("The array 2 size is ::::::::"+search_text.length +"    "+new Gson().toJson(search_text));
		ArrayAdapter adapter = new ArrayAdapter(NewShopDetails.this,android.R.layout.simple_dropdown_item_1line, search_text);
		shop_name.setThreshold(1);
		shop_name.setAdapter(adapter);
	}

	/**
	 * Maps each row of the query to a RetailerDto; any exception is ignored and the rows read so
	 * far are returned, an empty list when nothing matched.
	 */
	public List<RetailerDto> queryShopDB(String qry){
		CommonMethods.prtMsg("The query is ::::::::"+qry);
		List<RetailerDto> li = new ArrayList<RetailerDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try{
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The count is ::::::::"+c.getCount());
			int shop_id_index = c.getColumnIndex("retailer_id");
			int shop_name_index = c.getColumnIndex("retailer_name");
			int owner_name_index = c.getColumnIndex("ownername");
			int cont_num_index = c.getColumnIndex("contactno");
			int pin_index = c.getColumnIndex("pincode");
			int desc_index = c.getColumnIndex("description");
			int adds_index = c.getColumnIndex("retailer_addr");
			int tin_index = c.getColumnIndex("tinno");

			if(c.getCount() > 0){

				while(c.moveToNext()){
					CommonMethods.prtMsg("123457567868    "+"0 "+c.getString(shop_name_index));
					CommonMethods.prtMsg("123457567868     "+"1"+c.getString(cont_num_index));
					CommonMethods.prtMsg("123457567868     "+"2"+c.getString(adds_index));
					CommonMethods.prtMsg("123457567868     "+"3"+c.getString(shop_id_index));
					CommonMethods.prtMsg("123457567868     "+"4"+c.getString(owner_name_index));
					CommonMethods.prtMsg("123457567868     "+"5"+c.getString(pin_index));
					CommonMethods.prtMsg("123457567868     "+"6"+c.getString(desc_index));

					RetailerDto r = new RetailerDto();
					r.setRetailerAddress(c.getString(adds_index));
					r.setRetailerContactNumber(c.getString(cont_num_index));
					r.setRetailerId(c.getString(shop_id_index));
					r.setRetailerName(c.getString(shop_name_index));
					r.setRetailerOwnerName(c.getString(owner_name_index));
					r.setRetailerPincode(c.getString(pin_index));
					r.setRetailerDesc(c.getString(desc_index));
					// added tin no
					r.setTinno(c.getString(tin_index));
					li.add(r);
				}
			}
		}catch(Exception e){
		}finally{
			db.close();
		}
		CommonMethods.prtMsg("The return list is ::::::::"+li.size());
		return li;
	}

	/**
	 * Copies a stored retailer into the form; with several rows the last one wins and its
	 * retailer_id becomes shop_id. No rows clears the form and sets shop_id to null, so a save
	 * creates a TMP id instead.
	 */
	public void setDataFromDB(String qry){
		CommonMethods.prtMsg("The query is ::::::"+qry);
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try{
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The count is ::::::::"+c.getCount());
			int shop_id_index = c.getColumnIndex("retailer_id");
			int shop_name_index = c.getColumnIndex("retailer_name");
			int owner_name_index = c.getColumnIndex("ownername");
			int cont_num_index = c.getColumnIndex("contactno");
			int pin_index = c.getColumnIndex("pincode");
			int desc_index = c.getColumnIndex("description");
			int adds_index = c.getColumnIndex("retailer_addr");
			int tin_index = c.getColumnIndex("tinno");

			// Count of matching retailers, kept for other code.
			mShopCount = c.getCount();
			if(c.getCount() > 0){

				while(c.moveToNext()){
					CommonMethods.prtMsg("123457567868    "+"0 "+c.getString(shop_name_index));
					CommonMethods.prtMsg("123457567868     "+"1"+c.getString(cont_num_index));
					CommonMethods.prtMsg("123457567868     "+"2"+c.getString(adds_index));
					CommonMethods.prtMsg("123457567868     "+"3"+c.getString(shop_id_index));
					CommonMethods.prtMsg("123457567868     "+"4"+c.getString(owner_name_index));
					CommonMethods.prtMsg("123457567868     "+"5"+c.getString(pin_index));
					CommonMethods.prtMsg("123457567868     "+"6"+c.getString(desc_index));
					CommonMethods.prtMsg("tin_index     "+"6"+c.getString(tin_index));

					edit_contact_num.setText(c.getString(cont_num_index));
					edit_owner_name.setText(c.getString(owner_name_index));
					edit_shop_addres.setText(c.getString(adds_index));
					edit_shop_desc.setText(c.getString(desc_index));
					edit_tin.setText(c.getString(tin_index));
					edit_pincode.setText(c.getString(pin_index));

					shop_id = c.getString(shop_id_index);
					img_shop.setImageResource(android.R.color.transparent);
				}
			}else
			{
				edit_contact_num.setText("");
				edit_owner_name.setText("");
				edit_shop_addres.setText("");
				edit_shop_desc.setText("");
				edit_pincode.setText("");
				edit_tin.setText("");
				img_shop.setImageResource(android.R.color.transparent); 
				shop_id = null;
			}
		}catch(SQLException e){
		}finally{
			db.close();
		}
	}

	/**
	 * Lists every area from Ecplarealist without a "Select" entry; when the table is empty the
	 * arrays keep their single "Select" value.
	 */
	public void queryDBForArea(){
		KeralaBillingdb b = new KeralaBillingdb(getApplicationContext());
		List<AreaDto> li = new ArrayList<AreaDto>();
		Cursor c = null; 
		try
		{
			c = b.open().getDatabaseObj().query("Ecplarealist",null, null, null, null, null, null);
			int area_name_index = c.getColumnIndex("area_Name");
			int area_id_index = c.getColumnIndex("area_Id");
			while(c.moveToNext()){
				AreaDto r = new AreaDto();
				r.setAreaId(c.getString(area_id_index));
				r.setAreaName(c.getString(area_name_index));
				li.add(r);
			}
		}catch(SQLException e){
			CommonMethods.prtMsg("Sql exception in edit shop details :::::::::"+e.toString());
		}finally
		{
			if(c!= null){c.close();}
			if(b!= null){b.close();}
		}
		CommonMethods.prtMsg("Area list size is :::"+li.size());

		if(li.size() > 0){
			area_spinner_values = new String[li.size()];
			area_spinner_id = new String[li.size()];
			for(int i = 0;i < li.size();i++){
				area_spinner_values[i] = li.get(i).getAreaName();
				area_spinner_id[i] = String.valueOf(li.get(i).getAreaId());
			}
		}

		//set string to spinner
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(NewShopDetails.this, android.R.layout.simple_spinner_item,
				area_spinner_values); //selected item will look like a spinner set from XML
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		shop_area.setAdapter(spinnerArrayAdapter);
	}

	/**
	 * Snapshots the form every time; only when neither camera_started nor activity_called is set
	 * does it also store a draft and finish, so switching apps ends this screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		CommonMethods.prtMsg("Hi pause called in new shop::::::");
		// Set on every pause; setPreviousDatas clears it.
		is_already_present  = true;
		collectDataOnPAuse();

		CommonMethods.prtMsg("Hi pause camera_started::::::"+camera_started+"activity_called:::::"+activity_called);

		// str_route, str_route_id, the location strings and both area fields must be non-null in
		// this branch, since isEmpty is called on each.
		if(!camera_started && !activity_called){
			collectDataOnPAuse();
			CommonMethods.prtMsg("on pause drafts saved::::::::::::::"+activity_called +" camera_started"+camera_started);

			str_shop_name = shop_name.getText().toString().trim();
			str_owner_name = edit_owner_name.getText().toString().trim();
			str_shop_desc = edit_shop_desc.getText().toString().trim();
			str_shop_address = edit_shop_addres.getText().toString().trim();
			str_contact_number = edit_contact_num.getText().toString().trim();
			str_pincode = edit_pincode.getText().toString().trim();
			str_tin = edit_tin.getText().toString().trim();
			str_mail = mEmailAddress.getText().toString().trim();
			// The draft takes strFile directly, so an unsent photo is kept in the draft row.
			str_image =  strFile;

			CommonMethods.prtMsg("camera_started:::"+camera_started+"            on pause datas stored in drafts is::::::::::::+ mShopName"+str_shop_name +"  owner"+str_owner_name+"adddr"+str_shop_address+"desc"+str_shop_desc+"mphno"+str_contact_number+"pin"+str_pincode+"tin"+str_tin+"route"+str_route+"img"+str_image+"area"+selected_area_name+"mmmmroute"+str_route+"country"+str_country+"city"+str_city+"state"+str_state+"r_id"+str_route_id);

			ContentValues cv = new ContentValues();
			//SHOP name
			if(str_shop_name.isEmpty()){
				cv.put("shop_name", "");
			}else{
				cv.put("shop_name", str_shop_name);
			}
			//onwer name
			if(str_owner_name.isEmpty()){
				cv.put("owner_name", "");
			}else{
				cv.put("owner_name", str_owner_name);
			}


			//adds 
			if(str_shop_address.isEmpty()){
				cv.put("shop_address", "");
			}else{
				cv.put("shop_address", str_shop_address);
			}
			if(str_shop_desc.isEmpty()){
				cv.put("shop_desc", "");
			}else{
				cv.put("shop_desc", str_shop_desc);
			}
			if(str_contact_number.isEmpty()){
				cv.put("contact_num", "");
			}else{
				cv.put("contact_num", str_contact_number);
			}
			if(str_pincode.isEmpty()){
				cv.put("pincode", "");
			}else{
				cv.put("pincode", str_pincode);
			}
			if(str_tin.isEmpty()){
				cv.put("tinno", "");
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
				cv.put("state", "");
			}else{
				cv.put("state", str_state);
			}
			if(str_country.isEmpty()){
				cv.put("country", "");
			}else{
				cv.put("country", str_country);
			}
			if(str_image.isEmpty()){
				cv.put("photo_string", "");
			}else{
				cv.put("photo_string", str_image);
			}
			// String.valueOf of a double is never empty, so this always stores the number, for
			// example "0.0" before any location was read.
			if(String.valueOf(latitude).isEmpty()){
				cv.put("shop_lati", "");
			}else{
				cv.put("shop_lati", String.valueOf(latitude));
			}
			if(String.valueOf(longitude).isEmpty()){
				cv.put("shop_longi", "");
			}else{
				cv.put("shop_longi", String.valueOf(longitude));
			}

			cv.put("time",TimerService.BG_TIME_TIMER);
			// A fresh TMP id is made on every pause, replaced by shop_id when one was loaded.
			NEW_SHOP_ID = "TMP"+System.currentTimeMillis();
			CommonMethods.prtMsg("tmp id::::::::"+NEW_SHOP_ID);
			cv.put("chain", 0);

			if(shop_id != null){
				cv.put("shop_id", String.valueOf(shop_id));
				NEW_SHOP_ID = String.valueOf(shop_id);
			}else{
				cv.put("shop_id",NEW_SHOP_ID);
			}
			//category mailId
			if(mShopCategoryStr.isEmpty()){
				cv.put("category", "");
			}else{
				cv.put("category", mShopCategoryStr);
			}

			if(str_mail.isEmpty()){
				cv.put("mailid", "");
			}else{
				cv.put("mailid", str_mail);
			}

			if(selected_area_id.isEmpty()){
				cv.put("area_Id", "");
			}else{
				cv.put("area_Id", selected_area_id);
			}
			if(selected_area_name.isEmpty()){
				cv.put("area_Name", "");
			}else{
				cv.put("area_Name", selected_area_name);
			}

			cv.put("is_send_status", "Not");

			// The hour, minute and day string s is built but not stored; unique_time below uses
			// timee.
			Calendar c = Calendar.getInstance(); 
			int date = c.get(Calendar.DATE);
			int seconds = c.get(Calendar.HOUR_OF_DAY);
			int minute = c.get(Calendar.MINUTE);
			String s =String.valueOf(seconds)+String.valueOf(minute)+String.valueOf(date);
			cv.put("unique_time",timee);

			// No draft is stored while the route is "Unknown", that is, while "Select" is chosen.
			if(str_route.equals("Unknown")){
				CommonMethods.prtMsg("on paues route_selected is false:::::::");
			}else{
				CommonMethods.prtMsg("on pause route_selected is true:::::::");
				cv.put("logout_emp_code",logout_emp_code);
				cv.put("logout_emp_id",logout_emp_id );
				insertDraftDB(cv);

			}

			// cv1 holds the contact number under ph_no and is only passed to CommonMethods.prtMsg;
			// nothing is written to phno_list here.
			ContentValues cv1 = new  ContentValues();

			if(str_contact_number.isEmpty()){
				cv1.put("ph_no", "");
			}else{
				cv1.put("ph_no", str_contact_number);
			}
			CommonMethods.prtMsg("on pause:::::cv insert draft db::::::::"+cv +"unique_time"+timee+"   "+String.valueOf(seconds)+String.valueOf(date)+String.valueOf(minute)+String.valueOf(date)+"cv1:::::::"+cv1.toString()+"str_route:::"+str_route);

			// finish runs even when no draft was stored.
			finish();
		}else
		{
			CommonMethods.prtMsg("on pause:::::camera_started in else::::::::"+camera_started+"activity_called"+activity_called);

		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		CommonMethods.prtMsg("Hi resume called in new shop::::::");
		CommonMethods.prtMsg("The previous shop datas are  :::::::"+mShopName+mAddress + mContactNumber+mPincode );
		// Restores the static area position on every resume, which fires the area listener and
		// reloads the routes.
		setSpinnerData();
	}

	/**
	 * Finds the first gallery image missing from GalleryList and, when its file exists and is
	 * larger than CurrentFile, replaces CurrentFile's contents with it; that gallery entry is then
	 * deleted and the search stops.
	 */
	public class AboutScreenData extends AsyncTask<Void, Void, Void>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress = new ProgressDialog(NewShopDetails.this);
			progress.setMessage("Please wait");
			progress.setCanceledOnTouchOutside(false);
			progress.show();

		}
		@Override
		protected Void doInBackground(Void... params) {
			String[] projection = {
					MediaStore.Images.Media.SIZE,
					MediaStore.Images.Media.DISPLAY_NAME,
					MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID };
			Cursor c = null;

			Uri u = Images.Media.EXTERNAL_CONTENT_URI;
			if(CurrentFile != null)
			{
				// The gallery is only searched when CurrentFile already has content; an empty or
				// missing capture file skips everything.
				if(u != null && CurrentFile.length() > 0)
				{
					c = getContentResolver().query(u, projection, null, null,  null);
				}

				if((c != null) && (c.moveToFirst()))
				{
					do
					{
						boolean bFound = false;
						// For example, with GalleryList ["a.jpg"] and a gallery of a.jpg and
						// b.jpg, b.jpg is the first name not found and becomes the new image.
						for (String sGallery:GalleryList)
						{
							if(sGallery.equalsIgnoreCase(c.getString(1)))
							{bFound = true;break;}
						}
						if(!bFound)
						{
							File f = new File(c.getString(2));
							// Column 0 is SIZE, so the copy only happens when the gallery file is
							// larger than the capture file.
							if((f.exists()) && (CurrentFile.length() < c.getLong(0)))
							{
								if(CurrentFile.delete())
								{
									try
									{
										CurrentFile.createNewFile();
										FileChannel source=null;
										FileChannel destination=null;
										try
										{
											source= new FileInputStream(f).getChannel();
											destination= new FileOutputStream(CurrentFile).getChannel();
											destination.transferFrom(source, 0, source.size());
										}
										finally
										{
											if(source!=null){source.close();}
											if(destination!=null){destination.close();}
										}
									}catch(IOException e){}
								}
							}
							ContentResolver cr = getContentResolver();
							// Column 3 is _ID; the new gallery entry is removed even when no copy
							// took place.
							cr.delete(Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=" + c.getString(3), null);
							return null;
						}
					}while (c.moveToNext());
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
	 * Keeps the capture Uri across recreation, which can happen while the camera app is in front.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
	        outState.putParcelable("picUri",CurrentUri);
	    }

	    @Override
	    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	        super.onRestoreInstanceState(savedInstanceState);
	        CurrentUri = savedInstanceState.getParcelable("picUri");
	    }

	/**
	 * Posts every shop that ShopData collects as a JSON array. On a success reply it clears the
	 * stored shops and adds the number sent to the count table; on a blocked reply it either marks
	 * the account blocked or posts again.
	 */
	private class getPostShopData extends AsyncTask<String, String, String>{

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			preloaderStop();

			// An invalid reply only shows a network toast; nothing is cleared.
			json_valid  = CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid"+json_valid);

			if(json_valid){
				if(result != null && result.length() > 0){

					Gson g = new Gson();
					JSONObject jObj = null;
					try {
						jObj = new JSONObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}


					// The reply is parsed into a JSONObject and turned back into text before Gson
					// maps it onto ShopDetailsResponseDto.
					String actualData = new String(jObj.toString().trim());
					g = new Gson();
					ShopDetailsResponseDto post_response = g.fromJson(actualData, ShopDetailsResponseDto.class);

					if(post_response.getIs_success() != null && post_response.getIs_success().length()>0){
						final ShopData shop_data_delete = new ShopData(getApplicationContext());
						shop_data_delete.clearData();
						final CommonManager s = new CommonManager(getApplicationContext());
						s.insertCountDB(s.queryCountDB()+sent_shop_count);
						// Both the new ShopData instance and the shared one are cleared.
						shop_details_data.clearData();
						CommonMethods.prtMsg("Data posted successfully ::::::::::");
					}

					if(post_response.getIs_blocked() != null && post_response.getIs_blocked().length() >0){
						String status = post_response.getIs_blocked().toString().trim();
						String shop_data_exist = queryShopDB();
						if (! shop_data_exist.equalsIgnoreCase("true")) {
							updateBlockedCredentials();
						}
						else
						{
							// With stored shop names still present, another getPostShopData task
							// is started instead of marking the account blocked.
							new getPostShopData().execute();
						}
					}

					if(post_response.getIs_deleted() != null && post_response.getIs_deleted().length() > 0){
					}
				}else{
					CommonMethods.prtMsg("Server down while edit posting shop datas::::::");
					displayDialog();

				}
			}else{
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			preloaderStart();
		}

		@Override
		protected String doInBackground(String... params) {

			List<ShopDetailsDto> shop = new ArrayList<ShopDetailsDto>();
			// collectData is called three times; when it returns nothing, data keeps whatever was
			// last put there and that is what gets posted.
			if(!shop_details_data.collectData().isEmpty()){
				sent_shop_count = shop_details_data.collectData().size();
				shop.addAll(shop_details_data.collectData());

				try{
				
					data = new Gson().toJson(shop);
					CommonMethods.prtMsg("The Final JSon data is ::::::"+data);
				}catch(Exception e){
					CommonMethods.prtMsg("Exception while converting to json ::::::"+e.toString());
				}

			}else{
				CommonMethods.prtMsg("There is no data in db");
			}

			try {

				HttpConfig ht = new HttpConfig();
				// Any exception during the post is ignored, leaving res with its previous value.
				res = ht.doPostEcpl(data, WebConfig.SHOP_DETAIL_URL);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"+res);
			} catch (Exception e) {
			}


			// A null reply becomes "", which isJSONValid then decides on.
			String result = res != null ? res.toString() : "";
			CommonMethods.prtMsg("after posting the result is:::::"+result.toString());

			return result;
		}
	}
	/**
	 * Writes the form into shop_details with is_send_status "Not" and the shop or TMP id;
	 * photo_string uses str_image as last set by formJson or collectDataForBilling, both of which
	 * the save handler runs first.
	 */
	public void collectForShopDB(){
		str_shop_name = shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		str_tin = edit_tin.getText().toString().trim();
		str_mail = mEmailAddress.getText().toString().trim();
		ContentValues cv = new ContentValues();
		cv.put("shop_name", str_shop_name);
		cv.put("owner_name", str_owner_name);
		cv.put("shop_address", str_shop_address);
		cv.put("shop_desc", str_shop_desc);
		cv.put("contact_num", str_contact_number);
		cv.put("pincode", str_pincode);
		//tinno tin_no
		cv.put("tinno", str_tin);
		cv.put("route_name", str_route);
		cv.put("route_id", str_route_id); 
		cv.put("city", str_city);
		cv.put("state", str_state);
		cv.put("country", str_country);
		cv.put("photo_string", str_image);
		cv.put("shop_lati", String.valueOf(latitude));
		cv.put("shop_longi", String.valueOf(longitude));
		cv.put("time",TimerService.BG_TIME_TIMER);
		cv.put("chain", 0);

		if(shop_id != null){
			cv.put("shop_id", String.valueOf(shop_id));
			NEW_SHOP_ID = String.valueOf(shop_id);
		}else
		{
			cv.put("shop_id", NEW_SHOP_ID);
		}

		cv.put("area_Id", selected_area_id);
		cv.put("area_Name", selected_area_name);
		cv.put("is_send_status", "Not");
		cv.put("logout_emp_code",logout_emp_code);
		cv.put("logout_emp_id",logout_emp_id );
		cv.put("category", mShopCategoryStr);
		cv.put("mailid",str_mail);
		insertDB(cv,"");
	}

	/**
	 * Builds an EcplBillingDealer row with zero outstanding amount and credit limit, keyed by
	 * shop_id or the TMP id, and inserts it only for certain roles and only when no row with that
	 * retailer id exists.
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
		str_mail = mEmailAddress.getText().toString().trim();
		// Also refreshes str_image, which collectForShopDB then writes into shop_details.
		str_image =  strFile;

		ContentValues cv = new ContentValues();
		cv.put("retailer_name", str_shop_name);
		cv.put("ownername", str_owner_name);
		cv.put("retailer_addr", str_shop_address);
		cv.put("contactno", str_contact_number);
		cv.put("pincode", str_pincode);
		cv.put("route_name", str_route);
		cv.put("route_id", str_route_id); 

		cv.put("outstandingamt", "0");
		cv.put("creditlimit", "0");
		cv.put("tinno", str_tin);
		
		// shop category
		cv.put("category", mShopCategoryStr);
		cv.put("mailid", str_mail);	

		if(shop_id != null){
			cv.put("retailer_id", String.valueOf(shop_id));
			NEW_SHOP_ID = String.valueOf(shop_id);
		}else
		{
			cv.put("retailer_id", NEW_SHOP_ID);
		}

		cv.put("area_Id", selected_area_id);

		// Constant.role must be numeric; only role values 6, 8, 9, 10 and 11 get a billing row.
		int role_no = Integer.parseInt(Constant.role);
		if(role_no == 6 || role_no == 8 || role_no == 9 || role_no == 10 || role_no == 11){
			// The check uses shop_id; when it is null, concatenation gives retailer_id='null' in
			// the query text.
			final String qry = "SELECT * FROM EcplBillingDealer WHERE retailer_id='"+shop_id+"'";
			CommonMethods.prtMsg("qry in r_id::::::::"+qry);
			if (! queryBillDealerDB(qry)) {
				insertBillingDB(cv);
				CommonMethods.prtMsg("cv insert bill db::::::::"+cv);
			}
		}

	}

	/**
	 * Inserts into EcplBillingDealer and closes the billing helper; an SQLException is printed and
	 * the row is not written.
	 */
	public void insertBillingDB( ContentValues v ){
		CommonMethods.prtMsg("The inserting data into billing table is ::::::"+v);
		KeralaBillingdb bd = new KeralaBillingdb(getApplicationContext());

		try{
			int a = (int) bd.open().getDatabaseObj().insert("EcplBillingDealer", null, v);
			CommonMethods.prtMsg("No of inserted rows in billing dealer details :::::::::"+a);
		}catch(SQLException e){
			CommonMethods.prtMsg("Sql exception in new shop details ::::::"+e.toString());

		}finally {
			bd.close();
		}
	}

	/**
	 * Returns true when the query yields at least one row; an SQLException gives false.
	 */
	public boolean queryBillDealerDB(String qry){
		boolean is_avail=false;
		KeralaBillingdb billingdb =  new KeralaBillingdb(getApplicationContext());
		try{
			Cursor c = billingdb.open().getDatabaseObj().rawQuery(qry,null);
			if(c.getCount() > 0){
				is_avail = true;
			}
		}catch(SQLException e){

		}
		return is_avail;
	}

	/**
	 * Reads the retailers of route '1' and only prints their id, name, route and area.
	 */
	public void getRetailerData(){
		KeralaBillingdb bd = new KeralaBillingdb(getApplicationContext());
		try{
			final String q = "SELECT * FROM EcplBillingDealer WHERE route_id = '1'";
			Cursor c = bd.open().getDatabaseObj().rawQuery(q, null);

			int shop_id_index = c.getColumnIndex("retailer_id");
			int shop_name_index = c.getColumnIndex("retailer_name");

			int shop_areaid_index = c.getColumnIndex("area_Id");
			int shop_routeid_index = c.getColumnIndex("route_id");

			if(c.getCount() > 0){
				while(c.moveToNext()){
					CommonMethods.prtMsg("Retailer id :::::"+c.getString(shop_id_index));
					CommonMethods.prtMsg("Retailer name :::::"+c.getString(shop_name_index));

					CommonMethods.prtMsg("route id :::::"+c.getString(shop_routeid_index));
					CommonMethods.prtMsg("area id :::::"+c.getString(shop_areaid_index));
				}
			}
		}catch(SQLException e){

		}
	}

	/**
	 * Runs the statement with no bound arguments.
	 */
	public void updateRetailerID(String qry){
		updateRetailerID(qry, null);
	}

	/**
	 * As with the other updates, getCount is what steps the statement so the change is applied.
	 */
	private void updateRetailerID(String qry, String[] args){
		CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		Cursor c = null;
		try{
			c =	db.open().getDatabaseObj().rawQuery(qry, args);
			CommonMethods.prtMsg("updated shop id table ::in new shopde tails::"+c.getCount());
		}catch(SQLException e){

		}finally{
			c.close();
			db.close();
		}
	}


	/**
	 * Copies the form into the static m* fields; when no shop_id is loaded a new TMP id is made on
	 * each call.
	 */
	public void collectDataOnPAuse(){ 

		mShopName = shop_name.getText().toString().trim();
		mOwnerName = edit_owner_name.getText().toString().trim();
		mDesc = edit_shop_desc.getText().toString().trim();
		mAddress = edit_shop_addres.getText().toString().trim();
		mContactNumber = edit_contact_num.getText().toString().trim();
		mPincode = edit_pincode.getText().toString().trim();
		mTinNumber = edit_tin.getText().toString().trim();
		mImgFile = strFile;
		//For spinner - Area
		mArea = selected_area_name;
		//For spinner - Route
		mRoute = str_route;
		//collect country, city and state
		mCountry = str_country;
		mCity = str_city;
		mState = str_state;
		if(shop_id != null){
			mShopId = shop_id;
		}else
		{
			mShopId = "TMP"+System.currentTimeMillis();
		}
	}

	//onResume - restore the area spinner selection
	public void setSpinnerData() {

		 // Selecting the stored area position fires the area listener, which reloads the routes
		 // and clears the form.
		 CommonMethods.prtMsg("Set spinner data called:::::::::::");
		shop_area.setSelection(mAreaPos);
	}

	/**
	 * Restores the static snapshot into the form, shows the fields and redraws the stored photo at
	 * 80x80; it does not reselect the area or route spinners.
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
		//set Image
		strFile = mImgFile;
		if(strFile != null && strFile != ""){

			byte[] prophoto  = Base64.decode(strFile, 0);
			Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(prophoto, 0, 
					prophoto.length), 80, 80, true);
			img_shop.setImageBitmap(bmp);
		}
		// Clearing this flag records that the snapshot has been put back.
		is_already_present = false;
	}

	/**
	 * The first press inside the three-second window goes to Home when every field, the photo and
	 * the location are filled, otherwise it warns; the second press stores a draft and goes to
	 * Home.
	 */
	@Override
	public void onBackPressed() {
		
		
		// Hides the keyboard for whichever view has focus before counting the press.
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null) {
			inputManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 2);
		}
		CommonMethods.prtMsg("back press count is:::::" + backpress);
		backpress++;
		CommonMethods.prtMsg("back press count is:::after::" + backpress);
		final Handler h = new Handler();
		// The reset runs three seconds after each press, so presses further apart never reach 2.
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				backpress =0;
			}
		}, 3000);
		// Every field here must be non-empty, including the TIN, which checkValidation does not
		// require.
		if(backpress==1){
			//all value filled
			if((shop_name.getText().toString().trim()!= null) && !((shop_name.getText().toString().trim()).isEmpty()) && (edit_owner_name.getText().toString().trim()!= null) && !((edit_owner_name.getText().toString().trim()).isEmpty()) &&(edit_shop_addres.getText().toString().trim()!= null) && !((edit_shop_addres.getText().toString().trim()).isEmpty()) && (edit_contact_num.getText().toString().trim()!= null) && !((edit_contact_num.getText().toString().trim()).isEmpty()) && (edit_pincode.getText().toString().trim() != null) && !((edit_pincode.getText().toString().trim()).isEmpty()) && (edit_tin.getText().toString().trim() != null) && !((edit_tin.getText().toString().trim()).isEmpty()) && (strFile!=null) && !(strFile.isEmpty()) && (selected_area_name !=null) && !(selected_area_name.isEmpty()) && (str_route!=null) && !(str_route.isEmpty()) && (str_country !=null) && !(str_country.isEmpty()) && !(str_city.isEmpty())&&!(str_state.isEmpty())&&(str_city != null)&&(str_state != null)){
				
				CommonMethods.prtMsg("in if value "+backpress);
				startActivity(new Intent(this,Home.class));
				// finish then triggers onPause, which stores a draft when neither flag is set.
				finish();
			}
			else
			{
				// A route of "Unknown" gives no prompt, since no draft would be stored.
				if(str_route.equals("Unknown")){
					
					CommonMethods.prtMsg(" back press click 1st route_selected is false:::::::"+str_route.toString());
				}
			else{
				CommonMethods.prtMsg("back press click 1st route_selected is true:::::::"+str_route.toString());
				Toast.makeText(this, "Click again to save in Drafts ", Toast.LENGTH_SHORT).show();
				
				
			}
				CommonMethods.prtMsg("else new shop details:"+backpress);
			}	
		}
		// Builds the same draft row as onPause, including is_send_status "Not" and unique_time.
		if(backpress == 2){
			// Updates the static snapshot before the draft is built.
			collectDataOnPAuse();

			str_shop_name = shop_name.getText().toString().trim();
			str_owner_name = edit_owner_name.getText().toString().trim();
			str_shop_desc = edit_shop_desc.getText().toString().trim();
			str_shop_address = edit_shop_addres.getText().toString().trim();
			str_contact_number = edit_contact_num.getText().toString().trim();
			str_pincode = edit_pincode.getText().toString().trim();
			str_tin = edit_tin.getText().toString().trim();
			str_mail = mEmailAddress.getText().toString().trim();
			str_image =  strFile;

			CommonMethods.prtMsg("datas stored in drafts is::::::::::::+ mShopName"+str_shop_name +"  owner"+str_owner_name+"adddr"+str_shop_address+"desc"+str_shop_desc+"mphno"+str_contact_number+"pin"+str_pincode+"tin"+str_tin+"route"+str_route+"img"+str_image+"area"+selected_area_name+"mmmmroute"+str_route+"country"+str_country+"city"+str_city+"state"+str_state+"r_id"+str_route_id);
			ContentValues cv = new ContentValues();
			//SHOP name
			if(str_shop_name.isEmpty()){
				cv.put("shop_name", "");
			}else{
				cv.put("shop_name", str_shop_name);
			}
			//onwer name
			if(str_owner_name.isEmpty()){
				cv.put("owner_name", "");
			}else{
				cv.put("owner_name", str_owner_name);
			}


			//adds 
			if(str_shop_address.isEmpty()){
				cv.put("shop_address", "");
			}else{
				cv.put("shop_address", str_shop_address);
			}
			if(str_shop_desc.isEmpty()){
				cv.put("shop_desc", "");
			}else{
				cv.put("shop_desc", str_shop_desc);
			}
			if(str_contact_number.isEmpty()){
				cv.put("contact_num", "");
			}else{
				cv.put("contact_num", str_contact_number);
			}
			if(str_pincode.isEmpty()){
				cv.put("pincode", "");
			}else{
				cv.put("pincode", str_pincode);
			}
			if(str_tin.isEmpty()){
				cv.put("tinno", "");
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
				cv.put("state", "");
			}else{
				cv.put("state", str_state);
			}
			if(str_country.isEmpty()){
				cv.put("country", "");
			}else{
				cv.put("country", str_country);
			}
			if(str_image.isEmpty()){
				cv.put("photo_string", "");
			}else{
				cv.put("photo_string", str_image);
			}
			if(String.valueOf(latitude).isEmpty()){
				cv.put("shop_lati", "");
			}else{
				cv.put("shop_lati", String.valueOf(latitude));
			}
			if(String.valueOf(longitude).isEmpty()){
				cv.put("shop_longi", "");
			}else{
				cv.put("shop_longi", String.valueOf(longitude));
			}
			//category mailId
			if(mShopCategoryStr.isEmpty()){
				cv.put("category", "");
			}else{
				cv.put("category", mShopCategoryStr);
			}

			if(str_mail.isEmpty()){
				cv.put("mailid", "");
			}else{
				cv.put("mailid", str_mail);
			}


			cv.put("time",TimerService.BG_TIME_TIMER);
			cv.put("chain", 0);

			// A fresh TMP id is made for each draft and replaced by shop_id when one was loaded.
			NEW_SHOP_ID = "TMP"+System.currentTimeMillis();
			CommonMethods.prtMsg("tmp id::::::::"+NEW_SHOP_ID);

			if(shop_id != null){
				cv.put("shop_id", String.valueOf(shop_id));
				NEW_SHOP_ID = String.valueOf(shop_id);
			}else
			{
				cv.put("shop_id", NEW_SHOP_ID);
			}

			if(selected_area_id.isEmpty()){
				cv.put("area_Id", "");
			}else{
				cv.put("area_Id", selected_area_id);
			}
			if(selected_area_name.isEmpty()){
				cv.put("area_Name", "");
			}else{
				cv.put("area_Name", selected_area_name);
			}

			cv.put("is_send_status", "Not");

			Calendar c = Calendar.getInstance(); 
			int date = c.get(Calendar.DATE);
			int seconds = c.get(Calendar.HOUR_OF_DAY);
			int minute = c.get(Calendar.MINUTE);
			String s =String.valueOf(seconds)+String.valueOf(minute)+String.valueOf(date);
			// unique_time is the activity's creation time, the same value onPause writes.
			cv.put("unique_time",timee);

			ContentValues cv1 = new  ContentValues();

			if(str_contact_number.isEmpty()){
				cv1.put("ph_no", "");
			}else{
				cv1.put("ph_no", str_contact_number);
			}
			CommonMethods.prtMsg("on backpressed:::::cv insert draft db::::::::"+cv +"unique_time"+timee+"   "+String.valueOf(seconds)+String.valueOf(date)+String.valueOf(minute)+String.valueOf(date)+"cv1:::::::"+cv1.toString()+"str_route"+str_route);

			//if routes Unknown don't insert
			if(str_route.equals("Unknown")){
				CommonMethods.prtMsg("route_selected is false:::::::");
			}else{
				CommonMethods.prtMsg("route_selected is true:::::::");
				Toast.makeText(this, "Datas stored in Drafts ", Toast.LENGTH_SHORT).show();
				// The logout employee fields are only added when the row is actually inserted.
				cv.put("logout_emp_code",logout_emp_code);
				cv.put("logout_emp_id",logout_emp_id );
				insertDraftDB(cv);

			}
			CommonMethods.prtMsg("on backpressed:::::cv insert draft db::::::::"+cv +"unique_time"+timee+"   str_route:::"+str_route+String.valueOf(seconds)+String.valueOf(date)+String.valueOf(minute)+String.valueOf(date));

			// Goes to Home whether or not a draft was stored.
			startActivity(new Intent(this,Home.class));
			finish();	
		}
	}



	/**
	 * Inserts into draft_shop and closes its own helper; an SQLException is printed and the row is
	 * not written.
	 */
	public void insertDraftDB( ContentValues v ){
		CommonMethods.prtMsg("The insertDraftDB table is ::::::"+v);
		KeralaDatabaseHelper bd = new KeralaDatabaseHelper(getApplicationContext());

		try{
			int a = (int) bd.open().getDatabaseObj().insert("draft_shop", null, v);
			CommonMethods.prtMsg("No of inserted rows in insertDraftDB  details :::::::::"+a);
		}catch(SQLException e){
			CommonMethods.prtMsg("Sql exception in insertDraftDB details ::::::"+e.toString());

		}finally {
			bd.close();
		}
	}

	//query phno
	public void queryPhoneNoDB(){
		// Reloads phno_list into arrayphno; ph_no is only rebuilt when at least one number exists.
		final KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		CommonMethods.prtMsg("queryPhoneNoDB db method called :::::::::::");
		Cursor c = null;
		// Cleared first so repeated calls do not stack numbers.
		arrayphno.clear();
		final String qry = "SELECT ph_no FROM phno_list";
		CommonMethods.prtMsg("queryPhoneNoDB query::::::::::::"+qry); 
		try
		{
			c = db.open().getDatabaseObj().rawQuery(qry,null);
			Integer version_no_index = c.getColumnIndex("ph_no");
			CommonMethods.prtMsg("queryPhoneNoDB count::"+c.getCount());
			if(c.getCount()>0) {
				while(c.moveToNext()) {
					phone_numb = (String) c.getString(version_no_index);

					//set to array list
					arrayphno.add(phone_numb);
				}
				setphnonenum(arrayphno);
			}else {
				CommonMethods.prtMsg("no phone numbers:::");

			}
		}
		catch(SQLException e)
		{
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
			e.printStackTrace();
		}
		finally
		{
			c.close();
			db.close();
		}
	}

	//store into string array

	public void setphnonenum(List<String> data){
		 
		// Array copy in the list's order, for example ["9000000001", "9000000002"].
		ph_no = data.toArray(new String[data.size()]);
		
		CommonMethods.prtMsg("array ph_no data :::::"+ Arrays.toString(ph_no));
	}
	//store datas in db
	public void insertShopDatas( ContentValues v){
		// Inserts a row into shop_list; an SQLException is ignored.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try{
			int	a = (int) db.open().getDatabaseObj().insert("shop_list", null, v);
			CommonMethods.prtMsg("insertShopDatas is ::::"+a);
		}catch(SQLException e){
		}finally{
			db.close();
		}
	}

	/**
	 * Inserts a row into phno_list; an SQLException is ignored.
	 */
	public void insertPhno( ContentValues v){
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try{
			int	a = (int) db.open().getDatabaseObj().insert("phno_list", null, v);
			CommonMethods.prtMsg("No of rows inserted into insertPhno table is ::::"+a);

		}catch(SQLException e){
		}finally{
			db.close();
		}
	}

	/**
	 * Copies role, state, IMEI and employee id and code from the user table into Constant, and the
	 * logout employee id and code into this activity; with several rows the last row wins.
	 */
	public void queryUserDB(){
		final KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		try{
			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int emp_code_index = c.getColumnIndex("emp_code");
			//store logout_emp_code;
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			//store logout_emp_id 
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");

			while(c.moveToNext()){
				Constant.role = c.getString(role_index);
				Constant.state = c.getString(state_index);
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code =  c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country_index+"emp_id:::::::"+Constant.Emp_Id);


			}
		}catch(SQLException e){
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}finally{
			c.close();
			db.close();
		}
	}


	/**
	 * Posts the single new shop built by formJson. A success reply raises SENT_COUNT and the
	 * stored count by one; a tempShop map swaps each TMP retailer id in EcplBillingDealer for the
	 * server id; in every valid case the shop_details row with NEW_SHOP_ID is deleted.
	 */
	private class getLogin extends AsyncTask<String, String, String>{

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// An invalid reply only shows a network toast, so the shop_details row stays for a
			// later send.
			json_valid  = CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid"+json_valid);
			CommonMethods.prtMsg("Shop details Response ::::::: "+result);
			if(json_valid){
				if(result != null && result.length() > 0){

					Gson g = new Gson();
					JSONObject jObj = null;
					try {
						jObj = new JSONObject(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}


					String actualData = new String(jObj.toString().trim());
					g = new Gson();
					ShopDetailsResponseDto post_response = g.fromJson(actualData, ShopDetailsResponseDto.class);


					if(post_response.getIs_success() != null && post_response.getIs_success().length()>0){
						CommonMethods.prtMsg("Data posted successfully ::::::::::");

						// Counts this one shop as sent, both in Constant and in the count table.
						Constant.SENT_COUNT++;
						final CommonManager s = new CommonManager(getApplicationContext());
						s.insertCountDB(s.queryCountDB()+1);

					}

					// A blocked reply with stored shop names still present starts getPostShopData
					// instead of marking the account blocked.
					if(post_response.getIs_blocked() != null && post_response.getIs_blocked().length() >0){
						String status = post_response.getIs_blocked().toString().trim();
						String shop_data_exist = queryShopDB();
						if (! shop_data_exist.equalsIgnoreCase("true")) {
							updateBlockedCredentials();
						}else
						{
							new getPostShopData().execute();
						}
					}
					if(post_response.getIs_deleted() != null && post_response.getIs_deleted().length() > 0){
					}

					//Code for mapping tempShopId 
					if(post_response.getTempShop() != null && post_response.getTempShop().size() >0){
						// Each entry maps a TMP id to the server id; for example "TMP123" to "512"
						// turns retailer TMP123 into 512, and the same shop_details delete is
						// repeated for each entry.
						for (Map.Entry m : post_response.getTempShop().entrySet()) {
							CommonMethods.prtMsg("The returning shop ids :::::"+m.getKey()+" "+m.getValue());
							final String qry = "DELETE FROM shop_details WHERE shop_id='"+NEW_SHOP_ID+"'";
							final String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID=? WHERE RETAILER_ID=?";
							final CommonManager com1 = new CommonManager(getApplicationContext());
							com1.updateShopID(qry);
							updateRetailerID(qry1, new String[]{String.valueOf(m.getValue()), String.valueOf(m.getKey())});
						}
					}else
					{
						// Without a mapping the local shop_details row is still deleted.
						final String qry = "DELETE FROM shop_details WHERE shop_id='"+NEW_SHOP_ID+"'";
						final CommonManager com1 = new CommonManager(getApplicationContext());
						com1.updateShopID(qry);
					}

				}else{
					CommonMethods.prtMsg("Server down while new posting shop datas::::::");
				}
			}else{
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
			}
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			try {

				HttpConfig ht = new HttpConfig();
				// Sends the data field, which holds formJson's output when the save handler starts
				// this task; any exception is ignored and res keeps its previous value.
				res = ht.doPostEcpl(data, WebConfig.SHOP_DETAIL_URL);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"+data);
			} catch (Exception e) {
			}


			// A null reply becomes "", which onPostExecute passes to isJSONValid.
			String result = res != null ? res.toString() : "";
			CommonMethods.prtMsg("after posting the result is:::::"+result.toString());

			return result;
		}
	}
}
