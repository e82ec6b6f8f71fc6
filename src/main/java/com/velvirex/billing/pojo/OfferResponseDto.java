/*
 * Carries one offer line: an item id, a name, a quantity, stock and lot references, a measure, an
 * hsnNumber, a price, a conversion factor and a bill line number. Each getter and setter only
 * reads or assigns its own field.
 */
package com.velvirex.billing.pojo;

public class OfferResponseDto {

	private Integer offeritemid;
	private Integer billLineNumber;
	private String offeritemName;
	/**
	 * Quantity is held as a String, so a caller must parse it before any arithmetic; the setter
	 * stores whatever text it receives unchanged.
	 */
	private String offerQuantity;
	private String stockId;
	private String status_measure;
	public String lotNo;
	public String getHsnNumber() {
		return hsnNumber;
	}
	public void setHsnNumber(String hsnNumber) {
		this.hsnNumber = hsnNumber;
	}
	public double getOfferItemPrice() {
		return offerItemPrice;
	}
	public void setOfferItemPrice(double offerItemPrice) {
		this.offerItemPrice = offerItemPrice;
	}
	private String hsnNumber;
	/**
	 * offerItemPrice is a primitive double, so it reads 0.0 until set, while conversion below is a
	 * boxed Double that stays null until set.
	 */
	private double offerItemPrice;
	public Integer getBillLineNumber() {
		return billLineNumber;
	}
	public void setBillLineNumber(Integer billLineNumber) {
		this.billLineNumber = billLineNumber;
	}
	public String getOfferitemName() {
		return offeritemName;
	}
	private Double conversion;
	public Double getConversion() {
		return conversion;
	}
	public void setConversion(Double conversion) {
		this.conversion = conversion;
	}
	public void setOfferitemName(String offeritemName) {
		this.offeritemName = offeritemName;
	}
	public Integer getOfferitemid() {
		return offeritemid;
	}
	public void setOfferitemid(Integer offeritemid) {
		this.offeritemid = offeritemid;
	}
	public String getOfferQuantity() {
		return offerQuantity;
	}
	public void setOfferQuantity(String offerQuantity) {
		this.offerQuantity = offerQuantity;
	}
	public String getStockId() {
		return stockId;
	}
	public void setStockId(String stockId) {
		this.stockId = stockId;
	}
	public String getStatus_measure() {
		return status_measure;
	}
	public void setStatus_measure(String status_measure) {
		this.status_measure = status_measure;
	}
	public String getLotNo() {
		return lotNo;
	}
	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}
}
