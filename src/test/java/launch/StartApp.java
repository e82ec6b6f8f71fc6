package launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the stand-in server on 127.0.0.1, then the launcher activity named by the
 * manifest, under Robolectric, as a phone's launcher starts it. Every screen it reaches is printed
 * (texts and ids of the visible views, open dialog, last toast). Optional steps, in the system
 * property "steps", act as the user would: type:ID=TEXT, click:ID, allow (the permissions the
 * screen asked for), back, wait:MS.
 */
public class StartApp {

    static String serverAddress;

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 8084));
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
        Activity current;

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // a phone takes its date and time from the network unless the user turned that off
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            ResolveInfo launcher = found.get(0);
            Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, main).setup().get();
            settle(500);
            print();
            String steps = System.getProperty("steps", "").trim();
            for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+(?=(type|click|allow|back|wait)\\b)")) {
                System.out.println("> " + step);
                act(step.trim());
                settle(4000);
                print();
            }
        }

        void act(String step) {
            if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                View field = find(kv[0]);
                field.requestFocus();
                if (field.getRootView() == current.getWindow().getDecorView()) {
                    shadowOf(current).setCurrentFocus(field);
                }
                ((TextView) field).setText(kv[1]);
            } else if (step.startsWith("click:")) {
                find(step.substring(6)).performClick();
            } else if (step.equals("allow")) {
                ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
                if (asked != null) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                }
            } else if (step.equals("back")) {
                current.onBackPressed();
            } else if (step.startsWith("wait:")) {
                idleFor(Long.parseLong(step.substring(5)));
            }
        }

        View find(String idName) {
            int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
            return current.findViewById(id);
        }

        /** Runs the main looper until a started screen opens (followed) or the time is up. */
        void settle(long millis) {
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                idleFor(100);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    try {
                        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                        System.out.println("-> " + cls.getName());
                        current = Robolectric.buildActivity(cls, next).setup().get();
                        end = System.currentTimeMillis() + millis;
                    } catch (ClassNotFoundException e) {
                        System.out.println("-> not in the build: " + next.getComponent().getClassName());
                    }
                }
            }
        }

        void idleFor(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        void print() {
            System.out.println("== screen " + current.getClass().getName());
            List<String> lines = new ArrayList<>();
            walk(current.getWindow().getDecorView(), lines, "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                lines.add("  [dialog]" + (dialog instanceof AlertDialog ? " " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage() : ""));
                walk(dialog.getWindow().getDecorView(), lines, "    ");
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                lines.add("  [toast] " + ShadowToast.getTextOfLatestToast());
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
            if (v.getId() != View.NO_ID) {
                try {
                    id = "#" + v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException e) {
                    id = "#" + v.getId();
                }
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
