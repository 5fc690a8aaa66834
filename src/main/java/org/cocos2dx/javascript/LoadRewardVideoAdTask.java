/*
 * Creates the reward video ad with VideoId and RewardVideoAdListener, then loads it with request
 * parameters.
 */
package org.cocos2dx.javascript;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

final class LoadRewardVideoAdTask implements Runnable {
    LoadRewardVideoAdTask() {
     }

    public void run() {
        AppActivity.mRewardVideoAd = new RewardVideoAd(AppActivity.ac, AppActivity.VideoId, new RewardVideoAdListener(this));
        // A fetch timeout of 3000 ms gives the request 3 seconds.
        RewardVideoAdParams rewardVideoParams = (new RewardVideoAdParams.Builder()).setFetchTimeout(3000L).build();
        AppActivity.mRewardVideoAd.loadAd(rewardVideoParams);
    }
}
