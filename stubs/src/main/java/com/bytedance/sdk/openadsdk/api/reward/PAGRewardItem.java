// Stand-in for Pangle's PAGRewardItem: the reward's name and amount.
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {
    private final String rewardName;
    private final int rewardAmount;

    public PAGRewardItem(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
