/*
 * Drives the app's shop-survey screens end to end under Robolectric. Each test logs in through
 * AppDriver, moves between screens with AppDriver.next, fills forms and fakes camera shots. It
 * then checks up to three places the data can land: the server's StubData (shops per route and the
 * raw JSON posts), the app's own SQLite tables read through KeralaDatabaseHelper, and toasts,
 * dialogs and notifications read through Robolectric shadows. The helpers below the divider do the
 * repeated steps, including polling the server or its request log until a background send shows
 * up. The static network field is shared between online calls, so the network must be turned off
 * before it can be turned back on.
 */
package shops;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivofen.velvirex.ecpl.AvailableShopDetails;
import com.brivofen.velvirex.ecpl.DraftList;
import com.brivofen.velvirex.ecpl.DraftShopDetails;
import com.brivofen.velvirex.ecpl.Home;
import com.brivofen.velvirex.ecpl.NewShopDetails;
import com.brivofen.velvirex.ecpl.PendingShopList;
import com.brivofen.velvirex.ecpl.PushMessageActivity;
import com.brivofen.velvirex.ecpl.TabNewShopDetails;
import com.brivofen.velvirex.ecpl.UpdateShopDetails;
import com.brivofen.velvirex.ecpl.dbconnection.KeralaDatabaseHelper;
import com.brivofen.velvirex.ecpl.pojo.PendingShopListDto;
import com.brivofen.velvirex.ecpl.pushmessages.GCMNotificationIntentService;
import com.brivofen.velvirex.ecpl.services.AvailableShopsService;
import com.brivofen.wifin.BillEASY.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubData;
import support.AppDriver;
import support.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop survey: from the launcher, logged in as a shop-visit employee (E1002, who lands on
 * Home) or a billing one (E1001), the shop screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSurveyTest {

    // A new shop, on a phone
    @Test
    public void newShopIsSavedAndTheServerKeepsIt() throws Exception {
        // loginAs returns a plain Activity; the cast to Home holds because E1002 lands on Home,
        // while E1001 lands elsewhere, as availableShopsAreStoredAndShown shows.
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        NewShopDetails s = AppDriver.next(NewShopDetails.class);
        // chooseRoute waits 300 ms before reading the spinner so its items have been loaded, and
        // fails the test if no item equals the route name.
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Kozhikode Town");
        fillNewShop(s, "GREEN LEAF STORES", "Ramesh K", "Beach Road, Kozhikode", "9847012345", "673032");
        AppDriver.type(s, R.id.shop_detail_tin, "32ABCDE1234F1Z5");
        // With no colour given, the picture is the default green of the two-argument takePhoto,
        // which is enough to make photo_string non-empty.
        takePhoto(s, R.id.shop_detail_capture);
        AppDriver.click(s, R.id.shop_detail_save);
        // The assertions below read the server as soon as Home opens, without the polling the
        // tablet test uses, so this path relies on the save's post having finished by then.
        Home back = AppDriver.next(Home.class);

        // Route 11 is where the server files shops saved on Kozhikode Town, the route chosen
        // above; serverShop matches on retailerName and gives null when nothing matches, hence the
        // assertNotNull.
        StubData.Shop shop = serverShop(11, "GREEN LEAF STORES");
        assertNotNull("the server has the new shop on its route", shop);
        assertEquals("Ramesh K", shop.retailerOwnerName);
        assertEquals("Beach Road, Kozhikode", shop.retailerAddress);
        assertEquals("9847012345", shop.retailerContactNumber);
        assertEquals("673032", shop.retailerPincode);
        assertEquals("32ABCDE1234F1Z5", shop.tinno);
        // posted looks up the raw JSON body by the id the server gave the shop, so fields
        // StubData.Shop does not keep, such as the photo and territory, can be checked.
        JsonObject posted = posted(shop.retailerId);
        // Only the length is tested: it tells a sent picture apart from an empty or tiny string
        // without comparing image bytes.
        assertTrue("the photo was sent", posted.get("photo_string").getAsString().length() > 100);
        // Neither the territory nor the employee code is typed on the screen, so these two checks
        // show what the app adds to every post on its own.
        assertEquals("31", posted.get("territory_id").getAsString());
        assertEquals("E1002", posted.get("subdistributorEmpCode").getAsString());
        // the server's answer took the shop off the app's unsent list
        assertEquals(0, count(back, "SELECT * FROM shop_details"));
    }

    // A new shop on a tablet: Home opens TabNewShopDetails
    @Test
    @Config(qualifiers = "sw600dp")
    public void newShopOnATabletIsSavedAndTheServerKeepsIt() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        // With the sw600dp qualifier on this test, the screen expected after New Shop is
        // TabNewShopDetails, not NewShopDetails.
        TabNewShopDetails s = AppDriver.next(TabNewShopDetails.class);
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Feroke - Ramanattukara");
        fillNewShop(s, "TAB TEA STALL", "Jose K", "Chungam, Feroke", "9847077777", "673631");
        takePhoto(s, R.id.shop_detail_capture);
        AppDriver.click(s, R.id.shop_detail_save);
        AppDriver.next(Home.class);
        // Feroke - Ramanattukara shops land on route 12; waitForServerShop polls every 100 ms up
        // to 100 times, about 10 s, before failing.
        StubData.Shop shop = waitForServerShop(12, "TAB TEA STALL");
        assertEquals("Jose K", shop.retailerOwnerName);
        assertEquals("673631", shop.retailerPincode);
        assertTrue(posted(shop.retailerId).get("photo_string").getAsString().length() > 100);
    }

    // The app's own field checks: an empty owner, a short number and pincode stop the save
    @Test
    public void shopFieldChecksStopAWrongShop() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        NewShopDetails s = AppDriver.next(NewShopDetails.class);
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Kozhikode Town");
        // The owner is empty, the phone has 8 digits and the pincode 4, while the address is valid
        // so that its field can be shown to stay free of errors.
        fillNewShop(s, "WRONG FIELDS MART", "", "Palayam, Kozhikode", "98470123", "6730");
        takePhoto(s, R.id.shop_detail_capture);
        // The number of posts before Save lets the last check prove that the refused form sent
        // nothing, whatever the server already holds.
        int sent = AppDriver.server().data().postedShops.size();
        AppDriver.click(s, R.id.shop_detail_save);
        // A fixed wait is used because a refused save opens no new screen that AppDriver.next
        // could wait for.
        AppDriver.idle(500);

        // The toast text is compared exactly, so any change to the app's wording breaks this
        // check.
        assertEquals("Please Enter all the details", ShadowToast.getTextOfLatestToast());
        assertEquals("required", error(s, R.id.shop_detail_ownername));
        assertEquals("invalid mobile number", error(s, R.id.shop_detail_phonenumber));
        assertEquals("invalid pincode", error(s, R.id.shop_detail_pincode));
        // A null error on the filled address shows the checks flag only the wrong fields, not
        // every field.
        assertNull(error(s, R.id.shop_detail_address));
        assertFalse(s.isFinishing());
        assertTrue("save can be tapped again", s.findViewById(R.id.shop_detail_save).isEnabled());
        // No row in shop_details means the refused form was not kept on the phone either.
        assertEquals(0, count(s, "SELECT * FROM shop_details"));
        assertEquals(sent, AppDriver.server().data().postedShops.size());
    }

    // A shop saved as a draft (two Backs) and finished later from the drafts
    @Test
    public void draftIsFinishedLaterAndSent() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        NewShopDetails s = AppDriver.next(NewShopDetails.class);
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Feroke - Ramanattukara");
        AppDriver.type(s, R.id.shop_detail_shopname_auto, "BLUE HILL MART");
        AppDriver.type(s, R.id.shop_detail_ownername, "Suma P");
        AppDriver.type(s, R.id.shop_detail_phonenumber, "9847055555");
        takePhoto(s, R.id.shop_detail_capture);
        // The first Back only warns; the second, given before the screens' back count restarts,
        // stores the form as a draft and leaves for Home. The trailing spaces are part of the
        // toast texts and must match.
        s.onBackPressed();
        assertEquals("Click again to save in Drafts ", ShadowToast.getTextOfLatestToast());
        s.onBackPressed();
        assertEquals("Datas stored in Drafts ", ShadowToast.getTextOfLatestToast());
        home = AppDriver.next(Home.class);
        // the screens count back presses afresh 3 s after one
        AppDriver.idle(3100);
        // A draft is kept only on the phone, so route 12 on the server must not have the shop yet.
        assertNull("nothing was sent yet", serverShop(12, "BLUE HILL MART"));

        AppDriver.click(home, R.id.home_draft_list);
        DraftList drafts = AppDriver.next(DraftList.class);
        ListView list = (ListView) drafts.findViewById(R.id.listitemdraft);
        // Exactly one row shows the two Backs stored the form once, not twice.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("BLUE HILL MART", ((PendingShopListDto) list.getAdapter().getItem(0)).getShop_name());
        shadowOf(list).performItemClick(0);
        DraftShopDetails d = AppDriver.next(DraftShopDetails.class);
        assertEquals("BLUE HILL MART", text(d, R.id.d_shop_detail_shopname));
        assertEquals("Suma P", text(d, R.id.d_shop_detail_ownername));
        // getSelectedItem gives the route name itself, so the draft reopened on the route it was
        // saved with.
        assertEquals("Feroke - Ramanattukara", ((Spinner) d.findViewById(R.id.d_shop_detail_routename_spinner)).getSelectedItem());
        // Address and pincode were never typed on the first screen; they are filled here so the
        // draft is complete before it is sent.
        AppDriver.type(d, R.id.d_shop_detail_address, "Market Road, Feroke");
        AppDriver.type(d, R.id.d_shop_detail_pincode, "673631");
        AppDriver.click(d, R.id.d_shop_detail_send);
        StubData.Shop shop = waitForServerShop(12, "BLUE HILL MART");
        assertEquals("Suma P", shop.retailerOwnerName);
        assertEquals("Market Road, Feroke", shop.retailerAddress);
        assertEquals("9847055555", shop.retailerContactNumber);
        JsonObject posted = posted(shop.retailerId);
        // The city was typed on neither screen, so its value shows what the app fills in for the
        // draft's place.
        assertEquals("Kozhikode", posted.get("city").getAsString());
        assertTrue(posted.get("photo_string").getAsString().length() > 100);

        // After the send, the screen shows a popup whose submit leads back to Home, and only then
        // is the draft table checked.
        AppDriver.click(d, R.id.popup_submit);
        home = AppDriver.next(Home.class);
        assertEquals("the sent draft is gone", 0, count(home, "SELECT * FROM draft_shop"));
    }

    // A shop saved without a network waits in Pending Shops, and opens for editing
    @Test
    public void unsentShopIsPendingAndOpensForEditing() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        // saveOffline also asserts the network toast, so the shop is known to have been kept on
        // the phone rather than sent.
        saveOffline(home, "RED ROSE BAKERY", "Anil P", "9847066666", "Kozhikode Town");
        home = AppDriver.next(Home.class);
        // online(true) brings back the NetworkInfo saveOffline put aside; the next line shows that
        // restoring the network alone has not sent the shop.
        online(home, true);
        assertNull(serverShop(11, "RED ROSE BAKERY"));

        AppDriver.click(home, R.id.home_pending_shops);
        PendingShopList pending = AppDriver.next(PendingShopList.class);
        ListView list = (ListView) pending.findViewById(R.id.listitem);
        assertEquals(1, list.getAdapter().getCount());
        PendingShopListDto row = (PendingShopListDto) list.getAdapter().getItem(0);
        assertEquals("RED ROSE BAKERY", row.getShop_name());
        // The address is the fixed one saveOffline types for every shop, as is the pincode checked
        // below.
        assertEquals("Beach Road, Kozhikode", row.getAddress());
        shadowOf(list).performItemClick(0);
        UpdateShopDetails u = AppDriver.next(UpdateShopDetails.class);
        assertEquals("RED ROSE BAKERY", text(u, R.id.shop_detail_shopname_auto));
        assertEquals("Anil P", text(u, R.id.shop_detail_ownername));
        assertEquals("9847066666", text(u, R.id.shop_detail_phonenumber));
        assertEquals("673032", text(u, R.id.shop_detail_pincode));
        // text casts each view to TextView, so on this screen the route and area ids must be text
        // views showing the saved names.
        assertEquals("Kozhikode Town", text(u, R.id.shop_detail_routename_spinner));
        assertEquals("Kozhikode", text(u, R.id.shop_detail_areaname_spinner));
    }

    // UpdateShopDetails sends each edited pending shop under its own route with its photo,
    // and the sent shops leave Pending Shops
    @Test
    public void updatedShopChangesTheServersCopy() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        // Two shops on two routes: ROSE BAKERY on Kozhikode Town (route 11) and HILLTOP CONDIMENTS
        // on Feroke - Ramanattukara (route 12), so each send can be checked against its own route.
        saveOffline(home, "ROSE BAKERY", "Anil P", "9847066666", "Kozhikode Town");
        home = AppDriver.next(Home.class);
        saveOffline(home, "HILLTOP CONDIMENTS", "Latha M", "9847088888", "Feroke - Ramanattukara");
        home = AppDriver.next(Home.class);
        online(home, true);

        // Each edit returns to Home, and that Home is used for the next step, so both edits run in
        // order on live screens.
        home = editPending(home, "ROSE BAKERY", "Anil Kumar");
        home = editPending(home, "HILLTOP CONDIMENTS", "Latha Menon");
        // ROSE BAKERY must be absent from route 12, the route of the shop sent right after it,
        // which shows each send kept its own route.
        assertNull(serverShop(12, "ROSE BAKERY"));
        StubData.Shop[] shops = { serverShop(11, "ROSE BAKERY"), serverShop(12, "HILLTOP CONDIMENTS") };
        assertEquals("Anil Kumar", shops[0].retailerOwnerName);
        assertEquals("Latha Menon", shops[1].retailerOwnerName);
        for (StubData.Shop shop : shops) {
            assertTrue("the photo was sent", posted(shop.retailerId).get("photo_string").getAsString().length() > 100);
        }
        AppDriver.click(home, R.id.home_pending_shops);
        PendingShopList pending = AppDriver.next(PendingShopList.class);
        // The no_data text appears only when the pending list is empty, so both sent shops have
        // left it.
        assertEquals("There is no data in Pending shops", text(pending, R.id.no_data));
    }

    // A photo taken on the update screen, not the saved one, is kept and sent
    @Test
    public void updateKeepsAndSendsThePhotoTakenOnItsScreen() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        saveOffline(home, "MOON BAKERY", "Divya R", "9847011111", "Kozhikode Town");
        UpdateShopDetails u = openPending(AppDriver.next(Home.class), "MOON BAKERY");
        // The red picture is taken while the phone is still offline, so the save keeps it in
        // shop_details instead of sending it.
        takePhoto(u, R.id.shop_detail_capture, Color.RED);
        AppDriver.click(u, R.id.shop_detail_save);
        home = AppDriver.next(Home.class);
        // storedPhoto reads the phone's copy and colour samples its middle pixel; red shows the
        // newly taken photo replaced the one saveOffline took.
        assertEquals("kept on the phone while offline", "red", colour(storedPhoto(home, "MOON BAKERY")));

        online(home, true);
        u = openPending(home, "MOON BAKERY");
        // A second photo, blue this time, is taken once online; a blue result on the server proves
        // the screen sends its own photo and not the red one kept before.
        takePhoto(u, R.id.shop_detail_capture, Color.BLUE);
        AppDriver.click(u, R.id.shop_detail_save);
        AppDriver.next(Home.class);
        assertEquals("blue", colour(posted(serverShop(11, "MOON BAKERY").retailerId).get("photo_string").getAsString()));
    }

    // AvailableShopsService stores the shops of the employee's routes; one is shown
    @Test
    public void availableShopsAreStoredAndShown() throws Exception {
        // E1001 is a billing employee who does not land on Home, so the screen is kept as a plain
        // Activity.
        Activity landed = AppDriver.loginAs("E1001", "pass1001");
        // Login starts the service for a billing employee; the phone runs it
        runStartedService(AvailableShopsService.class);
        StubData d = AppDriver.server().data();
        // the service's request runs on its own thread: wait for its rows (up to 20 s)
        for (int i = 0; i < 100 && count(landed, "SELECT * FROM stored_shop_details") < d.shops(11).size() + d.shops(12).size(); i++) {
            AppDriver.idle(200);
        }
        // requestLog holds one string per request, so the endpoint name is enough to prove the
        // service asked the server.
        assertTrue(AppDriver.server().requestLog().toString().contains("availableShopList"));
        assertEquals("the shops of routes 11 and 12", d.shops(11).size() + d.shops(12).size(),
                count(landed, "SELECT * FROM stored_shop_details"));

        // From the billing employee's landing screen, the shop button leads to the same Home the
        // shop-visit employee lands on.
        AppDriver.click(landed, R.id.shopimageButton);
        Home home = AppDriver.next(Home.class);
        AppDriver.click(home, R.id.home_pending_shops);
        PendingShopList shops = AppDriver.next(PendingShopList.class);
        // The stored-shops button switches the same listitem ListView from pending shops to the
        // shops the service stored.
        AppDriver.click(shops, R.id.storedshopbtn);
        ListView list = (ListView) shops.findViewById(R.id.listitem);
        // at stays -1 when no row has the name; if several rows do, the loop keeps the last one.
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Fathima Supermarket".equals(((PendingShopListDto) list.getAdapter().getItem(i)).getShop_name())) {
                at = i;
            }
        }
        assertTrue("the stored tab lists the server's shops", at >= 0);
        shadowOf(list).performItemClick(at);
        AvailableShopDetails a = AppDriver.next(AvailableShopDetails.class);
        assertEquals("Fathima Supermarket", text(a, R.id.avail_shop_detail_shopname));
        assertEquals("Abdul Rahman", text(a, R.id.avail_shop_detail_ownername));
        assertEquals("Mananchira, Kozhikode", text(a, R.id.avail_shop_detail_address));
        assertEquals("9846011102", text(a, R.id.avail_shop_detail_phonenumber));
        // text casts to TextView, so on AvailableShopDetails the route, area and state are shown
        // as text.
        assertEquals("Kozhikode Town", text(a, R.id.avail_shop_detail_routename_spinner));
        assertEquals("Kozhikode", text(a, R.id.avail_shop_detail_areaname_spinner));
        assertEquals("Kerala", text(a, R.id.avail_shop_detail_state));
    }

    // A push message from GCM is noticed, kept and listed
    @Test
    public void pushMessageIsListed() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        String msg = "Visit Fathima Supermarket before noon: the owner asked for the new price list";
        // The intent carries the RECEIVE action a GCM broadcast receiver listens for, the app's
        // package as its category, and the text under the message extra.
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(home.getPackageName()).putExtra("message", msg);
        home.sendBroadcast(gcm);
        // The short wait lets the receiver handle the broadcast and ask for
        // GCMNotificationIntentService, which runStartedService then runs.
        AppDriver.idle(200);
        runStartedService(GCMNotificationIntentService.class);
        PushMessageActivity p = AppDriver.next(PushMessageActivity.class);
        // The notification is looked up by the id the service itself declares, so the test follows
        // the service if that id changes.
        Notification note = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(GCMNotificationIntentService.NOTIFICATION_ID);
        assertEquals("the notice shows the message", msg, String.valueOf(note.extras.getCharSequence(Notification.EXTRA_TEXT)));
        ListView list = (ListView) p.findViewById(R.id.push_msg_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The message is longer than 50 characters, so the row shows only its first 50 followed by
        // three dots; the full text appears only in the dialog.
        assertEquals(msg.substring(0, 50) + "...", ((TextView) row.findViewById(R.id.push_text1)).getText().toString());
        shadowOf(list).performItemClick(0);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(msg, shadowOf(shown).getMessage().toString());
        // One row in push_msg_list shows the message was also kept on the phone, not only shown.
        assertEquals(1, count(p, "SELECT * FROM push_msg_list"));
    }

    // TabNewShopDetails: the camera app comes over the screen after the capture's wait dialog
    // has closed; the screen waits for the photo, writes no draft, and sends the photo on Save
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabNewShopDetailsWaitsForTheCamerasPhoto() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        // The started intent is taken by hand and the activity is built with an
        // ActivityController, so the test can drive pause, stop, restart and resume as a camera
        // app coming over the screen would.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<TabNewShopDetails> c =
                Robolectric.buildActivity(TabNewShopDetails.class, opened).setup();
        TabNewShopDetails s = c.get();
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Feroke - Ramanattukara");
        fillNewShop(s, "CAMERA CORNER", "Biju T", "Chungam, Feroke", "9847044444", "673631");
        AppDriver.click(s, R.id.shop_detail_capture);
        // The 300 ms lets the capture's wait dialog close before the camera intent is read.
        AppDriver.idle(300);
        Intent camera = shadowOf(s).getNextStartedActivityForResult().intent;
        // Pausing and stopping stands for the camera covering the screen; the two checks below run
        // while it is covered.
        c.pause().stop();
        assertFalse("the screen waits for the camera", s.isFinishing());
        assertEquals("no draft while the camera is open", 0, count(s, "SELECT * FROM draft_shop"));
        Phone.takePhoto(camera, Color.RED);
        // Restart comes before the result and resume after it, the order in which Android delivers
        // onActivityResult ahead of onResume.
        c.restart();
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
        c.resume();
        AppDriver.idle(300);
        AppDriver.click(s, R.id.shop_detail_save);
        AppDriver.next(Home.class);
        StubData.Shop shop = waitForServerShop(12, "CAMERA CORNER");
        // Red, the colour written by the camera above, on the server shows the photo that came
        // back after the restart was the one sent.
        assertEquals("red", colour(posted(shop.retailerId).get("photo_string").getAsString()));
    }

    // TabNewShopDetails: a shop picked from the list filtered by the typed letters loads that
    // shop's details, not those of the shop at its place in the whole list
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabNewShopDetailsLoadsTheShopPickedFromTheFilteredList() {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        TabNewShopDetails s = AppDriver.next(TabNewShopDetails.class);
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Kozhikode Town");
        // The generic findViewById needs no cast, and the view itself is passed to type and pick.
        android.widget.AutoCompleteTextView name = s.findViewById(R.id.shop_detail_shopname_auto);
        AppDriver.type(s, name, "F");
        // The wait lets the autocomplete filter the list on the typed letter before an item is
        // picked from it.
        AppDriver.idle(300);
        support.SaleDriver.pick(name, "Fathima Supermarket");
        assertEquals("Fathima Supermarket", text(s, R.id.shop_detail_shopname_auto));
        // The owner and phone are those the server has for Fathima Supermarket, as the
        // available-shops test also shows, so the details came from the picked shop.
        assertEquals("Abdul Rahman", text(s, R.id.shop_detail_ownername));
        assertEquals("9846011102", text(s, R.id.shop_detail_phonenumber));
    }

    // TabNewShopDetails: Back with no field focused asks for a second Back
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabNewShopDetailsTakesBackWithNoFieldFocused() {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        TabNewShopDetails s = AppDriver.next(TabNewShopDetails.class);
        // This checks the precondition: nothing on the fresh screen has focus when Back is
        // pressed.
        assertNull(s.getCurrentFocus());
        s.onBackPressed();
        assertEquals("Click again to save in Drafts ", ShadowToast.getTextOfLatestToast());
    }

    // TabNewShopDetails: the server answers a save "blocked" while a shop saved offline waits;
    // the app posts the waiting shops again, and once the employee is let in the server has them
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabNewShopDetailsSendsTheWaitingShopsAfterABlockedReply() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        TabNewShopDetails s = AppDriver.next(TabNewShopDetails.class);
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Kozhikode Town");
        fillNewShop(s, "NIGHT OWL STORES", "Vinod M", "Beach Road, Kozhikode", "9847022222", "673032");
        takePhoto(s, R.id.shop_detail_capture);
        // The network goes off after the photo, so only the save itself runs offline and NIGHT OWL
        // STORES waits on the phone.
        online(s, false);
        AppDriver.click(s, R.id.shop_detail_save);
        home = AppDriver.next(Home.class);
        online(home, true);

        // The helper saves DAWN MART on the same tablet screen class while the employee is
        // blocked.
        saveWhileBlockedThenLetIn(home, TabNewShopDetails.class);
    }

    // NewShopDetails: the server answers a save "blocked" while a shop saved offline waits; the
    // app posts the waiting shops again, and once the employee is let in the server has them
    @Test
    public void newShopDetailsSendsTheWaitingShopsAfterABlockedReply() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        // The waiting shop is saved on Kozhikode Town, so the helper finds it on route 11.
        saveOffline(home, "NIGHT OWL STORES", "Vinod M", "9847022222", "Kozhikode Town");
        home = AppDriver.next(Home.class);
        online(home, true);

        saveWhileBlockedThenLetIn(home, NewShopDetails.class);
    }

    // TabNewShopDetails: two Backs keep the form as one draft, also when the screen then closes
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabNewShopDetailsKeepsOneDraftOnTwoBacks() {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        // The activity is built by hand so the test can destroy it after the second Back and count
        // drafts once it has fully closed.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<TabNewShopDetails> c =
                Robolectric.buildActivity(TabNewShopDetails.class, opened).setup();
        TabNewShopDetails s = c.get();
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Feroke - Ramanattukara");
        AppDriver.type(s, R.id.shop_detail_shopname_auto, "SEA VIEW STORES");
        AppDriver.type(s, R.id.shop_detail_ownername, "Latha M");
        s.onBackPressed();
        s.onBackPressed();
        assertEquals("Datas stored in Drafts ", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        // Destroying runs the screen's closing steps; the count below then shows they did not
        // store the form a second time.
        c.pause().stop().destroy();
        // The application context is used because the activity has been destroyed by now.
        assertEquals(1, count(RuntimeEnvironment.getApplication(), "SELECT * FROM draft_shop WHERE shop_name='SEA VIEW STORES'"));
    }

    // DraftShopDetails opens a draft on its own area and route, not on the first area's, and
    // leaving it keeps them
    @Test
    public void draftShopDetailsOpensOnTheDraftsOwnArea() throws Exception {
        // Route 13 is added to E1002 on the server before login, so the app learns of it with the
        // employee's other routes.
        AppDriver.server().data().employee("E1002").routeIds.add(13);
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        NewShopDetails s = AppDriver.next(NewShopDetails.class);
        // chooseRoute works for any spinner: the area is set first, and the route spinner must
        // then offer Gandhipuram, or chooseRoute fails.
        chooseRoute(s, R.id.shop_detail_areaname_spinner, "Coimbatore");
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Gandhipuram");
        AppDriver.type(s, R.id.shop_detail_shopname_auto, "KOVAI TRADERS");
        AppDriver.type(s, R.id.shop_detail_ownername, "Senthil K");
        s.onBackPressed();
        s.onBackPressed();
        home = AppDriver.next(Home.class);
        // the screens count back presses afresh 3 s after one
        AppDriver.idle(3100);

        DraftShopDetails d = openFirstDraft(home);
        assertEquals("Coimbatore", ((Spinner) d.findViewById(R.id.d_shop_detail_areaname_spinner)).getSelectedItem());
        assertEquals("Gandhipuram", ((Spinner) d.findViewById(R.id.d_shop_detail_routename_spinner)).getSelectedItem());
        d.onBackPressed();
        home = AppDriver.next(Home.class);
        // the screens count back presses afresh 3 s after one
        AppDriver.idle(3100);
        // One row still on route 13 shows that leaving DraftShopDetails neither copied the draft
        // nor moved it back to the first area's route.
        assertEquals(1, count(home, "SELECT * FROM draft_shop WHERE area_Id='42' AND route_id='13'"));
    }

    // A tablet's draft has no shop id yet; DraftShopDetails, when left, keeps none rather than the
    // text "null", which it would then send as the shop's id
    @Test
    @Config(qualifiers = "sw600dp")
    public void draftShopDetailsKeepsNoShopIdForADraftWithout() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        TabNewShopDetails s = AppDriver.next(TabNewShopDetails.class);
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Feroke - Ramanattukara");
        AppDriver.type(s, R.id.shop_detail_shopname_auto, "PALM GROVE STORES");
        AppDriver.type(s, R.id.shop_detail_ownername, "Rajan V");
        s.onBackPressed();
        s.onBackPressed();
        assertEquals("Datas stored in Drafts ", ShadowToast.getTextOfLatestToast());
        // the screens count back presses afresh 3 s after one
        AppDriver.idle(3100);

        DraftShopDetails d = openFirstDraft(home);
        d.onBackPressed();
        home = AppDriver.next(Home.class);
        // the screens count back presses afresh 3 s after one
        AppDriver.idle(3100);
        // IS NULL matches only a real null column, so a stored text "null" would leave the count
        // at 0.
        assertEquals(1, count(home, "SELECT * FROM draft_shop WHERE shop_name='PALM GROVE STORES' AND shop_id IS NULL"));
    }

    // A blocked reply to a draft sent from DraftShopDetails while shops wait on the phone: the app
    // posts the waiting shops
    @Test
    public void draftShopDetailsPostsTheWaitingShopsOnABlockedReply() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        saveOffline(home, "RED ROSE BAKERY", "Anil P", "9847066666", "Kozhikode Town");
        home = AppDriver.next(Home.class);
        online(home, true);
        AppDriver.click(home, R.id.home_new_shop);
        NewShopDetails s = AppDriver.next(NewShopDetails.class);
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Feroke - Ramanattukara");
        AppDriver.type(s, R.id.shop_detail_shopname_auto, "BLUE HILL MART");
        AppDriver.type(s, R.id.shop_detail_ownername, "Suma P");
        AppDriver.type(s, R.id.shop_detail_phonenumber, "9847055555");
        takePhoto(s, R.id.shop_detail_capture);
        s.onBackPressed();
        s.onBackPressed();
        home = AppDriver.next(Home.class);
        // the screens count back presses afresh 3 s after one
        AppDriver.idle(3100);

        DraftShopDetails d = openFirstDraft(home);
        AppDriver.type(d, R.id.d_shop_detail_address, "Market Road, Feroke");
        AppDriver.type(d, R.id.d_shop_detail_pincode, "673631");
        // The employee is blocked only after the draft's fields are filled, so just the send from
        // DraftShopDetails meets the blocked reply.
        AppDriver.server().data().employee("E1002").blocked = true;
        List<String> log = AppDriver.server().requestLog();
        // Posts made so far are counted first, so the wait below looks only for new storeshopinfo
        // requests.
        long posts = log.stream().filter(r -> r.contains("storeshopinfo")).count();
        AppDriver.click(d, R.id.d_shop_detail_send);
        // It waits for at least two new posts, the draft and then a waiting shop, checking every
        // 100 ms for at most about 10 s.
        for (int i = 0; i < 100 && log.stream().filter(r -> r.contains("storeshopinfo")).count() < posts + 2; i++) {
            AppDriver.idle(100);
        }
        assertTrue("the draft and then the waiting shops were posted",
                log.stream().filter(r -> r.contains("storeshopinfo")).count() >= posts + 2);
        // let in again, the employee's waiting shop is taken, and the posts stop
        AppDriver.server().data().employee("E1002").blocked = false;
        // Once the block is lifted, the waiting shop saved offline reaches route 11.
        assertEquals("Anil P", waitForServerShop(11, "RED ROSE BAKERY").retailerOwnerName);
        AppDriver.idle(500);
        // The posts are counted after a 500 ms settle and again a second later; an equal count
        // shows the app stopped posting once the shop was taken.
        posts = log.stream().filter(r -> r.contains("storeshopinfo")).count();
        AppDriver.idle(1000);
        assertEquals(posts, log.stream().filter(r -> r.contains("storeshopinfo")).count());
    }

    // DraftShopDetails keeps the e-mail and category typed into a draft when the user leaves it
    @Test
    public void draftShopDetailsKeepsTheEmailAndCategoryOfTheDraft() throws Exception {
        Home home = (Home) AppDriver.loginAs("E1002", "pass1002");
        AppDriver.click(home, R.id.home_new_shop);
        NewShopDetails s = AppDriver.next(NewShopDetails.class);
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Feroke - Ramanattukara");
        AppDriver.type(s, R.id.shop_detail_shopname_auto, "SEA VIEW STORES");
        AppDriver.type(s, R.id.shop_detail_ownername, "Latha M");
        s.onBackPressed();
        s.onBackPressed();
        home = AppDriver.next(Home.class);
        // the screens count back presses afresh 3 s after one
        AppDriver.idle(3100);

        DraftShopDetails d = openFirstDraft(home);
        AppDriver.type(d, R.id.shop_detail_mailid, "seaview@example.com");
        // chooseRoute picks any spinner item by its text, here category B.
        chooseRoute(d, R.id.shop_detail_category_spinner, "B");
        d.onBackPressed();
        home = AppDriver.next(Home.class);
        // the screens count back presses afresh 3 s after one
        AppDriver.idle(3100);
        // The draft is opened afresh, so the values checked next come from the stored row, not
        // from the earlier screen.
        d = openFirstDraft(home);
        assertEquals("seaview@example.com", text(d, R.id.shop_detail_mailid));
        assertEquals("B", ((Spinner) d.findViewById(R.id.shop_detail_category_spinner)).getSelectedItem());
    }

    // -------------------------------------------------------------------------------------------

    private static void chooseRoute(Activity a, int spinnerId, String route) {
        // The wait lets the screen fill the spinner's adapter before it is searched.
        AppDriver.idle(300);
        Spinner s = (Spinner) a.findViewById(spinnerId);
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (route.equals(s.getAdapter().getItem(i))) {
                // After setSelection, the second wait lets any list that depends on this choice,
                // such as the routes of a chosen area, reload.
                s.setSelection(i);
                AppDriver.idle(300);
                return;
            }
        }
        fail("no route " + route + " to choose");
    }

    /**
     * Saves DAWN MART on that new-shop screen while the server has E1002 blocked, then lets him in
     * again: the app has posted the waiting NIGHT OWL STORES again, and the server has it.
     */
    private static void saveWhileBlockedThenLetIn(Home home, Class<? extends Activity> screen) throws Exception {
        AppDriver.click(home, R.id.home_new_shop);
        Activity s = AppDriver.next(screen);
        chooseRoute(s, R.id.shop_detail_routename_spinner, "Feroke - Ramanattukara");
        fillNewShop(s, "DAWN MART", "Reena S", "Chungam, Feroke", "9847033333", "673631");
        takePhoto(s, R.id.shop_detail_capture);
        StubData.Employee e = AppDriver.server().data().employee("E1002");
        e.blocked = true;
        AppDriver.click(s, R.id.shop_detail_save);
        AppDriver.next(Home.class);
        AppDriver.idle(1000);
        e.blocked = false;
        StubData.Shop shop = waitForServerShop(11, "NIGHT OWL STORES");
        assertEquals("Vinod M", shop.retailerOwnerName);
    }

    /** Opens the first draft of Home's list. */
    private static DraftShopDetails openFirstDraft(Home home) {
        AppDriver.click(home, R.id.home_draft_list);
        shadowOf((ListView) AppDriver.next(DraftList.class).findViewById(R.id.listitemdraft)).performItemClick(0);
        return AppDriver.next(DraftShopDetails.class);
    }

    /**
     * The fields are typed in a fixed order; an empty string is typed as is, which is how the
     * field-check test leaves the owner empty.
     */
    private static void fillNewShop(Activity s, String name, String owner, String address, String phone, String pincode) {
        AppDriver.type(s, R.id.shop_detail_shopname_auto, name);
        AppDriver.type(s, R.id.shop_detail_ownername, owner);
        AppDriver.type(s, R.id.shop_detail_address, address);
        AppDriver.type(s, R.id.shop_detail_phonenumber, phone);
        AppDriver.type(s, R.id.shop_detail_pincode, pincode);
    }

    /** Taps capture; the camera writes its picture where the app asked, and returns. */
    private static void takePhoto(Activity s, int captureId) throws Exception {
        // In rgb(40, 140, 60) green is the strongest channel, so colour reads this default picture
        // as green.
        takePhoto(s, captureId, Color.rgb(40, 140, 60));
    }

    /** A picture of one colour. */
    private static void takePhoto(Activity s, int captureId, int colour) throws Exception {
        AppDriver.click(s, captureId);
        AppDriver.idle(300);
        // getNextStartedActivityForResult takes the intent off Robolectric's queue, so each
        // capture must be read once and in order.
        Intent camera = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Phone.takePhoto writes a picture of the given colour to the place the intent names,
        // where the app will look for it.
        Phone.takePhoto(camera, colour);
        // The result carries no data intent, so the app must read the picture from the place it
        // asked the camera to write to.
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
        AppDriver.idle(300);
    }

    /** A new shop saved while the phone has no network; the app then goes back to Home. */
    private static void saveOffline(Home home, String name, String owner, String phone, String route) throws Exception {
        AppDriver.click(home, R.id.home_new_shop);
        NewShopDetails s = AppDriver.next(NewShopDetails.class);
        chooseRoute(s, R.id.shop_detail_routename_spinner, route);
        fillNewShop(s, name, owner, "Beach Road, Kozhikode", phone, "673032");
        takePhoto(s, R.id.shop_detail_capture);
        // The network goes off after the photo and just before Save, so only the save runs
        // offline.
        online(s, false);
        AppDriver.click(s, R.id.shop_detail_save);
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The NetworkInfo that was active before the last switch to offline; online(true) restores it,
     * and it stays null until a switch to offline finds one.
     */
    private static NetworkInfo network;

    private static void online(Context c, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline when no network is active keeps the earlier saved info, so a later
        // online(true) can still restore it.
        if (!on && cm.getActiveNetworkInfo() != null) {
            network = cm.getActiveNetworkInfo();
        }
        // For example, online(s, false) stores the current info and sets none, and online(home,
        // true) sets the stored info again; both reach the same ConnectivityManager shadow.
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    /** Shops -> the pending shop -> UpdateShopDetails: a new owner, Save; back on Home. */
    private static Home editPending(Home home, String name, String owner) {
        UpdateShopDetails u = openPending(home, name);
        AppDriver.type(u, R.id.shop_detail_ownername, owner);
        AppDriver.click(u, R.id.shop_detail_save);
        // The save leads back to Home, which is returned so the caller can go on from the live
        // screen.
        return AppDriver.next(Home.class);
    }

    /** Shops -> the pending shop: UpdateShopDetails. */
    private static UpdateShopDetails openPending(Home home, String name) {
        AppDriver.click(home, R.id.home_pending_shops);
        PendingShopList pending = AppDriver.next(PendingShopList.class);
        ListView list = (ListView) pending.findViewById(R.id.listitem);
        // at stays -1 when the name is not listed, which fails the assertion below; with several
        // matches the last one is opened.
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((PendingShopListDto) list.getAdapter().getItem(i)).getShop_name())) {
                at = i;
            }
        }
        assertTrue(name + " is pending", at >= 0);
        shadowOf(list).performItemClick(at);
        return AppDriver.next(UpdateShopDetails.class);
    }

    /** The photo of the shop kept on the phone (shop_details). */
    private static String storedPhoto(Context c, String name) {
        // Each call opens its own helper and closes it in finally, so no connection is left open
        // between checks.
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(c);
        // The shop name is bound as a parameter; the assertion fails if no row has it, and the
        // first row's photo is returned.
        try (Cursor cursor = db.open().getDatabaseObj().rawQuery("SELECT photo_string FROM shop_details WHERE shop_name=?", new String[] {name})) {
            assertTrue(name + " is kept", cursor.moveToFirst());
            return cursor.getString(0);
        } finally {
            db.close();
        }
    }

    /** The strongest colour (red, green or blue) in the middle of a Base64 JPEG photo. */
    private static String colour(String photo) {
        // The Base64 text is decoded and read as a bitmap; the sampled pixel (50, 50) requires a
        // picture at least 51 pixels wide and tall.
        byte[] jpeg = Base64.decode(photo, Base64.DEFAULT);
        int p = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(50, 50);
        int most = Math.max(Color.red(p), Math.max(Color.green(p), Color.blue(p)));
        // Ties go to red before green and green before blue; with rgb(40, 140, 60) the maximum 140
        // matches only green, giving "green".
        return most == Color.red(p) ? "red" : most == Color.green(p) ? "green" : "blue";
    }

    /** Runs the service the app last asked to start, as the phone would. */
    private static <T extends Service> void runStartedService(Class<T> c) {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // getNextStartedService takes each started service off the queue, so services of other
        // classes met on the way are dropped as well.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() != null && c.getName().equals(started.getComponent().getClassName())) {
                // The service is built from the very intent the app sent, then created and given
                // one start command with flags 0 and start id 1.
                Robolectric.buildService(c, started).create().startCommand(0, 1);
                return;
            }
        }
        fail("the app did not start " + c.getSimpleName());
    }

    private static StubData.Shop serverShop(int route, String name) {
        // Returns the first shop on the route whose retailerName equals the name exactly, or null
        // when none does.
        for (StubData.Shop s : AppDriver.server().data().shops(route)) {
            if (name.equals(s.retailerName)) {
                return s;
            }
        }
        return null;
    }

    private static StubData.Shop waitForServerShop(int route, String name) {
        // Up to 100 checks 100 ms apart, about 10 s, before the test fails.
        for (int i = 0; i < 100; i++) {
            StubData.Shop s = serverShop(route, name);
            if (s != null) {
                return s;
            }
            AppDriver.idle(100);
        }
        fail("the server did not get " + name);
        // fail always throws, so this return is never reached; it only satisfies the compiler.
        return null;
    }

    private static JsonObject posted(String shopId) {
        // Returns the first posted body whose shopId equals the id, and fails the test when none
        // does.
        for (JsonObject o : AppDriver.server().data().postedShops) {
            if (shopId.equals(o.get("shopId").getAsString())) {
                return o;
            }
        }
        fail("no shop " + shopId + " was posted");
        return null;
    }

    private static int count(Context c, String sql) {
        KeralaDatabaseHelper db = new KeralaDatabaseHelper(c);
        // Any query can be given; only the number of rows the cursor holds is returned, so a count
        // of 0 means no row matched.
        try (Cursor cursor = db.open().getDatabaseObj().rawQuery(sql, null)) {
            return cursor.getCount();
        } finally {
            db.close();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        // Gives null when the field shows no error, which is what the filled-address check relies
        // on.
        return e == null ? null : e.toString();
    }
}
