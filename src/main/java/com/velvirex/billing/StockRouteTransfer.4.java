package com.velvirex.billing;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.brivofen.wifin.BillEASY.R;
import java.util.ArrayList;

/**
 * Builds one "child" block of the stock route transfer screen: a hidden shop and address row, a
 * coloured column header, the dynamic item rows, then the totals rows. All sizes are percentages
 * of the width and height fields.
 */
public class StockRouteTransfer extends Add
{
	/**
	 * Each call to childDesign replaces these references, so they always point at the most
	 * recently built block.
	 */
	TextView mLine,mChildSnoText,mChildItemNameText,mChildQuantityText,mChildConvertionText,
	mChildPriceText,mChildVatText,mChildOtherTaxText,mChildTotalPriceText,mChildDiscountPriceText,
	mChildNetamountText,mChildAdditionalText,mChildAddress,mChildCurrentcreditText,mChildTotalcreditText,mChildAmountPaidText;
	
	EditText mChildVatEdit,mChildOtherTaxEdit,mChildTotalPriceEdit,mChildDiscountPriceEdit,mChildAdditionalEdit,
	mChildNetamountEdit,mChildCurrentcreditEdit,mChildTotalcreditEdit,mChildAmountPaidEdit;
	
	LinearLayout mChildHedderLayout,mChildVatLayout,mChildAmountPaidLayout,mAddressLayout,mChildOtherTaxLayout,mChildTotalPriceLayout,mChildNetamountLayout,mChildCurrentcreditLayout,mChildTotalcreditLayout,mChildDiscountPriceLayoutradio,mChildAdditionalLayout;
	double mTotalPrice=0;
	
	AutoCompleteTextView mChildShopName;
	LinearLayout mChildLayout,mChildDynamicItemLayout,mChildDiscountPriceLayout;
	int width,height;
	
	/**
	 * The raw ArrayList holds whatever item rows are added elsewhere. Only its size is read here.
	 */
	ArrayList mSnoDataList=new ArrayList();
	/**
	 * Declaration order matters: mSplitAmountPassValue copies mSplitAmount after it is set, so
	 * both start at 5000. Swapping the two would make the step 0.
	 */
	double mSplitAmount=5000,mSplitAmountPassValue=mSplitAmount;
	/**
	 * These IDs are fixed, so every childDesign call reuses them. They stay unique only while a
	 * single block is on screen.
	 */
	int mChildShopNameID=20000,mChildAddressID=21000,mChildVatEditID=22000,mChildOtherTaxEditID=23000,mChildTotalPriceEditID=24000,mChildDiscountPriceEditID=25000,mChildAdditionalEditID=25500,mChildNetamountEditID=26000,mChildAmountPaidEditID=27000,mChildCurrentCreditEditID=29000,mChildTotalCreditEditID=30000;
	
	/**
	 * One entry per childDesign call. Each entry is the item count, as a String, at the point that
	 * block begins.
	 */
	ArrayList mRefferencePoint=new ArrayList();
	RadioGroup chrg;
	RadioButton chrbttonrs,chrbttonpr;
	
	/**
	 * Builds all views for a block and attaches them to mChildLayout. That field and
	 * mChildDynamicItemLayout are not created here and must be set first, or addView fails.
	 * Calling this again with the same mChildDynamicItemLayout also fails, because that view would
	 * already have a parent.
	 */
	public void childDesign()
	{
		// Records where this block's items start in mSnoDataList, before any new item is added.
		mRefferencePoint.add(String.valueOf(mSnoDataList.size()));
		mLine=new TextView(this);
		mLine.setBackgroundColor(Color.parseColor("#f07630"));
		
		mChildSnoText=new TextView(this);
		mChildSnoText.setBackgroundColor(Color.parseColor("#f07630"));
		mChildSnoText.setText("S.No");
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
		mChildPriceText.setText("Price");
		mChildPriceText.setTextColor(Color.WHITE);
		mChildPriceText.setGravity(Gravity.CENTER);
		mChildPriceText.setVisibility(View.GONE);
		
		//SHOP NAME
				mChildShopName=new AutoCompleteTextView(this);
				mChildShopName.setHint("Shop Name");
				mChildShopName.setBackgroundResource(R.drawable.border_style);
				mChildShopName.setId(mChildShopNameID);
				mChildShopName.setTextColor(Color.BLACK);
				mChildShopName.setGravity(Gravity.CENTER_VERTICAL);
				mChildShopName.setPadding(5,0,0,0);
				mChildShopName.setVisibility(View.GONE);
					
				//ADDRESS
				mChildAddress=new TextView(this);
				mChildAddress.setHint("Address");
				mChildAddress.setId(mChildAddressID);
				mChildAddress.setBackgroundResource(R.drawable.border_style);
				mChildAddress.setTextColor(Color.BLACK);
				mChildAddress.setGravity(Gravity.CENTER_VERTICAL);
				mChildAddress.setPadding(5,0,0,0);
				mChildAddress.setVisibility(View.GONE);
				
				mChildVatText=new TextView(this);
				mChildVatText.setText("Total Vat");
				mChildVatText.setTextColor(Color.BLACK);
				mChildVatText.setGravity(Gravity.CENTER_VERTICAL);
				mChildVatText.setVisibility(View.GONE);
				
				mChildOtherTaxText=new TextView(this);
				mChildOtherTaxText.setText("Other Tax");
				mChildOtherTaxText.setTextColor(Color.BLACK);
				mChildOtherTaxText.setGravity(Gravity.CENTER_VERTICAL);
				mChildOtherTaxText.setVisibility(View.GONE);
				
				mChildTotalPriceText=new TextView(this);
				mChildTotalPriceText.setText("Total Price");
				mChildTotalPriceText.setTextColor(Color.BLACK);
				mChildTotalPriceText.setGravity(Gravity.CENTER_VERTICAL);
				mChildTotalPriceText.setVisibility(View.GONE);
				
				mChildDiscountPriceText=new TextView(this);
				mChildDiscountPriceText.setText("Discount Price");
				mChildDiscountPriceText.setTextColor(Color.BLACK);
				mChildDiscountPriceText.setGravity(Gravity.CENTER_VERTICAL);
				mChildDiscountPriceText.setVisibility(View.GONE);
				
				mChildCurrentcreditText=new TextView(this);
				mChildCurrentcreditText.setText("Current Credit");
				mChildCurrentcreditText.setTextColor(Color.BLACK);
				mChildCurrentcreditText.setGravity(Gravity.CENTER_VERTICAL);
				mChildCurrentcreditText.setVisibility(View.GONE);
				
				mChildTotalcreditText=new TextView(this);
				mChildTotalcreditText.setText("Total Credit");
				mChildTotalcreditText.setTextColor(Color.BLACK);
				mChildTotalcreditText.setGravity(Gravity.CENTER_VERTICAL);
				mChildTotalPriceText.setVisibility(View.GONE);
				
				
				// 0 is LinearLayout.HORIZONTAL, so the Rs. and % buttons sit side by side.
				chrg=new RadioGroup(this);
				chrg.setOrientation(0);
				
				chrbttonrs=new RadioButton(this);
				chrbttonrs.setChecked(false);
				chrbttonrs.setTextColor(Color.BLACK);
				chrbttonrs.setText("Rs.");
				chrbttonrs.setVisibility(View.GONE);
				
				chrbttonpr=new RadioButton(this);
				// Percent is the default discount mode. Both buttons start GONE, so the user
				// cannot switch it until something makes them visible.
				chrbttonpr.setChecked(true);
				chrbttonpr.setTextColor(Color.BLACK);
				chrbttonpr.setText("%");
				chrbttonpr.setVisibility(View.GONE);
				
				chrg.addView(chrbttonrs);
				chrg.addView(chrbttonpr);
				
				mChildNetamountText=new TextView(this);
				mChildNetamountText.setText("Net Amount");
				mChildNetamountText.setTextColor(Color.BLACK);
				mChildNetamountText.setGravity(Gravity.CENTER_VERTICAL);
				mChildNetamountText.setVisibility(View.GONE);
				
				mChildAdditionalText=new TextView(this);
				mChildAdditionalText.setText("Other Discount");
				mChildAdditionalText.setTextColor(Color.BLACK);
				mChildAdditionalText.setGravity(Gravity.CENTER_VERTICAL);
				mChildAdditionalText.setVisibility(View.GONE);
				
				mChildAmountPaidText=new TextView(this);
				mChildAmountPaidText.setText("Amount Paid");
				mChildAmountPaidText.setTextColor(Color.BLACK);
				mChildAmountPaidText.setGravity(Gravity.CENTER_VERTICAL);
				mChildAmountPaidText.setVisibility(View.GONE);
				
				mChildVatEdit=new EditText(this);
				mChildVatEdit.setId(mChildVatEditID);
				mChildVatEdit.setVisibility(View.GONE);
				
				mChildOtherTaxEdit=new EditText(this);
				mChildOtherTaxEdit.setId(mChildOtherTaxEditID);
				mChildOtherTaxEdit.setVisibility(View.GONE);
				
				mChildTotalPriceEdit=new EditText(this);
				mChildTotalPriceEdit.setId(mChildTotalPriceEditID);
				
				mChildDiscountPriceEdit=new EditText(this);
				mChildDiscountPriceEdit.setId(mChildDiscountPriceEditID);
				// Decimal digits only, with no signed flag, so the keyboard offers no minus sign
				// for discount, other discount or amount paid.
				mChildDiscountPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				
				mChildNetamountEdit=new EditText(this);
				mChildNetamountEdit.setId(mChildNetamountEditID);
				
				
				mChildAdditionalEdit=new EditText(this);
				mChildAdditionalEdit.setId(mChildAdditionalEditID);
				mChildAdditionalEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				
				mChildAmountPaidEdit=new EditText(this);
				mChildAmountPaidEdit.setId(mChildAmountPaidEditID);
				mChildAmountPaidEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				
				mChildCurrentcreditEdit=new EditText(this);
				mChildCurrentcreditEdit.setId(mChildCurrentCreditEditID);
				
				mChildTotalcreditEdit=new EditText(this);
				mChildTotalcreditEdit.setId(mChildTotalCreditEditID);
			
				
			// Header columns are S.No 10%, Item Name 49%, Unit 12% and Qty 26%. That totals 97% of
			// width, plus 3 px left margin each. For a width of 1080 this gives 108, 529, 129 and
			// 280 px.
			mChildHedderLayout=new LinearLayout(this);
			mChildHedderLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			
			mChildHedderLayout.addView(mChildSnoText);
			mChildHedderLayout.addView(mChildItemNameText);
			mChildHedderLayout.addView(mChildConvertionText);
			mChildHedderLayout.addView(mChildQuantityText);
			
			//AMOUNT SUB LAYOUT
			mChildVatLayout=new LinearLayout(this);
			mChildVatLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildVatLayout.setVisibility(View.GONE);
			
			mChildOtherTaxLayout=new LinearLayout(this);
			mChildOtherTaxLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildOtherTaxLayout.setVisibility(View.GONE);
			
			mChildTotalPriceLayout=new LinearLayout(this);
			mChildTotalPriceLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildTotalPriceLayout.setVisibility(View.GONE);
			
			mChildDiscountPriceLayout=new LinearLayout(this);
			mChildDiscountPriceLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildDiscountPriceLayout.setVisibility(View.GONE);
			

			mChildDiscountPriceLayoutradio=new LinearLayout(this);
			mChildDiscountPriceLayoutradio.setOrientation(LinearLayout.HORIZONTAL);
			mChildDiscountPriceLayoutradio.setVisibility(View.GONE);
			
			mChildNetamountLayout=new LinearLayout(this);
			mChildNetamountLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildNetamountLayout.setVisibility(View.GONE);
			
			mChildAmountPaidLayout=new LinearLayout(this);
			mChildAmountPaidLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildAmountPaidLayout.setVisibility(View.GONE);
			
			mChildCurrentcreditLayout=new LinearLayout(this);
			mChildCurrentcreditLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildCurrentcreditLayout.setVisibility(View.GONE);
			
			mChildTotalcreditLayout=new LinearLayout(this);
			mChildTotalcreditLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildTotalcreditLayout.setVisibility(View.GONE);
			
			
			mChildAdditionalLayout=new LinearLayout(this);
			mChildAdditionalLayout.setOrientation(LinearLayout.HORIZONTAL);
			mChildAdditionalLayout.setVisibility(View.GONE);
			
				mChildVatLayout.addView(mChildVatText);
				mChildVatLayout.addView(mChildVatEdit);
				
				mChildOtherTaxLayout.addView(mChildOtherTaxText);
				mChildOtherTaxLayout.addView(mChildOtherTaxEdit);
				
				mChildTotalPriceLayout.addView(mChildTotalPriceText);
				mChildTotalPriceLayout.addView(mChildTotalPriceEdit);
				
				// The discount label sits in its own row above a second row holding the Rs./%
				// group and the discount field.
				mChildDiscountPriceLayoutradio.addView(mChildDiscountPriceText);
				mChildDiscountPriceLayout.addView(chrg);
				mChildDiscountPriceLayout.addView(mChildDiscountPriceEdit);
				
				mChildNetamountLayout.addView(mChildNetamountText);
				mChildNetamountLayout.addView(mChildNetamountEdit);
				
				mChildAdditionalLayout.addView(mChildAdditionalText);
				mChildAdditionalLayout.addView(mChildAdditionalEdit);
				
				mChildAmountPaidLayout.addView(mChildAmountPaidText);
				mChildAmountPaidLayout.addView(mChildAmountPaidEdit);
				
				mChildCurrentcreditLayout.addView(mChildCurrentcreditText);
				mChildCurrentcreditLayout.addView(mChildCurrentcreditEdit);
				
				mChildTotalcreditLayout.addView(mChildTotalcreditText);
				mChildTotalcreditLayout.addView(mChildTotalcreditEdit);
				//SHOP NAME & ADDRESS
				mAddressLayout=new LinearLayout(this);
				mAddressLayout.setOrientation(LinearLayout.HORIZONTAL);

				mAddressLayout.addView(mChildShopName);
				mAddressLayout.addView(mChildAddress);
				
			// The add order sets the on-screen order: shop and address, header, item rows, then
			// the totals from VAT down to total credit.
			mChildLayout.addView(mAddressLayout);
			mChildLayout.addView(mChildHedderLayout);
			mChildLayout.addView(mChildDynamicItemLayout);
			
			mChildLayout.addView(mChildVatLayout);
			mChildLayout.addView(mChildOtherTaxLayout);
			mChildLayout.addView(mChildTotalPriceLayout);
			mChildLayout.addView(mChildDiscountPriceLayoutradio);
			mChildLayout.addView(mChildDiscountPriceLayout);
			mChildLayout.addView(mChildAdditionalLayout);
			mChildLayout.addView(mChildNetamountLayout);
			mChildLayout.addView(mChildAmountPaidLayout);
			mChildLayout.addView(mChildCurrentcreditLayout);
			mChildLayout.addView(mChildTotalcreditLayout);
			
			//SHOPNAME PARAMS
			LinearLayout.LayoutParams ShopNameParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Zero width and height keep the shop name and address from taking space, even though
			// their row is visible.
			ShopNameParams.width=0;
			ShopNameParams.height=0;
			// Multiplying before dividing keeps the int arithmetic from collapsing. width*(3/100)
			// would always be 0. With width 1080 this margin is 32 px.
			ShopNameParams.leftMargin=width*3/100;
			ShopNameParams.bottomMargin=height*1/100;
			ShopNameParams.topMargin=height*1/100;
			ShopNameParams.gravity=Gravity.CENTER;
			
			// The same LayoutParams object is shared by both views, so changing it for one changes
			// the other.
			mChildShopName.setLayoutParams(ShopNameParams);
			mChildAddress.setLayoutParams(ShopNameParams);
			
			//S.no PARAMS
			LinearLayout.LayoutParams SnoParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			SnoParams.width=width*10/100;
			SnoParams.height=height*6/100;
			SnoParams.leftMargin=3;
			SnoParams.gravity=Gravity.CENTER;
			
			mChildSnoText.setLayoutParams(SnoParams);
			
			//itemname PARAMS
			LinearLayout.LayoutParams ItemNameParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ItemNameParams.width=width*49/100;
			ItemNameParams.height=height*6/100;
			ItemNameParams.gravity=Gravity.CENTER;
			ItemNameParams.leftMargin=3;
			mChildItemNameText.setLayoutParams(ItemNameParams);
			
			//qty PARAMS
			LinearLayout.LayoutParams QuantityParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			QuantityParams.width=width*26/100;
			QuantityParams.height=height*6/100;
			QuantityParams.leftMargin=3;
			QuantityParams.gravity=Gravity.CENTER;
			mChildQuantityText.setLayoutParams(QuantityParams);
			
			//con PARAMS
			LinearLayout.LayoutParams RateParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			RateParams.width=width*12/100;
			RateParams.height=height*6/100;
			RateParams.leftMargin=3;
			RateParams.gravity=Gravity.CENTER;
			mChildConvertionText.setLayoutParams(RateParams);
			
			
			//price PARAMS
			LinearLayout.LayoutParams average=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			average.width=0;
			average.height=0;
			average.gravity=Gravity.CENTER;
			average.leftMargin=3;
			mChildPriceText.setLayoutParams(average);
			
			
	
			//amount params
			LinearLayout.LayoutParams AmountParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Label 33% plus a 10% left margin, followed by a 50% edit field, uses 93% of the
			// width.
			AmountParams.width=width*33/100;
			AmountParams.height=height*6/100;
			AmountParams.leftMargin=width*10/100;
			AmountParams.gravity=Gravity.CENTER;
		
			// One shared params object for every totals label. Editing it resizes all of them.
			mChildVatText.setLayoutParams(AmountParams);
			mChildOtherTaxText.setLayoutParams(AmountParams);
			mChildTotalPriceText.setLayoutParams(AmountParams);
			mChildDiscountPriceText.setLayoutParams(AmountParams);
			mChildNetamountText.setLayoutParams(AmountParams);
			mChildAmountPaidText.setLayoutParams(AmountParams);
			mChildAdditionalText.setLayoutParams(AmountParams);
			mChildCurrentcreditText.setLayoutParams(AmountParams);
			mChildTotalcreditText.setLayoutParams(AmountParams);
	
			//amount radio params
			LinearLayout.LayoutParams AmountParamsrd=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The 7% margin plus the 36% radio group equal the label rows' 10% plus 33%. This
			// keeps the discount field aligned with the other 50% edit fields.
			AmountParamsrd.width=width*36/100;
			AmountParamsrd.height=height*6/100;
			AmountParamsrd.leftMargin=width*7/100;
			AmountParamsrd.gravity=Gravity.CENTER;
		
			chrg.setLayoutParams(AmountParamsrd);
	//amount edit params
			
			LinearLayout.LayoutParams AmountParams1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			AmountParams1.width=width*50/100;
			// Edit fields are 9% of height, taller than the 6% labels, so the labels are centred
			// against them.
			AmountParams1.height=height*9/100;
			AmountParams1.gravity=Gravity.CENTER;
			
			mChildVatEdit.setLayoutParams(AmountParams1);
			mChildOtherTaxEdit.setLayoutParams(AmountParams1);
			mChildTotalPriceEdit.setLayoutParams(AmountParams1);
			mChildDiscountPriceEdit.setLayoutParams(AmountParams1);
			mChildNetamountEdit.setLayoutParams(AmountParams1);
			mChildAmountPaidEdit.setLayoutParams(AmountParams1);
			mChildAdditionalEdit.setLayoutParams(AmountParams1);
			mChildCurrentcreditEdit.setLayoutParams(AmountParams1);
			mChildTotalcreditEdit.setLayoutParams(AmountParams1);
			
			//amount sub layout
			LinearLayout.LayoutParams AmountLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A single object supplies the 3% top gap for every totals row.
			AmountLayoutParams.topMargin=height*3/100;
			mChildVatLayout.setLayoutParams(AmountLayoutParams);
			mChildOtherTaxLayout.setLayoutParams(AmountLayoutParams);
			mChildTotalPriceLayout.setLayoutParams(AmountLayoutParams);
			mChildDiscountPriceLayout.setLayoutParams(AmountLayoutParams);
			mChildDiscountPriceLayoutradio.setLayoutParams(AmountLayoutParams);
			mChildNetamountLayout.setLayoutParams(AmountLayoutParams);
			mChildAmountPaidLayout.setLayoutParams(AmountLayoutParams);
			mChildAdditionalLayout.setLayoutParams(AmountLayoutParams);
			mChildCurrentcreditLayout.setLayoutParams(AmountLayoutParams);
			mChildTotalcreditLayout.setLayoutParams(AmountLayoutParams);
			//LINE
			LinearLayout.LayoutParams LineParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			LineParams.width=width;
			// The line is a fixed 3 px tall, independent of the screen size.
			LineParams.height=3;
			LineParams.topMargin=height*3/100;
			LineParams.bottomMargin=height*1/100;
			
			mLine.setLayoutParams(LineParams);
			
			// raises the split threshold once the total passes it
			mChildNetamountEdit.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					
					// Runs on every change to the net amount text, but compares mTotalPrice, which
					// is not read from that text. The threshold only rises and moves at most one
					// step per change. With mTotalPrice at 12000, the first change takes it from
					// 5000 to 10000 and the next from 10000 to 15000. It never goes back down.
					if(mTotalPrice>mSplitAmount)
					{
						mSplitAmount+=mSplitAmountPassValue;
					}
				}
				
			});
			

			
	}
}
