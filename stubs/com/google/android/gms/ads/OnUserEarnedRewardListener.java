// Stand-in for a class of the Google Mobile Ads SDK (the served 19.0.1 lacks it).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
