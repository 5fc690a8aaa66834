/*
 * Receives native interstitial load results. Success stores the first ad and calls
 * ShowNativeInter. Failure falls back to AppActivity.ShowInt. Reporting errors are only logged.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

class NativeInterAdListener implements INativeAdListener {
   final LoadNativeInterAdTask owner;
   NativeInterAdListener(LoadNativeInterAdTask owner) {
      this.owner = owner;
   }
   /*
    * 此方法为广告加载失败的回调
    * */
   public void onAdFailed(NativeAdError nativeAdError) {
      Log.i("jsw-nativeInt", "加载原生广告失败: " + nativeAdError.toString());
      // A failed native load hands over to ShowInt rather than retrying the native ad.
      AppActivity.ShowInt();
   }

   /*
    * 此方法为加载广告成功的回调方法
    * */
   public void onAdSuccess(List<INativeAdData> adDataList) {
      // With a null or empty list, the earlier mINativeInterAdData is kept and ShowNativeInter
      // still runs.
      if (adDataList != null && adDataList.size() > 0) {
         AppActivity.mINativeInterAdData = adDataList.get(0);
      }
      AppActivity.ShowNativeInter();
      Log.i("jsw-nativeInt", "加载原生插屏成功: ");

   }

   /*
    * 此方法为调用原生广告统计方法出错的回调
    * */
   public void onAdError(NativeAdError nativeAdError, INativeAdData nativeAdData) {
      Log.i("jsw-nativeInt", "调用原生广告统计方法出错: " + nativeAdError.toString());
   }
}
