// Stand-in for what the mediation ad SDK's ads share: the load, its record and the placeholder ad.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class GMBaseAd {
    protected final Context mContext;
    protected final String mAdUnitId;
    private final List<String> mLoadInfos = new ArrayList<>();

    protected GMBaseAd(Context context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
    }

    /** Posts onLoad to the main looper, or onFail when the SDK is not initialised or there is no network. */
    protected void load(Runnable onLoad, Consumer<AdError> onFail) {
        NetworkInfo network = mContext.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        AdError error = !GMMediationAdSdk.configLoadSuccess() ? new AdError(40001, "sdk not initialised")
                : network == null || !network.isConnected() ? new AdError(40002, "no network") : null;
        mLoadInfos.add(mAdUnitId + ": " + (error == null ? "loaded" : error.code + " " + error.message));
        new Handler(Looper.getMainLooper()).post(error == null ? onLoad : () -> onFail.accept(error));
    }

    public List<String> getAdLoadInfoList() {
        return mLoadInfos;
    }

    /** A solid colour with the word 广告 (a tap is onAd) and a button with the given word. */
    public static FrameLayout placeholder(Context context, int color, String word,
                                          View.OnClickListener onAd, View.OnClickListener onButton) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(color);
        ad.setOnClickListener(onAd);
        TextView text = new TextView(context);
        text.setText("广告");
        text.setTextColor(Color.WHITE);
        text.setTextSize(32);
        ad.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button button = new Button(context);
        button.setText(word);
        button.setOnClickListener(onButton);
        ad.addView(button, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return ad;
    }
}
