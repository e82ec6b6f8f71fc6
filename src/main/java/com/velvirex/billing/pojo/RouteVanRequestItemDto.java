/*
 * Describes one item line of a RouteVanRequest. It holds an item id, an hsnCode, a quantity, a
 * unit price, a measure, lot and stock ids, two tax amounts with percentages, and total tax,
 * taxable and total amounts. The fields are private and each accessor only reads or assigns one
 * field, so nothing here derives the totals from the parts.
 */
package com.velvirex.billing.pojo;

public class RouteVanRequestItemDto{
    private String hsnCode;
    private String itemId;
    /**
     * The per-tax amounts and percentages are boxed Doubles with no initial value, so each reads
     * null until set.
     */
    private Double itemTaxXAmount;
    private Double itemTaxYAmount;
    private Double itemTaxXPercentage;
    private Double itemTaxYPercentage;
    /**
     * Quantity is a String while price is a primitive double. Quantity must be parsed before it
     * can be multiplied by price, and price reads 0.0 when never set.
     */
    private String quantity;
    private double price;
	private String statusMeasure;
    private String lotNo;
    private String stockId;
    /**
     * The four total and taxable fields are Strings, while the per-tax fields above are Doubles,
     * so a caller comparing them must convert one side first.
     */
    private String itemTotalTaxAmount;
	private String itemTotalTaxPercentage;
	private String itemTaxableAmount;
	private String itemTotalAmount;

	public String getItemTotalTaxAmount() {
		return itemTotalTaxAmount;
	}

	public void setItemTotalTaxAmount(String itemTotalTaxAmount) {
		this.itemTotalTaxAmount = itemTotalTaxAmount;
	}

	public String getItemTotalTaxPercentage() {
		return itemTotalTaxPercentage;
	}

	public void setItemTotalTaxPercentage(String itemTotalTaxPercentage) {
		this.itemTotalTaxPercentage = itemTotalTaxPercentage;
	}

	public String getItemTaxableAmount() {
		return itemTaxableAmount;
	}

	public void setItemTaxableAmount(String itemTaxableAmount) {
		this.itemTaxableAmount = itemTaxableAmount;
	}

	public String getItemTotalAmount() {
		return itemTotalAmount;
	}

	public void setItemTotalAmount(String itemTotalAmount) {
		this.itemTotalAmount = itemTotalAmount;
	}

	public String getStockId() {
		return stockId;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public String getHsnCode() {
		return hsnCode;
	}

	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	public Double getItemTaxXAmount() {
		return itemTaxXAmount;
	}

	public void setItemTaxXAmount(Double itemTaxXAmount) {
		this.itemTaxXAmount = itemTaxXAmount;
	}

	public Double getItemTaxYAmount() {
		return itemTaxYAmount;
	}

	public void setItemTaxYAmount(Double itemTaxYAmount) {
		this.itemTaxYAmount = itemTaxYAmount;
	}

	public Double getItemTaxXPercentage() {
		return itemTaxXPercentage;
	}

	public void setItemTaxXPercentage(Double itemTaxXPercentage) {
		this.itemTaxXPercentage = itemTaxXPercentage;
	}

	public Double getItemTaxYPercentage() {
		return itemTaxYPercentage;
	}

	public void setItemTaxYPercentage(Double itemTaxYPercentage) {
		this.itemTaxYPercentage = itemTaxYPercentage;
	}



	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getStatusMeasure() {
		return statusMeasure;
	}

	public void setStatusMeasure(String statusMeasure) {
		this.statusMeasure = statusMeasure;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}


}
