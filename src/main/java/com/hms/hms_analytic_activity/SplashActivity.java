/*
 * Shows a vivo splash ad at launch and then hands over to HmsActivity. onCreate takes the splash
 * position id from the shared PlatformManager singleton, so the config should be fetched before
 * this screen starts; an unmatched or missing entry gives an empty id. The ad parameters combine
 * that id with values from Constants. Whichever way the listener ends, no ad or the ad dismissed,
 * it calls startGame, so the game opens whether or not an ad appears.
 */
package com.hms.hms_analytic_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * SplashActivity
 */
public class SplashActivity extends Activity {

    /**
     * Held for the activity's lifetime; only loadAd is called on it here.
     */
    private VivoSplashAd vivoSplashAd;

    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String splashId = PlatformManager.getInstance().splashId();
        Log.e("Laya", "splashId : " + splashId);

        SplashAdParams.Builder builder = new SplashAdParams.Builder(splashId);
        // SPLASH_AD_TIME is in seconds, the fetch timeout in milliseconds.
        builder.setFetchTimeout(Constants.SPLASH_AD_TIME * 1000);
        builder.setAppTitle(Constants.APP_TITLE);
        builder.setAppDesc(Constants.APP_DESC);

        vivoSplashAd = new VivoSplashAd(this, new SplashAdListener() {
            @Override
            public void onADPresent() {
                Log.e("Laya", "splash onADPresent");
            }

            @Override
            public void onADClicked() {
                Log.e("Laya", "splash onADClicked");
            }

            @Override
            public void onNoAD(VivoAdError error) {
                // Without an ad the game starts at once.
                Log.e("Laya", "splash onNoAD:" + error.getErrorMsg() + "code:" + error.getErrorCode());
                startGame();
            }

            @Override
            public void onADDismissed() {
                Log.e("Laya", "splash onADDismissed");
                startGame();
            }
        }, builder.build());
        // The load's outcome arrives later through the listener, so onCreate returns before the
        // game starts.
        vivoSplashAd.loadAd();
    }

    /**
     * Starts the game screen; finishing here means back from the game does not return to the
     * splash.
     */
    private void startGame() {
        startActivity(new Intent(SplashActivity.this, HmsActivity.class));
        finish();
    }
}
