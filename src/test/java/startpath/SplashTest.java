/*
 * Starts the app from the launcher and checks that the first screen is SplashActivity, with the
 * server address field and the register button both shown and enabled, since the rest of the start
 * path needs both.
 */
package startpath;

import android.app.Activity;
import android.view.View;

import com.brivofen.velvirex.ecpl.SplashActivity;
import com.brivofen.wifin.BillEASY.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void theLauncherStartsTheSplashScreenWithTheServerAddressFieldAndRegisterButton() {
        Activity a = AppDriver.launch();

        assertEquals(SplashActivity.class, a.getClass());
        View address = a.findViewById(R.id.ipAddress);
        View register = a.findViewById(R.id.register);
        // isShown is true only when the view and every ancestor are visible and attached, so a
        // field hidden inside a gone layout fails here.
        assertTrue(address.isShown() && address.isEnabled());
        assertTrue(register.isShown() && register.isEnabled());
    }
}
