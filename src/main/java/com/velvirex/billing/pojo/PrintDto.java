/*
 * Holds the values of one printable line, all as Strings: a serial number, a name, a price,
 * quantities, tax amounts and percentages, a unit price, a conversion value, a type value, a lot
 * and an outstanding amount. Every accessor reads or assigns its field directly, with no
 * formatting or parsing.
 */
package com.velvirex.billing.pojo;

public class PrintDto {

	/**
	 * These fields have package-private access and no initial value, so they start null and
	 * classes in the same package can reach them without the accessors.
	 */
	String sno,name,price,hintqty,quantity,tax,outstandingamt,Conv;

	String typevalue,other_tax,vat_tax,unit_price,vat_tax_per,other_tax_per;

	public String getUnit_price() {
		return unit_price;
	}

	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}

	public String getVat_tax_per() {
		return vat_tax_per;
	}

	public void setVat_tax_per(String vat_tax_per) {
		this.vat_tax_per = vat_tax_per;
	}

	public String getOther_tax_per() {
		return other_tax_per;
	}

	public void setOther_tax_per(String other_tax_per) {
		this.other_tax_per = other_tax_per;
	}

	String lot;

	public String getLot() {
		return lot;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public String getTypevalue() {
		return typevalue;
	}

	public void setTypevalue(String typevalue) {
		this.typevalue = typevalue;
	}

	public String getConv() {
		return Conv;
	}

	/**
	 * The field is named Conv and the parameter is lowercase conv, so this plain assignment writes
	 * the field without a this qualifier.
	 */
	public void setConv(String conv) {
		Conv = conv;
	}

	public String getOther_tax() {
		return other_tax;
	}

	public void setOther_tax(String other_tax) {
		this.other_tax = other_tax;
	}

	public String getVat_tax() {
		return vat_tax;
	}

	public void setVat_tax(String vat_tax) {
		this.vat_tax = vat_tax;
	}
	public String getSno() {
		return sno;
	}

	public void setSno(String sno) {
		this.sno = sno;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The outstandingamt and hintqty accessors use lowercase names after get and set, so
	 * bean-style property lookup sees them under exactly those lowercase names.
	 */
	public String getoutstandingamt() {
		return outstandingamt;
	}

	public void setoutstandingamt(String outstandingamt) {
		this.outstandingamt = outstandingamt ;
	}
	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String gethintqty() {
		return hintqty;
	}

	public void sethintqty(String hintqty) {
		this.hintqty = hintqty;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	
}
