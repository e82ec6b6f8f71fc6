// Stand-in for the app's own server: the endpoints of one part of the app (the hierarchy reports).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The hierarchy reports (com.brivofen.velvirex.hierarchy), all GET with query parameters:
 * <ul>
 * <li>mobileservice/hierarchy (HeieraricalReport): employeeCode, startDate, endDate (yy/MM/dd).
 * One row per employee reporting to the one asked (one row of his own when nobody does, as for
 * the van salesmen who open the report from SaleandShop), each over its part of the tree: login
 * codes (employees of the seed), active (logged in between the dates) and non-active ones
 * (listed), bills and their value, shops billed, shops added. No dates or an unknown employee: an
 * empty array.</li>
 * <li>mobileservice/getBottomLevelHierarchy (FilterActivity): empId (code or id), roleId. The
 * tree under the employee as HierarachDetailDto: the top of the tree gets its territories nested
 * down to distributors; anyone else gets, as flat lists, every level below him (areas,
 * supervisors, officers, distributors, rural vans), as the filter screen reads them.</li>
 * <li>mobileservice/getShopReport (ShopReport): employeeId, roleId, distributorId, startDate,
 * endDate (dd/MM/yy), territoryName, areaName, salSupervisor, salOfficer (ids or names, "0" for
 * any; superStockistId is always 0 and not used). One row per distributor and item: the shops
 * on the distributor's routes, how many of them were billed the item between the dates and how
 * many were not.</li>
 * <li>mobileservice/getShopDetailReport (ShopDetailReport): distributorId, itemId, startDate,
 * endDate (dd/MM/yy). One row per shop on the distributor's routes with the quantity of the item
 * it was billed between the dates.</li>
 * <li>mobileservice/getOutOfStockReport (OutOfStockReport): the shop report's filters without
 * dates. One row per van in scope and item the van has none of.</li>
 * <li>mobileservice/getStockReport (StockReport): the shop report's parameters. One row per
 * distributor and item its vans hold or sold between the dates, in kg: sold (quantity), in hand
 * (stockInHand: the vans' stock now) and the two together (stockEntered).</li>
 * </ul>
 * The reporting tree and the dates the seeded shops were added are in stubs/data/hierarchy.json
 * (beside the seed file; system property stub.hierarchy names another). Bills are the ones the
 * app posted (not cancelled, not returns); quantities are in primary units.
 */
final class HierarchyEndpoints {

    static final String ZONE = "zone";
    static final String TERRITORY = "territory";
    static final String AREA = "area";
    static final String SUPERVISOR = "supervisor";
    static final String OFFICER = "officer";
    static final String VAN = "van";

    /** One level of the tree and the report's column title for rows of that level. */
    static class Level {
        public String level;
        public String header;
    }

    /** One person of the reporting tree; a seed employee's missing fields come from the seed. */
    static class Person {
        public String code;
        public int empId;
        public String name;
        public String role;
        public String level;
        public String reportsTo;
        public int territoryId;
        public String territoryName;
        public String areaId;
        public String location;
    }

    /** Who added a seeded shop and on what day (yyyy-MM-dd). */
    static class ShopAdded {
        public String retailerId;
        public String empCode;
        public String date;
    }

    /** The contents of hierarchy.json, and when the server first saw each shop the app posted. */
    static class Org {
        public List<Level> levels = new ArrayList<>();
        public List<Person> people = new ArrayList<>();
        public List<ShopAdded> shopsAdded = new ArrayList<>();
        transient Map<JsonObject, Long> firstSeen;
    }

    private static final DateTimeFormatter HIERARCHY_DATE = DateTimeFormatter.ofPattern("uu/MM/dd");
    private static final DateTimeFormatter REPORT_DATE = DateTimeFormatter.ofPattern("dd/MM/uu");

    private HierarchyEndpoints() {
    }

    static void register(StubServer s) {
        Org org = load();
        StubData d = s.data();
        s.handle("mobileservice/hierarchy", r -> hierarchy(d, org, r));
        s.handle("mobileservice/getBottomLevelHierarchy", r -> bottomLevel(d, org, r));
        s.handle("mobileservice/getShopReport", r -> shopReport(d, org, r));
        s.handle("mobileservice/getShopDetailReport", r -> shopDetail(d, org, r));
        s.handle("mobileservice/getOutOfStockReport", r -> outOfStock(d, org, r));
        s.handle("mobileservice/getStockReport", r -> stockReport(d, org, r));
    }

    static Org load() {
        Org org = null;
        try {
            String p = System.getProperty("stub.hierarchy");
            Path f = p != null && p.length() > 0 ? Paths.get(p) : StubData.seedFile().resolveSibling("hierarchy.json");
            if (Files.isRegularFile(f)) {
                org = new Gson().fromJson(new String(Files.readAllBytes(f), StandardCharsets.UTF_8), Org.class);
            }
        } catch (IOException e) {
            System.err.println("hierarchy.json not read: " + e);
        }
        if (org == null) {
            org = new Org();
        }
        org.firstSeen = new IdentityHashMap<>();
        return org;
    }

    // ---- mobileservice/hierarchy ----

    static JsonArray hierarchy(StubData d, Org org, StubRequest r) {
        JsonArray out = new JsonArray();
        long[] range = range(r.query.get("startDate"), r.query.get("endDate"), HIERARCHY_DATE);
        Person asked = person(d, org, r.query.get("employeeCode"));
        if (range == null || asked == null) {
            return out;
        }
        List<Person> rows = children(org, asked.code);
        if (rows.isEmpty()) {
            rows = Collections.singletonList(asked);
        }
        for (Person p : rows) {
            List<Person> part = subtree(org, p);
            Set<String> codes = codes(part);
            JsonArray nonActive = new JsonArray();
            int logins = 0;
            int active = 0;
            for (Person q : part) {
                StubData.Employee e = d.employee(q.code);
                if (e == null) {
                    continue;
                }
                logins++;
                if (loggedIn(d, e.code, range)) {
                    active++;
                } else {
                    JsonObject u = new JsonObject();
                    u.addProperty("empCode", e.code);
                    u.addProperty("empName", e.name);
                    nonActive.add(u);
                }
            }
            int bills = 0;
            double value = 0;
            Set<String> billedShops = new LinkedHashSet<>();
            for (JsonObject b : sales(d, codes, range)) {
                bills++;
                value += Json.num(b, 0, "totalAmount", "net_amount");
                String shop = Json.str(b, "shopId");
                if (!Json.isEmpty(shop)) {
                    billedShops.add(shop);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("employeeCode", p.code);
            row.addProperty("locationName", locationName(d, p));
            row.addProperty("role", role(d, p));
            row.addProperty("header", header(org, p.level));
            row.addProperty("totalLogin", String.valueOf(logins));
            row.addProperty("activeLogin", String.valueOf(active));
            row.addProperty("nonActive", String.valueOf(logins - active));
            row.addProperty("totalBills", String.valueOf(bills));
            row.addProperty("billValues", String.format(Locale.US, "%.2f", value));
            row.addProperty("billedShops", String.valueOf(billedShops.size()));
            row.addProperty("newShops", String.valueOf(shopsAdded(d, org, codes, range)));
            row.add("nonActiveDtos", nonActive);
            out.add(row);
        }
        return out;
    }

    private static boolean loggedIn(StubData d, String code, long[] range) {
        for (StubData.LoginAttempt a : d.logins) {
            if ("success".equals(a.result) && code.equalsIgnoreCase(a.empCode) && in(a.time, range)) {
                return true;
            }
        }
        return false;
    }

    /** Seeded shops added by the codes between the dates, and new shops the app posted (dated when first seen). */
    private static int shopsAdded(StubData d, Org org, Set<String> codes, long[] range) {
        int n = 0;
        for (ShopAdded a : org.shopsAdded) {
            if (a.empCode != null && codes.contains(a.empCode.toUpperCase())) {
                long t = LocalDate.parse(a.date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                if (in(t, range)) {
                    n++;
                }
            }
        }
        synchronized (org.firstSeen) {
            for (JsonObject s : d.postedShops) {
                Long seen = org.firstSeen.get(s);
                if (seen == null) {
                    seen = System.currentTimeMillis();
                    org.firstSeen.put(s, seen);
                }
                String code = Json.str(s, "emp_code");
                String id = Json.str(s, "shopId", "shop_id");
                boolean known = !Json.isEmpty(id) && d.shop(id) != null;
                if (!known && code != null && codes.contains(code.toUpperCase()) && in(seen, range)) {
                    n++;
                }
            }
        }
        return n;
    }

    // ---- mobileservice/getBottomLevelHierarchy ----

    static JsonObject bottomLevel(StubData d, Org org, StubRequest r) {
        JsonObject out = new JsonObject();
        Person p = person(d, org, r.query.get("empId"));
        if (p == null || VAN.equals(p.level)) {
            return out;
        }
        if (ZONE.equals(p.level)) {
            JsonArray territories = new JsonArray();
            for (Person t : below(org, p, TERRITORY)) {
                JsonObject o = new JsonObject();
                o.addProperty("territoryId", t.territoryId);
                o.addProperty("territoryName", t.territoryName);
                o.add("areaHierarchyDtos", areas(d, org, t));
                territories.add(o);
            }
            out.add("territoryHierarchyDtos", territories);
            return out;
        }
        if (TERRITORY.equals(p.level)) {
            out.add("areaHierarchyDtos", areas(d, org, p));
        }
        if (TERRITORY.equals(p.level) || AREA.equals(p.level)) {
            out.add("salesSupervisorHierarchyDtos", supervisors(d, org, p));
        }
        if (!OFFICER.equals(p.level)) {
            out.add("salesOfficerHierarchyDtos", officers(d, org, p));
        }
        out.add("directDistributorHierarchyDtos", distributors(d, org, p));
        out.add("ruralVanHierarchyDtos", ruralVans(d, org, p));
        return out;
    }

    private static JsonArray areas(StubData d, Org org, Person under) {
        JsonArray a = new JsonArray();
        for (Person p : below(org, under, AREA)) {
            StubData.Area area = d.area(p.areaId);
            JsonObject o = new JsonObject();
            o.addProperty("areaId", p.areaId);
            o.addProperty("areaName", area == null ? p.areaId : area.areaName);
            o.add("salesSupervisorHierarchyDtos", supervisors(d, org, p));
            a.add(o);
        }
        return a;
    }

    private static JsonArray supervisors(StubData d, Org org, Person under) {
        JsonArray a = new JsonArray();
        for (Person p : below(org, under, SUPERVISOR)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", empId(d, p));
            o.addProperty("name", name(d, p));
            o.add("salesOfficerHierarchyDtos", officers(d, org, p));
            a.add(o);
        }
        return a;
    }

    private static JsonArray officers(StubData d, Org org, Person under) {
        JsonArray a = new JsonArray();
        for (Person p : below(org, under, OFFICER)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", empId(d, p));
            o.addProperty("name", name(d, p));
            o.add("directDistributoHierarchyDtorList", distributors(d, org, p));
            o.add("ruralVanHierarchyDtoList", ruralVans(d, org, p));
            a.add(o);
        }
        return a;
    }

    /** The distributors the vans under the person work for, once each. */
    private static JsonArray distributors(StubData d, Org org, Person under) {
        JsonArray a = new JsonArray();
        Set<Integer> seen = new LinkedHashSet<>();
        for (Person p : below(org, under, VAN)) {
            StubData.Employee e = d.employee(p.code);
            StubData.Distributor dist = d.distributorOf(e);
            if (dist != null && seen.add(dist.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", dist.id);
                o.addProperty("employeeName", dist.name);
                a.add(o);
            }
        }
        return a;
    }

    /** The vans under the person that work for no distributor. */
    private static JsonArray ruralVans(StubData d, Org org, Person under) {
        JsonArray a = new JsonArray();
        for (Person p : below(org, under, VAN)) {
            StubData.Employee e = d.employee(p.code);
            if (e != null && d.distributorOf(e) == null) {
                JsonObject o = new JsonObject();
                o.addProperty("employeeName", e.name);
                a.add(o);
            }
        }
        return a;
    }

    // ---- mobileservice/getShopReport and getShopDetailReport ----

    static JsonArray shopReport(StubData d, Org org, StubRequest r) {
        JsonArray out = new JsonArray();
        long[] range = range(r.query.get("startDate"), r.query.get("endDate"), REPORT_DATE);
        if (range == null) {
            return out;
        }
        for (Map.Entry<Integer, List<StubData.Employee>> g : byDistributor(d, vansInScope(d, org, r.query)).entrySet()) {
            List<StubData.Shop> shops = shopsOf(d, g.getValue());
            Set<String> shopIds = new LinkedHashSet<>();
            for (StubData.Shop s : shops) {
                shopIds.add(s.retailerId);
            }
            List<JsonObject> sales = sales(d, employeeCodes(g.getValue()), range);
            for (StubData.Item item : d.items) {
                Set<String> billed = new LinkedHashSet<>();
                double qty = 0;
                for (JsonObject b : sales) {
                    double q = quantity(b, item.itemId);
                    if (q > 0) {
                        qty += q;
                        if (shopIds.contains(Json.str(b, "shopId"))) {
                            billed.add(Json.str(b, "shopId"));
                        }
                    }
                }
                JsonObject row = line(d, g.getKey(), g.getValue(), areasOf(d, g.getValue()), item, qty);
                row.addProperty("shopId", "");
                row.addProperty("shopName", "");
                row.addProperty("totalShop", String.valueOf(shops.size()));
                row.addProperty("billed", String.valueOf(billed.size()));
                row.addProperty("unBilled", String.valueOf(shops.size() - billed.size()));
                out.add(row);
            }
        }
        return out;
    }

    static JsonArray shopDetail(StubData d, Org org, StubRequest r) {
        JsonArray out = new JsonArray();
        long[] range = range(r.query.get("startDate"), r.query.get("endDate"), REPORT_DATE);
        StubData.Item item = d.item((int) num(r.query.get("itemId")));
        if (range == null || item == null) {
            return out;
        }
        int distributorId = (int) num(r.query.get("distributorId"));
        List<StubData.Employee> vans = new ArrayList<>();
        for (Person p : org.people) {
            StubData.Employee e = d.employee(p.code);
            if (VAN.equals(p.level) && e != null && e.distributorId == distributorId) {
                vans.add(e);
            }
        }
        List<JsonObject> sales = sales(d, employeeCodes(vans), range);
        for (StubData.Route route : routesOf(d, vans)) {
            StubData.Area area = d.area(route.areaId);
            for (StubData.Shop s : route.shops) {
                double qty = 0;
                for (JsonObject b : sales) {
                    if (s.retailerId.equals(Json.str(b, "shopId"))) {
                        qty += quantity(b, item.itemId);
                    }
                }
                List<StubData.Area> areas = area == null ? Collections.<StubData.Area>emptyList() : Collections.singletonList(area);
                JsonObject row = line(d, distributorId, vans, areas, item, qty);
                row.addProperty("shopId", s.retailerId);
                row.addProperty("shopName", s.retailerName);
                row.addProperty("totalShop", "1");
                row.addProperty("billed", qty > 0 ? "1" : "0");
                row.addProperty("unBilled", qty > 0 ? "0" : "1");
                out.add(row);
            }
        }
        return out;
    }

    // ---- mobileservice/getOutOfStockReport ----

    static JsonArray outOfStock(StubData d, Org org, StubRequest r) {
        JsonArray out = new JsonArray();
        for (StubData.Employee e : vansInScope(d, org, r.query)) {
            for (StubData.Van v : d.vans) {
                if (!v.employeeCode.equalsIgnoreCase(e.code)) {
                    continue;
                }
                Map<Integer, Double> stock = d.stock(v.vanId);
                StubData.Route route = d.route(v.routeId);
                StubData.Area area = route == null ? null : d.area(route.areaId);
                List<StubData.Area> areas = area == null ? Collections.<StubData.Area>emptyList() : Collections.singletonList(area);
                for (StubData.Item item : d.items) {
                    Double q = stock.get(item.itemId);
                    if (q != null && q > 0) {
                        continue;
                    }
                    JsonObject row = line(d, e.distributorId, Collections.singletonList(e), areas, item, q == null ? 0 : q);
                    row.addProperty("isOutOfStock", "Yes");
                    row.addProperty("status", "Out of stock in " + v.vanId);
                    row.addProperty("shopId", "");
                    row.addProperty("shopName", "");
                    row.addProperty("totalShop", "0");
                    row.addProperty("billed", "0");
                    row.addProperty("unBilled", "0");
                    out.add(row);
                }
            }
        }
        return out;
    }

    // ---- mobileservice/getStockReport ----

    static JsonArray stockReport(StubData d, Org org, StubRequest r) {
        JsonArray out = new JsonArray();
        long[] range = range(r.query.get("startDate"), r.query.get("endDate"), REPORT_DATE);
        if (range == null) {
            return out;
        }
        for (Map.Entry<Integer, List<StubData.Employee>> g : byDistributor(d, vansInScope(d, org, r.query)).entrySet()) {
            Set<String> codes = employeeCodes(g.getValue());
            List<JsonObject> sales = sales(d, codes, range);
            for (StubData.Item item : d.items) {
                double sold = 0;
                for (JsonObject b : sales) {
                    sold += quantity(b, item.itemId);
                }
                double inHand = 0;
                for (StubData.Van v : d.vans) {
                    if (codes.contains(v.employeeCode.toUpperCase())) {
                        inHand += d.stock(v.vanId).getOrDefault(item.itemId, 0.0);
                    }
                }
                if (sold + inHand > 0) {
                    JsonObject row = line(d, g.getKey(), g.getValue(), areasOf(d, g.getValue()), item, kg(sold, item));
                    row.addProperty("stockInHand", fmt(kg(inHand, item)));
                    row.addProperty("stockEntered", fmt(kg(sold + inHand, item)));
                    out.add(row);
                }
            }
        }
        return out;
    }

    private static double kg(double q, StubData.Item item) {
        return Math.round(q * item.conversion * 1000) / 1000.0;
    }

    // ---- report lines ----

    /** The fields the report screens read for every line (StockReportPojo), the counts left to the caller. */
    private static JsonObject line(StubData d, int distributorId, List<StubData.Employee> vans, List<StubData.Area> areas,
                                   StubData.Item item, double qty) {
        StubData.Distributor dist = d.distributor(distributorId);
        Set<String> states = new LinkedHashSet<>();
        Set<String> names = new LinkedHashSet<>();
        for (StubData.Area a : areas) {
            states.add(a.state);
            names.add(a.areaName);
        }
        double inVans = 0;
        for (StubData.Van v : d.vans) {
            for (StubData.Employee e : vans) {
                if (v.employeeCode.equalsIgnoreCase(e.code)) {
                    Double q = d.stock(v.vanId).get(item.itemId);
                    inVans += q == null ? 0 : q;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("stateName", String.join(", ", states));
        o.addProperty("areaName", String.join(", ", names));
        o.addProperty("distributorId", String.valueOf(distributorId));
        o.addProperty("distributorCode", dist == null ? "" : dist.empCode);
        o.addProperty("distributorName", dist == null ? "Rural vans" : dist.name);
        o.addProperty("itemId", String.valueOf(item.itemId));
        o.addProperty("itemCode", item.itemCode);
        o.addProperty("itemName", item.itemName);
        o.addProperty("leadPack", item.primaryUnit);
        o.addProperty("quantity", fmt(qty));
        o.addProperty("isOutOfStock", inVans > 0 ? "No" : "Yes");
        o.addProperty("status", inVans > 0 ? "In stock" : "Out of stock");
        return o;
    }

    /** Van employees under the employee asked (employeeId: code or id) that pass the report's filters. */
    private static List<StubData.Employee> vansInScope(StubData d, Org org, Map<String, String> q) {
        List<StubData.Employee> l = new ArrayList<>();
        Person who = person(d, org, q.get("employeeId"));
        if (who == null) {
            return l;
        }
        String distributor = q.get("distributorId");
        for (Person p : subtree(org, who)) {
            StubData.Employee e = d.employee(p.code);
            if (!VAN.equals(p.level) || e == null) {
                continue;
            }
            Person t = above(org, p, TERRITORY);
            Person a = above(org, p, AREA);
            StubData.Area area = a == null ? null : d.area(a.areaId);
            Person s = above(org, p, SUPERVISOR);
            Person o = above(org, p, OFFICER);
            if (matches(q.get("territoryName"), t == null ? null : String.valueOf(t.territoryId), t == null ? null : t.territoryName)
                    && matches(q.get("areaName"), a == null ? null : a.areaId, area == null ? null : area.areaName)
                    && matches(q.get("salSupervisor"), s == null ? null : String.valueOf(empId(d, s)), s == null ? null : name(d, s))
                    && matches(q.get("salOfficer"), o == null ? null : String.valueOf(empId(d, o)), o == null ? null : name(d, o))
                    && matches(distributor, String.valueOf(e.distributorId), null)) {
                l.add(e);
            }
        }
        return l;
    }

    /** A filter of "0" or nothing takes all; else it is the node's id or name. */
    private static boolean matches(String filter, String id, String name) {
        if (Json.isEmpty(filter) || "0".equals(filter.trim())) {
            return true;
        }
        String f = filter.trim();
        return f.equalsIgnoreCase(id) || f.equalsIgnoreCase(name);
    }

    private static Map<Integer, List<StubData.Employee>> byDistributor(StubData d, List<StubData.Employee> vans) {
        Map<Integer, List<StubData.Employee>> m = new LinkedHashMap<>();
        for (StubData.Employee e : vans) {
            m.computeIfAbsent(e.distributorId, k -> new ArrayList<>()).add(e);
        }
        return m;
    }

    private static List<StubData.Route> routesOf(StubData d, List<StubData.Employee> vans) {
        List<StubData.Route> l = new ArrayList<>();
        for (StubData.Employee e : vans) {
            for (StubData.Route r : d.routesOf(e)) {
                if (!l.contains(r)) {
                    l.add(r);
                }
            }
        }
        return l;
    }

    private static List<StubData.Shop> shopsOf(StubData d, List<StubData.Employee> vans) {
        List<StubData.Shop> l = new ArrayList<>();
        for (StubData.Route r : routesOf(d, vans)) {
            l.addAll(r.shops);
        }
        return l;
    }

    private static List<StubData.Area> areasOf(StubData d, List<StubData.Employee> vans) {
        List<StubData.Area> l = new ArrayList<>();
        for (StubData.Route r : routesOf(d, vans)) {
            StubData.Area a = d.area(r.areaId);
            if (a != null && !l.contains(a)) {
                l.add(a);
            }
        }
        return l;
    }

    /** Sale bills of the codes dated between the dates: not cancelled, not returns. */
    private static List<JsonObject> sales(StubData d, Set<String> codes, long[] range) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : d.bills) {
            String code = billedBy(d, b);
            String date = Json.str(b, "orderDate");
            if (code == null || !codes.contains(code.toUpperCase()) || Json.isEmpty(date)
                    || "return".equalsIgnoreCase(Json.str(b, "saleType"))
                    || (b.has("cancelled") && b.get("cancelled").getAsBoolean())) {
                continue;
            }
            if (in((long) num(date), range)) {
                l.add(b);
            }
        }
        return l;
    }

    /**
     * The code of the employee who made the bill: its empCode or, as the app posts a van's bill
     * with its distributor's code, the employee of that distributor whose van runs on the bill's route.
     */
    private static String billedBy(StubData d, JsonObject bill) {
        String code = Json.str(bill, "empCode");
        for (StubData.Employee e : d.employees) {
            StubData.Distributor dist = d.distributorOf(e);
            if (dist != null && dist.empCode.equalsIgnoreCase(code) && d.vanOf(e, (int) Json.num(bill, 0, "routeId")) != null) {
                return e.code;
            }
        }
        return code;
    }

    /** Quantity of the item on a bill, in primary units (a line in EA counts quantity times conversion). */
    private static double quantity(JsonObject bill, int itemId) {
        double q = 0;
        for (JsonObject line : Json.objects(bill, "itemList")) {
            if ((int) Json.num(line, 0, "id") == itemId) {
                double n = Json.num(line, 0, "quantity");
                if ("EA".equalsIgnoreCase(Json.str(line, "status_measure"))) {
                    n = n * Json.num(line, 1, "conversion");
                }
                q += n;
            }
        }
        return q;
    }

    // ---- the tree ----

    /** The person of that code, or of that employee id. */
    static Person person(Org org, String key) {
        if (Json.isEmpty(key)) {
            return null;
        }
        String k = key.trim();
        for (Person p : org.people) {
            if (k.equalsIgnoreCase(p.code)) {
                return p;
            }
        }
        for (Person p : org.people) {
            if (p.empId != 0 && k.equals(String.valueOf(p.empId))) {
                return p;
            }
        }
        return null;
    }

    /**
     * The person a request names: of that code or employee id or, for a distributor's code (the
     * app asks with it for an employee who bills for a distributor), of the distributor's employee
     * as MobileService finds him.
     */
    static Person person(StubData d, Org org, String key) {
        Person p = person(org, key);
        StubData.Employee e = MobileService.employeeOrDistributorsEmployee(d, key);
        return p != null || e == null ? p : person(org, e.code);
    }

    private static List<Person> children(Org org, String code) {
        List<Person> l = new ArrayList<>();
        for (Person p : org.people) {
            if (code.equalsIgnoreCase(p.reportsTo)) {
                l.add(p);
            }
        }
        return l;
    }

    /** The person and everyone under him, top first. */
    private static List<Person> subtree(Org org, Person top) {
        List<Person> l = new ArrayList<>();
        l.add(top);
        for (int i = 0; i < l.size(); i++) {
            for (Person c : children(org, l.get(i).code)) {
                if (!l.contains(c)) {
                    l.add(c);
                }
            }
        }
        return l;
    }

    /** The people of that level under the person. */
    private static List<Person> below(Org org, Person top, String level) {
        List<Person> l = new ArrayList<>();
        for (Person p : subtree(org, top)) {
            if (p != top && level.equals(p.level)) {
                l.add(p);
            }
        }
        return l;
    }

    /** The person of that level the person reports to, directly or not. */
    private static Person above(Org org, Person p, String level) {
        Set<Person> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Person q = p; q != null && seen.add(q); q = person(org, q.reportsTo)) {
            if (level.equals(q.level)) {
                return q;
            }
        }
        return null;
    }

    private static Set<String> codes(List<Person> people) {
        Set<String> s = new LinkedHashSet<>();
        for (Person p : people) {
            s.add(p.code.toUpperCase());
        }
        return s;
    }

    private static Set<String> employeeCodes(List<StubData.Employee> employees) {
        Set<String> s = new LinkedHashSet<>();
        for (StubData.Employee e : employees) {
            s.add(e.code.toUpperCase());
        }
        return s;
    }

    private static String name(StubData d, Person p) {
        StubData.Employee e = d.employee(p.code);
        return p.name != null ? p.name : e != null ? e.name : p.code;
    }

    private static String role(StubData d, Person p) {
        StubData.Employee e = d.employee(p.code);
        return p.role != null ? p.role : e != null ? e.role : "";
    }

    private static int empId(StubData d, Person p) {
        StubData.Employee e = d.employee(p.code);
        return p.empId != 0 ? p.empId : e != null ? e.empId : 0;
    }

    private static String header(Org org, String level) {
        for (Level l : org.levels) {
            if (l.level.equals(level)) {
                return l.header;
            }
        }
        return level;
    }

    /** Territory or area name; a van's route names; else the person's location or city. */
    private static String locationName(StubData d, Person p) {
        StubData.Employee e = d.employee(p.code);
        if (TERRITORY.equals(p.level) && p.territoryName != null) {
            return p.territoryName;
        }
        if (AREA.equals(p.level) && d.area(p.areaId) != null) {
            return d.area(p.areaId).areaName;
        }
        if (VAN.equals(p.level) && e != null && !d.routesOf(e).isEmpty()) {
            List<String> names = new ArrayList<>();
            for (StubData.Route r : d.routesOf(e)) {
                names.add(r.routeName);
            }
            return String.join(", ", names);
        }
        if (p.location != null) {
            return p.location;
        }
        return e != null && e.city != null ? e.city : "";
    }

    // ---- dates and numbers ----

    /** [start of the first day, start of the day after the last) in ms; null when a date is missing, unreadable or the range is backwards. */
    private static long[] range(String start, String end, DateTimeFormatter f) {
        if (Json.isEmpty(start) || Json.isEmpty(end)) {
            return null;
        }
        try {
            LocalDate a = LocalDate.parse(start.trim(), f);
            LocalDate b = LocalDate.parse(end.trim(), f);
            if (b.isBefore(a)) {
                return null;
            }
            ZoneId z = ZoneId.systemDefault();
            return new long[] {a.atStartOfDay(z).toInstant().toEpochMilli(), b.plusDays(1).atStartOfDay(z).toInstant().toEpochMilli()};
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean in(long t, long[] range) {
        return t >= range[0] && t < range[1];
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String fmt(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(q);
    }
}
