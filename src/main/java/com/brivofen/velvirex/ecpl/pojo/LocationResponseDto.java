/*
 * Holds a reply to a location post: two String status markers, a message string, and two long
 * values for shop upload and location interval. Each one can be reached as a public field or
 * through a plain getter/setter pair.
 */
package com.brivofen.velvirex.ecpl.pojo;

public class LocationResponseDto {

	public String is_success = null;
	public String is_failure = null;
	public String pushmsg = null;
	/**
	 * Primitive longs read as 0 when never set, so a caller cannot tell an absent value from a
	 * real zero.
	 */
	public long shopUpload = 0;
	public long locationInterval = 0;

	public long getShopUpload() {
		return shopUpload;
	}
	public void setShopUpload(long shopUpload) {
		this.shopUpload = shopUpload;
	}
	public long getLocationInterval() {
		return locationInterval;
	}
	public void setLocationInterval(long locationInterval) {
		this.locationInterval = locationInterval;
	}
	public String getIs_success() {
		return is_success;
	}
	public void setIs_success(String is_success) {
		this.is_success = is_success;
	}
	public String getIs_failure() {
		return is_failure;
	}
	public void setIs_failure(String is_failure) {
		this.is_failure = is_failure;
	}
	public String getPushmsg() {
		return pushmsg;
	}
	public void setPushmsg(String pushmsg) {
		this.pushmsg = pushmsg;
	}


}
