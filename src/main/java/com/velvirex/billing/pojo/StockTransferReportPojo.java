/*
 * Holds one row of a stock transfer report in mutable fields, each with its own getter and setter;
 * every value except the serial number is a string, stored as given without checks.
 */
package com.velvirex.billing.pojo;

public class StockTransferReportPojo {

	int mSno;
	String mDate;
	String mBillNumber;
	String mFromRoute;
	/**
	 * Starts as an empty string rather than null, unlike the other string fields, so reading it
	 * before any set gives empty text.
	 */
	String mDummyBill="";
	public String getmFromRoute() {
		return mFromRoute;
	}
	public void setmFromRoute(String mFromRoute) {
		this.mFromRoute = mFromRoute;
	}
	public String getmDummyBill() {
		return mDummyBill;
	}
	public void setmDummyBill(String mDummyBill) {
		this.mDummyBill = mDummyBill;
	}
	String mToRoute;
	public String getmToRoute() {
		return mToRoute;
	}
	public void setmToRoute(String mToRoute) {
		this.mToRoute = mToRoute;
	}
	public int getmSno() {
		return mSno;
	}
	public void setmSno(int mSno) {
		this.mSno = mSno;
	}
	public String getmBillNumber() {
		return mBillNumber;
	}
	public void setmBillNumber(String mBillNumber) {
		this.mBillNumber = mBillNumber;
	}
	public String getmDate() {
		return mDate;
	}
	public void setmDate(String mDate) {
		this.mDate = mDate;
	}


}
