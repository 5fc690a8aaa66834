/*
 * The close button of the native banner calls AppActivity.HideNativeBanner.
 */
package org.cocos2dx.javascript;

import android.view.View;

class NativeBannerCloseClickListener implements View.OnClickListener {
   final ShowNativeBannerTask owner;
   NativeBannerCloseClickListener(ShowNativeBannerTask owner) {
      this.owner = owner;
   }
   public void onClick(View view) {
      AppActivity.HideNativeBanner();
   }
}
