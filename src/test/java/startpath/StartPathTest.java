/*
 * Drives the app under Robolectric from the launcher through registration, login for each role,
 * refused and unanswered logins, forgot password, blocked employees, the SaleandShop menus, manual
 * and timed logout, and location upload. Each test compares what the app did with what the
 * StubServer recorded in its StubData, and with the default preferences and the app's SQLite
 * tables. Most tests begin with toLogin or AppDriver.loginAs. runStartedService performs a service
 * the app only asked to start. Tests that change shared StubData or stop the server put it back in
 * a finally block.
 */
package startpath;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.BlockedUser;
import com.brivofen.velvirex.ecpl.ForgotPassword;
import com.brivofen.velvirex.ecpl.Home;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.Registration;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.receiver.LocationAlarmReceiver;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.LogoutService;
import com.brivofen.velvirex.ecpl.services.TimerService;
import com.brivofen.wifin.BillEASY.R;
import com.brivofen.velvirex.hierarchy.ecpl.HeieraricalReport;
import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.SaleandShop;
import com.velvirex.billing.database.KeralaBillingdb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import stubserver.StubData;
import stubserver.StubServer;
import support.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The start path, each job from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * The StubData lists may already hold entries from earlier steps, so tests take a list's size
     * before acting and read entries from that index on.
     */
    final StubServer server = AppDriver.server();
    final StubData data = server.data();

    @Test
    public void firstLaunchRegistersTheDeviceAndASecondLaunchSkipsRegistration() {
        // The count is taken first so the check below is relative: one new registration, whatever
        // was there before.
        int before = data.registrations.size();

        toLogin("E1001");

        // The newest registration is the last entry, the one the toLogin call just made.
        StubData.Registration reg = data.registrations.get(data.registrations.size() - 1);
        assertEquals(before + 1, data.registrations.size());
        assertEquals("E1001", reg.empcode);
        assertEquals("success", reg.result);
        assertTrue("the GCM registration id is sent", reg.deviceId != null && reg.deviceId.length() > 3);
        assertTrue(prefs().getBoolean("registered", false));

        // A second launch goes straight through to Login, and the unchanged count proves the
        // device did not register again.
        AppDriver.launch();
        AppDriver.next(Login.class);
        assertEquals(before + 1, data.registrations.size());
    }

    @Test
    public void loginStoresTheEmployeesDataAndOpensSaleandShop() {
        // loginAs returns the screen the app lands on after a successful login, so the class of
        // that activity shows how the role was routed.
        Activity landed = AppDriver.loginAs("E1001", "pass1001");

        assertEquals(SaleandShop.class, landed.getClass());
        StubData.LoginAttempt attempt = data.logins.get(data.logins.size() - 1);
        assertEquals("E1001", attempt.empCode);
        assertEquals("success", attempt.result);
        assertTrue(prefs().getBoolean("login", false));
        // the user row: the distributor E1001 bills for, and E1001 for logging out
        List<String> user = row(new KeralaDatabaseHelper(app()).open().getDatabaseObj(),
                "SELECT emp_code, logout_emp_code, role, state FROM user");
        assertEquals(List.of("KDIST01", "E1001", "6", "Kerala"), user);
        // the employee's routes, the van's stock with two tax rows per item, discounts, header
        assertEquals(List.of("11", "12"), column(billing(), "SELECT route_id FROM billRouteList ORDER BY route_id"));
        // Each stock row must have at least two tax rows. For example, 5 stock rows need 10 or
        // more rows in tax.
        int stock = column(billing(), "SELECT stock_id FROM ECPLStockdetails").size();
        assertTrue(stock > 0);
        assertTrue(column(billing(), "SELECT item_id FROM tax").size() >= 2 * stock);
        // The seeded data gives exactly three discount rows, so any other count means rows were
        // dropped or loaded twice.
        assertEquals(3, column(billing(), "SELECT id FROM discount").size());
        assertEquals(List.of("Malabar Spice Agencies"), column(billing(), "SELECT agencyName FROM headerfooter"));
    }

    @Test
    public void aShopVisitEmployeeLandsOnHome() {
        // Routing depends on the employee's role: E1002 lands on Home, where E1001 lands on
        // SaleandShop.
        assertEquals(Home.class, AppDriver.loginAs("E1002", "pass1002").getClass());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheAppsMessage() {
        Activity login = toLogin("E1001");
        AppDriver.type(login, R.id.login_empid_txt, "E1001");
        AppDriver.type(login, R.id.login_pwd_txt, "wrong");
        AppDriver.click(login, R.id.login_loginbtn);
        // Idling 1500 ms lets the login request finish and its answer reach the screen before the
        // checks run.
        AppDriver.idle(1500);

        // The server recorded this attempt as refused for the password, and the app shows the
        // matching text in its error view.
        assertEquals("password", data.logins.get(data.logins.size() - 1).result);
        assertEquals("Password Incorrect", ((TextView) login.findViewById(R.id.login_errortxt)).getText().toString());
        assertTrue(login.findViewById(R.id.login_error).isShown());
        assertFalse("the app stays on Login", login.isFinishing());
        assertFalse(prefs().getBoolean("login", false));
    }

    @Test
    public void aLoginThatGetsNoAnswerCanBeTriedAgain() throws Exception {
        Activity login = toLogin("E1001");
        // The port is kept so the server can listen again at the address the app registered with.
        // While it is stopped, the request gets no answer.
        int port = server.port();
        server.stop();
        try {
            AppDriver.type(login, R.id.login_empid_txt, "E1001");
            AppDriver.type(login, R.id.login_pwd_txt, "pass1001");
            AppDriver.click(login, R.id.login_loginbtn);
            AppDriver.idle(1500);
            assertEquals("Please check your Network Connection", ShadowToast.getTextOfLatestToast());
        } finally {
            // This runs in finally so the server comes back even when the toast check fails, and
            // later steps can still reach it.
            server.listen(port);
        }
        // The fields still hold the code and password, so tapping again without retyping must now
        // log in.
        AppDriver.click(login, R.id.login_loginbtn);
        assertEquals(SaleandShop.class, AppDriver.next(Activity.class).getClass());
    }

    @Test
    public void anEmptyPasswordIsCaughtByTheAppBeforeAnyRequest() {
        Activity login = toLogin("E1001");
        // The request count is compared after the tap to prove that the app sent nothing to the
        // server.
        int requests = server.requestLog().size();
        AppDriver.type(login, R.id.login_empid_txt, "E1001");
        AppDriver.click(login, R.id.login_loginbtn);
        AppDriver.idle(500);

        assertEquals("Please enter the details", ShadowToast.getTextOfLatestToast());
        // getError returns a CharSequence that may be null. String.valueOf turns null into "null",
        // so a missing error fails the comparison instead of throwing.
        assertEquals("required", String.valueOf(((EditText) login.findViewById(R.id.login_pwd_txt)).getError()));
        assertEquals(requests, server.requestLog().size());
    }

    @Test
    public void forgotPasswordMailsThePasswordAndReturnsToLogin() {
        Activity login = toLogin("E1001");
        AppDriver.click(login, R.id.login_forgotlink);
        ForgotPassword forgot = AppDriver.next(ForgotPassword.class);
        AppDriver.type(forgot, R.id.forgotpwd_empid_txt, "anil.kumar@example.com");
        AppDriver.type(forgot, R.id.forgotpwd_empcode_txt, "E1001");
        AppDriver.click(forgot, R.id.forgot_submitbtn);
        AppDriver.idle(1500);

        // mailsTo picks mails by recipient. The newest one must carry E1001's password from the
        // seed.
        List<StubData.Mail> mails = data.mailsTo("anil.kumar@example.com");
        assertFalse(mails.isEmpty());
        assertTrue(mails.get(mails.size() - 1).text.contains("pass1001"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Email has been sent to you.Please check your mail", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button is what returns the app to Login.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.next(Login.class);
    }

    @Test
    public void forgotPasswordOpensOnAPhoneWithoutBluetooth() {
        Activity login = toLogin("E1001");
        // Bluetooth is turned off only after toLogin, so registration and login run as usual and
        // only ForgotPassword starts without an adapter.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        AppDriver.click(login, R.id.login_forgotlink);
        AppDriver.next(ForgotPassword.class);
    }

    @Test
    public void backWhileTheForgotPasswordRequestRunsLeavesNoDialogBehind() {
        Activity login = toLogin("E1001");
        AppDriver.click(login, R.id.login_forgotlink);
        ForgotPassword forgot = AppDriver.next(ForgotPassword.class);
        // The request is sent without idling, so its answer is still pending when the screen
        // closes on the next line.
        askForThePassword(forgot);
        // Back comes before the looper hands the request's answer to the screen
        forgot.onBackPressed();
        AppDriver.next(Login.class);
        mailedAndNoDialogLeft();
    }

    @Test
    public void aRotationWhileTheForgotPasswordRequestRunsLeavesNoDialogBehind() {
        toLogin("E1001");
        // The screen is built through its own controller instead of the forgot link, so recreate
        // can destroy it and rebuild it the way a rotation would.
        ActivityController<ForgotPassword> forgot = Robolectric.buildActivity(ForgotPassword.class).setup();
        askForThePassword(forgot.get());
        // the phone turns before the looper hands the request's answer to the screen
        forgot.recreate();
        mailedAndNoDialogLeft();
    }

    /** Types E1001's mail address and code into ForgotPassword and taps Submit. */
    private static void askForThePassword(ForgotPassword forgot) {
        AppDriver.type(forgot, R.id.forgotpwd_empid_txt, "anil.kumar@example.com");
        AppDriver.type(forgot, R.id.forgotpwd_empcode_txt, "E1001");
        // performClick is called directly, with no idle afterwards, so the request's answer is
        // still outstanding when the caller's next step runs.
        forgot.findViewById(R.id.forgot_submitbtn).performClick();
    }

    /** The password went out by mail, and no dialog was left on the closed screen. */
    private void mailedAndNoDialogLeft() {
        // The idle delivers the pending answer after the screen is already gone.
        AppDriver.idle(1500);
        assertFalse(data.mailsTo("anil.kumar@example.com").isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both outcomes pass: no dialog was ever made, or one was made but is not showing.
        assertTrue("no dialog on the closed screen", dialog == null || !dialog.isShowing());
    }

    @Test
    public void aBlockedEmployeeLandsOnBlockedUserAndStaysThereOnTheNextLaunch() {
        Activity login = toLogin("E1001");
        // The device was registered for E1001, but the Login fields accept another employee. The
        // server treats E9001 as blocked.
        AppDriver.type(login, R.id.login_empid_txt, "E9001");
        AppDriver.type(login, R.id.login_pwd_txt, "pass9001");
        AppDriver.click(login, R.id.login_loginbtn);
        AppDriver.next(BlockedUser.class);

        assertEquals("blocked", data.logins.get(data.logins.size() - 1).result);
        assertTrue(prefs().getBoolean("blocked", false));
        // The blocked flag kept in preferences sends a fresh launch back to BlockedUser, skipping
        // Login.
        AppDriver.launch();
        AppDriver.next(BlockedUser.class);
    }

    @Test
    public void saleandShopOpensHomeMenuScreenAndTheHierarchyReport() {
        Activity saleandShop = AppDriver.loginAs("E1001", "pass1001");
        AppDriver.click(saleandShop, R.id.shopimageButton);
        Home home = AppDriver.next(Home.class);
        home.onBackPressed();
        saleandShop = AppDriver.next(SaleandShop.class);

        AppDriver.click(saleandShop, R.id.saleimageButton);
        // The sale button opens a popup window instead of a new screen, and its text greets the
        // employee code that logged in.
        TextView hello = (TextView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.saletxtView);
        assertEquals("Hello E1001", hello.getText().toString());
        // Closing the popup is what opens MenuScreen. Back from MenuScreen then returns to
        // SaleandShop.
        AppDriver.click(saleandShop, R.id.btn_close_popup);
        AppDriver.next(MenuScreen.class).onBackPressed();
        saleandShop = AppDriver.next(SaleandShop.class);
        AppDriver.click(saleandShop, R.id.report_layout);
        AppDriver.next(HeieraricalReport.class);
    }

    @Test
    public void saleandShopLogsOutWhenNoVanIsLoadedForTheEmployee() {
        // E1001's vans are first gathered into a separate list, so removeAll does not change
        // data.vans while the loop reads it. The finally block adds the same objects back.
        List<StubData.Van> vans = new ArrayList<>();
        for (StubData.Van v : data.vans) {
            if ("E1001".equals(v.employeeCode)) {
                vans.add(v);
            }
        }
        data.vans.removeAll(vans);
        try {
            int logouts = data.logouts.size();
            AppDriver.loginAs("E1001", "pass1001");
            AppDriver.next(Login.class);

            assertTrue(ShadowToast.showedToast("Sorry , Something went wrong.."));
            // The logouts index points at the first logout made after this login, the one the app
            // forced because no van was loaded.
            StubData.Logout out = data.logouts.get(logouts);
            assertEquals("E1001", out.empCode);
            // The forced logout is recorded with the type manual, and the server no longer holds a
            // session for E1001.
            assertEquals("manual", out.type);
            assertFalse(prefs().getBoolean("login", false));
            assertNull(data.session("E1001"));
        } finally {
            data.vans.addAll(vans);
        }
    }

    @Test
    public void logoutFromHomeRunsLogoutServiceAndReturnsToLogin() {
        Activity home = AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_logout);
        // The logout tap only asks for LogoutService to start, so the test runs the service itself
        // before Login can appear.
        runStartedService(LogoutService.class);
        AppDriver.next(Login.class);

        StubData.Logout out = data.logouts.get(data.logouts.size() - 1);
        assertEquals("E1002", out.empCode);
        assertEquals("success", out.result);
        assertFalse(prefs().getBoolean("login", false));
        // A successful logout also empties the user table that login filled.
        assertTrue(column(new KeralaDatabaseHelper(app()).open().getDatabaseObj(), "SELECT emp_code FROM user").isEmpty());
    }

    @Test
    public void logoutOfAnEmployeeBlockedMeanwhileOpensBlockedUser() {
        Activity home = AppDriver.loginAs("E1002", "pass1002");
        // The employee is blocked only after login, so it is the logout answer that reports the
        // block. The flag is cleared in finally for later steps.
        data.employee("E1002").blocked = true;
        try {
            AppDriver.click(home, R.id.home_logout);
            runStartedService(LogoutService.class);
            AppDriver.next(BlockedUser.class);
        } finally {
            data.employee("E1002").blocked = false;
        }
        assertEquals("blocked", data.logouts.get(data.logouts.size() - 1).result);
        assertTrue(prefs().getBoolean("blocked", false));
    }

    @Test
    public void aRelaunchOpensTheScreenOfTheUsersRoleAndBackThereLeavesTheAppLoggedIn() {
        AppDriver.loginAs("E1002", "pass1002");
        int logouts = data.logouts.size();
        // The relaunch while still logged in opens the role's screen, Home for E1002, with no
        // Login in between.
        AppDriver.launch();
        Home home = AppDriver.next(Home.class);
        home.onBackPressed();
        AppDriver.idle(1500);

        assertTrue(home.isFinishing());
        // Back only finishes Home: no activity is started, no logout is sent, and the session and
        // login flag remain.
        assertNull("Back opens no screen", shadowOf(app()).getNextStartedActivity());
        assertEquals(logouts, data.logouts.size());
        assertNotNull(data.session("E1002"));
        assertTrue(prefs().getBoolean("login", false));
    }

    @Test
    public void aRelaunchWithOnlyApproximateLocationGoesOnToLogin() {
        toLogin("E1001");
        // toLogin granted the permissions that were asked for. Denying only fine location leaves
        // the app with approximate location on this launch.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver.launch();
        AppDriver.next(Login.class);
    }

    @Test
    public void timerServiceLogsOutAtTheOfficeCloseTimeTheServerGives() {
        // untilClose is the time in milliseconds from the login to 30 s past the office close
        // time.
        long untilClose = loginBeforeTheCloseTime("E1001", "pass1001", SaleandShop.class);
        int logouts = data.logouts.size();
        runStartedService(TimerService.class);

        // Advancing by untilClose minus 60000 stops 30 s before the close time, so no logout may
        // be recorded yet. The extra minute then moves to 30 s past it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(untilClose - 60000));
        AppDriver.idle(1500);
        assertEquals("not before the close time", logouts, data.logouts.size());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        AppDriver.next(Login.class);

        StubData.Logout out = data.logouts.get(logouts);
        assertEquals("auto", out.type);
        assertEquals("success", out.result);
        assertNull(data.session("E1001"));
        assertFalse(prefs().getBoolean("login", false));
    }

    @Test
    public void aCloseTimePutOffByTheServerLogsOutOnlyAtTheNewTime() {
        long untilClose = loginBeforeTheCloseTime("E1002", "pass1002", Home.class);
        int logouts = data.logouts.size();
        runStartedService(TimerService.class);

        // E1002's close time is put off by an hour (seed.json logoutExtendHours 1)
        ShadowSystemClock.advanceBy(Duration.ofMillis(untilClose));
        // Polls up to 100 times at 100 ms, about 10 s of idling, until the first auto logout
        // appears. The further 3000 ms idle then shows that no second logout follows.
        for (int i = 0; i < 100 && data.logouts.size() == logouts; i++) {
            AppDriver.idle(100);
        }
        AppDriver.idle(3000);
        assertEquals("one auto logout at the close time", logouts + 1, data.logouts.size());
        assertEquals("extended", data.logouts.get(logouts).result);
        // An extended answer leaves the session and the login flag in place.
        assertNotNull(data.session("E1002"));
        assertTrue(prefs().getBoolean("login", false));

        // One hour later the put-off close time is reached, and this time the logout succeeds.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        AppDriver.next(Login.class);
        assertEquals("success", data.logouts.get(logouts + 1).result);
        assertNull(data.session("E1002"));
    }

    /**
     * Logs the employee in 1-2 hours before the server's office close time (the timer runs on from
     * there) and reopens the app on the screen of his role; gives the time from the login to 30 s
     * past the close time.
     */
    private long loginBeforeTheCloseTime(String emp, String password, Class<? extends Activity> screen) {
        // officeCloseTime is split on the colon into hour and minute. For example, 18:30 gives 18
        // and 30.
        String[] closeTime = data.settings.officeCloseTime.split(":");
        Activity login = toLogin(emp);
        // The default time zone is set before the login so that the app's clock and the Calendar
        // below both read local time in a zone chosen from the close hour minus two.
        TimeZone.setDefault(AppDriver.zoneAt(Integer.parseInt(closeTime[0]) - 2));
        AppDriver.type(login, R.id.login_empid_txt, emp);
        AppDriver.type(login, R.id.login_pwd_txt, password);
        AppDriver.click(login, R.id.login_loginbtn);
        AppDriver.next(screen);
        // Calendar.getInstance uses the default zone set above. For example, a login at 16:40
        // local with close time 18:30 gives 18:30:30 that day, and the method returns 110.5
        // minutes in milliseconds.
        Calendar close = Calendar.getInstance();
        long loggedIn = data.logins.get(data.logins.size() - 1).time;
        close.setTimeInMillis(loggedIn);
        close.set(Calendar.HOUR_OF_DAY, Integer.parseInt(closeTime[0]));
        close.set(Calendar.MINUTE, Integer.parseInt(closeTime[1]));
        close.set(Calendar.SECOND, 30);
        // The relaunch must land on the same role screen, with the timer counting on from the
        // recorded login time.
        AppDriver.launch();
        AppDriver.next(screen);
        return close.getTimeInMillis() - loggedIn;
    }

    @Test
    public void locationPointsTakenOnTheLocationAlarmReachTheServer() {
        AppDriver.loginAs("E1001", "pass1001");
        int points = data.locations.size();
        // A GPS fix is set before the alarm fires, so the location service has a position to read.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(11.2588);
        fix.setLongitude(75.7804);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm locationAlarm = null;
        // Scans every scheduled alarm and keeps the last one whose saved intent targets
        // LocationAlarmReceiver.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // An alarm with no PendingIntent has no saved intent and is skipped.
            Intent i = a.operation == null ? null : shadowOf(a.operation).getSavedIntent();
            if (i != null && i.getComponent() != null
                    && LocationAlarmReceiver.class.getName().equals(i.getComponent().getClassName())) {
                locationAlarm = a;
            }
        }
        assertNotNull("the app sets the location alarm", locationAlarm);
        alarms.fireAlarm(locationAlarm);
        // The receiver only asks for LocationService to start, so the test runs the service itself
        // and then idles while the point is uploaded.
        AppDriver.idle(200);
        runStartedService(LocationService.class);
        AppDriver.idle(1500);

        assertEquals(points + 1, data.locations.size());
        StubData.LocationPoint p = data.locations.get(points);
        // The point is sent under the user row's emp_code, KDIST01, not under E1001.
        assertEquals("KDIST01", p.empCode);
        // Coordinates arrive as strings, so they are parsed and compared within 1e-6 degrees.
        assertEquals(11.2588, Double.parseDouble(p.lati), 1e-6);
        assertEquals(75.7804, Double.parseDouble(p.longi), 1e-6);
        assertTrue("sent points are cleared",
                column(new KeralaDatabaseHelper(app()).open().getDatabaseObj(), "SELECT lati FROM location").isEmpty());
    }

    // ---------------------------------------------------------------------------------------

    /** From the launcher through registration to the Login screen. */
    private Activity toLogin(String code) {
        Activity splash = AppDriver.launch();
        // The splash screen takes the stub server's base address, so every later request goes to
        // that server.
        AppDriver.type(splash, R.id.ipAddress, server.baseAddress());
        AppDriver.click(splash, R.id.register);
        // Register asks for permissions. Granting exactly the requested set lets the flow go on to
        // Registration.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        Registration registration = AppDriver.next(Registration.class);
        AppDriver.type(registration, R.id.devicereg_empid_txt, code);
        AppDriver.click(registration, R.id.devicereg_submitbtn);
        return AppDriver.next(Login.class);
    }

    /** Runs the service the app started last of that class, as the phone would. */
    private void runStartedService(Class<? extends Service> cls) {
        // Polls up to 100 times, idling 50 ms between tries, so about 5 s, for a started-service
        // intent of the given class. If none appears, the test fails.
        for (int i = 0; i < 100; i++) {
            for (Intent started : shadowOf(app()).getAllStartedServices()) {
                if (started.getComponent() != null && cls.getName().equals(started.getComponent().getClassName())) {
                    // The started list is cleared before the service runs, so a later call finds
                    // only intents started after this one.
                    shadowOf(app()).clearStartedServices();
                    // The service is built from the app's own intent, so its extras are kept. It
                    // is created and given one start command with flags 0 and start id 1.
                    Robolectric.buildService(cls, started).create().startCommand(0, 1);
                    return;
                }
            }
            AppDriver.idle(50);
        }
        fail("the app did not start " + cls.getSimpleName());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    private static android.database.sqlite.SQLiteDatabase billing() {
        return new KeralaBillingdb(app()).open().getDatabaseObj();
    }

    /**
     * Reads the first column of every result row as a string, in query order. A query with no rows
     * gives an empty list.
     */
    private static List<String> column(android.database.sqlite.SQLiteDatabase db, String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    /**
     * Reads every column of the last result row as strings. The assertion fails the test when the
     * query returns no rows.
     */
    private static List<String> row(android.database.sqlite.SQLiteDatabase db, String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            // moveToLast is false on an empty cursor, so a missing row fails here instead of
            // inside getString.
            assertTrue(c.moveToLast());
            for (int i = 0; i < c.getColumnCount(); i++) {
                out.add(c.getString(i));
            }
        }
        return out;
    }
}
