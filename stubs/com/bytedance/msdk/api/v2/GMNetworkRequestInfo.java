package com.bytedance.msdk.api.v2;

/** Stand-in for the mediation ad SDK's fallback network request. */
public abstract class GMNetworkRequestInfo {
}
