/*
 * Holds the reply to a shop post: success, blocked and deleted markers, a forceLogout String, and
 * a map from String to Integer. Every field has a plain getter/setter pair.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.HashMap;
import java.util.Map;

/**
 * @description This class is used to get responce of shop post request
 *
 */
public class ShopDetailsResponseDto {

	public String is_success = null;
	public String is_blocked = null;
	public String is_deleted = null;

	public String getForceLogout() {
		return forceLogout;
	}

	public void setForceLogout(String forceLogout) {
		this.forceLogout = forceLogout;
	}

	public String forceLogout = null;
	/**
	 * This map is package-private and starts as an empty HashMap, so the getter returns null only
	 * after setTempShop stores null. A lookup of a missing key returns null, and unboxing that
	 * null to int throws NullPointerException.
	 */
	Map<String, Integer> tempShop = new HashMap<String, Integer>();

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

	public Map<String, Integer> getTempShop() {
		return tempShop;
	}

	public void setTempShop(Map<String, Integer> tempShop) {
		this.tempShop = tempShop;
	}

}
