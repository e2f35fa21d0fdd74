// Stand-in for the mediation ad SDK's native ad slot.
package com.bytedance.msdk.api;

import android.widget.FrameLayout;

public class AdSlot {
    public TTVideoOption videoOption;
    public AdmobNativeAdOptions admobNativeAdOptions;
    public int imgAcceptedWidth;
    public int imgAcceptedHeight;
    public int adCount;
    public FrameLayout.LayoutParams gdtNativeAdLogoParams;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            mSlot.videoOption = videoOption;
            return this;
        }

        public Builder setAdmobNativeAdOptions(AdmobNativeAdOptions options) {
            mSlot.admobNativeAdOptions = options;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            mSlot.imgAcceptedWidth = width;
            mSlot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mSlot.adCount = adCount;
            return this;
        }

        public Builder setGdtNativeAdLogoParams(FrameLayout.LayoutParams params) {
            mSlot.gdtNativeAdLogoParams = params;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
