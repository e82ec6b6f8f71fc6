/*
 * Holds a logout reply as four String flags for success, failure, logout extension and office
 * closure, each null until set; the flags are text, not booleans, so callers compare string
 * values.
 */
package com.velvirex.billing.pojo;

public class LogoutResponseDto {
	
	public String is_success=null;
	public String logout_extend=null;
	public String is_failure=null;
	public String is_office_closed=null;
	
	public String getIs_success() {
		return is_success;
	}
	public void setIs_success(String is_success) {
		this.is_success = is_success;
	}
	public String getLogout_extend() {
		return logout_extend;
	}
	public void setLogout_extend(String logout_extend) {
		this.logout_extend = logout_extend;
	}
	public String getIs_failure() {
		return is_failure;
	}
	public void setIs_failure(String is_failure) {
		this.is_failure = is_failure;
	}
	public String getIs_office_closed() {
		return is_office_closed;
	}
	public void setIs_office_closed(String is_office_closed) {
		this.is_office_closed = is_office_closed;
	}

	

}
