package com.velvirex.billing;
import android.database.Cursor;
import android.database.SQLException;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.RouteDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Screen-level state is kept in parallel lists filled from local tables; lists at the same
 * position describe the same row.
 */
public class StockTransferInvoice extends Add{

	String a_id, a_name;
	String[] acv_area, acv_item_id, areaid;
	List conversion_factor, item_primaryconversion, item_secondaryconversion,
			itemconversion, itemconversionforOffer, itemqty, offeritems,
			offeritemsforOffer, price, secondprice, secondqty;
	
	String  r_id,  data;

	KeralaBillingdb db;
	String item_name, getTax;
	String taxtype, taxpercent, taxitemname, taxItemNameSec,itemid,tax_percent,tax_type;
	ArrayList mTaxid = new ArrayList();
	ArrayList mTaxValue = new ArrayList();
	String primaryunit,secondaryunit;
	List<String> arrayqty = new ArrayList<String>();
	List<String> arrayprice = new ArrayList<String>();
	List<String> arrayitemname = new ArrayList<String>();
	List<String> arrayofferitemname = new ArrayList<String>();
	List<String> arraytax = new ArrayList<String>();
	List<String> priconversion = new ArrayList<String>();
	List<String> arrayconversion = new ArrayList<String>();
	List<String> arraytaxtype=new ArrayList<String>();
	List<String> arraytaxitemname=new ArrayList<String>();
	List<String> arrayareaid = new ArrayList<String>();
	List<String> arrayareaname = new ArrayList<String>();
	List<String> arrayprimaryunit=new ArrayList<String>();
	List<String> arraysecondaryunit=new ArrayList<String>();
	List<String> arraysecondaryqty = new ArrayList<String>();
	List<String> arraysecondaryprice = new ArrayList<String>();

	/**
	 * Reads every row of tax, whatever item is passed, and appends to the instance and
	 * BillingConstant tax lists without clearing them, so each call adds all rows again.
	 */
	private void getTax(String item) {
		Cursor c = null;
		String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
		CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
        // Reset before reading, so vattax stays "0" unless something later sets it.
        BillingConstant.vattax="0";
		
		try {
			CommonMethods.prtMsg("try tax:::::::::");

			c = db.open().getDatabaseObj().rawQuery(qry1, null);
			int tax_type = c.getColumnIndex("tax_type");
			
			int tax_percent = c.getColumnIndex("tax_percent");
			int itemnamey = c.getColumnIndex("item_name");

			while (c.moveToNext()) {
				
					CommonMethods.prtMsg("itemid::::::::::::::"+itemid);
					
					
					taxItemNameSec = c.getString(itemnamey);
					
					taxitemname = taxItemNameSec;
					taxtype = c.getString(tax_type);
					taxpercent = c.getString(tax_percent);
				
					arraytaxitemname.add(taxitemname);
				
					// Matched without case, so "Value Added Tax" also counts as vat; any other
					// type falls into "other".
					if(taxtype.equalsIgnoreCase("VALUE ADDED TAX"))
					{
						// Ids are the prefix plus the item name, e.g. "vat" + "Rice" gives
						// "vatRice"; mTaxid and mTaxValue stay index-aligned.
						mTaxid.add("vat"+taxitemname);
						BillingConstant.mTaxid.add("vat"+taxitemname);
						mTaxValue.add(taxpercent);
						BillingConstant.mTaxValue.add(taxpercent);
						
						arraytaxtype.add("vat");
						arraytax.add(taxpercent);
					}
					else
					{
						mTaxid.add("other"+taxitemname);
						BillingConstant.mTaxid.add("other"+taxitemname);
						mTaxValue.add(taxpercent);
						BillingConstant.mTaxValue.add(taxpercent);
						
						arraytaxtype.add("other");
						arraytax.add(taxpercent);
					}
				
				

			}
		

		} catch (Exception e) {

		} finally {
			// The shared db field is closed here, so a later caller must open it again before use.
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}

	}
	

	/**
	 * Ignores data and points item_primaryconversion at arrayprimaryunit itself, so later changes
	 * to either list show in both.
	 */
	private void setsecondaryconversion(List<String> data) {
		item_primaryconversion = arrayprimaryunit;
		CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
		CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());
	}

	private void setsecondaryqty(List<String> data) {
		secondqty = arraysecondaryqty;
		CommonMethods.prtMsg("in1:::::::" + arrayqty);
		CommonMethods.prtMsg("in::::::" + arrayitemname);
		CommonMethods.prtMsg("in2:::::" + arraysecondaryqty);
		CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());
	}

	private void setsecondaryprice(List<String> data) {
		secondprice = arraysecondaryprice;
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
		CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());
	}

	/**
	 * Ignores data; item_secondaryconversion and conversion_factor both become the same list as
	 * arraysecondaryunit.
	 */
	private void setprimaryconversion(List<String> data) {
		item_secondaryconversion = arraysecondaryunit;
		conversion_factor = arraysecondaryunit;
		CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
		CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());
		
	}

	/**
	 * Every call appends "KG" and "EA" again, so priconversion grows by two per call.
	 */
	private void setconversion(List<String> data) {
		
		CommonMethods.prtMsg("Calling setconversion::::::::::::::");
	    CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::"+primaryunit);
	    CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::"+secondaryunit);
		priconversion.add("KG");
		priconversion.add("EA");
		itemconversion =arrayconversion;
		itemconversionforOffer = arrayconversion;
		CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);

		
	}

	public void setitemname(List<String> data) {
		CommonMethods.prtMsg("Calling setitemname::::::::::::::");
		offeritems = arrayofferitemname;
		offeritemsforOffer = arrayofferitemname;
		// offeritems, offeritemsforOffer and arrayofferitemname are one list, so this sort
		// reorders all three.
		Collections.sort(offeritemsforOffer);
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}

	

	public void setqty(List<String> data) {

		itemqty = arrayqty;
		// Removes nulls from arrayqty itself, since itemqty is that same list.
		itemqty.removeAll(Collections.singleton(null));
		CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);

	}

	public void setitemid(List<String> data) {
		acv_item_id = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_item_id data :::::"
				+ Arrays.toString(acv_item_id));
	}

	

	public void settax(List<String> data) {

		// From here on mTaxid is arraytax, so adding to one adds to the other.
		mTaxid = (ArrayList) arraytax;
		CommonMethods.prtMsg("array mTaxid data :::::" + mTaxid);

	}
	

	public void setprice(List<String> data) {
		price = arrayprice;
		CommonMethods.prtMsg("array itemprice arrayitemname :::::" + arrayitemname);
		CommonMethods.prtMsg("array itemprice data :::::" + price);

	}

	public void settaxtype(List<String> data) {

		// mTaxValue becomes arraytaxtype, so it then holds "vat"/"other" labels rather than
		// percentages.
		mTaxValue = (ArrayList) arraytaxtype;
		CommonMethods.prtMsg("array 		mTaxValue data :::::" + mTaxValue);

	}

	/**
	 * Unlike getTax, this clears the three per-row lists first, but mTaxid, mTaxValue and the
	 * BillingConstant lists still accumulate.
	 */
	private void valuesfortax() {
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().query("tax", null, null, null, null, null, null);
			int item_name_index = c.getColumnIndex("item_name");
			int tax_type = c.getColumnIndex("tax_type");
			int tax_percent = c.getColumnIndex("tax_percent");
		
			
			int count = c.getCount();

			arraytaxitemname.clear();
			arraytaxtype.clear();
			arraytax.clear();

			CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);
			while (c.moveToNext()) { // Move to next row
				CommonMethods.prtMsg("itemid::::::::::::::"+itemid);
				
				taxitemname = c.getString(item_name_index);
				taxtype = c.getString(tax_type);
				taxpercent = c.getString(tax_percent);
			
				arraytaxitemname.add(taxitemname);
			
				if(taxtype.equalsIgnoreCase("VALUE ADDED TAX"))
				{
					mTaxid.add("vat"+taxitemname);
					BillingConstant.mTaxid.add("vat"+taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					
					arraytaxtype.add("vat");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("vat::::::::::"+mTaxid);
					CommonMethods.prtMsg("percent:::::::::"+mTaxValue);
				}
				else
				{
					
					mTaxid.add("other"+taxitemname);
					BillingConstant.mTaxid.add("other"+taxitemname);
					mTaxValue.add(taxpercent);
					BillingConstant.mTaxValue.add(taxpercent);
					
					arraytaxtype.add("other");
					arraytax.add(taxpercent);
					CommonMethods.prtMsg("taxxxxxxxxxx:::::::::::::::"+tax_percent);
					CommonMethods.prtMsg("vat::other::::::::"+mTaxid);
					CommonMethods.prtMsg("percent::::in other:::::"+mTaxValue);
				}
				
			}
		
			CommonMethods.prtMsg("r_id :::::::" + r_id);

		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}
	
	private void valuesforarea() {
        // A local instance, separate from the db field, so closing it leaves that field untouched.
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = db.open().getDatabaseObj().query("Ecplarealist", null, null, null, null, null, null);
			int id_index = c.getColumnIndex("area_Id");
			int name_index = c.getColumnIndex("area_Name");
			
			int count = c.getCount();
			arrayareaid.clear();
			arrayareaname.clear();

			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
			while (c.moveToNext()) { // Move to next row

				 a_id = c.getString(id_index);
				 a_name = c.getString(name_index);

				arrayareaname.add(a_name);
				arrayareaid.add(a_id);

				CommonMethods.prtMsg("database array::::" + arrayareaname);
				CommonMethods.prtMsg("database arrayareaid::::" + arrayareaid);
				
			}
			 // Called after the loop so acv_area and areaid are built from complete lists in the
			 // same row order.
			 setsareaname(arrayareaname);
			setareaid(arrayareaid);
			
		} catch (android.database.SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

		} finally {
			if (c != null) {
				c.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}
//area id

	public void setareaid(List<String> data) {
		areaid = data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array routeid data :::::" + Arrays.toString(areaid));
	}
	
	public void setsareaname(List<String> data) {
		acv_area =  data.toArray(new String[data.size()]);
		CommonMethods.prtMsg("array acv_area:::::" + Arrays.toString(acv_area));
		CommonMethods.prtMsg("Entered Setting data::::" + data);
	}
	
	/**
	 * Returns the area_Id of the last row, or null when there are no rows or the query fails;
	 * BillingConstant.area_id is overwritten on each row.
	 */
	public String queryAreaId(String qry) {
	    
	  		CommonMethods.prtMsg("area area_Id qry is ::::" + qry);
	   		int count;
			String areaRid = null;
			KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
			Cursor c = null;
			try {

				c = d.open().getDatabaseObj().rawQuery(qry, null);
				count = c.getCount();
				CommonMethods.prtMsg("The area_Id count is ::::" + count);
				 int id_index = c.getColumnIndex("area_Id");
				 if (count > 0) {
					 
					 while (c.moveToNext()) {
						 areaRid = c.getString(id_index); 
						 CommonMethods.prtMsg("area_Id iks :::::::::::::" + c.getString(id_index));
					    BillingConstant.area_id = areaRid;
					    CommonMethods.prtMsg("BillingConstant.area_id "+ BillingConstant.area_id);
	  }
	}

			} catch (android.database.SQLException e) {
	
				
			} finally {
				if (c != null) {
	
					c.close();
		}
		if (d != null) {
			d.close();
		}
	}
			return areaRid;

	}
	
	/**
	 * Rows are read until the first failure, e.g. a route_id that does not parse as an int; that
	 * exception is swallowed and the rows read so far are still sorted and returned.
	 */
	public List<RouteDto> queryrouteDB(String qry) {
       
        CommonMethods.prtMsg("The queryrouteDB  ::::::::" + qry);
        List<RouteDto> li = new ArrayList<RouteDto>();
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        Cursor c = null;
        try {
            
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("The RouteDto count is ::::::::" + c.getCount());
            int id_index = c.getColumnIndex("route_id");
            int name_index = c.getColumnIndex("route_name");
            c.getColumnIndex("flag");
            
            if (c.getCount() > 0) {
                 
                 while (c.moveToNext()) {
                     RouteDto s = new RouteDto();
                     
                     s.setRoute_id(Integer.parseInt(c.getString(id_index).toString()));
                     s.setRoute_name(c.getString(name_index).toString());
                     CommonMethods.prtMsg("The setRoute_id is ::::::::" + Integer.parseInt(c.getString(id_index).toString()));
                     CommonMethods.prtMsg("The setRoute_name is ::::::::" + c.getString(name_index).toString());
                     li.add(s);
      }
    }
  
                } catch (Exception e) {
            
           } finally {
              if (c != null) {
                  c.close();
      }
      if (db != null) {
          db.close();
      }
  }
                CommonMethods.prtMsg("The return RouteDto list is ::::::::" + li.size());
         // Sorting happens after the cursor is closed, so an empty list is also returned sorted.
         Collections.sort(li, RouteDto.stockNameCompare);
            return li;
}
	/**
	 * Returns the last route_id, or null on no rows or SQLException.
	 */
	public String queryRouteId(String qry) {
	   
		CommonMethods.prtMsg("route_id qry is ::::" + qry);
		int count;
		String routeRid = null;
		KeralaBillingdb d = new KeralaBillingdb(getApplicationContext());
		Cursor c = null;
		try {

			c = d.open().getDatabaseObj().rawQuery(qry, null);
			count = c.getCount();
			CommonMethods.prtMsg("The route_id count is ::::" + count);
			 int id_index = c.getColumnIndex("route_id");
			 if (count > 0) { 

				 while (c.moveToNext()) {
	        	        	routeRid = c.getString(id_index); 
			    // route_id must parse as an int; a NumberFormatException is not caught here and
			    // reaches the caller.
			    BillingConstant.getRouteId = Integer.parseInt(routeRid);
	        	        	CommonMethods.prtMsg("route_id iks :::::::::::::" + c.getString(id_index));
}
}

		} catch (android.database.SQLException e) {


		} finally {
			if (c != null) {

				c.close();
			}
			if (d != null) {
				d.close();
			}
		}
		return routeRid;

	}
}
