// Stand-in for the mediation ad SDK's fallback network request.
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {
}
