// Stand-in for the vivo ad SDK: a plain splash ad. It comes for a non-empty position id and not for
// an empty one; the viewer sees it to the end and it is dismissed. It answers later, on the main
// looper.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VivoAdError;

public class VivoSplashAd {

    private final SplashAdParams params;

    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.positionId.isEmpty()) {
                listener.onNoAD(new VivoAdError(1, "empty position id"));
            } else {
                listener.onADPresent();
                listener.onADDismissed();
            }
        });
    }
}
