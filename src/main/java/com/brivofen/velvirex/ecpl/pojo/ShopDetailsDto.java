/*
 * Holds a shop's values in public fields, each with a plain getter and setter that neither check
 * nor convert, so a value reads back exactly as it was set. Ids come in two types: the shop and
 * route ids are text while the area and subdistributor ids are ints, so callers convert where they
 * meet.
 */
package com.brivofen.velvirex.ecpl.pojo;

/**
 * One shop as sent to the server in shop, sync and logout posts, and as stored in the shopdetails
 * column of billitems. Text fields stay null until set. areaId and subdistributorId are ints, so an
 * unset id reads as 0. shopId is text: "0" or a "TMP" id marks a shop the server has not seen yet.
 */
public class ShopDetailsDto {

	/**
	 * emp_id, emp_code and imei_no use the same spelling as in the location and login requests,
	 * unlike imei_num in the forgot password request.
	 */
	public String emp_id = null;
	public String emp_code = null;
	public String imei_no = null;
	/**
	 * Because shopId is text, tests against "0" or a TMP id need equals or startsWith, not ==.
	 */
	public String shopId = null;
	public String shopcode = null;
	public String shop_name = null;
	public String owner_name = null;
	public String shop_address = null;
	public String city = null;
	public String state = null;
	public String country = null;
	/**
	 * The pincode and contact number are text, so leading zeros are kept as typed.
	 */
	public String shopPincode = null;
	public String contact_number = null;
	/**
	 * route_id is text while areaId just below is an int, so one shop's ids are held in different
	 * types.
	 */
	public String route_id = null;
	public int areaId;
	public String route_name = null;
	public String territory_id = null;
	/**
	 * Same name as the shop_details column from which UpdateShopData reads the photo as Base64
	 * JPEG text.
	 */
	public String photo_string = null;
	/**
	 * The shop position is text, like lati and longi in LocationDataDto, so no number format is
	 * enforced here.
	 */
	public String shop_lati = null;
	public String shop_longi = null;
	public String time = null;
	public String description = null;
	public String chain_value = null;
	public String tinno = null;
	public String mailId = null;
	public String shopCategory = null;
	public String subdistributorEmpCode = null;
	/**
	 * Pairs with subdistributorEmpCode above: the code is text and null until set, while this id
	 * is an int and reads 0.
	 */
	public int subdistributorId;

	public String getEmp_id() {
		return emp_id;
	}

	public void setEmp_id(String emp_id) {
		this.emp_id = emp_id;
	}

	public String getEmp_code() {
		return emp_code;
	}

	public void setEmp_code(String emp_code) {
		this.emp_code = emp_code;
	}

	public String getImei_no() {
		return imei_no;
	}

	public void setImei_no(String imei_no) {
		this.imei_no = imei_no;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopcode() {
		return shopcode;
	}

	public void setShopcode(String shopcode) {
		this.shopcode = shopcode;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getOwner_name() {
		return owner_name;
	}

	public void setOwner_name(String owner_name) {
		this.owner_name = owner_name;
	}

	public String getShop_address() {
		return shop_address;
	}

	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getShopPincode() {
		return shopPincode;
	}

	public void setShopPincode(String shopPincode) {
		this.shopPincode = shopPincode;
	}

	public String getContact_number() {
		return contact_number;
	}

	public void setContact_number(String contact_number) {
		this.contact_number = contact_number;
	}

	public String getRoute_id() {
		return route_id;
	}

	public void setRoute_id(String route_id) {
		this.route_id = route_id;
	}

	/**
	 * Returns 0 for a shop whose area was never set, so a caller cannot tell an unset area from an
	 * area whose id really is 0.
	 */
	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public String getRoute_name() {
		return route_name;
	}

	public void setRoute_name(String route_name) {
		this.route_name = route_name;
	}

	public String getTerritory_id() {
		return territory_id;
	}

	public void setTerritory_id(String territory_id) {
		this.territory_id = territory_id;
	}

	public String getPhoto_string() {
		return photo_string;
	}

	public void setPhoto_string(String photo_string) {
		this.photo_string = photo_string;
	}

	public String getShop_lati() {
		return shop_lati;
	}

	public void setShop_lati(String shop_lati) {
		this.shop_lati = shop_lati;
	}

	public String getShop_longi() {
		return shop_longi;
	}

	public void setShop_longi(String shop_longi) {
		this.shop_longi = shop_longi;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getChain_value() {
		return chain_value;
	}

	public void setChain_value(String chain_value) {
		this.chain_value = chain_value;
	}

	public String getTinno() {
		return tinno;
	}

	public void setTinno(String tinno) {
		this.tinno = tinno;
	}

	public String getMailId() {
		return mailId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public String getShopCategory() {
		return shopCategory;
	}

	public void setShopCategory(String shopCategory) {
		this.shopCategory = shopCategory;
	}

	public String getSubdistributorEmpCode() {
		return subdistributorEmpCode;
	}

	public void setSubdistributorEmpCode(String subdistributorEmpCode) {
		this.subdistributorEmpCode = subdistributorEmpCode;
	}

	/**
	 * As with getAreaId, 0 here may mean either an unset subdistributor or one whose id is 0.
	 */
	public int getSubdistributorId() {
		return subdistributorId;
	}

	public void setSubdistributorId(int subdistributorId) {
		this.subdistributorId = subdistributorId;
	}
}
