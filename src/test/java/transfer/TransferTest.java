/*
 * Each test drives a stock transfer through the app's screens from login and checks three places:
 * the stub server's van stock and bills, the app's own SQLite stock, and the reports or the
 * printer output. Both tests reach PrintBillMenu through transferMenu, fill the routes with
 * chooseRoutes, and then pick an item in row 501 and type its quantity into 1001. Server stock is
 * copied just before the submitting click, and the later asserts compare against that copy. The
 * helpers pick, waitFor, appStock and cell are local to this class, and pick is stricter than
 * SaleDriver.pick.
 */
package transfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivofen.wifin.BillEASY.R;
import com.google.gson.JsonObject;
import com.velvirex.billing.BillingReport;
import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.PrintBillMenu;
import com.velvirex.billing.StockRouteTransfer;
import com.velvirex.billing.StockTransferConfirmation;
import com.velvirex.billing.StockTransferInvoice;
import com.velvirex.billing.StockTransferItemDetailsActivity;
import com.velvirex.billing.StockTransferReportDetails;
import com.velvirex.billing.database.KeralaBillingdb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubData;
import support.AppDriver;
import support.SaleDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stock transfer between vans, from the launcher, logged in as E1001 (Kerala van
 * billing, route Kozhikode Town with van KL11-V1) sending stock to E2001's route Gandhipuram
 * (van TN37-V1). The server is shared by the run, so stock is compared with what it was before.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * The two item constants are the full drop-down entries: pick matches them exactly and
     * appStock uses them as the available_item key.
     */
    static final String FROM_ROUTE = "Kozhikode Town";
    static final String TO_EMP = "E2001";
    static final String TO_ROUTE = "Gandhipuram";
    static final String CORIANDER = "CORIANDER POWDER 500G-75.0-L2403";
    static final String RICE_FLOUR = "RICE FLOUR 1KG-52.0-L2405";

    /**
     * The transfer with a bill. StockTransferInvoice (routes, item, quantity; a quantity
     * over the van's stock is refused) -> StockTransferConfirmation -> printed on the Bluetooth
     * printer and posted; both vans change on the server, the bill is kept there, and the app's
     * own stock goes down.
     */
    @Test
    public void transferWithBillIsPrintedPostedAndMovesTheStock() {
        Activity landed = AppDriver.loginAs("E1001", "pass1001");
        // the phone's paired printer
        landed.getSharedPreferences("name", 0).edit().putString("printeradd", "00:11:22:33:44:55").commit();
        PrintBillMenu transferMenu = transferMenu(landed);
        // lastbill_text leads to the with-bill invoice, while oldbill_text at 677 leads to the
        // billless StockRouteTransfer.
        AppDriver.click(transferMenu, R.id.lastbill_text);
        StockTransferInvoice invoice = AppDriver.next(StockTransferInvoice.class);
        chooseRoutes(invoice);

        // The local stock is read first so that the refused quantity is sure to exceed it: with
        // 20.5 in stock, (int) gives 20 and the test types 26.
        double appBefore = appStock(CORIANDER);
        pick((AutoCompleteTextView) invoice.findViewById(501), CORIANDER);
        // Row ids go in steps of 500: item field 501, quantity 1001, amount 1501, the same offset
        // SaleDriver.addItem uses.
        AppDriver.type(invoice, 1001, String.valueOf((int) appBefore + 6));
        AlertDialog refused = openDialog();
        assertEquals("Please Enter correct Quantity", String.valueOf(shadowOf(refused).getMessage()));
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle(100);
        // After the refusal is dismissed the quantity field is expected to be empty again, so the
        // next type starts clean.
        assertEquals("", ((TextView) invoice.findViewById(1001)).getText().toString());
        AppDriver.type(invoice, 1001, "4");
        // With 4 units the row amount is 270.00; the bill's net amount checked at 664, 283.5, is
        // 270 × 1.05.
        assertEquals("270.00", ((TextView) invoice.findViewById(1501)).getText().toString());

        // The server is shared across the run, so both vans are read right before the submitting
        // click, not at test start.
        StubData d = AppDriver.server().data();
        Map<Integer, Double> fromBefore = d.stock("KL11-V1");
        Map<Integer, Double> toBefore = d.stock("TN37-V1");
        AppDriver.click(invoice, R.id.print_but_mak);
        StockTransferConfirmation confirmation = AppDriver.next(StockTransferConfirmation.class);
        String billNo = ((TextView) confirmation.findViewById(R.id.invoiseno_text_final)).getText().toString()
                .replace("BILL No :", "").trim();
        // The bill number is S_E1001_ followed by exactly seven digits.
        assertTrue(billNo, billNo.matches("S_E1001_\\d{7}"));
        // connected waits until the screen's mChatService reports STATE_CONNECTED and starts the
        // printer reader; clearing afterwards drops earlier output, so printed() holds only this
        // bill.
        SaleDriver.connected(confirmation);
        SaleDriver.clearPrinted();
        AppDriver.click(confirmation, R.id.print_but_final);
        // Print opens a list dialog, and its first item is chosen.
        shadowOf(openDialog()).clickOnItem(0);
        AppDriver.next(MenuScreen.class);
        // The app is already back on MenuScreen here, but printing may still be running, so the
        // confirmation's print_test view is polled until it reads Data Sent before the output is
        // read.
        assertEquals("Successfully Transferred", ShadowToast.getTextOfLatestToast());
        TextView printState = confirmation.findViewById(R.id.print_test);
        waitFor(() -> "Data Sent".equals(printState.getText().toString()));
        String printed = SaleDriver.printed();
        assertTrue(printed, printed.contains("BILL No : " + billNo));
        assertTrue(printed, printed.contains("CORIANDER 500"));

        // Item 103 is the coriander entry's id on the server; the receiving van may not hold it
        // yet, hence getOrDefault with 0.
        assertEquals(fromBefore.get(103) - 4, d.stock("KL11-V1").get(103), 0.001);
        assertEquals(toBefore.getOrDefault(103, 0.0) + 4, d.stock("TN37-V1").get(103), 0.001);
        JsonObject bill = null;
        // The loop keeps the last match, so a repeated bill number resolves to the latest bill
        // posted.
        for (JsonObject b : d.bills) {
            if (billNo.equals(b.get("billNo").getAsString())) {
                bill = b;
            }
        }
        assertNotNull("bill " + billNo + " on the server", bill);
        assertEquals("Withbill", bill.get("billStatus").getAsString());
        assertEquals(283.5, bill.get("netAmount").getAsDouble(), 0.001);
        assertEquals(appBefore - 4, appStock(CORIANDER), 0.001);
    }

    /**
     * The transfer without a bill: StockRouteTransfer moves the stock on the server
     * and in the app; the billing reports' stock transfer report lists it, and its row opens the
     * items transferred.
     */
    @Test
    public void transferWithoutBillIsListedInTheTransferReports() {
        Activity landed = AppDriver.loginAs("E1001", "pass1001");
        PrintBillMenu transferMenu = transferMenu(landed);
        AppDriver.click(transferMenu, R.id.oldbill_text);
        StockRouteTransfer transfer = AppDriver.next(StockRouteTransfer.class);
        chooseRoutes(transfer);
        double appBefore = appStock(RICE_FLOUR);
        pick((AutoCompleteTextView) transfer.findViewById(501), RICE_FLOUR);
        AppDriver.type(transfer, 1001, "5");

        StubData d = AppDriver.server().data();
        Map<Integer, Double> fromBefore = d.stock("KL11-V1");
        Map<Integer, Double> toBefore = d.stock("TN37-V1");
        // This path has no confirmation or printer step: submitting returns straight to
        // MenuScreen.
        AppDriver.click(transfer, R.id.sr_print_but_mak);
        MenuScreen menu = AppDriver.next(MenuScreen.class);
        assertEquals("Successfully Transferred", ShadowToast.getTextOfLatestToast());
        assertEquals(fromBefore.get(105) - 5, d.stock("KL11-V1").get(105), 0.001);
        assertEquals(toBefore.getOrDefault(105, 0.0) + 5, d.stock("TN37-V1").get(105), 0.001);
        assertEquals(appBefore - 5, appStock(RICE_FLOUR), 0.001);

        AppDriver.click(menu, R.id.menu_reports);
        BillingReport reports = AppDriver.next(BillingReport.class);
        AppDriver.click(reports, R.id.stock_transfer_btn);
        StockTransferReportDetails list = AppDriver.next(StockTransferReportDetails.class);
        ListView rows = list.findViewById(R.id.list_report);
        // The report list fills asynchronously; cell reads the first laid-out child, so children
        // must exist before any cell is read.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // Exactly one transfer row is expected, carrying the from route, the to route and today's
        // date as dd-MM-yyyy.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(FROM_ROUTE, cell(rows, R.id.bill_list));
        assertEquals(TO_ROUTE, cell(rows, R.id.toroute_list));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), cell(rows, R.id.date_list));

        // Tapping the first row opens the transferred items; the single rice flour row shows name
        // and quantity, and text_price shows 5.00.
        shadowOf(rows).performItemClick(0);
        StockTransferItemDetailsActivity items = AppDriver.next(StockTransferItemDetailsActivity.class);
        ListView itemRows = items.findViewById(R.id.list_report);
        waitFor(() -> itemRows.getAdapter() != null && itemRows.getChildCount() > 0);
        assertEquals(1, itemRows.getAdapter().getCount());
        assertEquals("RICE FLOUR 1KG", cell(itemRows, R.id.bill_list));
        assertEquals("5", cell(itemRows, R.id.toroute_list));
        assertEquals("5.00", ((TextView) items.findViewById(R.id.text_price)).getText().toString());
    }

    // ---------------------------------------------------------------------------------------

    /** From the screen the login lands on: the billing menu's Stock Transfer button. */
    private static PrintBillMenu transferMenu(Activity landed) {
        // These are the same steps SaleDriver.menu takes after login: the billing image button,
        // then closing the popup, then MenuScreen.
        AppDriver.click(landed, R.id.saleimageButton);
        AppDriver.click(landed, R.id.btn_close_popup);
        MenuScreen menu = AppDriver.next(MenuScreen.class);
        AppDriver.click(menu, R.id.menu_stock_transfer);
        return AppDriver.next(PrintBillMenu.class);
    }

    /** The own route, the receiving employee (looked up on the server) and the route of that employee. */
    private static void chooseRoutes(Activity a) {
        pick((AutoCompleteTextView) a.findViewById(R.id.sr_from_rv_route_edit), FROM_ROUTE);
        // The receiving employee is typed, and go_transfer looks them up on the server; the
        // to-route field gets its adapter only after that, hence the wait before picking.
        AppDriver.type(a, R.id.sr_toemp_rv_route_edit, TO_EMP);
        AppDriver.click(a, R.id.go_transfer);
        AutoCompleteTextView to = a.findViewById(R.id.sr_rv_toroute_edit);
        waitFor(() -> to.getAdapter() != null);
        pick(to, TO_ROUTE);
    }

    /** Taps the entry in the field's drop-down list. */
    private static void pick(AutoCompleteTextView field, String entry) {
        // The drop-down is opened and idled before reading the adapter. Unlike SaleDriver.pick
        // this needs an exact match, keeps the last match and fails if the popup is not showing,
        // with no fallback to the field's listener.
        field.requestFocus();
        field.showDropDown();
        AppDriver.idle(50);
        ListAdapter offered = field.getAdapter();
        int at = -1;
        for (int i = 0; i < offered.getCount(); i++) {
            if (entry.equals(String.valueOf(offered.getItem(i)))) {
                at = i;
            }
        }
        assertTrue(entry + " is offered", at >= 0);
        PopupWindow dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the drop-down list is open", dropDown != null && dropDown.isShowing());
        ListView list = (ListView) dropDown.getContentView();
        // The id passed is the adapter's item id, as a real tap on the popup list would pass.
        list.performItemClick(offered.getView(at, null, list), at, offered.getItemId(at));
        AppDriver.idle(50);
    }

    /**
     * Only the most recent dialog is looked at, and it must be a showing AlertDialog or the test
     * fails.
     */
    private static AlertDialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is open", dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /** The app's own stock of the item (current_qty of its stock row). */
    private static double appStock(String availableItem) {
        // A new database helper is opened on each call; current_qty is read as text from the first
        // matching row and parsed, and a missing row fails the test.
        KeralaBillingdb db = new KeralaBillingdb(RuntimeEnvironment.getApplication());
        try (Cursor c = db.open().getDatabaseObj().rawQuery(
                "SELECT current_qty FROM ECPLStockdetails WHERE available_item = ?", new String[] {availableItem})) {
            assertTrue(availableItem + " in the app's stock", c.moveToFirst());
            return Double.parseDouble(c.getString(0));
        }
    }

    private static String cell(ListView rows, int id) {
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * The condition is checked before the deadline, so one that becomes true on the last poll
     * still passes; between checks the test idles 50 ms, up to AppDriver.TIMEOUT_MS.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + AppDriver.TIMEOUT_MS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            AppDriver.idle(50);
        }
    }
}
