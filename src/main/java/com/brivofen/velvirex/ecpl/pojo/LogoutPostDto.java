/*
 * Gathers what a logout post sends: an employee code, a list of shop details, a logout marker, a
 * device number and a type. Each is a public field with a getter/setter pair that holds no logic.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description This class is used for logout post request
 *
 */
public class LogoutPostDto {
	public String emp_code;
	/**
	 * Starts as an empty list, so entries can be added right away; setShop_details replaces this
	 * reference with the caller's list, including null.
	 */
	public List<ShopDetailsDto> shop_details = new ArrayList<ShopDetailsDto>();
	public String is_logout = null;
	public String imei_no = null;
	public String type = null;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getEmp_code() {
		return emp_code;
	}

	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}

	public String getImei_no() {
		return imei_no;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public List<ShopDetailsDto> getShop_details() {
		return shop_details;
	}

	public void setShop_details(List<ShopDetailsDto> shop_details) {
		this.shop_details = shop_details;
	}

	public String getIs_logout() {
		return is_logout;
	}

	public void setIs_logout(String is_logout) {
		this.is_logout = is_logout;
	}

}
