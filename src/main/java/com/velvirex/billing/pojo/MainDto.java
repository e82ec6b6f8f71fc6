/*
 * Keeps one static PrintDto list shared by all code using the class; setArrayChildren swaps that
 * list for every reader.
 */
package com.velvirex.billing.pojo;

import java.util.ArrayList;
import java.util.List;

public class MainDto {
public static List<PrintDto> arrayChildren = new ArrayList<PrintDto>();

public static List<PrintDto> getArrayChildren() {
	return arrayChildren;
}

public static void setArrayChildren(List<PrintDto> arrayChildren) {
	MainDto.arrayChildren = arrayChildren;
}


}
