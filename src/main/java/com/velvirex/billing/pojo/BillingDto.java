/*
 * Gathers the values a single bill carries: route and sale details, credit and cash amounts, tax
 * and discount figures, employee and device identifiers, location, child-bill details and mail
 * settings, plus item, offer, total and shop sub-objects. Most values are private fields with a
 * matching getter and setter, but several are also public, so code can reach them without any
 * accessor. Amount-like values are split across types: some are Double, one is Integer, and the
 * discount, tax and percentage figures are Strings, so any arithmetic must parse them first. No
 * method validates or derives anything, and each getter returns exactly what the last setter
 * stored.
 */
package com.velvirex.billing.pojo;

import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;

import java.util.List;

public class BillingDto {

    private String billNo;
    /**
     * A primitive int, so an unset route reads as 0 rather than null, unlike subRouteId, which is
     * an Integer and reads as null.
     */
    private int routeId;
    private String saleType;
    /**
     * The credit figures and cash are Double wrappers, so each is null until set, and unboxing an
     * unset one into a double throws NullPointerException.
     */
    private Double previousCredit;
    private Double currentCredit;
    private Double cash;
    /**
     * Discount and the tax values are kept as text rather than numbers, so a caller that sums them
     * must parse each one and handle null or non-numeric text itself.
     */
    private String discount;
    private String taxX;
    private String taxY;
    private String totalTax;
    private Double totalAmount;
    private String empCode;
    /**
     * Stored as a Long with no unit or format checked here; null until set.
     */
    private Long orderDate;
    private String shopId;

    private String apkVersion;
    /**
     * Public, like emp_id and the location and child fields below, so it can be read or written
     * directly as well as through its accessors.
     */
    public String imei_no;

    private String billType;

    /**
     * An Integer wrapper, so it is null until set.
     */
    private Integer roll;
    private String state;
    /**
     * Holds an Integer, so it can only hold whole numbers; a fractional price cannot be stored in
     * this field.
     */
    private Integer unitSellingPrice;
    private Double totalCredit;


    public String emp_id;
    private String reprintType;
    private String salesOfficerName;

    /**
     * Kept as a String like discount and separate from it; nothing in this class combines the two.
     */
    public String additionalDiscount;

    private String taxXPercentage;

    private String taxYPercentage;

    private String totalTaxPercentage;
    public  String geoAddress ;
    public  String lati;
    public  String longi;
    public String tintype;

    public String child_name;
    public String child_address;
    public String refBillNo;

    /**
     * The item and net amounts are Strings while totalAmount is a Double; nothing in this class
     * keeps them consistent with one another.
     */
    private String item_amount;
    private String net_amount;


    public String returnValue;
    private Integer itemCount;
    /**
     * A primitive boolean that reads false until set; its getter is named getMailStatus rather
     * than isMailStatus.
     */
    private boolean mailStatus;
    private String mailId;



    /**
     * Both lists stay null until a setter supplies one, and the getters return the stored list
     * itself, so any change a caller makes to it is seen through this object.
     */
    public List<ItemResponseDto> itemList;
    public List<OfferResponseDto> offerList;
    /**
     * Created eagerly, unlike the lists above, so getTotal and getShopDetailsDtos return an object
     * on a fresh instance unless a setter has replaced it with null.
     */
    public TotalParentDto total = new TotalParentDto();
    public ShopDetailsDto shopDetailsDtos = new ShopDetailsDto();

    private String returnreason;
    private Integer subRouteId;

    public String getReprintType() {
        return reprintType;
    }

    public void setReprintType(String reprintType) {
        this.reprintType = reprintType;
    }

    public String getGeoAddress() {
        return geoAddress;
    }
    public void setGeoAddress(String geoAddress) {
        this.geoAddress = geoAddress;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public boolean getMailStatus() {
        return mailStatus;
    }

    public void setMailStatus(boolean mailStatus) {
        this.mailStatus = mailStatus;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }



    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }


    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
    public String getSalesOfficerName() {
        return salesOfficerName;
    }

    public void setSalesOfficerName(String salesOfficerName) {
        this.salesOfficerName = salesOfficerName;
    }

    public String getTaxXPercentage() {
        return taxXPercentage;
    }

    public void setTaxXPercentage(String taxXPercentage) {
        this.taxXPercentage = taxXPercentage;
    }

    public String getTaxYPercentage() {
        return taxYPercentage;
    }

    public void setTaxYPercentage(String taxYPercentage) {
        this.taxYPercentage = taxYPercentage;
    }

    public String getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    public void setTotalTaxPercentage(String totalTaxPercentage) {
        this.totalTaxPercentage = totalTaxPercentage;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    /**
     * Returns 0 when no route has been set, because the field is a primitive int.
     */
    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }


    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public Double getPreviousCredit() {
        return previousCredit;
    }

    public void setPreviousCredit(Double previousCredit) {
        this.previousCredit = previousCredit;
    }

    public Double getCurrentCredit() {
        return currentCredit;
    }

    public void setCurrentCredit(Double currentCredit) {
        this.currentCredit = currentCredit;
    }

    public Double getCash() {
        return cash;
    }

    public void setCash(Double cash) {
        this.cash = cash;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTaxX() {
        return taxX;
    }

    public void setTaxX(String taxX) {
        this.taxX = taxX;
    }

    public String getTaxY() {
        return taxY;
    }

    public void setTaxY(String taxY) {
        this.taxY = taxY;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public Long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Long orderDate) {
        this.orderDate = orderDate;
    }



    public String getImei_no() {
        return imei_no;
    }

    public void setImei_no(String imei_no) {
        this.imei_no = imei_no;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public Integer getRoll() {
        return roll;
    }

    public void setRoll(Integer roll) {
        this.roll = roll;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getUnitSellingPrice() {
        return unitSellingPrice;
    }

    public void setUnitSellingPrice(Integer unitSellingPrice) {
        this.unitSellingPrice = unitSellingPrice;
    }


    public Double getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(Double totalCredit) {
        this.totalCredit = totalCredit;
    }

    public String getAdditionalDiscount() {
        return additionalDiscount;
    }

    public void setAdditionalDiscount(String additionalDiscount) {
        this.additionalDiscount = additionalDiscount;
    }


    public String getLati() {
        return lati;
    }

    public void setLati(String lati) {
        this.lati = lati;
    }

    public String getLongi() {
        return longi;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }


    public ShopDetailsDto getShopDetailsDtos() {
        return shopDetailsDtos;
    }

    public void setShopDetailsDtos(ShopDetailsDto shopDetailsDtos) {
        this.shopDetailsDtos = shopDetailsDtos;
    }

    public String getRefBillNo() {
        return refBillNo;
    }

    public void setRefBillNo(String refBillNo) {
        this.refBillNo = refBillNo;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getChild_address() {
        return child_address;
    }

    public void setChild_address(String child_address) {
        this.child_address = child_address;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * Returns null on a fresh instance, so callers must check before iterating.
     */
    public List<ItemResponseDto> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemResponseDto> itemList) {
        this.itemList = itemList;
    }

    public List<OfferResponseDto> getOfferList() {
        return offerList;
    }

    public void setOfferList(List<OfferResponseDto> offerList) {
        this.offerList = offerList;
    }

    public TotalParentDto getTotal() {
        return total;
    }

    /**
     * Replaces the eagerly created total; passing null makes later getTotal calls return null.
     */
    public void setTotal(TotalParentDto total) {
        this.total = total;
    }

    public String getReturnreason() {
        return returnreason;
    }

    public void setReturnreason(String returnreason) {
        this.returnreason = returnreason;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTintype() {
        return tintype;
    }

    public void setTintype(String tintype) {
        this.tintype = tintype;
    }

    public String getItem_amount() {
        return item_amount;
    }

    public void setItem_amount(String item_amount) {
        this.item_amount = item_amount;
    }

    public String getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(String net_amount) {
        this.net_amount = net_amount;
    }

    /**
     * Nullable, so an unset sub-route can be told apart from a sub-route id of 0.
     */
    public Integer getSubRouteId() {
        return subRouteId;
    }

    public void setSubRouteId(Integer subRouteId) {
        this.subRouteId = subRouteId;
    }
}
