/*
 * Describes one stock line for a route: item identity and names, lot number and item code,
 * quantities held as Strings, prices as doubles, unit names with a conversion value, tax
 * percentages, an HSN number and a TaxDto list. Every accessor only reads or assigns its field,
 * and most fields are also public. A static comparator orders stock items by itemName regardless
 * of letter case.
 */
package com.brivofen.velvirex.ecpl.pojo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StockDto {

    /**
     * route_id is a String here, while RouteDto keeps route_id as an int, so moving a value
     * between them needs a conversion.
     */
    public String route_id;
    public String route_name;
    public String secondUnit;
    public String primaryUnit;
    public double conversion;
    public int stockId;
    public int itemId;
    public String itemName;
    /**
     * qty, currentqty, enteredQty and secondary_qty are Strings, so any arithmetic on them needs
     * parsing first. A null or non-numeric value fails at that parsing step, not when it is stored
     * here.
     */
    public String qty;
    /**
     * price and secondary_price are doubles that default to 0.0 when unset.
     */
    public double price;
    public String itemcode;
    public String lotNo;
    public String currentqty;
    public String enteredQty;
    public String secondary_qty;
    public double secondary_price;
    private String itemDispName;
    private String hsnNumber;
    private double cgstTaxPercentage;
    private double sgstTaxPercentage;
    /**
     * unitPrice is a double, while unitPriceBasedOnState below is a String; this class keeps them
     * separate and never derives one from the other.
     */
    private double unitPrice;
    public String unitPriceBasedOnState;

    public String getUnitPriceBasedOnState() {
        return unitPriceBasedOnState;
    }

    public void setUnitPriceBasedOnState(String unitPriceBasedOnState) {
        this.unitPriceBasedOnState = unitPriceBasedOnState;
    }

    public double getUnitPrice() {
        return unitPrice;
    }


    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getHsnNumber() {
        return hsnNumber;
    }

    public void setHsnNumber(String hsnNumber) {
        this.hsnNumber = hsnNumber;
    }

    public double getCgstTaxPercentage() {
        return cgstTaxPercentage;
    }

    public void setCgstTaxPercentage(double cgstTaxPercentage) {
        this.cgstTaxPercentage = cgstTaxPercentage;
    }

    public double getSgstTaxPercentage() {
        return sgstTaxPercentage;
    }

    public void setSgstTaxPercentage(double sgstTaxPercentage) {
        this.sgstTaxPercentage = sgstTaxPercentage;
    }

    /**
     * Declared mid-class and initialized to an empty ArrayList, so getTaxs on a new object returns
     * an empty list.
     */
    public List<TaxDto> taxs = new ArrayList<TaxDto>();

    public String getItemDispName() {
        return itemDispName;
    }

    public void setItemDispName(String itemDispName) {
        this.itemDispName = itemDispName;
    }

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }


    public String getcurrentQty() {
        return currentqty;
    }

    public void setcurrentQty(String currentqty) {
        this.currentqty = currentqty;
    }



    public String getenteredQty() {
        return enteredQty;
    }

    public void setenteredQty(String enteredQty) {
        this.enteredQty = enteredQty;
    }


    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public double getConversion() {
        return conversion;
    }

    public void setConversion(double conversion) {
        this.conversion = conversion;
    }

    public String getPrimaryUnit() {
        return primaryUnit;
    }

    public void setPrimaryUnit(String primaryUnit) {
        this.primaryUnit = primaryUnit;
    }

    public String getSecondUnit() {
        return secondUnit;
    }

    public void setSecondUnit(String secondUnit) {
        this.secondUnit = secondUnit;
    }


    public List<TaxDto> getTaxs() {
        return taxs;
    }

    public void setTaxs(List<TaxDto> taxs) {
        this.taxs = taxs;
    }


    public int getStockId() {
        return stockId;
    }

    public void setStockId(int stockId) {
        this.stockId = stockId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getSecondary_qty() {
        return secondary_qty;
    }

    public void setSecondary_qty(String secondary_qty) {
        this.secondary_qty = secondary_qty;
    }

    public double getSecondary_price() {
        return secondary_price;
    }

    public void setSecondary_price(double secondary_price) {
        this.secondary_price = secondary_price;
    }

    /**
     * One shared comparator instance that holds no state, so a single object serves every sort.
     */
    public static Comparator<StockDto> stockNameCompare = new Comparator<StockDto>() {

        public int compare(StockDto s1, StockDto s2) {
            // Item names are upper-cased in the default locale, so "rice" and "Sugar" compare as
            // "RICE" and "SUGAR", and rice sorts first. Without the upper-casing "Sugar" would
            // come first, because every lowercase letter (97 and up) ranks after every uppercase
            // one (65 to 90). A null itemName throws NullPointerException.
            String StudentName1 = s1.getItemName().toUpperCase();
            String StudentName2 = s2.getItemName().toUpperCase();
            // Returns a negative value when s1's name sorts first, zero when the names are equal
            // ignoring case, and a positive value otherwise.
            return StudentName1.compareTo(StudentName2);

        }
    };
}
