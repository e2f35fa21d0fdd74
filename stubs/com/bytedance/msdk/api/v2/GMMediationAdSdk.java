// Stand-in for the mediation ad SDK (an ad service, not rebuilt): its config is there once it is initialised.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static Context sContext;
    private static final List<GMSettingConfigCallback> sConfigCallbacks = new ArrayList<>();

    public static void initialize(Context context) {
        sContext = context;
        for (GMSettingConfigCallback callback : sConfigCallbacks) {
            new Handler(Looper.getMainLooper()).post(callback::configLoad);
        }
        sConfigCallbacks.clear();
    }

    /**
     * Config counts as loaded once initialize sets a context; the real SDK first fetches its
     * config from its servers.
     */
    public static boolean configLoadSuccess() {
        return sContext != null;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        sConfigCallbacks.add(callback);
        if (configLoadSuccess()) {
            initialize(sContext);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        sConfigCallbacks.remove(callback);
    }
}
