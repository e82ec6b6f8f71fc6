package com.velvirex.billing;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;

/**
 * Builds the per-bill summary block in code instead of from XML. It adds the shop and address row,
 * the item column header, the dynamic item rows and the totals and payment rows to mChildLayout.
 * It also watches the net amount so that a bill over mSplitAmount can be split.
 */
public class SaleScreen extends Add {
LinearLayout mAddressLayout;
InstantAutoComplete mChildShopName;
EditText mChildAddressEdit;
TextView mChildSnoText,mChildItemNameText,mChildQuantityText,mChildConvertionText,mChildPriceText;
TextView mChildVatText,mChildOtherTaxText,mChildTotalPriceText,mChildDiscountPriceText,mChildNetamountText,mChildAdditionalText,mChildCurrentcreditText,mChildTotalcreditText;
TextView mChildVatEdit,mChildOtherTaxEdit,mChildTotalPriceEdit,mChildNetamountEdit,mChildCurrentcreditEdit,mChildTotalcreditEdit;
EditText mChildDiscountPriceEdit,mChildAmountreceivededit,mChildAdditionalEdit;
EditText mChildAmountPaidEdit,mChildSalesOfficeredit;
TextView mChildAmountreceived,mChildAmountPaidText,mDynamicPaymentText;
Spinner mDynamicPaymentEdit;
RadioGroup chrg,chrg1;
RadioButton chrbttonrs,chrbttonpr,chrbttonrs1,chrbttonpr1;
LinearLayout mChildLayout,mChildHedderLayout,mChildDynamicItemLayout;
LinearLayout mChildVatLayout,mChildOtherTaxLayout,mChildTotalPriceLayout,mChildDiscountPriceLayout,
mChildNetamountLayout,mChildAdditionalLayout,mChildAmountPaidLayout,mChildCurrentcreditLayout,mChildTotalcreditLayout,mDynamicPaymentLayout,mChildAmountReceiveLayout,mChildSalesOfficerLayout;
LinearLayout mChildDiscountPriceLayoutradio,mChildotherDiscountPriceLayoutradio;

TextView mDynamicPriceText,mLine;
InstantAutoComplete mDynamicItemNameText,mDynamicConversionText,mRouteEdit;
EditText mDynamicQuantityText;
String mSplitItem,MSplitConvertion,mSplitPrice;
String mSplitQuantity;

 boolean f = true;
 boolean alert=false;
 /**
  * Row-count threshold for the split check. It starts at 2 and is replaced by the current row
  * count each time the split dialog path runs.
  */
 Integer splitchild=2;
 double mTotalPrice=0.00;
 double cutrrentQty=0.00;
/**
 * Only the size of this list is used here, as the number of item rows on the bill.
 */
ArrayList mSnoDataList=new ArrayList();
/**
 * The first element must be an integer string. It is the row index where the current split starts,
 * and the watcher parses it with Integer.valueOf.
 */
ArrayList mSplitRefferList=new ArrayList();
 int width,height;
 /**
  * Fixed view ids for the summary fields. Other code finds these views by id, so every view
  * created here always gets the same id.
  */
 int mChildShopNameID=20000;
 int mChildVatEditID=22000;
 int mChildOtherTaxEditID=23000;
 int mChildTotalPriceEditID=24000;
 int mChildDiscountPriceEditID=25000;
 int mChildAdditionalEditID=25500;
 int mChildNetamountEditID=26000;
 int mChildAmountPaidEditID=27000;
 int mChildCurrentCreditEditID=29000;
 int mChildTotalCreditEditID=30000;
 int mPriceTextPos,mQuantityPos;
 /**
  * Net amount limit above which the split dialog opens.
  */
 double mSplitAmount=5000.0;
 /**
  * Copied once when the object is constructed. Later changes to mSplitAmount do not update it.
  */
 double mSplitAmountPassValue=mSplitAmount;
 int mChildspinner=35000;
 boolean mclicked=false;
 int mChildpr=40000;
 int mChildrs=45000;
 int mChildpr1=50000;
 int mChildrs1=55000;
 int nChildgr=60000;
 int nChildgr1=65000;
 int mChildAddressIDEdit=70000;
 double mSplitTotalPrice=0;
 int mChildAmountreceiEditID=710000;
ArrayList mRefferencePoint=new ArrayList();
 
/**
 * Creates all summary views and appends them to mChildLayout. mChildLayout,
 * mChildDynamicItemLayout, mChildSalesOfficerLayout and mChildSalesOfficeredit must be non-null
 * before the call, because this method uses them but never creates them. width and height must
 * also be set first, since every size below is a percentage of them; with 0 every size is 0.
 */
public void childDesign(){
	
	// Records how many item rows exist when this block is built, as a string.
	mRefferencePoint.add(String.valueOf(mSnoDataList.size()));
	  mLine=new TextView(this);
	  mLine.setBackgroundColor(Color.parseColor("#ffffff"));
	 mChildSnoText=new TextView(this);
	 mChildSnoText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildSnoText.setText("S.NO");
	 mChildSnoText.setTextColor(Color.WHITE);
	 mChildSnoText.setGravity(Gravity.CENTER);
	 
	 mChildItemNameText=new TextView(this);
	 mChildItemNameText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildItemNameText.setText("Item Name");
	 mChildItemNameText.setTextColor(Color.WHITE);
	 mChildItemNameText.setGravity(Gravity.CENTER);
	 
	 mChildConvertionText=new TextView(this);
	 mChildConvertionText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildConvertionText.setText("Unit");
	 mChildConvertionText.setTextColor(Color.WHITE);
	 mChildConvertionText.setGravity(Gravity.CENTER);
	 
	 mChildQuantityText=new TextView(this);
	 mChildQuantityText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildQuantityText.setText("Qty");
	 mChildQuantityText.setTextColor(Color.WHITE);
	 mChildQuantityText.setGravity(Gravity.CENTER);
	 
	 mChildPriceText=new TextView(this);
	 mChildPriceText.setBackgroundColor(Color.parseColor("#f07630"));
	 mChildPriceText.setText("Price("+getResources().getString(R.string.Rs)+")");
	 mChildPriceText.setTextColor(Color.WHITE);
	 mChildPriceText.setGravity(Gravity.CENTER);
	 
	 
	 mChildShopName=new InstantAutoComplete(this);
	 mChildShopName.setHint("Shop Name");
	 mChildShopName.setBackgroundResource(R.drawable.border_style);
	 // Gives the view a fixed id, so a second call would produce a second view with the same id.
	 mChildShopName.setId(mChildShopNameID);
	 mChildShopName.setTextColor(Color.BLACK);
	 mChildShopName.setGravity(Gravity.CENTER_VERTICAL);
	 mChildShopName.setPadding(5, 0, 0, 0);

	 mChildAddressEdit= new EditText(this);
	 mChildAddressEdit.setHint("Enter Address");
	 mChildAddressEdit.setId(mChildAddressIDEdit);
	 mChildAddressEdit.setBackgroundResource(R.drawable.border_style);
	 mChildAddressEdit.setTextColor(Color.BLACK);
	 mChildAddressEdit.setGravity(Gravity.CENTER_VERTICAL);
	 mChildAddressEdit.setPadding(5, 0, 0, 0);
   	 mChildAddressEdit.setVisibility(EditText.VISIBLE);
	 
	 
	 mChildVatText=new TextView(this);
	 mChildVatText.setText("Total CGST("+getResources().getString(R.string.Rs)+")");	
	 mChildVatText.setTextColor(Color.BLACK);
	 mChildVatText.setGravity(Gravity.CENTER_VERTICAL);
	 
	
	 mChildOtherTaxText=new TextView(this);
	 mChildOtherTaxText.setText("Total SGST/UGST("+getResources().getString(R.string.Rs)+")");	
	 mChildOtherTaxText.setTextColor(Color.BLACK);
	 mChildOtherTaxText.setGravity(Gravity.CENTER_VERTICAL);
		
	 mChildTotalPriceText=new TextView(this);
	 mChildTotalPriceText.setText("Total Price("+getResources().getString(R.string.Rs)+")");
	 mChildTotalPriceText.setTextColor(Color.BLACK);
	 mChildTotalPriceText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildDiscountPriceText=new TextView(this);
	 mChildDiscountPriceText.setText("Discount Price");
	 mChildDiscountPriceText.setTextColor(Color.BLACK);
	 mChildDiscountPriceText.setGravity(Gravity.CENTER_VERTICAL);

	 
	 mChildCurrentcreditText=new TextView(this);
	 mChildCurrentcreditText.setText("Current Credit("+getResources().getString(R.string.Rs)+")");
	 mChildCurrentcreditText.setTextColor(Color.BLACK);
	 mChildCurrentcreditText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildTotalcreditText=new TextView(this);
	 mChildTotalcreditText.setText("Total Credit("+getResources().getString(R.string.Rs)+")");
	 mChildTotalcreditText.setTextColor(Color.BLACK);
	 mChildTotalcreditText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mDynamicPaymentText=new TextView(this);
	 mDynamicPaymentText.setText("Payment By");
	 mDynamicPaymentText.setTextColor(Color.BLACK);
	 mDynamicPaymentText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 
	 
	 chrg=new RadioGroup(this); 
     chrg.setOrientation(RadioGroup.HORIZONTAL);
     chrg.setId(nChildgr);
     
     
     
     chrbttonrs=new RadioButton(this);
     chrbttonrs.setTextColor(Color.BLACK);
     chrbttonrs.setText(""+getResources().getString(R.string.Rs));
     chrbttonrs.setId(mChildrs);
     chrbttonpr=new RadioButton(this);
     chrbttonpr.setTextColor(Color.BLACK);
     chrbttonpr.setText("%");
     chrbttonpr.setId(mChildpr);
     
     
     // The percent button is added before the rupee button, so "%" shows on the left.
     chrg.addView(chrbttonpr);
     chrg.addView(chrbttonrs);
     
     chrg1=new RadioGroup(this); 
     chrg1.setOrientation(RadioGroup.HORIZONTAL);
     chrg1.setId(nChildgr1);
     
     chrbttonrs1=new RadioButton(this);
     chrbttonrs1.setTextColor(Color.BLACK);
     chrbttonrs1.setText(""+getResources().getString(R.string.Rs));
     chrbttonrs1.setId(mChildrs1);
     chrbttonpr1=new RadioButton(this);
     chrbttonpr1.setTextColor(Color.BLACK);
     chrbttonpr1.setText("%");
     chrbttonpr1.setId(mChildpr1);
     
     
     // Same order as the first group: "%" first, then the rupee button.
     chrg1.addView(chrbttonpr1);
     chrg1.addView(chrbttonrs1);
     
	 
	 mChildNetamountText=new TextView(this);
	 mChildNetamountText.setText("Net Amount("+getResources().getString(R.string.Rs)+")");
	 mChildNetamountText.setTextColor(Color.BLACK);
	 mChildNetamountText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildAdditionalText=new TextView(this);
	 mChildAdditionalText.setText("Other Discount");
	 
	 
	 mChildAdditionalText.setTextColor(Color.BLACK);
	 mChildAdditionalText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildAmountreceived=new TextView(this);
	 mChildAmountreceived.setText("Amount Received("+getResources().getString(R.string.Rs)+")");
	 mChildAmountreceived.setTextColor(Color.BLACK);
	
	 mChildAmountPaidText=new TextView(this);
	 mChildAmountPaidText.setText("Amount Paid("+getResources().getString(R.string.Rs)+")");
	 mChildAmountPaidText.setTextColor(Color.BLACK);
	 mChildAmountPaidText.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 // These value fields are TextViews, not EditTexts, so the user cannot type in them. They only
	 // change through setText elsewhere.
	 mChildVatEdit=new TextView(this);
	 mChildVatEdit.setId(mChildVatEditID);
	
	 mChildVatEdit.setTextColor(Color.BLACK);
	 mChildVatEdit.setGravity(Gravity.CENTER_VERTICAL);

	 mChildOtherTaxEdit=new TextView(this);
	 mChildOtherTaxEdit.setId(mChildOtherTaxEditID);
	 
	 mChildOtherTaxEdit.setTextColor(Color.BLACK);
	 mChildOtherTaxEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 mChildTotalPriceEdit=new TextView(this);
	 mChildTotalPriceEdit.setId(mChildTotalPriceEditID);
	 
	 mChildTotalPriceEdit.setTextColor(Color.BLACK);
	 mChildTotalPriceEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 mChildDiscountPriceEdit=new EditText(this);
	 mChildDiscountPriceEdit.setId(mChildDiscountPriceEditID);
	 mChildDiscountPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
	 mChildDiscountPriceEdit.setTextColor(Color.BLACK);
	 mChildDiscountPriceEdit.setBackgroundResource(R.drawable.border_style);
	 mChildDiscountPriceEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	
	 mChildNetamountEdit=new TextView(this);
	 mChildNetamountEdit.setId(mChildNetamountEditID);
	 
	 mChildNetamountEdit.setTextColor(Color.BLACK);
	 mChildNetamountEdit.setGravity(Gravity.CENTER_VERTICAL);
		
	 
	 mChildAdditionalEdit=new EditText(this);
	 mChildAdditionalEdit.setId(mChildAdditionalEditID);
	 mChildAdditionalEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
	 mChildAdditionalEdit.setTextColor(Color.BLACK);
	 mChildAdditionalEdit.setBackgroundResource(R.drawable.border_style);
	 mChildAdditionalEdit.setGravity(Gravity.CENTER_VERTICAL);
	
	 
	
	 mChildAmountreceivededit=new EditText(this);
	 mChildAmountreceivededit.setId(mChildAmountreceiEditID);
	 mChildAmountreceivededit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
	 mChildAmountreceivededit.setTextColor(Color.BLACK);
	 mChildAmountreceivededit.setBackgroundResource(R.drawable.border_style);
	 mChildAmountreceivededit.setGravity(Gravity.CENTER_VERTICAL);
	
	 
	 mChildAmountPaidEdit=new EditText(this);
	 mChildAmountPaidEdit.setId(mChildAmountPaidEditID);
	 mChildAmountPaidEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
	 mChildAmountPaidEdit.setTextColor(Color.BLACK);
	 mChildAmountPaidEdit.setBackgroundResource(R.drawable.border_style);
	 mChildAmountPaidEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	 
	 mChildCurrentcreditEdit=new TextView(this);
	 mChildCurrentcreditEdit.setId(mChildCurrentCreditEditID);
	
	 mChildCurrentcreditEdit.setTextColor(Color.BLACK);
	 mChildCurrentcreditEdit.setGravity(Gravity.CENTER_VERTICAL);
	 
	 mChildTotalcreditEdit=new TextView(this);
	 mChildTotalcreditEdit.setId(mChildTotalCreditEditID);
	 
	 mChildTotalcreditEdit.setTextColor(Color.BLACK);
	 mChildTotalcreditEdit.setGravity(Gravity.CENTER_VERTICAL);
     
	 // The spinner gets its id and background here but no items.
	 mDynamicPaymentEdit=new Spinner(this);
	 mDynamicPaymentEdit.setId(mChildspinner);
	 mDynamicPaymentEdit.setBackgroundResource(R.drawable.spinner_border);
	
	 
	 mChildHedderLayout=new LinearLayout(this);
	 mChildHedderLayout.setOrientation(LinearLayout.HORIZONTAL);
	 mChildHedderLayout.addView(mChildSnoText);
	 mChildHedderLayout.addView(mChildItemNameText);
	 mChildHedderLayout.addView(mChildQuantityText);
	 mChildHedderLayout.addView(mChildConvertionText);
	 mChildHedderLayout.addView(mChildPriceText);
	 
	 
	 mChildVatLayout= new LinearLayout(this);
	 mChildVatLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildOtherTaxLayout= new LinearLayout(this);
	 mChildOtherTaxLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildTotalPriceLayout= new LinearLayout(this);
	 mChildTotalPriceLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildDiscountPriceLayout= new LinearLayout(this);
	 mChildDiscountPriceLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildotherDiscountPriceLayoutradio=new LinearLayout(this);
	 mChildotherDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildDiscountPriceLayoutradio= new LinearLayout(this);
	 mChildDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);
	 
	 
	 mChildNetamountLayout= new LinearLayout(this);
	 mChildNetamountLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildAmountPaidLayout= new LinearLayout(this);
	 mChildAmountPaidLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildCurrentcreditLayout= new LinearLayout(this);
	 mChildCurrentcreditLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildAmountReceiveLayout= new LinearLayout(this);
	 mChildAmountReceiveLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildTotalcreditLayout= new LinearLayout(this);
	 mChildTotalcreditLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mDynamicPaymentLayout= new LinearLayout(this);
	 mDynamicPaymentLayout.setOrientation(LinearLayout.HORIZONTAL);
	 
	 mChildAdditionalLayout= new LinearLayout(this);
	 mChildAdditionalLayout.setOrientation(LinearLayout.HORIZONTAL);
	
	 
	 mChildTotalPriceLayout.addView(mChildTotalPriceText);
	 mChildVatLayout.addView(mChildVatText);
	 mChildVatLayout.addView(mChildVatEdit);
	 mChildOtherTaxLayout.addView(mChildOtherTaxText);
	 mChildOtherTaxLayout.addView(mChildOtherTaxEdit);
	 mChildTotalPriceLayout.addView(mChildTotalPriceEdit);
	
	 mChildDiscountPriceLayoutradio.addView(mChildDiscountPriceText);
	 mChildDiscountPriceLayout.addView(chrg);
	 mChildDiscountPriceLayout.addView(mChildDiscountPriceEdit);
	 mChildNetamountLayout.addView(mChildNetamountText);
	 mChildNetamountLayout.addView(mChildNetamountEdit);
	 mDynamicPaymentLayout.addView(mDynamicPaymentText);
	 mDynamicPaymentLayout.addView(mDynamicPaymentEdit);
	 mChildotherDiscountPriceLayoutradio.addView(mChildAdditionalText);
	 mChildAdditionalLayout.addView(chrg1);
	 mChildAdditionalLayout.addView(mChildAdditionalEdit);
	 
	 mChildAmountPaidLayout.addView(mChildAmountPaidText);
	 mChildAmountPaidLayout.addView(mChildAmountPaidEdit);
	 
	 mChildCurrentcreditLayout.addView(mChildCurrentcreditText);
	 mChildCurrentcreditLayout.addView(mChildCurrentcreditEdit);
	 
	 mChildTotalcreditLayout.addView(mChildTotalcreditText);
	 mChildTotalcreditLayout.addView(mChildTotalcreditEdit);
	 mChildAmountReceiveLayout.addView(mChildAmountreceived);
	 mChildAmountReceiveLayout.addView(mChildAmountreceivededit);
	 
	 
	 mAddressLayout = new LinearLayout(this);
	 mAddressLayout.setOrientation(LinearLayout.HORIZONTAL);
	 mAddressLayout.addView(mChildShopName);
	 mAddressLayout.addView(mChildAddressEdit);
	 // The address row starts GONE, so it takes no space until it is made visible elsewhere.
	 mAddressLayout.setVisibility(LinearLayout.GONE);
	 mLine.setBackgroundColor(Color.parseColor("#f07630"));
	 // The order of these addView calls is the vertical order on screen. It runs divider, hidden
	 // shop/address row, column header, item rows, totals, taxes, both discounts, net amount,
	 // paid, credits, payment mode, then amount received.
	 mChildLayout.addView(mLine);
	 mChildLayout.addView(mAddressLayout);
	 mChildLayout.addView(mChildHedderLayout);
	 mChildLayout.addView(mChildDynamicItemLayout);
	 mChildLayout.addView(mChildTotalPriceLayout);
	 mChildLayout.addView(mChildVatLayout);
	 mChildLayout.addView(mChildOtherTaxLayout);
	 mChildLayout.addView(mChildDiscountPriceLayoutradio);
	 mChildLayout.addView(mChildDiscountPriceLayout);
	 mChildLayout.addView(mChildotherDiscountPriceLayoutradio);
	 mChildLayout.addView(mChildAdditionalLayout);
	 mChildLayout.addView(mChildNetamountLayout);
	 mChildLayout.addView(mChildAmountPaidLayout);
	 mChildLayout.addView(mChildCurrentcreditLayout);
	 mChildLayout.addView(mChildTotalcreditLayout);
	 mChildLayout.addView(mDynamicPaymentLayout);
	 mChildLayout.addView(mChildAmountReceiveLayout);
	 CommonMethods.prtMsg("teset value formChildNetamountLayout::"+mChildNetamountEditID+"amt paid::"+mChildAmountPaidEditID);
	
		/**
		 * LAYOUT LINEAR
		 */
		
		LinearLayout.LayoutParams ShopNameParams=new LinearLayout.LayoutParams(-2, -2);
		// All sizes here are integer percentages of the screen size. For example, width 720 and
		// height 1280 give a 288 x 115 box with a 21 px left margin and 12 px top and bottom
		// margins.
		ShopNameParams.width=((width*40)/100);
		ShopNameParams.height=((height*9)/100);
		ShopNameParams.leftMargin=(width*3)/100;
		ShopNameParams.bottomMargin=(height*1)/100;
		ShopNameParams.topMargin=(height*1)/100;
		ShopNameParams.gravity=Gravity.CENTER;
		mChildShopName.setLayoutParams(ShopNameParams);
		// The same LayoutParams instance is shared by the shop name and the address field.
		// Changing it later changes both.
		mChildAddressEdit.setLayoutParams(ShopNameParams);
		LinearLayout.LayoutParams ItemSnoParams=new LinearLayout.LayoutParams(-2, -2);
		// The header column widths are 8 + 35 + 12 + 12 + 31 = 98 percent of the width, plus a 3
		// px left margin on each of the five columns.
		ItemSnoParams.width=(width*8)/100;
		ItemSnoParams.height=((height*6)/100);
		ItemSnoParams.leftMargin=3;
		ItemSnoParams.gravity=Gravity.CENTER;
		mChildSnoText.setLayoutParams(ItemSnoParams);
		
		LinearLayout.LayoutParams ItemNameParams=new LinearLayout.LayoutParams(-2, -2);
		ItemNameParams.width=(width*35)/100;
		ItemNameParams.height=((height*6)/100);
		ItemNameParams.gravity=Gravity.CENTER;
		ItemNameParams.leftMargin=3;
		mChildItemNameText.setLayoutParams(ItemNameParams);
		
		LinearLayout.LayoutParams ItemquantityParams=new LinearLayout.LayoutParams(-2, -2);
		ItemquantityParams.width=(width*12)/100;
		ItemquantityParams.height=((height*6)/100);
		ItemquantityParams.leftMargin=3;
		ItemquantityParams.gravity=Gravity.CENTER;
		mChildQuantityText.setLayoutParams(ItemquantityParams);
		
		LinearLayout.LayoutParams ItemconParams=new LinearLayout.LayoutParams(-2, -2);
		ItemconParams.width=(width*12)/100;
		ItemconParams.height=((height*6)/100);
		ItemconParams.leftMargin=3;
		ItemconParams.gravity=Gravity.CENTER;
		mChildConvertionText.setLayoutParams(ItemconParams);
		
		LinearLayout.LayoutParams ItemPriceParams=new LinearLayout.LayoutParams(-2, -2);
		ItemPriceParams.width=(width*31)/100;
		ItemPriceParams.height=((height*6)/100);
		ItemPriceParams.gravity=Gravity.CENTER;
		ItemPriceParams.leftMargin=3;
		mChildPriceText.setLayoutParams(ItemPriceParams);
		
		
		// Each summary row is a 35 percent label next to a 50 percent value. At width 720 that is
		// 252 px and 360 px.
		LinearLayout.LayoutParams AmountParams=new LinearLayout.LayoutParams(-2, -2);
		AmountParams.width=(width*35)/100;
		AmountParams.height=((height*7)/100);
		AmountParams.gravity=Gravity.CENTER_VERTICAL;
		mChildVatText.setLayoutParams(AmountParams);
		mChildOtherTaxText.setLayoutParams(AmountParams);
		mChildTotalPriceText.setLayoutParams(AmountParams);
		mChildDiscountPriceText.setLayoutParams(AmountParams);
		mChildNetamountText.setLayoutParams(AmountParams);
		mChildAdditionalText.setLayoutParams(AmountParams);
		mChildCurrentcreditText.setLayoutParams(AmountParams);
		mChildTotalcreditText.setLayoutParams(AmountParams);
		mDynamicPaymentText.setLayoutParams(AmountParams);
		mChildAmountPaidText.setLayoutParams(AmountParams);
		mChildAmountreceived.setLayoutParams(AmountParams);
		
		// The rupee/percent radio groups sit at 36 percent width, in front of the discount inputs.
		LinearLayout.LayoutParams AmountParamsrd=new LinearLayout.LayoutParams(-2, -2);
		AmountParamsrd.width=(width*36)/100;
		AmountParamsrd.height=((height*6)/100);
		AmountParamsrd.gravity=Gravity.CENTER;
		chrg.setLayoutParams(AmountParamsrd);
		chrg1.setLayoutParams(AmountParamsrd);
		
		LinearLayout.LayoutParams AmountParams1=new LinearLayout.LayoutParams(-2, -2);
		AmountParams1.width=(width*50)/100;
		AmountParams1.height=((height*7)/100);
		AmountParams1.gravity=Gravity.CENTER_VERTICAL;
		mChildVatEdit.setLayoutParams(AmountParams1);
		mChildOtherTaxEdit.setLayoutParams(AmountParams1);
		mChildTotalPriceEdit.setLayoutParams(AmountParams1);
		mChildDiscountPriceEdit.setLayoutParams(AmountParams1);
		mChildNetamountEdit.setLayoutParams(AmountParams1);
		mChildAdditionalEdit.setLayoutParams(AmountParams1);
		mChildCurrentcreditEdit.setLayoutParams(AmountParams1);
		mChildTotalcreditEdit.setLayoutParams(AmountParams1);
		
		// The -2 arguments are WRAP_CONTENT. Only a top margin of 2 percent of the height is set,
		// and this one instance is shared by every row layout listed.
		LinearLayout.LayoutParams AmountLayoutParams=new LinearLayout.LayoutParams(-2, -2); 
		AmountLayoutParams.topMargin=(height*2)/100;
		AmountLayoutParams.gravity=Gravity.CENTER;
		mChildVatLayout.setLayoutParams(AmountLayoutParams);
		mChildOtherTaxLayout.setLayoutParams(AmountLayoutParams);
		mChildTotalPriceLayout.setLayoutParams(AmountLayoutParams);
		mChildDiscountPriceLayout.setLayoutParams(AmountLayoutParams);
		mChildNetamountLayout.setLayoutParams(AmountLayoutParams);
		mChildAmountPaidLayout.setLayoutParams(AmountLayoutParams);
		mChildAdditionalLayout.setLayoutParams(AmountLayoutParams);
		mChildCurrentcreditLayout.setLayoutParams(AmountLayoutParams);
		mChildAmountReceiveLayout.setLayoutParams(AmountLayoutParams);
		// mChildSalesOfficerLayout is not created in this method and must already exist.
		mChildSalesOfficerLayout.setLayoutParams(AmountLayoutParams);
		mChildTotalcreditLayout.setLayoutParams(AmountLayoutParams);
		mDynamicPaymentLayout.setLayoutParams(AmountLayoutParams);
		
		LinearLayout.LayoutParams AmountLayoutParams3=new LinearLayout.LayoutParams(-2, -2); 
		AmountLayoutParams3.width=(width*50)/100;
		AmountLayoutParams3.height=(height*8)/100;
		AmountLayoutParams3.gravity=Gravity.CENTER_VERTICAL;
		mDynamicPaymentEdit.setLayoutParams(AmountLayoutParams3);
		
		LinearLayout.LayoutParams AmountLayoutParams4=new LinearLayout.LayoutParams(-2, -2); 
		AmountLayoutParams4.width=(width*50)/100;
		AmountLayoutParams4.height=(height*7)/100;
		AmountLayoutParams4.gravity=Gravity.CENTER_VERTICAL;
		mChildAmountPaidEdit.setLayoutParams(AmountLayoutParams4);
		mChildAmountreceivededit.setLayoutParams(AmountLayoutParams4);
		// mChildSalesOfficeredit is not created in this method and must already exist.
		mChildSalesOfficeredit.setLayoutParams(AmountLayoutParams4);
		
		// Used for the label-only rows above each discount input. They are indented by 7 percent
		// of the width.
		LinearLayout.LayoutParams AmountLayoutParams2=new LinearLayout.LayoutParams(-2, -2); 
		AmountLayoutParams2.topMargin=(height*1)/100;
		AmountLayoutParams2.gravity=Gravity.CENTER_VERTICAL;
		AmountLayoutParams2.leftMargin=(width*7)/100;
		mChildDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams2);
		mChildotherDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams2);
		
		
		
		
		
		// Text sizes are in sp, chosen by screen width in pixels. Width 600 and above gives 16,
		// 502 to 599 gives 15, 261 to 499 gives 14, and 260 or less gives 13.
		if(width>=600)
		{
		mChildVatEdit.setTextSize(16);
		mChildOtherTaxEdit.setTextSize(16);
		mChildTotalPriceEdit.setTextSize(16);
		mChildDiscountPriceEdit.setTextSize(16);
		mChildNetamountEdit.setTextSize(16);
		mChildAmountPaidEdit.setTextSize(16);
		mChildAdditionalEdit.setTextSize(16);
		mChildCurrentcreditEdit.setTextSize(16);
		mChildTotalcreditEdit.setTextSize(16);
		mChildShopName.setTextSize(16);
		mChildAddressEdit.setTextSize(16);
		mChildAmountreceived.setTextSize(16);
		mChildAmountreceivededit.setTextSize(16);
		
		mChildVatText.setTextSize(16);
		mChildOtherTaxText.setTextSize(16);
		mChildTotalPriceText.setTextSize(16);
		mChildDiscountPriceText.setTextSize(16);
		mChildNetamountText.setTextSize(16);
		mChildAmountPaidText.setTextSize(16);
		mChildAdditionalText.setTextSize(16);
		mChildCurrentcreditText.setTextSize(16);
		mChildTotalcreditText.setTextSize(16);
		mDynamicPaymentText.setTextSize(16);
		}
		else if(width>501&&width<600)
		{
			mChildVatEdit.setTextSize(15);
			mChildOtherTaxEdit.setTextSize(15);
			mChildTotalPriceEdit.setTextSize(15);
			mChildDiscountPriceEdit.setTextSize(15);
			mChildNetamountEdit.setTextSize(15);
			mChildAmountPaidEdit.setTextSize(15);
			mChildAdditionalEdit.setTextSize(15);
			mChildCurrentcreditEdit.setTextSize(15);
			mChildTotalcreditEdit.setTextSize(15);
			mChildShopName.setTextSize(15);
			mChildAddressEdit.setTextSize(15);
			mChildAmountreceived.setTextSize(15);
			mChildAmountreceivededit.setTextSize(15);
			
			mChildVatText.setTextSize(15);
			mChildOtherTaxText.setTextSize(15);
			mChildTotalPriceText.setTextSize(15);
			mChildDiscountPriceText.setTextSize(15);
			mChildNetamountText.setTextSize(15);
			mChildAmountPaidText.setTextSize(15);
			mChildAdditionalText.setTextSize(15);
			mChildCurrentcreditText.setTextSize(15);
			mChildTotalcreditText.setTextSize(15);
			mDynamicPaymentText.setTextSize(15);
		}
		else if(width>260&&width<500)
		{
			mChildVatEdit.setTextSize(14);
			mChildOtherTaxEdit.setTextSize(14);
			mChildTotalPriceEdit.setTextSize(14);
			mChildDiscountPriceEdit.setTextSize(14);
			mChildNetamountEdit.setTextSize(14);
			mChildAmountPaidEdit.setTextSize(14);
			mChildAdditionalEdit.setTextSize(14);
			mChildCurrentcreditEdit.setTextSize(14);
			mChildTotalcreditEdit.setTextSize(14);
			mChildShopName.setTextSize(14);
			mChildAddressEdit.setTextSize(14);
			mChildAmountreceived.setTextSize(14);
			mChildAmountreceivededit.setTextSize(14);
			
			mChildVatText.setTextSize(14);
			mChildOtherTaxText.setTextSize(14);
			mChildTotalPriceText.setTextSize(14);
			mChildDiscountPriceText.setTextSize(14);
			mChildNetamountText.setTextSize(14);
			mChildAmountPaidText.setTextSize(14);
			mChildAdditionalText.setTextSize(14);
			mChildCurrentcreditText.setTextSize(14);
			mChildTotalcreditText.setTextSize(14);
			mDynamicPaymentText.setTextSize(14);
		}
		else if(width<=260)
		{
			mChildVatEdit.setTextSize(13);
			mChildOtherTaxEdit.setTextSize(13);
			mChildTotalPriceEdit.setTextSize(13);
			mChildDiscountPriceEdit.setTextSize(13);
			mChildNetamountEdit.setTextSize(13);
			mChildAmountPaidEdit.setTextSize(13);
			mChildAdditionalEdit.setTextSize(13);
			mChildCurrentcreditEdit.setTextSize(13);
			mChildTotalcreditEdit.setTextSize(13);
			mChildShopName.setTextSize(13);
			mChildAddressEdit.setTextSize(13);
			mChildAmountreceived.setTextSize(13);
			mChildAmountreceivededit.setTextSize(13);
			
			mChildVatText.setTextSize(13);
			mChildOtherTaxText.setTextSize(13);
			mChildTotalPriceText.setTextSize(13);
			mChildDiscountPriceText.setTextSize(13);
			mChildNetamountText.setTextSize(13);
			mChildAmountPaidText.setTextSize(13);
			mChildAdditionalText.setTextSize(13);
			mChildCurrentcreditText.setTextSize(13);
			mChildTotalcreditText.setTextSize(13);
			mDynamicPaymentText.setTextSize(13);
		}
		
		
		// A 3 px high divider across the full width. It has a top margin of 3 percent and a bottom
		// margin of 1 percent of the height.
		LinearLayout.LayoutParams LineParams=new LinearLayout.LayoutParams(-2, -2);
		LineParams.width=width;
		LineParams.height=3;
		LineParams.topMargin=(height*3)/100;
		LineParams.bottomMargin=(height*1)/100;
		
		mLine.setLayoutParams(LineParams);
		// Opens the split dialog once the net amount first exceeds the split limit
		mChildNetamountEdit.addTextChangedListener(new TextWatcher() {

        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                        int arg3) {
        }

        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,         int arg3) {
        }

        // Runs after every setText on the net amount, including the updates made while rows are
        // being recalculated.
        public void afterTextChanged(Editable arg0) 
        {
             	
            	// While mclicked is true the watcher only logs, so no split check happens.
            	if(mclicked)
            	{
            		CommonMethods.prtMsg("asha Check mChildNetamountEdit::::::"+mChildAmountPaidEdit.getText().toString());
                	
            		CommonMethods.prtMsg(" f is: in net amt::::::::after:::"+f+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
            	}else{
            		
            	Integer  s=mSnoDataList.size();
            	
            	CommonMethods.prtMsg(" f is: in net amt:::::::::::"+s+"   "+splitchild+"sno data"+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
        		
            		 // f becomes false once the row count passes the threshold. Nothing here sets
            		 // it back to true.
            		 if(s>splitchild)
            		 {
			             f=false;
            		 }
            		 
            		 
            		 		
            		 CommonMethods.prtMsg(" f is: in net amt:::::::::::"+mSplitRefferList.get(0).toString()+mSnoDataList.size());
            		 // This loop only logs. It runs from the split start index up to the
            		 // second-to-last row.
            		 for(int k=Integer.valueOf(mSplitRefferList.get(0).toString());k<mSnoDataList.size()-1;k++)
            		 {
            			 CommonMethods.prtMsg("KKKKKKKKKU"+k+mSplitRefferList.get(0).toString()+mSnoDataList.size()+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
            		 }
     		 // The number of rows after the split start, excluding the last row. For example, 6
     		 // rows with a start of 2 give 3. It requires mSplitRefferList to have at least one
     		 // element, otherwise get(0) throws.
     		 int splitOk=mSnoDataList.size()-1-Integer.valueOf(mSplitRefferList.get(0).toString());
     		 CommonMethods.prtMsg(" splitOk::::::::::"+f+splitOk);
     		 CommonMethods.prtMsg(" chenge boolean:: parent"+f+s+"boo"+f+"sizze"+splitchild+"alert"+alert+"price"+mTotalPrice+"split amt"+mSplitAmount+"net id:::"+mChildNetamountEditID+" amt id "+mChildAmountPaidEditID);
      			     
     		 // The net amount text must always parse as a double. Empty or non-numeric text makes
     		 // Double.valueOf throw inside the watcher. The alert flag keeps the dialog from
     		 // reopening on later text changes.
     		 if(!alert &&Double.valueOf(mChildNetamountEdit.getText().toString())>mSplitAmount)
  			{
     			 // Set before the dialog opens, so a setText made while the dialog is showing does
     			 // not trigger it again.
     			 alert=true;
				
				CommonMethods.prtMsg("alrt value is:::"+mSplitAmount+"   "+mSplitAmountPassValue+"mTotalPrice "+mTotalPrice);
	
				 // The row's views are found through id offsets from the quantity field. The item
				 // name is at mQuantityPos - 500 and the unit is at mQuantityPos + 4000. For
				 // example, quantity id 1500 gives name id 1000 and unit id 5500. All four views
				 // must exist, or getText fails.
				 mDynamicPriceText=(TextView)findViewById(mPriceTextPos);
				 mDynamicItemNameText=(InstantAutoComplete)findViewById(mQuantityPos-500);
				mDynamicQuantityText=(EditText)findViewById(mQuantityPos);
				mDynamicConversionText=(InstantAutoComplete)findViewById(mQuantityPos+4000);
			    
				
				CommonMethods.prtMsg("HHHHHHHHHHHHHN"+mDynamicQuantityText.getText().toString());
					// These values capture the last edited row as it was when the limit was
					// crossed.
					mSplitQuantity=mDynamicQuantityText.getText().toString();
					mSplitItem=mDynamicItemNameText.getText().toString();
					 MSplitConvertion=mDynamicConversionText.getText().toString();
					 mSplitPrice=mDynamicPriceText.getText().toString();
					 // The total price text must also be numeric here.
					 mSplitTotalPrice=Double.valueOf(mChildTotalPriceEdit.getText().toString());
				// cutrrentQty starts at 0.00, so the dialog opens unless it has been set negative.
				// In that case the alert flag is cleared so the check can fire again.
				if(cutrrentQty>=0.00)
			  {
				splitDialog();
			  }else{
				  alert=false;
			  }
			    
		        CommonMethods.prtMsg("alrt value is:::"+mSplitAmount+"   "+mSplitAmountPassValue+" mTotalPricemTotalPrice"+mTotalPrice);
		      	CommonMethods.prtMsg(" f is: in net amt:::::::::::"+f+mSnoDataList.size());
		      	// The row count now becomes the new threshold for the f check. From the third row
		      	// on, the route field is disabled.
		      	splitchild=mSnoDataList.size();
		    		 if(splitchild>2)
    		 		{
    		 			mRouteEdit.setEnabled(false);
    		 		}
    		 		    	
		      
		  }
			}
			
        }
       
     });
	
}}
