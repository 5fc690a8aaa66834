/*
 * Callback object handed to e_2.a().a by ImageLoadTask. Only the two-argument a callback does
 * anything, and only when the owning task's mode is 0, as ShowNativeInterAdTask uses for its main
 * image.
 */
package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import b.e.a.b.a.b_2;
import b.e.a.b.f.a_2;

class ImageLoadListener implements a_2 {
   final ImageLoadTask owner;

   ImageLoadListener(ImageLoadTask owner) {

      this.owner = owner;
   }

   public void b(String imageUri, View view) {
   }

   public void a(String imageUri, View view, Bitmap bitmap) {
   }

   public void a(String imageUri, View view, b_2 failReason) {
   }

   public void a(String imageUri, View view) {
      // mode 0 is the native interstitial image: clear the button background
      if (owner.mode == 0) {
         Log.i("showImageAdLog", "nativeInterBtn.Background");
         // Alpha 0 makes the button's background drawable fully transparent.
         AppActivity.nativeInterBtn.getBackground().setAlpha(0);
      }

   }
}
