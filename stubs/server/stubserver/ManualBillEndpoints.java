// Stand-in for the app's own server: the endpoints of one part of the app (manual bills).
package stubserver;

import com.google.gson.JsonObject;

/** Handlers of rest/manualbillwebservice/*. */
final class ManualBillEndpoints {

    private ManualBillEndpoints() {
    }

    static void register(StubServer s) {
        StubData d = s.data();
        s.handle("manualbillwebservice/manualBillCheck", r -> manualBillCheck(d, r));
    }

    /**
     * Manual bill number check (ManualBillScreen's manualBillVerification): the app posts the bill
     * number it is about to use as the plain body (e.g. M_E2001_G2600042) to
     * manualBillCheck?billNo. Answers the plain text ERROR when a bill or a cancelled bill with
     * that number is already stored, SUCCESS when the number is free, and an empty body when no
     * number was sent (the app then asks the user to check the bill).
     */
    static String manualBillCheck(StubData d, StubRequest r) {
        String no = r.body.trim();
        if (no.isEmpty() && r.query.get("billNo") != null) {
            no = r.query.get("billNo").trim();
        }
        if (no.isEmpty()) {
            return "";
        }
        return used(d, no) ? "ERROR" : "SUCCESS";
    }

    private static boolean used(StubData d, String no) {
        for (JsonObject b : d.bills) {
            if (no.equalsIgnoreCase(Json.str(b, "billNo"))) {
                return true;
            }
        }
        for (JsonObject b : d.cancelledBills) {
            if (no.equalsIgnoreCase(Json.str(b, "billNo"))) {
                return true;
            }
        }
        return false;
    }
}
