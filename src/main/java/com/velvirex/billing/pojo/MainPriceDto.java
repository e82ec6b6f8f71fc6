/*
 * Groups a bill's price summary: total price, VAT and other-tax values and percentages, discounts,
 * shop and address, payment method, current and total credit, net amount and amount paid. Every
 * field is a package-private String starting null, so amounts arrive as text and must be parsed
 * before arithmetic. Fields sit between the accessors that use them, which Java allows for
 * instance fields.
 */
package com.velvirex.billing.pojo;

public class MainPriceDto {

	String totalprz;
	String vat_per;
	public String getVat_per() {
		return vat_per;
	}
	public void setVat_per(String vat_per) {
		this.vat_per = vat_per;
	}
	public String getOther_per() {
		return other_per;
	}
	public void setOther_per(String other_per) {
		this.other_per = other_per;
	}
	/**
	 * Backs getOther_per and setOther_per above; like every field here it is visible to all
	 * classes in this package.
	 */
	String other_per;
	public String getDiscountrs() {
		return discountrs;
	}
	public void setDiscountrs(String discountrs) {
		this.discountrs = discountrs;
	}
	public String getAdddiscountrs() {
		return adddiscountrs;
	}
	public void setAdddiscountrs(String adddiscountrs) {
		this.adddiscountrs = adddiscountrs;
	}
	/**
	 * discountrs, adddiscountrs and discount are three separate fields, so setting one leaves the
	 * others unchanged.
	 */
	String discountrs;
	String adddiscountrs;
	String address;
	String shop;
	String otherdiscount;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getShop() {
		return shop;
	}
	public void setShop(String shop) {
		this.shop = shop;
	}
	public String getOtherdiscount() {
		return otherdiscount;
	}
	public void setOtherdiscount(String otherdiscount) {
		this.otherdiscount = otherdiscount;
	}
	public String getPaymentby() {
		return paymentby;
	}
	public void setPaymentby(String paymentby) {
		this.paymentby = paymentby;
	}
	public String getCurrentcredit() {
		return currentcredit;
	}
	public void setCurrentcredit(String currentcredit) {
		this.currentcredit = currentcredit;
	}
	public String getTotalcredit() {
		return totalcredit;
	}
	public void setTotalcredit(String totalcredit) {
		this.totalcredit = totalcredit;
	}
	/**
	 * currentcredit and totalcredit are independent strings; nothing here derives one from the
	 * other.
	 */
	String paymentby;
	String currentcredit;
	String totalcredit;
	
	public String getVat() {
		return vat;
	}
	public void setVat(String vat) {
		this.vat = vat;
	}
	public String getOthertax() {
		return othertax;
	}
	public void setOthertax(String othertax) {
		this.othertax = othertax;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	String vat;
	String othertax;
	String discount;
	public String getTotalprz() {
		return totalprz;
	}
	public void setTotalprz(String totalprz) {
		this.totalprz = totalprz;
	}
	public String getNetamount() {
		return netamount;
	}
	public void setNetamount(String netamount) {
		this.netamount = netamount;
	}
	public String getAmountpaid() {
		return amountpaid;
	}
	public void setAmountpaid(String amountpaid) {
		this.amountpaid = amountpaid;
	}
	String netamount;
	String amountpaid;

}
