package com.brivofen.velvirex.ecpl.pojo;

/**
 * One tax line of an item, for example type "VALUE ADDED TAX" (CGST) or "OTHERS" (SGST) with its
 * percentage. taxPercentage is a double and reads 0 until set.
 */
public class TaxDto {

	public String taxType = null;
	public double taxPercentage;

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public double getTaxPercentage() {
		return taxPercentage;
	}

	public void setTaxPercentage(double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}
}
