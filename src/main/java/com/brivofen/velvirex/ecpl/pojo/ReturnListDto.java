/*
 * Describes one item that can appear in a return list: id, name, type, stock id, a primary and a
 * second unit with a conversion value, cgstTax and sgstTax values, an HSN number and a list of
 * TaxDto entries. Public and private fields alike have plain getter/setter pairs with no logic.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.ArrayList;
import java.util.List;

public class ReturnListDto {
	public int itemId;

	public String itemName;



	/**
	 * A double defaulting to 0.0; nothing in this class applies it to the two unit fields.
	 */
	public double conversion;

	public String itemType;

	public int stockId;

	public String primaryUnit;
	public String secondUnit;
	/**
	 * cgstTax, sgstTax and hsnNumber are private and declared between their accessors; Java
	 * resolves the names regardless of declaration order.
	 */
	private double cgstTax;

	public double getCgstTax() {
		return cgstTax;
	}

	public void setCgstTax(double cgstTax) {
		this.cgstTax = cgstTax;
	}

	public double getSgstTax() {
		return sgstTax;
	}

	public void setSgstTax(double sgstTax) {
		this.sgstTax = sgstTax;
	}

	private double sgstTax;

	public String getHsnNumber() {
		return hsnNumber;
	}

	public void setHsnNumber(String hsnNumber) {
		this.hsnNumber = hsnNumber;
	}

	private String hsnNumber;
	/**
	 * Starts as an empty ArrayList; setTaxs swaps in the caller's list reference as given,
	 * including null.
	 */
	public List<TaxDto> taxs = new ArrayList<TaxDto>();


	public List<TaxDto> getTaxs() {
		return taxs;
	}

	public void setTaxs(List<TaxDto> taxs) {
		this.taxs = taxs;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public double getConversion() {
		return conversion;
	}

	public void setConversion(double conversion) {
		this.conversion = conversion;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public int getStockId() {
		return stockId;
	}

	public void setStockId(int stockId) {
		this.stockId = stockId;
	}

	public String getPrimaryUnit() {
		return primaryUnit;
	}

	public void setPrimaryUnit(String primaryUnit) {
		this.primaryUnit = primaryUnit;
	}

	public String getSecondUnit() {
		return secondUnit;
	}

	public void setSecondUnit(String secondUnit) {
		this.secondUnit = secondUnit;
	}

}
