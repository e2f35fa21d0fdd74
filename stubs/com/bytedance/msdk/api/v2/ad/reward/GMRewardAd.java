// Stand-in for the mediation ad SDK's rewarded video: a full-screen placeholder whose close button gives the reward.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener mListener;
    private GMAdSlotRewardVideo mAdSlot;
    private boolean mReady;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        mAdSlot = adSlot;
        load(() -> {
            mReady = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public boolean isReady() {
        return mReady;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /**
     * Adds a view over the activity's content, where the SDK plays the video in a full-screen
     * screen of its own.
     */
    public void showRewardAd(Activity activity) {
        mReady = false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(placeholder(activity, 0xFF2E7D32, "关闭", v -> mListener.onRewardClick(), v -> {
            content.removeView((View) v.getParent());
            mListener.onVideoComplete();
            mListener.onRewardVerify(new RewardItem(true, mAdSlot.rewardAmount, mAdSlot.rewardName));
            mListener.onRewardedAdClosed();
        }), -1, -1);
        mListener.onRewardedAdShow();
    }
}
