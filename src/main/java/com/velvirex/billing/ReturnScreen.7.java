package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Return screen: the user picks a route, then a shop on that route, and the shop's details are
 * copied into BillingConstant for later billing steps.
 */
public class ReturnScreen extends Add {

	SharedPreferences pref;

	/* Global declaration */
	String d_name, d_shop;
	String re_id;
	String route_name, area_name;
	List<StockDto> stock_items;

	/* View declaration */
	InstantAutoComplete mRouteEdit, mShopNameEdit;
	InstantAutoComplete mDynamicItemNameText;
	EditText mAmountRecivedEdit;
	TextView mShopAddressEdit, mCurrentCreditEdit, mTotalCreditEdit;
	List<RetailerDto> reta_name;

	/* Global Declaration */
	double creditlimit;
	boolean mShopFromOnCreat = true;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	double oamt;
	String[] rt = new String[] {};

	AlertDialog alertDialog;

	/**
	 * Each row becomes a RouteDto with route_id parsed as an int; an exception ends the loop and
	 * keeps only the rows read so far.
	 */
	public List<RouteDto> queryrouteDB(String qry) {
		CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);

		List<RouteDto> li = new ArrayList<RouteDto>();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RouteDto count is ::::::::"
					+ c.getCount());
			int id_index = c.getColumnIndex("route_id");
			int name_index = c.getColumnIndex("route_name");

			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					RouteDto s = new RouteDto();
					s.setRoute_id(Integer.parseInt(c.getString(id_index)
							.toString()));
					s.setRoute_name(c.getString(name_index).toString());
					CommonMethods.prtMsg("The setRoute_id is ::::::::"
							+ Integer.parseInt(c.getString(id_index)
									.toString()));
					CommonMethods.prtMsg("The setRoute_name is ::::::::"
							+ c.getString(name_index).toString());
					li.add(s);
				}
			}
		} catch (Exception e) {
		} finally {

			c.close();
			db.close();
		}
		CommonMethods.prtMsg("The return RouteDto list is ::::::::"
				+ li.size());
		return li;
	}

	/**
	 * Returns the route_id of the last matching row as text, or null when no row matches.
	 */
	public String queryRouteId(String qry) {
		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		String id = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		try {
			Cursor c = d.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The route_id count is ::::" + c.getCount());
			int id_index = c.getColumnIndex("route_id");
			if (c.getCount() > 0) {

				while (c.moveToNext()) {
					id = c.getString(id_index);
					// Every matching row overwrites both id and the global route id, so when
					// several routes share a name the last row read wins.
					BillingConstant.getRouteId = Integer.parseInt(id);
					CommonMethods.prtMsg("route_id iks :::::::::::::"
							+ c.getString(id_index));
				}
			}
		} catch (SQLException e) {
		}
		d.close();
		return id;
	}

	public List<RetailerDto> queryretailerDB(String qry) {
		CommonMethods.prtMsg("The queryretailerDB  ::::::::" + qry);

		List<RetailerDto> li = new ArrayList<RetailerDto>();
		li.clear();
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {
			c = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("The RetailerDto count is ::::::::"
					+ c.getCount());
			int name_index = c.getColumnIndex("retailer_name");
			int addr_index = c.getColumnIndex("retailer_addr");
			int id_index = c.getColumnIndex("retailer_id");
			int pin = c.getColumnIndex("pincode");
			int contactno = c.getColumnIndex("contactno");
			int tin_index = c.getColumnIndex("tinno");

			if (c.getCount() > 0) {

				while (c.moveToNext()) {

					RetailerDto s = new RetailerDto();
					s.setRetailerId((c.getString(id_index).toString()));

					s.setRetailerName(c.getString(name_index).toString());
					s.setRetailerAddress(c.getString(addr_index).toString());
					s.setRetailerContactNumber(c.getString(contactno)
							.toString());
					s.setRetailerPincode((c.getString(pin).toString()));
					// A null tinno is stored as "0", so later toString calls on the tin get text
					// and not null.
					if (c.getString(tin_index) != null) {

						s.setTinno((c.getString(tin_index).toString()));

					} else {
						s.setTinno("0");
					}
					CommonMethods.prtMsg("The name_index is ::::::::"
							+ c.getString(name_index).toString());
					CommonMethods.prtMsg("The id_index is ::::::::"
							+ c.getString(id_index).toString());
					CommonMethods.prtMsg("The addr_index is ::::::::"
							+ c.getString(addr_index).toString());
					CommonMethods.prtMsg("The con no is ::::::::"
							+ c.getString(contactno).toString().toString());
					CommonMethods.prtMsg("The pin_index is ::::::::"
							+ c.getString(pin).toString());
					CommonMethods.prtMsg("The tin_indexis ::::::::"
							+ s.getTinno());
					li.add(s);
				}
			} else {
				// The "no shop" dialog appears only once mShopFromOnCreat is false; the shop field
				// stays disabled and Ok clears the route so another one must be chosen.
				if (!mShopFromOnCreat) {
					CommonMethods
							.prtMsg("The RetailerDto count is ::::::: in else:"
									+ c.getCount());
					mShopNameEdit.setEnabled(false);

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							ReturnScreen.this);
					alertDialogBuilder
							.setTitle("ECPL")
							.setMessage("No shop available, Please choose other")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											mRouteEdit.setText("");
											dialog.cancel();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
					}

			}
		} catch (Exception e) {
		} finally {

			c.close();
			db.close();
		}
		CommonMethods.prtMsg("The return list is ::::::::" + li.size());
		return li;
	}

	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		// Starting the animation is posted to the view's queue so it runs after the current UI
		// work, once the view can animate.
		ime_perloader.post(new startpreLoader());
	}

	class startpreLoader implements Runnable {
		public void run() {
			circleAnimation.start();
		}
	}

	public void preloaderStop() {

		circleAnimation.stop();

		ime_perloader.setVisibility(View.GONE);

	}

	/**
	 * Back asks for confirmation; Yes opens MenuScreen and finishes this screen so it is left off
	 * the back stack.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ReturnScreen.this);
		alertDialogBuilder
				.setTitle("ECPL")
				.setMessage("Do you want to go Back ?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								startActivity(new Intent(ReturnScreen.this,
										MenuScreen.class));
								finish();
								dialog.cancel();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/* For shop Seection */

	public void preloaderStart1() {
		ime_perloader.setVisibility(View.VISIBLE);
		CommonMethods.prtMsg("preloaderStart1");

		ime_perloader.post(new startpreLoader1());

	}

	// Loads the shops and return items of the chosen route and fills the shop list
	class startpreLoader1 implements Runnable {
		public void run() {
			// The queries below run on the main thread inside this posted task, and preloaderStop1
			// at the end stops and hides the loader in the same pass.
			circleAnimation.start();

			// This delayed task only logs after 10 seconds; it does not stop the loader.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					CommonMethods.prtMsg("startpreLoader1");

				}
			}, 10000);
			route_name = mRouteEdit.getText().toString();
			// The route id is looked up from the route name, with each single quote doubled
			// (O'Neil becomes O''Neil) so the name stays inside one SQL string literal.
			String QUERY = "SELECT * FROM EcplBillingDealer WHERE route_id = '"
					+ queryRouteId("SELECT * FROM billRouteList WHERE route_name='"
							+ route_name.replace("'", "''") + "'") + "'";
			// The same route lookup runs a second time for the return details, so
			// BillingConstant.getRouteId is set again here.
			String QRY = "SELECT * FROM ECPLReturndetails WHERE route_id = '"
					+ queryRouteId("SELECT * FROM billRouteList WHERE route_name='"
							+ route_name.replace("'", "''") + "'") + "'";
			reta_name = queryretailerDB(QUERY);
			stock_items = queryItems(QRY);

			// rt is rebuilt for each route in the same order as reta_name, with entries like
			// "ABC-17" (name, dash, retailer id); the click handler relies on that shared order to
			// map a picked entry back to its retailer.
			rt = new String[reta_name.size()];
			for (int i = 0; i < reta_name.size(); i++) {

				rt[i] = reta_name.get(i).getRetailerName() + "-"
						+ reta_name.get(i).getRetailerId();
				CommonMethods.prtMsg("The getRetailerName() size is ::::::::"
						+ rt[i]);
				if (rt.equals(null)) {
					CommonMethods
							.prtMsg("selection::::::rt equals::::::"
									+ reta_name.size());
					android.app.AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							ReturnScreen.this);
					alertDialogBuilder
							.setTitle("ECPL")
							.setMessage("No Shop Name,  ")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											dialog.cancel();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else {
					ArrayAdapter<String> retailernameadapter = new ArrayAdapter<String>(
							ReturnScreen.this, R.layout.route_adapter, rt);
					retailernameadapter
							.setDropDownViewResource(android.R.layout.simple_spinner_item);

					mShopNameEdit.setAdapter(retailernameadapter);
					mShopNameEdit.setTextColor(Color.BLACK);
					mRouteEdit.setEnabled(true);
					mShopNameEdit.setEnabled(true);

					mShopNameEdit
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {

									d_name = mShopNameEdit.getText().toString();

									String selection = (String) parent
											.getItemAtPosition(position);

									CommonMethods
									.prtMsg("selection::::::::::::"
											+ selection);
									// The picked text is compared case-insensitively with every
									// entry, and a later equal entry overwrites the fields set by
									// an earlier one.
									for (int i = 0; i < rt.length; i++) {
										CommonMethods
												.prtMsg("selection:::::: rt.length::"
														+ rt.length);

										if (selection
												.equalsIgnoreCase(rt[i]
														.toString())) {

											re_id = reta_name.get(i)
													.getRetailerId();
											if (reta_name.get(i).getTinno() != null
													&& reta_name.get(i)
															.getTinno()
															.length() > 0) {
												BillingConstant.GST_NUMBER = reta_name
														.get(i).getTinno();
											} else {
												BillingConstant.GST_NUMBER = "";
											}

											String add = reta_name.get(i)
													.getRetailerAddress()
													.toString().toUpperCase();
											String con_no = reta_name.get(i)
													.getRetailerContactNumber()
													.toString().toUpperCase();
											String pin = reta_name.get(i)
													.getRetailerPincode()
													.toString().toUpperCase();

											String tin = reta_name.get(i)
													.getTinno().toString();
											if (tin != null && !tin.isEmpty()
													&& tin.length() != 0) {
												BillingConstant.tinno = tin;

												CommonMethods
														.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is"
																+ BillingConstant.tinno);

											} else {
												BillingConstant.tinno = "0";
												CommonMethods
														.prtMsg("the BillingConstant.tinno in if in sale screen on create is"
																+ BillingConstant.tinno);
											}
											CommonMethods
													.prtMsg("the BillingConstant.tinno in sale screen on create is"
															+ BillingConstant.tinno);

											oamt = reta_name
													.get(i)
													.getRetailerOutStandingAmount();

											// The outstanding amount is kept as text, e.g. 1250.0
											// becomes "1250.0".
											BillingConstant.outamt = Double
													.toString(oamt);

											CommonMethods
													.prtMsg("checking oamt amount::: "
															+ oamt);

											// Selecting a shop shows its outstanding amount as the
											// total and resets the current credit to 0.0.
											mTotalCreditEdit.setText(String
													.valueOf(oamt));
											mCurrentCreditEdit.setText("0.0");

											creditlimit = reta_name
													.get(i)
													.getRetailerCreditLimit();
											CommonMethods
													.prtMsg("credit check::::::::"
															+ creditlimit);
											BillingConstant.creditlimit = creditlimit;

											CommonMethods
													.prtMsg("con_no::::::::"
															+ con_no);
											CommonMethods.prtMsg("pin::::::::"
													+ pin);

											CommonMethods
													.prtMsg("retaileraddr::::::::"
															+ add);

											CommonMethods
													.prtMsg("creditlimit::::::::"
															+ creditlimit);

											// Address, pin code and phone are joined with line
											// breaks; setSingleLine below shows them on one line
											// for the marquee.
											mShopAddressEdit.setText(add
													+ "\n" + "PIN CODE: " + pin
													+ "\n" + "PHONE NO:"
													+ con_no);

											d_shop = add;
											BillingConstant.r_dealer = d_name;
											BillingConstant.r_shop = d_shop;
											// The pin code and phone number are stored with their
											// labels already prefixed, e.g. "Pin code:" followed
											// by the pin.
											BillingConstant.r_pincode = "Pin code:"
													+ pin;
											BillingConstant.r_phno = "Phone no:"
													+ con_no;
											CommonMethods
													.prtMsg("passadr:::::sh::::::::"
															+ BillingConstant.r_shop);
											CommonMethods.prtMsg("passadr:::pin:::"
													+ BillingConstant.r_pincode);
											CommonMethods.prtMsg("passadr::nol::::"
													+ BillingConstant.r_phno);
											BillingConstant.distributor = route_name;
											BillingConstant.re_id = re_id;
											BillingConstant.tempshop = re_id;
											CommonMethods
													.prtMsg("The new shop id while return data ::::::"
															+ BillingConstant.re_id);
											BillingConstant.area = area_name;

											mShopAddressEdit
													.setEllipsize(TextUtils.TruncateAt.MARQUEE);
											mShopAddressEdit
													.setSingleLine();
											// The marquee only scrolls while the view is selected,
											// so this call is needed for the ellipsize setting to
											// animate.
											mShopAddressEdit
													.setSelected(true);
											mShopAddressEdit
													.setFocusable(true);
											mShopAddressEdit
													.setHorizontallyScrolling(true);
											mShopAddressEdit
													.setFocusableInTouchMode(true);
											mShopAddressEdit
													.requestFocus();
											mShopAddressEdit
													.setTypeface(Typeface.SERIF);

											mShopNameEdit
													.setEnabled(true);
											// The item field is fetched by the fixed id 501 each
											// time a shop is picked; the cast fails if that view
											// is not an InstantAutoComplete.
											mDynamicItemNameText = (InstantAutoComplete) findViewById(501);
											mAmountRecivedEdit
													.setEnabled(true);
											mDynamicItemNameText
													.setFocusableInTouchMode(true);
											mDynamicItemNameText
													.setFocusable(true);
										}
									}

								}
							});

				}
			}

			preloaderStop1();

		}
	}

	public void preloaderStop1() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
		CommonMethods.prtMsg("preloaderStop1");
	}
	/**
	 * The route is saved under "return_route_value"; commit writes it before returning.
	 */
	private void firstRouteValue(String string) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("return_route_value", string);
		e.commit();
		CommonMethods.prtMsg("value in first route value is::"+string);
	}


}
