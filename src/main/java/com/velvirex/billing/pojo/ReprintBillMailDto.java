package com.velvirex.billing.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to mail reprinted bills, and the server's answer to it. The app sends status "true";
 * the answer carries "Success" for the bill numbers it accepted. meassgeType keeps the spelling of
 * its accessors. billnos starts empty, and its setter keeps the given list, not a copy.
 */
public class ReprintBillMailDto {

	private List<String> billnos = new ArrayList<String>();
	private String emailId = null;
	private String status = null;
	private String meassgeType = null;

	public List<String> getBillnos() {
		return billnos;
	}

	public void setBillnos(List<String> billnos) {
		this.billnos = billnos;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMeassgeType() {
		return meassgeType;
	}

	public void setMeassgeType(String meassgeType) {
		this.meassgeType = meassgeType;
	}
}
