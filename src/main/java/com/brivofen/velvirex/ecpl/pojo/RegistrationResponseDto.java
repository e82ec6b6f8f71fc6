/*
 * Holds the reply to a registration post as four String markers for blocked, deleted, success and
 * no-user. Each defaults to null and is read or written through its public field or its plain
 * accessors.
 */
package com.brivofen.velvirex.ecpl.pojo;

/**
 * @description this class is used for getting servers response after post
 *              request.
 *
 */
public class RegistrationResponseDto {

	public String is_blocked = null;
	public String is_deleted = null;
	public String is_success = null;
	/**
	 * This field is spelled is_nouser, while LoginResponseDto uses is_no_user, so code that copies
	 * between the two classes must map the names by hand.
	 */
	public String is_nouser = null;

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

	public String getIs_success() {
		return is_success;
	}

	public void setIs_success(String is_success) {
		this.is_success = is_success;
	}

	public String getIs_nouser() {
		return is_nouser;
	}

	public void setIs_nouser(String is_nouser) {
		this.is_nouser = is_nouser;
	}

}
