package com.brivofen.velvirex.hierarchy.pojo;

import java.util.List;

/**
 * A sales supervisor of the hierarchy filter, with the sales officers under him.
 */
public class SalesSupervisorHierarchyDto {

	private int id;
	private String name;
	private List<SalesOfficerHierarchyDto> salesOfficerHierarchyDtos;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<SalesOfficerHierarchyDto> getSalesOfficerHierarchyDtos() {
		return salesOfficerHierarchyDtos;
	}
}
