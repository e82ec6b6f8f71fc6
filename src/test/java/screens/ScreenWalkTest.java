package screens;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brivofen.wifin.BillEASY.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import support.AppDriver;
import support.SaleDriver;
import support.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first screens on a phone of 360 by 740 dp, drawn with native graphics and walked by touch
 * from the launcher: every control and text a screen shows must have a size, lie on the screen and
 * take a finger's touch at its place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void vanBillingFromTheLauncherToThePrinterList() {
        SaleDriver.pairPrinter();
        Activity menu = signIn("E1001", "pass1001", "SaleandShop");
        touch(menu, R.id.saleimageButton);
        AppDriver.idle(1500);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.look(popup.getContentView().getRootView(), "day's sale");
        touch(menu, R.id.btn_close_popup);
        Activity billing = screen("MenuScreen");
        touch(billing, R.id.menu_printer);
        Activity printers = screen("DeviceListActivity");
        Screens.touch(((ListView) printers.findViewById(R.id.paired_devices)).getChildAt(0));
        assertTrue("the printer is picked", printers.isFinishing() && shadowOf(printers).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void shopVisitsFromTheLauncherToHome() {
        Activity home = signIn("E1002", "pass1002", "Home");
        touch(home, R.id.home_push_messages);
        screen("PushMessageActivity");
    }

    /** The splash screen, device registration and login, each looked at and used by touch. */
    private static Activity signIn(String code, String pwd, String landing) {
        Activity splash = AppDriver.launch();
        AppDriver.idle(500);
        Screens.look(splash.getWindow().getDecorView(), "SplashActivity");
        enter(splash, R.id.ipAddress, AppDriver.server().baseAddress());
        touch(splash, R.id.register);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        Activity registration = screen("Registration");
        enter(registration, R.id.devicereg_empid_txt, code);
        touch(registration, R.id.devicereg_submitbtn);
        Activity login = screen("Login");
        enter(login, R.id.login_empid_txt, code);
        enter(login, R.id.login_pwd_txt, pwd);
        touch(login, R.id.login_loginbtn);
        return screen(landing);
    }

    /** The next screen the app opens, which must be that one, looked at when it has settled. */
    private static Activity screen(String name) {
        Activity a = AppDriver.next(Activity.class);
        assertEquals(name, a.getClass().getSimpleName());
        AppDriver.idle(1500);
        Screens.look(a.getWindow().getDecorView(), name);
        return a;
    }

    private static void enter(Activity a, int id, String text) {
        touch(a, id);
        AppDriver.type(a, id, text);
    }

    /** Touches the view of the screen, its open dialog or popup. */
    private static void touch(Activity a, int id) {
        Screens.touch(AppDriver.find(a, id));
    }
}
