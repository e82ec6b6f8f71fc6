/*
 * Wraps a single success flag as text, null until a caller sets it.
 */
package com.velvirex.billing.pojo;

public class TransactionsResponseDto {

	public String isSuccess = null;

	public String getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

}
