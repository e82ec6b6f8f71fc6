// Stand-in for the app's own server: the rest/billingservice paths done so far (versionCheck).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/** Handlers of rest/billingservice/*. */
final class BillingService {

    private BillingService() {
    }

    static void register(StubServer s) {
        StubData d = s.data();
        s.handle("billingservice/versionCheck", r -> versionCheck(d, r));
    }

    /**
     * Version check (CheckNewAppVersion, AllVersionData): VersionRestPostDto {emp_id, imei_no,
     * version_no} where version_no is the installed app's versionCode (one object, or the list
     * AllVersionData builds). Answers the VersionResponseDto fields: versionNo, the newest app
     * versionCode the server has (the app offers an update when it is above its own), status
     * "newversion" or "uptodate" against the version_no sent; for a known employee also
     * employeeMasterRestDto and is_success, or is_blocked when blocked. appVersion is the newest
     * version name.
     */
    static JsonObject versionCheck(StubData d, StubRequest r) {
        List<JsonObject> in = Json.objects(r.json());
        JsonObject first = in.isEmpty() ? new JsonObject() : in.get(0);
        String code = Json.str(first, "emp_id", "emp_code", "empCode");
        double sent = Json.num(first, 0, "version_no", "versionCode");
        StubData.Employee e = d.employee(code);
        JsonObject out = new JsonObject();
        out.addProperty("versionNo", d.settings.appVersionCode);
        out.addProperty("appVersion", d.settings.appVersion);
        out.addProperty("status", d.settings.appVersionCode > sent ? "newversion" : "uptodate");
        if (e == null) {
            return out;
        }
        if (e.blocked) {
            out.addProperty("is_blocked", "blocked");
            return out;
        }
        out.addProperty("is_success", "success");
        StubData.Distributor dist = d.distributorOf(e);
        StubData.Session s = d.session(e.code);
        JsonObject master = new JsonObject();
        master.addProperty("distributorid", dist != null ? dist.id : e.empId);
        master.addProperty("distributorname", dist != null ? dist.name : e.name);
        master.addProperty("distributorcode", dist != null ? dist.empCode : e.code);
        master.addProperty("distributormobileImei", s != null ? s.imeiNo : Json.str(first, "imei_no"));
        if (e.role != null && e.role.trim().matches("\\d+")) {
            master.addProperty("rollid", Integer.parseInt(e.role.trim()));
        }
        out.add("employeeMasterRestDto", master);
        return out;
    }

}
