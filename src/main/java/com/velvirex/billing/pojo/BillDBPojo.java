/*
 * Holds the text values of one child bill: its own childbill value, the referenced bill number,
 * and the child's name and address. Each value is a public field that also has a getter and
 * setter, so code can use either way, and each is null until set.
 */
package com.velvirex.billing.pojo;

public class BillDBPojo {

    public String childbill;
    public String refBillNo;
    public String child_name;
    public String child_address;

    public String getChildbill() {
        return childbill;
    }

    public void setChildbill(String childbill) {
        this.childbill = childbill;
    }

    public String getRefBillNo() {
        return refBillNo;
    }

    public void setRefBillNo(String refBillNo) {
        this.refBillNo = refBillNo;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getChild_address() {
        return child_address;
    }

    public void setChild_address(String child_address) {
        this.child_address = child_address;
    }
}
