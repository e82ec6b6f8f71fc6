/*
 * Holds one offer as three Strings, Conv, offname and offqty; setConv writes the capitalised field
 * through this.Conv.
 */
package com.velvirex.billing.pojo;

public class OfferDto {
String Conv;
String offname;
String offqty;

public String getConv() {
	return Conv;
}
public void setConv(String conv) {
	this.Conv = conv;
}
public String getOffname() {
	return offname;
}
public void setOffname(String offname) {
	this.offname = offname;
}
public String getOffqty() {
	return offqty;
}
public void setOffqty(String offqty) {
	this.offqty = offqty;
}

}
