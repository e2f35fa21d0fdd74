package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.AdError;

/** Stand-in for the mediation ad SDK's video listener. */
public interface TTVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError adError);

    void onProgressUpdate(long current, long duration);
}
