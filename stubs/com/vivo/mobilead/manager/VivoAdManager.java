// Stand-in for the vivo ad SDK: the ad manager, set up once with the app's media id (its appKey).
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        Log.i("VivoAdManager", "init mediaId:" + mediaId);
    }

    public void repairNavigationBar(boolean repair) {
    }
}
