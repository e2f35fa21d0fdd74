// Stand-in for the mediation ad SDK's splash ad: a placeholder with a skip button that closes itself after a countdown.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    private static final long COUNTDOWN_MS = 5000;
    private GMSplashAdListener mListener;
    private boolean mLoaded;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        load(() -> {
            mLoaded = true;
            callback.onSplashAdLoadSuccess();
        }, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        if (container == null) {
            mListener.onAdShowFail(new AdError(-1, "no container"));
            return;
        }
        View ad = placeholder(mContext, 0xFF1565C0, "跳过", v -> mListener.onAdClicked(), v -> close((View) v.getParent(), true));
        container.addView(ad, -1, -1);
        mListener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> close(ad, false), COUNTDOWN_MS);
    }

    private void close(View ad, boolean skipped) {
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
            if (skipped) {
                mListener.onAdSkip();
            } else {
                mListener.onAdDismiss();
            }
        }
    }

    /** The stand-in serves the ad itself: platform 0, with no bid. */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    /**
     * Gives the unit id it was built with once loaded, where the SDK gives the id of the network
     * slot that filled the ad.
     */
    public String getAdNetworkRitId() {
        return mLoaded ? mAdUnitId : null;
    }

    public String getPreEcpm() {
        return "0";
    }
}
