/*
 * Describes one item's offer details: name, price and quantity as Double, measure status and
 * conversion, and two tax parts each with a percentage and an amount held as Strings. Accessors
 * only store and return fields.
 */
package com.velvirex.billing.pojo;

public class OfferDateResponse {

	private Double price;
	/**
	 * quantity is a boxed Double here, not a String as in ItemResponseDto, and stays null until
	 * setQuantity, so unboxing it earlier throws NullPointerException.
	 */
	private Double quantity;
	private String itemName;
	private String statusMeasure;
	private Double conversion;
	private String taxXPercentage;
	private String taxYPercentage;
	private String taxXAmount;
	private String taxYAmount;
	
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
	public Double getConversion() {
		return conversion;
	}
	public void setConversion(Double conversion) {
		this.conversion = conversion;
	}
	public String getStatusMeasure() {
		return statusMeasure;
	}
	public void setStatusMeasure(String statusMeasure) {
		this.statusMeasure = statusMeasure;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public Double getQuantity() {
		return quantity;
	}
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}
	
	
}
