/*
 * Home screen activity: it offers sale, shop and report entries when an employee code is stored,
 * and otherwise sends the user to Login. Tapping sale starts a loader, then a popup totals today's
 * and yesterday's quantity and price from the local report table and moves on to MenuScreen. At
 * startup it reads the user row, the first route and that route's stock rows; if the route lookup
 * throws, it runs the logout flow. Logout gathers unsynced shops, bills and cancellations with a
 * location into one JSON body in the data field, posts it on a background task, and on success
 * wipes local data and returns to Login. Fields such as the employee codes, data, res and the
 * finalscreen lists carry values between these steps, so formJson must fill data before getLogin
 * runs.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillCancelDto;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.LogoutPostDto;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.pojo.ReprintBillMailDto;
import com.velvirex.billing.pojo.RequestShopDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.utils.AllBillData;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CancelbillData;
import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.Home;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.ShopData;
import com.brivofen.velvirex.ecpl.pojo.LogoutResponseDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.services.FusedLocationService;
import com.brivofen.velvirex.ecpl.services.GPSService;
import com.brivofen.velvirex.ecpl.utils.CheckNewAppVersion;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.velvirex.hierarchy.ecpl.HeieraricalReport;
import com.brivofen.wifin.BillEASY.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleandShop extends Add{
	
	/**
	 * Default shared preferences. Read for prev_date and lastlogin; written for endsale,
	 * lastlogin, login and blocked, each by a synchronous commit.
	 */
	SharedPreferences pref;
	/**
	 * emp_code and logout_emp_code/logout_emp_id come from the last row of the user table in
	 * queryEmpCodeDB; a null emp_code sends onCreate to Login. data holds the JSON body built by
	 * formJson, and res holds the raw server reply written on the background thread.
	 */
	String emp_code,logout_emp_code,logout_emp_id,last_login,data,res;
	/**
	 * Becomes true only when Update is pressed in the version dialog; a successful logout then
	 * opens mResult's update link.
	 */
	boolean isUpdateClicked =false;
	/**
	 * Action name for the local broadcast receiver registered in onCreate and unregistered in
	 * onDestroy.
	 */
	public static final String APK_UPDATER="ApkUpdater";
	LinearLayout quotelay,yesterdaysalelay,todaysalelay,shopmenulay,salemenulay,saleshop_lay;
	private PopupWindow pwindo;
	LinearLayout today_soldqtylay,
	yestersaleqtylay;
	/**
	 * Static handle to the latest instance, set in onCreate.
	 */
	public static Activity fa;
	Button btnClosePopup;
	FusedLocationService fusedLocationService;
	public CheckNewAppVersion.Result mResult;
	/**
	 * x is the screen height and y the width in pixels, as read in onCreate. With x=1280 and y=720
	 * the popup is 50*1280/100=640 wide and 115*720/100=828 tall.
	 */
	int x,y;
	TextView yesterdaysale,todaysale,todaysoldQty,yester_sale_popup,shop_textView,
	sale_textView,report_textView,todaysaleQty,yesterdaysaleqty,today_sale_popup,
	wel,quote_popup,yester_saleqty_popup,saletxtView;
	
	KeralaBillingdb db;
	ImageView ime_perloader,saleimageButton,shopimageButton,report_img,
	today_sale_imagepopup,hideimage;
	LinearLayout report_layout;
	AnimationDrawable circleAnimation;
	boolean json_valid=false;
	/**
	 * Distinct values of the column that getColumn reads; todaySale walks this list, one item per
	 * entry.
	 */
	ArrayList<String> column_list=new ArrayList<String>();
	/**
	 * Shared result list: todaySale and getItemReport both clear it first, so each call returns
	 * the same object with new contents.
	 */
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	/**
	 * date_value (today) and previous_day (yesterday) are "dd-MM-yyyy" strings set by currentDate
	 * and prevoiusDate right before the popup queries use them.
	 */
	String date_value,previous_day;
	String prev_date;
	
	boolean endsale=false;
	String item_id,item,mRouteId;
	String[] routt=new String[]{};
	List<RequestSyncDto> syncpost=new ArrayList<RequestSyncDto>();
    ItemResponseDto it=new ItemResponseDto();
    List<ItemResponseDto> i=new ArrayList<ItemResponseDto>();
    List<ReprintBillMailDto> mReprintDetails=new ArrayList<ReprintBillMailDto>();
    List<RouteDto> routedto;
    List<StockDto> stock_items;
    
   	
   	List<RequestSyncDto> finalscreensync=new ArrayList<RequestSyncDto>();
   	List<RequestShopDto> finalscreenshopsync=new ArrayList<RequestShopDto>();
   	/**
   	 * Stays 0.0 until getLocationData finds a fix, and is sent as the string "0.0" in that case.
   	 */
   	double latitude=0.0,longitude=0.0;
	
	
	
	/**
	 * The three finalscreen lists are cleared at the start of LogoutFromServer and then filled by
	 * formJson, which only appends; without the clear a second logout attempt would send each
	 * record twice.
	 */
	List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
	List<ShopDetailsDto> finalscreenshop = new ArrayList<ShopDetailsDto>();
	List<BillCancelDto> finalscreencancel = new ArrayList<BillCancelDto>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates this screen's layout into the view_content group found after super.onCreate has
		// run, so the order of these two calls matters.
		ViewGroup vg = (ViewGroup) findViewById(R.id.view_content); 
		View.inflate(this, R.layout.ecpl_billing_saleshop, vg);
		fa = this;

	   // The receiver's onReceive is empty, so APK_UPDATER broadcasts arrive here and change
	   // nothing.
	   LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
	      new IntentFilter(APK_UPDATER));
	   
	   fusedLocationService=new FusedLocationService(this);
	   pref = PreferenceManager.getDefaultSharedPreferences(this);
	        
			try {
				Connectivity.isOnline(this);
			
			} catch (Exception e2) {
			}
		
		
		head.setText("Home");
		db = new KeralaBillingdb(getApplicationContext());
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored prev_date is compared with today's date formatted "yyyy/MM/dd " with a
		// trailing space, so only a value saved in exactly that form, space included, makes
		// updateEnd run.
		prev_date = pref.getString("prev_date", "");  
		CommonMethods.prtMsg("prev_date:::in saleand shop::::::" + prev_date);
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd ");
		Calendar cal = Calendar.getInstance();
		if (prev_date.equals(dateFormat.format(cal.getTime()))) {
			updateEnd();
		} else {
			CommonMethods.prtMsg("Sale Ended!in saleandshop!!!");
		}
		
		 
			
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		// APK_VERSION joins versionCode and versionName with a dot; code 12 and name "1.4" give
		// "12.1.4".
		String version = pInfo.versionName;
		int verCode = pInfo.versionCode;
		Constant.APK_VERSION=String.valueOf(verCode)+"."+version;
		
		
		CommonMethods.prtMsg("version :::::::::: "+Constant.APK_VERSION);
		 // initailize must run before hideimage and screenArrange, because both use the views it
		 // looks up.
		 initailize();
		  hideimage.setVisibility(View.GONE);
		 
		 DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
	   	    
	   	    // x and y must be set before screenArrange, which sizes saleshop_lay from them.
	   	    x = metrics.heightPixels;
	   	    y = metrics.widthPixels;
	   	    screenArrange();
	   	    
	   	    
	   
	   	    // Click listeners are attached only when queryEmpCodeDB found an employee code.
	   	    queryEmpCodeDB();
	   	    if(emp_code!=null){
	   	    	// Loads the first route and its stock; if this throws it shows a toast and starts
	   	    	// LogoutFromServer.
	   	    	querymainRouteId();
	   	   CommonMethods.prtMsg("eeeemp_id::::::::"+emp_code);
	 
		saleimageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The tap only shows the loader; the popup itself is built in the runnable that
				// preloaderStart posts.
				preloaderStart();
			}
		});

		report_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each navigation finishes this activity, so back from the next screen does not
				// return here.
				startActivity(new Intent(SaleandShop.this,HeieraricalReport.class));
				finish();
			}
		});

		shopimageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(SaleandShop.this,Home.class));
				finish();
			}
		});
	   	    }else{
	   	    	// No stored user: go to Login and close this screen.
	   	    	startActivity(new Intent(this,Login.class));
	   			finish();
	   	    }
		}
	
	protected void prevoiusDate() { 
		
		 // Calendar.add with -1 days crosses month and year boundaries, and the "dd-MM-yyyy" form
		 // matches currentDate. Both strings are used inside LIKE '%...%', so they match any DATE
		 // value that contains them.
		 Calendar c = Calendar.getInstance(); 
		 c.add(Calendar.DATE, -1);
		 
		 CommonMethods.prtMsg("Current time => " + c.getTime());
		 
		 SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		 String previous = df1.format(c.getTime());
		 CommonMethods.prtMsg("Current time => " + previous);
		 previous_day= df1.format(c.getTime());
		
	}
	private void currentDate() {
		Calendar c = Calendar.getInstance(); 
		 CommonMethods.prtMsg("Current time => " + c.getTime());
		 SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		 String formattedDate1 = df1.format(c.getTime());
		 CommonMethods.prtMsg("Current time => " + formattedDate1);
		 date_value= df1.format(c.getTime()); 
	}
	
	private void initiatePopupWindow() {
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Builds the sales popup. The last PopupWindow argument makes it focusable, and its
			// size comes from x (height) and y (width) as shown at the field declaration.
			View layout = inflater.inflate(R.layout.ecpl_screen_popup,
					(ViewGroup) findViewById(R.id.popup_element));
			layout.setPadding(4, 4, 4, 4);
			
			CommonMethods.prtMsg("x :::::::::::"+x);
			CommonMethods.prtMsg("y::::::::::::::"+y);
			pwindo = new PopupWindow(layout, 50 * x / 100, 115*y/100,true);
			pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);

			btnClosePopup = (Button) layout.findViewById(R.id.btn_close_popup);
			saletxtView = (TextView) layout.findViewById(R.id.saletxtView);
			yesterdaysale = (TextView) layout.findViewById(R.id.yesterdaysale);
			yester_sale_popup = (TextView) layout.findViewById(R.id.yester_sale_popup);
			todaysaleQty = (TextView) layout.findViewById(R.id.todaysaleQty);
			yesterdaysaleqty = (TextView) layout.findViewById(R.id.yesterdaysaleqty);
			yester_saleqty_popup = (TextView) layout.findViewById(R.id.yester_saleqty_popup);
			
			todaysale = (TextView) layout.findViewById(R.id.todaysale);
			todaysoldQty = (TextView) layout.findViewById(R.id.today_saleQty_popup);
			today_sale_imagepopup = (ImageView) layout.findViewById(R.id.today_sale_imagepopup);
			today_sale_popup = (TextView) layout.findViewById(R.id.today_sale_popup);
			quote_popup = (TextView) layout.findViewById(R.id.quote_popup);
			yesterdaysalelay= (LinearLayout) layout.findViewById(R.id.yesterdaysalelay);
			yestersaleqtylay= (LinearLayout) layout.findViewById(R.id.yestersaleqtylay);
			todaysalelay= (LinearLayout) layout.findViewById(R.id.todaysalelay);
			today_soldqtylay= (LinearLayout) layout.findViewById(R.id.todaysaleQtylay);
			// From here ime_perloader and circleAnimation point at the popup's own loader view, so
			// preloaderStop and any later preloaderStart or LogoutFromServer act on that view
			// instead of the home screen's.
			ime_perloader=(ImageView)layout.findViewById(R.id.menu_imageView_preLoader);
			ime_perloader.setBackgroundResource(R.drawable.preloader);
			circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
			circleAnimation.setCallback(ime_perloader);
			
			CommonMethods.prtMsg("emp_code::::::::"+emp_code);
			
			saletxtView.setText("Hello "+logout_emp_code);
			
			// popupscreen needs the view fields assigned just above, so it must follow these
			// lookups.
			popupscreen();
			
			Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
			todaysalelay.startAnimation(animAlpha);
			
			
			
			
			String[] quotes={"Every individual has his own style, his own way of presenting himself on and off the field.",
	                "The only way of finding the limits of the possible is by going beyond them into the impossible.",
	                "Without inspiration the best powers of the mind remain dormant. There is a fuel in us which needs to be ignited with sparks.",
	                "Life consists not in holding good cards, but in playing those you hold well.",
	                "Hope is like the sun, which, as we journey toward it, casts the shadow of our burden behind us.",
	                "Believe with all of your heart that you will do what you were made to do.",
	                "Do you want to know who you are? Don't ask. Act! Action will delineate and define you."
	               };

			// Math.random() lies in [0,1), so multiplying by 7 and truncating gives an index from
			// 0 to 6, always in range.
			String randomQuote = quotes[(int) (Math.random() * quotes.length)];
			quote_popup.setText(randomQuote);
			
			
			
			
			// Both quantity and price sums go through qryPrice, which only parses the first column
			// of the first row. A date with no rows sums to NULL and shows 0.00. For example,
			// quantities 2 and 3.5 show "5.50".
			String today_sold_qty="SELECT SUM(itempopup_qty)  FROM report WHERE DATE LIKE '%"+ date_value +"%'";
			 double qty = qryPrice(today_sold_qty);
			 
			 String today_sold_price="SELECT SUM(PRICE)  FROM report WHERE DATE LIKE '%"+ date_value + "%'";
			 double price=qryPrice(today_sold_price);
			 
			today_sale_popup.setText(String.format("%.2f", price));
			 todaysoldQty.setText(String.format("%.2f", qty)); 
			 
			 
			 String today_sold_qty1="SELECT SUM(itempopup_qty)  FROM report WHERE DATE LIKE '%"+previous_day +"%'";
			 double qty1 = qryPrice(today_sold_qty1);
			 
			 String today_sold_price1="SELECT SUM(PRICE)  FROM report WHERE DATE LIKE '%"+ previous_day + "%'";
			 double price1=qryPrice(today_sold_price1);
			 
			 yester_saleqty_popup.setText(String.format("%.2f", qty1));
			 yester_sale_popup.setText(String.format("%.2f", price1));;
			 
			preloaderStop();
			 
			// Closing the popup dismisses it and hands over to MenuScreen, finishing this
			// activity.
			btnClosePopup.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					pwindo.dismiss();
					Intent in=new Intent(SaleandShop.this,MenuScreen.class);
					startActivity(in);
					finish();
					
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
	
	
	

	//getting item's qty sold today
	private ArrayList<ReportPojo> todaySale(String date_value) {
		
		// For each distinct item name from getColumn, adds a row only when that item's summed
		// quantity for the given date is non-zero.
		bildata.clear();
		CommonMethods.prtMsg("today date::::::;"+date_value);
		CommonMethods.prtMsg("list sizeeeeeee1::::::;"+column_list.size());
		for (int i =0; i < column_list.size(); i++) {
			
			String query1="SELECT SUM(itempopup_qty)  FROM report WHERE ITEM_NAME = '"+
			column_list.get(i)+"' AND DATE LIKE  '%" + date_value + "%'";
			CommonMethods.prtMsg("totquantity is1:::::"+query1);
			
			String queryPrice="SELECT SUM(PRICE)  FROM report WHERE ITEM_NAME = '"+ column_list.get(i)+"' AND DATE LIKE  '%" + date_value + "%'";
			CommonMethods.prtMsg("totprice is1:::::"+queryPrice);
			
			
		    
		    // Each qryQty call opens and closes the database, and this branch repeats the same
		    // query up to three times.
		    if (qryQty(query1) !=0.0) {
				ReportPojo r = new ReportPojo();
				// Sno is the item's position in column_list plus one, so skipped items leave gaps
				// in the numbering.
				r.setSno(String.valueOf(i + 1));
				r.setName(column_list.get(i));
				r.setQuantity(String.valueOf(qryQty(query1)));
				
				CommonMethods.prtMsg("setQuantity::::::::"+r.getQuantity());
				CommonMethods.prtMsg("called price:::::::::");
				
				// Unit price is total price divided by total quantity, formatted "#.##"; a price
				// sum of 150 over a quantity of 4 gives "37.5".
				r.setPrice(String.valueOf(new DecimalFormat( "#.##" ).format(qryPrice(queryPrice)/Double.valueOf(qryQty(query1)))));
				r.setTotal_price(String.valueOf(qryPrice(queryPrice)));

				CommonMethods.prtMsg("single qty price is1:::::" + r.getPrice());
				CommonMethods
						.prtMsg("total qty price is1:::::" + r.getTotal_price());
				CommonMethods.prtMsg("current date is1:::::" + r.getDate());
				
				
				bildata.add(r);
				// A row with sales hides the empty-state image, shows the quantity row and
				// refreshes the day's totals in the popup.
				today_sale_imagepopup.setVisibility(View.GONE);
				today_soldqtylay.setVisibility(View.VISIBLE);
				
				
				String today_sold_qty="SELECT SUM(itempopup_qty)  FROM report WHERE DATE LIKE '%"+ date_value +"%'";
				 double qty = qryPrice(today_sold_qty);
				 
				 String today_sold_price="SELECT SUM(PRICE)  FROM report WHERE DATE LIKE '%"+ date_value + "%'";
				 double price=qryPrice(today_sold_price);
				 
				 today_sale_popup.setText(String.format("%.2f", price));
				 todaysoldQty.setText(String.format("%.2f", qty)); 
			  }
		}
		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());
		return bildata;
	}

	// Clears and returns the report list
	private ArrayList<ReportPojo> getItemReport(String item_id) {
	
		bildata.clear();

		CommonMethods.prtMsg("The return list size is ::::::" + bildata.size());

		return bildata;
	}



	// Returns the first column of the query result as a double
	public double qryPrice(String q) {
		// Stays 0.0 when there are no rows or when the query itself fails, since the catch is
		// empty.
		double a = 0.0;
		Cursor c = null;
		try {
			SQLiteDatabase mDatabase = db.open().getDatabaseObj();
			c = mDatabase.rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is 111::::::"+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					 CommonMethods.prtMsg("price::::::::::::::111"+ c.getString(0));
					// SUM over no matching rows gives one NULL row. getString returns null,
					// parseDouble throws, and the catch leaves the result at 0.0. If a query
					// returns several rows, the last row's value wins. This method closes the
					// cursor but not the database.
					a = Double.parseDouble(c.getString(0));
				}
			}
		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return a;
	}
	// Returns the first column of the query result as a double
	public double qryQty(String q) {
		// Works like qryPrice; Double.valueOf and Double.parseDouble accept the same text, so the
		// two differ only in closing the database.
		double a = 0.0;  
		Cursor c = null;
		try {
			SQLiteDatabase mDatabase = db.open().getDatabaseObj();
			c = mDatabase.rawQuery(q, null);
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				while (c.moveToNext()) {
					CommonMethods.prtMsg("qty::::::::::::::" + c.getString(0));
					// As in qryPrice, a NULL sum ends in the catch and returns 0.0. Unlike
					// qryPrice, the database is also closed after every call, so each call
					// reopens it.
					a = Double.valueOf(c.getString(0));
				}
			}
		} catch (Exception e) {
		} finally {
			 c.close();
			db.close();
		}
		return a;
	}

	// Fetches the corresponding column value based on the column name
	private ArrayList<String> getColumn(String item_id) {
		CommonMethods.prtMsg("Calling getColmn");
		// A raw HashSet removes repeated names, so after the copy back the order follows set
		// iteration, not the query order.
		HashSet hs=new HashSet();
		Cursor c = null;
		
		// The argument is used as a column name in the SQL text, not as a value.
		String query = "select " + item_id + "  from report";
		CommonMethods.prtMsg("query is:::::" + query);
		try {
			SQLiteDatabase mDatabase = db.open().getDatabaseObj();
			c = mDatabase.rawQuery(query, null);  
			CommonMethods.prtMsg("The selected elist activity count is ::::::"
					+ c.getCount());
			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {
					// Appends to column_list without clearing it first; the set pass below then
					// removes repeats, including those left over from earlier calls. Rows "tea",
					// "milk", "tea" leave two entries.
					column_list.add(c.getString(0));
					CommonMethods.prtMsg("selected data::::::::::"
							+ column_list.size());
				}
				hs.addAll(column_list);
				column_list.clear();
				column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;"+ column_list.size());
			}
		} catch (Exception e) {
		} finally {
			c.close();
			db.close();
		}
		return column_list;
	}
	
	private void getItemqty() {
	}

	
	private void popupscreen() {	
		
		CommonMethods.prtMsg("x :::::::::::"+x);
		CommonMethods.prtMsg("y::::::::::::::"+y);
		
		
		LinearLayout.LayoutParams dealerlay = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// Sizes come from x (height) and y (width): with x=1280 and y=720 each summary row is 896
		// wide and 72 tall. One LayoutParams object is shared by all four rows.
		dealerlay.width  = 70*x/100;
		dealerlay.setMargins(10, 0, 10, 0); 
		dealerlay.height = 10*y/100;
		yesterdaysalelay.setLayoutParams(dealerlay);
		yestersaleqtylay.setLayoutParams(dealerlay);
		todaysalelay.setLayoutParams(dealerlay);
		today_soldqtylay.setLayoutParams(dealerlay);
		
		
		LinearLayout.LayoutParams popup_btnParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// The close button is 20% of x wide and 8% of y tall.
		popup_btnParams.width = 20*x/100;
		popup_btnParams.height = 8*y/100;
		btnClosePopup.setLayoutParams(popup_btnParams);
		
		LinearLayout.LayoutParams textbtnParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		textbtnParams.width= 22*x/100;
		textbtnParams.height = 10*y/100;
		
		todaysale.setLayoutParams(textbtnParams);
		todaysaleQty.setLayoutParams(textbtnParams);
		yesterdaysaleqty.setLayoutParams(textbtnParams);
		yesterdaysale.setLayoutParams(textbtnParams);
		
		
		LinearLayout.LayoutParams textbtn1Params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// The value views get a narrower 10% of x width and a taller 12% of y height.
		textbtn1Params.width= 10*x/100;
		textbtn1Params.height = 12*y/100;
		yester_sale_popup.setLayoutParams(textbtn1Params);
		yester_saleqty_popup.setLayoutParams(textbtn1Params);
		todaysoldQty.setLayoutParams(textbtn1Params);
		today_sale_popup.setLayoutParams(textbtn1Params);
		
		
		LinearLayout.LayoutParams textbtn2Params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		textbtn2Params.width= 4*x/100;
		textbtn2Params.height = 4*y/100;
		today_sale_imagepopup.setLayoutParams(textbtn2Params);
				
					
		
		
		

	}
	private void initailize() {
		
		// Looks up the home screen views; every other method that touches these fields assumes
		// this ran first.
		saleimageButton = (ImageView) findViewById(R.id.saleimageButton);
		shopimageButton = (ImageView) findViewById(R.id.shopimageButton);
		report_textView=(TextView)findViewById(R.id.report_text);
		sale_textView=(TextView)findViewById(R.id.menusaletext);
		shop_textView=(TextView)findViewById(R.id.menushoptext);
		report_img=(ImageView)findViewById(R.id.report_img);
		report_layout=(LinearLayout)findViewById(R.id.report_layout);
		report_layout.setVisibility(View.VISIBLE);
		shopmenulay=(LinearLayout)findViewById(R.id.shopmenulay);
		salemenulay=(LinearLayout)findViewById(R.id.salemenulay);
		saleshop_lay=(LinearLayout)findViewById(R.id.saleshop_lay);
		ime_perloader=(ImageView)findViewById(R.id.menu_imageView_preLoader);
		hideimage=(ImageView)findViewById(R.id.findbillsaleshophome);
		
		// The loader animation is the view background cast to AnimationDrawable, and setCallback
		// ties its frame redraws to that view.
		ime_perloader.setBackgroundResource(R.drawable.preloader);
		circleAnimation = (AnimationDrawable) ime_perloader.getBackground();
		circleAnimation.setCallback(ime_perloader);
	}
	
	public void preloaderStart() {
		CommonMethods.prtMsg("starts");
		// Posting the runnable lets the loader become visible before the popup's database work
		// runs on the UI thread.
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	
	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
			
			// The dates must be set before initiatePopupWindow, whose sums filter on them.
			currentDate();
			prevoiusDate();
			
			initiatePopupWindow();
		}
	}
	public void preloaderStop() {
		CommonMethods.prtMsg("stops");
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	
	
	private void screenArrange() {
		// Reads the metrics again; here height and width carry their real meaning, while
		// saleshop_lay below still uses x and y.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		CommonMethods.prtMsg("width:::::::::::::::::::" + width);
		CommonMethods.prtMsg("height::::::::::::::::::" + height);

		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Each menu block takes 49% of the width and half the height, and each image 25% by 17%.
		buttonParams.width = 49 * width / 100;
		buttonParams.gravity = Gravity.CENTER;
		buttonParams.height = 50 * height / 100;
		shopmenulay.setLayoutParams(buttonParams);
		salemenulay.setLayoutParams(buttonParams);
		
		
		LinearLayout.LayoutParams routebutLay = new LinearLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		routebutLay.width = 90*x/100;
		routebutLay.gravity = Gravity.CENTER; 
		routebutLay.setMargins(30, 0,30, 0);
		routebutLay.height=70*y/100;
		saleshop_lay.setLayoutParams(routebutLay);
		saleshop_lay.setBackgroundResource(R.drawable.border_style);
		
		
		

		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageParams.width = 25 * width / 100;
		imageParams.gravity = Gravity.CENTER; 
		imageParams.height = 17 * height / 100;
		report_img.setLayoutParams(imageParams);
		saleimageButton.setLayoutParams(imageParams);
		shopimageButton.setLayoutParams(imageParams);
		
		
		
		// Text size depends on width in pixels: 600 and up gives 16, 502 to 599 gives 15, 261 to
		// 501 gives 14, and 260 or less gives 13. A width of 501 therefore gets 14.
		if (width >= 600) {
			
			report_textView.setTextSize(16);
			sale_textView.setTextSize(16);
			shop_textView.setTextSize(16);
		} else if (width > 501 && width < 600) {
			report_textView.setTextSize(15);
			sale_textView.setTextSize(15);
			shop_textView.setTextSize(15);
		} else if (width > 260 && width <= 501) {
			report_textView.setTextSize(14);
			sale_textView.setTextSize(14);
			shop_textView.setTextSize(14);
		} else if (width <= 260) {
			report_textView.setTextSize(13);
			sale_textView.setTextSize(13);
			shop_textView.setTextSize(13);
		}
	}
	
	@Override
	public void onBackPressed() {
		CommonMethods.prtMsg("back preseeeeeeeeeeeeeeeeeeeeddddddddddddddddd::::::::::::");
		// Back opens the launcher home screen and finishes this activity instead of returning to
		// an earlier screen.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);

		finish();
	}
	public void queryEmpCodeDB() {
		// The local db shadows the billing database field and opens the user database instead.
		KeralaDatabaseHelper db = new KeralaDatabaseHelper( getApplicationContext());
		CommonMethods.prtMsg("Query emp code db method called :::::::::::");
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().query("user", null, null, null,
					null, null, null);

			int emp_code_index = c.getColumnIndex("emp_code");
			
			c.getColumnIndex("version_no");
			c.getColumnIndex("imei_no");
			c.getColumnIndex("emp_id");
			c.getColumnIndex("role");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");

			
			// Every row overwrites the fields, so the last user row wins. If the table is empty
			// the fields keep their earlier values, null on first use.
			while (c.moveToNext()) {

				emp_code = c.getString(emp_code_index);
				
				logout_emp_code = c.getString(logout_emp_code_index);
				logout_emp_id = c.getString(logout_emp_id_index);
				
				
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);
				
				CommonMethods.prtMsg("The emp code is ::::" + emp_code);
				

			}
			
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");

		} finally {
			c.close();
			db.close();
		}
	}

	
	@Override
	protected void onDestroy() {
		// Unregisters the same receiver instance that onCreate registered.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	public void updateEnd() {
		// Runs only when the stored prev_date equals today; commit writes the flag before
		// returning.
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("endsale", false);
		CommonMethods.prtMsg("Is endsale ::in sale and shop::");
		e.commit();
	}
	
	/* get mainRoute_id*/
	private void querymainRouteId() {
		
		// Only the first route is used: the loop runs once, with index 0.
		try {
			String q = "SELECT * FROM billRouteList";
			CommonMethods.prtMsg("The get main route id:::" + q);
			routedto = queryRouteID(q);
			CommonMethods.prtMsg("The routedto:::" + routedto+ " " +routedto.size());

			for (int i = 0; i < 1; i++) {
				CommonMethods.prtMsg("The routedto::sizeeeeeeee:" + routedto + " " +routedto.size());
				// routt is sized to the route count, but only its first slot is filled. An empty
				// route list makes get(0) throw, which lands in the catch and starts logout.
				routt = new String[routedto.size()];
				
				
				routt[i]=routedto.get(i).getRoute_name();
				CommonMethods.prtMsg("The getRoute_name() size is ::::::::" + routt[i]);
				// sqlEscapeString wraps the route name in quotes and doubles any quote inside it.
				String s = "SELECT * FROM ECPLStockdetails WHERE route_name = "+DatabaseUtils.sqlEscapeString(routt[i]);
				CommonMethods.prtMsg("The get main stock id ::::::" + s);
				stock_items  = queryItems(s);
				
			} 
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Sorry , Something went wrong..",Toast.LENGTH_LONG).show();
			LogoutFromServer();

		}

	}
	
	/* main route name*/
	public List<RouteDto> queryRouteID(String qry) {
		
		// Builds one RouteDto per row with route_id parsed as an int. A null or non-numeric value
		// ends the loop in the empty catch, and the routes read so far are returned.
		CommonMethods.prtMsg("The queryrouteDB  :::::queryRouteID:::" + qry);
		List<RouteDto> li = new ArrayList<RouteDto>();
		Cursor c = null;
		try {
			CommonMethods.prtMsg("try");
			SQLiteDatabase mDatabase = db.open().getDatabaseObj();
			c = mDatabase.rawQuery(qry, null);
			int id_index = c.getColumnIndex("route_id"); 
			int name_index = c.getColumnIndex("route_name");

			CommonMethods.prtMsg("The RouteDto count is ::::::::"+ c.getCount());

			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					RouteDto s = new RouteDto();
					s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods.prtMsg("The setRoute_id is ::::::::"+ Integer.parseInt(c.getString(id_index).toString()));
					CommonMethods.prtMsg("The setRoute_name is ::::::::"+ c.getString(name_index).toString());

					li.add(s);
				}

			}

		} catch (Exception e) {

		} finally {
			if (c != null) {
				c.close();
			}
			// Closes the billing database after every call, whether or not the query succeeded.
			db.close();
		}
		CommonMethods.prtMsg("The return RouteDto list is ::::::::"
				+ li.size()+li);
		return li;
	}
	
	/* get item_id and item name form mainroute id*/	
	public List<StockDto> queryItems(String qry) {
		CommonMethods.prtMsg("The queryItems  ::::::::" + qry);
		List<StockDto> li = new ArrayList<StockDto>();
		Cursor c = null;
		try {
			SQLiteDatabase mDatabase = db.open().getDatabaseObj();
			c = mDatabase.rawQuery(qry, null);

			CommonMethods.prtMsg("The StockDto count is :::for main route id:::::"
							+ c.getCount());

			int item_index = c.getColumnIndex("available_item");
			int id_index = c.getColumnIndex("stock_id");
			int route_id=c.getColumnIndex("route_id");
				

			int count = c.getCount();
			CommonMethods.prtMsg("The database count is ::::in  stocklist:::"+ count);
			CommonMethods.prtMsg("The route_id count is ::::in  stocklist:::"+ route_id);
			if (c.getCount() > 0) {
				
				
				
				CommonMethods.prtMsg("The main route_id count is ::::in  stocklist:::"+ route_id);

				
			}
			// Each row overwrites item_id, item and mRouteId, so the last stock row wins. Its
			// route id is also copied into BillingConstant.cancelmainrouteId.
			while (c.moveToNext()) {
				item_id = c.getString(id_index);
				item = c.getString(item_index);
				mRouteId = c.getString(route_id);
				
				CommonMethods.prtMsg("mainRouteId:::::::::mRouteId:::::::::::"	+ mRouteId);
				BillingConstant.cancelmainrouteId=mRouteId;
				CommonMethods.prtMsg("item_id:::::::::::::::item_id:::::"+ item_id);

			}
			// With no stock rows, item keeps its previous value, null on first use, which shows
			// the "No items found!!" dialog.
			if (item == null || item.length() == 0) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(	this);
				alertDialogBuilder.setTitle("ECPL");
				CommonMethods.prtMsg("The entered is ::item_id::::::" + item);

				alertDialogBuilder.setMessage("No items found!!").setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
								
							}
						});

				AlertDialog alertDialog = alertDialogBuilder.create();

				alertDialog.show();

			}
			CommonMethods.prtMsg("item_id::::" + item_id);
			
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}

		CommonMethods.prtMsg("stock list is::::query items::::::::::"
				+ li.size());
		return li;
	}

	
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		  @Override
		  public void onReceive(Context context, Intent intent) {
		    
			  
		  }
		};
		

	/*Start user's logout*/
	public void LogoutFromServer() {
		// Starts the loader and clears the outgoing lists so formJson builds from empty lists.
		ime_perloader.setVisibility(View.VISIBLE);
		circleAnimation.start();

		finalscreenbill.clear();
		finalscreenshop.clear();
		finalscreencancel.clear();

		if (Connectivity.isConnected(this)) {

				// data must be filled here on the UI thread before getLogin starts, because
				// doInBackground posts that field.
				data=formJson();
				CommonMethods.prtMsg("logout sale...."+data.toString());
			
			
			// last_login is read before updatelastlogin overwrites the key, so it holds the
			// previously stored code, or logout_emp_code when none was stored.
			last_login = pref.getString("lastlogin",logout_emp_code);
			updatelastlogin(logout_emp_code);
			CommonMethods.prtMsg("Emp code:::last_login::in home:::emp_id:"+last_login);
			
			Toast.makeText(this, "Logout!!!!!!!!!!!", Toast.LENGTH_SHORT).show();
			new getLogin().execute();
		} else {
			// Offline: nothing is posted or cleared; the loader stops and a toast asks for a
			// network connection.
			preloaderStop();
			Toast.makeText(this, "Please check your network connection",Toast.LENGTH_SHORT).show();
		}
	}
	
	/*save the given emp code as last login*/
	public void updatelastlogin(String code) {
		// commit writes the code synchronously under "lastlogin".
		SharedPreferences.Editor e = pref.edit();
		e.putString("lastlogin",code);
		e.commit();
		CommonMethods.prtMsg("lastlogin:::::::::::::::::::" + code);
	}
	
	
	/*background task that posts the logout data to the server*/
	private class getLogin extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

				// Posts data to LOGOUT_URL. Any exception is swallowed and leaves res unchanged,
				// so a null res becomes an empty string.
				try {
					HttpConfig ht = new HttpConfig();
					res = ht.doPostEcpl(data,WebConfig.LOGOUT_URL);
					CommonMethods.prtMsg("RESPONSE CODE ==========================>"+ res);

				} catch (Exception e) {
					
				}

				String result = res != null ? res.toString() : "";
				CommonMethods.prtMsg("after posting the result is:::::"+ result.toString());
				return result;

			

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Runs on the UI thread, stops the loader, then branches on the reply.
			preloaderStop();

			
			json_valid = CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::json_valid"+ json_valid);
			
			if (json_valid == true) {

				if (result != null && result.length() > 0) {

					
					@SuppressWarnings("unused")
					Gson gson = new Gson();
					JSONObject jObj = null;

					try {

						jObj = new JSONObject(result);

					} catch (JSONException e) {

						e.printStackTrace();
					}

					String actualData = new String(jObj.toString().trim());
					Gson g = new Gson();
					LogoutResponseDto logout_response = g.fromJson(actualData,
							LogoutResponseDto.class);

					// A non-empty is_success triggers the full local wipe: bill items, the alarm,
					// the login flag, the CommonManager tables, shop data, GPS and the location
					// alarm, in that order, before Login opens.
					if (logout_response.getIs_success() != null && logout_response.getIs_success().length()>0) {

						CommonMethods.prtMsg("Alex test logout from server in timer service ::::"+ logout_response.getIs_success());
						deletebillDB();
						CommonMethods com = new CommonMethods(getApplicationContext());
						com.cancelAlarm();

						// update login status false
						updateCredentials();

						// clear stored data
						CommonManager s = new CommonManager(getApplicationContext());
						s.deleteRouteListData();
						s.deleteUserData();
						s.deleteAreaListData();
						s.clearPushDB();
						s.clearTimeDB();
						s.clearPushMsgDB();
						s.deleteLocationData();
						
						//For new added shop for manual sync
						ShopData shop=new ShopData(getApplicationContext());
						shop.clearData();
						
						// stop GPS
						GPSService mGPSService = new GPSService(getApplicationContext());
						mGPSService.closeGPS();
						
						CommonMethods comLocation = new CommonMethods(getApplicationContext());
						comLocation.cancelLocationAlarm(); 
						
						

						// The activity is started from the application context, which needs
						// FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK removes the old task's activities.
						Intent dialogIntent = new Intent(getBaseContext(),Login.class);
						dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						dialogIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
										| Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						dialogIntent.setClass(getApplicationContext(),Login.class);
						CommonMethods.prtMsg("LLLLLLLLL...."+isUpdateClicked);
						
						

						getApplication().startActivity(dialogIntent);
						
						// Opens the update link only when logout was started from the Update
						// button, after Login has been launched.
						if (isUpdateClicked)
						{
							mResult.openUpdateLink();
						}
						finish();
						
						

					} else if (logout_response.getIs_failure() != null && logout_response.getIs_failure().length()>0) {
						CommonMethods.prtMsg("Failure in background logout service ::::::::");
						String failure_msg=logout_response.getIs_failure().toString().trim();
						// The checks run in order, so a message containing both "blocked" and
						// "failure" takes the blocked path. Any other failure text does nothing.
						if(failure_msg.contains("blocked")){
							updateBlockedCredentials();
						Intent in=new Intent(SaleandShop.this,BlockedUser.class);
						startActivity(in);
						finish();
						}
						else if(failure_msg.contains("no_user")){
							Toast.makeText(SaleandShop.this, "Sorry!There is no user.", Toast.LENGTH_SHORT).show();
							updateCredentials();
						}
						
						else if(failure_msg.contains("failure")){
							Toast.makeText(SaleandShop.this, "Sorry!logout failed.", Toast.LENGTH_SHORT).show();
						}
						
					}
				} else {
					// A reply that passed the JSON check but is empty shows the "Server down!"
					// dialog.
					CommonMethods.prtMsg("Server down while posting shop datas::::::");
					displayDialog();
				}

			} else {
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(),"Please check your Network Connection", Toast.LENGTH_SHORT)	.show();

			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}
	
	/*converted bill and shop to json*/
	public String formJson() {
		// Location comes first so the latitude and longitude fields are current when the DTO reads
		// them.
		getLocationData();

		LogoutPostDto dto = new LogoutPostDto();
		
		// Re-reads the user table so logout_emp_code and logout_emp_id are current.
		queryEmpCodeDB(); // getEmpCode
		

		dto.setImei_no(Constant.Imei_no);
		dto.setEmp_code(logout_emp_code);
		dto.setEmpId(logout_emp_id);

		ShopData sh = new ShopData(getApplicationContext());
		finalscreenshop.addAll(sh.collectData());

		AllBillData bill = new AllBillData(getApplicationContext());
		finalscreenbill.addAll(bill.collectData());
		
		// drop shops that already appear in a bill
		for (int i = 0; i < finalscreenbill.size(); i++) {
			String mShopIdBilllist = finalscreenbill.get(i).getShopDetailsDtos().getShopId();
			CommonMethods.prtMsg("getShop_name collect data:::::::"	+ finalscreenbill.get(i).getShopDetailsDtos().getShop_name());
			for (int j = 0; j < finalscreenshop.size(); j++) {

				if (finalscreenshop.get(j).getShopId().equalsIgnoreCase(mShopIdBilllist)) {
					
					finalscreenshop.remove(j);
					j--;

				}

			}
		}
		

		CancelbillData cancelbill = new CancelbillData(getApplicationContext());
		finalscreencancel.addAll(cancelbill.collectData());
		
		CommonMethods.prtMsg("finalscreenshop::" + finalscreenshop.size()
				+ " bill::::finalscreenbill:" + finalscreenbill.size());
		CommonMethods.prtMsg("shop collect data:::::::" + sh.collectData()
				+ " bill.collectData() :::::" + bill.collectData().size());

		// collectData is called again for these checks; shop and bill lists are attached only when
		// a fresh collection is non-empty, while cancellations are always attached.
		if (sh.collectData() != null && sh.collectData().size() > 0) {
			dto.setShop_details(finalscreenshop);
		}
		if (bill.collectData() != null && bill.collectData().size() > 0) {
			dto.setBillingDtos(finalscreenbill);
		}
		dto.setLatitude(String.valueOf(latitude));
		dto.setLongitude(String.valueOf(longitude));
		// The logout body is always sent with type "manual".
		dto.setType("manual");
		dto.setBillCancelDtos(finalscreencancel);

		

		
			String d = new Gson().toJson(dto);
			CommonMethods.prtMsg("d is in logout:::"+d.toString());
			CommonMethods.prtMsg("final logout details::::::::"
					+ dto.getShop_details().size() + " bill:::::"
					+ dto.getBillingDtos().size());
			
	
			return d; 
			
		
		
	}

	/*Get location data for logout*/
	public void getLocationData() {

		GPSService mGPSService = new GPSService(getApplicationContext());
		mGPSService.getLocation();

		// The GPS fix is used only when both coordinates are non-zero; otherwise the fused
		// location is tried. If that is null too, the fields keep their earlier values.
		if ((mGPSService.getLatitude() != 0.0) && (mGPSService.getLongitude() != 0.0)) {
			latitude = mGPSService.getLatitude();
			longitude = mGPSService.getLongitude();
			CommonMethods.prtMsg("The Gps location is :::" + latitude
					+ "Longi ::::;" + longitude);

		} else {
			Location location1 = fusedLocationService.getLocation();
			if (location1 != null) {
				CommonMethods.prtMsg("The fused location is ::::::::"
						+ location1.getLatitude() + " longitude ::::::"
						+ location1.getLongitude());
				latitude = location1.getLatitude();
				longitude = location1.getLongitude();

			}

		}
	}

	/*Set login status to false*/
	public void updateCredentials() {
		SharedPreferences.Editor e = pref.edit();
		// commit writes login=false synchronously.
		e.putBoolean("login", false);
		e.commit();
	}
	
	/*Mark the user as blocked*/
	public void updateBlockedCredentials() {
		SharedPreferences.Editor e = pref.edit();
		// Sets the blocked flag before BlockedUser is opened.
		e.putBoolean("blocked", true);
		e.commit();
	}

	/*Delete bill items from billingDB*/
	public void deletebillDB() {
		try {
			// Deletes every row of billitems through a new helper instance, leaving the field db
			// untouched; errors are only printed.
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	/*Delete data from the user table*/
	public void deleteUserData() {
		try {
			KeralaDatabaseHelper db = new KeralaDatabaseHelper( getApplicationContext());
			// Deletes every row of the user table; errors are only printed.
			db.open().getDatabaseObj().delete("user", null, null);
			CommonMethods.prtMsg("Cleared user table ::::");
			db.close();
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	
	
	public void displayDialog() {
		
		// The dialog cannot be cancelled by back or an outside tap; only OK closes it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);
		alertDialogBuilder.setMessage("Server down!")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}
	
	
	/*check for a newer app version*/
	public void checkNewApp_Version() {
			
			// Runs the version check and, when the result reports a newer version, shows a dialog
			// that cannot be cancelled by back or an outside tap. Cancel finishes this activity.
			new CheckNewAppVersion(SaleandShop.this).setOnTaskCompleteListener(new CheckNewAppVersion.ITaskComplete() {

				@Override
				public void onTaskComplete(final CheckNewAppVersion.Result result) {
					
					boolean isNewVersion = result.hasNewVersion();
					if (isNewVersion)
					{
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleandShop.this);
						alertDialogBuilder.setTitle("ECPL Alert");
						alertDialogBuilder.setIcon(R.drawable.alert);
						alertDialogBuilder.setMessage("Please Update your app from play store!!").setCancelable(false)
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();  
								finish(); 
								
							}
						})
						.setPositiveButton("Update", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								
								CommonMethods.prtMsg("APK Update.....aa "+isUpdateClicked);
								
								// isUpdateClicked and mResult must be set before LogoutFromServer,
								// because getLogin's onPostExecute reads them after a successful
								// logout.
								isUpdateClicked=true;
								mResult =result;
								
								LogoutFromServer();
								dialog.cancel();
							} 
						});
						AlertDialog alertDialog = alertDialogBuilder.create(); 
						alertDialog.show(); 
					}
					
					CommonMethods.prtMsg("Version Updaterrr : "+isNewVersion+"  "+result.getNewVersionCode()+"  "+result.getOldVersionCode());
					
				}
			}).execute();
		}
	 
	 
}
