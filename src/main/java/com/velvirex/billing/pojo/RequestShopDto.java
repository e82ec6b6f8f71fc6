package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop upload request: the device position as text and the shops to send. The list starts empty,
 * and its setter keeps the given list, not a copy.
 */
public class RequestShopDto {

	private String latitude = null;
	private String longitude = null;
	private List<ShopDetailsDto> shopDetailsDtos = new ArrayList<ShopDetailsDto>();

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setShopDetailsDtos(List<ShopDetailsDto> shopDetailsDtos) {
		this.shopDetailsDtos = shopDetailsDtos;
	}
}
