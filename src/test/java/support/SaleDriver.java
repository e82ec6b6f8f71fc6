package support;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivofen.wifin.BillEASY.R;
import com.velvirex.billing.BillScreen;
import com.velvirex.billing.DeviceListActivity;
import com.velvirex.billing.MenuScreen;
import com.velvirex.billing.utils.BluetoothChatService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Makes sales through the app's own screens, as its user does, and reads what the printer got.
 *
 * <p>The printer is a device paired in Robolectric's shadowed Bluetooth adapter ({@link
 * #PRINTER_ADDRESS}); picked once in MenuScreen's Printer button (DeviceListActivity), it is the
 * one the bill screens connect to. What BluetoothChatService writes to the socket is the printed
 * text ({@link #printed()}).
 *
 * <p>Stable API for other tests: {@link #keralaSale()} makes one Kerala sale from the launcher to
 * a printed, posted bill and returns its bill number (once per test: each test's app starts
 * logged out); {@link #keralaSale(MenuScreen)} makes another one from the menu the last one
 * came back to ({@link #menuScreen()}).
 */
public class SaleDriver {

    public static final String PRINTER_ADDRESS = "00:11:22:33:44:55";
    public static final String PRINTER_NAME = "BT Printer";

    /** The Kerala billing employee of the seed, his route and shop of {@link #keralaSale()}. */
    public static final String KERALA_EMPLOYEE = "E1001";
    public static final String KERALA_PASSWORD = "pass1001";
    public static final String KERALA_ROUTE = "Kozhikode Town";
    public static final String KERALA_SHOP = "Sree Krishna Stores";

    private static MenuScreen menu;
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();
    private static final Set<BluetoothSocket> READ = Collections.synchronizedSet(new HashSet<BluetoothSocket>());
    private static final AtomicBoolean WATCHING = new AtomicBoolean();

    /**
     * One Kerala sale, from the launcher: logs in as E1001, picks the printer, Sale on route
     * Kozhikode Town to Sree Krishna Stores, 2 x CHILLI POWDER 250G, paid in cash, printed from
     * the bill screen. Returns the bill's number; the app is back on MenuScreen.
     */
    public static String keralaSale() {
        MenuScreen menu = menu(KERALA_EMPLOYEE, KERALA_PASSWORD);
        choosePrinter(menu);
        return keralaSale(menu);
    }

    /** The same sale again, from MenuScreen (the printer picked already). */
    public static String keralaSale(MenuScreen menu) {
        Activity sale = openSale(menu, R.id.menu_sale, KERALA_ROUTE);
        pickShop(sale, KERALA_SHOP);
        addItem(sale, "CHILLI POWDER 250G", "2");
        return printBill(printSale(sale));
    }

    /** From the launcher, logged in, through SaleandShop's billing button to MenuScreen. */
    public static MenuScreen menu(String code, String pwd) {
        MailHost.start();
        pairPrinter();
        Activity landed = AppDriver.loginAs(code, pwd);
        AppDriver.click(landed, R.id.saleimageButton);
        AppDriver.click(landed, R.id.btn_close_popup);
        menu = AppDriver.next(MenuScreen.class);
        return menu;
    }

    /** A printer paired with the phone (Robolectric's Bluetooth adapter), Bluetooth allowed. */
    public static void pairPrinter() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER_ADDRESS);
        shadowOf(printer).setName(PRINTER_NAME);
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Collections.singletonList(printer)));
        shadowOf(adapter).setEnabled(true);
        readPrinter();
    }

    /** MenuScreen's Printer: DeviceListActivity lists the paired devices, the printer is tapped. */
    public static void choosePrinter(MenuScreen menu) {
        AppDriver.click(menu, R.id.menu_printer);
        ShadowActivity.IntentForResult asked = shadowOf(menu).getNextStartedActivityForResult();
        assertNotNull("MenuScreen's Printer opens the device list", asked);
        DeviceListActivity list = AppDriver.next(DeviceListActivity.class);
        ListView devices = list.findViewById(R.id.paired_devices);
        int at = -1;
        for (int i = 0; i < devices.getAdapter().getCount(); i++) {
            if (String.valueOf(devices.getAdapter().getItem(i)).contains(PRINTER_ADDRESS)) {
                at = i;
            }
        }
        assertTrue("the paired printer is listed", at >= 0);
        devices.performItemClick(devices.getAdapter().getView(at, null, devices), at, at);
        assertTrue("the device list closes on the tap", list.isFinishing());
        shadowOf(menu).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppDriver.idle(50);
    }

    /**
     * A sale button of MenuScreen (Sale, IGST Sale, ...): the route is picked when the employee
     * has several; returns the sale screen once its stock and shops are loaded.
     */
    public static Activity openSale(MenuScreen menu, int button, String route) {
        AppDriver.click(menu, button);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null) {
            ListAdapter routes = ((AlertDialog) d).getListView().getAdapter();
            int at = -1;
            for (int i = 0; i < routes.getCount(); i++) {
                if (String.valueOf(routes.getItem(i)).equals(route)) {
                    at = i;
                }
            }
            assertTrue("route " + route + " offered", at >= 0);
            shadowOf((AlertDialog) d).clickOnItem(at);
        }
        Activity sale = AppDriver.next(Activity.class);
        AppDriver.idle(300);
        return sale;
    }

    /** Picks the shop (its entry starts with the name) from the sale screen's shop list. */
    public static void pickShop(Activity sale, String shop) {
        AutoCompleteTextView field = sale.findViewById(R.id.shop_name_edit);
        tap(field);
        pick(field, shop);
    }

    /**
     * Fills the sale's last (empty) item row: picks the item from its list and types the
     * quantity. Returns the row's quantity field.
     */
    public static EditText addItem(Activity sale, String item, String qty) {
        AutoCompleteTextView name = lastEmptyRow(sale);
        tap(name);
        pick(name, item);
        EditText quantity = sale.findViewById(name.getId() + 500);
        tap(quantity);
        quantity.requestFocus();
        quantity.setText(qty);
        AppDriver.idle(50);
        return quantity;
    }

    /** The item name field of the sale's last row (the one left empty for the next item). */
    public static AutoCompleteTextView lastEmptyRow(Activity sale) {
        AutoCompleteTextView last = null;
        for (int id = 501; id < 1000; id++) {
            View v = sale.findViewById(id);
            if (v instanceof AutoCompleteTextView && v.isShown()) {
                last = (AutoCompleteTextView) v;
            }
        }
        assertNotNull("the sale screen has an item row", last);
        return last;
    }

    /** Presses the sale screen's Print: the bill screen (BillScreen, IGSTBillScreen, ...) opens. */
    public static Activity printSale(Activity sale) {
        AppDriver.click(sale, R.id.print_but_mak);
        return AppDriver.next(Activity.class);
    }

    /**
     * The bill screen's Print: no invoice mail, the printer the state uses; the bill is printed,
     * stored and posted, and the app goes back to MenuScreen. Returns the bill's number.
     */
    public static String printBill(Activity bill) {
        String number = String.valueOf(((TextView) bill.findViewById(R.id.invoiseno_text_final)).getText())
                .replace("BILL No :", "").trim();
        connected(bill);
        AppDriver.click(bill, R.id.print_but_final);
        AppDriver.click(bill, R.id.submit_btn);
        menu = AppDriver.next(MenuScreen.class);
        AppDriver.idle(200);
        return number;
    }

    /**
     * Waits until the screen has connected to the printer (its BluetoothChatService), and reads
     * what is written to the printer from then on.
     */
    public static void connected(Activity screen) {
        long end = System.currentTimeMillis() + AppDriver.TIMEOUT_MS;
        while (!connectedNow(screen) && System.currentTimeMillis() < end) {
            AppDriver.idle(50);
        }
        assertTrue("the screen connected to the printer", connectedNow(screen));
        readPrinter();
    }

    private static boolean connectedNow(Activity screen) {
        BluetoothChatService chat = ReflectionHelpers.getField(screen, "mChatService");
        return chat != null && chat.getState() == BluetoothChatService.STATE_CONNECTED;
    }

    /** The MenuScreen the last printed bill came back to. */
    public static MenuScreen menuScreen() {
        return menu;
    }

    /** Everything the printer received so far in this run, as text. */
    public static String printed() {
        readPrinter();
        AppDriver.idle(200);
        synchronized (PRINTED) {
            return new String(PRINTED.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    /** Forgets what was printed so far. */
    public static void clearPrinted() {
        synchronized (PRINTED) {
            PRINTED.reset();
        }
    }

    /**
     * From now on reads the printer's side of each connection BluetoothChatService opens, as soon
     * as it is open, as the printer does: the bytes written to the sockets pile up in {@link
     * #printed()}.
     */
    public static void readPrinter() {
        if (!WATCHING.compareAndSet(false, true)) {
            return;
        }
        Thread t = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    BluetoothSocket socket = BluetoothChatService.mmSocket;
                    if (socket != null && READ.add(socket)) {
                        // Robolectric hands every connection the same socket: the next one gets its own, as on a phone
                        ShadowBluetoothDevice.reset();
                        read(shadowOf(socket).getOutputStreamSink());
                    }
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "printer connections");
        t.setDaemon(true);
        t.start();
    }

    private static void read(final InputStream sink) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                byte[] b = new byte[4096];
                while (true) {
                    try {
                        int n = sink.read(b);
                        if (n < 0) {
                            return;
                        }
                        synchronized (PRINTED) {
                            PRINTED.write(b, 0, n);
                        }
                    } catch (IOException e) {
                        // the writing thread ended: wait for the next print
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException ie) {
                            return;
                        }
                    }
                }
            }
        }, "printer");
        t.setDaemon(true);
        t.start();
    }

    /** A finger's tap on the view: down and up at its middle. */
    public static void tap(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppDriver.idle(20);
    }

    /** Picks the entry that starts with text from the field's drop-down, as a tap on it does. */
    public static void pick(AutoCompleteTextView field, String text) {
        field.requestFocus();
        field.showDropDown();
        AppDriver.idle(50);
        ListAdapter a = field.getAdapter();
        if (a == null) {
            fail("no list on " + field);
        }
        int at = -1;
        for (int i = 0; i < a.getCount(); i++) {
            if (String.valueOf(a.getItem(i)).startsWith(text)) {
                at = i;
                break;
            }
        }
        assertTrue(text + " is offered", at >= 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() instanceof ListView) {
            ListView list = (ListView) popup.getContentView();
            list.performItemClick(a.getView(at, null, list), at, a.getItemId(at));
        } else {
            // the list is not open (the field is locked): the pick goes to the field itself
            field.setText(String.valueOf(a.getItem(at)));
            ListView list = new ListView(field.getContext());
            list.setAdapter(a);
            field.getOnItemClickListener().onItemClick(list, null, at, at);
        }
        AppDriver.idle(50);
    }
}
