/*
 * Receives interstitial ad events and drives two shared flags: isShow marks a loaded, ready ad and
 * isShowInit marks an interstitial on screen. Close resets both and reloads the interstitial and
 * the native banner. Failure only resets them. Showing hides both banner kinds.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

class InterstitialAdListener implements IInterstitialAdListener {
   final LoadInterstitialAdTask owner;
   InterstitialAdListener(LoadInterstitialAdTask owner) {
      this.owner = owner;
   }
   public void onAdClick() {
   }

   public void onAdClose() {
      AppActivity.isShow = false;
      AppActivity.isShowInit = false;
      // Reloading right after close means the next CheckInterstitialAdTask can find a fresh ad.
      AppActivity.InitIntAds();
      AppActivity.InitNativeBanner();
   }

   public void onAdFailed(int code, String msg) {
      AppActivity.isShow = false;
      AppActivity.isShowInit = false;
      Log.i("jsw-intAd","onAdFailed code:" + code + ",msg:" + msg);
   }

   @Deprecated
   public void onAdFailed(String msg) {
   }

   public void onAdReady() {
      Log.i("jsw-intAd", "onAdReady");
      AppActivity.isShow = true;
   }

   public void onAdShow() {
      AppActivity.isShowInit = true;
      AppActivity.HideBanner();
      AppActivity.HideNativeBanner();
   }
}
