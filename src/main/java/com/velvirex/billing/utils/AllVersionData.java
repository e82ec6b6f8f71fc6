/*
 * Builds the one-entry version report sent for this device, and offers the same "billitems" wipe
 * as the bill data class. The report is filled from static constants, not from the database.
 */
package com.velvirex.billing.utils;

import android.content.Context;

import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.pojo.ItemResponseDto;
import com.velvirex.billing.pojo.VersionRestPostDto;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import com.brivofen.velvirex.ecpl.utils.Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AllVersionData {
    DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    Context shop_data_context;
    List<ItemResponseDto> finalscreenitem = new ArrayList<ItemResponseDto>();

    public AllVersionData(Context c) {
        this.shop_data_context = c;
    }


        /**
         * The list always holds exactly one VersionRestPostDto. Its employee code, IMEI and
         * version are read from the static fields when the method is called.
         */
        public List<VersionRestPostDto> collectVersionData() {
            List<VersionRestPostDto> billlist = new ArrayList<>();
                VersionRestPostDto b = new VersionRestPostDto();
                b.setEmp_id(Constant.emp_code);
                b.setImei_no(Constant.Imei_no);
                b.setVersion_no(BillingConstant.version);

                billlist.add(b);
            CommonMethods.prtMsg("The version list size is ::::::" +  billlist.size());
            return billlist;
        }
    /**
     * Deletes every row of "billitems", the bill table, not any version data. Errors are printed
     * and not passed on.
     */
    public void clearData() {
        try {
            KeralaBillingdb db = new KeralaBillingdb(this.shop_data_context);
            int deletedRows = db.open().getDatabaseObj().delete("billitems", null, null);
            BillingCommonMethods.prtMsg("No of cleared rows from shop data :::" + deletedRows);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
