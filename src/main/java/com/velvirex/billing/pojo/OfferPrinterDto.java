/*
 * Carries one printable offer line with its bill header: retailer, shop and address, route and
 * area, bill number and date, item name, quantity, price and total, taxes, discount, credit,
 * amount paid, plus a measure status and conversion. Apart from conversion, every field is a
 * String that starts null, and most have no access modifier, so other classes in this package may
 * set them directly. The accessors only store and return fields; no total or tax is computed here.
 */
package com.velvirex.billing.pojo;

public class OfferPrinterDto {
	String s_no;
	String retailer_name;
	/**
	 * Reads tax, declared further down; Java lets instance methods use fields declared after them.
	 */
	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	String item_name;
	String shop_address;
	String quantity;
	String price;
	String Total_price;
	String bill_no;
	String date;
	String area_name;
	String net_amt;
	String amt_paid;
	String vat_tax;
	String phoneno;
	String other_tax;
	String credit;
	String discount;
	String route_name;
	String tax;
	/**
	 * conversion is the only numeric field, a boxed Double that is null until setConversion, so
	 * unboxing it earlier throws NullPointerException.
	 */
	private Double conversion;
	private String statusMeasure;

	

	public Double getConversion() {
		return conversion;
	}

	public void setConversion(Double conversion) {
		this.conversion = conversion;
	}

	public String getStatusMeasure() {
		return statusMeasure;
	}

	public void setStatusMeasure(String statusMeasure) {
		this.statusMeasure = statusMeasure;
	}

	public String getPhoneno() {
		return phoneno;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	public String getRetailer_name() {
		return retailer_name;
	}

	public void setRetailer_name(String retailer_name) {
		this.retailer_name = retailer_name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getBill_no() {
		return bill_no;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public String getS_no() {
		return s_no;
	}

	public void setS_no(String s_no) {
		this.s_no = s_no;
	}

	public String getItem_name() {
		return item_name;
	}

	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTotal_price() {
		return Total_price;
	}

	public void setTotal_price(String total_price) {
		// The parameter name differs from the field Total_price only in case, so this unqualified
		// assignment writes the field.
		Total_price = total_price;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getRoute_name() {
		return route_name;
	}

	public void setRoute_name(String route_name) {
		this.route_name = route_name;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getShop_address() {
		return shop_address;
	}

	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}

	public String getVat_tax() {
		return vat_tax;
	}

	public void setVat_tax(String vat_tax) {
		this.vat_tax = vat_tax;
	}

	public String getOther_tax() {
		return other_tax;
	}

	public void setOther_tax(String other_tax) {
		this.other_tax = other_tax;
	}

	public String getNet_amt() {
		return net_amt;
	}

	public void setNet_amt(String net_amt) {
		this.net_amt = net_amt;
	}

	public String getAmt_paid() {
		return amt_paid;
	}

	public void setAmt_paid(String amt_paid) {
		this.amt_paid = amt_paid;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	/**
	 * shopname is declared last, after getShopname and setShopname, which Java permits for
	 * instance fields.
	 */
	String shopname;
}
