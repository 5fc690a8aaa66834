/*
 * Closes the native interstitial by hiding its container and destroying its ad. It then clears
 * isShowInit and requests the native banner again.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;

final class HideNativeInterAdTask implements Runnable {
   HideNativeInterAdTask(){
   }
   public void run(){
      try {
         if (AppActivity.nativeInterContainer != null) {
            AppActivity.nativeInterContainer.setVisibility(View.GONE);
         }

         if (AppActivity.mNativeInterAd != null) {
            AppActivity.mNativeInterAd.destroyAd();
         }
         // isShowInit must be cleared before the banner comes back, because
         // BannerAdListener.onAdShow hides any banner while it is set.
         AppActivity.isShowInit = false;
         AppActivity.InitNativeBanner();
      } catch (Exception e) {
         Log.i("jsw-HidenativeInt", "run: catch error:" + e.getMessage());
      }

   }
}
