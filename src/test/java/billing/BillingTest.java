/*
 * Drives the billing app end to end under Robolectric. Each test logs in through SaleDriver, opens
 * a sale, split bill, IGST sale or stock screen, and enters a shop and items. It then checks the
 * totals on screen, the text sent to the printer, the bill the server received and the stock left
 * on each van. Server stock is read from StubData before a sale, so stock checks compare against
 * the change rather than fixed figures. The private helpers at the end read view text, find posted
 * bills by number, format quantities and carry the split flow from one SplitList part to the next.
 */
package billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.pojo.StockDto;
import com.brivofen.wifin.BillEASY.R;
import com.google.gson.JsonObject;
import com.velvirex.billing.BillScreen;
import com.velvirex.billing.BillScreen_roi;
import com.velvirex.billing.IGSTBillScreen;
import com.velvirex.billing.IGSTSale;
import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.SaleScreen;
import com.velvirex.billing.SplitList;
import com.velvirex.billing.StockAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubData;
import support.AppDriver;
import support.SaleDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The billing menu, a Kerala sale and an IGST sale to a printed, posted bill, and stock
 * availability; and the tax, discount and stock rules the bills rest on. Every test starts at the
 * launcher (SaleDriver through AppDriver) against the stand-in server and the printer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /** Kerala: MenuScreen -> SaleScreen -> BillScreen -> printed, posted, stock lowered, back to the menu. */
    @Test
    public void keralaSaleIsPrintedPostedAndTakenFromStock() {
        // Starting quantities are read first so that the closing checks can subtract the sold
        // quantities from them.
        StubData d = AppDriver.server().data();
        double chilli = stock(d, "KL11-V1", 101);
        double turmeric = stock(d, "KL11-V1", 102);
        MenuScreen menu = SaleDriver.menu(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        SaleDriver.choosePrinter(menu);
        Activity sale = SaleDriver.openSale(menu, R.id.menu_sale, SaleDriver.KERALA_ROUTE);
        assertTrue("a Kerala login sells on SaleScreen", sale instanceof SaleScreen);
        SaleDriver.pickShop(sale, SaleDriver.KERALA_SHOP);
        SaleDriver.addItem(sale, "CHILLI POWDER 250G", "2");
        SaleDriver.addItem(sale, "TURMERIC POWDER 100G", "3");
        // the bill's block: 2 x 62 + 3 x 28, CGST and SGST 2.5% each
        assertEquals("208.00", text(sale, 24001));
        assertEquals("5.20", text(sale, 22001));
        assertEquals("5.20", text(sale, 23001));
        // The net of 218.40 is the 208.00 subtotal plus both 5.20 taxes.
        assertEquals("218.40", text(sale, 26001));

        Activity bill = SaleDriver.printSale(sale);
        assertTrue(bill instanceof BillScreen);
        assertEquals("208.00", text(bill, R.id.total__price_final));
        assertEquals("5.20", text(bill, R.id.total__vat_final));
        assertEquals("5.20", text(bill, R.id.total__cst_final));
        assertEquals("218.40", text(bill, R.id.total__tax_final));
        assertEquals("Cash", text(bill, R.id.total__payment_final));
        // The printed buffer is emptied just before printing, so printed() below holds only this
        // bill's text.
        SaleDriver.clearPrinted();
        // printBill returns the bill number, which ties the printed header to the JSON the server
        // received.
        String no = SaleDriver.printBill(bill);

        String printed = SaleDriver.printed();
        assertTrue(printed, printed.contains("BILL No : " + no));
        assertTrue(printed, printed.contains("ShopName:Sree Krishna Stores"));
        // Each line amount is quantity times price: 124.00 = 2 x 62 and 84.00 = 3 x 28.
        assertTrue(printed, printed.contains("CHILLI 250") && printed.contains("124.00"));
        assertTrue(printed, printed.contains("TURMERIC 100") && printed.contains("84.00"));
        assertTrue(printed, printed.contains("CGST Tot:5.20") && printed.contains("SGST/UGST Tot:5.20"));

        // bill() looks the posted JSON up by billNo and fails the test if no bill has that number.
        JsonObject posted = bill(d, no);
        assertEquals("1101", posted.get("shopId").getAsString());
        assertEquals("218.40", posted.get("net_amount").getAsString());
        assertEquals(2, posted.getAsJsonArray("itemList").size());
        // Doubles are compared with a 0.001 tolerance; stock must fall by exactly the quantities
        // billed.
        assertEquals(chilli - 2, stock(d, "KL11-V1", 101), 0.001);
        assertEquals(turmeric - 3, stock(d, "KL11-V1", 102), 0.001);
    }

    /**
     * Split: SaleScreen's Split -> SplitList; each part is billed, posted and taken from stock on its own,
     * on the server and, in a second split of the same login, on the phone.
     */
    @Test
    public void keralaSplitBillsEachPartOnItsOwn() {
        StubData d = AppDriver.server().data();
        double chilli = stock(d, "KL11-V1", 101);
        double turmeric = stock(d, "KL11-V1", 102);
        MenuScreen menu = SaleDriver.menu(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        SaleDriver.choosePrinter(menu);
        Activity sale = SaleDriver.openSale(menu, R.id.menu_split_bill, SaleDriver.KERALA_ROUTE);
        SaleDriver.pickShop(sale, SaleDriver.KERALA_SHOP);
        SaleDriver.addItem(sale, "CHILLI POWDER 250G", "2");
        SaleDriver.addItem(sale, "TURMERIC POWDER 100G", "3");
        // The whole sale, both rows, goes to SplitList, whose net matches the single-bill 218.40.
        AppDriver.click(sale, R.id.split_but_mak);
        SplitList split = AppDriver.next(SplitList.class);
        assertEquals("218.40", text(split, R.id.total__text2_tax));
        ListView rows = split.findViewById(R.id.secondListView);
        // Row 1 is the second item added (the turmeric); selecting it and pressing split_button2
        // moves it to a part of its own.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        AppDriver.click(split, R.id.split_button2);

        // the chilli left on the list (124.00 + 3.10 + 3.10), then the turmeric split off (84.00 + 2.10 + 2.10);
        // a Print with no amount paid is refused first
        AppDriver.click(split, R.id.print_button2);
        // The refused Print leaves SplitList open, so printPart can pay and print the part still
        // on its list.
        String first = printPart(split, "130.20");
        // Once the first part is submitted, the app opens a SplitList for the remaining part;
        // lastOpened takes the latest one.
        String second = printPart(lastOpened(SplitList.class), "88.20");
        // After the last part is submitted, the app returns to the menu, which the second split
        // starts from.
        menu = lastOpened(MenuScreen.class);
        assertEquals("130.20", bill(d, first).get("net_amount").getAsString());
        assertEquals("[\"CHILLI POWDER 250G\"]", itemNames(bill(d, first)));
        assertEquals("88.20", bill(d, second).get("net_amount").getAsString());
        assertEquals("[\"TURMERIC POWDER 100G\"]", itemNames(bill(d, second)));
        // The two parts together lower the van's stock by the full 2 and 3, just as the unsplit
        // sale does.
        assertEquals(chilli - 2, stock(d, "KL11-V1", 101), 0.001);
        assertEquals(turmeric - 3, stock(d, "KL11-V1", 102), 0.001);

        // a second split in the same login: the chilli split off is the phone's own quantity 1, not the first split's 3
        Activity again = SaleDriver.openSale(menu, R.id.menu_split_bill, SaleDriver.KERALA_ROUTE);
        SaleDriver.pickShop(again, "Fathima Supermarket");
        SaleDriver.addItem(again, "CHILLI POWDER 250G", "1");
        SaleDriver.addItem(again, "GARAM MASALA 50G", "2");
        AppDriver.click(again, R.id.split_but_mak);
        split = AppDriver.next(SplitList.class);
        rows = split.findViewById(R.id.secondListView);
        // Row 0 is the chilli, so the garam masala stays on the first list.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        AppDriver.click(split, R.id.split_button2);
        // 2 x 40 = 80.00 plus 4.80 + 4.80 at 6% each gives 89.60; the chilli part is 62.00 + 1.55
        // + 1.55 = 65.10.
        printPart(split, "89.60");
        printPart(lastOpened(SplitList.class), "65.10");
        AppDriver.click(lastOpened(MenuScreen.class), R.id.menu_stock_availability);
        StockAvailability stock = AppDriver.next(StockAvailability.class);
        // The idle gives the stock screen time to fill its list before the search is used.
        AppDriver.idle(500);
        AutoCompleteTextView search = stock.findViewById(R.id.stock_searchacv);
        SaleDriver.tap(search);
        SaleDriver.pick(search, "CHILLI POWDER 250G");
        AppDriver.idle(300);
        // The phone's own count for this lot is the starting stock less 2 from the first split and
        // 1 from this one.
        assertTrue(lines(stock).toString(), lines(stock).contains("CHILLI POWDER 250G-62.0-L2401 " + qty(chilli - 3)));
    }

    /** IGST: IGSTSale -> IGSTBillScreen: IGST in place of CGST and SGST, printed, posted, stock lowered. */
    @Test
    public void igstSaleBillsIgstInPlaceOfCgstAndSgst() {
        StubData d = AppDriver.server().data();
        double coriander = stock(d, "KA01-V1", 103);
        // A second login whose route draws on van KA01-V1 opens the IGST menu entry.
        MenuScreen menu = SaleDriver.menu("E3001", "pass3001");
        SaleDriver.choosePrinter(menu);
        Activity sale = SaleDriver.openSale(menu, R.id.menu_igst_sale, "Gandhipuram");
        assertTrue(sale instanceof IGSTSale);
        SaleDriver.pickShop(sale, "Annapoorna Departmental Store");
        SaleDriver.addItem(sale, "CORIANDER POWDER 500G", "2");

        Activity bill = SaleDriver.printSale(sale);
        assertTrue(bill instanceof IGSTBillScreen);
        // 156.00 is 2 x 78; IGST at 5% is 7.80, so the net is 163.80.
        assertEquals("156.00", text(bill, R.id.total__price_final));
        assertEquals("7.80", text(bill, R.id.total__igst_final));
        // The CGST and SGST views exist on the IGST bill but are not shown.
        assertFalse("no CGST line on an IGST bill", bill.findViewById(R.id.total__vat_final).isShown());
        assertFalse("no SGST line on an IGST bill", bill.findViewById(R.id.total__cst_final).isShown());
        assertEquals("163.80", text(bill, R.id.total__tax_final));
        SaleDriver.clearPrinted();
        String no = SaleDriver.printBill(bill);

        String printed = SaleDriver.printed();
        assertTrue(printed, printed.contains("BILL No : " + no));
        assertTrue(printed, printed.contains("CORIANDER POWDER 500G") && printed.contains("5.0%"));
        assertTrue(printed, printed.contains("Total IGST(Rs)") && printed.contains("7.80"));
        // No CGST text appears anywhere on an IGST print.
        assertFalse(printed, printed.contains("CGST"));
        JsonObject posted = bill(d, no);
        assertEquals("1301", posted.get("shopId").getAsString());
        assertEquals("163.80", posted.get("net_amount").getAsString());
        assertEquals(coriander - 2, stock(d, "KA01-V1", 103), 0.001);
    }

    /** Stock availability lists the vans' items and stock, finds an item, and prints the list. */
    @Test
    public void stockAvailabilityListsSearchesAndPrints() {
        StubData d = AppDriver.server().data();
        MenuScreen menu = SaleDriver.menu(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        SaleDriver.choosePrinter(menu);
        AppDriver.click(menu, R.id.menu_stock_availability);
        StockAvailability stock = AppDriver.next(StockAvailability.class);
        AppDriver.idle(500);
        List<String> all = lines(stock);
        // every item on the employee's two vans, with the stock the server gave at login
        for (int item : new int[] {101, 102, 103, 104, 105, 106}) {
            String name = d.item(item).itemName;
            assertTrue(name + " listed in " + all, all.toString().contains(name));
        }
        // The list row's quantity is what the server holds for van KL11-V2, formatted by qty() as
        // a whole number when it has no fraction.
        assertTrue(all.toString(), all.contains("APPAM PODI 1KG " + qty(stock(d, "KL11-V2", 106))));

        // Print All, then a row tapped: the row shown opens with its item's lots
        SaleDriver.connected(stock);
        // Print All goes only to a connected printer; the dialog's first choice starts the print.
        AppDriver.click(stock, R.id.print_all_btn);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AppDriver.idle(300);
        // A trailing space matches the plain item row only, not its lot rows named
        // "item-price-lot". The loop keeps the last match and leaves -1 if none.
        int at = -1;
        for (int i = 0; i < all.size(); i++) {
            at = all.get(i).startsWith("CHILLI POWDER 250G ") ? i : at;
        }
        ListView rows = stock.findViewById(R.id.stock_list);
        // Tapping the chilli row replaces the list with that item's lots, one per van.
        rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
        AppDriver.idle(300);
        assertEquals(lines(stock).toString(), 2, lines(stock).size());
        // Going back opens a fresh StockAvailability with the full list again, which the search
        // below works on.
        stock.onBackPressed();
        stock = AppDriver.next(StockAvailability.class);
        AppDriver.idle(500);

        AutoCompleteTextView search = stock.findViewById(R.id.stock_searchacv);
        SaleDriver.tap(search);
        SaleDriver.pick(search, "CHILLI POWDER 250G");
        AppDriver.idle(300);
        List<String> found = lines(stock);
        assertEquals(found.toString(), 2, found.size());
        // Each lot line carries that van's server quantity: L2401 on KL11-V1 and L2411 on KL11-V2.
        assertTrue(found.toString(), found.contains("CHILLI POWDER 250G-62.0-L2401 " + qty(stock(d, "KL11-V1", 101))));
        assertTrue(found.toString(), found.contains("CHILLI POWDER 250G-62.0-L2411 " + qty(stock(d, "KL11-V2", 101))));

        SaleDriver.connected(stock);
        SaleDriver.clearPrinted();
        // Print prints only the rows now listed, so the two chilli lots appear and the turmeric
        // does not.
        AppDriver.click(stock, R.id.print_btn);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        String printed = SaleDriver.printed();
        assertTrue(printed, printed.contains("S.No Item Name Qty Sold Qty Current"));
        assertTrue(printed, printed.contains("CHILLI POWDER 250G-62.0-L2401"));
        assertTrue(printed, printed.contains("CHILLI POWDER 250G-62.0-L2411"));
        assertFalse(printed, printed.contains("TURMERIC"));
    }

    /** Tax: each line is taxed at its item's CGST and SGST rates; the bill adds them up. */
    @Test
    public void taxesAreTheItemsRatesOnTheirLines() {
        Activity sale = keralaSaleScreen();
        SaleDriver.addItem(sale, "GARAM MASALA 50G", "5");
        // 5 x 40 = 200.00 at CGST 6% and SGST 6%
        assertEquals("200.00", text(sale, 1501));
        assertEquals("12.00", text(sale, 22001));
        assertEquals("12.00", text(sale, 23001));
        assertEquals("224.00", text(sale, 26001));
        SaleDriver.addItem(sale, "CHILLI POWDER 250G", "2");
        // + 124.00 at 2.5% + 2.5%: CGST 12.00 + 3.10, SGST the same
        assertEquals("324.00", text(sale, 24001));
        assertEquals("15.10", text(sale, 22001));
        assertEquals("15.10", text(sale, 23001));
        assertEquals("354.20", text(sale, 26001));
        // A second total view shows the same 354.20 as the net.
        assertEquals("354.20", text(sale, 27001));
    }

    /** Discount: a percentage, or an amount, comes off the prices before they are taxed. */
    @Test
    public void discountComesOffThePricesBeforeTax() {
        Activity sale = keralaSaleScreen();
        SaleDriver.addItem(sale, "CHILLI POWDER 250G", "2");
        EditText discount = sale.findViewById(25001);
        // The discount field is enabled only after an item is on the bill.
        assertTrue("the discount opens once an item is billed", discount.isEnabled());
        discount.setText("10");
        AppDriver.idle(50);
        // 124.00 less 10% = 111.60, taxed 2.5% + 2.5%
        assertEquals("2.79", text(sale, 22001));
        assertEquals("2.79", text(sale, 23001));
        // 111.60 plus 2.79 twice gives 117.18.
        assertEquals("117.18", text(sale, 26001));
        RadioButton rupees = sale.findViewById(45001);
        // The rupee option turns the same field into an amount, so 24 now means Rs 24 rather than
        // 24%.
        rupees.performClick();
        discount.setText("24");
        AppDriver.idle(50);
        // Rs 24 off 124.00 = 100.00, taxed 2.50 + 2.50
        assertEquals("2.50", text(sale, 22001));
        // 100.00 plus 2.50 twice gives 105.00.
        assertEquals("105.00", text(sale, 26001));

        Activity bill = SaleDriver.printSale(sale);
        // The bill screen shows the discount as the rupee amount, with the taxed figures carried
        // over unchanged.
        assertEquals("24.00", text(bill, R.id.discount__text_final));
        assertEquals("105.00", text(bill, R.id.total__tax_final));
        assertEquals("2.50", text(bill, R.id.total__vat_final));
    }

    /** Stock: a quantity over the van's stock, or none at all, is refused by the app's own check. */
    @Test
    public void quantityOverStockOrEmptyIsRefused() {
        StubData d = AppDriver.server().data();
        double chilli = stock(d, "KL11-V1", 101);
        Activity sale = keralaSaleScreen();
        // One more than the van holds; addItem returns the quantity field of the new row.
        EditText quantity = SaleDriver.addItem(sale, "CHILLI POWDER 250G", qty(chilli + 1));
        assertEquals("Please Enter correct Quantity", message());
        // The error reads -1.000 for one over the stock; below it reads 0.000 when exactly the
        // stock is entered.
        assertEquals("-1.000", String.valueOf(quantity.getError()));
        ok();
        assertEquals("the refused quantity is cleared", "", quantity.getText().toString());

        // the item stays without a quantity and the user goes on to the next row
        AutoCompleteTextView next = SaleDriver.lastEmptyRow(sale);
        // Leaving the chilli row with no quantity, by focusing the next empty row, raises the same
        // message again.
        next.requestFocus();
        AppDriver.idle(50);
        assertEquals("Please Enter correct Quantity", message());
        ok();
        quantity.setText(qty(chilli));
        AppDriver.idle(50);
        assertEquals("0.000", String.valueOf(quantity.getError()));
        // With the full stock accepted, the subtotal is that quantity times 62, to two places.
        assertEquals(String.format("%.2f", chilli * 62), text(sale, 24001));
    }

    // ---------------------------------------------------------------------------------------

    /** Logged in as the Kerala employee, on the sale screen of his route with the shop picked. */
    private static Activity keralaSaleScreen() {
        MenuScreen menu = SaleDriver.menu(SaleDriver.KERALA_EMPLOYEE, SaleDriver.KERALA_PASSWORD);
        Activity sale = SaleDriver.openSale(menu, R.id.menu_sale, SaleDriver.KERALA_ROUTE);
        SaleDriver.pickShop(sale, SaleDriver.KERALA_SHOP);
        return sale;
    }

    /**
     * Asserting the view exists makes a wrong id fail with the id and screen name instead of a
     * NullPointerException. The cast also covers EditText, and the text is trimmed.
     */
    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + id + " on " + a.getClass().getSimpleName(), v);
        return ((TextView) v).getText().toString().trim();
    }

    /** SplitList's Print for the part on its list (paid in full), then the bill screen's Print; returns the bill number. */
    private static String printPart(SplitList split, String net) {
        assertEquals(net, text(split, R.id.total__text2_tax));
        // The part's full net is typed as the amount paid; without it Print is refused, as in the
        // split test.
        AppDriver.type(split, R.id.amnt_to_be_paid, net);
        AppDriver.click(split, R.id.print_button2);
        BillScreen_roi bill = AppDriver.next(BillScreen_roi.class);
        assertEquals(net, text(bill, R.id.total__tax_final));
        // The bill screen must see a connected printer before Print and Submit; Submit posts the
        // bill.
        SaleDriver.connected(bill);
        AppDriver.click(bill, R.id.print_but_final);
        AppDriver.click(bill, R.id.submit_btn);
        // Stripping the "BILL No :" prefix leaves the number that bill() matches against billNo.
        return text(bill, R.id.invoiseno_text_final).replace("BILL No :", "").trim();
    }

    /**
     * JsonElement.toString keeps the quotes, so the result reads like ["CHILLI POWDER 250G"], the
     * form the split test compares.
     */
    private static String itemNames(JsonObject bill) {
        List<String> l = new ArrayList<String>();
        for (com.google.gson.JsonElement e : bill.getAsJsonArray("itemList")) {
            l.add(e.getAsJsonObject().get("itemName").toString());
        }
        return l.toString();
    }

    /** The last screen the app opens while the bill is posted (it may open the next one twice). */
    private static <T extends Activity> T lastOpened(Class<T> c) {
        // For three seconds, idling 100 ms a turn, starts queued on the application are drained.
        // Those with no component are outside the app and skipped. Any other start is taken as the
        // newest screen of type c. The loop always runs the full three seconds, so a late second
        // opening is still caught.
        T top = AppDriver.next(c);
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; AppDriver.idle(100)) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // outside the app (the splash screen's permission request): passed over
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } else if (next != null) {
                top = AppDriver.next(c);
            }
        }
        return top;
    }

    /** The open dialog's message. */
    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is open", d instanceof AlertDialog && d.isShowing());
        // A missing or closed dialog fails the assertion here instead of returning a stale
        // message.
        return String.valueOf(shadowOf((AlertDialog) d).getMessage());
    }

    /**
     * Presses the latest dialog's positive button, then idles so the screen reacts before the next
     * step.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle(50);
    }

    /** Each line of the stock list: "item current-quantity". */
    private static List<String> lines(StockAvailability s) {
        // Each quantity is parsed from currentQty, trimmed, and formatted by qty(), so lines match
        // strings built the same way from StubData.
        ListAdapter a = ((ListView) s.findViewById(R.id.stock_list)).getAdapter();
        List<String> l = new ArrayList<String>();
        for (int i = 0; i < a.getCount(); i++) {
            StockDto dto = (StockDto) a.getItem(i);
            l.add(dto.getItemName() + " " + qty(Double.valueOf(dto.getcurrentQty().trim())));
        }
        return l;
    }

    /**
     * Whole values drop the decimal point: 5.0 gives "5", while 2.5 stays "2.5".
     */
    private static String qty(double q) {
        return q == Math.rint(q) ? String.valueOf((long) q) : String.valueOf(q);
    }

    /**
     * An item absent from the van's map counts as zero stock.
     */
    private static double stock(StubData d, String van, int item) {
        Double q = d.stock(van).get(item);
        return q == null ? 0 : q;
    }

    /**
     * A linear scan over every bill the server received. When no billNo matches, the error lists
     * them all.
     */
    private static JsonObject bill(StubData d, String no) {
        for (JsonObject b : d.bills) {
            if (no.equals(b.get("billNo").getAsString())) {
                return b;
            }
        }
        throw new AssertionError("the server has no bill " + no + ": " + d.bills);
    }
}
