/*
 * Fills the native banner views from mINativeAdData, wires its three click listeners and makes the
 * container visible. If there is no data or it is no longer valid, it falls back to the SDK
 * banner. Either way, isShowBanner reflects the outcome.
 */
package org.cocos2dx.javascript;

import android.view.View;

import com.heytap.msp.mobad.api.params.INativeAdFile;

final class ShowNativeBannerTask implements Runnable {
   ShowNativeBannerTask(){

   }

   public void run(){
      // Both a null check and isAdValid are needed: stale data from an earlier load can remain
      // after an empty result.
      if (AppActivity.mINativeAdData != null&&AppActivity.mINativeAdData.isAdValid()) {
         if (AppActivity.mINativeAdData.getIconFiles() != null && AppActivity.mINativeAdData.getIconFiles().size() > 0) {
            INativeAdFile iconFile = AppActivity.mINativeAdData.getIconFiles().get(0);
            // The SDK banner is hidden only when an icon exists, and just before the icon is shown
            // in its place.
            AppActivity.HideBanner();
            AppActivity.showImage(iconFile.getUrl(),AppActivity.iconIv,-1);
         }

         // Null texts become empty strings, so no view keeps text from an earlier ad.
         AppActivity.titleTv.setText(AppActivity.mINativeAdData.getTitle() != null ? AppActivity.mINativeAdData.getTitle() : "");
         AppActivity.descTv.setText(AppActivity.mINativeAdData.getDesc() != null ? AppActivity.mINativeAdData.getDesc() : "");
         AppActivity.actionBtn.setText(AppActivity.mINativeAdData.getClickBnText() != null ? AppActivity.mINativeAdData.getClickBnText() : "");
         AppActivity.actionBtn.setOnClickListener(new NativeBannerActionClickListener(this));
         AppActivity.nativeBtn.setOnClickListener(new NativeBannerClickListener(this));
         AppActivity.closeBtn.setOnClickListener(new NativeBannerCloseClickListener(this));
         // Set before onAdShow, so banner callbacks that arrive meanwhile see a banner as already
         // showing.
         AppActivity.isShowBanner = true;
         // Reports the impression against the container the ad is drawn in.
         AppActivity.mINativeAdData.onAdShow(AppActivity.nativeAdvanceContainer);
         if (AppActivity.mINativeAdData.getLogoFile() != null) {

            AppActivity.showImage(AppActivity.mINativeAdData.getLogoFile().getUrl(), AppActivity.logoIv, -1);
         }
         AppActivity.nativeAdvanceContainer.setVisibility(View.VISIBLE);
      } else {
         // Invalid or missing data sends control to AddBannerAds, the same fallback used when the
         // native load fails.
         AppActivity.isShowBanner = false;
         AppActivity.AddBannerAds();
      }

   }
}
