package com.velvirex.billing;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.utils.BillingConstant;
import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaleScreen extends Add {
    AlertDialog alertDialog;

    //offer item views
    TextView mOfferHedderText;
    LinearLayout mOfferHedderLayout;
    LinearLayout mDynamicOfferItemLayout;

    int newpos = 501;
    int newquanpos = 0;

    ArrayList mTaxid = new ArrayList < String > ();
    ArrayList mTaxValue = new ArrayList < String > ();
    int mDilogCancelPos;

    ArrayList mRefferecnceQtyCheck = new ArrayList < String > ();
    ArrayList mRefferecncePrimeryQtyCheck = new ArrayList < String > ();
    ArrayList mRefferecnceItem = new ArrayList < String > ();
    ArrayList mRefferecncePrice = new ArrayList < String > ();
    ArrayList mRefferecnceQty = new ArrayList < String > ();

    ArrayList mRefferecnceSecondaryItem = new ArrayList < String > ();
    ArrayList mRefferecnceSecondaryPrice = new ArrayList < String > ();
    ArrayList mRefferecnceSecondaryQty = new ArrayList < String > ();


    //database
    KeralaBillingdb db;
    String r_id, itemid, item_name, quan, availa, item_price = null, item_id, item_conversion;

    //item lists
    List secondqty, secondprice, conversion_factor;
    List item_primaryconversion, item_secondaryconversion;
    List items, itemsforOffer, offeritems, offeritemsforOffer, itemqty, itemqtyforOffer, price, priceforOffer, itemconversion, itemconversionforOffer, itemlist_forconversion;
    List SecondaryitemqtyforOffer, SecondarypriceforOffer;
    List primary_unit;
    List secondary_unit;

    EditText mDynamicQuantityText, mDynamicQuantityTextforOffer;
    InstantAutoComplete mDynamicItemNameText;
    String taxitemname, taxpercent, tax_percent, tax_type, taxtype, taxItemNameSec;

    List < String > arrayid = new ArrayList < String > ();
    List < String > arrayqty = new ArrayList < String > ();
    List < String > arrayprice = new ArrayList < String > ();
    List < String > arrayitemname = new ArrayList < String > ();
    List < String > arrayofferitemname = new ArrayList < String > ();
    List < String > arraytax = new ArrayList < String > ();
    List < String > priconversion = new ArrayList < String > ();
    String data, getTax;
    List < String > arraylotno = new ArrayList < String > ();
    String lotnumber;
    InstantAutoComplete mRouteEdit;
    List < String > arrayconversion = new ArrayList < String > ();
    String item_tax;
    List < String > arraytaxtype = new ArrayList < String > ();
    List < String > arraytaxitemname = new ArrayList < String > ();
    boolean offerVisible = false;
    String primaryunit;
    String secondaryunit;
    List < String > arrayprimaryunit = new ArrayList < String > ();
    List < String > arraysecondaryunit = new ArrayList < String > ();
    List < String > arraysecondaryqty = new ArrayList < String > ();
    List < String > arraysecondaryprice = new ArrayList < String > ();
    String secqty, secprice;
  String mHSNItemCode;
    public void openDialogforQantity() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder.setMessage("Please Enter correct Quantity");
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                openqty = 0;

                mDynamicQuantityText = (EditText) findViewById(newquanpos);
                // The field is cleared and focused only while it is on screen.
                if (mDynamicQuantityText.isShown()) {
                    mDynamicQuantityText.setText("");
                    mDynamicQuantityText.setError(null);
                    // Quantity fields use view ids of row position plus 500, so id 503 gives
                    // cancel position 3.
                    mDilogCancelPos = newquanpos - 500;
                    mDynamicQuantityText.setFocusableInTouchMode(true);
                    mDynamicQuantityText.setFocusable(true);
                    mDynamicQuantityText.requestFocus();
                }
                // This cancels whichever dialog alertDialog refers to now. Opening the item or
                // offer-quantity dialog in the meantime replaces that reference.
                alertDialog.cancel();
            }
        });

        alertDialog = alertDialogBuilder.create();
        // Outside touches do not dismiss it, so the Ok handler that resets the field and focus
        // always runs before it closes.
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();

        // openqty counts quantity dialogs shown and goes back to 0 only when Ok is pressed.
        openqty++;
    }

    public void openDialogforItem() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder.setMessage("Please Enter Correct Item");

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                //focus to item entry
                mDynamicItemNameText = (InstantAutoComplete) findViewById(newpos);
                mDynamicItemNameText.setFocusableInTouchMode(true);
                mDynamicItemNameText.setFocusable(true);
                mDynamicItemNameText.requestFocus();
                CommonMethods.prtMsg("opendialg::::::::::::::::");
            }
        });

        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();
    }

    public void openDialogforOfferItem() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder.setMessage("Please Enter Correct offer Item");

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // Uses the offer quantity field as last looked up by the offer-quantity dialog;
                // this handler does not look it up again.
                mDynamicQuantityTextforOffer.setText("");
                mDynamicQuantityTextforOffer.setError(null);

            }
        });

        // Kept in a local, so alertDialog still refers to any earlier quantity or item dialog.
        AlertDialog alertDialogs = alertDialogBuilder.create();
        alertDialogs.setCanceledOnTouchOutside(false);
        alertDialogs.show();
    }

    public void openDialogforOfferQuantity() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder.setMessage("Please Enter Correct Quantity");

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                openqtyforofffer = 0;
                // The offer rows are shown before the offer quantity field is looked up, and
                // offerVisible records that they are shown.
                offerVisible = true;
                mOfferHedderText.setVisibility(View.VISIBLE);
                mOfferHedderLayout.setVisibility(View.VISIBLE);
                mDynamicOfferItemLayout.setVisibility(View.VISIBLE);
                mDynamicQuantityTextforOffer = (EditText) findViewById(newquanposforOffer);
                mDynamicQuantityTextforOffer.setText("");
                mDynamicQuantityTextforOffer.setError(null);
                // Offer quantity fields use the same 500 offset on their view ids.
                mDilogCancelPos = newquanposforOffer - 500;
                mDynamicQuantityTextforOffer.setFocusableInTouchMode(true);
                mDynamicQuantityTextforOffer.setFocusable(true);
                mDynamicQuantityTextforOffer.requestFocus();
                alertDialog.cancel();

            }
        });

        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();

        openqtyforofffer++;

    }

    int openqty = 0;
    int openqtyforofffer = 0;
    int newquanposforOffer=10000;
    /*
    Loads the in-stock items returned by the query into the item, quantity, price and conversion lists.
     */
    @SuppressWarnings({
            "unchecked"
    })
    public List < StockDto > queryItems(String qry) {
        CommonMethods.prtMsg("The queryItems  ::::::::" + qry);
        List < StockDto > li = new ArrayList < StockDto > ();
        li.clear();
        // This local db hides the field of the same name. getTax opens and closes the field db,
        // not this one.
        KeralaBillingdb db = new KeralaBillingdb(getApplicationContext());
        Cursor c = null;
        // These are replaced with new lists rather than cleared, so a reference taken before this
        // call keeps the old rows.
        itemsforOffer = new ArrayList < String > ();
        itemqtyforOffer = new ArrayList < String > ();
        priceforOffer = new ArrayList < String > ();
        arraysecondaryqty = new ArrayList < String > ();
        arraysecondaryprice = new ArrayList < String > ();
        mRefferecnceSecondaryQty = new ArrayList < String > ();
        mRefferecnceSecondaryPrice = new ArrayList < String > ();
        SecondaryitemqtyforOffer = new ArrayList < String > ();
        SecondarypriceforOffer = new ArrayList < String > ();
        mRefferecnceQtyCheck = new ArrayList < String > ();
        mRefferecncePrimeryQtyCheck = new ArrayList < String > ();
        items = new ArrayList < String > ();
        itemqty = new ArrayList < String > ();
        price = new ArrayList < String > ();
        itemlist_forconversion = new ArrayList < String > ();
        try {



            c = db.open().getDatabaseObj().rawQuery(qry, null);
            CommonMethods.prtMsg("The StockDto count is ::::::::" + c.getCount());

          /*
          To get the index of a column
           */

            int item_index = c.getColumnIndex("available_item");
            int item_avail = c.getColumnIndex("available_qty");
            int qty_index = c.getColumnIndex("current_qty");
            int price_index = c.getColumnIndex("stock_price");
            int id_index = c.getColumnIndex("stock_id");
            int id_tax = c.getColumnIndex("stock_tax");
            int primary_unit = c.getColumnIndex("pri_unit");
            int secondary_unit = c.getColumnIndex("sec_unit");
            int conversion_factor = c.getColumnIndex("conversion");
            int secondary_qty = c.getColumnIndex("secondaryqty");
            int secondary_price = c.getColumnIndex("secondaryprice");
            int short_item_index = c.getColumnIndex("short_item_name");
            int hsn_tem_index = c.getColumnIndex("item_hsn");

            int lotno = c.getColumnIndex("lotno");

            int count = c.getCount();
            // These lists are cleared in place, so fields that share them (offeritems, secondqty,
            // secondprice, and itemqty after setqty) see the new rows. arrayprimaryunit,
            // arraysecondaryunit, arrayconversion, mRefferecnceSecondaryItem and the
            // BillingConstant lists are not cleared here, so each call appends after the previous
            // call's entries.
            arrayitemname.clear();
            arrayofferitemname.clear();
            arrayqty.clear();
            arrayprice.clear();
            arraysecondaryqty.clear();
            arraysecondaryprice.clear();
            arrayid.clear();
            priconversion.clear();
            arraylotno.clear();
            mRefferecnceItem.clear();
            mRefferecncePrice.clear();
            mRefferecnceQty.clear();


            CommonMethods.prtMsg("The database count is ::::in  stocklist:::" + count);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                availa = c.getString(item_avail);
                item_name = c.getString(item_index);
                String mShortItem=c.getString(short_item_index);
                quan = c.getString(qty_index);
                item_price = c.getString(price_index);
                item_id = c.getString(id_index);
               item_price = c.getString(price_index);
                item_tax = c.getString(id_tax);
                primaryunit = c.getString(primary_unit);
                secondaryunit = c.getString(secondary_unit);
                lotnumber = c.getString(lotno);
                item_conversion = c.getString(conversion_factor);
                secqty = c.getString(secondary_qty);
                secprice = c.getString(secondary_price);
              mHSNItemCode=c.getString(hsn_tem_index);
               CommonMethods.prtMsg("conver::::::::::::::::::::" + item_conversion);

                CommonMethods.prtMsg("item_price::::::::::::::::::::" + item_price);
                CommonMethods.prtMsg("primaryunit::::::::::::::::::::" + primaryunit);
                CommonMethods.prtMsg("secondaryunit::::::::::::::::::::" + secondaryunit);
                CommonMethods.prtMsg("lotno issssssssssss:::::::::" + lotno);
                CommonMethods.prtMsg("secqty::::::::::::::::::::" + secqty);

            // Rows whose quantity text contains an uppercase "E", such as "1.5E-4", are skipped
            // before parsing. Only plain quantities above zero get listed.
            if(!quan.contains("E")){


                // Each row that passes appends exactly one entry to every list below. Index i
                // therefore names the same stock row across arrayitemname, arrayid, arrayqty, the
                // secondary lists, arraylotno, price and the reference lists.
                if (Double.valueOf(quan)>0) {
                    //To add values in to Item Name array list indicatese adding items to get dispolayed in dynamic
                    // list in Add screen
                    arrayitemname.add(item_name);
                    arrayofferitemname.add(item_name);
                    //To add values in to Array Id list indicatese adding items to get dispolayed in dynamic list
                    // in Add screen
                    arrayid.add(item_id);
                    //To add values in to Qty array list of available qty of added item
                    arrayqty.add(quan);
                    CommonMethods.prtMsg("in:::::::");
                    // Secondary quantity text "null" or "0" is stored as "0"; any other value,
                    // including "0.0", is kept as read.
                    if(!(secqty.equalsIgnoreCase("null")) && !(secqty.equalsIgnoreCase("0")) && (secqty) != null) {
                        arraysecondaryqty.add(secqty);
                        CommonMethods.prtMsg("ouuuuuuuuutttt:::::::::::::::::::<<<<<<<<<<");
                    }else {
                        arraysecondaryqty.add("0");
                        CommonMethods.prtMsg("in:::::::::::::::::::<<<<<<<<<<");
                    }

                    if(!(secprice.equalsIgnoreCase("null")) && !(secqty.equalsIgnoreCase("0.0"))) {
                        arraysecondaryprice.add(secprice);
                    }else {
                        arraysecondaryprice.add("0.0");
                    }

                    //To add values in to lot number array list of added item
                    arraylotno.add(lotnumber);

                    itemsforOffer.add(item_name);
                    itemqtyforOffer.add(quan);
                    priceforOffer.add(item_price);

                    mRefferecnceItem.add(item_name);
                    mRefferecncePrice.add(item_price);
                    mRefferecnceQty.add(quan);
                    itemlist_forconversion.add(item_name);


                    items.add(item_name);
                    itemqty.add(quan);
                    price.add(item_price);
                    mRefferecncePrimeryQtyCheck.add(quan);
                    BillingConstant.mShortItemName.add(mShortItem);
                    BillingConstant.mOriginalItemName.add(item_name);
                    BillingConstant.mHSNItemCode.add(mHSNItemCode);
                    mRefferecnceSecondaryItem.add(item_name);
                    // Here the marker is "0.0" rather than "0": "0" is kept as read, while "null"
                    // and "0.0" become "0.0".
                    if (!(secqty.equalsIgnoreCase("null")) && !(secqty.equalsIgnoreCase("0.0"))) {
                        mRefferecnceSecondaryQty.add(secqty);
                        SecondaryitemqtyforOffer.add(secqty);
                        mRefferecnceQtyCheck.add(secqty);
                    } else {
                        mRefferecnceSecondaryQty.add("0.0");
                        SecondaryitemqtyforOffer.add("0.0");
                        mRefferecnceQtyCheck.add("0.0");
                    }

                    if (!(secprice.equalsIgnoreCase("null")) && !(secqty.equalsIgnoreCase("0.0"))) {
                        SecondarypriceforOffer.add(secprice);
                       mRefferecnceSecondaryPrice.add(secprice);
                    } else {
                        mRefferecnceSecondaryPrice.add("0.0");
                        SecondarypriceforOffer.add("0.0");
                    }


                    arrayprice.add(item_price);
                    // Going by the code, arrayprimaryunit receives the price and
                    // arraysecondaryunit the conversion factor.
                    arrayprimaryunit.add(item_price);
                    arraysecondaryunit.add(item_conversion);

                    arrayconversion.add(item_conversion);

                    CommonMethods.prtMsg("database arrayitemname::::" + arrayitemname);
                    CommonMethods.prtMsg("database arrayqty::::" + arrayqty);
                }

            }


                c.moveToNext();
            }

            // To get tax items from tax DB
            getTax("");
            // To check no items in stock in DB.

            if (items == null || items.size() == 0) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleScreen.this);

                alertDialogBuilder.setTitle("ECPL");
                // set dialog message
                CommonMethods.prtMsg("The entered is ::items::::::" + items);
                alertDialogBuilder
                        .setMessage("No items found!!")
                        .setCancelable(false)

                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // The route text is cleared only when Ok is pressed, since the
                                // dialog cannot be cancelled any other way.
                                mRouteEdit.setText("");
                            }
                        });

                alertDialogBuilder.create().show();

            }

            setitemid(arrayid);

            // To set values in to setitemname
            setitemname(arrayitemname);


            setconversion(arrayconversion);
            setprimaryconversion(arrayprimaryunit);
            setsecondaryconversion(arraysecondaryunit);
            setsecondaryqty(arraysecondaryqty);
            setsecondaryprice(arraysecondaryprice);
            CommonMethods.prtMsg("r_id :::::::" + r_id);

        } catch (SQLException e) {

            CommonMethods.prtMsg("SQLite exception is ::::" + e.toString());

        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }



        CommonMethods.prtMsg("stock list is::::query items::::::::::" + li.size());
        // Nothing is added to li, so the returned list is always empty; the loaded rows are read
        // from the fields.
        return li;
    }

    /**
     * Reads every row of the tax table into this screen's tax lists and the BillingConstant ones.
     */
    private void getTax(String item) {
        Cursor c = null;

        String qry1 = "SELECT item_name, tax_type,tax_percent FROM tax";
        CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
        // Reset before the query, so the VAT figure stays "0" if the query fails.
        BillingConstant.vattax="0";
        try {
            CommonMethods.prtMsg("try tax:::::::::");
            c = db.open().getDatabaseObj().rawQuery(qry1, null);
            int tax_type = c.getColumnIndex("tax_type");
            int tax_percent = c.getColumnIndex("tax_percent");
            int itemnamey = c.getColumnIndex("item_name");
            while (c.moveToNext()) {
                CommonMethods.prtMsg("itemid::::::::::::::" + itemid);
                taxItemNameSec = c.getString(itemnamey);
                taxitemname = taxItemNameSec;
                taxtype = c.getString(tax_type);
                taxpercent = c.getString(tax_percent);
                arraytaxitemname.add(taxitemname);
                // Only the type "VALUE ADDED TAX", ignoring case, gets the "vat" prefix. For
                // example, item Rice gives "vatRice"; any other type gives "otherRice". The id and
                // value lists grow by one pair per row and are never cleared here, so each call
                // appends the whole tax table again.
                if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
                    mTaxid.add("vat" +taxitemname);
                    BillingConstant.mTaxid.add("vat" +taxitemname);
                    mTaxValue.add(taxpercent);
                    BillingConstant.mTaxValue.add(taxpercent);
                    arraytaxtype.add("vat");
                    arraytax.add(taxpercent);
                } else {
                    mTaxid.add("other"+taxitemname);
                    BillingConstant.mTaxid.add("other" +taxitemname);
                    mTaxValue.add(taxpercent);
                    BillingConstant.mTaxValue.add(taxpercent);
                    arraytaxtype.add("other");
                    arraytax.add(taxpercent);
                }

            }
        } catch (Exception e) {
            // Any failure ends the load silently, keeping the rows already added; the finally
            // block still closes the cursor and the field db.
            return;
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
    }

    private void setsecondaryconversion(List < String > data) {
        // item_primaryconversion points at arrayprimaryunit, which holds prices. The argument is
        // not read.
        item_primaryconversion = arrayprimaryunit;
        CommonMethods.prtMsg("array primary data :::::" + item_primaryconversion);
        CommonMethods.prtMsg("convprimary :::::" + item_primaryconversion.size());
    }

    private void setsecondaryqty(List < String > data) {
        secondqty = arraysecondaryqty;
        CommonMethods.prtMsg("arraysecondaryqty :::::" + arraysecondaryqty);
        CommonMethods.prtMsg("arraysecondaryqty:::::" + arraysecondaryqty.size());
    }

    private void setsecondaryprice(List < String > data) {
        secondprice = arraysecondaryprice;
        CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice);
        CommonMethods.prtMsg("arraysecondaryprice :::::" + arraysecondaryprice.size());
    }

    private void setprimaryconversion(List < String > data) {
        // item_secondaryconversion and conversion_factor both point at arraysecondaryunit, the
        // conversion factors. The argument is not read, and the list is shared, not copied.
        item_secondaryconversion = arraysecondaryunit;
        conversion_factor = arraysecondaryunit;
        CommonMethods.prtMsg("array secondary data :::::" + item_secondaryconversion);
        CommonMethods.prtMsg("convsecondary :::::" + item_secondaryconversion.size());
    }

    /*
    To get item_conversion factor to the list used in Add Screen
     */
    private void setconversion(List < String > data) {
        CommonMethods.prtMsg("Calling setconversion::::::::::::::");
        CommonMethods.prtMsg("Calling setconversion::::::primaryunit::::::::" + primaryunit);
        CommonMethods.prtMsg("Calling setconversion::::::secondaryunit::::::::" + secondaryunit);
        // priconversion is cleared in queryItems before this runs, so afterwards it holds just
        // "KG" and "EA".
        priconversion.add("KG");
        priconversion.add("EA");

        itemconversion = arrayconversion;
        itemconversionforOffer=arrayconversion;
        CommonMethods.prtMsg("Size array conversion:::::::::" + itemconversion);
    }

    /*
To get the sorted offer item names used in Add Screen.
 */
    public void setitemname(List < String > data) {
        CommonMethods.prtMsg("Calling setitemname::::::::::::::");
        offeritems = arrayofferitemname;

        offeritemsforOffer = arrayofferitemname;
        // Both offer fields point at arrayofferitemname, so this sort also reorders offeritems.
        // arrayitemname keeps cursor order, so an offer index no longer matches the same index in
        // arrayid, arrayqty or price.
        Collections.sort(offeritemsforOffer);
        CommonMethods.prtMsg("Entered Setting data::::" + data);


    }

    /*
    To get total qty from arry to List for performing Add screen operations.
     */
    public void setqty(List < String > data) {
        itemqty = arrayqty;
        // itemqty is the same list as arrayqty, so removing nulls shortens arrayqty too. For
        // example ["5", null, "3"] becomes ["5", "3"], and the "3" moves to index 1, out of line
        // with arrayid.
        itemqty.removeAll(Collections.singleton(null));
        CommonMethods.prtMsg("array acv_qty data :::::" + itemqty);
    }


}
