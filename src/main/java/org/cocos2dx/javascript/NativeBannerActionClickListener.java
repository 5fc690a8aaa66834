/*
 * Passes clicks on the native banner's action button to whichever mINativeAdData is current at
 * click time.
 */
package org.cocos2dx.javascript;

import android.view.View;

class NativeBannerActionClickListener implements View.OnClickListener{
   final ShowNativeBannerTask owner;
   NativeBannerActionClickListener(ShowNativeBannerTask owner) {
      this.owner = owner;
   }
   public void onClick(View view) {
      AppActivity.mINativeAdData.onAdClick(view);
   }
}
