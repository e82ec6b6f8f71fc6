// Stand-in for the app's own server: its in-memory data, seeded from stubs/data/seed.json and grown by what the app posts.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server's data. The seeded part (settings, employees, distributors, areas, routes with their
 * shops, items, vans with their stock, offers, discounts) is read from the seed file; the rest
 * (registrations, logins, sessions, logouts, location points, mails, bills, shops the app sent)
 * is filled by the requests. Fields are public and live so tests can read and change them.
 */
public class StubData {

    /** Key the app's state split uses: Kerala, or the rest of India. */
    public static final String KERALA = "kerala";
    public static final String ROI = "roi";

    public static class Settings {
        /** Newest app versionCode the server knows; versionCheck answers it as versionNo. */
        public int appVersionCode;
        /** Newest app version name. */
        public String appVersion;
        /** Version of the master data; sent at login as currentVersion (the app sends it back as version). */
        public int dataVersion;
        public String country;
        /** Default office close time, H:mm. */
        public String officeCloseTime;
        /** Milliseconds. */
        public long locationPostInterval;
        public long shopPostInterval;
    }

    public static class Distributor {
        public int id;
        public String empCode;
        public String name;
        /** e.g. DISTRIBUTOR, or KERALA_DIRECT_DISTRIBUTOR which the app refuses to log in. */
        public String type;
        public String state;
        public String gstin;
        public String address;
        public String phone;
    }

    public static class Employee {
        public int empId;
        public String code;
        public String password;
        public String name;
        public String email;
        public String phone;
        public String role;
        public String state;
        public String city;
        public String territoryId;
        public boolean blocked;
        /** 0 when the employee works for no distributor. */
        public int distributorId;
        public List<Integer> routeIds = new ArrayList<>();
        /** GST (CGST+SGST, same state) or IGST (sells into another state). */
        public String salesTaxType;
        /** Hours an automatic logout at office close is put off by (0: none). */
        public int logoutExtendHours;
        /** Office close time H:mm; null takes the settings' one. */
        public String officeCloseTime;

        /** kerala or roi, as the app splits states. */
        public String stateKey() {
            return KERALA.equalsIgnoreCase(state == null ? "" : state.trim()) ? KERALA : ROI;
        }
    }

    public static class Area {
        public String areaId;
        public String areaName;
        public String state;
    }

    public static class Shop {
        public String retailerId;
        public String retailerName;
        public String retailerOwnerName;
        public String retailerAddress;
        public String retailerPincode;
        public String retailerContactNumber;
        public String retailerDesc;
        public double retailerOutStandingAmount;
        public int retailerIsActive;
        public int retailerIsCreditShop;
        public double retailerCreditLimit;
        public String tinno;
        public String shopCategory;
        public String shopEmailId;
    }

    public static class Route {
        public int routeId;
        public String routeName;
        public String areaId;
        public List<Shop> shops = new CopyOnWriteArrayList<>();
    }

    public static class Item {
        public int itemId;
        public String itemCode;
        public String itemName;
        public String dispName;
        public String hsn;
        public String itemType;
        public String primaryUnit;
        public String secondUnit;
        /** Secondary units (KG) in one primary unit (PKT). */
        public double conversion;
        public double price;
        /** Price by state key (kerala / roi). */
        public Map<String, Double> statePrices = new LinkedHashMap<>();
        /** Stock transfer price. */
        public double unitPrice;
        /** Stock transfer price by state key (kerala / roi). */
        public Map<String, Double> stateUnitPrices = new LinkedHashMap<>();
        public double cgst;
        public double sgst;
        public String lotNo;
        public boolean notReturnable;

        public double priceFor(String stateKey) {
            Double p = statePrices == null ? null : statePrices.get(stateKey);
            return p == null ? price : p;
        }

        public double unitPriceFor(String stateKey) {
            Double p = stateUnitPrices == null ? null : stateUnitPrices.get(stateKey);
            return p == null ? unitPrice : p;
        }
    }

    public static class StockLine {
        public int stockId;
        public int itemId;
        public double qty;
        /** Lot of this batch; null takes the item's lot. */
        public String lotNo;
    }

    public static class Van {
        public String vanId;
        public int routeId;
        public String employeeCode;
        public List<StockLine> stock = new CopyOnWriteArrayList<>();
    }

    public static class Offer {
        public int offerId;
        public int itemId;
        public double buyQty;
        public int freeItemId;
        public double freeQty;
        public String fromDate;
        public String toDate;
        public List<String> stateKeys = new ArrayList<>();
    }

    public static class Discount {
        public int id;
        public double fromAmount;
        public double toAmount;
        public double discount;
        public List<String> stateKeys = new ArrayList<>();
    }

    public static class Registration {
        public String empcode;
        public String deviceId;
        public String imeiNo;
        public String apkVersion;
        public long time;
        /** success, blocked or nouser. */
        public String result;
    }

    public static class LoginAttempt {
        public String empCode;
        public String imeiNo;
        public String apkVersion;
        public String version;
        public String buildos;
        public String latitude;
        public String longitude;
        /** login or loginexists. */
        public String path;
        public long time;
        /** success, password, nouser, blocked, already, distributor. */
        public String result;
    }

    public static class Session {
        public String empCode;
        public String imeiNo;
        public long loginTime;
        /** Hours the automatic logout was put off by in this session. */
        public int extendedHours;
    }

    public static class Logout {
        public String empCode;
        public String empId;
        public String imeiNo;
        /** manual or auto. */
        public String type;
        public String isLogout;
        public String latitude;
        public String longitude;
        public int shopCount;
        public int billCount;
        public int cancelCount;
        public long time;
        /** success, extended, blocked, no_user. */
        public String result;
        /** The body as posted. */
        public JsonObject body;
    }

    public static class LocationPoint {
        public String empCode;
        public String empId;
        public String imeiNo;
        public String lati;
        public String longi;
        /** The point's time as the app sent it. */
        public String time;
        /** The path it came by (submitlocation123 or locationTracking). */
        public String path;
        public long received;
    }

    public static class Mail {
        public String to;
        public String subject;
        public String text;
        public long time;
    }

    // seeded
    public Settings settings = new Settings();
    public List<Distributor> distributors = new CopyOnWriteArrayList<>();
    public List<Employee> employees = new CopyOnWriteArrayList<>();
    public List<Area> areas = new CopyOnWriteArrayList<>();
    public List<Route> routes = new CopyOnWriteArrayList<>();
    public List<Item> items = new CopyOnWriteArrayList<>();
    public List<Van> vans = new CopyOnWriteArrayList<>();
    public List<Offer> offers = new CopyOnWriteArrayList<>();
    public List<Discount> discounts = new CopyOnWriteArrayList<>();

    // filled by requests
    public transient List<Registration> registrations = new CopyOnWriteArrayList<>();
    public transient List<LoginAttempt> logins = new CopyOnWriteArrayList<>();
    public transient Map<String, Session> sessions = new ConcurrentHashMap<>();
    public transient List<Logout> logouts = new CopyOnWriteArrayList<>();
    public transient List<LocationPoint> locations = new CopyOnWriteArrayList<>();
    public transient List<Mail> mails = new CopyOnWriteArrayList<>();
    /** Bills as the app posted them (BillingDto JSON), in arrival order, one per bill number. */
    public transient List<JsonObject> bills = new CopyOnWriteArrayList<>();
    /** Cancelled bills as posted (BillCancelDto JSON). */
    public transient List<JsonObject> cancelledBills = new CopyOnWriteArrayList<>();
    /** Shop details the app sent (ShopDetailsDto JSON). */
    public transient List<JsonObject> postedShops = new CopyOnWriteArrayList<>();

    /** Reads the seed file: system property stub.seed, else stubs/data/seed.json found from the working directory up. */
    public static StubData load() throws IOException {
        return load(seedFile());
    }

    public static StubData load(Path seed) throws IOException {
        return fromJson(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
    }

    public static StubData fromJson(String json) {
        StubData d = new Gson().fromJson(json, StubData.class);
        d.registrations = new CopyOnWriteArrayList<>();
        d.logins = new CopyOnWriteArrayList<>();
        d.sessions = new ConcurrentHashMap<>();
        d.logouts = new CopyOnWriteArrayList<>();
        d.locations = new CopyOnWriteArrayList<>();
        d.mails = new CopyOnWriteArrayList<>();
        d.bills = new CopyOnWriteArrayList<>();
        d.cancelledBills = new CopyOnWriteArrayList<>();
        d.postedShops = new CopyOnWriteArrayList<>();
        return d;
    }

    static Path seedFile() throws IOException {
        String p = System.getProperty("stub.seed");
        if (p != null && p.length() > 0) {
            return Paths.get(p);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path f = dir.resolve("stubs").resolve("data").resolve("seed.json");
            if (Files.isRegularFile(f)) {
                return f;
            }
            dir = dir.getParent();
        }
        throw new IOException("stubs/data/seed.json not found from " + Paths.get("").toAbsolutePath()
                + " (set -Dstub.seed=FILE)");
    }

    // ---- look-ups ----

    public Employee employee(String code) {
        if (code == null) {
            return null;
        }
        for (Employee e : employees) {
            if (e.code.equalsIgnoreCase(code.trim())) {
                return e;
            }
        }
        return null;
    }

    public Employee employeeById(int empId) {
        for (Employee e : employees) {
            if (e.empId == empId) {
                return e;
            }
        }
        return null;
    }

    public Distributor distributor(int id) {
        for (Distributor d : distributors) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    public Distributor distributorOf(Employee e) {
        return e == null || e.distributorId == 0 ? null : distributor(e.distributorId);
    }

    public Area area(String areaId) {
        for (Area a : areas) {
            if (a.areaId.equals(areaId)) {
                return a;
            }
        }
        return null;
    }

    public Route route(int routeId) {
        for (Route r : routes) {
            if (r.routeId == routeId) {
                return r;
            }
        }
        return null;
    }

    public List<Route> routesOf(Employee e) {
        List<Route> l = new ArrayList<>();
        for (Integer id : e.routeIds) {
            Route r = route(id);
            if (r != null) {
                l.add(r);
            }
        }
        return l;
    }

    /** All shops of all routes. */
    public List<Shop> shops() {
        List<Shop> l = new ArrayList<>();
        for (Route r : routes) {
            l.addAll(r.shops);
        }
        return l;
    }

    public List<Shop> shops(int routeId) {
        Route r = route(routeId);
        return r == null ? Collections.<Shop>emptyList() : r.shops;
    }

    public Shop shop(String retailerId) {
        for (Route r : routes) {
            for (Shop s : r.shops) {
                if (s.retailerId.equals(retailerId)) {
                    return s;
                }
            }
        }
        return null;
    }

    public Item item(int itemId) {
        for (Item i : items) {
            if (i.itemId == itemId) {
                return i;
            }
        }
        return null;
    }

    public Van van(String vanId) {
        for (Van v : vans) {
            if (v.vanId.equals(vanId)) {
                return v;
            }
        }
        return null;
    }

    /** The van the employee works the route with, or null. */
    public Van vanOf(Employee e, int routeId) {
        for (Van v : vans) {
            if (v.routeId == routeId && v.employeeCode.equalsIgnoreCase(e.code)) {
                return v;
            }
        }
        return null;
    }

    /** Stock of a van: item id to quantity in primary units. */
    public Map<Integer, Double> stock(String vanId) {
        Map<Integer, Double> m = new LinkedHashMap<>();
        Van v = van(vanId);
        if (v != null) {
            for (StockLine s : v.stock) {
                m.merge(s.itemId, s.qty, Double::sum);
            }
        }
        return m;
    }

    public List<Discount> discountsFor(String stateKey) {
        List<Discount> l = new ArrayList<>();
        for (Discount d : discounts) {
            if (d.stateKeys == null || d.stateKeys.isEmpty() || d.stateKeys.contains(stateKey)) {
                l.add(d);
            }
        }
        return l;
    }

    public List<Offer> offersFor(String stateKey) {
        List<Offer> l = new ArrayList<>();
        for (Offer o : offers) {
            if (o.stateKeys == null || o.stateKeys.isEmpty() || o.stateKeys.contains(stateKey)) {
                l.add(o);
            }
        }
        return l;
    }

    public List<LocationPoint> locationsOf(String empCode) {
        List<LocationPoint> l = new ArrayList<>();
        for (LocationPoint p : locations) {
            if (p.empCode != null && p.empCode.equalsIgnoreCase(empCode)) {
                l.add(p);
            }
        }
        return l;
    }

    public List<Mail> mailsTo(String address) {
        List<Mail> l = new ArrayList<>();
        for (Mail m : mails) {
            if (m.to != null && m.to.equalsIgnoreCase(address)) {
                l.add(m);
            }
        }
        return l;
    }

    public Session session(String empCode) {
        return empCode == null ? null : sessions.get(empCode.trim().toUpperCase());
    }

    // ---- changes made by requests ----

    Session openSession(Employee e, String imei) {
        Session s = new Session();
        s.empCode = e.code;
        s.imeiNo = imei;
        s.loginTime = System.currentTimeMillis();
        sessions.put(e.code.toUpperCase(), s);
        return s;
    }

    void closeSession(Employee e) {
        sessions.remove(e.code.toUpperCase());
    }

    void sendMail(String to, String subject, String text) {
        Mail m = new Mail();
        m.to = to;
        m.subject = subject;
        m.text = text;
        m.time = System.currentTimeMillis();
        mails.add(m);
    }

    /** Keeps a posted bill, once per bill number and employee code; true when it was new. */
    boolean addBill(JsonObject bill) {
        String no = Json.str(bill, "billNo");
        String emp = Json.str(bill, "empCode");
        if (no != null) {
            for (JsonObject b : bills) {
                if (no.equals(Json.str(b, "billNo")) && eq(emp, Json.str(b, "empCode"))) {
                    return false;
                }
            }
        }
        bills.add(bill);
        return true;
    }

    /** Bills whose empCode is one of the codes (an employee's own and its distributor's). */
    public List<JsonObject> billsOf(String... empCodes) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : bills) {
            String c = Json.str(b, "empCode");
            for (String code : empCodes) {
                if (code != null && c != null && c.equalsIgnoreCase(code)) {
                    l.add(b);
                    break;
                }
            }
        }
        return l;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
