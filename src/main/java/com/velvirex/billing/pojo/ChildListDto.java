/*
 * Holds a child's name and address together with a referenced bill number, the same values
 * BillDBPojo carries minus its childbill field; here all three are private and null until set.
 */
package com.velvirex.billing.pojo;

public class ChildListDto {
    private String refBillNo;
    private String child_name;
    private String child_address;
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
