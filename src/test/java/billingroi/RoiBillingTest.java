/*
 * Runs the rest-of-India billing flows end to end under Robolectric. SaleDriver logs in and
 * AppDriver clicks from screen to screen. Each outcome is checked in up to three places: the
 * printed output (the text of the PDF, or SaleDriver.printed() for the Bluetooth printer), the
 * bills the stub server received through AppDriver.server(), and the phone's local SQLite tables
 * read through KeralaBillingdb. The helpers at the bottom chain together: openSale opens a sale
 * screen from a menu button, printSale moves on to the bill or split screen, and submit confirms
 * the print dialog and waits until the app settles on the screen it opens after posting. Server
 * stock is read before and after each sale, so the checks compare quantities rather than fixed
 * totals.
 */
package billingroi;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.wifin.BillEASY.R;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.JsonObject;
import com.hp.mss.hpprint.model.PDFPrintItem;
import com.hp.mss.hpprint.model.PrintJobData;
import com.hp.mss.hpprint.util.PrintUtil;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.velvirex.billing.BillScreen_roi;
import com.velvirex.billing.ManualBillScreen;
import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.QRCodeScreen;
import com.velvirex.billing.SaleScreen_roi;
import com.velvirex.billing.SplitList;
import com.velvirex.billing.database.KeralaBillingdb;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import support.AppDriver;
import support.SaleDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rest-of-India billing, from the launcher as the Tamil Nadu van employee E2001 (route
 * 13 Gandhipuram): a sale printed as a PDF and on the Bluetooth printer, a split bill, a manual bill
 * and a QR code sale, plus the split and manual bill number rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RoiBillingTest {

    /**
     * Login of the van employee whose sales these tests make; VAN is the van whose stock vanStock
     * reads from the stub server.
     */
    static final String EMPLOYEE = "E2001";
    static final String PASSWORD = "pass2001";
    static final String VAN = "TN37-V1";
    /**
     * GST_SHOP is the shop every sale, split and QR test bills; SHOP is used only by manualBill.
     */
    static final String GST_SHOP = "Annapoorna Departmental Store";
    static final String SHOP = "Lakshmi Traders";
    static final String CHILLI = "CHILLI POWDER 250G";
    static final String TURMERIC = "TURMERIC POWDER 100G";
    static final String GARAM = "GARAM MASALA 50G";

    @Test
    public void saleIsPrintedAsPdfAndOnThePrinterStoredPostedAndTakenFromStock() throws Exception {
        MenuScreen menu = SaleDriver.menu(EMPLOYEE, PASSWORD);
        // Server-side van stock of item 101, read before any sale, so the later checks only need
        // it to have dropped.
        double vanBefore = vanStock(101);

        // no printer picked yet: the bill goes to the A4 printer as a PDF
        Activity sale = openSale(menu, R.id.menu_sale);
        SaleDriver.pickShop(sale, GST_SHOP);
        SaleDriver.addItem(sale, CHILLI, "2");
        BillScreen_roi bill = printSale(sale, BillScreen_roi.class);
        String pdfBill = billNumber(bill);
        // Read from the bill screen before printing, because the stock is lowered when the bill is
        // submitted.
        double localBefore = localStock(bill, CHILLI);
        AppDriver.click(bill, R.id.print_but_final);
        AppDriver.click(bill, R.id.rb_a4print);
        AppDriver.click(bill, R.id.submit_btn);
        // The A4 path builds the PDF after Submit, so the looper is idled before the print
        // utility's last job is read.
        AppDriver.idle(1000);
        PrintJobData job = PrintUtil.getLastPrintedJobData();
        assertNotNull("the bill is handed to the printer as a PDF", job);
        File pdf = new File(((PDFPrintItem) job.getDefaultPrintItem()).getAsset().getUri().getPath());
        // Only the first page is extracted; 136.50 is 2 x 65.00 plus CGST and SGST of 3.25 each.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Invoice Number " + pdfBill));
        assertTrue(text, text.contains(GST_SHOP));
        assertTrue(text, text.contains("01 " + CHILLI));
        assertTrue(text, text.contains("136.50"));
        // the phone's print dialog closes: the bill screen goes back to the menu
        Instrumentation instr = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the bill screen stands for the return from the system print dialog,
        // which is what moves the app on to MenuScreen.
        instr.callActivityOnPause(bill);
        instr.callActivityOnResume(bill);
        menu = AppDriver.next(MenuScreen.class);

        // The bill is looked up on the server by the number read from the screen, so a missing or
        // renumbered post fails here rather than at the shop id.
        JsonObject posted = bill(pdfBill);
        assertNotNull("the PDF bill is posted", posted);
        assertEquals("1301", posted.get("shopId").getAsString());
        assertEquals(136.5, posted.get("net_amount").getAsDouble(), 0.001);
        assertTrue("the bill is stored on the phone", stored(menu, pdfBill));
        assertTrue("the phone's stock is lowered", localStock(menu, CHILLI) < localBefore);
        double vanAfterFirst = vanStock(101);
        assertTrue("the van's stock is lowered", vanAfterFirst < vanBefore);

        // the Bluetooth printer picked: the next bill is printed on it
        SaleDriver.choosePrinter(menu);
        sale = openSale(menu, R.id.menu_sale);
        SaleDriver.pickShop(sale, GST_SHOP);
        SaleDriver.addItem(sale, CHILLI, "1");
        bill = printSale(sale, BillScreen_roi.class);
        String printedBill = billNumber(bill);
        // Each print must draw a fresh number; a repeated number would also make bill() find the
        // first post again.
        assertFalse(printedBill.equals(pdfBill));
        AppDriver.click(bill, R.id.print_but_final);
        submit(bill, MenuScreen.class);
        // Everything sent to the Bluetooth printer so far, so the receipt is found by its BILL No
        // line.
        String printed = SaleDriver.printed();
        assertTrue(printed, printed.contains("BILL No : " + printedBill));
        assertTrue(printed, printed.contains("Shop Name: " + GST_SHOP));
        assertTrue(printed, printed.contains(CHILLI));
        assertNotNull("the printed bill is posted", bill(printedBill));
        assertTrue("the van's stock is lowered again", vanStock(101) < vanAfterFirst);
    }

    @Test
    public void splitBillPrintsAndPostsEachPart() {
        MenuScreen menu = SaleDriver.menu(EMPLOYEE, PASSWORD);
        SaleDriver.choosePrinter(menu);
        // Items 101 and 102 drop by the chilli (2) and turmeric (3) quantities asserted at the
        // end, so they are read before the split.
        double chilli = vanStock(101);
        double turmeric = vanStock(102);
        SplitList split = splitOf(menu);
        // the whole sale: 2 x 65 + 3 x 30 = 220.00, CGST and SGST 2.5% each
        assertEquals("231.00", text(split, R.id.total__text2_tax));
        // Row 1 is turmeric, the second item added; tapping it and pressing Split moves it to the
        // part billed second.
        tapRow(split, 1);
        AppDriver.click(split, R.id.split_button2);

        // the first bill: the rows left on the list (chilli), 130.00 + 3.25 + 3.25
        assertEquals("136.50", text(split, R.id.total__text2_tax));
        // An amount paid below the 136.50 due is accepted; the bill still carries the full net
        // amount.
        AppDriver.type(split, R.id.amnt_to_be_paid, "20");
        AppDriver.click(split, R.id.print_button2);
        BillScreen_roi first = AppDriver.next(BillScreen_roi.class);
        assertEquals("3.25", text(first, R.id.total__vat_final));
        assertEquals("136.50", text(first, R.id.total__tax_final));
        String firstBill = billNumber(first);
        AppDriver.click(first, R.id.print_but_final);
        // After the first part the app returns to SplitList, not the menu, because a part is still
        // left to bill.
        SplitList rest = submit(first, SplitList.class);

        // back on the split list: the part split off (turmeric) is the next bill, paid in full
        assertEquals(1, ((ListView) rest.findViewById(R.id.secondListView)).getAdapter().getCount());
        assertEquals("94.50", text(rest, R.id.total__text2_tax));
        AppDriver.type(rest, R.id.amnt_to_be_paid, "94.50");
        AppDriver.click(rest, R.id.print_button2);
        BillScreen_roi second = AppDriver.next(BillScreen_roi.class);
        assertEquals("94.50", text(second, R.id.total__tax_final));
        String secondBill = billNumber(second);
        AppDriver.click(second, R.id.print_but_final);
        submit(second, MenuScreen.class);

        // each part posted with its own items and amounts, together the whole sale
        assertEquals(CHILLI, items(bill(firstBill)));
        assertEquals(136.5, bill(firstBill).get("net_amount").getAsDouble(), 0.001);
        assertEquals(TURMERIC, items(bill(secondBill)));
        assertEquals(94.5, bill(secondBill).get("net_amount").getAsDouble(), 0.001);
        // Billing the sale in two parts must not take chilli twice: exactly 2 come off the van,
        // and 3 turmeric below.
        assertEquals("each item taken from the van once", chilli - 2, vanStock(101), 0.001);
        assertEquals(turmeric - 3, vanStock(102), 0.001);
        String printed = SaleDriver.printed();
        assertTrue(printed, printed.contains("BILL No : " + firstBill));
        assertTrue(printed, printed.contains("BILL No : " + secondBill));
    }

    /** The part split off printed first: it is billed, then the rest; each item is taken from the van once. */
    @Test
    public void splitOffPartPrintedFirstThenTheRest() {
        MenuScreen menu = SaleDriver.menu(EMPLOYEE, PASSWORD);
        SaleDriver.choosePrinter(menu);
        // Item 104 is read too, because this sale adds four garam masala.
        double chilli = vanStock(101), turmeric = vanStock(102), garam = vanStock(104);
        // turmeric 90.00 + 2.25 + 2.25, then chilli 130.00 + 3.25 + 3.25 and garam masala 160.00 + 9.60 + 9.60
        String[] bills = billSplitOffFirst(splitOff(menu, ""), "94.50", "315.70");
        assertEquals(TURMERIC, items(bill(bills[0])));
        assertEquals(94.5, bill(bills[0]).get("net_amount").getAsDouble(), 0.001);
        assertEquals(CHILLI + ", " + GARAM, items(bill(bills[1])));
        assertEquals(315.7, bill(bills[1]).get("net_amount").getAsDouble(), 0.001);
        assertEquals(chilli - 2, vanStock(101), 0.001);
        assertEquals(turmeric - 3, vanStock(102), 0.001);
        assertEquals(garam - 4, vanStock(104), 0.001);
    }

    /** A split of a sale 10% off: each part posts its own lines at their discounted prices; the parts add up to the sale. */
    @Test
    public void discountedSplitBillsEachPartAtItsOwnDiscountedPrices() {
        MenuScreen menu = SaleDriver.menu(EMPLOYEE, PASSWORD);
        SaleDriver.choosePrinter(menu);
        // the sale: 380.00 - 38.00 + taxes = 369.18
        String[] bills = billSplitOffFirst(splitOff(menu, "10"), "85.05", "284.13");
        // line prices, total, discount, CGST and net amount
        assertEquals(TURMERIC + " [81] 81 9.0 2.03 85.05", amounts(bill(bills[0])));
        // 130 and 160 less 10% give 117 and 144; CGST is 2.925 + 8.64 = 11.565, shown as 11.57;
        // net is 261 + 2 x 11.565 = 284.13, and 85.05 + 284.13 = 369.18.
        assertEquals(CHILLI + ", " + GARAM + " [117, 144] 261 29.0 11.57 284.13", amounts(bill(bills[1])));
    }

    @Test
    public void splitTakesSomeRowsOnlyOnce() {
        SplitList split = splitOf(SaleDriver.menu(EMPLOYEE, PASSWORD));
        // Tapping both rows would leave nothing on the first bill, so the second tap is refused
        // with a toast.
        tapRow(split, 0);
        tapRow(split, 1);
        assertEquals("You can't Split all items!!", ShadowToast.getTextOfLatestToast());
        // Only one row is still chosen after the refusal, so one row moves to the split list.
        AppDriver.click(split, R.id.split_button2);
        assertEquals("the split part is listed apart", 1, ((ListView) split.findViewById(R.id.secondListView)).getAdapter().getCount());
        assertFalse(split.findViewById(R.id.split_button2).isEnabled());
        // A second split on the same sale is refused and the split button stays disabled.
        tapRow(split, 0);
        assertEquals("You Can Split Only One Time", ShadowToast.getTextOfLatestToast());
        AppDriver.click(split, R.id.cancel_button2);
    }

    @Test
    public void manualBillRefusesAUsedNumberAndBillsANewOne() {
        MenuScreen menu = SaleDriver.menu(EMPLOYEE, PASSWORD);
        SaleDriver.choosePrinter(menu);
        // A five-digit number from 10000 to 99999 taken from the clock, so repeated runs against
        // the same stub server are unlikely to reuse a number already posted.
        String number = String.valueOf(10000 + (System.currentTimeMillis() % 90000));

        ManualBillScreen bill = manualBill(menu);
        String used = enterNumber(bill, number);
        AppDriver.click(bill, R.id.print_but_final);
        AppDriver.idle(500);
        menu = submit(bill, MenuScreen.class);
        JsonObject posted = bill(used);
        assertNotNull("the manual bill is posted under its number", posted);
        assertEquals("manual", posted.get("billType").getAsString());
        assertTrue(SaleDriver.printed().contains(used));

        bill = manualBill(menu);
        // The server's bill count is read before the repeat so the refusal can be shown to post
        // nothing.
        int bills = AppDriver.server().data().bills.size();
        // The same digits give the same full number, proving the repeat really reuses the posted
        // one.
        assertEquals(used, enterNumber(bill, number));
        AppDriver.click(bill, R.id.print_but_final);
        AppDriver.idle(1000);
        // The duplicate is caught on Print, before the dialog's Submit, so the screen stays on the
        // manual bill and is reused for the next try.
        assertEquals("Bill Number Already Exist", ShadowToast.getTextOfLatestToast());
        assertEquals(bills, AppDriver.server().data().bills.size());

        // Incrementing the five-digit part gives an unused number; the year prefix is kept by
        // enterNumber.
        String fresh = enterNumber(bill, String.valueOf(Long.parseLong(number) + 1));
        AppDriver.click(bill, R.id.print_but_final);
        AppDriver.idle(500);
        submit(bill, MenuScreen.class);
        assertNotNull("the new number bills", bill(fresh));
        assertEquals(bills + 1, AppDriver.server().data().bills.size());
    }

    @Test
    public void qrCodeOpensTheSaleForItsShopAndRefusesAnUnknownCode() {
        MenuScreen menu = SaleDriver.menu(EMPLOYEE, PASSWORD);
        QRCodeScreen qr = openQr(menu);
        // The scanned text is JSON with route, shop id, name and address; the sale screen's route
        // and shop fields are filled from it.
        assertTrue(read(qr, "{\"routeId\":\"13\",\"shopId\":\"1301\",\"shopName\":\"" + GST_SHOP
                + "\",\"address\":\"100 Feet Road, Gandhipuram, Coimbatore\"}"));
        assertEquals("Shop Name : " + GST_SHOP, text(qr, R.id.tvAlertQRShopName));
        AppDriver.click(qr, R.id.rbAlertQRYes);
        AppDriver.click(qr, R.id.btAlertQRProceed);
        SaleScreen_roi sale = AppDriver.next(SaleScreen_roi.class);
        AppDriver.idle(500);
        assertEquals("Gandhipuram", text(sale, R.id.route_edit));
        assertEquals(GST_SHOP + "-1301", text(sale, R.id.shop_name_edit));
        // A shop taken from a QR code is fixed on the sale screen, unlike one picked by hand.
        assertFalse("the scanned shop stays", sale.findViewById(R.id.shop_name_edit).isEnabled());

        AppDriver.click(sale, R.id.cancel_but_mak);
        menu = AppDriver.next(MenuScreen.class);
        qr = openQr(menu);
        // Plain text that is not the JSON form is refused with a toast, and the app goes back to
        // the menu.
        read(qr, "SHOP 1301");
        assertEquals("Not A Valid QR Code", ShadowToast.getTextOfLatestToast());
        AppDriver.next(MenuScreen.class);
    }

    // ---------------------------------------------------------------------------------------

    /** A sale screen opened from the menu, its shops and stock loaded. */
    static Activity openSale(MenuScreen menu, int button) {
        // The button decides the mode (sale, split or manual bill) of the same SaleScreen_roi.
        AppDriver.click(menu, button);
        Activity sale = AppDriver.next(SaleScreen_roi.class);
        AppDriver.idle(300);
        return sale;
    }

    static <T extends Activity> T printSale(Activity sale, Class<T> next) {
        // The print button of the sale screen leads to the bill screen, SplitList or
        // ManualBillScreen according to the mode; next is the class expected.
        AppDriver.click(sale, R.id.print_but_mak);
        T bill = AppDriver.next(next);
        AppDriver.idle(300);
        return bill;
    }

    /** The split bill of two items (chilli, turmeric) to the GST shop, on its SplitList. */
    static SplitList splitOf(MenuScreen menu) {
        Activity sale = openSale(menu, R.id.menu_split_bill);
        SaleDriver.pickShop(sale, GST_SHOP);
        SaleDriver.addItem(sale, CHILLI, "2");
        SaleDriver.addItem(sale, TURMERIC, "3");
        SplitList split = printSale(sale, SplitList.class);
        // Two rows, one per item added, before anything is split off.
        assertEquals(2, ((ListView) split.findViewById(R.id.secondListView)).getAdapter().getCount());
        return split;
    }

    /** The split bill of chilli (2), turmeric (3) and garam masala (4), that discount (%) typed, with turmeric split off. */
    static SplitList splitOff(MenuScreen menu, String discount) {
        Activity sale = openSale(menu, R.id.menu_split_bill);
        SaleDriver.pickShop(sale, GST_SHOP);
        SaleDriver.addItem(sale, CHILLI, "2");
        SaleDriver.addItem(sale, TURMERIC, "3");
        SaleDriver.addItem(sale, GARAM, "4");
        AppDriver.type(sale, R.id.discount_edit, discount);
        SplitList split = printSale(sale, SplitList.class);
        // Row 1 (turmeric) is split off, leaving chilli and garam masala on the list.
        tapRow(split, 1);
        AppDriver.click(split, R.id.split_button2);
        return split;
    }

    /**
     * Bills the part split off, paid in full through its own Amount Paid and Print (views with no
     * id), then the rest on the list reopened; returns the two bill numbers.
     */
    static String[] billSplitOffFirst(SplitList split, String splitOff, String rest) {
        ((TextView) splitOffView(split.findViewById(R.id.add_list), "Enter Amount")).setText(splitOff);
        // The split-off part's own Print is found by text because its views have no id; clicking
        // it bills that part first.
        splitOffView(split.findViewById(R.id.add_list), "Print").performClick();
        BillScreen_roi first = AppDriver.next(BillScreen_roi.class);
        AppDriver.click(first, R.id.print_but_final);
        SplitList left = submit(first, SplitList.class);
        assertEquals(rest, text(left, R.id.total__text2_tax));
        AppDriver.type(left, R.id.amnt_to_be_paid, rest);
        AppDriver.click(left, R.id.print_button2);
        BillScreen_roi second = AppDriver.next(BillScreen_roi.class);
        AppDriver.click(second, R.id.print_but_final);
        submit(second, MenuScreen.class);
        return new String[] {billNumber(first), billNumber(second)};
    }

    /** The view under v whose text or hint is that text, or null. */
    static View splitOffView(View v, String text) {
        // A node matches on its text or, for an empty field, its hint; a null hint becomes the
        // string "null", which never equals the texts passed here.
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || text.equals(String.valueOf(((TextView) v).getHint())))) {
            return v;
        }
        // Depth-first over children in order, so the first match in layout order wins; non-groups
        // end the search at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = splitOffView(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tapRow(SplitList split, int row) {
        ListView list = split.findViewById(R.id.secondListView);
        // The row view is built fresh from the adapter with no convertView, and the position
        // doubles as the item id the click listener receives.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppDriver.idle(50);
    }

    /** A manual bill (Manual Bill, the non-GST shop, four packets of garam masala). */
    static ManualBillScreen manualBill(MenuScreen menu) {
        Activity sale = openSale(menu, R.id.menu_manual_bill);
        assertEquals("Make A Manual Bill", text(sale, R.id.hedder_text));
        SaleDriver.pickShop(sale, SHOP);
        // Four packets, unlike the two or three of the other sales, on the shop without GST.
        SaleDriver.addItem(sale, "GARAM MASALA 50G", "4");
        return printSale(sale, ManualBillScreen.class);
    }

    /** Types the bill number after the year the field starts with; returns the whole number. */
    static String enterNumber(ManualBillScreen bill, String number) {
        EditText field = bill.findViewById(R.id.invoiseno_edit_final);
        String year = field.getText().toString();
        // The field starts with the year; only its first two characters are kept, so with "24" and
        // "12345" the field gets "2412345".
        if (year.length() > 2) {
            year = year.substring(0, 2);
        }
        AppDriver.type(bill, R.id.invoiseno_edit_final, year + number);
        // The returned number is the fixed prefix shown beside the field followed by what was
        // typed, matching what billNumber reads.
        return text(bill, R.id.invoiseno_text_final) + year + number;
    }

    /**
     * The print dialog's Submit (no invoice mail, the state's printer): the bill is made, printed
     * and posted. Returns the screen the app shows then (the last one it opened).
     */
    static <T extends Activity> T submit(Activity bill, Class<T> then) {
        // The printer output is drained first, so SaleDriver.printed() afterwards holds only this
        // bill's receipt.
        SaleDriver.readPrinter();
        AppDriver.click(bill, R.id.submit_btn);
        Activity top = AppDriver.next(then);
        // posting and printing end a little later; a screen they open is the one shown
        long end = System.currentTimeMillis() + 3000;
        // The loop runs the full three seconds, taking each later screen of this app, so top ends
        // as the last one opened.
        while (System.currentTimeMillis() < end) {
            AppDriver.idle(100);
            // Peeking leaves the intent queued, so nothing is consumed before its target is
            // checked.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next == null) {
                continue;
            }
            // Intents with no component or aimed at another package are popped and skipped, or
            // they would stay at the head of the queue and hide later ones.
            if (next.getComponent() == null || !next.getComponent().getPackageName()
                    .equals(RuntimeEnvironment.getApplication().getPackageName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                continue;
            }
            top = AppDriver.next(then);
        }
        // Fails with ClassCastException if the last screen opened is not of the expected class.
        return then.cast(top);
    }

    static QRCodeScreen openQr(MenuScreen menu) {
        AppDriver.click(menu, R.id.menu_qrcode);
        QRCodeScreen qr = AppDriver.next(QRCodeScreen.class);
        AppDriver.idle(200);
        return qr;
    }

    /** The camera reads a QR code: its text goes to the reader view. */
    static boolean read(QRCodeScreen qr, String text) {
        QRCodeReaderView reader = qr.findViewById(R.id.qrdecoderview);
        // Two corner points are passed as the decoder's found points; the returned flag says
        // whether the screen took the code.
        boolean taken = reader.onQRCodeDecoded(text, new PointF[] {new PointF(10, 10), new PointF(90, 90)});
        AppDriver.idle(200);
        return taken;
    }

    static String billNumber(Activity bill) {
        // The screen shows "BILL No : X"; only X is kept, matching the server's billNo.
        return text(bill, R.id.invoiseno_text_final).replace("BILL No :", "").trim();
    }

    static String text(Activity a, int id) {
        // The bill screen's print dialog reuses view ids, so a showing dialog that holds the id is
        // read first, then the activity.
        View v = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null
                ? ShadowDialog.getLatestDialog().findViewById(id) : a.findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The bill the server took under that number, or null. */
    static JsonObject bill(String number) {
        for (JsonObject b : AppDriver.server().data().bills) {
            // Scans every posted bill and returns the first whose billNo matches; bills without a
            // billNo are skipped.
            if (b.has("billNo") && b.get("billNo").getAsString().equals(number)) {
                return b;
            }
        }
        return null;
    }

    /** The item names of a posted bill, joined with ", ". */
    static String items(JsonObject bill) {
        List<String> names = new ArrayList<String>();
        for (com.google.gson.JsonElement e : bill.getAsJsonArray("itemList")) {
            names.add(e.getAsJsonObject().get("itemName").getAsString());
        }
        // Names are kept in the bill's item order, so split parts compare against a fixed order.
        return String.join(", ", names);
    }

    /** A posted bill's items, line prices, total, discount, CGST and net amount. */
    static String amounts(JsonObject bill) {
        List<String> prices = new ArrayList<String>();
        for (com.google.gson.JsonElement e : bill.getAsJsonArray("itemList")) {
            prices.add(e.getAsJsonObject().get("price").getAsString());
        }
        // List.toString gives the bracketed prices, for example "[117, 144]"; the tax field taxX
        // is reported as CGST.
        return items(bill) + " " + prices + " " + bill.get("totalAmount").getAsString() + " " + bill.get("discount").getAsString()
                + " " + bill.get("taxX").getAsString() + " " + bill.get("net_amount").getAsString();
    }

    static double vanStock(int itemId) {
        Double q = AppDriver.server().data().stock(VAN).get(itemId);
        // An item the van never carried counts as 0, so a sale of it would show no drop.
        return q == null ? 0 : q;
    }

    static double localStock(Activity a, String item) {
        // LIKE with item + "-%" matches stock names that start with the item name and a hyphen;
        // the first matching row is used.
        Cursor c = new KeralaBillingdb(a.getApplicationContext()).open().getDatabaseObj().rawQuery(
                "SELECT current_qty FROM ECPLStockdetails WHERE available_item LIKE ?", new String[] {item + "-%"});
        try {
            // Returns -1 when no row matches; current_qty is stored as text and parsed.
            return c.moveToFirst() ? Double.parseDouble(c.getString(0)) : -1;
        } finally {
            c.close();
        }
    }

    static boolean stored(Activity a, String billNo) {
        Cursor c = new KeralaBillingdb(a.getApplicationContext()).open().getDatabaseObj().rawQuery(
                "SELECT count(*) FROM report WHERE BILL_NO = ?", new String[] {billNo});
        try {
            // True when at least one report row has this bill number; an empty table gives count 0
            // and false.
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }
}
