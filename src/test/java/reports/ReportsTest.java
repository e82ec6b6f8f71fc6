/*
 * Robolectric tests that make a Kerala sale through SaleDriver and then walk the app's report,
 * reprint and e-way screens. Each check compares what a list, total field, printout, mail or PDF
 * shows with the bill stored in AppDriver's server data. The helpers below turn a list into
 * strings by joining the visible TextViews of each adapter row with "|". They also set dates
 * through the DatePickerDialog a field opens, and accept printer dialogs before reading and
 * emptying SaleDriver's printed text. The tests clear that printed buffer before the printouts
 * they check.
 */
package reports;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.wifin.BillEASY.R;
import com.google.gson.JsonObject;
import com.hp.mss.hpprint.util.PrintUtil;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.velvirex.billing.AuditReport;
import com.velvirex.billing.BillingListview;
import com.velvirex.billing.BillingReport;
import com.velvirex.billing.EwayBillReprint;
import com.velvirex.billing.EwayReport;
import com.velvirex.billing.EwayReprint;
import com.velvirex.billing.FindBillScreen;
import com.velvirex.billing.ItemAndDateReport;
import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.PrintBillMenu;
import com.velvirex.billing.ProductivityReport;
import com.velvirex.billing.ReprintDetailsActivity;
import com.velvirex.billing.StockRouteTransferReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import stubserver.StubData;
import support.AppDriver;
import support.SaleDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The billing reports, finding and reprinting a bill, e-way bills. Each test makes one
 * Kerala sale from the launcher (SaleDriver) and checks what the screens show and print against
 * the bill the server got.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** The reports menu: each report shows the sale's figures, and prints where the app prints. */
    @Test
    public void billingReportsShowAndPrintTheBillsMade() {
        // Every expected value below is read from the server's copy of the bill, found by
        // storedBill. storedBill throws an AssertionError if the number is absent, so a sale that
        // never reached the server fails here.
        String billNo = SaleDriver.keralaSale();
        JsonObject bill = storedBill(billNo);
        JsonObject line = bill.getAsJsonArray("itemList").get(0).getAsJsonObject();
        // The quantity is parsed to a double, so the expected text uses Double's string form: a
        // stored "2" is expected as "2.0" in the retailer and by-date rows.
        double qty = Double.parseDouble(line.get("quantity").getAsString());
        // money gives two decimals in Locale.US, so a stored "124" is expected as "124.00".
        String net = money(bill.get("net_amount").getAsString());
        // This empties the printed buffer so the first printout checked holds only the report, not
        // the sale's own bill.
        SaleDriver.clearPrinted();

        AppDriver.click(menu(), R.id.menu_reports);
        BillingReport reports = AppDriver.next(BillingReport.class);

        AppDriver.click(reports, R.id.shop_btn1);
        BillingListview byRetailer = AppDriver.next(BillingListview.class);
        // The retailer row is serial, shop, quantity, net as a double and total credit, each
        // followed by "|" as texts() joins them.
        assertEquals(List.of("1|" + SaleDriver.KERALA_SHOP + "|" + qty + "|" + Double.parseDouble(net) + "|"
                + bill.get("totalCredit").getAsDouble() + "|"), rows(byRetailer, R.id.list_one));
        assertEquals(net, text(byRetailer, R.id.text_totalrow));
        // button1 leaves the list, and the next step expects BillingReport to be the screen that
        // comes up.
        AppDriver.click(byRetailer, R.id.button1);

        reports = AppDriver.next(BillingReport.class);
        AppDriver.click(reports, R.id.shop_btn3);
        ItemAndDateReport byItem = AppDriver.next(ItemAndDateReport.class);
        List<String> itemRows = rows(byItem, R.id.list_one);
        assertEquals(1, itemRows.size());
        // Only the start up to the "-" after the item name is matched, plus the quantity and net
        // columns; whatever follows the dash is not checked.
        assertTrue(itemRows.get(0), itemRows.get(0).startsWith("1|" + line.get("itemName").getAsString() + "-")
                && itemRows.get(0).contains("|" + money(qty) + "|" + net + "|"));
        assertEquals(money(qty), text(byItem, R.id.text_price));
        AppDriver.click(byItem, R.id.buttonprt);
        // choosePrinter answers the printer and format dialogs, then returns the printed text and
        // clears it.
        String printed = choosePrinter();
        assertTrue(printed, printed.contains(line.get("itemName").getAsString()) && printed.contains(net));
        byItem.onBackPressed();

        reports = AppDriver.next(BillingReport.class);
        AppDriver.click(reports, R.id.shop_btn2);
        ItemAndDateReport byDate = AppDriver.next(ItemAndDateReport.class);
        // This waits a full second before reading, on top of rows()' own 200 ms, so the by-date
        // list is drawn first.
        AppDriver.idle(1000);
        List<String> dateRows = rows(byDate, R.id.list_one);
        assertEquals(1, dateRows.size());
        // Here the quantity appears in Double's string form, while the by-item row shows it with
        // two decimals.
        assertTrue(dateRows.get(0), dateRows.get(0).contains("|" + qty + "|"));
        AppDriver.click(byDate, R.id.buttonprt);
        printed = choosePrinter();
        assertTrue(printed, printed.contains(line.get("itemName").getAsString()));
        byDate.onBackPressed();

        // nothing was cancelled: the popup says so
        reports = AppDriver.next(BillingReport.class);
        AppDriver.click(reports, R.id.billcancel_btn);
        BillingListview cancelled = AppDriver.next(BillingListview.class);
        // With no cancelled bill, the popup is shown and the list hidden. rows() would return an
        // empty list for the hidden list anyway.
        assertTrue(cancelled.findViewById(R.id.pop_up_layout).isShown());
        assertFalse(cancelled.findViewById(R.id.list_one).isShown());
        AppDriver.click(cancelled, R.id.button1);

        // the audit report: cash and credit bills, by the sale type picked
        reports = AppDriver.next(BillingReport.class);
        AppDriver.click(reports, R.id.shop_btn5);
        AuditReport audit = AppDriver.next(AuditReport.class);
        // The audit row shows the cash paid rounded to a whole number, for example 124.0 becomes
        // "124", and "0.00" in the last column.
        String paid = String.valueOf(Math.round(bill.get("cash").getAsDouble()));
        assertEquals(List.of("1|" + billNo + "|" + SaleDriver.KERALA_SHOP + "|Cash|" + paid + "|0.00|"),
                rows(audit, R.id.audit_report_list));
        // The sale type is picked in the retailer_name field. The sale was paid in cash, so Credit
        // must list nothing and Cash must bring the bill back.
        SaleDriver.pick((AutoCompleteTextView) audit.findViewById(R.id.retailer_name), "Credit");
        assertEquals(List.of(), rows(audit, R.id.audit_report_list));
        SaleDriver.pick((AutoCompleteTextView) audit.findViewById(R.id.retailer_name), "Cash");
        assertEquals(1, rows(audit, R.id.audit_report_list).size());
        assertEquals("Total Amt : " + paid, text(audit, R.id.total_amt_text));
        // a range of days, then the sale type: the bills of the whole range
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(audit, R.id.from_date_filter_text, yesterday);
        pickDate(audit, R.id.to_date_filter_text, Calendar.getInstance());
        SaleDriver.pick((AutoCompleteTextView) audit.findViewById(R.id.retailer_name), "Cash");
        assertEquals(1, rows(audit, R.id.audit_report_list).size());
        assertEquals("Total Amt : " + paid, text(audit, R.id.total_amt_text));
        AppDriver.click(audit, R.id.print_btn);
        printed = choosePrinter();
        assertTrue(printed, printed.contains(billNo));

        reports = AppDriver.next(BillingReport.class);
        AppDriver.click(reports, R.id.pt_btn3);
        ProductivityReport productivity = AppDriver.next(ProductivityReport.class);
        // The sales-done counter must read "1", for the one sale this test made.
        assertEquals("1", text(productivity, R.id.salesdone_btn3));
    }

    /**
     * Reprint: a day without bills says so; the sale's day lists its bill (dateService), the bill
     * opens with its lines and is reprinted to the printer with its invoice mailed, then as a PDF.
     */
    @Test
    public void findBillByDateAndReprint() throws Exception {
        String billNo = SaleDriver.keralaSale();
        JsonObject bill = storedBill(billNo);
        SaleDriver.clearPrinted();
        // The date tab opened from FindBillScreen first shows yesterday, which has no bills, so an
        // alert says "No data found". Its positive button must be pressed before the list can be
        // used.
        MenuScreen menu = menu();
        AppDriver.click(menu, R.id.menu_reprint);
        PrintBillMenu printMenu = AppDriver.next(PrintBillMenu.class);
        AppDriver.click(printMenu, R.id.oldbill_text);
        FindBillScreen find = AppDriver.next(FindBillScreen.class);

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        AppDriver.click(find, R.id.date_text);
        pickDate(find, R.id.datepicker, yesterday);
        assertEquals("No data found", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // openReprint picks today and taps this bill's row. The reprint row shows the quantity
        // with three decimals and the price with two, so "2" and "62" are expected as "2.000" and
        // "62.00".
        ReprintDetailsActivity reprint = openReprint(find, billNo);
        assertEquals(List.of("1|" + line(bill, "itemName") + "|" + String.format(Locale.US, "%.3f", Double.parseDouble(line(bill, "quantity")))
                + "|" + money(line(bill, "price")) + "|"), rows(reprint, R.id.findbill_list));
        assertEquals(money(bill.get("net_amount").getAsString()), text(reprint, R.id.netamt));

        // to the printer, with the invoice mailed
        AppDriver.click(reprint, R.id.print_btn);
        // Answering yes to mailing shows the address field. Exactly one mail must reach the typed
        // address, holding the bill number and the item name.
        AppDriver.click(reprint, R.id.rb_radio_yes);
        AppDriver.type(reprint, R.id.mailId_edit, "accounts@example.com");
        AppDriver.click(reprint, R.id.submit_btn);
        String printed = choosePrinter();
        assertTrue(printed, printed.contains(billNo));
        List<StubData.Mail> mails = AppDriver.server().data().mailsTo("accounts@example.com");
        assertEquals(1, mails.size());
        assertTrue(mails.get(0).text, mails.get(0).text.contains(billNo) && mails.get(0).text.contains(line(bill, "itemName")));

        // printed, the app goes back to the menu; again, as a PDF
        AppDriver.click(AppDriver.next(MenuScreen.class), R.id.menu_reprint);
        AppDriver.click(AppDriver.next(PrintBillMenu.class), R.id.oldbill_text);
        find = AppDriver.next(FindBillScreen.class);
        reprint = openReprint(find, billNo);
        AppDriver.click(reprint, R.id.print_btn);
        // The A4 choice makes a print job instead of thermal text. Its document is written to
        // memory, and iText extracts page 1 to look for the bill number and the item.
        AppDriver.click(reprint, R.id.rb_a4print);
        AppDriver.click(reprint, R.id.submit_btn);
        choosePrinter();
        assertNotNull(PrintUtil.getLastPrintedJobData());
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PrintUtil.getLastPrintedJobData().getDefaultPrintItem().writeDocument(reprint, pdf);
        String pdfText = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
        assertTrue(pdfText, pdfText.contains(billNo) && pdfText.contains(line(bill, "itemName")));
    }

    /**
     * E-way bills: the reprint list of the sale's day has its route's challan (getTotalEwayBill),
     * which shows and prints the bill's goods by HSN; a day without bills has none; the e-way
     * report (getEwayBill) makes today's challan with the vehicle and places typed.
     */
    @Test
    public void ewayBillReportAndReprint() {
        String billNo = SaleDriver.keralaSale();
        JsonObject bill = storedBill(billNo);
        // The HSN of the bill's first line selects the row checked on the challan. The day key is
        // orderDate formatted as yyyyMMdd in the default time zone.
        String hsn = line(bill, "hsnNumber");
        String day = new java.text.SimpleDateFormat("yyyyMMdd", Locale.US).format(bill.get("orderDate").getAsLong());
        // The challan number is "DC", then the route id, then the eight-digit day: route 7 gives
        // "DC7" followed by the day.
        String challan = "DC" + bill.get("routeId").getAsInt() + day;
        // the challan holds the goods of the route's sale bills of the day (other tests' too)
        double qty = 0;
        double value = 0;
        double totalValue = 0;
        // The expected amounts are rebuilt from every server bill on the same route and day that
        // is not cancelled. Bills whose reprintType, billType or saleType mention return or
        // transfer are skipped, compared in lower case. Each line's value is unit price times
        // quantity, for example 62 × 2 = 124.
        for (JsonObject b : AppDriver.server().data().bills) {
            if (b.get("routeId").getAsInt() == bill.get("routeId").getAsInt() && !cancelled(b.get("billNo").getAsString())
                    && day.equals(new java.text.SimpleDateFormat("yyyyMMdd", Locale.US).format(b.get("orderDate").getAsLong()))
                    && !(String.valueOf(b.get("reprintType")) + b.get("billType") + b.get("saleType")).toLowerCase(Locale.US).matches(".*(return|transfer).*")) {
                for (com.google.gson.JsonElement e : b.getAsJsonArray("itemList")) {
                    JsonObject l = e.getAsJsonObject();
                    // totalValue sums every counted line, while qty and value only sum the lines
                    // with the same HSN as this bill.
                    double v = l.get("itemUnitPrice").getAsDouble() * l.get("quantity").getAsDouble();
                    totalValue += v;
                    if (hsn.equals(l.get("hsnNumber").getAsString())) {
                        qty += l.get("quantity").getAsDouble();
                        value += v;
                    }
                }
            }
        }
        SaleDriver.clearPrinted();
        AppDriver.click(menu(), R.id.menu_reports);
        BillingReport reports = AppDriver.next(BillingReport.class);
        AppDriver.click(reports, R.id.pt_btn3_ewaybtn);
        EwayBillReprint list = AppDriver.next(EwayBillReprint.class);

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // With both ends on yesterday, the screen shows a "No data found" toast and an empty list.
        pickDate(list, R.id.datepicker1, yesterday);
        pickDate(list, R.id.to_date_picker, yesterday);
        assertEquals("No data found", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), rows(list, R.id.list_billcancel));

        // Moving the end date to today lists the day's challans. at is the index of the row that
        // reads exactly the challan number and "|".
        pickDate(list, R.id.to_date_picker, Calendar.getInstance());
        List<String> challans = rows(list, R.id.list_billcancel);
        int at = challans.indexOf(challan + "|");
        assertTrue(challan + " listed in " + challans, at >= 0);
        ListView challanList = list.findViewById(R.id.list_billcancel);
        // The row view is built fresh from the adapter and clicked, which must open EwayReprint
        // for that challan.
        challanList.performItemClick(challanList.getAdapter().getView(at, null, challanList), at, at);
        EwayReprint reprint = AppDriver.next(EwayReprint.class);
        String goods = hsn + "|" + line(bill, "itemName");
        // The HSN row must end with the unit PKT, then quantity and value rounded by round2 in
        // Double form, for example "|PKT|2.0|124.0|".
        String amounts = "|PKT|" + round2(qty) + "|" + round2(value) + "|";
        assertTrue(rows(reprint, R.id.stock_list).toString(), rowOf(rows(reprint, R.id.stock_list), hsn).startsWith(goods)
                && rowOf(rows(reprint, R.id.stock_list), hsn).endsWith(amounts));
        AppDriver.click(reprint, R.id.print_btn);
        String printed = choosePrinter();
        // The printout labels keep the spaces the app prints after them. The total is
        // money(totalValue) across all HSNs.
        assertTrue(printed, printed.contains("DC No    :" + challan) && printed.contains("Tot Value :" + money(totalValue)));

        // back to the menu, which opens the e-way report
        reprint.onBackPressed();
        AppDriver.click(AppDriver.next(MenuScreen.class), R.id.menu_eway_report);
        EwayReport report = AppDriver.next(EwayReport.class);
        // The vehicle, from place and to place are typed before printing. The rebuilt report must
        // keep the same HSN amounts, and the printout must show the vehicle number.
        AppDriver.type(report, R.id.stock_searchacv, "KL-11-AB-1234");
        AppDriver.type(report, R.id.from_stock_searchacv, "Kozhikode");
        AppDriver.type(report, R.id.to_stock_searchacv, "Palayam");
        AppDriver.click(report, R.id.print_btn);
        AppDriver.idle(1000);
        assertTrue(rowOf(rows(report, R.id.stock_list), hsn).endsWith(amounts));
        printed = choosePrinter();
        assertTrue(printed, printed.contains("DC No    :" + challan) && printed.contains("Vech.No  :KL-11-AB-1234")
                && printed.contains("Tot Value :" + money(totalValue)));
    }

    /** Reports -> Credit: the day's credit bills with their total, amount paid and credit; the cash bill is not one. */
    @Test
    public void creditReportListsTheDaysCreditBills() {
        SaleDriver.keralaSale();
        // A second sale to the same shop, on credit, gives the credit report a bill. The
        // keralaSale before it is the cash bill that must not appear.
        Activity sale = SaleDriver.openSale(SaleDriver.menuScreen(), R.id.menu_sale, SaleDriver.KERALA_ROUTE);
        SaleDriver.pickShop(sale, SaleDriver.KERALA_SHOP);
        SaleDriver.addItem(sale, "CHILLI POWDER 250G", "2");
        ((android.widget.Spinner) sale.findViewById(35001)).setSelection(1); // Payment By: Credit, 30 paid
        AppDriver.type(sale, 27001, "30");
        String billNo = SaleDriver.printBill(SaleDriver.printSale(sale));
        JsonObject bill = storedBill(billNo);
        // The server must have stored this bill's saleType as Credit, or the report check below
        // would test nothing.
        assertEquals("Credit", bill.get("saleType").getAsString());

        AppDriver.click(menu(), R.id.menu_reports);
        AppDriver.click(AppDriver.next(BillingReport.class), R.id.shop_btn4);
        BillingListview credit = AppDriver.next(BillingListview.class);
        // the shop's second bill on the phone: its credit column is the bill's own credit (BillScreen)
        assertEquals(List.of("1|" + billNo + "|" + SaleDriver.KERALA_SHOP + "|" + bill.get("net_amount").getAsString() + "|"
                + bill.get("cash").getAsDouble() + "|" + bill.get("currentCredit").getAsDouble() + "|"), rows(credit, R.id.list_one));
    }

    /** Reprint -> the bill number tab: the bill typed is found and opens with its details. */
    @Test
    public void findBillByNumberOpensItsDetails() {
        String billNo = SaleDriver.keralaSale();
        AppDriver.click(menu(), R.id.menu_reprint);
        AppDriver.click(AppDriver.next(PrintBillMenu.class), R.id.oldbill_text);
        FindBillScreen find = AppDriver.next(FindBillScreen.class);
        // bill_text switches to the bill-number tab. bilEdit_Btn then searches for the typed
        // number and opens its details.
        AppDriver.click(find, R.id.bill_text);
        AppDriver.type(find, R.id.billno_edittext, billNo);
        AppDriver.click(find, R.id.bilEdit_Btn);
        ReprintDetailsActivity reprint = AppDriver.next(ReprintDetailsActivity.class);
        assertTrue(text(reprint, R.id.bill), text(reprint, R.id.bill).contains(billNo));
        assertEquals(money(storedBill(billNo).get("net_amount").getAsString()), text(reprint, R.id.netamt));
    }

    /** MenuScreen's Route Transfer Report: the day's bills by item, with quantity, amount and day. */
    @Test
    public void routeTransferReportShowsTheDaysBills() {
        JsonObject bill = storedBill(SaleDriver.keralaSale());
        // The report shows the day as dd-MM-yyyy, formatted from the bill's orderDate in the
        // default time zone.
        String day = new java.text.SimpleDateFormat("dd-MM-yyyy", Locale.US).format(bill.get("orderDate").getAsLong());
        AppDriver.click(menu(), R.id.menu_transfer_report);
        StockRouteTransferReport report = AppDriver.next(StockRouteTransferReport.class);
        List<String> rows = rows(report, R.id.list_one);
        assertEquals(1, rows.size());
        // The row ends with the quantity at two decimals, the net amount exactly as stored, and
        // the day.
        assertTrue(rows.get(0), rows.get(0).startsWith("1|" + line(bill, "itemName") + "-")
                && rows.get(0).endsWith("|" + money(line(bill, "quantity")) + "|" + bill.get("net_amount").getAsString() + "|" + day + "|"));

        // printed on the thermal printer: the day's rows follow the header
        SaleDriver.clearPrinted();
        AppDriver.click(report, R.id.buttonprt);
        AppDriver.idle(300);
        // The second option of the print dialog is tapped directly, because choosePrinter always
        // takes item 0.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AppDriver.idle(1000);
        String printed = SaleDriver.printed();
        assertTrue(printed, printed.contains(line(bill, "itemName")) && printed.contains(day));
    }

    // ---------------------------------------------------------------------------------------

    /** The menu screen the sale left the app on. */
    private static MenuScreen menu() {
        // All resumed activities are scanned, and the last non-finishing MenuScreen found wins. If
        // none is found, the assert fails.
        MenuScreen menu = null;
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a instanceof MenuScreen && !a.isFinishing()) {
                menu = (MenuScreen) a;
            }
        }
        assertNotNull("the app is on MenuScreen", menu);
        return menu;
    }

    /** The date tab, the day picked, the bill tapped in the list: the reprint screen opens. */
    private static ReprintDetailsActivity openReprint(FindBillScreen find, String billNo) {
        AppDriver.click(find, R.id.date_text);
        pickDate(find, R.id.datepicker, Calendar.getInstance());
        // the day's bills of the distributor on the route, this sale's among them
        List<String> bills = rows(find, R.id.findbill_list);
        // Only a row reading exactly its serial (i+1), "|", the bill number and "|" counts, for
        // example "3|B123|" at index 2. The last match wins.
        int at = -1;
        for (int i = 0; i < bills.size(); i++) {
            if (bills.get(i).equals((i + 1) + "|" + billNo + "|")) {
                at = i;
            }
        }
        assertTrue(billNo + " listed in " + bills, at >= 0);
        ListView list = find.findViewById(R.id.findbill_list);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        return AppDriver.next(ReprintDetailsActivity.class);
    }

    /** Taps the date field and sets the day in the date picker it opens. */
    private static void pickDate(Activity a, int field, Calendar day) {
        AppDriver.click(a, field);
        // The field's click must leave a DatePickerDialog as the latest dialog, or the cast
        // throws. updateDate takes Calendar's zero-based month, so it is passed through unchanged.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The 1.5-second idle gives the screen time to reload its list for the new date before
        // anything reads it.
        AppDriver.idle(1500);
    }

    /** Picks the (only) printer offered, then the bill format when asked; returns what was printed. */
    private static String choosePrinter() {
        // Two passes: each one taps item 0 of the latest dialog if it is showing with a list,
        // first the printer, then the bill format. A pass that finds no such dialog does nothing,
        // so flows with one dialog or none also work.
        for (int i = 0; i < 2; i++) {
            AppDriver.idle(300);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null) {
                shadowOf((AlertDialog) d).clickOnItem(0);
            }
        }
        // The printed text is read after a second of idling, then cleared, so the next
        // choosePrinter returns only its own print.
        AppDriver.idle(1000);
        String printed = SaleDriver.printed();
        SaleDriver.clearPrinted();
        return printed;
    }

    /** The rows of a list as the adapter draws them, the texts of each row joined with "|". */
    private static List<String> rows(Activity a, int id) {
        AppDriver.idle(200);
        ListView list = a.findViewById(id);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new java.util.ArrayList<>();
        // A null adapter or a hidden list gives an empty result. Each row is drawn by getView
        // without a recycled view, as the list would draw it.
        for (int i = 0; adapter != null && list.isShown() && i < adapter.getCount(); i++) {
            rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /**
     * Recursive flattening: a visible TextView gives its text and "|", while an invisible or gone
     * one gives nothing. A ViewGroup joins its children in order, and any other view gives "". A
     * row with TextViews "1" and "Shop" gives "1|Shop|". Only TextView visibility is checked.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * The text is trimmed, so padding around a total does not affect the equality checks.
     */
    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText()).trim();
    }

    /**
     * The first server bill with that number is returned.
     */
    private static JsonObject storedBill(String billNo) {
        for (JsonObject b : AppDriver.server().data().bills) {
            if (billNo.equals(b.get("billNo").getAsString())) {
                return b;
            }
        }
        throw new AssertionError("the server has no bill " + billNo);
    }

    /**
     * The match ignores case, and cancellation entries without a billNo are skipped.
     */
    private static boolean cancelled(String billNo) {
        for (JsonObject c : AppDriver.server().data().cancelledBills) {
            if (c.has("billNo") && billNo.equalsIgnoreCase(c.get("billNo").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The row of a list whose text starts with the key. */
    private static String rowOf(List<String> rows, String key) {
        // The key must be followed by "|", so the key "12" does not match a row starting "123|".
        // The first matching row is returned.
        for (String r : rows) {
            if (r.startsWith(key + "|")) {
                return r;
            }
        }
        throw new AssertionError("no row " + key + " in " + rows);
    }

    /**
     * Rounds to two places: 2.0/3 becomes 66.67 after scaling, Math.round gives 67, and the result
     * is 0.67.
     */
    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * Only the first item line of the bill is read, as a string.
     */
    private static String line(JsonObject bill, String field) {
        return bill.getAsJsonArray("itemList").get(0).getAsJsonObject().get(field).getAsString();
    }

    /**
     * Any value is converted with String.valueOf and parsed, so a number or a numeric string both
     * work: 62 becomes "62.00". A non-numeric value throws NumberFormatException.
     */
    private static String money(Object v) {
        return String.format(Locale.US, "%.2f", Double.parseDouble(String.valueOf(v)));
    }
}
