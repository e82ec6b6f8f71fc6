package com.velvirex.billing.pojo;

/**
 * One header/footer entry of the login response, printed on bills. Every field is text and stays
 * null when the response leaves it out.
 */
public class HeaderFooterResponse {

	public String agencyName = null;
	public String address = null;
	public String employeeName = null;
	public String phoneNum = null;
	public String employeeId = null;
	public String gstinNumber = null;

	public String getAgencyName() {
		return agencyName;
	}

	public String getAddress() {
		return address;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public String getGstinNumber() {
		return gstinNumber;
	}
}
