/*
 * Holds one report row as sixteen String fields with plain getters and setters, and offers two
 * shared comparators for sorting rows before display. The accessors store and return the given
 * references unchanged, with no parsing or checking. Sorting is the only logic here: each
 * comparator reads just one field, the name or the dealer, and leaves the rows unchanged.
 */
package com.velvirex.billing.pojo;

import java.util.Comparator;

/**
 * One row of the sale, item, retailer and stock transfer reports. Every value, numbers included, is
 * kept as text and stays null until set, so callers parse amounts and quantities themselves.
 */
public class ReportPojo {

	private String sno;
	private String name;
	private String quantity;
	private String price;
	/**
	 * total_price, like price and quantity, is text; nothing here checks that it equals quantity
	 * times price.
	 */
	private String total_price;
	private String date;
	private String dealer;
	private String shop;
	private String bill_no;
	private String sale_type;
	private String total_item_quantity;
	/**
	 * The five amount fields from cash_amt to amt_paid are separate text values; any sum of them
	 * is worked out by the caller.
	 */
	private String cash_amt;
	private String credit_amt;
	private String out_amt;
	private String net_amt;
	private String amt_paid;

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
		return total_price;
	}

	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDealer() {
		return dealer;
	}

	public void setDealer(String dealer) {
		this.dealer = dealer;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getBill_no() {
		return bill_no;
	}

	public void setBill_no(String bill_no) {
		this.bill_no = bill_no;
	}

	public String getSale_type() {
		return sale_type;
	}

	public void setSale_type(String sale_type) {
		this.sale_type = sale_type;
	}

	public String getTotal_item_quantity() {
		return total_item_quantity;
	}

	public void setTotal_item_quantity(String total_item_quantity) {
		this.total_item_quantity = total_item_quantity;
	}

	public String getCash_amt() {
		return cash_amt;
	}

	public void setCash_amt(String cash_amt) {
		this.cash_amt = cash_amt;
	}

	public String getCredit_amt() {
		return credit_amt;
	}

	public void setCredit_amt(String credit_amt) {
		this.credit_amt = credit_amt;
	}

	public String getOut_amt() {
		return out_amt;
	}

	public void setOut_amt(String out_amt) {
		this.out_amt = out_amt;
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

	/**
	 * Orders rows by item name, ignoring case. A null name sorts as an empty one.
	 */
	public static Comparator<ReportPojo> NameComparator1 = new Comparator<ReportPojo>() {
		public int compare(ReportPojo r1, ReportPojo r2) {
			// Upper-casing both names before comparing makes the order ignore case; the rows
			// passed in must not be null, since getName is called on each of them.
			String name1 = r1.getName() == null ? "" : r1.getName().toUpperCase();
			String name2 = r2.getName() == null ? "" : r2.getName().toUpperCase();
			// Example: "apple" and "Banana" become "APPLE" and "BANANA", and compareTo returns a
			// negative number, so apple sorts first; a null name becomes "" and sorts before both,
			// and "Tea" and "TEA" compare as 0, so a stable sort keeps them in their input order.
			return name1.compareTo(name2);
		}
	};

	/**
	 * Orders rows by retailer (dealer) name, ignoring case. A null name sorts as an empty one.
	 */
	public static Comparator<ReportPojo> RetailerNameComparator1 = new Comparator<ReportPojo>() {
		public int compare(ReportPojo r1, ReportPojo r2) {
			String dealer1 = r1.getDealer() == null ? "" : r1.getDealer().toUpperCase();
			String dealer2 = r2.getDealer() == null ? "" : r2.getDealer().toUpperCase();
			// Works like the name comparator but on dealer; for example, dealers "ravi" and null
			// become "RAVI" and "", so the row with no dealer sorts first.
			return dealer1.compareTo(dealer2);
		}
	};
}
