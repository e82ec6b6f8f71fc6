/*
 * Lists stock transfers from the local stocktransfer table, keeping one row per bill number, and
 * opens the item list for a tapped row. onCreate finds and sizes the header views, starts
 * SetListDataAsyncTask and installs a click listener. The listener passes the row's bill number,
 * date, destination route and dummy bill to StockTransferItemDetailsActivity. The background step
 * runs getAllData, which reads every row, numbers the rows from 1, filters them through
 * findDuplicates and leaves the result in mStockTrfList. The UI step shows that list through
 * StockTransferReportAdapter.
 */
package com.velvirex.billing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvirex.billing.adapter.StockTransferReportAdapter;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.StockTransferReportPojo;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StockTransferReportDetails extends Activity
{
    /**
     * Static, so shared with every instance and rewritten on each mScreenArrangement call.
     */
    public static double width = 0;
    public static double height = 0;

    KeralaBillingdb db;
    Context mParentAct;
    LinearLayout mHedderLayout;
    TextView mReportTitle, mSNoHedder, mBillNumberHedder, mToRouteHedder, mDateHedder;

    /**
     * Replaced in getAllData by a copy of mStockTrfList_dup once filtering is done.
     */
    List<StockTransferReportPojo> mStockTrfList = new ArrayList<StockTransferReportPojo>();
    /**
     * Only appended to by findDuplicates and not cleared in this class, so each call adds to what
     * earlier calls left.
     */
    List<StockTransferReportPojo> mStockTrfList_dup = new ArrayList<StockTransferReportPojo>();

    ListView mReportList;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stocktransfer_report);
        System.out.println("Devan on create");
        mParentAct = this;
        mIntVariable();
        mScreenArrangement();
        mReportTitle.setText("Stock Transfer Report");

        // The task runs on the thread pool. Until its onPostExecute sets the adapter the list has
        // no rows, so no click can reach the listener below.
        new SetListDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        mReportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast expects StockTransferReportAdapter.getItem to return the pojo for that
                // position.
                Object data = parent.getAdapter().getItem(position);
                StockTransferReportPojo dataPojo = (StockTransferReportPojo)data;
                Intent intent = new Intent(mParentAct, StockTransferItemDetailsActivity.class);
                // These are the keys StockTransferItemDetailsActivity reads in onCreate; that
                // screen then selects the transfer by all four values.
                intent.putExtra("bill_number",dataPojo.getmBillNumber());
                intent.putExtra("bill_date",dataPojo.getmDate());
                intent.putExtra("to_route",dataPojo.getmToRoute());
                intent.putExtra("dummy_bill",dataPojo.getmDummyBill());
                startActivity(intent);

            }
        });
    }

    public void mScreenArrangement()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        android.widget.LinearLayout.LayoutParams mHedderTextParam = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Integer percent widths that add up to the full screen. On a 1080-pixel-wide display the
        // route and date headers get 270, S.No gets 108 and bill number gets 432.
        mHedderTextParam.width = ((int)width *25)/100;
        mHedderTextParam.height = ((int)height *12)/100;
        mHedderTextParam.gravity=Gravity.CENTER;

        mToRouteHedder.setLayoutParams(mHedderTextParam);
        mDateHedder.setLayoutParams(mHedderTextParam);

        android.widget.LinearLayout.LayoutParams mHedderTextParam1 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mHedderTextParam1.width = ((int)width *10)/100;
        mHedderTextParam1.height = ((int)height *12)/100;
        mHedderTextParam1.gravity=Gravity.CENTER;
        mSNoHedder.setLayoutParams(mHedderTextParam1);

        android.widget.LinearLayout.LayoutParams mHedderTextParam2 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mHedderTextParam2.width = ((int)width *40)/100;
        mHedderTextParam2.height = ((int)height *12)/100;
        mHedderTextParam2.gravity=Gravity.CENTER;
        mBillNumberHedder.setLayoutParams(mHedderTextParam2);

        android.widget.LinearLayout.LayoutParams mTitleParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTitleParams.width =(int) width;
        mTitleParams.height = ((int)height *8)/100;
        mHedderTextParam.gravity=Gravity.CENTER;
        mReportTitle.setLayoutParams(mTitleParams);

    }

    public void mIntVariable()
    {
        mHedderLayout=(LinearLayout)findViewById(R.id.report_hedder_layout);
        mReportTitle=(TextView)findViewById(R.id.report_title_stock);
        mReportList=(ListView)findViewById(R.id.list_report);
        mReportList.setSmoothScrollbarEnabled(true);
        mReportList.setDrawingCacheEnabled(false);
        mReportList.setScrollingCacheEnabled(false);
        mSNoHedder=(TextView)findViewById(R.id.sno_hedder);
        mBillNumberHedder=(TextView)findViewById(R.id.bill_hedder);
        mToRouteHedder=(TextView)findViewById(R.id.toroute_hedder);
        mDateHedder=(TextView)findViewById(R.id.date_hedder);
    }

    /**
     * The query has no WHERE or ORDER BY, so every row is read in whatever order SQLite returns.
     * Serial numbers are assigned before filtering, so dropped rows leave gaps: bill numbers AB,
     * AB, CD get 1, 2, 3 and are shown as 1 and 3.
     */
    public void getAllData()
    {
        String selectQuery = "SELECT   billno, date,to_route, from_route, dummy_bill FROM stocktransfer";

        db = new KeralaBillingdb(getApplicationContext());
        db.open();
        SQLiteDatabase dbs = db.sqldb;
        Cursor c = dbs.rawQuery(selectQuery, null);
        int i = 1;
        // moveToFirst is false for an empty table, which leaves the list empty.
        if (c.moveToFirst())
        {
            do
            {
                StockTransferReportPojo td = new StockTransferReportPojo();
                td.setmBillNumber(c.getString(c.getColumnIndex("billno")));
                td.setmDate(c.getString(c.getColumnIndex("date")));
                td.setmToRoute(c.getString(c.getColumnIndex("to_route")));
                td.setmFromRoute(c.getString(c.getColumnIndex("from_route")));
                td.setmDummyBill(c.getString(c.getColumnIndex("dummy_bill")));
                td.setmSno(i);

                mStockTrfList.add(td);
                i++;
            } while (c.moveToNext());
        }
        c.close();
        dbs.close();
        // The return value is not used. The filtered rows are taken from mStockTrfList_dup and
        // copied into a new list that replaces the unfiltered one.
        findDuplicates(mStockTrfList);
        mStockTrfList = new ArrayList<StockTransferReportPojo>();
        mStockTrfList.addAll(mStockTrfList_dup);
    }

    /**
     * super finishes this screen before BillingReport is started.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        startActivity(new Intent(this, BillingReport.class));
    }

    // Keeps the first entry per bill number; entries without a usable bill number are all kept
    public List<StockTransferReportPojo> findDuplicates(List<StockTransferReportPojo> listContainingDuplicates)
    {


        Set<String> duplicateIds = new HashSet<>();



        Set<String> uniqueIds = new HashSet<>();
        // A bill number counts only when it is non-null and longer than one character. HashSet.add
        // returns false for a repeat, so only the first row with that number is kept. In order,
        // AB, AB, 7, 7 yields AB, 7, 7. The method returns the shared field, not a new list.
        for (StockTransferReportPojo yourInt : listContainingDuplicates)
        {
            if(yourInt.getmBillNumber() != null && yourInt.getmBillNumber().length()>1) {
                if (uniqueIds.add(yourInt.getmBillNumber())) {
                    mStockTrfList_dup.add(yourInt);
                }
            }else{
                mStockTrfList_dup.add(yourInt);
            }
        }
        return mStockTrfList_dup;
    }



    class SetListDataAsyncTask extends AsyncTask<String, Void, List<StockTransferReportPojo>> {
        private ProgressDialog dialogs;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogs = new ProgressDialog(mParentAct);
            dialogs.setMessage("Loading...");
            dialogs.show();
        }

        @Override
        protected List<StockTransferReportPojo> doInBackground(String... params) {
            getAllData();
            System.out.println("Devan sync");
            // Read after getAllData returns, so this is the filtered copy, not the list the rows
            // were first read into.
            return mStockTrfList;
        }

        @Override
        protected void onPostExecute(List<StockTransferReportPojo> result) {
            dialogs.dismiss();

            // An empty result sets no adapter, so the list view stays empty.
            if (result != null && result.size()>0) {

                Set<String> duplicateIds = new HashSet<>();
                System.out.println("Devan adp " + result.size());
                StockTransferReportAdapter adapter = new StockTransferReportAdapter(
                       StockTransferReportDetails.this, result);
                mReportList.setAdapter(adapter);
            }

            super.onPostExecute(result);
        }
    }
}
