package com.brivofen.velvirex.hierarchy.pojo;

import java.util.List;

/**
 * 
 *
 * To describe the role hierarchy details                                                 
 * 
 */
public class RoleHierarchyDto {

	/**
	 * These fields hold the same list types as HierarachDetailDto. Each is null until set and is
	 * stored by reference, with no copying.
	 */
	private List<StateHierarchyDto> stateHierarchyDtos;
	private List<AreaHierarchyDto> areaHierarchyDtos;
	private List<SalesSupervisorHierarchyDto> salesSupervisorHierarchyDtos;
	private List<SalesOfficerHierarchyDto> salesOfficerHierarchyDtos;
	private List<DirectDistributorHierarchyDto> directDistributorHierarchyDtos;
	private List<RuralVanHierarchyDto> ruralVanHierarchyDtos;

	/**
	 * see $link {@code territoryHierarchyDtos}
	 * 
	 * @return
	 */

	public List<TerritoryHierarchyDto> getTerritoryHierarchyDtos() {
		// This returns null if the setter was never called, and it hands back the stored list
		// itself rather than a copy.
		return territoryHierarchyDtos;
	}

	/**
	 * sets the value of $link {@code territoryHierarchyDtos}
	 * 
	 * @param territoryHierarchyDtos
	 */

	public void setTerritoryHierarchyDtos(
			List<TerritoryHierarchyDto> territoryHierarchyDtos) {
		this.territoryHierarchyDtos = territoryHierarchyDtos;
	}

	/**
	 * This field is declared after its accessors, which has no effect in Java. Its accessors use
	 * the plural name, so the bean property is territoryHierarchyDtos, while HierarachDetailDto
	 * exposes territoryHierarchyDto. Copying between the two by property name would not match this
	 * list.
	 */
	private List<TerritoryHierarchyDto> territoryHierarchyDtos;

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
		// The setter accepts null and keeps the caller's list reference, so later changes by the
		// caller show through.
		this.stateHierarchyDtos = stateHierarchyDtos;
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
	 * see $link {@code salesSupervisorHierarchyDtos}
	 * 
	 * @return
	 */
	public List<SalesSupervisorHierarchyDto> getSalesSupervisorHierarchyDtos() {
		return salesSupervisorHierarchyDtos;
	}
	/**
	 * sets the value of $link {@code salesSupervisorHierarchyDtos}
	 * 
	 * @param salesSupervisorHierarchyDtos
	 */
	public void setSalesSupervisorHierarchyDtos(
			List<SalesSupervisorHierarchyDto> salesSupervisorHierarchyDtos) {
		this.salesSupervisorHierarchyDtos = salesSupervisorHierarchyDtos;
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
	 * see $link {@code directDistributorHierarchyDtos}
	 * 
	 * @return directDistributorHierarchyDtos
	 */
	public List<DirectDistributorHierarchyDto> getDirectDistributorHierarchyDtos() {
		return directDistributorHierarchyDtos;
	}
	/**
	 * sets the value of $link {@code directDistributorHierarchyDtos}
	 * 
	 * @param directDistributorHierarchyDtos
	 */
	public void setDirectDistributorHierarchyDtos(
			List<DirectDistributorHierarchyDto> directDistributorHierarchyDtos) {
		this.directDistributorHierarchyDtos = directDistributorHierarchyDtos;
	}

	/**
	 * see $link {@code ruralVanHierarchyDtos}
	 * 
	 * @return RuralVanHierarchyDto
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
}
