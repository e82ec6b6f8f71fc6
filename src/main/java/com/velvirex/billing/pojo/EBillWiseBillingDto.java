/*
 * Collects the header and totals of a bill-wise e-way document: distributor, consignor and
 * consignee details, transport and vehicle data, delivery and supply places, total quantity and
 * value, and a sorted map of EWayBillingDto records. Callers fill the fields through setters and
 * add records to the map that getEways returns, which is the live map rather than a copy. The
 * totals are not computed from the map, so whoever fills the object must keep totalQty, totalValue
 * and totalValueInWords consistent with the records.
 */
package com.velvirex.billing.pojo;

import java.util.TreeMap;

public class EBillWiseBillingDto {
	private String distName;
	private String distAddress;
	private String fssaaiNo;
	private String transportaiotnMode;
	/**
	 * The date is held as free text; no format is parsed or checked here.
	 */
	private String date;
	private String woReferenceNo;
	private String vehicleNo;
	private String consignorName;
	private String consignorAddress;
	private String consignorGstn;
	private String consigneeAddress;
	private String consigneeGstn;
	private String placeOfDeliveryTakenFrom;
	private String placeofSupply;
	private String totalValueInWords;
	private String deliveryChalanNo;
	/**
	 * Primitive doubles, so both totals read 0.0 until set and can never be null.
	 */
	private double totalQty;
	private double totalValue;
	/**
	 * A TreeMap orders entries by the natural order of their String keys, so iteration is
	 * lexicographic: keys "9", "10" and "2" come back as "10", "2", "9", not in numeric order. It
	 * starts empty and is only null if setEways is passed null.
	 */
	private TreeMap<String, EWayBillingDto> eways = new TreeMap<String, EWayBillingDto>();
	private String consigneeName;

	public String getFssaaiNo() {
		return fssaaiNo;
	}

	public void setFssaaiNo(String fssaaiNo) {
		this.fssaaiNo = fssaaiNo;
	}

	public String getDistName() {
		return distName;
	}

	public void setDistName(String distName) {
		this.distName = distName;
	}

	public String getDistAddress() {
		return distAddress;
	}

	public void setDistAddress(String distAddress) {
		this.distAddress = distAddress;
	}

	public String getTransportaiotnMode() {
		return transportaiotnMode;
	}

	public void setTransportaiotnMode(String transportaiotnMode) {
		this.transportaiotnMode = transportaiotnMode;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWoReferenceNo() {
		return woReferenceNo;
	}

	public void setWoReferenceNo(String woReferenceNo) {
		this.woReferenceNo = woReferenceNo;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getConsignorName() {
		return consignorName;
	}

	public void setConsignorName(String consignorName) {
		this.consignorName = consignorName;
	}

	public String getConsignorAddress() {
		return consignorAddress;
	}

	public void setConsignorAddress(String consignorAddress) {
		this.consignorAddress = consignorAddress;
	}

	public String getConsignorGstn() {
		return consignorGstn;
	}

	public void setConsignorGstn(String consignorGstn) {
		this.consignorGstn = consignorGstn;
	}

	public String getConsigneeAddress() {
		return consigneeAddress;
	}

	public void setConsigneeAddress(String consigneeAddress) {
		this.consigneeAddress = consigneeAddress;
	}

	public String getConsigneeGstn() {
		return consigneeGstn;
	}

	public void setConsigneeGstn(String consigneeGstn) {
		this.consigneeGstn = consigneeGstn;
	}

	public String getPlaceOfDeliveryTakenFrom() {
		return placeOfDeliveryTakenFrom;
	}

	public void setPlaceOfDeliveryTakenFrom(String placeOfDeliveryTakenFrom) {
		this.placeOfDeliveryTakenFrom = placeOfDeliveryTakenFrom;
	}

	public String getPlaceofSupply() {
		return placeofSupply;
	}

	public void setPlaceofSupply(String placeofSupply) {
		this.placeofSupply = placeofSupply;
	}

	public double getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(double totalValue) {
		this.totalValue = totalValue;
	}

	public double getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(double totalQty) {
		this.totalQty = totalQty;
	}

	public TreeMap<String, EWayBillingDto> getEways() {
		return eways;
	}

	/**
	 * Replaces the whole map; since the parameter type is TreeMap, a plain HashMap cannot be
	 * passed in.
	 */
	public void setEways(TreeMap<String, EWayBillingDto> eways) {
		this.eways = eways;
	}

	/**
	 * Kept apart from totalValue; nothing in this class turns the number into words.
	 */
	public String getTotalValueInWords() {
		return totalValueInWords;
	}

	public void setTotalValueInWords(String totalValueInWords) {
		this.totalValueInWords = totalValueInWords;
	}

	public String getDeliveryChalanNo() {
		return deliveryChalanNo;
	}

	public void setDeliveryChalanNo(String deliveryChalanNo) {
		this.deliveryChalanNo = deliveryChalanNo;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}
	
	
	
	
}
