package com.brivofen.velvirex.ecpl.pojo;

/**
 * One discount slab of the login response: discount applies to bills from fromAmount to toAmount.
 * The numbers read 0 when the response leaves them out.
 */
public class BillingDiscountRestDto {

	private int id;
	private double fromAmount;
	private double toAmount;
	private double discount;

	public int getId() {
		return id;
	}

	public double getFromAmount() {
		return fromAmount;
	}

	public double getToAmount() {
		return toAmount;
	}

	public double getDiscount() {
		return discount;
	}
}
