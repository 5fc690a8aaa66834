/*
 * Decides whether to show an interstitial. If an ad is loaded and flagged ready by isShow, it
 * posts ShowInterstitialAdTask to the UI thread; otherwise it logs an "InterError" analytics event
 * and starts a new load.
 */
package org.cocos2dx.javascript;

import com.umeng.analytics.MobclickAgent;

final class CheckInterstitialAdTask implements Runnable {
    CheckInterstitialAdTask() {
    }

    public void run() {
        if (AppActivity.mInterstitialAd != null && AppActivity.isShow) {
            AppActivity.ac.runOnUiThread(new ShowInterstitialAdTask(this));
        } else {
            MobclickAgent.onEvent(AppActivity.context, "InterError", "oppo");
            AppActivity.InitIntAds();
        }

    }
}
