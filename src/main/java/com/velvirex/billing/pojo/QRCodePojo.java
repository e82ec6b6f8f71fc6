package com.velvirex.billing.pojo;

/**
 * A shop's QR code as QRCodeScreen reads it with Gson: a JSON object naming the shop, its address
 * and the route it belongs to, e.g. {"routeId":"13","shopId":"R1301","shopName":"Ganesh Stores",
 * "address":"12 Car Street"}. The route id is kept as text; the screen parses it when it matches
 * the route list.
 */
public class QRCodePojo {

	private String routeId;
	private String shopId;
	private String shopName;
	private String address;

	public String getRouteId() {
		return routeId;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getAddress() {
		return address;
	}
}
