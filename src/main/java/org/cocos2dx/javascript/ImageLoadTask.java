/*
 * Runnable that passes a URI, a target ImageView and a new ImageLoadListener to e_2.a().a. The
 * listener reads the stored mode back through its owner field.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.ImageView;

import b.e.a.b.e_2;

final class ImageLoadTask implements Runnable {
   final String uri;
   final ImageView view;
   final int mode;
   ImageLoadTask(String uriStr,ImageView imageView,int modeInt){
   uri=uriStr;
   view=imageView;
   mode=modeInt;
   }

   public void run(){
      try {
         e_2.a().a(this.uri, this.view, new ImageLoadListener(this));
      } catch (Exception e) {
         Log.i("opponative", "catch");
         Log.i("opponative", String.valueOf(e.getMessage()));
      }

   }
}
