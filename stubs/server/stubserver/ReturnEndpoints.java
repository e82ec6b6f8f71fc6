// Stand-in for the app's own server: the endpoints of one part of the app (return bills and bill cancel).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * rest/billingservice/postBillService (ReturnBillScreen posts a return bill) and
 * rest/billingservice/billCancelService (Billcancel cancels a bill made earlier).
 */
final class ReturnEndpoints {

    private ReturnEndpoints() {
    }

    static void register(StubServer s) {
        StubData d = s.data();
        s.handle("billingservice/postBillService", r -> postBill(d, r));
        s.handle("billingservice/billCancelService", r -> cancelBill(d, r));
    }

    /**
     * A return bill (ReturnBillScreen.formjson): a list of one BillingDto {billNo "R_...", empCode,
     * emp_id, routeId, subRouteId, returnreason, itemList [{id (item id), quantity,
     * status_measure KG|EA, conversion, lotNo}], ...}. Each bill is kept once (marked saleType
     * "return" so the login's return counter finds it) and, unless its reason is expired or
     * damaged goods (which the app keeps out of stock too), its quantities go back into the van's
     * stock. Answers BillingResponseDto: success and billStatusMap {billNo: 1} for every bill
     * taken, which makes the app drop its local copy.
     */
    static JsonObject postBill(StubData d, StubRequest r) {
        List<JsonObject> bills = Json.objects(r.json());
        JsonObject status = new JsonObject();
        for (JsonObject posted : bills) {
            String billNo = Json.str(posted, "billNo");
            if (Json.isEmpty(billNo)) {
                continue;
            }
            JsonObject bill = posted.deepCopy();
            if (Json.isEmpty(Json.str(bill, "saleType"))) {
                bill.addProperty("saleType", "return");
            }
            if (d.addBill(bill) && returnsToStock(bill)) {
                StubData.Van v = vanOf(d, bill);
                if (v != null) {
                    for (JsonObject line : Json.objects(bill, "itemList")) {
                        addStock(d, v, null, (int) Json.num(line, 0, "id"), Json.str(line, "lotNo"),
                                primaryQty(Json.num(line, 0, "quantity"), line), true);
                    }
                }
            }
            status.addProperty(billNo, 1);
        }
        JsonObject out = new JsonObject();
        if (status.size() > 0) {
            out.addProperty("success", "success");
        }
        out.add("billStatusMap", status);
        return out;
    }

    /**
     * Bill cancel (Billcancel.formjson): a list of BillCancelDto {billNo, empid, route_id}, the
     * chosen bill first, then cancels queued earlier. A bill the server has is marked cancelled
     * (cancelled true), a sale's items and free items go back into the van's stock where the sale
     * took them (SaleEndpoints lowers the stock by the same lines), and the cancel is
     * kept in cancelledBills; a bill cancelled already is answered as done again without a second
     * restore. Answers a list of BillCancelResponse {bill_no, success "Success"} or
     * {bill_no, failure} for a bill the server does not have.
     */
    static JsonArray cancelBill(StubData d, StubRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject cancel : Json.objects(r.json())) {
            String billNo = Json.str(cancel, "billNo");
            JsonObject answer = new JsonObject();
            answer.addProperty("bill_no", billNo);
            JsonObject bill = Json.isEmpty(billNo) ? null : findBill(d, billNo, Json.str(cancel, "empid"));
            if (bill == null) {
                answer.addProperty("failure", "No bill " + billNo);
            } else {
                if (!bill.has("cancelled") || !bill.get("cancelled").getAsBoolean()) {
                    bill.addProperty("cancelled", true);
                    d.cancelledBills.add(cancel.deepCopy());
                    StubData.Van v = Payloads.isSale(bill) ? vanOf(d, bill) : null;
                    if (v != null) {
                        for (JsonObject line : Json.objects(bill, "itemList")) {
                            addStock(d, v, Json.str(line, "stockId"), (int) Json.num(line, 0, "id"),
                                    Json.str(line, "lotNo"), primaryQty(Json.num(line, 0, "quantity"), line), false);
                        }
                        for (JsonObject line : Json.objects(bill, "offerList")) {
                            addStock(d, v, Json.str(line, "stockId"), (int) Json.num(line, 0, "offeritemid"),
                                    Json.str(line, "lotNo"), primaryQty(Json.num(line, 0, "offerQuantity"), line), false);
                        }
                    }
                }
                answer.addProperty("success", "Success");
            }
            out.add(answer);
        }
        return out;
    }

    /** Expired and damaged goods stay out of the van's stock, as the app keeps them out of its own. */
    private static boolean returnsToStock(JsonObject bill) {
        String reason = Json.str(bill, "returnreason");
        String t = reason == null ? "" : reason.trim();
        return !t.equalsIgnoreCase("Expired items") && !t.equalsIgnoreCase("Damaged items");
    }

    /**
     * A line's quantity in the van's stock units (primary): as entered, and for a line counted
     * in EA times its conversion, the figure the app adds to (a return) or takes off (a sale) its
     * own current_qty.
     */
    private static double primaryQty(double q, JsonObject line) {
        if ("EA".equalsIgnoreCase(Json.str(line, "status_measure"))) {
            q = q * Json.num(line, 1, "conversion");
        }
        return q;
    }

    /**
     * The van the bill's employee works the bill's route (else its sub route) with. The app bills
     * as the distributor (empCode and emp_id are the distributor's when the employee works for
     * one), so a distributor's code stands for its employees: the van of one of them on the route.
     */
    private static StubData.Van vanOf(StubData d, JsonObject bill) {
        List<StubData.Employee> staff = new ArrayList<>();
        String code = Json.str(bill, "empCode");
        String empId = Json.str(bill, "emp_id");
        StubData.Employee e = d.employee(code);
        if (e == null && empId != null && empId.trim().matches("\\d+")) {
            e = d.employeeById(Integer.parseInt(empId.trim()));
        }
        if (e != null) {
            staff.add(e);
        } else {
            for (StubData.Distributor dist : d.distributors) {
                if (dist.empCode.equalsIgnoreCase(String.valueOf(code).trim())
                        || String.valueOf(dist.id).equals(String.valueOf(empId).trim())) {
                    for (StubData.Employee x : d.employees) {
                        if (x.distributorId == dist.id) {
                            staff.add(x);
                        }
                    }
                }
            }
        }
        for (String route : new String[] {"routeId", "subRouteId"}) {
            for (StubData.Employee x : staff) {
                StubData.Van v = d.vanOf(x, (int) Json.num(bill, 0, route));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The stored bill of that number, preferring the one of the employee whose id is given. */
    private static JsonObject findBill(StubData d, String billNo, String empId) {
        JsonObject found = null;
        for (JsonObject b : d.bills) {
            if (billNo.equalsIgnoreCase(String.valueOf(Json.str(b, "billNo")))) {
                if (found == null || (empId != null && empId.equals(Json.str(b, "emp_id")))) {
                    found = b;
                }
            }
        }
        return found;
    }

    /**
     * Puts qty back into the van's stock: on the line of that stock id, else on the item's line of
     * that lot (a line without a lot has the item's); failing both, a return opens a new line of
     * its lot (stock ids are unique over all vans), as the app adds a stock row for a lot it does
     * not hold, and a cancelled sale goes back to the item's first line, where the sale took it.
     */
    private static void addStock(StubData d, StubData.Van v, String stockId, int itemId, String lotNo, double qty,
                                 boolean newLot) {
        StubData.Item item = d.item(itemId);
        if (item == null || qty <= 0) {
            return;
        }
        String lot = Json.isEmpty(lotNo) ? item.lotNo : lotNo.trim();
        StubData.StockLine found = null;
        StubData.StockLine first = null;
        for (StubData.StockLine line : v.stock) {
            if (stockId != null && stockId.trim().matches("\\d+") && line.stockId == Integer.parseInt(stockId.trim())) {
                found = line;
                break;
            }
        }
        for (StubData.StockLine line : v.stock) {
            if (found != null) {
                break;
            }
            if (line.itemId != itemId) {
                continue;
            }
            first = first == null ? line : first;
            String lineLot = line.lotNo != null ? line.lotNo : item.lotNo;
            if (lot != null && lot.equalsIgnoreCase(lineLot)) {
                found = line;
            }
        }
        if (found == null && !newLot) {
            found = first;
        }
        if (found != null) {
            found.qty = Math.round((found.qty + qty) * 1000) / 1000.0;
            return;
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
        line.lotNo = lot;
        v.stock.add(line);
    }
}
