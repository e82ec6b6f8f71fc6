/*
 * Holds a list of ChildDto entries; the list starts null, so a reader must check for null before
 * iterating it.
 */
package com.velvirex.billing.pojo;

import java.util.ArrayList;

public class ParentDto{
	private ArrayList<ChildDto> arrayChildren=null;

	public ArrayList<ChildDto> getArrayChildren() {
		return arrayChildren;
	}

	public void setArrayChildren(ArrayList<ChildDto> arrayChildren) {
		this.arrayChildren = arrayChildren;
	}
}
