/*
 * Collects the summary values for a reprinted bill. These are shop and retailer names, a bill
 * number, a serial number, total quantity, two tax totals, total price, two discount amounts, net
 * amount, amount paid, payment, and current and total credit. Every value is a String, and nothing
 * here parses, adds or checks them. Each getter and setter reads or assigns only its own field.
 */
package com.velvirex.billing.pojo;

public class ReprintTotalData {
	
	/**
	 * These fields are package-private and start null. Their capitalized names differ from the
	 * lowercase setter parameters, so each setter assigns the field without a this qualifier.
	 */
	String Shop_Name;
	String Retailer_Name;
	String Bill_Number;
	String Sno;
	String Total_qty;
	String Total_vat;
	String Other_Tax;
	String Total_price;
	String Discount_Price;
	String Other_Discount_Price;
	String Net_Amount;
	String Amount_Paid;
	String Payment;
	String Current_credit;
	String Total_credit;
	
	public String getShop_Name() {
		return Shop_Name;
	}
	public void setShop_Name(String shop_Name) {
		Shop_Name = shop_Name;
	}
	public String getRetailer_Name() {
		return Retailer_Name;
	}
	public void setRetailer_Name(String retailer_Name) {
		Retailer_Name = retailer_Name;
	}
	public String getBill_Number() {
		return Bill_Number;
	}
	public void setBill_Number(String bill_Number) {
		Bill_Number = bill_Number;
	}
	public String getSno() {
		return Sno;
	}
	public void setSno(String sno) {
		Sno = sno;
	}
	public String getTotal_qty() {
		return Total_qty;
	}
	public void setTotal_qty(String total_qty) {
		Total_qty = total_qty;
	}
	public String getTotal_vat() {
		return Total_vat;
	}
	public void setTotal_vat(String total_vat) {
		Total_vat = total_vat;
	}
	public String getOther_Tax() {
		return Other_Tax;
	}
	public void setOther_Tax(String other_Tax) {
		Other_Tax = other_Tax;
	}
	public String getTotal_price() {
		return Total_price;
	}
	public void setTotal_price(String total_price) {
		Total_price = total_price;
	}
	public String getDiscount_Price() {
		return Discount_Price;
	}
	public void setDiscount_Price(String discount_Price) {
		Discount_Price = discount_Price;
	}
	/**
	 * The Payment and Other_Discount_Price accessors appear out of field order, but each one still
	 * maps to the field of the same name.
	 */
	public String getPayment() {
		return Payment;
	}
	public void setPayment(String payment) {
		Payment = payment;
	}
	public String getOther_Discount_Price() {
		return Other_Discount_Price;
	}
	public void setOther_Discount_Price(String other_Discount_Price) {
		Other_Discount_Price = other_Discount_Price;
	}
	/**
	 * Net_Amount is stored as given and is not computed from the price, tax or discount fields.
	 */
	public String getNet_Amount() {
		return Net_Amount;
	}
	public void setNet_Amount(String net_Amount) {
		Net_Amount = net_Amount;
	}
	public String getAmount_Paid() {
		return Amount_Paid;
	}
	public void setAmount_Paid(String amount_Paid) {
		Amount_Paid = amount_Paid;
	}
	public String getCurrent_credit() {
		return Current_credit;
	}
	public void setCurrent_credit(String current_credit) {
		Current_credit = current_credit;
	}
	public String getTotal_credit() {
		return Total_credit;
	}
	public void setTotal_credit(String total_credit) {
		Total_credit = total_credit;
	}

}
