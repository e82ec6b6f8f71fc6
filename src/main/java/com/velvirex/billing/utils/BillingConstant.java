/*
 * Holds the working state of the current sale, return and reprint as public static fields, so
 * every screen in the process reads and writes the same values without passing them along. Nothing
 * here assigns, resets or checks a field after class loading: numbers start at 0, booleans at
 * false, the other scalar fields at null, and the lists and maps empty. Values left by one bill
 * therefore remain when the next begins unless a screen clears or overwrites them, and a screen
 * that replaces a list reference changes it for every other reader too.
 */
package com.velvirex.billing.utils;

import com.velvirex.billing.pojo.DateResponseDto;
import com.velvirex.billing.pojo.FindBillPojo;
import com.velvirex.billing.pojo.MainPriceDto;
import com.velvirex.billing.pojo.OfferDto;
import com.velvirex.billing.pojo.OfferPrinterDto;
import com.velvirex.billing.pojo.PrintDto;
import com.brivofen.velvirex.ecpl.pojo.ShopDetailsDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Billing state shared between the sale, bill, split, return and report screens, held in static
 * fields. Values live only as long as the process; the lists are created here so screens can add
 * to them or clear them before any screen has replaced them.
 */
public class BillingConstant {

	// Screen size in pixels, set by each screen from its DisplayMetrics.
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * mWidth and mHeight are double while screenWidth and screenHeight are int; all four read 0
	 * until a screen sets them.
	 */
	public static double mWidth;
	public static double mHeight;

	// Selected shop (retailer) and its details.
	public static String re_id;
	public static String tempshop;
	public static String r_dealer;
	public static String r_shop;
	public static String r_phno;
	public static String r_pincode;
	public static String r_date;
	public static String r_out_standing_amount;
	/**
	 * r_total_price is a primitive double starting at 0.0, unlike the shop fields around it, which
	 * are text and start null.
	 */
	public static double r_total_price;
	public static String area;
	public static String area_id;
	public static String distributor;
	public static String tinno;
	public static String shop_tinno;
	public static String GST_NUMBER;
	public static String TEMP_GST_NUMBER;
	public static String SHOPPHONENO;
	public static String freetext_shop;
	public static String freetext_addr;
	public static String setShopName;
	public static String setShopAdd;
	/**
	 * tempShopData holds a shared reference, so a screen that changes the object's fields changes
	 * them for every screen that reads it.
	 */
	public static ShopDetailsDto tempShopData;

	// Shop being edited on the update shop screen.
	public static String mUpdateShopID;
	public static String mUpdateShopName;
	public static String mUpdateShopAddress;
	public static String mUpdateShopArea;
	public static String mUpdateShopRoute;
	public static String mUpdateShopCategory;
	public static String mUpdateShopCondectNum;
	public static String mUpdateShopMail;
	public static String mUpdateShopOwnerName;
	public static String mUpdateShopPincode;
	public static String mUpdateShopTinnum;

	// Routes.
	public static int getRouteId;
	/**
	 * Route ids are int, so an id that was never set reads as 0 rather than null;
	 * cancelmainrouteId below is kept as text instead.
	 */
	public static int mainRouteId;
	public static int mMainRouteId;
	public static int mSubRouteId;
	public static int subroute_count;
	public static String cancelmainrouteId;

	// Spinner positions on the hierarchy filter screen (0 means nothing chosen).
	public static int mTeritoryPos;
	public static int mAreaPos;
	public static int mDistributorPos;
	public static int mSalesSupervisorPos;
	public static int mSalesOfficerPos;
	public static String mSaleOfficerName;
	public static String role;

	// Bill numbers.
	public static int bill;
	/**
	 * bill and rbill start at 0 in each new process, since static fields are not kept between
	 * runs.
	 */
	public static int rbill;
	public static int countfornewitem;
	public static String billscreen;
	public static String salestype;
	public static int version;

	// Credit and payment.
	public static String outamt;
	/**
	 * The credit and payment amounts are text that callers parse, while creditlimit is a double
	 * starting at 0.0.
	 */
	public static String outamtaftercredit;
	public static String currentcrdit;
	public static String newcurrentcrdit;
	public static String newtotalcrdit;
	public static String retailer_credit;
	public static double creditlimit;
	public static String payableamt;

	// Totals, taxes and discounts.
	public static Double settotprice;
	/**
	 * settotprice and discount are boxed Double and start null, so reading either into a double
	 * before a screen sets it throws NullPointerException.
	 */
	public static Double discount;
	public static double disreturn;
	public static double netreturn;
	public static double setPercentage;
	public static double mTotalPriceWithoutDiscount;
	public static String mTotal;
	public static String setPrice;
	public static String settax;
	public static String setvattax;
	public static String setcsttax;
	public static String setvattaxpercentage;
	public static String setcsttaxpercentage;
	public static String splitprice;
	public static String splittax;
	public static String splitvattax;
	public static String splitcsttax;
	public static String vattax;
	public static String csttax;
	public static String vattot_price;
	public static String csttot_price;
	public static String distext;
	public static String otherdistext;
	public static String radiotype;
	public static String reasontext;
	public static boolean booleandis;
	public static boolean discount_percent;
	public static boolean discount_rupees;
	public static int mIsOffer;

	// Flags.
	public static boolean checkList;
	public static boolean checkListreturn;
	public static boolean hiddennameclick;
	public static boolean hiddenqtyclick;
	public static boolean isServiceRunning;
	public static boolean mFromReprintDetails;
	/**
	 * statuscodehttp is a boxed Integer and starts null, so it must be checked for null before it
	 * is unboxed or compared with a number.
	 */
	public static Integer statuscodehttp;

	// Items of the current sale.
	public static ArrayList<PrintDto> sales = new ArrayList<PrintDto>();
	public static ArrayList<PrintDto> salesnew = new ArrayList<PrintDto>();
	/**
	 * The raw ArrayList fields accept elements of any type, so a wrong element type is not caught
	 * when it is added but only when a reader casts it.
	 */
	public static ArrayList salesnewupper = new ArrayList();
	public static ArrayList salesnewdown = new ArrayList();
	public static ArrayList mainlist = new ArrayList();
	public static ArrayList newChild = new ArrayList();
	public static ArrayList<OfferDto> offerlist = new ArrayList<OfferDto>();
	public static ArrayList<MainPriceDto> childnet = new ArrayList<MainPriceDto>();
	/**
	 * Fields declared as List accept any List implementation when a screen assigns a new one,
	 * while the ArrayList-typed fields accept only an ArrayList.
	 */
	public static List<PrintDto> printpojo = new ArrayList<PrintDto>();
	public static List<PrintDto> list = new ArrayList<PrintDto>();
	public static List<PrintDto> splitlist = new ArrayList<PrintDto>();
	public static List<PrintDto> splitlist2 = new ArrayList<PrintDto>();
	public static ArrayList snolist = new ArrayList();
	public static ArrayList namelist = new ArrayList();
	public static ArrayList qtylist = new ArrayList();
	public static ArrayList pricelist = new ArrayList();
	public static ArrayList vat_taxlist = new ArrayList();
	public static ArrayList other_taxlist = new ArrayList();
	public static ArrayList cst_taxlist = new ArrayList();
	public static ArrayList taxlist = new ArrayList();
	public static ArrayList conversionlist = new ArrayList();
	public static ArrayList measurelist = new ArrayList();
	public static ArrayList secondaryqty = new ArrayList();
	public static ArrayList secondaryprice = new ArrayList();
	public static ArrayList entered_qtyList = new ArrayList();
	public static ArrayList entered_qtyListsplit = new ArrayList();
	public static ArrayList entered_qtyList_offer = new ArrayList();
	public static ArrayList offerName = new ArrayList();
	public static ArrayList offerQuan = new ArrayList();
	public static ArrayList offersecQuan = new ArrayList();
	public static ArrayList offermeasure = new ArrayList();
	public static ArrayList offconversion = new ArrayList();
	public static ArrayList mOriginalItemName = new ArrayList();
	public static ArrayList mShortItemName = new ArrayList();
	public static ArrayList mHSNItemCode = new ArrayList();
	public static ArrayList mTaxid = new ArrayList();
	public static ArrayList mTaxValue = new ArrayList();

	// Items of the current return.
	public static ArrayList<PrintDto> sales_return = new ArrayList<PrintDto>();
	/**
	 * The return lists mirror the names of the sale lists with a _return suffix but are separate
	 * objects, so clearing one set leaves the other untouched.
	 */
	public static List<PrintDto> list_return = new ArrayList<PrintDto>();
	public static List<PrintDto> splitlist_return = new ArrayList<PrintDto>();
	public static List<PrintDto> splitlist2_return = new ArrayList<PrintDto>();
	public static ArrayList snolist_return = new ArrayList();
	public static ArrayList namelist_return = new ArrayList();
	public static ArrayList qtylist_return = new ArrayList();
	public static ArrayList pricelist_return = new ArrayList();
	public static ArrayList taxlist_return = new ArrayList();
	public static ArrayList measurelist_return = new ArrayList();
	public static ArrayList lotlist_return = new ArrayList();
	public static ArrayList typelist_return = new ArrayList();

	// Printable prices and taxes of the bill, per item.
	public static ArrayList mSalePrintablePrice = new ArrayList();
	public static ArrayList mSalePrintableVatTax = new ArrayList();
	public static ArrayList mSalePrintableOtherTax = new ArrayList();
	/**
	 * These maps are keyed by Integer; looking up a key that was never put returns null, so
	 * readers must check before using the list.
	 */
	public static HashMap<Integer, ArrayList<String>> mPrintablePrice = new HashMap<Integer, ArrayList<String>>();
	public static HashMap<Integer, ArrayList<String>> mPrintablePriceWithVATTax = new HashMap<Integer, ArrayList<String>>();
	public static HashMap<Integer, ArrayList<String>> mPrintablePriceWithOtherTax = new HashMap<Integer, ArrayList<String>>();
	public static int mPrintablePriceId;
	public static int mPrintablePriceIdWithVATTax;
	public static int mPrintablePriceIdWithOtherTax;
	/**
	 * mPrintedVatValue and mPrintedOtherValue are typed ArrayList<String>, unlike the raw
	 * printable lists above, so only text can be added to them.
	 */
	public static ArrayList<String> mPrintedVatValue = new ArrayList<String>();
	public static ArrayList<String> mPrintedOtherValue = new ArrayList<String>();

	// Bills found for reprint.
	public static HashMap<Integer, ArrayList<FindBillPojo>> allBillItemDetails = new HashMap<Integer, ArrayList<FindBillPojo>>();
	public static ArrayList<OfferPrinterDto> offer_bill_list = new ArrayList<OfferPrinterDto>();
	/**
	 * ReprintOnlineDataList holds DateResponseDto results and, being typed as List, can be
	 * replaced by any List of them.
	 */
	public static List<DateResponseDto> ReprintOnlineDataList = new ArrayList<DateResponseDto>();
}
