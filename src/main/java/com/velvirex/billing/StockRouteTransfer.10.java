package com.velvirex.billing;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stock transfer screen for routes. Each bill row's views are found by fixed offsets from one base
 * id, and each child bill's total fields by offsets from its VAT field id.
 */
public class StockRouteTransfer extends Add {
	
	
	LinearLayout  mAmountRecivedLayout;
	AutoCompleteTextView mChildShopName;
	EditText mChildAmountPaidEdit,mChildCurrentcreditEdit,mChildDiscountPriceEdit,mChildTotalcreditEdit;
	EditText mChildTotalPriceEdit,mChildVatEdit,mChildOtherTaxEdit,mChildNetamountEdit;
	LinearLayout mDynamicItemsTextLayout;
	TextView mDynamicSnoText,mDynamicPriceText;
	ArrayAdapter<String>  retailernameadapter;
	ArrayAdapter conversionadapter;
	EditText mDynamicQuantityText;
	AutoCompleteTextView  mDynamicItemNameText,mDynamicConversionText;
	int mSnoValue=0;
	double mTotalPrice=0,mVatTax=0,mOtherTax=0;
	ArrayList mSnoDataList=new ArrayList();
	ArrayList mPriceList=new ArrayList<>();
	ArrayList mTaxid=new ArrayList<>();
	ArrayList mTaxValue=new ArrayList<>();
	ArrayList mRemovedItem=new ArrayList<>();
	ArrayList mRefferecnceItem=new ArrayList<>();
	ArrayList mRefferecncePrice=new ArrayList<>();
	ArrayList mRefferecnceQty=new ArrayList<>();
	ArrayList mRefferecnceSecondaryPrice=new ArrayList<>();
	ArrayList mRefferecnceSecondaryQty=new ArrayList<>();
	List<String> priconversion=new ArrayList<>();
	List items,price,itemqty;
	List<String> arraysecondaryprice=new ArrayList<>();
	List<String> arraysecondaryqty=new ArrayList<>();
	ArrayAdapter adaptor;
	Button mPrintBut;
	double oamt;
	String data;
	boolean childshop=false;
	int shopid;
	
	
	
	String[] acv_route;
	String[] routeid;
	String r_id,r_name;
	String[] rt=new String[]{};
	int mRefferenceValue;
	List<String> arrayrouteid =new ArrayList<>();
	List<String> arrayroutename=new ArrayList<>();
	
	int mQuantityPos;
	
	ArrayList mRefferencePoint=new ArrayList<>();
	ArrayList mRefferenceVatID=new ArrayList<>();
	ArrayList mRefferenceItemID=new ArrayList<>();
	
	/**
	 * Hides the bill row whose quantity field id is mQuantityPos and recomputes that row's child
	 * bill. For serial id s the row uses name s+500, quantity s+1000, price s+1500, layout s+4000
	 * and conversion s+5000. So a serial id of 1000 gives quantity 2000 and price 2500.
	 */
	public void refferenceDelete(){

		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		
		
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		
		
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		
		
		mDynamicItemsTextLayout = (LinearLayout) findViewById(mQuantityPos+3000);
		mDynamicItemNameText=(AutoCompleteTextView) findViewById(mQuantityPos-500);
		mDynamicConversionText=(AutoCompleteTextView) findViewById(mQuantityPos+4000);
		mDynamicQuantityText=(EditText) findViewById(mQuantityPos);
		mDynamicPriceText=(TextView) findViewById(mQuantityPos+500);
		
		
		

	// The quantity is zeroed before the row is hidden, so the hidden row counts as zero quantity.
	mDynamicQuantityText.setText("0.0");
		mDynamicItemsTextLayout.setVisibility(View.GONE);



		items=new ArrayList<>();
		 price=new ArrayList<>();
		 itemqty=new ArrayList<>();
		arraysecondaryprice=new ArrayList<>();
		arraysecondaryqty=new ArrayList<>();
		
		for(int x=0;x<mRefferecnceItem.size();x++){
			// Items already removed are left out of the name dropdowns. The match compares the
			// item name as a string.
			if(!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))){


				items.add(String.valueOf(mRefferecnceItem.get(x)));
				 price.add(String.valueOf(mRefferecncePrice.get(x)));
				 itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
				 arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
				 arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));


			}
		}

		for(int i=0;i<mSnoDataList.size();i++) {
			mDynamicItemNameText = (AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))) + 500);
			adaptor = new ArrayAdapter<String>(this, R.layout.dropdown, R.id.textAutoComplete1, items);
			mDynamicItemNameText.setAdapter(adaptor);

		}
		if(childshop) {
			
			shopid=mChildShopName.getId();
			CommonMethods.prtMsg("child arress"+shopid);
			mChildShopName=(AutoCompleteTextView)findViewById(shopid);
			retailernameadapter=new ArrayAdapter<String>(StockRouteTransfer.this,android.R.layout.simple_spinner_item,rt);
			retailernameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
			mChildShopName.setAdapter(retailernameadapter);
			mChildShopName.setTextColor(Color.BLACK);
			mChildShopName.setEnabled(true);
		}
		//uom conversion
		conversionadapter=new ArrayAdapter<String>(this,R.layout.route_adapter,priconversion);
		mDynamicConversionText.setAdapter(conversionadapter);

		// Takes the removed row's serial id out of mSnoDataList, then renumbers the remaining rows
		// 1..n in list order. mSnoValue ends as the new count.
		for(int i=0;i<mSnoDataList.size();i++){
			if(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))==mQuantityPos-1000) {
				mSnoDataList.remove(i);
				for (int j = 0; j < mSnoDataList.size(); j++) {
					mDynamicSnoText = (TextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))));
					mSnoValue = j + 1;
					mDynamicSnoText.setText(String.valueOf(j + 1));

				}
			}

		}

		mPriceList=new ArrayList<>();
		mTotalPrice=0;mVatTax=0;mOtherTax=0;
		for(int i=0;i<mSnoDataList.size()-1;i++){
			mDynamicPriceText=(TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500);
			mDynamicItemNameText=(AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
			if(mDynamicPriceText.getText().toString().length()>0){
				mPriceList.add(mDynamicPriceText.getText().toString());
				for(int x=0;x<mTaxid.size();x++){
					// Tax ids are keyed as "vat" or "other" plus the item name, compared without
					// case. Tax is rate × price / 100, so a rate of 5 on a price of 200 adds 10.
					if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
						if(mDynamicPriceText.getText().toString().length()>0){
							mVatTax+=Double.parseDouble(String.valueOf(mTaxValue.get(x)))* Double.parseDouble(mDynamicPriceText.getText().toString())/100;
						}
					}
					else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())) {
						if (mDynamicPriceText.getText().toString().length() > 0) {
							mOtherTax += Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString()) / 100;
						}
					}
				}
			}
		}



		int idvalue=0;
		 // If several entries match, the last one wins. If none match, idvalue stays 0.
		 for(int j=0;j<mRefferenceItemID.size();j++){
			if(String.valueOf(mQuantityPos-500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(j)))){
				idvalue= Integer.valueOf(String.valueOf(mRefferenceVatID.get(j)));
			}
		}
		CommonMethods.prtMsg("dddddddddddd"+idvalue);
		mRefferenceValue=idvalue;
		// A child bill's fields sit at the VAT field id v: other tax at v+1000, total at v+2000,
		// net amount at v+4000.
		mChildVatEdit=(EditText) findViewById(idvalue);
		mChildOtherTaxEdit=(EditText) findViewById(idvalue+1000);
		mChildTotalPriceEdit=(EditText) findViewById(idvalue+2000);
		mChildNetamountEdit=(EditText) findViewById(idvalue+4000);
		mChildVatEdit.setText(String.format("%.2f", (mVatTax)));
		mChildOtherTaxEdit.setText(String.format("%.2f", (mOtherTax)));

		int j=0;
		// mRefferencePoint is indexed by VAT field id minus 22001. A VAT id of 22001 maps to index
		// 0, and 22003 maps to index 2.
		int calc=mRefferenceValue-22000-1;
		mRefferenceValue+=2000;
		mChildTotalPriceEdit=(EditText) findViewById(mRefferenceValue);
		mChildTotalPriceEdit.setText("0");
		// Holds the 1-based position in mPriceList where this child bill's rows start.
		int size=Integer.valueOf(String.valueOf(mRefferencePoint.get(calc)));
		int sizePlus;

		// The next child's start point moves back by one because a row was removed. For the last
		// child, the end is one past the price list.
		if(mRefferencePoint.size() >calc+1){
			CommonMethods.prtMsg("tttttttt"+mRefferencePoint.get(calc + 1));
			mRefferencePoint.set(calc+1,Integer.valueOf(String.valueOf(mRefferencePoint.get(calc+1)))-1);
			CommonMethods.prtMsg("tttttttt"+mRefferencePoint.get(calc+1));
			sizePlus=Integer.valueOf(String.valueOf(mRefferencePoint.get(calc+1)));
		}
		else{
			sizePlus=mPriceList.size()+1;
		}

		CommonMethods.prtMsg("wwwwwwwwwwwwwww"+size + mPriceList + j +
		mPriceList.size()+String.valueOf(size-1)+sizePlus);

		mTotalPrice=0;
		 // Sums prices at indices size-1 up to sizePlus-2. A start of 3 with a next start of 6,
		 // decremented to 5, sums indices 2 and 3.
		 for(j=Integer.valueOf(String.valueOf(size-1));j<mPriceList.size()&&j<sizePlus-1;j++){
			CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"+mTotalPrice);
			mTotalPrice+=Double.parseDouble(String.valueOf(mPriceList.get(j)));
			CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"+size + mPriceList + j +
					Double.parseDouble(String.valueOf(
							mPriceList.get(j))));
			CommonMethods.prtMsg("hhhhhhhhhhhhhhhhhhhhhhhhhhhh"+mTotalPrice);
			mChildTotalPriceEdit.setText(String.format("%.2f", (mTotalPrice)));

		}

		mVatTax=0;
		mOtherTax=0;
		// VAT and other tax are rebuilt from this child's first row to the end of the serial list.
		// The fields are refreshed on each step.
		for(int i=size-1;i<mSnoDataList.size();i++){
			mDynamicPriceText=(TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500);
			mDynamicItemNameText=(AutoCompleteTextView) findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
			if(mDynamicPriceText.getText().toString().length()>0){
				CommonMethods.prtMsg("llll"+mTaxid);
				for(int x=0;x<mTaxid.size();x++){
					if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
						CommonMethods.prtMsg("llll"+mTaxid);
						if(mDynamicPriceText.getText().toString().length()>0){
							CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
							mVatTax+=Double.parseDouble(String.valueOf(mTaxValue.get(x)))* Double.parseDouble(mDynamicPriceText.getText().toString())/100;

						}
					}
					else if(String.valueOf(mTaxid.get(x)).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())){
						if(mDynamicPriceText.getText().toString().length()>0) {
							mOtherTax += Double.parseDouble(String.valueOf(mTaxValue.get(x))) * Double.parseDouble(mDynamicPriceText.getText().toString()) / 100;
						}
					}
				}
			}

			mChildVatEdit.setText(String.format("%.2f", (mVatTax)));
			mChildOtherTaxEdit.setText(String.format("%.2f", (mOtherTax)));


			// Net is total + VAT + other tax − discount, shown to two decimals. For example, 100 +
			// 5 + 2 − 10 = 97.00. Without a discount the total is rewritten as a plain double,
			// such as "100.0".
			if(mChildTotalPriceEdit.getText().toString().length()>0){
				if(mChildDiscountPriceEdit.getText().toString().length()>0) {
					mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildTotalPriceEdit.getText().toString())+mVatTax+mOtherTax-Double.parseDouble(mChildDiscountPriceEdit.getText().toString()))));
					mChildTotalPriceEdit.setText(String.format("%.2f", (Double.parseDouble(mChildTotalPriceEdit.getText().toString()))));
				}
				else
				{
					mChildNetamountEdit.setText(String.format("%.2f", (Double.parseDouble(mChildTotalPriceEdit.getText().toString())+mVatTax+mOtherTax)));
					if(mChildTotalPriceEdit.getText().toString().length()>0){
						mChildTotalPriceEdit.setText(String.valueOf(Double.parseDouble(mChildTotalPriceEdit.getText().toString())));
					}

				}

			}



		}

		// With a single serial entry left, the child bill resets to zero. Its tax fields are
		// cleared, the credit shows oamt, and the button reads "Transfer".
		if(mSnoDataList.size()==1){
			mChildTotalPriceEdit.setText(String.valueOf("0"));
			mChildAmountPaidEdit.setText("0");
			int idvalues=0;
			for(int js=0;js<mRefferenceItemID.size();js++){
				if(String.valueOf(mQuantityPos-500).equalsIgnoreCase(String.valueOf(mRefferenceItemID.get(js)))){
					idvalues= Integer.valueOf(String.valueOf(mRefferenceVatID.get(js)));
				}
			}
			mChildVatEdit=(EditText) findViewById(idvalues);
			mChildOtherTaxEdit=(EditText) findViewById(idvalues+1000);
			mChildVatEdit.setText(String.valueOf(""));
			mChildOtherTaxEdit.setText(String.valueOf(""));
			mChildNetamountEdit.setText(String.valueOf("0"));
			mChildTotalcreditEdit.setText(String.format("%.2f", (oamt)));
			mChildCurrentcreditEdit.setText("0");
			mPrintBut.setText("Transfer");
			mChildDiscountPriceEdit.setText("0");
			mAmountRecivedLayout.setVisibility(View.VISIBLE);
		}

	}


	/**
	 * Reads every discount band row. Afterwards d_id, d_from, d_to and d_dis hold only the last
	 * row's values, and on an empty table they keep their earlier values.
	 */
	private void discount() {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			Cursor c = db.open().getDatabaseObj().query("discount", null, null, null, null, null, null);


			int id_index = c.getColumnIndex("id");
			int from_index = c.getColumnIndex("fromamt");
			int to_index = c.getColumnIndex("toamt");
			int dis_index = c.getColumnIndex("discount");
			int count = c.getCount();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
			while (c.moveToNext()) {
				d_id = c.getString(id_index);
				d_from = c.getString(from_index);
				d_to = c.getString(to_index);
				d_dis = c.getString(dis_index);

				CommonMethods.prtMsg("The dis_list.get(k).d_id +d_dissize is :::::::::::" + d_id + d_dis);
				CommonMethods.prtMsg("The dis_list.get(k).d_from()size is :::::::::::" + d_from);
				CommonMethods.prtMsg("The dis_list.get(k).d_to()); size is :::::::::::" + d_to);
			}
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is :in discount:::" + e.toString());
		} finally {
			// The database is closed in finally, so it is released even when the query throws
			// SQLException.
			db.close();
		}
	}
	
	
	String d_id,d_from,d_to,d_dis;




	/**
	 * Copies the list into routeid in list order. Index i lines up with acv_route[i] because both
	 * lists are filled in the same loop pass.
	 */
	public void setrouteid(List<String> data){

		routeid = new String[data.size()];
		routeid = data.toArray(routeid);
		CommonMethods.prtMsg("array routeid data :::::"+ Arrays.toString(routeid));

	}

	public void setroutename(List<String> data){
		acv_route = new String[data.size()];
		acv_route = data.toArray(acv_route);
		CommonMethods.prtMsg("array acv_route:::::"+Arrays.toString(acv_route));
		CommonMethods.prtMsg("Entered Setting data::::"+data);
	}


	/**
	 * Loads route ids and names from billRouteList into parallel lists.
	 */
	private void fromroutename() {
		KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
		try {
			Cursor c = db.open().getDatabaseObj().query("billRouteList", null, null, null, null, null, null);


			int id_index = c.getColumnIndex("route_id");
			int name_index = c.getColumnIndex("route_name");
			int count = c.getCount();
			// The lists are cleared first so that repeated loads do not append duplicate routes.
			arrayrouteid.clear();
			arrayroutename.clear();
			CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::" + count);
		 	while (c.moveToNext()) {
				r_id = c.getString(id_index);
				r_name = c.getString(name_index);
 				arrayroutename.add(r_name);
				 arrayrouteid.add(r_id);
 				CommonMethods.prtMsg("database array::::"+arrayroutename);
 				CommonMethods.prtMsg("database arrayareaid::::"+ arrayrouteid);
 			}
			// Arrays are only replaced after a full read. If the query throws, the previous
			// routeid and acv_route stay as they were.
			setroutename(arrayroutename);
			setrouteid(arrayrouteid);
		} catch (SQLException e) {
			CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());
		} finally {
			db.close();
		}
	}
	
	

}
