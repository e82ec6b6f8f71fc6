package background;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.Home;
import com.brivofen.velvirex.ecpl.Login;
import com.brivofen.velvirex.ecpl.NewShopDetails;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.manager.CommonManager;
import com.brivofen.velvirex.ecpl.services.ApkUpdateService;
import com.brivofen.velvirex.ecpl.services.AutoSyncService;
import com.brivofen.velvirex.ecpl.services.LocationService;
import com.brivofen.velvirex.ecpl.services.PostingService;
import com.brivofen.velvirex.ecpl.services.ReminderService;
import com.brivofen.velvirex.ecpl.services.StockUpdateService;
import com.brivofen.velvirex.ecpl.utils.Constant;
import com.brivofen.wifin.BillEASY.R;
import com.google.gson.JsonObject;
import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.TestActivity;
import com.velvirex.billing.database.KeralaBillingdb;
import com.velvirex.billing.receiver.NotificationReceiver;
import com.velvirex.billing.receiver.SyncReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubData;
import stubserver.StubServer;
import support.AppDriver;
import support.Phone;
import support.SaleDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's background jobs, each started by its trigger as the phone would start it
 * (the alarm, the broadcast, the network coming back, the boot, the job scheduler), with the
 * result checked in the stand-in server's data and in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    static final String ITEM = "CHILLI POWDER 250G";
    static final String SYNCED = "Sync data Successfully sent!!!!";

    final StubServer server = AppDriver.server();
    final StubData data = server.data();
    TimeZone zone;

    /**
     * The phone's clock reads 10:00, before the day's alarms come due (the 20:00 reminder, the
     * 23:30 end of day); each test fires the alarm it is about.
     */
    @Before
    public void morning() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(AppDriver.zoneAt(10));
    }

    @After
    public void clock() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void autoSyncPostsTheOfflineBillWhenTheNetworkReturns() {
        String billNo = offlineSale();
        assertFalse("offline, the bill is not posted", serverHasBill(billNo));
        assertTrue("the bill waits in the app", billsWaiting().contains(billNo));

        networkReturns();
        tap(AlertDialog.BUTTON_NEGATIVE, "Auto Sync");   // Sync Now
        runStartedService(AutoSyncService.class);
        waitFor("the sync ends", () -> ShadowToast.showedToast(SYNCED));

        assertTrue("the server holds the bill", serverHasBill(billNo));
        assertFalse("the app marks the bill sent", billsWaiting().contains(billNo));
    }

    @Test
    public void endOfDayAtTheSetTimePostsTheDayAndLogsOut() {
        String billNo = offlineSale();
        networkReturns();
        tap(AlertDialog.BUTTON_POSITIVE, "Auto Sync");   // Sync Later
        ShadowAlarmManager.ScheduledAlarm endOfDay = alarmFor(SyncReceiver.class);
        assertNotNull("logging in sets the end-of-day alarm", endOfDay);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(endOfDay.getTriggerAtMs());
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        int logouts = data.logouts.size();
        double stock = serverStockLine().qty;

        alarms().fireAlarm(endOfDay);
        AppDriver.next(Login.class);
        assertNull("the end-of-day alarm is cancelled", alarmFor(SyncReceiver.class));

        StubData.Logout out = data.logouts.get(logouts);
        assertEquals(SaleDriver.KERALA_EMPLOYEE, out.empCode);
        assertEquals("success", out.result);
        assertEquals(1, out.billCount);
        assertTrue("the day's bill reached the server", serverHasBill(billNo));
        assertEquals("the bill lowers the van's stock", stock - 2, serverStockLine().qty, 0.001);
        assertNull("the session is closed", data.session(SaleDriver.KERALA_EMPLOYEE));
        assertFalse(prefs().getBoolean("login", false));
        assertTrue("the posted day is cleared from the app", billsWaiting().isEmpty());
    }

    /** The end of day when the server answers with a page that is not JSON: the app still returns to Login. */
    @Test
    public void endOfDayWithAnAnswerThatIsNotJsonStillReturnsToLogin() {
        AppDriver.loginAs(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        ShadowAlarmManager.ScheduledAlarm endOfDay = alarmFor(SyncReceiver.class);
        assertNotNull("logging in sets the end-of-day alarm", endOfDay);
        server.handle("mobileservice/logout", r -> "<html><body>Service Unavailable</body></html>");

        alarms().fireAlarm(endOfDay);
        AppDriver.next(Login.class);
        AppDriver.idle(500);
        assertFalse(prefs().getBoolean("login", false));
        assertEquals("the logout is tried again", 1, prefs().getInt("autologout", 0));
    }

    @Test
    public void theServersNewStockComesIntoTheAppAndStockUpdateServiceTotalsIt() {
        AppDriver.loginAs(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        StubData.StockLine line = serverStockLine();
        double qty = line.qty;
        int version = data.settings.dataVersion;
        try {
            assertEquals("the app has the server's stock", serverStock(), stockQty(), 0.001);
            networkLost();
            // the office loads the van and publishes new master data
            line.qty = qty + 25;
            data.settings.dataVersion = version + 1;

            networkReturns();
            tap(AlertDialog.BUTTON_NEGATIVE, "Auto Sync");   // Sync Now
            runStartedService(AutoSyncService.class);
            runStartedService(StockUpdateService.class);
            waitFor("the sync ends", () -> ShadowToast.showedToast(SYNCED));
            double expected = serverStock();
            waitFor("the item's total follows the server's stock", () -> totalQty() == expected);
            assertEquals(expected, stockQty(), 0.001);
        } finally {
            line.qty = qty;
            data.settings.dataVersion = version;
        }
    }

    @Test
    public void shutdownStoresItsTimeAndAfterBootPostingAndLocationStartAgain() {
        AppDriver.loginAs(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        long before = System.currentTimeMillis();
        app().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        AppDriver.idle(100);
        long stored = new CommonManager(app()).getShutDownTime();
        assertTrue("the shutdown time is stored", stored >= before && stored <= System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(stored);
        assertEquals(c.get(Calendar.HOUR_OF_DAY), Constant.shut_down_hr);
        assertEquals(c.get(Calendar.MINUTE), Constant.shut_down_min);

        shadowOf(app()).clearStartedServices();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppDriver.idle(100);
        assertTrue("after boot PostingService starts", started(PostingService.class));
        assertTrue("after boot LocationService starts", started(LocationService.class));
        int points = data.locations.size();
        gpsFix(11.2588, 75.7804);
        runStartedService(LocationService.class);
        waitFor("after boot the location reaches the server", () -> data.locations.size() > points);
        assertEquals(11.2588, Double.parseDouble(data.locations.get(points).lati), 1e-6);
    }

    @Test
    public void theReminderShowsWhenOfflineAndTappingItOpensMenuScreen() {
        AppDriver.loginAs(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        ShadowAlarmManager.ScheduledAlarm reminder = alarmFor(NotificationReceiver.class);
        assertNotNull("logging in sets the reminder alarm", reminder);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(reminder.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30 * 60 * 1000, reminder.getIntervalMs());

        alarms().fireAlarm(reminder);
        AppDriver.idle(100);
        assertNull("online, no reminder", notification("It's about time"));

        networkLost();
        alarms().fireAlarm(alarmFor(NotificationReceiver.class));
        AppDriver.idle(100);
        Notification n = notification("It's about time");
        assertNotNull("offline, the reminder shows", n);
        assertEquals("Pls come on online", n.extras.getString(Notification.EXTRA_TEXT));

        tapNotification(n);
        AppDriver.next(MenuScreen.class);
    }

    @Test
    public void theUpdateIsOfferedOnlyWhenTheServerHasANewerVersion() throws Exception {
        int installed = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionCode;
        int serverVersion = data.settings.appVersionCode;
        try {
            AppDriver.loginAs(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
            data.settings.appVersionCode = installed;
            int asked = versionChecks();
            appStarts();
            runEnqueuedJob(ApkUpdateService.class, ApkUpdateService.JOB_ID);
            waitFor("the app asks the server's version", () -> versionChecks() > asked);
            AppDriver.idle(500);
            assertNull("same version: nothing offered", updateOverlay());
            assertFalse(prefs().getBoolean("isUpdateAval", false));

            data.settings.appVersionCode = installed + 1;
            appStarts();
            runEnqueuedJob(ApkUpdateService.class, ApkUpdateService.JOB_ID);
            waitFor("newer version: the update is offered", () -> updateOverlay() != null);
            assertTrue(prefs().getBoolean("isUpdateAval", false));
            assertTrue(text(updateOverlay()).contains("Please Update your app"));
        } finally {
            data.settings.appVersionCode = serverVersion;
        }
    }

    @Test
    public void testScreenRemindsWithReminderServiceAfterTheCutOffHour() {
        TestActivity morning = Robolectric.buildActivity(TestActivity.class).setup().get();
        AppDriver.click(morning, R.id.normal_dist);
        assertNull("before 14:00 no reminder is set", alarmFor(ReminderService.class));
        assertTrue("the direct distributor's sample route is stored",
                column("SELECT route_name FROM billRouteList").contains("route 0"));

        TimeZone.setDefault(AppDriver.zoneAt(15));
        TestActivity afternoon = Robolectric.buildActivity(TestActivity.class).setup().get();
        AppDriver.click(afternoon, R.id.normal_dist);
        ShadowAlarmManager.ScheduledAlarm reminder = alarmFor(ReminderService.class);
        assertNotNull("after 14:00 the reminder alarm is set", reminder);
        assertEquals(64285L, reminder.getIntervalMs());

        alarms().fireAlarm(reminder);
        runStartedService(ReminderService.class);
        waitFor("the reminder shows", () -> notification("It's about time") != null);
        assertEquals("Time's up", notification("It's about time").extras.getString(Notification.EXTRA_TEXT));

        AppDriver.click(afternoon, R.id.ok_pop);
        MenuScreen menu = AppDriver.next(MenuScreen.class);
        assertEquals("6", menu.getIntent().getStringExtra("role"));
    }

    /** PrintingService on a phone without Bluetooth says so and ends its work, as on any phone. */
    @Test
    public void printingServiceWithoutBluetoothStopsItself() {
        org.robolectric.shadows.ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        Service printing = Phone.start(new Intent(app(), com.brivofen.velvirex.ecpl.services.PrintingService.class));
        waitFor("PrintingService stops itself", () -> shadowOf(printing).isStoppedBySelf());
        assertTrue(ShadowToast.showedToast("Bluetooth is not available"));
    }

    /** PrintingService connects to the picked printer and stays connected after its start is handled. */
    @Test
    public void printingServiceKeepsThePrinterConnected() {
        SaleDriver.pairPrinter();
        app().getSharedPreferences("name", 0).edit()
                .putString(com.velvirex.billing.utils.Variables.PRINTERADD, SaleDriver.PRINTER_ADDRESS).commit();
        Intent start = new Intent(app(), com.brivofen.velvirex.ecpl.services.PrintingService.class);
        com.brivofen.velvirex.ecpl.services.PrintingService printing =
                (com.brivofen.velvirex.ecpl.services.PrintingService) Phone.start(start);
        waitFor("PrintingService connects", () -> printing.mChatService != null
                && printing.mChatService.getState() == com.velvirex.billing.utils.BluetoothChatService.STATE_CONNECTED);
        AppDriver.idle(2000);
        Phone.step();   // the phone ends the service if it stopped itself
        assertEquals("still connected to the printer", com.velvirex.billing.utils.BluetoothChatService.STATE_CONNECTED,
                printing.mChatService.getState());
        app().stopService(start);
        Phone.step();
    }

    // ---------------------------------------------------------------------------------------

    /**
     * Logs in as the Kerala biller, picks the printer, loses the network and sells: the bill is
     * printed and stored in the app, not posted. Returns its number.
     */
    private String offlineSale() {
        MenuScreen menu = SaleDriver.menu(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        SaleDriver.choosePrinter(menu);
        networkLost();
        Activity sale = SaleDriver.openSale(menu, R.id.menu_sale, SaleDriver.KERALA_ROUTE);
        SaleDriver.pickShop(sale, SaleDriver.KERALA_SHOP);
        SaleDriver.addItem(sale, ITEM, "2");
        Activity bill = SaleDriver.printSale(sale);
        String number = String.valueOf(((TextView) bill.findViewById(R.id.invoiseno_text_final)).getText())
                .replace("BILL No :", "").trim();
        AppDriver.idle(200);
        AppDriver.click(bill, R.id.print_but_final);
        AppDriver.click(bill, R.id.submit_btn);
        SaleDriver.readPrinter();
        AppDriver.next(MenuScreen.class);
        waitFor("the offline bill is stored", () -> billsWaiting().contains(number));
        return number;
    }

    private void networkLost() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle(100);
    }

    private void networkReturns() {
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle(200);
    }

    /** Taps a button of the app's open dialog with that title. */
    private static void tap(int which, String title) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the app shows its " + title + " dialog", d);
        assertTrue(d.isShowing());
        assertEquals(title, String.valueOf(shadowOf(d).getTitle()));
        d.getButton(which).performClick();
        AppDriver.idle(100);
    }

    private boolean serverHasBill(String billNo) {
        for (JsonObject b : data.bills) {
            if (b.has("billNo") && billNo.equals(b.get("billNo").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static List<String> billsWaiting() {
        return column("SELECT bill_id FROM billitems");
    }

    /** The server's stock line of the item in the Kerala biller's van. */
    private StubData.StockLine serverStockLine() {
        StubData.Employee e = data.employee(SaleDriver.KERALA_EMPLOYEE);
        for (StubData.Route r : data.routesOf(e)) {
            StubData.Van v = data.vanOf(e, r.routeId);
            if (v != null && r.routeName.equals(SaleDriver.KERALA_ROUTE)) {
                for (StubData.StockLine l : v.stock) {
                    if (ITEM.equals(data.item(l.itemId).itemName)) {
                        return l;
                    }
                }
            }
        }
        fail("the seed has no " + ITEM + " in the van of " + SaleDriver.KERALA_ROUTE);
        return null;
    }

    /** The server's stock of the item in all the Kerala biller's vans. */
    private double serverStock() {
        StubData.Employee e = data.employee(SaleDriver.KERALA_EMPLOYEE);
        double q = 0;
        for (StubData.Route r : data.routesOf(e)) {
            StubData.Van v = data.vanOf(e, r.routeId);
            for (StubData.StockLine l : v == null ? new ArrayList<StubData.StockLine>() : v.stock) {
                if (ITEM.equals(data.item(l.itemId).itemName)) {
                    q += l.qty;
                }
            }
        }
        return q;
    }

    /** The app's stock total of the item (StockUpdateService's Total_Qty), -1 when not there. */
    private static double totalQty() {
        List<String> l = column("SELECT Total_Qty FROM ECPLStockdetails WHERE stock_item = '" + ITEM + "'");
        return l.isEmpty() || l.get(0) == null ? -1 : Double.parseDouble(l.get(0));
    }

    /** The app's stock of the item (stock_qty of its stock rows). */
    private static double stockQty() {
        double q = 0;
        for (String s : column("SELECT stock_qty FROM ECPLStockdetails WHERE stock_item = '" + ITEM + "'")) {
            q += Double.parseDouble(s);
        }
        return q;
    }

    private int versionChecks() {
        int n = 0;
        for (String r : server.requestLog()) {
            if (r.contains("billingservice/versionCheck")) {
                n++;
            }
        }
        return n;
    }

    /** The update prompt ApkUpdateService lays over the screen (an overlay window), or null. */
    private static View updateOverlay() {
        ShadowWindowManagerImpl wm = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return v;
            }
        }
        return null;
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            return String.valueOf(((TextView) v).getText());
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
            }
        }
        return b.toString();
    }

    /**
     * What ApllicationECPL.onCreate does at every start of the app (API 23 and up): it queues the
     * update check. JobIntentService caches its enqueuer (and with it the JobScheduler of the
     * first application it saw) in a static map, which a new process starts without; Robolectric
     * keeps statics from one test's application to the next, so the cache is emptied first.
     */
    private static void appStarts() throws Exception {
        Field cache = android.support.v4.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        ApkUpdateService.enqueueWork(app(), new Intent());
    }

    /** Runs the job the app queued with JobScheduler, as the system's scheduler does. */
    private static void runEnqueuedJob(Class<? extends Service> cls, int jobId) {
        JobInfo job = ((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(jobId);
        assertNotNull("the app queued job " + jobId, job);
        assertEquals(cls.getName(), job.getService().getClassName());
        Phone.runJob(job);
    }

    /** The alarm the app set for that receiver or service, or null. */
    private static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> target) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            Intent i = a.operation == null ? null : shadowOf(a.operation).getSavedIntent();
            if (i != null && i.getComponent() != null && target.getName().equals(i.getComponent().getClassName())) {
                return a;
            }
        }
        return null;
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static Notification notification(String title) {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                return n;
            }
        }
        return null;
    }

    private static void tapNotification(Notification n) {
        try {
            n.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        AppDriver.idle(100);
    }

    private static void gpsFix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static boolean started(Class<? extends Service> cls) {
        for (Intent i : shadowOf(app()).getAllStartedServices()) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Runs the service the app started of that class, as the phone would. */
    private static Service runStartedService(Class<? extends Service> cls) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Intent started : shadowOf(app()).getAllStartedServices()) {
                if (started.getComponent() != null && cls.getName().equals(started.getComponent().getClassName())) {
                    shadowOf(app()).clearStartedServices();
                    return Phone.start(started);
                }
            }
            AppDriver.idle(50);
        }
        fail("the app did not start " + cls.getSimpleName());
        return null;
    }

    interface Check {
        boolean ok();
    }

    private static void waitFor(String what, Check c) {
        long end = System.currentTimeMillis() + AppDriver.TIMEOUT_MS;
        while (!c.ok()) {
            if (System.currentTimeMillis() > end) {
                fail("not within 30 s: " + what);
            }
            AppDriver.idle(50);
        }
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    private static List<String> column(String sql) {
        SQLiteDatabase db = new KeralaBillingdb(app()).open().getDatabaseObj();
        List<String> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    /** ApkUpdateService, run while offline with an update already found, reminds the user to connect and update. */
    @Test
    public void apkUpdateServiceRemindsOfflineToConnectAndUpdate() throws Exception {
        AppDriver.loginAs(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        prefs().edit().putBoolean("isUpdateAval", true).commit();
        networkLost();
        appStarts();
        runEnqueuedJob(ApkUpdateService.class, ApkUpdateService.JOB_ID);
        waitFor("the reminder shows", () -> ShadowToast.showedToast("Connect your Network and update your application."));
    }

    /** FusedLocationService: however often the app and its screens start one, one listener follows each provider. */
    @Test
    public void fusedLocationServiceKeepsOneListenerHoweverOftenScreensOpen() {
        AppDriver.loginAs(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        AppDriver.launch();
        AppDriver.next(com.velvirex.billing.SaleandShop.class);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            int listeners = 0;
            for (android.location.LocationListener l : shadowOf(lm).getLocationUpdateListeners(provider)) {
                listeners += l instanceof com.brivofen.velvirex.ecpl.services.FusedLocationService ? 1 : 0;
            }
            assertEquals(provider, 1, listeners);
        }
        gpsFix(11.2588, 75.7804);
        AppDriver.idle(100);
        assertEquals("the fix is still stored", 11.2588, Double.parseDouble(prefs().getString("latitude1", "0")), 1e-6);
    }

    // PostingService ------------------------------------------------------------------------

    /**
     * After boot PostingService sends the shop saved without a network; its start does not wait
     * for the server, since Android refuses the network on the main thread.
     */
    @Test
    public void postingServicePostsTheKeptShopOffTheMainThread() throws Exception {
        postingServiceKeepsAShop();
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        server.handle("mobileservice/storeshopinfo", r -> {
            release.await(10, TimeUnit.SECONDS);
            answered.set(true);
            return "{\"is_success\":\"success\"}";
        });
        postingServiceStarts();
        assertFalse("the service's start does not wait for the server", answered.get());
        release.countDown();
        waitFor("the runs of onCreate and onStart each stop the service", () -> postingServiceStops() == 2);
        assertEquals("the sent shop leaves the app", 0, postingServiceShopsKept());
    }

    /** A page that is not JSON in answer to the shops: PostingService keeps the shop and stops. */
    @Test
    public void postingServiceStopsOnAnAnswerThatIsNotJson() throws Exception {
        postingServiceKeepsAShop();
        server.handle("mobileservice/storeshopinfo", r -> "<html><body>Service Unavailable</body></html>");
        postingServiceStarts();
        waitFor("the runs of onCreate and onStart each stop the service", () -> postingServiceStops() == 2);
        assertEquals("the shop is kept to be sent again", 1, postingServiceShopsKept());
    }

    /** The server answers that the employee is deleted, without is_blocked: PostingService stops. */
    @Test
    public void postingServiceStopsOnADeletedAnswer() throws Exception {
        postingServiceKeepsAShop();
        server.handle("mobileservice/storeshopinfo", r -> "{\"is_deleted\":\"deleted\"}");
        postingServiceStarts();
        waitFor("the runs of onCreate and onStart each stop the service", () -> postingServiceStops() == 2);
    }

    /** The shop-visit employee saves a new shop without a network: the app keeps it to send later. */
    private void postingServiceKeepsAShop() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        NewShopDetails s = AppDriver.next(NewShopDetails.class);
        AppDriver.idle(300);
        Spinner route = (Spinner) s.findViewById(R.id.shop_detail_routename_spinner);
        for (int i = 0; i < route.getAdapter().getCount(); i++) {
            if ("Kozhikode Town".equals(route.getAdapter().getItem(i))) {
                route.setSelection(i);
            }
        }
        AppDriver.idle(300);
        AppDriver.type(s, R.id.shop_detail_shopname_auto, "GREEN LEAF STORES");
        AppDriver.type(s, R.id.shop_detail_ownername, "Ramesh K");
        AppDriver.type(s, R.id.shop_detail_address, "Beach Road, Kozhikode");
        AppDriver.type(s, R.id.shop_detail_phonenumber, "9847012345");
        AppDriver.type(s, R.id.shop_detail_pincode, "673032");
        AppDriver.click(s, R.id.shop_detail_capture);
        AppDriver.idle(300);
        Intent camera = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Phone.takePhoto(camera);
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
        AppDriver.idle(300);
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        AppDriver.click(s, R.id.shop_detail_save);
        AppDriver.next(Home.class);
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        assertEquals("the shop is kept", 1, postingServiceShopsKept());
    }

    /** The phone boots: the app starts PostingService, and the phone runs it. */
    private void postingServiceStarts() {
        while (shadowOf(app()).getNextStoppedService() != null) {
            // earlier stops are not this run's
        }
        shadowOf(app()).clearStartedServices();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppDriver.idle(100);
        runStartedService(PostingService.class);
    }

    /** The shops the app keeps to send (shop_details), read through a handle of the test's own. */
    private static int postingServiceShopsKept() {
        String file = app().getDatabasePath(KeralaDatabaseHelper.DB_NAME).getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT * FROM shop_details", null)) {
            return c.getCount();
        }
    }

    private int postingServiceStops;

    /** How often the app has stopped PostingService since it started it. */
    private int postingServiceStops() {
        for (Intent i; (i = shadowOf(app()).getNextStoppedService()) != null; ) {
            if (i.getComponent() != null && PostingService.class.getName().equals(i.getComponent().getClassName())) {
                postingServiceStops++;
            }
        }
        return postingServiceStops;
    }
}
