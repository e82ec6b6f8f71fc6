package support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.fail;

/**
 * A screen as a user sees it (with native graphics): the views' sizes and places in the window,
 * touches at a view's place on the screen, and, with -Dscreens.dir=DIR, a picture and a list of
 * the views of each screen looked at.
 */
public class Screens {

    /**
     * Fails on a control or text with an id that is shown but 0 px wide or high, or lies off the
     * screen outside a scrolling view; with -Dscreens.dir, draws the
     * window into NAME.png and lists its views in NAME.txt.
     */
    public static void look(View root, String name) {
        DisplayMetrics m = screen();
        if (root.getWidth() > m.widthPixels || root.getHeight() > m.heightPixels) {
            // a window the app asks larger than the screen is held to the screen, as the phone does
            root.measure(View.MeasureSpec.makeMeasureSpec(Math.min(root.getWidth(), m.widthPixels), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.min(root.getHeight(), m.heightPixels), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        StringBuilder list = new StringBuilder();
        StringBuilder faults = new StringBuilder();
        check(root, "", list, faults);
        String dir = System.getProperty("screens.dir");
        if (dir != null) {
            draw(root, new File(dir), name, list);
        }
        if (faults.length() > 0) {
            fail(name + ":" + faults);
        }
    }

    private static void draw(View root, File dir, String name, StringBuilder list) {
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"));
             FileOutputStream txt = new FileOutputStream(new File(dir, name + ".txt"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, png);
            txt.write(list.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Touches the view at its place on the screen, as a finger would: scrolled into sight first, it
     * must then lie whole on the screen, and the touch must reach it (press it), not a view over it.
     */
    public static void touch(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        AppDriver.idle(50);
        Rect seen = new Rect();
        if (v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(seen)
                || seen.width() < v.getWidth() || seen.height() < v.getHeight() || !onScreen(v)) {
            fail(name(v) + " cannot be touched: " + place(v) + " seen as " + seen.toShortString());
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        v.getRootView().dispatchTouchEvent(down);
        // a view in a scrolling list is pressed after the tap timeout
        AppDriver.idle(200);
        boolean pressed = v.isPressed();
        MotionEvent up = MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        v.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        if (!pressed) {
            fail("a touch at " + (int) x + "," + (int) y + " does not reach " + name(v) + " (" + place(v) + ")");
        }
        AppDriver.idle(50);
    }

    private static void check(View v, String indent, StringBuilder list, StringBuilder faults) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        list.append(indent).append(v.getClass().getSimpleName()).append(' ').append(name(v)).append(' ')
                .append(place(v));
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            list.append(" \"").append(((TextView) v).getText()).append('"');
        }
        list.append('\n');
        if (control(v) && (v.getWidth() == 0 || v.getHeight() == 0 || !onScreen(v) && !scrolled(v))) {
            faults.append("\n  ").append(name(v)).append(" is ").append(place(v)).append(" on a screen of ")
                    .append(screen().widthPixels).append('x').append(screen().heightPixels);
        }
        if (v instanceof ViewGroup && !(v instanceof AbsListView && ((AbsListView) v).getChildCount() == 0)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                check(((ViewGroup) v).getChildAt(i), indent + "  ", list, faults);
            }
        }
    }

    /**
     * A control or text of the app's that the user is to see: a view with an id that is no group
     * of others (or is tapped), and not a text or picture that is empty till the code fills it.
     */
    private static boolean control(View v) {
        if (v.getId() == View.NO_ID || inBar(v) || v instanceof ViewGroup && !v.isClickable()) {
            return false;
        }
        if (v instanceof TextView && !(v instanceof EditText || v instanceof Button)) {
            return ((TextView) v).getText().length() > 0 || v.isClickable();
        }
        return !(v instanceof ImageView) || ((ImageView) v).getDrawable() != null || v.isClickable();
    }

    private static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        DisplayMetrics m = screen();
        return at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= m.widthPixels && at[1] + v.getHeight() <= m.heightPixels;
    }

    /** Inside a scrolling view, where the user scrolls to it. */
    private static boolean scrolled(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof AbsListView || p instanceof HorizontalScrollView) {
                return true;
            }
        }
        return false;
    }

    /** The action bar's own views (the empty menu, the context bar) are the system's. */
    private static boolean inBar(View v) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).getId() == android.R.id.content) {
                return false;
            }
        }
        return v.getRootView().findViewById(android.R.id.content) != null;
    }

    private static DisplayMetrics screen() {
        return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    }

    private static String name(View v) {
        try {
            return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    private static String place(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight();
    }
}
