package com.brivofen.velvirex.ecpl.pojo;

/**
 * @description This class is used for forgot password post request. imei_num is spelled this way,
 *              unlike imei_no in the other requests.
 */
public class ForgotPasswordPostDto {

	public String emp_code = null;
	public String email_id = null;
	public String imei_num = null;

	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}

	public void setEmail_id(String email_id) {
		this.email_id = email_id;
	}

	public void setImei_num(String imei_num) {
		this.imei_num = imei_num;
	}
}
