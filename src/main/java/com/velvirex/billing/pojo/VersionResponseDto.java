/*
 * Groups the parts of a version response: a version number, one employee record, lists of stock,
 * areas and returns, and several status flags held as strings. The employee record and all three
 * lists start as fresh empty objects, so a response built without calling setters still returns
 * non-null values for them. The version number and the flags start as null.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.AreaDto;
import com.brivofen.velvirex.ecpl.pojo.ReturnListDto;
import com.brivofen.velvirex.ecpl.pojo.StockDto;

import java.util.ArrayList;
import java.util.List;

public class VersionResponseDto {
	
	public Integer versionNo;
	public EmployeeMasterRestDto employeeMasterRestDto = new EmployeeMasterRestDto();
	public List<StockDto> stocklist = new ArrayList<StockDto>();
	public List<AreaDto> areas = new ArrayList<AreaDto>();
	public List<ReturnListDto> returnListDto = new ArrayList<ReturnListDto>();
	
	public List<ReturnListDto> getReturnListDto() {
		return returnListDto;
	}
	/**
	 * Setters assign the given reference directly, so a list passed in is the same object the
	 * caller holds and later changes on either side are shared.
	 */
	public void setReturnListDto(List<ReturnListDto> returnListDto) {
		this.returnListDto = returnListDto;
	}
	public	String status = null;
	
	public String is_success = null;
	public String is_blocked = null;
	public String is_deleted = null;
	public String forceLogout = null;
	
	public String getForceLogout() {
		return forceLogout;
	}
	public void setForceLogout(String forceLogout) {
		this.forceLogout = forceLogout;
	}
	public List<AreaDto> getAreas() {
		return areas;
	}
	public void setAreas(List<AreaDto> areas) {
		this.areas = areas;
	}
	public List<StockDto> getStocklist() {
		return stocklist;
	}
	public void setStocklist(List<StockDto> stocklist) {
		this.stocklist = stocklist;
	}
	public EmployeeMasterRestDto getEmployeeMasterRestDto() {
		return employeeMasterRestDto;
	}
	public void setEmployeeMasterRestDto(EmployeeMasterRestDto employeeMasterRestDto) {
		this.employeeMasterRestDto = employeeMasterRestDto;
	}
	public Integer getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}
}
