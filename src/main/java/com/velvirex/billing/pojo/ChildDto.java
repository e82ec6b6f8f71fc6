/*
 * Pairs a list of PrintDto entries with a list of OfferDto entries; both start null, so callers
 * must check each one before iterating until a setter has supplied it.
 */
package com.velvirex.billing.pojo;

import java.util.ArrayList;

public class ChildDto {


    private ArrayList<PrintDto> arrayPrint = null;
    private ArrayList<OfferDto> arrayOffer = null;

    public ArrayList<PrintDto> getArrayPrint() {
        return arrayPrint;
    }

    public void setArrayPrint(ArrayList<PrintDto> arrayPrint) {
        this.arrayPrint = arrayPrint;
    }

    public ArrayList<OfferDto> getArrayOffer() {
        return arrayOffer;
    }

    public void setArrayOffer(ArrayList<OfferDto> arrayOffer) {
        this.arrayOffer = arrayOffer;
    }
}
