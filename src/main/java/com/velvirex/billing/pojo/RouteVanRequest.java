/*
 * Describes a bill that carries from and to employee ids and route names. It also holds a bill
 * number, date and status, gross, taxable and net amounts, two tax amounts with their percentages,
 * and a list of item lines. Every field is public and also has a getter and setter that only read
 * or assign it. Nothing here computes the totals from the item lines.
 */
package com.velvirex.billing.pojo;

import java.util.ArrayList;

public class RouteVanRequest{
    /**
     * billDate is a Long, not a formatted String. All the amounts and percentages are boxed
     * Doubles, so each stays null until assigned, and unboxing a null one throws
     * NullPointerException.
     */
    public Long billDate;
    public String billNo;
    public Double grossAmount;
	public String billStatus;
	public Double totalTaxXAmount;
	public Double totalTaxYAmount;
	public Double totalTaxXPercentage;
	public Double totalTaxYPercentage;
	public Double taxableAmount;
    public Double netAmount;
    /**
     * One declaration creates the four from and to String fields; all of them start null.
     */
    public String fromemp_id, toemp_id, fromroutename, toroutename;
    /**
     * The item list starts null, and its accessors use the concrete ArrayList type, so a caller
     * must supply an ArrayList rather than any List.
     */
    public ArrayList<RouteVanRequestItemDto> routeVanRequestItemDtos;


	public String getBillStatus() {
		return billStatus;
	}
	public void setBillStatus(String billStatus) {
		this.billStatus = billStatus;
	}

	public Double getTotalTaxXAmount() {
		return totalTaxXAmount;
	}

	public void setTotalTaxXAmount(Double totalTaxXAmount) {
		this.totalTaxXAmount = totalTaxXAmount;
	}

	public Double getTotalTaxYAmount() {
		return totalTaxYAmount;
	}

	public void setTotalTaxYAmount(Double totalTaxYAmount) {
		this.totalTaxYAmount = totalTaxYAmount;
	}

	public Double getTotalTaxXPercentage() {
		return totalTaxXPercentage;
	}

	public void setTotalTaxXPercentage(Double totalTaxXPercentage) {
		this.totalTaxXPercentage = totalTaxXPercentage;
	}

	public Double getTotalTaxYPercentage() {
		return totalTaxYPercentage;
	}

	public void setTotalTaxYPercentage(Double totalTaxYPercentage) {
		this.totalTaxYPercentage = totalTaxYPercentage;
	}



	public Long getBillDate() {
		return billDate;
	}

	public void setBillDate(Long billDate) {
		this.billDate = billDate;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public Double getGrossAmount() {
		return grossAmount;
	}

	public void setGrossAmount(Double grossAmount) {
		this.grossAmount = grossAmount;
	}

	public Double getTaxableAmount() {
		return taxableAmount;
	}

	public void setTaxableAmount(Double taxableAmount) {
		this.taxableAmount = taxableAmount;
	}

	public Double getNetAmount() {
		return netAmount;
	}

	public void setNetAmount(Double netAmount) {
		this.netAmount = netAmount;
	}

	public String getFromemp_id() {
		return fromemp_id;
	}

	public void setFromemp_id(String fromemp_id) {
		this.fromemp_id = fromemp_id;
	}

	public String getToemp_id() {
		return toemp_id;
	}

	public void setToemp_id(String toemp_id) {
		this.toemp_id = toemp_id;
	}

	public String getFromroutename() {
		return fromroutename;
	}

	public void setFromroutename(String fromroutename) {
		this.fromroutename = fromroutename;
	}

	public String getToroutename() {
		return toroutename;
	}

	public void setToroutename(String toroutename) {
		this.toroutename = toroutename;
	}

	/**
	 * The getter returns the stored list itself, so items added through it become part of this
	 * request.
	 */
	public ArrayList<RouteVanRequestItemDto> getRouteVanRequestItemDtos() {
		return routeVanRequestItemDtos;
	}

	public void setRouteVanRequestItemDtos(ArrayList<RouteVanRequestItemDto> routeVanRequestItemDtos) {
		this.routeVanRequestItemDtos = routeVanRequestItemDtos;
	}

}
