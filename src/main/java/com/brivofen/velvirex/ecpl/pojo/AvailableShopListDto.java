/*
 * Holds the values of one listed shop in public text fields, each null until assigned. There are
 * getters but no setters, so values are written straight to the fields.
 */
package com.brivofen.velvirex.ecpl.pojo;

/**
 * One shop of the available shop list, with its area and route names and its photo (Base64 text).
 */
public class AvailableShopListDto {

	/**
	 * Every field is text, including the pincode, contact number and tinno, so nothing here parses
	 * numbers, and a missing value simply reads null.
	 */
	public String areaName = null;
	public String routeName = null;
	public String retailerName = null;
	public String retailerAddress = null;
	public String retailerOwnerName = null;
	public String retailerContactNumber = null;
	public String retailerPincode = null;
	public String retailerPhoto = null;
	public String tinno = null;
	public String city = null;
	public String country = null;
	public String state = null;
	public String retailerDesc = null;

	public String getAreaName() {
		return areaName;
	}

	public String getRouteName() {
		return routeName;
	}

	public String getRetailerName() {
		return retailerName;
	}

	public String getRetailerAddress() {
		return retailerAddress;
	}

	public String getRetailerOwnerName() {
		return retailerOwnerName;
	}

	public String getRetailerContactNumber() {
		return retailerContactNumber;
	}

	public String getRetailerPincode() {
		return retailerPincode;
	}

	public String getRetailerPhoto() {
		return retailerPhoto;
	}

	public String getTinno() {
		return tinno;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getState() {
		return state;
	}

	public String getRetailerDesc() {
		return retailerDesc;
	}

}
