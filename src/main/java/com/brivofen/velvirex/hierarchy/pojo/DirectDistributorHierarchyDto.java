package com.brivofen.velvirex.hierarchy.pojo;

/**
 * A distributor of the hierarchy filter.
 */
public class DirectDistributorHierarchyDto {

	private int id;
	private String employeeName;

	public int getId() {
		return id;
	}

	public String getEmployeeName() {
		return employeeName;
	}
}
