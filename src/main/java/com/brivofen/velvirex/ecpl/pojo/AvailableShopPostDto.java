package com.brivofen.velvirex.ecpl.pojo;

/**
 * Request of the available shop list: the logged-in employee's id and code.
 */
public class AvailableShopPostDto {

	public String emp_id = null;
	public String emp_code = null;

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}

}
