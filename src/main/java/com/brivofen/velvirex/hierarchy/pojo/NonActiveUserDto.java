package com.brivofen.velvirex.hierarchy.pojo;

/**
 * An employee of a hierarchy report row who did not log in between the dates asked (listed in the
 * row's pop-up).
 */
public class NonActiveUserDto {

	private String empName;
	private String empCode;

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}
}
