package com.brivofen.velvirex.ecpl.pojo;

/**
 * One stored location fix as posted to the server. Position and time are text, copied from the
 * lati, longi and time columns.
 */
public class LocationDataDto {

	public String emp_id = null;
	public String emp_code = null;
	public String imei_no = null;
	public String lati = null;
	public String longi = null;
	public String time = null;

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public void setLati(String lati) {
		this.lati = lati;
	}

	public void setLongi(String longi) {
		this.longi = longi;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
