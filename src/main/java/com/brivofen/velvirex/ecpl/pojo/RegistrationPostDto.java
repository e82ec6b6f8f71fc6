package com.brivofen.velvirex.ecpl.pojo;

/**
 * @description This class is used for registration post request. Every value is text and stays
 *              null until set.
 */
public class RegistrationPostDto {

	public String empcode = null;
	public String device_id = null;
	public String imei_no = null;
	public String apkVersion = null;

	public void setEmpcode(String empcode) {
		this.empcode = empcode;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public void setApkVersion(String apkVersion) {
		this.apkVersion = apkVersion;
	}
}
