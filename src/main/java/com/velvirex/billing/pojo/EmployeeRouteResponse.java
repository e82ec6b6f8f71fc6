package com.velvirex.billing.pojo;

import java.util.List;

/**
 * Server answer to an employee route request: status is set when the employee was found, and
 * routes holds the routes whose vans may take a stock transfer. Fields the answer leaves out stay
 * null.
 */
public class EmployeeRouteResponse {

	private String status = null;
	private List<Route> routes = null;

	public String getStatus() {
		return status;
	}

	public List<Route> getRoutes() {
		return routes;
	}

}
