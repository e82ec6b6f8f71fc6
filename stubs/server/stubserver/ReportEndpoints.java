// Stand-in for the app's own server: the endpoints of one part of the app (reprint by date or bill number, reprint mail, e-way bills).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Reports the app asks the server for, computed from the bills it posted (StubData.bills).
 *
 * <p>An e-way bill here is the delivery challan of one van trip: the sale bills of one route on
 * one day, their goods summed by HSN code (EBillWiseBillingDto with EWayBillingDto lines). The
 * app's code names no value threshold for it, so every day with sale bills on a route has one.
 * Its number is "DC" + route id + yyyyMMdd; the vehicle and the places from and to are those the
 * e-way report (getEwayBill) was last asked with for it, else the route's van and the
 * distributor's address and the route's name.
 */
final class ReportEndpoints {

    /** Vehicle, from and to of the challans asked for through getEwayBill, per server. */
    private static final Map<StubServer, Map<String, JsonObject>> TRIPS = new WeakHashMap<>();

    private ReportEndpoints() {
    }

    static void register(StubServer s) {
        StubData d = s.data();
        s.handle("billingservice/dateService", r -> dateService(d, r));
        s.handle("billingservice/reprintBillingEmail", r -> reprintBillingEmail(d, r));
        s.handle("mobileservice/getEwayBill", r -> ewayBill(s, r));
        s.handle("mobileservice/getTotalEwayBill", r -> totalEwayBill(s, r));
    }

    /** The vehicle and places given for a challan through getEwayBill (vNo, from, to), or null. */
    static JsonObject trip(StubServer s, String chalanNo) {
        synchronized (TRIPS) {
            Map<String, JsonObject> m = TRIPS.get(s);
            return m == null ? null : m.get(chalanNo);
        }
    }

    // ---- reprint ----

    /**
     * Reprint search (FindBillScreen, DatePostDto {empId, routeId, billNo, orderDate}): empId is
     * the distributor id the app keeps as its employee id (or an employee's), routeId the route
     * (0: any). With billNo: that bill (child_status 0) and the bills split from it (refBillNo,
     * child_status 1), with their item and offer lines. With orderDate (the picked day's
     * midnight): the bills of that day, without lines, so the app lists their numbers. Each is a
     * DateResponseDto with isSuccess "success"; when nothing matches the answer is one entry
     * without isSuccess, which the app shows as "No data found".
     */
    static JsonArray dateService(StubData d, StubRequest r) {
        JsonObject in = MobileService.orEmpty(r.object());
        Set<String> codes = codesOf(d, Json.str(in, "empId", "emp_id"));
        int routeId = (int) Json.num(in, 0, "routeId", "route_id");
        String billNo = Json.str(in, "billNo");
        double day = Json.num(in, -1, "orderDate");
        JsonArray out = new JsonArray();
        for (JsonObject b : d.bills) {
            if (!codes.contains(upper(Json.str(b, "empCode"))) || !Payloads.isSale(b)
                    || (routeId > 0 && (int) Json.num(b, 0, "routeId") != routeId)) {
                continue;
            }
            if (!Json.isEmpty(billNo)) {
                if (billNo.trim().equalsIgnoreCase(Json.str(b, "billNo"))) {
                    out.add(dateResponse(d, b, 0, true));
                }
            } else if (day >= 0 && sameDay((long) Json.num(b, 0, "orderDate"), (long) day)) {
                out.add(dateResponse(d, b, 0, false));
            }
        }
        if (!Json.isEmpty(billNo) && out.size() > 0) {
            for (JsonObject b : d.bills) {
                if (billNo.trim().equalsIgnoreCase(Json.str(b, "refBillNo"))
                        && !billNo.trim().equalsIgnoreCase(Json.str(b, "billNo"))) {
                    out.add(dateResponse(d, b, 1, true));
                }
            }
        }
        if (out.size() == 0) {
            out.add(new JsonObject());
        }
        return out;
    }

    /** DateResponseDto of a posted bill (BillingDto JSON). */
    private static JsonObject dateResponse(StubData d, JsonObject b, int childStatus, boolean lines) {
        StubData.Route route = d.route((int) Json.num(b, 0, "routeId"));
        StubData.Area area = route == null ? null : d.area(route.areaId);
        StubData.Shop shop = d.shop(String.valueOf(Json.str(b, "shopId")));
        JsonObject sd = b.has("shopDetailsDtos") && b.get("shopDetailsDtos").isJsonObject()
                ? b.getAsJsonObject("shopDetailsDtos") : null;
        double total = Json.num(b, 0, "totalAmount");
        double discount = Json.num(b, 0, "discount");
        JsonObject o = new JsonObject();
        o.addProperty("orderDate", (long) Json.num(b, 0, "orderDate"));
        o.addProperty("salesOfficerName", text(Json.str(b, "salesOfficerName")));
        o.addProperty("areaname", area != null ? area.areaName : route != null ? route.areaId : "-");
        o.addProperty("routename", route != null ? route.routeName : text(Json.str(sd, "route_name")));
        o.addProperty("retailername", shop != null ? shop.retailerName : text(Json.str(sd, "shop_name")));
        o.addProperty("retaileraddress", shop != null ? shop.retailerAddress : text(Json.str(sd, "shop_address")));
        o.addProperty("tinno", shop != null ? text(shop.tinno) : text(Json.str(sd, "tinno")));
        o.addProperty("pincode", shop != null ? text(shop.retailerPincode) : text(Json.str(sd, "shopPincode")));
        o.addProperty("contactNumber", shop != null ? text(shop.retailerContactNumber) : text(Json.str(sd, "contact_number")));
        o.addProperty("billNo", Json.str(b, "billNo"));
        o.addProperty("discount", Payloads.round2(discount) + "");
        o.addProperty("additionalDiscount", Json.isEmpty(Json.str(b, "additionalDiscount")) ? "0" : Json.str(b, "additionalDiscount"));
        o.addProperty("taxX", Payloads.round2(Json.num(b, 0, "taxX")) + "");
        o.addProperty("taxY", Payloads.round2(Json.num(b, 0, "taxY")) + "");
        o.addProperty("totalTax", Payloads.round2(Json.num(b, 0, "totalTax")) + "");
        o.addProperty("totalAmount", total);
        o.addProperty("cashAmount", Json.num(b, 0, "cash"));
        // the bill's own credit, and the shop's credit after it
        o.addProperty("creditAmount", Json.num(b, 0, "currentCredit"));
        o.addProperty("currentCredit", Json.num(b, 0, "totalCredit"));
        o.addProperty("netAmount", Json.num(b, Payloads.round2(total - discount), "net_amount"));
        o.addProperty("isSuccess", "success");
        o.addProperty("child_status", childStatus);
        o.addProperty("formType", Json.str(b, "tintype"));
        o.addProperty("saleType", Json.str(b, "saleType"));
        o.addProperty("mailId", Json.str(b, "mailId"));
        o.addProperty("reprintType", Json.str(b, "reprintType"));
        if (lines) {
            JsonArray items = new JsonArray();
            for (JsonObject it : Json.objects(b, "itemList")) {
                JsonObject i = new JsonObject();
                i.addProperty("itemName", Json.str(it, "itemName"));
                i.addProperty("quantity", Json.num(it, 0, "quantity"));
                i.addProperty("price", Json.num(it, 0, "price"));
                i.addProperty("unitPrice", Json.num(it, 0, "itemUnitPrice", "price"));
                i.addProperty("statusMeasure", text(Json.str(it, "status_measure")));
                i.addProperty("conversion", Json.num(it, 0, "conversion"));
                i.addProperty("taxXPercentage", number(Json.str(it, "itemTaxXPercentage")));
                i.addProperty("taxYPercentage", number(Json.str(it, "itemTaxYPercentage")));
                i.addProperty("taxXAmount", number(Json.str(it, "itemTaxX")));
                i.addProperty("taxYAmount", number(Json.str(it, "itemTaxY")));
                i.addProperty("lotNumber", Json.str(it, "lotNo"));
                i.addProperty("hsnCode", Json.str(it, "hsnNumber"));
                items.add(i);
            }
            JsonArray offers = new JsonArray();
            for (JsonObject of : Json.objects(b, "offerList")) {
                JsonObject i = new JsonObject();
                i.addProperty("itemName", Json.str(of, "offeritemName"));
                i.addProperty("quantity", Json.num(of, 0, "offerQuantity"));
                i.addProperty("price", Json.num(of, 0, "offerItemPrice"));
                i.addProperty("statusMeasure", text(Json.str(of, "status_measure")));
                i.addProperty("conversion", Json.num(of, 0, "conversion"));
                offers.add(i);
            }
            o.add("itemDateResponse", items);
            o.add("offerDateResponse", offers);
        }
        return o;
    }

    /**
     * Reprint mail (ReprintDetailsActivity, ReprintBillMailDto {billnos, emailId, status,
     * meassgeType}): mails the invoice of each bill found to emailId (kept in StubData.mails) and
     * answers the same DTO with status "Success" and the bill numbers mailed; "Failure" when
     * there is no address or no such bill.
     */
    static JsonObject reprintBillingEmail(StubData d, StubRequest r) {
        JsonObject in = MobileService.orEmpty(r.object());
        String to = Json.str(in, "emailId");
        String type = Json.str(in, "meassgeType");
        JsonArray sent = new JsonArray();
        if (!Json.isEmpty(to)) {
            JsonElement nos = in.get("billnos");
            if (nos != null && nos.isJsonArray()) {
                for (JsonElement no : nos.getAsJsonArray()) {
                    JsonObject b = bill(d, no.isJsonNull() ? null : no.getAsString());
                    if (b != null) {
                        d.sendMail(to.trim(), "Invoice " + Json.str(b, "billNo") + (Json.isEmpty(type) ? "" : " (" + type + ")"),
                                invoice(d, b));
                        sent.add(Json.str(b, "billNo"));
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("billnos", sent);
        out.addProperty("emailId", to);
        out.addProperty("status", sent.size() > 0 ? "Success" : "Failure");
        out.addProperty("meassgeType", type);
        return out;
    }

    private static JsonObject bill(StubData d, String billNo) {
        if (Json.isEmpty(billNo)) {
            return null;
        }
        for (JsonObject b : d.bills) {
            if (billNo.trim().equalsIgnoreCase(Json.str(b, "billNo"))) {
                return b;
            }
        }
        return null;
    }

    /** The invoice of a bill as mail text: the distributor, the shop, the lines and the totals. */
    static String invoice(StubData d, JsonObject b) {
        StubData.Employee e = employeeOf(d, Json.str(b, "empCode"));
        StubData.Distributor dist = e != null ? d.distributorOf(e) : distributorByCode(d, Json.str(b, "empCode"));
        JsonObject r = dateResponse(d, b, 0, true);
        StringBuilder t = new StringBuilder();
        if (dist != null) {
            t.append(dist.name).append('\n').append(dist.address).append('\n').append("GSTIN: ").append(dist.gstin).append('\n');
        }
        t.append("TAX INVOICE\n");
        t.append("Bill No: ").append(Json.str(b, "billNo")).append('\n');
        t.append("Date: ").append(new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format((long) Json.num(b, 0, "orderDate"))).append('\n');
        t.append("Shop: ").append(Json.str(r, "retailername")).append('\n');
        t.append("Address: ").append(Json.str(r, "retaileraddress")).append('\n');
        t.append("GSTIN: ").append(Json.str(r, "tinno")).append('\n');
        t.append(String.format(Locale.US, "%-28s %8s %10s %10s%n", "Item", "Qty", "Rate", "Amount"));
        for (JsonObject it : Json.objects(r, "itemDateResponse")) {
            t.append(String.format(Locale.US, "%-28s %8s %10.2f %10.2f%n", Json.str(it, "itemName"),
                    Payloads.qty(Json.num(it, 0, "quantity")), Json.num(it, 0, "unitPrice"), Json.num(it, 0, "price")));
        }
        for (JsonObject of : Json.objects(r, "offerDateResponse")) {
            t.append(String.format(Locale.US, "%-28s %8s %10s %10s%n", Json.str(of, "itemName") + " (free)",
                    Payloads.qty(Json.num(of, 0, "quantity")), "", ""));
        }
        t.append(String.format(Locale.US, "CGST: %.2f  SGST: %.2f%n", Json.num(r, 0, "taxX"), Json.num(r, 0, "taxY")));
        t.append(String.format(Locale.US, "Discount: %.2f%n", Json.num(r, 0, "discount")));
        t.append(String.format(Locale.US, "Total: %.2f%n", Json.num(r, 0, "totalAmount")));
        t.append(String.format(Locale.US, "Paid: %.2f  Credit: %.2f%n", Json.num(r, 0, "cashAmount"), Json.num(r, 0, "creditAmount")));
        return t.toString();
    }

    // ---- e-way bills ----

    /**
     * E-way report (EwayReport, EwayBillRequestDto {distributorId, empId, empCode, routeId, from,
     * to, vNo}): today's challan of the route for the employee's (and distributor's) sale bills;
     * the vehicle and places asked with are kept for it. No sale bills today: an empty answer.
     */
    static Object ewayBill(StubServer s, StubRequest r) {
        StubData d = s.data();
        JsonObject in = MobileService.orEmpty(r.object());
        Set<String> codes = codesOf(d, Json.str(in, "empCode", "empId"));
        codes.addAll(codesOf(d, Json.str(in, "distributorId")));
        int routeId = (int) Json.num(in, 0, "routeId");
        long today = startOfDay(System.currentTimeMillis());
        Map<String, List<JsonObject>> trips = trips(d, codes, routeId, today, today);
        if (trips.isEmpty()) {
            return "";
        }
        Map.Entry<String, List<JsonObject>> first = trips.entrySet().iterator().next();
        JsonObject trip = new JsonObject();
        trip.addProperty("vNo", Json.str(in, "vNo"));
        trip.addProperty("from", Json.str(in, "from"));
        trip.addProperty("to", Json.str(in, "to"));
        synchronized (TRIPS) {
            TRIPS.computeIfAbsent(s, k -> new LinkedHashMap<>()).put(first.getKey(), trip);
        }
        return challan(s, first.getKey(), first.getValue());
    }

    /**
     * E-way bill reprint list (EwayBillReprint, GET distributorId, routeId, startDate and endDate
     * as MM/dd/yyyy): the challans of the distributor's sale bills on those days (routeId 0 or
     * empty: every route), oldest first. None: an empty answer, which the app shows as "No data
     * found".
     */
    static Object totalEwayBill(StubServer s, StubRequest r) {
        StubData d = s.data();
        JsonObject in = MobileService.orEmpty(r.object());
        Set<String> codes = codesOf(d, Json.str(in, "distributorId"));
        int routeId = (int) Json.num(in, 0, "routeId");
        long from = parseDay(Json.str(in, "startDate"));
        long to = parseDay(Json.str(in, "endDate"));
        if (from < 0 || to < 0) {
            return "";
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : trips(d, codes, routeId, Math.min(from, to), Math.max(from, to)).entrySet()) {
            out.add(challan(s, e.getKey(), e.getValue()));
        }
        return out.size() == 0 ? "" : out;
    }

    /** The sale bills of the codes between the two days (midnights), by challan number, in order. */
    private static Map<String, List<JsonObject>> trips(StubData d, Set<String> codes, int routeId, long fromDay, long toDay) {
        Set<String> cancelled = new LinkedHashSet<>();
        for (JsonObject c : d.cancelledBills) {
            cancelled.add(upper(Json.str(c, "billNo")));
        }
        Map<String, List<JsonObject>> m = new TreeMap<>((a, b) -> {
            int c = a.substring(a.length() - 8).compareTo(b.substring(b.length() - 8));
            return c != 0 ? c : a.compareTo(b);
        });
        for (JsonObject b : d.bills) {
            long day = startOfDay((long) Json.num(b, 0, "orderDate"));
            int route = (int) Json.num(b, 0, "routeId");
            if (codes.contains(upper(Json.str(b, "empCode"))) && Payloads.isSale(b)
                    && !cancelled.contains(upper(Json.str(b, "billNo")))
                    && (routeId <= 0 || route == routeId) && day >= fromDay && day <= toDay) {
                String no = "DC" + route + new SimpleDateFormat("yyyyMMdd", Locale.US).format(day);
                m.computeIfAbsent(no, k -> new ArrayList<>()).add(b);
            }
        }
        return m;
    }

    /** EBillWiseBillingDto of one challan: its bills' item lines summed by HSN code. */
    private static JsonObject challan(StubServer s, String no, List<JsonObject> bills) {
        StubData d = s.data();
        JsonObject first = bills.get(0);
        StubData.Route route = d.route((int) Json.num(first, 0, "routeId"));
        StubData.Employee e = employeeOf(d, Json.str(first, "empCode"));
        StubData.Distributor dist = e != null ? d.distributorOf(e) : distributorByCode(d, Json.str(first, "empCode"));
        Map<String, JsonObject> lines = new TreeMap<>();
        Map<String, Set<String>> names = new LinkedHashMap<>();
        double totalQty = 0;
        double totalValue = 0;
        for (JsonObject b : bills) {
            for (JsonObject it : Json.objects(b, "itemList")) {
                StubData.Item item = d.item((int) Json.num(it, 0, "id", "itemId"));
                String hsn = Json.str(it, "hsnNumber");
                if (Json.isEmpty(hsn)) {
                    hsn = item != null ? item.hsn : "-";
                }
                double qty = Json.num(it, 0, "quantity");
                double value = lineValue(it);
                JsonObject l = lines.computeIfAbsent(hsn, k -> new JsonObject());
                // the quantity is counted in the item's primary unit (status_measure is a label)
                l.addProperty("uom", item != null ? item.primaryUnit : text(Json.str(it, "status_measure")));
                l.addProperty("quantity", Payloads.round2(Json.num(l, 0, "quantity") + qty));
                l.addProperty("value", Payloads.round2(Json.num(l, 0, "value") + value));
                names.computeIfAbsent(hsn, k -> new LinkedHashSet<>()).add(Json.str(it, "itemName"));
                totalQty += qty;
                totalValue += value;
            }
        }
        JsonObject eways = new JsonObject();
        for (Map.Entry<String, JsonObject> l : lines.entrySet()) {
            JsonArray p = new JsonArray();
            for (String n : names.get(l.getKey())) {
                p.add(n);
            }
            l.getValue().add("particulars", p);
            eways.add(l.getKey(), l.getValue());
        }
        JsonObject trip = trip(s, no);
        StubData.Van van = null;
        for (StubData.Van v : d.vans) {
            if (route != null && v.routeId == route.routeId && (e == null || v.employeeCode.equalsIgnoreCase(e.code))) {
                van = v;
                break;
            }
        }
        String distAddress = dist != null ? dist.address : "";
        String routeName = route != null ? route.routeName : "";
        JsonObject o = new JsonObject();
        o.addProperty("distName", dist != null ? dist.name : "");
        o.addProperty("distAddress", distAddress);
        o.addProperty("transportaiotnMode", "Road");
        o.addProperty("date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format((long) Json.num(first, 0, "orderDate")));
        o.addProperty("vehicleNo", trip != null && !Json.isEmpty(Json.str(trip, "vNo")) ? Json.str(trip, "vNo") : van != null ? van.vanId : "");
        o.addProperty("consignorName", dist != null ? dist.name : "");
        o.addProperty("consignorAddress", distAddress);
        o.addProperty("consignorGstn", dist != null ? dist.gstin : "");
        o.addProperty("consigneeName", routeName);
        o.addProperty("placeOfDeliveryTakenFrom", trip != null && !Json.isEmpty(Json.str(trip, "from")) ? Json.str(trip, "from") : distAddress);
        o.addProperty("placeofSupply", trip != null && !Json.isEmpty(Json.str(trip, "to")) ? Json.str(trip, "to") : routeName);
        o.addProperty("deliveryChalanNo", no);
        o.addProperty("totalQty", Payloads.round2(totalQty));
        o.addProperty("totalValue", Payloads.round2(totalValue));
        o.add("eways", eways);
        return o;
    }

    /** Value of a bill line before tax: unit price times quantity, else its price. */
    static double lineValue(JsonObject it) {
        double unit = Json.num(it, -1, "itemUnitPrice");
        return unit >= 0 ? unit * Json.num(it, 0, "quantity") : Json.num(it, 0, "price");
    }

    // ---- helpers ----

    /**
     * The empCodes a bill may carry for the id or code: an employee's own code and its
     * distributor's, or for a distributor id / code its own and those of its employees.
     */
    static Set<String> codesOf(StubData d, String idOrCode) {
        Set<String> codes = new LinkedHashSet<>();
        if (Json.isEmpty(idOrCode)) {
            return codes;
        }
        String v = idOrCode.trim();
        StubData.Distributor dist = null;
        StubData.Employee e = d.employee(v);
        if (e == null && v.matches("\\d+")) {
            e = d.employeeById(Integer.parseInt(v));
            dist = d.distributor(Integer.parseInt(v));
        }
        if (e != null) {
            codes.add(upper(e.code));
            if (d.distributorOf(e) != null) {
                codes.add(upper(d.distributorOf(e).empCode));
            }
        }
        if (dist == null) {
            dist = distributorByCode(d, v);
        }
        if (dist != null) {
            codes.add(upper(dist.empCode));
            for (StubData.Employee x : d.employees) {
                if (x.distributorId == dist.id) {
                    codes.add(upper(x.code));
                }
            }
        }
        return codes;
    }

    private static StubData.Distributor distributorByCode(StubData d, String code) {
        for (StubData.Distributor x : d.distributors) {
            if (code != null && x.empCode.equalsIgnoreCase(code.trim())) {
                return x;
            }
        }
        return null;
    }

    private static StubData.Employee employeeOf(StubData d, String code) {
        return d.employee(code);
    }

    static long startOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static boolean sameDay(long a, long b) {
        return startOfDay(a) == startOfDay(b);
    }

    /** Midnight of an MM/dd/yyyy day; -1 when it does not read. */
    private static long parseDay(String text) {
        if (Json.isEmpty(text)) {
            return -1;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            f.setLenient(false);
            return startOfDay(f.parse(text.trim()).getTime());
        } catch (ParseException ex) {
            return -1;
        }
    }

    private static String upper(String s) {
        return s == null ? null : s.trim().toUpperCase(Locale.US);
    }

    private static String text(String s) {
        return Json.isEmpty(s) ? "" : s;
    }

    /** A number the app parses with Double.valueOf: "0" for none. */
    private static String number(String s) {
        try {
            return String.valueOf(Double.parseDouble(s.trim()));
        } catch (RuntimeException ex) {
            return "0";
        }
    }
}
