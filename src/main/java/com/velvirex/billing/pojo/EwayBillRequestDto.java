package com.velvirex.billing.pojo;

/**
 * E-way bill (delivery challan) request: the distributor, employee and route the goods go out
 * for, the vehicle number and the places from and to. Written out by Jackson through the getters.
 */
public class EwayBillRequestDto {

	private String distributorId;
	private String empId;
	private String empCode;
	private String routeId;
	private String from;
	private String to;
	private String vNo;

	public String getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(String distributorId) {
		this.distributorId = distributorId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getRouteId() {
		return routeId;
	}

	public void setRouteId(String routeId) {
		this.routeId = routeId;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getvNo() {
		return vNo;
	}

	public void setvNo(String vNo) {
		this.vNo = vNo;
	}

}
