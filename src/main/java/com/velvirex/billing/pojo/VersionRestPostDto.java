package com.velvirex.billing.pojo;

/**
 * Version check request for one employee and device. version_no is a boxed Integer and stays null
 * until set.
 */
public class VersionRestPostDto {

	private String emp_id = null;
	private String imei_no = null;
	private Integer version_no = null;

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public void setVersion_no(Integer version_no) {
		this.version_no = version_no;
	}
}
