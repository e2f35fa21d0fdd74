/*
 * Loads and shows a mediation SDK's ads for one activity: a splash ad, a rewarded video and a
 * native express ad, each of which reports its show and click events through SendCensus. The
 * splash flow always hands control back through SplashCallBack.jumpMain. The rewarded flow runs
 * loadReward, then loadAdWithCallback, which calls loadAd at once if the SDK config is ready or
 * waits for the config callback first. loadAd shows the ad once it is cached and passes a verified
 * reward to the stored IAdCallbackListener. Two flags block overlapping loads: the static
 * CsjConstants.IsPlayAD and the per-instance IsLoadAD, which the load callbacks clear again.
 * Static helpers keep per-type ad switches and the current chapter position in the default MMKV
 * store, and each switch reads as true while unset.
 */
package cc.pelvevia.novel.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.pelvevia.novel.ad.CsjConstants;
import cc.pelvevia.novel.ad.GMAdManagerHolder;
import cc.pelvevia.novel.ad.VideoOptionUtil;
import cc.pelvevia.novel.http.HttpCallback;
import cc.pelvevia.novel.http.HttpClient;

import com.bytedance.msdk.adapter.mintegral.MintegralNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.AdmobNativeAdOptions;
import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.nativeAd.TTVideoListener;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvanceAD {

    /**
     * Assigned at the end of loadAd, after the load request is issued, and read in
     * onRewardVideoCached when that callback fires, so it holds the listener built by the latest
     * loadAd call.
     */
    private GMRewardedAdListener mGMRewardedAdListener;
    /**
     * Set by loadReward and read only in onRewardVerify; while it is null a verified reward
     * produces no callback.
     */
    private IAdCallbackListener fragmentListener = null;   //激励广告callback
    public interface SplashCallBack {
        void jumpMain();
    }

    /**
     * Holds the one native ad in use; loadNativeExpress destroys any previous instance before it
     * creates a new one.
     */
    TTUnifiedNativeAd mTTAdNative;
     Activity mActivity;
    /**
     * Log tag for reward and native events; loadSplash shadows it with its own local tag.
     */
    String TAG="RewardAD";
    String sdkId;

    /**
     * The activity serves as the context for every ad object, toast and screen-size lookup made by
     * this instance.
     */
    public AdvanceAD(Activity activity) {
        this.mActivity = activity;
    }

    public static void initAD(Context context){
        GMAdManagerHolder.init(context);
    }

    /**
     * Every outcome ends in callBack.jumpMain(): skip, dismiss, show failure, load failure
     * and load timeout. A null callBack is allowed. The skipView parameter is not used.
     */
    public void loadSplash(final ViewGroup adContainer, TextView skipView, final SplashCallBack callBack) {
        // Shadows the field, so splash load results log under this tag while the show listener
        // logs under "SplashActivity".
        String TAG="SplashAD";
        // Milliseconds, passed to setTimeOut; once they run out, onAdLoadTimeout fires and the
        // user moves on through jumpMain.
        int AD_TIME_OUT=4000;
        // Local and never reassigned, so the anonymous callbacks below can capture it.
        GMSplashAd mTTSplashAd=new GMSplashAd(mActivity,"102297255");

        // Show and click events are counted through SendCensus; show failure, skip and dismiss
        // each end the splash through jumpMain.
        mTTSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d("SplashActivity", "onAdClicked");
                SendCensus("945846860","click","1");
            }

            @Override
            public void onAdShow() {
                Log.d("SplashActivity", "onAdShow");
                SendCensus("945846860","show","1");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d("SplashActivity", "onAdShowFail:" + adError.code + "|" + adError.message);
                if (callBack != null) {
                    callBack.jumpMain();
                }
            }

            @Override
            public void onAdSkip() {
                Log.d("SplashActivity", "onAdSkip");
                if (callBack != null) {
                    callBack.jumpMain();
                }
            }

            @Override
            public void onAdDismiss() {
                Log.d("SplashActivity", "onAdDismiss");
                if (callBack != null) {
                    callBack.jumpMain();
                }
            }
        });

// 设置开屏广告参数
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(mActivity), UIUtils.getScreenHeight(mActivity)+100)
                .setSplashPreLoad(true)    //代码位是否为预加载
                .setMuted(false)    //开屏广告视频是否带声音
                .setVolume(1f)    //设置广告播放音量，[0.0, 1.0] 区间
                .setTimeOut(AD_TIME_OUT)    //注意：请确保广告超时时间与代码位的超时时间相等
                .setSplashButtonType(1)    //设置开屏广告跳过按钮点击区域的样式，  1（大按钮）；2（全屏可点几）
                .setDownloadType(1)
                .build();


        // Passed with the slot to loadAd as the network request info for the Mintegral adapter.
        GMNetworkRequestInfo gmNetworkRequestInfo = new MintegralNetworkRequestInfo("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_APP_KEY", "888189157");

// 调用SDK中的加载开屏广告方法，完成广告请求
        mTTSplashAd.loadAd(adSlot, gmNetworkRequestInfo,new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d(TAG,adError.message);
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                if (mTTSplashAd != null) {
                    Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                // A failed load does not leave the splash screen waiting; it moves on to the main
                // screen at once.
                if (callBack != null) {
                    callBack.jumpMain();
                }
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if (mTTSplashAd != null) {
                    // A successful load only shows the ad; jumpMain comes later from the listener,
                    // on skip, dismiss or show failure.
                    mTTSplashAd.showAd(adContainer);
                    Log.d("SplashActivity","adNetworkPlatformId: "+mTTSplashAd.getAdNetworkPlatformId()+"   adNetworkRitId："+ mTTSplashAd.getAdNetworkRitId()+"   preEcpm: "+mTTSplashAd.getPreEcpm());
                    if (mTTSplashAd != null) {
                        Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                    }
                }
                Log.e(TAG, "load splash ad success ");
            }

            @Override
            public void onAdLoadTimeout() {
                // The timeout path mirrors the failure path: it logs the load infos, then calls
                // jumpMain.
                Log.i(TAG, "开屏广告加载超时.......");
                if (mTTSplashAd != null) {
                    Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                if (callBack != null) {
                    callBack.jumpMain();
                }
            }
        });
    }

    public void loadBanner(ViewGroup adContainer) {

    }

    public void loadInterstitial() {

    }

    /**
     * The load request is issued before the listener is stored, and the listener is replaced even
     * when the IsPlayAD gate skips the load, so the most recent caller receives the next verified
     * reward.
     */
    public void loadReward(IAdCallbackListener fragment) {
        loadAdWithCallback("102297256",1);
        this.fragmentListener = fragment;
    }

    /**
     * config配置加载完成后再加载激励广告
     */
    private GMSettingConfigCallback mSettingConfigADCallback = new GMSettingConfigCallback() {
        // Runs only when loadAdWithCallback found no config, and it loads the fixed unit rather
        // than the arguments passed there.
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            // Unregisters itself first, so one config arrival triggers exactly one ad load and
            // later config events do not.
            GMMediationAdSdk.unregisterConfigCallback(this);
            loadAd("102297256",1);
        }
    };

    private void loadAdWithCallback(String adUnitId, int orientation) {
        // IsPlayAD is static, so this gate is shared by every AdvanceAD instance; it stays set
        // until one of loadAd's load callbacks clears it.
        if (CsjConstants.IsPlayAD) {
            return;
        }
        CsjConstants.IsPlayAD = true;

        Log.d("isyes","111111");
        // With a config already present the ad loads now; otherwise mSettingConfigADCallback is
        // registered and loads it when the config arrives.
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd(  adUnitId,   orientation);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigADCallback);
        }
    }


    /**
     * Per-instance guard, set on entry to loadAd and cleared in each of the three load callbacks.
     */
    boolean IsLoadAD=false;
    /**加载激励广告*/
    private void loadAd(String adUnitId, int orientation) {
        // A second call made while a load is pending returns here without sending another request.
        if (IsLoadAD) {
            return;
        }
        IsLoadAD=true;
        // A new reward ad object is created on each load; the callbacks capture this local, not a
        // field.
        GMRewardAd mttRewardAd = new GMRewardAd(mActivity, adUnitId);
        // Keys are network names and values are free text, handed to the SDK through setCustomData
        // in the slot below.
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle","pangle media_extra");
        customData.put("gdt","gdt custom data");
        customData.put("ks","ks custom data");
        customData.put("baidu","baidu custom data");


        // The slot is muted at volume 0; reward name and amount are only declared to the SDK, and
        // the app's own reward is the rewardCallback made in onRewardVerify.
        GMAdSlotRewardVideo adSlotRewardVideo=new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())  // 用于优量汇平台配置特定的广告参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                .setRewardName("金币") /** 奖励的名称*/
                .setRewardAmount(3)  /** 奖励的数量*/
                .setUserID("user123")/**用户id,必传参数*/
                .setOrientation(1)/**必填参数，期望视频的播放方向*/
                .build();

        mttRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
                // Clearing both flags lets a later loadReward try again; the toast tells the user
                // that no ad is available.
                IsLoadAD=false;
                Toast.makeText(mActivity,"暂未加载到广告",Toast.LENGTH_LONG).show();
                CsjConstants.IsPlayAD = false;
            }

            @Override
            public void onRewardVideoAdLoad() {
                Log.e(TAG, "load RewardVideo ad success !"+mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
                // Loading alone does not show the ad; showing waits for onRewardVideoCached.
                IsLoadAD=false;
                CsjConstants.IsPlayAD = false;
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功"+mttRewardAd.isReady());
                // The listener is attached right before showAd, so its events cover this showing
                // only.
                mttRewardAd.setRewardAdListener(mGMRewardedAdListener);
                mttRewardAd.showRewardAd(mActivity);
                IsLoadAD=false;
                CsjConstants.IsPlayAD = false;
            }
        });
        // Built after the load request; the cached callback picks up the field at the time it
        // fires.
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                Log.d(TAG,"onRewardedAdShow");
                //播放成功
                SendCensus("945846960","show","1");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {

                // With a null adError the log shows code 0 and an empty message; otherwise it
                // shows the third-party SDK's code and message, not adError.code.
                int errCode = 0;
                String errMsg = "";
                if (adError != null) {
                    errCode = adError.thirdSdkErrorCode;
                    errMsg = adError.thirdSdkErrorMessage;
                }

                // The retry calls loadAd directly, bypassing the IsPlayAD gate in
                // loadAdWithCallback, and still stops at the IsLoadAD guard if that flag is set.
                Log.d(TAG,"onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
                //播放异常时重新加载
                loadAd("102297256",1);
                Toast.makeText(mActivity,"暂未加载到广告",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardClick() {
                Log.d(TAG,"onRewardClick");
                SendCensus("945846960","click","1");
            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG,"onRewardedAdClosed");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG,"onVideoComplete");

            }

            @Override
            public void onVideoError() {
                Log.d(TAG,"onVideoError");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Log.d(TAG,"onRewardVerify");


                // The reward is granted only on verification, not on close or video completion.
                if(fragmentListener!=null){
                    fragmentListener.rewardCallback();
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        };
    }
    public void loadNativeExpress(ViewGroup adContainer) {
        // Fixed at 1, so the check below always swaps in getTTVideoOption2.
        int mAdStyleType=1;

        try {
            // The old native ad is destroyed before a new one takes the field.
            if (mTTAdNative != null) {
                mTTAdNative.destroy();
            }
            Log.e("加载","成功: ");
            mTTAdNative = new TTUnifiedNativeAd(mActivity, "102297176");
            TTVideoOption videoOption = VideoOptionUtil.getTTVideoOption();
            if (mAdStyleType == 1) {
                videoOption = VideoOptionUtil.getTTVideoOption2();
            }

            AdmobNativeAdOptions admobNativeAdOptions = new AdmobNativeAdOptions();
            admobNativeAdOptions.setAdChoicesPlacement(1).setRequestMultipleImages(true).setReturnUrlsForImageAssets(true);
            // Logo box of 40 by 13 dp, turned into pixels, pinned to the top right corner of the
            // ad.
            FrameLayout.LayoutParams gdtNativeAdLogoParams = new FrameLayout.LayoutParams(
                    UIUtils.dip2px(mActivity, 40f),
                    UIUtils.dip2px(mActivity, 13f),
                    Gravity.RIGHT | Gravity.TOP);
            // Width is the screen width in dp with a fixed height of 340, and one ad is requested.
            AdSlot adSlot = new AdSlot.Builder()
                    .setTTVideoOption(videoOption)
                    .setAdmobNativeAdOptions(admobNativeAdOptions)
                    .setImageAdSize((int) UIUtils.getScreenWidthDp(mActivity),340)
                    .setAdCount(1)
                    .setGdtNativeAdLogoParams(gdtNativeAdLogoParams)
                    .build();
            mTTAdNative.loadAd(adSlot, new TTNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(List<TTNativeAd> ads) {
                    // Only the first ad is used, which matches the count of 1 set on the slot.
                    TTNativeAd ad = ads.get(0);
                    // Picking a dislike reason empties the container; cancelling only logs.
                    if (ad.hasDislike()) {
                        ad.setDislikeCallback(mActivity, new TTDislikeCallback() {
                            @Override
                            public void onSelected(int position, String value) {
                                if (adContainer != null) {
                                    adContainer.removeAllViews();
                                }
                            }

                            @Override
                            public void onCancel() {
                                Log.d(TAG,"dislike 点击了取消");
                            }

                            /**当广告被返回不喜欢时的回调*/
                            @Override
                            public void onRefuse() {

                            }

                            /**
                             * 当dislike被显示Activity或者Dialog，会出现此回调
                             */
                            @Override
                            public void onShow() {

                            }

                        });
                    }
                    // Show and click are counted through SendCensus; the ad view enters the
                    // container only in onRenderSuccess.
                    ad.setTTNativeAdListener(new TTNativeExpressAdListener() {
                        @Override
                        public void onAdClick() {
                            Log.d(TAG,"onAdClick");
                            SendCensus("945846947","click","1");
                        }

                        @Override
                        public void onAdShow() {
                            Log.d(TAG,"onAdShow");
                            SendCensus("945846947","show","1");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.d(TAG,"onRenderFail   code="+code+",msg="+msg);
                        }

                        @Override
                        public void onRenderSuccess(float width, float height) {
                            Log.d(TAG,"onRenderSuccess");
                            if(adContainer!=null){
                                View video = ad.getExpressView();
                                int sWidth;
                                int sHeight;
                                // MATCH_PARENT and WRAP_CONTENT are passed through unchanged.
                                if(width ==ViewGroup.LayoutParams.MATCH_PARENT
                                        && height==ViewGroup.LayoutParams.WRAP_CONTENT){ //宽为 match_parent，高为 wrap_content
                                    sWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                                    sHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                                } else {
                                    // Fills the screen width and keeps the rendered aspect ratio:
                                    // with width 600, height 300 and a 1080 px screen, sHeight is
                                    // 1080*300/600 = 540.
                                    sWidth =UIUtils.getScreenWidth(mActivity);
                                    sHeight=(int) (sWidth*height/width);
                                }

                                if (video != null) {
                                    // Android allows a view only one parent, so the express view
                                    // is detached before it is added here.
                                    UIUtils.removeFromParent(video);
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sWidth,sHeight);
                                    // Clearing first leaves only this ad in the container,
                                    // replacing any earlier ad or dislike state.
                                    adContainer.removeAllViews();
                                    adContainer.addView(video,layoutParams);
                                }

                            }
                        }
                    });
                    ad.setTTVideoListener(new TTVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG,"onVideoStart");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG,"onVideoPause");
                        }

                        @Override
                        public void onVideoResume() {
                            Log.d(TAG,"onVideoResume");
                        }

                        @Override
                        public void onVideoCompleted() {
                            Log.d(TAG,"onVideoCompleted");
                        }

                        @Override
                        public void onVideoError(AdError adError) {
                            Log.d(TAG,"onVideoError");
                        }


                        @Override
                        public void onProgressUpdate(long current, long duration) {
                        }
                    });
                    // Rendering leads to onRenderSuccess or onRenderFail; on failure nothing is
                    // added and the container keeps its old content.
                    ad.render();
                }

                @Override
                public void onAdLoadedFial(AdError adError) {
                    // A failed load only logs; the container is left as it was.
                    Log.e(TAG, "load feed ad error : " + adError.code + ", " + adError.message);
                    if (mTTAdNative != null) {
                        Log.d(TAG, "feed adLoadInfos: " + mTTAdNative.getAdLoadInfoList().toString());
                    }
                }
            });
        }catch(Exception e){
            // Exceptions thrown while building or requesting the ad are printed and swallowed, so
            // callers never see them.
            e.printStackTrace();
        }
    }

    private void renderGdt2(ViewGroup adContainer) {

    }

    public void destroy() {

    }

    public void logAndToast(Context context, String msg) {
        Log.d("[DemoUtil][logAndToast]", msg);
    }
    /**
     * Defaults to true when the key was never written, so banner ads show until they are switched
     * off; the other isShow methods behave the same way.
     */
    public static boolean isShowBannerAd(){
        return MMKV.defaultMMKV().decodeBool("BannerAd",true);
    }
    /**
     * Writes the same value under all four switch keys, which the isShow methods read back.
     */
    public static void setAdState(boolean adState){
        setBannerAdState(adState);
        setShowinterstitialAD(adState);
        setNativAdState(adState);
        setRewardAdState(adState);
    }
    public static void setBannerAdState(boolean BannerAd){
        MMKV.defaultMMKV().encode("BannerAd", BannerAd);
    }
    public static void setShowinterstitialAD(boolean showinterstitialAD){
        MMKV.defaultMMKV().encode("showinterstitialAD", showinterstitialAD);
    }

    public static void setNativAdState(boolean NativAd){
        MMKV.defaultMMKV().encode("NativAd", NativAd);
    }

    public static void setRewardAdState(boolean RewardAd){
        MMKV.defaultMMKV().encode("RewardAd", RewardAd);
    }

    public static boolean isShowRewardAd(){
        return MMKV.defaultMMKV().decodeBool("RewardAd",true);
    }

    public static boolean isShowNativAd(){
        return MMKV.defaultMMKV().decodeBool("NativAd",true);
    }

    public static boolean isShowinterstitialAD(){
        return MMKV.defaultMMKV().decodeBool("showinterstitialAD",true);
    }

    /**
     * Kept in the same default MMKV store as the ad switches.
     */
    public static void setCurChapterPos(int curChapterPos){
        MMKV.defaultMMKV().encode("curChapterPos", curChapterPos);
    }

    /**
     * The request posts slot_id, type and times to "ad/census". Every caller here sends times "1"
     * and type "show" or "click". The result is only logged, with no retry.
     */
    private void SendCensus(String slot_id,String type,String times){
        PostRequest postRequest = HttpClient.getInstance().post("ad/census", "ad/census")
                .params("slot_id", slot_id)
                .params("type", type)
                .params("times", times);
        // Only onSuccess is overridden; code 200 logs success, and any non-null msg is logged at
        // error level whatever the code.
        postRequest.execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 200) {
                    Log.i("Census","Send Census suc");
                }
                if(msg!=null){
                    Log.e("TAG","msg: "+msg);
                }
            }
        });
    }
}
