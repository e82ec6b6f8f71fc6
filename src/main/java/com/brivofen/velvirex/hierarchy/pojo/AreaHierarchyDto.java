package com.brivofen.velvirex.hierarchy.pojo;

import java.util.List;

/**
 * An area of the hierarchy filter, with its sales supervisors.
 */
public class AreaHierarchyDto {

	private String areaId;
	private String areaName;
	private List<SalesSupervisorHierarchyDto> salesSupervisorHierarchyDtos;

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public List<SalesSupervisorHierarchyDto> getSalesSupervisorHierarchyDtos() {
		return salesSupervisorHierarchyDtos;
	}
}
