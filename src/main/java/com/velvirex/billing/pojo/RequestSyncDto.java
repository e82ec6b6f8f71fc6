/*
 * Bundles what a sync request carries. This covers emp_id and sub_emp_id values, an imei_no, a
 * role, version_no and apkVersion, a date, a latitude and longitude, and lists of shop details,
 * bills, bill cancellations and bill mail entries. The scalar fields start null, while each list
 * starts as an empty ArrayList. A reader can therefore iterate the lists without a null check
 * unless a setter has stored null. The accessors do plain reads and assignments.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;

import java.util.ArrayList;
import java.util.List;

public class RequestSyncDto{
	/**
	 * date is a boxed Long rather than a formatted String, so it stays null until set and unboxing
	 * it while null throws NullPointerException.
	 */
	private Long date = null;
	private String emp_id = null;
	private String imei_no = null;
	private Integer version_no = null;
	private Integer role = null;
	/**
	 * Latitude and longitude are kept as Strings, so a caller must parse them before any numeric
	 * use.
	 */
	private String latitude = null;
	private String longitude = null;
	/**
	 * shopDetailsDtos is public, as is apkVersion below, so both can be assigned directly as well
	 * as through their setters.
	 */
	public List<ShopDetailsDto> shopDetailsDtos = new ArrayList<ShopDetailsDto>();
	private List<BillingDto> billingDtos = new ArrayList<BillingDto>();
	private List<BillCancelDto> billCancelDtos = new ArrayList<BillCancelDto>();
	private List<ReprintBillMailDto> billMailDtos = new ArrayList<ReprintBillMailDto>();

	public String apkVersion = null;

	public String getApkVersion() {
		return apkVersion;
	}
	public void setApkVersion(String apkVersion) {
		this.apkVersion = apkVersion;
	}
	/**
	 * The list getters return the stored list itself, so entries a caller adds land in this
	 * request.
	 */
	public List<ReprintBillMailDto> getBillMailDtos() {
		return billMailDtos;
	}
	public void setBillMailDtos(List<ReprintBillMailDto> billMailDtos) {
		this.billMailDtos = billMailDtos;
	}
	public Long getDate() {
		return date;
	}
	public void setDate(Long date) {
		this.date = date;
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
	public List<ShopDetailsDto> getShopDetailsDtos() {
		return shopDetailsDtos;
	}
	public void setShopDetailsDtos(List<ShopDetailsDto> shopDetailsDtos) {
		this.shopDetailsDtos = shopDetailsDtos;
	}
	public List<BillingDto> getBillingDtos() {
		return billingDtos;
	}
	public void setBillingDtos(List<BillingDto> billingDtos) {
		this.billingDtos = billingDtos;
	}

	public String getEmp_id() {
		return emp_id;
	}
	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}
	public String getImei_no() {
		return imei_no;
	}
	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}
	public Integer getVersion_no() {
		return version_no;
	}
	public void setVersion_no(Integer version_no) {
		this.version_no = version_no;
	}
	public Integer getRole() {
		return role;
	}
	public void setRole(Integer role) {
		this.role = role;
	}
	
	public List<BillCancelDto> getBillCancelDtos() {
		return billCancelDtos;
	}
	public void setBillCancelDtos(List<BillCancelDto> billCancelDtos) {
		this.billCancelDtos = billCancelDtos;
	}
	/**
	 * sub_emp_id is declared after the other fields but behaves like them: it is private, starts
	 * null and has a plain getter and setter.
	 */
	private String sub_emp_id = null;

	public String getSub_emp_id() {
		return sub_emp_id;
	}
	public void setSub_emp_id(String sub_emp_id) {
		this.sub_emp_id = sub_emp_id;
	}
	
}
