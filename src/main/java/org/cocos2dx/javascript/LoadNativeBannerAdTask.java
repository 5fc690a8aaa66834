/*
 * Creates the native banner ad with nativeBannerId and NativeBannerAdListener, then loads it;
 * results arrive through the listener.
 */
package org.cocos2dx.javascript;

import com.heytap.msp.mobad.api.ad.NativeAd;

final class LoadNativeBannerAdTask implements Runnable {
   LoadNativeBannerAdTask(){

   }

   public void run(){
      AppActivity.mNativeAd = new NativeAd(AppActivity.context, AppActivity.nativeBannerId, new NativeBannerAdListener(this));
      if (AppActivity.mNativeAd != null) {
         AppActivity.mNativeAd.loadAd();
      }
   }
}
