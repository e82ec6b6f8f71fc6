/*
 * Carries report totals and tax percentages as public string fields, each also reachable through a
 * getter and setter, so direct writes and setter writes land in the same field. Nothing is parsed,
 * summed or formatted here: every field starts as null until set, and amounts stay as text in
 * whatever format the caller writes.
 */
package com.velvirex.billing.pojo;

public class TotalParentDto {
	
	public String taxXPercentage;
	
	public String taxYPercentage;
	
	/**
	 * Stored separately from the two percentages above, so nothing here keeps it equal to their
	 * sum.
	 */
	public String totalTaxPercentage;
	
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
	public String getTotalTaxPercentage() {
		return totalTaxPercentage;
	}
	public void setTotalTaxPercentage(String totalTaxPercentage) {
		this.totalTaxPercentage = totalTaxPercentage;
	}
	public String sumamt;
	public String sumtaxX;
	public String getSumamt() {
		return sumamt;
	}
	public void setSumamt(String sumamt) {
		this.sumamt = sumamt;
	}
	public String getSumtaxX() {
		return sumtaxX;
	}
	public void setSumtaxX(String sumtaxX) {
		this.sumtaxX = sumtaxX;
	}
	public String getSumtaxY() {
		return sumtaxY;
	}
	public void setSumtaxY(String sumtaxY) {
		this.sumtaxY = sumtaxY;
	}
	public String getSumtax() {
		return sumtax;
	}
	public void setSumtax(String sumtax) {
		this.sumtax = sumtax;
	}
	public String getSumdis() {
		return sumdis;
	}
	public void setSumdis(String sumdis) {
		this.sumdis = sumdis;
	}
	public String getSumadddis() {
		return sumadddis;
	}
	public void setSumadddis(String sumadddis) {
		this.sumadddis = sumadddis;
	}
	public String getSumcredit() {
		return sumcredit;
	}
	public void setSumcredit(String sumcredit) {
		this.sumcredit = sumcredit;
	}
	public String getSumcash() {
		return sumcash;
	}
	public void setSumcash(String sumcash) {
		this.sumcash = sumcash;
	}
	public String getNetamount() {
		return netamount;
	}
	public void setNetamount(String netamount) {
		this.netamount = netamount;
	}
	/**
	 * These fields are declared after the accessors that use them, which Java allows because
	 * method bodies may refer to fields declared anywhere in the class.
	 */
	public String sumtaxY;
	public String sumtax;
	public String sumdis;
	public String sumadddis;
	public String sumcredit;
	public String sumcash;
	public String netamount;

}
