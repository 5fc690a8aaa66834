/*
 * Posted by ShowNativeInterAdTask with a 10000 ms delay; it sets isShowInter back to true
 * afterwards.
 */
package org.cocos2dx.javascript;

class ResetInterShownFlagTask implements Runnable {
   final ShowNativeInterAdTask owner;
   ResetInterShownFlagTask(ShowNativeInterAdTask owner) {
      this.owner = owner;
   }
   public void run() {
      AppActivity.isShowInter = true;
   }
}
