/*
 * Fills the native interstitial views from mINativeInterAdData and hides both banner kinds. It
 * sets isShowInit, shows the container and blocks isShowInter for ten seconds. If there is no data
 * or it is invalid, it falls back to ShowInt.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.view.View;

import com.heytap.msp.mobad.api.params.INativeAdFile;

final class ShowNativeInterAdTask implements Runnable {
   ShowNativeInterAdTask(){

   }
   public void run(){
      if (AppActivity.mINativeInterAdData != null&&AppActivity.mINativeInterAdData.isAdValid()) {
         if (AppActivity.mINativeInterAdData.getImgFiles() != null && AppActivity.mINativeInterAdData.getImgFiles().size() > 0) {
            INativeAdFile imageFile = AppActivity.mINativeInterAdData.getImgFiles().get(0);
            // Mode 0 makes ImageLoadListener clear the button background; the logo below uses -1
            // and skips that.
            AppActivity.showImage(imageFile.getUrl(),AppActivity.intericonIv,0);
        }
         AppActivity.interTitleTv.setText(AppActivity.mINativeInterAdData.getTitle() != null ? AppActivity.mINativeInterAdData.getTitle() : "");
         AppActivity.interDescTv.setText(AppActivity.mINativeInterAdData.getDesc() != null ? AppActivity.mINativeInterAdData.getDesc() : "");
         AppActivity.nativeInterBtn.setOnClickListener(new NativeInterActionClickListener(this));
         AppActivity.interCloseBtn.setOnClickListener(new NativeInterCloseClickListener(this));
         // Banners are hidden before isShowInit is set, and while the flag is set BannerAdListener
         // hides any banner that appears.
         AppActivity.HideBanner();
         AppActivity.HideNativeBanner();
         // HideNativeInterAdTask clears this flag again when the interstitial closes.
         AppActivity.isShowInit = true;
         AppActivity.mINativeInterAdData.onAdShow(AppActivity.nativeInterContainer);
         if (AppActivity.mINativeInterAdData.getLogoFile() != null) {
            AppActivity.showImage(AppActivity.mINativeInterAdData.getLogoFile().getUrl(), AppActivity.interlogoIv, -1);
         }
         AppActivity.nativeInterContainer.setVisibility(View.VISIBLE);
         // isShowInter stays false until ResetInterShownFlagTask runs 10000 ms later.
         AppActivity.isShowInter = false;
         (new Handler()).postDelayed(new ResetInterShownFlagTask(this), 10000L);
      } else {
         // The same ShowInt fallback is used when the native interstitial fails to load.
         AppActivity.ShowInt();
      }

   }
}
