/*
 * Receives native banner load results. Success stores the first ad and asks AppActivity to show
 * it. Failure clears isShowBanner and falls back to the SDK banner through AddBannerAds. Reporting
 * errors are only logged.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

class NativeBannerAdListener implements INativeAdListener {
   final LoadNativeBannerAdTask owner;
   NativeBannerAdListener(LoadNativeBannerAdTask owner) {
      this.owner = owner;
   }
   /*
    * 此方法为广告加载失败的回调
    * */
   public void onAdFailed(NativeAdError nativeAdError) {
      Log.i("jsw-opponativeBanner", "加载原生广告失败: " + nativeAdError.toString());
      AppActivity.isShowBanner = false;
      // The SDK banner takes over when the native one cannot load.
      AppActivity.AddBannerAds();
   }

   /*
    * 此方法为加载广告成功的回调方法
    * */
   public void onAdSuccess(List<INativeAdData> adDataList) {
      // Only the first ad is kept. With a null or empty list, the previous mINativeAdData stays
      // and ShowNativeBanner still runs.
      if (adDataList != null && adDataList.size() > 0) {
         AppActivity.mINativeAdData = adDataList.get(0);
      }

      Log.i("jsw-opponativeBanner", "加载原生广告成功: ");
      AppActivity.ShowNativeBanner();

   }

   /*
    * 此方法为调用原生广告统计方法出错的回调
    * */
   public void onAdError(NativeAdError nativeAdError, INativeAdData nativeAdData) {
      Log.i("jsw-opponativeBanner", "调用原生广告统计方法出错: " + nativeAdError.toString());
   }
}
