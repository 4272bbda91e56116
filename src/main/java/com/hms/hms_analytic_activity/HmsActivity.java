/*
 * Unity player activity that overlays a layout with a banner container and lets the game show
 * interstitial, banner and rewarded video ads. Each show method reads its ad unit id from
 * PlatformManager, builds a new ad object that replaces the matching field, and reports progress
 * to the Unity object "AndroidAdapter" through UnitySendMessage, passing the caller's callbackId
 * as text. The messages used are beforeShowAd, rewardComplete, rewardDismissed and afterShowAd;
 * banners send none. Back and Home keys, and back presses, open the union SDK exit dialog, which
 * finishes the activity only on confirm.
 */
package com.hms.hms_analytic_activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.DefaultCompany.hms.R;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * HmsActivity
 */
public class HmsActivity extends UnityPlayerActivity {

    /**
     * Assigned in every onCreate to the inflated activity_main layout; being static, it refers to
     * the most recently created instance's layout.
     */
    public static RelativeLayout view;

    /**
     * Banner container inside that layout; showBanner empties it and keeps it GONE until the new
     * banner reports ready.
     */
    public FrameLayout bannerView;

    /**
     * The live banner, if any; showBanner destroys it before assigning a replacement, so at most
     * one is kept.
     */
    private VivoBannerAd vivoBannerAd;

    /**
     * Latest rewarded video; onAdLoad shows whatever this field holds at the moment it fires.
     */
    private VivoVideoAd vivoVideoAd;

    /**
     * Latest interstitial; each showInterstitial call replaces it and then calls load on the new
     * one.
     */
    private VivoInterstitialAd vivoInterstitialAd;

    private VivoNativeAd vivoNativeAd;

    /**
     * Tied to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and then added by addContentView on top of the content that
        // super.onCreate set up, so it must come after that call.
        view = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_main, null);
        // 获取 VIVO Banner 容器
        bannerView = view.findViewById(R.id.bannerView);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addContentView(view, params);
    }

    /**
     * Empty body: a call from the game returns at once with no effect.
     */
    public void jumpLeisureSubject() {
    }

    /**
     * 跳转隐私政策
     */
    public void jumpPrivacyStatement() {
        // The game calls from its own thread, so the dialog is posted to the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The activity is the dialog's context; the close button has a null listener, so
                // pressing it only dismisses the dialog.
                new AlertDialog.Builder(HmsActivity.this)
                        .setMessage(R.string.yinsi_text)
                        .setPositiveButton(R.string.close, null)
                        .show();
            }
        });
    }

    /**
     * showInterstitial
     */
    public void showInterstitial(final int callbackId) {

        Log.e("Laya", "showInterstitial : " + callbackId);

        // The id comes from the fetched platform entry and is "" when no entry matched.
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(PlatformManager.getInstance().interstitialId());

        String backUrl = "vivobrowser://browser.vivo.com";

        String btnName = "testabcdteststststststtsst";

        // Attaches a back-link URL and button label to the interstitial request.
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);

        builder.setBackUrlInfo(backUrlInfo);

        // A one-element array is needed because the listener is created inside the same expression
        // that assigns the ad, so it cannot capture a final local holding it.
        final VivoInterstitialAd[] ad = new VivoInterstitialAd[1];
        vivoInterstitialAd = ad[0] = new VivoInterstitialAd(this, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e("Laya", "onAdShow");
                // For interstitials rewardComplete goes out as soon as the ad shows, not on close.
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardComplete", String.valueOf(callbackId));
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log.e("Laya", "onAdFailed:" + error.getErrorMsg() + "code:" + error.getErrorCode());
                // A failed load sends rewardDismissed and then afterShowAd, so the game still gets
                // its closing signal.
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardDismissed", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }

            @Override
            public void onAdReady() {
                Log.e("Laya", "onAdReady");
                // The field is overwritten on every call, so this shows its own ad. beforeShowAd
                // is sent after showAd is requested.
                if (ad[0] != null) {
                    ad[0].showAd();
                    UnityPlayer.UnitySendMessage("AndroidAdapter", "beforeShowAd", String.valueOf(callbackId));
                }
            }

            @Override
            public void onAdClick() {
                Log.e("Laya", "onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.e("Laya", "onAdClosed");
                // Closing sends only afterShowAd; rewardComplete was already sent by onAdShow.
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }
        });
        // Loading runs asynchronously; the ad is shown from onAdReady.
        vivoInterstitialAd.load();
    }

    /**
     * showBanner
     */
    public void showBanner(final int callbackId) {
        String bannerId = PlatformManager.getInstance().bannerId();
        Log.e("LayaBox", "Banner id : " + bannerId);

        BannerAdParams.Builder builer = new BannerAdParams.Builder(bannerId);
        // 非必填选项
        // 刷新间隔
        builer.setRefreshIntervalSeconds(30);
        BackUrlInfo backUrlInfo = new BackUrlInfo("", "我是 Banner 的 btn_Name");
        builer.setBackUrlInfo(backUrlInfo);
        // Destroying the old banner before the field is overwritten keeps a single banner alive
        // across repeated calls.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        // 构造Banner广告
        vivoBannerAd = new VivoBannerAd(this, builer.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                // The container becomes visible only here; showBanner hides it right after
                // construction.
                bannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShow() {
            }

            // Banner listeners send nothing to Unity, so callbackId is not used by this method.
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {

            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClick() {
            }

        });

        // 可选的视图布局设置
        bannerView.removeAllViews();
        // Old banner views are removed and the container is hidden until onAdReady shows it again.
        bannerView.setVisibility(View.GONE);
        View adView = vivoBannerAd.getAdView();
        // When getAdView returns null the container is left empty.
        if (adView != null) {
            bannerView.addView(adView);
        }
    }

    /**
     * ShowReward
     */
    public void showReward(final int callbackId) {
        Log.e("Laya", "showReward : " + callbackId);

        // Empty when no platform entry matched; it is logged below before the request is built.
        String rewardId = PlatformManager.getInstance().rewardId();

        Log.e("Laya", "showReward : " + rewardId);

        VideoAdParams.Builder builder = new VideoAdParams.Builder(rewardId);

        // Each call gets its own anonymous listener, so the rewarded flag is per request.
        vivoVideoAd = new VivoVideoAd(this, builder.build(), new VideoAdListener() {
            // Set once rewardComplete and afterShowAd have gone out for this request.
            private boolean rewarded;

            @Override
            public void onAdLoad() {
                // beforeShowAd goes out before showAd here, the reverse of the interstitial order.
                UnityPlayer.UnitySendMessage("AndroidAdapter", "beforeShowAd", String.valueOf(callbackId));
                if (vivoVideoAd != null) {
                    vivoVideoAd.showAd(HmsActivity.this);
                }
            }

            @Override
            public void onAdFailed(String reason) {
                Log.e("Laya", "onAdFailed");

                // Load failure, like playback error and network error below, sends rewardDismissed
                // then afterShowAd and leaves rewarded unchanged.
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardDismissed", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoCompletion() {
                Log.e("Laya", "cccccccccccccccccc" + callbackId);
                // Both onVideoCompletion and onRewardVerify send rewardComplete and afterShowAd,
                // whichever comes first, once for one callbackId.
                if (rewarded) {
                    return;
                }
                rewarded = true;
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardComplete", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }

            @Override
            public void onVideoClose(int position) {

                // Closing sends only afterShowAd, and only if the reward has not sent it. A close
                // without completion or reward verification sends no rewardComplete.
                if (!rewarded) {
                    UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
                }
            }

            // Sends nothing to Unity, as do onFrequency, onRequestLimit and onVideoCached below.
            @Override
            public void onVideoCloseAfterComplete() {

            }

            @Override
            public void onVideoError(String reason) {
                Log.e("Laya", "onVideoError");

                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardDismissed", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }

            @Override
            public void onFrequency() {

            }

            @Override
            public void onNetError(String reason) {
                Log.e("Laya", "onNetError");

                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardDismissed", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onRewardVerify() {
                if (rewarded) {
                    return;
                }
                rewarded = true;
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardComplete", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }
        });
        // Starts an asynchronous load; onAdLoad shows the video when it is ready.
        vivoVideoAd.loadAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Keys other than Back and Home get the default handling; those two open the exit dialog
        // instead.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {

            return super.onKeyDown(keyCode, event);

        }
        // finish runs only on confirm; cancel leaves the game running.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
        // Returning true consumes the key so the default Back behaviour does not also run.
        return true;
    }

    @Override
    public void onBackPressed() {
        Log.e("Laya", "onBackPressed");
        // super.onBackPressed is not called, so the activity closes only through the exit dialog's
        // confirm.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }
}
