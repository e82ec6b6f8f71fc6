/*
 * Returns a bill number with a success text; both fields are public and null until set.
 */
package com.velvirex.billing.pojo;

public class EndResponseDto {

    public String billNo;
    public String success;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }


    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
