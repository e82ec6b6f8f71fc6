/*
 * Gathers what a bill lookup returns: the order date and bill number, the sales officer, area,
 * route and retailer names, the retailer's address and contact details, the bill's money figures,
 * and lists of item and offer date responses. Each field is read and written through its matching
 * getter and setter, and the two lists are also public. Money values are mixed: discount, tax and
 * additionalDiscount are Strings, while the amounts and credits are Double wrappers. Nothing is
 * computed here, and each getter returns the last value set.
 */
package com.velvirex.billing.pojo;

import java.util.List;

public class DateResponseDto {

    /**
     * A Long wrapper, so it is null until set; no unit or format is checked here.
     */
    private Long orderDate;
    private String salesOfficerName;
    private String areaname;
    private String routename;
    private String retailername;
    private String retaileraddress;
    private String tinno;
    private String pincode;
    /**
     * Pincode and contact number are Strings, so leading zeros and any formatting are kept exactly
     * as given.
     */
    private String contactNumber;
    private String billNo;

    /**
     * Both lists are public and null until set, and their getters return the stored list itself
     * rather than a copy.
     */
    public List<ItemDateResponse> itemDateResponse;
    public List<OfferDateResponse> offerDateResponse;

    //shop Bill Dto
    private String discount;
    /**
     * Like the discount above, the tax figures are text, so a total across them must parse each
     * value first.
     */
    private String taxX;
    private String taxY;
    private String totalTax;
    /**
     * The amount and credit fields are Double wrappers, so each is null until set, and unboxing an
     * unset one throws NullPointerException.
     */
    private Double totalAmount;
    private Double cashAmount;
    private Double creditAmount;
    /**
     * A String rather than a boolean, so callers test its text instead of a true or false value.
     */
    private String isSuccess;
    private Double netAmount;
    /**
     * A primitive int, so it reads 0 until set and can never be null, unlike the wrapper fields
     * around it.
     */
    private int child_status;
    private String formType;

    private String additionalDiscount;

    /**
     * Kept separate from creditAmount; nothing in this class relates the two values.
     */
    private Double currentCredit;

    private String saleType;

    /**
     * The mail address and reprint type are plain text with no format check.
     */
    private String mailId;
    private String reprintType;


    public String getReprintType() {
        return reprintType;
    }

    public void setReprintType(String reprintType) {
        this.reprintType = reprintType;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getSalesOfficerName() {
        return salesOfficerName;
    }

    public void setSalesOfficerName(String salesOfficerName) {
        this.salesOfficerName = salesOfficerName;
    }

    public String getAdditionalDiscount() {
        return additionalDiscount;
    }

    public void setAdditionalDiscount(String additionalDiscount) {
        this.additionalDiscount = additionalDiscount;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    /**
     * Returns 0 on a fresh instance, because the field is a primitive.
     */
    public int getChild_status() {
        return child_status;
    }

    public void setChild_status(int child_status) {
        this.child_status = child_status;
    }

    public Long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Long orderDate) {
        this.orderDate = orderDate;
    }

    public Double getCurrentCredit() {
        return currentCredit;
    }

    public void setCurrentCredit(Double currentCredit) {
        this.currentCredit = currentCredit;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public String getTinno() {
        return tinno;
    }

    public void setTinno(String tinno) {
        this.tinno = tinno;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getRetailername() {
        return retailername;
    }

    public void setRetailername(String retailername) {
        this.retailername = retailername;
    }

    public String getRetaileraddress() {
        return retaileraddress;
    }

    public void setRetaileraddress(String retaileraddress) {
        this.retaileraddress = retaileraddress;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getTaxX() {
        return taxX;
    }

    public void setTaxX(String taxX) {
        this.taxX = taxX;
    }

    public String getTaxY() {
        return taxY;
    }

    public void setTaxY(String taxY) {
        this.taxY = taxY;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(Double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public Double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(Double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }


    /**
     * Returns null until setItemDateResponse is called.
     */
    public List<ItemDateResponse> getItemDateResponse() {
        return itemDateResponse;
    }

    public void setItemDateResponse(List<ItemDateResponse> itemDateResponse) {
        this.itemDateResponse = itemDateResponse;
    }

    public List<OfferDateResponse> getOfferDateResponse() {
        return offerDateResponse;
    }

    public void setOfferDateResponse(List<OfferDateResponse> offerDateResponse) {
        this.offerDateResponse = offerDateResponse;
    }

}
