package com.velvirex.billing.pojo;

/**
 * Server answer for one cancelled bill. success holds "Success" when the cancel went through;
 * otherwise success stays null and failure is set. Fields the answer leaves out stay null.
 */
public class BillCancelResponse {

	private String bill_no = null;
	private String success = null;
	private String failure = null;

	public String getBill_no() {
		return bill_no;
	}

	public String getSuccess() {
		return success;
	}

	public String getFailure() {
		return failure;
	}
}
