// Stand-in for the app's own server: the endpoints of one part of the app (a shop's payment, and the sync that posts bills).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * rest/billingservice/transactionsProcess (a shop pays on its outstanding: SaleScreen,
 * SaleScreen_roi, IGSTSale, StockTransferInvoice) and rest/billingservice/synchronization (the
 * bill screens, ManualBillScreen, AutoSyncService and PostingBillingData post their bills, bill
 * cancels, invoice mails and new shops).
 */
public final class SaleEndpoints {

    /** The payments taken by transactionsProcess, in arrival order, per server's data. */
    private static final Map<StubData, List<Payment>> PAYMENTS =
            Collections.synchronizedMap(new WeakHashMap<StubData, List<Payment>>());

    /** One payment as the server booked it. */
    public static class Payment {
        public String shopId;
        public String empId;
        public String routeName;
        /** The shop's outstanding before and after the payment, and the amount received. */
        public double before;
        public double after;
        public double received;
        public long time;
    }

    private SaleEndpoints() {
    }

    static void register(StubServer s) {
        StubData d = s.data();
        s.handle("billingservice/transactionsProcess", r -> transaction(d, r));
        s.handle("billingservice/synchronization", r -> synchronization(d, r));
    }

    /** The payments the server took, oldest first. */
    public static List<Payment> payments(StubServer s) {
        return paymentsOf(s.data());
    }

    private static List<Payment> paymentsOf(StubData d) {
        synchronized (PAYMENTS) {
            List<Payment> l = PAYMENTS.get(d);
            if (l == null) {
                l = new ArrayList<>();
                PAYMENTS.put(d, l);
            }
            return l;
        }
    }

    /**
     * A payment on a shop's outstanding: TransactionsPostDto {amount, distName (the employee's
     * id), routeName, shopId}. amount is the shop's outstanding once the payment is taken, as the
     * sale screens and the stock transfer invoice compute it (outstanding less the amount
     * received); the server books the difference as received and keeps the new outstanding, which
     * the next login hands out. Answers TransactionsResponseDto: isSuccess "success"; nothing for
     * a shop or employee the server does not know.
     */
    static JsonObject transaction(StubData d, StubRequest r) {
        JsonObject in = r.object();
        JsonObject out = new JsonObject();
        String shopId = Json.str(in, "shopId");
        String empId = Json.str(in, "distName");
        StubData.Shop shop = Json.isEmpty(shopId) ? null : d.shop(shopId.trim());
        StubData.Employee e = empId != null && empId.trim().matches("\\d+")
                ? d.employeeById(Integer.parseInt(empId.trim())) : null;
        if (shop == null || e == null || e.blocked || !in.has("amount")) {
            return out;
        }
        Payment p = new Payment();
        p.shopId = shop.retailerId;
        p.empId = empId.trim();
        p.routeName = Json.str(in, "routeName");
        p.before = shop.retailerOutStandingAmount;
        p.after = Math.max(0, Json.num(in, p.before, "amount"));
        p.received = Payloads.round2(p.before - p.after);
        p.time = System.currentTimeMillis();
        shop.retailerOutStandingAmount = p.after;
        paymentsOf(d).add(p);
        out.addProperty("isSuccess", "success");
        return out;
    }

    /**
     * The app's sync: RequestSyncDto {date, emp_id, imei_no, version_no, role, sub_emp_id,
     * billingDtos, billCancelDtos, billMailDtos, shopDetailsDtos}.
     * <ul>
     * <li>each BillingDto is kept once (StubData.bills); a new sale bill lowers its van's stock by
     * its item lines and free (offer) lines, in primary units (EA lines times their conversion,
     * as the app lowers its own stock), and sets the shop's outstanding to the bill's total
     * credit; a bill asked to be mailed (mailStatus, mailId) is mailed. billStatusMap answers 1
     * for every bill taken, which makes the app drop its local copy;</li>
     * <li>bill cancels are done as rest/billingservice/billCancelService does them and answered
     * in billCancelResponses;</li>
     * <li>new shops (a "TMP" or "0" id) get a number, or the one the shop already got; tempShop
     * answers the pairs and bills posted with the temporary id are kept under the number;</li>
     * <li>billMailDtos (reprinted bills to mail) are mailed and answered with status
     * "Success".</li>
     * </ul>
     * Answers ResponseSyscDto: status "Success", is_success, versionNo (the master data version)
     * and, when the app's version_no is another one, the employee's areas as at login (with the
     * stock now left).
     */
    static JsonObject synchronization(StubData d, StubRequest r) {
        JsonObject in = r.object();
        JsonObject out = new JsonObject();
        if (in == null) {
            out.addProperty("status", "Failure");
            return out;
        }
        StubData.Employee e = employee(d, Json.str(in, "emp_id"));
        if (e == null) {
            e = employee(d, Json.str(in, "sub_emp_id"));
        }
        if (e != null && e.blocked) {
            out.addProperty("is_blocked", "blocked");
            out.addProperty("status", "Failure");
            return out;
        }

        JsonObject tempShop = new JsonObject();
        for (JsonObject shop : Json.objects(in, "shopDetailsDtos")) {
            newShop(d, shop, tempShop);
        }

        JsonObject status = new JsonObject();
        for (JsonObject posted : Json.objects(in, "billingDtos")) {
            String billNo = Json.str(posted, "billNo");
            if (Json.isEmpty(billNo)) {
                continue;
            }
            JsonObject bill = posted.deepCopy();
            JsonObject shop = bill.has("shopDetailsDtos") && bill.get("shopDetailsDtos").isJsonObject()
                    ? bill.getAsJsonObject("shopDetailsDtos") : null;
            String shopId = Json.str(bill, "shopId");
            if (shop != null && isTemporary(shopId)) {
                String number = newShop(d, shop, tempShop);
                if (number != null) {
                    bill.addProperty("shopId", number);
                }
            } else if (shopId != null && tempShop.has(shopId.trim())) {
                bill.addProperty("shopId", tempShop.get(shopId.trim()).getAsString());
            }
            if (d.addBill(bill)) {
                taken(d, e, bill);
            }
            status.addProperty(billNo, 1);
        }

        JsonArray cancels = new JsonArray();
        List<JsonObject> cancelDtos = Json.objects(in, "billCancelDtos");
        if (!cancelDtos.isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonObject c : cancelDtos) {
                list.add(c);
            }
            cancels = ReturnEndpoints.cancelBill(d, new StubRequest("POST", r.path,
                    "billingservice/billCancelService", null, r.headers, StubServer.GSON.toJson(list)));
        }

        JsonArray mails = new JsonArray();
        for (JsonObject m : Json.objects(in, "billMailDtos")) {
            JsonObject answer = m.deepCopy();
            String to = Json.str(m, "emailId");
            List<String> nos = new ArrayList<>();
            JsonElement l = m.get("billnos");
            if (l != null && l.isJsonArray()) {
                for (JsonElement x : l.getAsJsonArray()) {
                    nos.add(x.getAsString());
                }
            }
            if (!Json.isEmpty(to) && !nos.isEmpty()) {
                StringBuilder text = new StringBuilder();
                for (String no : nos) {
                    JsonObject b = bill(d, no);
                    text.append(b == null ? "Bill " + no + ": not found" : invoice(d, b)).append("\n\n");
                }
                d.sendMail(to.trim(), "Invoice " + String.join(", ", nos), text.toString().trim());
                answer.addProperty("status", "Success");
            } else {
                answer.addProperty("status", "Failure");
            }
            mails.add(answer);
        }

        out.addProperty("status", "Success");
        out.addProperty("is_success", "success");
        out.addProperty("versionNo", d.settings.dataVersion);
        out.add("billStatusMap", status);
        out.add("tempShop", tempShop);
        out.add("billCancelResponses", cancels);
        out.add("billMailDtos", mails);
        String version = Json.str(in, "version_no");
        if (e != null && (version == null || Json.num(in, -1, "version_no") != d.settings.dataVersion)) {
            out.add("areas", Payloads.areas(d, e));
        }
        return out;
    }

    /** A sale bill taken: its van's stock, its shop's outstanding, its mail. */
    static void taken(StubData d, StubData.Employee sender, JsonObject bill) {
        if (Payloads.isSale(bill)) {
            StubData.Van v = van(d, sender, bill);
            if (v != null) {
                for (JsonObject line : Json.objects(bill, "itemList")) {
                    lower(d, v, Json.str(line, "stockId"), (int) Json.num(line, 0, "id"), Json.str(line, "lotNo"),
                            primaryQty(Json.num(line, 0, "quantity"), line));
                }
                for (JsonObject line : Json.objects(bill, "offerList")) {
                    lower(d, v, Json.str(line, "stockId"), (int) Json.num(line, 0, "offeritemid"), Json.str(line, "lotNo"),
                            primaryQty(Json.num(line, 0, "offerQuantity"), line));
                }
            }
            StubData.Shop shop = d.shop(String.valueOf(Json.str(bill, "shopId")).trim());
            if (shop != null && bill.has("totalCredit") && !bill.get("totalCredit").isJsonNull()) {
                shop.retailerOutStandingAmount = Math.max(0, Json.num(bill, shop.retailerOutStandingAmount, "totalCredit"));
            }
        }
        String mailId = Json.str(bill, "mailId");
        if (bill.has("mailStatus") && bill.get("mailStatus").getAsBoolean() && !Json.isEmpty(mailId)) {
            d.sendMail(mailId.trim(), "Invoice " + Json.str(bill, "billNo"), invoice(d, bill));
        }
    }

    /** A line's quantity in the van's primary units: EA lines times their conversion. */
    private static double primaryQty(double q, JsonObject line) {
        if ("EA".equalsIgnoreCase(Json.str(line, "status_measure"))) {
            q = q * Json.num(line, 1, "conversion");
        }
        return q;
    }

    /**
     * Takes qty off the van's stock line of that stock id, else of the item's line of that lot
     * (a line without a lot has the item's), else of the item's first line.
     */
    private static void lower(StubData d, StubData.Van v, String stockId, int itemId, String lotNo, double qty) {
        if (qty <= 0) {
            return;
        }
        StubData.StockLine found = null;
        if (stockId != null && stockId.trim().matches("\\d+")) {
            for (StubData.StockLine line : v.stock) {
                if (line.stockId == Integer.parseInt(stockId.trim())) {
                    found = line;
                }
            }
        }
        StubData.Item item = d.item(itemId);
        for (StubData.StockLine line : v.stock) {
            if (found != null || item == null || line.itemId != itemId) {
                continue;
            }
            String lineLot = line.lotNo != null ? line.lotNo : item.lotNo;
            if (Json.isEmpty(lotNo) || lotNo.trim().equalsIgnoreCase(lineLot)) {
                found = line;
            }
        }
        if (found == null && item != null) {
            for (StubData.StockLine line : v.stock) {
                if (found == null && line.itemId == itemId) {
                    found = line;
                }
            }
        }
        if (found != null) {
            found.qty = Math.max(0, Math.round((found.qty - qty) * 1000) / 1000.0);
        }
    }

    /** The van of the bill's employee on the bill's route (else its sub route), else the sender's. */
    private static StubData.Van van(StubData d, StubData.Employee sender, JsonObject bill) {
        StubData.Employee e = d.employee(Json.str(bill, "empCode"));
        if (e == null) {
            e = employee(d, Json.str(bill, "emp_id"));
        }
        if (e == null) {
            e = sender;
        }
        if (e == null) {
            return null;
        }
        StubData.Van v = d.vanOf(e, (int) Json.num(bill, 0, "routeId"));
        return v != null ? v : d.vanOf(e, (int) Json.num(bill, 0, "subRouteId"));
    }

    private static StubData.Employee employee(StubData d, String id) {
        if (id == null) {
            return null;
        }
        String t = id.trim();
        return t.matches("\\d+") ? d.employeeById(Integer.parseInt(t)) : d.employee(t);
    }

    private static boolean isTemporary(String shopId) {
        return shopId == null || shopId.trim().isEmpty() || shopId.trim().equals("0")
                || shopId.trim().toUpperCase().contains("TMP");
    }

    /**
     * A shop the app made: one with a temporary id gets the number a shop of that name on that
     * route has already (it was posted by the shop screens), else a new number on its route.
     * Returns the shop's number (null for a shop without a name), and records a temporary id's
     * number in tempShop.
     */
    private static String newShop(StubData d, JsonObject in, JsonObject tempShop) {
        String sent = Json.str(in, "shopId", "shop_id");
        String name = Json.str(in, "shop_name");
        if (!isTemporary(sent)) {
            MobileService.keepShop(d, in.deepCopy());
            return sent.trim();
        }
        if (Json.isEmpty(name)) {
            return null;
        }
        if (sent != null && tempShop.has(sent.trim())) {
            return tempShop.get(sent.trim()).getAsString();
        }
        String routeId = Json.str(in, "route_id");
        StubData.Route route = routeId != null && routeId.trim().matches("\\d+")
                ? d.route(Integer.parseInt(routeId.trim())) : null;
        StubData.Shop shop = null;
        for (StubData.Shop s : route != null ? route.shops : d.shops()) {
            if (name.trim().equalsIgnoreCase(s.retailerName)) {
                shop = s;
            }
        }
        if (shop == null) {
            int n = ShopEndpoints.FIRST_SHOP_ID;
            while (d.shop(String.valueOf(n)) != null) {
                n++;
            }
            shop = new StubData.Shop();
            shop.retailerId = String.valueOf(n);
            shop.retailerName = name.trim();
            shop.retailerOwnerName = orEmpty(Json.str(in, "owner_name"));
            shop.retailerAddress = orEmpty(Json.str(in, "shop_address"));
            shop.retailerPincode = orEmpty(Json.str(in, "shopPincode"));
            shop.retailerContactNumber = orEmpty(Json.str(in, "contact_number"));
            shop.retailerDesc = orEmpty(Json.str(in, "description"));
            shop.tinno = Json.isEmpty(Json.str(in, "tinno")) ? "0" : Json.str(in, "tinno").trim();
            shop.shopCategory = Json.str(in, "shopCategory");
            shop.shopEmailId = Json.str(in, "mailId");
            shop.retailerIsActive = 1;
            if (route != null) {
                route.shops.add(shop);
            }
        }
        JsonObject copy = in.deepCopy();
        copy.addProperty("shopId", shop.retailerId);
        MobileService.keepShop(d, copy);
        if (sent != null && !sent.trim().isEmpty()) {
            tempShop.addProperty(sent.trim(), Integer.parseInt(shop.retailerId));
        }
        return shop.retailerId;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    private static JsonObject bill(StubData d, String billNo) {
        for (JsonObject b : d.bills) {
            if (billNo.trim().equalsIgnoreCase(String.valueOf(Json.str(b, "billNo")))) {
                return b;
            }
        }
        return null;
    }

    /** The text of an invoice mail: head, item lines, free items and totals of the bill. */
    static String invoice(StubData d, JsonObject b) {
        StringBuilder t = new StringBuilder();
        StubData.Employee e = d.employee(Json.str(b, "empCode"));
        StubData.Distributor dist = d.distributorOf(e);
        if (dist != null) {
            t.append(dist.name).append('\n').append(dist.address).append("\nGSTIN: ").append(dist.gstin).append('\n');
        }
        StubData.Shop shop = d.shop(String.valueOf(Json.str(b, "shopId")).trim());
        t.append("Bill No: ").append(Json.str(b, "billNo")).append('\n');
        t.append("Shop: ").append(shop != null ? shop.retailerName : Json.str(b, "child_name")).append('\n');
        int n = 1;
        for (JsonObject line : Json.objects(b, "itemList")) {
            t.append(n++).append(". ").append(Json.str(line, "itemName")).append("  ")
                    .append(Json.str(line, "quantity")).append(" x ").append(Json.str(line, "itemUnitPrice"))
                    .append(" = ").append(Json.str(line, "price")).append('\n');
        }
        for (JsonObject line : Json.objects(b, "offerList")) {
            if (!"0".equals(Json.str(line, "offeritemName"))) {
                t.append("Free: ").append(Json.str(line, "offeritemName")).append("  ")
                        .append(Json.str(line, "offerQuantity")).append('\n');
            }
        }
        t.append("Tax: ").append(Json.str(b, "totalTax")).append('\n');
        t.append("Net amount: ").append(Json.str(b, "net_amount")).append('\n');
        return t.toString();
    }
}
