package com.velvirex.billing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ReportPojo;
import com.velvirex.billing.utils.BluetoothChatService;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows a report and prints it line by line to a Bluetooth dot-matrix printer through
 * BluetoothChatService. The head field chooses the layout.
 */
public class ItemAndDateReport extends Activity {


    TextView totalrow, s_no_text, item_text, qty_text, total_text, totalPrice;
    String hfaddress, hfdistri, hfphno, retailer_name, agencyName, head;
    String s, sno_st, name_st, qty_st, prz_st, date_st;
    private StringBuffer mOutStringBuffer;
    private ArrayList<ReportPojo> bildata = new ArrayList<ReportPojo>();
    private ArrayList<ReportPojo> offerItem = new ArrayList<ReportPojo>();
    private ArrayList<ReportPojo> offerItem_filter = new ArrayList<ReportPojo>();
    KeralaBillingdb db;
    int count = 0;
    ProgressDialog pDialog;
    private BluetoothAdapter mBluetoothAdapter1 = null;
    public BluetoothChatService mChatService = null;
    String printadd = "";

    /**
     * Loads the header/footer details (agency name, address, employee name and phone number)
     * of the current employee, used when printing the report.
     */
    public void getDetails() {

        // Reads Constant.Emp_Id, which queryDB fills, so queryDB must run first. If several rows
        // match, the last one wins. On any exception the header fields keep their previous values.
        String qry1 = "SELECT * FROM headerfooter WHERE employeeId  = ? ";
        CommonMethods.prtMsg(("getDetails" + qry1));
        try {

            CommonMethods.prtMsg("try tax:::::::::");

            Cursor c = db.open()
                    .getDatabaseObj().rawQuery(qry1, new String[]{String.valueOf(Constant.Emp_Id)});

            int col_index = c.getColumnIndex("agencyName");
            int col_index1 = c.getColumnIndex("address");
            int col_index3 = c.getColumnIndex("employeeName");
            int col_index4 = c.getColumnIndex("phoneNum");
            int count = c.getCount();
            CommonMethods.prtMsg("count is::::::::::::::::::::::::::::getDetails" + count);
            while (c.moveToNext()) {

                agencyName = c.getString(col_index);
                hfaddress = c.getString(col_index1);
                hfdistri = c.getString(col_index3);
                hfphno = c.getString(col_index4);

            }
        } catch (Exception e) {
            return;
        } finally {
            if (db != null) {

                db.close();
            }
        }
    }

    public void queryDB() {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(getApplicationContext());
        Cursor c = null;
        try {
            c = db.open().getDatabaseObj().query("user", null, null, null, null, null, null);
            int emp_id_index = c.getColumnIndex("emp_id");

            int emp_name_index = c.getColumnIndex("emp_name");
            while (c.moveToNext()) {
                // Every row overwrites the globals, so the last row of the user table wins.
                Constant.Emp_Id = c.getString(emp_id_index);
                Constant.Emp_Name = c.getString(emp_name_index);
                CommonMethods.prtMsg("Constant.role:" + Constant.role + "state:::" + Constant.state + "country::::emp_id:::::::" + Constant.Emp_Id);
            }
        } catch (Exception e) {
            return;
        } finally {
            if (db != null) {
                db.close();
            }
            if (c != null) {
                c.close();
            }
        }

    }

    /**
     * Sends the report to the Bluetooth dot-matrix printer: header, report rows,
     * totals and footer.
     *
     * @throws IOException
     */
    void dotMatrixSendData() throws IOException {

        // The same opening byte pair and single byte are sent again after every 50 rows in each
        // branch below.
        byte[] cc = new byte[]{27, 40};
        mChatService.write(cc);
        byte[] cmdPrint = new byte[]{0xA};
        mChatService.write(cmdPrint);
        try {
            String bill_no = "CancelBill", b_date = "Date", retailer_name = "Retailer";
            String b_sno = s_no_text.getText().toString();
            String b_name = item_text.getText().toString();
            String b_qty = qty_text.getText().toString();
            String b_price = total_text.getText().toString();
            String b_head;
            // head must be set before printing. If it is null, the NullPointerException is caught
            // below and only the two opening commands have gone to the printer. "Date" and "Item"
            // print the column labels from the screen plus "Date"; any other head prints the fixed
            // labels Retailer and CancelBill.
            if (head.equalsIgnoreCase("Date") || head.equalsIgnoreCase("Item"))
                b_head = (b_sno + "  " + b_name + "   " + b_qty + "   " + b_price + "   " + b_date);
            else
                b_head = ("\n" + b_sno + " " + retailer_name + " " + b_price + " " + bill_no);

            String empName = "Emp Name:" + Constant.Emp_Name;
            String powered = "\n       Powered by " + "\n   Wifin Technologies";
            CommonMethods.prtMsg("emcdoe:::::::::::::" + head);
            String neweasternOyster = "\n                       ", eastern = "\n   " + Constant.Emp_Name;
            String line = "\n------------------------";
            addData(line);
            addData(neweasternOyster);
            addData(eastern);
            addData(line);
            addData(b_head);
            addData(line);

            if (head.equalsIgnoreCase("Date")) {

                double tot_qty = 0;
                CommonMethods.prtMsg("testing date Report ::::::: " + bildata.size() + "   " + head);

                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", String.valueOf(i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getName());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    // "ooo" is the price the offerprinter loaders set on every row they build, and
                    // such rows print a price of 0.
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    } else {
                        prz_st = "0";
                    }
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                    date_st = String.format("%-5s", bildata.get(i).getDate());

                    // The %-Ns formats only pad and never cut. A name longer than 15 characters
                    // pushes the rest of the first line right. Row 1 starts with "1  ".
                    String dateData = sno_st + " " + name_st + "\n   " + qty_st + "  " + prz_st + "  " + date_st + "\n";

                    addData(dateData);
                    CommonMethods.prtMsg("/s::::::::" + s);
                    // A quantity that Double.valueOf cannot parse throws here, after this row was
                    // already sent. The catch below then ends the print with no totals or footer.
                    tot_qty += Double.valueOf(bildata.get(i).getQuantity().toString());
                    // Every 50 rows: pause, then re-send the printer commands
                    if (i > 0) {
                        if (i % 50 == 0) {

                            CommonMethods.prtMsg("eeeellllllseeeeeee..............1888");
                            // Sleeps 134 s on the calling thread, so this must stay off the UI
                            // thread; PrintAsyncTast runs it in doInBackground. With 120 rows it
                            // pauses after the rows at index 50 and 100, adding about 268 s. The i
                            // > 0 check keeps row 0 from pausing, since 0 % 50 == 0.
                            java.lang.Thread.sleep(134000);
                            byte[] ccc = new byte[]{27, 40};
                            mChatService.write(ccc);
                            byte[] cmd = new byte[]{0xA};
                            mChatService.write(cmd);
                        }
                    }
                    CommonMethods.prtMsg("eeeellllllseeeeeee.............00888" + i + "  " + sno_st);
                }

                addData(line);
                // The printed totals are read from the totalPrice and totalrow views as the screen
                // shows them, not summed from bildata.
                addData("\n TotalQty      " + totalPrice.getText().toString());
                addData("\n Total Price   " + totalrow.getText().toString());
            } else if (head.equalsIgnoreCase("Item")) {
                double tot_qty = 0;

                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", String.valueOf(i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getName());
                    CommonMethods.prtMsg("sno stored in file" + sno_st);

                    qty_st = String.format("%-3s", bildata.get(i).getQuantity());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    } else {
                        prz_st = "0";
                    }
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                    date_st = String.format("%-5s", bildata.get(i).getDate());

                    String itemData = sno_st + " " + name_st + "\n   " + qty_st + "  " + prz_st + "  " + date_st + "\n";
                    addData(itemData);
                    tot_qty += Double.valueOf(bildata.get(i).getQuantity().toString());
                    CommonMethods.prtMsg("/s::::::::" + s);
                    if (i > 0) {
                        if (i % 50 == 0) {

                            CommonMethods.prtMsg("eeeellllllseeeeeee..............1777");
                            java.lang.Thread.sleep(134000);
                            byte[] ccc = new byte[]{27, 40};
                            mChatService.write(ccc);
                            byte[] cmd = new byte[]{0xA};
                            mChatService.write(cmd);
                        }
                    }
                    CommonMethods.prtMsg("eeeellllllseeeeeee.............00777" + i + "  " + sno_st);
                }

                addData(line);
                addData("\n TotalQty      " + totalPrice.getText().toString());
                addData("\n Total Price   " + totalrow.getText().toString());

            } else {
                double tot_price = 0;
                for (int i = 0; i < bildata.size(); i++) {
                    sno_st = String.format("%-3s", String.valueOf(i + 1));
                    CommonMethods.prtMsg("sno::::::::" + i + 1);
                    name_st = String.format("%-15s", bildata.get(i).getDealer());

                    qty_st = String.format("%-3s", bildata.get(i).getTotal_price());
                    CommonMethods.prtMsg("/name ::::::::" + name_st);

                    CommonMethods.prtMsg("/qty ::::::::" + qty_st);
                    if (!bildata.get(i).getPrice().equalsIgnoreCase("ooo")) {
                        prz_st = String.format("%-5s", bildata.get(i).getPrice());
                    } else {
                        prz_st = "0";
                    }
                    CommonMethods.prtMsg("/prz ::::::::" + prz_st);

                    date_st = String.format("%-5s", bildata.get(i).getTotal_price());
                    // qty_st holds the padded total price, and Double.valueOf ignores the trailing
                    // spaces. For example, "7" padded to "7  " prints as "7.00", and "12.5" prints
                    // as "12.50".
                    String price = String.format("%.2f", Double.valueOf(qty_st));
                    String cashSaleData = "\n" + sno_st + " " + name_st + "\n  " + price + "  " + prz_st;
                    addData(cashSaleData);
                    // A total_price that is not a number throws here and stops the print the same
                    // way as a bad quantity.
                    tot_price += Double.valueOf(bildata.get(i).getTotal_price());

                    if (i > 0) {
                        if (i % 50 == 0) {

                            CommonMethods.prtMsg("eeeellllllseeeeeee..............1");
                            java.lang.Thread.sleep(134000);
                            byte[] ccc = new byte[]{27, 40};
                            mChatService.write(ccc);
                            byte[] cmd = new byte[]{0xA};
                            mChatService.write(cmd);
                        }
                    }
                    CommonMethods.prtMsg("eeeellllllseeeeeee.............00" + i + "  " + sno_st);
                }

                addData(line);
                addData("\nTotal Price     " + totalrow.getText().toString());
            }

            addData(neweasternOyster);
            addData(powered);
            addData(line);

        } catch (NullPointerException en) {
            CommonMethods.prtMsg("finally block is always executed 111 " + en.toString());
        } catch (Exception xe) {
            CommonMethods.prtMsg("finally block is always executed 00 " + xe.toString());
        } finally {
            CommonMethods.prtMsg("finally block is always executed");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the field first makes setupChat build a new BluetoothChatService on every
        // start.
        mChatService = null;
        if (!mBluetoothAdapter1.isEnabled()) {
            // enable() returns before the adapter is on. Any failure from the connect that follows
            // is caught and ignored in setupChat.
            mBluetoothAdapter1.enable();
            setupChat();
        } else {

            if (mChatService == null)
                setupChat();
        }


    }

    private void setupChat() {
        if (mChatService == null) {
            mChatService = new BluetoothChatService(this, mHandler);
        }
        mOutStringBuffer = new StringBuffer("");

        try {

            // printadd holds the printer address, and any exception from connecting is dropped
            // here.
            connectDevice(printadd);
        } catch (Exception io) {
        }
    }

    private void connectDevice(String data) {

        // getRemoteDevice throws IllegalArgumentException for a string that is not a valid
        // Bluetooth address.
        BluetoothDevice device = mBluetoothAdapter1.getRemoteDevice(data);
        mChatService.connect(device);
    }

    @Override
    public synchronized void onResume() {
        super.onResume();

        if (mChatService != null) {

            if (mChatService.getState() == 0) {

                mChatService.start();

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case 2:
                // Request 2 connects to the address returned by DeviceListActivity. data is read
                // only on RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    connectDevice(address);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Request 3 rebuilds the service and reconnects to printadd on RESULT_OK.
                    setupChat();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.prtMsg("The on destroy method called ::::::::");
        if (mChatService != null)

            mChatService.stop();
    }

    private void addData(String data) {
        CommonMethods.prtMsg("rePort TEST ::::::::>>>>>> " + data);
        // Uses the platform default charset, so non-ASCII item names go out as multibyte
        // sequences. mChatService must already exist.
        byte[] send = data.getBytes();
        mChatService.write(send);
    }


    /**
     * Loads item name, quantity and date of all rows of the offerprinter table
     * and appends them to the offer list.
     * @param args
     * @return the offer list
     ****/
    protected ArrayList<ReportPojo> retailerOfferBillDetails(String args) {
        int k = 0;

        String query;
        CommonMethods.prtMsg("Calling getretailerColmn offer");
        query = "select ITEM_NAME,QUANTITY,DATE from offerprinter";
        CommonMethods.prtMsg("query ofeer:" + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query, null);
            CommonMethods.prtMsg("The selected elist activity count is ::::::offer" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    k++;
                    ReportPojo obj = new ReportPojo();
                    obj.setSno(String.valueOf(k));
                    obj.setName(String.valueOf(c.getString(c.getColumnIndex("ITEM_NAME"))));
                    obj.setQuantity(String.valueOf(c.getString(c.getColumnIndex("QUANTITY"))));
                    obj.setDate(String.valueOf(c.getString(c.getColumnIndex("DATE"))));
                    obj.setPrice("ooo");
                    CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + c.getString(c.getColumnIndex("ITEM_NAME")));
                    // Appends to the offerItem field without clearing it, so each call adds all
                    // rows again while k restarts at 1. The date filters below read this
                    // accumulated list.
                    offerItem.add(obj);
                }
            }
        } catch (Exception e) {
            CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + e.toString());
        }
        return offerItem;
    }


    /**
     * Loads item name, quantity and date of the offerprinter rows whose date lies
     * between the two given dates.
     * @param mFromDateText
     * @param mToDateText
     * @return
     ****/
    protected ArrayList<ReportPojo> OfferBillDetails_BetweenDates(String mFromDateText, String mToDateText) {
        int k = 0;

        String query;
        CommonMethods.prtMsg("Calling getretailerColmn offer");
        // This local list shadows the field, so the offerItem list used by the date filters is
        // left unchanged.
        ArrayList<ReportPojo> offerItem = new ArrayList<>();
        // BETWEEN includes both bounds.
        query = "select ITEM_NAME,QUANTITY,DATE from offerprinter WHERE DATE BETWEEN ? AND ?";
        CommonMethods.prtMsg("query ofeer:" + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query,
                    new String[]{String.valueOf(mFromDateText), String.valueOf(mToDateText)});
            CommonMethods.prtMsg("The selected elist activity count is ::::::offer" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    k++;
                    ReportPojo obj = new ReportPojo();
                    obj.setSno(String.valueOf(k));
                    obj.setName(String.valueOf(c.getString(c.getColumnIndex("ITEM_NAME"))));
                    obj.setQuantity(String.valueOf(c.getString(c.getColumnIndex("QUANTITY"))));
                    obj.setDate(String.valueOf(c.getString(c.getColumnIndex("DATE"))));
                    obj.setPrice("ooo");
                    CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + c.getString(c.getColumnIndex("ITEM_NAME")));
                    offerItem.add(obj);
                }
            }
        } catch (Exception e) {
            CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + e.toString());
        }
        return offerItem;
    }

    /**
     * Loads item name, quantity and date of the offerprinter rows for the given item
     * on the given date.
     * @param Item
     * @param mToDateText
     * @return
     ****/
    protected ArrayList<ReportPojo> OfferBillDetails_Item_Date(String Item, String mToDateText) {
        int k = 0;

        String query;
        CommonMethods.prtMsg("Calling getretailerColmn offer");
        ArrayList<ReportPojo> offerItem = new ArrayList<>();
        // Only the date is trimmed. The item name must match the stored ITEM_NAME exactly.
        String toDate = mToDateText.trim();
        query = "select ITEM_NAME,QUANTITY,DATE from offerprinter WHERE ITEM_NAME = ? and DATE = ?";
        CommonMethods.prtMsg("query ofeer:" + query);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(query,
                    new String[]{String.valueOf(Item), toDate});
            CommonMethods.prtMsg("The selected elist activity count is ::::::offer" + c.getCount());
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    k++;
                    ReportPojo obj = new ReportPojo();
                    obj.setSno(String.valueOf(k));
                    obj.setName(String.valueOf(c.getString(c.getColumnIndex("ITEM_NAME"))));
                    obj.setQuantity(String.valueOf(c.getString(c.getColumnIndex("QUANTITY"))));
                    obj.setDate(String.valueOf(c.getString(c.getColumnIndex("DATE"))));
                    obj.setPrice("ooo");
                    CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + c.getString(c.getColumnIndex("ITEM_NAME")));
                    offerItem.add(obj);
                }
            }
        } catch (Exception e) {
            CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::" + e.toString());
        }
        return offerItem;
    }


    /**
     * This method used for filter based on Date to Offer details
     *
     * @param dateText
     * @return
     */
    public ArrayList<ReportPojo> getDateFilterOfferList(String dateText) {
        // offerItem_filter is shared and cleared on every call, so a list returned earlier by any
        // of the three filters changes too.
        offerItem_filter.clear();

        for (int i = 0; i < offerItem.size(); i++) {

            if (offerItem.get(i).getDate().equalsIgnoreCase(dateText)) {
                // The entry is the same object held in offerItem, so setSno also changes the
                // unfiltered list.
                ReportPojo pojo = offerItem.get(i);
                pojo.setSno(i + "1");
                offerItem_filter.add(pojo);
            }
        }

        return offerItem_filter;
    }

    /**
     * Filters the offer list by the given date.
     * @param dateText
     * @return
     */

    public ArrayList<ReportPojo> getDateFilterOfferItem_Date(String dateText) {
        offerItem_filter.clear();
        for (int i = 0; i < offerItem.size(); i++) {

            if (offerItem.get(i).getDate().equalsIgnoreCase(dateText)) {
                ReportPojo pojo = offerItem.get(i);
                pojo.setSno(i + "1");
                offerItem_filter.add(pojo);
            }
        }
        return offerItem_filter;
    }
    /**
     * Filters the offer list by the given text, compared with each entry's date.
     * @param itemText
     * @return
     */
    public ArrayList<ReportPojo> getDateFilterOffer_Item(String itemText) {
        offerItem_filter.clear();

        for (int i = 0; i < offerItem.size(); i++) {

            if (offerItem.get(i).getDate().equalsIgnoreCase(itemText.trim())) {
                ReportPojo pojo = offerItem.get(i);
                pojo.setSno(i + "1");
                offerItem_filter.add(pojo);
            }
        }
        return offerItem_filter;
    }



    public class PrintAsyncTast extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {


            pDialog = new ProgressDialog(ItemAndDateReport.this);
            pDialog.setMessage("Please wait printing is in progress...");
            // The dialog cannot be cancelled, so the screen stays blocked through the 134 s
            // pauses.
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                dotMatrixSendData();
            } catch (Exception e) {
                // Exceptions are only printed, and onPostExecute still runs and leaves the screen.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            byte[] cmdPrint = new byte[]{0xA};
            // Sends one more 0xA byte after the report, then returns to BillingReport. finish()
            // leads to onDestroy, which stops the chat service.
            mChatService.write(cmdPrint);
            pDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Take a print out!!!!", Toast.LENGTH_LONG).show();
            startActivity(new Intent(ItemAndDateReport.this, BillingReport.class));
            ItemAndDateReport.this.finish();
            super.onPostExecute(result);
        }
    }

}
