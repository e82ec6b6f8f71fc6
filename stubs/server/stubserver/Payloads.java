// Stand-in for the app's own server: builds the master-data parts of answers (areas, routes, shops, stock, returns) from StubData.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * JSON of the app's DTOs, named as the app's classes name their fields: AreaDto (areaId,
 * areaName, exitShops, billingRetails), RouteDto (route_id, route_name, retailerList, stocklist,
 * returnlist), RetailerDto, StockDto, ReturnListDto, TaxDto (taxPercentage, taxType),
 * BillingDiscountRestDto (id, fromAmount, toAmount, discount), HeaderFooterResponse (agencyName,
 * address, employeeName, phoneNum, employeeId, gstinNumber).
 */
final class Payloads {

    /** Roles that bill from a van (Login opens SaleandShop for them); 3, 4 and 5 visit shops only. */
    static final List<String> BILLING_ROLES = Arrays.asList("6", "8", "9", "10", "11");

    private Payloads() {
    }

    static boolean bills(StubData.Employee e) {
        return BILLING_ROLES.contains(e.role == null ? "" : e.role.trim());
    }

    /** The employee's areas, each with its routes' shops and, for billing roles, the vans' stock. */
    static JsonArray areas(StubData d, StubData.Employee e) {
        Map<String, List<StubData.Route>> byArea = new LinkedHashMap<>();
        for (StubData.Route r : d.routesOf(e)) {
            byArea.computeIfAbsent(r.areaId, k -> new ArrayList<>()).add(r);
        }
        JsonArray areas = new JsonArray();
        for (Map.Entry<String, List<StubData.Route>> en : byArea.entrySet()) {
            StubData.Area a = d.area(en.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("areaId", en.getKey());
            o.addProperty("areaName", a == null ? en.getKey() : a.areaName);
            JsonArray exit = new JsonArray();
            JsonArray billing = new JsonArray();
            for (StubData.Route r : en.getValue()) {
                exit.add(route(d, e, r, false));
                if (bills(e) && d.vanOf(e, r.routeId) != null) {
                    billing.add(route(d, e, r, true));
                }
            }
            o.add("exitShops", exit);
            o.add("billingRetails", billing);
            areas.add(o);
        }
        return areas;
    }

    /** RouteDto: the route's shops, and with stock the van's stock and the returnable items. */
    static JsonObject route(StubData d, StubData.Employee e, StubData.Route r, boolean withStock) {
        JsonObject o = new JsonObject();
        o.addProperty("route_id", r.routeId);
        o.addProperty("route_name", r.routeName);
        JsonArray shops = new JsonArray();
        for (StubData.Shop s : r.shops) {
            shops.add(StubServer.GSON.toJsonTree(s));
        }
        o.add("retailerList", shops);
        JsonArray stock = new JsonArray();
        JsonArray returns = new JsonArray();
        if (withStock) {
            StubData.Van v = d.vanOf(e, r.routeId);
            if (v != null) {
                for (StubData.StockLine line : v.stock) {
                    StubData.Item i = d.item(line.itemId);
                    if (i != null) {
                        stock.add(stock(r, line, i, e.stateKey()));
                    }
                }
            }
            returns = returns(d, v);
        }
        o.add("stocklist", stock);
        o.add("returnlist", returns);
        return o;
    }

    /** StockDto of one stock line of a van. */
    static JsonObject stock(StubData.Route r, StubData.StockLine line, StubData.Item i, String stateKey) {
        double price = i.priceFor(stateKey);
        JsonObject o = new JsonObject();
        o.addProperty("route_id", String.valueOf(r.routeId));
        o.addProperty("route_name", r.routeName);
        o.addProperty("stockId", line.stockId);
        o.addProperty("itemId", i.itemId);
        o.addProperty("itemName", i.itemName);
        o.addProperty("itemDispName", i.dispName);
        o.addProperty("itemcode", i.itemCode);
        o.addProperty("hsnNumber", i.hsn);
        o.addProperty("lotNo", line.lotNo != null ? line.lotNo : i.lotNo);
        o.addProperty("primaryUnit", i.primaryUnit);
        o.addProperty("secondUnit", i.secondUnit);
        o.addProperty("conversion", i.conversion);
        o.addProperty("qty", qty(line.qty));
        o.addProperty("currentqty", qty(line.qty));
        o.addProperty("price", price);
        o.addProperty("secondary_qty", qty(line.qty * i.conversion));
        o.addProperty("secondary_price", i.conversion > 0 ? round2(price / i.conversion) : price);
        o.addProperty("unitPrice", i.unitPrice);
        o.addProperty("unitPriceBasedOnState", String.valueOf(i.unitPriceFor(stateKey)));
        o.addProperty("cgstTaxPercentage", i.cgst);
        o.addProperty("sgstTaxPercentage", i.sgst);
        o.add("taxs", taxes(i));
        return o;
    }

    /** ReturnListDto of every returnable item; stockId is the van's stock line of the item, else 0. */
    static JsonArray returns(StubData d, StubData.Van v) {
        JsonArray a = new JsonArray();
        for (StubData.Item i : d.items) {
            if (i.notReturnable) {
                continue;
            }
            int stockId = 0;
            if (v != null) {
                for (StubData.StockLine line : v.stock) {
                    if (line.itemId == i.itemId) {
                        stockId = line.stockId;
                        break;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("itemId", i.itemId);
            o.addProperty("itemName", i.itemName);
            o.addProperty("itemType", i.itemType);
            o.addProperty("stockId", stockId);
            o.addProperty("conversion", i.conversion);
            o.addProperty("primaryUnit", i.primaryUnit);
            o.addProperty("secondUnit", i.secondUnit);
            o.addProperty("hsnNumber", i.hsn);
            o.addProperty("cgstTax", i.cgst);
            o.addProperty("sgstTax", i.sgst);
            o.add("taxs", taxes(i));
            a.add(o);
        }
        return a;
    }

    /** TaxDto list of an item: its CGST and SGST. */
    static JsonArray taxes(StubData.Item i) {
        JsonArray a = new JsonArray();
        a.add(tax(i.cgst, "CGST"));
        a.add(tax(i.sgst, "SGST"));
        return a;
    }

    private static JsonObject tax(double percent, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("taxPercentage", percent);
        o.addProperty("taxType", type);
        return o;
    }

    static JsonArray discounts(StubData d, StubData.Employee e) {
        JsonArray a = new JsonArray();
        for (StubData.Discount x : d.discountsFor(e.stateKey())) {
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            o.addProperty("fromAmount", x.fromAmount);
            o.addProperty("toAmount", x.toAmount);
            o.addProperty("discount", x.discount);
            a.add(o);
        }
        return a;
    }

    /** HeaderFooterResponse: the bill head of the distributor the employee bills for. */
    static JsonArray headerFooter(StubData.Employee e, StubData.Distributor dist) {
        JsonArray a = new JsonArray();
        if (dist != null) {
            JsonObject o = new JsonObject();
            o.addProperty("agencyName", dist.name);
            o.addProperty("address", dist.address);
            o.addProperty("employeeName", e.name);
            o.addProperty("phoneNum", dist.phone);
            o.addProperty("employeeId", String.valueOf(e.empId));
            o.addProperty("gstinNumber", dist.gstin);
            a.add(o);
        }
        return a;
    }

    /**
     * The last bill number among the bills that match, taking only numbers whose last five
     * characters are digits (the app keeps those five as its counter); null when none.
     */
    static String lastBillNo(List<JsonObject> bills, Predicate<JsonObject> which) {
        for (int k = bills.size() - 1; k >= 0; k--) {
            JsonObject b = bills.get(k);
            String no = Json.str(b, "billNo");
            if (no != null && no.length() >= 5 && no.substring(no.length() - 5).matches("\\d{5}") && which.test(b)) {
                return no;
            }
        }
        return null;
    }

    static boolean isReturn(JsonObject b) {
        return mentions(b, "return", "reprintType", "billType", "saleType");
    }

    static boolean isTransfer(JsonObject b) {
        return mentions(b, "transfer", "reprintType", "billType", "saleType");
    }

    static boolean isSale(JsonObject b) {
        return !isReturn(b) && !isTransfer(b);
    }

    private static boolean mentions(JsonObject b, String word, String... fields) {
        for (String f : fields) {
            String v = Json.str(b, f);
            if (v != null && v.toLowerCase().contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** A quantity as the app keeps it in text: "40" for whole numbers, else "12.5". */
    static String qty(double q) {
        if (q == Math.rint(q) && Math.abs(q) < 1e15) {
            return String.valueOf((long) q);
        }
        return String.valueOf(Math.round(q * 1000) / 1000.0);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
