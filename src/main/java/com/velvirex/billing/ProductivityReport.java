/*
 * Shows today's count of sales done and shops visited. onCreate inflates the report layout into
 * view_content, finds and sizes its views, formats today's date as dd-MM-yyyy and queries
 * countreport for that date through todayCount. todayCount stores the columns of the matching row
 * in salecount, shopcount and datecount. onCreate reads those fields only after todayCount returns
 * and shows a null one as 0. The home image opens SaleandShop and Back opens BillingReport, and
 * each finishes this screen.
 */
package com.velvirex.billing;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvirex.billing.database.KeralaBillingdb;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ProductivityReport extends Add
{

	TextView salesdone,shopvisit;
	
	LinearLayout salemenulay,shopmenulay;
	LinearLayout saleshop_lay;

	
	ImageView saleimageButton;
	ImageView shopimageButton;
	ImageView ime_perloader;
	AnimationDrawable circleAnimation;
	String date;
	
	/**
	 * Set by todayCount from the last row it reads. They stay null when no row matches today's
	 * date, and onCreate shows that as 0.
	 */
	String salecount;
	String shopcount;
	String datecount;
	
	ImageView menuhomeimage;
	
	KeralaBillingdb db;
	
	/** The main route (first of billRouteList), as the QR code screen reads the route list. */
	public static String mMainRoute;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Runs first so that view_content and the inherited head field are in place before this
		// class looks them up.
		super.onCreate(savedInstanceState);
		
		ViewGroup vg = (ViewGroup)findViewById( R.id.view_content);
	    // Inflates the report into the existing container instead of replacing the whole content
	    // view, so the surrounding layout stays.
	    View.inflate(this, R.layout.productivity_tracker_report, vg);
		
	    db=new KeralaBillingdb(getApplicationContext());
		
	    initailize();
	    
	    // Must follow initailize, because it sets layout params and text sizes on the views found
	    // there.
	    screenArrange();
	    
		head.setText("Today Productivity");
		
	    menuhomeimage.setOnClickListener(new View.OnClickListener()
	    {
			@Override
			public void onClick(View arg0) 
			{
				Intent in=new Intent(ProductivityReport.this,SaleandShop.class);
				startActivity(in);
				finish();
			}
		});
	    
	    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		Calendar cal = Calendar.getInstance();
		date=dateFormat.format(cal.getTime());
		CommonMethods.prtMsg("today's date is "+dateFormat.format(cal.getTime()));
		
	    // countdate is compared as text, so only rows stored with the same two-digit day,
	    // two-digit month and four-digit year pattern match.
	    String q="SELECT * FROM countreport WHERE countdate = '"+dateFormat.format(cal.getTime())+"'";
	    
	    todayCount(q);
	    
		if(salecount!=null)
		{
			salesdone.setText(salecount);
		}
		else
		{
			salesdone.setText("0");
		}
		
		if(shopcount!=null)
		{
			shopvisit.setText(shopcount);
		}
		else
		{
			shopvisit.setText("0");
		}
		
		
		
	}
	
	
	/**
	 * Runs q and copies each row's counts into the fields, so with several matches the last row
	 * read wins. An SQLException is only passed to prtMsg and leaves the fields unchanged. The
	 * cursor, if it was opened, and db are closed in finally on every path.
	 */
	private void todayCount(String q)
	{
		Cursor c=null;
		try
		{
			CommonMethods.prtMsg("in today salecount:::::::::::"+q);
			
			c=db.open().getDatabaseObj().rawQuery(q, null);
            
			 int saledone_count_index=c.getColumnIndex("saledone_count");
			 int shopvisit_count_index=c.getColumnIndex("shopvisit_count");
			 int date_index=c.getColumnIndex("countdate");
		
		    int count = c.getCount();
		    
		    CommonMethods.prtMsg("The database count TABLE_COUNT_REPORT is :::for billno:::::" +count);
				
		    while (c.moveToNext())
			{ 
		    	salecount=c.getString(saledone_count_index);
		    	shopcount=c.getString(shopvisit_count_index);
		    	datecount=c.getString(date_index);

		    	CommonMethods.prtMsg("salecount:::::"+salecount+"shopcount::::::"+shopcount+"datecount:::::::::"+datecount);
		    	
			  }
			
			
		}
		catch (SQLException e)
		{
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		}
		finally
		{
			if(c!=null)
			{
				c.close();
			}
			db.close();
		}
		
	}
	
	
	private void initailize() 
	{
		saleimageButton=(ImageView) findViewById(R.id.salesdone_img2);
		shopimageButton=(ImageView) findViewById(R.id.shopvisit_img2);
	
		shopmenulay=(LinearLayout) findViewById(R.id.layoutshopvisit);
		salemenulay=(LinearLayout) findViewById(R.id.layoutsalesdone);
		
		saleshop_lay=(LinearLayout) findViewById(R.id.ptreport_layout);
		
		salesdone=(TextView) findViewById(R.id.salesdone_btn3);
		shopvisit=(TextView) findViewById(R.id.shopvisit_btn3);
		menuhomeimage=(ImageView) findViewById(R.id.findbillsaleshophome);
	}


	/**
	 * Uses integer percent math on the pixel size. On a 720 by 1280 display each menu card becomes
	 * 345 by 704 (48% and 55%) and the outer layout 648 by 768 (90% and 60%).
	 */
	private void screenArrange()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		
		CommonMethods.prtMsg("width:::::::::::::::::::"+width);
		CommonMethods.prtMsg("height::::::::::::::::::"+height);
		
		
		android.widget.LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.width = (width*48/100);
		buttonParams.gravity=Gravity.CENTER;
		buttonParams.height = (height*55/100);
		// Both cards share one params object, so a later change to buttonParams affects both.
		shopmenulay.setLayoutParams(buttonParams);
		salemenulay.setLayoutParams(buttonParams);
		
		LinearLayout.LayoutParams routebutLay = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		routebutLay.width = (width*90/100);
		routebutLay.gravity=Gravity.CENTER;
		routebutLay.setMargins(30, 0, 30, 0);
		routebutLay.height = (height*60/100);
		saleshop_lay.setLayoutParams(routebutLay);
		
		// The bands cover every width exactly once: 600 and up gets 26, 502 to 599 gets 25, 261 to
		// 501 gets 24, and 260 or less gets 23. A 720-pixel display falls in the first band.
		if(width >=600)
		{
			salesdone.setTextSize(26);
			shopvisit.setTextSize(26);	
		}
		else if(width >501 & width < 600)
		{
			salesdone.setTextSize(25);
			shopvisit.setTextSize(25);
		}
		else if(width >260 & width <= 501)
		{
			salesdone.setTextSize(24);
			shopvisit.setTextSize(24);
		}
		else if(width <= 260 )
		{
			salesdone.setTextSize(23);
			shopvisit.setTextSize(23);
		}
	}
	
	
	/**
	 * Does not call super; it opens BillingReport and finishes this screen instead.
	 */
	public void onBackPressed() 
	{
		CommonMethods.prtMsg("back preseeeeeeeeeeeeeeeeeeeeddddddddddddddddd::::::::::::");
		
		Intent intent=new Intent(ProductivityReport.this,BillingReport.class);
		startActivity(intent);
		ProductivityReport.this.finish();

	}

}
