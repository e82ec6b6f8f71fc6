package com.velvirex.billing;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.BillingDto;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.OfferResponseDto;
import com.velvirex.billing.pojo.TotalParentDto;
import com.velvirex.billing.utils.BillingConstant;
import com.velvirex.billing.utils.CommonMail;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BillScreen extends Add {

    List<BillingDto> finalscreenbill = new ArrayList<BillingDto>();
    TotalParentDto finalparent = new TotalParentDto();
    String stock_item_id, shop, mEmpCode, mHsnCode, mAddress;
    String ye;
    double latitude = 0.0, longitude = 0.0;
    double mTotalVatPercentage = 0.0, mTotalOtherPercentage = 0.0;
    int mBillNumber_Temp = 0, b_key;
    int mBillNumber_TempNonGST = 0;
    String lot_item_id;
    String itemconvvalue;
    KeralaBillingdb db;
    String taxtype;
    String taxpercent, get_vattax, get_csttax;
    String itemname;
    String itemid;
    String unit_sellingprice;
    String logout_emp_code;
    SharedPreferences pref;
    EditText mMailIDEdit;
    RadioButton mMailYesRB;

    /**
     * Loads stock details for an item name into the screen fields, then fetches tax per row. The
     * database is closed when done.
     */
    private void getItemDetails(String getName_of_item) {
        new HashSet<String>();
        CommonMethods.prtMsg("getName_of_item for item::::::" + getName_of_item);
        String name = getName_of_item.toString();
        String qry3 = "SELECT * FROM ECPLStockdetails WHERE available_item = ?";
        CommonMethods.prtMsg("getName_of_item for item:::::: qry::for item::" + qry3);
        try {
            // The name is trimmed and bound as a parameter, so quotes in item names need no
            // escaping.
            Cursor c = db.open().getDatabaseObj().rawQuery(qry3, new String[]{name.trim()});
            int col_index = c.getColumnIndex("item_id");
            int col_stock_id = c.getColumnIndex("stock_id");
            int col_lot_id = c.getColumnIndex("lotno");
            int col_unit_price = c.getColumnIndex("stock_price");
            int col_item_name = c.getColumnIndex("stock_item");
            int col_conv_value = c.getColumnIndex("conversion");
            int col_hsn_value = c.getColumnIndex("item_hsn");

            int count = c.getCount();
            CommonMethods.prtMsg("The database count is :::for item:::::" + count);
            // Each matching row overwrites the item fields, so after the loop they hold the last
            // row's values. Zero rows leave the earlier values unchanged.
            while (c.moveToNext()) {
                itemname = c.getString(col_item_name);
                itemid = c.getString(col_index);
                stock_item_id = c.getString(col_stock_id);
                lot_item_id = c.getString(col_lot_id);
                unit_sellingprice = c.getString(col_unit_price);
                itemconvvalue = c.getString(col_conv_value);
                mHsnCode = c.getString(col_hsn_value);

                CommonMethods.prtMsg("lot_item_id:::::::::::::::" + lot_item_id);
                CommonMethods.prtMsg("itemid:::::::::::::::" + itemid);
                CommonMethods.prtMsg("unit_sellingprice:::::::::::::::" + unit_sellingprice);
                CommonMethods.prtMsg("stock_item_id:::::::" + stock_item_id);
                // The tax table is keyed by item name, one space, and lot number. For example,
                // "Rice" with lot "L7" is looked up as "Rice L7".
                getItemTax(itemname + " " + lot_item_id);
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        } finally {
            db.close();
        }
    }


    /**
     * Sets taxtype, taxpercent, get_vattax and get_csttax from the tax table. A name with no tax
     * rows leaves all four unchanged.
     */
    private void getItemTax(String itemName) {
        String qry1 = "SELECT tax_type,tax_percent FROM tax WHERE item_name=?";
        CommonMethods.prtMsg("tax Query::::::::::::::::::" + qry1);
        try {
            Cursor c = db.open().getDatabaseObj().rawQuery(qry1, new String[]{itemName});

            int tax_type = c.getColumnIndex("tax_type");
            int tax_percent = c.getColumnIndex("tax_percent");
            c.getColumnIndex("item_name");
            c.getCount();
            while (c.moveToNext()) {
                taxtype = c.getString(tax_type);
                taxpercent = c.getString(tax_percent);
                CommonMethods.prtMsg("taxtype:::::::::::::::" + taxtype);
                CommonMethods.prtMsg("taxpercent:::::::::::::::" + taxpercent);
                // VAT and CST are exclusive. Whichever type a row lacks is reset to "0", so only
                // the last tax row's type survives.
                if (taxtype.equalsIgnoreCase("VALUE ADDED TAX")) {
                    get_vattax = taxpercent;
                    CommonMethods.prtMsg("vattax:::::::::::" + get_vattax);
                } else
                    get_vattax = "0";
                CommonMethods.prtMsg("arrayvattax:::::::::::::::" + get_vattax);
                if (taxtype.equalsIgnoreCase("CST")) {
                    get_csttax = taxpercent;
                    CommonMethods.prtMsg("vattax:::::::::::" + get_csttax);
                } else
                    get_csttax = "0";
                CommonMethods.prtMsg("arraycsttax:::::::::::::::" + get_csttax);
            }
        } catch (SQLException e) {
            CommonMethods.prtMsg("Json exception is ::::" + e.toString());
        } finally {
            db.close();
        }

    }

    /**
     * Writes one row per entry in finalscreenbill, all marked billmode "split". The GST series is
     * applied only to the first entry.
     */
    public void CollectBillDetails(String yy) {
        /** Getting the last stored Bill number for TIN and NON-TIN.....**/
        String mLastTinBillNumber = pref.getString("last_tin_billnumber", null);
        String mLastNonTinBillNumber = pref.getString("last_nontin_billnumber", null);
        CommonMethods.prtMsg("SIZE OF BILL ::::::>>>>>    " + finalscreenbill.size() + " :::" + mLastTinBillNumber + ";;;;;" + mLastNonTinBillNumber);
        try {
            for (int i = 0; i < finalscreenbill.size(); i++) {
                ContentValues cv = new ContentValues();


                System.currentTimeMillis();
                List<ItemResponseDto> itemList = finalscreenbill.get(i).getItemList();
                List<OfferResponseDto> offerList = finalscreenbill.get(i).getOfferList();
                ShopDetailsDto shop = finalscreenbill.get(i).getShopDetailsDtos();
                TotalParentDto parent = finalscreenbill.get(i).getTotal();

                String insert_item = new Gson().toJson(itemList);
                String offer_insert_item = new Gson().toJson(offerList);
                String shop_details = new Gson().toJson(shop);
                String totalparent = new Gson().toJson(parent);
                CommonMethods.prtMsg("totalparent:::::" + new Gson().toJson(finalparent));
                String mTempBill;
                // Only the first split bill (i == 0) takes the GST series, and only when
                // GST_NUMBER is non-empty and not "0". Every later bill uses the non-GST counter.
                // For example, emp code "ab12" with counter 7 gives "AB12_" + GST_AVAILABLE + ye +
                // "00007".
                if (i == 0 && BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
                    // The counters live in this object, not in preferences, so numbering continues
                    // across calls on the same instance. %05d pads to five digits but does not cut
                    // longer numbers.
                    mBillNumber_Temp = mBillNumber_Temp + 1;
                    mTempBill = mEmpCode.toUpperCase() + "_" + Constant.GST_AVAILABLE + ye + String.format("%05d", mBillNumber_Temp);
                } else {
                    mBillNumber_TempNonGST = mBillNumber_TempNonGST + 1;
                    mTempBill = mEmpCode.toUpperCase() + "_" + Constant.GST_NOT_AVAILABLE + ye + String.format("%05d", mBillNumber_TempNonGST);
                }
                cv.put("itemname", insert_item);
                cv.put("offeritemname", offer_insert_item);
                cv.put("imei_no", finalscreenbill.get(i).getImei_no());
                cv.put("returnreason", 0);
                cv.put("bill_id", mTempBill);
                cv.put("totalprice", finalscreenbill.get(i).getTotalAmount());
                cv.put("routeid", "" + BillingConstant.mMainRouteId);
                cv.put("sub_routeid", "" + BillingConstant.mSubRouteId);
                cv.put("shopid", finalscreenbill.get(i).getShopId());
                cv.put("previouscredit", finalscreenbill.get(i).getPreviousCredit());
                cv.put("currentcredit", finalscreenbill.get(i).getCurrentCredit());
                cv.put("totalcre", finalscreenbill.get(i).getTotalCredit());
                cv.put("returnvalue", 0);
                cv.put("discount", finalscreenbill.get(i).getDiscount());
                cv.put("TAXX", finalscreenbill.get(i).getTaxX());
                cv.put("TAXY", finalscreenbill.get(i).getTaxY());
                cv.put("totaltax", finalscreenbill.get(i).getTotalTax());

                cv.put("empcode", finalscreenbill.get(i).getEmpCode());
                cv.put("empid", finalscreenbill.get(i).getEmp_id());
                cv.put("roll", Constant.role);
                cv.put("cash", finalscreenbill.get(i).getCash());

                cv.put("orderdate", finalscreenbill.get(i).getOrderDate());
                cv.put("state", finalscreenbill.get(i).getState());
                cv.put("unitsellingprice", finalscreenbill.get(i).getUnitSellingPrice());
                // Latitude and longitude default to 0.0. A bill saved before a location fix stores
                // "0.0".
                cv.put("bill_lat", String.valueOf(latitude));
                cv.put("bill_long", String.valueOf(longitude));
                cv.put("geoAddress", String.valueOf(mAddress));
                cv.put("shopdetails", shop_details);
                cv.put("adddis", finalscreenbill.get(i).getAdditionalDiscount());
                cv.put("refBillno", finalscreenbill.get(i).getRefBillNo());
                cv.put("childaddr", finalscreenbill.get(i).getChild_address());
                cv.put("childname", finalscreenbill.get(i).getChild_name());
                CommonMethods.prtMsg("The inserted totalparent is :::::::12" + new Gson().toJson(totalparent));
                cv.put("totalparent", totalparent);
                // This repeats the test at the GST numbering step, so "form8" always goes with a
                // GST-series bill_id and "form8b" with a non-GST one.
                if (i == 0) {
                    if (BillingConstant.GST_NUMBER.length() > 0 && !BillingConstant.GST_NUMBER.equals("0")) {
                        cv.put("tintype", "form8");
                    } else {
                        cv.put("tintype", "form8b");
                    }
                } else
                    cv.put("tintype", "form8b");

                cv.put("netamt", finalscreenbill.get(i).getNet_amount());
                cv.put("itemamt", finalscreenbill.get(i).getItem_amount());
                cv.put("itemTotalTax", finalscreenbill.get(i).getTotalTax());
                cv.put("saletype", finalscreenbill.get(i).getSaleType());
                // When mail is off, the column gets the literal text "null", not an SQL NULL.
                if (mMailYesRB.isChecked()) {
                    cv.put("maild_id", mMailIDEdit.getText().toString().trim());
                    cv.put("mail_status", "true");
                } else {
                    cv.put("maild_id", "null");
                    cv.put("mail_status", "false");
                }
                cv.put("flag", "1");
                cv.put("taxx_percentage", String.valueOf(mTotalVatPercentage));
                cv.put("taxy_percentage", String.valueOf(mTotalOtherPercentage));
                if (BillingConstant.mSaleOfficerName != null) {
                    cv.put("sales_officer", BillingConstant.mSaleOfficerName);
                } else
                    cv.put("sales_officer", "");
                cv.put("billmode", "split");

                PackageInfo pInfo = null;
                try {
                    pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // If the package lookup fails, pInfo stays null. This line then throws, which
                // lands in the outer catch and aborts the remaining bills.
                String version = pInfo.versionName;
                cv.put("apk_version", version);
                cv.put("reprintType", "split");


                insertDB(cv);
                CommonMethods.prtMsg("insertDB:::::     " + BillingConstant.mSaleOfficerName + "    " + cv);

                CommonMethods.prtMsg("the key in bill screen on create is in else bill:::::::" + b_key + "" + "formb_key:" + finalscreenbill.get(i).getBillNo().toString().trim());

                // The stored key depends on BillingConstant.tinno, not on GST_NUMBER, so it can
                // differ from the series chosen for bill_id. The value written is the DTO's bill
                // number, not mTempBill.
                if (i == finalscreenbill.size() - 1) {
                    SharedPreferences.Editor editor = pref.edit();
                    if (BillingConstant.tinno != null && !BillingConstant.tinno.equals("0")) {
                        editor.putString("last_tin_billnumber", finalscreenbill.get(i).getBillNo().toString().trim());
                        editor.commit();
                    } else {
                        editor.putString("last_nontin_billnumber", finalscreenbill.get(i).getBillNo().toString().trim());
                        editor.commit();
                    }

                }
            }
        } catch (Exception e) {
            preloaderStop();
            CommonMail.dataSend("insertSPlit Error", e.toString(), logout_emp_code, "bill_roi");
            Toast.makeText(getApplicationContext(), "Bill Not generated Try Again", Toast.LENGTH_SHORT).show();

        }
    }
}
