package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaleScreen_roi extends Add {
	static TextView mNetAmountEdit;
	public static TextView mOtherTaxEdit, mTotalCreditEdit, mVatEdit;
	List SecondaryitemqtyforOffer;
	ArrayAdapter adaptor;
	AlertDialog alertDialog;
	List conversion_factor;
	ArrayAdapter conversionadapter;
	String d_name;
	int height;
	List item_primaryconversion,item_secondaryconversion;
	String itemname;
	List itemqty,itemqtyforOffer,items,itemsforOffer;
	EditText mAmountPaidEdit;
	LinearLayout mAmountRecivedLayout;
	int mConvertedpos;
	TextView mCurrentCreditEdit;
	int mDilogCancelPos;
	EditText mDiscountEdit;
	ImageView mDynamicCloseImg;
	InstantAutoComplete mDynamicConversionText, mDynamicConversionTextforOffer;
	LinearLayout mDynamicItemLayout;
	InstantAutoComplete mDynamicItemNameText, mDynamicItemNameTextforOffer;
	LinearLayout mDynamicItemsTextLayout;
	TextView mDynamicPriceText;
	EditText mDynamicQuantityText, mDynamicQuantityTextforOffer;
	TextView mDynamicSnoText;
	int mItemPos;
	TextView mPriceEdit;
	int mPriceTextPos;
	int mPricepos;
	Button mPrintBut;
	int mQuantityPos;
	InstantAutoComplete mRouteEdit,mShopNameEdit;
	Button mSplitBut;
	double oamt;
	List price;
	String route_name;
	double update_each_value;
	int width,widthfordrop;
	boolean move=false;
	int mSnoID=0,mItemNameID=500,mQuantityID=1000,mPriceID=1500,mOfferNameID=2000,mOfferQuantityID=2500,mCloseBtnID=3000,mRowID=1000,mItemID=4000,mOfferID=4500,mConversionId=5000;
	int newpos=501;
	int newquanpos=0;
	int mSnoValue=0;
	int table_count=0;
	boolean mOfferHide=false;
	double mTotalPrice=0;
	double mVatTax=0;
	private int REQ_CODE_SPEECH_INPUT = 100;
	boolean mDiscountTouch=false;
	double mOtherTax=0;
	boolean closeBtnCheck=false,closeBtnQuantityCheck=false;
	double cutrrentQty=0;
	boolean isToggleChecked=false;
	String[] routt = new String[0];
	ArrayList mCheckItem=new ArrayList();
	ArrayList mSnoDataList=new ArrayList();
	ArrayList mPriceList=new ArrayList();
	ArrayList mTaxid=new ArrayList();
	ArrayList mTaxValue=new ArrayList();
	ArrayList mRemovedItem=new ArrayList();
	ArrayList mRemovedPrice=new ArrayList();
	ArrayList RemovedQty=new ArrayList();
	ArrayList mRemovedSecondaryPrice=new ArrayList();
	ArrayList RemovedSecondaryQty=new ArrayList();
	ArrayList mRefferecnceItem=new ArrayList();
	ArrayList mRefferecncePrice=new ArrayList();
	ArrayList mRefferecnceQty=new ArrayList();
	ArrayList mRefferecnceQtyCheck=new ArrayList();
	ArrayList mRefferecncePrimeryQtyCheck=new ArrayList();
	ArrayList mRefferecnceSecondaryPrice=new ArrayList();
	ArrayList mRefferecnceSecondaryQty=new ArrayList();
	ArrayList mRemovedItemforOffer=new ArrayList();
	ArrayList RemovedQtyforOffer=new ArrayList();
	ArrayList RemovedSecondaryQtyforOffer=new ArrayList();
	List<String> priconversion=new ArrayList<>();
	String[] rt = new String[0];
	int preClick=0;
	List<String> arraysecondaryqty=new ArrayList<>();
	List<String> arraysecondaryprice=new ArrayList<>();
	ArrayList mRemovedPrimaryConversion=new ArrayList();
	ArrayList mRemovedSecondaryConversion=new ArrayList();
	String mItemValue="";
	String qty="";
	String qty1="";
	ArrayList mTotalPriceWithoutRound=new ArrayList();
	ArrayList mTotalVatTaxWithoutRound=new ArrayList();
	ArrayList mTotalOtherTaxWithoutRound=new ArrayList();
	boolean mMoveAlow=false;
	ArrayList mSnoDataListforOffer=new ArrayList();
	int openqty=0;
	
	
	public void addRow(){
	table_count=table_count+1;
	mSnoID=mSnoID+1;
	mItemNameID=mItemNameID+1;
	mQuantityID=mQuantityID+1;
	mPriceID=mPriceID+1;
	
	mDynamicQuantityText=(EditText) findViewById(mQuantityID);
	mOfferNameID=mOfferNameID+1;
	mOfferQuantityID=mOfferQuantityID+1;
	mCloseBtnID=mCloseBtnID+1;
	mRowID=mRowID+1;
	mSnoValue=mSnoValue+1;
	mItemID=mItemID+1;
	mOfferID=mOfferID+1;
	mConversionId=mConversionId+1;
	mSnoDataList.add(String.valueOf(mSnoID));
	ScrollView scroll=(ScrollView)findViewById(com.hp.mss.hpprint.R.id.scrollView);
	
   //set items based on removed items.
	items= new ArrayList();
	price= new ArrayList();
	itemqty= new ArrayList();
	arraysecondaryprice=new ArrayList();
	arraysecondaryqty=new ArrayList();
	for(int x=0;x<mRefferecnceItem.size();x++){
		if(!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))){
		items.add(String.valueOf(mRefferecnceItem.get(x)));
		price.add(String.valueOf(mRefferecncePrice.get(x)));
		itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
		arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
		arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
		}
	}
	
	   scroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
	       @Override
	       public void onScrollChanged() {
	    	   CommonMethods.prtMsg("AAAAAAAAAA  0000 "+move);
	    	   if(move){
	    		   mDiscountEdit.requestFocus();
	    	   }
	       }

			});
	   
	   scroll.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
        	   // hide the keyboard while the list is being scrolled
        	   Log.i("TouchemDynamicQuantityText", "mDynamicQuantityTextScrollView ACTION_UP");
        	   InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
               imm1.hideSoftInputFromWindow(mDynamicQuantityText.getWindowToken(),0);
               imm1.hideSoftInputFromWindow(mDynamicQuantityTextforOffer.getWindowToken(),0);
               switch(event.getActionMasked()){
                case MotionEvent.ACTION_DOWN:
                	move=true;
                    break;
                case MotionEvent.ACTION_UP:
                	move = false;
                    break;
                default:
                	break;
}
               return false;
               
           }
       });
	   
	mDynamicItemsTextLayout=new LinearLayout(this);
	mDynamicItemsTextLayout.setOrientation(LinearLayout.HORIZONTAL);
	mDynamicItemsTextLayout.setId(mItemID);
	
	mDynamicSnoText=new TextView(this);
	mDynamicSnoText.setTextColor(Color.BLACK);
	 mDynamicSnoText.setBackgroundResource(R.drawable.image_border); 
	 mDynamicSnoText.setGravity(Gravity.CENTER);
	 mDynamicSnoText.setText(String.valueOf(mSnoValue));
	 mDynamicSnoText.setPadding(3, 0, 0, 0);
	 mDynamicSnoText.setId(mSnoID);
	 mDynamicItemNameText = new InstantAutoComplete(this);
	mDynamicItemNameText.setTextColor(Color.BLACK);
	mDynamicItemNameText.setBackgroundResource(R.drawable.image_border);
	mDynamicItemNameText.setPadding(3, 0, 0, 0);
	mDynamicItemNameText.setHint("Name");
	mDynamicItemNameText.setId(mItemNameID);
	mDynamicItemNameText.setDropDownWidth(((widthfordrop)*(90))/(100));

	//set Quantity and price dynamically
	mDynamicQuantityText = new EditText(this);
	mDynamicQuantityText.setTextColor(Color.BLACK);
	mDynamicQuantityText.setBackgroundResource(R.drawable.image_border);
	mDynamicQuantityText.setHint("Qty");
	mDynamicQuantityText.setPadding(3, 0, 0, 0);
	mDynamicQuantityText.setId(mQuantityID);
	mDynamicQuantityText.setFocusableInTouchMode(false);
	mDynamicQuantityText.setFocusable(false);
	 mDynamicQuantityText.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(3)});
	 
	 mDynamicConversionText = new InstantAutoComplete(this);
		mDynamicConversionText.setTextColor(Color.BLACK);
		mDynamicConversionText.setBackgroundResource(R.drawable.image_border);
		mDynamicConversionText.setText("KG");
		mDynamicConversionText.setPadding(3, 0, 0, 0);
		mDynamicConversionText.setId(mConversionId);
		mDynamicConversionText.setFocusableInTouchMode(false);
		mDynamicConversionText.setFocusable(false);
		mDynamicConversionText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		 if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
              	mDynamicQuantityText.setInputType(InputType.TYPE_CLASS_NUMBER);
              }else{
              	mDynamicQuantityText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED );
              }
		
	mDynamicPriceText=new TextView(this);
	mDynamicPriceText.setTextColor(Color.BLACK);
	mDynamicPriceText.setBackgroundResource(R.drawable.image_border);
	mDynamicPriceText.setGravity(Gravity.CENTER);
	mDynamicPriceText.setHint("Price");
	mDynamicPriceText.setId(mPriceID);
	mDynamicPriceText.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(2)});
	
	mDynamicCloseImg = new ImageView(this);
	mDynamicCloseImg.setImageResource(R.drawable.close);
	mDynamicCloseImg.setId(mCloseBtnID);
	
	 LinearLayout.LayoutParams ShopAddressLayoutParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ShopAddressLayoutParams.topMargin=2;
	 ShopAddressLayoutParams.gravity=Gravity.CENTER_VERTICAL;
	 mDynamicItemsTextLayout.setLayoutParams(ShopAddressLayoutParams);
	 LinearLayout.LayoutParams ItemSnoParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 
	 ItemSnoParams.width=(((width)*(8))/(100));
	 ItemSnoParams.height=(((height)*(12))/(100));
	 ItemSnoParams.leftMargin=3;
	 ItemSnoParams.gravity=Gravity.CENTER;
	 mDynamicSnoText.setLayoutParams(ItemSnoParams);
	 
	 LinearLayout.LayoutParams ItemNameParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemNameParams.width=(((width)*(35))/(100));
	 ItemNameParams.height=(((height)*(12))/(100));
	 ItemNameParams.gravity=Gravity.CENTER;
	 ItemNameParams.leftMargin=3;
	 mDynamicItemNameText.setLayoutParams(ItemNameParams);
	 
	 LinearLayout.LayoutParams ItemquantityParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemquantityParams.width=(((width)*(12))/(100));
	 ItemquantityParams.height=(((height)*(12))/(100));
	 ItemquantityParams.leftMargin=3;
	 ItemquantityParams.gravity=Gravity.CENTER;
	 mDynamicQuantityText.setLayoutParams(ItemquantityParams);
	 
	 LinearLayout.LayoutParams ItemconParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemconParams.width=(((width)*(12))/(100));
	 ItemconParams.height=(((height)*(12))/(100));
	 ItemconParams.leftMargin=3;
	 ItemconParams.gravity=Gravity.CENTER;
	 mDynamicConversionText.setLayoutParams(ItemconParams);
	 mDynamicConversionText.setDropDownWidth(((width)*(15))/(100));
	 
	 
	 LinearLayout.LayoutParams ItemPriceParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemPriceParams.width=(((width)*(23))/(100));
	 ItemPriceParams.height=(((height)*(12))/(100));
	 ItemPriceParams.gravity=Gravity.CENTER;
	 ItemPriceParams.leftMargin=3;
	 mDynamicPriceText.setLayoutParams(ItemPriceParams);
	 
	 LinearLayout.LayoutParams ItemCloseParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 ItemCloseParams.width=(((width)*(8))/(100));
	 ItemCloseParams.height=(((height)*(12))/(100));
	 ItemCloseParams.leftMargin=(((width)*(1))/(100));
	 ItemCloseParams.gravity=Gravity.CENTER;
	 mDynamicCloseImg.setLayoutParams(ItemCloseParams);
	 
	 mDynamicItemsTextLayout.addView(mDynamicSnoText);
	 mDynamicItemsTextLayout.addView(mDynamicItemNameText);
	 mDynamicItemsTextLayout.addView(mDynamicQuantityText);
	 mDynamicItemsTextLayout.addView(mDynamicConversionText);	 
	 mDynamicItemsTextLayout.addView(mDynamicPriceText);
	 mDynamicItemsTextLayout.addView(mDynamicCloseImg);
	 mDynamicItemLayout.addView(mDynamicItemsTextLayout);
	 
	 ImageView mDynamicOfferImg = new ImageView(this);
		mDynamicOfferImg.setImageResource(R.drawable.offer);
		
	 LinearLayout.LayoutParams DynamicOfferImgParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 DynamicOfferImgParams.width=(((width)*(8))/(100));
	 DynamicOfferImgParams.height=(((height)*(8))/(100));
	 DynamicOfferImgParams.gravity=Gravity.CENTER;
	 mDynamicOfferImg.setLayoutParams(DynamicOfferImgParams);
	 
	 LinearLayout.LayoutParams DynamicOfferItemTextParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 DynamicOfferItemTextParams.width=(((width)*(35))/(100));
	 DynamicOfferItemTextParams.height=(((height)*(8))/(100));
	 DynamicOfferItemTextParams.gravity=Gravity.CENTER;
	 
	 LinearLayout.LayoutParams DynamicOfferItemQuantityTextParams =
	 new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	 LinearLayout.LayoutParams.WRAP_CONTENT);
	 DynamicOfferItemQuantityTextParams.width=(((width)*(12))/(100));
	 DynamicOfferItemQuantityTextParams.height=(((height)*(8))/(100));
	 DynamicOfferItemQuantityTextParams.gravity=Gravity.CENTER;
	 DynamicOfferItemQuantityTextParams.leftMargin=3;
	
	CommonMethods.prtMsg("mHeight :::::: "+width);
	//set text size based on width of device
	
	
	if(width >= 600){
		mDynamicSnoText.setTextSize(15);
		mDynamicItemNameText.setTextSize(12);
		mDynamicQuantityText.setTextSize(15);
		mDynamicConversionText.setTextSize(15);
		mDynamicPriceText.setTextSize(15);
	}else if((width > 501)&&(width < 600)){
		
		mDynamicSnoText.setTextSize(14);
		mDynamicItemNameText.setTextSize(11);
		mDynamicQuantityText.setTextSize(14);
		mDynamicConversionText.setTextSize(14);
		mDynamicPriceText.setTextSize(14);
	}else if((width > 260)&&(width < 500)){
		
		mDynamicSnoText.setTextSize(13);
		mDynamicItemNameText.setTextSize(10);
		mDynamicQuantityText.setTextSize(13);
		mDynamicConversionText.setTextSize(13);
		mDynamicPriceText.setTextSize(13);
	}else if(width <= 260){
		
		mDynamicSnoText.setTextSize(12);
		mDynamicItemNameText.setTextSize(9);
		mDynamicQuantityText.setTextSize(12);
		mDynamicConversionText.setTextSize(12);
		mDynamicPriceText.setTextSize(12);
	}
	
	
	conversionadapter =  new ArrayAdapter(SaleScreen_roi.this,android.R.layout.simple_spinner_item,priconversion);
	mDynamicConversionText.setAdapter(conversionadapter);
	
	
	adaptor = new ArrayAdapter(SaleScreen_roi.this,R.layout.dropdown, R.id.textAutoComplete1,items);	
	mDynamicItemNameText.setAdapter(adaptor);
	mDynamicItemNameText.setTextColor(Color.BLACK);
	mDynamicItemNameText.setTextColor(Color.BLACK);
	
	mDynamicItemNameText.setOnTouchListener(new View.OnTouchListener() {
		 
		@Override
		public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
			switch(paramMotionEvent.getAction()){
			 case MotionEvent.ACTION_DOWN:
				 paramView.requestFocus();
				paramView.setFocusable(true);
				paramView.setFocusableInTouchMode(true);
			 	REQ_CODE_SPEECH_INPUT = 100;
			 	
				if(isToggleChecked&&Connectivity.isConnected(SaleScreen_roi.this)){
					 
		  		promptSpeechInput("Tell item name");
				}
	                break;
			 default:
				 break;
			}
			return false;
		}
	});
	
	
	mDiscountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v,boolean hasFocus) {
			CommonMethods.prtMsg("AAAAAAAA  111 "+mDiscountTouch);
			mDiscountTouch=true;
		}
	});
	mDiscountEdit.setOnTouchListener(new View.OnTouchListener() {
		 
		@Override
		public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
			switch(paramMotionEvent.getAction()){
			 case MotionEvent.ACTION_DOWN:
				mDiscountTouch=true;
		            break;
			 case MotionEvent.ACTION_UP:
				 mDiscountTouch=true;
				 break;
			 case MotionEvent.ACTION_CANCEL:
			 mDiscountTouch=true;
		            break;
			 default:
				 break;
			}
			return false;
		}
	});
	
	mDynamicConversionText.setOnTouchListener(new View.OnTouchListener() {
		 
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()){
			 case MotionEvent.ACTION_UP:
				 mDynamicConversionText=(InstantAutoComplete)findViewById(v.getId());
					mDynamicItemNameText=(InstantAutoComplete)findViewById(v.getId()-4500);
					if(mDynamicItemNameText.getText().toString().length()>0){
					mDynamicConversionText.requestFocus();
					mDynamicConversionText.setText("");
					}
					
				InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	             imm1.hideSoftInputFromWindow(v.getWindowToken(),0);
				
				return true;
			 } 
			return false;
			
		}
	}); 
		
	mDynamicItemNameText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		 
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
        	mMoveAlow = true;
        	
        	if(Arrays.asList(routt).contains(route_name)&&Arrays.asList(rt).contains(d_name)){
        	
       	  mCheckItem.clear();
        	
        	mDynamicConversionText.setEnabled(true);
        	mRouteEdit.setEnabled(false);
        	
        	for(int i=0;i<mSnoDataList.size()-1;i++){
          		 if(mItemPos!=Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500){
          		 mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
        		mCheckItem.add(mDynamicItemNameText.getText().toString());
          		 }
        	}
        	
        	
        	mDynamicItemNameText=(InstantAutoComplete)findViewById(mItemPos);
        	CommonMethods.prtMsg("chc::"+mCheckItem+"stt111"+mDynamicItemNameText.getText().toString());
        	if (mCheckItem.contains(mDynamicItemNameText.getText().toString())) {
        		String item=mDynamicItemNameText.getText().toString();
                
        		for(int i=0;i<mSnoDataList.size()-1;i++){
        			mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
             		
            		mCheckItem.add(mDynamicItemNameText.getText().toString());
            		
    				 if (item.equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
    				Toast.makeText(getApplicationContext(), "id::::"+Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500+"   "+mItemPos, (Toast.LENGTH_SHORT)).show();
    					mDynamicItemNameText=(InstantAutoComplete)findViewById(mItemPos);
    					mDynamicItemNameText.getText().clear();
    				
    					mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);

    					mDynamicQuantityText=(EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
    					
    					mDynamicQuantityText.requestFocus();
        				mDynamicQuantityText.setText("");
    				}
                }
        		
        		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen_roi.this);
        		alertDialogBuilder.setTitle("Example Co");

        		alertDialogBuilder.setMessage(
        				"Item is Already Selected")
        				.setCancelable(false)
        				.setPositiveButton("Ok",
        						new DialogInterface.OnClickListener() {
        							@Override
        							public void onClick(
        									DialogInterface dialog, int id) {
        								dialog.cancel();
        							}

        						});

        		AlertDialog alertDialog = alertDialogBuilder.create();
        		alertDialog.show();
        	}
        	
        	mDynamicQuantityText.setFocusable(true);
    		mDynamicQuantityText.setFocusableInTouchMode(true);
    		
	        mDynamicQuantityText = (EditText)findViewById(mItemPos+500);
			mDynamicConversionText = (InstantAutoComplete)findViewById(mItemPos+4500);
			mDynamicPriceText = (TextView)findViewById(mItemPos+1000);
			mDynamicConversionText.setFocusable(true);
			mDynamicConversionText.setFocusable(true);
			mPriceTextPos = mItemPos+1000;
			
            mPricepos=position;
	          itemname=mDynamicItemNameText.getText().toString().trim();
	          mDynamicQuantityText=(EditText)findViewById(mItemPos+500);
	          mDynamicQuantityText.setFocusableInTouchMode(true);
			  mDynamicQuantityText.setFocusable(true);
	          mDynamicConversionText= (InstantAutoComplete)findViewById(mItemPos+4500);
			  mDynamicQuantityText.setFocusable(true);
			  mDynamicQuantityText.setFocusableInTouchMode(true);
			  mDynamicQuantityText.requestFocus();
        	}
        	else{
        		mDynamicItemNameText=(InstantAutoComplete)findViewById(mItemPos);
        		mDynamicItemNameText .setText("");
        		
    			AlertDialog.Builder exit=new AlertDialog.Builder(SaleScreen_roi.this);
    			exit.setTitle("Alert");
    			exit.setIcon(R.drawable.alert);
    			exit.setCancelable(false);
    			exit.setMessage("Please Select the above fields");
    			exit.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
    			@Override
    			public void onClick(DialogInterface dialog, int which) {
    				if(mRouteEdit.getText().toString().equalsIgnoreCase("")){
    					
    					mRouteEdit.requestFocus();
    				}else{
    				
    				mShopNameEdit.requestFocus();
    			}
    				
    			}
    			});
    			exit.show();
        	}
        }
    });
	mDynamicConversionText.addTextChangedListener(new TextWatcher() {

		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
			mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
			mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
			mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
			if(mDynamicConversionText.getText().toString().trim().length()==1||mDynamicConversionText.getText().toString().trim().length()>2){
				mDynamicConversionText.getText().clear();
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
			mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
			mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
			mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
			if(mDynamicConversionText.getText().toString().trim().length()==1||mDynamicConversionText.getText().toString().trim().length()>2){
				mDynamicConversionText.getText().clear();
			}
			else if((!mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("KG"))&&(!mDynamicConversionText.getText().toString().trim().equalsIgnoreCase("EA"))){
				mDynamicConversionText.getText().clear();
				
			}
		}
	
	});
	mDynamicConversionText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			
			mDynamicConversionText.setEnabled(true);
			
			if(hasFocus){
				CommonMethods.prtMsg("current::: Refconvfocus:::::::::"+mRefferecnceQty);
				CommonMethods.prtMsg("current::: itemqtyconvfocus:::::::::"+itemqty);
				mConvertedpos = view.getId();
				
				 CommonMethods.prtMsg("mConvertedpos iffff:::::::::"+mConvertedpos);
				    	mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
				    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);	
				    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
				    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500); 
				    	CommonMethods.prtMsg("hhhh");
				   mItemPos  = view.getId()-4500;
				   
				   mDynamicItemNameText=(InstantAutoComplete)findViewById(view.getId()- 4500);
				   mDynamicQuantityText=(EditText)findViewById(view.getId()- 4000);
				   mDynamicConversionText=(InstantAutoComplete)findViewById(view.getId());
				   mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500); 
			}
			else{
				 mConvertedpos = view.getId();
				 
			    	mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
			}
	}
});

	mDynamicItemNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if(mDiscountEdit.getText().toString().length()>0){
				mDiscountTouch=true;
			}else{
				mDiscountTouch=false;
			}
			
			mDynamicItemNameText=(InstantAutoComplete)findViewById(v.getId());	
			mDynamicItemNameText.setEnabled(true);
			for(int k=0;k<mSnoDataList.size()-1;k++){
				
				mDynamicConversionText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(k)))+5000);
				
				 if(mDynamicConversionText.getText().toString().length()==0){
					 Toast.makeText(getApplicationContext(), "Please Enter Conversion", (Toast.LENGTH_SHORT)).show();
					 mDynamicConversionText.setText("KG");
				 }
			}
			
				
			if(hasFocus){
				mDiscountEdit.setText("");
				preClick++;
				boolean exit=false;
				if(!exit){
				boolean move=false;
				for(int i=0;i<mSnoDataList.size()-1;i++){
					CommonMethods.prtMsg("ttttttt");
					
					mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
					
					if(mDynamicQuantityText.getText().toString().length()<=0){
						
						newquanpos=Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000;
					move=true;
					i=mSnoDataList.size()-1;
					CommonMethods.prtMsg("ggggggggggggg"+newquanpos);
					}
					
				}
				
				if(move&&openqty<0&&mDynamicQuantityText.isShown()){
					openDialogforQantity();
					}
				
				}
				
				
				if(newquanpos==v.getId()+500){
					
					boolean move=false;
					for(int i=0;i<mSnoDataList.size()-1;i++){
						CommonMethods.prtMsg("ttttttt");
						
						mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
						
						if(mDynamicQuantityText.getText().toString().length()<=0){
							
							newquanpos=Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000;
					move=true;
					i=mSnoDataList.size()-1;
					}
					
				}
				
				if(move){
					CommonMethods.prtMsg("ggggggggggggg"+openqty);
					CommonMethods.prtMsg("wwwwwww"+newquanpos);
					if(mDynamicQuantityText.isShown()){
					openDialogforQantity();
			    	}
					}
				
				}
				
				
				if(preClick>=2){
					boolean move1=false;
					for(int i=0;i<mSnoDataList.size()-1;i++){
						CommonMethods.prtMsg("ttttttt");
						
						mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000);
						
						if(mDynamicQuantityText.getText().toString().length()<=0){
							
							newquanpos=Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1000;
					move1=true;
					CommonMethods.prtMsg("ggggggggggggg"+newquanpos);
					}
					
				}
				
				if(move1&&openqty==0&&mDynamicQuantityText.isShown()){
					openDialogforQantity();
					}
				
				}
				
				mDynamicQuantityText = (EditText)findViewById(v.getId()+500);
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId());
				mItemPos = v.getId();
				mDynamicSnoText = (TextView)findViewById(v.getId() -500);
				
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId());
				mDynamicQuantityText = (EditText)findViewById(v.getId()+500);
				
				if(alertDialog!=null&&mDilogCancelPos==v.getId()){
					alertDialog.cancel();
					mDynamicItemNameText.requestFocus();
				}
				else if(mDilogCancelPos==v.getId()){
				}
				
				if(!mDynamicSnoText.getText().toString().equalsIgnoreCase("1")&&mOfferHide){
					for(int i=0;i<mSnoDataList.size();i++){
					mDynamicSnoText = (TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i))));
					}
				}
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId());
				mDynamicQuantityText = (EditText)findViewById(v.getId()+500);
				if(mDynamicItemNameText.getText().toString().length()>0){
				for(int i=0;i<mRemovedItem.size();i++){
		    		if((String.valueOf(mRemovedItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
		    			CommonMethods.prtMsg("kkkkkkkk"+mRemovedItem);
		    		 items.add(String.valueOf(mRemovedItem.get(i)));
		    		 price.add(String.valueOf(mRemovedPrice.get(i)));
		    		 arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
		    		 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
		    		 item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
		    		 CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
		    		 CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
		    		mDynamicItemNameText = (InstantAutoComplete)findViewById(mItemPos);
		    		
		    		 if(mDynamicQuantityText.getText().toString().length()>0){
		    			 itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(i)))));
		    			 arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i)))));
		    			if(v.getId()!=mItemNameID){
		    				
		    			}
		    		}
		    		else{
		    			 itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(i)))));
		    			 arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i)))));
		    		}
		    		
		    		 mRemovedItem.remove(i);
		    		 mRemovedPrice.remove(i);
		    		 RemovedQty.remove(i);
		    		 mRemovedSecondaryPrice.remove(i);
		    		 RemovedSecondaryQty.remove(i);
		    		 mRemovedPrimaryConversion.remove(i);
		    		 mRemovedSecondaryConversion.remove(i);
		    		CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
		    		}
				}
				}
				for(int i1=0;i1<mSnoDataList.size();i1++){
					mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+500);
					for(int j=0;j<mRemovedItem.size();j++){
		    	if(!(String.valueOf(mRemovedItem.get(j))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
		    			
		    		 items.add(String.valueOf(mRemovedItem.get(j)));
		    		 price.add(String.valueOf(mRemovedPrice.get(j)));
		    		 arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(j)));
		    		 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(j)));
		    		 item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(j)));
		    		 CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
		    		 CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
		    		mDynamicItemNameText = (InstantAutoComplete)findViewById(mItemPos);
		    		
		    		 if(mDynamicQuantityText.getText().toString().length()>0){
		    			 itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j)))));
		    			 arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))));
		    			if(v.getId()!=mItemNameID){
		    				
		    			}
		    		}
		    		else{
		    			 itemqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedQty.get(j)))));
		    			 arraysecondaryqty.add(String.valueOf(Double.valueOf(String.valueOf(RemovedSecondaryQty.get(j)))));
		    		}
		    		
		    		 mRemovedItem.remove(j);
		    		 mRemovedPrice.remove(j);
		    		 RemovedQty.remove(j);
		    		 mRemovedSecondaryPrice.remove(j);
		    		 RemovedSecondaryQty.remove(j);
		    		 mRemovedPrimaryConversion.remove(j);
		    		 mRemovedSecondaryConversion.remove(j);
		    		CommonMethods.prtMsg("kkkkkkkk"+items+price+itemqty);
		  }
		}
				}
				adaptor = new ArrayAdapter(SaleScreen_roi.this,   R.layout.dropdown, R.id.textAutoComplete1,items);

				mDynamicItemNameText.setAdapter(adaptor);  
				CommonMethods.prtMsg("llll"+items+itemqty);
			}
		
			else{
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId());
	            
				CommonMethods.prtMsg("aaa"+items+itemqty);
			//checking whether the ItemName is contained in items, otherwise ask for a valid item
			
			if(!items.contains(mDynamicItemNameText.getText().toString())){
							newpos=v.getId();
							mItemPos=mDynamicItemNameText.getId();
							if(newpos!=mItemNameID){
							if(!closeBtnCheck){
								newpos=v.getId();
								openDialogforItem();
							}
							if(closeBtnCheck){
								closeBtnCheck=false;
							}
							}
						}
				
         		mDynamicQuantityText = (EditText)findViewById(v.getId()+500);
         		
         		mDynamicPriceText = (TextView)findViewById(v.getId()+1000);
			}
			for(int i1=0;i1<mSnoDataList.size()-1;i1++){
       		 for(int i=0;i<mRefferecncePrice.size();i++){
       			mDynamicPriceText = (TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+1500);
       			mDynamicItemNameText =  (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+500);
       			mDynamicConversionText =  (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+5000);
       			mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i1)))+1000);
      	   		 if(mDynamicItemNameText.getText().toString().length()>0&&String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
       			if(mDynamicQuantityText.getText().toString().length()>0&&(!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
       		   	 double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
       		    	mDynamicPriceText.setText(String.format("%.2f", temp));
       		    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
       		    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma8"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
       		   }
						i=mRefferecncePrice.size();
      	   		 }
       		 }
			}
		}
		
	});

	//When Quantity Text Field gets focus setting appropriate values
	mDynamicQuantityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			
			if(hasFocus){
					mDiscountTouch=false;	
				mDiscountEdit.setText("");
				
				mDynamicConversionText = (InstantAutoComplete)findViewById(mItemPos+4500);
				
				mConvertedpos=mItemPos+4500;
				mDynamicConversionText.setFocusableInTouchMode(true);
				 mDynamicConversionText.setFocusable(true);
				 if(mDynamicConversionText.getText().toString().length()==0){
					 mDynamicConversionText.setText("KG");
					 for(int i=0;i<mRefferecncePrice.size();i++){
					 mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
				    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
				    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
				    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500); 
				    		CommonMethods.prtMsg("gamma inside mRefferecncePrice.size():::"+mRefferecncePrice.size()+"mConvertedpos"+mConvertedpos+" mDynamicConversionText.getText().toString()"+mDynamicConversionText.getText().toString()+" mDynamicPriceText.getText().toString()"+mDynamicPriceText.getText().toString());
				        if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						    if(mDynamicQuantityText.getText().toString().length()>0&&(!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
						   	 double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
						    	mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
						    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
						    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma8"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
						   }
					   i=mRefferecncePrice.size();
					   }
				    	
				    }
					 
				 }
				mDefaultPrice();
				mTaxCalculation();
				preClick=0;
				closeBtnQuantityCheck=false;
				CommonMethods.prtMsg("row count:::::::"+table_count);
				if(table_count==2){
					mSplitBut.setVisibility(View.GONE);
					mPrintBut.setText("Print");
				}
				mDynamicQuantityText = (EditText)findViewById(v.getId());
				 mItemPos = v.getId()-500;
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-500);
				for(int i=0;i<mRemovedItem.size();i++){
		    		if((String.valueOf(mRemovedItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
		    		 items.add(String.valueOf(mRemovedItem.get(i)));
		    		 price.add(String.valueOf(mRemovedPrice.get(i)));
		    		 itemqty.add(String.valueOf(RemovedQty.get(i)));
		    		 arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
		    		 arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(i)));
		    		 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
		    		 item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
		    		 CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
		    		 CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
		    		 mRemovedPrimaryConversion.remove(i);
		    		 mRemovedSecondaryConversion.remove(i);
		    		 mRemovedItem.remove(i);
		    		 mRemovedPrice.remove(i);
		    		 RemovedQty.remove(i);
		    		 mRemovedSecondaryPrice.remove(i);
		    		 RemovedSecondaryQty.remove(i);
		    		 CommonMethods.prtMsg("hit"+items+itemqty);
		  }
		}
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-500);
				mDynamicQuantityText = (EditText)findViewById(v.getId());
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				for(int i=0; i<mRefferecnceItem.size() ; i++){
					if((String.valueOf(mRefferecnceItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						mItemValue = mDynamicItemNameText.getText().toString();
						
						if(mDynamicQuantityText.getText().toString().length()>0){
							if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							CommonMethods.prtMsg("UUUUUUUUu"+mRefferecnceQty.get(i).toString());
							CommonMethods.prtMsg("Alpha1"+arraysecondaryqty.get(i).toString());
							CommonMethods.prtMsg("Beta1"+mRefferecnceQty.get(i).toString());
							cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)));
							cutrrentQty = 0.0;
							for(int z=0;z<mSnoDataList.size()-1;z++){
								mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+500);
								mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+1000);
								mDynamicConversionText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+5000);
								if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
									if(mDynamicQuantityText.getText().length()!=0){
									cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
								}
								}
								
								else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
									if(mDynamicQuantityText.getText().length()!=0){
										cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString());
									}
								}
								
							}
							
							for(int z=0;z<mSnoDataListforOffer.size()-1;z++){
								
								mDynamicItemNameTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+500);
								mDynamicQuantityTextforOffer = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+1000);
								
								mDynamicConversionTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+5000);
								
								if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
									if(mDynamicQuantityTextforOffer.getText().length()!=0){
								cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
									}
								}
								else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
									
									if(mDynamicQuantityTextforOffer.getText().length()!=0){
										cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString());
									}
								}
								
								
							}
							
									mDynamicQuantityText=(EditText)findViewById(v.getId());
									CommonMethods.prtMsg("qqqqqqqqqqqq"+cutrrentQty);
									cutrrentQty =Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
									CommonMethods.prtMsg("ooooooooooooo"+i+cutrrentQty);
									double value = 0;
									
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
											value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
											
										}
									}
									value=value+(Double.valueOf(arraysecondaryqty.get(i)));
									mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
									arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
									CommonMethods.prtMsg("Alpha"+value);
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											
											mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
											
										}
									}
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
								
									CommonMethods.prtMsg("Alpha2"+arraysecondaryqty.get(i).toString());
									CommonMethods.prtMsg("Beta2"+mRefferecnceQty.get(i).toString());
							
							}
							else{
								
								if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
									CommonMethods.prtMsg("Alpha8"+arraysecondaryqty.get(i).toString());
									CommonMethods.prtMsg("Beta3"+mRefferecnceQty.get(i).toString());
									if(mDynamicQuantityText.getText().length()!=0){
									cutrrentQty=Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))+Double.valueOf(mDynamicQuantityText.getText().toString());
									CommonMethods.prtMsg("TTTTTT"+cutrrentQty);
								}
									
									double value = 0;
									
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
											value=(value*Double.valueOf(mDynamicQuantityText.getText().toString()))/(1000);
											double check=(Double.valueOf(String.valueOf(arraysecondaryqty.get(u))));
											double d=check+ (Double.valueOf(mRefferecnceQty.get(u).toString())/Double.valueOf(String.valueOf(conversion_factor.get(u))));
											cutrrentQty=(Double.valueOf(String.valueOf(arraysecondaryqty.get(u)))+(Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(String.valueOf(conversion_factor.get(u)))));
											check= Double.valueOf(mRefferecnceQty.get(u).toString());
											check = check+(Double.valueOf(conversion_factor.get(u).toString())*Double.valueOf(mDynamicQuantityText.getText().toString()));
											check= check/(Double.valueOf(String.valueOf(conversion_factor.get(u))));
											
											
											check=(Double.valueOf(String.valueOf(mRefferecnceQtyCheck.get(u)))-check);
											check = check+cutrrentQty;
											CommonMethods.prtMsg("PPPPPP"+check+"  "+cutrrentQty+"  "+mRefferecnceQtyCheck.get(u).toString()+" "+mRefferecnceQty.get(i).toString()+"  "+String.valueOf(arraysecondaryqty.get(u))+"  "+conversion_factor.get(u).toString());
											if(Double.valueOf(mRefferecnceQtyCheck.get(u).toString())<check){
												cutrrentQty = Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))+(Double.valueOf(mDynamicQuantityText.getText().toString()));
											}
										}
									}
									
									cutrrentQty = 0.0;
									for(int z=0;z<mSnoDataList.size()-1;z++){
										mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+500);
										mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+1000);
										mDynamicConversionText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+5000);
										
										if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
											if(mDynamicQuantityText.getText().length()!=0){
											cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
										}
										}
										
										else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
											if(mDynamicQuantityText.getText().length()!=0){
												cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString())/Double.valueOf(conversion_factor.get(i).toString());
											}
										}
										
									}
									
									for(int z=0;z<mSnoDataListforOffer.size()-1;z++){
										
										mDynamicItemNameTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+500);
										mDynamicQuantityTextforOffer = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+1000);
										
										mDynamicConversionTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+5000);
										
										if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
											if(mDynamicQuantityTextforOffer.getText().length()!=0){
										cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
											}
										}
										else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
											
											if(mDynamicQuantityTextforOffer.getText().length()!=0){
												cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())/Double.valueOf(conversion_factor.get(i).toString());
											}
										}
										
										
									}
									
							mDynamicQuantityText=(EditText)findViewById(v.getId());
							cutrrentQty =Double.valueOf(mRefferecnceQtyCheck.get(i).toString())-cutrrentQty+Double.valueOf(mDynamicQuantityText.getText().toString());
							value=value+Double.valueOf(String.valueOf(mRefferecnceQty.get(i)));
							mRefferecnceQty.set(i, String.valueOf(String.format("%.2f", value)));
							arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
							
							for(int u=0;u<mRefferecnceQty.size();u++)
							{
								if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
								{
									mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
									mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQty));
								}
							}
									CommonMethods.prtMsg("alpha"+cutrrentQty);
									CommonMethods.prtMsg("Alpha9"+arraysecondaryqty.get(i).toString());
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
									CommonMethods.prtMsg("Alpha4"+arraysecondaryqty.get(i).toString());
									CommonMethods.prtMsg("Beta4"+mRefferecnceQty.get(i).toString());
								}
								
								else{
									
									if(mDynamicQuantityText.getText().length()!=0){
										cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))+Double.valueOf(mDynamicQuantityText.getText().toString());
									}
									double value = 0;
									
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
											value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
											
										}
									}
									value=value+(Double.valueOf(arraysecondaryqty.get(i)));
									mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
									arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
									for(int u=0;u<mRefferecnceQty.size();u++)
									{
										if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
										{
											mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
											mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
										}
									}
									
								
								}
								
								}
							}
						else{
							mDynamicQuantityText=(EditText)findViewById(v.getId());
							mDynamicItemNameText=(InstantAutoComplete)findViewById(v.getId()-500);
							mItemValue = mDynamicItemNameText.getText().toString();
							CommonMethods.prtMsg("hhhhhhhhhhh"+items+mRefferecnceQty+i);
							if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
								CommonMethods.prtMsg("current QtyKG::::::::"+mRefferecnceQty);
								cutrrentQty = 0.0;
								for(int z=0;z<mSnoDataList.size();z++){
									mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+500);
									mDynamicQuantityText = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+1000);
									mDynamicConversionText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(z)))+5000);
									if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
										if(mDynamicQuantityText.getText().length()!=0){
											cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString());
										}
									}
									else if(mItemValue.equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
										if(mDynamicQuantityText.getText().length()!=0){
											cutrrentQty = cutrrentQty + Double.valueOf(mDynamicQuantityText.getText().toString())*Double.valueOf(conversion_factor.get(i).toString());
										}
									}
								}
								for(int z=0;z<mSnoDataListforOffer.size();z++){
									mDynamicItemNameTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+500);
									mDynamicQuantityTextforOffer = (EditText)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+1000);
									mDynamicConversionTextforOffer = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataListforOffer.get(z)))+5000);
									if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("KG")){
										if(mDynamicItemNameTextforOffer.getText().length()!=0){
											cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString());
										}
									}
									else if(mItemValue.equalsIgnoreCase(mDynamicItemNameTextforOffer.getText().toString())&&mDynamicConversionTextforOffer.getText().toString().equalsIgnoreCase("EA")){
										if(mDynamicItemNameTextforOffer.getText().length()!=0){
											cutrrentQty=cutrrentQty+Double.valueOf(mDynamicQuantityTextforOffer.getText().toString())*Double.valueOf(conversion_factor.get(i).toString());
										}
									}
								}
								mDynamicQuantityText=(EditText)findViewById(v.getId());
								CommonMethods.prtMsg("qqqqqqqqqqqq"+cutrrentQty);
								cutrrentQty =Double.valueOf(mRefferecncePrimeryQtyCheck.get(i).toString())-cutrrentQty;
								mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
								CommonMethods.prtMsg("qqqqqqqqqqqq"+cutrrentQty);
								mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
							}
							else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
								if(String.valueOf(arraysecondaryqty.get(i)).equalsIgnoreCase("NaN")){
									mDynamicQuantityText.setError("0");
								}
								else{
									CommonMethods.prtMsg("current QtyEA::::::::"+mRefferecnceQty);
									mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
								}
							}
							else{
								mDynamicQuantityText.setError(String.valueOf(DecimalValidationWithoutRounding(cutrrentQty, 3)));
							}
						}
						i=mRefferecnceItem.size();
					}
				}
				CommonMethods.prtMsg("Testing Quantity :::::::: "+DecimalValidationWithoutRounding(cutrrentQty, 3));
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				for(int i=0;i<itemsforOffer.size();i++){
				if(String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicQuantityText.getText().toString().length()>0){
					
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
						SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
					else{
						itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
				}
				}
				for(int i=0;i<mRemovedItemforOffer.size();i++){
					if(String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicQuantityText.getText().toString().length()>0){
						
						if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							RemovedQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
							else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
								RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
							else{
								RemovedQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
					}
				}
				mDynamicQuantityText=(EditText)findViewById(v.getId());
				mPriceTextPos = v.getId()+500;
				mQuantityPos=v.getId();
				mDilogCancelPos=mQuantityPos-500;
				if(v.getId()==mRowID){
					addRow();
				}
				
				REQ_CODE_SPEECH_INPUT = 101;
				if(isToggleChecked&&Connectivity.isConnected(SaleScreen_roi.this)){
					
					 promptSpeechInput("Tell quantity");
				}
				
			}else{
				CommonMethods.prtMsg("hhhh");
				 mItemPos = v.getId()-500;
				mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-500);
				mDynamicQuantityText = (EditText)findViewById(v.getId());
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				CommonMethods.prtMsg("mDynamicQuantityText.getText().toString():::::::::in has focus:::"+mDynamicQuantityText.getText().toString());
				if(mDynamicQuantityText.getText().toString().equals("0.")){
					mDynamicQuantityText.setText("0.0");
				}
				
				for(int i=0; i<mRefferecnceItem.size() ; i++){
					if((String.valueOf(mRefferecnceItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						if(mDynamicQuantityText.getText().toString().length()>0){
							if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
								CommonMethods.prtMsg("Alpha6"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Beta5"+mRefferecnceQty.get(i).toString());
								mMoveAlow = true;
								if(mDynamicQuantityText.getText().length()!=0){
									cutrrentQty=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))-Double.valueOf(mDynamicQuantityText.getText().toString()));
									mMoveAlow = false;
								}
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
										value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
										
									}
								}
								value=(Double.valueOf(arraysecondaryqty.get(i)))-value;
								mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
										
									}
								}
								CommonMethods.prtMsg("Alpha7"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Beta6"+mRefferecnceQty.get(i).toString());
								
							}else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
								CommonMethods.prtMsg("Alpha8"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Beta7"+mRefferecnceQty.get(i).toString());
								
								if(mDynamicQuantityText.getText().length()!=0){
									cutrrentQty=Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))-Double.valueOf(mDynamicQuantityText.getText().toString());
									CommonMethods.prtMsg("TTTTTT"+cutrrentQty);
								}
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
										value=(value*Double.valueOf(mDynamicQuantityText.getText().toString()))/(1000);
										
									}
								}
								value=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i))))-value;
							
								mRefferecnceQty.set(i, String.valueOf(String.format("%.2f", value)));
								arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
										mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQty));
									}
								}
								CommonMethods.prtMsg("alpha"+cutrrentQty);
								CommonMethods.prtMsg("Alpha9"+arraysecondaryqty.get(i).toString());
								CommonMethods.prtMsg("Beta8"+mRefferecnceQty.get(i).toString());
							}
							else{
								cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))-Double.valueOf(mDynamicQuantityText.getText().toString());
								double value = 0;
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
										value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
										
									}
								}
								value=(Double.valueOf(arraysecondaryqty.get(i)))-value;
								mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
								arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
								for(int u=0;u<mRefferecnceQty.size();u++)
								{
									if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
									{
										mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
										mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
									}
								}
							}
						}
					}
					
				}
				
				
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				for(int i=0;i<itemsforOffer.size();i++){
				if(String.valueOf(itemsforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicQuantityText.getText().toString().length()>0){
					
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
					itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
						SecondaryitemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
					else{
						itemqtyforOffer.set(i, String.valueOf(cutrrentQty));
					}
				}
				}
				mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+4000);
				for(int i=0;i<mRemovedItemforOffer.size();i++){
					if(String.valueOf(mRemovedItemforOffer.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())&&mDynamicQuantityText.getText().toString().length()>0){
						
						if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							RemovedQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
							else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
								RemovedSecondaryQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
							else{
								RemovedQtyforOffer.set(i, String.valueOf(cutrrentQty));
							}
					}
				}
				mDynamicQuantityText.setError(null);
				mDynamicQuantityText = (EditText)findViewById(v.getId());
				if(cutrrentQty<0){
					newquanpos = v.getId();
					if(mDynamicQuantityText.isShown()){
						openDialogforQantity();
					}
					CommonMethods.prtMsg("ttt");
					
				}
				else if(mDynamicQuantityText.getText().toString().length()<=0){
					CommonMethods.prtMsg("hhhh");
					mQuantityPos = v.getId();
					newquanpos = v.getId();
					CommonMethods.prtMsg("ooooooooo");
					mDilogCancelPos=mQuantityPos-500;
					mOfferHide=false;
					if(closeBtnQuantityCheck){
	                		CommonMethods.prtMsg("qqq");
	                		closeBtnQuantityCheck=false;
                		 CommonMethods.prtMsg("kkkkkkkk");
                		}
                	else{
                		CommonMethods.prtMsg("yyyyyyy");
                		newquanpos=v.getId();
                		if(mDynamicQuantityText.isShown()){
							openDialogforQantity();
                        }
                	}
					
				}
				else{
					
					mOfferHide=true;
					 mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-500);
					 mDynamicQuantityText = (EditText)findViewById(v.getId());
				}
				mDynamicQuantityText = (EditText)findViewById(v.getId());
			}
		}
	});
	/***********Showing various calculation based on typed quantity*****/
	mDynamicQuantityText.addTextChangedListener(new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try{
			 mDynamicPriceText = (TextView)findViewById(mPriceTextPos);
				mDynamicItemNameText = (InstantAutoComplete)findViewById(mQuantityPos-500);
				mDynamicQuantityText = (EditText)findViewById(mQuantityPos);
				mDynamicConversionText = (InstantAutoComplete)findViewById(mQuantityPos+4000);
				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")&&mDynamicQuantityText.getText().toString().contains(".")){
					mDynamicQuantityText.getText().clear();
					mDynamicQuantityText.requestFocus();
					mDynamicQuantityText.setText("0");
				}
				
				if(String.valueOf(s).length()>0){
				if(String.valueOf(s).length()>=1){
				if(String.valueOf(s).equalsIgnoreCase("-")||String.valueOf(s).equalsIgnoreCase("0")||String.valueOf(s).equalsIgnoreCase("+")){
					
						CommonMethods.prtMsg("point methos:::");
							Toast.makeText(getApplicationContext(), "Type a Valid Number", (Toast.LENGTH_SHORT)).show();
						mDynamicQuantityText.setText("");
					
				}
				else{
						if(mDynamicQuantityText.getText().toString().startsWith(".")){
							mDynamicQuantityText.setText("0.");
							
						}
						else{
						if(mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.")){
							mDynamicQuantityText.setSelection(2);
						}
						for(int i=0;i<mRefferecncePrice.size();i++){
					        if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
							    if(mDynamicQuantityText.getText().toString().length()>0&&(!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))){
							    	if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
							   	 double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
							    	mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
							    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
							    	}
							    	else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")) {
		                                 CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
										double temp=Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(arraysecondaryprice.get(i).toString());

										mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));

										CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion.get(i) + "value:::" + mDynamicQuantityText.getText().toString() + "value1::::::::" + price.get(i));

										CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
							    	} else{
		                        double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
		                        mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
		                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
		                  }
						   }
					   }
				    }
						
					
					mDefaultPrice();
					mTaxCalculation();
					//calculate quantity
					mQuantityCalculation();
				}
			}
				}
				
				}
			else{
				mShowCurrentQuantity();
		    }
				}catch(NumberFormatException e){
				    	
				    }
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			mDiscountEdit.setEnabled(true);
			mAmountPaidEdit.setEnabled(true);
			mAmountRecivedLayout.setVisibility(View.GONE);
			
		}
	});
	
	update_each_value=0;
	
	/******* While Selecting a unit from suggestion need to calculate price *****/
	mDynamicConversionText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			mDynamicConversionText.setEnabled(true);
			mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
	    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
	    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
	    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
	    	mDiscountTouch=false;
	    	mDiscountEdit.setText("0");
			CommonMethods.prtMsg("ROI current::: Refconv::::::::: inroi  "+mConvertedpos+"   "+mDynamicQuantityText.getId());
			CommonMethods.prtMsg("current::: itemqtyconv:::::::::"+itemqty+"mDynamicConversionText"+mDynamicConversionText.getText().toString()+"price::"+mDynamicPriceText.getText().toString());
			for(int i=0; i<mRefferecnceItem.size() ; i++){
				mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
		    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
		    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
		    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
		    	CommonMethods.prtMsg("Testing ID ::::::::::"+mDynamicQuantityText.getId()+"   "+mDynamicPriceText.getId()+"   "+mDynamicConversionText.getId());
		    	
		    	
				if((String.valueOf(mRefferecnceItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
					
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
							if(mDynamicQuantityText.getText().toString().contains(".")){
								mDynamicQuantityText.getText().clear();
								mDynamicQuantityText.requestFocus();
								mDynamicQuantityText.setText("0");
							}
						
						for(int u=0;u<mRefferecnceQty.size();u++)
						{
							if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
							{
								qty = mDynamicQuantityText.getText().toString().trim();
								qty1 = arraysecondaryqty.get(u).toString();
								
								CommonMethods.prtMsg("entered1:::::"+qty+"list1:::::"+qty1+"curent"+cutrrentQty);
								if(Double.valueOf(qty1)<0)
								{
									mDynamicQuantityText.setText("");
								}
								if(qty.length()!=0&&qty1.length()!=0){
								if(Double.valueOf(qty)>Double.valueOf(qty1))
								{
									CommonMethods.prtMsg("called:::::::::"+cutrrentQty);
									 newquanpos=mConvertedpos-4000;
								}
								}
							}
							
						}
						
	    			}
					
					
					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
						
						
						for(int u=0;u<mRefferecnceQty.size();u++)
						{
							if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
							{
								qty = mDynamicQuantityText.getText().toString().trim();
								qty1 = mRefferecnceQty.get(u).toString();
								CommonMethods.prtMsg("entered:::::"+qty+"list:::::"+qty1+"curent"+cutrrentQty);
								if(qty.length()!=0&&qty1.length()!=0){
								if(Double.valueOf(qty)>=Double.valueOf(qty1))
								{
									newquanpos=mConvertedpos-4000;
									if(mDynamicQuantityText.isShown()){
										openDialogforQantity();
									}
								}
								else
								{
									cutrrentQty=(Double.valueOf(String.valueOf(arraysecondaryqty.get(i))));
									arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
									CommonMethods.prtMsg("nnnn"+cutrrentQty);
								}
					}
							}
						}
						
						}
						
	    			}
				
			}
			 CommonMethods.prtMsg("gamma mRefferecncePrice.size():::"+mRefferecncePrice.size()+" mDynamicConversionText.getText().toString()"+mDynamicConversionText.getText().toString());
        	for(int i=0;i<mRefferecncePrice.size();i++){
        		
        		 mDynamicConversionText=(InstantAutoComplete)findViewById(mConvertedpos);
        	    	mDynamicItemNameText=(InstantAutoComplete)findViewById(mConvertedpos-4500);
        	    	mDynamicQuantityText=(EditText)findViewById(mConvertedpos-4000);
        	    	mDynamicPriceText=(TextView)findViewById(mConvertedpos-3500);
        	    	CommonMethods.prtMsg("gamma inside mRefferecncePrice.size():::"+mRefferecncePrice.size()+"mConvertedpos"+mConvertedpos+" mDynamicConversionText.getText().toString()"+mDynamicConversionText.getText().toString()+" mDynamicPriceText.getText().toString()"+mDynamicPriceText.getText().toString());
    	    	
    	        if(String.valueOf(mRefferecnceItem.get(i)).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
    			    if(mDynamicQuantityText.getText().toString().length()>0&&(!mDynamicQuantityText.getText().toString().equalsIgnoreCase("0.0"))){
    			    	if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    			   	 
    			    	double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
    			    	mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
    			    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::"+mDynamicPriceText.getText().toString());
    			    	CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma8"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
    			    	}
    			    	else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    	                     CommonMethods.prtMsg("sixeeeeeeequantity::::::::::");
							double temp=Double.valueOf(mDynamicQuantityText.getText().toString()) * Double.valueOf(mRefferecnceSecondaryPrice.get(i).toString());

    	                     mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));

							CommonMethods.prtMsg("sixeeeeeeeeevalue::::::::" + item_secondaryconversion.get(i) + "value:::" + mDynamicQuantityText.getText().toString() + "value1::::::::" + price.get(i));
    	                     CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma 9"+mRefferecnceSecondaryPrice.get(i).toString()+"    p  "+mDynamicPriceText.getText().toString());

    	               }
    			    	else{
    		                        double temp=Double.valueOf(mRefferecncePrice.get(i).toString())*Double.valueOf(mDynamicQuantityText.getText().toString());
    		                        mDynamicPriceText.setText(String.valueOf(String.format("%.2f", temp)));
    		                        CommonMethods.prtMsg("priceeeeeeeeee::::::::::gamma10"+mDynamicPriceText.getText().toString()+"p  "+mRefferecncePrice.get(i).toString());
    		                  }
    			   	
    			   }
    		       i=mRefferecncePrice.size();
    		    }
    		}
			
			mDefaultPrice();
			mTaxCalculation();
		}
	});

	/* * REMOVE THE SELECTED ROW */
	mDynamicCloseImg.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
	    	table_count=table_count-1;
	    	mRowID=mQuantityID;
	    	closeBtnCheck=true;
	    	closeBtnQuantityCheck=true;
	    	if(v.getId()==mCloseBtnID){
	    		closeBtnCheck=false;
	    		closeBtnQuantityCheck=false;
	    		mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-2500);
	    		mDynamicItemNameText.setText("");
	    	}
	    	else{
				mDynamicQuantityText.clearFocus();
	    	mDynamicItemsTextLayout = (LinearLayout)findViewById(v.getId()+1000);
	    	mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-2500);
	    	mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+2000);
	    	mDynamicQuantityText = (EditText)findViewById(v.getId()-2000);
	    	CommonMethods.prtMsg("yyyyyyyyyyyy"+items+mRemovedItem+mDynamicItemNameText);
	    	
	    	if(mCheckItem.size()>0){
				int pos = 0;
				for(int i=0;i<mCheckItem.size();i++){
					
					if(mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
						pos = i;
						CommonMethods.prtMsg("position of selected Item::::::::"+pos);
						
					}	
				}
				
				mCheckItem.remove(pos);
				
	    	}
	    	
	    	
	    	for(int i=0; i<mRefferecnceItem.size() ; i++){
	    		if((String.valueOf(mRefferecnceItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
	    			if(mDynamicQuantityText.getText().toString().length()>0){
	    				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
	    					cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))+(Double.valueOf(mDynamicQuantityText.getText().toString()));
	    					double value = 0;
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
	    							value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
	    							
	    						}
	    					}
	    					value=value+(Double.valueOf(arraysecondaryqty.get(i)));
	    					mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
	    					arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
	    							mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
	    							
	    						}
	    					}
	    					
	    				}else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
	    					
	    					if(mDynamicQuantityText.getText().length()!=0){
		    					cutrrentQty=Double.valueOf(String.valueOf(arraysecondaryqty.get(i)))+Double.valueOf(mDynamicQuantityText.getText().toString());
	    					}
	    					double value = 0;
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
	    							value=(value*Double.valueOf(mDynamicQuantityText.getText().toString()))/(1000);
	    							
	    						}
	    					}
	    					value=(Double.valueOf(String.valueOf(mRefferecnceQty.get(i))))+value;
	    					mRefferecnceQty.set(i, String.valueOf(String.format("%.2f", value)));
	    					arraysecondaryqty.set(i, String.valueOf(cutrrentQty));
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							mRefferecnceQty.set(u, String.valueOf(String.format("%.2f", value)));
	    							mRefferecnceSecondaryQty.set(u, String.valueOf(cutrrentQty));
	    						}
	    					}
	    				}
	    				else{
	    					cutrrentQty=Double.valueOf(String.valueOf(mRefferecnceQty.get(i)))+Double.valueOf(mDynamicQuantityText.getText().toString());
	    					double value = 0;
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							value=Double.valueOf(String.valueOf(conversion_factor.get(u)))*(1000);
	    							value=(1000/value)*Double.valueOf(mDynamicQuantityText.getText().toString());
	    							
	    						}
	    					}
	    					value=(Double.valueOf(arraysecondaryqty.get(i)))+value;
	    					mRefferecnceQty.set(i, String.valueOf(cutrrentQty));
	    					arraysecondaryqty.set(i, String.valueOf(String.format("%.2f", value)));
	    					for(int u=0;u<mRefferecnceQty.size();u++)
	    					{
	    						if(mDynamicItemNameText.getText().toString().equalsIgnoreCase(String.valueOf(mRefferecnceItem.get(u))))
	    						{
	    							mRefferecnceQty.set(u, String.valueOf(cutrrentQty));
	    							mRefferecnceSecondaryQty.set(u, String.valueOf(String.format("%.2f", value)));
	    						}
	    					}
	    					
	    				}
	    			}
	    		}
	    	}
			
	    	 mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-2500);
	    	 mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+2000);
	    	for(int i=0;i<mRemovedItem.size();i++){
	    		if((String.valueOf(mRemovedItem.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
	    		 items.add(String.valueOf(mRemovedItem.get(i)));
	    		 price.add(String.valueOf(mRemovedPrice.get(i)));
	    		 arraysecondaryprice.add(String.valueOf(mRemovedSecondaryPrice.get(i)));
	    		 item_primaryconversion.add(String.valueOf(mRemovedPrimaryConversion.get(i)));
	    		 item_secondaryconversion.add(String.valueOf(mRemovedSecondaryConversion.get(i)));
	    		 CommonMethods.prtMsg("removed Primary Items::::::::"+mRemovedPrimaryConversion);
	    		 CommonMethods.prtMsg("removed Secondary Items::::::::"+mRemovedSecondaryConversion);
	    		 if(mDynamicItemNameText.getText().toString().length()>0){
	    		 if(mDynamicQuantityText.getText().toString().length()>0){
	    			 double s = Double.valueOf(String.valueOf(RemovedQty.get(i)));
	    			 double s1 = Double.valueOf(mDynamicQuantityText.getText().toString());
	    			 double x = s+s1;
	    			 double ss = Double.valueOf(String.valueOf(RemovedSecondaryQty.get(i)));
	    			 double s1s = Double.valueOf(mDynamicQuantityText.getText().toString());
	    			 double xs = ss+s1s;
	    			 
	    			 itemqty.add(String.valueOf(x));
	    			 arraysecondaryqty.add(String.valueOf(xs));
         		}
         		else{
         			 itemqty.add(String.valueOf(RemovedQty.get(i)));
         			 arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(i)));
         		}
	    		 }
	    		 else{
	    			 itemqty.add(String.valueOf(RemovedQty.get(i)));
	    			 arraysecondaryqty.add(String.valueOf(RemovedSecondaryQty.get(i)));
	    		 }
	    		 mRemovedItem.remove(i);
	    		 mRemovedPrice.remove(i);
	    		 RemovedQty.remove(i);
	    		 mRemovedSecondaryPrice.remove(i);
	    		 RemovedSecondaryQty.remove(i);
	    		 mRemovedPrimaryConversion.remove(i);
	    		 mRemovedSecondaryConversion.remove(i);
               }
			}
            mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+2000);
		for(int i=0;i<itemsforOffer.size();i++){
    		if((String.valueOf(itemsforOffer.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
    			if(mDynamicItemNameText.getText().toString().length()>0){
    			if(mDynamicQuantityText.getText().toString().length()>0){
    					if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    					String itemForOffer=String.valueOf(itemqtyforOffer.get(i));
    					double offerValue=Double.valueOf(itemForOffer).doubleValue()+Double.valueOf(mDynamicQuantityText.getText().toString()).doubleValue();
    					itemqtyforOffer.set(i,String.valueOf(offerValue));
    					}
    					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    						String itemForOffer=String.valueOf(SecondaryitemqtyforOffer.get(i));
        					double offerValue=Double.valueOf(itemForOffer).doubleValue()+Double.valueOf(mDynamicQuantityText.getText().toString()).doubleValue();
        					SecondaryitemqtyforOffer.set(i,String.valueOf(offerValue));
    					}
    			}
    			else{
    				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    					itemqtyforOffer.set(i, String.valueOf(itemqtyforOffer.get(i)));
    					}
    			    	else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    			    		SecondaryitemqtyforOffer.set(i, String.valueOf(SecondaryitemqtyforOffer.get(i)));
    			    	} 
    				}
    			}else{
    				if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    					itemqtyforOffer.set(i, String.valueOf(itemqtyforOffer.get(i)));
    					}
    			    	else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    			    		SecondaryitemqtyforOffer.set(i, String.valueOf(SecondaryitemqtyforOffer.get(i)));
    			    	} 
    			}
    			
    		}
    		
    	}
		
		
		 mDynamicConversionText = (InstantAutoComplete)findViewById(v.getId()+2000);
		for(int i=0;i<mRemovedItemforOffer.size();i++){
    		if((String.valueOf(mRemovedItemforOffer.get(i))).equalsIgnoreCase(mDynamicItemNameText.getText().toString())){
        		if(mDynamicItemNameText.getText().toString().length()>0){
        			
        			if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
    					if(mDynamicQuantityText.getText().toString().length()>0){
    						String removeItemForOffer=String.valueOf(RemovedQtyforOffer.get(i));
    					double removeOfferValue=Double.valueOf(removeItemForOffer).doubleValue()+Double.valueOf(mDynamicQuantityText.getText().toString()).doubleValue();
    					RemovedQtyforOffer.set(i,String.valueOf(removeOfferValue));
    					}
    					else{
    						RemovedQtyforOffer.set(i, String.valueOf(RemovedQtyforOffer.get(i)));
    					}
    					
    					}
    					else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
    						if(mDynamicQuantityText.getText().toString().length()>0){
    							String removeItemForOffer=String.valueOf(RemovedSecondaryQtyforOffer.get(i));
        					double removeOfferValue=Double.valueOf(removeItemForOffer).doubleValue()+Double.valueOf(mDynamicQuantityText.getText().toString()).doubleValue();
        					
        					RemovedSecondaryQtyforOffer.set(i,String.valueOf(removeOfferValue));
    						}
    						else{
    							RemovedSecondaryQtyforOffer.set(i, String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
    						}
    					}
        		   }
        		else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("KG")){
        			RemovedQtyforOffer.set(i, String.valueOf(RemovedQtyforOffer.get(i)));
        		}
        		else if(mDynamicConversionText.getText().toString().equalsIgnoreCase("EA")){
        			RemovedSecondaryQtyforOffer.set(i, String.valueOf(RemovedSecondaryQtyforOffer.get(i)));
        		}
            }
         }
	    	mDynamicQuantityText =  (EditText)findViewById(v.getId()-2000);
	    	mDynamicQuantityText.setText("0.0");
	    	mDynamicItemNameText = (InstantAutoComplete)findViewById(v.getId()-2500);
	    	mDynamicItemsTextLayout.setVisibility(View.GONE);
	    	
   		 	items= new ArrayList();
    	price= new ArrayList();
    	itemqty= new ArrayList();
    	arraysecondaryprice=new ArrayList();
		arraysecondaryqty=new ArrayList();
    	for(int x=0;x<mRefferecnceItem.size();x++){
    		if(!mRemovedItem.contains(String.valueOf(mRefferecnceItem.get(x)))){
    			items.add(String.valueOf(mRefferecnceItem.get(x)));
    			price.add(String.valueOf(mRefferecncePrice.get(x)));
    			itemqty.add(String.valueOf(mRefferecnceQty.get(x)));
    			arraysecondaryprice.add(String.valueOf(mRefferecnceSecondaryPrice.get(x)));
				arraysecondaryqty.add(String.valueOf(mRefferecnceSecondaryQty.get(x)));
    		}
    	}
    	for(int i=0;i<mSnoDataList.size();i++){
    		mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
    		adaptor = new ArrayAdapter(SaleScreen_roi.this,
			R.layout.dropdown, R.id.textAutoComplete1,items);
			mDynamicItemNameText.setAdapter(adaptor);
    	}
    	
    	
          conversionadapter =  new ArrayAdapter(SaleScreen_roi.this,android.R.layout.simple_spinner_item,priconversion);
	    		 mDynamicConversionText.setAdapter(conversionadapter);
    	
    	for(int i=0;i<mSnoDataList.size();i++){
    		if(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))==v.getId()-3000){
    			mSnoDataList.remove(i);
    	 for(int j=0;j<mSnoDataList.size();j++){
    	    	mDynamicSnoText = (TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(j))));
    	    	mSnoValue=j+1;
    	    	mDynamicSnoText.setText(String.valueOf(j+1));
    	    }
    	  }
    	}
    	mDiscountEdit.setText("");
    	 mPriceList = new ArrayList();
    	 mTotalPrice = 0;
    	 mVatTax = 0;
    	 mOtherTax = 0;
    	 mTotalVatTaxWithoutRound = new ArrayList();
    	 mTotalOtherTaxWithoutRound = new ArrayList();
    	 
    	for(int i=0;i<mTotalPriceWithoutRound.size();i++){
    	
    		CommonMethods.prtMsg("mTotalPriceValue::::::::: "+mTotalPriceWithoutRound);
    		 mDynamicPriceText = (TextView)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+1500);
         	 mDynamicItemNameText = (InstantAutoComplete)findViewById(Integer.valueOf(String.valueOf(mSnoDataList.get(i)))+500);
         	 if(mDynamicPriceText.getText().toString().length()>0){
         	 mPriceList.add(mDynamicPriceText.getText().toString());
         	 CommonMethods.prtMsg("llll Delta8888888888"+mTaxid+"   "+mTaxid.size());
         	 for(int x=0;x<mTaxid.size();x++){
		        if((String.valueOf(mTaxid.get(x))).equalsIgnoreCase("vat"+mDynamicItemNameText.getText().toString())){
		        	 
		        	  CommonMethods.prtMsg("llll"+mTaxid);
		        	  if(mDynamicPriceText.getText().toString().length()>0){
		        		  CommonMethods.prtMsg("taxval"+mTaxValue.get(x));
		        		  mVatTax = mVatTax + (((Double.parseDouble(String.valueOf(mTaxValue.get(x))))*Double.parseDouble(mDynamicPriceText.getText().toString()))/(100));
		        		  mTotalVatTaxWithoutRound.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x))))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))/(100)));
		        	  }
		        }
		        if((String.valueOf(mTaxid.get(x))).equalsIgnoreCase("other"+mDynamicItemNameText.getText().toString())){
		        	 
		        	  if(mDynamicPriceText.getText().toString().length()>0){
		        		  mOtherTax = mOtherTax + (((Double.parseDouble(String.valueOf(mTaxValue.get(x))))*Double.parseDouble(mDynamicPriceText.getText().toString()))/(100));
		        		  mTotalOtherTaxWithoutRound.add(String.valueOf(((Double.parseDouble(String.valueOf(mTaxValue.get(x))))*Double.parseDouble(mTotalPriceWithoutRound.get(i).toString()))/(100)));
		        	  }
		        }
		       }
         	 
         	 }
         	 
         mVatEdit.setText(String.format("%.2f",mVatTax));
         mOtherTaxEdit.setText(String.format("%.2f",mOtherTax));
        }
    	
         CommonMethods.prtMsg("mTotalPriceValue::::::::: 1212121 "+mTotalPriceWithoutRound);
    	for(int j=0;j<mPriceList.size();j++){
    		mTotalPrice = mTotalPrice+ Double.parseDouble(String.valueOf(mPriceList.get(j)));
             
           mPriceEdit.setText(String.format("%.2f",mTotalPrice));
           
         }
    	if(mPriceEdit.getText().toString().length()>0){
    		if(mDiscountEdit.getText().toString().length()>0){
    			
   	        mNetAmountEdit.setText(String.format("%.2f",(Double.parseDouble(mPriceEdit.getText().toString())+mVatTax+mOtherTax-Double.parseDouble(mDiscountEdit.getText().toString()))));
   	        mAmountPaidEdit.setText(String.format("%.2f", (Double.parseDouble(mPriceEdit.getText().toString())+mVatTax+mOtherTax-Double.parseDouble(mDiscountEdit.getText().toString()))));
   	       mPriceEdit.setText(String.format("%.2f",Double.parseDouble(mPriceEdit.getText().toString())));
    		}else{
    		
    	        mNetAmountEdit.setText(String.format("%.2f",(Double.parseDouble(mPriceEdit.getText().toString())+mVatTax+mOtherTax)));
    	        mAmountPaidEdit.setText(String.format("%.2f", (Double.parseDouble(mPriceEdit.getText().toString())+mVatTax+mOtherTax)));
    	       mPriceEdit.setText(String.format("%.2f",Double.parseDouble(mPriceEdit.getText().toString())));
    		}
         }
    	 
    	double mPriceCheck = 0,mVatCheck = 0,mOtherCheck = 0;
        CommonMethods.prtMsg("mTotalPriceValue::::::::: 131313131 "+mTotalPriceWithoutRound);
        for(int j=0;j<mTotalPriceWithoutRound.size();j++){
			 mPriceCheck = mPriceCheck + Double.valueOf(String.valueOf(mTotalPriceWithoutRound.get(j)));
       }
        for(int j=0;j<mTotalVatTaxWithoutRound.size();j++){
			 mVatCheck = mVatCheck + Double.valueOf(String.valueOf(mTotalVatTaxWithoutRound.get(j)));
      }
        for(int j=0;j<mTotalOtherTaxWithoutRound.size();j++){
			 mOtherCheck = mOtherCheck + Double.valueOf(String.valueOf(mTotalOtherTaxWithoutRound.get(j)));
       }
  	       mPriceEdit.setText(String.format("%.2f",mPriceCheck));
  	       mVatEdit.setText(String.format("%.2f",mVatCheck));
  	       mOtherTaxEdit.setText(String.format("%.2f",mOtherCheck));
  	       mNetAmountEdit.setText(String.format("%.2f",(mPriceCheck+mVatCheck+mOtherCheck)));
  	     mAmountPaidEdit.setText(String.format("%.2f", (mPriceCheck+mVatCheck+mOtherCheck)));
           
           if(mSnoDataList.size()==1){
         	  mPriceEdit.setText(String.valueOf("0"));
             mAmountPaidEdit.setText("0");
             mVatEdit.setText(String.valueOf(""));
              mOtherTaxEdit.setText(String.valueOf(""));
             mNetAmountEdit.setText(String.valueOf("0"));
             if(oamt<0){
               oamt=0;
             }
             mTotalCreditEdit.setText(String.format("%.2f",oamt));
             
              mCurrentCreditEdit.setText("0");
              mPrintBut.setText("Submit");
              mDiscountTouch=false;
              mDiscountEdit.setText("0");
              mAmountRecivedLayout.setVisibility(View.VISIBLE);
         }
	    	}
	    
	    CommonMethods.prtMsg("aaa"+items+itemqty);
	    if(mSnoDataList.size()==2){
	    	mSplitBut.setVisibility(View.GONE);
	    }
	    
	    mDynamicItemNameText = (InstantAutoComplete)findViewById(mItemNameID);
	    mDynamicQuantityText = (EditText)findViewById(mQuantityID);
	    mDynamicQuantityText.setFocusableInTouchMode(false);
	    mDynamicQuantityText.setFocusable(false);
	    mDynamicQuantityText.setError(null);
	    mDynamicItemNameText.requestFocus();
	    
	    CommonMethods.prtMsg("hhhhhhhhhhhh"+items+mRemovedItem);
	    CommonMethods.prtMsg("mTotalPriceValue::::::::: 11111 "+mTotalPriceWithoutRound);
	    }	    
	});
	}
}
