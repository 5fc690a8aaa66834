/*
 * Hides the native banner. It clears isShowBanner first, then hides the container and destroys the
 * native ad, each only if present.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;

final class HideNativeBannerTask implements Runnable {
   HideNativeBannerTask(){
   }
   public void run(){
      try {
         AppActivity.isShowBanner = false;
         if (AppActivity.nativeAdvanceContainer != null) {
            AppActivity.nativeAdvanceContainer.setVisibility(View.GONE);
         }

         if (AppActivity.mNativeAd != null) {
            AppActivity.mNativeAd.destroyAd();
         }
      } catch (Exception e) {
         // Any exception is logged and swallowed, so a failed hide does not reach the posting
         // thread.
         Log.i("jsw-HidenativeBanner", "run: catch error:" + e.getMessage());
      }

   }
}
