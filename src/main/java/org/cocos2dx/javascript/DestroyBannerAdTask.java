/*
 * Destroys the SDK banner if one exists, then clears the reference and isShowBanner. With no
 * banner it does nothing.
 */
package org.cocos2dx.javascript;

final class DestroyBannerAdTask implements Runnable {
   DestroyBannerAdTask() {
   }

   public void run() {
      if (AppActivity.mBannerAd != null) {
         AppActivity.mBannerAd.destroyAd();
         AppActivity.mBannerAd = null;
         AppActivity.isShowBanner = false;
      }

   }
}
