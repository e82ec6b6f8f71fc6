package com.velvirex.billing.pojo;

/**
 * Server answer to a van-to-van stock transfer: success is set when the stock was moved;
 * otherwise success stays null and failure says why.
 */
public class RouteVanResponse {

	private String success = null;
	private String failure = null;

	public String getSuccess() {
		return success;
	}

	public String getFailure() {
		return failure;
	}

}
