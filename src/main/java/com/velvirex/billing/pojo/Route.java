package com.velvirex.billing.pojo;

/**
 * One route another employee works, as the employee route answer lists it: its id and name.
 */
public class Route {

	private int route_id;
	private String route_name;

	public int getRoute_id() {
		return route_id;
	}

	public String getRoute_name() {
		return route_name;
	}

}
