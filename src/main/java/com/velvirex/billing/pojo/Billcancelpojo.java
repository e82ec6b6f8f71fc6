/*
 * Keeps a bill id and an employee id in static fields, so every caller in the process reads and
 * writes the same single pair, and each set replaces whatever was stored before.
 */
package com.velvirex.billing.pojo;

public class Billcancelpojo {

    public static String billid;
    public static String emp_id;

    public static String getBillid() {
        return billid;
    }

    public static void setBillid(String billid) {
        Billcancelpojo.billid = billid;
    }

   public static String getEmp_id() {
        return emp_id;
    }

    public static void setEmp_id(String emp_id) {
        Billcancelpojo.emp_id = emp_id;
    }
}
