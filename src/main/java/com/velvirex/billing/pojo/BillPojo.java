/*
 * Carries a bill's id, discount and total price as nullable wrappers, so each stays null until it
 * is set.
 */
package com.velvirex.billing.pojo;

public class  BillPojo {

    public Integer Billid;
    public Double Billdiscount;
    public Double BilltotalPrice;

    /**
     * Accessor names differ from the fields: id, discount and price read and write Billid,
     * Billdiscount and BilltotalPrice.
     */
    public Integer getId() {
        return Billid;
    }

    public void setId(Integer id) {
        this.Billid = id;
    }

    public Double getDiscount() {
        return Billdiscount;
    }

    public void setDiscount(Double discount) {
        this.Billdiscount = discount;
    }

    public Double getPrice() {
        return BilltotalPrice;
    }

    public void setPrice(Double price) {
        this.BilltotalPrice = price;
    }
}
