package com.brivofen.velvirex.ecpl.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * One area with its routes. exitShops holds the routes and retailers for the shop screens;
 * billingRetails holds the routes with retailers, stock and returns for billing. Both lists start
 * empty when the response leaves them out, but an explicit null in the response leaves them null.
 */
public class AreaDto {

	public String areaId = null;
	public String areaName = null;
	public List<RouteDto> exitShops = new ArrayList<RouteDto>();
	public List<RouteDto> billingRetails = new ArrayList<RouteDto>();

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public List<RouteDto> getExitShops() {
		return exitShops;
	}

	public List<RouteDto> getBillingRetails() {
		return billingRetails;
	}
}
