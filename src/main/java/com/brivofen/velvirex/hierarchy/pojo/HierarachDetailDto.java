package com.brivofen.velvirex.hierarchy.pojo;

import java.util.List;

/**
 * 
 *
 * To describe the hierarchy details                                                 
 * 
 */
public class HierarachDetailDto {


	/**
	 * Every list starts null and stays null until its setter runs, so each getter can return null
	 * rather than an empty list. Callers must check for null before iterating.
	 */
	private  List<SalesSupervisorHierarchyDto> salesSupervisorHierarchyDtos;
	private List<DirectDistributorHierarchyDto> directDistributorHierarchyDtos;
	private List<StateHierarchyDto> stateHierarchyDtos;
	private List<SalesOfficerHierarchyDto> salesOfficerHierarchyDtos;
	private List<AreaHierarchyDto> areaHierarchyDtos;
	private List<RuralVanHierarchyDto> ruralVanHierarchyDtos;
	/**
	 * Unlike the other lists, this one's accessors use a singular name. Bean-based mapping
	 * therefore sees the property as territoryHierarchyDto, not territoryHierarchyDtos, and
	 * renaming the accessors changes the mapped property name.
	 */
	private List<TerritoryHierarchyDto> territoryHierarchyDtos;

	/**
	 * see $link {@code salesSupervisorHierarchyDtos}
	 * 
	 * @return
	 */

	public List<SalesSupervisorHierarchyDto> getSalesSupervisorHierarchyDtos() {
		// Each getter returns the stored list itself, not a copy, so changes made through it alter
		// this object.
		return salesSupervisorHierarchyDtos;
	}
	/**
	 * sets the value of $link {@code salesSupervisorHierarchyDtos}
	 * 
	 * @param salesSupervisorHierarchyDtos
	 */
	public void setSalesSupervisorHierarchyDtos(
			List<SalesSupervisorHierarchyDto> salesSupervisorHierarchyDtos) {
		// Each setter keeps the caller's list reference without copying, so later changes by the
		// caller show through here. Null is accepted as well.
		this.salesSupervisorHierarchyDtos = salesSupervisorHierarchyDtos;
	}

	/**
	 * see $link {@code directDistributorHierarchyDtos}
	 * @return
	 */
	public List<DirectDistributorHierarchyDto> getDirectDistributorHierarchyDtos() {
		return directDistributorHierarchyDtos;
	}

	/**
	 * sets the value of $link {@code directDistributorHierarchyDtos}
	 * @param directDistributorHierarchyDtos
	 */
	public void setDirectDistributorHierarchyDtos(
			List<DirectDistributorHierarchyDto> directDistributorHierarchyDtos) {
		this.directDistributorHierarchyDtos = directDistributorHierarchyDtos;
	}
	/**
	 * see $link {@code stateHierarchyDtos}
	 * 
	 * @return
	 */
	public List<StateHierarchyDto> getStateHierarchyDtos() {
		return stateHierarchyDtos;
	}
	/**
	 * sets the value of $link {@code stateHierarchyDtos}
	 * 
	 * @param stateHierarchyDtos
	 */
	public void setStateHierarchyDtos(List<StateHierarchyDto> stateHierarchyDtos) {
		this.stateHierarchyDtos = stateHierarchyDtos;
	}
	/**
	 * see $link {@code salesOfficerHierarchyDtos}
	 * 
	 * @return
	 */
	public List<SalesOfficerHierarchyDto> getSalesOfficerHierarchyDtos() {
		return salesOfficerHierarchyDtos;
	}
	/**
	 * sets the value of $link {@code salesOfficerHierarchyDtos}
	 * 
	 * @param salesOfficerHierarchyDtos
	 */
	public void setSalesOfficerHierarchyDtos(
			List<SalesOfficerHierarchyDto> salesOfficerHierarchyDtos) {
		this.salesOfficerHierarchyDtos = salesOfficerHierarchyDtos;
	}
	/**
	 * see $link {@code areaHierarchyDtos}
	 * 
	 * @return
	 */
	public List<AreaHierarchyDto> getAreaHierarchyDtos() {
		return areaHierarchyDtos;
	}
	/**
	 * sets the value of $link {@code areaHierarchyDtos}
	 * 
	 * @param areaHierarchyDtos
	 */
	public void setAreaHierarchyDtos(List<AreaHierarchyDto> areaHierarchyDtos) {
		this.areaHierarchyDtos = areaHierarchyDtos;
	}

	/**
	 * see $link {@code ruralVanHierarchyDtos}
	 * 
	 * @return
	 */
	public List<RuralVanHierarchyDto> getRuralVanHierarchyDtos() {
		return ruralVanHierarchyDtos;
	}

	/**
	 * sets the value of $link {@code ruralVanHierarchyDtos}
	 * 
	 * @param ruralVanHierarchyDtos
	 */
	public void setRuralVanHierarchyDtos(
			List<RuralVanHierarchyDto> ruralVanHierarchyDtos) {
		this.ruralVanHierarchyDtos = ruralVanHierarchyDtos;
	}

	/**
	 * see $link {@code territoryHierarchyDtos}
	 * 
	 * @return
	 */

	public List<TerritoryHierarchyDto> getTerritoryHierarchyDto() {
		return territoryHierarchyDtos;
	}

	/**
	 * sets the value of $link {@code territoryHierarchyDtos}
	 * 
	 * @param territoryHierarchyDto
	 *            the new territory hierarchy dto
	 */

	public void setTerritoryHierarchyDto(
			List<TerritoryHierarchyDto> territoryHierarchyDto) {
		// The singular parameter is assigned to the plural field, so the getter and setter still
		// share one value.
		this.territoryHierarchyDtos = territoryHierarchyDto;
	}
}
