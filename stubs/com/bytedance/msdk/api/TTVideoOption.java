package com.bytedance.msdk.api;

/** Stand-in for the mediation ad SDK's video option. */
public class TTVideoOption {
    public boolean muted;

    public TTVideoOption setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }
}
