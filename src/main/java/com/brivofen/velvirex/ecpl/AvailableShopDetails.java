/*
 * Shows one saved shop record read-only and holds background tasks that post shop data to the shop
 * detail URL. onCreate first loads the user row into Constant fields and the logout ids, then
 * loads the shop row into the str_* fields, binds the views and copies those fields into them. The
 * two AsyncTask classes share the activity's data and res fields. The server reply decides whether
 * the sent counters are raised, local rows are removed, the user is marked blocked or the queued
 * shops are posted again. Temporary retailer ids in the billing database are swapped for ids the
 * server returns.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RequestShopDto;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsResponseDto;
import com.brivofen.velvirex.ecpl.services.FusedLocationService;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity state is kept in plain fields: queryDB and queryuserDB write them, setData and formJson
 * read them, and the tasks set and read data, res, sent_shop_count and json_valid.
 */
public class AvailableShopDetails extends Activity {
	FusedLocationService fusedLocationService;


	protected LocationManager mLocationManager;
	/**
	 * Read once in onCreate from the GPS provider state; it is not refreshed later.
	 */
	boolean isGPSEnabled = false;
	SharedPreferences pref;
	/**
	 * While true, onBackPressed does nothing; getLogin sets it back to false when its post
	 * completes.
	 */
	boolean isBackBtnDisabled = false;
	/**
	 * Stay at 0.0 until getLocationData finds a fix, so formJson can send "0.0" for both values.
	 */
	double latitude = 0.0;
	double longitude = 0.0;
	Button btn_capture, btn_save, btn_send;
	PopupWindow popup;
	TextView edit_shop_name, edit_shop_addres, edit_owner_name, edit_shop_desc, edit_contact_num, edit_pincode, edit_tin,
			txt_city, txt_state, txt_country, shop_route, shop_city, shop_state, shop_country, shop_area, shop_name;

	KeralaDatabaseHelper db;
	ShopData shop_details_data;

	/**
	 * Size of the queued batch last sent by getPostShopData, added to the sent counters only when
	 * the server reports success.
	 */
	int sent_shop_count;
	/**
	 * The str_* fields mirror the stored shop row; data is the JSON body both tasks post, and res
	 * is the raw server reply.
	 */
	String str_shop_name,logout_emp_code, logout_emp_id, str_shop_address, str_owner_name, str_shop_desc, str_contact_number, str_pincode, str_tin, selected_route_id, selected_area_name, str_image,
			str_route, str_city, str_state, str_country, data, res, str_route_id, shop_id, str_time, lati, longi, selected_area_id;
	ImageView img_shop, ime_perloader;
	String[] Select;
	AnimationDrawable circleAnimation;
	LinearLayout newshopid;
	 boolean json_valid=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecpl_available_shop_details);

		// GPS state is read before any view exists; it does not depend on the layout.
		mLocationManager = (LocationManager)getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		db = new KeralaDatabaseHelper(getApplicationContext());
		shop_details_data = new ShopData(getApplicationContext());
		fusedLocationService = new FusedLocationService(this);

		// Order matters: queryuserDB fills Constant.Emp_Id, emp_code and the logout ids, queryDB
		// fills the str_* fields, and setData writes into views that only exist after initialize.
		// If queryDB finds no row it starts Home and calls finish, but onCreate still runs the
		// remaining steps.
		queryuserDB();
		queryDB();
		initialize();
		setData();
		// getDefaultAdapter returns null on a device without Bluetooth; otherwise an enabled
		// adapter is switched off.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {

			mBluetoothAdapter.disable();
		}

	}
	/**
	 * Binds the views and makes the screen view-only by hiding the save, send and capture buttons
	 * and by making each text field non-focusable.
	 */
	public void initialize() {
		newshopid = (LinearLayout) findViewById(R.id.avail_newshopid);
		btn_save = (Button) findViewById(R.id.avail_shop_detail_save);
		btn_send = (Button) findViewById(R.id.avail_shop_detail_send);
		btn_capture = (Button) findViewById(R.id.avail_shop_detail_capture);
		edit_shop_addres = (TextView) findViewById(R.id.avail_shop_detail_address);
		edit_shop_name = (TextView) findViewById(R.id.avail_shop_detail_shopname);
		edit_owner_name = (TextView) findViewById(R.id.avail_shop_detail_ownername);
		edit_shop_desc = (TextView) findViewById(R.id.avail_shop_detail_description);
		edit_contact_num = (TextView) findViewById(R.id.avail_shop_detail_phonenumber);
		edit_pincode = (TextView) findViewById(R.id.avail_shop_detail_pincode);
		edit_tin = (TextView) findViewById(R.id.avail_shop_detail_tin);
		shop_route = (TextView) findViewById(R.id.avail_shop_detail_routename_spinner);
		txt_country = (TextView) findViewById(R.id.avail_shop_detail_country);
		txt_city = (TextView) findViewById(R.id.avail_shop_detail_city);
		txt_state = (TextView) findViewById(R.id.avail_shop_detail_state);
		img_shop = (ImageView) findViewById(R.id.avail_shop_detail_capture_image);
		btn_save.setVisibility(View.GONE);
		btn_send.setVisibility(View.GONE);
		btn_capture.setVisibility(View.GONE);
		edit_shop_addres.setFocusable(false);
		edit_shop_name.setFocusable(false);
		edit_owner_name.setFocusable(false);
		edit_shop_desc.setFocusable(false);
		edit_contact_num.setFocusable(false);
		edit_pincode.setFocusable(false);
		edit_tin.setFocusable(false);
		ime_perloader = (ImageView) findViewById(R.id.shop_detail_imageView_preLoader);
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		// The preloader animation is the view's background drawable; setCallback attaches it to
		// that view so its frames redraw there.
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
		shop_name = (TextView)findViewById(R.id.avail_shop_detail_shopname_auto);
		shop_name.setVisibility(View.GONE);
		shop_area = (TextView) findViewById(R.id.avail_shop_detail_areaname_spinner);
	}
	/**
	 * Builds the upload body from the current view text plus the loaded fields. selected_area_id
	 * and logout_emp_id must hold decimal integers, because Integer.parseInt throws
	 * NumberFormatException on null or non-numeric text.
	 */
	public String formJson() {
		str_shop_name = edit_shop_name.getText().toString().trim();
		str_owner_name = edit_owner_name.getText().toString().trim();
		str_shop_desc = edit_shop_desc.getText().toString().trim();
		str_shop_address = edit_shop_addres.getText().toString().trim();
		str_contact_number = edit_contact_num.getText().toString().trim();
		str_pincode = edit_pincode.getText().toString().trim();
		// Unlike the other fields this value is not trimmed, so a single space has length 1 and is
		// sent as is.
		str_tin = edit_tin.getText().toString();
		ShopDetailsDto s = new ShopDetailsDto();
		s.setAreaId(Integer.parseInt(selected_area_id));
		if (shop_id != null) {
			s.setShopId(String.valueOf(shop_id));
		}
		s.setShop_name(str_shop_name);
		s.setOwner_name(str_owner_name);
		s.setDescription(str_shop_desc);
		s.setShop_address(str_shop_address);
		s.setContact_number(str_contact_number);
		s.setShopPincode(str_pincode);
		s.setRoute_name(str_route);
		s.setRoute_id(str_route_id);
		s.setTerritory_id(Constant.territory_id);
		s.setPhoto_string(str_image);
		s.setShop_lati(lati);
		s.setShop_longi(longi);
		s.setCountry(str_country);
		s.setState(str_state);
		s.setCity(str_city);
		s.setEmp_id(Constant.Emp_Id);
		s.setEmp_code(Constant.emp_code);
		s.setTime(str_time);
		s.setSubdistributorEmpCode(logout_emp_code);
		s.setSubdistributorId(Integer.parseInt(logout_emp_id));
		// A blank TIN is sent as "0": "" becomes "0" and "AB12" stays "AB12"; the isEmpty test
		// already covers length zero.
		if (str_tin != null && !str_tin.isEmpty() && str_tin.length() >= 1) {
			s.setTinno(str_tin);
		}else{
			s.setTinno("0");
		}
		s.setImei_no(Constant.Imei_no);
		s.setShopcode("ecpl 123");
		// The request carries the device coordinates once, plus a list that here holds only this
		// shop, and Gson turns it into the JSON string that is returned.
		List<ShopDetailsDto> shop = new ArrayList<ShopDetailsDto>();
		shop.add(s);
		RequestShopDto r = new RequestShopDto();
		r.setLatitude(String.valueOf(latitude));
		r.setLongitude(String.valueOf(longitude));
		r.setShopDetailsDtos(shop);
		String d = new Gson().toJson(r);
		CommonMethods.prtMsg("order product name ::::" + d.toString());
		return d;
	}

	/**
	 * Copies the str_* fields loaded by queryDB into the views bound by initialize, so it must run
	 * after both.
	 */
	public void setData() {

		edit_shop_addres.setText(str_shop_address);
		edit_owner_name.setText(str_owner_name);
		edit_shop_name.setText(str_shop_name);
		edit_shop_name.setVisibility(View.VISIBLE);
		edit_shop_desc.setText(str_shop_desc);
		edit_contact_num.setText(str_contact_number);
		edit_pincode.setText(str_pincode);
		edit_tin.setText(str_tin);

		txt_city.setText(str_city);
		txt_country.setText(str_country);
		txt_state.setText(str_state);

		CommonMethods.prtMsg("route in edit is ::::::::" + str_route);
		// Builds a one-item list of the route name, or the placeholder "Select" when no route was
		// loaded; the view itself gets the raw route value.
		List<String> list = new ArrayList<String>();
		if (str_route != null) {
			list.add(str_route);
		} else {
			list.add("Select");
		}
		shop_route.setText(str_route);

		CommonMethods.prtMsg("area in edit is ::::::::" + selected_area_name);
		List<String> list1 = new ArrayList<String>();
		if (selected_area_name != null) {
			list1.add(selected_area_name);
		} else {
			list1.add("Select");
		}
		shop_area.setText(selected_area_name);

		// The photo is stored as Base64 text; it is decoded with default flags and scaled to 80 by
		// 80 pixels with filtering before display.
		if (str_image != null && str_image.length() > 0) {
			byte[] prophoto = Base64.decode(str_image, 0);
			Bitmap bmp = BitmapFactory.decodeByteArray(prophoto, 0, prophoto.length);
			Bitmap bmp1 = Bitmap.createScaledBitmap(bmp, 80, 80, true);
			img_shop.setImageBitmap(bmp1);
		}
		edit_shop_name.setTextColor(Color.BLACK);
		edit_shop_desc.setTextColor(Color.BLACK);
	}
	/**
	 * Looks up the row in stored_shop_details whose id equals Constant.selected_position, with the
	 * id joined into the SQL text. When several rows match, each pass overwrites the fields, so
	 * the last row wins. With zero rows it goes to Home and finishes.
	 */
	public void queryDB() {
		Cursor c = null;
		String qry = "SELECT * FROM stored_shop_details WHERE id='" + Constant.selected_position + "'";
		CommonMethods.prtMsg("qry in available shop::::" + qry);
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			int shop_name_index = c.getColumnIndex("shop_name");
			int shop_address_index = c.getColumnIndex("shop_address");
			int owner_name_index = c.getColumnIndex("owner_name");
			int contact_num_index = c.getColumnIndex("contact_num");
			int desc_index = c.getColumnIndex("shop_desc");
			int img_str_index = c.getColumnIndex("photo_string");
			int pin_index = c.getColumnIndex("pincode");
			int route_name_index = c.getColumnIndex("route_name");
			int city_index = c.getColumnIndex("city");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int area_name_str_index = c.getColumnIndex("area_Name");
			int tin_index = c.getColumnIndex("tinno");
			CommonMethods.prtMsg("available ::count is::" + c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					str_shop_name = c.getString(shop_name_index);
					str_owner_name = c.getString(owner_name_index);
					str_contact_number = c.getString(contact_num_index);
					str_shop_address = c.getString(shop_address_index);
					str_pincode = c.getString(pin_index);
					// A null TIN column becomes "0", so setData and formJson receive a value here.
					if (c.getString(tin_index) != null) {
						str_tin = c.getString(tin_index);
					} else {
						str_tin = "0";
					}

					str_shop_desc = c.getString(desc_index);
					str_image = c.getString(img_str_index);
					str_route = c.getString(route_name_index);
					str_city = c.getString(city_index);
					str_state = c.getString(state_index);
					str_country = c.getString(country_index);
					selected_area_name = c.getString(area_name_str_index);
					CommonMethods.prtMsg("The routeeeeeee value is :::::::::" + str_route);
				}
			} else {
				startActivity(new Intent(AvailableShopDetails.this, Home.class));
				finish();
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in edit shop details :::::::::" + e.toString());
		} finally {
			// The cursor and the helper are closed on every path, including after an SQLException
			// that is only logged.
			c.close();
			db.close();
		}
	}
	/**
	 * Removes the shop_details row whose id equals Constant.selected_position; getLogin calls this
	 * after the server accepts the shop, and the helper is closed even when the delete fails.
	 */
	public void deleteData() {
		try {
			int deletedRows = db.open().getDatabaseObj().delete("shop_details",
					"id = " + Constant.selected_position, null);
			CommonMethods.prtMsg("No of deleted rows from shop data is ::::::::::::" + deletedRows);

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception while deleting particular record for shop:::::" + e.toString());
		} finally {
			db.close();
		}
	}
	/**
	 * Reports as the string "true" or "false" whether unsent shops remain. It walks every row of
	 * shop_details and keeps only the last shop_name, so an empty table or a null name in the last
	 * row gives "false".
	 */
	public String queryShopDB() {
		String r = "false";
		String str_test = null;
		try {
			Cursor c = db.open().getDatabaseObj().query("shop_details", null, null, null, null, null, null);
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
			db.close();
		}
		return r;
	}

	/**
	 * Stores blocked=true in the default preferences; commit writes synchronously before the
	 * BlockedUser screen is opened.
	 */
	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
	/**
	 * Shows a full-screen popup after a successful single-shop post; its OK button dismisses it,
	 * opens Home and finishes this activity.
	 */
	public void showPopUpDialog() {
		CommonMethods.prtMsg("show popup method called ::::::::::::");
		LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View loaderView = inflater.inflate(R.layout.ecpl_popup_screen, null);
		popup = new PopupWindow(loaderView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popup.setContentView(loaderView);
		Button btn_ok = (Button) loaderView.findViewById(R.id.popup_submit);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popup.dismiss();
				startActivity(new Intent(AvailableShopDetails.this, Home.class));
				finish();
			}
		});
		popup.showAtLocation(loaderView, Gravity.CENTER, 0, 0);
	}
	/**
	 * The animation start is posted to the view's queue, so it runs after the now visible view has
	 * been laid out.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	/**
	 * Stops the animation, hides the spinner and sets a fixed background color on the container.
	 */
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		newshopid.setBackgroundColor(Color.parseColor("#80000000"));
		
	}
	class startpreLoader implements Runnable {

		public void run() {
			circleAnimation.start();
		}
	}
	/**
	 * Shows a non-cancelable server-down alert; Ok opens Home without calling finish, so this
	 * activity stays on the back stack.
	 */
	public void displayDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);

		alertDialogBuilder.setMessage("Server down! Please try again later").setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

						Intent in = new Intent(AvailableShopDetails.this, Home.class);
						startActivity(in);

					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Posts every shop queued in ShopData as one JSON array and settles the queue from the server
	 * reply.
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
			// When the queue is empty, data is not rebuilt, so the post below sends whatever data
			// already held.
			if (!shop_details_data.collectData().isEmpty()) {
				sent_shop_count = shop_details_data.collectData().size();
				shop.addAll(shop_details_data.collectData());
				try {
					data = new Gson().toJson(shop);
					// The JSON body is handed to onProgressUpdate, which shows it on the UI thread
					// as a toast.
					publishProgress(data);
					CommonMethods.prtMsg("The Final JSon data is ::::::" + data);
				} catch (Exception e) {
					CommonMethods.prtMsg("Exception while converting to json ::::::" + e.toString());
				}
			} else {
				CommonMethods.prtMsg("There is no data in db");
			}

			// Any exception from the post is dropped, leaving res with its previous value.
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
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
			Toast.makeText(getApplicationContext(), values[0], Toast.LENGTH_SHORT).show();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			preloaderStop();
			// Only a reply that CommonMethods.isJSONValid accepts is processed; anything else just
			// shows a network toast.
			json_valid=CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid"+json_valid);
			if(json_valid){
			if (result != null && result.length() > 0) {
				Gson g = new Gson();

				JSONObject jObj = null;
				try {
					jObj = new JSONObject(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// The reply is parsed into a JSONObject and written back to text before Gson maps
				// it onto ShopDetailsResponseDto.
				String actualData = new String(jObj.toString().trim());

				g = new Gson();
				ShopDetailsResponseDto post_response = g.fromJson(actualData, ShopDetailsResponseDto.class);
				// A non-empty is_success adds the batch size to both counters, for example a
				// stored count of 5 and 3 sent shops gives 6 then 8? No: queryCountDB returns 5,
				// so 5 + 3 = 8 is stored, and the queue is then cleared.
				if (post_response.getIs_success() != null && post_response.getIs_success().length() > 0) {
					Constant.SENT_COUNT += sent_shop_count;
					CommonManager s = new CommonManager(getApplicationContext());
					
					s.insertCountDB(s.queryCountDB() + sent_shop_count);
					shop_details_data.clearData();
					CommonMethods.prtMsg("Data posted successfully ::::::::::");

				}

				// is_blocked is checked separately from is_success, so a single reply can both
				// count the batch and block the user.
				if (post_response.getIs_blocked() != null && post_response.getIs_blocked().length() > 0) {
					String is_blocked = post_response.getIs_blocked().toString().trim();

					// Block only once no unsent shops remain; otherwise resend them first
					String blocked = queryShopDB();
					if (!blocked.equalsIgnoreCase("true")) {

						updateBlockedCredentials();
						shop_details_data.clearData();
						CommonMethods.prtMsg("Data posted successfully ::::::::::");
						// The activity is started from the application context, which needs
						// FLAG_ACTIVITY_NEW_TASK.
						Intent dialogIntent = new Intent(getBaseContext(), BlockedUser.class);
						dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getApplication().startActivity(dialogIntent);
						finish();

					} else {
						// A new task instance is needed because an AsyncTask can run only once; it
						// posts the remaining queue again.
						new getPostShopData().execute();
					}

				}

			} else {
				CommonMethods.prtMsg("Server down while edit posting shop datas::::::");
				displayDialog();
			}
			}else{
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText( getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
			}

		}
	}
	 /**
	  * Posts the current data field without rebuilding it, then handles success, blocking and
	  * retailer id mapping for a single shop.
	  */
	 private class getLogin extends AsyncTask<String, String, String>{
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
	 preloaderStop();
		 // Back navigation and the send button are re-enabled before the reply is examined, so
		 // they return even when the reply is invalid.
		 isBackBtnDisabled=false;
		 btn_send.setClickable(true);
		 json_valid=CommonMethods.isJSONValid(result);
		 CommonMethods.prtMsg("The login result is :for sync :::::::json_valid"+json_valid);
		 if(json_valid){
	 if (result != null && result.length() > 0) {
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
	 // On success the local row is deleted, both counters rise by exactly one and the success
	 // popup is shown.
	 if (post_response.getIs_success() != null && post_response.getIs_success().length() > 0) {
	 deleteData();
	 Constant.SENT_COUNT += 1;
	 CommonManager s = new CommonManager(getApplicationContext());
	 s.insertCountDB(s.queryCountDB() + 1);
	 CommonMethods.prtMsg("Data posted successfully ::::::::::");
	 showPopUpDialog();
	 
	 }
	 else if (post_response.getIs_blocked() != null && post_response.getIs_blocked().length() > 0) {
	 String is_blocked = post_response.getIs_blocked().toString().trim();
	 
	 // Block only once no unsent shops remain; otherwise resend them first
	 String blocked = queryShopDB();
	 if (!blocked.equalsIgnoreCase("true")) {
	 
	 updateBlockedCredentials();
	 Intent dialogIntent = new Intent(getBaseContext(), BlockedUser.class);
	 dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	 getApplication().startActivity(dialogIntent);
	 
	 } else {
	 new getPostShopData().execute();
	 }
	 }

else if (post_response.getIs_deleted() != null && post_response.getIs_deleted().length() > 0) {
 }

	 // Replace temporary retailer ids with the ids assigned by the server
	 if (post_response.getTempShop() != null && post_response.getTempShop().size() > 0) {
	 // Each map entry pairs a temporary retailer id (key) with the server id (value), bound in
	 // SET-then-WHERE order, so a key of 7 and a value of 1042 turns RETAILER_ID 7 into 1042.
	 for (Map.Entry m : post_response.getTempShop().entrySet()) {
	 CommonMethods.prtMsg("The returning shop ids :::::" + m.getKey() + " " + m.getValue());
	 String qry1 = "UPDATE EcplBillingDealer SET RETAILER_ID=? WHERE RETAILER_ID=?";
	 CommonManager s = new CommonManager(getApplicationContext());
	 updateRetailerID(qry1, new String[] { String.valueOf(m.getValue()), String.valueOf(m.getKey()) });
	 }
	 }
	 
	 }
	 else {
	 CommonMethods.prtMsg("Server down while edit posting shop datas::::::");
	 displayDialog();
	 }
		 }else{
			 CommonMethods.prtMsg("json is not valid::::::");
			 Toast.makeText( getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
		 }
	 
	 }
	 }

	/**
	 * Runs a statement that has no bind arguments.
	 */
	public void updateRetailerID(String qry) {
		updateRetailerID(qry, null);
	}

	/**
	 * Runs the statement on the billing database through rawQuery. The returned cursor is lazy, so
	 * the getCount call is what makes SQLite execute the UPDATE. An SQLException is swallowed and
	 * the cursor and database are still closed.
	 */
	private void updateRetailerID(String qry, String[] args) {

		CommonMethods.prtMsg("The update qry for new shop is :::::" + qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, args);
			CommonMethods.prtMsg("updated shop id table ::in edit shop deatils::" + c.getCount());
		} catch (SQLException e) {
		} finally {
			c.close();
			db.close();
		}
	}

	/**
	 * Prefers the GPS service reading and accepts it only when both coordinates are non-zero, so a
	 * reading of 10.5 and 0.0 falls back to the fused provider. If that returns null, latitude and
	 * longitude keep their earlier values, 0.0 at first.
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
				CommonMethods.prtMsg("The fused location is ::::::::" + location1.getLatitude()
						+ " longitude ::::::" + location1.getLongitude());
				latitude = location1.getLatitude();
				longitude = location1.getLongitude();
			}
		}
	}

	/**
	 * Overrides back navigation to always open Home and finish, unless a post has disabled it.
	 */
	@Override
	public void onBackPressed() {
		if (!isBackBtnDisabled) {
			startActivity(new Intent(AvailableShopDetails.this, Home.class));
			finish();
		}

	}
	/**
	 * Loads the user table into the global Constant fields used by formJson and other screens, and
	 * keeps the logout employee code and id in this activity. A local helper shadows the db field,
	 * and with several rows the last one wins.
	 */
	public void queryuserDB() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");
			int emp_code_index = c.getColumnIndex("emp_code");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int territory_id_index = c.getColumnIndex("territory_id");
		
			while (c.moveToNext()) {
				Constant.role = c.getString(role_index);
				Constant.state = c.getString(state_index);
				
				Constant.Imei_no = c.getString(imei_no_index);
				Constant.Emp_Id = c.getString(emp_id_index);
				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code=c.getString(logout_emp_code_index);
				logout_emp_id=c.getString(logout_emp_id_index);
				Constant.territory_id=c.getString(territory_id_index);
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+
						"logout_emp_code:::"+logout_emp_code);
				CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::"
						+ country_index + "emp_id:::::::" + Constant.Emp_Id);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		} finally {
			// Cursor and helper are closed on every path; an SQLException is only logged.
			c.close();
			db.close();
		}
	}

}
