/*
 * Creates the interstitial with IntId and attaches InterstitialAdListener before loading, so ready
 * and failure callbacks update isShow.
 */
package org.cocos2dx.javascript;

import com.heytap.msp.mobad.api.ad.InterstitialAd;

final class LoadInterstitialAdTask implements Runnable {
   LoadInterstitialAdTask() {
   }

   public void run() {
      AppActivity.mInterstitialAd = new InterstitialAd(AppActivity.ac, AppActivity.IntId);
      AppActivity.mInterstitialAd.setAdListener(new InterstitialAdListener(this));
      AppActivity.mInterstitialAd.loadAd();
   }
}
