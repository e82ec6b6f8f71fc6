// Stand-in for the app's own server: the rest/mobileservice paths of the start path (registration, login, logout, location, forgot password).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Handlers of rest/mobileservice/*. Request field names are those of the app's post DTOs
 * (RegistrationPostDto, LoginPostDto, ForgotPasswordPostDto, LogoutPostDto, LocationDataDto);
 * answers carry the fields RegistrationResponseDto, LoginResponseDto, LogoutResponseDto and
 * LocationResponseDto read.
 */
final class MobileService {

    private MobileService() {
    }

    static void register(StubServer s) {
        StubData d = s.data();
        s.handle("mobileservice/registration", r -> registration(d, r));
        s.handle("mobileservice/login", r -> login(d, r, false));
        s.handle("mobileservice/loginexists", r -> login(d, r, true));
        s.handle("mobileservice/forgotpassword", r -> forgotPassword(d, r));
        s.handle("mobileservice/logout", r -> logout(d, r));
        s.handle("mobileservice/submitlocation123", r -> location(d, r));
        s.handle("mobileservice/locationTracking", r -> location(d, r));
    }

    /**
     * Device registration (Registration, RegisterGcmService): {empcode, device_id, imei_no,
     * apkVersion}. Answers is_success, is_blocked for a blocked employee, is_nouser for an unknown
     * code.
     */
    static JsonObject registration(StubData d, StubRequest r) {
        JsonObject in = orEmpty(r.object());
        StubData.Registration reg = new StubData.Registration();
        reg.empcode = Json.str(in, "empcode", "emp_code", "empCode");
        reg.deviceId = Json.str(in, "device_id", "deviceId");
        reg.imeiNo = Json.str(in, "imei_no", "imeiNo");
        reg.apkVersion = Json.str(in, "apkVersion", "apk_version");
        reg.time = System.currentTimeMillis();
        StubData.Employee e = d.employee(reg.empcode);
        JsonObject out = new JsonObject();
        if (e == null) {
            reg.result = "nouser";
            out.addProperty("is_nouser", "nouser");
        } else if (e.blocked) {
            reg.result = "blocked";
            out.addProperty("is_blocked", "blocked");
        } else {
            reg.result = "success";
            out.addProperty("is_success", "success");
        }
        d.registrations.add(reg);
        return out;
    }

    /**
     * Login (Login.formJson): {emp_id, password, buildos, apkVersion, imei_no, version, latitude,
     * longitude}. loginexists is the same request sent after three refusals: a wrong password
     * there mails the employee that the attempts are over.
     * <ul>
     * <li>unknown code: is_no_user, is_failure "Password Incorrect" and no state (Login toasts
     * "Password Incorrect");</li>
     * <li>blocked: state + is_blocked (Login opens BlockedUser);</li>
     * <li>wrong password: state + is_failure "Password Incorrect" (shown, and counted towards
     * loginexists);</li>
     * <li>a KERALA_DIRECT_DISTRIBUTOR's employee: state + sub_distributor, refused by Login;</li>
     * <li>already logged in on another device (no logout since): state + is_already;</li>
     * <li>else state + is_success and the employee's data.</li>
     * </ul>
     */
    static JsonObject login(StubData d, StubRequest r, boolean attemptsOver) {
        JsonObject in = orEmpty(r.object());
        StubData.LoginAttempt a = new StubData.LoginAttempt();
        a.empCode = Json.str(in, "emp_id", "empId", "emp_code", "empcode");
        a.imeiNo = Json.str(in, "imei_no", "imeiNo");
        a.apkVersion = Json.str(in, "apkVersion", "apk_version");
        a.version = Json.str(in, "version", "version_no");
        a.buildos = Json.str(in, "buildos");
        a.latitude = Json.str(in, "latitude");
        a.longitude = Json.str(in, "longitude");
        a.path = r.name();
        a.time = System.currentTimeMillis();
        String password = Json.str(in, "password");
        StubData.Employee e = d.employee(a.empCode);
        JsonObject out = new JsonObject();
        out.addProperty("server_time", a.time);
        if (e == null) {
            a.result = "nouser";
            out.addProperty("is_no_user", "nouser");
            out.addProperty("is_failure", "Password Incorrect");
            d.logins.add(a);
            return out;
        }
        out.addProperty("state", e.state);
        StubData.Distributor dist = d.distributorOf(e);
        StubData.Session open = d.session(e.code);
        if (e.blocked) {
            a.result = "blocked";
            out.addProperty("is_blocked", "blocked");
        } else if (password == null || !password.equals(e.password)) {
            if (attemptsOver) {
                a.result = "attempts";
                d.sendMail(e.email, "Login attempts over",
                        "Dear " + e.name + ", four logins with a wrong password were tried for employee code "
                                + e.code + " from device " + a.imeiNo + ". Please contact your admin.");
                out.addProperty("is_failure", "Your attempts are over. Please check your mail");
                out.addProperty("isSentmail", e.email);
            } else {
                a.result = "password";
                out.addProperty("is_failure", "Password Incorrect");
            }
        } else if (dist != null && "KERALA_DIRECT_DISTRIBUTOR".equalsIgnoreCase(dist.type)) {
            a.result = "distributor";
            out.addProperty("sub_distributor", dist.type);
        } else if (open != null && !same(open.imeiNo, a.imeiNo)) {
            a.result = "already";
            out.addProperty("is_already", "Already logged in on device " + open.imeiNo);
        } else {
            a.result = "success";
            d.openSession(e, a.imeiNo);
            success(d, e, dist, out);
        }
        d.logins.add(a);
        return out;
    }

    /** The employee's data for a login that succeeded. */
    private static void success(StubData d, StubData.Employee e, StubData.Distributor dist, JsonObject out) {
        StubData.Settings st = d.settings;
        out.addProperty("is_success", "success");
        out.addProperty("emp_name", e.name);
        out.addProperty("emp_id", String.valueOf(e.empId));
        out.addProperty("role", e.role);
        out.addProperty("city", e.city);
        out.addProperty("country", st.country);
        out.addProperty("territory_id", e.territoryId);
        out.addProperty("office_close_time", e.officeCloseTime != null ? e.officeCloseTime : st.officeCloseTime);
        out.addProperty("location_post_interval", st.locationPostInterval);
        out.addProperty("shop_post_interval", st.shopPostInterval);
        out.addProperty("currentVersion", String.valueOf(st.dataVersion));
        // The app bills as the distributor; an employee of none bills as itself.
        if (dist != null) {
            out.addProperty("distributorId", dist.id);
            out.addProperty("distributorEmpCode", dist.empCode);
            out.addProperty("distributorName", dist.name);
            out.addProperty("distributor_tinno", dist.gstin);
            out.addProperty("sub_distributor", dist.type);
        } else {
            out.addProperty("distributorId", e.empId);
            out.addProperty("distributorEmpCode", e.code);
            out.addProperty("distributorName", e.name);
        }
        // Bill counters: the app keeps the last five digits of the last bill of each kind.
        List<JsonObject> bills = d.billsOf(e.code, dist != null ? dist.empCode : null);
        putIfSet(out, "bill_no", Payloads.lastBillNo(bills, b -> Payloads.isSale(b) && !"form8b".equalsIgnoreCase(Json.str(b, "tintype"))));
        putIfSet(out, "nonTinNumber", Payloads.lastBillNo(bills, b -> Payloads.isSale(b) && "form8b".equalsIgnoreCase(Json.str(b, "tintype"))));
        putIfSet(out, "returnBill", Payloads.lastBillNo(bills, Payloads::isReturn));
        putIfSet(out, "form8_bill", Payloads.lastBillNo(bills, Payloads::isTransfer));
        out.add("billingDiscountRestDtos", Payloads.discounts(d, e));
        out.add("headerFooterResponse", Payloads.headerFooter(e, dist));
        out.add("areas", Payloads.areas(d, e));
    }

    /**
     * Forgot password (ForgotPassword): {email_id, emp_code, imei_num}. When the mail address is
     * the employee's, the password is mailed to it and the answer holds "success"; else it holds
     * "failure" (the app looks only for those words).
     */
    static JsonObject forgotPassword(StubData d, StubRequest r) {
        JsonObject in = orEmpty(r.object());
        String mail = Json.str(in, "email_id", "emailId", "email");
        StubData.Employee e = d.employee(Json.str(in, "emp_code", "empcode", "emp_id"));
        JsonObject out = new JsonObject();
        if (e != null && !e.blocked && mail != null && e.email != null && e.email.equalsIgnoreCase(mail.trim())) {
            d.sendMail(e.email, "Your password", "Dear " + e.name + ", the password of employee code "
                    + e.code + " is " + e.password);
            out.addProperty("is_success", "success");
            out.addProperty("message", "Password sent to " + e.email);
        } else {
            out.addProperty("is_failure", "failure");
        }
        return out;
    }

    /**
     * Logout (LogoutService, TimerService, SaleandShop...): LogoutPostDto {emp_code (TimerService
     * sends the distributor's code of a distributor's employee), empId,
     * imei_no, is_logout, type manual|auto, latitude, longitude, shop_details, billingDtos,
     * billCancelDtos}. Keeps the shops, bills and cancels it carries (a new bill taken as
     * synchronization takes it: van stock, outstanding, mail) and ends the session.
     * Answers is_success; logout_extend (hours) for an automatic logout of an employee whose
     * close time may be put off, once a session; is_failure "blocked" / "no_user".
     */
    static JsonObject logout(StubData d, StubRequest r) {
        JsonObject in = orEmpty(r.object());
        StubData.Logout l = new StubData.Logout();
        l.empCode = Json.str(in, "emp_code", "logout_emp_code", "empCode");
        l.empId = Json.str(in, "empId", "emp_id");
        l.imeiNo = Json.str(in, "imei_no", "imeiNo");
        l.type = Json.str(in, "type");
        l.isLogout = Json.str(in, "is_logout");
        l.latitude = Json.str(in, "latitude");
        l.longitude = Json.str(in, "longitude");
        l.time = System.currentTimeMillis();
        l.body = in.deepCopy();
        StubData.Employee e = employeeOrDistributorsEmployee(d, l.empCode);
        if (e == null && l.empId != null && l.empId.trim().matches("\\d+")) {
            e = d.employeeById(Integer.parseInt(l.empId.trim()));
        }
        JsonObject out = new JsonObject();
        if (e == null) {
            l.result = "no_user";
            out.addProperty("is_failure", "no_user");
        } else if (e.blocked) {
            l.result = "blocked";
            out.addProperty("is_failure", "blocked");
        } else {
            List<JsonObject> shops = Json.objects(in, "shop_details");
            List<JsonObject> bills = Json.objects(in, "billingDtos");
            List<JsonObject> cancels = Json.objects(in, "billCancelDtos");
            l.shopCount = shops.size();
            l.billCount = bills.size();
            l.cancelCount = cancels.size();
            for (JsonObject s : shops) {
                keepShop(d, s);
            }
            for (JsonObject b : bills) {
                if (d.addBill(b)) {
                    SaleEndpoints.taken(d, e, b);
                }
            }
            d.cancelledBills.addAll(cancels);
            StubData.Session s = d.session(e.code);
            if ("auto".equalsIgnoreCase(l.type) && e.logoutExtendHours > 0 && s != null && s.extendedHours == 0) {
                s.extendedHours = e.logoutExtendHours;
                l.result = "extended";
                out.addProperty("is_success", "success");
                out.addProperty("logout_extend", String.valueOf(e.logoutExtendHours));
            } else {
                d.closeSession(e);
                l.result = "success";
                out.addProperty("is_success", "success");
            }
        }
        d.logouts.add(l);
        return out;
    }

    /** A shop the app sent, replacing an earlier one of the same shopId. */
    static void keepShop(StubData d, JsonObject shop) {
        String id = Json.str(shop, "shopId", "shop_id");
        if (id != null) {
            for (JsonObject s : d.postedShops) {
                if (id.equals(Json.str(s, "shopId", "shop_id"))) {
                    d.postedShops.remove(s);
                    break;
                }
            }
        }
        d.postedShops.add(shop);
    }

    /**
     * Location points (Login.postLocationData, LocationDataManager): an array of LocationDataDto
     * {lati, longi, time, imei_no, emp_code, emp_id} (one object is taken too). Keeps them and
     * answers is_success with the post intervals; pushmsg "@DeviceBlocked" when the employee is
     * blocked; is_failure "nouser" for an unknown employee, "failure" for no points.
     */
    static JsonObject location(StubData d, StubRequest r) {
        List<JsonObject> points = Json.objects(r.json());
        JsonObject out = new JsonObject();
        if (points.isEmpty()) {
            out.addProperty("is_failure", "failure");
            return out;
        }
        JsonObject first = points.get(0);
        StubData.Employee e = employeeOrDistributorsEmployee(d, Json.str(first, "emp_code", "empCode"));
        if (e == null) {
            out.addProperty("is_failure", "nouser");
            return out;
        }
        long now = System.currentTimeMillis();
        for (JsonObject p : points) {
            StubData.LocationPoint lp = new StubData.LocationPoint();
            String code = Json.str(p, "emp_code", "empCode");
            lp.empCode = code != null ? code : e.code;
            lp.empId = Json.str(p, "emp_id", "empId");
            lp.imeiNo = Json.str(p, "imei_no", "imeiNo");
            lp.lati = Json.str(p, "lati", "latitude");
            lp.longi = Json.str(p, "longi", "longitude");
            lp.time = Json.str(p, "time");
            lp.path = r.name();
            lp.received = now;
            d.locations.add(lp);
        }
        out.addProperty("is_success", "success");
        out.addProperty("shopUpload", d.settings.shopPostInterval);
        out.addProperty("locationInterval", d.settings.locationPostInterval);
        if (e.blocked) {
            out.addProperty("pushmsg", "@DeviceBlocked");
        }
        return out;
    }

    /**
     * The employee a request names: by the employee's own code or, as the app sends for an
     * employee who bills for a distributor (its user row keeps the distributor's code), the
     * distributor's employee who is logged in.
     */
    static StubData.Employee employeeOrDistributorsEmployee(StubData d, String code) {
        StubData.Employee e = d.employee(code);
        if (e != null || code == null) {
            return e;
        }
        for (StubData.Distributor dist : d.distributors) {
            if (code.trim().equalsIgnoreCase(dist.empCode)) {
                for (StubData.Employee emp : d.employees) {
                    if (emp.distributorId == dist.id && d.session(emp.code) != null) {
                        return emp;
                    }
                }
            }
        }
        return null;
    }

    static JsonObject orEmpty(JsonObject o) {
        return o == null ? new JsonObject() : o;
    }

    private static void putIfSet(JsonObject o, String name, String value) {
        if (value != null) {
            o.addProperty(name, value);
        }
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
