/*
 * Robolectric tests of the game screen. Before each test, a returning user's launch runs through
 * the splash to a fresh HmsActivity. Ad tests call the screen's show methods and read what reached
 * the game from the UnitySendMessage log, which the stub UnityPlayer writes. Replacing the
 * platform params with an entry that has no ids empties every ad id, which makes the stub ads
 * fail. The back and privacy tests work their dialogs through ShadowDialog.
 */
package com.hms.hms_analytic_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.DefaultCompany.hms.R;
import com.unity3d.player.UnityPlayer;

import configserver.ConfigServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The splash, the game screen and what the game calls on it. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * Reached in setUp, so every test gets its own game activity.
     */
    private HmsActivity game;

    /** Opens the game as a returning user does: the launcher, the config, the splash. */
    @Before
    public void setUp() throws Exception {
        // Sends the launcher's config request to the local ConfigServer.
        Constants.CHECK_APPS_INFO_URL = ConfigServer.start();
        // A stored "Yes" under isYes makes the launcher skip its consent screen and go straight on
        // to the config fetch and the splash.
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).edit().putString("isYes", "Yes").commit();
        Activity splash = AppStarter.next(AppStarter.launch());
        game = (HmsActivity) AppStarter.next(splash);
        // The splash must finish once it hands over, so back from the game cannot return to it.
        assertTrue(splash.isFinishing());
    }

    /**
     * Idles the main looper first, because the stub ads answer there. The messages come back in
     * the order they were logged, and the list holds every message sent since the test began.
     */
    private static List<String> sentToGame() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sent = new ArrayList<>();
        ShadowLog.getLogsForTag("UnitySendMessage").forEach(l -> sent.add(l.msg));
        return sent;
    }

    @Test
    public void splashWithoutAdStillOpensGame() throws Exception {
        // A lone platform type 6 entry with no ids gives an empty splash id. The ad then fails
        // through onNoAD, and the splash must still open the game.
        PlatformManager.getInstance().setPlatformParams(new JSONArray("[{platformType:6}]"));

        // A new splash is started from the game; the next activity it starts must again be an
        // HmsActivity.
        assertTrue(AppStarter.next(AppStarter.start(new Intent(game, SplashActivity.class))) instanceof HmsActivity);
    }

    @Test
    public void gameScreenHasUnityPlayerAndBannerOverlay() {
        assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        // The banner container hangs from the shared static HmsActivity.view, and the same
        // container is found by its id in the game's view tree.
        assertSame(HmsActivity.view, game.bannerView.getParent());
        assertSame(game.bannerView, game.findViewById(R.id.bannerView));
    }

    @Test
    public void rewardWatchedToTheEnd() {
        game.showReward(7);

        // All three messages must arrive in this order, each carrying the id passed to showReward.
        assertEquals(List.of("AndroidAdapter.beforeShowAd(7)", "AndroidAdapter.rewardComplete(7)", "AndroidAdapter.afterShowAd(7)"), sentToGame());
    }

    @Test
    public void rewardWithoutIdIsDismissed() throws Exception {
        PlatformManager.getInstance().setPlatformParams(new JSONArray("[{platformType:6}]"));
        game.showReward(8);

        // With no reward id the load fails. No beforeShowAd is sent; only the dismissal and
        // afterShowAd reach the game.
        assertEquals(List.of("AndroidAdapter.rewardDismissed(8)", "AndroidAdapter.afterShowAd(8)"), sentToGame());
    }

    @Test
    public void interstitialShownAndClosed() {
        game.showInterstitial(9);

        // An interstitial reports to the game with the same three messages as a fully watched
        // reward.
        assertEquals(List.of("AndroidAdapter.beforeShowAd(9)", "AndroidAdapter.rewardComplete(9)", "AndroidAdapter.afterShowAd(9)"), sentToGame());
    }

    @Test
    public void bannerShowsAdView() {
        game.showBanner(1);
        // The banner loads through a posted message, so the looper must run before its view can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one child, the ad's view, and it must be visible.
        assertEquals(1, game.bannerView.getChildCount());
        assertTrue(game.bannerView.getChildAt(0).isShown());
    }

    @Test
    public void backAsksBeforeExit() {
        // Cancelling the exit dialog must leave the game running; confirming it must finish the
        // game.
        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Button handlers can post work, so the looper runs before each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());

        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void privacyStatementFromGameThread() throws Exception {
        // Called off the main thread, as the game would call it. After the join, the main looper
        // is idled, and that is where the dialog must appear.
        Thread gameThread = new Thread(game::jumpPrivacyStatement);
        gameThread.start();
        gameThread.join();
        shadowOf(Looper.getMainLooper()).idle();

        View message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog's message view must hold the app's privacy text.
        assertEquals(game.getString(R.string.yinsi_text), ((TextView) message).getText().toString());
    }
}
