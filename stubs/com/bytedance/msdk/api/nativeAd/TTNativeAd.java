// Stand-in for the mediation ad SDK's native express ad: a placeholder at the slot's image size with a × dislike button.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.v2.GMBaseAd;

public class TTNativeAd {
    private final Context mContext;
    private final AdSlot mAdSlot;
    private TTDislikeCallback mDislikeCallback;
    private TTNativeExpressAdListener mListener;
    private TTVideoListener mVideoListener;
    private View mExpressView;

    public TTNativeAd(Context context, AdSlot adSlot) {
        mContext = context;
        mAdSlot = adSlot;
    }

    public boolean hasDislike() {
        return true;
    }

    /**
     * The activity is ignored here; the SDK uses it to show its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) {
        mDislikeCallback = callback;
    }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) {
        mListener = listener;
    }

    /** Kept; the placeholder plays no video. */
    public void setTTVideoListener(TTVideoListener listener) {
        mVideoListener = listener;
    }

    public void render() {
        mExpressView = GMBaseAd.placeholder(mContext, 0xFFEF6C00, "×", v -> mListener.onAdClick(),
                v -> mDislikeCallback.onSelected(0, "不感兴趣"));
        mListener.onRenderSuccess(mAdSlot.imgAcceptedWidth, mAdSlot.imgAcceptedHeight);
        mListener.onAdShow();
    }

    public View getExpressView() {
        return mExpressView;
    }
}
