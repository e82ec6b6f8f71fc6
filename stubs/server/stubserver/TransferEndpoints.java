// Stand-in for the app's own server: the endpoints of one part of the app (stock transfer between vans).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Handlers of rest/billingservice/employeeRoutes and routevanStockTransfer (StockRouteTransfer,
 * StockTransferInvoice / StockTransferConfirmation). Request field names are those of the app's
 * EmployeeRouteRequest, RouteVanRequest and RouteVanRequestItemDto; answers carry the fields
 * EmployeeRouteResponse (status, routes [{route_id, route_name}]) and RouteVanResponse (success,
 * failure) read.
 */
final class TransferEndpoints {

    private TransferEndpoints() {
    }

    static void register(StubServer s) {
        StubData d = s.data();
        s.handle("billingservice/employeeRoutes", r -> employeeRoutes(d, r));
        s.handle("billingservice/routevanStockTransfer", r -> routevanStockTransfer(d, r));
    }

    /**
     * The routes another employee's vans work (EmployeeRouteRequest {toemp_code}): for a known,
     * unblocked employee who bills from a van, status "success" and each route of the employee
     * that has the employee's van; for anyone else no status (the app then says the code is
     * wrong).
     */
    static JsonObject employeeRoutes(StubData d, StubRequest r) {
        JsonObject in = MobileService.orEmpty(r.object());
        StubData.Employee e = d.employee(Json.str(in, "toemp_code", "toempCode", "emp_code"));
        JsonObject out = new JsonObject();
        if (e == null || e.blocked || !Payloads.bills(e)) {
            return out;
        }
        JsonArray routes = new JsonArray();
        for (StubData.Route route : d.routesOf(e)) {
            if (d.vanOf(e, route.routeId) != null) {
                JsonObject o = new JsonObject();
                o.addProperty("route_id", route.routeId);
                o.addProperty("route_name", route.routeName);
                routes.add(o);
            }
        }
        out.addProperty("status", "success");
        out.add("routes", routes);
        return out;
    }

    /**
     * Moves stock from the van the sending employee works the from-route with to the van the
     * receiving employee works the to-route with (RouteVanRequest {fromemp_id, fromroutename,
     * toemp_id, toroutename, billNo, billStatus withoutbill|Withbill, billDate, amounts,
     * routeVanRequestItemDtos [{itemId, stockId, lotNo, quantity, statusMeasure, price, ...}]}).
     * All lines are checked before any stock moves: each must name a stock line of the sending
     * van holding at least its quantity. A transfer with a bill number is kept with the bills
     * (marked billType "stocktransfer") so the next login answers it as the last transfer bill.
     * Answers success "Success", else failure with the reason.
     */
    static JsonObject routevanStockTransfer(StubData d, StubRequest r) {
        JsonObject in = MobileService.orEmpty(r.object());
        JsonObject out = new JsonObject();
        StubData.Employee fromEmp = d.employee(Json.str(in, "fromemp_id"));
        StubData.Employee toEmp = d.employee(Json.str(in, "toemp_id"));
        if (fromEmp == null || toEmp == null) {
            out.addProperty("failure", "Unknown employee");
            return out;
        }
        if (fromEmp.blocked || toEmp.blocked) {
            out.addProperty("failure", "Employee blocked");
            return out;
        }
        StubData.Van from = van(d, fromEmp, Json.str(in, "fromroutename"));
        StubData.Van to = van(d, toEmp, Json.str(in, "toroutename"));
        if (from == null || to == null) {
            out.addProperty("failure", "No van for the route");
            return out;
        }
        if (from == to) {
            out.addProperty("failure", "Same van");
            return out;
        }
        List<JsonObject> lines = Json.objects(in, "routeVanRequestItemDtos");
        if (lines.isEmpty()) {
            out.addProperty("failure", "No items");
            return out;
        }
        List<StubData.StockLine> sources = new ArrayList<>();
        List<Double> quantities = new ArrayList<>();
        for (JsonObject line : lines) {
            StubData.StockLine src = sourceLine(d, from, line);
            double q = primaryQty(d, line);
            if (src == null) {
                out.addProperty("failure", "Item " + Json.str(line, "itemId") + " not in the van");
                return out;
            }
            // several lines may draw on one stock line
            double wanted = q;
            for (int k = 0; k < sources.size(); k++) {
                if (sources.get(k) == src) {
                    wanted += quantities.get(k);
                }
            }
            if (q <= 0 || wanted > src.qty + 1e-9) {
                out.addProperty("failure", "Quantity of item " + src.itemId + " over stock");
                return out;
            }
            sources.add(src);
            quantities.add(q);
        }
        for (int k = 0; k < sources.size(); k++) {
            StubData.StockLine src = sources.get(k);
            double q = quantities.get(k);
            src.qty = Math.round((src.qty - q) * 1000) / 1000.0;
            addStock(d, to, src.itemId, src.lotNo, q);
        }
        if (!Json.isEmpty(Json.str(in, "billNo"))) {
            JsonObject bill = in.deepCopy();
            bill.addProperty("empCode", fromEmp.code);
            bill.addProperty("billType", "stocktransfer");
            d.addBill(bill);
        }
        out.addProperty("success", "Success");
        return out;
    }

    /** The employee's van of the route named (names compared ignoring case and spaces around). */
    private static StubData.Van van(StubData d, StubData.Employee e, String routeName) {
        if (routeName == null) {
            return null;
        }
        for (StubData.Route route : d.routesOf(e)) {
            if (route.routeName != null && route.routeName.trim().equalsIgnoreCase(routeName.trim())) {
                return d.vanOf(e, route.routeId);
            }
        }
        return null;
    }

    /** The sending van's stock line a request line names: by stock id, else by item and lot, else by item. */
    private static StubData.StockLine sourceLine(StubData d, StubData.Van v, JsonObject line) {
        String stockId = Json.str(line, "stockId");
        String itemId = Json.str(line, "itemId");
        String lot = Json.str(line, "lotNo");
        for (StubData.StockLine s : v.stock) {
            if (stockId != null && stockId.trim().equals(String.valueOf(s.stockId))) {
                return s;
            }
        }
        StubData.StockLine byItem = null;
        for (StubData.StockLine s : v.stock) {
            if (itemId != null && itemId.trim().equals(String.valueOf(s.itemId))) {
                StubData.Item item = d.item(s.itemId);
                String lineLot = s.lotNo != null ? s.lotNo : item == null ? null : item.lotNo;
                if (lot != null && lot.trim().equalsIgnoreCase(lineLot)) {
                    return s;
                }
                if (byItem == null) {
                    byItem = s;
                }
            }
        }
        return byItem;
    }

    /**
     * A line's quantity in the van's stock units (primary): as entered for KG / LTR, and for a
     * line counted in EA / JAR times the item's conversion, as the app takes it off its own
     * current_qty.
     */
    private static double primaryQty(StubData d, JsonObject line) {
        double q = Json.num(line, 0, "quantity");
        String measure = Json.str(line, "statusMeasure");
        if ("EA".equalsIgnoreCase(measure) || "JAR".equalsIgnoreCase(measure)) {
            StubData.Item item = d.item((int) Json.num(line, 0, "itemId"));
            q = q * (item == null ? 1 : item.conversion);
        }
        return q;
    }

    /**
     * Adds qty to the receiving van's stock line of the item and lot, else to a new line of that
     * lot (stock ids are unique over all vans).
     */
    private static void addStock(StubData d, StubData.Van v, int itemId, String lotNo, double qty) {
        StubData.Item item = d.item(itemId);
        String lot = lotNo != null ? lotNo : item == null ? null : item.lotNo;
        for (StubData.StockLine line : v.stock) {
            String lineLot = line.lotNo != null ? line.lotNo : item == null ? null : item.lotNo;
            if (line.itemId == itemId && (lot == null ? lineLot == null : lot.equalsIgnoreCase(lineLot))) {
                line.qty = Math.round((line.qty + qty) * 1000) / 1000.0;
                return;
            }
        }
        int maxId = 0;
        for (StubData.Van other : d.vans) {
            for (StubData.StockLine l : other.stock) {
                maxId = Math.max(maxId, l.stockId);
            }
        }
        StubData.StockLine line = new StubData.StockLine();
        line.stockId = maxId + 1;
        line.itemId = itemId;
        line.qty = qty;
        line.lotNo = lotNo;
        v.stock.add(line);
    }
}
