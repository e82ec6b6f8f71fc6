package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.EmployeeRouteResponse;
import com.velvirex.billing.pojo.Route;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.velvirex.billing.pojo.RouteVanResponse;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.velvirex.billing.utils.Compress;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockRouteTransfer extends Add
{
	
	InstantAutoComplete from_route;
	EditText toemp_id;
	Button mCancelBut,mPrintBut;
	KeralaBillingdb db;
	AlertDialog alertDialog;
	int emp_route_id;
	String emp_route_name;
	List<String> emproutename = new ArrayList<String>();
	List<String> priconversion =new ArrayList<String>();
	InstantAutoComplete to_route;
	String db_itemlotno,db_itemconversion,db_item_id,db_routeid,db_current_qty,db_sec_qty,
	primaryunit,secondaryunit,res,
	data,employeedata,status;
	double db_price;
	String[] acv_toroute;	
	List<String> arrayroutename =new ArrayList<String>();
	ArrayList<RouteVanRequestItemDto> finalrouteitemlist = new ArrayList<RouteVanRequestItemDto>();
	SharedPreferences pref;
	boolean json_valid = false;
	String mStockID;
	String mHSNCode;
	double c_qty,s_qty;

	AutoCompleteTextView mDynamicItemNameText;
	LinearLayout mDynamicItemLayout,mDynamicItemsTextLayout,mChildDynamicItemLayout;
	/*
	list item details
	 */
	private void itemdetails(String qry)
	{
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		int id_index,qty_index,sec_qty_index,sm_pri_index,
		sm_sec_index,conv_index,lotno_index,route_index,price_index, price_index_old, stock_item_name, hsn_value,stock_id_index;
		try{
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST qryyyyy ::::::::"+qry);
			c= db.open().getDatabaseObj().rawQuery(qry, null);
			id_index =c.getColumnIndex("item_id");
			stock_item_name =c.getColumnIndex("stock_item");
			qty_index =c.getColumnIndex("stock_qty");
			sec_qty_index =c.getColumnIndex("secondaryqty");
			sm_pri_index = c.getColumnIndex("pri_unit");
			sm_sec_index = c.getColumnIndex("sec_unit");
			conv_index = c.getColumnIndex("conversion");
			lotno_index =c.getColumnIndex("lotno");
			route_index = c.getColumnIndex("route_id");
			price_index = c.getColumnIndex("unitPriceBasedOnState");
			price_index_old = c.getColumnIndex("stock_transfer_price");
			hsn_value = c.getColumnIndex("item_hsn");
			stock_id_index = c.getColumnIndex("stock_id");
			int count =c.getCount();
			priconversion.clear();
			arrayroutename.clear();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
			// Each row overwrites the same fields, so after the loop they hold only the last row's
			// values. An empty result leaves the values from any earlier call in place.
			while (c.moveToNext())
			{
				primaryunit = c.getString(sm_pri_index);
				secondaryunit = c.getString(sm_sec_index);
				db_itemlotno = c.getString(lotno_index);
				db_itemconversion = c.getString(conv_index);
				db_routeid = c.getString(route_index);
				db_item_id=c.getString(id_index);
				db_current_qty = c.getString(qty_index);
				db_sec_qty = c.getString(sec_qty_index);
				// The price comes from stock_transfer_price. A null or non-numeric value throws
				// here, and since only SQLException is caught, it leaves the method after finally
				// closes the cursor and database.
				db_price = Double.valueOf(c.getString(price_index_old));
				c_qty =  c.getDouble(qty_index);
				s_qty = c.getDouble(sec_qty_index);
				mHSNCode = c.getString(hsn_value);
				mStockID = c.getString(stock_id_index);
				CommonMethods.prtMsg("primaryunit::secondaryunit::"+primaryunit+secondaryunit);
				CommonMethods.prtMsg("db_price::"+db_price+"db_itemlotno::"+"db_itemconversion:"+db_itemlotno+"::::::::"+db_itemconversion+":::::::::::"+db_routeid+":::::::::"+db_item_id+"       "
						+db_current_qty+"             "+db_sec_qty+"        "+c_qty+"       "+s_qty);
			}
		}
		catch (SQLException e)
		{
			CommonMethods.prtMsg("SQLite exception is ::::"+e.toString());
		}finally
		{
			// The cursor is closed before the database that owns it.
			if(c!=null)
				c.close();
			if(db!=null)
				db.close();
		}
	}

	/**
	 * This reads the field db, so a KeralaBillingdb must already be assigned to it before the
	 * call; insertReportDB assigns one.
	 */
	public void updateStock(String qry)
	{
		try
		{
			Cursor c = db.open().getDatabaseObj().rawQuery(qry, null);
			// rawQuery runs its statement lazily, and getCount forces it to run, so without this
			// call the update query would never execute. Any SQLException is swallowed, and the
			// service below still starts.
			CommonMethods.prtMsg("No of updated rows in db ::in stock transfer:::"+c.getCount());
		}
		catch (SQLException e) {

		}catch (Throwable e)
		{
			throw e;
		}
		db.close();
		Intent stockupdate = new Intent(this, StockUpdateService.class);
		startService(stockupdate);
	}

	/*
	to set employee rout names list
	 */
	public void setemproutename(List<String> data)
	{
		CommonMethods.prtMsg("Calling emproutename::::::::::::::");
		// The names are copied into an array, so clearing emproutename later does not change the
		// array already handed to the adapter.
		acv_toroute = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_toroute:::::"+Arrays.toString(acv_toroute));
		CommonMethods.prtMsg("Entered Setting data::acv_toroute::"+data);
	}

	/*
	query db
	 */
	public void queryDB()
	{
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		int  role_index,state_index,country_index, imei_index,emp_id_index, emp_code_index,emp_name_index;
		try
		{

			c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
			role_index =c.getColumnIndex("role");
			state_index =c.getColumnIndex("state");
			country_index = c.getColumnIndex("country");
			imei_index =c.getColumnIndex("imei_no");
			emp_id_index =c.getColumnIndex("emp_id");
			emp_code_index =c.getColumnIndex("emp_code");
			emp_name_index =c.getColumnIndex("emp_name");

			// Every user row overwrites the shared Constant fields, so only the last row's values
			// remain.
			while (c.moveToNext())
			{
				Constant.emp_code=c.getString(emp_code_index);
				Constant.Emp_Id =c.getString(emp_id_index);
				Constant.Emp_Name =c.getString(emp_name_index);
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country_index+"emp_id:::::::"+Constant.Emp_Id+"Constant.emp_code ::"+Constant.emp_code);
			}
		}
		catch (SQLException e)
		{
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}
		finally
		{
			if(c!=null)
				c.close();
			db.close();
		}
	}

	/*
	 * insert stock transfer details
	 */
	private void insertReportDB(ContentValues cv)
	{
		db = new KeralaBillingdb(getApplicationContext());
		try
		{
			try
			{
				// insert returns -1 when the row is not written. The field db is replaced here,
				// and updateStock later works through this instance.
				int rowId =(int) db.open().getDatabaseObj().insert("stocktransfer",null, cv);
				CommonMethods.prtMsg("No of inserted rows in TABLE_STOCKTRANSFER_REPORT details :::::::::"+rowId);
			}catch (SQLException e)
			{
				CommonMethods.prtMsg("Sql exception in TABLE_STOCKTRANSFER_REPORT details ::::::"+e.toString());
			}
		}catch (Throwable e)
		{
			throw e;
		}

	}

	/**
	 * to write text to log
	 * @param data_cancel
	 *            - text to log
	 */
	public void writeText_LogStockTransfer(String data_cancel) {
		try {
			// Entries carry the day only, with no time of day.
			DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
			Calendar cal = Calendar.getInstance();
			String date_time = dateFormat.format(cal.getTime());
			String text = "\n"+data_cancel +"  &&  "+date_time;
			File myFile = new File("/sdcard/ecpl_cancel_log.txt");
			if (!myFile.exists()) {
				myFile.createNewFile();
			} // end if file not exist

			String[] srcFiles = { "/sdcard/ecpl_cancel_log.txt" };
			Compress c = new Compress(srcFiles, "/sdcard/ecplzip_cancel.zip");
			// The zip is made before the new text is appended below, so the archive holds the log
			// as it was before this entry.
			c.zip();

			FileWriter fWriter; // to open the file for writing.
			BufferedWriter writer; // to write text to the file.

			// Passing true opens the file in append mode, so earlier entries are kept.
			fWriter = new FileWriter(myFile.getAbsoluteFile(), true);
			writer = new BufferedWriter(fWriter); // writer writes into
			// fWriter...
			writer.write(text);
			writer.append("\n\r");
			writer.close();
		}
		catch (Exception e)
		{
		}
	}

	/*
	fetch the routes available for the employee
	 */

	private class getCodeTransfer extends AsyncTask<String, String, String>
	{
		@Override
		protected String doInBackground(String... params)
		{

			try
			{
				//logic to post data to server

				HttpConfig ht = new HttpConfig();
				res = ht.doPostEcpl(employeedata, WebConfig.ROUTEREQUEST_TRANSFER);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"+employeedata);

			}catch (Exception e)
			{
			}
			String result =res.toString();
			CommonMethods.prtMsg("after posting the result is:::::"+result.toString());
			return result;
		}
		@Override
		protected void onPostExecute(String result)
		{super.onPostExecute(result);
			preloaderStop();
			// JSON validity is checked before the HTTP status, so an invalid body is reported as a
			// network problem whatever the status code was.
			json_valid=CommonMethods.isJSONValid(result);
			CommonMethods.prtMsg("The login result is :for sync :::::::"+"json_valid"+json_valid);
			if(json_valid)
			{
				//check the http status code for success and failure
				if(BillingConstant.statuscodehttp ==200)
				{
					CommonMethods.prtMsg("The transfer result is ::::::::"+result);
					if(result!=null&&result.length()>0)
					{
						Gson g = new Gson();
						JSONObject jObj = null;
						try
						{
							jObj = new JSONObject(result);
						} catch (JSONException e)
						{
							e.printStackTrace();
						}
						String actualData = new String(jObj.toString().trim());
						EmployeeRouteResponse route_response = g.fromJson(actualData, EmployeeRouteResponse.class);
						CommonMethods.prtMsg("Testing for is success ::::::route_response::"+route_response.getStatus());
						if(route_response.getStatus()!= null&&route_response.getStatus().length()>0)
						{

							CommonMethods.prtMsg("getSuccess"+route_response.getStatus());
							status=route_response.getStatus();
							if(route_response.getRoutes()!= null&&route_response.getRoutes().size()>0)
							{
								CommonMethods.prtMsg("getRoute"+route_response.getRoutes());

								List<Route> route_list = new ArrayList<Route>();
								route_list= route_response.getRoutes();
								emproutename.clear();
								// Only the names go into the dropdown list; emp_route_id and
								// emp_route_name end up holding the last route's values.
								for(int k=0;k<route_list.size();k++)
								{
									emp_route_id=route_list.get(k).getRoute_id();
									emp_route_name=route_list.get(k).getRoute_name();

									emproutename.add(emp_route_name);
								}
								setemproutename(emproutename);
							}

							to_route.setEnabled(true);
							to_route.requestFocus();
							to_route.showDropDown();

							to_route.setOnTouchListener
									(new View.OnTouchListener()
							{
								@Override
								public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
								{
									// Clearing the text on each touch makes the dropdown list
									// every route instead of filtering by the previous choice.
									to_route.setText("");
									to_route.setEnabled(true);
									to_route.showDropDown();
									to_route.requestFocus();
									// Returning false lets the view's own touch handling run as
									// well, so the field still receives focus.
									return false;
								}
							});

							// acv_toroute keeps the array from an earlier response when this one
							// has no routes, so the toast shows only if routes were never
							// received.
							if (acv_toroute!= null)
							{
								ArrayAdapter<String> toroutenameadapter = new ArrayAdapter<String>(
										StockRouteTransfer.this,R.layout.route_adapter, acv_toroute);
								toroutenameadapter.setDropDownViewResource
								(android.R.layout.simple_spinner_item);
								to_route.setAdapter(toroutenameadapter);
								to_route.setTextColor(Color.BLACK);
								to_route.setEnabled(true);
								to_route.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

										String to_route_name=to_route.getText().toString();
										CommonMethods.prtMsg("to_route_name::::::::"+to_route_name);
										// Item entry stays disabled until a destination route is
										// picked.
										mDynamicItemLayout.setEnabled(true);
										mDynamicItemsTextLayout.setEnabled(true);
										mChildDynamicItemLayout.setEnabled(true);
										mDynamicItemNameText.setEnabled(true);
									}
								});
							}
							else
								Toast.makeText(getApplicationContext(), "No routes available for this employee", Toast.LENGTH_LONG).show();

						}
						else
						{
							CommonMethods.prtMsg("getFailure"+route_response.getStatus()+"Employee code is wrong or may be no route is available for this employee");
							Toast.makeText(getApplicationContext(), "Sorry !!!!Error Occurred, Try again", Toast.LENGTH_LONG).show();
						}

					}
					else
					{
						CommonMethods.prtMsg("Server down while login::::::");
					}
				}
				else
				{
					//reset the web service http status code
					BillingConstant.statuscodehttp=null;
					//show the alert message to user
					AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(StockRouteTransfer.this);
					alertDialogBuilder.setTitle("ECPL Alert");
					alertDialogBuilder.setIcon(R.drawable.alert);
					alertDialogBuilder
							.setMessage("Server Down")
							.setCancelable(false)
							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.cancel();
								}
							});
					AlertDialog alertDialog = alertDialogBuilder.create();
					// show alert
					alertDialog.show();
				}

			}
			else
			{
				CommonMethods.prtMsg("json is not valid::::::");
				Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();

			}
		}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
		} 
	}

	/*
	perform transfer
	 */
	private class getTransfer extends AsyncTask<String, String, String>
	{
		@Override
		protected String doInBackground(String... params)
		{
			String data_cancel="";
			try
			{
				// The request is logged before posting, so it is recorded even when the post
				// fails.
				data_cancel ="Stock Transfer Req :  " + new Gson().toJson(data);
				writeText_LogStockTransfer(data_cancel);
			} catch (Exception e)
			{
			}
			try
			{
				//logic to post data to server                                     
				HttpConfig ht = new HttpConfig();
				res = ht.doPostEcpl(data, WebConfig.ROUTE_TRANSFER);
				CommonMethods.prtMsg("RESPONSE CODE ==========================>"+data);
			}catch (Exception e)
			{
			}
			String result =res.toString();
			CommonMethods.prtMsg("after posting the result is:::::"+result.toString());
			return result;
		}
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			preloaderStop();
			// The raw response is mailed before any status check, so failed responses are sent as
			// well.
			CommonMail.dataSend("stockrouterespo", result,Constant.emp_code+Constant.Emp_Id, "stocktran");
			//check the http status code for success and failure
			if(BillingConstant.statuscodehttp ==200)
			{CommonMethods.prtMsg("The transfer result is ::::::::"+result);
			if(result!=null&&result.length()>0)
			{
				Gson g = new Gson();
				JSONObject jObj = null;
				try
				{
					jObj = new JSONObject(result);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
				String actualData = new String(jObj.toString().trim());
				RouteVanResponse transfer_response = g.fromJson(actualData, RouteVanResponse.class);
				CommonMethods.prtMsg("Testing for is success ::::::::"+transfer_response.getSuccess());
				if(transfer_response.getSuccess()!= null&&transfer_response.getSuccess().length()>0)
				{CommonMethods.prtMsg("getSuccess"+transfer_response.getSuccess());
					try {
						String data_cancel ="Stock Transfer  :  Success";
						writeText_LogStockTransfer(data_cancel);
					} catch (Exception e) {
					}

					updateTransferStock();
					Toast.makeText(getApplicationContext(), "Successfully Transferred", Toast.LENGTH_LONG).show();

					ContentValues cv = new ContentValues();


					// The transferred items are stored as one JSON string in item_details.
					String item_details = new Gson().toJson (finalrouteitemlist);
					cv.put("item_details", item_details);
					cv.put("from_route", from_route.getText().toString().trim());
					cv.put("to_route", to_route.getText().toString().trim());
					cv.put("empcode", toemp_id.getText().toString().trim());
					SimpleDateFormat dat = new SimpleDateFormat("dd-MM-yyyy");
					cv.put("date", dat.format(new Date()));
					// The bill number is left empty; dummy_bill is the only number stored for this
					// row.
					cv.put("billno", "");

					// The counter defaults to 0 when unset, so the first stored transfer gets
					// dummy_bill "1". The row is inserted before the new value is committed, so if
					// the process stops between the two steps, the next transfer reuses the same
					// number.
					int mDummyBill = pref.getInt("dummy_bill",0);
					mDummyBill++;
					cv.put("dummy_bill", String.valueOf(mDummyBill));
					insertReportDB(cv);
					SharedPreferences.Editor editor = pref.edit();
					//saving the dummy bill no in to shared preference
					editor.putInt("dummy_bill",mDummyBill);
					// commit writes synchronously, so the counter is saved before the screen
					// finishes.
					editor.commit();
					Intent in =new Intent(StockRouteTransfer.this, MenuScreen.class);
					startActivity(in);
					// Finishing removes this screen, so Back from the menu does not return to a
					// completed transfer.
					finish();


				}
				else
				{
					// These buttons are re-enabled so the user can try again after a rejected
					// transfer.
					mPrintBut.setEnabled(true);
					mCancelBut.setEnabled(true);
					CommonMethods.prtMsg("getFailure"+transfer_response.getFailure());
					Toast.makeText(getApplicationContext(), "Sorry !!!!Not Transferred", Toast.LENGTH_LONG).show();
					try {
						String data_cancel ="Stock Transfer  :  Failure";
						writeText_LogStockTransfer(data_cancel);
					} catch (Exception e) {
					}

				}

			}else
			{
				CommonMethods.prtMsg("Server down while login::::::");
				try {
					String data_cancel ="Stock Transfer  :  Failure";
					writeText_LogStockTransfer(data_cancel);
				} catch (Exception e) {
				}
			}


			}
			else
			{
				// These buttons are re-enabled so the user can try again after a non-200 response.
				mPrintBut.setEnabled(true);
				mCancelBut.setEnabled(true);
				//reset the web service http status code
				BillingConstant.statuscodehttp=null;
				//show the alert message to user
				AlertDialog.Builder  alertDialogBuilder = new AlertDialog.Builder(StockRouteTransfer.this);
				alertDialogBuilder.setTitle("ECPL Alert");
				alertDialogBuilder.setIcon(R.drawable.alert);
				alertDialogBuilder
						.setMessage("Server Down")
						.setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});
				AlertDialog alertDialog = alertDialogBuilder.create();
				// show alert
				alertDialog.show();
				//write text log if result is failed
				try {
					String data_cancel ="Stock Transfer  :  Failure";
					writeText_LogStockTransfer(data_cancel);
				} catch (Exception e) {
				}
			}
		}
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

		}
	}
}
