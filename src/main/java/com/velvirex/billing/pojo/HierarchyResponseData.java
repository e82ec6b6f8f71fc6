/*
 * Carries one hierarchy summary row: an employee code, role, location and header, with login, bill
 * and shop figures all kept as Strings, plus a list of NonActiveUserDto entries. Accessors only
 * read or replace fields; nothing is computed here.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.hierarchy.pojo.NonActiveUserDto;

import java.util.ArrayList;

public class HierarchyResponseData {
	
	private String employeeCode;
	private String locationName;
	
	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	private String totalLogin;
	private String activeLogin;
	private String nonActive;
	private String totalBills;
	private String billValues;
	private String billedShops;
	private String newShops;
	private String role;
	private String header;
	/**
	 * Starts as an empty list, so getmNonActiveUser returns a non-null list unless
	 * setmNonActiveUser is given null; the getter hands back this same list, so callers that add
	 * to it change this object.
	 */
	private ArrayList<NonActiveUserDto>mNonActiveUser=new ArrayList<NonActiveUserDto>();
	
	
	
	public ArrayList<NonActiveUserDto> getmNonActiveUser() {
		return mNonActiveUser;
	}

	/**
	 * Replaces the list reference as given, without copying, so later changes to the caller's list
	 * show through here.
	 */
	public void setmNonActiveUser(ArrayList<NonActiveUserDto> mNonActiveUser) {
		this.mNonActiveUser = mNonActiveUser;
	}

	public String getTotalLogin() {
		return totalLogin;
	}
	
	public void setTotalLogin(String totalLogin) {
		this.totalLogin = totalLogin;
	}

	public String getActiveLogin() {
		return activeLogin;
	}

	public void setActiveLogin(String activeLogin) {
		this.activeLogin = activeLogin;
	}

	public String getNonActive() {
		return nonActive;
	}

	public void setNonActive(String nonActive) {
		this.nonActive = nonActive;
	}

	public String getTotalBills() {
		return totalBills;
	}

	public void setTotalBills(String totalBills) {
		this.totalBills = totalBills;
	}

	public String getBillValues() {
		return billValues;
	}

	public void setBillValues(String billValues) {
		this.billValues = billValues;
	}

	public String getBilledShops() {
		return billedShops;
	}

	public void setBilledShops(String billedShops) {
		this.billedShops = billedShops;
	}

	public String getNewShops() {
		return newShops;
	}

	public void setNewShops(String newShops) {
		this.newShops = newShops;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
