package org.cocos2dx.javascript;

import android.view.View;

class NativeBannerCloseClickListener implements View.OnClickListener {
   final ShowNativeBannerTask owner;
   NativeBannerCloseClickListener(ShowNativeBannerTask ownTask) {
      owner = ownTask;
   }
   /**
    * The close button delegates to AppActivity.HideNativeBanner.
    */
   public void onClick(View paramView) {
      AppActivity.HideNativeBanner();
   }
}
