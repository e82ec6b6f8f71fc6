/*
 * Gathers what a device posts at logout: employee id and code, IMEI, type, latitude and longitude,
 * a logout flag, and lists of shop details, bills, bill cancellations and reprint mail requests.
 * Every list starts empty and every String starts null; public fields can be set directly as well
 * as through the setters.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;

import java.util.ArrayList;
import java.util.List;

public class LogoutPostDto {

	public String empId,emp_code;
	public String getEmp_code() {
		return emp_code;
	}
	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}
	/**
	 * shop_details and billingDtos are public and start empty, so they stay non-null unless null
	 * is assigned; their getters return the same live list.
	 */
	public List<ShopDetailsDto>shop_details=new  ArrayList<ShopDetailsDto>();
	
	public List<BillingDto>billingDtos=new  ArrayList<BillingDto>();
	/**
	 * These two lists are private, reachable only through accessors; the setters store the given
	 * reference without copying.
	 */
	private List<BillCancelDto> billCancelDtos=new  ArrayList<BillCancelDto>();
	private List<ReprintBillMailDto> billMailDtos=new  ArrayList<ReprintBillMailDto>();
	public List<ReprintBillMailDto> getBillMailDtos() {
		return billMailDtos;
	}

	public void setBillMailDtos(List<ReprintBillMailDto> billMailDtos) {
		this.billMailDtos = billMailDtos;
	}

	public List<BillingDto> getBillingDtos() {
		return billingDtos;
	}
	public void setBillingDtos(List<BillingDto> billingDtos) {
		this.billingDtos = billingDtos;
	}
	public String is_logout=null;
	public String imei_no=null;
	public String type=null;
	public String latitude=null;
	public String longitude=null;
	
	public String getEmpId() {
		return empId;
	}
	public void setEmpId(String empId) {
		this.empId = empId;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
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
	public String getImei_no() {
		return imei_no;
	}
	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<BillCancelDto> getBillCancelDtos() {
		return billCancelDtos;
	}
	public void setBillCancelDtos(List<BillCancelDto> billCancelDtos) {
		this.billCancelDtos = billCancelDtos;
	}
	
	
}
