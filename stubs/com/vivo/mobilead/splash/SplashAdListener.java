// Stand-in for the vivo ad SDK: what a splash ad tells the app.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.VivoAdError;

public interface SplashAdListener {

    void onADPresent();

    void onADClicked();

    void onNoAD(VivoAdError error);

    void onADDismissed();
}
