package org.cocos2dx.javascript;

import android.view.View;

class NativeInterCloseClickListener implements View.OnClickListener {
   final ShowNativeInterAdTask owner;
   NativeInterCloseClickListener(ShowNativeInterAdTask ownTask) {
      owner = ownTask;
   }
   /**
    * The native interstitial's close button delegates to AppActivity.HideNativeInter.
    */
   public void onClick(View paramView) {
      AppActivity.HideNativeInter();
   }
}
