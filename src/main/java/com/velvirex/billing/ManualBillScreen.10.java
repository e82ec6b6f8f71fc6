package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;

/**
 * Final bill screen: lists the billed items with a total quantity, routes the user onward after
 * printing or on back press, and holds the database helpers used while billing. The "button"
 * intent extra ("print", "printsplit", anything else) picks both the list shown and where the user
 * goes next.
 */
public class ManualBillScreen extends Add
{

	KeralaBillingdb db;
	String itemid,retailer_credit,privious_credit;
	TextView qty;
	AnimationDrawable circleAnimation; 
	ImageView ime_perloader;
	ListView frstlist;
	Button cancel;
	TextView totqty;
	public static BluetoothChatService mChatService = null;
	String shop_name,logout_emp_code,logout_emp_id,agencyName,hfaddress,hfdistri,hfphno,mEmpCode,s,datas,version_no;
	SharedPreferences pref;
	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();

	/**
	 * Fills the list from the source matching the "button" extra. "print" uses sales, "printsplit"
	 * uses splitlist2, and any other value uses the parallel sno/name/qty/price lists. Offer
	 * quantities are added to the total in every case.
	 */
	private void jsonForm()
	{

		// Set on every call, whichever branch runs below.
		BillingConstant.billscreen = "sale";
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
		{
			String datas =extras.getString("button");
			if(datas.equalsIgnoreCase("print"))
			{
				CommonMethods.prtMsg("json size:::"+BillingConstant.sales.size());
				FinalPrintAdapter imageAdapter = new FinalPrintAdapter(this,BillingConstant.sales);
				frstlist.setAdapter(imageAdapter);
				// Example: items of 1.5 and 2 plus an offer of 1 give 4.5, shown as "4.50".
				double qty = 0.0d;
				for(int i=0;i<BillingConstant.sales.size();i++)
				{
					qty = qty+ Double.valueOf(BillingConstant.sales.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+i);
				}
				for(int j=0;j<BillingConstant.offerlist.size();j++)
				{
					qty = qty+Double.valueOf(BillingConstant.offerlist.get(j).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+j);
				}

				totqty.setText(String.valueOf(String.format("%.2f",qty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());

				// Runs after setAdapter because the height is measured from the adapter's rows.
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}

			else if(datas.equalsIgnoreCase("printsplit")){
				FinalPrintAdapter imageAdapter = new FinalPrintAdapter(this,BillingConstant.splitlist2);
				frstlist.setAdapter(imageAdapter);
				double qty = 0.0d;
				for(int i=0;i<BillingConstant.splitlist2.size();i++)
				{
					qty =qty+Double.valueOf(BillingConstant.splitlist2.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+i);
				}
				for(int j=0;j<BillingConstant.offerlist.size();j++)
				{
					qty = qty+Double.valueOf(BillingConstant.offerlist.get(j).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+j);
				}

				totqty.setText(String.valueOf(String.format("%.2f",qty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);

			}else{
				FInalPrintAdapterSPlit imageAdapter = new FInalPrintAdapterSPlit(ManualBillScreen.this,BillingConstant.snolist,BillingConstant.namelist,BillingConstant.qtylist,BillingConstant.pricelist);
				frstlist.setAdapter(imageAdapter);

				double qty = 0.0d;
				for(int i=0;i<BillingConstant.qtylist.size();i++)
				{
					// String.valueOf lets the element be any type whose text parses as a number.
					qty = qty+ Double.valueOf(String.valueOf(BillingConstant.qtylist.get(i)));
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+i);
				}
				for(int j=0;j<BillingConstant.offerlist.size();j++)
				{
					qty = qty+Double.valueOf(BillingConstant.offerlist.get(j).getOffqty());
					CommonMethods.prtMsg("toital qty is ::"+qty+"i::"+j);
				}

				totqty.setText(String.valueOf(String.format("%.2f",qty)));
				CommonMethods.prtMsg("toital qty is ::"+totqty.getText().toString());
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);



			}
		}

	}

	/**
	 * commit() writes synchronously, so the flag is stored before this returns.
	 */
	public void updateCredentials()
	{
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("login", false);
		e.commit();
	}

	public void preloaderStart()
	{
		ime_perloader.setVisibility(View.VISIBLE);
		ime_perloader.post(new startpreLoader());
	}

	public void preloaderStop(){
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);

	}

	/**
	 * The dialog cannot be dismissed by back or an outside tap, so the user must press Ok to leave
	 * the screen.
	 */
	public void printOutDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ManualBillScreen.this);

		// set title
		alertDialogBuilder.setTitle("Acme Alert");
		alertDialogBuilder.setIcon(R.drawable.alert);


		// set dialog message
		alertDialogBuilder
				.setMessage("You Can Take The Printout")
				.setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
						Bundle extras = getIntent().getExtras(); 
						// With no extras, only the dialog closes and the screen stays open.
						if (extras != null) {
							String datassp =extras.getString("button");

							if(datassp.equalsIgnoreCase("printsplit")){
								Bundle b1 = new Bundle();
								
								b1.putString("bill", "cancel_from_bill_split");
								Intent i = new Intent(ManualBillScreen.this,SplitList.class);
								i.putExtras(b1);
								startActivity(i);
								finish();
							}
							else		if(datassp.equalsIgnoreCase("printsplitupper")){
								// When checkList is set, the upper split returns to the menu;
								// otherwise it goes back to SplitList like the plain split.
								if(BillingConstant.checkList){
									
									Intent i = new Intent(ManualBillScreen.this,MenuScreen.class);
									startActivity(i);
									finish();
									SaleScreen_roi.fa.finish();
								}else{
									Bundle b1 = new Bundle();
									
									b1.putString("bill", "cancel_from_bill");
									Intent i = new Intent(ManualBillScreen.this,SplitList.class);
									i.putExtras(b1);
									startActivity(i);
									finish();

								}
							}
							
							else{
								Intent i = new Intent(ManualBillScreen.this,MenuScreen.class);
								startActivity(i);
								finish();
								// Also closes the sale screen so the menu is not stacked on top of
								// it.
								SaleScreen_roi.fa.finish();
							}
						}
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

	/*
	 * Insert the values into billitems table
	 * 
	 */
	public void insertDB(ContentValues v)
	{

		// The values must match the billitems columns; insert returns the new row id, or -1 on
		// failure.
		CommonMethods.prtMsg("Devon the insert values are :::::::"+v);
		try
		{
				/** billitems **/
				int rows = (int) db.open().getDatabaseObj().insert("billitems",null,v);

				BillingCommonMethods.prtMsg("No of inserted rows in acme details ::::::bill items:::"+rows);

		}
		catch(SQLException e)
		{
			BillingCommonMethods.prtMsg("Sql exception in acme details ::::::"+e.toString());
		}
	}

	/*
	 * Updating the stock table
	 */
	public void updateStock(String qry)
	{
		// rawQuery runs lazily. getCount() is what makes the statement execute, so the count line
		// is needed, not just logging.
		Cursor cr=null;
		try
		{
			SQLiteDatabase db1 = db.open().getDatabaseObj();
			cr = db1.rawQuery(qry, null);
			CommonMethods.prtMsg("No of updated rows in db :::::"+cr.getCount());
		}
		catch(SQLException e)
		{
		}
		/*
		 * Stock update by calling service
		 */
		Intent mIntent = new Intent(this,StockUpdateService.class);
		// The stock service is started even when the query above threw.
		startService(mIntent);

	}
	
	/**
	 * args is bound to the single ? placeholder in the credit query. As with updateStock,
	 * getCount() is what executes it.
	 */
	public void updatecredit(String credit,String args)
	{
		Cursor c1=null;
		try
		{
			c1 = db.open().getDatabaseObj().rawQuery(credit, new String[]{args});
			
			CommonMethods.prtMsg("No of updated credit in db :::::"+c1.getCount());
		}
		catch(SQLException e)
		{
		}

	}

	@Override
	public void onBackPressed() 
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ManualBillScreen.this);

		// set title
		alertDialogBuilder.setTitle("Acme");

		// set dialog message
		alertDialogBuilder
		.setMessage("Are you sure want to exit?")
		.setCancelable(false)
		.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					String datas =extras.getString("button");
					// A plain print bill just closes. Both split modes reopen SplitList with a
					// "bill" marker naming which cancel path was taken.
					if(datas.equalsIgnoreCase("print")){
						CommonMethods.prtMsg("print called::::::::::::");
						finish();
					}
					else if(datas.equalsIgnoreCase("printsplit")){
						CommonMethods.prtMsg("print printsplit::::::::::::");
						
							SplitList s = new  SplitList();
							CommonMethods.prtMsg("inside test split");
							s.deleteDynamicRowspl();
						
						
						Bundle b1 = new Bundle();
						
						b1.putString("bill", "cancel_from_bill_split");
						Intent i = new Intent(ManualBillScreen.this,SplitList.class);
						i.putExtras(b1);
						startActivity(i);
						finish();
						
					}else{
						CommonMethods.prtMsg("print else::::::::::::");
						
						SplitList s = new  SplitList();
						CommonMethods.prtMsg("inside test up");
						s.deleteDynamicRowspl();
					
					
					Bundle b1 = new Bundle();
					
					b1.putString("bill", "cancel_from_bill");
					Intent i = new Intent(ManualBillScreen.this,SplitList.class);
					i.putExtras(b1);
					startActivity(i);
					finish();
					}
					
				}

				dialog.cancel();
			}
		})

		.setNegativeButton("No",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * bildata is a field, so each call appends another entry. The loop leaves privious_credit
	 * holding the price of the last entry, which is the one just added.
	 */
	private ArrayList<ReportPojo> getRetaileroutAmt(String dealernameout2)
	{
		CommonMethods.prtMsg("retailer:::::::::::"+dealernameout2);
		String query = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";

		CommonMethods.prtMsg("total out amt:::::::::::"+query);
		ReportPojo r = new ReportPojo();
		// Example: a SUM of 1250 is stored as "1250.0", because the double is converted with
		// String.valueOf.
		r.setPrice(String.valueOf(qryPrice(query, dealernameout2))); 

		bildata.add(r);


		CommonMethods.prtMsg("total out amt:::::::::::"+r.getPrice());

		for(int i=0;i<bildata.size();i++)
		{
			privious_credit = String.valueOf(bildata.get(i).getPrice());

		}
		return bildata;

	}

	/**
	 * Returns the first column of the last row, or 0.0 on no rows or any exception. SUM over no
	 * matching rows gives NULL, which makes parseDouble throw, so an unknown dealer yields 0.0.
	 */
	public double qryPrice(String sql,String args)
	{
		double price = 0.0;
		
		try
		{
			Cursor c = db.open().getDatabaseObj().rawQuery(sql, new String[]{args});
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+c.getCount());
			if(c.getCount()>0)
			{
				while (c.moveToNext()) 
				{
					CommonMethods.prtMsg("price::::::::::::::"+c.getString(0));
					price =  Double.parseDouble(c.getString(0));
				}
			}
		}catch(Exception e)
		{
			
		}
		return price;
	}
	
	
	/**
	 * Only logs each retailer's credit and dealer name; nothing is changed.
	 */
	public void checkRetailerDb()
	{
		CommonMethods.prtMsg("check retailer db called ::::::");
		SQLiteDatabase db1 = db.open().getDatabaseObj();
		Cursor c = db1.query("retailer", null, null, null, null, null, null);
		int credit_index = c.getColumnIndex("CREDIT_AMT");
		int dealer_name_index = c.getColumnIndex("DEALER_NAME");
		if(c.getCount()>0)
		{
			while (c.moveToNext()) 
			{

				CommonMethods.prtMsg("devon::::::::::::::"+c.getString(credit_index)); 
				CommonMethods.prtMsg("devon dealer::::::::::::::"+c.getString(dealer_name_index)); 
			}

		}
	}

	
	/**
	 * Keeps the last matching row's outstandingamt and stores it with two decimals: "1250.5"
	 * becomes "1250.50". On no rows or a value that does not parse,
	 * BillingConstant.retailer_credit keeps its earlier value.
	 */
	public void getupdatedcredit(String args)
	{

		String qry1 = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";

		CommonMethods.prtMsg("credit Query::::::::::::::::::"+qry1);

		try{
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{args});
			int credit = c.getColumnIndex("outstandingamt");
			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit"+count);
			while (c.moveToNext()) 
			{
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);
				retailer_credit =  c.getString(credit);
				CommonMethods.prtMsg("credit of retailer::::"+retailer_credit);
				BillingConstant.retailer_credit =String.format("%.2f", Double.valueOf(Double.parseDouble(retailer_credit)));

			}

		}

		catch (Exception e) 
		{
		}
	}

	/**
	 * Loads header/footer details for the current employee. If several rows match, the last row
	 * wins; if none match, the fields keep their earlier values.
	 */
	public void getDetails()
	{
	
		// single quotes are doubled so the value stays inside the SQL literal
		String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = '"+String.valueOf(Constant.Emp_Id).replace("'", "''")+"' ";

		CommonMethods.prtMsg("getDetails"+qry1);

		try{
			CommonMethods.prtMsg("try tax:::::::::");
			Cursor c = db.open().getDatabaseObj().rawQuery(qry1, null);
			int col_index = c.getColumnIndex("agencyName");
			int col_index1 = c.getColumnIndex("address");
			int employeeName_index = c.getColumnIndex("employeeName");
			int phoneNum_index = c.getColumnIndex("phoneNum");

			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails"+count);

			while (c.moveToNext()) 
			{
				
				agencyName =  c.getString(col_index);
				hfaddress = c.getString(col_index1);
				hfdistri = c.getString(employeeName_index);
				hfphno = c.getString(phoneNum_index);
				
				
			}

		}

		catch (Exception e) 
		{
		}
	}
	
	
	
	
	private void shopDBclear() {
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		String delqry = "";
		// single quotes are doubled so the shop name stays inside the SQL literal
		delqry =  "DELETE FROM shop_details Where shop_name = '"+String.valueOf(shop_name).replace("'", "''")+"'"; 
		CommonMethods.prtMsg("delete shop qqqqqqqqqqqqqqqqqqqqqqqqq shop id is::::in bill:::"+delqry);
		deletebill(delqry); 

	}
	
	/**
	 * The statement runs through rawQuery, so getCount() is what executes it. The cursor is closed
	 * whether or not it succeeded.
	 */
	public void deletebill(String delqry)
	{
		Cursor c1 =null;
		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		try
		{
			c1 = db.open().getDatabaseObj().rawQuery(delqry, null);
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"+c1.getCount());
		
		
		}catch(SQLException e)
		{
		
		}
		if(c1 != null)
		{
			c1.close();
		}
	}
	

	
	/**
	 * Copies the user row into the shared Constant fields and this screen's fields; with several
	 * rows, the last one wins.
	 */
	public void queryDB()
	{

		KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
		Cursor c = null;
		try
		{
			c = db.open().getDatabaseObj().query("user",null,null, null, null,null, null);

			int role_index = c.getColumnIndex("role");
			int state_index = c.getColumnIndex("state");
			int country_index = c.getColumnIndex("country");
			int imei_no_index = c.getColumnIndex("imei_no");
			int emp_id_index = c.getColumnIndex("emp_id");

			int version_no_index = c.getColumnIndex("version_no");
			int emp_code_index = c.getColumnIndex("emp_code");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int emp_name_index = c.getColumnIndex("emp_name");
			int territory_id_index = c.getColumnIndex("territory_id");


			while (c.moveToNext()) 
			{
				version_no = c.getString(version_no_index);
				Constant.role =  c.getString(role_index);
				Constant.state = c.getString(state_index);
				Constant.Imei_no =  c.getString(imei_no_index);
				Constant.Emp_Id =  c.getString(emp_id_index);
				
				Constant.emp_code = c.getString(emp_code_index);
				logout_emp_code = c.getString(logout_emp_code_index);
				// mEmpCode takes the logout_emp_code column, the same value as logout_emp_code.
				mEmpCode = c.getString(logout_emp_code_index);
				
				logout_emp_id = c.getString(logout_emp_id_index);
				
				Constant.Emp_Name =  c.getString(emp_name_index);
				
				
				Constant.territory_id =  c.getString(territory_id_index);

				
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);


				// country_index is logged as the column index, not a value.
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country_index+"emp_id:::::::"+Constant.Emp_Id);

			}
		}
		catch(SQLException e)
		{
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}
		finally
		{
			c.close();
		}
	}



	@Override
	protected void onPause() {
		super.onPause();
		CommonMethods.prtMsg("The on pause method called ::::::::");

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CommonMethods.prtMsg("The on restart method called ::::::::");

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CommonMethods.prtMsg("The on destroy method called ::::::::");
		// mChatService is static, so stopping it here ends the session for every screen holding
		// the same reference.
		if (mChatService != null) 
		{
			mChatService.stop();
		}
	}
	
	/**
	 * Like updateStock, the statement runs only when getCount() is called.
	 */
	public void updateRetailerID(String qry)
	{
		CommonMethods.prtMsg("The update qry for new shop is :::::"+qry);
		KeralaBillingdb db = new KeralaBillingdb(this);
		Cursor cr =null;
		try
		{
			cr = db.open().getDatabaseObj().rawQuery(qry, null);
			CommonMethods.prtMsg("updated shop id table ::in billscreeen::"+cr.getCount());
			
		}
		catch(SQLException e)
		{
		}
		finally
		{
			cr.close();
		}
	}
	
	public void updateBlockedCredentials()
	{
		SharedPreferences.Editor e = pref.edit();
		e.putBoolean("blocked", true);
		e.commit();
	}
	
	/**
	 * A null where clause deletes every row. Each of these clear methods opens and closes its own
	 * helper; a failure is printed and skipped, leaving the table as it was.
	 */
	public void deleteRouteDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billRouteList", null, null);
			CommonMethods.prtMsg("Cleared ruteeeeeeeeeeeee table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteDealerDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("EcplBillingDealer", null, null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteAreaDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("Ecplarealist", null, null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteStockDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLStockdetails", null, null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deletetaxDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("tax", null, null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears all stored bill lines, including rows added through insertDB.
	 */
	public void deletebillDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("billitems", null, null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteReturnDB()
	{
		try
		{
			KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
			db.open().getDatabaseObj().delete("ECPLReturndetails", null, null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	

}
