package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the mediation ad SDK's Baidu slot options. */
public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
