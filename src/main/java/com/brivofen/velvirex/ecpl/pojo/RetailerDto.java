/*
 * Describes one retailer shop: address, name, id, credit limit, outstanding amount, active and
 * credit-shop flags stored as ints, owner, description, contact, pincode, tinno, email and
 * category. Most fields are public and also have getter/setter pairs; shopEmailId and shopCategory
 * are private and reachable only through their accessors. A static comparator orders retailers by
 * name regardless of letter case and can be passed to a sort such as Collections.sort.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.Comparator;

public class RetailerDto {
    private String shopEmailId;
    public String retailerAddress;
    public String retailerName;
    public String retailerId;
    /**
     * Credit limit and outstanding amount are doubles that default to 0.0, so binary
     * floating-point rounding applies to any sums built from them.
     */
    public double retailerCreditLimit;
    /**
     * Both flags are ints that start at 0 when unset; this class does not turn them into booleans.
     */
    public int retailerIsActive;
    public int retailerIsCreditShop;
    public double retailerOutStandingAmount;
    public String retailerOwnerName;
    public String retailerDesc;
    public String retailerContactNumber;
    public String retailerPincode;
    public String tinno;
    private String shopCategory;
    /**
     * One shared comparator instance that keeps no state, so the same object can be reused across
     * sorts.
     */
    public static Comparator<RetailerDto> stockNameCompare = new Comparator<RetailerDto>() {
        public int compare(RetailerDto s1, RetailerDto s2) {
            // Both names are upper-cased in the default locale before comparing. So "apple" and
            // "Banana" become "APPLE" and "BANANA", and apple sorts first; a plain compareTo would
            // put "Banana" first because 'B' (66) is below 'a' (97). A null retailerName makes
            // toUpperCase throw NullPointerException.
            String StudentName1 = s1.getRetailerName().toUpperCase();
            String StudentName2 = s2.getRetailerName().toUpperCase();
            // compareTo compares UTF-16 code units and returns a negative, zero or positive int.
            // Names that differ only in case compare equal, and Collections.sort, being stable,
            // keeps such entries in their input order.
            return StudentName1.compareTo(StudentName2);

        }
    };
    public String getShopEmailId() {
        return shopEmailId;
    }


    public void setShopEmailId(String shopEmailId) {
        this.shopEmailId = shopEmailId;
    }


    public String getShopCategory() {
        return shopCategory;
    }

    public void setShopCategory(String shopCategory) {
        this.shopCategory = shopCategory;
    }


    public String getTinno() {
        return tinno;
    }

    public void setTinno(String tinno) {
        this.tinno = tinno;
    }

    public double getRetailerOutStandingAmount() {
        return retailerOutStandingAmount;
    }

    public void setRetailerOutStandingAmount(double retailerOutStandingAmount) {
        this.retailerOutStandingAmount = retailerOutStandingAmount;
    }

    public double getRetailerCreditLimit() {
        return retailerCreditLimit;
    }

    public void setRetailerCreditLimit(double retailerCreditLimit) {
        this.retailerCreditLimit = retailerCreditLimit;
    }

    public int getRetailerIsActive() {
        return retailerIsActive;
    }

    public void setRetailerIsActive(int retailerIsActive) {
        this.retailerIsActive = retailerIsActive;
    }

    public int getRetailerIsCreditShop() {
        return retailerIsCreditShop;
    }

    public void setRetailerIsCreditShop(int retailerIsCreditShop) {
        this.retailerIsCreditShop = retailerIsCreditShop;
    }

    public String getRetailerOwnerName() {
        return retailerOwnerName;
    }

    public void setRetailerOwnerName(String retailerOwnerName) {
        this.retailerOwnerName = retailerOwnerName;
    }

    public String getRetailerDesc() {
        return retailerDesc;
    }

    public void setRetailerDesc(String retailerDesc) {
        this.retailerDesc = retailerDesc;
    }

    public String getRetailerContactNumber() {
        return retailerContactNumber;
    }

    public void setRetailerContactNumber(String retailerContactNumber) {
        this.retailerContactNumber = retailerContactNumber;
    }

    public String getRetailerPincode() {
        return retailerPincode;
    }

    public void setRetailerPincode(String retailerPincode) {
        this.retailerPincode = retailerPincode;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getRetailerAddress() {
        return retailerAddress;
    }

    public void setRetailerAddress(String retailerAddress) {
        this.retailerAddress = retailerAddress;
    }

}
