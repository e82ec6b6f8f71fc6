package com.velvirex.billing.pojo;

import java.util.ArrayList;

/**
 * One line of an e-way bill (EBillWiseBillingDto.eways, keyed by HSN code): the unit, the
 * quantity and value of the goods of that HSN, and the names of the items they are.
 */
public class EWayBillingDto {

	private String uom;
	private double quantity;
	private double value;
	private ArrayList<String> particulars = new ArrayList<String>();

	public String getUom() {
		return uom;
	}

	public double getQuantity() {
		return quantity;
	}

	public double getValue() {
		return value;
	}

	public ArrayList<String> getParticulars() {
		return particulars;
	}

}
