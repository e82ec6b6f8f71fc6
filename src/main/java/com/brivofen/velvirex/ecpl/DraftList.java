/*
 * Lists saved drafts and opens a chosen one for editing. fetchFrom reads distinct unique_time,
 * shop_name and shop_address rows from draft_shop into the static pendingShopList, and initialize
 * either shows them or sends the user Home when there are none. A tap stores the item's
 * unique_time in Constant.draft_position and opens DraftShopDetails. Constant.draft is reset to
 * false on create and set to true when rows exist or an item is tapped. queryDraftId runs a
 * caller-supplied query and returns the last "id" value it reads.
 */
package com.brivofen.velvirex.ecpl;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivofen.velvirex.ecpl.adapter.PendingShopAdapter;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.pojo.PendingShopListDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;

import java.util.ArrayList;
import java.util.List;

public class DraftList extends Activity {

    ListView  lv;
    /**
     * Static and shared, so other classes can read it; fetchFrom clears it first, and each entry's
     * id holds the draft's unique_time rather than a row id.
     */
    public static List<PendingShopListDto> pendingShopList = new ArrayList<PendingShopListDto>();
    String gettime;
    TextView txt_pending_count,txt_sent_count;
    int pending_count = 0;
    String draft_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_list);

        // Reset before fetching so it stays false when the table has no drafts.
        Constant.draft = false;
        // Must run before initialize, which decides between the list and Home based on whether
        // pendingShopList is empty.
        fetchFrom();
        initialize();

        BluetoothAdapter mBluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
        if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
        {
            mBluetoothAdapter.disable();
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long rowId) {

                CommonMethods.prtMsg("pos:::" + pos + " draft___" + draft_Id);

                // The item comes from the adapter, so its id is the unique_time that fetchFrom
                // stored.
                PendingShopListDto obj = (PendingShopListDto) parent.getAdapter().getItem(pos);
                String id = obj.getId();
                Constant.draft_position = id;
                CommonMethods.prtMsg("id is in::::" + id + "   " + Constant.draft_position);
                startActivity(new Intent(DraftList.this, DraftShopDetails.class));
                // Set after startActivity, but the new activity's onCreate runs later on the main
                // thread, so it still sees true.
                Constant.draft = true;

                CommonMethods.prtMsg("draft value in listttt draftslist class:::" + Constant.draft);
                finish();
            }
        });
    }

    public void initialize() {
        CommonManager common = new CommonManager(getApplicationContext());
        lv = (ListView) findViewById(R.id.listitemdraft);

        if (!pendingShopList.isEmpty()) {
            lv.setAdapter(new PendingShopAdapter(this, pendingShopList));
        } else {
            CommonMethods.prtMsg("There is no data in Drafts:::::");
            // Duration 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(DraftList.this,"There is no data in Drafts",0).show();
            startActivity(new Intent(DraftList.this, Home.class));
            finish();
        }
    }

/*To get shop id according to the particular date time through the draft for edit*/

    public String queryDraftId(String qry){
        // Every row overwrites draft_Id, so the value from the last row is returned; with no rows
        // or an SQLException the previous draft_Id is returned, which is null on a fresh instance.
        CommonMethods.prtMsg("queryDraftId is ::::"+qry);
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        int id_index;
        Cursor c = null;
        try{
            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("The queryDraftIdcount is ::::"+c.getCount());
            id_index = c.getColumnIndex("id");



            if(c.getCount() > 0){
                while(c.moveToNext()){
                    draft_Id = c.getString(id_index);
                    CommonMethods.prtMsg("queryDraftId :::::::::::::"+c.getString(id_index)+"    "+draft_Id);


                }
            }


        }catch(SQLException e){
        }
        db.close();
        return draft_Id;
    }

/*To get the whole drafts in drafts table*/

    public void fetchFrom(){
        // Cleared first so that calling this again does not duplicate entries in the shared list.
        pendingShopList.clear();

        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        int shop_name_index,shop_address_index,unique_index;
        Cursor c = null;
        try{

            // DISTINCT applies to all three columns together: two rows with the same unique_time
            // but different shop names give two entries with the same id.
            String draftQry = "SELECT DISTINCT unique_time,shop_name,shop_address FROM draft_shop";
            CommonMethods.prtMsg("qry in draftlist:::"+draftQry);
            c = db.open().getDatabaseObj().rawQuery(draftQry, null);
            shop_name_index = c.getColumnIndex("shop_name");
            shop_address_index = c.getColumnIndex("shop_address");
            unique_index = c.getColumnIndex("unique_time");
            CommonMethods.prtMsg("The drafts list in db ::::"+c.getCount());
            // Counts the distinct rows, which equals the number of entries added below.
            pending_count = c.getCount();


            if(c.getCount() > 0){
                while(c.moveToNext()){

                    String name = c.getString(shop_name_index);
                    String address=c.getString(shop_address_index);
                    String id = c.getString(unique_index);
                    gettime=c.getString(unique_index);
                    CommonMethods.prtMsg("gettime in draft is::"+c.getString(unique_index)+" and shop name is::::"+c.getString(shop_name_index)+" and address is :::"+c.getString(shop_address_index)+" and id is ::::");
                    PendingShopListDto p = new PendingShopListDto();
                    p.setShop_name(name);
                    p.setAddress(address);
                    p.setId(id);

                    pendingShopList.add(p);
                    Constant.draft = true;
                    CommonMethods.prtMsg("draft value in draftslist class:::"+Constant.draft);
                }

            }
        }catch(SQLException e){
            CommonMethods.prtMsg("Sql exception in drafts list in db  details ::::"+e.toString());
        }
        finally{
            // The finally block closes the cursor and the database both on success and after a
            // caught SQLException.
            c.close();
            db.close();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes explicitly to Home, because this screen finishes itself.
        startActivity(new Intent(DraftList.this, Home.class));
        finish();
    }
}
