/*
 * Runs the split-bill screen. It shows the bill held in BillingConstant's index-aligned item lists
 * and lets the user pick rows in the upper list; on Split those rows move into a second panel
 * built at run time, so each part can be discounted, paid and printed on its own. onCreate binds
 * and sizes the views, reads the shop's outstanding amount from the local database, fills the item
 * lists according to the intent's 'bill' extra, works out price, vat, other tax and net amount,
 * and wires every listener. Text watchers on the discount and amount-paid fields keep the net
 * amount and the credit figures in step. The public static changeText methods rewrite the shown
 * totals from the current lists. Each Print button checks the payment against the net amount and
 * any credit limit, stores the part's figures in BillingConstant and opens BillScreen_roi.
 */
package com.velvirex.billing;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.PrintDto;
import java.util.ArrayList;
import java.util.List;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;
import com.velvirex.billing.adapter.MyAdaptor;
import com.velvirex.billing.adapter.OfferAdapter;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.text.NumberFormat;
import java.util.Collections;
import android.annotation.SuppressLint;
import android.database.Cursor;
import com.velvirex.billing.database.KeralaBillingdb;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.app.Activity;
import android.text.InputType;
import com.velvirex.billing.adapter.NewPrintScreenAdapter;

/**
 * Extends Add, which supplies the head title view and the view_content container used in onCreate.
 * Nearly every figure is kept as text in a TextView and parsed back with Double.parseDouble
 * whenever it is needed. Each shown value must therefore stay a plain number. Computed values are
 * written with %.2f, so anything read back from a view is already rounded to two decimals.
 */
public class SplitList extends Add {
    /**
     * amnt_out shows the shop's outstanding amount once this bill's unpaid part is added, and
     * amnt_outcurrent shows the unpaid part of this bill alone. sno_t, name_t, qty_t and price_t
     * are the column headers of the upper list; screenArrange sizes them.
     */
    TextView amnt_out, amnt_outcurrent, qty_t, sno_t, name_t, price_t;
    /**
     * These views are static so the static changeText methods can rewrite the totals without an
     * instance. init rebinds them each time a new screen is created. totaltax holds the net amount
     * after discount, while totalprice holds the price before tax.
     */
    static TextView totrslab, totperlab, totalprice, totalvat, totalcst, totaltax, vat_prnt,
            other_prnct, cst_prnct;
    /**
     * Scratch values. nprice and npricesp hold the upper and lower panels' totals with tax before
     * discount; each panel's discount watcher sets its own. setValue and setValuesp carry the
     * results of the setPrevious and setCurrent helpers back to their watchers.
     */
    String s1, nprice, npricesp, setValue, setValuedis, setValuesp,
            other_tax_value, vat_amt, vat_tax_value,
            sale_type_radio_dynamic, name, sale_type_radio;
    /**
     * These keep the last arguments passed to the static changeText methods. Every call overwrites
     * them. cst_amt is written only by changeTextDynamic1.
     */
    static String vattax_value, price_value, othertax_value,
            cst_amt;
    /**
     * amnt_dis and amnt_payabale are the discount and amount-paid fields of the upper panel.
     * discount_edit is the discount field of the lower panel, which addNewLayout creates anew for
     * each split.
     */
    static EditText discount_edit, amnt_payabale, amnt_dis;
    /**
     * discount_edit1, discount_edit3, disc_edit1_vat and disc_edit1_cst are the lower panel's
     * price, net amount, vat and other-tax texts. addNewLayout creates them, so they stay null
     * until the first split. The changeTextDynamic methods parse and rewrite them.
     */
    static TextView discount_edit1, totalother, discount_edit3, discount_edit4,
            discount_edit5, disc_edit1_vat, disc_edit1_cst;
    TextView discount, label_dis, label_cstother, label_netamt, label_out, label_outcurrent,
            label_payable, label_price, label_vattax;
    TextView offname, offqty, offsno, offsno_t, offname_t, offqty_t;
    TextView dis_txt, grndlab, area_txt,
            route_txt, areaname_txt, dealer_add_det, head_shopadd_txt, head_shopname_txt, dealer_name_det;
    /**
     * split, cancel and print2 are bound in init. split is enabled and disabled from many places
     * to allow a single lower panel at a time.
     */
    static Button cancel, split, back, print1, print2;
    /**
     * These are the last parsed amounts. getCheck and getChecksp hold the amount paid as checked
     * by the two payment watchers. getbePaid and getbePaidsp hold the same amount inside their
     * credit helpers. getGrand and getGrandsp hold the entered discount. dis holds the discount of
     * the last Print press.
     */
    Double getCheck, getChecksp, dis, getbePaid, getbePaidsp, getGrand, getGrandsp;
    ImageView offimg, hideimage;
    double getother, getvat;
    static double final_dis;
    static String other_tax = "0", deleted_price = "0";
    /**
     * deleted_taxprice is the price given to changeTextMinus, kept so that changeTextMinus1 and
     * changeTextMinus2 can take it off their price bases.
     */
    static double deleted_taxprice = 0, final_dis1;
    LinearLayout list1, list2, text1, text2, text2latest, maintext, button1, offmaintext,
            button2, radio, headdealer_det, dealer_det, route_details, arealay_details, hidden_pay,
            hidden_out, hidden_outcurrent, offlayout;
    /**
     * Container the lower panel is added to. addNewLayout resizes it and appends one TableRow per
     * split.
     */
    static LinearLayout addList;
    View offvw, line;
    /**
     * Row holding the latest lower panel. It is static so deleteDynamicRow can remove the panel,
     * and every addNewLayout call replaces it.
     */
    static TableRow tr;
    RadioGroup sale_type;
    RadioButton cash, credit, return_sale;
    /**
     * These are accumulators used while splitting. split1_csttaxprice also keeps the price last
     * passed to changeTextDynamic; changeTextDynamic1 and changeTextDynamic2 multiply it by their
     * rate.
     */
    static double split_vattaxprice = 0, split_csttaxprice = 0, split2_vattaxprice = 0, split2_csttaxprice = 0,
            split1_vattaxprice = 0, split1_csttaxprice = 0;
    ListView frstlist, secndlist, offsecndlist;
    /**
     * Counts the rows picked in the upper list since the last reset. The item click handler caps
     * it at the row count minus one. The changeText methods reset it to 0, and the Minus methods
     * lower it by one.
     */
    static int listClickCount = 0;
    /**
     * click becomes true once a split is made and blocks further picks in the upper list. Cancel,
     * both Print buttons, the lower Cancel, deleteDynamicRow, deleteDynamicRowspl, goBack and the
     * back dialog all set it to false again.
     */
    static boolean click = false, checkClick = false;
    /**
     * The upper-list row highlighted last. clearSelection greys it before the next pick is
     * darkened.
     */
    View DefaultView=null;
    /**
     * printdtonew collects the rows picked for a split and becomes BillingConstant.splitlist.
     * printdtosplit is rebuilt as the upper panel's print list. printdtosplit2 collects rows
     * tapped in the lower list.
     */
    List<PrintDto> printdto = new ArrayList<>();
    List<PrintDto> printdtonew = new ArrayList<>();
    List<PrintDto> printdtosplit = new ArrayList<>();
    List<PrintDto> printdtosplit2 = new ArrayList<>();
    List<OfferDto> offerdtonew = new ArrayList<OfferDto>();
    double pr, prc, getpaid, other, vat, vat1, calculate_vat, calculate_other, cst1, getPrice;
    /**
     * pr, tx and v_tx hold the split part's price, other tax and vat. The Split handler sets them
     * just before addNewLayout reads them to fill the lower panel.
     */
    double tx = 0, v_tx = 0, c_tx = 0, o_tx = 0, cst_percentage = 0, vat_percentage = 0;
    /**
     * Counts lower panels. addNewLayout raises it; deleteDynamicRow and the lower Cancel lower it.
     */
    static int tablerow = 0;
    int positn, count = 0;
    Double getTax = 0.00, getvat_tax = 0.00, getOther_tax = 0.00, getPrice1 = 0.00, getPrice2 = 0.00;
    List<String> position = new ArrayList<String>();
    /**
     * Holds this screen so that goBack can finish it.
     */
    private static Context mContext;
    /**
     * Positions of the rows picked in the upper list, stored as Integer. Split sorts them in
     * descending order before removing rows, and clears the list afterwards.
     */
    ArrayList value = new ArrayList();


	/**
	 * The order of steps matters here. init must bind the fields before screenArrange sizes them
	 * and before any text is set. The totals must be filled before the listeners, which read them
	 * back, are attached.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The split layout is inflated into the container from Add's frame, not set as the whole
        // content view, so the frame's own views such as head stay in place.
        ViewGroup vg = (ViewGroup) findViewById(R.id.view_content);
		View.inflate(this, R.layout.activity_split_screen_roi, vg);
        
		CommonMethods.prtMsg("size of listvat_taxlist:::::::::::::"+ BillingConstant.vat_taxlist);
		CommonMethods.prtMsg("size of listothertaxlist:::::::::::::"+ BillingConstant.other_taxlist);
		CommonMethods.prtMsg("size of pricelist:::::::::::::"+ BillingConstant.pricelist);
        // Kept in a static field so goBack can reach this screen.
        mContext=this;
        // The counter is static, so without this reset it would carry picks over from an earlier
        // visit to the screen.
        listClickCount = 0;
        
        head.setText("Split");
        // init binds every view field and has to run first, because every later line here uses
        // those fields.
        init();
    	hideimage.setVisibility(View.GONE);
    	screenArrange();
    	
    	// Bluetooth is switched off while the split screen is open
    	BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// getDefaultAdapter returns null on a device without Bluetooth, so the null check comes
		// first. disable is called only when the adapter is on.
		if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		}

		// In percent mode the discount label reads (%) instead of the layout's default text. The
		// lower panel repeats the same choice for its own label.
		if (BillingConstant.distext.equalsIgnoreCase("%")) {
			discount.setText("Discount Price(%)  ");
		}
		dealer_name_det.setText(BillingConstant.setShopName);
		dealer_add_det.setText(BillingConstant.setShopAdd);
		
		// A marquee scrolls only while its view is focused or selected. The address is therefore
		// made single-line, focusable and given focus.
		dealer_add_det.setEllipsize(TextUtils.TruncateAt.MARQUEE);      
		dealer_add_det.setSingleLine();
		dealer_add_det.setMarqueeRepeatLimit(10);
		dealer_add_det.setFocusable(true);
		dealer_add_det.setHorizontallyScrolling(true);
		dealer_add_det.setFocusableInTouchMode(true);
		dealer_add_det.requestFocus();
		// Refreshes BillingConstant.outamt from the database. It has to come before amnt_out is
		// filled a few lines below, and outamt must parse as a number by then.
		gettotalcredit();
		
		dealer_add_det.setTypeface(Typeface.SERIF);
		// These start from the figures stored in BillingConstant. In the two 'bill' modes and in
		// the no-extras mode below they are recomputed from the item lists.
		totalprice.setText(String.format("%.2f",BillingConstant.settotprice));
		totalcst.setText(String.valueOf(BillingConstant.setcsttax));
		totalvat.setText(String.valueOf(BillingConstant.setvattax));
		vat_prnt.setText(BillingConstant.setvattaxpercentage);
		cst_prnct.setText(BillingConstant.setcsttaxpercentage);
		amnt_out.setText(String.format("%.2f",Double.parseDouble(BillingConstant.outamt)));
		dis_txt.setText(BillingConstant.distributor);
		
		areaname_txt.setText(BillingConstant.area);
		
		CommonMethods.prtMsg("discount:"+ BillingConstant.discount);
		
		
		// A null stored discount shows as an empty field. Otherwise the saved value is shown, for
		// example 10.0.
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
		// The offer panel and its list appear only when BillingConstant.offerName has entries.
		// Otherwise the layout's default visibility stands.
		if(  BillingConstant.offerName.size() != 0){
			offvw.setVisibility(View.VISIBLE);
			offimg.setVisibility(View.VISIBLE);
			offlayout.setVisibility(View.VISIBLE);
			offmaintext.setVisibility(View.VISIBLE);
			offsecndlist.setAdapter(new OfferAdapter(SplitList.this, BillingConstant.offerlist,offsecndlist));
			ListViewWrap.setListViewHeightBasedOnChildren(offsecndlist);
		}

		final Bundle extras = getIntent().getExtras();
		
		
		// With extras, the 'bill' string picks how the item lists are refilled. Without extras,
		// the lists are shown as they stand.
		if(extras != null){
			String datas=extras.getString("bill");
			
			// Mode 'cancel_from_bill' appends the rows of splitlist2 to the main lists, so the
			// whole bill shows again. The entered quantity of each row comes from
			// entered_qtyListsplit at the same index.
			if(datas.equalsIgnoreCase("cancel_from_bill")) {// First Level Split
				CommonMethods.prtMsg("inside first bundle");

				CommonMethods.prtMsg("the size is2" + BillingConstant.splitlist2.size());	
                
				getPrice=0;
				prc=0;
				vat1=0;
				cst1=0;
				calculate_vat=0;
				calculate_other=0;

				// entered_qtyListsplit is read with the same index as splitlist2, so it needs at
				// least as many entries.
				for(int i=0;i<BillingConstant.splitlist2.size();i++){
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
				// prc is set back to 0 so the next loop sums every row exactly once, both the
				// existing rows and the ones just appended.
				prc=0;
				// For each row, vat = vat rate × price / 100 and other = other rate × price / 100.
				// For example, price 200 at vat 5 and other 2 adds 10 and 4, and prc grows by 200.
				for(int i=0;i<BillingConstant.pricelist.size();i++){
					prc+=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
					CommonMethods.prtMsg("priceeeeee::::::"+BillingConstant.pricelist.get(i));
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

				// The tax totals are read back from their two-decimal text, so the net amount uses
				// the rounded values.
				Double getVat =Double.parseDouble(totalvat.getText().toString().trim());
				Double others =Double.parseDouble(totalcst.getText().toString().trim());
				// Total with tax, for example 10 + 4 + 200 = 214.
				Double total_price = getVat +others+prc;
				totalprice.setText(String.format("%.2f",(prc)));


				// Only the exact text '0.0' means no discount. Any other text is parsed as a
				// number.
				if(amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0"))
				{
					totaltax.setText(String.format("%.2f",total_price));
				}
				else {
					String get = amnt_dis.getText().toString().trim();

					// Percent mode takes the share off the total with tax, so 10 on 214 leaves
					// 192.60. Flat mode subtracts the amount, so 10 off 214 leaves 204.00.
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
				CommonMethods.prtMsg("all valur::"+total_price+prc+vat1+cst1);
		        // The adapter is rebuilt after the lists are filled so that every row shows.
		        // ListViewWrap then sets the list's height from its rows.
		        secndlist.setAdapter(new MyAdaptor(SplitList.this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist,BillingConstant.vat_taxlist, BillingConstant.other_taxlist, BillingConstant.conversionlist,secndlist));
		        ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
		        // splitlist2 is emptied only when checkList is false. The upper Print sets
		        // checkList to false when splitlist2 held rows at print time.
		        if(!BillingConstant.checkList)
					BillingConstant.splitlist2.clear();
				// The pick list is emptied so the next split starts from nothing.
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
		
		// Split stays off when BillingConstant.sales holds a single entry.
		split.setEnabled(true);
		if(BillingConstant.sales.size()==1){
			split.setEnabled(false);
		}
		// Clears the split state and both split lists, then leaves the screen. finish only
		// schedules the close, so the lines after it still run.
		cancel.setOnClickListener(new View.OnClickListener() 
		{

				@Override
				public void onClick(View arg0) 
				{
					split.setEnabled(true);
					click=false;
					BillingConstant.setPercentage=0.0;
					finish();
					BillingConstant.splitlist.clear();
					BillingConstant.splitlist2.clear();
					BillingConstant.discount_percent=false;
					BillingConstant.discount_rupees=false;
						
				}
		});
		
		
		
		// Keeps the upper net amount in line with the discount field. Its rules depend on whether
		// BillingConstant.distext is '%' (percent) or anything else (flat amount).
		amnt_dis.addTextChangedListener(new TextWatcher() 
		{
			
			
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


				// nprice is the total with tax before discount, taken from the shown texts. For
				// example, 200.00 + 10.00 + 4.00 gives 214.0. An empty price text gives 0.0.
				if (totalprice.getText().toString().equalsIgnoreCase("")) {
					nprice = "0.0";
				} else {
					double total_vat = Double.parseDouble(totalvat.getText().toString());
					double Total_cst = Double.parseDouble(totalcst.getText().toString());

					double grand_total_roi = Double.parseDouble(totalprice.getText().toString()) + total_vat + Total_cst;
					nprice = String.valueOf(grand_total_roi);

				}
				// Percent mode: the entry is a rate, capped at 100.
				boolean get = BillingConstant.distext.equalsIgnoreCase("%");
				if (get == true) {


					if (String.valueOf(s).length() > 0) {

						if (String.valueOf(s).length() >= 1) {

							// A lone '-', '0' or '+' is wiped out. Setting the text re-enters this
							// watcher with an empty field, which then shows the undiscounted
							// total.
							if (String.valueOf(s).equalsIgnoreCase("-")
									|| String.valueOf(s).equalsIgnoreCase("0")
									|| String.valueOf(s).equalsIgnoreCase("+")) {
								CommonMethods.prtMsg("point methos:::");
								amnt_dis.setText("");

							} else {


								// A leading '.' becomes '0.' with the cursor after it, so the
								// field always parses as a number.
								if (amnt_dis.getText().toString().startsWith(".")) {
									amnt_dis.setText("0.");
									amnt_dis.setSelection(2);
								} else {
									// Zero or empty means no discount, so the net amount is nprice
									// as is.
									if (amnt_dis.getText().toString().trim().equalsIgnoreCase("0") || amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0") || amnt_dis.length() <= 0) {
										if (amnt_dis.length() <= 0) {
											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));

										} else if (amnt_dis.getText().toString().equalsIgnoreCase("0") || amnt_dis.getText().toString().equalsIgnoreCase("0.0")) {

											totaltax.setText(String.format("%.2f", Double.parseDouble(nprice)));
										}


									}

									else {
										double getcompare = Double.parseDouble(amnt_dis.getText().toString());


										// A rate above 100 is refused: a toast shows, the field is
										// cleared and the undiscounted total returns. A rate of 10
										// on 214 gives 214 − 21.4 = 192.60.
										if (getcompare > 100) {
											Toast.makeText(getApplicationContext(), "Sorry You Are Exceeding Total Amount", Toast.LENGTH_SHORT).show();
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
					// Flat mode: the cap is nprice itself. With nprice 214, an entry of 250 is
					// refused, while 14 leaves 200.00.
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


			// Flat discount: nprice minus the entered amount, returned as unformatted text that
			// the caller formats.
			public String grandTotalRs() {
				double tot;
				getGrand = Double.parseDouble(amnt_dis.getText().toString());

				tot = (Double.parseDouble(nprice) - getGrand);
				String tots = Double.toString(tot);

				return tots;
			}


			// Percent discount: nprice × (1 − rate/100). For example, 214 at 10 gives 192.6.
			public String grandTotal() {

				getGrand = Double.parseDouble(amnt_dis.getText().toString());
				Double getPercentage = Double.parseDouble(nprice) * getGrand;
				Double calc1 = getPercentage / 100;
				double tot = (Double.parseDouble(nprice) - calc1);
				String tots = Double.toString(tot);
				return tots;
			}


		});

		// Works out the credit figures of the upper panel from the amount paid and the net amount
		// in totaltax.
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
				// A leading '.' becomes '0.' so the amount still parses. Setting the text runs
				// this watcher again.
				if(amnt_payabale.getText().toString().startsWith("."))
	                {
					amnt_payabale.setText("0.");
					amnt_payabale.setSelection(2);
	      	    	
	                } 
				// An empty field resets the outstanding to the stored outamt and the current
				// credit to 0.
				if(amnt_payabale.length()==0)
				{
					amnt_out.setText(BillingConstant.outamt);
					amnt_outcurrent.setText("0");
				}
				// A net amount text of exactly '0' stops the check and asks for items first.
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
				
					// An amount above the net amount is refused and the field cleared; the
					// clearing runs this watcher again with an empty field.
					if(getCheck>getTotal)
					{
						Toast.makeText(getApplicationContext(),"Amount Exceeding!!",Toast.LENGTH_LONG).show();
						
						amnt_payabale.setText("");
					}
					else
					{
	
						
						// For example, with net 204, paid 150 and outamt 500, the outstanding
						// becomes 554.00 and the current credit 54.00.
						amnt_out.setText(String.format("%.2f",Double.parseDouble(setPrevious())));		
						amnt_outcurrent.setText(String.format("%.2f",Double.parseDouble(setCurrent())));
					}
				}
			}
			// Unpaid part of this bill: net amount minus amount paid, or '0.0' when nothing is
			// entered.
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

			// Outstanding after this bill: the unpaid part added to the shop's earlier outstanding
			// BillingConstant.outamt. With nothing entered it is outamt itself.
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
		
		
		
		// Prints the upper part. It checks the discount, the payment and the credit limit, stores
		// the figures in BillingConstant and opens BillScreen_roi.
		print2.setOnClickListener(new View.OnClickListener() 
		{
			

			@Override
			public void onClick(View arg0) 
			{
				split.setEnabled(true);
				click=false;
				// pay is read before the discount field may be rewritten below.
				String pay = amnt_payabale.getText().toString().trim();

				String totprz = totalprice.getText().toString().trim();


				// Writing '0.0' runs the discount watcher, which clears the amount-paid field. pay
				// was read earlier and keeps the typed value.
				if(amnt_dis.getText().toString().trim().equalsIgnoreCase(""))
				{
					amnt_dis.setText("0.0");
					dis=0.0;
					
				}
                else
                {

                	dis = Double.parseDouble(amnt_dis.getText().toString().trim());
                }

				// The raw entry is saved before any percent conversion, so the field can be
				// restored from it if the discount is refused.
				BillingConstant.discount=dis;
				
				Double net = Double.parseDouble(totalprice.getText().toString().trim());
				
				// In percent mode dis becomes an amount of the pre-tax price. For example, 10 on a
				// price of 200 gives 20.
				if(BillingConstant.distext.equalsIgnoreCase("%"))
				{
					Double getPercentage =dis*net;
					
					dis=getPercentage/100;
					
					CommonMethods.prtMsg("test disc::::"+getPercentage+"  "+dis+" "+net);
				}
				
				CommonMethods.prtMsg("test disc::after::"+dis+" "+net);
					
				// A discount above the pre-tax price is refused. The field is reset to the saved
				// entry, such as '250.0'.
				if(dis>net)
				{
						Toast.makeText(getApplicationContext(),"Discount Amount Exceeding!!",Toast.LENGTH_LONG).show();
					
						amnt_dis.setText(Double.toString(BillingConstant.discount));
				}
				else
				{

				// A payment of 0 leaves no unpaid part to show.
				if(pay.equalsIgnoreCase("0") || pay.equalsIgnoreCase("0.0"))
				{
					CommonMethods.prtMsg("payable");
					amnt_outcurrent.setText("0");
				}
			
				
				
				// With no amount entered the print stops and Split is disabled.
				if (pay.equalsIgnoreCase("")) {
					// If text is empty
					split.setEnabled(false);
					Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable",Toast.LENGTH_SHORT).show();
				}

				else

				{

					if (BillingConstant.distext.equalsIgnoreCase("%"))
					{                           
						// Percent mode with a nonzero discount. If pay is above the shown net
						// amount, the field is cleared, Split disabled and the net amount text
						// replaced by the pre-tax price.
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
								// The shown outstanding, the current credit and the typed payment
								// go into BillingConstant for the bill screen.
								String out = amnt_out.getText().toString().trim();
								 
								String outcurrent= amnt_outcurrent.getText().toString().trim();
								BillingConstant.currentcrdit=outcurrent;
			                		
			                		BillingConstant.outamtaftercredit = out;
			                		BillingConstant.payableamt= pay;
								
								// A credit limit of 0 means no limit is checked. Otherwise an
								// outstanding above the limit resets the payment fields and keeps
								// the user here. For example, a limit of 1000 against an
								// outstanding of 1054 is refused.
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
										// Opens BillScreen_roi with 'button' set to
										// 'printsplitupper'; the lower panel's Print sends
										// 'printsplit' instead. finish closes this screen.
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


                    // checkList records whether the lower part was empty at print time. onCreate
                    // in 'cancel_from_bill' mode empties splitlist2 only when this is false.
                    if (BillingConstant.splitlist2.size() == 0) {
                        BillingConstant.checkList = true;

                    } else {
                        BillingConstant.checkList = false;

                    }
				}

                    // This runs whenever the discount passed, even when the payment was empty or
                    // refused above. It also runs after startActivity, but the next screen is
                    // created only after this handler returns on the main thread, so these values
                    // are in place by then.
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.snolist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.namelist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.qtylist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.pricelist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.conversionlist.size());
                    CommonMethods.prtMsg("the size of the splitted list111 " + BillingConstant.snolist.size());
                    // One PrintDto per remaining row, built in list order from the index-aligned
                    // lists.
                    printdtosplit.clear();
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
                    // BillingConstant.list is now the same object as printdtosplit, so a later
                    // rebuild of printdtosplit changes it as well.
                    BillingConstant.list = printdtosplit;
                    CommonMethods.prtMsg("slittttt1:::" + BillingConstant.list);
                    String shopprice = totalprice.getText().toString().trim();
                    String shoptax = totaltax.getText().toString().trim();
                    String shopvattax = totalvat.getText().toString().trim();
                    String shopcsttax = totalcst.getText().toString().trim();
                    // Each tax total loses the discount's share of the price. For example, other
                    // tax 4.00 with dis 20 on a net of 200 becomes 3.6. net must not be 0.
                    BillingConstant.splitcsttax = String.valueOf(Double.parseDouble(shopcsttax) - Double.parseDouble(shopcsttax) * dis / net);
                    BillingConstant.splitvattax = String.valueOf(Double.parseDouble(shopvattax) - Double.parseDouble(shopvattax) * dis / net);
                    BillingConstant.splittax = shoptax;
                    BillingConstant.splitprice = shopprice;
                    // As the sale screen does for a whole sale: the part's price before the
                    // discount and its lines at their discounted prices, in the part's order.
                    BillingConstant.mTotalPriceWithoutDiscount = net;
                    // Each line price loses the same share. For example, 120 with dis 20 on a net
                    // of 200 becomes 108.0.
                    BillingConstant.mSalePrintablePrice = new ArrayList();
                    for (int i = 0; i < BillingConstant.list.size(); i++) {
                        double price = Double.parseDouble(BillingConstant.list.get(i).getPrice());
                        BillingConstant.mSalePrintablePrice.add(price - price * dis / net);
                    }
				}
			}
		});


		// Moves the picked rows out of the upper bill into a new lower panel and recomputes both
		// sets of totals. Only one split is allowed until a reset.
		split.setOnClickListener(new View.OnClickListener()

		{

			@Override
			public void onClick(View arg0) {
				NumberFormat number = NumberFormat.getNumberInstance();

					// splitlist holds the rows picked in the upper list. With none picked, only a
					// toast is shown.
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
						// Disabled so no second lower panel can be added until a Cancel or Print
						// enables it again.
						split.setEnabled(false);
						getPrice1 = 0.0;
						getTax = 0.0;
						getvat_tax = 0.0;
						// remove the selected rows from the highest index down
						Collections.sort(value);
						Collections.reverse(value);
						CommonMethods.prtMsg("the size of list in split" + BillingConstant.snolist.size() + " and size of values is" + value.size());

						// Removing from the highest index down keeps the other indices valid. With
						// picks 1 and 3, index 3 is removed first, so index 1 still points at the
						// same row.
						for (int i = 0; i < value.size(); i++) {

							// s is a primitive int, so each remove(int) drops by position, not by
							// value. entered_qtyList loses the same index to stay aligned with the
							// other lists.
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

						// The adapter is rebuilt so the upper list shows only the remaining rows.
						secndlist.setAdapter(new MyAdaptor(SplitList.this, BillingConstant.snolist, BillingConstant.namelist, BillingConstant.qtylist, BillingConstant.pricelist, BillingConstant.vat_taxlist, BillingConstant.other_taxlist, BillingConstant.conversionlist, secndlist));
						ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
						// Tax totals of the remaining items
						for (int i = 0; i < BillingConstant.pricelist.size(); i++) {
							// A null rate counts as 0. Otherwise each row's tax is rate × price /
							// 100, as in onCreate.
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
								if(BillingConstant.vat_taxlist.get(i)!="0")
								{
									split2_vattaxprice+=Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
									CommonMethods.prtMsg("totpri:::::::::::;"+split2_vattaxprice);
								}
							}
						}

						// The shown rates are the tax sums as a percentage of the price bases
						// summed just above. For example, vat 10 over a base of 200 shows 5.0. A
						// zero base gives NaN or Infinity in the text.
						double split1_vat=(getvat_tax*100)/split2_vattaxprice;
						vat_prnt.setText(String.valueOf(split1_vat));
						double split1_cst=(getTax*100)/split2_csttaxprice;
						cst_prnct.setText(String.valueOf(split1_cst));
						double getOfferRuppes=getPrice1*BillingConstant.setPercentage;
						CommonMethods.prtMsg("the firstlevel calculation is"+getOfferRuppes);
						double divide100=(getOfferRuppes/100);
						CommonMethods.prtMsg("the secondlevel calculation is"+divide100);
						double d=getPrice1-divide100;
						// The tax totals are written first because setToatl_price reads them back
						// as rounded text.
						totalcst.setText(String.format("%.2f", getTax));
						totalvat.setText(String.format("%.2f", getvat_tax));

						double setToatl_price = getPrice1 + Double.parseDouble(totalcst.getText().toString().trim()) + Double.parseDouble(totalvat.getText().toString().trim());
						totalprice.setText(String.valueOf(String.format("%.2f", getPrice1)));


						// Same discount rule as onCreate. An empty field counts as 0 in both modes
						// here.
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
								// A flat discount larger than the remaining total leaves a
								// negative net amount, so the discount field is cleared. Its
								// watcher then shows the undiscounted total.
								if(getTot<0){
									amnt_dis.setText("");
								}
							}


						}

						// splitlist2 becomes the same list object as splitlist, that is
						// printdtonew. A change to one shows in the other until one of them is
						// reassigned.
						BillingConstant.splitlist2 = BillingConstant.splitlist;
						pr = 0;
						tx = 0;
						v_tx = 0;
						c_tx = 0;
						o_tx = 0;


						// Sums the split part for addNewLayout, with a null rate counted as 0. For
						// example, rows of 100 at vat 5 and 200 at vat 0 give pr 300 and v_tx 5.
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

						// The pick list starts empty for the next split. The upper outstanding
						// fields go back to their starting values because the bill has just
						// changed.
						value.clear();
						amnt_outcurrent.setText("0");
						amnt_out.setText(BillingConstant.outamt);
						// Comes last because it reads pr, tx, v_tx and splitlist2, all set above.
						addNewLayout();

					} else {
						Toast.makeText(getApplicationContext(), "Please Select the item and then click split", Toast.LENGTH_SHORT).show();
					}

		
			}
		});

		// Stores the chosen sale type in BillingConstant.salestype and shows the rows that suit
		// it.
		sale_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
		{

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				int id = sale_type.getCheckedRadioButtonId();
				RadioButton female1 = (RadioButton) findViewById(id);

				sale_type_radio = female1.getText().toString();
				CommonMethods.prtMsg("the selected type is " + sale_type_radio);
				// Credit hides the amount-paid row. Cash shows both rows and zeroes the
				// outstanding. Return and any other text hide both rows.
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
		
		// Picks rows of the upper list for the next split, one new row per click.
		secndlist.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			private String getpos;

			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,
					long arg3)
			{
				// After a split, click stays true and further picks are refused until a reset.
				if(!click){
					// value holds Integer positions and pos is boxed the same way, so contains
					// finds a row that was picked before.
					if (value.contains(pos)) {



						Toast.makeText(getApplicationContext(), "You already selected this item!!", Toast.LENGTH_SHORT).show();
					} else {
						// listClickCount rises on each click of a new row, whether the pick is
						// accepted or not. A pick is accepted only while the count is at most the
						// row count minus one, so at least one row always stays. With 4 rows, the
						// 4th new pick is refused.
						int getListNum = BillingConstant.namelist.size();
						listClickCount++;
						if (listClickCount <= getListNum - 1) {
							value.add(pos);
							// clearSelection greys the row highlighted before, and DefaultView
							// then keeps the newly darkened one.
							clearSelection();
							DefaultView = v;
							v.setBackgroundColor(Color.DKGRAY);
							CommonMethods.prtMsg("item is clicked");

							// The row is copied with every value turned into text. String.valueOf
							// makes a null entry the text 'null', which the Minus and Dynamic tax
							// methods treat as 0.
							PrintDto pt = new PrintDto();
							pt.setName(String.valueOf(BillingConstant.namelist.get(pos)));
							pt.setSno(String.valueOf(BillingConstant.snolist.get(pos)));
							pt.setQuantity(String.valueOf(BillingConstant.qtylist.get(pos)));
							pt.setPrice(String.valueOf(BillingConstant.pricelist.get(pos)));
							pt.setOther_tax(String.valueOf(BillingConstant.other_taxlist.get(pos)));
							pt.setVat_tax(String.valueOf(BillingConstant.vat_taxlist.get(pos)));
							pt.setConv(String.valueOf(BillingConstant.conversionlist.get(pos)));
							printdtonew.add(pt);
							// Entered quantities are kept in pick order, so index i matches row i
							// of splitlist2 when onCreate or the lower Cancel put the rows back.
							BillingConstant.entered_qtyListsplit.add(BillingConstant.entered_qtyList.get(pos));

							CommonMethods.prtMsg("the list size is" + printdtonew.size());
							// splitlist points at printdtonew, so it grows with every pick.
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



    /**
     * Loads the outstanding amount of the shop named in BillingConstant.setShopName into
     * BillingConstant.outamt.
     */
    @SuppressWarnings({"unused", "ConstantConditions"})
    private void gettotalcredit() {
        Cursor c = null;
        String credit, o_amt;
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        credit = "SELECT * FROM EcplBillingDealer WHERE retailer_name  = ?";
        CommonMethods.prtMsg("crdeit query:::::::" + credit);
        CommonMethods.prtMsg("BillingConstant.setShopName::::" + BillingConstant.setShopName);

        try {
            c = db.open().getDatabaseObj().rawQuery(credit,
                    new String[]{String.valueOf(BillingConstant.setShopName)});
            int o_amt1 = c.getColumnIndex("outstandingamt");
            // When several rows match, the last one read wins. When none match, outamt keeps its
            // earlier value.
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    o_amt = c.getString(o_amt1);
                    BillingConstant.outamt = o_amt;
                    CommonMethods.prtMsg("The BillingConstant.outamt::::::::" + BillingConstant.outamt);
                }
            }
        } catch (Exception e) {
            // the outstanding amount keeps its previous value
        } finally {
            // The cursor and the database are both closed whether or not the query failed.
            if (c != null) {
                c.close();
            }
            db.close();
        }

    }

    /**
     * Recomputes the upper price total and net amount from pricelist. The argument is only stored
     * in price_value.
     */
    public static void changeText(String val) {
        CommonMethods.prtMsg("calling changeText");
        String dis;
        double netchg, updated_price, getTotal_price, get;
        price_value = val;
        listClickCount = 0;
        getTotal_price = Double.parseDouble(totalprice.getText().toString().trim());
        updated_price = 0.0;
        // The price total is summed afresh, for example 100 and 250 give 350.00.
        for (int i = 0; i < BillingConstant.pricelist.size(); i++) {

            updated_price = updated_price + Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));
        }

        CommonMethods.prtMsg("the price after deletion is" + updated_price
                + " and the percentage is" + BillingConstant.setPercentage);

        CommonMethods.prtMsg("the updated price is" + updated_price);
        // The vat and other totals are taken as shown, because this method does not recompute
        // them. For example, 350 + 10 + 4 = 364, and a 10% discount gives 327.60.
        getTotal_price = Double.parseDouble(totalcst.getText().toString().trim()) + updated_price
                + Double.parseDouble(totalvat.getText().toString().trim());

        totalprice.setText(String.valueOf(String.format("%.2f", updated_price)));

        if (amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0")) {

            totaltax.setText(String.valueOf(String.format("%.2f", getTotal_price)));

        } else {
            dis = amnt_dis.getText().toString().trim();
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                get = Double.parseDouble(amnt_dis.getText().toString());
                Double get_percent = getTotal_price * get;
                Double calc1 = get_percent / 100;
                double tot = getTotal_price - calc1;
                String tots = Double.toString(tot);
                totaltax.setText(String.format("%.2f", Double.parseDouble(tots)));

            } else {

                netchg = getTotal_price - Double.parseDouble(dis);
                totaltax.setText(String.valueOf(String.format("%.2f", netchg)));
            }

        }
    }

    /**
     * Adds the other tax of a price to the shown other-tax total and updates the shown rate.
     */
    public static void changeText1(String val, String price) {
        double getcst, getcstTaxValue = 0.0, getcstTaxprice = 0.0, getprice = 0;
        NumberFormat.getNumberInstance();
        othertax_value = val;
        price_value = price;
        listClickCount = 0;
        CommonMethods.prtMsg("val of other::::::;" + val);
        CommonMethods.prtMsg("changeText1::::::;" + BillingConstant.other_taxlist.size());
        CommonMethods.prtMsg("changeText1pricelist::::::;" + BillingConstant.pricelist.size());
        for (int i = 0; i < BillingConstant.other_taxlist.size(); i++) {
            CommonMethods.prtMsg("change cst Text1::::::;" + BillingConstant.other_taxlist.get(i));
            String other_tax;
            if (BillingConstant.other_taxlist.get(i) == null) {
                other_tax = "0";
            } else {
                other_tax = BillingConstant.other_taxlist.get(i).toString();
            }
            for (int j = 0; j < BillingConstant.pricelist.size(); j++) {
                getprice = Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));

            }
            CommonMethods.prtMsg("price::::" + getprice);
            CommonMethods.prtMsg("other::::" + other_tax);

            getcst = Double.parseDouble(totalcst.getText().toString());
            // Every pass gives the same value, val% of price added to the shown total, because
            // totalcst is written only after the loop. For example, a total of 4.00 with val 2 and
            // price 100 gives 6.0.
            double other = Double.parseDouble(othertax_value)
                    * Double.parseDouble(price_value);
            other = other / 100;
            CommonMethods.prtMsg("calculatedother::::" + other);
            getcstTaxValue = other + getcst;

            CommonMethods.prtMsg("percnt of cst getcstTaxValue::::;;"
                    + getcstTaxValue);
            if (BillingConstant.other_taxlist.get(i) != "0") {
                for (int j = 0; j < BillingConstant.pricelist.size(); j++) {

                    getcstTaxprice = Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
                    CommonMethods.prtMsg("percnt of cst getcstTaxprice::::;;"
                            + getcstTaxprice);

                }

            }
        }

        double getcstTaxpernt = getcstTaxValue / getcstTaxprice;
        CommonMethods.prtMsg("percnt of cst split::::;;" + getcstTaxpernt);

        CommonMethods.prtMsg("changeText1 getcstTaxValue::::::;" + getcstTaxValue);

        // With an empty other_taxlist the loop never runs, so the total shows 0.00.
        totalcst.setText(String.format("%.2f", getcstTaxValue));
        cst_prnct.setText(String.format("%.2f", getcstTaxpernt));

    }

    /**
     * Vat counterpart of changeText1: adds val% of price to the shown vat total and updates the
     * shown rate.
     */
    public static void changeText2(String val, String price) {
        double getvat, getvatTaxValue = 0, getvatTaxprice = 0, getprice = 0;
        vattax_value = val;
        price_value = price;
        listClickCount = 0;
        CommonMethods.prtMsg("val of vat:::" + val);
        CommonMethods.prtMsg("changeText2:::::::::;" + BillingConstant.vat_taxlist.size());
        for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
            String vat_tax;
            if (BillingConstant.vat_taxlist.get(i) == null) {
                vat_tax = "0";
            } else {
                vat_tax = BillingConstant.vat_taxlist.get(i).toString();
            }
            for (int j = 0; j < BillingConstant.pricelist.size(); j++) {

                getprice = Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));

            }
            CommonMethods.prtMsg("price::::" + getprice);
            CommonMethods.prtMsg("vat::::" + vat_tax);

            getvat = Double.parseDouble(totalvat.getText().toString());
            // As in changeText1, every pass gives the shown vat total plus val% of price. For
            // example, 10.00 with val 5 and price 100 gives 15.0.
            double getvat1 = Double.parseDouble(vattax_value)
                    * Double.parseDouble(price_value);
            getvat1 = getvat1 / 100;
            CommonMethods.prtMsg("calculatedvat::::" + getvat1);
            getvatTaxValue = getvat1 + getvat;

            if (BillingConstant.vat_taxlist.get(i) != "0") {
                for (int j = 0; j < BillingConstant.pricelist.size(); j++) {

                    getvatTaxprice += Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
                    CommonMethods.prtMsg("percnt of cst getvatTaxprice::::;;"
                            + getvatTaxprice);

                }

            }
        }
        double getvatTaxpernt = getvatTaxValue / getvatTaxprice;
        CommonMethods.prtMsg("percnt of cst split::::;;" + getvatTaxpernt);

        CommonMethods.prtMsg("changeText1 getvatTaxValue::::::;" + getvatTaxValue);

        double final_vat_price = getvatTaxValue - Double.parseDouble(val);
        NumberFormat.getNumberInstance();
        totalvat.setText(String.format("%.2f", getvatTaxValue));
        vat_prnt.setText(String.valueOf(getvatTaxpernt));

    }

    /**
     * Recomputes the upper totals after a price is taken off and stores that price for the two tax
     * Minus methods.
     */
    public static void changeTextMinus(String val) {
        CommonMethods.prtMsg("the total price for design" + val);
        double updated_price;
        String dis;
        double get, netchg, tot_pri, getTotalPrice;
        CommonMethods.prtMsg("calling changeTextMinus");

        price_value = val;

        listClickCount -= 1;

        deleted_taxprice = 0;
        // changeTextMinus1 and changeTextMinus2 subtract this from their price bases, so this
        // method must run before them.
        deleted_taxprice = Double.valueOf(val);

        updated_price = 0.0;
        for (int i = 0; i < BillingConstant.pricelist.size(); i++) {

            updated_price = updated_price
                    + Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(i)));

        }
        CommonMethods.prtMsg("the price after up split deletion is"
                + updated_price + " and the percentage is" + BillingConstant.setPercentage);

        getTotalPrice = Double.parseDouble(totalvat.getText().toString().trim())
                + Double.parseDouble(totalcst.getText().toString().trim());
        CommonMethods.prtMsg("the tax prices are" + getTotalPrice);

        double reduced_price = updated_price - Double.parseDouble(val);

        // For example, a price sum of 350 with vat 17.50 and other 7.00 gives 374.5; a flat
        // discount of 20 leaves 354.50.
        tot_pri = updated_price + getTotalPrice;

        totalprice.setText(String.valueOf(String.format("%.2f", updated_price)));
        CommonMethods.prtMsg("the percentage from myadaptor is" + BillingConstant.setPercentage);
        CommonMethods.prtMsg("discoutn outp::" + BillingConstant.discount_rupees + "" + BillingConstant.discount
                + tot_pri);
        CommonMethods.prtMsg("othertax minused value" + other_tax);
        CommonMethods.prtMsg("true::" + BillingConstant.booleandis);

        if (amnt_dis.getText().toString().trim().equalsIgnoreCase("0.0")) {
            totaltax.setText(String.valueOf(String.format("%.2f", tot_pri)));

        } else {
            dis = amnt_dis.getText().toString().trim();
            if (BillingConstant.distext.equalsIgnoreCase("%")) {
                get = Double.parseDouble(amnt_dis.getText().toString());
                Double get_percent = tot_pri * get;
                Double calc = get_percent / 100;
                double tot = tot_pri - calc;
                String tots = Double.toString(tot);
                totaltax.setText(String.format("%.2f", Double.parseDouble(tots)));

            } else {
                netchg = tot_pri - Double.parseDouble(dis);
                totaltax.setText(String.valueOf(String.format("%.2f", netchg)));
            }

        }

        CommonMethods.prtMsg("total tax of split" + totaltax);

    }

    /**
     * Takes val% of price off the shown other-tax total and, for a nonzero rate, updates the shown
     * rate.
     */
    public static void changeTextMinus1(String val, String price) {

        CommonMethods.prtMsg("the total price for design1  " + val);

        double getcstTaxValue = 0;
        listClickCount -= 1;
        String other_1;
        // The text 'null', which String.valueOf gives for a null entry, counts as 0.
        if (val.equalsIgnoreCase("null")) {
            other_1 = "0";
        } else {
            other_1 = val;
        }
        othertax_value = other_1;
        price_value = price;

        CommonMethods.prtMsg("the total price for design1  " + BillingConstant.other_taxlist.size());
        for (int i = 0; i < BillingConstant.other_taxlist.size(); i++) {
            String other_tax;
            if (BillingConstant.other_taxlist.get(i) == null) {
                other_tax = "0";
            } else {
                other_tax = BillingConstant.other_taxlist.get(i).toString();
            }
            for (int j = 0; j < BillingConstant.pricelist.size(); j++) {
                Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
            }

            String getcst1 = totalcst.getText().toString();
            CommonMethods.prtMsg("getcst::::" + getcst1);
            // Every pass gives the shown total less val% of price, and a shown total of 0 stays 0.
            // For example, 6.00 less 2% of 100 gives 4.0.
            double getcst2 = Double.parseDouble(othertax_value)
                    * Double.parseDouble(price_value);
            getcst2 = getcst2 / 100;
            CommonMethods.prtMsg("getcstother::::" + getcst2);
            if (Double.parseDouble(getcst1) == 0) {
                getcstTaxValue = 0;
            } else {
                getcstTaxValue = Double.parseDouble(getcst1) - getcst2;
                CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                        + getcstTaxValue);
            }

            CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                    + getcstTaxValue);

        }
        // A null csttot_price counts as '0'.
        if (BillingConstant.csttot_price == null) {
            BillingConstant.csttot_price = "0";
        }
        // Only a nonzero rate updates the shown rate: the new total divided by csttot_price less
        // the price changeTextMinus stored.
        if (Double.parseDouble(other_1) != 0) {
            double getcstTotPrice1 = Double.valueOf(BillingConstant.csttot_price)
                    - deleted_taxprice;
            CommonMethods.prtMsg("othertaxget getcstTaxValue minused value::::;"
                    + getcstTotPrice1);
            double getcstTaxpernt1 = getcstTaxValue / getcstTotPrice1;

            CommonMethods.prtMsg("othertaxget getcstTaxValue minused value::::;"
                    + getcstTaxValue);
            NumberFormat.getNumberInstance();
            cst_prnct.setText(String.valueOf(getcstTaxpernt1));
        }
        double getcsttaxfinal1 = getcstTaxValue - Double.parseDouble(other_1);
        CommonMethods.prtMsg("othertaxget csttaxfinal minused value::::;"
                + getcsttaxfinal1);
        totalcst.setText(String.format("%.2f", getcstTaxValue));

    }

    /**
     * Vat counterpart of changeTextMinus1, using vattot_price and the same stored price.
     */
    public static void changeTextMinus2(String val, String price) {

        CommonMethods.prtMsg("the total price for design2   " + val);
        double getvatTaxValue = 0;
        listClickCount -= 1;
        String vat_1;
        if (val.equalsIgnoreCase("null")) {
            vat_1 = "0";
        } else {
            vat_1 = val;
        }
        vattax_value = vat_1;

        price_value = price;

        CommonMethods.prtMsg("the total price for design2  " + BillingConstant.vat_taxlist.size());
        for (int i = 0; i < BillingConstant.vat_taxlist.size(); i++) {
            String vat;
            if (BillingConstant.vat_taxlist.get(i) == null) {
                vat = "0";
            } else {
                vat = BillingConstant.vat_taxlist.get(i).toString();
            }
            for (int j = 0; j < BillingConstant.pricelist.size(); j++) {
                Double.parseDouble(String.valueOf(BillingConstant.pricelist.get(j)));
            }
            String getvat1 = totalvat.getText().toString();

            double vat1 = Double.parseDouble(price_value)
                    * Double.parseDouble(vattax_value);
            vat1 = vat1 / 100;
            // A shown vat total of 0 stays 0. Otherwise it loses val% of price, so 15.00 less 5%
            // of 100 gives 10.0.
            if (Double.parseDouble(getvat1) == 0) {
                getvatTaxValue = 0;
            } else {
                getvatTaxValue = Double.parseDouble(getvat1) - vat1;
                CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                        + getvatTaxValue);
            }

        }
        if (BillingConstant.vattot_price == null) {
            BillingConstant.vattot_price = "0";
        }
        if (Double.parseDouble(vat_1) != 0) {
            double getvatTotPrice1 = Double.valueOf(BillingConstant.vattot_price)
                    - deleted_taxprice;
            CommonMethods.prtMsg("othertaxget getcstTaxValue minused value::::;"
                    + getvatTotPrice1);

            double getvatTaxpernt1 = getvatTaxValue / getvatTotPrice1;
            CommonMethods.prtMsg("othertaxget getvatTaxValue minused value::::;"
                    + getvatTaxValue);
            NumberFormat.getNumberInstance();

            vat_prnt.setText(String.valueOf(getvatTaxpernt1));
        }

        double getvatTaxfinal1 = getvatTaxValue - Double.parseDouble(vat_1);
        CommonMethods.prtMsg("othertaxget getvatTaxfinal minused value::::;"
                + getvatTaxfinal1);
        totalvat.setText(String.format("%.2f", getvatTaxValue));

    }

    /**
     * Lower-panel version of changeTextMinus1: takes val% of price off the other-tax text of the
     * split part.
     */
    public static void changeTextDynamic1(String val, String price) {
        CommonMethods.prtMsg("the total price for dynamic1" + val);

        double getcstTaxValue = 0, getcstTaxpernt = 0;
        double getcstTaxValueprnt = 0;
        othertax_value = val;
        price_value = price;

        listClickCount = 0;
        Double.parseDouble(discount_edit1.getText().toString().trim());
        for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {

            String other_tax;
            if (BillingConstant.splitlist2.get(i).getOther_tax() == null) {
                other_tax = "0";
            } else {
                other_tax = BillingConstant.splitlist2.get(i).getOther_tax().toString();
            }
            BillingConstant.splitlist2.get(i).getPrice();

            String getother = disc_edit1_cst.getText().toString();

            double updated_cst = Double.parseDouble(othertax_value)
                    * Double.parseDouble(price_value);
            updated_cst = updated_cst / 100;
            // A shown total of 0 stays 0. Otherwise every pass gives the same result, since
            // disc_edit1_cst is written only after the loop.
            if (Double.parseDouble(getother) == 0) {
                getcstTaxValue = 0;
            } else {
                getcstTaxValue = Double.parseDouble(getother) - updated_cst;
                CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                        + getcstTaxValue);
            }

            if (BillingConstant.splitlist2.get(i).getOther_tax() != "0") {
                getcstTaxValueprnt = Double.parseDouble(String.valueOf(BillingConstant.splitlist2.get(i).getPrice()));
                CommonMethods.prtMsg("percnt of cst getcstTaxprice::::;;"
                        + getcstTaxValueprnt);

            }
        }

        // The text 'null' counts as 0 before it is parsed below.
        if (val.equalsIgnoreCase("null")) {
            val = "0";
        }

        // cst_amt is the new total less split1_csttaxprice × val, using the price stored by
        // changeTextDynamic.
        String other_tax1 = String.valueOf(split1_csttaxprice * (Double.parseDouble(val)));
        double getcsttaxfinal1 = getcstTaxValue - Double.parseDouble(other_tax1);

        NumberFormat.getNumberInstance();

        if (Double.parseDouble(val) != 0) {
            getcstTaxpernt = getcstTaxValueprnt - split1_csttaxprice;

        }

        cst_amt = String.valueOf(getcsttaxfinal1);
        disc_edit1_cst.setText(String.format("%.2f", getcstTaxValue));

    }

    /**
     * Lower-panel version of changeTextMinus2: takes val% of price off the vat text of the split
     * part.
     */
    public static void changeTextDynamic2(String val, String price) {
        CommonMethods.prtMsg("the total price for dyna mic2" + val);
        double getvatTaxValue = 0;
        double getvattTaxValueprnt = 0;
        vattax_value = val;
        price_value = price;
        listClickCount = 0;
        Double.parseDouble(discount_edit1.getText().toString().trim());
        for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
            String vat;
            if (BillingConstant.splitlist2.get(i).getVat_tax() == null) {
                vat = "0";
            } else {
                vat = BillingConstant.splitlist2.get(i).getVat_tax().toString();
            }
            BillingConstant.splitlist2.get(i).getPrice();
            String getvat_value = disc_edit1_vat.getText().toString();
            CommonMethods.prtMsg("getvat_value:::" + getvat_value);
            double update_vat = Double.parseDouble(vattax_value)
                    * Double.parseDouble(price_value);
            update_vat = update_vat / 100;
            CommonMethods.prtMsg("update_vat:::" + update_vat);
            if (Double.parseDouble(getvat_value) == 0) {
                getvatTaxValue = 0;
            } else {
                getvatTaxValue = Double.parseDouble(getvat_value) - update_vat;
                CommonMethods.prtMsg("othertaxget getcstTaxValue minused getcst::::;"
                        + getvatTaxValue);
            }

            if (BillingConstant.splitlist2.get(i).getVat_tax() != "0") {
                getvattTaxValueprnt = Double.parseDouble(String.valueOf(BillingConstant.splitlist2.get(i).getPrice()));
                CommonMethods.prtMsg("percnt of cst getcstTaxprice::::;;"
                        + getvattTaxValueprnt);

            }
        }
        NumberFormat.getNumberInstance();
        if (val.equalsIgnoreCase("null")) {
            val = "0";
        }
        double vat_settax = split1_csttaxprice * (Double.parseDouble(val));
        String vat_tax = String.valueOf(vat_settax);
        double getvatTaxfinal1 = getvatTaxValue - Double.parseDouble(vat_tax);
        if (Double.parseDouble(val) != 0) {
            double getvatTaxpernt1 = getvattTaxValueprnt - split1_csttaxprice;
            double getvatTaxpernt2 = getvatTaxfinal1 / getvatTaxpernt1;

        }

        disc_edit1_vat.setText(String.format("%.2f", getvatTaxValue));

    }



	/**
	 * Takes a price off the split part and recomputes the lower panel's price and net amount.
	 */
	public static void changeTextDynamic(String val) {
		CommonMethods.prtMsg("the total price for dynamic" + val);
		CommonMethods.prtMsg("calling changeTextDynamic");

		price_value = val;
		listClickCount = 0;
		deleted_price = val;
		// The price is kept for changeTextDynamic1 and changeTextDynamic2, which read
		// split1_csttaxprice.
		split1_csttaxprice = Double.parseDouble(val);

		Double discount = Double.parseDouble(discount_edit1.getText()
				.toString().trim());
		double getprice = 0;

		// For example, part prices summing to 300 with val 100 give 200. With other tax 6.00 and
		// vat 15.00 the net amount is 221.00, and a 10% discount gives 198.90.
		for (int i = 0; i < BillingConstant.splitlist2.size(); i++) {
			getprice += Double.parseDouble(String
					.valueOf(BillingConstant.splitlist2.get(i).getPrice()));

		}

		CommonMethods.prtMsg("the value in the lower split close is"
				+ getprice);

		double getfinal = getprice - Double.parseDouble(val);
		CommonMethods.prtMsg("the final calculation is" + getfinal);
		double getTotal_price = Double.parseDouble(disc_edit1_cst.getText()
				.toString().trim())
				+ getfinal
				+ Double.parseDouble(disc_edit1_vat.getText().toString().trim());

		discount_edit1.setText(String.valueOf(String.format("%.2f", getfinal)));

		// Only the exact text '0.0' means no discount; any other text is parsed.
		if (discount_edit.getText().toString().trim()
				.equalsIgnoreCase("0.0")) {
			discount_edit3.setText(String.valueOf(String.format("%.2f",
					getTotal_price)));

		} else {
			String dis = discount_edit.getText().toString().trim();
			if (BillingConstant.distext.equalsIgnoreCase("%")) {

				double get = Double.parseDouble(discount_edit.getText()
						.toString());
				Double getPercentage = getTotal_price * get;
				Double calc1 = getPercentage / 100;
				double tot = getTotal_price - calc1;
				String tots = Double.toString(tot);
				discount_edit3.setText(String
						.format("%.2f", Double.parseDouble(tots)));

			} else {
				double netchg = getTotal_price
						- Double.parseDouble(dis);
				discount_edit3.setText(String.valueOf(String.format("%.2f",
						netchg)));
			}

		}

	}

	/**
	 * tr holds a single child, the panel's vertical layout, so removing index 0 empties it. The
	 * counter and flags are reset so a new split is possible.
	 */
	public void deleteDynamicRow() {

		tr.removeViewAt(0);
		tablerow--;
		split.setEnabled(true);
		click = false;
		listClickCount = 0;
	}

	/**
	 * Allows a new split without touching the panel or the counters.
	 */
	public void deleteDynamicRowspl() {

		split.setEnabled(true);
		click = false;
	}

	/**
	 * Sizes the screen's views as shares of the display's pixel size.
	 */
	private void screenArrange() {
		// Getting width and height of the screen
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Most sizes below use integer division. For example, on a screen 1080 pixels wide the
		// name header gets 1080 × 50 / 100 = 540.
		int h = displaymetrics.heightPixels;
		int w = displaymetrics.widthPixels;

		// Stored in BillingConstant for use outside this method.
		BillingConstant.screenWidth = w;
		BillingConstant.screenHeight = h;

		// Arranging main line below the List of Bill Summary
		LinearLayout.LayoutParams mainline = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mainline.width = w;
		// The line height is 0.25% of the screen height, truncated. For example, 1920 × 0.25 / 100
		// = 4.8 becomes 4 pixels.
		mainline.height = (int) (h * 0.25 / 100);
		mainline.topMargin = (h * 2) / 100;
		mainline.bottomMargin = (h * 3) / 100;

		line.setLayoutParams(mainline);
		offvw.setLayoutParams(mainline);

		// Arranging list Items
		LinearLayout.LayoutParams maintextView = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		maintextView.topMargin = 10;
		maintextView.rightMargin = 10;
		maintextView.width = w;
		maintextView.height = (h * 5) / 100;

		// SNO
		sno_t.setWidth((w * 10) / 100);
		sno_t.setHeight((h * 5) / 100);
		sno_t.setGravity(Gravity.CENTER);

		// NAME
		name_t.setWidth((w * 50) / 100);
		name_t.setHeight((h * 5) / 100);
		name_t.setGravity(Gravity.CENTER);

		// QTY
		qty_t.setWidth((w * 10) / 100);
		qty_t.setHeight((h * 5) / 100);
		qty_t.setGravity(Gravity.CENTER);

		// PRICE
		price_t.setWidth((w * 30) / 100);
		price_t.setHeight((h * 10) / 100);
		price_t.setGravity(Gravity.CENTER);
		price_t.setPadding(25, 0, 0, 0);
		maintext.setLayoutParams(maintextView);

		// SNO
		offsno_t.setWidth((w * 17) / 100);
		offsno_t.setHeight((h * 5) / 100);
		offsno_t.setGravity(Gravity.CENTER);

		// NAME
		offname_t.setWidth((w * 60) / 100);
		offname_t.setHeight((h * 5) / 100);
		offname_t.setGravity(Gravity.CENTER);

		// QTY
		offqty_t.setWidth((w * 30) / 100);
		offqty_t.setHeight((h * 5) / 100);
		offqty_t.setGravity(Gravity.CENTER);

		offmaintext.setLayoutParams(maintextView);
		// Arranging Route Details
		LinearLayout.LayoutParams routebutLay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		routebutLay.width = w;
		routebutLay.setMargins(0, 15, 50, 0);
		routebutLay.height = (h * 10) / 100;

		route_details.setLayoutParams(routebutLay);

		route_txt.setWidth(w / 4);
		route_txt.setGravity(Gravity.CENTER);
		route_txt.setHeight(h / 5);

		dis_txt.setWidth(w / 2);
		dis_txt.setHeight((h * 8) / 100);

		LinearLayout.LayoutParams taxiButtonParamslist2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamslist2.width = w;
		taxiButtonParamslist2.bottomMargin = (h * 1) / 100;
		taxiButtonParamslist2.setMargins(0, 5, 0, 0);
		list2.setLayoutParams(taxiButtonParamslist2);
		
		LinearLayout.LayoutParams taxiButtonParamslistoff = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamslistoff.width = w;
		taxiButtonParamslistoff.bottomMargin = (h * 1) / 100;
		taxiButtonParamslistoff.setMargins(0, 5, 0, 0);
		offlayout.setLayoutParams(taxiButtonParamslistoff);

		LinearLayout.LayoutParams areabutLay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		areabutLay.width = w;
		areabutLay.setMargins(0, 15, 50, 0);
		areabutLay.height = (h * 10) / 100;

		arealay_details.setLayoutParams(areabutLay);

		area_txt.setWidth(w / 4);
		area_txt.setGravity(Gravity.CENTER);
		area_txt.setHeight(h / 5);

		areaname_txt.setWidth(w / 2);
		areaname_txt.setHeight((h * 8) / 100);

		// Arranging Head Dealer Details
		LinearLayout.LayoutParams dealerheadlay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dealerheadlay.width = w;
		// Zero height, and zero-size shop texts, keep the head dealer block in the layout but take
		// no room.
		dealerheadlay.height = (h * 0) / 100;
		dealerheadlay.setMargins(25, 25, 0, 0);

		headdealer_det.setLayoutParams(dealerheadlay);

		head_shopname_txt.getLayoutParams().width = (w * 0) / 100;
		head_shopname_txt.getLayoutParams().height = (h * 0) / 100;

		head_shopadd_txt.getLayoutParams().width = (w * 0) / 100;
		head_shopadd_txt.setPadding(14, 0, 0, 0);
		head_shopadd_txt.getLayoutParams().height = (h * 0) / 100;

		LinearLayout.LayoutParams radiolay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		radiolay.width = w;
		radiolay.setMargins(0, 5, 0, 0);
		radiolay.height = (h * 8) / 100;

		radio.setLayoutParams(radiolay);

		credit.getLayoutParams().width = (w * 50) / 100;
		credit.getLayoutParams().height = (h * 8) / 100;

		cash.getLayoutParams().width = (w * 50) / 100;
		cash.getLayoutParams().height = (h * 8) / 100;

		// Arranging Dealer Details
		LinearLayout.LayoutParams dealerlay = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dealerlay.width = w;
		dealerlay.setMargins(10, 0, 0, 0);
		dealerlay.height = LayoutParams.WRAP_CONTENT;

		dealer_det.setLayoutParams(dealerlay);

		dealer_name_det.getLayoutParams().width = (w * 45) / 100;
		dealer_name_det.getLayoutParams().height = LayoutParams.WRAP_CONTENT;

		dealer_add_det.getLayoutParams().width = (w * 50) / 100;
		dealer_add_det.getLayoutParams().height = LayoutParams.WRAP_CONTENT;

		LinearLayout.LayoutParams EditParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		EditParams.width = (w * 60) / 100;
		EditParams.height = (h * 7) / 100;

		LinearLayout.LayoutParams taxiButtonParamstext2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext2.width = w;

		totalprice.setPadding(5, 5, 0, 0);
		totalprice.setLayoutParams(EditParams);

		amnt_payabale.setPadding(5, 5, 0, 0);
		amnt_payabale.setLayoutParams(EditParams);

		amnt_out.setPadding(5, 5, 0, 0);
		amnt_out.setLayoutParams(EditParams);

		amnt_outcurrent.setPadding(5, 15, 0, 0);
		amnt_outcurrent.setLayoutParams(EditParams);

		amnt_dis.setPadding(5, 5, 0, 0);
		amnt_dis.setLayoutParams(EditParams);

		text2.setLayoutParams(taxiButtonParamstext2);

		LinearLayout.LayoutParams textviewParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textviewParams.height = (h * 7) / 100;
		textviewParams.width = (w * 47) / 100;
		textviewParams.leftMargin = (w * 5) / 100;
		label_price.setLayoutParams(textviewParams);
		label_vattax.setLayoutParams(textviewParams);
		label_cstother.setLayoutParams(textviewParams);
		label_dis.setLayoutParams(textviewParams);
		label_netamt.setLayoutParams(textviewParams);
		label_outcurrent.setLayoutParams(textviewParams);
		label_out.setLayoutParams(textviewParams);
		label_payable.setLayoutParams(textviewParams);

		LinearLayout.LayoutParams textviewParams1 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textviewParams1.height = (h * 7) / 100;
		textviewParams1.width = (w * 40) / 100;
		// amnt_dis and amnt_payabale already got EditParams above; these later params replace
		// them.
		amnt_dis.setLayoutParams(textviewParams1);
		amnt_payabale.setLayoutParams(textviewParams1);

		LinearLayout.LayoutParams taxiButtonParamstext3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParamstext3.width = w;

		totaltax.setPadding(5, 15, 0, 0);
		totaltax.setLayoutParams(EditParams);

		totalvat.setPadding(5, 5, 0, 0);
		totalvat.setLayoutParams(EditParams);

		totalcst.setPadding(5, 5, 0, 0);
		totalcst.setLayoutParams(EditParams);

		cst_prnct.setPadding(5, 5, 0, 0);
		cst_prnct.setLayoutParams(EditParams);

		text2latest.setLayoutParams(taxiButtonParamstext3);
		// Arranging Print, Cancel & Split button
		LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		taxiButtonParams2.height = (h * 10) / 100;
		taxiButtonParams2.width = w;
		taxiButtonParams2.leftMargin = 1;
		taxiButtonParams2.rightMargin = 1;

		cancel.setWidth(w / 3);
		cancel.setHeight(h / 4);

		print2.setWidth(w / 3);
		print2.setHeight(h / 4);

		split.setWidth(w / 3);
		split.setHeight(h / 4);

		// Text size steps with the screen width. For example, a width of 480 falls in the 400 to
		// 499 band and gets 16.
		if (w >= 600) {
			amnt_out.setTextSize(20);
		} else if (w < 600 && w >= 500) {
			amnt_out.setTextSize(18);
		} else if (w < 500 && w >= 400) {
			amnt_out.setTextSize(16);
		} else if (w < 400 && w >= 300) {
			amnt_out.setTextSize(14);
		} else {
			amnt_out.setTextSize(12);
		}
	}

	/**
	 * Binds every view field from the inflated layout. discount and label_dis are the same view,
	 * as are totrslab and label_cstother, and grndlab and label_netamt.
	 */
	private void init() {

		split = (Button) findViewById(R.id.split_button2);
		hideimage = (ImageView) findViewById(R.id.findbillsaleshophome);
		offlayout = (LinearLayout) findViewById(R.id.listview_offerlayout);	
		offimg = (ImageView) findViewById(R.id.adap_offer_btn);
		offvw = findViewById(R.id.offsplit_seperateline);
		discount = (TextView) findViewById(R.id.textViewsplitdiscount);

		route_details = (LinearLayout) findViewById(R.id.button_route_dis_detail);
		headdealer_det = (LinearLayout) findViewById(R.id.head_dealer_detail);
		dealer_det = (LinearLayout) findViewById(R.id.dealer_layout_detail);
		radio = (LinearLayout) findViewById(R.id.check_lay);

		hidden_pay = (LinearLayout) findViewById(R.id.hidden_pay_status);
		hidden_out = (LinearLayout) findViewById(R.id.hidden_outstanding);
		hidden_outcurrent = (LinearLayout) findViewById(R.id.hidden_outstandingcurrent); 
		totperlab = (TextView) findViewById(R.id.txtViewcst3);
		totrslab = (TextView) findViewById(R.id.textViewsplitcst);
		grndlab = (TextView) findViewById(R.id.textViewnetamtsplit);

		credit = (RadioButton) findViewById(R.id.credit_radio_details);
		cash = (RadioButton) findViewById(R.id.cash_radio_details);
		return_sale = (RadioButton) findViewById(R.id.return_radio_details);

		route_txt = (TextView) findViewById(R.id.route_but_detail);
		dis_txt = (TextView) findViewById(R.id.distributor_but_detail);
		area_txt = (TextView) findViewById(R.id.area_but_detail);
		areaname_txt = (TextView) findViewById(R.id.areaname_but_detail);
		arealay_details = (LinearLayout) findViewById(R.id.button_area_dis_detail);

		head_shopname_txt = (TextView) findViewById(R.id.head_shopname_detail);
		head_shopadd_txt = (TextView) findViewById(R.id.head_shopaddres_detail);

		label_payable = (TextView) findViewById(R.id.text_amnt_payabale);
		label_price = (TextView) findViewById(R.id.textViewsplitprice);
		label_dis = (TextView) findViewById(R.id.textViewsplitdiscount);
		label_netamt = (TextView) findViewById(R.id.textViewnetamtsplit);
		label_vattax = (TextView) findViewById(R.id.textViewsplitvat);
		label_cstother = (TextView) findViewById(R.id.textViewsplitcst);
		label_out = (TextView) findViewById(R.id.text_amnt_outstanding);
		label_outcurrent = (TextView) findViewById(R.id.text_amnt_outstandingcurrent);

		sale_type = (RadioGroup) findViewById(R.id.type_of_credit_details);

		amnt_payabale = (EditText) findViewById(R.id.amnt_to_be_paid);
		amnt_out = (TextView) findViewById(R.id.amnt_outstanding);
		amnt_outcurrent = (TextView) findViewById(R.id.amnt_outstandingcurrent);

		amnt_dis = (EditText) findViewById(R.id.discount__text2);
		dealer_name_det = (TextView) findViewById(R.id.dealer_name_detail);
		dealer_add_det = (TextView) findViewById(R.id.dealer_address_detail);
		cancel = (Button) findViewById(R.id.cancel_button2);
		print2 = (Button) findViewById(R.id.print_button2);

		secndlist = (ListView) findViewById(R.id.secondListView);
		offsecndlist = (ListView) findViewById(R.id.secondListViewoffer); 

		list2 = (LinearLayout) findViewById(R.id.secondList);
		maintext = (LinearLayout) findViewById(R.id.text__layout);
		offmaintext = (LinearLayout) findViewById(R.id.offtext__layout);
		text2 = (LinearLayout) findViewById(R.id.edit__layout2);
		text2latest = (LinearLayout) findViewById(R.id.edit__layout2_latest);
		button2 = (LinearLayout) findViewById(R.id.but_layout2);
		addList = (LinearLayout) findViewById(R.id.add_list);

		totalprice = (TextView) findViewById(R.id.total__text2);
		totaltax = (TextView) findViewById(R.id.total__text2_tax);

		totalvat = (TextView) findViewById(R.id.total__text2_vat);
		totalcst = (TextView) findViewById(R.id.total__text2_cst);

		sno_t = (TextView) findViewById(R.id.sno__text);
		name_t = (TextView) findViewById(R.id.name__text);
		qty_t = (TextView) findViewById(R.id.qty__text);
		
		offsno_t = (TextView) findViewById(R.id.offsno__text);
		offname_t = (TextView) findViewById(R.id.offname__text);
		offqty_t = (TextView) findViewById(R.id.offqty__text);

		price_t = (TextView) findViewById(R.id.price__text);
		vat_prnt = (TextView) findViewById(R.id.total__text2_vat1);
		cst_prnct = (TextView) findViewById(R.id.total__text2_cst1);

		line = findViewById(R.id.split_seperateline);

	}

	private void jsonForm() {
		String sno[] = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
				"11", "12", "13" };
		String names[] = { "Esatern", "Testing", "Condiments", "Testing2",
				"Testing3", "Testing4", "Testing5", "Testing6", "Testing7",
				"Testing8", "testing9", "Testing10", "testing11" };
		String qty[] = { "3", "3", "10", "4", "8", "4", "6", "7", "1", "5", "2",
				"1", "8" };
		String price[] = { "1200", "1500", "2000", "7440", "4658", "4532",
				"4567", "4543", "5642", "6547", "1236", "2345", "9547" };

		for (int i = 0; i < sno.length; i++) {

			PrintDto pdto = new PrintDto();

			pdto.setName(names[i]);
			pdto.setPrice(price[i]);
			pdto.setQuantity(qty[i]);
			pdto.setSno(sno[i]);
			printdto.add(pdto);
			BillingConstant.printpojo = printdto;

		}

		ListViewWrap
				.setListViewHeightBasedOnChildren(frstlist);/* Calling List Wrapper Function */
	}

	// Alert for back button press

	@Override
	public void onBackPressed() {
		// setCancelable(false) keeps the dialog open until a button is pressed. Yes clears the
		// split flag and the discount mode flags, then closes the screen; No only dismisses the
		// dialog.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("ECPL");
		alertDialogBuilder.setMessage("Do you want to go Back ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						split.setEnabled(true);
						click = false;
						BillingConstant.setPercentage = 0.0;
						BillingConstant.discount_percent = false;
						BillingConstant.discount_rupees = false;			
						finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}



	/**
	 * Builds the lower panel for the split part at run time and adds it to addList inside a new
	 * TableRow kept in tr. It lists splitlist2 and shows pr, v_tx and tx as the part's price, vat
	 * and other tax. Its discount, amount-paid and credit rows work like the upper panel's, and
	 * its Cancel and Print buttons return or print the part.
	 */
	public void addNewLayout() {
		CommonMethods.prtMsg("the row is added");
		// Counts panels. deleteDynamicRow and the lower Cancel lower it again.
		tablerow=tablerow+1;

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
		// Replaces the static row, so only the newest panel can be removed through tr.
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

		// The lower list shows splitlist2, which is the same list as the rows picked for this
		// split.
		lv.setAdapter(new NewPrintScreenAdapter(this,
				BillingConstant.splitlist2, secndlist));
		ListViewWrap.setListViewHeightBasedOnChildren(lv);

		// Each tap appends a copy of the tapped row to printdtosplit2 and points splitlist at that
		// list. Tapping the same row twice adds it twice.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos,long arg3) {
				// copy the tapped item into the split list
				CommonMethods.prtMsg("item is clicked");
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
		// Two-decimal texts of v_tx and tx. changeTextDynamic1 and changeTextDynamic2 later parse
		// and rewrite them.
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
		// Total Price shows the part's price before tax.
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
		// The field is filled from BillingConstant.discount, the raw entry saved by the last
		// Print.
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
		
		// Total with tax is pr plus the shown tax texts, for example 300 + 15.00 + 6.00 = 321. An
		// empty or '0.0' discount shows that total. A discount above it is cleared. Otherwise a
		// rate of 10 gives 288.90 and a flat 21 gives 300.00.
		double getTotal_price1=(pr+Double.parseDouble(disc_edit1_cst.getText().toString().trim())+Double.parseDouble(disc_edit1_vat.getText().toString().trim()));
		if(discount_edit.getText().toString().trim().equalsIgnoreCase("0.0")||discount_edit.getText().toString().trim().equalsIgnoreCase(""))
		{
			discount_edit3.setText(String.valueOf(String.format("%.2f", getTotal_price1)));
		}else{
			if(Double.parseDouble(discount_edit.getText().toString().trim()) > getTotal_price1)
			{
				discount_edit.setText("");
				discount_edit3.setText(String.valueOf(String.format("%.2f", getTotal_price1)));
			}
			else
			{
				if(BillingConstant.distext.equalsIgnoreCase("%"))
				{
					double get=Double.parseDouble(discount_edit.getText().toString());
					double calc=getTotal_price1*get;
					Double calc1=(Double) calc/100;
					double tot=(getTotal_price1)-calc1;

					String tots=Double.toString(tot);
					discount_edit3.setText(String.format("%.2f", Double.parseDouble(tots)));
				}
				else
				{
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
		// The sale type row is built with its radio buttons but kept hidden.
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
		// A null outamt shows as 0.0. Otherwise outamt must parse as a number.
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
		
		// Added in this order: amount paid, current credit, total credit.
		vl.addView(vl2);
		vl.addView(vl4);
		vl.addView(vl3);
		
		LinearLayout.LayoutParams textviewParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		textviewParams.height=(height*7)/100;
		textviewParams.width=(width*47)/100;
		textviewParams.leftMargin=(width*5)/100;
		discount_text1vat.setLayoutParams(textviewParams);
		discount_text1cst.setLayoutParams(textviewParams);
		discount_text1.setLayoutParams(textviewParams);
		discount_text.setLayoutParams(textviewParams);
		discount_text3.setLayoutParams(textviewParams);
		label_payable_dynamic.setLayoutParams(textviewParams);
		label_payable_dynamic3.setLayoutParams(textviewParams);
		label_payable_dynamic2.setLayoutParams(textviewParams);
		
		// Lower-panel version of the payment watcher, working from discount_edit3. An amount above
		// the net amount is replaced by '0' rather than cleared.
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
				if(amnt_payabale_dynamic.getText().toString().startsWith(".")){
					amnt_payabale_dynamic.setText("0.");
					amnt_payabale_dynamic.setSelection(2);
				}
				if(amnt_payabale_dynamic.length()==0)
				{
					amnt_payabale_dynamic2.setText(BillingConstant.outamt);
					amnt_payabale_dynamic3.setText("0");
				}
				
				// A net amount text of exactly '0' stops the check and asks for items first.
				if(!getTot.equalsIgnoreCase("0")){
					
					if(amnt_payabale_dynamic.length()==0)
					{
						getChecksp=0.0;
					}else{
						getChecksp=Double.parseDouble(amnt_payabale_dynamic.getText().toString().trim());
					}
					
					Double getTotal=Double.parseDouble(discount_edit3.getText().toString().trim());
					if(getChecksp>getTotal)
					{
						Toast.makeText(getApplicationContext(), "Amount Exceeding!!", Toast.LENGTH_LONG).show();
						amnt_payabale_dynamic.setText("0");
					}
					else
					{
						// For example, with net 288.90, paid 200 and outamt 500, the total credit
						// becomes 588.90 and the current credit 88.90.
						amnt_payabale_dynamic2.setText(String.format("%.2f",Double.parseDouble(setPrevious())));
						amnt_payabale_dynamic3.setText(String.format("%.2f",Double.parseDouble(setCurrent())));
					}
					
				}else{
					Toast.makeText(getApplicationContext(), "Please Enter Items First!", Toast.LENGTH_LONG).show();
				}
			}

			// Unpaid part of the split: net amount minus amount paid, or '0.0' when nothing is
			// entered.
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

			// Outstanding after the split: the unpaid part added to BillingConstant.outamt, or
			// outamt itself when nothing is entered.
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
	
		// Lower-panel version of the discount watcher. It keeps discount_edit3 in line with
		// discount_edit, starting from npricesp.
		discount_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, final int start, int before,int count) {
				// Clearing the amount paid resets the lower credit rows through their watcher.
				amnt_payabale_dynamic.getText().clear();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				
				// npricesp is the part's total with tax, for example 300 + 15 + 6 = 321.0, or 0.0
				// when the price text is empty.
				if (!discount_edit1.getText().toString().equalsIgnoreCase("")) {
					double vat = Double.parseDouble(disc_edit1_vat.getText()  .toString());
					double cst = Double.parseDouble(disc_edit1_cst.getText()  .toString());
					double pr = Double.parseDouble(discount_edit1.getText()  .toString());

					npricesp = String.valueOf((pr) + vat + cst);

				} else {
					npricesp = "0.0";
				}
				// Percent mode: a lone sign or '0' is wiped, a leading '.' becomes '0.', and a
				// rate above 100 is refused.
				if(BillingConstant.distext.equalsIgnoreCase("%"))
				{
					if (String.valueOf(s).length() > 0) {
						if (String.valueOf(s).length() >= 1) {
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
					// Flat mode: the cap is npricesp. For example, 21 on 321 leaves 300.00, while
					// 400 is refused.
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

			// Flat discount: npricesp minus the entered amount, as unformatted text.
			private String grandTotalRs() {
				getGrandsp = Double.parseDouble(discount_edit.getText() .toString());
				double tot =Double.parseDouble(npricesp)- getGrandsp;
				String tots = Double.toString(tot);
				return tots;
			}

			// Percent discount: npricesp × (1 − rate/100). For example, 321 at 10 gives 288.9.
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

		// This local back is a new button for the panel; the static back field is not touched.
		Button back = new Button(this);
		back.setText("Cancel");
		back.setTextColor(Color.WHITE);
		back.setBackgroundResource(R.drawable.selectorforclick);
		back.setLayoutParams(Button1);
		// Puts the split rows back into the upper bill and removes the lower panel.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				split.setEnabled(true);
				click = false;
				// move the split items back into the main bill lists
				for(int i=0;i<BillingConstant.splitlist2.size();i++)
				{
					// Rows are appended at the end, after the remaining upper rows. Entered
					// quantities come from entered_qtyListsplit at the same index, and taxlist
					// also gets each row's getTax value.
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
				
				// The part's tax texts are added back onto the upper totals. For example, 10.00 +
				// 5.00 gives 15.00.
				getother=Double.parseDouble(disc_edit1_cst.getText().toString());
				getvat=Double.parseDouble(disc_edit1_vat.getText().toString());
				String getvatvalue=totalvat.getText().toString();
				String getothervalue=totalcst.getText().toString();
				CommonMethods.prtMsg("totvat:::::::"+getvatvalue);
				CommonMethods.prtMsg("totcst::::::"+getothervalue);
				totalcst.setText(String.format("%.2f",Double.parseDouble(getothervalue) + getother));
				totalvat.setText(String.format("%.2f",Double.parseDouble(getvatvalue) + getvat));
				// When no row of the lower list was tapped, splitlist and splitlist2 are the same
				// object, so this clears both.
				BillingConstant.splitlist.clear();
				secndlist.setAdapter(new MyAdaptor(SplitList.this,BillingConstant.snolist,BillingConstant.namelist,BillingConstant.qtylist,BillingConstant.pricelist,BillingConstant.vat_taxlist,BillingConstant.other_taxlist,BillingConstant.conversionlist,secndlist));
				ListViewWrap.setListViewHeightBasedOnChildren(secndlist);
				// Removes the panel from the row, matching deleteDynamicRow.
				tr.removeViewAt(0);
				tablerow=tablerow-1;
				listClickCount=0;
				// changeText recomputes the upper price and net amount from pricelist. The
				// argument is only stored.
				changeText(String.valueOf(getPrice));
				deleteDynamicRowspl();
			}
		});

		LinearLayout.LayoutParams Button2 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		Button2.width = (width * 33) / 100;
		Button2.height = (height * 11) / 100;
		Button2.setMargins(3, 0, 0, 0);

		// Same rules as the upper sale type listener, applied to the panel's amount-paid and
		// credit rows.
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
		// Prints the split part. It stores the part's figures first, then checks the payment and
		// the credit limit before opening BillScreen_roi with 'printsplit'.
		print.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				split.setEnabled(true);
				click = false;
				// totprz and net are the part's price before tax, taken from discount_edit1.
				String totprz=discount_edit1.getText().toString().trim();
				String pay=amnt_payabale_dynamic.getText().toString().trim();
				if(discount_edit.getText().toString().trim().equalsIgnoreCase(""))
				{
					discount_edit.setText("0.0");
					dis=0.0;
				} else{
					dis=Double.parseDouble(discount_edit.getText().toString().trim());
				}
				// The raw entry is saved before percent conversion, so the field can be restored
				// from it.
				BillingConstant.discount=dis;
				Double net=Double.parseDouble(discount_edit1.getText().toString().trim());
				
				// In percent mode dis becomes an amount of the part's price. For example, 10 on
				// 300 gives 30.
				if(BillingConstant.distext.equalsIgnoreCase("%"))
				{
					Double getPercentage = net * dis;
					dis = (Double) getPercentage / 100;
					CommonMethods.prtMsg(("test disc::::"+getPercentage+"  "+dis+" "+net));
				}
				CommonMethods.prtMsg(("test disc::after::"+dis+" "+net));
				if(dis>net)
				{
					Toast.makeText(getApplicationContext(), "Discount Amount Exceeding!!", Toast.LENGTH_LONG).show();
					discount_edit.setText(Double.toString(BillingConstant.discount));
				} else
				{
					// After a split, splitlist is the same object as splitlist2, unless a row of
					// the lower list was tapped; then it holds the tapped copies.
					BillingConstant.list=BillingConstant.splitlist;
					CommonMethods.prtMsg("slittttt:::"+BillingConstant.list);
					
					String shopprice=discount_edit1.getText().toString().trim();
					BillingConstant.splitprice=shopprice;
					String shopvat=disc_edit1_vat.getText().toString();
					String shopcst=disc_edit1_cst.getText().toString();
					String shoptottax=discount_edit3.getText().toString().trim();
					BillingConstant.splittax=shoptottax;
					// Each tax text loses the discount's share of the price. For example, vat 15
					// with dis 30 on a net of 300 gives 13.5. net must not be 0.
					BillingConstant.splitvattax=String.valueOf(Double.parseDouble(shopvat)-Double.parseDouble(shopvat)*dis/net);
					BillingConstant.splitcsttax=String.valueOf(Double.parseDouble(shopcst)-Double.parseDouble(shopcst)*dis/net);
					// The part's price before the discount and its lines at their discounted prices.
					BillingConstant.mTotalPriceWithoutDiscount=net;
					BillingConstant.mSalePrintablePrice=new ArrayList();
					// Each line price loses the same share. For example, 100 with dis 30 on a net
					// of 300 becomes 90.0.
					for(int i=0;i<BillingConstant.list.size();i++){
						double price=Double.parseDouble(BillingConstant.list.get(i).getPrice());
						BillingConstant.mSalePrintablePrice.add(price-price*dis/net);
					}
					
					if(pay.equalsIgnoreCase("0")||pay.equalsIgnoreCase("0.0"))
					{
						CommonMethods.prtMsg("payable");
						amnt_payabale_dynamic2.setText("0");
					}
					
					if(pay.equalsIgnoreCase(""))
					{
						split.setEnabled(false);
						Toast.makeText(getApplicationContext(), "Please Enter Amount to be payable", Toast.LENGTH_SHORT).show();	
					}
					else
					{
						// Percent mode with a nonzero discount checks pay against the net amount
						// first; with a zero discount it goes straight to the credit check.
						if(BillingConstant.distext.equalsIgnoreCase("%"))
						{
							if(dis!=0.0&&dis!=0.0)
							{
								double newcalc=Double.parseDouble(totprz)/BillingConstant.settotprice;
								double divvalue=(dis*BillingConstant.settotprice)/100;
								double totaldiscount=newcalc*divvalue;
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
										}
										else
										{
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
							// Flat mode follows the same split: a nonzero discount checks pay
							// against the net amount, a zero one does not.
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
					// Runs after the navigation above and stores the net amount text as it now
					// stands. In the refused case that text is the part's pre-tax price.
					String net_amt=discount_edit3.getText().toString().trim();
					BillingConstant.splittax=net_amt;
				}
			}	
		});
		hl2.addView(back);
		hl2.addView(print);
		vl.addView(hl2);
		tr.addView(vl);
		// The panel goes into addList under any earlier rows.
		addList.addView(tr);
	}
	
	private void clearSelection() {
		// Greys the last highlighted row. Nothing happens before the first pick.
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
	 * Resets the split state and finishes the screen stored in mContext by onCreate.
	 */
	public void goBack()
	{
		split.setEnabled(true);
		click=false;
		((Activity) mContext).finish();
	}
}
