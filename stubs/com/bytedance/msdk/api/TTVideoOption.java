// Stand-in for the mediation ad SDK's video option.
package com.bytedance.msdk.api;

public class TTVideoOption {
    public boolean muted;

    public TTVideoOption setMuted(boolean muted) {
        this.muted = muted;
        return this;
    }
}
