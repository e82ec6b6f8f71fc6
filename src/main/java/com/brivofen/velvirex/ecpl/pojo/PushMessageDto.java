/*
 * Holds four nullable String fields for a pushed message: current location plus blocked, deleted
 * and logout markers. Each is public and mirrored by a getter/setter pair that only reads or
 * assigns it.
 */
package com.brivofen.velvirex.ecpl.pojo;

public class PushMessageDto {

	/**
	 * Every field starts as null, so an entry that was never set looks the same to readers as one
	 * set to null.
	 */
	public String current_location = null;
	public String is_blocked = null;
	public String is_deleted = null;
	public String is_logout = null;

	public String getCurrent_location() {
		return current_location;
	}

	public void setCurrent_location(String current_location) {
		this.current_location = current_location;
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

	public String getIs_logout() {
		return is_logout;
	}

	public void setIs_logout(String is_logout) {
		this.is_logout = is_logout;
	}

}
