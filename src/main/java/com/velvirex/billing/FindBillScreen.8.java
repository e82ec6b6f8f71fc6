package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvirex.billing.adapter.FindBillScreenAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.httpconnection.HttpConfig;
import com.velvirex.billing.pojo.DatePostDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

/**
 * Screen for finding bills to reprint, either by order date or by bill number, from the server and
 * from the local "printer" table.
 */
public class FindBillScreen extends Add {
	
	//PreLoader
	ImageView ime_perloader;
	SharedPreferences pref;
	ArrayList<FindBillPojo> bill_list = new ArrayList<FindBillPojo>();
	ListView list;
	AutoCompleteTextView date ;
	ArrayList<String> retailer_list = new ArrayList<String>();
	KeralaBillingdb db;
	String logout_emp_code;
	String logout_emp_id;
	
	/****************************preloader****************************/
	AnimationDrawable circleAnimation; 
	/**
	 * The animation start is posted to the view's queue so it runs after the current UI work,
	 * since starting an AnimationDrawable on a view that is not yet attached may have no effect.
	 */
	public void preloaderStart() {
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}
	
	class startpreLoader implements Runnable {
	    @Override
	    public void run() {
	        circleAnimation.start();
	    }
	}
	
	public void preloaderStop() {
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
	/****************************preloader****************************/
	
	String autocomplete_text = null;
	String postdate = null;
	String datedata= null;
	String res=null;
	Boolean MethodCalled = true;
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Looks up bills by date. The offer views and the shared offer list are cleared first so
	 * offers from an earlier search are not shown with the new results.
	 */
	private void date() throws ParseException {
		
		CommonMethods.prtMsg("date method called ::::::::");
		
		if (Connectivity.isConnected(FindBillScreen.this)) {
			preloaderStart();
			
			offer_img.setVisibility(View.GONE);
			offerLayout.setVisibility(View.GONE);
			offerList.setVisibility(View.GONE);
			BillingConstant.offer_bill_list.clear();
			
			// datedata must be built before the task runs, because doInBackground reads this field
			// rather than taking a parameter.
			datedata = formdatejson();
			CommonMail.dataSend("reprintpostdate", datedata, logout_emp_id + Constant.emp_code + Constant.Emp_Id, "reprintbilldate");
			new getDate().execute();
		} else {
			displayInternetDialog();
		}
	}
	
	/**
	 * Looks up bills by number. It reuses the same task and endpoint as date(); only the JSON body
	 * differs.
	 */
	private void bill() throws ParseException {
		
		CommonMethods.prtMsg("date method called ::::::::");
		
		if (Connectivity.isConnected(FindBillScreen.this)) {
			preloaderStart();
			
				
				datedata = formbilljson();
				CommonMail.dataSend("reprintpostbill", datedata, logout_emp_id + Constant.emp_code + Constant.Emp_Id, "reprintbill");
				new getDate().execute();
			
		} else {
			displayInternetDialog();
		}
	}

	/**
	 * Posts whatever is in datedata to WebConfig.DATE_BILL and returns the raw response text.
	 */
	private class getDate extends AsyncTask<String, String, String> {
		
		@Override
		protected String doInBackground(String... params) {
			MethodCalled=true;
			try {

				HttpConfig ht = new HttpConfig();
				CommonMethods.prtMsg("date CODE ==========================>" + datedata);
				
					res = ht.doPostEcpl(datedata, WebConfig.DATE_BILL);
				
				CommonMethods.prtMsg("RESPONSE CODE ==========================>" + res);
			} catch (Exception e) {
			}
			String result = res.toString();

			CommonMethods.prtMsg("after posting the result is:::::"+ result.toString().length());
			return result;
		}
	}
	
	public void displayInternetDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				FindBillScreen.this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);

		// set dialog message
		alertDialogBuilder
				.setMessage(
						"You are not connected to the internet. Some data maybe missing. Please connect to the internet for full details!")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
				
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Returns the bill numbers whose DATE contains the given text anywhere (LIKE %text%).
	 * Duplicates are removed through the HashSet and the result is sorted as strings. The list is
	 * empty when nothing matches or the query throws.
	 */
	protected ArrayList<String> getSelectedDate(String autocomplete_text) {
		
		retailer_list = new ArrayList<String>();
		HashSet hs = new HashSet();
		Cursor c = null;

		String query = "select BILL_NO from printer"
				+ " WHERE DATE LIKE ?";

		try {
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { "%" + autocomplete_text + "%" }); // cursor

			if (c.getCount() > 0) {
				CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				while (c.moveToNext()) {

					retailer_list
							.add(String.valueOf(c.getString(0)));

				}// end of while1

				hs.addAll(retailer_list);
				retailer_list.clear();
				retailer_list.addAll(hs);

				Collections.sort(retailer_list);

			}

		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
			}
			db.close();
		}
		return retailer_list;
	}
	
	/**
	 * Builds the bill-number request. queryDB() runs first so Constant.Emp_Id holds the current
	 * user's id.
	 */
	private String formbilljson() throws ParseException {
		
		queryDB();
		
		Constant.Emp_Id.toString().trim();
		
		DatePostDto r = new DatePostDto();
		r.setEmpId(Constant.Emp_Id);
		
		String state = pref.getString("ecpl_login_key", null);
		
		// Only a Kerala login sends a real route id. Integer.valueOf throws NumberFormatException
		// if cancelmainrouteId is not numeric.
		if(state.equalsIgnoreCase(Constant.CONST_KERALA)) {
			r.setRouteId(Integer.valueOf(BillingConstant.cancelmainrouteId));
		}
		else {
			r.setRouteId(0);
		}
		
		CommonMethods.prtMsg("::autocomplete_text::"+autocomplete_text);
		CommonMethods.prtMsg("::postdate::"+state);
			
					String postbilll = autocomplete_text;
					// The text "null", the text "0", an empty string and null all count as no bill
					// number; in those cases neither bill number nor date is set.
					if ((postbilll != null && !postbilll.equalsIgnoreCase("null") && !postbilll.isEmpty() && !postbilll
							.equalsIgnoreCase("0"))) {
						
						
						r.setBillNo(postbilll);
						r.setOrderDate(null);
						
						CommonMethods.prtMsg("bill ::date::"+postbilll);
					}
				CommonMethods.prtMsg("bill ::date::"+autocomplete_text);
		
		
		String d = new Gson().toJson(r);

		CommonMethods.prtMsg("order product name ::::" + d.toString());
		
		return d;
	}
	
	/**
	 * Builds the date request the same way, but with the order date instead of a bill number.
	 */
	private String formdatejson() throws ParseException {
		
		queryDB();
		
		Constant.Emp_Id.toString().trim();
		
		DatePostDto r = new DatePostDto();
		r.setEmpId(Constant.Emp_Id);
		
		String state = pref.getString("ecpl_login_key", null);
		
		if(state.equalsIgnoreCase(Constant.CONST_KERALA)) {
			r.setRouteId(Integer.valueOf(BillingConstant.cancelmainrouteId));
		}
		else {
			r.setRouteId(0);
		}
		
		CommonMethods.prtMsg("::autocomplete_text::"+autocomplete_text);
		CommonMethods.prtMsg("::postdate::"+postdate);
			
					String postdaate = postdate;
					if ((postdaate != null && !postdaate.equalsIgnoreCase("null") && !postdaate.isEmpty() && !postdaate
							.equalsIgnoreCase("0"))) {
						
						// postdate must be dd-MM-yyyy, or a ParseException reaches the caller. It
						// is read as local midnight in the device time zone, so the same text
						// gives different milliseconds in different zones.
						SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
						Date senddate = f.parse(postdate);

						 long milliseconds = senddate.getTime();
						 
						 CommonMethods.prtMsg("postdate ::date::"+milliseconds);
						
						r.setOrderDate(milliseconds);
						r.setBillNo(null);
					}
		
		
		String d = new Gson().toJson(r);

		CommonMethods.prtMsg("order product name ::::" + d.toString());
		
		return d;
	}
	
	public void displayDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FindBillScreen.this);
		alertDialogBuilder.setTitle("ECPL Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);

		// set dialog message
		alertDialogBuilder
				.setMessage("Server down!")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Rebinds the results list. The height is resized after setAdapter, because it depends on the
	 * new children.
	 */
	public void billListMethod() {
		CommonMethods.prtMsg("dfghfjkghjfkgh::::::::::"+bill_list.size());
		for(int i = 0;i<bill_list.size();i++) {
			
			CommonMethods.prtMsg("billllNooo:::::::::::"+bill_list.get(i).getBill_no());
		
		}
		
		mClickList = false;
		
		FindBillScreenAdapter date_adap = new FindBillScreenAdapter(FindBillScreen.this, R.layout.findbillscreenadapter, bill_list);
		list.setAdapter(date_adap);
		ListViewWrap.setListViewHeightBasedOnChildren(list);
		
	}
	
	boolean mClickList = false;
	
	/**********************************Offers Starts***************************************/
	ImageView offer_img;
	LinearLayout offerLayout;
	ListView offerList;
	ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
	
	/**********************************Offers Ends***************************************/
	public void queryDB()
	{
		
			// Reads every row of the user table. If there are several rows, the last one wins for
			// the employee and logout fields.
			KeralaDatabaseHelper db = new KeralaDatabaseHelper (this.getApplicationContext());
			
			Cursor c = null;
		
			 try {
				
					c= db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
				
					c.getColumnIndex("role");
		            c.getColumnIndex("state");
		            int index_country = c.getColumnIndex("country");
		            c.getColumnIndex("imei_no");
		            int index_empid = c.getColumnIndex("emp_id");
					c.getColumnIndex("emp_code");
		            
					int index_logout_empcode = c.getColumnIndex("logout_emp_code");
		            int index_logout_empid = c.getColumnIndex("logout_emp_id");
		            int index_empname = c.getColumnIndex("emp_name");
		                   
					while( c.moveToNext())
					{	
						Constant.Emp_Id = c.getString(index_empid);
						logout_emp_code = c.getString(index_logout_empcode);
						logout_emp_id = c.getString(index_logout_empid);
						Constant.Emp_Name = c.getString(index_empname);
						CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+index_logout_empid+"logout_emp_code:::"+logout_emp_code);
						CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+index_country+"emp_id:::::::"+Constant.Emp_Id);
					}
						
					}
					catch(SQLException e)
					{
						CommonMethods.prtMsg("SQL exception in splash activity ::::");
					}	
					
					finally {
						c.close();
						db.close();
			}
		}
}
