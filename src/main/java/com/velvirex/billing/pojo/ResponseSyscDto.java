/*
 * Bundles a sync response. It holds an employee record, a list of areas, a version number, status
 * strings such as forceLogout, is_success, is_blocked and is_deleted, two String-to-Integer maps,
 * and lists of bill cancellation responses and bill mail entries. The status flags are Strings
 * rather than booleans and start null. The accessors do plain reads and assignments and return the
 * stored collections themselves rather than copies.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.AreaDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseSyscDto {
	/**
	 * The employee record, the areas list, both maps and the bill mail list all start as new empty
	 * objects. Reading them needs no null check until a setter stores null.
	 */
	public EmployeeMasterRestDto employeeMasterRestDto = new EmployeeMasterRestDto();
	public List<AreaDto> areas = new ArrayList<AreaDto>();
	/**
	 * versionNo is a boxed Integer with no initial value, so it stays null until set.
	 */
	public Integer versionNo;
	public String forceLogout = null;
	public String is_success = null;
	public String is_blocked = null;
	public String is_deleted = null;
	public String status = null;
	/**
	 * tempShop has package-private access, unlike the public status fields above and the private
	 * collections below.
	 */
	Map<String, Integer> tempShop = new HashMap<>();
	/**
	 * billCancelResponses is the only collection left null at construction, so a caller must check
	 * it before iterating.
	 */
	private List<BillCancelResponse> billCancelResponses;
	private Map<String, Integer> billStatusMap = new HashMap<>();
	private List<ReprintBillMailDto> billMailDtos = new ArrayList<ReprintBillMailDto>();

	public List<ReprintBillMailDto> getBillMailDtos() {
		return billMailDtos;
	}
	public void setBillMailDtos(List<ReprintBillMailDto> billMailDtos) {
		this.billMailDtos = billMailDtos;
	}
	/**
	 * The map getters return the live map, so entries put through the returned reference change
	 * this response directly.
	 */
	public Map<String, Integer> getBillStatusMap() {
		return billStatusMap;
	}
	public void setBillStatusMap(Map<String, Integer> billStatusMap) {
		this.billStatusMap = billStatusMap;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Integer getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}
	public EmployeeMasterRestDto getEmployeeMasterRestDto() {
		return employeeMasterRestDto;
	}
	public void setEmployeeMasterRestDto(EmployeeMasterRestDto employeeMasterRestDto) {
		this.employeeMasterRestDto = employeeMasterRestDto;
	}
	public List<AreaDto> getAreas() {
		return areas;
	}
	public void setAreas(List<AreaDto> areas) {
		this.areas = areas;
	}
	public String getForceLogout() {
		return forceLogout;
	}
	public void setForceLogout(String forceLogout) {
		this.forceLogout = forceLogout;
	}
	public String getIs_success() {
		return is_success;
	}
	public void setIs_success(String is_success) {
		this.is_success = is_success;
	}
	public String getIs_blocked() {
		return is_blocked;
	}
	public void setIs_blocked(String is_blocked) {
		this.is_blocked = is_blocked;
	}
	public String getIs_deleted() {
		return is_deleted;
	}
	public void setIs_deleted(String is_deleted) {
		this.is_deleted = is_deleted;
	}
	public Map<String, Integer> getTempShop() {
		return tempShop;
	}
	public void setTempShop(Map<String, Integer> tempShop) {
		this.tempShop = tempShop;
	}
	public List<BillCancelResponse> getBillCancelResponses() {
		return billCancelResponses;
	}
	public void setBillCancelResponses(List<BillCancelResponse> billCancelResponses) {
		this.billCancelResponses = billCancelResponses;
	}
	
}
