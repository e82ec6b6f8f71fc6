/*
 * Groups one route's id and name with three lists: retailers, stock items and return items. Each
 * list starts empty and is replaced wholesale by its setter. A static comparator, named
 * stockNameCompare as in the other classes, orders routes by route_name regardless of letter case.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RouteDto {

	public int route_id;

	public String route_name;

	public List<RetailerDto> retailerList = new ArrayList<RetailerDto>();

	public List<StockDto> stocklist = new ArrayList<StockDto>();

	public List<ReturnListDto> returnlist = new ArrayList<ReturnListDto>();

	public List<RetailerDto> getRetailerList() {
		return retailerList;
	}

	public void setRetailerList(List<RetailerDto> retailerList) {
		this.retailerList = retailerList;
	}

	public int getRoute_id() {
		return route_id;
	}

	public void setRoute_id(int route_id) {
		this.route_id = route_id;
	}

	public String getRoute_name() {
		return route_name;
	}

	public void setRoute_name(String route_name) {
		this.route_name = route_name;
	}

	public List<StockDto> getStocklist() {
		return stocklist;
	}

	public void setStocklist(List<StockDto> stocklist) {
		this.stocklist = stocklist;
	}

	public List<ReturnListDto> getReturnlist() {
		return returnlist;
	}

	public void setReturnlist(List<ReturnListDto> returnlist) {
		this.returnlist = returnlist;
	}
	
	public static Comparator<RouteDto> stockNameCompare = new Comparator<RouteDto>() {
		public int compare(RouteDto s1, RouteDto s2) {
			// Names are upper-cased in the default locale and then compared with compareTo, so
			// "north" and "East" become "NORTH" and "EAST", and East sorts first. A null
			// route_name throws NullPointerException here.
			String StudentName1 = s1.getRoute_name().toUpperCase();
			String StudentName2 = s2.getRoute_name().toUpperCase();
			return StudentName1.compareTo(StudentName2);

		}
	};
}
