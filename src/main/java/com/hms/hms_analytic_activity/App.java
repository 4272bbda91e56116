/*
 * Initialises the vivo union SDK when the application process starts, before any activity is
 * created.
 */
package com.hms.hms_analytic_activity;

import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class App extends Application {

    @Override
    public void onCreate() {

        super.onCreate();

        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);

    }
}
