/*
 * Robolectric tests of the return-bill flow (ReturnScreen, split list, return bill) and of bill
 * cancellation, each starting from a login as the Kerala billing employee through the sale menu.
 * After the screens, they check the server data: bills, cancelledBills and van stock by item id.
 * They also check the phone's SQLite tables, read through KeralaBillingdb. The helpers pick
 * autocomplete suggestions by touch, answer an alert only after checking its exact message, and
 * count or read database rows.
 */
package returns;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivofen.wifin.BillEASY.R;
import com.google.gson.JsonObject;
import com.velvirex.billing.BillingListview;
import com.velvirex.billing.BillingReport;
import com.velvirex.billing.Billcancel;
import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.ReturnBillScreen;
import com.velvirex.billing.ReturnScreen;
import com.velvirex.billing.ReturnSplitList;
import com.velvirex.billing.database.KeralaBillingdb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubData;
import support.AppDriver;
import support.SaleDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A return bill (ReturnScreen, ReturnSplitList, ReturnBillScreen) and a bill cancel
 * (Billcancel), from the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {

    /**
     * The van's key and the chilli powder item id index the server's stock map. The name and shop
     * are the exact texts offered in the autocomplete fields.
     */
    private static final String VAN = "KL11-V1";
    private static final int CHILLI = 101;
    private static final String CHILLI_NAME = "CHILLI POWDER 250G";
    private static final String SHOP = "Sree Krishna Stores-1101";

    /**
     * A return of 2 packs of chilli powder (lot L2401, 62 each, reason Others) from Sree Krishna
     * Stores, sent to the split list (total 2 x 62), printed from there on the return bill and
     * submitted. The bill is kept on the server and the van's stock goes up by 2, and the phone
     * puts the 2 packs back on its own stock of that lot.
     */
    @Test
    public void returnIsPrintedPostedAndPutBackInStock() {
        StubData data = AppDriver.server().data();
        // The van and phone stock are read before the return, so the checks at the end can expect
        // exactly 2 more of each.
        double vanBefore = data.stock(VAN).get(CHILLI);
        ReturnScreen screen = openReturn();
        double phoneBefore = phoneStock();

        Spinner reason = screen.findViewById(R.id.r_reason_edit);
        // Index 2 of the reason spinner must be "Others". The description typed next is what the
        // server stores as the return reason.
        reason.setSelection(2);
        AppDriver.idle(100);
        assertEquals("Others", reason.getSelectedItem());
        AppDriver.type(screen, R.id.r_reasondesc_text, "Torn packs");
        pick(screen, R.id.r_shop_name_edit, SHOP);
        pick(screen, 501, CHILLI_NAME);
        AppDriver.type(screen, 1001, "2");
        AppDriver.type(screen, 1501, "62");
        AppDriver.type(screen, 7001, "L2401");
        // Quantity 2 at 62 each gives a price field of "124.00".
        assertEquals("124.00", text(screen, R.id.r_price_edit));

        AppDriver.click(screen, R.id.r_split_but_mak);
        ReturnSplitList split = AppDriver.next(ReturnSplitList.class);
        ListView splitItems = split.findViewById(R.id.r_secondListView);
        assertEquals(1, splitItems.getAdapter().getCount());
        assertEquals(CHILLI_NAME, text(splitItems.getAdapter().getView(0, null, splitItems), R.id.name_text_item));
        // The split list and the return bill show the total as a double's string, "124.0", not
        // with two decimals.
        assertEquals("124.0", text(split, R.id.r_total__text2));

        AppDriver.click(split, R.id.r_print_button2);
        ReturnBillScreen bill = AppDriver.next(ReturnBillScreen.class);
        // The bill number is taken from the "BILL No :" label, and it must start with R_E1001_.
        String billNo = text(bill, R.id.r_invoiseno_text_final).replace("BILL No :", "").trim();
        assertTrue(billNo, billNo.startsWith("R_E1001_"));
        ListView lines = bill.findViewById(R.id.r_print_list_final);
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("2", text(lines.getAdapter().getView(0, null, lines), R.id.qty_text_item_final_return));
        assertEquals("Shop Name : Sree Krishna Stores", text(bill, R.id.r_shopname_text_final));
        assertEquals("124.0", text(bill, R.id.r_net__text_final));

        AppDriver.click(bill, R.id.r_print_but_final);
        // Submitting asks for confirmation. After yes, the app returns to MenuScreen with a
        // success toast.
        answer("Do you want to submit?", AlertDialog.BUTTON_POSITIVE);
        AppDriver.next(MenuScreen.class);
        assertEquals("Successfully send!!!!", ShadowToast.getTextOfLatestToast());

        // The posted return must carry the typed description, the item id, quantity "2" and the
        // lot.
        JsonObject posted = serverBill(billNo);
        assertNotNull("the return reached the server", posted);
        assertEquals("Torn packs", posted.get("returnreason").getAsString());
        JsonObject item = posted.getAsJsonArray("itemList").get(0).getAsJsonObject();
        assertEquals(CHILLI, item.get("id").getAsInt());
        assertEquals("2", item.get("quantity").getAsString());
        assertEquals("L2401", item.get("lotNo").getAsString());
        assertEquals(vanBefore + 2, data.stock(VAN).get(CHILLI), 0.001);
        assertEquals(phoneBefore + 2, phoneStock(), 0.001);
    }

    /**
     * A quantity of 0 is refused as it is typed ("Type a Valid Number", the field is emptied), and
     * the return cannot be printed without a quantity.
     */
    @Test
    public void zeroReturnQuantityIsRefused() {
        ReturnScreen screen = openReturn();
        pick(screen, R.id.r_shop_name_edit, SHOP);
        pick(screen, 501, CHILLI_NAME);
        // Typing 0 is rejected at once: a toast appears and the field is emptied.
        AppDriver.type(screen, 1001, "0");
        assertEquals("Type a Valid Number", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, 1001));

        int bills = AppDriver.server().data().bills.size();
        AppDriver.click(screen, R.id.r_print_but_mak);
        AppDriver.idle(300);
        // Every activity start recorded so far is drained, and none may be ReturnBillScreen. The
        // server's bill count must also be unchanged.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals("no bill screen opens", ReturnBillScreen.class.getName(),
                    started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        assertEquals(bills, AppDriver.server().data().bills.size());
    }

    /**
     * A sale made earlier in the run (2 packs of chilli powder) is cancelled from Bill Cancel: the
     * server marks it cancelled and puts its stock back, the phone drops it from today's bills and
     * the cancelled-bill report lists it.
     */
    @Test
    public void billMadeEarlierIsCancelled() {
        StubData data = AppDriver.server().data();
        double vanBefore = data.stock(VAN).get(CHILLI);
        // The sale of 2 packs lowers the van stock by 2 on the server. The cancel must bring it
        // back to the earlier value.
        String billNo = SaleDriver.keralaSale();
        MenuScreen menu = SaleDriver.menuScreen();
        assertNotNull("the sale reached the server", serverBill(billNo));
        assertEquals(vanBefore - 2, data.stock(VAN).get(CHILLI), 0.001);

        AppDriver.click(menu, R.id.menu_bill_cancel);
        Billcancel cancel = AppDriver.next(Billcancel.class);
        ListView today = cancel.findViewById(R.id.list_billcancel);
        assertEquals(1, today.getAdapter().getCount());
        // The cancel list holds bill numbers as its items, and today's only bill must be this
        // sale.
        assertEquals(billNo, today.getAdapter().getItem(0));
        today.performItemClick(today.getAdapter().getView(0, null, today), 0, 0);
        // The confirmation text must match exactly, including the spaces and quotes around the
        // bill number.
        answer("You want to cancel the bill -   '" + billNo + "'", AlertDialog.BUTTON_POSITIVE);
        menu = AppDriver.next(MenuScreen.class);
        assertEquals("Cancelled successfully", ShadowToast.getTextOfLatestToast());

        assertTrue(serverBill(billNo).get("cancelled").getAsBoolean());
        assertEquals(billNo, data.cancelledBills.get(data.cancelledBills.size() - 1).get("billNo").getAsString());
        assertEquals(vanBefore, data.stock(VAN).get(CHILLI), 0.001);
        // After the cancel, the phone's cancelbill table holds no row with this bill number.
        assertEquals(0, count("SELECT * FROM cancelbill WHERE cancelbill = ?", billNo));

        AppDriver.click(menu, R.id.menu_reports);
        BillingReport reports = AppDriver.next(BillingReport.class);
        AppDriver.click(reports, R.id.billcancel_btn);
        BillingListview report = AppDriver.next(BillingListview.class);
        ListView cancelled = report.findViewById(R.id.list_one);
        assertEquals(1, cancelled.getAdapter().getCount());
        assertEquals(billNo, text(cancelled.getAdapter().getView(0, null, cancelled), R.id.cancelled_bill));
    }

    /** With no bill made today there is nothing to cancel: the code's message, then the menu. */
    @Test
    public void noBillToCancel() {
        MenuScreen menu = menu();
        AppDriver.click(menu, R.id.menu_bill_cancel);
        Billcancel cancel = AppDriver.next(Billcancel.class);
        assertEquals(0, ((ListView) cancel.findViewById(R.id.list_billcancel)).getAdapter().getCount());
        AppDriver.idle(100);
        // Only showing AlertDialogs with the exact message, trailing space included, are counted.
        // Exactly one must be open.
        long open = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof AlertDialog
                && "Sorry , No Bills found today ".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count();
        assertEquals("one no-bills dialog", 1, open);
        answer("Sorry , No Bills found today ", AlertDialog.BUTTON_POSITIVE);
        AppDriver.next(MenuScreen.class);
    }

    // ---------------------------------------------------------------------------------------

    /** Logged in as the Kerala billing employee, through SaleandShop to the billing menu. */
    private static MenuScreen menu() {
        // The login lands on a screen that has the sale button. The popup it opens is closed
        // before MenuScreen comes up.
        Activity landed = AppDriver.loginAs("E1001", "pass1001");
        AppDriver.click(landed, R.id.saleimageButton);
        AppDriver.click(landed, R.id.btn_close_popup);
        return AppDriver.next(MenuScreen.class);
    }

    private static ReturnScreen openReturn() {
        MenuScreen menu = menu();
        AppDriver.click(menu, R.id.menu_return);
        ReturnScreen screen = AppDriver.next(ReturnScreen.class);
        AppDriver.idle(200);
        // The route field must be filled in with the employee's route when the return screen
        // opens.
        assertEquals("Kozhikode Town", text(screen, R.id.r_route_edit));
        return screen;
    }

    /** A finger on the field opens its suggestions; the one that reads text is tapped. */
    private static void pick(Activity a, int id, String text) {
        AutoCompleteTextView field = a.findViewById(id);
        assertTrue(field.isShown() && field.isEnabled());
        // A touch down and up at (1,1) focuses the field. If no suggestions show, showDropDown
        // opens them.
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        field.requestFocus();
        AppDriver.idle(100);
        if (!field.isPopupShowing()) {
            field.showDropDown();
            AppDriver.idle(100);
        }
        ListAdapter offered = field.getAdapter();
        int at = -1;
        // The last offered item whose text equals the wanted one is tapped, in the latest
        // ListPopupWindow. The field must then read that text.
        for (int i = 0; i < offered.getCount(); i++) {
            if (text.equals(String.valueOf(offered.getItem(i)))) {
                at = i;
            }
        }
        assertTrue(text + " is offered", at >= 0);
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        popup.performItemClick(at);
        AppDriver.idle(100);
        assertEquals(text, field.getText().toString());
    }

    /** The open dialog must say message; its button is pressed. */
    private static void answer(String message, int button) {
        // The latest dialog must be an open AlertDialog with exactly this message before its
        // button is pressed.
        AppDriver.idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is open", d instanceof AlertDialog && d.isShowing());
        assertEquals(message, String.valueOf(shadowOf((AlertDialog) d).getMessage()));
        ((AlertDialog) d).getButton(button).performClick();
        AppDriver.idle(100);
    }

    /**
     * Unlike ReportsTest's helper, this text is not trimmed, so an emptied field must read exactly
     * "".
     */
    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static String text(View v, int id) {
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }

    /**
     * Returns null when no server bill has that number, so callers can assert that it arrived.
     */
    private static JsonObject serverBill(String billNo) {
        for (JsonObject b : AppDriver.server().data().bills) {
            if (billNo.equals(b.get("billNo").getAsString())) {
                return b;
            }
        }
        return null;
    }

    /** The phone's own stock of the chilli powder lot L2401 at 62 (current_qty). */
    private static double phoneStock() {
        // The lot's row is keyed by item name, price and lot joined with "-". current_qty is read
        // as text and parsed. The cursor closes before the database does in the finally block.
        KeralaBillingdb db = new KeralaBillingdb(RuntimeEnvironment.getApplication());
        try {
            SQLiteDatabase s = db.open().getDatabaseObj();
            try (Cursor c = s.rawQuery("SELECT current_qty FROM ECPLStockdetails WHERE available_item = ?",
                    new String[] {CHILLI_NAME + "-62.0-L2401"})) {
                assertTrue("the phone holds the lot", c.moveToFirst());
                return Double.parseDouble(c.getString(0));
            }
        } finally {
            db.close();
        }
    }

    /**
     * Returns the number of rows the query finds for the single argument. The database is closed
     * even if the query fails.
     */
    private static int count(String sql, String arg) {
        KeralaBillingdb db = new KeralaBillingdb(RuntimeEnvironment.getApplication());
        try {
            try (Cursor c = db.open().getDatabaseObj().rawQuery(sql, new String[] {arg})) {
                return c.getCount();
            }
        } finally {
            db.close();
        }
    }
}
