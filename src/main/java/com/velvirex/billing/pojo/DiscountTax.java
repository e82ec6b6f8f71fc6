/*
 * Holds two text values in package-visible fields that start null, each read and replaced through
 * its own getter and setter.
 */
package com.velvirex.billing.pojo;

public class DiscountTax {
    String tempVat = null;
    String tempOther = null;

    public String getTempVat() {
        return tempVat;
    }

    public void setTempVat(String tempVat) {
        this.tempVat = tempVat;
    }

    public String getTempOther() {
        return tempOther;
    }

    public void setTempOther(String tempOther) {
        this.tempOther = tempOther;
    }


}
