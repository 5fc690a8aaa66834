/*
 * The close button of the native interstitial calls AppActivity.HideNativeInter.
 */
package org.cocos2dx.javascript;

import android.view.View;

class NativeInterCloseClickListener implements View.OnClickListener {
   final ShowNativeInterAdTask owner;
   NativeInterCloseClickListener(ShowNativeInterAdTask owner) {
      this.owner = owner;
   }
   public void onClick(View view) {
      AppActivity.HideNativeInter();
   }
}
