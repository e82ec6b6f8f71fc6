/*
 * Holds the reply to a logout post as three nullable Strings, is_success, logout_extend and
 * is_failure, each with a plain getter and setter; nothing here interprets their values.
 */
package com.brivofen.velvirex.ecpl.pojo;

/**
 * @description This class is used for Getting servers response to logout post
 *              request
 *
 */
public class LogoutResponseDto {

	public String is_success = null;
	public String logout_extend = null;
	public String is_failure = null;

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

}
