/*
 * Holds one bill's printable data as plain properties: shop, retailer, route and area details,
 * amounts, taxes, discounts and credit, plus a list of ReprintItemPojo lines under reprintItem.
 * Every value except reprintItem and conversion is a String, so any arithmetic on quantities or
 * amounts needs parsing by the caller. Nothing is computed here; each getter returns its field as
 * last set, and each field starts as null. Most fields have no access modifier, so other classes
 * in this package can read and write them directly without the accessors.
 */
package com.velvirex.billing.pojo;

import java.util.List;

public class FindBillPojo {
	String s_no;
	String shopname;
	String retailer_name;
	String item_name;
	String shop_address;
	String quantity;
	String price;
	/**
	 * Total_price starts with a capital letter while its accessors are getTotal_price and
	 * setTotal_price, so code in this package that reaches the field directly must use this exact
	 * case.
	 */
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
	String currentcredit;
	String additional_discount;
	String form;
	String tax;
	String tinno;
	/**
	 * Public and never initialised, so getReprintItem returns null until setReprintItem runs or
	 * the field is assigned directly; the setter stores the given list reference without copying
	 * it.
	 */
	public List<ReprintItemPojo> reprintItem;
	private String statusMeasure;
	/**
	 * A boxed Double that stays null until set, so unboxing getConversion() into a double before
	 * then throws NullPointerException.
	 */
	private Double conversion;
    String presentroutename;
    String saletype;
    String dis_status;
    /**
     * Two String fields declared in one statement; both start null like the rest.
     */
    String totalTax,total_tax_per;
    String mailid;
    String salesOfficerName;
    String billType;
    String reprintType;
	
	 public String getReprintType() {
		return reprintType;
	}
	public void setReprintType(String reprintType) {
		this.reprintType = reprintType;
	}
	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getMailid() {
		return mailid;
	}

	public void setMailid(String mailid) {
		this.mailid = mailid;
	}

	public String getSalesOfficerName() {
		return salesOfficerName;
	}

	public void setSalesOfficerName(String salesOfficerName) {
		this.salesOfficerName = salesOfficerName;
	}

	public String getSaletype() {
		return saletype;
	}

	public void setSaletype(String saletype) {
		this.saletype = saletype;
	}

	/**
	 * Reads add_dis_status, which is declared further down the class; Java lets instance methods
	 * use fields declared after them.
	 */
	public String getAdd_dis_status() {
		return add_dis_status;
	}

	public void setAdd_dis_status(String add_dis_status) {
		this.add_dis_status = add_dis_status;
	}

	public String getDis_status() {
		return dis_status;
	}

	public void setDis_status(String dis_status) {
		this.dis_status = dis_status;
	}

	public String getTotal_tax_per() {
		return total_tax_per;
	}

	public void setTotal_tax_per(String total_tax_per) {
		this.total_tax_per = total_tax_per;
	}

	public String getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(String totalTax) {
		this.totalTax = totalTax;
	}

	String add_dis_status;
	
	
	public Double getConversion() {
		return conversion;
	}

	public String getPresentroutename() {
		return presentroutename;
	}

	public void setPresentroutename(String presentroutename) {
		this.presentroutename = presentroutename;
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

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public String getAdditional_discount() {
		return additional_discount;
	}

	public void setAdditional_discount(String additional_discount) {
		this.additional_discount = additional_discount;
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
	 * The parameter differs from the field Total_price only in the case of its first letter, so
	 * this plain assignment already writes the field without a this qualifier.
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
	/**
	 * Bean-style property tools read this getter as property tot_qty and the setter below as
	 * total_qty, so renaming either method changes the property name those tools report.
	 */
	public String gettot_qty() {
		return totalQty;
	}
	public void setTotal_qty(String totalQty) {
		this.totalQty = totalQty;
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
	 * Backing field for gettot_qty and setTotal_qty; declared last, which Java permits for
	 * instance fields used by earlier methods.
	 */
	String totalQty;
}
