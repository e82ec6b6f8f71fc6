package com.brivofen.velvirex.ecpl.pojo;

/**
 * One row of the pending, stored and draft shop lists: the shop's name and address, and the key
 * that opens it (the table row id, or a draft's unique_time).
 */
public class PendingShopListDto {

	public String shop_name = null;
	public String address = null;
	public String id = null;

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
