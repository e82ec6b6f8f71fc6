package com.brivofen.velvirex.hierarchy.pojo;

/**
 * A van salesman of the hierarchy filter who works for no distributor.
 */
public class RuralVanHierarchyDto {

	private String employeeName;

	public String getEmployeeName() {
		return employeeName;
	}
}
