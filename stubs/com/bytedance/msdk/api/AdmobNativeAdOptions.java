// Stand-in for the mediation ad SDK's AdMob native options.
package com.bytedance.msdk.api;

public class AdmobNativeAdOptions {
    public int adChoicesPlacement;
    public boolean requestMultipleImages;
    public boolean returnUrlsForImageAssets;

    public AdmobNativeAdOptions setAdChoicesPlacement(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
        return this;
    }

    public AdmobNativeAdOptions setRequestMultipleImages(boolean requestMultipleImages) {
        this.requestMultipleImages = requestMultipleImages;
        return this;
    }

    public AdmobNativeAdOptions setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        return this;
    }
}
