package com.brivofen.velvirex.ecpl.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the available shop list: isSuccess, and the shops of the employee's routes.
 */
public class AvailableShopResponseDto {

	public String isSuccess = null;
	public List<AvailableShopListDto> availableShopListDto = new ArrayList<AvailableShopListDto>();

	public String getIsSuccess() {
		return isSuccess;
	}

	public List<AvailableShopListDto> getAvailableShopListDto() {
		return availableShopListDto;
	}

}
