/*
 * Creates the native interstitial ad with nativeIntId and NativeInterAdListener, then loads it;
 * results arrive through the listener.
 */
package org.cocos2dx.javascript;

import com.heytap.msp.mobad.api.ad.NativeAd;

final class LoadNativeInterAdTask implements Runnable {
   LoadNativeInterAdTask(){

   }

   public void run(){
      AppActivity.mNativeInterAd = new NativeAd(AppActivity.context, AppActivity.nativeIntId, new NativeInterAdListener(this));
      if (AppActivity.mNativeInterAd != null) {
         AppActivity.mNativeInterAd.loadAd();
      }
   }
}
