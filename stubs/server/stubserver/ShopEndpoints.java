// Stand-in for the app's own server: the shop survey paths (storeshopinfo, routelist, availableShopList).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shops the app adds, updates and lists. New shops come with a temporary id ("TMP" and the time);
 * the server gives each one a number of its own, answers the pair in tempShop (the app then swaps
 * the ids in its tables), and puts the shop on its route, so later logins and shop lists have it.
 * A shop that comes again under the same temporary id, or under its number, is updated in place.
 */
final class ShopEndpoints {

    /** First number given to a new shop (the seeded shops have four-digit numbers below it). */
    static final int FIRST_SHOP_ID = 5001;

    /** What the server knows of shops beyond StubData.Shop: ids given, photos and cities posted. */
    static final class State {
        /** The app's temporary id of a new shop -> the number the server gave it. */
        final Map<String, String> tempIds = new HashMap<>();
        /** Shop number -> photo as the app sent it (Base64 JPEG). */
        final Map<String, String> photos = new HashMap<>();
        /** Shop number -> city as the app sent it. */
        final Map<String, String> cities = new HashMap<>();
    }

    private ShopEndpoints() {
    }

    static void register(StubServer s) {
        StubData d = s.data();
        State st = new State();
        s.handle("mobileservice/storeshopinfo", r -> storeShopInfo(d, st, r));
        s.handle("mobileservice/routelist", r -> routeList(d, r));
        s.handle("billingservice/availableShopList", r -> availableShops(d, st, r));
    }

    /**
     * Shops the app saves (NewShopDetails, TabNewShopDetails, DraftShopDetails, UpdateShopDetails,
     * PostingService): RequestShopDto {latitude, longitude, shopDetailsDtos: [ShopDetailsDto]}, or
     * the ShopDetailsDto list alone. The employee is the one who typed his code at login
     * (subdistributorEmpCode / subdistributorId), else emp_code. Answers ShopDetailsResponseDto:
     * is_success and tempShop {temporary id: number} for the new shops; is_blocked for a blocked
     * employee; is_failure "nouser" for an unknown one, "failure" when no shop has a name.
     */
    static JsonObject storeShopInfo(StubData d, State st, StubRequest r) {
        JsonElement body = r.json();
        List<JsonObject> shops = body != null && body.isJsonObject() && body.getAsJsonObject().has("shopDetailsDtos")
                ? Json.objects(body.getAsJsonObject(), "shopDetailsDtos") : Json.objects(body);
        JsonObject out = new JsonObject();
        StubData.Employee e = shops.isEmpty() ? null : employeeOf(d, shops.get(0));
        if (e == null) {
            out.addProperty("is_failure", "nouser");
            return out;
        }
        if (e.blocked) {
            out.addProperty("is_blocked", "blocked");
            return out;
        }
        JsonObject tempShop = new JsonObject();
        int kept = 0;
        for (JsonObject in : shops) {
            if (Json.isEmpty(Json.str(in, "shop_name"))) {
                continue;
            }
            String sent = Json.str(in, "shopId", "shop_id");
            boolean temporary = Json.isEmpty(sent) || sent.trim().equals("0") || sent.trim().toUpperCase().startsWith("TMP");
            String id = temporary ? (Json.isEmpty(sent) ? null : st.tempIds.get(sent.trim())) : sent.trim();
            StubData.Shop shop = id == null ? null : d.shop(id);
            if (shop == null) {
                if (id == null) {
                    id = newShopId(d, st);
                }
                shop = new StubData.Shop();
                shop.retailerId = id;
                shop.retailerIsActive = 1;
                StubData.Route route = routeOf(d, Json.str(in, "route_id"));
                if (route != null) {
                    route.shops.add(shop);
                }
            }
            update(shop, in);
            if (temporary && !Json.isEmpty(sent)) {
                st.tempIds.put(sent.trim(), id);
                tempShop.addProperty(sent.trim(), Integer.parseInt(id));
            }
            String photo = Json.str(in, "photo_string");
            if (!Json.isEmpty(photo)) {
                st.photos.put(id, photo);
            }
            String city = Json.str(in, "city");
            if (!Json.isEmpty(city)) {
                st.cities.put(id, city);
            }
            JsonObject copy = in.deepCopy();
            copy.addProperty("shopId", id);
            MobileService.keepShop(d, copy);
            kept++;
        }
        if (kept == 0) {
            out.addProperty("is_failure", "failure");
            return out;
        }
        out.addProperty("is_success", "success");
        out.add("tempShop", tempShop);
        return out;
    }

    private static StubData.Employee employeeOf(StubData d, JsonObject shop) {
        StubData.Employee e = d.employee(Json.str(shop, "subdistributorEmpCode"));
        String id = Json.str(shop, "subdistributorId");
        if (e == null && id != null && id.trim().matches("\\d+") && !id.trim().equals("0")) {
            e = d.employeeById(Integer.parseInt(id.trim()));
        }
        return e != null ? e : d.employee(Json.str(shop, "emp_code", "empCode"));
    }

    private static StubData.Route routeOf(StubData d, String routeId) {
        return routeId != null && routeId.trim().matches("\\d+") ? d.route(Integer.parseInt(routeId.trim())) : null;
    }

    /** The next free number from FIRST_SHOP_ID on. */
    private static String newShopId(StubData d, State st) {
        int n = FIRST_SHOP_ID;
        while (d.shop(String.valueOf(n)) != null || st.tempIds.containsValue(String.valueOf(n))) {
            n++;
        }
        return String.valueOf(n);
    }

    /** The shop's fields from a posted ShopDetailsDto; fields the app left empty keep their value. */
    private static void update(StubData.Shop s, JsonObject in) {
        s.retailerName = pick(in, "shop_name", s.retailerName);
        s.retailerOwnerName = pick(in, "owner_name", s.retailerOwnerName);
        s.retailerAddress = pick(in, "shop_address", s.retailerAddress);
        s.retailerPincode = pick(in, "shopPincode", s.retailerPincode);
        s.retailerContactNumber = pick(in, "contact_number", s.retailerContactNumber);
        s.retailerDesc = pick(in, "description", s.retailerDesc);
        s.tinno = pick(in, "tinno", s.tinno);
        s.shopCategory = pick(in, "shopCategory", s.shopCategory);
        s.shopEmailId = pick(in, "mailId", s.shopEmailId);
        // the app builds its shop rows from these with toString(): none may be null
        s.retailerName = s.retailerName == null ? "" : s.retailerName;
        s.retailerOwnerName = s.retailerOwnerName == null ? "" : s.retailerOwnerName;
        s.retailerAddress = s.retailerAddress == null ? "" : s.retailerAddress;
        s.retailerPincode = s.retailerPincode == null ? "" : s.retailerPincode;
        s.retailerContactNumber = s.retailerContactNumber == null ? "" : s.retailerContactNumber;
        s.retailerDesc = s.retailerDesc == null ? "" : s.retailerDesc;
        s.tinno = s.tinno == null ? "0" : s.tinno;
    }

    private static String pick(JsonObject in, String name, String old) {
        String v = Json.str(in, name);
        return Json.isEmpty(v) ? old : v.trim();
    }

    /**
     * Routes of a territory (TabNewShopDetails posts the territory id as the whole body): an array
     * of {route_id, route_name} of the routes in the area of that id; [] when there are none.
     */
    static JsonArray routeList(StubData d, StubRequest r) {
        String territory = r.body.trim().replace("\"", "");
        JsonArray a = new JsonArray();
        for (StubData.Route route : d.routes) {
            if (route.areaId != null && route.areaId.equals(territory)) {
                JsonObject o = new JsonObject();
                o.addProperty("route_id", route.routeId);
                o.addProperty("route_name", route.routeName);
                a.add(o);
            }
        }
        return a;
    }

    /**
     * The shops of the employee's routes (AvailableShopsService): AvailableShopPostDto {emp_id,
     * emp_code}. Answers AvailableShopResponseDto: isSuccess and availableShopListDto, one
     * AvailableShopListDto per shop, with its area, route, photo and city when the app sent them
     * (the area's name else); is_blocked for a blocked employee, is_failure "nouser" for an
     * unknown one.
     */
    static JsonObject availableShops(StubData d, State st, StubRequest r) {
        JsonObject in = MobileService.orEmpty(r.object());
        StubData.Employee e = d.employee(Json.str(in, "emp_code", "empCode"));
        String id = Json.str(in, "emp_id", "empId");
        if (e == null && id != null && id.trim().matches("\\d+")) {
            e = d.employeeById(Integer.parseInt(id.trim()));
        }
        JsonObject out = new JsonObject();
        if (e == null) {
            out.addProperty("is_failure", "nouser");
            return out;
        }
        if (e.blocked) {
            out.addProperty("is_blocked", "blocked");
            return out;
        }
        JsonArray list = new JsonArray();
        for (StubData.Route route : d.routesOf(e)) {
            StubData.Area area = d.area(route.areaId);
            for (StubData.Shop s : route.shops) {
                JsonObject o = new JsonObject();
                o.addProperty("areaName", area != null ? area.areaName : route.areaId);
                o.addProperty("routeName", route.routeName);
                o.addProperty("retailerName", s.retailerName);
                o.addProperty("retailerAddress", s.retailerAddress);
                o.addProperty("retailerOwnerName", s.retailerOwnerName);
                o.addProperty("retailerContactNumber", s.retailerContactNumber);
                o.addProperty("retailerPincode", s.retailerPincode);
                o.addProperty("retailerPhoto", st.photos.containsKey(s.retailerId) ? st.photos.get(s.retailerId) : "");
                o.addProperty("tinno", s.tinno);
                o.addProperty("city", st.cities.containsKey(s.retailerId) ? st.cities.get(s.retailerId)
                        : area != null ? area.areaName : null);
                o.addProperty("country", d.settings.country);
                o.addProperty("state", area != null ? area.state : e.state);
                o.addProperty("retailerDesc", s.retailerDesc);
                list.add(o);
            }
        }
        out.addProperty("isSuccess", "success");
        out.add("availableShopListDto", list);
        return out;
    }
}
