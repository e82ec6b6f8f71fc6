/*
 * Holds one row of a stock report as plain text values: location (state, area), distributor, item,
 * shop, and stock figures such as entered, sale-in and in-hand quantities, shop counts and billing
 * counts. Every field is a String, so numbers are stored as given and nothing here parses, checks
 * or computes them. There is no constructor, so each field stays null until its setter runs, and
 * setters may be called in any order.
 */
package com.brivofen.velvirex.hierarchy.pojo;

public class StockReportPojo {
	/**
	 * Fields carry no access modifier, so code in the same package can read or write them directly
	 * without going through the accessors.
	 */
	String mState;
	String mArea;
	String mDistCode;
	String mDistributor;
	String mItemCode;
	String mItem;
	String mLeadPack;
	String mStockEntered;
	String mSaleInQty;
	String mStockInHand;
	String mTotalShops;
	String mBilled;
	String mUnbilled;
	String mShopeName;
	String mShopId;
	String mDistributorId;
	String mItemId;
	String mOutofStock;
	String mStatus;
	/**
	 * The id, status and out-of-stock accessors keep the m prefix in their names (getmX/setmX),
	 * while the remaining accessors drop it.
	 */
	public String getmDistributorId() {
		return mDistributorId;
	}

	public void setmDistributorId(String mDistributorId) {
		this.mDistributorId = mDistributorId;
	}

	public String getmItemId() {
		return mItemId;
	}

	public void setmItemId(String mItemId) {
		this.mItemId = mItemId;
	}

	

	public String getmShopId() {
		return mShopId;
	}

	public void setmShopId(String mShopId) {
		this.mShopId = mShopId;
	}

	public String getmStatus() {
		return mStatus;
	}

	public void setmStatus(String mStatus) {
		this.mStatus = mStatus;
	}

	public String getmOutofStock() {
		return mOutofStock;
	}

	public void setmOutofStock(String mOutofStock) {
		this.mOutofStock = mOutofStock;
	}

	public void setState(String mState) {
		this.mState = mState;
	}

	public void setArea(String mArea) {
		this.mArea = mArea;
	}

	public void setDistCode(String mDistCode) {
		this.mDistCode = mDistCode;
	}

	public void setDistributor(String mDistributor) {
		this.mDistributor = mDistributor;
	}

	public void setItemCode(String mItemCode) {
		this.mItemCode = mItemCode;
	}

	public void setItem(String mItem) {
		this.mItem = mItem;
	}

	public void setLeadPack(String mLeadPack) {
		this.mLeadPack = mLeadPack;
	}

	public void setStockEntered(String mStockEntered) {
		this.mStockEntered = mStockEntered;
	}

	public void setSaleInQty(String mSaleInQty) {
		this.mSaleInQty = mSaleInQty;
	}

	public void setStockInHand(String mStockInHand) {
		this.mStockInHand = mStockInHand;
	}

	public void setTotalShops(String mTotalShops) {
		this.mTotalShops = mTotalShops;
	}

	public void setBilled(String mBilled) {
		this.mBilled = mBilled;
	}

	/**
	 * Writes mUnbilled, which getUnBilled reads back, so the differently capitalised names refer
	 * to one value.
	 */
	public void setUnBilled(String mUnBilled) {
		this.mUnbilled = mUnBilled;
	}

	public void setShopeName(String mShopeName) {
		this.mShopeName = mShopeName;
	}

	public String getShopeName() {
		return mShopeName;
	}

	public String getState() {
		return mState;
	}

	public String getArea() {
		return mArea;
	}

	public String getDistCode() {
		return mDistCode;
	}

	public String getDistributor() {
		return mDistributor;
	}

	public String getItemCode() {
		return mItemCode;
	}

	public String getItem() {
		return mItem;
	}

	public String getLeadPack() {
		return mLeadPack;
	}

	public String getStockEntered() {
		return mStockEntered;
	}

	public String getSaleInQty() {
		return mSaleInQty;
	}

	public String getStockInHand() {
		return mStockInHand;
	}

	public String getTotalShops() {
		return mTotalShops;
	}

	public String getBilled() {
		return mBilled;
	}

	public String getUnBilled() {
		return mUnbilled;
	}

}
