/*
 * Robolectric tests of the way into the app. A first launch shows the consent screen, and Yes, or
 * a stored Yes, leads to the config fetch and on to the splash. assertStartsUp checks what a
 * successful fetch must leave behind: the launcher finished, the media id stored and handed to
 * VivoAdManager.init, and the UM key logged. Another test answers with a body that is not JSON and
 * checks that the splash still comes. The last test checks how PlatformManager picks ids by
 * platform type.
 */
package com.hms.hms_analytic_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.DefaultCompany.hms.R;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Launch, consent, the config fetch, onStartup and PlatformManager. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // start gives back the same address once the server is running, so every test posts to one
        // local server.
        Constants.CHECK_APPS_INFO_URL = ConfigServer.start();
    }

    @Test
    public void firstRunShowsConsentScreen() throws Exception {
        // No consent is stored, so the launcher must show its consent screen.
        Activity activity = AppStarter.launch();

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(activity instanceof LauchActivity);
        assertEquals(activity.getString(R.string.yinsi_text), ((TextView) activity.findViewById(R.id.yinsiText)).getText().toString());
        assertTrue(activity.findViewById(R.id.Yes).isShown());
        assertTrue(activity.findViewById(R.id.No).isShown());
    }

    @Test
    public void yesStoresConsentFetchesConfigAndStartsSplash() throws Exception {
        Activity activity = AppStarter.launch();
        activity.findViewById(R.id.Yes).performClick();

        // The click stores "Yes" under isYes in the "test" preferences, the key that
        // returning-user setups seed by hand.
        assertEquals("Yes", activity.getSharedPreferences("test", Context.MODE_PRIVATE).getString("isYes", null));
        assertStartsUp(activity);
    }

    @Test
    public void returningUserGoesOnWithoutConsentScreen() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).edit().putString("isYes", "Yes").commit();
        Activity activity = AppStarter.launch();

        // The consent text view is absent, so the consent layout was never shown.
        assertNull(activity.findViewById(R.id.yinsiText));
        assertStartsUp(activity);
    }

    private static void assertStartsUp(Activity activity) throws Exception {
        // next waits up to 5 s for the fetch to finish and the splash to start.
        assertTrue(AppStarter.next(activity) instanceof SplashActivity);
        assertTrue(activity.isFinishing());
        // The appKey must equal what ConfigServer serves for this app's package.
        assertEquals("105583001", PlatformManager.getInstance().getAppKey());
        // The log line runs the UM key and the media id together after their labels, with no
        // separator between them.
        assertTrue(ShadowLog.getLogsForTag("Laya").stream().anyMatch(l -> l.msg.equals("UMAppKey:64l8s2q8r4r3x17155950o9iGUPYK_HL:105583001")));
        // get(0): the first VivoAdManager log must be init with the fetched id.
        assertEquals("init mediaId:105583001", ShadowLog.getLogsForTag("VivoAdManager").get(0).msg);
    }

    @Test
    public void answerThatIsNotTheExpectedJsonStillStartsGameWithoutIds() throws Exception {
        // A separate server on a free loopback port. It answers every path with 200 and the 7-byte
        // body "no json".
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 7);
            exchange.getResponseBody().write("no json".getBytes());
            exchange.close();
        });
        server.start();
        Constants.CHECK_APPS_INFO_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/checkAppsInfo";
        // A fresh process: no config fetched yet.
        Field instance = PlatformManager.class.getDeclaredField("_gInstance");
        // Nulling _gInstance drops ids an earlier fetch may have stored, so the empty ids checked
        // below come from this answer alone.
        instance.setAccessible(true);
        instance.set(null, null);
        try {
            Activity activity = AppStarter.launch();
            activity.findViewById(R.id.Yes).performClick();

            assertTrue(AppStarter.next(activity) instanceof SplashActivity);
            // A log under LayaBox_responseText shows the answer did reach the app.
            assertFalse(ShadowLog.getLogsForTag("LayaBox_responseText").isEmpty());
            // Nothing follows the colon: init got an empty media id.
            assertEquals("init mediaId:", ShadowLog.getLogsForTag("VivoAdManager").get(0).msg);
        } finally {
            // Stops at once, even when an assertion fails, which frees the port.
            server.stop(0);
        }
    }

    @Test
    public void platformManagerPicksEntryOfItsPlatformType() throws Exception {
        // A new manager rather than the singleton, so no fetched config interferes; the b6 result
        // shows its platformType starts at 6.
        PlatformManager manager = new PlatformManager();
        manager.setPlatformParams(new JSONArray("[{platformType:5,bannerId:b5},{platformType:6,bannerId:b6}]"));

        assertEquals("b6", manager.bannerId());
        // A field missing from the chosen entry comes back as an empty string, not null.
        assertEquals("", manager.rewardId());
        manager.platformType = 5;
        assertEquals("b5", manager.bannerId());
        // Type 7 matches no entry. Joining every getter's result and comparing with "" checks that
        // each one gives empty.
        manager.platformType = 7;
        assertEquals("", manager.splashId());
        assertEquals("", manager.getAppKey() + manager.NativeId() + manager.rewardId() + manager.getCurrentFullScreenId()
                + manager.bannerId() + manager.interstitialId() + manager.getCurrentExpressId() + manager.getUMAppKey());
    }
}
