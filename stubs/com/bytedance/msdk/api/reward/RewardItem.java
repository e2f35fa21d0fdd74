// Stand-in for the mediation ad SDK's reward: what a watched rewarded video gives.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    public final boolean rewardVerify;
    public final float amount;
    public final String rewardName;

    public RewardItem(boolean rewardVerify, float amount, String rewardName) {
        this.rewardVerify = rewardVerify;
        this.amount = amount;
        this.rewardName = rewardName;
    }
}
