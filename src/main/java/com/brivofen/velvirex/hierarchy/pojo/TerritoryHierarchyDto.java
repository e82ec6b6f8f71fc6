package com.brivofen.velvirex.hierarchy.pojo;

import java.util.List;

/**
 * A territory of the hierarchy filter, with its areas.
 */
public class TerritoryHierarchyDto {

	private int territoryId;
	private String territoryName;
	private List<AreaHierarchyDto> areaHierarchyDtos;

	public int getTerritoryId() {
		return territoryId;
	}

	public String getTerritoryName() {
		return territoryName;
	}

	public List<AreaHierarchyDto> getAreaHierarchyDtos() {
		return areaHierarchyDtos;
	}
}
