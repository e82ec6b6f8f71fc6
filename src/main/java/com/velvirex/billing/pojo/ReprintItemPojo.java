/*
 * Describes a bill reprint in one object. It holds header values such as date, bill number, shop,
 * address, route, area and retailer details, per-item values such as serial number, name, quantity
 * and price, and totals for taxes, discount, amount paid and credit. All of these are Strings
 * except conversion, which is a Double. The reprintItem list holds further instances of this same
 * class, so one instance can act as the bill while its list entries act as the lines. The
 * accessors only read or assign fields.
 */
package com.velvirex.billing.pojo;

import java.util.List;

public class ReprintItemPojo {

	private Double conversion;

	public Double getConversion() {
		return conversion;
	}

	public void setConversion(Double conversion) {
		this.conversion = conversion;
	}

	/**
	 * The getter returns the stored list reference itself, so a change made through the returned
	 * list shows up in this object.
	 */
	public List<ReprintItemPojo> getReprintItem() {
		return reprintItem;
	}

	public void setReprintItem(List<ReprintItemPojo> reprintItem) {
		this.reprintItem = reprintItem;
	}
	public String getTinno() {
		return tinno;
	}
	
	public void setTinno(String tinno) {
		this.tinno = tinno;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	
	public String getCurrentcredit() {
		return currentcredit;
	}

	public void setCurrentcredit(String currentcredit) {
		this.currentcredit = currentcredit;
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


	/**
	 * One declaration holds most of the String fields; they have package-private access and no
	 * initial value, so a reprint filled in field by field leaves every unset value as null.
	 */
	String date,bill_no,s_no,item_name,quantity,price,Total_price,area_name,route_name,shopname,shop_address,vat_tax,other_tax,net_amt,amt_paid,discount,credit,
	tinno,tax,currentcredit,phoneno,retailer_name;

	/**
	 * This list is public and starts null; it is filled only by setReprintItem or by direct
	 * assignment, and no empty list is created here.
	 */
	public List<ReprintItemPojo> reprintItem;


	private String statusMeasure;

	public String getStatusMeasure() {
		return statusMeasure;
	}

	public void setStatusMeasure(String statusMeasure) {
		this.statusMeasure = statusMeasure;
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
	/**
	 * The field is capitalized Total_price while the parameter is total_price, so the plain
	 * assignment targets the field.
	 */
	public void setTotal_price(String total_price) {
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

}
