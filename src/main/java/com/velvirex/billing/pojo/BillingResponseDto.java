/*
 * Carries the result of a billing call: a success text, a forceLogout text and two maps from
 * String keys to Integer values, each read and replaced through its accessors.
 */
package com.velvirex.billing.pojo;

import java.util.HashMap;
import java.util.Map;

public class BillingResponseDto {
public String forceLogout = null;
	
	 /**
	  * Has no access modifier, so code in the same package can use it directly; both maps start
	  * empty rather than null.
	  */
	 Map<String, Integer> tempShop = new HashMap<String, Integer>();
	 
	
	private String success;

	private Map<String, Integer> billStatusMap = new HashMap<String, Integer>();
	 
	 public Map<String, Integer> getBillStatusMap() {
			return billStatusMap;
		}

		public void setBillStatusMap(Map<String, Integer> billStatusMap) {
			this.billStatusMap = billStatusMap;
		}
	
	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	   
    public String getForceLogout() {
        return forceLogout;
    }
    public void setForceLogout(String forceLogout) {
        this.forceLogout = forceLogout;
    }
	
	 public Map<String, Integer> getTempShop() {
			return tempShop;
		}

		public void setTempShop(Map<String, Integer> tempShop) {
			this.tempShop = tempShop;
		}
	
}
