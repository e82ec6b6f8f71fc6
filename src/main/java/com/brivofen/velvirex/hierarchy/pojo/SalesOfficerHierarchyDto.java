package com.brivofen.velvirex.hierarchy.pojo;

import java.util.List;

/**
 * A sales officer of the hierarchy filter, with the direct distributors and rural vans under him.
 */
public class SalesOfficerHierarchyDto {

	private int id;
	private String name;
	private List<DirectDistributorHierarchyDto> directDistributoHierarchyDtorList;
	private List<RuralVanHierarchyDto> ruralVanHierarchyDtoList;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<DirectDistributorHierarchyDto> getDirectDistributoHierarchyDtorList() {
		return directDistributoHierarchyDtorList;
	}

	public List<RuralVanHierarchyDto> getRuralVanHierarchyDtoList() {
		return ruralVanHierarchyDtoList;
	}
}
