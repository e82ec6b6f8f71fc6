package com.velvirex.billing;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.RequestSyncDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Final bill screen for a sale taxed as IGST. It fills a single database row with reprintType
 * "igst".
 */
public class IGSTBillScreen extends Add {
    AnimationDrawable circleAnimation;
    ImageView ime_perloader;
    TextView sno,name,qty,tax,price,invoice,date,tin,form,totprice,tottax,totvat,totcst,test
            ,totl_qty,tot_tax,totl_price,discount,amtpay,tot_vat, gross_amount;
    LinearLayout headlay,mlay,listlay,butlay,text;
    Button print,cancel;
    ListView frstlist;
    ImageView hideimage;
    TextView areaname,shopname,addr,dealername,totqty,totpay,mChildSalesOfficer,
       // offered items
     offsno_t,offname_t,offqty_t,grossAmt_Val;
    LinearLayout offlayout;
    ListView offsecndlist;
    LinearLayout offmaintext;
    ImageView offimg;
    TextView totout,totoutcurrent,totdis,totigst,tot_cst,tot_igst,dis_tin_text_final;
    TextView mcur_creditLabel,mtotalCreditLabel,mPaymentTextLabel,mPaymentTextValue;
    LinearLayout  right,left,paylay,mChildSalesOfficerLayout;
    View line,offvw;
    EditText mMailIDEdit;
    TextView mChildSalesOfficeredit;
    RadioButton mMailYesRB;
    List<ItemResponseDto> finalscreenitem=new ArrayList<ItemResponseDto>();
    List<OfferResponseDto> finalscreenofferitem=new ArrayList<OfferResponseDto>();
    List<BillingDto> finalscreenbill=new ArrayList<BillingDto>();
    TotalParentDto finalparent =new  TotalParentDto();
    double latitude= 0.0;
    double longitude= 0.0;
    String mAddress="";
    RequestSyncDto syncpost = new RequestSyncDto();
    String totalvat,totalother;
    
    /**
     * Binds every view this screen uses. screenArrange and CollectBillDetails dereference these
     * fields, so this must run before either of them.
     */
    private void initailize() {


        mChildSalesOfficeredit = (TextView)findViewById(R.id.sales_officer_edit);
        mChildSalesOfficer = (TextView) findViewById(R.id.sale_officer_label);
        mChildSalesOfficerLayout = (LinearLayout) findViewById(R.id.salesofficer_layout_mak);
        mcur_creditLabel = (TextView)findViewById(R.id.textViewout);
        mtotalCreditLabel = (TextView)findViewById(R.id.textViewoutcurrent);
        areaname=(TextView)findViewById(R.id.area_text_final);
        dealername=(TextView)findViewById(R.id.dealer_text_final);
        shopname= (TextView)findViewById(R.id.shopname_text_final);
        addr=(TextView)findViewById(R.id.addr_text_final);
        sno=(TextView)findViewById(R.id.sno_text_final);
        name=(TextView)findViewById(R.id.name_text_final);
        qty=(TextView)findViewById(R.id.qty_text_final);
        totqty=(TextView)findViewById(R.id.total__qty_final);
        totl_qty= (TextView)findViewById(R.id.totalqty_txtView);
        dis_tin_text_final=(TextView)findViewById(R.id.dis_tin_text_final);
        offsno_t=(TextView)findViewById(R.id.offsno__textbill);
        offname_t=(TextView)findViewById(R.id.offname__textbill);
        offqty_t=(TextView)findViewById(R.id.offqty__textbill);
        hideimage= (ImageView)findViewById(R.id.findbillsaleshophome);
        cancel= (Button)findViewById(R.id.cancel_but_final);
        print= (Button)findViewById(R.id.print_but_final);
        frstlist= (ListView)findViewById(R.id.print_list_final);
        mlay= (LinearLayout)findViewById(R.id.text_layout_final);
        headlay= (LinearLayout)findViewById(R.id.text_layout_final_head);
        listlay= (LinearLayout)findViewById(R.id.list_layout_final);
        butlay= (LinearLayout)findViewById(R.id.button_layout_final);
        text= (LinearLayout)findViewById(R.id.edit__layout_final);
        invoice=(TextView)findViewById(R.id.invoiseno_text_final);
        date=(TextView)findViewById(R.id.date_text_final);
        right=(LinearLayout)findViewById(R.id.text_layout_final_head_right);
        tax=(TextView)findViewById(R.id.tax_text_final);
        tin=(TextView)findViewById(R.id.tin_text_final);
        form=(TextView)findViewById(R.id.form_text_final);
        totprice=(TextView)findViewById(R.id.total__price_final);
        grossAmt_Val=(TextView)findViewById(R.id.grossAmt_value);
        price=(TextView)findViewById(R.id.price_text_final);
        tottax=(TextView)findViewById(R.id.total__tax_final);
        totvat=(TextView)findViewById(R.id.total__vat_final);
        tot_vat= (TextView)findViewById(R.id.totalvat_txtView);
        totcst =(TextView)findViewById(R.id.total__cst_final);
        totigst=(TextView)findViewById(R.id.total__igst_final);
        tot_cst =(TextView)findViewById(R.id.totalcst_txtView);
        tot_igst= (TextView)findViewById(R.id.totaligst_txtView);
        test=(TextView)findViewById(R.id.print_test);
        totout=(TextView)findViewById(R.id.total__outstanding);
        totoutcurrent=(TextView)findViewById(R.id.total__outstandingcurrent);
        left=(LinearLayout)findViewById(R.id.text_layout_final_head_left);
        totdis=(TextView)findViewById(R.id.discount__text_final);
        paylay=(LinearLayout)findViewById(R.id.payable_bill_lay);
        totpay=(TextView)findViewById(R.id.total__payable);
        tot_tax=(TextView)findViewById(R.id.totaltax_txtView);
        totl_price=(TextView)findViewById(R.id.totalprice_txtView);
        gross_amount=(TextView)findViewById(R.id.grossAmt_txtView);
        discount=(TextView)findViewById(R.id.discount_txtview);
        amtpay=(TextView)findViewById(R.id.textViewpay);
        line=(View)findViewById(R.id.billscreen_seperateline);
        offvw=(View)findViewById(R.id.offbill_seperateline);
        offimg=(ImageView)findViewById(R.id.adap_offer_btnbill);
        offmaintext=(LinearLayout)findViewById(R.id.offtext__layoutbill);
        offlayout=(LinearLayout)findViewById(R.id.listview_offerlayoutbill);
        offsecndlist=(ListView)findViewById(R.id.secondListViewofferbill);
        mPaymentTextLabel = (TextView)findViewById(R.id.payment_txtView);
        mPaymentTextValue = (TextView)findViewById(R.id.payment_final);
        ime_perloader= (ImageView)findViewById(R.id.bill_imageView_preLoader);
        // The background is set first and then read back. The cast to AnimationDrawable works only
        // if R.drawable.preloader is a frame animation.
        ime_perloader.setBackgroundResource(R.drawable.preloader);
        circleAnimation = (AnimationDrawable)ime_perloader.getBackground();
        // The callback lets the animation's frame changes invalidate the preloader image so it
        // redraws.
        circleAnimation.setCallback(ime_perloader);


    }

    /**
     * Sizes the layout as fractions of the raw display pixels. The integer math truncates, so on a
     * 1920 px tall screen height*5/100 gives 96 px per header row.
     */
    private void screenArrange() {
        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        int width = metrics.widthPixels;
        // Publishes the measured size through BillingConstant so other code can read it after this
        // screen has been laid out.
        BillingConstant.screenWidth=width;
        BillingConstant.screenHeight=height;

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.width = width;
        // The line thickness is a quarter of one percent of the height. For 1920 px, 1920*0.25/100
        // = 4.8, which truncates to 4 px.
        lineParams.height = (int)(height*0.25/100);
        lineParams.topMargin = (height*2/100);
        lineParams.bottomMargin = (height*3/100);
        // The same params object is given to both separator lines, so any later change to it
        // affects both.
        line.setLayoutParams(lineParams);
        offvw.setLayoutParams(lineParams);

        // Shared by the item header row and the offer header row.
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParams.rightMargin=10;
        mainParams.width = width;
        mainParams.height = height*5/100;
        // Column widths are percentages of the full screen width, e.g. 37% of 1080 px is 399 px
        // for the name column.
        sno.setWidth(width*10/100);
        sno.setHeight(height*5/100);
        sno.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        name.setWidth(width*37/100);
        name.setHeight(height*5/100);
        name.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        qty.setWidth(width*15/100);
        qty.setHeight(height*5/100);
        qty.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        tax.setWidth(width*15/100);
        tax.setHeight(height*5/100);
        tax.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        price.setWidth(width*35/100);
        price.setHeight(height*5/100);
        price.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);

        mlay.setLayoutParams(mainParams);

        offsno_t.setWidth(width*17/100);
        offsno_t.setHeight(height*5/100);
        offsno_t.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        offname_t.setWidth(width*60/100);
        offname_t.setHeight(height*5/100);
        offname_t.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        offqty_t.setWidth(width*30/100);
        offqty_t.setHeight(height*5/100);
        offqty_t.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);

        offmaintext.setLayoutParams(mainParams);

        LinearLayout.LayoutParams taxiButtonParamslist1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamslist1.width = width;
        taxiButtonParamslist1.bottomMargin = height*1/100;
        taxiButtonParamslist1.setMargins(0,5,0,0);
        listlay.setLayoutParams(taxiButtonParamslist1);
        offlayout.setLayoutParams(taxiButtonParamslist1);

        // The header block is 32% of the screen height, e.g. 614 px on a 1920 px display.
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin =15;
        headParams.rightMargin=10;
        headParams.width = width;
        headParams.height = height*32/100;
        headlay.setLayoutParams(headParams);


        LinearLayout.LayoutParams headrightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headParams.leftMargin =15;
        headrightParams.width =width*45/100;
        headrightParams.height = height;
        right.setLayoutParams(headrightParams);

        LinearLayout.LayoutParams headrightParamsleft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headrightParamsleft.width =width*52/100;
        headrightParamsleft.height = height;
        left.setLayoutParams(headrightParamsleft);

        LinearLayout.LayoutParams taxiButtonParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParams2.height = height*10/100;
        taxiButtonParams2.width = width;
        taxiButtonParams2.leftMargin=1;
        taxiButtonParams2.rightMargin=1;
        taxiButtonParams2.topMargin = 20;
        // Each button gets half the width so print and cancel sit side by side.
        cancel.setWidth(width/2);
        cancel.setHeight(height/4);
        print.setWidth(width/2);
        print.setHeight(height/4);

        butlay.setLayoutParams(taxiButtonParams2);

        // A single LayoutParams instance backs every total value field below. Altering it later
        // resizes all of them together.
        LinearLayout.LayoutParams EditParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        EditParams.width = width;
        EditParams.height = height*6/100;
        LinearLayout.LayoutParams taxiButtonParamstext1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taxiButtonParamstext1.width = width;
        totprice.setPadding(5, 5, 0, 0);
        totprice. setLayoutParams(EditParams);

        grossAmt_Val.setPadding(5, 5, 0, 0);
        grossAmt_Val. setLayoutParams(EditParams);

        totqty.setPadding(5, 5, 0, 0);
        totqty. setLayoutParams(EditParams);
        tottax.setPadding(5, 5, 0, 0);
        tottax. setLayoutParams(EditParams);
        totvat.setPadding(5, 5, 0, 0);
        totvat.setLayoutParams(EditParams);
        totcst.setPadding(5, 5, 0, 0);
        totcst.setLayoutParams(EditParams);
        totigst.setPadding(5, 5, 0, 0);
        totigst.setLayoutParams(EditParams);
        totout.setPadding(5,5,0,0);
        totout.setLayoutParams(EditParams);
        totoutcurrent.setPadding(5,5,0,0);
        totoutcurrent.setLayoutParams(EditParams);
        totdis.setPadding(5, 5, 0, 0);
        totdis.setLayoutParams(EditParams);
        totpay.setPadding(5, 5, 0, 0);
        totpay.setLayoutParams(EditParams);

        mPaymentTextValue.setPadding(5, 5, 0, 0);
        mPaymentTextValue.setLayoutParams(EditParams);

        text. setLayoutParams(taxiButtonParamstext1);
        // The label width of 47% plus the 5% left margin takes 52% of the row, leaving the rest
        // for the value fields.
        LinearLayout.LayoutParams textviewParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textviewParams.height=height*7/100;
        textviewParams.width=width*47/100;
        textviewParams.leftMargin=width*5/100;
        totl_price.setLayoutParams(textviewParams);
        gross_amount.setLayoutParams(textviewParams);
        tot_vat.setLayoutParams(textviewParams);
        tot_cst.setLayoutParams(textviewParams);
        tot_igst.setLayoutParams(textviewParams);
        discount.setLayoutParams(textviewParams);
        tot_tax.setLayoutParams(textviewParams);
        amtpay.setLayoutParams(textviewParams);
        mcur_creditLabel.setLayoutParams(textviewParams);
        mtotalCreditLabel.setLayoutParams(textviewParams);
        mPaymentTextLabel.setLayoutParams(textviewParams);
        totl_qty.setLayoutParams(textviewParams);

    }
    String item_price,tot_price;
    ShopDetailsDto finalshop ;

    SharedPreferences pref ;
    double mTotalVatPercentage = 0;
    double mTotalOtherPercentage = 0;
    double mPrintDiscount =0;


    String incBillNo = "";
    int mBillFormBCount;
    String report_billno,dbdealer,dbshop,dbaddress,dbbillno,dbtottaxstring;
    long dbbilldate;
    String tottaxstring,tottaxstring2;

    /**
     * Builds the sale record for this IGST bill from the on-screen totals and the BillingConstant
     * state, then inserts it. After the insert it stores the bill number under the preference key
     * that matches the GST case.
     */
    public void CollectBillDetails(String value) {
        pref.edit();
        ContentValues cv ;
        Log.d("Insert: ", "Inserting ..");
        dbdealer=dealername.getText().toString().trim();
        dbshop=shopname.getText().toString().trim();
        dbaddress=addr.getText().toString().trim();
        dbbillno=report_billno;
        dbtottaxstring=tottax.getText().toString().trim();
        // Milliseconds since the epoch.
        dbbilldate= System.currentTimeMillis();
        Double.toString(BillingConstant.discount.doubleValue());
        getIntent().getExtras();
        CommonMethods.prtMsg("role::::::::;"+Constant.role);

        CommonMethods.prtMsg("size of list:::finalscreenitem::::;" + finalscreenitem.size());


        // These values are kept as strings and parsed here. Text that is not numeric throws
        // NumberFormatException, and a null string throws NullPointerException, so the insert does
        // not happen.
        Double prev =Double.parseDouble(BillingConstant.outamt);
        Double tot = Double.parseDouble(tot_price);
        Double current=Double.parseDouble(BillingConstant.currentcrdit);
        Double totalcredir=Double.parseDouble(BillingConstant.retailer_credit);


        Integer.valueOf(Integer.parseInt(Constant.role));
        String csh=BillingConstant.payableamt;
        long sysdate = System.currentTimeMillis();

        // The single "0" string is reused for returnreason, returnvalue and unitsellingprice on a
        // sale.
        String ret="0";
        cv = new ContentValues();
        CommonMethods.prtMsg("::SB222itemname::test:::::::::"+item_price);
        // Gson writes each list as a JSON array, so an empty list is stored as "[]". A null
        // finalshop is stored as the text "null".
        String insert_item = new Gson().toJson(finalscreenitem);
        String offer_insert_item=new Gson().toJson(finalscreenofferitem);
        String shop_details = new Gson().toJson(finalshop);
        String totalparent = new Gson().toJson(finalparent);
        CommonMethods.prtMsg("totalparent:::::"+ new Gson().toJson(finalparent));
        CommonMethods.prtMsg("inserted______________tesm::::::::::::::::::"+insert_item);
        // Each key is a column name in the row handed to insertDB.
        cv.put("imei_no", Constant.Imei_no);
        cv.put("bill_id", report_billno);
        cv.put("itemname", insert_item);
        cv.put("returnreason", ret);
        cv.put("offeritemname", offer_insert_item);
        // The total is stored as a Double here, while itemamt below keeps the original tot_price
        // string.
        cv.put("totalprice", tot);
        cv.put("routeid", "" + BillingConstant.mMainRouteId);
        cv.put("sub_routeid", "" + BillingConstant.mSubRouteId);
        CommonMethods.prtMsg("finalscreenbill.get(0" + finalscreenbill.size() + "syncpost::" + syncpost);
        CommonMethods.prtMsg("finalscreenbill.get(0).gesyncpostsyncpostsyncpostsyncpostsyncpostsyncpostsyncposttShopId()::::::::::" + syncpost.getBillingDtos().get(0).getShopId());
        // At least one entry must exist in syncpost's billing list; an empty list throws
        // IndexOutOfBoundsException. The shop id of the first entry stands for the whole bill.
        cv.put("shopid", syncpost.getBillingDtos().get(0).getShopId());
       
        cv.put("previouscredit", prev);
        cv.put("currentcredit", current);
        cv.put("totalcre", totalcredir);
        cv.put("returnvalue", ret);
        cv.put("discount", mPrintDiscount);
        cv.put("billmode", "sale");

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        cv.put("apk_version", version);
        cv.put("TAXX", totalvat);
        cv.put("TAXY", totalother);






        // The total tax is the displayed VAT plus the displayed CST. For example, "12.0" and "3.5"
        // give "15.5". Both fields must hold numeric text.
        tottaxstring=(String.valueOf(Double.valueOf(String.valueOf(totvat.getText().toString())).doubleValue() + Double.valueOf(String.valueOf(totcst.getText().toString())).doubleValue()));
        // This is rounded to two decimals for totaltax, e.g. 15.5 becomes "15.50". itemTotalTax
        // keeps the unrounded sum.
        tottaxstring2=String.format("%.2f",Double.parseDouble(tottaxstring));
        CommonMethods.prtMsg("taxxxxxxxxxxxxx in parent ::::last:::in offline"+tottaxstring + "   " + tottaxstring);

        cv.put("totaltax",tottaxstring2);
        cv.put("empcode", Constant.emp_code);
        cv.put("empid", Constant.Emp_Id);
        cv.put("roll",Constant.role);
        cv.put("cash", csh);
        cv.put("orderdate", sysdate);
        cv.put("state", Constant.state);
        cv.put("unitsellingprice", ret);
        cv.put("bill_lat", String.valueOf(latitude));
        cv.put("bill_long", String.valueOf(longitude));
        cv.put("geoAddress", String.valueOf(mAddress));
        cv.put("shopdetails", shop_details);
        cv.put("adddis","0");
        cv.put("refBillno",0);
        cv.put("childaddr",0);
        cv.put("childname",0);
        cv.put("totalparent",totalparent);
        // The displayed tax total is round-tripped through double, so "150" is stored as "150.0".
        cv.put("netamt",String.valueOf(Double.parseDouble(tottax.getText().toString())));
        cv.put("itemamt",tot_price);
        cv.put("itemTotalTax",tottaxstring);
        // A non-empty GST number other than "0" selects form8, otherwise form8b. The test at the
        // preference update must stay the same so the number goes to the matching counter.
        if(BillingConstant.GST_NUMBER.length()>0 &&!(BillingConstant.GST_NUMBER.equals("0"))){
            cv.put("tintype", "form8");
        }else {
            cv.put("tintype", "form8b");

        }
        cv.put("flag", "1");
        // The sale type is whatever payment text is currently shown.
        cv.put("saletype", mPaymentTextValue.getText().toString());
        cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
        cv.put("taxy_percentage",String.valueOf(mTotalOtherPercentage));
       
        // The address is saved only when the mail option is chosen. Otherwise the column holds the
        // literal text "null" and mail_status is "false".
        if(mMailYesRB.isChecked()){
            cv.put("maild_id", mMailIDEdit.getText().toString().trim());
            cv.put("mail_status", "true");
        }else {
            cv.put("maild_id", "null");
            cv.put("mail_status", "false");
        }
       
        // A missing sales officer name is stored as an empty string.
        if (BillingConstant.mSaleOfficerName != null) {
            cv.put("sales_officer", BillingConstant.mSaleOfficerName);
        } else {
            cv.put("sales_officer", "");
        }

        cv.put("reprintType", "igst");



        // The row is inserted before the bill number is saved. If insertDB throws, the stored
        // counter stays as it was.
        insertDB(cv);
        CommonMethods.prtMsg("BillNumber :::: "+incBillNo + "   " + mBillFormBCount + " :::::"+ dbbillno.trim());
        SharedPreferences.Editor editor1 = pref.edit();
        // GST and non-GST bills keep separate counters, "bill_key" and "non_gst_bill_key".
        // incBillNo must hold an integer here; its initial "" would make parseInt throw.
        if(BillingConstant.GST_NUMBER.length()>0&&!(BillingConstant.GST_NUMBER.equals("0"))) {
            editor1.putInt("bill_key", Integer.parseInt(incBillNo));
            editor1.commit();
        }else{
            editor1.putInt("non_gst_bill_key", Integer.parseInt(incBillNo));
            editor1.commit();
        }

        CommonMethods.prtMsg("cv::in bill::" + cv);


    }
	
}
