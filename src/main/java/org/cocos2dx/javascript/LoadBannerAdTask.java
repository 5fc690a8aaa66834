/*
 * Creates the SDK banner with BannerId and attaches BannerAdListener. It adds the banner's view to
 * MFrameLayout, bottom-centred, and then starts the load. The new banner replaces any earlier
 * mBannerAd reference.
 */
package org.cocos2dx.javascript;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;

final class LoadBannerAdTask implements Runnable {
   LoadBannerAdTask() {
   }

   public void run() {
      AppActivity.mBannerAd = new BannerAd(AppActivity.ac, AppActivity.BannerId);
      AppActivity.mBannerAd.setAdListener(new BannerAdListener(this));
      FrameLayout.LayoutParams bannerLayoutParams;

      AppActivity.adView =
              AppActivity.mBannerAd.getAdView();
      // If the SDK returns no view, nothing is added, but loadAd still runs.
      if (AppActivity.adView != null) {
         bannerLayoutParams =
                 new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                         FrameLayout.LayoutParams.WRAP_CONTENT);
         bannerLayoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
         AppActivity.MFrameLayout.addView(AppActivity.adView, bannerLayoutParams);
      }
      AppActivity.mBannerAd.loadAd();
   }
}
