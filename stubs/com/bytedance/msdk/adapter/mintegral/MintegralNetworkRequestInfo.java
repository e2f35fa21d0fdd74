// Stand-in for the mediation ad SDK's Mintegral fallback request: the stand-in serves every ad itself.
package com.bytedance.msdk.adapter.mintegral;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class MintegralNetworkRequestInfo extends GMNetworkRequestInfo {
    /**
     * Ignores all three arguments, unlike the SDK's class, which keeps them to make the fallback
     * request.
     */
    public MintegralNetworkRequestInfo(String appId, String appKey, String adnRitId) {
    }
}
