package org.cocos2dx.javascript;

import android.view.View;

class NativeInterActionClickListener implements View.OnClickListener{
   final ShowNativeInterAdTask owner;
   NativeInterActionClickListener(ShowNativeInterAdTask ownTask) {
      owner = ownTask;
   }
   /**
    * Any tap on nativeInterBtn counts as a click on the current interstitial ad data.
    */
   public void onClick(View paramView) {
      AppActivity.mINativeInterAdData.onAdClick(paramView);
   }
}
