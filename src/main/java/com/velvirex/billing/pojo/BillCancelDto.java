package com.velvirex.billing.pojo;

/**
 * One bill cancellation sent to the server, either on its own from the cancel screen or inside the
 * billCancelDtos list of a sync or logout post. All three fields stay null until set.
 */
public class BillCancelDto {

	private String billNo = null;
	private String empid = null;
	private String route_id = null;

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public void setEmpid(String empid) {
		this.empid = empid;
	}

	public void setRoute_id(String route_id) {
		this.route_id = route_id;
	}
}
