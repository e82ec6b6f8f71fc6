package com.velvirex.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.EmployeeRouteRequest;
import com.velvirex.billing.pojo.EmployeeRouteResponse;
import com.velvirex.billing.pojo.Route;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.httpconnection.HttpConfig;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Connectivity;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.velvirex.ecpl.utils.WebConfig;
import com.brivofen.wifin.BillEASY.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockTransferInvoice extends Add {

    /**
     * Static, so these views are shared by every instance of this activity and are held after it
     * finishes.
     */
    public static InstantAutoComplete to_route;
    public static EditText toemp_id;

    int emp_route_id;

    String emp_route_name;
    String[] acv_route;
    String[] acv_toroute;
    String[] routeid;

    List<String> emproutename=new ArrayList<>();
    List<String> arrayrouteid = new ArrayList<>();
    List<String> arrayroutename = new ArrayList<>();
    String employeedata;
    String status;
    String data;
    String r_id;
    String r_name;
    String res;
    boolean json_valid = false;

    AlertDialog alertDialog;
    AnimationDrawable circleAnimation;
    LinearLayout mDynamicItemLayout;
    InstantAutoComplete mDynamicItemNameText;
    LinearLayout mDynamicItemsTextLayout;
    List<StockDto> stock_items;
    SharedPreferences pref;


    /**
     * Saves the route under "sale_route_value". pref must already be assigned. commit() writes
     * synchronously on the calling thread.
     */
    private void firstRouteValue(String prod_name){
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("sale_route_value", prod_name);
        editor.commit();
        CommonMethods.prtMsg("value in first route value is::"+prod_name);
    }

    /**
     * Truncates toward zero to decimal_num places. ROUND_DOWN for positives and ROUND_CEILING for
     * zero or negatives both drop the extra digits without rounding up in magnitude. For example,
     * 2.789 at 2 places gives 2.78, and -2.789 gives -2.78. Going through String.valueOf keeps the
     * double's short decimal form, so 0.1 stays 0.1 instead of its long binary expansion.
     */
    public BigDecimal DecimalValidationWithoutRounding(double quantity,int decimal_num){
        BigDecimal VALUE_UPDATION=null;
        if (quantity > 0) {
            CommonMethods.prtMsg("Deciamal Check :::::::::::: "+new BigDecimal(String.valueOf(quantity)).setScale(decimal_num, BigDecimal.ROUND_DOWN));
            VALUE_UPDATION = new BigDecimal(String.valueOf(quantity)).setScale(decimal_num, BigDecimal.ROUND_DOWN);
        } else {
            VALUE_UPDATION = new BigDecimal(String.valueOf(quantity)).setScale(decimal_num, BigDecimal.ROUND_CEILING);
        }
        return VALUE_UPDATION;
    }

    /**
     * Rebuilds the route id and name arrays from billRouteList. Both lists are cleared first, so
     * repeated calls replace the contents rather than append to them.
     */
    private void fromroutename(){

        KeralaBillingdb routedb = new KeralaBillingdb(getApplicationContext());
        SQLiteDatabase routedatabaseobj;
        Cursor cursorroute = null;
        try{
            routedatabaseobj = routedb.open().getDatabaseObj();
            cursorroute = routedatabaseobj.query("billRouteList", null, null, null, null, null, null);

            // getColumnIndex returns -1 when the table lacks that column.
            int rid_routeidIndex = cursorroute.getColumnIndex("route_id");
            int rid_routenameIndex = cursorroute.getColumnIndex("route_name");

            int routedb_count = cursorroute.getCount();
            arrayrouteid.clear();
            arrayroutename.clear();
            CommonMethods.prtMsg("The database count TABLE_aaaarea_LIST is ::::::::"+routedb_count);
            while (cursorroute.moveToNext()) {
                r_id = cursorroute.getString(rid_routeidIndex);
                r_name = cursorroute.getString(rid_routenameIndex);
                arrayroutename.add(r_name);
                arrayrouteid.add(r_id);

                CommonMethods.prtMsg("database array::::"+arrayroutename);
                CommonMethods.prtMsg("database arrayareaid::::"+arrayrouteid);
            }

            // The names and ids are added in the same row order, so index i of acv_route and
            // routeid refers to the same route. If a SQLException is thrown, both arrays keep
            // their previous contents.
            setroutename(arrayroutename);
            setrouteid(arrayrouteid);

        }catch (SQLException e) {
            CommonMethods.prtMsg("SQLite exception is ::::"+e.toString());
        } finally {
            routedb.close();
        }
    }


    public void setrouteid(List<String> data){
        routeid = data.toArray(new String[data.size()]);
        CommonMethods.prtMsg("array routeid data :::::"+Arrays.toString(routeid));
    }

    public void setroutename(List<String> data){
        acv_route = data.toArray(new String[data.size()]);
        CommonMethods.prtMsg("array acv_route:::::"+Arrays.toString(acv_route));
        CommonMethods.prtMsg("Entered Setting data::::"+data);
    }


    /**
     * Posts the employee request and fills the to-route dropdown. doInBackground runs off the UI
     * thread. onPostExecute runs on the UI thread, which is why all widget calls are made there.
     */
    private class getCodeTransfer extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                HttpConfig ht=new HttpConfig();
                res = ht.doPostEcpl(employeedata,WebConfig.ROUTEREQUEST_TRANSFER);
                CommonMethods.prtMsg("RESPONSE CODE Inn11==========================>"+employeedata);
            } catch (Exception ex) {
            }
            String result = res.toString();
            CommonMethods.prtMsg("after posting the result is:::::" + result.toString());
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            preloaderStop();
            // JSON validity is checked before the HTTP status. An unparseable result always shows
            // the network toast, whatever the status code.
            json_valid = CommonMethods.isJSONValid(result);

            CommonMethods.prtMsg("The login result is :for sync :::::::json_valid" + json_valid);
            if (json_valid) {
                // Only an exact 200 takes the success path. Every other code shows the "Server
                // Down" alert.
                if (BillingConstant.statuscodehttp == 200) {
                    CommonMethods.prtMsg("The transfer result is ::::::::" + result);
                    if (result != null && result.length() > 0) {
                        Gson g = new Gson();
                        JSONObject jObj = null;
                        try
                        {
                            jObj = new JSONObject(result); //Here is your json in the String format
                        }
                        catch(JSONException e)
                        {
                            e.printStackTrace();
                        }
                        String actualData=new String(jObj.toString().trim());
                        g = new Gson();
                        EmployeeRouteResponse route_response = g.fromJson(actualData,EmployeeRouteResponse.class);
                        CommonMethods.prtMsg("Testing for is success ::::::route_response::" + route_response.getStatus());

                        if (route_response.getStatus() != null && route_response.getStatus().length() > 0) {
                            CommonMethods.prtMsg("getSuccess" + route_response.getStatus());
                            status = route_response.getStatus();
                            if (route_response.getRoutes() != null && route_response.getRoutes().size() > 0) {
                                CommonMethods.prtMsg("getRoute" + route_response.getRoutes());

                                List<Route> route_list = new ArrayList<Route>();
                                route_list = route_response.getRoutes();
                                // Cleared so that each lookup replaces the previous employee's
                                // route names.
                                emproutename.clear();
                                for (int i = 0; i <route_list.size(); i++) {

                                    // Only the names feed the dropdown. emp_route_id ends up
                                    // holding the id of the last route in the list.
                                    emp_route_id=route_list.get(i).getRoute_id();
                                    emp_route_name=route_list.get(i).getRoute_name();
                                    emproutename.add(emp_route_name);
                                }
                                setemproutename(emproutename);
                            }

                            to_route.setEnabled(true);
                            to_route.requestFocus();
                            to_route.showDropDown();
                            // acv_toroute stays null until a response that contains at least one
                            // route has been processed.
                            if(acv_toroute != null ) {
                                ArrayAdapter<String> toroutenameadapter = new ArrayAdapter<String>(StockTransferInvoice.this, R.layout.route_adapter, acv_toroute);
                                // The closed field uses route_adapter, while the opened list rows
                                // use the platform spinner item layout.
                                toroutenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                                to_route.setAdapter(toroutenameadapter);
                                to_route.setTextColor(Color.BLACK);
                                to_route.setEnabled(true);
                            }else{
                                Toast.makeText(getApplicationContext(), "No routes available for this employee",
                                        Toast.LENGTH_LONG).show();
                            }

                        } else {
                            CommonMethods.prtMsg("getFailure" +
                                    route_response.getStatus()+"Employee code is wrong or may be no route is available for this employee");
                            Toast.makeText(getApplicationContext(), "Sorry !!!!Error Occurred, Try again",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CommonMethods.prtMsg("Server down while login::::::");
                    }
                } else {
                    // Cleared before the alert, so this code is not seen by the next response
                    // check.
                    BillingConstant.statuscodehttp = null;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StockTransferInvoice.this);
                    alertDialogBuilder.setTitle("ECPL Alert");
                    alertDialogBuilder.setIcon(R.drawable.alert);
                    alertDialogBuilder.setMessage("Server Down").setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // if this button is clicked, just close
                                    // the dialog box and do nothing
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            } else {
                CommonMethods.prtMsg("json is not valid::::::");
                Toast.makeText(getApplicationContext(), "Please check your Network Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setemproutename(List<String> data){
        CommonMethods.prtMsg("Calling emproutename::::::::::::::");
        // This copy is what the dropdown adapter is built from. Later changes to emproutename do
        // not reach it until this method is called again.
        acv_toroute = data.toArray(new String[data.size()]);
        CommonMethods.prtMsg("array acv_toroute:::::" + Arrays.toString(acv_toroute));

        CommonMethods.prtMsg("Entered Setting data::acv_toroute::"+data);
    }


    /**
     * employeedata must be set before the task runs, because doInBackground posts that field.
     */
    private void sendEmpdetails(){
        employeedata=sendEmpCode();
        boolean isConnected = Connectivity.isConnected(StockTransferInvoice.this);
        if (isConnected) {
            new getCodeTransfer().execute();
            if(status == "success") {

                to_route.setEnabled(true);
                to_route.requestFocus();

                mDynamicItemLayout.setEnabled(true);
                mDynamicItemsTextLayout.setEnabled(true);
                mDynamicItemNameText.setEnabled(true);

            }
            preloaderStop();
        }else{
            preloaderStop();
            Toast.makeText(StockTransferInvoice.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends only the target employee code, taken as typed. Empty text is still sent, as an empty
     * string.
     */
    private String sendEmpCode() {

        EmployeeRouteRequest te=new EmployeeRouteRequest();
        te.setToemp_code(toemp_id.getText().toString());
        Gson gson = new Gson();
        String temp_orderToInvoiceRequest = gson.toJson(te);
        CommonMethods.prtMsg(" te:::::::::: "+te.toString());
        return temp_orderToInvoiceRequest;
    }

    /**
     * Loads employee details from the user table into the shared Constant fields. With several
     * rows, the last row wins. With no rows, the Constant fields are left unchanged.
     */
    public void queryDB(){

        int COL_country;

        KeralaDatabaseHelper cusDbHelper = new KeralaDatabaseHelper(getApplicationContext());
        SQLiteDatabase cusDB;
        Cursor searchcursor = null;
        try{
            cusDB = cusDbHelper.open().getDatabaseObj();

            searchcursor = cusDB.query("user",null,null,null,null,null,null);
            // These index lookups are not used afterwards.
            searchcursor.getColumnIndex("role");
            searchcursor.getColumnIndex("state");
            COL_country = searchcursor.getColumnIndex("country");
            searchcursor.getColumnIndex("imei_no");
            int COL_emp_id = searchcursor.getColumnIndex("emp_id");
            int COL_emp_code = searchcursor.getColumnIndex("emp_code");
            int COL_emp_name = searchcursor.getColumnIndex("emp_name");

            while(searchcursor.moveToNext()) {
                Constant.emp_code = searchcursor.getString(COL_emp_code);
                Constant.Emp_Id = searchcursor.getString(COL_emp_id);
                Constant.Emp_Name = searchcursor.getString(COL_emp_name);

                CommonMethods.prtMsg("Constant.role:"+Constant.role+"state:::"+Constant.state+"country::::"+COL_country+
                        "emp_id:::::::"+Constant.Emp_Id+"Constant.emp_code ::"+ Constant.emp_code);
            }
        }catch (SQLException e){
            CommonMethods.prtMsg("SQL exception in splash activity ::::");
        }finally{
            if (searchcursor != null) {
                searchcursor.close();
            }
            cusDbHelper.close();
        }
    }

    /**
     * Must run on a thread with a Looper, because new Handler() binds to the current thread's
     * looper. The delayed runnable only logs after 2000 ms, and the stock query does not wait for
     * it.
     */
    class startpreLoader1 implements Runnable{
        @Override
        public void run() {

            circleAnimation.start();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    CommonMethods.prtMsg("startpreLoader1");

                }

            }, 2000);


            // Skips rows whose current_qty equals '0.001' and rows whose stock_id starts with
            // "ST". SQLite LIKE ignores ASCII case, so "st" prefixes are excluded too. DISTINCT
            // applies to the whole selected column set, so two rows differing in any listed column
            // are both returned.
            String searchQuery = "SELECT DISTINCT available_item,stock_id,available_qty,current_qty,stock_price,stock_transfer_price,stock_tax,pri_unit,sec_unit,conversion,secondaryqty,secondaryprice,lotno,route_id,short_item_name,item_hsn,unitPriceBasedOnState FROM ECPLStockdetails WHERE  current_qty <> '0.001' AND stock_id not like 'ST%'";
            stock_items = queryItems(searchQuery);

            if(Constant.Shop_Name != null) {

                CommonMethods.prtMsg("Testing 1111");
            }
            // Called after the query, so the loader stays visible for the whole item load.
            preloaderStop1();
        }
    }

    /**
     * Only starts the loading animation. Stopping it is left to preloaderStop.
     */
    class startpreLoader implements Runnable{
        @Override
        public void run() {
            circleAnimation.start();
        }
    }


}
