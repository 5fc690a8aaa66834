/*
 * Shows the interstitial that CheckInterstitialAdTask found ready. It records a "ShowInter"
 * analytics event and holds isShowInter false for ten seconds.
 */
package org.cocos2dx.javascript;

import android.os.Handler;

import com.umeng.analytics.MobclickAgent;

class ShowInterstitialAdTask implements Runnable{
    final CheckInterstitialAdTask owner;
    ShowInterstitialAdTask(CheckInterstitialAdTask owner) {
        this.owner = owner;
    }

    public void run() {
        // Clearing isShow first stops a later CheckInterstitialAdTask from showing the same ad
        // again.
        AppActivity.isShow = false;
        AppActivity.mInterstitialAd.showAd();
        MobclickAgent.onEvent(AppActivity.context, "ShowInter", "oppo");
        // isShowInter stays false until ResetInterTimerTask runs 10000 ms (10 s) later.
        AppActivity.isShowInter = false;
        (new Handler()).postDelayed(new ResetInterTimerTask(this), 10000L);
    }
}
