// Stand-in for the vivo ad SDK: a plain rewarded video. It loads for a non-empty position id and
// fails for an empty one; shown, the viewer watches it to the end, the reward is verified and the
// viewer closes it. Both answer later, on the main looper.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final VideoAdParams params;

    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (params.positionId.isEmpty()) {
                listener.onAdFailed("empty position id");
            } else {
                listener.onAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        handler.post(() -> {
            listener.onVideoStart();
            listener.onVideoCompletion();
            listener.onRewardVerify();
            // Closed at the end of a 15 s video.
            listener.onVideoClose(15000);
            listener.onVideoCloseAfterComplete();
        });
    }
}
