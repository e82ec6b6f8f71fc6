package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.RetailerDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Sale screen that checks entered line-item quantities against the stock held in parallel lists,
 * and fills retailer details into the shared BillingConstant fields.
 */
public class IGSTSale extends Add
{	
	//........Line items components
	InstantAutoComplete mDynamicItemNameText;
	InstantAutoComplete mDynamicConversionText;
	EditText mDynamicQuantityText;
	TextView mDynamicPriceText;
	public static TextView mTotalCreditEdit;
	EditText mAmountRecivedEdit;
	TextView mShopAddressEdit;
	List<RetailerDto> reta_name;

	int newquanpos=0;
	double cutrrentQty=0;
	/**
	 * mRefferecnceItem, mRefferecnceQty and arraysecondaryqty are read at the same index i, so the
	 * two quantity lists must be at least as long as the item list.
	 */
	ArrayList mRefferecnceItem = new ArrayList();
	ArrayList mRefferecnceQty = new ArrayList();
	List itemqty,items;
	List<String> arraysecondaryqty = new ArrayList<String>();
	/**
	 * Compares the entered quantity with stock for the row given by mQuantityPos. It opens the
	 * shortage dialog when the entry exceeds stock, and shows the remaining amount as the field's
	 * error text.
	 */
	public void mQuantityCalculation()
	{

		mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
		// Row views are found by fixed offsets from the quantity id. For example, a quantity id of
		// 1500 gives the item name at 1000 and the unit at 5500.
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos-500);
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos+4000);

		///Item Qty Checking
		for(int i=0 ; i<mRefferecnceItem.size(); i++)
		{
			if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()))
			{
				// KG and any other unit check against mRefferecnceQty. Only EA checks against
				// arraysecondaryqty.
				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
				{
					if(mDynamicQuantityText.getText().toString().length() > 0)
					{
						CommonMethods.prtMsg("current::: Ref:::::::::"+mRefferecnceQty);
						CommonMethods.prtMsg("current::: itemqty:::::::::"+itemqty);

						if(mDynamicQuantityText.getText().length()!=0)
						{
							// Remaining stock is stock minus entry. For example, 5 in stock with 7
							// entered gives -2, which triggers the dialog below. The entry must
							// parse as a double.
							cutrrentQty=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))-(Double.valueOf(mDynamicQuantityText.getText().toString())));
						}


						if(cutrrentQty<0)
						{
							// Records which quantity field went short before the dialog opens.
							newquanpos=mQuantityPos;
							// The dialog opens only while openqty is 0 and the field is on screen.
							if(openqty==0 && mDynamicQuantityText.isShown() == true)
							{
								openDialogforQantity();

							}
						}

					}
					// The error text carries the remaining quantity, passed through
					// DecimalValidationWithoutRounding with 3 decimal places.
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
					CommonMethods.prtMsg("gggggggggg"+itemqty+i);
				}
				else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
				{
					if(mDynamicQuantityText.getText().toString().length() > 0)
					{
						if(mDynamicQuantityText.getText().length()!=0)
						{
							cutrrentQty=(Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))-(Double.valueOf(mDynamicQuantityText.getText().toString())));
						}

						if(cutrrentQty<0)
						{
							newquanpos=mQuantityPos;
							if(openqty==0 && mDynamicQuantityText.isShown() == true)
							{
								openDialogforQantity();

							}
						}

					}
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
					CommonMethods.prtMsg("gggggggggg"+itemqty+i);
				}

				else
				{
					if(mDynamicQuantityText.getText().toString().length() > 0)
					{
						if(mDynamicQuantityText.getText().length()!=0)
						{
							cutrrentQty=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))-(Double.valueOf(mDynamicQuantityText.getText().toString())));
						}

						if(cutrrentQty<0)
						{
							newquanpos=mQuantityPos;
							if(openqty==0 && mDynamicQuantityText.isShown() == true)
							{
								openDialogforQantity();

							}
						}

					}
					mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty,3)));
					CommonMethods.prtMsg("gggggggggg"+itemqty+i);
				}
			}
			///Item Qty Checking
		}

	}

	/**
	 * Shows the stock for the current row as the quantity field's error text, without subtracting
	 * any entry.
	 */
	public void mShowCurrentQuantity()
	{

		mDynamicPriceText = (TextView) findViewById(mPriceTextPos);
		mDynamicItemNameText = (InstantAutoComplete) findViewById(mQuantityPos-500);
		mDynamicQuantityText = (EditText) findViewById(mQuantityPos);
		mDynamicConversionText = (InstantAutoComplete) findViewById(mQuantityPos+4000);

		///Item Qty Checking
		for(int i=0 ; i<mRefferecnceItem.size(); i++)
		{
			// Matches against items while looping over mRefferecnceItem's size, so items must have
			// at least that many entries.
			if(String.valueOf(items.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString()))
			{

				if(mDynamicQuantityText.getText().toString().length() > 0)
				{
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG"))
					{
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.valueOf((String) mRefferecnceQty.get(i)),3)));
					}
					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA"))
					{
						// With a quantity entered, the EA stock is formatted to 2 decimals rather
						// than passed through DecimalValidationWithoutRounding.
						mDynamicQuantityText.setError(String.format("%.2f",Double.valueOf(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))))));

					}
					else
					{
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))),3)));
					}



					CommonMethods.prtMsg("cal"+mRefferecnceQty+i);

				}
				else
				{
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))),3)));

					}
					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {

						// A secondary quantity stored as the text "NaN" is shown as 0.
						if(String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN"))
						{
							mDynamicQuantityText.setError("0");
						}
						else {
							mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(arraysecondaryqty.get(i))),3)));
						}

					}
					else {
						mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(Double.parseDouble(String.valueOf(mRefferecnceQty.get(i))),3)));
					}



				}
			}
		}

	}
    AlertDialog alertDialog;
	/**
	 * Loads the retailers on the typed route into the shop-name dropdown and wires the handler
	 * that copies the picked retailer into BillingConstant.
	 */
	class ShopDetails implements Runnable
	{
		public void run() {

			route_name = mRouteEdit.getText().toString();
			// Quotes are doubled so a route name with an apostrophe stays inside the SQL literal
			String route_id = queryRouteId("SELECT * FROM billRouteList WHERE route_name='" + route_name.replace("'", "''") + "'");
			//Next database query.
			String qry = "SELECT * FROM EcplBillingDealer WHERE route_id = '" + route_id + "'";

			reta_name = queryretailerDB(qry);

			rt = new String[reta_name.size()];

			for (int i = 0; i < reta_name.size(); i++)
			{
				// Each entry is "name-id". Its index matches reta_name, and the click handler
				// relies on that to find the retailer again.
				rt[i] = reta_name.get(i).getRetailerName()+"-"+reta_name.get(i).getRetailerId();
				CommonMethods.prtMsg("The getRetailerName() size is ::::::::"+rt[i]);

				if(rt.equals(null))
				{
					CommonMethods.prtMsg("selection::::::rt equals::::::" + reta_name.size());
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IGSTSale.this);
					alertDialogBuilder.setTitle("Billing");
					// set dialog message
					alertDialogBuilder.setMessage("No Shop Name,  ").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
				else
				{
					CommonMethods.prtMsg("rt is :::::::::" + rt.toString());
					ArrayAdapter<String> retailernameadapter = new ArrayAdapter<String>(IGSTSale.this, R.layout.route_adapter,rt);
					retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
					mShopNameEdit.setAdapter(retailernameadapter);
					mShopNameEdit.setTextColor(Color.BLACK);

					CommonMethods.prtMsg("shop name before::::::::::");
					// A shop fixed by QR code cannot be changed from the dropdown.
					if(isQrcode == true){
						mShopNameEdit.setEnabled(false);
					}
					else{
						mShopNameEdit.setEnabled(true);
					}



					mShopNameEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							mShopNameEdit.setBackgroundResource(R.drawable.spinner_border);
							d_name = mShopNameEdit.getText().toString();
							String selection = (String) parent.getItemAtPosition(position);

							CommonMethods.prtMsg("selection::::::::::::" + selection);
							int i = 0;


							// Finds the picked text in rt so that the same index can be read from
							// reta_name.
							for (i = 0; i < rt.length; i++)
							{
								CommonMethods.prtMsg("selection:::::: rt.length::" + rt.length);
								if (selection.equalsIgnoreCase(rt[i].toString()))
								{

									re_id = reta_name.get(i).getRetailerId();



									// GST_NUMBER is empty when the retailer has no tin, while
									// BillingConstant.tinno below falls back to "0".
									if(reta_name.get(i).getTinno() != null && reta_name.get(i).getTinno().length() > 0){
										BillingConstant.GST_NUMBER = ""+reta_name.get(i).getTinno();
									}
									else{
										BillingConstant.GST_NUMBER = "";
									}

									CommonMethods.prtMsg("Billl Gst numberrrr......."+"22"+BillingConstant.GST_NUMBER+"   "+reta_name.get(i).getTinno()+"  "+reta_name.get(i).getRetailerName());

									String add = reta_name.get(i).getRetailerAddress().toString();
									String con_no = reta_name.get(i).getRetailerContactNumber().toString().toUpperCase();
									String pin= reta_name.get(i).getRetailerPincode().toString().toUpperCase();
									String tin= reta_name.get(i).getTinno().toString();
									CommonMethods.prtMsg("the  reta_name.get(i).getTinno().toString()" + reta_name.get(i).getTinno().toString());
									
									if(tin != null && !tin.isEmpty() && tin.length() != 0){
										
										
										BillingConstant.tinno=tin;
										CommonMethods.prtMsg("the BillingConstant.tinno in  value in else sale screen on create is" + BillingConstant.tinno);
									}
									else{
										
										BillingConstant.tinno="0";
										CommonMethods.prtMsg("the BillingConstant.tinno in if in sale screen on create is" + BillingConstant.tinno);
									}
									CommonMethods.prtMsg("the BillingConstant.tinno in sale screen on create is" + BillingConstant.tinno);
									
									oamt = reta_name.get(i).getRetailerOutStandingAmount();
									CommonMethods.prtMsg("OAmt:::::::::::" + oamt);
									
									// outamt keeps the raw balance, set before the clamp below.
									// For example, -150 is stored as "-150.0" but shown as "0.00".
									BillingConstant.outamt = Double.toString(oamt);

									CommonMethods.prtMsg("OAmt:::BillingConstant.outamt ::::::::" + BillingConstant.outamt);

									CommonMethods.prtMsg("checking oamt amount::: "+oamt);
									if(oamt < 0)
									{
										oamt = 0.0;
									}
									mTotalCreditEdit.setText(String.valueOf(oamt));
									mTotalCreditEdit.setText(String.format("%.2f",oamt));
									creditlimit = reta_name.get(i).getRetailerCreditLimit();
									CommonMethods.prtMsg("credit check::::::::"+creditlimit);

									BillingConstant.creditlimit = creditlimit;
									CommonMethods.prtMsg( "con_no::::::::" + con_no);
									CommonMethods.prtMsg( "pin::::::::" + pin);
									CommonMethods.prtMsg( "retaileraddr::::::::" + add);
									CommonMethods.prtMsg("creditlimit::::::::" + creditlimit);
									mShopAddressEdit.setText(add + "\n" + "PIN CODE: " + pin + "\n" + "PHONE NO:" + con_no);
									d_shop = add;

									BillingConstant.r_dealer = d_name;
									BillingConstant.r_shop = d_shop;

									BillingConstant.r_pincode = "Pin code:"+pin;
									BillingConstant.r_phno = "Phone no:"+con_no;
									CommonMethods.prtMsg("passadr:::::sh::::::::" + BillingConstant.r_shop);
									CommonMethods.prtMsg("passadr:::pin:::" + BillingConstant.r_pincode);
									CommonMethods.prtMsg("passadr::nol::::" + BillingConstant.r_phno);
									BillingConstant.distributor = route_name;
									BillingConstant.re_id = re_id;
									// tempshop takes the retailer id so getTempShopDetails can
									// look it up in shop_details when the id contains "TMP".
									BillingConstant.tempshop = re_id;
									BillingConstant.area = area_name;

									CommonMethods.prtMsg("BillingConstant.re_id:::::::::::::" + BillingConstant.re_id);


									// Item entry and the received amount are enabled only once a
									// shop has been picked.
									mAmountRecivedEdit.setEnabled(true);
									mDynamicItemNameText.setFocusableInTouchMode(true);
									mDynamicItemNameText.setFocusable(true);
									mDynamicItemNameText.setFocusableInTouchMode(true);
									mDynamicItemNameText.setFocusable(true);

									break;
								}

							}

						}

					});

				}
			}
			// Runs after the dropdown is set up, including when the route has no retailers.
			preloaderStop1();

		}

	}

	String d_name, area_name, route_name, re_id,d_shop;
	double oamt, creditlimit;
	double con_no,pin;
	String[] rt = {};
	KeralaBillingdb db;
	protected boolean isQrcode=false;
	InstantAutoComplete mRouteEdit,mShopNameEdit;


	int openqty=0;
	int mPriceTextPos, mQuantityPos;

	/**
	 * Fills a fresh BillingConstant.tempShopData from the rows of q. It returns true when at least
	 * one row was read, and false when there are no rows or the read throws.
	 */
	public boolean collectData(String q){

		// The shop object is replaced before the query, so a failed or empty lookup never leaves
		// the previous shop's data in place.
		BillingConstant.tempShopData = new ShopDetailsDto();
		boolean shopData;
		try{


			SQLiteDatabase sqObj = null;
			KeralaDatabaseHelper db = new KeralaDatabaseHelper(IGSTSale.this);
			sqObj = db.open().getDatabaseObj();

			Cursor c = sqObj.rawQuery(q,null);

			 int shop_latiIndex, shop_longiIndex, timeIndex, countryIndex, stateIndex, cityIndex, routeNameIndex;
			 int contactNumIndex, pincodeIndex, tinIndex, descriptionIndex;

			int shop_nameIndex = c.getColumnIndex("shop_name");
			 int owner_nameIndex = c.getColumnIndex("owner_name");
			 int shop_addressIndex = c.getColumnIndex("shop_address");
			 int photo_stringIndex = c.getColumnIndex("photo_string");
			 shop_latiIndex = c.getColumnIndex("shop_lati");
			 shop_longiIndex = c.getColumnIndex("shop_longi");
			 timeIndex = c.getColumnIndex("time");
			 countryIndex = c.getColumnIndex("country");
			 stateIndex = c.getColumnIndex("state");
			 cityIndex = c.getColumnIndex("city");
			routeNameIndex = c.getColumnIndex("route_name");
			 contactNumIndex = c.getColumnIndex("contact_num");
			pincodeIndex = c.getColumnIndex("pincode");
			tinIndex = c.getColumnIndex("tinno");
			descriptionIndex = c.getColumnIndex("shop_desc");

			int routeId_str_index = c.getColumnIndex("route_id");
			int chain_str_index = c.getColumnIndex("chain");
			int shop_id_str_index = c.getColumnIndex("shop_id");
			int area_id_str_index = c.getColumnIndex("area_Id");
			c.getColumnIndex("area_Name");


			int logout_emp_id_index = c.getColumnIndex("logout_emp_id");
			int logout_emp_code_index = c.getColumnIndex("logout_emp_code");
			int shop_category_index = c.getColumnIndex("category");
			int mail_id_index = c.getColumnIndex("mailid");
			CommonMethods.prtMsg("Shop_Id:::::::::::::::in shop data sssssss"+shop_id_str_index);
			CommonMethods.prtMsg("count in shop bill is:::::::::::::"+c.getCount());

			if(c.getCount() > 0){
				// Every row overwrites the same object, so with several matching rows the last one
				// wins.
				while (c.moveToNext()){

					BillingConstant.tempShopData.setShop_name(c.getString(shop_nameIndex));
					BillingConstant.tempShopData.setOwner_name(c.getString(owner_nameIndex));
					BillingConstant.tempShopData.setShop_address(c.getString(shop_addressIndex));
					BillingConstant.tempShopData.setPhoto_string(c.getString(photo_stringIndex));

					BillingConstant.tempShopData.setShopPincode(c.getString(pincodeIndex));

					BillingConstant.tempShopData.setShop_lati(c.getString(shop_latiIndex));
					BillingConstant.tempShopData.setShop_longi(c.getString(shop_longiIndex));


					BillingConstant.tempShopData.setTime(c.getString(timeIndex));
					BillingConstant.tempShopData.setCity(c.getString(cityIndex));
					BillingConstant.tempShopData.setState(c.getString(stateIndex));
					BillingConstant.tempShopData.setCountry(c.getString(countryIndex));


					BillingConstant.tempShopData.setRoute_name(c.getString(routeNameIndex));
					BillingConstant.tempShopData.setRoute_id(c.getString(routeId_str_index));
					BillingConstant.tempShopData.setTerritory_id(Constant.territory_id);
					BillingConstant.tempShopData.setContact_number(c.getString(contactNumIndex));
					BillingConstant.tempShopData.setEmp_id(Constant.Emp_Id);
					BillingConstant.tempShopData.setEmp_code(Constant.emp_code);
					BillingConstant.tempShopData.setDescription(c.getString(descriptionIndex));
					BillingConstant.tempShopData.setImei_no(Constant.Imei_no);
					BillingConstant.tempShopData.setChain_value(c.getString(chain_str_index));

					// An empty or null tin is stored as "0", the same fallback as in the shop
					// picker.
					if(c.getString(tinIndex) != null && !c.getString(tinIndex).isEmpty() && c.getString(tinIndex).length() >= 1)
						BillingConstant.tempShopData.setTinno(c.getString(tinIndex));
					 else
						BillingConstant.tempShopData.setTinno("0");
				

					BillingConstant.tempShopData.setShopId(c.getString(shop_id_str_index));
					CommonMethods.prtMsg("shop name id:::::::::::" +c.getString(shop_id_str_index));

					// area_Id and logout_emp_id must hold integer text. A parse failure lands in
					// the catch and returns false, with the fields set up to that point kept.
					BillingConstant.tempShopData.setAreaId(Integer.parseInt(c.getString(area_id_str_index)));
					BillingConstant.tempShopData.setSubdistributorEmpCode(c.getString(logout_emp_code_index));
					BillingConstant.tempShopData.setSubdistributorId(Integer.parseInt(c.getString(logout_emp_id_index)));
					BillingConstant.tempShopData.setShopCategory(c.getString(shop_category_index));
					BillingConstant.tempShopData.setMailId(c.getString(mail_id_index));

				}

				shopData = true;
			}
			else{

				// No matching shop clears tempshop.
				BillingConstant.tempshop = null;
				shopData = false;
			}



		}
		catch(Exception e)
		{
			shopData = false;
			CommonMethods.prtMsg("EEEEEE  " + e.toString());
		}
		return shopData;
	}

	/**
	 * Returns true for a regular retailer id. For an id containing "TMP", the result depends on
	 * finding the shop in shop_details. A null id returns false.
	 */
	public boolean getTempShopDetails(){

		CommonMethods.prtMsg("Temp  shop id is:::::::"+ BillingConstant.tempshop +" --- "+ BillingConstant.re_id);


		// The non-empty check means an empty id falls through to the final false.
		if(BillingConstant.re_id != null && !BillingConstant.re_id.contains("TMP") && BillingConstant.re_id.length() > 0){

			// A regular retailer needs no temporary shop record, so tempshop is cleared.
			BillingConstant.tempshop = null;
			return true;
		}
		else if(BillingConstant.re_id != null && BillingConstant.re_id.contains("TMP")){

			String q = "SELECT * FROM shop_details WHERE shop_id = '"+ BillingConstant.tempshop+"'";

			CommonMethods.prtMsg("qqqqqqqqqqqqqqqqqqqqqqqqq shop id is:::::::"+q);

			return collectData(q);

		}
		else
			return false;


	}

	

}
