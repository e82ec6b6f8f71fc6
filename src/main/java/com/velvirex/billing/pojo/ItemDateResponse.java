/*
 * Carries one item line of a bill found by date or bill number as plain fields with getters and
 * setters; nothing here computes, checks or converts a value. Every field is a String or a boxed
 * Double, so each stays null until it is set or the response supplies it, and a reader that
 * unboxes a Double must check for null first.
 */
package com.velvirex.billing.pojo;

/**
 * One item line of a bill found by date or bill number (DateResponseDto.itemDateResponse): the
 * item, its quantity and price, and its two tax components. Tax percentages and amounts are text,
 * as the bill stores them.
 */
public class ItemDateResponse {

	private String itemName;
	/**
	 * Quantity and the prices are boxed Double rather than double, so a missing value reads as
	 * null instead of 0.0.
	 */
	private Double quantity;
	private Double price;
	private Double unitPrice;
	private String statusMeasure;
	private Double conversion;
	private String taxXPercentage;
	private String taxYPercentage;
	private String taxXAmount;
	private String taxYAmount;
	private String lotNumber;
	private String hsnCode;

	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public Double getQuantity() {
		return quantity;
	}
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public Double getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}
	public String getStatusMeasure() {
		return statusMeasure;
	}
	public void setStatusMeasure(String statusMeasure) {
		this.statusMeasure = statusMeasure;
	}
	/**
	 * conversion is the only field in this class with no setter, so code that builds an item line
	 * by hand cannot give it a value and it stays null.
	 */
	public Double getConversion() {
		return conversion;
	}
	public String getTaxXPercentage() {
		return taxXPercentage;
	}
	public void setTaxXPercentage(String taxXPercentage) {
		this.taxXPercentage = taxXPercentage;
	}
	public String getTaxYPercentage() {
		return taxYPercentage;
	}
	public void setTaxYPercentage(String taxYPercentage) {
		this.taxYPercentage = taxYPercentage;
	}
	public String getTaxXAmount() {
		return taxXAmount;
	}
	public void setTaxXAmount(String taxXAmount) {
		this.taxXAmount = taxXAmount;
	}
	public String getTaxYAmount() {
		return taxYAmount;
	}
	public void setTaxYAmount(String taxYAmount) {
		this.taxYAmount = taxYAmount;
	}
	public String getLotNumber() {
		return lotNumber;
	}
	public void setLotNumber(String lotNumber) {
		this.lotNumber = lotNumber;
	}
	public String getHsnCode() {
		return hsnCode;
	}
	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

}
