package com.velvirex.billing.pojo;

/**
 * Reprint search sent to the date service: the employee and route, and either a bill number or
 * an order date (epoch milliseconds of the picked day's midnight); the other one is null.
 */
public class DatePostDto {

	private String empId;
	private Integer routeId;
	private String billNo;
	private Long orderDate;

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public void setRouteId(Integer routeId) {
		this.routeId = routeId;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public void setOrderDate(Long orderDate) {
		this.orderDate = orderDate;
	}

}
