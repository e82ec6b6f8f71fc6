package com.velvirex.billing;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.pojo.RouteVanRequest;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.List;

public class StockRouteTransfer extends Add {

    int mSnoID = 0;
    int mItemNameID = 500;
    int newpos = 501;
    int newquanpos = 0;
    int mSnoValue = 0;
    int table_count = 0;
    double mTotalPrice = 0;

    AnimationDrawable circleAnimation;
    String mEmpCode1, mStockID, mHSNCode, status;
    String d_name;
    LinearLayout mDynamicItemsTextLayout, mChildDynamicItemLayout;
    TextView mDynamicSnoText, mVatEdit, mOtherTaxEdit, mPriceEdit, mNetAmountEdit, mCurrentCreditEdit, mTotalCreditEdit;
    EditText mDiscountEdit, mAmountPaidEdit, mAmountRecivedEdit, toemp_id, mDynamicQuantityText;
    AutoCompleteTextView mDynamicItemNameText, mDynamicConversionText;
    Button mPrintBut, mCancelBut;


    boolean closeBtnCheck = false;
    ArrayList mSnoDataList = new ArrayList();
    ArrayList mPriceList = new ArrayList();
    ArrayList mTaxid = new ArrayList();
    ArrayList mTaxValue = new ArrayList();
    ArrayList mRemovedItem = new ArrayList();
    ArrayList mCheckItem = new ArrayList();
    List offeritems;

    ArrayList mRefferecnceItem = new ArrayList();

    InstantAutoComplete from_route, to_route;
    int mItemPos;
    List<String> arrayitem = new ArrayList<String>();
    List<String> arrayquan = new ArrayList<String>();
    List<String> arraystatus = new ArrayList<String>();
    String enteredItemName;
    String enteredQty;
    String enteredConversion;
    String enteredEmpId;
    String enteredFromRoute;
    String enteredToRoute;
    String qty;
    SharedPreferences pref;

    List<StockDto> stock_items;

    String db_item_id;
    String db_itemlotno;
    double db_price;
    ArrayList<RouteVanRequestItemDto> finalrouteitemlist = new ArrayList<RouteVanRequestItemDto>();
    ArrayList<RouteVanRequest> finalsto = new ArrayList<RouteVanRequest>();

    String from_route_name;

    String data;


    /**
     * Builds one RouteVanRequest from the filled item rows, publishes it through Constant, and
     * sends it as JSON. It does nothing when there is no connection, though the animation is still
     * started.
     */
    class startpreLoader implements Runnable {


        @Override
        public void run() {
            circleAnimation.start();

            // Cleared first so each run holds exactly one request.
            finalsto.clear();
            List<RouteVanRequestItemDto> routeitemlist = new ArrayList<RouteVanRequestItemDto>();
            CommonMethods.prtMsg("data is ::::::::::::::" + data);
            if (Connectivity.isConnected(StockRouteTransfer.this))

            {
                // Nothing in this runnable enables these buttons again.
                mPrintBut.setEnabled(false);
                mCancelBut.setEnabled(false);
                BillingConstant.conversionlist = new ArrayList<>();

                CommonMethods.prtMsg("sno:::;" + mSnoDataList.size());
                CommonMethods.prtMsg("child ::" + BillingConstant.childnet.size());

                RouteVanRequestItemDto ritem;
                routeitemlist.clear();
                finalrouteitemlist.clear();
                // Stops one short, so the last serial in mSnoDataList is never read here.
                for (int j = 0; j < mSnoDataList.size() - 1; j++) {
                    ritem = new RouteVanRequestItemDto();
                    // Row views are found by the row's serial number plus an offset: +500 item, +1000 quantity, +5000 unit
                    mDynamicItemNameText = (AutoCompleteTextView) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 500);
                    mDynamicQuantityText = (EditText) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 1000);
                    mDynamicConversionText = (AutoCompleteTextView) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 5000);

                    mDynamicItemNameText = (AutoCompleteTextView) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 500);
                    mDynamicQuantityText = (EditText) findViewById((Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 1000);


                    // Only rows with some item or quantity text are checked against the reference
                    // list.
                    if (!mDynamicItemNameText.getText().toString().trim().equalsIgnoreCase("") || !mDynamicQuantityText.getText().toString().trim().equalsIgnoreCase("")) {

                        if (!mRefferecnceItem.contains(mDynamicItemNameText.getText().toString()))
                        {
                            CommonMethods.prtMsg("qqqqqqqq" + mDynamicItemNameText.getText().toString() + offeritems + mDynamicItemNameText.getId() + j + mRemovedItem);
                            // Setting j to the size ends the loop after this pass. The rest of the
                            // body still runs for the current row.
                            j = mSnoDataList.size();
                            newpos = mDynamicItemNameText.getId();
                            mItemPos = mDynamicItemNameText.getId();

                            // Row serial 0 has item view id 0 + 500 = 500, which equals
                            // mItemNameID, so that row never opens the item dialog.
                            if (newpos != mItemNameID) {
                                if (!closeBtnCheck) {
                                    Toast.makeText(getApplicationContext(), "A", Toast.LENGTH_LONG).show();
                                    openDialogforItem();
                                }
                                // A set closeBtnCheck suppresses exactly one dialog and is then
                                // reset.
                                if (closeBtnCheck) {
                                    closeBtnCheck = false;
                                }
                            }
                        } else if (mDynamicQuantityText.getText().toString().length() < 0) {
                            // open quantity alert here
                            CommonMethods.prtMsg("qty::::;");
                            newquanpos = (Integer.valueOf(String.valueOf(mSnoDataList.get(j)))).intValue() + 1000;
                            j = mSnoDataList.size();
                            openDialogforQantity();

                        }
                    }
                    // Cleared for every row, so the inner loop below runs at most once and adds
                    // one entry per row.
                    arrayitem.clear();
                    arrayquan.clear();
                    arraystatus.clear();
                    // Rows with an empty quantity are left out of the request.
                    if (mDynamicQuantityText.getText().toString().length() != 0) {


                        enteredItemName = mDynamicItemNameText.getText().toString().trim();
                        arrayitem.add(enteredItemName);

                        enteredQty = mDynamicQuantityText.getText().toString().trim();
                        arrayquan.add(enteredQty);

                        enteredConversion = mDynamicConversionText.getText().toString().trim();
                        arraystatus.add(enteredConversion);

                        // These keep the values read on the last row with a quantity; the request
                        // below uses them.
                        enteredEmpId = toemp_id.getText().toString().trim();
                        enteredFromRoute = from_route.getText().toString().trim();
                        enteredToRoute = to_route.getText().toString().trim();


                        CommonMethods.prtMsg("item::::::" + enteredItemName + "      " + enteredItemName.toString().trim() + "arrayitem::" + arrayitem.size());
                        CommonMethods.prtMsg("quantity::::::" + enteredQty + "  " + arrayquan.toString());
                        CommonMethods.prtMsg("unit::::::" + enteredConversion);

                        CommonMethods.prtMsg("fromRoute::::::" + enteredFromRoute);
                        CommonMethods.prtMsg("EmpId::::::" + enteredEmpId);
                        CommonMethods.prtMsg("ToRoute::::::" + enteredToRoute);
                        CommonMethods.prtMsg("item:::::idddddddddd:" + db_item_id);

                        enteredItemName.toString().trim();
                        CommonMethods.prtMsg("item name is::size:" + arrayitem.size() + " routeitemlist" + routeitemlist.size());

                        for (int i = 0; i < arrayitem.size(); i++) {
                            String item_name1 = arrayitem.get(i).toString();
                            // Quotes in the item name are doubled so the SQL literal stays intact
                            String item = "SELECT * FROM ECPLStockdetails WHERE available_item = '" + item_name1.replace("'", "''") + "' AND route_id ='" + BillingConstant.getRouteId + "' AND stock_id not like 'ST%'";
                            CommonMethods.prtMsg("item query::::::::::" + item + "   " + enteredItemName.toString().trim() + "  " + routeitemlist.size());

                            // db_item_id, db_itemlotno, mHSNCode and mStockID are dereferenced
                            // below, so they must be non-null after this call.
                            itemdetails(item);


                            String qty = arrayquan.get(i).toString();
                            CommonMethods.prtMsg("qty ina rray is:::" + arrayquan.get(i).toString());
                            String status = arraystatus.get(i).toString();
                            CommonMethods.prtMsg("status" + arraystatus.get(i).toString());

                            ritem.setItemId(db_item_id.toString());
                            ritem.setQuantity(qty.toString());
                            ritem.setStatusMeasure(status.toString());
                            ritem.setLotNo(db_itemlotno.toString());
                            ritem.setPrice(db_price);
                            CommonMethods.prtMsg("rtiem" + ritem.getQuantity() + "  " + ritem.getStatusMeasure() + " rit" + ritem.getItemId() + "  " + ritem.getLotNo());
                            ritem.setHsnCode(mHSNCode.trim());
                            ritem.setStockId(mStockID.trim());
                            routeitemlist.add(ritem);
                        }
                    }

                }
                // finalrouteitemlist was cleared before the loop, so a repeated run does not
                // duplicate items.
                finalrouteitemlist.addAll(routeitemlist);
                CommonMethods.prtMsg("routeitemlist size is:::" + finalrouteitemlist.size() + "  " + finalrouteitemlist.toString() + "finalrouteitemlist::" + finalrouteitemlist.size() + "  " + finalrouteitemlist.toString() + "item name is:::");
                for (int k = 0; k < finalrouteitemlist.size(); k++) {
                    CommonMethods.prtMsg("finalrouteitemlist.add item::::::index :::::" + finalrouteitemlist.get(k).getItemId() + ":::::::::::" + finalrouteitemlist.get(k).getQuantity() + finalrouteitemlist.get(k).getLotNo() + "  " + finalrouteitemlist.size());
                }


                // Defaults to null when no login user is stored.
                mEmpCode1 = pref.getString("presentloginuser", null);
                RouteVanRequest dto = new RouteVanRequest();
                dto.setFromemp_id(mEmpCode1);
                dto.setToemp_id(enteredEmpId.toString().toUpperCase());
                dto.setFromroutename(enteredFromRoute.toString().toUpperCase());
                dto.setToroutename(enteredToRoute.toString().toUpperCase());
                dto.setRouteVanRequestItemDtos(finalrouteitemlist);
                // The bill date is epoch milliseconds taken at send time.
                dto.setBillDate(System.currentTimeMillis());

                dto.setBillStatus("withoutbill");
                CommonMethods.prtMsg("dto::" + dto.toString());

                finalsto.add(dto);

                // These are the same list instances, not copies, so later changes to finalsto or
                // finalrouteitemlist show through Constant.
                Constant.finalsto = finalsto;
                Constant.finalrouteitemlist = finalrouteitemlist;
                // data must be set before the mail call below, which sends this JSON.
                data = new Gson().toJson(dto);
                CommonMethods.prtMsg("Dataaaaaa  " + dto.toString());
                CommonMethods.prtMsg("finalsto::::" + finalsto.size());
                mPrintBut.setEnabled(false);
                for (int k = 0; k < finalrouteitemlist.size(); k++) {
                    CommonMethods.prtMsg("finalrouteitemlist.add item:::::::::::" + finalrouteitemlist.get(k).getItemId() + ":::::::::::" + finalrouteitemlist.get(k).getQuantity() + finalrouteitemlist.get(k).getLotNo() + "  " + finalrouteitemlist.size());
                }

                new getTransfer().execute();
                CommonMail.dataSend("stocktranpos", data, (Constant.emp_code + Constant.Emp_Id), "stocktrans");

            }
        }
    }

    /**
     * Starts the animation and sends the employee details.
     */
    class startpreLoader1 implements Runnable {


        @Override
        public void run() {
            circleAnimation.start();
            sendEmpdetails();
        }
    }

    /**
     * Clears the item table when it holds at least two rows, then loads the stock list for the
     * route.
     */
    class routestartpreLoader implements Runnable {


        @Override
        public void run() {
            circleAnimation.start();
            if (table_count >= 2) {

                if (mCheckItem.size() > 0) {

                    int pos = 0;
                    // pos ends at the last matching index. If nothing matches, it stays 0 and the
                    // first entry is removed.
                    for (int i = 0; i < mCheckItem.size(); i++) {
                        if (mCheckItem.get(i).toString().equalsIgnoreCase(mDynamicItemNameText.getText().toString())) {
                            pos = i;
                            CommonMethods.prtMsg("position of selected Item::::::::" + pos);
                        }
                    }
                    mCheckItem.remove(pos);
                }

                // Row layouts use ids from 4001. For example, table_count 3 hides 4001 and 4002. 8
                // is View.GONE.
                for (int i = 0; i < table_count - 1; i++) {

                    int b = (i) + 4001;
                    CommonMethods.prtMsg("valeeee:::::::::" + b);
                    mDynamicItemsTextLayout = (LinearLayout) findViewById(b);
                    mDynamicItemsTextLayout.setVisibility(8);
                }
                // The serial text view uses the id equal to table_count.
                mDynamicSnoText = (TextView) findViewById(table_count);
                mDynamicSnoText.setText("1");
                mSnoValue = 1;
                mVatEdit.setText("");
                mOtherTaxEdit.setText("");
                mPriceEdit.setText("");
                mDiscountEdit.setText("");
                mAmountPaidEdit.setText("");
                mNetAmountEdit.setText("");
                mCurrentCreditEdit.setText("");
                mTotalCreditEdit.setText("");
                mAmountRecivedEdit.setText("");

                CommonMethods.prtMsg("mtotal prc: before:" + mTotalPrice);
                mTotalPrice = 0.0;
                mSnoDataList.clear();
                mPriceList.clear();
                mTaxid.clear();
                mTaxValue.clear();
                // After the reset, the list holds only serial mSnoID, so row numbering starts
                // again from that serial.
                mSnoDataList.add(mSnoID);
                d_name = "";
                CommonMethods.prtMsg("called inside lopppioi");

            }
            from_route_name = from_route.getText().toString();
            CommonMethods.prtMsg("from_route::::::::" + from_route);
            // Not filtered by route. It takes every stock row with a nonzero quantity whose
            // stock_id does not start with ST.
            String s = "SELECT * FROM ECPLStockdetails WHERE  current_qty <> '0.0' AND stock_id not like 'ST%'";
            stock_items = queryItems(s);
            toemp_id.requestFocus();

            // Item entry stays disabled after the route is loaded.
            mDynamicItemsTextLayout.setEnabled(false);
            mChildDynamicItemLayout.setEnabled(false);
            mDynamicItemNameText.setEnabled(false);

            // Runs whether or not the table was reset.
            routePreloaderStop();
        }
    }



}
