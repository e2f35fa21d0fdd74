// Stand-in for the mediation ad SDK's native ad loader: as many placeholder express ads as the slot asks for.
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.v2.GMBaseAd;

import java.util.ArrayList;
import java.util.List;

public class TTUnifiedNativeAd extends GMBaseAd {
    private final List<TTNativeAd> mAds = new ArrayList<>();

    public TTUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTNativeAdLoadCallback callback) {
        load(() -> {
            for (int i = 0; i < adSlot.adCount; i++) {
                mAds.add(new TTNativeAd(mContext, adSlot));
            }
            callback.onAdLoaded(new ArrayList<>(mAds));
        }, callback::onAdLoadedFial);
    }

    public void destroy() {
        mAds.clear();
    }
}
