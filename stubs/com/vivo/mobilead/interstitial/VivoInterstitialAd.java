// Stand-in for the vivo ad SDK: a plain interstitial. It loads for a non-empty position id and
// fails for an empty one; shown, it is seen and closed by the viewer. Both answer later, on the
// main looper.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final InterstitialAdParams params;

    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (params.positionId.isEmpty()) {
                listener.onAdFailed(new VivoAdError(1, "empty position id"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        handler.post(() -> {
            listener.onAdShow();
            listener.onAdClosed();
        });
    }
}
