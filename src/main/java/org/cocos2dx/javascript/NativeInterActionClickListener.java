/*
 * Passes clicks on the native interstitial button to the current mINativeInterAdData.onAdClick.
 */
package org.cocos2dx.javascript;

import android.view.View;

class NativeInterActionClickListener implements View.OnClickListener{
   final ShowNativeInterAdTask owner;
   NativeInterActionClickListener(ShowNativeInterAdTask owner) {
      this.owner = owner;
   }
   public void onClick(View view) {
      AppActivity.mINativeInterAdData.onAdClick(view);
   }
}
