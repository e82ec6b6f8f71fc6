package hierarchy;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.Home;
import com.brivofen.velvirex.hierarchy.ecpl.FilterActivity;
import com.brivofen.velvirex.hierarchy.ecpl.HeieraricalReport;
import com.brivofen.velvirex.hierarchy.ecpl.OutOfStockReport;
import com.brivofen.velvirex.hierarchy.ecpl.ShopDetailReport;
import com.brivofen.velvirex.hierarchy.ecpl.ShopReport;
import com.brivofen.velvirex.hierarchy.ecpl.StockReport;
import com.brivofen.velvirex.hierarchy.pojo.NonActiveUserDto;
import com.brivofen.wifin.BillEASY.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvirex.billing.SaleandShop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubData;

import support.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The hierarchy reports against the tree of stubs/data/hierarchy.json: the hierarchy report as the
 * van salesman E1001, the filtered reports as E1002 (over Kerala, where the Kozhikode officer has
 * the vans E1001 and E9001 of Malabar Spice Agencies (501), and Tamil Nadu, where the Coimbatore
 * officer has E2001 of 502 and E3001 of Bengaluru Masala Traders (503)). No screen of the app shows a way to them
 * (SaleandShop hides its hierarchy button), so each is started after the login.
 * A bill of E1001 dated 20 Jan 2024 (12 packets of CHILLI POWDER 250G to Sree Krishna Stores), as
 * the app posts it (empCode and emp_id those of his distributor, KDIST01 and 501), is put on the
 * server for each test and taken off after it.
 */
@RunWith(RobolectricTestRunner.class)
public class HierarchyReportsTest {

    private JsonObject bill;

    @Before
    public void putBill() {
        StubData data = AppDriver.server().data();
        bill = new JsonObject();
        bill.addProperty("billNo", "H7-0001");
        bill.addProperty("empCode", "KDIST01");
        bill.addProperty("emp_id", "501");
        bill.addProperty("routeId", 11);
        bill.addProperty("shopId", "1101");
        bill.addProperty("orderDate", LocalDateTime.of(2024, 1, 20, 11, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        bill.addProperty("totalAmount", 744.0);
        JsonArray items = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("id", 101);
        line.addProperty("quantity", "12");
        line.addProperty("status_measure", "PKT");
        items.add(line);
        bill.add("itemList", items);
        data.bills.add(bill);
    }

    @After
    public void takeBill() {
        AppDriver.server().data().bills.remove(bill);
    }

    /**
     * As the van salesman E1001 (his own row, nobody reports to him): with no dates (the
     * server answers no rows), for the day of this login, and for January 2024 with its non-active
     * pop-up. SaleandShop hides its hierarchy button, so the report is started after the login.
     */
    @Test
    public void hierarchyReportForDateRangeWithNonActiveUsers() {
        SaleandShop sale = (SaleandShop) AppDriver.loginAs("E1001", "pass1001");
        AppDriver.click(sale, R.id.report_layout);
        HeieraricalReport report = AppDriver.next(HeieraricalReport.class);
        ListView list = (ListView) report.findViewById(R.id.list_report);

        ShadowToast.reset();
        AppDriver.click(report, R.id.search_btn);
        waitFor(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()), "the toast for no dates");
        assertNull(list.getAdapter());

        // the day the server logged this login in
        long loggedIn = 0;
        for (StubData.LoginAttempt l : AppDriver.server().data().logins) {
            if ("E1001".equals(l.empCode) && "success".equals(l.result)) {
                loggedIn = l.time;
            }
        }
        LocalDate day = Instant.ofEpochMilli(loggedIn).atZone(ZoneId.systemDefault()).toLocalDate();
        pickDate(report, R.id.from_date, day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        pickDate(report, R.id.to_date, day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        AppDriver.click(report, R.id.search_btn);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, "his row");
        assertEquals("1", text(row(list, 0), R.id.active_hedder));
        assertEquals("0", text(row(list, 0), R.id.non_active_hedder));
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.non_active_hedder).performClick();
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());

        pickDate(report, R.id.from_date, 2024, 1, 1);
        pickDate(report, R.id.to_date, 2024, 1, 31);
        assertEquals("24/01/01", text(report, R.id.from_date));
        AppDriver.click(report, R.id.search_btn);
        waitFor(() -> requested("hierarchy?employeeCode=E1001&startDate=24%2F01%2F01&endDate=24%2F01%2F31")
                && "0".equals(text(row(list, 0), R.id.active_hedder)), "the row for January 2024");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Route", text(report, R.id.state_hedder));
        // not logged in that month; the bill above; shops 1101 and 1102 added
        View e1001 = row(list, 0);
        assertEquals("Kozhikode Town, Feroke - Ramanattukara", text(e1001, R.id.state_hedder));
        assertEquals("1", text(e1001, R.id.total_login_hedder));
        assertEquals("1", text(e1001, R.id.non_active_hedder));
        assertEquals("1", text(e1001, R.id.bills_hedder));
        assertEquals("744.00", text(e1001, R.id.value_hedder));
        assertEquals("1", text(e1001, R.id.shops_bill_hedder));
        assertEquals("2", text(e1001, R.id.new_shop_added_hedder));

        // the non-active count opens the list of who did not log in
        e1001.findViewById(R.id.non_active_hedder).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ListView users = (ListView) popup.findViewById(R.id.list_popup);
        assertEquals(1, users.getAdapter().getCount());
        assertEquals("E1001", ((NonActiveUserDto) users.getAdapter().getItem(0)).getEmpCode());
        View user = users.getAdapter().getView(0, null, users);
        assertEquals("E1001", text(user, R.id.emp_code));
        assertEquals("Anil Kumar", text(user, R.id.emp_id));
    }

    /** The shop report of a distributor for a day, then one row's shops. */
    @Test
    public void shopReportAndShopDetails() {
        AppDriver.click(AppDriver.loginAs("E1002", "pass1002"), R.id.home_shop_report);
        ShopReport report = AppDriver.next(ShopReport.class);
        Spinner distributors = (Spinner) report.findViewById(R.id.direct_distributor_spinner);
        choose(report, 1, 1, 1, 1);
        waitFor(() -> distributors.getAdapter() != null && distributors.getAdapter().getCount() == 2, "the distributors");
        assertTrue(requested("getBottomLevelHierarchy?empId=E1002&roleId=3"));
        assertEquals("Malabar Spice Agencies", distributors.getAdapter().getItem(1));

        ShadowToast.reset();
        AppDriver.click(report, R.id.search_btn);
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());

        distributors.setSelection(1);
        AppDriver.idle(100);
        assertEquals("501", FilterActivity.mDistributorNameID);
        pickDate(report, R.id.from_date, 2024, 1, 20);
        pickDate(report, R.id.to_date, 2024, 1, 20);
        AppDriver.click(report, R.id.search_btn);
        ListView list = (ListView) report.findViewById(R.id.list_report);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6, "a row per item");
        assertTrue(requested("getShopReport?employeeId=E1002&roleId=3&distributorId=501&startDate=20/01/24&endDate=20/01/24"));

        // the four shops of routes 11 and 12; one was billed CHILLI POWDER 250G that day
        View chilli = row(list, 0);
        assertEquals("Kerala", text(chilli, R.id.state_hedder));
        assertEquals("Kozhikode", text(chilli, R.id.area_hedder));
        assertEquals("KDIST01", text(chilli, R.id.dist_code_hedder));
        assertEquals("CHILLI POWDER 250G", text(chilli, R.id.item_hedder));
        assertEquals("4", text(chilli, R.id.total_shop_hedder));
        assertEquals("1", text(chilli, R.id.billed_hedder));
        assertEquals("3", text(chilli, R.id.unbilled_hedder));
        assertEquals("0", text(row(list, 1), R.id.billed_hedder));

        list.performItemClick(chilli, 0, 0);
        ShopDetailReport details = AppDriver.next(ShopDetailReport.class);
        ListView shops = (ListView) details.findViewById(R.id.list_report);
        waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 4, "the four shops");
        assertTrue(requested("getShopDetailReport?distributorId=501&itemId=101&startDate=20/01/24&endDate=20/01/24"));
        assertEquals("Sree Krishna Stores", text(row(shops, 0), R.id.shop_name_hedder));
        assertEquals("12", text(row(shops, 0), R.id.sales_qty));
        assertEquals("Fathima Supermarket", text(row(shops, 1), R.id.shop_name_hedder));
        assertEquals("0", text(row(shops, 1), R.id.sales_qty));
    }

    /** The stock report of two distributors for a day, in kg: sold on the bills, in the vans, the two together. */
    @Test
    public void stockReportOfTwoDistributors() {
        AppDriver.click(AppDriver.loginAs("E1002", "pass1002"), R.id.home_stock_report);
        StockReport report = AppDriver.next(StockReport.class);
        ListView list = (ListView) report.findViewById(R.id.list_report);
        choose(report, 1, 1, 1, 1, 1);
        pickDate(report, R.id.from_date, 2024, 1, 20);
        pickDate(report, R.id.to_date, 2024, 1, 20);
        AppDriver.click(report, R.id.search_btn);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6, "the six items of 501's vans");
        assertTrue(requested("getStockReport?employeeId=E1002&roleId=3&distributorId=501&startDate=20/01/24&endDate=20/01/24&territoryName=1&areaName=31"));
        // CHILLI POWDER 250G: 40 + 20 packets in the vans, 12 on the bill
        View chilli = row(list, 0);
        assertEquals("Kozhikode", text(chilli, R.id.area_hedder));
        assertEquals("Malabar Spice Agencies", text(chilli, R.id.distributor_hedder));
        assertEquals("CP250", text(chilli, R.id.item_code_hedder));
        assertEquals("PKT", text(chilli, R.id.lead_pack_hedder));
        assertEquals("18", text(chilli, R.id.stock_enteren_hedder));
        AppDriver.click(report, R.id.report_type2);
        assertEquals("3", text(row(list, 0), R.id.stock_enteren_hedder));
        AppDriver.click(report, R.id.report_type3);
        assertEquals("15", text(row(list, 0), R.id.stock_enteren_hedder));

        // Tamil Nadu / Coimbatore / its supervisor / its officer / 503: the van KA01-V1, nothing sold
        choose(report, 2, 1, 1, 1, 2);
        AppDriver.click(report, R.id.search_btn);
        waitFor(() -> list.getAdapter().getCount() == 3, "the three items of 503's van");
        assertEquals("BDIST01", text(row(list, 1), R.id.dist_code_hedder));
        assertEquals("GARAM MASALA 50G", text(row(list, 1), R.id.item_hedder));
        assertEquals("2.5", text(row(list, 1), R.id.stock_enteren_hedder));
        AppDriver.click(report, R.id.report_type2);
        assertEquals("0", text(row(list, 1), R.id.stock_enteren_hedder));
    }

    /** The van salesman's own stock report (SaleandShop's Shop, Home): the app asks with his distributor's code. */
    @Test
    public void stockReportOfTheVanSalesman() {
        // as in a new process: the filter's choices the other tests left in FilterActivity's static fields dropped
        FilterActivity.mTeritoryNameID = "0";
        FilterActivity.mAreaNameID = "0";
        FilterActivity.mSalesSupervisorNameID = "0";
        FilterActivity.mSalesOfficeNameID = "0";
        FilterActivity.mDistributorNameID = "0";
        AppDriver.click(AppDriver.loginAs("E1001", "pass1001"), R.id.shopimageButton);
        AppDriver.click(AppDriver.next(Home.class), R.id.home_stock_report);
        StockReport report = AppDriver.next(StockReport.class);
        ListView list = (ListView) report.findViewById(R.id.list_report);
        pickDate(report, R.id.from_date, 2024, 1, 20);
        pickDate(report, R.id.to_date, 2024, 1, 20);
        AppDriver.click(report, R.id.search_btn);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6, "the six items of his vans");
        assertTrue(requested("getStockReport?employeeId=KDIST01&"));
        assertEquals("18", text(row(list, 0), R.id.stock_enteren_hedder));
    }

    /** A territory chosen after a full choice sends none of the old lower choices. */
    @Test
    public void anotherTerritoryDropsTheLowerChoices() {
        AppDriver.click(AppDriver.loginAs("E1002", "pass1002"), R.id.home_shop_report);
        ShopReport report = AppDriver.next(ShopReport.class);
        choose(report, 2, 1, 1, 1, 2);
        assertEquals("503", FilterActivity.mDistributorNameID);
        choose(report, 1);
        pickDate(report, R.id.from_date, 2024, 1, 20);
        pickDate(report, R.id.to_date, 2024, 1, 20);
        AppDriver.click(report, R.id.search_btn);
        ListView list = (ListView) report.findViewById(R.id.list_report);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6, "Kerala's rows");
        assertTrue(requested("distributorId=0&startDate=20/01/24&endDate=20/01/24&territoryName=1&areaName=0&superStockistId=0&salSupervisor=0&salOfficer=0"));
        assertEquals("KDIST01", text(row(list, 5), R.id.dist_code_hedder));
    }

    /** An empty answer (the from-date after the to-date) empties the shop report's list. */
    @Test
    public void shopReportShowsAnEmptyAnswer() {
        AppDriver.click(AppDriver.loginAs("E1002", "pass1002"), R.id.home_shop_report);
        ShopReport report = AppDriver.next(ShopReport.class);
        ListView list = (ListView) report.findViewById(R.id.list_report);
        choose(report, 0);
        pickDate(report, R.id.from_date, 2024, 1, 20);
        pickDate(report, R.id.to_date, 2024, 1, 20);
        AppDriver.click(report, R.id.search_btn);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, "the rows");
        pickDate(report, R.id.from_date, 2024, 1, 21);
        AppDriver.click(report, R.id.search_btn);
        waitFor(() -> list.getAdapter().getCount() == 0, "an empty list");
        assertTrue(ShopReport.mShopDetails.isEmpty());
    }

    /** The items the vans under E1002 have none of, van by van, as the server holds the stock. */
    @Test
    public void outOfStockReport() {
        AppDriver.click(AppDriver.loginAs("E1002", "pass1002"), R.id.home_out_of_stock);
        OutOfStockReport report = AppDriver.next(OutOfStockReport.class);
        Spinner distributors = (Spinner) report.findViewById(R.id.direct_distributor_spinner);
        choose(report, 1, 1, 1, 1);
        waitFor(() -> distributors.getAdapter() != null && distributors.getAdapter().getCount() == 2, "the distributors");
        assertEquals(View.GONE, report.findViewById(R.id.from_date).getVisibility());
        ListView list = (ListView) report.findViewById(R.id.list_report);
        Adapter placeholder = list.getAdapter();
        assertEquals(1, placeholder.getCount());

        // KL11-V2 sells out of CHILLI POWDER 250G, on top of what the vans never carried
        StubData d = AppDriver.server().data();
        StubData.StockLine chilli = null;
        for (StubData.StockLine s : d.van("KL11-V2").stock) {
            if (s.itemId == 101) {
                chilli = s;
            }
        }
        double kept = chilli.qty;
        chilli.qty = 0;
        try {
            List<String> expected = new ArrayList<>();
            for (String van : new String[] {"KL11-V1", "KL11-V2"}) {
                Map<Integer, Double> stock = d.stock(van);
                for (StubData.Item item : d.items) {
                    Double q = stock.get(item.itemId);
                    if (q == null || q <= 0) {
                        expected.add(item.itemName + " / Out of stock in " + van);
                    }
                }
            }
            assertTrue(expected.contains("CHILLI POWDER 250G / Out of stock in KL11-V2"));

            AppDriver.click(report, R.id.search_btn);
            waitFor(() -> list.getAdapter() != placeholder, "the report");
            assertTrue(requested("getOutOfStockReport?employeeId=E1002&roleId=3&"));
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View r = row(list, i);
                shown.add(text(r, R.id.item_hedder) + " / " + text(r, R.id.status_hedder));
                assertEquals("KDIST01", text(r, R.id.dist_code_hedder));
                assertEquals("Yes", text(r, R.id.out_of_stock_hedder));
                assertEquals("0", text(r, R.id.stock_inhand_hedder));
            }
            assertEquals(expected, shown);
        } finally {
            chilli.qty = kept;
        }
    }

    /** Once the vans of 501 carry every item, a new search empties the list. */
    @Test
    public void outOfStockReportShowsAnEmptyAnswer() {
        AppDriver.click(AppDriver.loginAs("E1002", "pass1002"), R.id.home_out_of_stock);
        OutOfStockReport report = AppDriver.next(OutOfStockReport.class);
        ListView list = (ListView) report.findViewById(R.id.list_report);
        Adapter placeholder = list.getAdapter();
        choose(report, 1, 1, 1, 1, 1);
        AppDriver.click(report, R.id.search_btn);
        waitFor(() -> list.getAdapter() != placeholder, "the report");
        assertTrue(list.getAdapter().getCount() > 0);

        StubData d = AppDriver.server().data();
        List<StubData.StockLine> added = new ArrayList<>();
        for (String van : new String[] {"KL11-V1", "KL11-V2"}) {
            Map<Integer, Double> stock = d.stock(van);
            for (StubData.Item item : d.items) {
                Double q = stock.get(item.itemId);
                if (q == null || q <= 0) {
                    StubData.StockLine s = new StubData.StockLine();
                    s.itemId = item.itemId;
                    s.qty = 10;
                    d.van(van).stock.add(s);
                    added.add(s);
                }
            }
        }
        try {
            AppDriver.click(report, R.id.search_btn);
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing(), "the answer");
            assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);
        } finally {
            for (String van : new String[] {"KL11-V1", "KL11-V2"}) {
                d.van(van).stock.removeAll(added);
            }
        }
    }

    // ---------------------------------------------------------------------------------------

    /** Taps the date field and sets the day (month 1-12) on the picker it opens. */
    private static void pickDate(Activity a, int field, int year, int month, int day) {
        AppDriver.click(a, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DatePickerDialog && dialog.isShowing());
        DatePickerDialog picker = (DatePickerDialog) dialog;
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(50);
        assertFalse(picker.isShowing());
    }

    /** Chooses the filter's levels in turn (territory, area, supervisor, officer, distributor) by position, 0 the prompt. */
    private static void choose(Activity report, int... positions) {
        int[] ids = {R.id.state_spinner, R.id.area_spinner, R.id.distributor_spinner, R.id.item_spinner, R.id.direct_distributor_spinner};
        for (int i = 0; i < positions.length; i++) {
            Spinner s = (Spinner) report.findViewById(ids[i]);
            int p = positions[i];
            waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() > p, "choice " + p + " of " + s);
            s.setSelection(p);
            AppDriver.idle(100);
        }
    }

    /** The list's row view at that position, laid out as the list shows it. */
    private static View row(ListView list, int position) {
        if (list.getChildCount() == 0 || position > list.getLastVisiblePosition()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        View v = list.getChildAt(position - list.getFirstVisiblePosition());
        if (v == null) {
            fail("row " + position + " of " + list.getAdapter().getCount() + " is not shown");
        }
        return v;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static boolean requested(String part) {
        for (String r : AppDriver.server().requestLog()) {
            if (r.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no " + what + " within 15 s (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            AppDriver.idle(50);
        }
    }
}
