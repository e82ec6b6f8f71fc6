/*
 * Lists shops saved on the device in two tabs, "created" shops whose send status is 'Not' and
 * shops from the stored table, and opens a detail screen for the tapped one. Each fetch method
 * fills a shared static list and then shows either the list or a no-data panel. The field
 * check_activity records which tab is showing. The item-click listener reads that flag to choose
 * the next screen, and the OK button and Back both return to Home.
 */
package com.brivofen.velvirex.ecpl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.adapter.PendingShopAdapter;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.manager.UpdateShopData;
import com.brivofen.velvirex.ecpl.pojo.PendingShopListDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

public class PendingShopList extends Activity {

	ListView lv;

	/**
	 * Static, so the list outlives this activity and is shared by every instance. fetchOfflineshop
	 * empties it before each refill.
	 */
	public static List<PendingShopListDto> pendingShopList = new ArrayList<PendingShopListDto>();
	
	/**
	 * Static store-tab list. fetchStoredshop appends to it and does not call clear() on it.
	 */
	public static List<PendingShopListDto> storeShopList = new ArrayList<PendingShopListDto>();
	
	TextView txt_created_shop, no_data, txt_stored_shop;

	LinearLayout list_layout, bttn_layout;

	Button okay;
	
	/**
	 * Row count of the most recent query. Zero or less sends the screen to the no-data panel.
	 */
	int pending_count = 0;
	
	/**
	 * False while the pending tab is shown and true for the stored tab. The item-click listener
	 * reads it to pick the destination screen.
	 */
	boolean check_activity = false;

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pending_shop);
		initialize();
		screenArrange();
		lv.setVisibility(View.VISIBLE);

		check_activity = false;
		
			// getDefaultAdapter returns null on devices without Bluetooth, so the null check comes
			// before isEnabled. An enabled adapter is switched off when this screen opens.
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();

		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}
		
		// The pending tab is the one loaded on first display.
		fetchOfflineshop();
		
		txt_created_shop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The old adapter is detached before reloading, so the list never shows rows from
				// the other tab while the query runs.
				lv.setAdapter(null);
				fetchOfflineshop();
				check_activity = false;
				txt_stored_shop.setBackgroundColor(Color.parseColor("#f47c30"));
				txt_created_shop.setBackgroundColor(Color.parseColor("#80000000"));
			}
		});
		txt_stored_shop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				lv.setAdapter(null);
				
				fetchStoredshop();
				check_activity = true;
				txt_stored_shop.setBackgroundColor(Color.parseColor("#80000000"));
				txt_created_shop.setBackgroundColor(Color.parseColor("#f47c30"));
				}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// The item is taken from the adapter currently attached to the list, so it matches
				// whichever tab is showing.
				PendingShopListDto obj = (PendingShopListDto) parent
						.getAdapter().getItem(position);

				String shop_id = obj.getId();

				// The tapped shop's id string, not its list index, is stored in the shared static
				// field.
				Constant.selected_position = shop_id;
				
				CommonMethods.prtMsg("check value is::"+check_activity);
				
				
				// Pending shops open in UpdateShopDetails, stored shops in AvailableShopDetails.
				if(!check_activity){
					// The pending shop is loaded by id before UpdateShopDetails starts. The stored
					// branch below skips this step.
					UpdateShopData.loadPendingShop(getApplicationContext(), shop_id);
					startActivity(new Intent(PendingShopList.this,
							UpdateShopDetails.class));

					CommonMethods.prtMsg("check value is::EditShopDetails"+check_activity);
					
					// Closing this activity keeps it off the back stack.
					finish();
				}
				else{
					
					startActivity(new Intent(PendingShopList.this,
							AvailableShopDetails.class));
					CommonMethods.prtMsg("check value is::AvailableShopDetails"+check_activity);
					finish();
				}
			}
		});

		okay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent(PendingShopList.this,Home.class));
				finish();
			}
		});


	}
	
	/**
	 * Saves the full display size in pixels into BillingConstant and stretches the list to fill
	 * its parent in both directions.
	 */
	@SuppressLint("NewApi")
	private void screenArrange() {
		DisplayMetrics displayMetrics = new DisplayMetrics();

		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;

		BillingConstant.screenWidth = width;
		BillingConstant.screenHeight = height;

		LinearLayout.LayoutParams HedderParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		HedderParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		HedderParams.height = LinearLayout.LayoutParams.MATCH_PARENT;

		
		lv.setLayoutParams(HedderParams);

	}
	
	
	public void initialize() {
		
		// Only the constructor's effect matters here, because the new object is not kept.
		new CommonManager(getApplicationContext());

		txt_created_shop = (TextView) findViewById(R.id.createdshopbtn);
		txt_stored_shop = (TextView) findViewById(R.id.storedshopbtn);
		
		lv = (ListView) findViewById(R.id.listitem);
		list_layout = (LinearLayout) findViewById(R.id.pending_list_view_layout);
		bttn_layout = (LinearLayout) findViewById(R.id.nodata_layout);
		okay = (Button) findViewById(R.id.nodata_btn);
		no_data = (TextView) findViewById(R.id.no_data);

	}

	/**
	 * Rebuilds the pending tab from shop_details rows whose is_send_status is 'Not'. It must run
	 * after initialize(), because it uses the views found there.
	 */
	public void fetchOfflineshop(){
		
		txt_created_shop.setBackgroundColor(Color.parseColor("#80000000"));
		txt_stored_shop.setBackgroundColor(Color.parseColor("#f47c30"));
		// Emptied first so that repeated taps on the tab do not add the same rows twice.
		pendingShopList.clear();
		
		PendingShopAdapter clearAdapter = new PendingShopAdapter(PendingShopList.this, pendingShopList);
		
		
		clearAdapter.clearData();
		clearAdapter.notifyDataSetChanged();
		
		CommonMethods.prtMsg("pendingShopList in offline::"+ pendingShopList.size());
		check_activity = false;
		
		final KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		
		Cursor c = null;
		
		try {
			// shops that have not yet been sent
			String qry = "SELECT * FROM shop_details WHERE is_send_status='Not'";

			// open() must come before getDatabaseObj(). The finally block closes the cursor and
			// the helper on every path, including the early return below.
			c = db.open().getDatabaseObj().rawQuery(qry, null);

			// Column indexes are looked up once and reused for every row. A missing column gives
			// -1 from getColumnIndex.
			final int shop_name = c
					.getColumnIndex("shop_name");
			final int shop_address = c
					.getColumnIndex("shop_address");
			final int id = c.getColumnIndex("id");

			CommonMethods.prtMsg("The pending shop list in db ::::"+c.getCount());

			pending_count = c.getCount();

			// With no rows, the list layout is hidden and the no-data layout with its OK button is
			// shown instead.
			if(pending_count <=0){
				
				CommonMethods.prtMsg("There is no data in DB:::::");

				list_layout.setVisibility(View.GONE);
				bttn_layout.setVisibility(View.VISIBLE);

				no_data.setText("");
				no_data.setText("There is no data in Pending shops");

				return;
			}
			while (c.moveToNext()) {

				String str_shop_name = c.getString(shop_name);
				String str_address = c.getString(shop_address);
				// The id is read as an int and kept as a string, so a row id of 7 becomes "7". The
				// item-click listener passes that string on.
				String str_id = String.valueOf(c.getInt(id));
				
				PendingShopListDto p = new PendingShopListDto();
				
				p.setShop_name(str_shop_name);
				p.setAddress(str_address);
				p.setId(str_id);

				pendingShopList.add(p);
				
				CommonMethods.prtMsg("pendingShopList in offline::"+ pendingShopList.size());
				
			}
			
			if(pendingShopList.isEmpty()
				&& pendingShopList == null)	
			{
				CommonMethods.prtMsg("There is no data in DB:::::");
				
				bttn_layout.setVisibility(View.VISIBLE);
			}
			else
			{
			CommonMethods.prtMsg("pendingShopList inside offline::"+ pendingShopList.size());

			// A new adapter wraps the refilled static list each time the tab loads.
			PendingShopAdapter pendingAdapter = new PendingShopAdapter(
					PendingShopList.this, pendingShopList);
			lv.setAdapter(pendingAdapter);
			lv.invalidateViews();
			pendingAdapter.notifyDataSetChanged();
			CommonMethods.prtMsg("!pendingShopList.isEmpty() offfdb ::::"			
					+ pendingShopList.toString() + " sizzzeeeeeeeeeee  "+ pendingShopList.size());

			list_layout.setVisibility(View.VISIBLE);
			
			lv.setVisibility(View.VISIBLE);
			
			CommonMethods.prtMsg("lv value is::offff:"+lv.toString()+"  "+lv);
			
			bttn_layout.setVisibility(View.GONE);}

		} catch (SQLException e) {
			CommonMethods.prtMsg("Sql exception in pending shop details ::::" + e.toString());
		}finally{
			if (c != null) c.close();db.close();
		}
	}
	
	/**
	 * Loads every row of stored_shop_details into the store tab and sets check_activity to true
	 * before querying.
	 */
	public void fetchStoredshop(){	
		
			
			
			txt_created_shop.setBackgroundColor(Color.parseColor("#f47c30"));
			txt_stored_shop.setBackgroundColor(Color.parseColor("#80000000"));
			check_activity = true;
			
			// This adapter is used only to call clearData; the list view gets a separate adapter
			// further down.
			PendingShopAdapter storeAdapter = new PendingShopAdapter(PendingShopList.this, storeShopList);
			
			storeAdapter.clearData();
			storeAdapter.notifyDataSetChanged();
			
			CommonMethods.prtMsg("pendingShopList in store::"+ storeShopList.size());
			
			final KeralaDatabaseHelper db = new KeralaDatabaseHelper(this);
			
			Cursor c = null;
			
			try {
				
				// Sorting ignores case, so "apple" comes before "Banana"; with plain ordering,
				// upper case would sort first.
				String qry = "SELECT * FROM stored_shop_details ORDER BY shop_name COLLATE NOCASE ASC" ;
				
				c = db.open().getDatabaseObj().rawQuery(qry, null);

				final int storeShopNameIndexValue = c.getColumnIndex("shop_name");
				final int storeShopAddressIndexValue = c.getColumnIndex("shop_address");
				final int id = c.getColumnIndex("id");
				
				CommonMethods.prtMsg("The pending store shop list in db ::::"+c.getCount());
				
				pending_count = c.getCount();
				
				// An empty table shows the same no-data panel, with a message naming the server as
				// the source.
				if(pending_count <=0){
					
					CommonMethods.prtMsg("There is no data from server:::::");
					
					list_layout.setVisibility(View.GONE);
					bttn_layout.setVisibility(View.VISIBLE);
					
					no_data.setText("");
					no_data.setText("There is no data from server");
					
					return;
				}
				
				while (c.moveToNext()) {
					
					// Logs the count and the current row's name on every pass, before the row is
					// copied.
					CommonMethods.prtMsg(" in while The pending store shop list in db ::::"+c.getCount()+ c.getString(storeShopNameIndexValue));
					
					
					String storeShopName = c.getString(storeShopNameIndexValue);
					String storeShopAddress =c.getString(storeShopAddressIndexValue);
					String str_id = String.valueOf(c.getInt(id));
					PendingShopListDto p = new PendingShopListDto();
					p.setShop_name(storeShopName);
					p.setAddress(storeShopAddress);
					p.setId(str_id);
					storeShopList.add(p);
					CommonMethods.prtMsg("pendingShopList in store:added:"+ storeShopList.size());
					
				}if(storeShopList.isEmpty()){
					
					CommonMethods.prtMsg("There is no store shop data in DB:::::");
					
					lv.setVisibility(View.GONE);
					bttn_layout.setVisibility(View.VISIBLE);
					
				}
					else{
				
				
					CommonMethods.prtMsg("pendingShopList inside store:added:"+ storeShopList.size());
					
					PendingShopAdapter storeListAdapter = new PendingShopAdapter(PendingShopList.this, storeShopList);
					
					lv.setVisibility(View.VISIBLE);
					
					// The new adapter is attached, and the views are invalidated so stale rows are
					// redrawn.
					lv.setAdapter(storeListAdapter);
					lv.invalidateViews();
					storeListAdapter.notifyDataSetChanged();
					
					CommonMethods.prtMsg("storeeeeeeeee sizeeeeeeeeeeeeeeeeeee   "+storeShopList.size() +
							"!store shop isEmpty() db ::::"			
							+ storeShopList.toString() + "sizeeeeeeeeeeeeeeeeeee   "+ storeShopList.size());
					
					lv.setVisibility(View.VISIBLE);
					list_layout.setVisibility(View.VISIBLE);
				
					CommonMethods.prtMsg("lv value is::in stotreeeeeee:"+lv.toString());
					
					bttn_layout.setVisibility(View.GONE);
					}
				
			}catch (SQLException e) {
				CommonMethods.prtMsg("Sql exception in pending shop details ::::" + e.toString());
			}finally{
				// Runs on success, on the empty-table return and after a caught exception alike.
				if (c != null) c.close();db.close();
			}
	}

	/**
	 * Back always opens Home and closes this screen, instead of returning to whatever launched it.
	 */
	@Override
	public void onBackPressed() {
			
		startActivity(new Intent(this, Home.class));
		finish();
		
	}
}
