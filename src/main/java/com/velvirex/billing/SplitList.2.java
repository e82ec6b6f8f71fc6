package com.velvirex.billing;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.MyAdaptor;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// This file holds one section of the SplitList activity: its view setup, the text watchers
// and click handlers for the split, print and discount controls, and the item selection logic.
// Members used here but declared in other sections of this class:
//   private void gettotalcredit()
//   private void screenArrange()
//   private void init()
//   public void addNewLayout()
//   private void clearSelection()
public class SplitList extends Add{

	static	TextView	totalprice,totalcst,totalvat,totaltax,vat_prnt,cst_prnct;
	static	Button print2;  
	static 	EditText amnt_payabale,amnt_dis;
	TextView amnt_out,amnt_outcurrent,dis_txt,areaname_txt;
	double pr,tx=0,o_tx=0,v_tx=0,c_tx=0,cst_percentage=0,vat_percentage=0;
	String nprice,other_tax_value,vat_tax_value;
	Double getPrice1=0.0,getCheck,getGrand,getbePaid;
	Double getTax=0.0,getvat_tax=0.0,getOther_tax=0.0;
	double prc,vat,other,cst1,vat1,calculate_vat,calculate_other;
	double getPrice;

	static Button split,cancel;
	ImageView hideimage;
	View offvw;
	LinearLayout offmaintext;
	static double split_vattaxprice=0;
	static double split_csttaxprice=0;
	static double split2_vattaxprice=0;
	static double split2_csttaxprice=0;
	private static Context mContext;
	LinearLayout hidden_pay,hidden_out,offlayout;
	TextView discount,dealer_add_det,dealer_name_det;
	RadioButton credit;
	RadioGroup sale_type;
	String sale_type_radio,setValue;
	Double dis;
	double getpaid;

		static int listClickCount = 0;
		/**
		 * Static, so the value lasts past this instance. Cancel and print set it back to false.
		 */
		static boolean click=false;
	List<PrintDto> printdtonew = new ArrayList<PrintDto>();
	List<PrintDto> printdtosplit = new ArrayList<PrintDto>();
	/**
	 * Holds the list positions of the selected rows as boxed Integers. The item click handler adds
	 * them and split reads them.
	 */
	ArrayList value = new ArrayList();
	View DefaultView = null;
	
	ListView secndlist,offsecndlist;
	ImageView offimg;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.activity_split_screen_roi, vg);
        
		CommonMethods.prtMsg("size of listvat_taxlist:::::::::::::"+ BillingConstant.vat_taxlist);
		CommonMethods.prtMsg("size of listothertaxlist:::::::::::::"+ BillingConstant.other_taxlist);
		CommonMethods.prtMsg("size of pricelist:::::::::::::"+ BillingConstant.pricelist);
        mContext=this;
        // The count is static, so it is reset each time the screen opens.
        listClickCount = 0;
        
        head.setText("Split");
        init();
    	hideimage.setVisibility(View.GONE);
    	screenArrange();
    	
    	// Bluetooth is switched off while the split screen is open
    	BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}

		if (BillingConstant.distext.equalsIgnoreCase("%")) {
			discount.setText("Discount Price(%)  ");
		}
		dealer_name_det.setText(BillingConstant.setShopName);
		dealer_add_det.setText(BillingConstant.setShopAdd);
		
		dealer_add_det.setEllipsize(TextUtils.TruncateAt.MARQUEE);      
		dealer_add_det.setSingleLine();
		dealer_add_det.setMarqueeRepeatLimit(10);
		dealer_add_det.setFocusable(true);
		dealer_add_det.setHorizontallyScrolling(true);
		dealer_add_det.setFocusableInTouchMode(true);
		dealer_add_det.requestFocus();
		gettotalcredit();
		
		dealer_add_det.setTypeface(Typeface.SERIF);
		totalprice.setText(String.format("%.2f",BillingConstant.settotprice));
		totalcst.setText(String.valueOf(BillingConstant.setcsttax));
		totalvat.setText(String.valueOf(BillingConstant.setvattax));
		vat_prnt.setText(BillingConstant.setvattaxpercentage);
		cst_prnct.setText(BillingConstant.setcsttaxpercentage);
		// outamt must be a numeric string, or parseDouble throws.
		amnt_out.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamt)));
		dis_txt.setText(BillingConstant.distributor);
		
		areaname_txt.setText(BillingConstant.area);
		
		CommonMethods.prtMsg("discount:"+ BillingConstant.discount);
		
		
		// A null discount shows an empty field, not "0.0".
		if(BillingConstant.discount == null)
		{
		
			amnt_dis.setText(String.valueOf(""));
			
		}
		else	
		{
			amnt_dis.setText(String.valueOf(BillingConstant.discount));
           
		}

		CommonMethods.prtMsg("Constant.outamt::::::::::"+ BillingConstant.outamt);
		CommonMethods.prtMsg("offer adaoter size::"+ BillingConstant.offerName.size());
		// The offer views appear only when there are offer names. The adapter itself is fed from
		// offerlist.
		if(  BillingConstant.offerName.size() != 0){
			offvw.setVisibility(View.VISIBLE);
			offimg.setVisibility(View.VISIBLE);
			offlayout.setVisibility(View.VISIBLE);
			offmaintext.setVisibility(View.VISIBLE);
			offsecndlist.setAdapter(new OfferAdapter(SplitList.this, BillingConstant.offerlist,offsecndlist));
			ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
		}

		final Bundle extras = getIntent().getExtras();
		
		
		if(extras != null){
			String datas=extras.getString("bill");
			
			// First-level return: the split-off rows held in splitlist2 are appended back onto the
			// parallel lists before the totals are recomputed.
			if(datas.equalsIgnoreCase("cancel_from_bill")) {// First Level Split
				CommonMethods.prtMsg("inside first bundle");

				CommonMethods.prtMsg("the size is2" + BillingConstant.splitlist2.size());	
                
				getPrice=0;
				prc=0;
				vat1=0;
				cst1=0;
				calculate_vat=0;
				calculate_other=0;

				for(int i=0;i<BillingConstant.splitlist2.size();i++){
					BillingConstant.snolist.add(BillingConstant.splitlist2.get(i).getSno());
					BillingConstant.namelist.add(BillingConstant.splitlist2.get(i).getName());
					BillingConstant.qtylist.add(BillingConstant.splitlist2.get(i).getQuantity());
					BillingConstant.pricelist.add(BillingConstant.splitlist2.get(i).getPrice());
					BillingConstant.vat_taxlist.add(BillingConstant.splitlist2.get(i).getVat_tax());
					BillingConstant.other_taxlist.add(BillingConstant.splitlist2.get(i).getOther_tax());
					BillingConstant.conversionlist.add(BillingConstant.splitlist2.get(i).getConv());
					// entered_qtyListsplit is read by the same index as splitlist2, so it must
					// hold at least as many entries as splitlist2 has rows.
					BillingConstant.entered_qtyList.add(BillingConstant.entered_qtyListsplit.get(i));
					prc+=Double.parseDouble(BillingConstant.splitlist2.get(i).getPrice());
				}
				prc=0;
				for(int i=0;i<BillingConstant.pricelist.size();i++){
					prc+=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
					CommonMethods.prtMsg("priceeeeee::::::"+BillingConstant.pricelist.get(i));
					vat=Double.parseDouble(String.valueOf(BillingConstant.vat_taxlist.get(i)));
					other=Double.parseDouble(String.valueOf(BillingConstant.other_taxlist.get(i)));
					double price=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
					CommonMethods.prtMsg("outsude bundle price:::::"+BillingConstant.pricelist.get(i));
					// Tax per row is a percentage of the row price: price 200 at rate 5 gives 10.
					double vat_value=(vat*price)/100;
					CommonMethods.prtMsg("outsude vat:::::"+vat_value);
					double other_value=(other*price)/100;
					CommonMethods.prtMsg("outsude other:::::"+other_value);
					calculate_vat=calculate_vat+vat_value;
					calculate_other=calculate_other+other_value;
					CommonMethods.prtMsg("outsude bundle price:::::"+prc);
					CommonMethods.prtMsg("outsude bundle vat:::::"+calculate_vat);
					CommonMethods.prtMsg("outsude bundle otehr tax:::::"+calculate_other);
				}
				totalcst.setText(String.format("%.2f",calculate_other));

				totalvat.setText(String.format("%.2f",calculate_vat));

				Double getVat =Double.parseDouble(totalvat.getText().toString().trim());
				Double others =Double.parseDouble(totalcst.getText().toString().trim());
				// The grand total is built from the two-decimal texts just shown, not from the raw
				// sums. It therefore equals the sum of the printed figures. For example, vat
				// 10.004 counts as 10.00.
				Double total_price = getVat +others+prc;
				totalprice.setText(String.format("%.2f",(prc)));


				// Only the exact text "0.0" skips the discount. Any other text is parsed as a
				// number, and a text that is not a number throws NumberFormatException.
				if(amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0"))
				{
					totaltax.setText(String.format("%.2f",total_price));
				}
				else {
					String get = amnt_dis.getText().toString().trim();

					if(BillingConstant.distext.equalsIgnoreCase("%"))
					{

						double get1=Double.parseDouble(amnt_dis.getText().toString());
						// Percent discount on the grand total: total 1000 with 10 gives 100 off,
						// so 900 is shown.
						Double getPercentage =total_price*get1;
						Double calc1=getPercentage/100;
						double tot=(total_price-calc1);
						String tots=Double.toString(tot);

						totaltax.setText(String.format("%.2f",Double.parseDouble(tots)));
					}
					else
					{
						// Flat discount in rupees: total 1000 with 50 gives 950.
						double get1=Double.parseDouble(amnt_dis.getText().toString());
						double tot=(total_price-get1);
						String tots=Double.toString(tot);

						totaltax.setText(String.format("%.2f",Double.parseDouble(tots)));
					}

				}
				CommonMethods.prtMsg("all valur::"+total_price+prc+vat1+cst1);
		        secndlist.setAdapter(new MyAdaptor(SplitList.this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist,BillingConstant.vat_taxlist, BillingConstant.other_taxlist, BillingConstant.conversionlist,secndlist));
		        ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
		        // When checkList is true, print found no split-off rows and the rows in splitlist2
		        // are kept. Otherwise they are dropped once they have been appended back.
		        if(!BillingConstant.checkList)
					BillingConstant.splitlist2.clear();
				BillingConstant.splitlist.clear();
			}
			else if(datas.equalsIgnoreCase("cancel_from_bill_split")){// Second level Split
				CommonMethods.prtMsg("inside second bundle");
				CommonMethods.prtMsg("the size is2"+BillingConstant.splitlist2.size());
				prc=0;
				vat1=0;
				cst1=0;

				for(int i=0;i<BillingConstant.splitlist2.size();i++){
					CommonMethods.prtMsg("ins");
					BillingConstant.snolist.add(BillingConstant.splitlist2.get(i).getSno());
					BillingConstant.namelist.add(BillingConstant.splitlist2.get(i).getName());
					BillingConstant.qtylist.add(BillingConstant.splitlist2.get(i).getQuantity());
					BillingConstant.pricelist.add(BillingConstant.splitlist2.get(i).getPrice());
					BillingConstant.vat_taxlist.add(BillingConstant.splitlist2.get(i).getVat_tax());
					BillingConstant.other_taxlist.add(BillingConstant.splitlist2.get(i).getOther_tax());
					BillingConstant.conversionlist.add(BillingConstant.splitlist2.get(i).getConv());
					BillingConstant.entered_qtyList.add(BillingConstant.entered_qtyListsplit.get(i));
					prc+=Double.parseDouble(BillingConstant.splitlist2.get(i).getPrice());

				}
				prc=0;
				for(int i=0;i<BillingConstant.pricelist.size();i++){
					prc+=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
					CommonMethods.prtMsg("priceeeeee::::::"+BillingConstant.pricelist.get(i));
					vat=Double.parseDouble(String.valueOf(BillingConstant.vat_taxlist.get(i)));
					other=Double.parseDouble(String.valueOf(BillingConstant.other_taxlist.get(i)));
					double price=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
					CommonMethods.prtMsg("outsude bundle price1:::::"+BillingConstant.pricelist.get(i));
					double vat_value=(vat*price)/100;
					CommonMethods.prtMsg("outsude vat:::::"+vat_value);
					double other_value=(other*price)/100;
					CommonMethods.prtMsg("outsude other:::::"+other_value);
					calculate_vat=calculate_vat+vat_value;
					calculate_other=calculate_other+other_value;
					CommonMethods.prtMsg("outsude bundle price:::::"+prc);
					CommonMethods.prtMsg("outsude bundle vat:::::"+calculate_vat);
					CommonMethods.prtMsg("outsude bundle otehr tax:::::"+calculate_other);
				}
				CommonMethods.prtMsg("second bundle:::"+prc+cst1+vat1);
				CommonMethods.prtMsg("second bundle:::"+prc+cst1+vat1);
				totalcst.setText(String.format("%.2f",calculate_other));
				totalvat.setText(String.format("%.2f",calculate_vat));
				Double getVat =Double.parseDouble(totalvat.getText().toString().trim());
				Double others =Double.parseDouble(totalcst.getText().toString().trim());
				Double total_price = getVat +others+prc;
				totalprice.setText(String.format("%.2f",(prc)));
				if(amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0")){
					totaltax.setText(String.format("%.2f",total_price));

				}else{
					String get = amnt_dis.getText().toString().trim();

					if(BillingConstant.distext.equalsIgnoreCase("%"))
					{
						double get1=Double.parseDouble(amnt_dis.getText().toString());
						Double getPercentage =total_price*get1;
						Double calc1=getPercentage/100;
						double tot=(total_price-calc1);
						String tots=Double.toString(tot);
						totaltax.setText(String.format("%.2f",Double.parseDouble(tots)));
					}
					else
					{
						double get1=Double.parseDouble(amnt_dis.getText().toString());
						double tot=(total_price-get1);
						String tots=Double.toString(tot);
						totaltax.setText(String.format("%.2f",Double.parseDouble(tots)));
					}

				}
		        secndlist.setAdapter(new MyAdaptor(SplitList.this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist,BillingConstant.vat_taxlist, BillingConstant.other_taxlist, BillingConstant.conversionlist,secndlist));
		        ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
				BillingConstant.splitlist.clear();

			}
			else{
				CommonMethods.prtMsg("outsude insode bundle");
			}
			
			
		}
		else {
			CommonMethods.prtMsg("outsude bundle");
			prc=0;
			calculate_vat=0;
			calculate_other=0;
			CommonMethods.prtMsg("sale:::::::::size of \tBillingConstant.pricelist::::::::"+BillingConstant.pricelist.size());
			CommonMethods.prtMsg("sale:::::::::size of \tBillingConstant.pricelist::::list::::"+BillingConstant.pricelist);
			for(int i=0;i<BillingConstant.pricelist.size();i++){
				prc+=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
				vat=Double.parseDouble(String.valueOf(BillingConstant.vat_taxlist.get(i)));
				other=Double.parseDouble(String.valueOf(BillingConstant.other_taxlist.get(i)));
				double price=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
				CommonMethods.prtMsg("outsude bundle price:::::"+BillingConstant.pricelist.get(i));
				double vat_value=(vat*price)/100;
				CommonMethods.prtMsg("outsude vat:::::"+vat_value);
				double other_value=(other*price)/100;
				CommonMethods.prtMsg("outsude other:::::"+other_value);
				calculate_vat=calculate_vat+vat_value;
				calculate_other=calculate_other+other_value;
				CommonMethods.prtMsg("outsude bundle price:::::"+prc);
				CommonMethods.prtMsg("outsude bundle vat:::::"+calculate_vat);
				CommonMethods.prtMsg("outsude bundle otehr tax:::::"+calculate_other);

			}
			 totalcst.setText(String.format("%.2f",calculate_other));

			 totalvat.setText(String.format("%.2f",calculate_vat));

				Double getVat =Double.parseDouble(totalvat.getText().toString().trim());
				Double others =Double.parseDouble(totalcst.getText().toString().trim());
				Double total_price = getVat +others+prc;
				totalprice.setText(String.format("%.2f",(prc)));


				if(amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0"))
				{
					totaltax.setText(String.format("%.2f",total_price));
				}
				else
				{
					String get = amnt_dis.getText().toString().trim();

					if(BillingConstant.distext.equalsIgnoreCase("%"))
					{

						double get1=Double.parseDouble(amnt_dis.getText().toString());
						Double getPercentage =total_price*get1;
						Double calc1=getPercentage/100;
						double tot=(total_price-calc1);
						String tots=Double.toString(tot);

						totaltax.setText(String.format("%.2f",Double.parseDouble(tots)));
					}
					else
					{
						double get1=Double.parseDouble(amnt_dis.getText().toString());
						double tot=(total_price-get1);
						String tots=Double.toString(tot);

						totaltax.setText(String.format("%.2f",Double.parseDouble(tots)));
					}

				}

			secndlist.setAdapter(new MyAdaptor(SplitList.this,BillingConstant.snolist,BillingConstant.namelist,BillingConstant.qtylist,BillingConstant.pricelist,BillingConstant.vat_taxlist, BillingConstant.other_taxlist, BillingConstant.conversionlist,secndlist));
			ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
			BillingConstant.splitlist.clear();
		}
		
		split.setEnabled(true);
		// With a single sale there is nothing to split off, so split stays disabled.
		if(BillingConstant.sales.size()==1){
			split.setEnabled(false);
		}
		cancel.setOnClickListener(new View.OnClickListener() 
		{

				@Override
				public void onClick(View arg0) 
				{
					split.setEnabled(true);
					click=false;
					BillingConstant.setPercentage=0.0;
					// finish() does not end this method, so the clears below still run before the
					// activity goes away.
					finish();
					BillingConstant.splitlist.clear();
					BillingConstant.splitlist2.clear();
					BillingConstant.discount_percent=false;
					BillingConstant.discount_rupees=false;
						
				}
		});
		
		
		
		amnt_dis.addTextChangedListener(new TextWatcher() 
		{
			
			
			// Clearing the payable field fires its watcher. Its empty-field branch puts the stored
			// outstanding back and sets the current credit to 0, so a discount change always
			// forces the payable amount to be entered again.
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) 
			{
				
				//clear the text of Amount to be paid if the discount amount changed. 
				amnt_payabale.getText().clear();
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) 
			{
				
				
			}

			@Override
			public void afterTextChanged(Editable s) {


				// nprice is the grand total before discount, for example 1000 price + 50 vat + 20
				// cst = 1070. An empty price text counts as 0.
				if (totalprice.getText().toString().equalsIgnoreCase("")) {
					nprice = "0.0";
				} else {
					double total_vat = Double.parseDouble(totalvat.getText().toString());
					double Total_cst = Double.parseDouble(totalcst.getText().toString());

					double grand_total_roi = Double.parseDouble(totalprice.getText().toString()) + total_vat + Total_cst;
					nprice = String.valueOf(grand_total_roi);

				}
				boolean get = BillingConstant.distext.equalsIgnoreCase("%");
				if (get == true) {


					if (String.valueOf(s).length() > 0) {

						if (String.valueOf(s).length() >= 1) {

							// A lone "-", "+" or "0" is cleared, so a discount cannot begin with a
							// sign or a bare zero. "0." is still reachable through the leading-dot
							// rule below.
							if (String.valueOf(s).equalsIgnoreCase("-")
									|| String.valueOf(s).equalsIgnoreCase("0")
									|| String.valueOf(s).equalsIgnoreCase("+")) {
								CommonMethods.prtMsg("point methos:::");
								amnt_dis.setText("");

							} else {


								// A leading "." becomes "0." with the cursor after it.
								// Double.parseDouble accepts "0." as 0.0.
								if (amnt_dis.getText().toString().startsWith(".")) {
									amnt_dis.setText("0.");
									amnt_dis.setSelection(2);
								} else {
									if (amnt_dis.getText().toString().trim().equalsIgnoreCase("0") || amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0") || amnt_dis.length() <= 0) {
										if (amnt_dis.length() <= 0) {
											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));

										} else if (amnt_dis.getText().toString().equalsIgnoreCase("0") || amnt_dis.getText().toString().equalsIgnoreCase("0.0")) {

											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));
										}


									}

									else {
										double getcompare = Double.parseDouble(amnt_dis.getText().toString());


										// A percent discount is capped at 100. Above that the
										// field is cleared and the undiscounted total is shown.
										if (getcompare > 100) {
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
											// Calling setText inside afterTextChanged runs this
											// watcher again with the empty text. That nested run
											// shows the undiscounted total before this call
											// carries on.
											amnt_dis.setText("");
											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));


										} else {
											totaltax.setText(String.format("%.2f", Double.parseDouble(grandTotal())));
										}
									}

									if (amnt_dis.getText().toString().trim().equalsIgnoreCase("0") || amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0") || amnt_dis.length() <= 0) {
										if (amnt_dis.length() <= 0) {
											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));

										} else if (amnt_dis.getText().toString().equalsIgnoreCase("0") || amnt_dis.getText().toString().equalsIgnoreCase("0.0")) {

											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));
										}

									} else {
										double getcompare = Double.parseDouble(amnt_dis.getText().toString());


										if (getcompare > 100) {
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();

											amnt_dis.setText("");
											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));


										} else {
											totaltax.setText(String.format("%.2f", Double.parseDouble(grandTotal())));
										}


									}
								}


							}
						} else {

							if (amnt_dis.getText().toString().trim().equalsIgnoreCase("0") || amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0") || amnt_dis.length() <= 0) {
								if (amnt_dis.length() <= 0) {
									totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));

								} else if (amnt_dis.getText().toString().equalsIgnoreCase("0") || amnt_dis.getText().toString().equalsIgnoreCase("0.0")) {

									totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));
								}


							} else if (Double.parseDouble(amnt_dis.getText().toString()) > 100) {
								Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();

								amnt_dis.setText("");
								totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));


							} else {
								totaltax.setText(String.format("%.2f", Double.parseDouble(grandTotal())));
							}

						}

					} else {
						totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));
					}





				}else

				{
					if (String.valueOf(s).length() > 0) {

						if (String.valueOf(s).length() >= 1) {

							if (String.valueOf(s).equalsIgnoreCase("-")
									|| String.valueOf(s).equalsIgnoreCase("0")
									|| String.valueOf(s).equalsIgnoreCase("+")) {
								CommonMethods.prtMsg("point methos:::");
								amnt_dis.setText("");

							} else {

								if (amnt_dis.getText().toString().startsWith(".")) {
									amnt_dis.setText("0.");
									amnt_dis.setSelection(2);
								} else {
									if (amnt_dis.getText().toString().trim().equalsIgnoreCase("") || amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0") || amnt_dis.length() <= 0) {


										if (amnt_dis.length() <= 0) {
											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));

										} else if (amnt_dis.getText().toString().equalsIgnoreCase("0") || amnt_dis.getText().toString().equalsIgnoreCase("0.0")) {

											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));
										}


									}

									else {
										double getcompare = Double.parseDouble(amnt_dis.getText().toString());

										// A flat discount may not exceed the undiscounted grand
										// total in nprice.
										if (getcompare > Double.parseDouble(nprice)) {
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();

											amnt_dis.setText("");
											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));
										} else {
											totaltax.setText(String.format("%.2f", Double.parseDouble(grandTotalRs())));
										}
									}
								}
							}
						} else {

							if (amnt_dis.getText().toString().trim().equalsIgnoreCase("") || amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0") || amnt_dis.length() <= 0) {
								if (amnt_dis.length() <= 0) {
									totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));

								} else if (amnt_dis.getText().toString().equalsIgnoreCase("0") || amnt_dis.getText().toString().equalsIgnoreCase("0.0")) {

									totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));
								}


							} else if (Double.parseDouble(amnt_dis.getText().toString()) > Double.parseDouble(nprice)) {
								Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();

								amnt_dis.setText("");
								totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));


							} else {
								totaltax.setText(String.format("%.2f", Double.parseDouble(grandTotalRs())));
							}

						}

					} else {
						totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));
					}


				}

			}


			// Flat discount off the grand total: nprice 1070 with 70 gives 1000.0 as a string.
			public String grandTotalRs() {
				double tot;
				getGrand = Double.parseDouble(amnt_dis.getText().toString());

				tot = (Double.parseDouble(nprice) - getGrand);
				String tots = Double.toString(tot);

				return tots;
			}


			// Percent discount off the grand total: nprice 1070 with 10 takes off 107 and gives
			// 963.0.
			public String grandTotal() {

				getGrand = Double.parseDouble(amnt_dis.getText().toString());
				Double getPercentage = Double.parseDouble(nprice) * getGrand;
				Double calc1 = getPercentage / 100;
				double tot = (Double.parseDouble(nprice) - calc1);
				String tots = Double.toString(tot);
				return tots;
			}


		});

		amnt_payabale.addTextChangedListener(new TextWatcher() 
		{
			
			@Override
			public void onTextChanged(CharSequence arg0	, int arg1, int arg2, int arg3)
			{
				

			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) 
			{
				
				

			}
			
			@Override
			public void afterTextChanged(Editable arg0) 
			{
				
				String getTot = totaltax.getText().toString().trim();
				// A leading "." becomes "0.", the same as in the discount field. Setting the text
				// runs this watcher again.
				if(amnt_payabale.getText().toString().startsWith("."))
	                {
					amnt_payabale.setText("0.");
					amnt_payabale.setSelection(2);
	      	    	
	                } 
				// An empty payable field means nothing has been paid yet. The outstanding goes
				// back to the stored amount and the current credit to 0.
				if(amnt_payabale.length()==0)
				{
					amnt_out.setText(BillingConstant.outamt);
					amnt_outcurrent.setText("0");
				}
				if(getTot.equalsIgnoreCase("0"))
				{
					Toast.makeText(getApplicationContext(),"Please Enter Items First!",Toast.LENGTH_LONG).show();
				}
				else
				{
					
					
					if(amnt_payabale.length()==0)
					{
						getCheck=0.0;
					}
					else
					{
						getCheck= Double.parseDouble(amnt_payabale.getText().toString().trim());
					}
							
					Double getTotal= Double.parseDouble(totaltax.getText().toString().trim());
				
					// Paying more than the discounted total is refused and the field is cleared.
					// Clearing it runs this watcher again with empty text.
					if(getCheck>getTotal)
					{
						Toast.makeText(getApplicationContext(),"Amount Exceeding!!",Toast.LENGTH_LONG).show();
						
						amnt_payabale.setText("");
					}
					else
					{
	
						
						amnt_out.setText(String.format("%.2f",Double.parseDouble(setPrevious())));		
						amnt_outcurrent.setText(String.format("%.2f",Double.parseDouble(setCurrent())));
					}
				}
			}
			// This is the unpaid part of this bill: total 1000 with 600 paid leaves 400.
			private String setCurrent() 
			{
				 double getpreviout =Double.parseDouble(amnt_out.getText().toString().trim());
					 
					 if(amnt_payabale.length()==0)
						{
							getbePaid=0.0;
						}
						else
						{
							 getbePaid = Double.parseDouble(amnt_payabale.getText().toString().trim());
						}
						 
						double getTotal = Double.parseDouble(totaltax.getText().toString().trim());
						if (amnt_payabale.getText().toString().trim().equalsIgnoreCase("")) 
						{
							setValue="0.0";
						} 
						else 
						{
							
							double getpaid = getTotal - getbePaid;

							setValue=String.valueOf(getpaid);
						}
				
				return setValue;
			}

			// This is the new outstanding, the stored outstanding plus the unpaid part of this
			// bill. Stored 250 plus 1000 total minus 600 paid gives 650.
			private String setPrevious() 
			{
				double getpreviout =Double.parseDouble(amnt_out.getText().toString().trim());
						
						if(amnt_payabale.length()==0)
						{
							getbePaid=0.0;
						}
						else
						{
							getbePaid = Double.parseDouble(amnt_payabale.getText().toString().trim());
						}
									
						double getTotal = Double.parseDouble(totaltax.getText().toString().trim());
				
						if (amnt_payabale.getText().toString().trim().equalsIgnoreCase("")) 
						{
							setValue=BillingConstant.outamt;
						} 
						else 
						{
							getpaid = getTotal - getbePaid;
							double setText = getpaid + Double.parseDouble(BillingConstant.outamt);
							setValue=String.valueOf(setText);
						}
				return setValue;
			}
		});
		
		
		
		print2.setOnClickListener(new View.OnClickListener() 
		{
			

			@Override
			public void onClick(View arg0) 
			{
				split.setEnabled(true);
				click=false;
				// pay is read before the discount field may be rewritten below. Any change to
				// amnt_dis runs the discount watcher, which clears the payable field.
				String pay = amnt_payabale.getText().toString().trim();

				String totprz = totalprice.getText().toString().trim();


				if(amnt_dis.getText().toString().trim().equalsIgnoreCase(""))
				{
					// Setting "0.0" runs the discount watcher, which clears the payable field. pay
					// was captured above, so this check still uses the earlier value.
					amnt_dis.setText("0.0");
					dis=0.0;
					
				}
                else
                {

                	dis = Double.parseDouble(amnt_dis.getText().toString().trim());
                }

				// The stored discount is the entered figure, either a percent or rupees, taken
				// before the conversion below.
				BillingConstant.discount=dis;
				
				Double net = Double.parseDouble(totalprice.getText().toString().trim());
				
				if(BillingConstant.distext.equalsIgnoreCase("%"))
				{
					// A percent is turned into rupees of the pre-tax price: 10 on a net of 1000
					// gives 100.
					Double getPercentage =dis*net;
					
					dis=getPercentage/100;
					
					CommonMethods.prtMsg("test disc::::"+getPercentage+"  "+dis+" "+net);
				}
				
				CommonMethods.prtMsg("test disc::after::"+dis+" "+net);
					
				// The rupee discount may not exceed the pre-tax price. The field is reset to the
				// entered figure.
				if(dis>net)
				{
						Toast.makeText(getApplicationContext(),"Discount Amount Exceeding!!",Toast.LENGTH_LONG).show();
					
						amnt_dis.setText(Double.toString(BillingConstant.discount));
				}
				else
				{

				if(pay.equalsIgnoreCase("0") || pay.equalsIgnoreCase("0.0"))
				{
					CommonMethods.prtMsg("payable");
					amnt_outcurrent.setText("0");
				}
			
				
				
				if (pay.equalsIgnoreCase("")) {
					// If text is empty
					split.setEnabled(false);
					Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable",Toast.LENGTH_SHORT).show();
				}

				else

				{

					// A zero percent discount takes the inner else branch, which does not compare
					// pay against the total.
					if (BillingConstant.distext.equalsIgnoreCase("%"))
					{                           
						if ((dis!=0.0) || dis != 0.0) 
						{
							double newcalc = (Double.parseDouble(totprz) / BillingConstant.settotprice);
							double divvalue = (dis * BillingConstant.settotprice) / 100;
							double totaldiscount = newcalc * divvalue;
							double d = (net - totaldiscount);

							Double tot=Double.parseDouble(totaltax.getText().toString().trim()); 
							CommonMethods.prtMsg("netttttttttt::::::::"+tot);
							
							if(Double.parseDouble(pay)>tot)
							{
								split.setEnabled(false);
								amnt_payabale.setText("");
							
								Toast.makeText(getApplicationContext(),"You are Crossing total price",Toast.LENGTH_SHORT).show();
							
							
								totaltax.setText(String.format("%.2f",net));
							
							
							
							}
							else
							{
								String out = amnt_out.getText().toString().trim();
								 
								String outcurrent= amnt_outcurrent.getText().toString().trim();
								// These values reach BillScreen_roi only through BillingConstant,
								// so they are set before it is started.
								BillingConstant.currentcrdit=outcurrent;
			                		
			                		BillingConstant.outamtaftercredit = out;
			                		BillingConstant.payableamt= pay;
								
								// A credit limit of 0.0 means no limit check is made.
								if(BillingConstant.creditlimit!=0.0)
								{
									
									// If the new outstanding is over the limit, the fields are
									// reset and the screen stays open.
									if(Double.parseDouble(BillingConstant.outamtaftercredit)>BillingConstant.creditlimit )
									{
										amnt_out.setText(BillingConstant.outamt);
										amnt_outcurrent.setText("0");
										amnt_payabale.setText("0");
										Toast.makeText(getApplicationContext(),"You are Crossing Credit Limit",Toast.LENGTH_SHORT).show();
									
									}
									else
									{
										Intent in=new Intent(SplitList.this,BillScreen_roi.class);
										Bundle bun=new Bundle();
										bun.putString("button","printsplitupper");
										in.putExtras(bun);
										startActivity(in);
										finish();
									}
								}
								
								else
								{
									Intent in=new Intent(SplitList.this,BillScreen_roi.class);
									Bundle bun=new Bundle();
									bun.putString("button","printsplitupper");
									in.putExtras(bun);
									startActivity(in);
									finish();
								}
								
							
						}

				}
				else

				{

	                	Double getpreviout =	Double.valueOf(totaltax.getText().toString().trim());

			                	String out =amnt_out.getText().toString().trim();
							
								String outcurrent= amnt_outcurrent.getText().toString().trim();
								BillingConstant.currentcrdit=outcurrent;
		                		BillingConstant.outamtaftercredit = out;
		                		BillingConstant.payableamt= pay;
							
			                	if(BillingConstant.creditlimit!=0.0)
								{
									
									if(Double.parseDouble(BillingConstant.outamtaftercredit)>BillingConstant.creditlimit )
									{
										amnt_out.setText(BillingConstant.outamt);
										amnt_outcurrent.setText("0");
										amnt_payabale.setText("0");
										Toast.makeText(getApplicationContext(),"You are Crossing Credit Limit",Toast.LENGTH_SHORT).show();
									
									}
									else
									{
										Intent in=new Intent(SplitList.this,BillScreen_roi.class);
										Bundle bun=new Bundle();
										bun.putString("button","printsplitupper");
										in.putExtras(bun);
										startActivity(in);
										finish();
									}
								}
								
								else
								{
									Intent in=new Intent(SplitList.this,BillScreen_roi.class);
									Bundle bun=new Bundle();
									bun.putString("button","printsplitupper");
									in.putExtras(bun);
									startActivity(in);
									finish();
								}
			}
					}
					else if (dis!=0.0 || dis != 0.0) {
                    double newcalc = (Double.parseDouble(totprz) / BillingConstant.settotprice);
                    double totaldiscount = newcalc * dis;
                    double d = (net - totaldiscount);

                    Double tot = Double.parseDouble(totaltax.getText().toString().trim());


                    if (Double.parseDouble(pay) > tot) {
                        split.setEnabled(false);
                        amnt_payabale.setText("");

                        Toast.makeText(getApplicationContext(), "You are Crossing total price", Toast.LENGTH_SHORT).show();


                        totaltax.setText(String.format("%.2f", tot));


                    } else {
                        String out = amnt_out.getText().toString().trim();

                        String outcurrent = amnt_outcurrent.getText().toString().trim();
                        BillingConstant.currentcrdit = outcurrent;

                        BillingConstant.outamtaftercredit = out;
                        BillingConstant.payableamt = pay;

                        if (BillingConstant.creditlimit != 0.0) {

                            if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {
                                amnt_out.setText(BillingConstant.outamt);
                                amnt_outcurrent.setText("0");
                                amnt_payabale.setText("0");
                                Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();

                            } else {
                                Intent in = new Intent(SplitList.this, BillScreen_roi.class);
                                Bundle bun = new Bundle();
                                bun.putString("button", "printsplitupper");
                                in.putExtras(bun);
                                startActivity(in);
                                finish();
                            }
                        } else {
                            Intent in = new Intent(SplitList.this, BillScreen_roi.class);
                            Bundle bun = new Bundle();
                            bun.putString("button", "printsplitupper");
                            in.putExtras(bun);
                            startActivity(in);
                            finish();
                        }


                    }

                } else {

                    Double tot = Double.parseDouble(totaltax.getText().toString().trim());


                    if (Double.parseDouble(pay) > tot) {
                        split.setEnabled(false);
                        amnt_payabale.setText("");

                        Toast.makeText(getApplicationContext(), "You are Crossing total price", Toast.LENGTH_SHORT).show();


                        totaltax.setText(String.format("%.2f", tot));


                    } else {

                        String out = amnt_out.getText().toString().trim();

                        String outcurrent = amnt_outcurrent.getText().toString().trim();
                        BillingConstant.currentcrdit = outcurrent;
                        BillingConstant.outamtaftercredit = out;
                        BillingConstant.payableamt = pay;

                        if (BillingConstant.creditlimit != 0.0) {

                            if (Double.parseDouble(BillingConstant.outamtaftercredit) > BillingConstant.creditlimit) {
                                amnt_out.setText(BillingConstant.outamt);
                                amnt_outcurrent.setText("0");
                                amnt_payabale.setText("0");
                                Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();

                            } else {
                                Intent in = new Intent(SplitList.this, BillScreen_roi.class);
                                Bundle bun = new Bundle();
                                bun.putString("button", "printsplitupper");
                                in.putExtras(bun);
                                startActivity(in);
                                finish();
                            }
                        } else {
                            Intent in = new Intent(SplitList.this, BillScreen_roi.class);
                            Bundle bun = new Bundle();
                            bun.putString("button", "printsplitupper");
                            in.putExtras(bun);
                            startActivity(in);
                            finish();
                        }

                    }
                }


                    // checkList records whether this split had any split-off rows. onCreate reads
                    // it on return to decide whether splitlist2 is cleared.
                    if (BillingConstant.splitlist2.size() == 0) {
                        BillingConstant.checkList = true;

                    } else {
                        BillingConstant.checkList = false;

                    }
				}

                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.snolist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.namelist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.qtylist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.pricelist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.conversionlist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.snolist.size());
                    // startActivity and finish only queue the switch on the main thread. So the
                    // print rows and totals set below are in place before BillScreen_roi is
                    // created, even though they are set after those calls.
                    for (int i = 0; i < BillingConstant.snolist.size(); i++) {
                        PrintDto p = new PrintDto();

                        p.setSno(String.valueOf(BillingConstant.snolist.get(i)));
                        p.setName(String.valueOf(BillingConstant.namelist.get(i)));
                        p.setQuantity(String.valueOf(BillingConstant.qtylist.get(i)));
                        p.setPrice(String.valueOf(BillingConstant.pricelist.get(i)));
                        p.setVat_tax(String.valueOf(BillingConstant.vat_taxlist.get(i)));
                        p.setOther_tax(String.valueOf(BillingConstant.other_taxlist.get(i)));
                        p.setConv(String.valueOf(BillingConstant.conversionlist.get(i).toString()));

                        printdtosplit.add(p);
                    }
                    CommonMethods.prtMsg("the size of the list is" + printdtosplit.size());
                    BillingConstant.list = new ArrayList<PrintDto>();
                    // BillingConstant.list now refers to this activity's printdtosplit list, not
                    // to a copy.
                    BillingConstant.list = printdtosplit;
                    CommonMethods.prtMsg("slittttt1:::" + BillingConstant.list);
                    String shopprice = totalprice.getText().toString().trim();
                    String shoptax = totaltax.getText().toString().trim();
                    String shopvattax = totalvat.getText().toString().trim();
                    String shopcsttax = totalcst.getText().toString().trim();
                    BillingConstant.splitcsttax = shopcsttax;
                    BillingConstant.splitvattax = shopvattax;
                    BillingConstant.splittax = shoptax;
                    BillingConstant.splitprice = shopprice;
				}
			}
		});


		split.setOnClickListener(new View.OnClickListener()

		{

			@Override
			public void onClick(View arg0) {
				NumberFormat number = NumberFormat.getNumberInstance();

					// Split needs at least one selected row. It runs once: the button is disabled
					// and click blocks further taps.
					if (BillingConstant.splitlist.size() != 0) {
						click=true;
						double cstTaxpernt = 0.0;
						double vatTaxpernt = 0.0;
						split_csttaxprice=0.0;
						split_vattaxprice=0.0;
						split2_csttaxprice=0.0;
						split2_vattaxprice=0.0;
						cst_percentage=0.0;
						vat_percentage=0.0;
						split.setEnabled(false);
						getPrice1 = 0.0;
						getTax = 0.0;
						getvat_tax = 0.0;
						// remove the selected rows from the highest index down
						Collections.sort(value);
						Collections.reverse(value);
						CommonMethods.prtMsg("the size of list in split" + BillingConstant.snolist.size() + " and size of values is" + value.size());

						// All eight parallel lists lose the same index in the same pass, so one
						// index still names one item in every list. The descending order matters:
						// with rows 1 and 3 selected in a five-row list, removing 1 first would
						// shift the old row 3 to index 2, and the wrong item would go.
						for (int i = 0; i < value.size(); i++) {

							// s is a primitive int, so remove(s) picks the List.remove(int index)
							// overload and deletes by position. A boxed Integer would pick
							// remove(Object) and delete by value instead.
							int s = Integer.valueOf(String.valueOf(value.get(i)));
							CommonMethods.prtMsg("int" + s);

							BillingConstant.snolist.remove(s);
							BillingConstant.namelist.remove(s);
							BillingConstant.qtylist.remove(s);
							BillingConstant.pricelist.remove(s);
							BillingConstant.other_taxlist.remove(s);
							BillingConstant.vat_taxlist.remove(s);
							BillingConstant.conversionlist.remove(s);
							BillingConstant.entered_qtyList.remove(s);
						}

						secndlist.setAdapter(new MyAdaptor(SplitList.this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist, BillingConstant.vat_taxlist, BillingConstant.other_taxlist, BillingConstant.conversionlist, secndlist));
						ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
						// Tax totals of the remaining items
						for (int i = 0; i < BillingConstant.pricelist.size(); i++) {
							double split_price = Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
							CommonMethods.prtMsg("priceee::::::::::::::" + split_price);

							if (BillingConstant.vat_taxlist.get(i) == null) {
								vat_tax_value = "0";
							} else {
								String vat = String.valueOf(BillingConstant.vat_taxlist.get(i));
								vat_tax_value = String.valueOf((Double.parseDouble(vat) * split_price) / 100);
								CommonMethods.prtMsg("vat_tax_value::::::::::::::" + split_price);
							}
							if (BillingConstant.other_taxlist.get(i) == null) {
								other_tax_value = "0";

							} else {
								String other = String.valueOf(BillingConstant.other_taxlist.get(i));
								other_tax_value = String.valueOf((Double.parseDouble(other) * split_price) / 100);
								CommonMethods.prtMsg("other_tax_value111::::::::::::::" + other_tax_value);
							}
							getPrice1 = getPrice1 + Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
							CommonMethods.prtMsg("Price of split list::::::" + getPrice1);
							CommonMethods.prtMsg("size of taxlist" + BillingConstant.other_taxlist.size());
							CommonMethods.prtMsg("size of taxlist" + BillingConstant.other_taxlist);
							getTax = getTax + Double.parseDouble(String.valueOf(other_tax_value));
							CommonMethods.prtMsg("other tax of split list::::::" + getTax);
							CommonMethods.prtMsg("size of vattaxlist" + BillingConstant.vat_taxlist.size());
							getvat_tax = getvat_tax + Double.parseDouble(String.valueOf(vat_tax_value));
							CommonMethods.prtMsg("vat tax of split list::::::" + getvat_tax);

						}
						// For each row whose rate is not "0", the price of every row is added.
						// With rows priced 100, 200 and 300 that all carry a rate, the base
						// becomes 3 × 600 = 1800.
						for(int i=0;i<BillingConstant.other_taxlist.size();i++)
						{
							for(int j=0;j<BillingConstant.pricelist.size();j++)
							{
								if(BillingConstant.other_taxlist.get(i)!="0")
								{
									split2_csttaxprice+=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
									CommonMethods.prtMsg("totpri:::::::::::;"+split2_csttaxprice);

								}
							}
						}
						for(int i=0;i<BillingConstant.vat_taxlist.size();i++)
						{
							for(int j=0;j<BillingConstant.pricelist.size();j++)
							{
								// != compares String references, not text.
								if(BillingConstant.vat_taxlist.get(i)!="0")
								{
									split2_vattaxprice+=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
									CommonMethods.prtMsg("totpri:::::::::::;"+split2_vattaxprice);
								}
							}
						}

						// When the base is 0, double division gives NaN or Infinity, not an
						// exception.
						double split1_vat=(getvat_tax*100)/split2_vattaxprice;
						vat_prnt.setText(String.valueOf(split1_vat));
						double split1_cst=(getTax*100)/split2_csttaxprice;
						cst_prnct.setText(String.valueOf(split1_cst));
						double getOfferRuppes=getPrice1*BillingConstant.setPercentage;
						CommonMethods.prtMsg("the firstlevel calculation is"+getOfferRuppes);
						double divide100=(getOfferRuppes/100);
						CommonMethods.prtMsg("the secondlevel calculation is"+divide100);
						double d=getPrice1-divide100;
						totalcst.setText(String.format("%.2f", getTax));
						totalvat.setText(String.format("%.2f", getvat_tax));

						// As in onCreate, the total is built from the two-decimal tax texts just
						// shown.
						double setToatl_price = getPrice1 + Double.parseDouble(totalcst.getText().toString().trim()) + Double.parseDouble(totalvat.getText().toString().trim());
						totalprice.setText(String.valueOf(String.format("%.2f", getPrice1)));


						if (amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0")) {
							totaltax.setText(String.format("%.2f", setToatl_price));
						} else {
							String get = amnt_dis.getText().toString().trim();

							if (BillingConstant.distext.equalsIgnoreCase("%")) {
								double get1 = 0.0;
								if (amnt_dis.getText().toString().equalsIgnoreCase("")) {
									get1 = 0.0;
								} else {
									get1 = Double.parseDouble(amnt_dis.getText().toString());
								}
								Double getPercentage = setToatl_price * get1;
								Double calc1 = getPercentage / 100;
								double tot = (setToatl_price - calc1);
								String tots = Double.toString(tot);

								totaltax.setText(String.format("%.2f", Double.parseDouble(tots)));
							} else {
								double get1 = 0.0;
								if (amnt_dis.getText().toString().equalsIgnoreCase("")) {
									get1 = 0.0;
								} else {
									get1 = Double.parseDouble(amnt_dis.getText().toString());
								}
								double tot = (setToatl_price - get1);
								String tots = Double.toString(tot);

								totaltax.setText(String.format("%.2f", Double.parseDouble(tots)));
								Double getTot= Double.valueOf(totaltax.getText().toString().trim());
								// A flat discount larger than the now smaller total leaves a
								// negative total. For example, 300 left with 500 off gives -200.
								// Clearing the field then runs the discount watcher.
								if(getTot<0){
									amnt_dis.setText("");
								}
							}


						}

						// From here on both fields refer to the one list object built in the item
						// click handler. A clear() through either name empties both until one of
						// them is reassigned.
						BillingConstant.splitlist2 = BillingConstant.splitlist;
						pr = 0;
						tx = 0;
						v_tx = 0;
						c_tx = 0;
						o_tx = 0;


						// pr, tx and v_tx total the split-off rows: their price, other tax and
						// vat, each as rate% of price.
						for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
							String getPrice = BillingConstant.splitlist2.get(i).getPrice();
							Double to_pr = Double.parseDouble(getPrice);

							pr = pr + to_pr;
							CommonMethods.prtMsg("other size::::::::::" + BillingConstant.splitlist2.get(i).getOther_tax());
							CommonMethods.prtMsg("other::::::::::" + BillingConstant.splitlist2.get(i).getOther_tax());
							String getTax;
							if (BillingConstant.splitlist2.get(i).getOther_tax() == null) {
								getTax = "0";
							} else {
								getTax = BillingConstant.splitlist2.get(i).getOther_tax();
							}
							String getprice = BillingConstant.splitlist2.get(i).getPrice();

							String otherTax = String.valueOf((Double.parseDouble(getprice) * Double.parseDouble(getTax)) / 100);

							CommonMethods.prtMsg("getTax::" + otherTax);
							Double to_tx = Double.parseDouble(otherTax);
							tx = tx + to_tx;

							String getvatTax;
							if (BillingConstant.splitlist2.get(i).getVat_tax() == null) {
								getvatTax = "0";
							} else {
								getvatTax = BillingConstant.splitlist2.get(i).getVat_tax();
							}

							String vatTax = String.valueOf((Double.parseDouble(getprice) * Double.parseDouble(getvatTax)) / 100);
							CommonMethods.prtMsg("getvatTax::" + vatTax);
							Double to_vtx = Double.parseDouble(vatTax);
							v_tx = v_tx + to_vtx;
							CommonMethods.prtMsg("totgetvatTax:::::" + v_tx);

							String getothertax = BillingConstant.splitlist2.get(i).getOther_tax();
							CommonMethods.prtMsg("getvatTax::" + getothertax);
						}

						for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
							String getTax;
							if (BillingConstant.splitlist2.get(i).getOther_tax() == null) {
								getTax = "0";
							} else {
								getTax = BillingConstant.splitlist2.get(i).getOther_tax();
							}
							if (BillingConstant.splitlist2.get(i).getTax() != "0") {
								split_csttaxprice = split_csttaxprice + Double.parseDouble(String.valueOf(BillingConstant.splitlist2.get(i).getPrice()));
								CommonMethods.prtMsg("percnt of cst getcstTaxprice::::;;" + split_vattaxprice);
								cstTaxpernt = cstTaxpernt + Double.parseDouble(getTax);
							}
							CommonMethods.prtMsg("percnt of cst cstTaxpernt::::;;" + cstTaxpernt);
							CommonMethods.prtMsg("percnt of cst split_csttaxprice::::;;" + split_csttaxprice);
							// The ratio is recomputed on each pass, so only the value after the
							// last row is kept. Rates 5 and 5 over prices 100 and 300 give 10 /
							// 400 = 0.025.
							cst_percentage = cstTaxpernt / split_csttaxprice;
							CommonMethods.prtMsg("percnt of cst cst_percentage::::;;" + cst_percentage);
						}

						for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
							String getvatTax;
							if (BillingConstant.splitlist2.get(i).getVat_tax() == null) {
								getvatTax = "0";
							} else {
								getvatTax = BillingConstant.splitlist2.get(i).getVat_tax();
							}
							if (BillingConstant.splitlist2.get(i).getVat_tax() != "0") {
								split_vattaxprice = split_vattaxprice + Double.parseDouble(String.valueOf(BillingConstant.splitlist2.get(i).getPrice()));
								CommonMethods.prtMsg("percnt of cst getcstTaxprice::::;;" + split_vattaxprice);
								vatTaxpernt = vatTaxpernt + Double.parseDouble(String.valueOf(getvatTax));
							}
							CommonMethods.prtMsg("percnt of cst split_vattaxprice::::;;" + split_vattaxprice);
							CommonMethods.prtMsg("percnt of cst vatTaxpernt::::;;" + vatTaxpernt);
							vat_percentage = vatTaxpernt / split_vattaxprice;
							CommonMethods.prtMsg("percnt of cst vat_percentage::::;;" + vat_percentage);
						}

						// The stored positions refer to the rows before removal, so they are
						// dropped here.
						value.clear();
						amnt_outcurrent.setText("0");
						amnt_out.setText(BillingConstant.outamt);
						addNewLayout();

					} else {
						Toast.makeText(getApplicationContext(), "Please Select the item and then click split", Toast.LENGTH_SHORT).show();
					}

		
			}
		});

		// Credit hides the payable entry. Cash shows both the payable and outstanding rows and
		// sets the outstanding to "0". Return and any other type hide both.
		sale_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
		{

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				int id = sale_type.getCheckedRadioButtonId();
				RadioButton female1 = (RadioButton) findViewById(id);

				sale_type_radio = female1.getText().toString();
				CommonMethods.prtMsg("the selected type is " + sale_type_radio);
				BillingConstant.salestype=sale_type_radio;
				if(sale_type_radio.equalsIgnoreCase("Credit"))
				{
					hidden_pay.setVisibility(View.GONE);
					hidden_out.setVisibility(View.VISIBLE);
					
					if (!amnt_payabale.getText().toString().trim().equalsIgnoreCase("")) 
					{
						amnt_payabale.getText().toString().trim();
					}
					
				}
				else if(sale_type_radio.equalsIgnoreCase("Cash"))
				{
					hidden_pay.setVisibility(View.VISIBLE);
					hidden_out.setVisibility(View.VISIBLE);
					amnt_out.setText("0");
				}
                else if(sale_type_radio.equalsIgnoreCase("Return"))
                {
                	hidden_pay.setVisibility(View.GONE);
                	hidden_out.setVisibility(View.GONE);
                }
				else
				{
								
					hidden_pay.setVisibility(View.GONE);
					hidden_out.setVisibility(View.GONE);
				}
				
			}
		});
		
		credit.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View arg0)
			{
				
			}
		});
		
		secndlist.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			private String getpos;

			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,
					long arg3)
			{
				// click turns true once a split has been made, and only cancel or print set it
				// back. Until then, taps only show the one-split toast.
				if(!click){
					if (value.contains(pos)) {



						Toast.makeText(getApplicationContext(), "You already selected this item!!", Toast.LENGTH_SHORT).show();
					} else {
						int getListNum = BillingConstant.namelist.size();
						listClickCount++;
						// At least one row must stay behind. With 4 rows, three distinct taps are
						// accepted and the fourth shows the toast. The count rises on every tap of
						// a row that is not already selected.
						if (listClickCount <= getListNum - 1) {
							value.add(pos);
							clearSelection();
							DefaultView = v;
							// clearSelection runs first, so only the row just tapped shows the
							// highlight.
							v.setBackgroundColor(Color.DKGRAY);
							CommonMethods.prtMsg("item is clicked");

							PrintDto pt = new PrintDto();
							pt.setName(String.valueOf(BillingConstant.namelist.get(pos)));
							pt.setSno(String.valueOf(BillingConstant.snolist.get(pos)));
							pt.setQuantity(String.valueOf(BillingConstant.qtylist.get(pos)));
							pt.setPrice(String.valueOf(BillingConstant.pricelist.get(pos)));
							pt.setOther_tax(String.valueOf(BillingConstant.other_taxlist.get(pos)));
							pt.setVat_tax(String.valueOf(BillingConstant.vat_taxlist.get(pos)));
							pt.setConv(String.valueOf(BillingConstant.conversionlist.get(pos)));
							printdtonew.add(pt);
							// This is added in tap order, which matches the order of splitlist.
							// The restore loops in onCreate read it back by the same index.
							BillingConstant.entered_qtyListsplit.add(BillingConstant.entered_qtyList.get(pos));

							CommonMethods.prtMsg("the list size is" + printdtonew.size());
							// The field refers to printdtonew itself, not to a copy, so later rows
							// added to printdtonew show up in splitlist too.
							BillingConstant.splitlist = printdtonew;



					}
					else
					{
						Toast.makeText(getApplicationContext(),"You can't Split all items!!",Toast.LENGTH_SHORT).show();
					}
				}
				}
				else
				{
					Toast.makeText(getApplicationContext(),"You Can Split Only One Time",Toast.LENGTH_SHORT).show();
				}
			}
		});

	}
   
  
}
