/*
 * Carries one distributor's id, name, code, distributormobileImei text and roll id, each private
 * and read or replaced through its own getter and setter.
 */
package com.velvirex.billing.pojo;

public class EmployeeMasterRestDto {

    /**
     * The id and rollid are Integer wrappers, so each is null until set, and unboxing an unset one
     * into an int throws NullPointerException.
     */
    private Integer distributorid;
    private String distributorname;
    private String distributormobileImei;
    private Integer rollid;
    /**
     * This text code is separate from the numeric distributorid; nothing in this class links the
     * two.
     */
    private String distributorcode;



    public Integer getDistributorid() {
        return distributorid;
    }

    public void setDistributorid(Integer distributorid) {
        this.distributorid = distributorid;
    }

    public String getDistributorname() {
        return distributorname;
    }

    public void setDistributorname(String distributorname) {
        this.distributorname = distributorname;
    }

    public String getDistributormobileImei() {
        return distributormobileImei;
    }

    public void setDistributormobileImei(String distributormobileImei) {
        this.distributormobileImei = distributormobileImei;
    }

    public Integer getRollid() {
        return rollid;
    }

    public void setRollid(Integer rollid) {
        this.rollid = rollid;
    }

    public String getDistributorcode() {
        return distributorcode;
    }

    public void setDistributorcode(String distributorcode) {
        this.distributorcode = distributorcode;
    }
}
