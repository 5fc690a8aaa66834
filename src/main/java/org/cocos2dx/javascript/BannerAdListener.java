/*
 * Receives banner ad events for LoadBannerAdTask and keeps the shared AppActivity.isShowBanner
 * flag in step. Close and failure clear the flag. A show either marks the banner visible or hides
 * it at once.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

class BannerAdListener implements IBannerAdListener {
   final LoadBannerAdTask owner;

   BannerAdListener(LoadBannerAdTask owner) {
      this.owner = owner;
   }

   public void onAdClick() {
   }

   public void onAdClose() {
      Log.d("jsw-AddBannerAds", "onAdClose");
      AppActivity.isShowBanner = false;
   }

   public void onAdFailed(int code, String msg) {
      Log.d("jsw-AddBannerAds", "onAdFailed code:" + code + ",msg:" + msg);
      AppActivity.isShowBanner = false;
   }

   public void onAdFailed(String msg) {
   }

   public void onAdReady() {
      Log.i("jsw-AddBannerAds", "onAdReady");
   }

   public void onAdShow() {
      // A banner only stays up when the interstitial flag isShowInit is clear and no banner is
      // already marked showing; in any other case HideBanner runs as soon as it appears.
      if (!AppActivity.isShowInit && !AppActivity.isShowBanner) {
         AppActivity.isShowBanner = true;
      } else {
         AppActivity.HideBanner();
      }

      Log.d("jsw-AddBannerAds", "onAdShow");
   }
}
