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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.adapter.FInalPrintAdapterSPlit;
import com.velvirex.billing.adapter.FinalPrintAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BillingCommonMethods;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;

/**
 * Final bill screen for a sale: lists the billed rows, shows the total quantity including offer
 * items, and holds the database and preference helpers that the billing flow calls.
 */
public class IGSTBillScreen extends Add
{
	ListView frstlist;
	TextView totqty,qty;
	Button cancel,print;

	String agencyName , hfaddress , hfdistri , hfphno , mFSSAINum ;

	String mEmpCode;
	LinearLayout mMainPopupLayout;

	
	String datas, s;
	String itemid ;
	SharedPreferences pref;
	KeralaBillingdb db;
	String version_no,logout_emp_code,logout_emp_id ;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;


	private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
	String retailer_credit;
	String privious_credit;

	/**
	 * Picks the row source from the "button" extra: "print" uses sales, "printsplit" uses
	 * splitlist2, and anything else uses the parallel sno/name/qty/price lists. In every case
	 * offer quantities are added to the total. For example, quantities "2" and "3.5" plus offer
	 * "1" show "6.50", and empty lists show "0.00". A quantity that does not parse as a number
	 * throws NumberFormatException.
	 */
	private void jsonForm()
	{
		BillingConstant.billscreen="sale";

		Bundle datas = getIntent().getExtras();
		if (datas != null) {
			String datavalue = datas.getString("button");
			if (datavalue.equalsIgnoreCase("print")) {

				CommonMethods.prtMsg("json size:::" + BillingConstant.sales.size());
				frstlist.setAdapter(new FinalPrintAdapter(IGSTBillScreen.this, BillingConstant.sales));

				double toital = 0;

				for (int i = 0; i < BillingConstant.sales.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.sales.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}
				totqty.setText(String.valueOf(String.format("%.2f", toital)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

				// Runs after setAdapter so the list height is sized to the rows just bound.
				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}

			else if (datavalue.equalsIgnoreCase("printsplit")) {
				frstlist.setAdapter(new FinalPrintAdapter(IGSTBillScreen.this, BillingConstant.splitlist2));

				double toital = 0;

				for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.splitlist2.get(i).getQuantity());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}

				totqty.setText(String.valueOf(String.format("%.2f", toital)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			} else {
				frstlist.setAdapter(new FInalPrintAdapterSPlit(this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist));

				double toital = 0;

				for (int i = 0; i < BillingConstant.qtylist.size(); i++) {

					toital = toital + Double.valueOf(String.valueOf(BillingConstant.qtylist.get(i)));
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}
				for (int i = 0; i < BillingConstant.offerlist.size(); i++) {

					toital = toital + Double.valueOf(BillingConstant.offerlist.get(i).getOffqty());
					CommonMethods.prtMsg("toital qty is ::" + toital + "i::" + i);
				}

				totqty.setText(String.valueOf(String.format("%.2f", toital)));
				CommonMethods.prtMsg("toital qty is ::" + totqty.getText().toString());

				ListViewWrap.setListViewHeightBasedOnChildren(frstlist);
			}
		}
	}
	
	/**
	 * Clears the stored login flag. commit writes synchronously, so the flag is saved before this
	 * returns.
	 */
	public void updateCredentials(){
		CommonMethods.prtMsg("Update credentials called c::::::::::");
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("login", false);
		editor.commit();
	}

	public void preloaderStart(){
		ime_perloader.setVisibility(View.VISIBLE);
		// Posting delays the start until the view has been laid out.
		ime_perloader.post(new startpreLoader());
	}
	
	public void preloaderStop(){
		// circleAnimation must already have been assigned, otherwise this throws a
		// NullPointerException.
		circleAnimation.stop();
		ime_perloader.setVisibility(View.GONE);
	}
		public void insertDB(ContentValues detailscontent ){

			CommonMethods.prtMsg("Prabha the insert values are :::::::"+detailscontent);

             try {

                 // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, so a
                 // failed insert shows up only in the logged row id.
                 int insDetRow = (int) db.open().getDatabaseObj().insert("billitems", null,
                         detailscontent);

                 BillingCommonMethods.prtMsg("No of inserted rows in ecpl details ::::::bill items:::"
                         + insDetRow);

             } catch (SQLException e) {
                 BillingCommonMethods.prtMsg("Sql exception in ecpl details ::::::"
                         + e.toString());
             }
		}
	public void updateStock(String stockqry){
		try {
             // rawQuery returns a lazy cursor, and getCount steps it, which is when the statement
             // actually runs. Without that call the update would not take effect.
             Cursor qrycursor = db.open().getDatabaseObj().rawQuery(stockqry, null);
				CommonMethods.prtMsg("No of updated rows in db :::::"+qrycursor.getCount());
		} catch (SQLException e) {
			
		}
		// The service is started even when the query threw, because the exception is swallowed
		// above.
		Intent in = new Intent(IGSTBillScreen.this, StockUpdateService.class);
		startService(in);
	}
	public void updatecredit(String creditqry , String dealername){
		try {
            // The dealer name is bound to the "?" placeholder rather than joined into the SQL
            // text.
            Cursor qrycursor = db.open().getDatabaseObj().rawQuery(creditqry, new String[]{dealername});
				CommonMethods.prtMsg("No of updated credit in db :::::"+qrycursor.getCount());
		} catch (SQLException e) {

		}
	}

	@Override
	public void onBackPressed()
	{
		// The confirm-exit dialog only appears while printing is still possible. Otherwise back
		// only shows a toast and the screen stays open.
		if(print.isEnabled()) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("ECPL");

		// set dialog message
		alertDialogBuilder.setMessage("Are you sure want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				Bundle datas = getIntent().getExtras();

				if (datas != null) {
					String value = datas.getString("button");
					if (value.equalsIgnoreCase("print")) {
						CommonMethods.prtMsg("print called::::::::::::");
						finish();
					} else {
						CommonMethods.prtMsg("print else::::::::::::");

						SplitList t = new SplitList();
						CommonMethods.prtMsg("inside test up");
						// Clears the split rows before returning, so SplitList starts without the
						// rows from this bill.
						t.deleteDynamicRowspl();

						Bundle bundle = new Bundle();
						// SplitList receives bill=cancel_from_bill to tell it the bill was backed
						// out of.
						bundle.putString("bill", "cancel_from_bill");

						// IGSTSale.fa is finished once and then set to null, so a second pass does
						// not finish it again.
						if (IGSTSale.fa != null) {
							IGSTSale.fa.finish();
							IGSTSale.fa = null;

						}

						Intent intent = new Intent(IGSTBillScreen.this, SplitList.class);
						intent.putExtras(bundle);
						startActivity(intent);
						finish();


					}
				}

				dialog.cancel();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	} else if (mMainPopupLayout != null) {
			Toast.makeText(getApplicationContext(), "if back", Toast.LENGTH_SHORT).show();


	}else {

		Toast.makeText(getApplicationContext(), "else back", Toast.LENGTH_SHORT).show();
	}


	}

	//select the out standing amount in the retailer
	private ArrayList<ReportPojo> getRetaileroutAmt(String s){
		CommonMethods.prtMsg("retailer:::::::::::"+s);
		// SUM over zero matching rows returns NULL. qryPrice then fails to parse it and returns
		// 0.0.
		String selQry = "SELECT SUM(CREDIT_AMT)  FROM retailer WHERE DEALER_NAME = ?";
		CommonMethods.prtMsg("total out amt:::::::::::"+selQry);
		ReportPojo rpj = new ReportPojo();
		rpj.setPrice(String.valueOf(qryPrice(selQry,s)));
		// bildata is a field and keeps growing across calls. The loop below therefore ends on the
		// entry just added, so privious_credit holds this call's sum.
		bildata.add(rpj);
		CommonMethods.prtMsg("total out amt:::::::::::"+rpj.getPrice());
		for(int k=0;k<bildata.size();k++)
		{
			privious_credit=String.valueOf(bildata.get(k).getPrice());
		}
		return bildata;

	}

	/**
	 * Returns the first column of the last row as a double. No rows, a NULL value or any exception
	 * all give 0.0.
	 */
	public double qryPrice(String qry, String s){

		double price = 0.0;
		try {
			Cursor qryCursor = db.open().getDatabaseObj().rawQuery(qry, new String[] { s });
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+qryCursor.getCount());
	if (qryCursor.getCount() > 0) {
		while (qryCursor.moveToNext()) {
			CommonMethods.prtMsg("price::::::::::::::"+qryCursor.getString(0));
			String priceStr = qryCursor.getString(0);
			price = Double.parseDouble(priceStr);
		}
	}
} catch (Exception e) {
}
		return price;

	}

	public void checkRetailerDb(){
		CommonMethods.prtMsg("check retailer db called ::::::");
		SQLiteDatabase database = db.open().getDatabaseObj();
		Cursor c = database.query("retailer", null, null, null, null, null, null);
		int ami = c.getColumnIndex("CREDIT_AMT");
		int name = c.getColumnIndex("DEALER_NAME");
		if(c.getCount()>0){
			while(c.moveToNext()){
				CommonMethods.prtMsg("prabha::::::::::::::"+c.getString(ami));
				CommonMethods.prtMsg("prabha dealer::::::::::::::"+c.getString(name));
			}
		}
	}

	/**
	 * Sets BillingConstant.retailer_credit to two decimals, for example "1234.5" becomes
	 * "1234.50". With no row or on any error it is left unchanged. If several rows match, the last
	 * one wins.
	 */
	public void getupdatedcredit(String nam)
	{
		String credibl = "SELECT outstandingamt FROM EcplBillingDealer WHERE retailer_name  = ?";
		CommonMethods.prtMsg("credit Query::::::::::::::::::"+credibl);
		try	{
			CommonMethods.prtMsg("try tax:::::::::");

			Cursor c = db.open().getDatabaseObj().rawQuery(credibl,new String[]{nam});
			int cred_index= c.getColumnIndex("outstandingamt");

			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::updated credit"+count);
			while(c.moveToNext())
			{
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);

				retailer_credit =c.getString(cred_index);
				CommonMethods.prtMsg("credit of retailer::::"+retailer_credit);
				BillingConstant.retailer_credit = String.format("%.2f",Double.parseDouble(retailer_credit));
			}
		}
		catch(Exception e){
		}
	}


	/**
	 * Reads the header/footer for Constant.Emp_Id, so queryDB must have set that first. With no
	 * matching row the fields keep their earlier values.
	 */
	public void getDetails() {
		String credibl = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
		CommonMethods.prtMsg("getDetails"+credibl);
		try	{
			CommonMethods.prtMsg("try tax:::::::::");

			Cursor c = db.open().getDatabaseObj().rawQuery(credibl,new String[]{Constant.Emp_Id});
			int agency= c.getColumnIndex("agencyName");
			int add= c.getColumnIndex("address");
			int name= c.getColumnIndex("employeeName");
			int ph= c.getColumnIndex("phoneNum");
			int fssai= c.getColumnIndex("fssaiNumber");
			int gst= c.getColumnIndex("gstinNum");

			int count = c.getCount();
			CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails"+count);
			while(c.moveToNext())
			{

				agencyName = c.getString(agency);
				hfaddress = c.getString(add);
				hfdistri = c.getString(name);
				hfphno = c.getString(ph);
				mFSSAINum = c.getString(fssai);
			}
		}
		catch(Exception e){
		}
	}

	public void deletebill(String deletebill){
		// This uses KeralaDatabaseHelper, a different helper from the KeralaBillingdb held in db.
		KeralaDatabaseHelper helper = new KeralaDatabaseHelper(getApplicationContext());
		try {
			Cursor qrycursor = helper.open().getDatabaseObj().rawQuery(deletebill, null);
			CommonMethods.prtMsg("No of updated shopsssssss in db delete::billllllscreen:::"+qrycursor.getCount());
		} catch (SQLException e) {

		}
	}

	/**
	 * Loads the user row into Constant and into this screen's fields. If there are several rows,
	 * the last one wins.
	 */
	public void queryDB(){
	
		KeralaDatabaseHelper helper = new KeralaDatabaseHelper(getApplicationContext());
		
		try {
            Cursor c1 = helper.open().getDatabaseObj().query("user",
	                    null, null, null, null, null, null);
			int role_index = c1.getColumnIndex("role");
			int state_index = c1.getColumnIndex("state");
			int country_index = c1.getColumnIndex("country");
			int Imei_No_index = c1.getColumnIndex("imei_no");
			int EmpIndex = c1.getColumnIndex("emp_id");
			int version_index = c1.getColumnIndex("version_no");
			int emp_index = c1.getColumnIndex("emp_code");
			int logout_emp_code_index = c1.getColumnIndex("logout_emp_code");
			int logout_emp_id_index = c1.getColumnIndex("logout_emp_id");
			int Emp_Name_index = c1.getColumnIndex("emp_name");
			int emp_terr_id_index = c1.getColumnIndex("territory_id");
			
			while (c1.moveToNext()) {
				
				
				// A null version_no is stored as "0" so later code always gets a value.
				version_no = c1.getString(version_index) != null ? c1.getString(version_index) : "0";
				Constant.role = c1.getString(role_index);
				Constant.state = c1.getString(state_index);
				Constant.Imei_no = c1.getString(Imei_No_index);
				Constant.Emp_Id = c1.getString(EmpIndex);
				Constant.emp_code = c1.getString(emp_index);
				logout_emp_code = c1.getString(logout_emp_code_index);
				// mEmpCode is read from the logout_emp_code column, the same value as
				// logout_emp_code.
				mEmpCode = c1.getString(logout_emp_code_index);
				logout_emp_id = c1.getString(logout_emp_id_index);
				Constant.Emp_Name = c1.getString(Emp_Name_index);

				Constant.territory_id = c1.getString(emp_terr_id_index);
				
				CommonMethods.prtMsg("The imei no is ::::::::::autologout:::logout_emp_id_index :::"+logout_emp_id_index+"logout_emp_code:::"+logout_emp_code);
				CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+country_index+"emp_id:::::::"+Constant.Emp_Id);
			}
			
			
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQL exception in splash activity ::::");
		}
	
	
	}

	@Override
	protected void onPause() {
		super.onPause();
		 CommonMethods.prtMsg("The on pause method called ::::::::");
	}

	public void updateRetailerID(String updtqry){
		CommonMethods.prtMsg("The update qry for new shop is :::::"+updtqry);
		KeralaBillingdb helper = new KeralaBillingdb(this);
		try {
             Cursor qrycursor = helper.open().getDatabaseObj().rawQuery(updtqry, null);
				CommonMethods.prtMsg("updated shop id table ::in billscreeen::"+qrycursor.getCount());
		} catch (SQLException e) {
			
		}
		
	}

	/**
	 * Marks the user as blocked in preferences, again written synchronously.
	 */
	public void updateBlockedCredentials(){
		SharedPreferences.Editor editor = pref.edit();

		editor.putBoolean("blocked", true);
		editor.commit();
	}


	/**
	 * Passing a null where clause to delete removes every row of the table. Each delete method
	 * opens and closes its own KeralaBillingdb, and failures are only printed.
	 */
	public void deleteDealerDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("EcplBillingDealer", null,
					null);
			CommonMethods.prtMsg("Cleared dealeeeeeerrrrrrr table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void deleteAreaDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("Ecplarealist" , null,
					null);
			CommonMethods.prtMsg("Cleared areaaaaaaaaaaaaaaaaaaaaa table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void deleteStockDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("ECPLStockdetails", null,
					null);
			CommonMethods.prtMsg("Cleared ssssssssstoccccccccccccccccccckkkk table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public void deletetaxDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("tax", null,
					null);
			CommonMethods.prtMsg("Cleared taxxxxxxxxxxxxxxxx table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	public void deletebillDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("billitems", null,
					null);
			CommonMethods.prtMsg("Cleared billllllllllllllll table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void deleteReturnDB(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("ECPLReturndetails", null,
					null);
			CommonMethods.prtMsg("Cleared returnxxxxxxxxxx table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes sale_route = true together with the current BillingConstant.distributor as the route
	 * value.
	 */
	public void firsttimeRoute(boolean route)
	{
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("sale_route", true);

		editor.putString("sale_route_value", BillingConstant.distributor);

		editor.commit();
		CommonMethods.prtMsg("first time route is:::::::::::::true");
	}
	public void deleteBillCancel(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("cancelbill", null,
					null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCEL table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void deleteBillcanceloffer(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("offercancel", null,
					null);
			CommonMethods.prtMsg("Cleared TABLE_BILL_CANCELOFFER table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void deleteSyncBillCancel(){
		try
		{
			KeralaBillingdb dbhelper = new KeralaBillingdb(getApplicationContext());
			dbhelper.open().getDatabaseObj().delete("cancelsync", null,
					null);
			CommonMethods.prtMsg("Cleared TABLE_CANCELSYNCLIST table ::::");
			dbhelper.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


}
