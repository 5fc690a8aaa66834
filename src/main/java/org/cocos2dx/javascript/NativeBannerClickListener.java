/*
 * Passes clicks on the native banner's main button to the current mINativeAdData.onAdClick.
 */
package org.cocos2dx.javascript;

import android.view.View;

class NativeBannerClickListener implements View.OnClickListener {
   final ShowNativeBannerTask owner;

   NativeBannerClickListener(ShowNativeBannerTask owner) {

      this.owner = owner;
   }

   public void onClick(View view) {
      AppActivity.mINativeAdData.onAdClick(view);
   }
}
