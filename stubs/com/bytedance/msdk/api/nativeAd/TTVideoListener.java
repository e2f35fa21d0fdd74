// Stand-in for the mediation ad SDK's video listener.
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.AdError;

public interface TTVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError adError);

    void onProgressUpdate(long current, long duration);
}
