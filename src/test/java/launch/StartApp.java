package launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import support.AppDriver;
import support.Phone;
import support.SaleDriver;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the stand-in server on 127.0.0.1, then the launcher activity named by the
 * manifest, under Robolectric, as a phone's launcher starts it. Every screen it reaches is printed
 * (texts and ids of the visible views, open dialog, last toast, what the printer got). It plays the
 * phone's part ({@link Phone}: services, jobs, alarms, the camera app; a paired printer; a screen's
 * result to the screen that asked). Optional steps, in the system property "steps", act as the user would:
 * type:ID=TEXT, click:ID (a tap), pick:TEXT (taps the list entry that starts with TEXT: in the
 * open dialog, the drop-down of the field last tapped, an open spinner's list, or on the screen), allow (grants what a
 * screen asked for and answers it), back (two in a row are a quick double press), wait:MS,
 * scan:TEXT (the camera reads a QR code of that text), launch (the app's icon is tapped), offline
 * and online (the phone's network). An ID is a view's id name, the number printed for a view the
 * app numbers itself, or the @N printed for a view without an id.
 */
public class StartApp {

    static String serverAddress;

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // a spinner tells its listener of a new selection only, as on a phone
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        StubServer server = StubServer.start(Integer.getInteger("stub.port", StubServer.DEFAULT_PORT));
        serverAddress = server.baseAddress();
        System.out.println("mail server (GreenMail) on 127.0.0.1:" + support.MailHost.start().getSmtp().getPort());
        System.out.println("stand-in server on " + serverAddress + " (type it in the server-address field)");
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        /** A screen of the app's task: its controller, and the screen that asked for its result. */
        static class Screen {
            ActivityController<? extends Activity> c;
            Activity caller;
            Intent asked;
            boolean shown = true;
        }

        final List<Screen> screens = new ArrayList<>();
        final List<Activity> opened = new ArrayList<>();
        final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
        /** The views without an id last printed, as @1, @2, ... */
        final List<View> unnamed = new ArrayList<>();
        Application app;
        Intent main;
        /** The phone's network, while it is turned off. */
        NetworkInfo network;
        View last;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            // a phone takes its date and time from the network unless the user turned that off
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
            SaleDriver.pairPrinter();
            main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            main.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(main);
            settle(500);
            print();
            String steps = System.getProperty("steps", "").trim();
            String[] list = steps.isEmpty() ? new String[0] : steps.split("\\s+(?=(type|click|pick|allow|back|wait|scan|launch|offline|online)\\b)");
            for (int i = 0; i < list.length; i++) {
                String step = list[i];
                System.out.println("> " + step);
                try {
                    act(step.trim());
                } catch (AssertionError e) {
                    System.out.println("  (" + e.getMessage() + ")");
                }
                // two Backs in a row come as a user's quick double press, half a second apart
                settle(step.trim().equals("back") && i + 1 < list.length && list[i + 1].trim().equals("back") ? 500 : 4000);
                print();
            }
        }

        Activity current() {
            return screens.isEmpty() ? null : screens.get(screens.size() - 1).c.get();
        }

        void act(String step) {
            if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                last = view(kv[0]);
                AppDriver.type(current(), last, kv[1]);
            } else if (step.startsWith("click:")) {
                last = view(step.substring(6));
                SaleDriver.tap(last);
            } else if (step.startsWith("pick:")) {
                pick(step.substring(5));
            } else if (step.equals("allow")) {
                allow();
            } else if (step.equals("back")) {
                current().onBackPressed();
            } else if (step.startsWith("wait:")) {
                AppDriver.idle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("scan:")) {
                QRCodeReaderView camera = first(current().getWindow().getDecorView(), QRCodeReaderView.class);
                if (camera == null || !camera.onQRCodeDecoded(step.substring(5), new PointF[0])) {
                    System.out.println("  (no camera is reading on this screen)");
                }
            } else if (step.equals("launch")) {
                app.startActivity(new Intent(main));
            } else if (step.equals("offline") || step.equals("online")) {
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
                network = network == null ? cm.getActiveNetworkInfo() : network;
                shadowOf(cm).setActiveNetworkInfo(step.equals("online") ? network : null);
            }
        }

        /**
         * Taps the entry that starts with text: in the open dialog's list, the drop-down of the field
         * last tapped, the open popup's list, or a list on the screen.
         */
        void pick(String text) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing() && pick(((AlertDialog) d).getListView(), text)) {
                return;
            }
            if (last instanceof AutoCompleteTextView && last.isShown()) {
                SaleDriver.pick((AutoCompleteTextView) last, text);
            } else if (!pick(popupList(), text) && !pick(first(current().getWindow().getDecorView(), ListView.class), text)) {
                System.out.println("  (no entry " + text + " to pick)");
            }
        }

        /** The list of the open popup (a spinner's drop-down), or null. */
        ListView popupList() {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing() ? first(popup.getContentView(), ListView.class) : null;
        }

        static boolean pick(ListView list, String text) {
            for (int i = 0; list != null && i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (String.valueOf(list.getItemAtPosition(i)).startsWith(text) || shows(row, text)) {
                    list.performItemClick(row, i, list.getItemIdAtPosition(i));
                    return true;
                }
            }
            return false;
        }

        /** Whether a text of the view or of one inside it starts with text (a list row's item). */
        static boolean shows(View v, String text) {
            boolean found = v instanceof TextView && ((TextView) v).getText().toString().startsWith(text);
            for (int i = 0; !found && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                found = shows(((ViewGroup) v).getChildAt(i), text);
            }
            return found;
        }

        /** Grants the last unanswered permission request and answers the screen, if it is still open. */
        void allow() {
            for (int i = opened.size() - 1; i >= 0; i--) {
                Activity a = opened.get(i);
                ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
                if (asked != null && !answered.contains(asked)) {
                    answered.add(asked);
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                    if (!a.isFinishing()) {
                        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                                new int[asked.requestedPermissions.length]);
                    }
                    return;
                }
            }
        }

        /** The view of that id name or number, or the view without an id printed as @N. */
        View view(String name) {
            if (name.matches("@\\d+")) {
                int at = Integer.parseInt(name.substring(1));
                if (at < 1 || at > unnamed.size()) {
                    throw new AssertionError("no view " + name + " on the screen");
                }
                return unnamed.get(at - 1);
            }
            return AppDriver.find(current(), id(name));
        }

        /** The id of that name (or number, as printed for views the app numbers itself). */
        int id(String name) {
            return name.matches("\\d+") ? Integer.parseInt(name) : app.getResources().getIdentifier(name, "id", app.getPackageName());
        }

        /** The first shown view of that class in the tree. */
        static <T> T first(View v, Class<T> c) {
            if (c.isInstance(v) && v.isShown()) {
                return c.cast(v);
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), c);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        /**
         * Lets the time pass as on the phone (services, jobs, alarms, the printer), follows the screens
         * the app opens and closes, until nothing has changed for that long.
         */
        void settle(long millis) {
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                AppDriver.idle(100);
                Phone.step();
                SaleDriver.readPrinter();
                if (follow()) {
                    end = System.currentTimeMillis() + millis;
                }
            }
        }

        /** Opens the screens the app started, closes the finished ones; true when the screens changed. */
        boolean follow() {
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) && next.hasExtra(MediaStore.EXTRA_OUTPUT) && current() != null) {
                    camera(next);
                    changed = true;
                    continue;
                }
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                    System.out.println("-> outside the app: " + next);
                    continue;
                }
                try {
                    open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                    changed = true;
                } catch (ClassNotFoundException e) {
                    System.out.println("-> not in the build: " + next.getComponent().getClassName());
                }
            }
            for (int i = screens.size() - 1; i >= 0; i--) {
                Screen s = screens.get(i);
                if (s.c.get().isFinishing()) {
                    screens.remove(i);
                    s.c.close();
                    Screen top = i == screens.size() && i > 0 ? screens.get(i - 1) : null;
                    if (top != null) {
                        top.c.restart();
                    }
                    if (s.caller != null && !s.caller.isFinishing()) {
                        shadowOf(s.caller).receiveResult(s.asked, shadowOf(s.c.get()).getResultCode(), shadowOf(s.c.get()).getResultIntent());
                    }
                    if (top != null) {
                        System.out.println("<- " + top.c.get().getClass().getName());
                        top.c.resume();
                        top.shown = true;
                    }
                    changed = true;
                }
            }
            return changed;
        }

        /**
         * The phone's camera app over the screen that asked: the photo goes into the app's
         * EXTRA_OUTPUT file, and the screen gets RESULT_OK when it comes back.
         */
        void camera(Intent asked) {
            Screen top = screens.get(screens.size() - 1);
            top.c.pause().stop();
            System.out.println("-> the camera takes photo " + Phone.takePhoto(asked) + " into " + asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            top.c.restart();
            shadowOf(top.c.get()).receiveResult(asked, Activity.RESULT_OK, null);
            top.c.resume();
            System.out.println("<- " + top.c.get().getClass().getName());
        }

        void open(Class<? extends Activity> cls, Intent intent) {
            boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            boolean hit = false;
            Screen s = new Screen();
            for (Screen o : screens) {
                hit |= clear || ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && o.c.get().getClass() == cls);
                if (hit) {
                    o.c.get().finish();
                }
                ShadowActivity.IntentForResult r;
                while ((r = shadowOf(o.c.get()).getNextStartedActivityForResult()) != null) {
                    if (r.requestCode >= 0 && r.intent.filterEquals(intent)) {
                        s.caller = o.c.get();
                        s.asked = r.intent;
                    }
                }
            }
            if (!screens.isEmpty() && screens.get(screens.size() - 1).shown) {
                screens.get(screens.size() - 1).c.pause().stop();
                screens.get(screens.size() - 1).shown = false;
            }
            System.out.println("-> " + cls.getName());
            s.c = Robolectric.buildActivity(cls, intent).setup();
            screens.add(s);
            opened.add(s.c.get());
        }

        void print() {
            if (current() == null) {
                System.out.println("== no screen: the app is closed");
                return;
            }
            System.out.println("== screen " + current().getClass().getName());
            List<String> lines = new ArrayList<>();
            unnamed.clear();
            walk(current().getWindow().getDecorView(), lines, "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                lines.add("  [dialog]" + (dialog instanceof AlertDialog ? " " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage() : ""));
                walk(dialog.getWindow().getDecorView(), lines, "    ");
            }
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            if (popup != null && popup.isShowing() && popup.getContentView() != null) {
                lines.add("  [popup]");
                walk(popup.getContentView(), lines, "    ");
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                lines.add("  [toast] " + ShadowToast.getTextOfLatestToast());
            }
            String printed = SaleDriver.printed().replaceAll("[\\x00-\\x09\\x0b-\\x1f]", "");
            SaleDriver.clearPrinted();
            if (!printed.trim().isEmpty()) {
                lines.add("  [printer]");
                for (String l : printed.split("\n")) {
                    lines.add("    " + l);
                }
            }
            for (String l : lines) {
                System.out.println(l);
            }
        }

        void walk(View v, List<String> out, String indent) {
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = "";
            if (v.getId() >>> 24 == 0) {
                id = "#" + v.getId();
            } else if (v.getId() != View.NO_ID) {
                try {
                    id = "#" + v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException e) {
                    id = "#" + v.getId();
                }
            } else if (v instanceof TextView) {
                unnamed.add(v);
                id = "@" + unnamed.size();
            }
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                String hint = t.getHint() == null ? "" : " (" + t.getHint() + ")";
                out.add(indent + v.getClass().getSimpleName() + id + " \"" + t.getText() + "\"" + hint);
            } else if (!id.isEmpty() && !id.startsWith("#android")) {
                out.add(indent + v.getClass().getSimpleName() + id);
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    walk(g.getChildAt(i), out, indent);
                }
            }
        }
    }
}
