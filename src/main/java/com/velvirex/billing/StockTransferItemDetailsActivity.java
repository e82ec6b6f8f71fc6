/*
 * Shows the items of one stock transfer with totals for quantity and price. onCreate finds and
 * sizes the views, reads bill_number, bill_date, to_route and dummy_bill from the launching
 * Intent's extras into fields, then starts SetListDataAsyncTask. The task's background step calls
 * getAllData, which looks up the matching stocktransfer row and parses its item_details JSON with
 * Gson into mRouteVanItemDetails. Its UI step gives that list to StockTransfer_ItemAdapter and
 * sums the items into tot_qty and tot_price. The extras have to be stored before the task starts,
 * because getAllData reads the date and route from the fields.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirex.billing.adapter.StockTransfer_ItemAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.RouteVanRequestItemDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

public class StockTransferItemDetailsActivity extends Activity {
    /**
     * Static, so shared by every instance and overwritten by each mScreenArrangement call. Kept as
     * double and cast to int before the percent math.
     */
    public static double width = 0;
    public static double height = 0;

    KeralaBillingdb db;
    Context mParentAct;
    LinearLayout mHedderLayout;
    TextView mReportTitle, mSNoHedder, mItemHedder, mQuantityHedder, totalPrice, totalrow, price_text1, totPrice_text2;
    TextView mPriceHedder;

    /**
     * Start at 0 for each activity instance and are only added to in onPostExecute.
     */
    public double tot_qty = 0;
    public double tot_price = 0;

    /**
     * Replaced by the parsed list when getAllData finds JSON; otherwise it stays this empty list.
     */
    List<RouteVanRequestItemDto> mRouteVanItemDetails = new ArrayList<RouteVanRequestItemDto>();
    List<RouteVanRequestItemDto> mStockTrfList = new ArrayList<RouteVanRequestItemDto>();
    ListView mReportList;

    /**
     * Stay null when the Intent has no extras.
     */
    String mBillNumberBundle = null, mBillDateBundle = null, mToRouteBundle = null, mDummyBill = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stocktraf_item);
        System.out.println("Devan on create");
        mParentAct = this;
        // mIntVariable must come first, because mScreenArrangement sets layout params on the views
        // it finds.
        mIntVariable();
        mScreenArrangement();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mBillNumberBundle = extras.getString("bill_number");
            mBillDateBundle = extras.getString("bill_date");
            mToRouteBundle = extras.getString("to_route");
            mDummyBill = extras.getString("dummy_bill");
        }
        mReportTitle.setText("Stock Transfer Item Details");

        // Runs on the shared thread pool rather than the default serial executor. No parameters
        // are passed, and doInBackground ignores them.
        new SetListDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void mScreenArrangement() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        android.widget.LinearLayout.LayoutParams mHedderTextParam = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The int cast applies to width before multiplying. On a 720 by 1280 display the quantity
        // and price headers get 180 by 153, S.No gets 72 and item gets 288, so the four header
        // widths add up to 100% of the screen.
        mHedderTextParam.width = ((int) width * 25) / 100;
        mHedderTextParam.height = ((int) height * 12) / 100;
        mHedderTextParam.gravity = Gravity.CENTER;

        mQuantityHedder.setLayoutParams(mHedderTextParam);
        mPriceHedder.setLayoutParams(mHedderTextParam);

        android.widget.LinearLayout.LayoutParams mHedderTextParam1 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mHedderTextParam1.width = ((int) width * 10) / 100;
        mHedderTextParam1.height = ((int) height * 12) / 100;
        mHedderTextParam1.gravity = Gravity.CENTER;
        mSNoHedder.setLayoutParams(mHedderTextParam1);

        android.widget.LinearLayout.LayoutParams mHedderTextParam2 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mHedderTextParam2.width = ((int) width * 40) / 100;
        mHedderTextParam2.height = ((int) height * 12) / 100;
        mHedderTextParam2.gravity = Gravity.CENTER;
        mItemHedder.setLayoutParams(mHedderTextParam2);

        android.widget.LinearLayout.LayoutParams mTitleParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mTitleParams.width = (int) width;
        mTitleParams.height = ((int) height * 8) / 100;
        mHedderTextParam.gravity = Gravity.CENTER;
        mReportTitle.setLayoutParams(mTitleParams);


        android.widget.LinearLayout.LayoutParams price_layout_textParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Here the division is done in double and then truncated. A height of 1280 gives a
        // 76-pixel top margin and height, and a width of 720 gives a 14-pixel left margin and a
        // 144-pixel width.
        price_layout_textParams.topMargin = (int) ((6 * height) / 100);
        price_layout_textParams.leftMargin = (int) ((2 * width) / 100);
        price_layout_textParams.height = (int) ((6 * height) / 100);
        price_layout_textParams.width = (int) ((20 * width) / 100);
        price_layout_textParams.bottomMargin = (int) ((3 * height) / 100);
        price_layout_textParams.gravity = Gravity.CENTER;

        // One params object is shared by both labels, as price_layoutParams below is shared by
        // both total fields.
        price_text1.setLayoutParams(price_layout_textParams);
        totPrice_text2.setLayoutParams(price_layout_textParams);


        android.widget.LinearLayout.LayoutParams price_layoutParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        price_layoutParams.topMargin = (int) ((5 * height) / 100);
        price_layoutParams.bottomMargin = (int) ((3 * height) / 100);
        price_layoutParams.leftMargin = (int) ((2 * width) / 100);
        price_layoutParams.width = (int) ((20 * width) / 100);
        price_layoutParams.height = (int) ((6 * height) / 100);
        price_layoutParams.gravity = Gravity.CENTER;

        totalrow.setLayoutParams(price_layoutParams);
        totalPrice.setLayoutParams(price_layoutParams);

    }

    public void mIntVariable() {
        mHedderLayout = (LinearLayout) findViewById(R.id.report_hedder_layout);
        mReportTitle = (TextView) findViewById(R.id.report_title_stock);
        mReportList = (ListView) findViewById(R.id.list_report);
        mReportList.setSmoothScrollbarEnabled(true);
        mReportList.setDrawingCacheEnabled(false);
        mReportList.setScrollingCacheEnabled(false);
        mSNoHedder = (TextView) findViewById(R.id.sno_hedder);
        mItemHedder = (TextView) findViewById(R.id.item_hedder);
        mQuantityHedder = (TextView) findViewById(R.id.quantity_hedder);
        mPriceHedder = (TextView) findViewById(R.id.price_hedder);
        totalPrice = (TextView) findViewById(R.id.text_price);
        totalrow = (TextView) findViewById(R.id.text_totalrow);
        price_text1 = (TextView) findViewById(R.id.report_textView1);
        totPrice_text2 = (TextView) findViewById(R.id.report_textView2);

    }

    /**
     * billNo and dummyBill come in as arguments, while the date and route are read from fields.
     * The four values are bound to the placeholders in the order billno, dummy_bill, date,
     * to_route.
     */
    public void getAllData(String billNo, String dummyBill) {
        String selectQuery = "SELECT  item_details  FROM stocktransfer " + "where billno = ? and dummy_bill = ? and date = ? and to_route = ?";

        db = new KeralaBillingdb(getApplicationContext());
        db.open();
        SQLiteDatabase dbs = db.sqldb;

        // String.valueOf turns a null field into the text null, so a missing extra is matched
        // against that literal text rather than SQL NULL.
        Cursor c = dbs.rawQuery(selectQuery, new String[]{String.valueOf(billNo), String.valueOf(dummyBill),
                String.valueOf(mBillDateBundle), String.valueOf(mToRouteBundle)});
        String dataJson = null;
        // Only the first matching row is read. With no match, dataJson stays null and
        // mRouteVanItemDetails is left as it was.
        if (c.moveToFirst()) {
            dataJson = c.getString(c.getColumnIndex("item_details"));
            CommonMethods.prtMsg("item dataaaa " + dataJson.toString());
        }
        c.close();
        dbs.close();

        if (dataJson != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, which a plain
            // List.class would lose to erasure, so Gson builds RouteVanRequestItemDto objects.
            mRouteVanItemDetails = gson.fromJson(dataJson, new TypeToken<List<RouteVanRequestItemDto>>() {
            }.getType());
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground on a pool thread,
     * so the dialog is shown before the query and dismissed after it.
     */
    class SetListDataAsyncTask extends AsyncTask<String, Void, List<RouteVanRequestItemDto>> {
        private ProgressDialog dialogs;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogs = new ProgressDialog(mParentAct);
            dialogs.setMessage("Loading...");
            dialogs.show();
        }

        @Override
        protected List<RouteVanRequestItemDto> doInBackground(String... params) {
            getAllData(mBillNumberBundle, mDummyBill);
            System.out.println("Devan sync");
            // Returns the field itself, not a copy, so onPostExecute and the adapter work on the
            // same list.
            return mRouteVanItemDetails;
        }

        @Override
        protected void onPostExecute(List<RouteVanRequestItemDto> result) {
            dialogs.dismiss();

            // With no items the adapter is not set and the totals are not written.
            if (result != null && result.size() > 0) {
                CommonMethods.prtMsg("Devan adp " + result.size());
                StockTransfer_ItemAdapter adapter = new StockTransfer_ItemAdapter(StockTransferItemDetailsActivity.this, result);
                mReportList.setAdapter(adapter);
                // Quantity text that is not a number is skipped silently. An exception while
                // adding a price is printed and that price is skipped. For quantities 2, abc and
                // 1.5 the quantity total is 3.50.
                for (RouteVanRequestItemDto mObj : result) {

                    try {
                        tot_qty += Double.parseDouble(mObj.getQuantity());
                    } catch (Exception e) {
                    }
                    try {
                        tot_price += mObj.getPrice();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // totalPrice receives the quantity sum and totalrow the price sum, each with two
                // decimals in the default locale.
                totalPrice.setText(String.format("%.2f", tot_qty));
                totalrow.setText(String.format("%.2f", tot_price));

            }

            super.onPostExecute(result);
        }

        public ProgressDialog getDialogs() {
            return dialogs;
        }

        public void setDialogs(ProgressDialog dialogs) {
            this.dialogs = dialogs;
        }
    }
}
