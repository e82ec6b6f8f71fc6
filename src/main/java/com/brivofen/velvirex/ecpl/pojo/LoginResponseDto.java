/*
 * Carries the server's answer to a login request: String status markers, employee and location
 * details, post intervals, server time, distributor data, and lists of area, header/footer and
 * billing discount entries. Nearly every field is public and also has a getter/setter pair that
 * only reads or assigns it, so both routes see the same state. The three distributor fields are
 * private and can be reached only through their accessors. No method here checks, converts or
 * derives anything.
 */
package com.brivofen.velvirex.ecpl.pojo;

import com.velvirex.billing.pojo.HeaderFooterResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @description This class is used for getting response from server on login page
 *              request
 *
 */
public class LoginResponseDto {

	/**
	 * The status markers are Strings defaulting to null; this class gives them no fixed set of
	 * values, so null only means nothing was assigned.
	 */
	public String is_success = null;
	public String is_blocked = null;
	public String is_deleted = null;
	public String is_failure = null;
	public String is_no_user = null;
	public String isSentmail = null;
	public String emp_name = null;
	public String emp_id = null;
	public String role = null;
	public String office_close_time = null;
	public String city = null;
	public String state = null;
	public String country = null;
	public String pushmsg = null;
	public String currentVersion=null;
	public String nonTinNumber=null;

	/**
	 * These three longs have no initializer, so they start at 0, unlike the String fields, which
	 * start at null.
	 */
	public long location_post_interval;
	public long shop_post_interval;
	public long server_time;
	public String bill_no = null;
	public String latitude = null;
	/**
	 * These three are private, so outside code must use getDistributorId and the other accessors
	 * below; the int id starts at 0.
	 */
	private int distributorId;
	private String distributorEmpCode;
	private String distributorName;
    /**
     * Both lists start empty rather than null, so a fresh object can be iterated without a null
     * check.
     */
    public List<HeaderFooterResponse> headerFooterResponse=new ArrayList<>();
	public List<BillingDiscountRestDto> billingDiscountRestDtos=new ArrayList<>();
	/**
	 * returnBill has no initializer, so it starts as null, the same as the fields given an
	 * explicit null.
	 */
	public String returnBill;

    public String getReturnBill() {
        return returnBill;
    }

    public void setReturnBill(String returnBill) {
        this.returnBill = returnBill;
    }

    public String sub_distributor=null;

	public String getSub_distributor() {
		return sub_distributor;
	}

	public void setSub_distributor(String sub_distributor) {
		this.sub_distributor = sub_distributor;
	}

	public List<BillingDiscountRestDto> getBillingDiscountRestDtos() {
		return billingDiscountRestDtos;
	}

	/**
	 * Stores the given list reference itself, so later changes the caller makes to that list show
	 * through this object, and passing null replaces the empty default with null.
	 */
	public void setBillingDiscountRestDtos(
			List<BillingDiscountRestDto> billingDiscountRestDtos) {
		this.billingDiscountRestDtos = billingDiscountRestDtos;
	}

	public List<HeaderFooterResponse> getHeaderFooterResponse() {
		return headerFooterResponse;
	}

	public void setHeaderFooterResponse(
			List<HeaderFooterResponse> headerFooterResponse) {
		this.headerFooterResponse = headerFooterResponse;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * Reads the longitude field declared just below; Java lets members be used before their
	 * declaration, so this ordering has no effect.
	 */
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String longitude = null;

	public List<AreaDto> getAreas() {
		return areas;
	}

	public void setAreas(List<AreaDto> areas) {
		this.areas = areas;
	}

	/**
	 * Initialized to an empty ArrayList, so getAreas returns an empty list, not null, until
	 * setAreas stores something else.
	 */
	public List<AreaDto> areas = new ArrayList<AreaDto>();

	public String territory_id = null;

	public String getIs_already() {
		return is_already;
	}

	public void setIs_already(String is_already) {
		this.is_already = is_already;
	}

	public String is_already = null;
	/**
	 * The field name starts with a capital I, while its getter and setter below are spelled
	 * getIs_office_closed and setIs_office_closed.
	 */
	public String Is_office_closed = null;
	public String distributor_tinno = null;
	public String form8_bill = null;
	
	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

	public String getIs_office_closed() {
		return Is_office_closed;
	}

	/**
	 * The parameter differs from the field only in letter case, so the bare assignment reaches the
	 * field without needing this.
	 */
	public void setIs_office_closed(String is_office_closed) {
		Is_office_closed = is_office_closed;
	}

	public String getIsSentmail() {
		return isSentmail;
	}

	public void setIsSentmail(String isSentmail) {
		this.isSentmail = isSentmail;
	}

	public long getLocation_post_interval() {
		return location_post_interval;
	}

	public void setLocation_post_interval(long location_post_interval) {
		this.location_post_interval = location_post_interval;
	}

	public long getShop_post_interval() {
		return shop_post_interval;
	}

	public void setShop_post_interval(long shop_post_interval) {
		this.shop_post_interval = shop_post_interval;
	}

	public String getTerritory_id() {
		return territory_id;
	}

	public void setTerritory_id(String territory_id) {
		this.territory_id = territory_id;
	}

	public String getPushmsg() {
		return pushmsg;
	}

	public void setPushmsg(String pushmsg) {
		this.pushmsg = pushmsg;
	}

	public long getServer_time() {
		return server_time;
	}

	public void setServer_time(long server_time) {
		this.server_time = server_time;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getOffice_close_time() {
		return office_close_time;
	}

	public void setOffice_close_time(String office_close_time) {
		this.office_close_time = office_close_time;
	}

	public String getEmp_name() {
		return emp_name;
	}

	public void setEmp_name(String emp_name) {
		this.emp_name = emp_name;
	}

	public String getEmp_id() {
		return emp_id;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public String getIs_success() {
		return is_success;
	}

	public void setIs_success(String is_success) {
		this.is_success = is_success;
	}

	public String getIs_blocked() {
		return is_blocked;
	}

	public void setIs_blocked(String is_blocked) {
		this.is_blocked = is_blocked;
	}

	public String getIs_deleted() {
		return is_deleted;
	}

	public void setIs_deleted(String is_deleted) {
		this.is_deleted = is_deleted;
	}

	public String getIs_failure() {
		return is_failure;
	}

	public void setIs_failure(String is_failure) {
		this.is_failure = is_failure;
	}

	public String getIs_no_user() {
		return is_no_user;
	}

	public void setIs_no_user(String is_no_user) {
		this.is_no_user = is_no_user;
	}

	public String getBill_no() {
		return bill_no;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	/**
	 * Returns 0 if setDistributorId was never called, since an int field defaults to zero.
	 */
	public int getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(int distributorId) {
		this.distributorId = distributorId;
	}

	public String getDistributorEmpCode() {
		return distributorEmpCode;
	}

	public void setDistributorEmpCode(String distributorEmpCode) {
		this.distributorEmpCode = distributorEmpCode;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public String getDistributor_tinno() {
		return distributor_tinno;
	}

	public void setDistributor_tinno(String distributor_tinno) {
		this.distributor_tinno = distributor_tinno;
	}

	public String getForm8_bill() {
		return form8_bill;
	}

	public void setForm8_bill(String form8_bill) {
		this.form8_bill = form8_bill;
	}

	public String getNonTinNumber() {
		return nonTinNumber;
	}

	public void setNonTinNumber(String nonTinNumber) {
		this.nonTinNumber = nonTinNumber;
	}



}
