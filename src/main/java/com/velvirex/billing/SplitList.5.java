package com.velvirex.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.velvirex.billing.adapter.MyAdaptor;
import com.velvirex.billing.adapter.NewPrintScreenAdapter;
import com.velvirex.billing.pojo.PrintDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for splitting a bill. Items tapped in the list are copied into a separate split list and
 * totalled with VAT and other tax. The total is then discounted and checked against the paid
 * amount and the credit limit. Finally the split is printed or moved back.
 */
public class SplitList extends Add { 
	
	ListView secndlist;
	/**
	 * These static fields are shared by every SplitList instance and keep their values after the
	 * screen finishes. addNewLayout overwrites the static views each time it runs.
	 */
	static int tablerow=0;
	static int listClickCount=0;
	static boolean click=false;
	static LinearLayout addList;
	List<PrintDto> printdtosplit2=new ArrayList<PrintDto>();
	static TableRow tr;
	static Button split;	
	Double getTax=0.0;
	Double getOther_tax=0.0;
	static TextView totalvat,totalcst,disc_edit1_vat,disc_edit1_cst;
	double tx=0.0,v_tx=0.0;
	static EditText discount_edit;
	static TextView discount_edit3,discount_edit1;
	
	double getpaid,getvat,getother;
	Double dis;
	Double getChecksp;
	Double getGrandsp;
	Double getbePaidsp;
	double getPrice;
	double vat;
	
	double pr;
	
	String sale_type_radio;
	String sale_type_radio_dynamic;
	String setValuesp;
	View DefaultView=null;
	
	/**
	 * Static, so it is shared across instances; goBack casts it to Activity.
	 */
	private static Context mContext;
	TextView discount;
	String npricesp;

	/**
	 * Builds the split panel in code and adds it to addList. The panel holds the item list, the
	 * tax and total rows, the discount, the paid and credit rows, and Cancel and Print. It raises
	 * tablerow by one; Cancel lowers it again.
	 */
	public void addNewLayout() {
		CommonMethods.prtMsg("the row is added");
		tablerow=tablerow+1;

		// All sizes are integer percentages of the screen size in pixels, truncated. Example: a
		// height of 1920 gives 1920 * 5 / 100 = 96 px for the header row.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final int height = metrics.heightPixels;
		final int width = metrics.widthPixels;

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(   LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		lp.width=width;
		lp.topMargin=(height*4)/100;
		addList.setLayoutParams(lp);

		LinearLayout.LayoutParams tablelayoutstr = new LinearLayout.LayoutParams(   LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		tablelayoutstr.width=width;
		tr = new TableRow(this);
		// setting the layout params for the table row
		tr.setLayoutParams(tablelayoutstr);

		TableRow.LayoutParams verticalLayout = new TableRow.LayoutParams(   LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		verticalLayout.width=width;
		LinearLayout vl = new LinearLayout(this);
		vl.setOrientation(LinearLayout.VERTICAL);
		vl.setLayoutParams(verticalLayout);

		// header row
		LinearLayout.LayoutParams header=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		header.width=width;
		header.height=(height*5)/100;
		LinearLayout head=new LinearLayout(this);
		head.setOrientation(LinearLayout.HORIZONTAL);
		head.setLayoutParams(header);

		LinearLayout.LayoutParams headersno=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headersno.width=(width*10)/100;
		headersno.height=(height*5)/100;
		TextView sno_head=new TextView(this);
		sno_head.setText("S.No");
		sno_head.setTextColor(Color.WHITE);
		sno_head.setGravity(Gravity.CENTER);
		sno_head.setBackgroundColor(Color.parseColor("#f47c30"));
		sno_head.setLayoutParams(headersno);

		LinearLayout.LayoutParams headview1=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headview1.width=(width*1)/100;
		headview1.height=(height*5)/100;
		View v=new View(this); 
		v.setLayoutParams(headview1);

		LinearLayout.LayoutParams headersname=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headersname.width=(width*50)/100;
		headersname.height=(height*5)/100;
		TextView name_head=new TextView(this);
		name_head.setText("Name");
		name_head.setTextColor(Color.WHITE);
		name_head.setGravity(Gravity.CENTER);
		name_head.setBackgroundColor(Color.parseColor("#f47c30"));
		name_head.setLayoutParams(headersname);

		LinearLayout.LayoutParams headview2=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headview2.width=(width*1)/100;
		headview2.height=(height*5)/100;
		View v2=new View(this); 
		v2.setLayoutParams(headview2);

		LinearLayout.LayoutParams headersqty=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headersqty.width=(width*10)/100;
		headersqty.height=(height*5)/100;
		TextView qty_head=new TextView(this);
		qty_head.setText("Qty");
		qty_head.setTextColor(Color.WHITE);
		qty_head.setGravity(Gravity.CENTER);
		qty_head.setBackgroundColor(Color.parseColor("#f47c30"));
		qty_head.setLayoutParams(headersqty);

		LinearLayout.LayoutParams headview3=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headview3.width=(width*1)/100;
		headview3.height=(height*5)/100;
		View v3=new View(this);
		v3.setLayoutParams(headview3);

		LinearLayout.LayoutParams headersprice=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headersprice.width=(width*35)/100;
		headersprice.height=(height*5)/100;
		TextView price_head=new TextView(this);
		price_head.setText("Price(\u20B9)");
		price_head.setTextColor(Color.WHITE);
		price_head.setGravity(Gravity.CENTER);
		price_head.setBackgroundColor(Color.parseColor("#f47c30"));
		price_head.setLayoutParams(headersprice);

		head.addView(sno_head);
		head.addView(v);
		head.addView(name_head);
		head.addView(v2);
		head.addView(qty_head);
		head.addView(v3);
		head.addView(price_head);
		
		vl.addView(head);

		TableRow.LayoutParams listLayoutParams = new TableRow.LayoutParams(    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		listLayoutParams.width=width;
		ListView lv= new ListView(this);
		lv.setLayoutParams(listLayoutParams);
		vl.addView(lv);

		// The adapter shows BillingConstant.splitlist2, and the click handler below indexes that
		// same list by position. The list must not change between drawing and tapping.
		lv.setAdapter(new NewPrintScreenAdapter(this,
				BillingConstant.splitlist2, secndlist));
		ListViewWrap.setListViewHeightBasedOnChildren(lv);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,long arg3) {
				// copy the tapped item into the split list
				CommonMethods.prtMsg("item is clicked");
				// Each tap appends a fresh copy of the row, so tapping the same row twice adds
				// that item twice. Only these seven fields are copied.
				PrintDto pt=new PrintDto();
				pt.setName(BillingConstant.splitlist2.get(pos).getName());
				pt.setSno(BillingConstant.splitlist2.get(pos).getSno());
				pt.setQuantity(BillingConstant.splitlist2.get(pos).getQuantity());
				pt.setPrice(BillingConstant.splitlist2.get(pos).getPrice());
				pt.setOther_tax(BillingConstant.splitlist2.get(pos).getOther_tax());
				pt.setVat_tax(BillingConstant.splitlist2.get(pos).getVat_tax());
				pt.setConv(BillingConstant.splitlist2.get(pos).getConv());
				CommonMethods.prtMsg("con:::::;"+BillingConstant.splitlist2.get(pos).getConv());
				
				printdtosplit2.add(pt);
				// BillingConstant.splitlist is set to this same list object, not a copy. Any later
				// change to either name is seen by both, including the clear on Cancel.
				BillingConstant.splitlist=printdtosplit2;
			}
		});

		// VAT row
		LinearLayout.LayoutParams horizontalLayoutvat=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutvat.width=width;
		horizontalLayoutvat.height=(height*10)/100;

		LinearLayout hl1vat=new LinearLayout(this);
		hl1vat.setOrientation(LinearLayout.HORIZONTAL);
		hl1vat.setLayoutParams(horizontalLayoutvat);

		LinearLayout.LayoutParams disc_textLP1vat = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		disc_textLP1vat.width=(width*35)/100;
		TextView discount_text1vat=new TextView(this);
		discount_text1vat.setText("Total Vat(\u20B9)         ");
		discount_text1vat.setTextColor(Color.BLACK);
		discount_text1vat.setPadding(15, 15, 0, 0);
		discount_text1vat.setLayoutParams(disc_textLP1vat);

		LinearLayout.LayoutParams disc_editLP1vat = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1vat.width=(width*63)/100;
		disc_editLP1vat.height=(height*7)/100;
		disc_edit1_vat=new TextView(this);
		disc_edit1_vat.setTextColor(Color.BLACK);
		disc_edit1_vat.setLayoutParams(disc_editLP1vat);
		disc_edit1_vat.setPadding(5, 5, 0, 0);
		// Taxes are shown with two decimals and read back with Double.parseDouble below, so this
		// text must stay plain numeric.
		disc_edit1_vat.setText(String.format("%.2f",v_tx));
		hl1vat.addView(discount_text1vat);
		hl1vat.addView(disc_edit1_vat);

		// other tax row
		LinearLayout.LayoutParams horizontalLayoutcst=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayoutcst.width=width;
		horizontalLayoutcst.height=(height*10)/100;

		LinearLayout hl1cst=new LinearLayout(this);
		hl1cst.setOrientation(LinearLayout.HORIZONTAL);
		hl1cst.setLayoutParams(horizontalLayoutcst);

		LinearLayout.LayoutParams disc_textLP1cst = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1cst.width=(width*35)/100;
		TextView discount_text1cst=new TextView(this);
		discount_text1cst.setText("Other Tax(\u20B9)         ");
		discount_text1cst.setTextColor(Color.BLACK);
		discount_text1cst.setPadding(15, 15, 0, 0);
		discount_text1cst.setLayoutParams(disc_textLP1cst);

		LinearLayout.LayoutParams disc_editLP1cst = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1cst.width=(width*63)/100;
		disc_editLP1cst.height=(height*7)/100;
		disc_edit1_cst=new TextView(this);
		disc_edit1_cst.setTextColor(Color.BLACK);
		disc_edit1_cst.setLayoutParams(disc_editLP1cst);
		disc_edit1_cst.setPadding(5, 5, 0, 0);
		disc_edit1_cst.setText(String.format("%.2f",tx));
		hl1cst.addView(discount_text1cst);
		hl1cst.addView(disc_edit1_cst);

		// total price row
		LinearLayout.LayoutParams horizontalLayout3=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout3.width=width;
		horizontalLayout3.height=(height*10)/100;

		LinearLayout.LayoutParams horizontalLayout1=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout1.width=width;
		horizontalLayout1.height=(height*10)/100;

		LinearLayout hl1=new LinearLayout(this);
		hl1.setOrientation(LinearLayout.HORIZONTAL);
		hl1.setLayoutParams(horizontalLayout1);

		LinearLayout.LayoutParams disc_textLP1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP1.width=(width*35)/100;
		TextView discount_text1=new TextView(this);
		discount_text1.setText("Total Price(\u20B9)         ");
		discount_text1.setTextColor(Color.BLACK);
		discount_text1.setPadding(15, 15, 0, 0);
		discount_text1.setLayoutParams(disc_textLP1);

		LinearLayout.LayoutParams disc_editLP1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP1.width=(width*63)/100;
		disc_editLP1.height=(height*7)/100;
		discount_edit1=new TextView(this);
		discount_edit1.setTextColor(Color.BLACK);
		discount_edit1.setLayoutParams(disc_editLP1);
		discount_edit1.setPadding(5, 5, 0, 0);

		double d=(pr+Double.parseDouble(disc_edit1_cst.getText().toString().trim())+Double.parseDouble(disc_edit1_vat.getText().toString().trim()));
		// Total Price shows only the pre-tax price pr; the taxes appear in their own rows.
		discount_edit1.setText(String.valueOf(String.format("%.2f", pr)));
		hl1.addView(discount_text1);
		hl1.addView(discount_edit1);

		vl.addView(hl1);
		vl.addView(hl1vat);
		vl.addView(hl1cst);

		// discount layout
		LinearLayout.LayoutParams horizontalLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout.width = width;
		horizontalLayout.height = (height * 8) / 100;
		horizontalLayout.topMargin = (height * 1) / 100;

		LinearLayout hl = new LinearLayout(this);
		hl.setOrientation(LinearLayout.HORIZONTAL);
		hl.setLayoutParams(horizontalLayout);

		LinearLayout.LayoutParams disc_textLP = new LinearLayout.LayoutParams(  LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP.width = (width * 35) / 100;
		TextView discount_text = new TextView(this);
		discount_text.setText("Discount Price(\u20B9)");
		discount_text.setPadding(5, 5, 0, 0);
		discount_text.setTextColor(Color.BLACK);
		discount_text.setLayoutParams(disc_textLP);

		// A BillingConstant.distext of "%" switches every discount rule on this screen to percent.
		// Any other value means rupees.
		if(BillingConstant.distext.equalsIgnoreCase("%"))
		{
			discount_text.setText("Discount Price(%)   ");
		}

		LinearLayout.LayoutParams disc_editLP = new LinearLayout.LayoutParams(  LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP.width = (width * 40) / 100;
		disc_editLP.height = (height * 7) / 100;
		discount_edit = new EditText(this);
		discount_edit.setBackgroundResource(R.drawable.border_style);
		discount_edit.setTextColor(Color.BLACK);
		discount_edit.setLayoutParams(disc_editLP);
		discount_edit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		if (BillingConstant.discount == null) {
			discount_edit.setText("");
		}else{
			discount_edit.setText(String.valueOf(BillingConstant.discount));
		} 
		discount_edit.setPadding(5, 5, 0, 0);
		hl.addView(discount_text);
		hl.addView(discount_edit);
		vl.addView(hl);

		// netamount layout
		LinearLayout hl3=new LinearLayout(this);
		hl3.setOrientation(LinearLayout.HORIZONTAL);
		hl3.setLayoutParams(horizontalLayout3);

		LinearLayout.LayoutParams disc_textLP3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		disc_textLP3.width=(width*35)/100;
		TextView discount_text3=new TextView(this);
		discount_text3.setText("Net Amount(\u20B9)          ");
		discount_text3.setTextColor(Color.BLACK);
		discount_text3.setPadding(5, 15, 0, 0);
		discount_text3.setLayoutParams(disc_textLP3);

		LinearLayout.LayoutParams disc_editLP3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		disc_editLP3.width=(width*63)/100;
		disc_editLP3.height=(height*7)/100;
		discount_edit3=new TextView(this);
		discount_edit3.setTextColor(Color.BLACK);
		discount_edit3.setLayoutParams(disc_editLP3);
		discount_edit3.setPadding(5, 15, 0, 0);
		
		// The gross amount is price plus other tax plus VAT, read from the text on screen, so
		// those fields must hold text that Double.parseDouble accepts. Example: 100 + 5.00 + 12.00
		// = 117.
		double getTotal_price1=(pr+Double.parseDouble(disc_edit1_cst.getText().toString().trim())+Double.parseDouble(disc_edit1_vat.getText().toString().trim()));
		// A prefilled discount comes from String.valueOf(Double), so zero arrives as "0.0". Both
		// "0.0" and empty mean no discount.
		if(discount_edit.getText().toString().trim().equalsIgnoreCase("0.0")||discount_edit.getText().toString().trim().equalsIgnoreCase(""))
		{
			discount_edit3.setText(String.valueOf(String.format("%.2f", getTotal_price1)));
		}else{
			// The raw entry is compared with the gross amount in both modes. A larger value is
			// dropped and the gross amount is shown as the net.
			if(Double.parseDouble(discount_edit.getText().toString().trim()) > getTotal_price1)
			{
				discount_edit.setText("");
				discount_edit3.setText(String.valueOf(String.format("%.2f", getTotal_price1)));
			}
			else
			{
				if(BillingConstant.distext.equalsIgnoreCase("%"))
				{
					// Percent mode. Example: 117 at 10 gives 117 - 11.7, shown as 105.30.
					double get=Double.parseDouble(discount_edit.getText().toString());
					double calc=getTotal_price1*get;
					Double calc1=(Double) calc/100;
					double tot=(getTotal_price1)-calc1;

					String tots=Double.toString(tot);
					discount_edit3.setText(String.format("%.2f", Double.parseDouble(tots)));
				}
				else
				{
					// Rupee mode. Example: 117 less 20 is shown as 97.00.
					double get=Double.parseDouble(discount_edit.getText().toString());
					double tot=getTotal_price1-get;
					String tots=(Double.toString(tot));
					discount_edit3.setText(String.format("%.2f", Double.parseDouble(tots)));
				}
			}
		}
		hl3.addView(discount_text3);
		hl3.addView(discount_edit3);
		
		vl.addView(hl3);

		// sale type radio buttons (hidden)
		LinearLayout.LayoutParams vertical2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		vertical2.width = width;
		vertical2.height = (height * 10) / 100;

		LinearLayout vl1 = new LinearLayout(this);
		vl1.setOrientation(LinearLayout.HORIZONTAL);
		vl1.setBackgroundColor(Color.parseColor("#ECE0D4"));
		vl1.setLayoutParams(vertical2);

		LinearLayout.LayoutParams radiodynamiclay = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		radiodynamiclay.width = width;
		radiodynamiclay.setMargins(0, 5, 0, 0);
		radiodynamiclay.height = (height * 8) / 100;
		vl1.setLayoutParams(radiodynamiclay);

		RadioButton credit;
		RadioButton cash;
		
		credit = new RadioButton(this);
		cash = new RadioButton(this);
		LinearLayout.LayoutParams radiogrp=new LinearLayout.LayoutParams(  RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
		radiogrp.width = width;
		radiogrp.height = (height * 8) / 100;

		final RadioGroup rg=new RadioGroup(this);
		rg.setOrientation(RadioGroup.HORIZONTAL);
		rg.setLayoutParams(radiogrp);
		rg.addView(credit);
		rg.addView(cash);
		
		vl1.addView(rg);
		// The sale type row is added but hidden, so the user cannot change the selection from
		// here.
		vl1.setVisibility(View.GONE);

		credit.setText("Credit");
		cash.setText("Cash");
		credit.setTextColor(Color.BLACK);
		cash.setTextColor(Color.BLACK);
		
		credit.getLayoutParams().width = (width * 50) / 100;
		credit.getLayoutParams().height = (height * 8) / 100;
		cash.getLayoutParams().width = (width * 50) / 100;
		cash.getLayoutParams().height = (height * 8) / 100;
	
		vl.addView(vl1);
		
		// amount paid row
		LinearLayout.LayoutParams vertical3 = new LinearLayout.LayoutParams(  LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		vertical3.width = width;
		vertical3.height = (height * 10) / 100;

		final LinearLayout vl2 = new LinearLayout(this);
		vl2.setOrientation(LinearLayout.HORIZONTAL);
		vl2.setLayoutParams(vertical3);
		
		LinearLayout.LayoutParams amnt_textLP3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		amnt_textLP3.width=(width * 35) / 100;
		amnt_textLP3.height=(height * 8) / 100;
		TextView label_payable_dynamic=new TextView(this);
		label_payable_dynamic.setText("Amount Paid(\u20B9)           ");
		label_payable_dynamic.setTextColor(Color.BLACK);
		label_payable_dynamic.setPadding(5, 5, 0, 0);
		label_payable_dynamic.setLayoutParams(amnt_textLP3);

		LinearLayout.LayoutParams amnt_editLP3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		amnt_editLP3.width=(width*40)/100;
		amnt_editLP3.height=(height*7)/100;
		
		final EditText amnt_payabale_dynamic=new EditText(this);
		amnt_payabale_dynamic.setBackgroundResource(R.drawable.border_style);
		amnt_payabale_dynamic.setTextColor(Color.BLACK);
		amnt_payabale_dynamic.setLayoutParams(amnt_editLP3);
		amnt_payabale_dynamic.setPadding(5, 5, 0, 0);
		amnt_payabale_dynamic.setHint("Enter Amount");
		amnt_payabale_dynamic.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		
		vl2.addView(label_payable_dynamic);
		vl2.addView(amnt_payabale_dynamic);
		
		// total credit row
		LinearLayout.LayoutParams vertical4 = new LinearLayout.LayoutParams(  LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		vertical4.width = width;
		vertical4.height = (height * 10) / 100;

		final LinearLayout vl3 = new LinearLayout(this);
		vl3.setOrientation(LinearLayout.HORIZONTAL);
		vl3.setLayoutParams(vertical4);
		LinearLayout.LayoutParams prev_textLP3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		prev_textLP3.width=(width * 35) / 100;
		TextView label_payable_dynamic2=new TextView(this);
		label_payable_dynamic2.setText("Total Credit(\u20B9)             ");
		label_payable_dynamic2.setTextColor(Color.BLACK);
		label_payable_dynamic2.setPadding(15, 15, 0, 0);
		label_payable_dynamic2.setLayoutParams(prev_textLP3);

		LinearLayout.LayoutParams prev_editLP3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		prev_editLP3.width=(width*63)/100;
		prev_editLP3.height=(height*7)/100;
		
		final TextView amnt_payabale_dynamic2=new TextView(this);
		amnt_payabale_dynamic2.setTextColor(Color.BLACK);
		// A missing outstanding amount shows as 0.0. Otherwise BillingConstant.outamt must parse
		// as a number.
		if(BillingConstant.outamt==null)
		{
			amnt_payabale_dynamic2.setText("0.0");
		}else{
			amnt_payabale_dynamic2.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamt)));
		}
		amnt_payabale_dynamic2.setLayoutParams(prev_editLP3);
		amnt_payabale_dynamic2.setPadding(5, 5, 0, 0);
		vl3.addView(label_payable_dynamic2);
		vl3.addView(amnt_payabale_dynamic2);

		// current credit row
		LinearLayout.LayoutParams vertical5 = new LinearLayout.LayoutParams(  LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		vertical5.width = width;
		vertical5.height = (height * 10) / 100;
		
		LinearLayout vl4 = new LinearLayout(this);
		vl4.setOrientation(LinearLayout.HORIZONTAL);
		vl4.setLayoutParams(vertical5);
		LinearLayout.LayoutParams current_textLP3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		current_textLP3.width=(width * 35) / 100;
		TextView label_payable_dynamic3=new TextView(this);
		label_payable_dynamic3.setText("Current Credit(\u20B9)           ");
		label_payable_dynamic3.setTextColor(Color.BLACK);
		label_payable_dynamic3.setPadding(15, 15, 0, 0);
		label_payable_dynamic3.setLayoutParams(current_textLP3);

		LinearLayout.LayoutParams current_editLP3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);	
		current_editLP3.width=(width*63)/100;
		current_editLP3.height=(height*7)/100;
		
		final TextView amnt_payabale_dynamic3=new TextView(this);
		amnt_payabale_dynamic3.setTextColor(Color.BLACK);
		
		amnt_payabale_dynamic3.setText("0.0");
		
		amnt_payabale_dynamic3.setLayoutParams(current_editLP3);
		amnt_payabale_dynamic3.setPadding(5, 5, 0, 0);
		vl4.addView(label_payable_dynamic3);
		vl4.addView(amnt_payabale_dynamic3);
		
		vl.addView(vl2);
		vl.addView(vl4);
		vl.addView(vl3);
		
		LinearLayout.LayoutParams textviewParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		textviewParams.height=(height*7)/100;
		textviewParams.width=(width*47)/100;
		textviewParams.leftMargin=(width*5)/100;
		// One LayoutParams object is shared by all eight labels and replaces the params each was
		// given earlier. Changing it changes them all.
		discount_text1vat.setLayoutParams(textviewParams);
		discount_text1cst.setLayoutParams(textviewParams);
		discount_text1.setLayoutParams(textviewParams);
		discount_text.setLayoutParams(textviewParams);
		discount_text3.setLayoutParams(textviewParams);
		label_payable_dynamic.setLayoutParams(textviewParams);
		label_payable_dynamic3.setLayoutParams(textviewParams);
		label_payable_dynamic2.setLayoutParams(textviewParams);
		
		// Recomputes the credit rows each time Amount Paid changes. Every setText on this field
		// inside the watcher re-enters it, so each rewrite below runs the whole check again with
		// the new text.
		amnt_payabale_dynamic.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				
				String getTot=discount_edit3.getText().toString().trim();
				// A leading "." is rewritten to "0." with the cursor after it. "0." parses as 0.0,
				// so the re-entered pass goes on normally.
				if(amnt_payabale_dynamic.getText().toString().startsWith(".")){
					amnt_payabale_dynamic.setText("0.");
					amnt_payabale_dynamic.setSelection(2);
				}
				// Empty input shows the stored outstanding amount and no current credit.
				if(amnt_payabale_dynamic.length()==0)
				{
					amnt_payabale_dynamic2.setText(BillingConstant.outamt);
					amnt_payabale_dynamic3.setText("0");
				}
				
				if(!getTot.equalsIgnoreCase("0")){
					
					if(amnt_payabale_dynamic.length()==0)
					{
						getChecksp=0.0;
					}else{
						getChecksp=Double.parseDouble(amnt_payabale_dynamic.getText().toString().trim());
					}
					
					Double getTotal=Double.parseDouble(discount_edit3.getText().toString().trim());
					// The paid amount may not exceed the net amount. Resetting the field to "0"
					// re-enters the watcher with zero paid.
					if(getChecksp>getTotal)
					{
						Toast.makeText(getApplicationContext(), "Amount Exceeding!!", Toast.LENGTH_LONG).show();
						amnt_payabale_dynamic.setText("0");
					}
					else
					{
						amnt_payabale_dynamic2.setText(String.format("%.2f",Double.parseDouble(setPrevious())));
						amnt_payabale_dynamic3.setText(String.format("%.2f",Double.parseDouble(setCurrent())));
					}
					
				}else{
					Toast.makeText(getApplicationContext(), "Please Enter Items First!", Toast.LENGTH_LONG).show();
				}
			}

			// Current credit = net - paid. Example: net 105.30 and paid 50 give 55.30. An empty
			// paid amount gives "0.0". This method writes the shared fields getbePaidsp and
			// setValuesp.
			private String setCurrent() {
				
				Double.parseDouble(amnt_payabale_dynamic2.getText().toString().trim());
				if(amnt_payabale_dynamic.length()==0)
				{
					getbePaidsp=0.0;
				}else{
					getbePaidsp=Double.parseDouble(amnt_payabale_dynamic.getText().toString().trim());
				}
				double getTotal=Double.parseDouble(discount_edit3.getText().toString().trim());
				if(amnt_payabale_dynamic.getText().toString().trim().equalsIgnoreCase(""))
				{
					setValuesp="0.0";
				}
				else
				{
					double getpaid=(getTotal-getbePaidsp);
					setValuesp = String.valueOf(getpaid);
				}
				
				return setValuesp;
			}

			// Total credit = (net - paid) + earlier outstanding. Example: 105.30 - 50 + 200 =
			// 255.30. With an empty paid amount BillingConstant.outamt is returned unchanged;
			// otherwise it must parse as a number. This method writes the shared fields
			// getbePaidsp, getpaid and setValuesp.
			private String setPrevious() {
				
				if(amnt_payabale_dynamic.length()==0)
				{
					getbePaidsp=0.0;
				}else{
					getbePaidsp=Double.parseDouble(amnt_payabale_dynamic.getText().toString().trim());
				}
				double getTotal=Double.parseDouble(discount_edit3.getText().toString().trim());
				if(amnt_payabale_dynamic.getText().toString().trim().equalsIgnoreCase(""))
				{
					setValuesp=BillingConstant.outamt;
				}
				else
				{
					getpaid=((getTotal)-getbePaidsp);
					double setText=(getpaid+(Double.parseDouble(BillingConstant.outamt)));
					setValuesp = String.valueOf(setText);
				}
				return setValuesp;
			}

		});
	
		// Any discount edit first clears Amount Paid, because the paid amount was checked against
		// the old net amount. onTextChanged runs before afterTextChanged, and clearing fires the
		// Amount Paid watcher, which resets both credit rows.
		discount_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, final int start, int before,int count) {
				amnt_payabale_dynamic.getText().clear();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				
				// The gross base for the discount comes from the same three fields shown on
				// screen. An empty price makes the base zero.
				if (!discount_edit1.getText().toString().equalsIgnoreCase("")) {
					double vat = Double.parseDouble(disc_edit1_vat.getText()  .toString());
					double cst = Double.parseDouble(disc_edit1_cst.getText()  .toString());
					double pr = Double.parseDouble(discount_edit1.getText()  .toString());

					npricesp = String.valueOf((pr) + vat + cst);

				} else {
					npricesp = "0.0";
				}
				if(BillingConstant.distext.equalsIgnoreCase("%"))
				{
					if (String.valueOf(s).length() > 0) {
						if (String.valueOf(s).length() >= 1) {
							// The input type allows a sign, so a lone "-", "+" or "0" is cleared.
							// The cleared text re-enters this watcher and shows the gross amount.
							if (String.valueOf(s).equalsIgnoreCase("-")||String.valueOf(s).equalsIgnoreCase("0")||String.valueOf(s).equalsIgnoreCase("+")) {
								CommonMethods.prtMsg("point methos:::");
								discount_edit.setText("");
							}else{
								if(discount_edit.getText().toString().startsWith(".")){
									discount_edit.setText("0.");
									discount_edit.setSelection(2);
								}else{
									if(!discount_edit.getText().toString().trim().equalsIgnoreCase("0")&&!discount_edit.getText().toString().trim().equalsIgnoreCase("0.0")&&discount_edit.length()>0)
									{
										// A percentage above 100 is refused.
										if(Double.parseDouble(discount_edit.getText().toString())>100){
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
											discount_edit.setText("");
											discount_edit.setText(String.format("%.2f",Double.parseDouble(npricesp)));
										}else{
											discount_edit3.setText(String.format("%.2f",Double.parseDouble(grandTotal())));
										}
									}
									else 
									{
										if(discount_edit.length()<=0)
										{
											discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
										}else{
											if(discount_edit.getText().toString().equalsIgnoreCase("0")||discount_edit.getText().toString().equalsIgnoreCase("0.0"))
											{
												discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
											}
										}
									}
									
									if(!discount_edit.getText().toString().trim().equalsIgnoreCase("0")&&!discount_edit.getText().toString().trim().equalsIgnoreCase("0.0")&&discount_edit.length()>0)
									{
										if(Double.parseDouble(discount_edit.getText().toString())>100){
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
											discount_edit.setText("");
											discount_edit3.setText(npricesp);
										}else{
											discount_edit3.setText(String.format("%.2f",Double.parseDouble(grandTotal())));
										}
									}
									else 
									{
										if(discount_edit.length()<=0)
										{
											discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
										}else{
											if(discount_edit.getText().toString().equalsIgnoreCase("0")||discount_edit.getText().toString().equalsIgnoreCase("0.0"))
											{
												discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
											}
										}
									}
								}
							}

						} else {
							if(!discount_edit.getText().toString().trim().equalsIgnoreCase("0")&&!discount_edit.getText().toString().trim().equalsIgnoreCase("0.0")&&discount_edit.length()>0)
							{
								if(Double.parseDouble(discount_edit.getText().toString())>100){
									Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
									discount_edit.setText("");
									discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
								}else{
									discount_edit3.setText(String.format("%.2f",Double.parseDouble(grandTotal())));
								}
							}
							else 
							{
								if(discount_edit.length()<=0)
								{
									discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
								}else{
									if(discount_edit.getText().toString().equalsIgnoreCase("0")||discount_edit.getText().toString().equalsIgnoreCase("0.0"))
									{
										discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
									}
								}
							}
						}
					} else {
						discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
					}
					
				}else{ 
					// Rupee mode: the discount may not exceed the gross amount.
					if (String.valueOf(s).length() > 0) {
						if (String.valueOf(s).length() >= 1) {
							if (String.valueOf(s).equalsIgnoreCase("-")||String.valueOf(s).equalsIgnoreCase("0")||String.valueOf(s).equalsIgnoreCase("+")) {
								CommonMethods.prtMsg("point methos:::");
								discount_edit.setText("");
							} else {
								if(discount_edit.getText().toString().startsWith(".")){
									discount_edit.setText("0.");
									discount_edit.setSelection(2);
								}else{
									// A lone "0" was cleared above, so only "0.0" and empty need
									// excluding here.
									if (!discount_edit.getText().toString().trim().equalsIgnoreCase("")&&!discount_edit.getText().toString().trim().equalsIgnoreCase("0.0")&&discount_edit.length() > 0) {
										if (Double.parseDouble(discount_edit.getText().toString()) > Double.parseDouble(npricesp)) {
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
											discount_edit.setText("");
											discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));	
										} 
										else
										{
											discount_edit3.setText(String.format("%.2f",Double.parseDouble(grandTotalRs())));
										}
										
									}else{
										if(discount_edit.length()<=0)
										{
											discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
										}else{
											if(discount_edit.getText().toString().equalsIgnoreCase("0")||discount_edit.getText().toString().equalsIgnoreCase("0.0"))
											{
												discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
											}
										}
									}
								}
							}
						} else {
							if (!discount_edit.getText().toString().trim().equalsIgnoreCase("")&&!discount_edit.getText().toString().trim().equalsIgnoreCase("0.0")&&discount_edit.length() > 0) {
								if (Double.parseDouble(discount_edit.getText().toString()) > Double.parseDouble(npricesp)) {
									Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
									discount_edit.setText("");
									discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));	
								} 
								else
								{
									discount_edit3.setText(String.format("%.2f",Double.parseDouble(grandTotalRs())));
								}
								
							}
							else
							{
								if(discount_edit.length()<=0)
								{
									discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
								}else{
									if(discount_edit.getText().toString().equalsIgnoreCase("0")||discount_edit.getText().toString().equalsIgnoreCase("0.0"))
									{
										discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
									}
								}
							}
						}
					} else {
						discount_edit3.setText(String.format("%.2f",Double.parseDouble(npricesp)));
					}
				}
			
			}

			// Net = gross - flat discount, returned unformatted. Example: 117 - 20 gives "97.0".
			private String grandTotalRs() {
				getGrandsp = Double.parseDouble(discount_edit.getText() .toString());
				double tot =Double.parseDouble(npricesp)- getGrandsp;
				String tots = Double.toString(tot);
				return tots;
			}

			// Net = gross - gross x percent / 100, returned unformatted. Example: 117 at 10 gives
			// "105.3", which the caller shows as 105.30.
			private String grandTotal() {

				getGrandsp = Double.parseDouble(discount_edit.getText().toString());
				Double getPercentage = Double.parseDouble(npricesp) * getGrandsp;
				Double calc1 = (Double) getPercentage / 100;
				double tot = Double.parseDouble(npricesp)- calc1;
				String tots = Double.toString(tot);
				return tots;
			}
		});	

		// button row
		LinearLayout.LayoutParams horizontalLayout2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		horizontalLayout2.width = width;
		horizontalLayout2.setMargins(3, 0, 3, 2);
		horizontalLayout2.height = (height * 8) / 100;
		horizontalLayout2.topMargin = (height * 2) / 100;

		LinearLayout hl2 = new LinearLayout(this);
		hl2.setOrientation(LinearLayout.HORIZONTAL);
		hl2.setLayoutParams(horizontalLayout2);

		LinearLayout.LayoutParams Button1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		Button1.width = (width * 50) / 100;
		Button1.height = (height * 8) / 100;

		Button back = new Button(this);
		back.setText("Cancel");
		back.setTextColor(Color.WHITE);
		back.setBackgroundResource(R.drawable.selectorforclick);
		back.setLayoutParams(Button1);
		// Cancel moves every split item back to the main bill and adds the split's taxes back to
		// the running totals.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				split.setEnabled(true);
				click = false;
				// move the split items back into the main bill lists
				for(int i=0;i<BillingConstant.splitlist2.size();i++)
				{
					String gteConv=BillingConstant.splitlist2.get(i).getConv();
					BillingConstant.conversionlist.add(String.valueOf(gteConv));
					String getName=BillingConstant.splitlist2.get(i).getName();
					BillingConstant.namelist.add(String.valueOf(getName));
					String getqty=BillingConstant.splitlist2.get(i).getQuantity();
					BillingConstant.qtylist.add(String.valueOf(getqty));	
					String getPrice=BillingConstant.splitlist2.get(i).getPrice();
					BillingConstant.pricelist.add(String.valueOf(getPrice));
					String getsno=BillingConstant.splitlist2.get(i).getSno();
					BillingConstant.snolist.add(String.valueOf(getsno));
					String getcsttax=BillingConstant.splitlist2.get(i).getOther_tax();
					BillingConstant.other_taxlist.add(String.valueOf(getcsttax));
					String getvattax=BillingConstant.splitlist2.get(i).getVat_tax();
					BillingConstant.vat_taxlist.add(String.valueOf(getvattax));
					String getothertax=BillingConstant.splitlist2.get(i).getTax();
					BillingConstant.taxlist.add(String.valueOf(getothertax));
					String enter=BillingConstant.entered_qtyListsplit.get(i).toString();
					BillingConstant.entered_qtyList.add(enter);
				}
				
				getother=Double.parseDouble(disc_edit1_cst.getText().toString());
				getvat=Double.parseDouble(disc_edit1_vat.getText().toString());
				String getvatvalue=totalvat.getText().toString();
				String getothervalue=totalcst.getText().toString();
				CommonMethods.prtMsg("totvat:::::::"+getvatvalue);
				CommonMethods.prtMsg("totcst::::::"+getothervalue);
				// totalcst and totalvat must hold numeric text; the split's tax is added back to
				// each.
				totalcst.setText(String.format("%.2f",Double.parseDouble(getothervalue) + getother));
				totalvat.setText(String.format("%.2f",Double.parseDouble(getvatvalue) + getvat));
				// Once an item has been tapped, this also empties printdtosplit2, since both names
				// refer to one list.
				BillingConstant.splitlist.clear();
				secndlist.setAdapter(new MyAdaptor(SplitList.this,BillingConstant.snolist,BillingConstant.namelist,BillingConstant.qtylist,BillingConstant.pricelist,BillingConstant.vat_taxlist,BillingConstant.other_taxlist,BillingConstant.conversionlist,secndlist));
				ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
				// Removes the panel built by this method. tablerow is decremented to match the
				// increment at the top.
				tr.removeViewAt(0);
				tablerow=tablerow-1;
				listClickCount=0;
				changeText(String.valueOf(getPrice));
				deleteDynamicRowspl();
			}
		});

		LinearLayout.LayoutParams Button2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		Button2.width = (width * 33) / 100;
		Button2.height = (height * 11) / 100;
		Button2.setMargins(3, 0, 0, 0);

		// Credit hides Amount Paid. Cash shows it and zeroes Total Credit. Any other value hides
		// both rows.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int selected = rg.getCheckedRadioButtonId();
				RadioButton radioSexButton = (RadioButton) findViewById(selected);
				sale_type_radio_dynamic = radioSexButton.getText().toString();
				CommonMethods.prtMsg("the selected type is "+sale_type_radio);
				BillingConstant.salestype=sale_type_radio_dynamic;
				if (sale_type_radio_dynamic.equalsIgnoreCase("Credit"))
				{
					vl2.setVisibility(View.GONE);
					vl3.setVisibility(View.VISIBLE);
					if(!amnt_payabale_dynamic.getText().toString().trim().equalsIgnoreCase(""))
					{
						amnt_payabale_dynamic.getText().toString().trim();
					}
				}
				else if (sale_type_radio_dynamic.equalsIgnoreCase("Cash"))
				{
					vl2.setVisibility(View.VISIBLE);
					vl3.setVisibility(View.VISIBLE);
					amnt_payabale_dynamic2.setText("0");
				}
				else if(sale_type_radio_dynamic.equalsIgnoreCase("Return")){
					vl2.setVisibility(View.GONE);
					vl3.setVisibility(View.GONE);
				}
				else{
					vl2.setVisibility(View.GONE);
					vl3.setVisibility(View.GONE);
				}
			}
		});

		LinearLayout.LayoutParams Button3 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		Button3.width = (width * 50) / 100;
		Button3.setMargins(3, 0, 0, 0);
		Button3.height = (height * 8) / 100;

		Button print = new Button(this);
		print.setText("Print");
		print.setTextColor(Color.WHITE);
		print.setBackgroundResource(R.drawable.selectorforclick);
		print.setLayoutParams(Button3);
		print.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				split.setEnabled(true);
				click = false;
				String totprz=discount_edit1.getText().toString().trim();
				String pay=amnt_payabale_dynamic.getText().toString().trim();
				// Setting "0.0" fires the discount watcher, which clears Amount Paid. pay was read
				// above, so it keeps the typed value.
				if(discount_edit.getText().toString().trim().equalsIgnoreCase(""))
				{
					discount_edit.setText("0.0");
					dis=0.0;
				} else{
					dis=Double.parseDouble(discount_edit.getText().toString().trim());
				}
				// The raw entry, in percent or rupees, is stored before conversion so the refusal
				// branch below can restore it.
				BillingConstant.discount=dis;
				Double net=Double.parseDouble(discount_edit1.getText().toString().trim());
				
				// In percent mode dis becomes rupees of the pre-tax total price. Example: price
				// 100 at 10 gives 10.
				if(BillingConstant.distext.equalsIgnoreCase("%"))
				{
					Double getPercentage = net * dis;
					dis = (Double) getPercentage / 100;
					CommonMethods.prtMsg(("test disc::::"+getPercentage+"  "+dis+" "+net));
				}
				CommonMethods.prtMsg(("test disc::after::"+dis+" "+net));
				// The discount in rupees may not exceed the pre-tax total price.
				if(dis>net)
				{
					Toast.makeText(getApplicationContext(), "Discount Amount Exceeding!!", Toast.LENGTH_LONG).show();
					discount_edit.setText(Double.toString(BillingConstant.discount));
				} else
				{
					// BillingConstant.list takes the same list object as splitlist.
					BillingConstant.list=BillingConstant.splitlist;
					CommonMethods.prtMsg("slittttt:::"+BillingConstant.list);
					
					String shopprice=discount_edit1.getText().toString().trim();
					BillingConstant.splitprice=shopprice;
					String shopvat=disc_edit1_vat.getText().toString();
					String shopcst=disc_edit1_cst.getText().toString();
					String shoptottax=discount_edit3.getText().toString().trim();
					BillingConstant.splittax=shoptottax;
					BillingConstant.splitvattax=shopvat;
					BillingConstant.splitcsttax=shopcst;
					
					// Only the literals "0" and "0.0" count as zero paid here.
					if(pay.equalsIgnoreCase("0")||pay.equalsIgnoreCase("0.0"))
					{
						CommonMethods.prtMsg("payable");
						amnt_payabale_dynamic2.setText("0");
					}
					
					// With no paid amount, split is disabled again and printing goes no further.
					if(pay.equalsIgnoreCase(""))
					{
						split.setEnabled(false);
						Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable", Toast.LENGTH_SHORT).show();	
					}
					else
					{
						if(BillingConstant.distext.equalsIgnoreCase("%"))
						{
							if(dis!=0.0&&dis!=0.0)
							{
								double newcalc=Double.parseDouble(totprz)/BillingConstant.settotprice;
								double divvalue=(dis*BillingConstant.settotprice)/100;
								double totaldiscount=newcalc*divvalue;
								double d1=net-(totaldiscount);
								Double tot=Double.parseDouble(discount_edit3.getText().toString().trim());
								// The paid amount may not exceed the net amount shown.
								if(Double.parseDouble(pay)>tot){
									amnt_payabale_dynamic.setText("");
									Toast.makeText(getApplicationContext(), "You are Crossing total price", Toast.LENGTH_SHORT).show();
									discount_edit3.setText(String.valueOf(String.format("%.2f", net)));
								}else{
									String out=amnt_payabale_dynamic2.getText().toString().trim();
									BillingConstant.outamtaftercredit=out;
									BillingConstant.payableamt=pay;
									final String outcurrent=amnt_payabale_dynamic3.getText().toString().trim();
									BillingConstant.currentcrdit=outcurrent;
									// A credit limit of 0.0 means no limit is checked.
									if(BillingConstant.creditlimit!=0.0)
									{
										// The total credit after this bill is compared with the
										// limit. Example: 255.30 against a limit of 250 is
										// refused, and the paid and credit rows are reset.
										if(Double.parseDouble(BillingConstant.outamtaftercredit)>BillingConstant.creditlimit)
										{
											amnt_payabale_dynamic2.setText(BillingConstant.outamt);
											amnt_payabale_dynamic3.setText("0");
											amnt_payabale_dynamic.setText("0");
											Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
										}
										else
										{
											// Opens BillScreen_roi with "button" set to
											// "printsplit" and ends this screen.
											Intent in=new Intent(SplitList.this,BillScreen_roi.class);
											Bundle bun=new Bundle();
											bun.putString("button","printsplit");
											in.putExtras(bun);
											startActivity(in);
											finish();
										}
									}else{
										Intent in=new Intent(SplitList.this,BillScreen_roi.class);
										Bundle bun=new Bundle();
										bun.putString("button","printsplit");
										in.putExtras(bun);
										startActivity(in);
										finish();
									}
								}
							}
							else{
								Double tot=Double.parseDouble(discount_edit3.getText().toString().trim());
								String out=amnt_payabale_dynamic2.getText().toString().trim();
								BillingConstant.outamtaftercredit=out;
								BillingConstant.payableamt=pay;
								final String outcurrent=amnt_payabale_dynamic3.getText().toString().trim();
								BillingConstant.currentcrdit=outcurrent;
								if(BillingConstant.creditlimit!=0.0)
								{
									if(Double.parseDouble(BillingConstant.outamtaftercredit)>BillingConstant.creditlimit)
									{
										amnt_payabale_dynamic2.setText(BillingConstant.outamt);
										amnt_payabale_dynamic3.setText("0");
										amnt_payabale_dynamic.setText("0");
										Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
									}else{
										Intent in=new Intent(SplitList.this,BillScreen_roi.class);
										Bundle bun=new Bundle();
										bun.putString("button","printsplit");
										in.putExtras(bun);
										startActivity(in);
										finish();
									}
								}
								else{
									Intent in=new Intent(SplitList.this,BillScreen_roi.class);
									Bundle bun=new Bundle();
									bun.putString("button","printsplit");
									in.putExtras(bun);
									startActivity(in);
									finish();
								}
							}
						}
						else 
						{
							if(dis!=0.0&&dis!=0.0)
							{
								double newcalc=Double.parseDouble(totprz)/BillingConstant.settotprice;
								double totaldiscount=newcalc*dis;
								double d1=net-(totaldiscount);
								Double tot=Double.parseDouble(discount_edit3.getText().toString().trim());
								if(Double.parseDouble(pay)>tot){
									amnt_payabale_dynamic.setText("");
									Toast.makeText(getApplicationContext(), "You are Crossing total price", Toast.LENGTH_SHORT).show();
									discount_edit3.setText(String.valueOf(String.format("%.2f", net)));
								}else{
									String out=amnt_payabale_dynamic2.getText().toString().trim();
									BillingConstant.outamtaftercredit=out;
									BillingConstant.payableamt=pay;
									final String outcurrent=amnt_payabale_dynamic3.getText().toString().trim();
									BillingConstant.currentcrdit=outcurrent;
									if(BillingConstant.creditlimit!=0.0)
									{
										if(Double.parseDouble(BillingConstant.outamtaftercredit)>BillingConstant.creditlimit)
										{
											amnt_payabale_dynamic2.setText(BillingConstant.outamt);
											amnt_payabale_dynamic3.setText("0");
											amnt_payabale_dynamic.setText("0");
											Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
										}else{
											Intent in=new Intent(SplitList.this,BillScreen_roi.class);
											Bundle bun=new Bundle();
											bun.putString("button","printsplit");
											in.putExtras(bun);
											startActivity(in);
											finish();
										}
									}else{
										Intent in=new Intent(SplitList.this,BillScreen_roi.class);
										Bundle bun=new Bundle();
										bun.putString("button","printsplit");
										in.putExtras(bun);
										startActivity(in);
										finish();
									}
								}
							}
							else{
								Double tot=Double.parseDouble(discount_edit3.getText().toString().trim());
								String out=amnt_payabale_dynamic2.getText().toString().trim();
								BillingConstant.outamtaftercredit=out;
								BillingConstant.payableamt=pay;
								final String outcurrent=amnt_payabale_dynamic3.getText().toString().trim();
								BillingConstant.currentcrdit=outcurrent;
								if(BillingConstant.creditlimit!=0.0)
								{
									if(Double.parseDouble(BillingConstant.outamtaftercredit)>BillingConstant.creditlimit)
									{
										amnt_payabale_dynamic2.setText(BillingConstant.outamt);
										amnt_payabale_dynamic3.setText("0");
										amnt_payabale_dynamic.setText("0");
										Toast.makeText(getApplicationContext(), "You are Crossing Credit Limit", Toast.LENGTH_SHORT).show();
									}else{
										Intent in=new Intent(SplitList.this,BillScreen_roi.class);
										Bundle bun=new Bundle();
										bun.putString("button","printsplit");
										in.putExtras(bun);
										startActivity(in);
										finish();
									}
								}
								else{
									Intent in=new Intent(SplitList.this,BillScreen_roi.class);
									Bundle bun=new Bundle();
									bun.putString("button","printsplit");
									in.putExtras(bun);
									startActivity(in);
									finish();
								}
							}
						}
					}
					// This runs on every path past the discount check. finish() does not return
					// from this method, so whatever net amount is shown at this point overwrites
					// splittax.
					String net_amt=discount_edit3.getText().toString().trim();
					BillingConstant.splittax=net_amt;
				}
			}	
		});
		hl2.addView(back);
		hl2.addView(print);
		vl.addView(hl2);
		tr.addView(vl);
		addList.addView(tr);
	}
	
	/**
	 * Greys out the previously selected row; it does nothing while DefaultView is null.
	 */
	private void clearSelection() {
		if (DefaultView != null) {
			DefaultView.setBackgroundColor(Color.GRAY);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		CommonMethods.prtMsg("Billing onPause::::::");

	}

	/**
	 * Re-enables split and clears the click flag before closing. mContext must be an Activity, or
	 * the cast fails.
	 */
	public void goBack()
	{
		split.setEnabled(true);
		click=false;
		((Activity) mContext).finish();
	}
}
