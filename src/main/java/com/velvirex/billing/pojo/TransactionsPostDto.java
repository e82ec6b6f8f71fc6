package com.velvirex.billing.pojo;

/**
 * Amount posted for one shop. distName carries the employee id as a number, shopId the retailer id.
 * The numbers start at 0 and routeName at null until set.
 */
public class TransactionsPostDto {

	private double amount;
	private int distName;
	private String routeName = null;
	private int shopId;

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setDistName(int distName) {
		this.distName = distName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
}
