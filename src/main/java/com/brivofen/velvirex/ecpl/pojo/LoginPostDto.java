/*
 * Carries the login request's values in public text fields, set one at a time through plain
 * setters that neither check nor convert.
 */
package com.brivofen.velvirex.ecpl.pojo;

/**
 * @description This class is used for login post request. Every value is text and stays null
 *              until set.
 */
public class LoginPostDto {

	public String emp_id = null;
	public String password = null;
	public String imei_no = null;
	public String version = null;
	public String apkVersion = null;
	public String buildos = null;
	/**
	 * The coordinates are strings, so whatever formatting the caller gives them is the form they
	 * keep.
	 */
	public String latitude = null;
	public String longitude = null;

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setApkVersion(String apkVersion) {
		this.apkVersion = apkVersion;
	}

	public void setBuildos(String buildos) {
		this.buildos = buildos;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
