/*
 * Describes one bill line item: its line number, id, name, description, lot and stock identifiers,
 * price, quantity, measure status and conversion, and a tax breakdown in two parts (itemTaxX and
 * itemTaxY) with their percentages, a total, and an HSN number. netamt, itemUnitPrice, price and
 * conversion are boxed Double and billLineNumber and id boxed Integer, all null until set.
 * Quantity and every tax value are Strings, so callers must parse them before arithmetic.
 * Accessors only store and return fields.
 */
package com.velvirex.billing.pojo;

public class ItemResponseDto
{

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so unboxing getBillLineNumber() before setBillLineNumber has run throws
	 * NullPointerException.
	 */
	private Integer billLineNumber;
	
	private Double netamt;
	private Double itemUnitPrice;
	private String itemTotalTax;
	private String itemTaxX;
	private String itemTaxY;
	private String itemTaxXPercentage;
	private String itemTaxYPercentage;
	private String itemTotalPercentage;
	private String hsnNumber;
	
	public String getHsnNumber() {
		return hsnNumber;
	}

	public void setHsnNumber(String hsnNumber) {
		this.hsnNumber = hsnNumber;
	}

	
	public String getItemTaxXPercentage() {
		return itemTaxXPercentage;
	}

	public void setItemTaxXPercentage(String itemTaxXPercentage) {
		this.itemTaxXPercentage = itemTaxXPercentage;
	}

	public String getItemTaxYPercentage() {
		return itemTaxYPercentage;
	}

	public void setItemTaxYPercentage(String itemTaxYPercentage) {
		this.itemTaxYPercentage = itemTaxYPercentage;
	}

	public String getItemTotalPercentage() {
		return itemTotalPercentage;
	}

	public void setItemTotalPercentage(String itemTotalPercentage) {
		this.itemTotalPercentage = itemTotalPercentage;
	}

	public Integer getBillLineNumber() {
		return billLineNumber;
	}

	public void setBillLineNumber(Integer billLineNumber) {
		this.billLineNumber = billLineNumber;
	}

	public Double getNetamt() {
		return netamt;
	}

	public void setNetamt(Double netamt) {
		this.netamt = netamt;
	}

	public Double getItemUnitPrice() {
		return itemUnitPrice;
	}

	public void setItemUnitPrice(Double itemUnitPrice) {
		this.itemUnitPrice = itemUnitPrice;
	}
	
	

    private Integer id;
    private String itemName;
    private Double price;
    /**
     * quantity is a String although price beside it is a Double, so computing price times quantity
     * needs parsing first, and Double.parseDouble throws NumberFormatException on non-numeric
     * text.
     */
    private String quantity;
    private String description;
    private String lotNo;
    private String stockId;
    private String status_measure;
    /**
     * Null until setConversion, like the other boxed numbers in this class.
     */
    private Double conversion;
    
    

    public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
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

	public Double getConversion() {
		return conversion;
	}

	public void setConversion(Double conversion) {
		this.conversion = conversion;
	}

	

	public String getItemTaxX() {
		return itemTaxX;
	}

	public void setItemTaxX(String itemTaxX) {
		this.itemTaxX = itemTaxX;
	}

	public String getItemTaxY() {
		return itemTaxY;
	}

	public void setItemTaxY(String itemTaxY) {
		this.itemTaxY = itemTaxY;
	}

	public String getItemTotalTax() {
		return itemTotalTax;
	}

	public void setItemTotalTax(String itemTotalTax) {
		this.itemTotalTax = itemTotalTax;
	}

}
